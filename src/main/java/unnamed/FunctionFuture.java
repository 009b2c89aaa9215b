/*
 * transform casts the fallback to a ValueTransformer and applies it to the throwable. setResult
 * stores the given result as this future's value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FunctionFuture extends RecoveringFuture {
   public FunctionFuture(ListenableFuture future, Class exceptionType, Object fallback) {
      super(future, exceptionType, fallback);
   }

   @Override
   public final Object transform(Object fallback, Throwable e) {
      return ((ValueTransformer)fallback).apply(e);
   }

   @Override
   public final void setResult(Object result) {
      this.setValue(result);
   }
}
