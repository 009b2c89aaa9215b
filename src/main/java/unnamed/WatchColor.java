/*
 * Three colour constants; their ordinals follow declaration order.
 */
package unnamed;

public enum WatchColor {
    PINK,
    BLUE,
    BLACK;

    WatchColor() {
    }
}
