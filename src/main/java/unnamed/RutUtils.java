/*
 * Formats and validates national identity numbers for a country code. Each method switches on the
 * country string's hash code and then confirms the match with equals, so a hash collision falls
 * through to the empty or false result. In both methods only the 2153 and 2222 branches use str.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import java.util.Locale;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.text.StringsKt;
import timber.log.Timber;

public abstract class RutUtils {
    public static final CoroutineSingletons SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;

    public static String formatRut(String str, String country) {
        switch (country.hashCode()) {
            case 2153:
                if (country.equals("")) {
                    Rut rut = RutParser.parse(str);
                    // A parse failure and an invalid check digit both return null, unlike the
                    // empty string returned for other countries. For example, number 12345678 with
                    // verifier k gives "12345678-K".
                    return (rut == null || !rut.isValid()) ? null : rut.number + "-" + rut.verifier.toUpperCase(Locale.ROOT);
                }
                return "";
            case 2177:
                country.equals("");
                return "";
            case 2222:
                return country.equals("") ? str : "";
            case 2718:
                country.equals("");
                return "";
            default:
                return "";
        }
    }

    public static boolean isValidRut(String str, String country) {
        switch (country.hashCode()) {
            case 2153:
                if (country.equals("")) {
                    try {
                        FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
                        // The raw input is written to the Crashlytics log before parsing.
                        reporter.log("validateRut " + str);
                        Rut rut = RutParser.parse(str);
                        return rut != null && rut.isValid();
                    } catch (Exception e) {
                        Timber.e((String) null);
                        return false;
                    }
                }
                return false;
            case 2177:
                return country.equals("");
            case 2222:
                if (!country.equals("") || !IdFormat.PATTERN.matches(str)) {
                    return false;
                }
                // substring(0, 8) throws for input shorter than eight characters, so the pattern
                // check must come first. The remainder, from 0 to 22, picks the character compared
                // with the last one; for example, 12345678 % 23 = 14.
                String digits = str.substring(0, 8);
                return StringsKt.last(str) == "".charAt(Integer.parseInt(digits) % 23);
            case 2718:
                return country.equals("");
            default:
                return false;
        }
    }
}
