/*
 * Two ways of entering input: by voice or by typed text.
 */
package unnamed;

public enum InputMode {
    VOICE,
    TEXT
}
