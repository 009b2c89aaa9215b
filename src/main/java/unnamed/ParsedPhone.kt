package unnamed

/**
 * A phone number split into its parts: the ISO region ("CL"), the country calling code ("56") and
 * the national number ("912345678").
 */
class ParsedPhone(
    @JvmField val regionCode: String,
    @JvmField val countryCode: String,
    @JvmField val nationalNumber: String
)
