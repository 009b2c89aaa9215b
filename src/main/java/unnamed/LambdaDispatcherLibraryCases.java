/*
 * Runs one of six small actions on the payload with the argument `o`, picked by the branch number:
 * reading an indexed source, completing a `Completable`, labelling a serialization element,
 * storing a change listener, or running a thunk. Any throwable from a branch leaves unchanged
 * through `sneakyThrow`.
 */
package unnamed;

// Library-internal cases moved out of LambdaDispatcher (3, 4, 8, 10, 11, 12: indexed source lookup, Completable completion handler, serialization element descriptor names, listener holder, trigger and action thunks): no app code creates them; left out of the build, see README

public final class LambdaDispatcherLibraryCases implements Function1 {
    public final int branch;
    public final Object payload;

    /**
     * The only constructor fixes branch 4, so every instance built here completes its
     * `Completable` on each call.
     */
    public LambdaDispatcherLibraryCases(Completable payload, CompletionHandle handle) {
        branch = 4;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object o) {
        try {
            int branch = this.branch;
            Unit unit = Unit.INSTANCE;
            Object payload = this.payload;
            switch (branch) {
                case 3:
                    return ((IndexedSource) payload).get((Integer) o);
                case 4:
                    {
                        Completable completable = (Completable) payload;
                        Throwable error = (Throwable) o;
                        // Completes with null whether or not `o` holds an error.
                        completable.complete(null);
                        return unit;
                    }
                case 8:
                    {
                        ElementDescriptor descriptor = (ElementDescriptor) payload;
                        int intValue = (Integer) o;
                        // For example, element 0 named "id" whose descriptor is named "kotlin.Int"
                        // gives "id: kotlin.Int".
                        return descriptor.getElementName(intValue) + ": "
                                + descriptor.getElementDescriptor(intValue).getName();
                    }
                case 10:
                    {
                        ListenerHolder holder = (ListenerHolder) payload;
                        ChangeListener listener = (ChangeListener) o;
                        // Calling `getClass()` on a null listener throws `NullPointerException`
                        // before anything is stored.
                        listener.getClass();
                        holder.listener = listener;
                        return unit;
                    }
                case 11:
                    {
                        Function0 function = (Function0) payload;
                        ((Trigger) o).getClass();
                        return function.invoke();
                    }
                case 12:
                    {
                        Action action = (Action) payload;
                        o.getClass();
                        return action.invoke();
                    }
            }
            // Reached by any branch number other than 3, 4, 8, 10, 11 and 12.
            throw new IllegalStateException("Unexpected branch " + branch);
        } catch (Throwable thrown) {
            // Checked exceptions leave unwrapped, and so does this `IllegalStateException`.
            throw sneakyThrow(thrown);
        }
    }

    // LambdaDispatcher's own sneakyThrow is private
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to `T` is erased at run time, so the throwable is thrown as it is without being
        // declared.
        throw (T) thrown;
    }
}
