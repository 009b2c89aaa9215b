package model

/** What the lookup of a typed or scanned ICCID found. */
enum class SimStatus {
    DEFAULT,
    SEARCHING,
    SIM_AVAILABLE,
    ICC_ID_LENGTH,
    SIM_NOT_FOUND,
    SIM_ALREADY_IN_USE,
}
