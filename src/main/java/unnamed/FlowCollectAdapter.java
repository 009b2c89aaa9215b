/*
 * Wraps an upstream Interceptor and gives it a ForwardingCollector that shares a fresh result
 * holder and the downstream collector. It returns the suspension marker when upstream suspends,
 * otherwise Unit.
 */
package unnamed;

public final class FlowCollectAdapter implements Interceptor {
   public final Interceptor upstream;

   public FlowCollectAdapter(Interceptor upstream) {
      this.upstream = upstream;
   }

   @Override
   public final Object intercept(FlowCollector collector, Continuation2 continuation) {
      MutableResultHolder messageDigest = new MutableResultHolder();
      // The holder starts at the NULL marker before any value reaches the forwarder.
      messageDigest.value = NullValueMarker.NULL;
      ForwardingCollector forwarder = new ForwardingCollector(this, messageDigest, collector);
      Object result = this.upstream.intercept(forwarder, continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }
}
