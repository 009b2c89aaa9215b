package unnamed

/**
 * The repository that the component hands to the view models that reach the server for the
 * signed-in user (feedbackHolder); it holds the members that those view models call.
 */
class FeedbackRepositoryHolder
