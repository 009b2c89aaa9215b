package unnamed;

import kotlin.text.Regex;

/**
 * The form of a Spanish DNI that RutUtils checks: eight digits and a letter.
 */
public final class IdFormat {
    public static final Regex PATTERN = new Regex("[0-9]{8}[A-Z]");

    private IdFormat() {
    }
}
