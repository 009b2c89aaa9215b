/*
 * Holds a single integer default constant, fixed at zero.
 */
package unnamed;

public abstract class Defaults2   {

    public static final  int DEFAULT_VALUE  = 0;
}
