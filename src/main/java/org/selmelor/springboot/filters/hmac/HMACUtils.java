/*
 * Helpers for request signing: generateHmac gives the base64 HmacSHA256 of a string under a
 * secret, getBody reads a body as UTF-8 text, and sendError answers with 401 and a message.
 */
package org.selmelor.springboot.filters.hmac;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.util.StreamUtils;

/** Signs request data with HmacSHA256 and answers requests that fail the check */
public class HMACUtils {
    public static String generateHmac(String data, String secret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        // Key and data are both taken as UTF-8 bytes, so a signer must encode the same way to get
        // a matching value.
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    public static String getBody(HttpServletRequest request) throws IOException {
        return StreamUtils.copyToString(request.getInputStream(), StandardCharsets.UTF_8);
    }

    public static void sendError(HttpServletResponse response, String message) throws IOException {
        // The status is set before anything is written, since written output can commit the
        // response and fix its status.
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        response.getWriter().write(message);
    }
}
