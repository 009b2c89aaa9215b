/*
 * Runs one deferred action picked by kind, using two stored objects, first and second, which each
 * branch of run casts to the types it expects. The actions include chaining futures, counting
 * finished tasks, batching and flushing app events, requeuing failed requests, recording which SDK
 * classes are present, sending trace and playback events, cancelling work, delivering provided
 * values, writing non-fatal crash events and metadata, forwarding credential results and errors,
 * and running a task under a thread priority and policy. The two shown constructors create only
 * kinds 17 and 0. Because the objects are untyped, a wrong pairing is found only when run
 * executes.
 */
package unnamed;

// Library-internal cases moved out of DispatchRunnable (0-9, 11-28 and the default: Crashlytics core and metadata, futures chains, Facebook app events, Firebase Performance app start, ExoPlayer, WorkManager cancel, lifecycle observers, component values, credentials callbacks, thread config): no app code creates them; left out of the build, see README
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.exceptions.GetCredentialUnsupportedException;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.perf.metrics.AppStartTrace;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import kotlin.collections.CollectionsKt;

public final class DispatchRunnableLibraryCases implements Runnable {
    /**
     * kind is fixed at construction and chooses the branch of run; there is no case 10, so kind 10
     * goes to the default branch.
     */
    public final int kind;
    /**
     * first and second have no declared types; the casts in run define them for each kind, and a
     * mismatch throws ClassCastException only when run executes.
     */
    public final Object first;
    public final Object second;

    /**
     * Kind 17: when run executes, the throwable is reported as a non-fatal event for the current
     * session.
     */
    public DispatchRunnableLibraryCases(CrashCore crashCore, Throwable throwable) {
        this.kind = 17;
        Map map = Collections.EMPTY_MAP;
        this.first = crashCore;
        this.second = throwable;
    }

    /**
     * Kind 0: i is not stored; only the chain and the future are kept.
     */
    public DispatchRunnableLibraryCases(FutureChain futureChain, int i, ListenableFuture listenableFuture) {
        this.kind = 0;
        this.first = futureChain;
        this.second = listenableFuture;
    }

    /**
     * The caller must pass objects that match the casts used for the chosen kind. Any kind outside
     * 0 to 28 falls to the default branch, which expects a ThreadConfig and a Runnable.
     */
    // Stores the value cut to 1024 characters and queues a write only when it changed.
    private final void applyStringUpdate() {
        CrashCore core = (CrashCore) this.first;
        String value = (String) this.second;
        SessionDataStore store = core.controller.userMetadata;
        String sanitized = StringSanitizer.sanitize(1024, value);
        // The read, compare and set happen under the reference's own lock, so no other code
        // synchronizing on it can change the value between the comparison and the set; the true
        // mark records that the value changed.
        synchronized ((AtomicMarkableReference) store.markedValue) {
            String reference = (String) ((AtomicMarkableReference) store.markedValue).getReference();
            // The comparison is null-safe, so null equals null; an unchanged value returns here
            // without queuing a disk write.
            if (sanitized == null ? reference == null : sanitized.equals(reference)) {
                return;
            }
            ((AtomicMarkableReference) store.markedValue).set(sanitized, true);
        }
        ((SerialExecutor) ((WorkerGroup) store.workers).diskWorker).submit(new StoreTask(store, 5));
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((FutureChain) this.first).setFutureResult((ListenableFuture) this.second);
                return;
            case 1:
                ((FutureChain) this.first).onStep((ChainStep) this.second);
                return;
            case 2: {
                // Because of the finally block, the counter is told the task finished even when
                // the runnable throws, and the exception still leaves run.
                TaskCounter counter = (TaskCounter) this.first;
                Runnable runnable = (Runnable) this.second;
                try {
                    runnable.run();
                } finally {
                    counter.onTaskFinished();
                }
                return;
            }
            case 3: {
                AppEventKey key = (AppEventKey) this.first;
                AppEventData event = (AppEventData) this.second;
                // Does nothing while CrashShield lists the class as disabled; any failure inside
                // goes to handleFailure instead of escaping run.
                if (!CrashShield.disabledClasses.contains(AppEventBatcher.class)) {
                    try {
                        AppEventStore store = AppEventBatcher.pendingEvents;
                        synchronized (store) {
                            // If the key has no event list, the event is dropped.
                            KeyedEventList events = store.getEventsFor(key);
                            if (events != null) {
                                events.add(event);
                            }
                        }
                        String tag = AppEventLogger.tag;
                        // With more than 100 pending events and a flush mode other than 2, events
                        // are flushed at once; otherwise a single flush is scheduled 15 seconds
                        // later unless one is already pending. For example, 101 events in mode 0
                        // flush now, and 50 events schedule a flush.
                        if (AppEventSettings.flushMode() != 2 && AppEventBatcher.pendingEvents.size() > 100) {
                            AppEventBatcher.flush(5);
                        } else if (AppEventBatcher.scheduledFlush == null) {
                            AppEventBatcher.scheduledFlush = AppEventBatcher.executor.schedule(AppEventBatcher.flushTask, 15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable th) {
                        CrashShield.handleFailure(AppEventBatcher.class, th);
                    }
                }
                return;
            }
            case 4: {
                AppEventKey key = (AppEventKey) this.first;
                KeyedEventList events = (KeyedEventList) this.second;
                if (!CrashShield.disabledClasses.contains(AppEventBatcher.class)) {
                    try {
                        AppEventSender.sendEvents(key, events);
                    } catch (Throwable th) {
                        CrashShield.handleFailure(AppEventBatcher.class, th);
                    }
                }
                return;
            }
            case 5: {
                Integer code = (Integer) this.first;
                List list = (List) this.second;
                // Requeues only for codes that are retryable and not in the skipped set.
                if (!CollectionsKt.contains(RequestRetryState.skippedCodes, code)
                        && CollectionsKt.contains(RequestRetryState.retryableCodes, code)) {
                    // A retry count of 5 or more clears the pending queue and resets the count;
                    // otherwise the failed list is put back at the head. For example, a count of 4
                    // requeues and becomes 5, and the next failure clears everything.
                    if (RequestRetryState.retryCount >= 5) {
                        RequestRetryState.pendingRequests().clear();
                        RequestRetryState.retryCount = 0;
                    } else {
                        RequestRetryState.pendingRequests().addAll(0, list);
                        RequestRetryState.retryCount++;
                    }
                }
                return;
            }
            case 6: {
                Context context = (Context) this.first;
                AppEventLogger logger = (AppEventLogger) this.second;
                Bundle bundle = new Bundle();
                // The arrays are parallel: classNames[i] maps to keys[i] and to bit i of the mask.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] keys = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                int kitsBitmask = 0;
                for (int index = 0; index < 11; index++) {
                    String className = classNames[index];
                    String key = keys[index];
                    try {
                        // Class.forName only probes whether the class exists; a missing class
                        // leaves its key out of the bundle and its bit at 0.
                        Class.forName(className);
                        bundle.putInt(key, 1);
                        // If only classes 0 and 2 exist, the mask is 1 | 4 = 5.
                        kitsBitmask |= 1 << index;
                    } catch (ClassNotFoundException ignored) {
                    }
                }
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // The event is logged only when the mask differs from the stored one, which
                // defaults to 0, so an app with none of the classes never logs it, and an
                // unchanged set of classes logs it only once.
                if (sharedPreferences.getInt("kitsBitmask", 0) != kitsBitmask) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putInt("kitsBitmask", kitsBitmask);
                    edit.apply();
                    logger.logInternalEvent(bundle, "fb_sdk_initialize");
                }
                return;
            }
            case 7: {
                AppStartTrace appStartTrace = (AppStartTrace) this.first;
                MessageBuilder builder = (TraceMetricBuilder) this.second;
                appStartTrace.b.c((TraceMetricMessage) builder.build(), ProcessStateType.FOREGROUND_BACKGROUND);
                return;
            }
            case 8: {
                PlaybackComponent component = (PlaybackComponent) this.first;
                // Waits until no other thread holds the lock.
                synchronized ((PlaybackLock) this.second) {
                }
                PlaybackListeners listeners = component.listeners;
                int sdkInt = DeviceInfo.sdkInt;
                PlaybackAnalytics analytics = listeners.player.analyticsCollector;
                analytics.sendEvent(analytics.createEventTime((MediaPeriodKey) analytics.mediaPeriodQueue.currentPeriod), 1013, new AnalyticsEventAction(10));
                return;
            }
            case 9: {
                WorkScheduler scheduler = (WorkScheduler) this.first;
                // The work id is passed as the UUID's string form.
                String id = ((UUID) this.second).toString();
                WorkCancellation.cancelWorkById(scheduler, id);
                return;
            }
            case 11: {
                String eventName = (String) this.first;
                Bundle parameters = (Bundle) this.second;
                if (!CrashShield.disabledClasses.contains(ImplicitEventTracker.class)) {
                    try {
                        Context context = SdkContextProvider.getContext();
                        new AppEventLogger(context, null).logEvent(parameters, eventName);
                    } catch (Throwable th) {
                        CrashShield.handleFailure(ImplicitEventTracker.class, th);
                    }
                }
                return;
            }
            case 12: {
                LifecycleActivity lifecycleActivity = (LifecycleActivity) this.first;
                ObserverTarget target = (ObserverTarget) this.second;
                lifecycleActivity.getLifecycle().a(new LifecycleObserverAdapter(0, target, lifecycleActivity));
                return;
            }
            case 13: {
                DeferredValueProvider provider = (DeferredValueProvider) this.first;
                ValueProvider delegate = (ValueProvider) this.second;
                // Only the first provide succeeds, while the delegate is still EMPTY; any later
                // call goes to illegalState.
                if (provider.delegate == DeferredValueProvider.EMPTY) {
                    ProviderReadyHandler handler;
                    // The handler is read and cleared and the delegate set in one locked step, so
                    // the handler is taken once; onReady is called after the lock is released.
                    synchronized (provider) {
                        handler = provider.readyHandler;
                        provider.readyHandler = null;
                        provider.delegate = delegate;
                    }
                    handler.onReady(delegate);
                } else {
                    StateChecks.illegalState("provide() can be called only once.");
                }
                return;
            }
            case 14: {
                LazyValueSet set = (LazyValueSet) this.first;
                ValueProvider provider = (ValueProvider) this.second;
                synchronized (set) {
                    // A null values set means the values are not resolved yet, so the provider is
                    // queued; otherwise its value is fetched at once under the same lock.
                    if (set.values == null) {
                        set.pendingProviders.add(provider);
                    } else {
                        set.values.add(provider.get());
                    }
                }
                return;
            }
            case 15: {
                Iterable listeners = (List) this.first;
                ValueTracker tracker = (ValueTracker) this.second;
                for (ControllerListener listener : (Iterable<ControllerListener>) listeners) {
                    // The tracker's current value is read again for each listener, so listeners
                    // can see different values if it changes during the loop.
                    Object value = tracker.currentValue;
                    ConditionChecker checker = listener.controller;
                    // A blocked value sends a BlockedState with the checker's reason code;
                    // otherwise the shared default state is sent.
                    ConditionState state = checker.isBlocked(value) ? new BlockedState(checker.reasonCode()) : DefaultInstance.INSTANCE;
                    StateSink sink = listener.channel;
                    sink.send(state);
                }
                return;
            }
            case 16:
                ((CrashController) this.first).setFlag((String) this.second, Boolean.FALSE);
                return;
            case 17: {
                CrashCore core = (CrashCore) this.first;
                Throwable throwable = (Throwable) this.second;
                Map map = Collections.EMPTY_MAP;
                CrashController controller = core.controller;
                Thread thread = Thread.currentThread();
                long currentTimeMillis = System.currentTimeMillis();
                ExceptionHandlerState handler = controller.exceptionHandler;
                // Skips the report while the exception handler is handling something; a missing
                // handler counts as not handling.
                if (handler == null || !handler.isHandling.get()) {
                    // Milliseconds become whole seconds by integer division, so 12,345 ms gives
                    // 12.
                    long timestampSeconds = currentTimeMillis / 1000L;
                    String sessionId = controller.currentSessionId();
                    // With no open session, only a warning is logged and the throwable is not
                    // stored.
                    if (sessionId == null) {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                    } else {
                        EventContext eventContext = new EventContext(sessionId, timestampSeconds, map);
                        SessionDataStore reporter = controller.sessionReporter;
                        String message = "Persisting non-fatal event for session ".concat(sessionId);
                        // Level 2 is Log.VERBOSE, so the message is built every time but printed
                        // only when verbose logging is enabled for the tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null);
                        }
                        reporter.persistEvent(throwable, thread, "error", eventContext, false);
                    }
                }
                return;
            }
            case 18:
                applyStringUpdate();
                return;
            case 19: {
                // Cases 19 to 28 forward a credential result or error to a callback; the first
                // object is either the request, the handler, or the callback itself.
                CredentialRequest request = (CredentialRequest) this.first;
                CredentialResultData result = (CredentialResultData) this.second;
                ((CredentialCallback) request.callback()).onResult(result);
                return;
            }
            case 20: {
                CredentialRequest request = (CredentialRequest) this.first;
                // Cases 20 and 23 unwrap the ValueRef and pass its value, not the wrapper, to
                // onError.
                ValueRef ref = (ValueRef) this.second;
                ResultCallback callback = request.callback();
                Object value = ref.value;
                ((CredentialCallback) callback).onError(value);
                return;
            }
            case 21: {
                CredentialRequest request = (CredentialRequest) this.first;
                GetCredentialUnknownException exception = (GetCredentialUnknownException) this.second;
                ((CredentialCallback) request.callback()).onError(exception);
                return;
            }
            case 22: {
                ResultCallback callback = (ResultCallback) this.first;
                Object value = this.second;
                ((CredentialCallback) callback).onError(value);
                return;
            }
            case 23: {
                CredentialRequestHandler handler = (CredentialRequestHandler) this.first;
                ValueRef ref = (ValueRef) this.second;
                ResultCallback callback = handler.callback();
                Object value = ref.value;
                ((CredentialCallback) callback).onError(value);
                return;
            }
            case 24: {
                CredentialRequestHandler handler = (CredentialRequestHandler) this.first;
                CredentialResultData result = (CredentialResultData) this.second;
                ((CredentialCallback) handler.callback()).onResult(result);
                return;
            }
            case 25: {
                CredentialRequestHandler handler = (CredentialRequestHandler) this.first;
                GetCredentialUnsupportedException exception = (GetCredentialUnsupportedException) this.second;
                ((CredentialCallback) handler.callback()).onError(exception);
                return;
            }
            case 26: {
                CredentialRequestHandler handler = (CredentialRequestHandler) this.first;
                GetCredentialUnknownException exception = (GetCredentialUnknownException) this.second;
                ((CredentialCallback) handler.callback()).onError(exception);
                return;
            }
            case 27:
                // Cases 27 and 28 hand the callback and the value or exception to static helpers
                // of CredentialProviderPlayServicesImpl.
                CredentialProviderPlayServicesImpl.$r8$lambda$EfEsA0oxTYc7AqOZZSNy2cLCz_o((ResultCallback) this.first, (ValueRef) this.second);
                return;
            case 28:
                CredentialProviderPlayServicesImpl.$r8$lambda$AS0yfz0pVQO1Ewzm5zGeHqWtm6I((ResultCallback) this.first, (Exception) this.second);
                return;
            default: {
                // Every kind without its own case, 10 included, ends here and expects a
                // ThreadConfig and a Runnable.
                ThreadConfig config = (ThreadConfig) this.first;
                Runnable runnable = (Runnable) this.second;
                // The priority and policy are set on the calling thread before the runnable
                // starts, and both stay in force on that thread after run returns.
                android.os.Process.setThreadPriority(config.priority);
                StrictMode.ThreadPolicy threadPolicy = config.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy unchanged.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
        }
    }
}
