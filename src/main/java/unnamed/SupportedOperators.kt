package unnamed

/**
 * The phone networks whose users the add-watch SIM choice keeps its SoyMomo SIM banner for
 * (SimLogoLoader case 0); the banner is hidden for every other network. None is listed in the
 * app's sources, so the banner is hidden.
 */
object SupportedOperators {
    @JvmField
    val NAMES: List<String> = emptyList()
}
