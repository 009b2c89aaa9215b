package unnamed

/**
 * The result of looking up an ICCID (a SIM to subscribe or to transfer to). The analytics read the
 * ordinal: 3 and 6 are the successes, 11 is the unavailable case.
 */
enum class TransferStatus {
    DEFAULT,
    SEARCHING,
    ERROR_IN_ICCID_FORMAT,
    SUCCESS,
    NOT_FOUND,
    ACTIVATED_ICCID,
    SUCCESS_COMPATIBLE_SIM,
    SUCCESS_NOT_COMPATIBLE_NXT,
    CANCELED_ICCID,
    NETWORK_ERROR,
    ERROR_GENERIC,
    NOT_SUPPORTED,
    SIM_AVAILABLE,
}
