/*
 * Suspend lambda base that reports a fixed arity and, while it has no completion, describes itself
 * through LambdaDescriptions instead of the inherited toString.
 */
package unnamed;

public abstract class SuspendLambda2 extends RestrictedCoroutine implements ArityProvider {
    public final int arity;

    public SuspendLambda2(int i, Continuation continuation) {
        super(continuation);
        this.arity = i;
    }

    @Override // unnamed.ArityProvider
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (getCompletion() == null) {
            return LambdaDescriptions.describe(this);
        }
        return super.toString();
    }
}
