package unnamed

/** Where the barcode screen's scan stands; the status text follows it (BarcodeStateListener). */
enum class WorkflowState {
    NOT_STARTED,
    DETECTING,
    DETECTED,
    CONFIRMING,
    CONFIRMED,
    SEARCHING,
    SEARCHED,
}
