/*
 * Works out a country code from the SIM, then the network, then the default locale. resolveCountry
 * only delegates to resolve.
 */
package unnamed;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;

/** The user's country code (ISO, upper case): the SIM's, else the network's, else the device locale's. */
public final class CountryResolver {
    private CountryResolver() {
    }

    public static String resolve(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony != null ? telephony.getSimCountryIso() : null;
        // A missing TelephonyManager or an empty SIM value both count as absent, so the network
        // value is tried next.
        if (country == null || country.isEmpty()) {
            country = telephony != null ? telephony.getNetworkCountryIso() : null;
        }
        if (country == null || country.isEmpty()) {
            country = Locale.getDefault().getCountry();
        }
        // Locale.ROOT keeps the upper-casing independent of the device language; a locale without
        // a country gives an empty string.
        return country.toUpperCase(Locale.ROOT);
    }

    public static String resolveCountry(Context context) {
        return resolve(context);
    }
}
