/*
 * Kinds of validation failure, one for each profile input field.
 */
package unnamed;

public enum InputValidationError {
    FIRST_NAME_ERROR,
    LAST_NAME_ERROR,
    BIRTHDAY_ERROR,
    HEIGHT_ERROR,
    WEIGHT_ERROR
}
