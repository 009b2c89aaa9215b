package unnamed

/**
 * Why a change to a phone-book contact was refused or failed: the SOS contact cannot be removed or
 * turned off while it is needed, the number is already in the phone book, or the save failed.
 */
enum class ContactErrorType {
    DATABASE_ERROR,
    DELETE_SOS_ERROR,
    NUMBER_ALREADY_EXIST_ERROR,
}
