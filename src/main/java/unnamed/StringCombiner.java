/*
 * Combines a left and a right string into one result string.
 */
package unnamed;

public interface StringCombiner {

	String combine(String LHS, String RHS);
}
