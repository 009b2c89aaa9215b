/*
 * Mutable touch-gesture state. scale starts at 1.0, and every other field starts at zero or false.
 */
package unnamed;

public final class GestureState {
    public int activePointerId;
    public boolean dragging;
    public int pointerCount;
    public float startX;
    public float startY;
    public float velocityX;
    public float velocityY;
    public float scale = 1.0f;
}
