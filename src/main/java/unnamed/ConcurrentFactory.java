/*
 * Provider that builds a new ConcurrentService from five other providers on every get, without
 * caching it.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ConcurrentFactory implements InstanceFactory {
   public final ValueProvider executorProvider;
   public final ValueProvider serviceProvider;
   public final LazyProvider clockProvider;
   public final ValueProvider storeProvider;
   public final ValueProvider cacheProvider;

   public ConcurrentFactory(ValueProvider executorProvider, ValueProvider serviceProvider, LazyProvider clockProvider, ValueProvider storeProvider, ValueProvider cacheProvider) {
      this.executorProvider = executorProvider;
      this.serviceProvider = serviceProvider;
      this.clockProvider = clockProvider;
      this.storeProvider = storeProvider;
      this.cacheProvider = cacheProvider;
   }

   @Override
   public final Object get() {
      // Each provider's get runs once per call and its result is cast to the matching parameter
      // type. A wrong type throws ClassCastException.
      return new ConcurrentService((Executor)this.executorProvider.get(), (EventService)this.serviceProvider.get(), (BulletRowBinding)this.clockProvider.get(), (LogStorage)this.storeProvider.get(), (LogStorage)this.cacheProvider.get());
   }
}
