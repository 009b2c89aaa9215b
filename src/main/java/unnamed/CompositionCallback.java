/*
 * Single-method callback that receives one Composition value through accept.
 */
package unnamed;

public interface CompositionCallback {
  void accept(Composition value);
}
