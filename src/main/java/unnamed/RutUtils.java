package unnamed;

import java.util.Locale;

public abstract class RutUtils {
    public static final CoroutineState SUSPENDED = CoroutineState.COROUTINE_SUSPENDED;

    public static String formatRut(String str, String country) {
        switch (country.hashCode()) {
            case 2153:
                if (country.equals("")) {
                    Rut rut = RutParser.parse(str);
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
                        CrashReporter reporter = CrashReporter.getInstance();
                        reporter.log("validateRut " + str);
                        Rut rut = RutParser.parse(str);
                        return rut != null && rut.isValid();
                    } catch (Exception e) {
                        PedometerRepository.errorCaught();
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
                String digits = str.substring(0, 8);
                return StringHelpers.lastChar(str) == "".charAt(Integer.parseInt(digits) % 23);
            case 2718:
                return country.equals("");
            default:
                return false;
        }
    }
}
