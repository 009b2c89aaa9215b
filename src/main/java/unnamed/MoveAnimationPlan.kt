package unnamed

/**
 * Whether a marker glides to its new fix and for how long, from the distance and estimated speed.
 */
class MoveAnimationPlan(
    @JvmField val animate: Boolean,
    @JvmField val durationMs: Long,
    @JvmField val distance: Double,
    @JvmField val speed: Double
)
