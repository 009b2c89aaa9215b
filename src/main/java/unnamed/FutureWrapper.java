/*
 * Adapts any ListenableFuture to FutureWrapper, returning it unchanged when it already is one and
 * otherwise wrapping it in DelegatingFuture.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class FutureWrapper extends FutureBase {
  public static FutureWrapper wrap(ListenableFuture delegate) {
    return delegate instanceof FutureWrapper
        ? (FutureWrapper) delegate
        : new DelegatingFuture(delegate);
  }
}
