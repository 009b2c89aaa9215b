package unnamed

/** The session of the user on the profile screens: signed in, logging out, logged out, or a failed log-out. */
enum class LoginState {
    LOGGED_IN,
    LOGGING_OUT,
    LOGGED_OUT,
    LOGOUT_ERROR
}
