/*
 * Bean Validation constraint for fields and parameters holding a phone number;
 * PhoneNumberValidator decides what is acceptable, and runtime retention lets validation find it.
 */
package org.selmelor.springboot.validations.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

import org.selmelor.springboot.validations.validators.PhoneNumberValidator;

/** Marks a string that must be an acceptable phone number */
@Constraint(validatedBy = PhoneNumberValidator.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface PhoneNumber {
    String message() default "Invalid phone number";

    // Bean Validation requires groups and payload on every constraint annotation.
    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}
