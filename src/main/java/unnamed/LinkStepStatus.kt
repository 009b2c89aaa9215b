package unnamed

/**
 * Where the link step's search for a watch by its IMEI stands (SessionStore.searchWearerStatus),
 * which LambdaDispatcher case 0 shows. IMEI_LENGTH_ERROR is the resting state after the step has
 * moved on to asking the admin.
 */
enum class LinkStepStatus {
    SEARCH_IN_PROGRESS,
    LINKED,
    ALREADY_LINKED,
    NOT_FOUND,
    CONNECTION_ERROR,
    HAS_ADMIN,
    IMEI_LENGTH_ERROR,
}

/** The name that SessionStore gives the search's state. */
typealias SearchStatus = LinkStepStatus
