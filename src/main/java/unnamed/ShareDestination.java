/*
 * Three share targets; the declaration order sets each ordinal.
 */
package unnamed;

public enum ShareDestination {

    GENERIC,
    INSTAGRAM_STORIES,
    SAVE_TO_DEVICE

}
