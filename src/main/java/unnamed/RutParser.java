package unnamed;

/**
 * Reads a RUT as typed in the SIM request form ("12.345.678-5", "12345678-5" or "123456785").
 */
public final class RutParser {
    private RutParser() {
    }

    /** The RUT in str, or null when it is not digits followed by a check digit. */
    public static Rut parse(String str) {
        if (str == null) {
            return null;
        }
        String clean = str.trim().replace(".", "").replace("-", "");
        if (clean.length() < 2) {
            return null;
        }
        String number = clean.substring(0, clean.length() - 1);
        String verifier = clean.substring(clean.length() - 1);
        if (!number.matches("[0-9]+") || !verifier.matches("[0-9kK]")) {
            return null;
        }
        return new Rut(number, verifier);
    }
}
