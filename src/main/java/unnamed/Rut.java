package unnamed;

/**
 * A Chilean RUT as RutParser reads it: the number without dots and its check digit (0-9 or K).
 */
public final class Rut {
    public final String number;
    public final String verifier;

    public Rut(String number, String verifier) {
        this.number = number;
        this.verifier = verifier;
    }

    /** True when the check digit is the modulo-11 digit of the number. */
    public final boolean isValid() {
        int sum = 0;
        int factor = 2;
        for (int i = this.number.length() - 1; i >= 0; i--) {
            sum += (this.number.charAt(i) - '0') * factor;
            factor = factor == 7 ? 2 : factor + 1;
        }
        int digit = 11 - sum % 11;
        String expected = digit == 11 ? "0" : digit == 10 ? "K" : String.valueOf(digit);
        return expected.equalsIgnoreCase(this.verifier);
    }
}
