/*
 * Which sides allow a swipe: none, start, end, or both.
 */
package unnamed;

public enum SwipeDirection {
    NONE,
    START,
    END,
    BOTH;
}
