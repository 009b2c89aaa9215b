package unnamed

/** The answer of the server's addWatch function for the IMEI of the add-watch flow. */
enum class LinkStatus {
    LINK_SUCCESS,
    AUTHORIZATION_REQUESTED,
    ALREADY_LINKED,
    NOT_FOUND,
    LINK_ERROR,
}
