/*
 * Picks, once per class load, the atomic helper that every future shares for updating the waiters
 * set and the remaining count, and sets up a lazily wrapped logger. Field updaters are tried
 * first; if building them throws, a lock-based helper is used instead.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;

public abstract class AbstractFutureState extends FutureBase {

   public static final LazyLogger logger;

   public static final AtomicHelper atomicHelper;

   public volatile Set waiters;
   public volatile int remaining;

   static {
      AtomicHelper helper;

      LazyLogger lazyLogger = new LazyLogger(AbstractFutureState.class);
      logger = lazyLogger;
      Throwable failure;
      try {
         helper = new FieldUpdaterAtomicHelper(AtomicReferenceFieldUpdater.newUpdater(AbstractFutureState.class, Set.class, ""), AtomicIntegerFieldUpdater.newUpdater(AbstractFutureState.class, ""));
         failure = null;
      } catch (Throwable exception) {
         failure = exception;
         // Any Throwable, including linkage errors, lands here, so class loading still completes
         // with a usable helper.
         helper = new SynchronizedAtomicHelper();
      }

      atomicHelper = helper;
      if (failure != null) {
         lazyLogger.getLogger().log(Level.SEVERE, "SafeAtomicHelper is broken!", failure);
      }
   }

}
