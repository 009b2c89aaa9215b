/*
 * Runs one of many small deferred tasks, chosen by kind, with inputs taken from three untyped
 * slots that the constructor stores unchecked. For each kind the caller must pass objects whose
 * runtime types match that branch's casts, or the run throws ClassCastException. run handles kinds
 * 2 through 27, and runMore handles kind 0 and every other value. Many kinds only forward their
 * slots to one library call, while others log personalization choices, query billing through
 * reflective proxies, complete futures, update a playback tracker, send performance metrics, or
 * start and finish background work. enqueueWork (kind 27) registers a TaskDispatcher, built with
 * kind 20 over the processor, the future and the runner, as the future's completion listener; case
 * 20 here reads that same triple.
 */
package unnamed;

// Library-internal cases moved out of TaskDispatcher (2-27: Firebase Remote Config personalization, Facebook login handlers and billing, fragment animations, WebRTC renderers, emoji font loading, FCM intent service, concurrent-futures completer, ExoPlayer analytics, bolts task completion, WorkManager processor, Firebase Performance metrics): no app code creates them; left out of the build, see README
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.EnhancedIntentService;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import org.webrtc.EglRenderer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.impl.WorkDatabase;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;

public final class TaskDispatcherLibraryCases implements Runnable {
    /**
     * Picks the branch in run or runMore and is fixed at construction; a kind that neither switch
     * lists runs nothing in run.
     */
    public final int kind;
    /**
     * Slot meaning depends on kind: for kind 20, arg1 is the processor, arg2 the future and arg3
     * the runner; for kind 27, arg1 is a Holder whose value is the processor and arg2 is the
     * token.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public TaskDispatcherLibraryCases(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    /**
     * Starts a worker for the token's work spec only when the spec exists, no runner is active for
     * it, and its stored generation equals the token's; each of those failures instead posts a
     * FocusTask 20 for the id on the processor's executor and returns.
     */
    private final void enqueueWork() {
        Holder holder = (Holder) this.arg1;
        WorkToken token = (WorkToken) this.arg2;
        WorkProcessor processor = (WorkProcessor) holder.value;
        processor.getClass();
        WorkId id = token.id;
        String workSpecId = id.workSpecId;
        ArrayList tags = new ArrayList<>();
        Database database = processor.workDatabase;
        WorkSpecLoader loader = new WorkSpecLoader(processor, tags, workSpecId, 1);
        // The loader runs inside a database transaction and fills tags while it loads; a null
        // result means no spec is stored for this id.
        WorkSpecRecord workSpec = (WorkSpecRecord) database.runInTransaction(new DispatchTask3(loader, 28));
        if (workSpec == null) {
            LogFactory.get().warning(WorkProcessor.TAG, "Didn't find WorkSpec for id " + id);
            ((ListenableScheduledFutureWrapper) processor.taskExecutor.executor).execute(new FocusTask(20, processor, id));
            return;
        }

        // The running check and the map updates below share processor.lock, so two tokens for one
        // spec cannot both start a runner; the inner block locks the same monitor again, which
        // Java allows without waiting.
        synchronized (processor.lock) {
            boolean alreadyRunning = false;
            synchronized (processor.lock) {
                if (processor.getWorkerRunner(workSpecId) != null) {
                    alreadyRunning = true;
                }
            }

            if (alreadyRunning) {
                Set runs = (Set) processor.workRuns.get(workSpecId);
                // Relies on workRuns holding a non-empty set for every running spec, which the
                // puts at the end keep true. Example: the running generation is 3; a token of
                // generation 3 joins the set, while a token of generation 4 goes to FocusTask 20.
                if (((WorkToken) runs.iterator().next()).id.generation == id.generation) {
                    runs.add(token);
                    LogFactory.get().debug(WorkProcessor.TAG, "Work " + id + " is already enqueued for processing");
                } else {
                    ((ListenableScheduledFutureWrapper) processor.taskExecutor.executor).execute(new FocusTask(20, processor, id));
                }

                return;
            }

            // Catches a token whose generation differs from the stored spec's, so neither an older
            // nor a newer token starts a runner.
            if (workSpec.generation != id.generation) {
                ((ListenableScheduledFutureWrapper) processor.taskExecutor.executor).execute(new FocusTask(20, processor, id));
                return;
            }

            Context appContext = processor.appContext;
            WorkConfiguration configuration = processor.configuration;
            ScriptContext taskExecutor = processor.taskExecutor;
            WorkDatabase workDatabase = processor.workDatabase;
            appContext.getClass();
            processor.getClass();
            // Gathers the processor's dependencies with the loaded spec and the tags into one
            // binding, which the runner's constructor takes.
            CardBinding binding = new CardBinding();
            binding.configuration = configuration;
            binding.taskExecutor = taskExecutor;
            binding.processor = processor;
            binding.workDatabase = workDatabase;
            binding.workSpec = workSpec;
            binding.tags = tags;
            Context applicationContext = appContext.getApplicationContext();
            applicationContext.getClass();
            binding.appContext = applicationContext;
            new Holder(29);
            WorkerRunner runner = new WorkerRunner(binding);
            CoroutineContextElement dispatcher = (CoroutineContextElement) runner.taskExecutor.dispatcher;
            CompletableJobHandle job = CoroutineScopeUtils.newJob();
            dispatcher.getClass();
            // The worker block runs on the executor's dispatcher together with a fresh job, and
            // the result is a future.
            ListenableFuture2 future = FutureBuilders.launchFuture(ContextUtils.plus(dispatcher, job), new WorkerRunBlock(runner, null, 1));
            TaskDispatcher completion = new TaskDispatcher(processor, future, runner, 20);
            ListenableScheduledFutureWrapper executor = (ListenableScheduledFutureWrapper) processor.taskExecutor.executor;
            // When the future finishes, the completion dispatcher runs on the processor's
            // executor.
            future.delegate.addListener(completion, executor);
            // Both maps are written in the same locked block, so a later token for this spec finds
            // the runner and a run set holding this token.
            processor.runningWorkers.put(workSpecId, runner);
            HashSet runs = new HashSet<>();
            runs.add(token);
            processor.workRuns.put(workSpecId, runs);
        }

        // Logged after the lock is released.
        LogFactory.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + ": processing " + id);
    }

    @Override
    public final void run() {
        // index walks the listener list in case 20; reschedule starts at true and stays true if
        // the worker's result can't be read.
        int index = 0;
        boolean reschedule = true;
        switch (this.kind) {
            case 2: {
                // Logs an assignment for key at most once per distinct choiceId. It returns
                // quietly when no analytics connector is available, when either snapshot map is
                // empty, when key has no metadata object, or when the choiceId is empty.
                PersonalizationLogger personalizationLogger = (PersonalizationLogger) this.arg1;
                String key = (String) this.arg2;
                ConfigSnapshot snapshot = (ConfigSnapshot) this.arg3;
                JsonReaderOptions helper = personalizationLogger.helper;
                AnalyticsConnector connector = (AnalyticsConnector) ((Dependency3) helper.provider).get();
                if (connector == null) {
                    return;
                }

                StringReader metadata = snapshot.personalizationMetadata;
                if (metadata.values.size() < 1) {
                    return;
                }

                StringReader configs = snapshot.configs;
                if (configs.values.size() < 1) {
                    return;
                }

                StringReader entry = metadata.optObject(key);
                if (entry == null) {
                    return;
                }

                String choiceId = entry.optString("choiceId", "");
                if (choiceId.isEmpty()) {
                    return;
                }

                // helper.state maps each key to the last logged choiceId, and the check and put
                // share its lock. Example: with key k already logged as c1, a repeat of c1 returns
                // here, while c2 replaces c1 and is logged.
                Map loggedChoices = (Map) helper.state;
                synchronized (loggedChoices) {
                    if (choiceId.equals(((Map) helper.state).get(key))) {
                        return;
                    }
                    ((Map) helper.state).put(key, choiceId);
                }

                Bundle params = new Bundle();
                params.putString("arm_key", key);
                params.putString("arm_value", configs.optString(key, ""));
                params.putString("personalization_id", entry.optString("personalizationId", ""));
                // Stays -1 when the entry has no readable integer armIndex, because any exception
                // from getInt is swallowed.
                int armIndex = -1;
                try {
                    armIndex = entry.getInt("armIndex");
                } catch (Exception e) {
                }

                params.putInt("arm_index", armIndex);
                params.putString("group", entry.optString("group", ""));
                AnalyticsConnectorImpl analytics = (AnalyticsConnectorImpl) connector;
                // Two events are sent: the full assignment, then one that carries only the choice
                // id.
                analytics.logEvent("fp", "personalization_assignment", params);
                Bundle choiceParams = new Bundle();
                choiceParams.putString("_fpid", choiceId);
                analytics.logEvent("fp", "_fpc", choiceParams);
                return;
            }

            case 3: {
                // Calls k and then t with the values; a FacebookException from either call goes to
                // t along with null values.
                CustomTabLoginMethodHandler handler = (CustomTabLoginMethodHandler) this.arg1;
                LoginClient.Request request = (LoginClient.Request) this.arg2;
                Bundle values = (Bundle) this.arg3;
                try {
                    handler.k(values, request);
                    handler.t(request, values, null);
                } catch (FacebookException e) {
                    handler.t(request, null, e);
                }

                return;
            }

            case 4: {
                // Ends the transition that kept view attached to the container, then passes
                // animationInfo to the call reached through its c.a chain.
                ViewGroup container = (ViewGroup) this.arg1;
                View view = (View) this.arg2;
                androidx.fragment.app.c animationInfo = (androidx.fragment.app.c) this.arg3;
                container.getClass();
                container.endViewTransition(view);
                animationInfo.c.a.c(animationInfo);
                return;
            }

            case 5: {
                androidx.fragment.app.e0 firstOperation = (androidx.fragment.app.e0) this.arg1;
                androidx.fragment.app.e0 secondOperation = (androidx.fragment.app.e0) this.arg2;
                androidx.fragment.app.g transitionInfo = (androidx.fragment.app.g) this.arg3;
                // The getClass calls below throw NullPointerException early if either fragment is
                // null. On a pop the second fragment's enter-transition callback is read;
                // otherwise the first fragment's.
                androidx.fragment.app.Fragment firstFragment = firstOperation.c;
                androidx.fragment.app.Fragment secondFragment = secondOperation.c;
                boolean isPop = transitionInfo.o;
                TransitionBackend backend = TransitionSupport.IMPL;
                firstFragment.getClass();
                secondFragment.getClass();
                if (isPop) {
                    secondFragment.getEnterTransitionCallback();
                } else {
                    firstFragment.getEnterTransitionCallback();
                }

                return;
            }

            case 6: {
                ErrorSource source = (ErrorSource) this.arg1;
                ErrorCallback callback = (ErrorCallback) this.arg2;
                Exception exception = (Exception) this.arg3;
                // Passes the source's id and payload along with the exception to the callback.
                callback.onError(source.id, source.payload, exception);
                return;
            }

            case 7:
                // Forwards the renderer, latch and frame listener to EglRenderer.f; kind 8 does
                // the same with a render listener and EglRenderer.b.
                EglRenderer.f((EglRenderer) this.arg1, (CountDownLatch) this.arg2, (EglRenderer.FrameListener) this.arg3);
                return;

            case 8:
                EglRenderer.b((EglRenderer) this.arg1, (CountDownLatch) this.arg2, (EglRenderer.RenderListener) this.arg3);
                return;

            case 9: {
                // Finds a font provider for the loader's context, points the provider's loader at
                // executor and starts loading. Any failure, including a missing provider, goes to
                // onFailed and shuts executor down, so executor can't be reused after a failure.
                EmojiFontLoader fontLoader = (EmojiFontLoader) this.arg1;
                InsetsTypes loadCallback = (InsetsTypes) this.arg2;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) this.arg3;
                try {
                    OrientationHelper provider = FontProviderLookup.find(fontLoader.context);
                    if (provider == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    FontRequestLoader requestLoader = (FontRequestLoader) (FontMetadataLoader) provider.loader;
                    // The executor is set under the loader's lock before load starts.
                    synchronized (requestLoader.lock) {
                        requestLoader.executor = executor;
                    }

                    ((FontMetadataLoader) provider.loader).load(new FontLoadCallback(loadCallback, executor));
                } catch (Throwable e) {
                    loadCallback.onFailed(e);
                    executor.shutdown();
                }
                return;
            }

            case 10:
                // Passes the service, the intent and the completion source to
                // EnhancedIntentService.a.
                EnhancedIntentService.a((EnhancedIntentService) this.arg1, (Intent) this.arg2, (TaskCompletionSource) this.arg3);
                return;

            case 11: {
                // Queries purchases through reflection: a proxy that implements the wrapper's
                // listener interface sends callbacks to PurchaseListenerHandler with the product
                // type and completion, and the query method is invoked on the client with the
                // type's value and that proxy.
                BillingClientWrapper wrapper = (BillingClientWrapper) this.arg1;
                BillingProductType productType = (BillingProductType) this.arg2;
                Runnable completion = (Runnable) this.arg3;
                // A class already in failedClasses is skipped; any throwable from the reflective
                // call goes to ClassCache.report instead of propagating.
                if (ClassCache.failedClasses.contains(BillingClientWrapper.class)) {
                    return;
                }
                try {
                    Class<?>[] interfaces = new Class<?>[1];
                    interfaces[0] = wrapper.listenerClass;
                    Object listener = Proxy.newProxyInstance(interfaces[0].getClassLoader(), interfaces, new PurchaseListenerHandler(wrapper, productType, completion));
                    Class<?> clientClass = wrapper.clientClass;
                    Method queryMethod = wrapper.queryMethod;
                    Object client = wrapper.getClient();
                    Object[] args = new Object[]{productType.value, listener};
                    ReflectionUtils.invokeMethod(clientClass, queryMethod, client, args);
                    return;
                } catch (Throwable th) {
                    ClassCache.report(BillingClientWrapper.class, th);
                    return;
                }
            }

            case 12: {
                // Follows kind 11, except that buildQueryParams supplies the query argument and
                // ListenerInvocationHandler gets the product type and completion packed into one
                // array.
                BillingClientWrapperV2 wrapper = (BillingClientWrapperV2) this.arg1;
                BillingProductType productType = (BillingProductType) this.arg2;
                Runnable completion = (Runnable) this.arg3;
                if (ClassCache.failedClasses.contains(BillingClientWrapperV2.class)) {
                    return;
                }
                try {
                    Class[] interfaces = new Class<?>[1];
                    interfaces[0] = wrapper.listenerClass;
                    Object listener = Proxy.newProxyInstance(interfaces[0].getClassLoader(), interfaces, new ListenerInvocationHandler(wrapper, new Object[]{productType, completion}, 1));
                    Class clientClass = wrapper.clientClass;
                    Method queryMethod = wrapper.queryMethod;
                    Object client = wrapper.getClient();
                    Object[] args = new Object[]{wrapper.buildQueryParams(productType), listener};
                    ReflectionUtils.invokeMethod(clientClass, queryMethod, client, args);
                } catch (Throwable th) {
                    ClassCache.report(BillingClientWrapperV2.class, th);
                }

                return;
            }

            case 13: {
                // A cancel set before this runs leaves the completer untouched. Otherwise the
                // action runs and the completer gets null on success or the thrown error.
                AtomicBoolean cancelled = (AtomicBoolean) this.arg1;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.arg2;
                Function0 action = (Function0) this.arg3;
                if (cancelled.get()) {
                    return;
                }

                try {
                    action.invoke();
                    completer.set(null);
                } catch (Throwable e) {
                    completer.setException(e);
                }
                return;
            }

            case 14: {
                // Replaces the tracker's queue with a copy of the period ids; a non-empty list
                // also sets playingId to its first id and stores readingId, which then must not be
                // null.
                PlayerEventRelay relay = (PlayerEventRelay) this.arg1;
                MediaPeriodList periods = (MediaPeriodList) this.arg2;
                MediaId readingId = (MediaId) this.arg3;
                AnalyticsCollector collector = relay.collector;
                IdList ids = periods.getIds();
                ItemRemindersBinding tracker = collector.queueTracker;
                PlayerHandle player = collector.player;
                player.getClass();
                tracker.getClass();
                tracker.queue = ImmutableIdCollection.copyOf(ids);
                if (!ids.isEmpty()) {
                    tracker.playingId = (MediaId) ids.get(0);
                    readingId.getClass();
                    tracker.readingId = readingId;
                }

                // currentId is computed only when none is set yet, so an existing value survives a
                // queue change; the tracker then updates with the player's playback state.
                if ((MediaId) tracker.currentId == null) {
                    tracker.currentId = ItemRemindersBinding.findCurrent(player, (ImmutableIdCollection) tracker.queue, (MediaId) tracker.playingId, (PeriodInfo) tracker.period);
                }

                tracker.update(((BasePlayerHandle) player).getPlaybackState());
                return;
            }

            case 15: {
                ListenerEntry entry = (ListenerEntry) this.arg1;
                MediaEventListener listener = (MediaEventListener) this.arg2;
                LoadEventInfo info = (LoadEventInfo) this.arg3;
                // Hands the entry's window index and media id, with the load info, to the
                // listener.
                listener.onEvent(entry.windowIndex, (MediaId) entry.mediaId, info);
                return;
            }

            case 16: {
                JsonReaderOptions holder = (JsonReaderOptions) this.arg1;
                Pair pair = (Pair) this.arg2;
                LoadEventInfo info = (LoadEventInfo) this.arg3;
                ((AnalyticsCollector) ((EventDispatcherState) holder.state).collector).onLoadEvent((Integer) pair.first, (MediaId) pair.second, info);
                return;
            }

            case 17: {
                JsonReaderOptions holder = (JsonReaderOptions) this.arg1;
                Pair pair = (Pair) this.arg2;
                Exception exception = (Exception) this.arg3;
                ((AnalyticsCollector) ((EventDispatcherState) holder.state).collector).onLoadError((Integer) pair.first, (MediaId) pair.second, exception);
                return;
            }

            case 18: {
                // Calls k and then s. A FacebookServiceException gives r the request error's
                // fields, and any other FacebookException gives r only its message; the subtype
                // has to be caught first.
                NativeAppLoginMethodHandler handler = (NativeAppLoginMethodHandler) this.arg1;
                LoginClient.Request request = (LoginClient.Request) this.arg2;
                Bundle values = (Bundle) this.arg3;
                try {
                    handler.k(values, request);
                    handler.s(values, request);
                } catch (FacebookServiceException e) {
                    FacebookRequestError requestError = e.b;
                    handler.r(request, requestError.d, requestError.a(), String.valueOf(requestError.b));
                } catch (FacebookException e) {
                    handler.r(request, null, e.getMessage(), null);
                }

                return;
            }

            // No Facebook sign-in is reachable, so the log-in's completion source ends cancelled.
            case 19:
                ((com.parse.boltsinternal.TaskCompletionSource) this.arg3).trySetCancelled();
                return;

            case 20: {
                WorkProcessor processor = (WorkProcessor) this.arg1;
                ListenableFuture2 future = (ListenableFuture2) this.arg2;
                WorkerRunner runner = (WorkerRunner) this.arg3;
                processor.getClass();
                try {
                    // Reads the worker's Boolean result; an interrupt or execution failure leaves
                    // reschedule at true.
                    reschedule = (Boolean) future.delegate.get();
                } catch (InterruptedException | ExecutionException e) {
                }

                synchronized (processor.lock) {
                    WorkId id = WorkSpecIds.idOf(runner.workSpec);
                    String workSpecId = id.workSpecId;
                    // A runner is removed only while it is still the one registered for its spec,
                    // so a newer runner for the same spec stays.
                    if (processor.getWorkerRunner(workSpecId) == runner) {
                        processor.removeWorkerRunner(workSpecId);
                    }

                    LogFactory.get().debug(WorkProcessor.TAG, WorkProcessor.class.getSimpleName() + " " + workSpecId + " executed; reschedule = " + reschedule);
                    ArrayList listeners = processor.listeners;
                    int size = listeners.size();
                    // Runs through the size read once, with processor.lock still held during every
                    // onExecuted call.
                    while (index < size) {
                        Object listener = listeners.get(index);
                        index++;
                        ((ExecutionListener) listener).onExecuted(id, reschedule);
                    }
                }
                return;
            }

            case 21:
                // Passes the session manager, the context and the session to SessionManager.b.
                SessionManager.b((SessionManager) this.arg1, (Context) this.arg2, (PerfSession) this.arg3);
                return;

            case 22:
                // The callable's result or its exception completes the task source; the try
                // variants do not throw if the source is already completed.
                try {
                    ((com.parse.boltsinternal.TaskCompletionSource) this.arg2).trySetResult(((Callable) this.arg3).call());
                } catch (Exception e) {
                    ((com.parse.boltsinternal.TaskCompletionSource) this.arg2).trySetError(e);
                }
                return;

            case 23: {
                MetricTransport transport = (MetricTransport) this.arg1;
                UserSettings settings = (UserSettings) this.arg2;
                ProcessState state = (ProcessState) this.arg3;
                // Builds a message that carries only the user settings and sends it with the
                // process state; copyOnWrite runs before the setter writes the builder's instance.
                MetricMessageBuilder builder = MetricMessage.newBuilder();
                builder.copyOnWrite();
                MetricMessage.setUserSettings((MetricMessage) builder.instance, settings);
                transport.dispatch(builder, state);
                return;
            }

            case 24: {
                MetricTransport transport = (MetricTransport) this.arg1;
                // Same steps as kind 23, with a trace record as the payload.
                TraceRecord trace = (TraceRecord) this.arg2;
                ProcessState state = (ProcessState) this.arg3;
                MetricMessageBuilder builder = MetricMessage.newBuilder();
                builder.copyOnWrite();
                MetricMessage.setTrace((MetricMessage) builder.instance, trace);
                transport.dispatch(builder, state);
                return;
            }

            case 25: {
                MetricTransport transport = (MetricTransport) this.arg1;
                NetworkRecord record = (NetworkRecord) this.arg2;
                ProcessState state = (ProcessState) this.arg3;
                // Same steps again with a network record, after a null check on the transport.
                transport.getClass();
                MetricMessageBuilder builder = MetricMessage.newBuilder();
                builder.copyOnWrite();
                MetricMessage.setNetworkRecord((MetricMessage) builder.instance, record);
                transport.dispatch(builder, state);
                return;
            }

            case 26:
                // Passes the renderer, the I420 buffer and the frame to VideoFileRenderer.d.
                VideoFileRenderer.d((VideoFileRenderer) this.arg1, (VideoFrame.I420Buffer) this.arg2, (VideoFrame) this.arg3);
                return;

            case 27: {
                this.enqueueWork();
                return;
            }

        }
    }
    /**
     * Kind 0 cancels work by tag; every other kind completes a future with the value a supplier
     * returns.
     */
    public final void runMore() {
        switch (this.kind) {
            case 0: {
                WorkDatabase workDatabase = (WorkDatabase) this.arg1;
                String tag = (String) this.arg2;
                WorkManagerContext workManager = (WorkManagerContext) this.arg3;
                KeyValueDao dao = workDatabase.w();
                dao.getClass();
                tag.getClass();
                // Queries the dao's database for the ids of work specs that match tag, and cancels
                // each id through the work manager; an empty result cancels nothing.
                for (String workSpecId : (List<String>) ChatDataSource.query(dao.database, true, false, new DatabaseOperation(tag, 24))) {
                    WorkCancellation.cancel(workManager, workSpecId);
                }

                return;
            }

            default: {
                // Unlike kind 13 in run, the supplier's return value becomes the future's result;
                // a cancel set before start leaves the completer untouched.
                AtomicBoolean cancelled = (AtomicBoolean) this.arg1;
                CallbackToFutureAdapter.Completer completer = (CallbackToFutureAdapter.Completer) this.arg2;
                Function0 supplier = (Function0) this.arg3;
                if (cancelled.get()) {
                    return;
                }

                try {
                    completer.set(supplier.invoke());
                } catch (Throwable e) {
                    completer.setException(e);
                }
                return;
            }
        }
    }
    // locals of run() that only the moved kinds read
        int index = 0;
        boolean reschedule = true;
}
