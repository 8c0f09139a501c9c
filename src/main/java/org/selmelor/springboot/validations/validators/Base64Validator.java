/*
 * Accepts only non-null strings shaped like a base64 data URI.
 */
package org.selmelor.springboot.validations.validators;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.springframework.beans.factory.annotation.Configurable;
import org.selmelor.springboot.validations.annotations.Base64;

/** Checks that the given string is base64-encoded file
 *
 */
@Configurable
public class Base64Validator implements ConstraintValidator<Base64, String> {
    @Override
    public boolean isValid(String val, ConstraintValidatorContext constraintValidatorContext) {

        if(val == null)
            return false;

        // matches needs the whole string to fit, so "data:image/png;base64,iVB" passes, but a
        // payload of fewer than two characters fails.
        return val.matches("data:.*\\/.*;base64,.{2,}");
    }
}
