/*
 * Pairs a BindingClient with the Executor it should run on. The listener and callback fields stay
 * null until other code assigns them.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorBinding
{
    public final Executor
        executor;

    public final BindingClient
        client;

    public WriterHolder
        listener;

    public CallbackHandle
        callback;

    public ExecutorBinding(
        BindingClient
            client,
        Executor
            executor
    ) {
        // Makes a null executor fail here with NullPointerException instead of later, at first
        // use.
        executor.getClass();

        this.client = client;
        this.executor = executor;
    }
}
