/*
 * Wraps a scheduled executor so each submitted or scheduled task yields a future of the listenable
 * kind. execute and lifecycle calls go straight to the wrapped executor. The inherited submit
 * methods route through the overridden newTaskFor, which builds CallableFutureTask instances, and
 * the results are cast to ListenableFuture. Scheduled work is wrapped in a task object and paired
 * with the scheduler's own future in a ScheduledFutureWrapper. close shuts the executor down and
 * blocks until it terminates, forcing an immediate shutdown on interrupt.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ListenableScheduledExecutor extends AbstractExecutorService implements ScheduledExecutorService, ExecutorService, AutoCloseable
{
    /**
     * Both fields hold the executor passed in; scheduling calls use scheduler and everything else
     * uses delegate.
     */
    public final ScheduledExecutorService delegate;
    public final ScheduledExecutorService scheduler;

    public ListenableScheduledExecutor(ScheduledExecutorService delegate)
    {
        this.scheduler = delegate;
        // Null check; a null argument still fails construction even though scheduler was already
        // assigned.
        delegate.getClass();
        this.delegate = delegate;
    }

    public final boolean awaitTermination(long timeout, TimeUnit unit)
            throws InterruptedException
    {
        return delegate.awaitTermination(timeout, unit);
    }

    public final ListenableFuture submitListenable(Callable callable)
    {
        // AbstractExecutorService.submit builds its task through newTaskFor, which is what this
        // cast relies on.
        return (ListenableFuture)super.submit(callable);
    }

    public final void close()
    {
        ExecutorService executorservice;
        if ((Object) this == ForkJoinPool.commonPool())
        {
            return;
        }
        executorservice = delegate;
        boolean flag = executorservice.isTerminated();
        if (!flag)
        {
            // Forwards to the wrapped executor through this class's shutdown.
            shutdown();
            // Waits for termination; the first interrupt forces shutdownNow and is re-raised afterwards.
            int i = 0;
            do
            {
                if (flag)
                {
                    break;
                }
                try
                {
                    // Waits in one-day slices until termination is reported.
                    flag = executorservice.awaitTermination(1L, TimeUnit.DAYS);
                }
                catch (InterruptedException interruptedexception)
                {
                    // Only the first interrupt triggers shutdownNow; later interrupts just
                    // continue the wait.
                    if (i == 0)
                    {
                        shutdownNow();
                        i = 1;
                    }
                }
            } while (true);
            if (i != 0)
            {
                // Restores the interrupt status that the catch cleared, so the caller can still
                // see it.
                Thread.currentThread().interrupt();
            }
        }
    }

    public final void execute(Runnable runnable)
    {
        delegate.execute(runnable);
    }

    public final ListenableFuture submitTask(ListenableTaskRunnable listenabletaskrunnable)
    {
        return (ListenableFuture)super.submit(listenabletaskrunnable);
    }

    public final boolean isShutdown()
    {
        return delegate.isShutdown();
    }

    public final boolean isTerminated()
    {
        return delegate.isTerminated();
    }

    public final RunnableFuture newTaskFor(Runnable runnable, Object obj)
    {
        // A runnable with a fixed result becomes a callable, so both task kinds share one future
        // type.
        return new CallableFutureTask(Executors.callable(runnable, obj));
    }

    public final ScheduledFuture schedule(Runnable runnable, long l, TimeUnit timeunit)
    {
        CallableFutureTask task = new CallableFutureTask(Executors.callable(runnable, null));
        // The wrapper pairs the task holding the result with the scheduler's own future.
        return new ScheduledFutureWrapper(task, scheduler.schedule(task, l, timeunit));
    }

    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long l, long l1, TimeUnit timeunit)
    {
        // Periodic runs use a RecurringTask instead of a CallableFutureTask.
        RecurringTask task = new RecurringTask(runnable);
        return new ScheduledFutureWrapper(task, scheduler.scheduleAtFixedRate(task, l, l1, timeunit));
    }

    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long l, long l1, TimeUnit timeunit)
    {
        RecurringTask task = new RecurringTask(runnable);
        return new ScheduledFutureWrapper(task, scheduler.scheduleWithFixedDelay(task, l, l1, timeunit));
    }

    public final void shutdown()
    {
        delegate.shutdown();
    }

    public final List shutdownNow()
    {
        return delegate.shutdownNow();
    }

    public final Future submit(Runnable runnable)
    {
        return (ListenableFuture)super.submit(runnable);
    }

    public final String toString()
    {
        // Appends the wrapped executor's string form in brackets.
        return super.toString() + "[" + delegate + "]";
    }

    public final Future submit(Runnable runnable, Object obj)
    {
        return (ListenableFuture)super.submit(runnable, obj);
    }

    public final Future submit(Callable callable)
    {
        return (ListenableFuture)super.submit(callable);
    }

    public final ScheduledFuture schedule(Callable callable, long l, TimeUnit timeunit)
    {
        CallableFutureTask task = new CallableFutureTask(callable);
        return new ScheduledFutureWrapper(task, scheduler.schedule(task, l, timeunit));
    }

    public final RunnableFuture newTaskFor(Callable callable)
    {
        return new CallableFutureTask(callable);
    }
}
