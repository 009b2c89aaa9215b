package unnamed

/** The admin of a watch that another account has linked, as the has-admin step shows it. */
data class SummaryPhoneState(val admin: Admin?) {
    data class Admin(val first_name: String?, val phone_number: String?, val avatar_url: String?)
}
