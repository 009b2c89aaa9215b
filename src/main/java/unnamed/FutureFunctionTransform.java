/*
 * Applies a ValueTransformer to the input future's result and stores its return value as this
 * future's value.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureFunctionTransform extends FutureTransformBase {
    @Override
    public final Object transform(Object function, Object input) {
        // The function must be a ValueTransformer, or the cast throws ClassCastException.
        ValueTransformer transformer = (ValueTransformer) function;
        return transformer.apply(input);
    }

    @Override
    public final void setResult(Object result) {
        setValue(result);
    }

    public FutureFunctionTransform(ListenableFuture future, Object function) {
        super(future, function);
    }
}
