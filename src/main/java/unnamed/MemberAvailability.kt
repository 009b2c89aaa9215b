package unnamed

/** Whether the user has anyone to add to a group chat. */
enum class MemberAvailability {
    AVAILABLE,
    NO_COMPATIBLE_WATCHES,
    NO_AVAILABLE_MEMBERS,
}
