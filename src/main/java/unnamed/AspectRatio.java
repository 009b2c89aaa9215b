/*
 * Holds a mutable width and height pair that defaults to 1 by 1 and prints as width x height, for
 * example 16.0x9.0.
 */
package unnamed;

public final class AspectRatio {
    public float height;
    public float width;

    public AspectRatio() {
        this(1.0f, 1.0f);
    }

    public AspectRatio(float width, float height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
