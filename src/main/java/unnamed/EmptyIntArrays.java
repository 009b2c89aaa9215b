/*
 * Holds one shared zero-length int array, so callers that need an empty result need not allocate
 * one.
 */
package unnamed;

public abstract class EmptyIntArrays {
    public static final int[] EMPTY = {};
}
