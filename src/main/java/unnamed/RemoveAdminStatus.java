package unnamed;

/** Why removing a watch failed: REMOVING_ADMIN_ERROR when the admin cannot leave while others use it. */
public enum RemoveAdminStatus {
    DELETE_ERROR,
    REMOVING_ADMIN_ERROR
}
