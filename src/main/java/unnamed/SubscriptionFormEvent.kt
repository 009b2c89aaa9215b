package unnamed

/** What the subscriber form reports to the new-subscription flow. */
enum class SubscriptionFormEvent {
    DEFAULT,
    LOADING,
    SUCCESS,
    ERROR,
    /** The subscriber details are being saved. */
    SAVING,
    FIRST_NAME_ERROR,
    LAST_NAME_ERROR,
    BIRTH_DATE_ERROR,
    DOCUMENT_NUMBER_ERROR,
    EMAIL_ERROR,
    PHONE_ERROR,
    CHECKBOX_ERROR,
    ADDRESS_ERROR,
}
