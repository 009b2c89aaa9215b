/*
 * Registers an Encoder for a class; bind returns a registry, so calls can be chained.
 */
package unnamed;

public interface BindingRegistry {
    BindingRegistry bind(Class cls, Encoder encoder);
}
