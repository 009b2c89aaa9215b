package unnamed

/** Where the add-watch flow's watch stands with the account: LINKED once addWatch has linked it. */
enum class AccountStatus {
    DEFAULT,
    LINKED,
}
