/*
 * Adapts three kinds of cancellation target to one CancellationHandler, chosen by the kind field.
 * Kind 0 cancels a ScheduledFuture without interrupting a running task. Kind 1 hands the cause to
 * a Callback, and any other value disposes a DisposableTarget. toString labels each variant. The
 * target passed in must match the kind, or the casts in onCancel throw ClassCastException.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerAdapter implements CancellationHandler {
    public final int kind;
    public final Object target;

    @Override
    public final void onCancel(Throwable cause) {
        switch (kind) {
            case 0:
                ((ScheduledFuture) target).cancel(false);
                return;
            case 1:
                ((Callback) target).invoke(cause);
                return;
            default:
                ((DisposableTarget) target).dispose();
                return;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "CancelFutureOnCancel[" + target + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + target.getClass().getSimpleName() + "@" + IdentityStrings.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + target + "]";
        }
    }

    public CancelHandlerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
