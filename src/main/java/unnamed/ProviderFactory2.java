/*
 * Builds one of two objects on each get(), chosen by classId, which the constructor sets. The
 * first constructor sets 0, and get() then builds a SessionCoordinator from five providers. The
 * second sets 1, and get() builds a SessionInitiator. The providers are stored once and asked
 * again on every get() call.
 */
package unnamed;

public final class ProviderFactory2
        implements Factory {
    public final int classId;
    public final BindingProvider firstProvider;
    public final BindingProvider secondProvider;
    public final BindingProvider thirdProvider;
    public final BindingProvider fourthProvider;
    public final BindingProvider fifthProvider;

    public ProviderFactory2(BindingProvider firstProvider, BindingProvider secondProvider, BindingProvider thirdProvider, BindingProvider fourthProvider, BindingProvider fifthProvider) {
        this.classId = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    /**
     * Takes the InstanceFactory first but stores it as fifthProvider, so that the default branch
     * of get() can read its instance field.
     */
    public ProviderFactory2(InstanceFactory fifthProvider, BindingProvider firstProvider, BindingProvider secondProvider, BindingProvider thirdProvider, BindingProvider fourthProvider) {
        this.classId = 1;
        this.fifthProvider = fifthProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return new SessionCoordinator((TimeSource) this.firstProvider.get(), (AppDetails) this.secondProvider.get(), (SettingsStore) this.thirdProvider.get(), (SessionListener) this.fourthProvider.get(), (EventLogger) this.fifthProvider.get());
            default:
                // Any classId other than 0 lands here. fifthProvider must be an InstanceFactory,
                // and its instance is read directly without calling get().
                return new SessionInitiator((AppInstance) ((InstanceFactory) this.fifthProvider).instance, (AppDetails) this.firstProvider.get(), (SessionGenerator) this.secondProvider.get(), (LocalSettings) this.thirdProvider.get(), (DataStoreHolder) this.fourthProvider.get());
        }
    }
}
