package unnamed

/** Outcome of saving the first contact on the watch (SaveContactAction). */
enum class ContactSaveState {
    CONTACT_SAVED,
    ERROR_SAVING,
    ERROR_CONTACT_DUPLICATED,
}
