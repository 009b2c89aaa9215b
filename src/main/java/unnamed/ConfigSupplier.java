/*
 * Singleton Provider2 whose get() returns the ConfigFlags held by a LazyProvider2 built around one
 * fresh instance.
 */
package unnamed;

public final class ConfigSupplier implements Provider2 {
    public static final ConfigSupplier instance = new ConfigSupplier();
    public final LazyProvider2 provider = new LazyProvider2(new ConfigFlags());

    @Override
    public final Object get() {
        return (ConfigFlags) provider.value;
    }
}
