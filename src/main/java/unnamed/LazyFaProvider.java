package unnamed;

public final class LazyFaProvider implements Provider2 {

   public static final LazyFaProvider INSTANCE;

   public final LazyProvider2 provider;

   public LazyFaProvider() {
      FaProviderImpl faProviderImpl = new FaProviderImpl();

      this.provider = new LazyProvider2(faProviderImpl);
   }

   @Override
   public final Object get() {
      return (FaProviderImpl) provider.value;
   }

   static {
      LazyFaProvider faProvider = new LazyFaProvider();

      INSTANCE = faProvider;
   }

}
