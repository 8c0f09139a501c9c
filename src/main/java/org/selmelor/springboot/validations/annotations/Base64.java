/*
 * Bean Validation constraint for fields and parameters holding a base64-encoded file;
 * Base64Validator does the check, and runtime retention lets validation find it.
 */
package org.selmelor.springboot.validations.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import org.selmelor.springboot.validations.validators.Base64Validator;

/** Marks a string that must be a base64-encoded file */
@Constraint(validatedBy = Base64Validator.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface Base64 {
    String message() default "Invalid base64-encoded file";

    // Bean Validation requires groups and payload on every constraint annotation.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
