/*
 * A two-argument suspend lambda that runs one of several bodies, picked by the class id fixed at
 * construction. L$1 holds the object captured at construction, and L$0 holds the first argument of
 * the call. invoke first calls create to build a fresh instance with that argument in L$0, then
 * runs invokeSuspend on it with Unit, so each body reads a bound L$0. The bodies do five things:
 * compare a state entry's order, run a block on a timed dispatcher and wait for its deferred,
 * register a lifecycle observer or cancel the scope, run a task with interrupt handling tied to
 * the job, and check names against config keys.
 */
package unnamed;

// Library-internal cases moved out of AppSuspendLambda (5, 15, 26, 28 of invokeSuspend: state-entry ordering, unreachable body, coroutine timed-dispatcher deferred, preferences migration keys; 9: lifecycle-runtime's lifecycle coroutine scope register; 8: kotlinx.coroutines' runInterruptible body with its thread interrupt state): no app code creates them; left out of the build, see README
import java.util.Iterator;
import kotlin.collections.EmptySet;
import kotlin.coroutines.Continuation;

public final class AppSuspendLambdaLibraryCases extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the body that invokeSuspend, invoke and create run; it is set only in the
     * constructor.
     */
    public final int $r8$classId;
    /**
     * The captured object, cast per case: the state entry to compare (5), the block (26), the
     * loader factory (9), the task (8) or the name set (28).
     */
    public final Object L$1;
    /**
     * The first argument of invoke, set by create on the new instance before invokeSuspend reads
     * it.
     */
    public Object L$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        // z is never reassigned, so every return of z returns true.
        boolean z = true;
        Object obj2 = this.L$1;
            switch (this.$r8$classId) {
                case 5: {
                    ResultKt.throwOnFailure(obj);
                    StateEntry entry = (StateEntry) this.L$0;
                    // True only when L$0 is a ReadyStateEntry whose order is not greater than the
                    // captured entry's order; with a captured order of 3, orders 2 and 3 give
                    // true, 4 gives false, and any entry that is not ready gives false.
                    return !(entry instanceof ReadyStateEntry) || entry.order > ((StateEntry) obj2).order ? false : z;
                }
                case 15:
                    ResultKt.throwOnFailure(obj);
                    throw null;
                case 26: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext coroutineContext = ((CoroutineScope) this.L$0).getCoroutineContext();
                    ContinuationKey key = ContinuationKey.INSTANCE;
                    ContextElement element = coroutineContext.get(key);
                    // getClass() makes a missing ContinuationKey element fail here with a
                    // NullPointerException before the cast.
                    element.getClass();
                    TimedDispatcherBase timedDispatcherBase = (TimedDispatcherBase) element;
                    Object result;
                    DeferredResult deferred = DeferredFactory.createDeferred();
                    Function2 block = (Function2) obj2;
                    SuspendBlock suspendBlock = new SuspendBlock(deferred, block, null, 1);
                    CoroutineContext mergedContext = ContextUtils.mergeContexts(EmptyCoroutineContext.INSTANCE, timedDispatcherBase, true);
                    DefaultDispatcher defaultDispatcher = DispatcherProvider.defaultDispatcher;
                    // Adds the default dispatcher only when the merged context is not already it
                    // and holds no ContinuationKey element.
                    CoroutineContext coroutineContext2 = mergedContext != defaultDispatcher && mergedContext.get(key) == null ? mergedContext.plus(defaultDispatcher) : mergedContext;
                    BaseConfigurable timedCoroutine = new ConnectionTracker(coroutineContext2, true);
                    // An undispatched start begins the block on this thread at once; the block
                    // completes the deferred the loop waits on.
                    timedCoroutine.start(StartMode.UNDISPATCHED, timedCoroutine, suspendBlock);
                    // Blocks on the timed dispatcher until the deferred completes, and an
                    // interrupt restarts the wait instead of leaving it; if the deferred is
                    // already complete, its value is returned without blocking.
                    while (!deferred.isCompleted()) {
                        try {
                            // lets the compiler accept the InterruptedException handler below
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            result = BuildersKt.runBlocking(timedDispatcherBase, new SuspendTaskLambda(deferred, null, 16));
                        } catch (InterruptedException e) {
                            continue;
                        }
                        return result;
                    }
                    result = deferred.getCompleted();
                    return result;
                }
                case 9: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
                    PhotoLoaderFactory loaderFactory = (PhotoLoaderFactory) obj2;
                    Lifecycle lifecycle = loaderFactory.lifecycle;
                    // INITIALIZED or any later state registers the factory as an observer; the
                    // only state below it, DESTROYED, cancels the scope's job instead, if the
                    // scope has one.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(loaderFactory);
                    } else {
                        Job job = coroutineScope.getCoroutineContext().get(Job.Key);
                        if (job != null) {
                            job.cancel(null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    CoroutineContext coroutineContext = ((CoroutineScope) this.L$0).getCoroutineContext();
                    DispatchTask dispatchTask = (DispatchTask) obj2;
                    try {
                        // lets the compiler accept the InterruptedException handler below
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        ThreadInterruptState state = new ThreadInterruptState();
                        // Ties the interrupt state to the completion of the context's job, so
                        // cancelling the job can reach this thread; requireJob needs a Job in the
                        // context.
                        state.cancelHandle = JobUtils.invokeOnCompletion(JobUtils.requireJob(coroutineContext), true, state);
                        AtomicIntegerFieldUpdater updater = ThreadInterruptState.STATE_UPDATER;
                        int current;
                        // The loop ends when it reads 0 and the compare-and-set succeeds, or at
                        // once on 2 or 3; any other value goes to invalidState.
                        do {
                            current = updater.get(state);
                            if (current != 0) {
                                if (current != 2 && current != 3) {
                                    ThreadInterruptState.invalidState(current);
                                    throw null;
                                }
                                break;
                            }
                        } while (!updater.compareAndSet(state, current, 0));
                        try {
                            dispatchTask.invoke();
                        } finally {
                            // Runs in finally, so the interrupt state is cleared whether the task
                            // returns or throws.
                            state.clearInterrupt();
                        }
                        return Unit.INSTANCE;
                    } catch (InterruptedException e) {
                        throw (CancellationException) new CancellationException("Blocking call was interrupted due to parent cancellation")
                                .initCause(e);
                    }
                }
                case 28: {
                    ResultKt.throwOnFailure(obj);
                    Iterable<ConfigEntry> iterableKeySet = ((ConfigSource) this.L$0).getValues().keySet();
                    // The key names are copied into a list, so each contains() below scans every
                    // key, and the check costs set size times key count.
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterableKeySet, 10));
                    Iterator it2 = iterableKeySet.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((ConfigEntry) it2.next()).name);
                    }
                    Set set = (Set) obj2;
                    // This identity check must come before the isEmpty test. Otherwise
                    // EmptySet.INSTANCE, which may also be empty, would return false.
                    if (set == EmptySet.INSTANCE) {
                        return Boolean.valueOf(z);
                    }
                    // Returns true when the set is EmptySet.INSTANCE, or when any name in
                    // the set is missing from the config keys. It returns false for any other
                    // empty set, or when every name is present. With keys a and b: {a} gives
                    // false, {a, c} gives true, and an empty set gives false.
                    if (set == null || !set.isEmpty()) {
                        Iterator it3 = set.iterator();
                        while (it3.hasNext()) {
                            if (!arrayList2.contains((String) it3.next())) {
                                return Boolean.valueOf(z);
                            }
                        }
                    }
                    return Boolean.FALSE;
                }
            }
        // Class ids without a case return null.
        return null;
    }
    /**
     * Each case builds a fresh instance through create, with obj as its L$0 and obj2 as its
     * continuation, then runs its body with Unit; cases 9 and 8 return Unit whatever the body
     * gives.
     */
    public final Object invoke(Object obj, Object obj2) {
        Object unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 5:
                return ((AppSuspendLambda) create((StateEntry) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 15:
                AppSuspendLambda appSuspendLambda12 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda12.invokeSuspend(unit);
                throw null;
            case 26:
                return ((AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 9:
                AppSuspendLambda appSuspendLambda6 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda6.invokeSuspend(unit);
                return unit;
            case 8:
                AppSuspendLambda appSuspendLambda5 = (AppSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2);
                appSuspendLambda5.invokeSuspend(unit);
                return unit;
            case 28:
                return ((AppSuspendLambda) create((ConfigSource) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
        return null;
    }

    /**
     * Copies the captured L$1 and this case's id into a new AppSuspendLambda, so this instance can
     * be invoked many times, each call getting its own L$0 and continuation.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        Object obj2 = this.L$1;
        switch (this.$r8$classId) {
            case 5:
                AppSuspendLambda appSuspendLambda4 = new AppSuspendLambda((StateEntry) obj2, continuation, 5);
                appSuspendLambda4.L$0 = obj;
                return appSuspendLambda4;
            case 15:
                AppSuspendLambda appSuspendLambda9 = new AppSuspendLambda((PendingTask) obj2, continuation, 15);
                appSuspendLambda9.L$0 = obj;
                return appSuspendLambda9;
            case 26:
                AppSuspendLambda appSuspendLambda14 = new AppSuspendLambda((Function2) obj2, continuation, 26);
                appSuspendLambda14.L$0 = obj;
                return appSuspendLambda14;
            case 9:
                AppSuspendLambda appSuspendLambda7 = new AppSuspendLambda((PhotoLoaderFactory) obj2, continuation, 9);
                appSuspendLambda7.L$0 = obj;
                return appSuspendLambda7;
            case 8:
                AppSuspendLambda appSuspendLambda6 = new AppSuspendLambda((DispatchTask) obj2, continuation, 8);
                appSuspendLambda6.L$0 = obj;
                return appSuspendLambda6;
            case 28:
                AppSuspendLambda appSuspendLambda16 = new AppSuspendLambda((Set) obj2, continuation, 28);
                appSuspendLambda16.L$0 = obj;
                return appSuspendLambda16;
        }
        return null;
    }

    public AppSuspendLambdaLibraryCases(Object obj, Continuation continuation, int i) {
        // Arity 2 matches the two arguments that invoke takes.
        super(2, continuation);
        this.$r8$classId = i;
        this.L$1 = obj;
    }
}
