/*
 * Singleton provider that wraps a new MeasurementFlags3 in a LazyProvider2 and returns that
 * provider's instance field from get.
 */
package unnamed;

public final class ProviderHolder implements Provider2 {
	public static final ProviderHolder INSTANCE = new ProviderHolder();
	public final LazyProvider2 provider;

	public ProviderHolder() {
		MeasurementFlags3 myLazy = new MeasurementFlags3();
		this.provider = new LazyProvider2(myLazy);
	}

	@Override
	public final Object get() {
		return (MeasurementFlags3)this.provider.instance;
	}
}
