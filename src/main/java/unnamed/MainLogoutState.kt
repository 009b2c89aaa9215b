/*
 * The steps of a log-out from the main screen: running, finished, or failed.
 */
package unnamed

enum class MainLogoutState {
    LOGGING_OUT,
    LOGGED_OUT,
    LOGOUT_ERROR
}
