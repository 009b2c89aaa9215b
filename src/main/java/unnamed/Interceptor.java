/*
 * Single-method hook that takes a flow collector together with a continuation and returns a result
 * object.
 */
package unnamed;

public interface Interceptor {
   Object intercept(FlowCollector collector, Continuation2 continuation);
}
