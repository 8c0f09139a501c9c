/*
 * Lets an HTTP request through only if it carries a matching HMAC signature. The request is
 * wrapped, the signature is read from the header named by auth.hmac.header-key, and an HMAC of the
 * method, URI, query and body under auth.hmac.secret is built with HMACUtils. A missing or
 * mismatched signature, or any failure, sends an error through HMACUtils.sendError and stops the
 * chain.
 */
package org.selmelor.springboot.filters.hmac;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.core.env.Environment;

public class HmacAuthenticationFilter implements Filter{
    private final Environment env;

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {
        // Non-HTTP requests have no headers to check, so they pass on unverified.
        if (!(request instanceof HttpServletRequest)) {
            chain.doFilter(request, response);
            return;
        }

        CachedBodyHttpServletRequest cachedHttpRequest = new CachedBodyHttpServletRequest((HttpServletRequest) request);

        HttpServletResponse httpResponse = (HttpServletResponse) response;
        String signature = cachedHttpRequest.getHeader(env.getProperty("auth.hmac.header-key"));
        if (signature == null || !signature.startsWith("HMAC ")) {
            HMACUtils.sendError(httpResponse, "Missing signature");
            return;
        }

        // The header must read "HMAC <value>", so "HMAC abc123" leaves "abc123".
        String providedHmac = signature.substring(5); // remove the HMAC prefix

        // The query is added with a leading "?" only when one exists, so GET /items?id=3 gives
        // "GET/items?id=3" followed by the body.
        String data = cachedHttpRequest.getMethod() + cachedHttpRequest.getRequestURI() + (cachedHttpRequest.getQueryString() == null ? "" : "?" + cachedHttpRequest.getQueryString()) + HMACUtils.getBody(cachedHttpRequest);
        try {
            String expectedHmac = HMACUtils.generateHmac(data, env.getProperty("auth.hmac.secret"));
            // MessageDigest.isEqual compares the whole byte arrays rather than stopping at the
            // first byte that differs.
            if(!MessageDigest.isEqual(expectedHmac.getBytes(StandardCharsets.UTF_8), providedHmac.getBytes(StandardCharsets.UTF_8))) {
                HMACUtils.sendError(httpResponse, "Invalid signature");
                return;
            }
        }catch (Exception e){
            // Any exception while computing the HMAC rejects the request instead of letting it
            // pass.
            HMACUtils.sendError(httpResponse, "Error verifying the request");
            return;
        }

        // The wrapper, not the original request, is what continues down the chain.
        chain.doFilter(cachedHttpRequest, response);
    }

    @Override
    public void destroy() {

    }

    public HmacAuthenticationFilter(Environment env) {
        this.env = env;
    }
}
