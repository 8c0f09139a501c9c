package org.selmelor.springboot.validations.enums;

/** An enum for usernames
 *
 */
public enum UsernameType {
    /** Numeric usernames containing only digits */
    NUMERIC,
    /** Username contains only letters */
    LETTERS,
    /** Username can contain letters or digits */
    ALPHANUMERIC,
    /** Assumes the username is an email address */
    EMAIL,
    /** Anything goes as long as the username is valid */
    ANY,
}
