/*
 * Shares one FeatureFlags object across the process through INSTANCE. get reads it from the
 * wrapping LazyProvider2, and preload simply calls get once on the singleton.
 */
package unnamed;

public final class SharedOaProvider implements Provider2 {
    public static final SharedOaProvider INSTANCE = new SharedOaProvider();
    public final LazyProvider2 provider;

    public SharedOaProvider() {
        FeatureFlags flags = new FeatureFlags();
        provider = new LazyProvider2(flags);
    }

    public static void preload() {
        INSTANCE.get();
    }

    @Override // unnamed.Provider2
    public final FeatureFlags get() {
        // The cast assumes value holds the FeatureFlags passed in the constructor.
        return (FeatureFlags) this.provider.value;
    }
}
