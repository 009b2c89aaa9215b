package unnamed

/*
 * Joins the names EmailUserProfileViewModel (used by the e-mail and password profile screens) and
 * UserSettingsViewModel (the profile's log-out in ContinuationBlocks) to AnalyticsFlowViewModel, the
 * view model that the profile activity's screens share; and LogoutState to LoginState, the state of
 * its session.
 */
typealias EmailUserProfileViewModel = AnalyticsFlowViewModel

typealias UserSettingsViewModel = AnalyticsFlowViewModel

typealias LogoutState = LoginState
