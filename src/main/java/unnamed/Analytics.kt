package unnamed

/**
 * Analytics event names of the in-app review prompt.
 */
object Analytics {
    const val EVENT_RATE_FEEDBACK = "rate_feedback"
    const val EVENT_RATE_FEEDBACK_REPEAT = "rate_feedback_repeat"
}
