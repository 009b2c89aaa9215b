/*
 * Adds nothing to Delegate2, so implementing it only marks a type as a Delegate2.
 */
package unnamed;

public interface MarkerInterface extends Delegate2 {}
