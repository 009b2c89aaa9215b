package unnamed

/** What the server knows of an IMEI typed or scanned in the add-watch flow. */
enum class ImeiStatus {
    SUCCESS,
    SUCCESS_WITH_SIM_PRE_INSERTED,
    ALREADY_LINKED,
    HAS_ADMIN,
    INVALID_IMEI,
    NOT_FOUND,
    CONNECTION_ERROR,
}
