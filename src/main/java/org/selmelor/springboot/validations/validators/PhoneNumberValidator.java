package org.selmelor.springboot.validations.validators;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.springframework.beans.factory.annotation.Configurable;
import org.selmelor.springboot.validations.annotations.PhoneNumber;

/** A validator that checks if the given string is an acceptable phone number
 *
 */
@Configurable
public class PhoneNumberValidator implements ConstraintValidator<PhoneNumber, String> {

    @Override
    public boolean isValid(String val, ConstraintValidatorContext constraintValidatorContext) {

        // Null is treated as invalid, so the annotated field is effectively required.
        if(val == null)
            return false;

        // Exactly eleven ASCII digits. A plus sign, spaces or dashes fail, while 12345678901
        // passes.
        return val.matches("^[0-9]{11}");
    }
}
