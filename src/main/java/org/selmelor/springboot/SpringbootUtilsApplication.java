/*
 * Starts the Spring Boot application from its main method with the web environment set to NONE, so
 * no embedded web server is started.
 */
package org.selmelor.springboot;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;

@SpringBootApplication
public class SpringbootUtilsApplication {

	public static void main(String[] args) {
		new SpringApplicationBuilder(SpringbootUtilsApplication.class)
				.web(WebApplicationType.NONE)
				.run(args);
	}
}
