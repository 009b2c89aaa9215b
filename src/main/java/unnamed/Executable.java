/*
 * A single no-argument operation that returns its result as an Object.
 */
package unnamed;

public interface Executable {
   Object execute();
}
