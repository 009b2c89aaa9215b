/*
 * Provider that assembles a ServiceBundle from seven injected sy3 providers. Each get() call asks
 * every provider for its value in constructor order and casts it to the type ServiceBundle expects
 * at that position. A provider whose value has another type makes get() throw ClassCastException.
 */
package unnamed;

public final class CompositeProvider implements gk1 {
    public final sy3 storeFactory;
    public final sy3 fetcherFactory;
    public final sy3 cacheFactory;
    public final sy3 userFactory;
    public final sy3 contextFactory;
    public final sy3 schedulerFactory;
    public final sy3 configOwnerFactory;

    public CompositeProvider(
            sy3 provider,
            sy3 provider2,
            sy3 provider3,
            sy3 provider4,
            sy3 provider5,
            sy3 provider6,
            sy3 provider7) {
        this.storeFactory = provider;
        this.fetcherFactory = provider2;
        this.cacheFactory = provider3;
        this.userFactory = provider4;
        this.contextFactory = provider5;
        this.schedulerFactory = provider6;
        this.configOwnerFactory = provider7;
    }

    @Override
    public final Object get() {
        // Every call builds a new ServiceBundle; whether its parts are shared depends on what each
        // sy3 returns.
        return new ServiceBundle(
                (BundleStore) this.storeFactory.get(),
                (BundleFetcher) this.fetcherFactory.get(),
                (BundleCache) this.cacheFactory.get(),
                (BundleUser) this.userFactory.get(),
                (BundleContext) this.contextFactory.get(),
                (BundleScheduler) this.schedulerFactory.get(),
                (ConfigOwner) this.configOwnerFactory.get()
        );
    }
}
