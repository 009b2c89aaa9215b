/*
 * Declares a single getter through which implementers expose their Lifecycle object.
 */
package unnamed;

public interface HasLifecycle {
  /**
   * The lifecycle.
   */
  Lifecycle getLifecycle();
}
