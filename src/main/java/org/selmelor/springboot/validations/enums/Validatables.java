/*
 * Two constants, USERNAME and ID, naming kinds of value.
 */
package org.selmelor.springboot.validations.enums;

public enum Validatables {
    USERNAME,
    ID
}
