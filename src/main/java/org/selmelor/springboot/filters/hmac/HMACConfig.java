/*
 * Wraps a newly built HmacAuthenticationFilter, which reads its header name and secret from the
 * given Environment, in a servlet filter registration and returns it for the caller to register.
 */
package org.selmelor.springboot.filters.hmac;

import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.core.env.Environment;

public class HMACConfig {
    public static FilterRegistrationBean<HmacAuthenticationFilter> authenticationFilter(Environment environment) {
        FilterRegistrationBean<HmacAuthenticationFilter> registrationBean = new FilterRegistrationBean<>();
        registrationBean.setFilter(new HmacAuthenticationFilter(environment));
        return registrationBean;
    }
}
