/*
 * Sample Spring Boot app used by the tests: it registers the HMAC filter built from the
 * environment's settings and has one POST endpoint that takes a validated Contact and echoes its
 * phone.
 */
package org.selmelor.example;

import javax.validation.Valid;

import org.selmelor.springboot.filters.hmac.HMACConfig;
import org.selmelor.springboot.filters.hmac.HmacAuthenticationFilter;
import org.selmelor.springboot.validations.annotations.Base64;
import org.selmelor.springboot.validations.annotations.PhoneNumber;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/** A web app that checks the HMAC signature of its requests and validates their contacts */
@SpringBootApplication
@RestController
public class ExampleApplication {
    public static class Contact {
        @PhoneNumber
        public String phone;
        @Base64
        public String photo;
    }

    @Bean
    public FilterRegistrationBean<HmacAuthenticationFilter> authenticationFilter(Environment environment) {
        return HMACConfig.authenticationFilter(environment);
    }

    @PostMapping("/contacts")
    public String addContact(@Valid @RequestBody Contact contact) {
        return "Added " + contact.phone;
    }

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }
}
