package unnamed

/** A field of a login form that failed its check. */
enum class ValidationError {
    FIRST_NAME_ERROR,
    LAST_NAME_ERROR,
    PHONE_NUMBER_ERROR,
    EMAIL_FORMAT_ERROR,
    BIRTHDAY_ERROR,
    PASSWORD_ERROR
}
