/*
 * Outcomes the app's startup check can reach.
 */
package unnamed;

public enum StartupState {
    OPEN_FIRST_TIME,USER_NULL,NEW_USER,START_MAIN,SESSION_EXPIRED,CONNECTION_ERROR,LOGIN_ERROR
}
