/*
 * Singleton Provider2 whose get returns, cast to ModelOptions, the value held by a LazyProvider2
 * wrapped around one ModelOptions built in the constructor.
 */
package unnamed;

public final class ModelProvider implements Provider2 {
    public static final ModelProvider INSTANCE = new ModelProvider();

    public final LazyProvider2 provider;

    public ModelProvider() {
        ModelOptions loader = new ModelOptions();
        this.provider = new LazyProvider2(loader);
    }

    @Override
    public final Object get() {
        LazyProvider2 provider = this.provider;
        return (ModelOptions) provider.value;
    }
}
