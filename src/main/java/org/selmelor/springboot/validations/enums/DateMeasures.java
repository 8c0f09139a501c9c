package org.selmelor.springboot.validations.enums;

/** Enumerates types of things that we can compare date fields with
 *
 */
public enum DateMeasures {
    /** Refers to the field that is before "now", i.e. the date is in the past */
    BEFORE_TODAY,
    /** Refers to the field that is after "now", i.e. the date is in the future */
    AFTER_TODAY,
    /** Refers to the field that is either before or on "now", i.e. the date is before or equal today*/
    EARLIER_AND_TODAY,
    /** Refers to the field that is either on or after "now", i.e. the date is after or equal today*/
    TODAY_AND_LATER,
    /** Indicates we don't care about the type of the date as long as it's valid */
    ANY
}
