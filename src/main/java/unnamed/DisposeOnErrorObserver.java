/*
 * Completion node that disposes its held Disposable when notified through onError and reports
 * itself as not retainable.
 */
package unnamed;

public final class DisposeOnErrorObserver extends CompletionNode {
    public final Disposable disposable;

    public DisposeOnErrorObserver(Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public final boolean isRetainable() {
        return false;
    }

    @Override
    public final void onError(Throwable throwable) {
        this.disposable.dispose();
    }
}
