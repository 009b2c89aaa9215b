package unnamed

/** State of a screen's save: the kid details step and the screens of ContinuationBlocks. */
enum class ScreenState {
    DEFAULT,
    KID_DETAILS_SAVING,
    KID_DETAILS_SUCCESS,
    ERROR_LOADING,
}
