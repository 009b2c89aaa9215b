package unnamed

/** A field of the link-watch admin data form that did not pass its check. */
enum class AdminDataError2 {
    FIRST_NAME_ERROR,
    LAST_NAME_ERROR,
    PHONE_NUMBER_ERROR,
    EMAIL_FORMAT_ERROR,
}
