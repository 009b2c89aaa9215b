package unnamed;

/**
 * The state of the watch users screen: a load or a change in progress, and how it ended.
 */
public enum WatchLoadState {
    LOADING,
    LOADING_SUCCESS,
    LOADING_ERROR,
    SUCCESS_UPDATE,
    ERROR_UPDATE,
    SUCCESS_ACCEPT,
    ERROR_ACCEPT,
    SUCCESS_REJECT,
    ERROR_REJECT
}
