/*
 * Boots the example app with a fixed header name and secret and drives it through MockMvc, with
 * send posting JSON and an optional signature header. The tests expect a correct signature to
 * reach the handler and a refused one to get 401 with a message. They also check which sample
 * values the phone and photo constraints accept or reject.
 */
package org.selmelor.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import javax.validation.Validator;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

@SpringBootTest(properties = {"auth.hmac.header-key=X-Signature", "auth.hmac.secret=changeme"})
@AutoConfigureMockMvc
class ExampleApplicationTest {
    // Eleven-digit phone and a data-URL photo, so both constraints pass.
    static final String BODY = "{\"phone\":\"01234567890\",\"photo\":\"data:image/png;base64,iVBORw0KGgo=\"}";
    // Valid for BODY posted to /contacts under the test secret; the refusal test shows that a
    // changed body or an added query string no longer matches.
    static final String SIGNATURE = "HMAC LvY0MLY0nkOVp7tcfSjCW17jKO8SDx9m8oXK4L4DsVg=";

    @Autowired
    MockMvc mockMvc;
    @Autowired
    Validator validator;

    ResultActions send(String path, String body, String signature) throws Exception {
        MockHttpServletRequestBuilder request = post(path).contentType(MediaType.APPLICATION_JSON).content(body);
        // A null signature sends no header at all, which is how the missing-signature case is
        // built.
        return mockMvc.perform(signature == null ? request : request.header("X-Signature", signature));
    }

    @Test
    void signedRequestReachesHandlerWithItsBody() throws Exception {
        send("/contacts", BODY, SIGNATURE).andExpect(status().isOk()).andExpect(content().string("Added 01234567890"));
    }

    @Test
    void unsignedOrWronglySignedRequestIsRefused() throws Exception {
        send("/contacts", BODY, null).andExpect(status().isUnauthorized()).andExpect(content().string("Missing signature"));
        // substring(5) strips the five characters "HMAC " so only the bare value is sent, and the
        // filter reports this as a missing signature, not a wrong one.
        send("/contacts", BODY, SIGNATURE.substring(5)).andExpect(status().isUnauthorized()).andExpect(content().string("Missing signature"));
        send("/contacts", BODY.replace('1', '2'), SIGNATURE).andExpect(status().isUnauthorized()).andExpect(content().string("Invalid signature"));
        // Same body and signature; the added query string alone makes the check fail.
        send("/contacts?x=1", BODY, SIGNATURE).andExpect(status().isUnauthorized()).andExpect(content().string("Invalid signature"));
    }

    @Test
    void phoneNumberMustHaveElevenDigits() {
        assertEquals(0, validator.validateValue(ExampleApplication.Contact.class, "phone", "01234567890").size());
        assertEquals(1, validator.validateValue(ExampleApplication.Contact.class, "phone", "123").size());
        assertEquals(1, validator.validateValue(ExampleApplication.Contact.class, "phone", null).size());
    }

    @Test
    void base64MustBeADataUrl() {
        assertEquals(0, validator.validateValue(ExampleApplication.Contact.class, "photo", "data:image/png;base64,iVBORw0KGgo=").size());
        assertEquals(1, validator.validateValue(ExampleApplication.Contact.class, "photo", "iVBORw0KGgo=").size());
        assertEquals(1, validator.validateValue(ExampleApplication.Contact.class, "photo", null).size());
    }
}
