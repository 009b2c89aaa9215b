/*
 * No-op handle: disposing does nothing, a child's cancellation is declined by returning false, and
 * no parent is reported.
 */
package unnamed;

public final class NonDisposableHandle implements Disposable, ChildLink {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override // unnamed.Disposable
    public final void dispose() {
    }

    @Override // unnamed.ChildLink
    public final boolean childCancelled(Throwable throwable) {
        return false;
    }

    @Override // unnamed.ChildLink
    public final ParentJob getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
