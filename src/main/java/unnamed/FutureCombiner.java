/*
 * Builds the next future in an asynchronous chain from a list of futures. The constructor that is
 * called sets the mode: (owner, count, items) gives mode 0 and (owner, items, count) gives mode 1.
 * In mode 1 a CombineTask is wrapped and run on owner.second as the executor. In mode 0 the first
 * count futures are checked before a collecting future is built.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class FutureCombiner implements AsyncTransform {
   /**
    * Set only by the constructor that was called: 0 for (owner, count, items) and 1 for (owner,
    * items, count).
    */
   public final int mode;
   public final DispatchingAsyncFunction owner;
   public final ArrayList items;
   public final int count;

   public FutureCombiner(DispatchingAsyncFunction owner, int count, ArrayList items) {
      this.mode = 0;
      this.owner = owner;
      this.count = count;
      this.items = items;
   }

   public FutureCombiner(DispatchingAsyncFunction owner, ArrayList items, int count) {
      this.mode = 1;
      this.owner = owner;
      this.items = items;
      this.count = count;
   }

   @Override
   public final ListenableFuture apply(Object input) throws ExecutionException {
      if(this.mode != 0) {
         StepResult step = (StepResult)input;
         ImmutableSeq seq = ImmutableSeq.copyOf(this.items);
         // The CombineTask gets the step result, the count and the raw list, and runs on the
         // executor stored in owner.second.
         WrappedCallable callable = CallableWrapper.wrap(new CombineTask(this.owner, step, this.count, this.items));
         Executor executor = (Executor)this.owner.second;
         CollectedFuture future = new CollectedFuture(seq, false);
         future.task = new CollectingTask(future, callable, executor);
         future.init();
         return future;
      } else {
         ArrayList results = new ArrayList(this.count);

         // Checks the first count futures in order. count must not exceed items.size(), or get(i)
         // throws.
         for(int i = 0; i < this.count; ++i) {
            Boolean done = (Boolean)FutureUtils.getCompleted((Future)this.items.get(i));
            // A true value for any future ends the method: the matching element of owner.first is
            // null-checked, then signalFailure is called and null is returned.
            if(done.booleanValue()) {
               ((List)this.owner.first).get(i).getClass();
               ErrorHelper.signalFailure();
               return null;
            }
         }

         ImmutableSeq seq = ImmutableSeq.copyOf(results);
         ResultCollector collector = new ResultCollector(0);
         CollectedFuture future = new CollectedFuture(seq, true);
         future.task = new CollectingTask(future, collector);
         future.init();
         return future;
      }
   }
}
