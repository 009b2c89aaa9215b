package unnamed

import android.telephony.PhoneNumberUtils
import io.michaelrocks.libphonenumber.android.CountryCodeToRegionCodeMap

/** Splits a phone number, written with or without its country code, into a [ParsedPhone]. */
class PhoneNumberParser {

    /**
     * [region] is the ISO region a number without "+" belongs to. Null when the number is not a
     * valid phone number of that region.
     */
    fun parse(phone: String?, region: String?): ParsedPhone? {
        if (phone.isNullOrBlank()) return null
        val e164 = PhoneNumberUtils.formatNumberToE164(phone, region?.uppercase()) ?: return null
        val digits = e164.removePrefix("+")
        val regions = CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap()
        // Country calling codes are one to three digits and none is the start of another.
        for (length in 1..3) {
            val codeRegions = regions[digits.take(length).toInt()] ?: continue
            val regionCode = region?.uppercase()?.takeIf { it in codeRegions } ?: codeRegions.first()
            return ParsedPhone(regionCode, digits.take(length), digits.drop(length))
        }
        return null
    }
}
