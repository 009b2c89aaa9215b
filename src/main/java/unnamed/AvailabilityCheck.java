/*
 * Abstract check that reports whether something is available.
 */
package unnamed;

public abstract class AvailabilityCheck {
  public abstract boolean isAvailable();
}
