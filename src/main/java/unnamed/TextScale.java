/*
 * A mutable holder that pairs a text string with a float scale.
 */
package unnamed;

public final class TextScale {
    public String text;
    public float scale;
}
