/*
 * Looks up component providers by interface class and checks whether a provider exists.
 */
package unnamed;

public interface ProviderRegistry {
  boolean hasProvider(Class anInterface);

  ComponentProvider getProvider(Class anInterface);
}
