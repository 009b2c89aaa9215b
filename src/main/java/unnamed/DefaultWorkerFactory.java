/*
 * Creates WorkManager workers by reflection from a class name. When mode is non-zero, it first
 * looks up a provider registered under that name, calls it and runs ProviderChecks.verify. Either
 * way it then loads the class as a BaseWorker subclass and calls its (Context, WorkerParameters)
 * constructor. A load or construction failure is logged and rethrown unchanged. A worker already
 * marked used is rejected, so every call must produce a fresh instance.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.lang.reflect.InvocationTargetException;

public final class DefaultWorkerFactory {
   public static final DefaultWorkerFactory instance = new DefaultWorkerFactory(0);
   public final int mode;

   public DefaultWorkerFactory(int mode) {
      this.mode = mode;
   }

   /**
    * Follows the chain of ComponentSupplier holders recursively until it reaches a
    * GeneratedComponentMarker, which it casts to contract. Any other holder ends the search with
    * IllegalStateException, and a marker of the wrong type makes the cast throw
    * ClassCastException.
    */
   public static Object unwrapComponent(Class contract, Object component) {
      if (component instanceof GeneratedComponentMarker) {
         return contract.cast(component);
      }
      if (!(component instanceof ComponentSupplier)) {
         StringBuilder message = new StringBuilder();
         message.append("Given component holder ");
         message.append(component.getClass());
         message.append(" does not implement ");
         message.append(GeneratedComponentMarker.class);
         message.append(" or ");
         message.append(ComponentSupplier.class);
         throw new IllegalStateException(message.toString());
      }
      return unwrapComponent(contract, ((ComponentSupplier) component).generatedComponent());
   }

   public BaseWorker createWorker(Context appContext, String workerClassName, WorkerParameters workerParameters)
         throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException,
         InvocationTargetException {
      // The shared instance uses mode 0, which skips the provider lookup entirely.
      switch (this.mode) {
         case 0:
            break;
         default: {
            // Look up a registered provider for this worker class.
            WorkerProvider provider = (WorkerProvider) WorkerBindings.providers.get(workerClassName);
            // A class name with no registered provider is not an error; creation continues by
            // reflection.
            if (provider == null) {
               break;
            }
            provider.get();
            ProviderChecks.verify();
            break;
         }
      }

      Class workerClass;
      try {
         // asSubclass throws ClassCastException for a class that is not a BaseWorker. That
         // exception, like a missing class, is logged with the name and rethrown.
         workerClass = Class.forName(workerClassName).asSubclass(BaseWorker.class);
      } catch (Throwable e) {
         WorkLogger.get().error(LogTags.TAG, "Invalid class: ".concat(workerClassName), e);
         throw e;
      }

      BaseWorker worker;
      try {
         // The worker class must declare a constructor taking exactly (Context, WorkerParameters),
         // or getDeclaredConstructor throws NoSuchMethodException.
         Object created = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class).newInstance(appContext, workerParameters);
         worker = (BaseWorker) created;
      } catch (Throwable e) {
         WorkLogger.get().error(LogTags.TAG, "Could not instantiate ".concat(workerClassName), e);
         throw e;
      }

      // A worker that has already run cannot be handed back, because the used flag marks an
      // instance that was invoked before.
      if (worker.used) {
         String message = "WorkerFactory (" + getClass().getName() + ") returned an instance of a ListenableWorker (" + workerClassName
               + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.";
         throw new IllegalStateException(message);
      }
      return worker;
   }
}
