package unnamed

/**
 * Size of a marker icon in dp, and the share of its width taken by the round picture.
 */
class MarkerStyle(@JvmField val width: Float, @JvmField val height: Float, @JvmField val imageScale: Float)
