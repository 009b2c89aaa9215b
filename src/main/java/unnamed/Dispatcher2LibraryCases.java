/*
 * Bundles callbacks for several libraries into one class. A small int `type` names the case, and
 * `target` holds that case's object, which is set once by whichever constructor built the
 * instance. Each interface or helper method casts `target` to the type it expects, so a method
 * works only on an instance built for its case; the ByteBuffer-backed instance, for example,
 * serves the byte reader methods. Among the statics, only `getInstance` uses the shared state: the
 * lazily created instance guarded by `lock`. `runAsTask` and `logError` work only on their
 * arguments.
 */
package unnamed;

// Library-internal cases moved out of Dispatcher2 (0, 5, 6, 11, 12, 17, 18, 19, 22 and the type-free callbacks: ML Kit handler and task runner, Flogger error log, Glide byte readers and model loaders, RecyclerView layout bounds, tooltip popup, AppCompat status guard insets, Crashlytics uncaught handler, socket.io reconnect, ExoPlayer audio sink, WorkManager data map, Firebase Performance frame metrics, input content info, audio attributes): no app code creates them; left out of the build, see README
import android.content.ClipDescription;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.TaskCompletionSource;
import io.socket.client.SocketIOException;
import java.io.Serializable;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public class Dispatcher2LibraryCases implements AudioSinkListener, DataLoaderFactory, AssetFetcherSource, InstanceFactory, ByteReader, OnApplyWindowInsetsListener, SerializableCallback, ChildBoundsCallback {
    /**
     * Created at most once, inside `getInstance` while `lock` is held; read it through that method
     * rather than directly.
     */
    public static Dispatcher2LibraryCases instance;
    public static final Object lock = new Object();
    /**
     * A single adapter object, shared by every instance built through the default branch of the
     * int constructor.
     */
    public static final SwitchedFactory executor = new SwitchedFactory(19);
    public static final FallbackEncoder cache = new FallbackEncoder();
    /**
     * Case number: it decides what `target` holds, and `createFactory` branches on it.
     */
    public final int type;
    /**
     * Per-case object. It is final, so a constructor must assign it on every path, and every
     * switch branch below does so.
     */
    public final Object target;

    /**
     * Types 11, 18 and 17 get a map, a model cache and a frame metrics tracker. Every other number
     * falls to the default branch, which stores a composite adapter over the primary adapter and
     * the shared `executor`.
     */
    public Dispatcher2LibraryCases(int type) {
        this.type = type;
        switch (type) {
            case 11: {
                target = new LinkedHashMap();
                break;
            }

            case 18: {
                target = new ModelCache(23);
                break;
            }
            case 17: {
                target = new FrameMetricsTracker();
                break;
            }
            default: {
                EncodingDefaults encodingDefaults = EncodingDefaults.DEFAULT;
                ValueAdapter[] adapters = {ValueAdapters.PRIMARY, executor};
                CompositeAdapter compositeAdapter = new CompositeAdapter(adapters);
                Charset charset = CharsetHolder.DEFAULT;
                target = compositeAdapter;
                break;
            }
        }
    }

    /**
     * The caller gets the task of the completion source that is handed to the runnable. That task
     * therefore completes only through the runnable, which runs on the background executor and not
     * on the calling thread.
     */
    public static Task runAsTask(Callable callable) {
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        SwitchRunnable runnable = new SwitchRunnable(14, callable, taskCompletionSource, false);
        BackgroundExecutor.INSTANCE.execute(runnable);
        return taskCompletionSource.getTask();
    }

    /**
     * Prints a line of the form "timestamp: logging error [site]: message" to standard error and
     * flushes it, so the line is written out straight away.
     */
    public static void logError(String string, LogData logData) {
        LogSite logSite;
        StringBuilder stringBuilder = new StringBuilder();
        // The timestamp is in nanoseconds and Date takes milliseconds, so it is divided by one
        // million; for example, 1,500,000,000 ns becomes 1,500 ms.
        Date date = new Date(logData.timestampNanos / 1000000L);
        stringBuilder.append(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                .format(date));
        stringBuilder.append(": logging error [");
        // The message is printed only when a log site is known. Without one, the builder is
        // dropped and an error about the missing site is reported instead.
        if ((logSite = logData.logSite) != null) {
            LogSiteFormatter.appendTo(1, logSite, stringBuilder);
            stringBuilder.append("]: ").append(string);
            System.err.println(stringBuilder);
            System.err.flush();
            return;
        }
        Logger3.error("cannot request log site information prior to postProcess()");
    }

    @Override
    public DataLoader createFactory(DependencyContainer dependencyContainer) {
        // Type 5 builds an asset loader that gets this object as its fetcher source, which leads
        // back to `createLoader`. Every other type wraps `target` as a ModelCache, which only the
        // type 18 constructor branch puts there.
        switch (this.type) {
            default: {
                return new CachedDataLoader((ModelCache) target);
            }

            case 5: {
                return new AssetDataLoader(0, (AssetManager)target, this);
            }
        }
    }

    @Override
    public int getEndOffset(View view) {
        // The end offset adds the right margin, so the child's span includes its margins; for
        // example, 200 plus a margin of 8 gives 208.
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.f.O(view) + layoutParams.rightMargin;
    }

    @Override
    public Object create() {
        TooltipController tooltipController = (TooltipController)target;
        return new TooltipPopup((DependencyProvider) tooltipController.context, (DependencyProvider) tooltipController.view, (DependencyProvider) tooltipController.messageView, (DependencyProvider) tooltipController.layoutParams, (LazyDependency) tooltipController.bounds, (LazyDependency) tooltipController.location, (BulletRowBinding) tooltipController.tempLocation);
    }

    @Override
    public int getStartOffset(View view) {
        // The mirror of `getEndOffset`: the left margin is subtracted, so 100 with a margin of 8
        // gives 92.
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.f.L(view) - layoutParams.leftMargin;
    }

    @Override
    public int readUnsignedShort() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        // Big-endian order: the first byte becomes the high byte. Reading 0x12 then 0x34 gives
        // 0x1234, which is 4660. `readByte` already masks each byte to 0..255, so the result
        // always lies between 0 and 65535.
        int n = this.readByte() << 8;
        return n | (this.readByte() & 0xFF);
    }

    public static Dispatcher2LibraryCases getInstance() {
        Object object = lock;
        // Both the null check and the creation happen under `lock`, so callers racing on first use
        // get the same instance.
        synchronized (object) {
            if (instance == null) {
                // The handler thread has to be started before `getLooper`, because a HandlerThread
                // that is not alive returns no looper.
                HandlerThread handlerThread = new HandlerThread("MLHandler", 9);
                handlerThread.start();
                instance = new Dispatcher2LibraryCases(handlerThread.getLooper());
            }
            return instance;
        }
    }

    /**
     * Wraps the key/value map filled by `putValue` and runs it through the byte-array conversion
     * before handing it back.
     */
    public DataBundle toMap() {
        DataBundle dataBundle = new DataBundle((LinkedHashMap)target);
        BlobDataConverter.toByteArray(dataBundle);
        return dataBundle;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View decorView, WindowInsetsCompat insets) {
        // The incoming top inset is kept so that, at the end, new insets are built only if the top
        // value changed.
        int originalTop = insets.getTopInset();
        final BackCallbackTarget backCallbackTarget = (BackCallbackTarget)target;
        final Context context = backCallbackTarget.context;
        int topInset = insets.getTopInset();
        View actionModeView = backCallbackTarget.actionModeView;
        boolean visible;
        // The action mode view is adjusted only when it exists and has margin layout params. In
        // every other case the status guard is hidden and the insets pass through unchanged.
        if (actionModeView != null && actionModeView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {

            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) backCallbackTarget.actionModeView.getLayoutParams();
            boolean hasActionBarVisible = backCallbackTarget.actionModeView.isShown();
            boolean update;

            // While the action mode view is shown, the system insets are fitted against the
            // sub-decor, and the resulting top, left and right become its margins.
            if (hasActionBarVisible) {
                // The two scratch rects are allocated together on first use and reused on later
                // inset passes.
                if (backCallbackTarget.tempRect1 == null) {
                    backCallbackTarget.tempRect1 = new Rect();
                    backCallbackTarget.tempRect2 = new Rect();
                }
                Rect rect = backCallbackTarget.tempRect1;
                Rect rect2 = backCallbackTarget.tempRect2;
                // `rect` goes in holding the window insets, and the fit-system-windows computation
                // may change it in place.
                rect.set(insets.getLeftInset(), insets.getTopInset(), insets.getRightInset(), insets.getBottomInset());
                ViewGroup viewGroup = backCallbackTarget.subDecor;
                // From API 29 the computation is called directly; older versions reach the same
                // View method by reflection.
                if (Build.VERSION.SDK_INT >= 29) {
                    boolean methodLookedUp = ViewFitUtils.methodLookedUp;
                    ViewFitApi29.computeFitSystemWindows(viewGroup, rect, rect2);
                } else {
                    // Look up the hidden method once and cache it
                    if (!ViewFitUtils.methodLookedUp) {
                        // The flag is set before the lookup, so a lookup that fails is not tried
                        // again on later inset passes.
                        ViewFitUtils.methodLookedUp = true;
                        try {
                            ViewFitUtils.computeFitSystemWindowsMethod = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
                            if (!ViewFitUtils.computeFitSystemWindowsMethod.isAccessible()) {
                                ViewFitUtils.computeFitSystemWindowsMethod.setAccessible(true);
                            }
                        }
                        catch (NoSuchMethodException noSuchMethodException) {
                            Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
                        }
                    }
                    Method method = ViewFitUtils.computeFitSystemWindowsMethod;
                    // The reflective call is made only when a method was cached. If it fails, the
                    // failure is logged and `rect` keeps the raw insets.
                    if (method != null) {
                        try {
                            method.invoke(viewGroup, rect, rect2);
                        }
                        catch (Exception exception) {
                            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", exception);
                        }
                    }
                }

                int top = rect.top;
                int left = rect.left;
                int right = rect.right;
                ViewGroup viewGroup2 = backCallbackTarget.subDecor;
                WeakHashMap viewMap = ViewCompatHelper.viewMap;
                WindowInsetsCompat rootInsets = ViewInsetsApi23.getRootWindowInsets(viewGroup2);
                int rootLeft = rootInsets == null ? 0 : rootInsets.getLeftInset();
                int rootRight = rootInsets == null ? 0 : rootInsets.getRightInset();
                boolean hasMarginSet = false;
                // Margins are written only when they differ from the current ones, and
                // `hasMarginSet` then decides whether new layout params are applied. This keeps
                // unchanged insets from causing a relayout.
                if (marginLayoutParams.topMargin != top || marginLayoutParams.leftMargin != left || marginLayoutParams.rightMargin != right) {
                    hasMarginSet = true;
                    marginLayoutParams.topMargin = top;
                    marginLayoutParams.leftMargin = left;
                    marginLayoutParams.rightMargin = right;
                }
                // A status guard view is created once, when there is a top inset and none exists
                // yet. It starts as GONE, is as tall as the new top margin and keeps the root's
                // left and right insets as its margins.
                if (top > 0 && backCallbackTarget.statusGuard == null) {
                    backCallbackTarget.statusGuard = new View(context);
                    backCallbackTarget.statusGuard.setVisibility(8);
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, marginLayoutParams.topMargin, 51);
                    params.leftMargin = rootLeft;
                    params.rightMargin = rootRight;
                    backCallbackTarget.subDecor.addView(backCallbackTarget.statusGuard, -1, params);
                } else {
                    View statusGuard = backCallbackTarget.statusGuard;
                    if (statusGuard != null) {
                        ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) statusGuard.getLayoutParams();
                        if (guardParams.height != marginLayoutParams.topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
                            guardParams.height = marginLayoutParams.topMargin;
                            guardParams.leftMargin = rootLeft;
                            guardParams.rightMargin = rootRight;
                            backCallbackTarget.statusGuard.setLayoutParams(guardParams);
                        }
                    }
                }
                View front = backCallbackTarget.statusGuard;
                boolean hasGuard = front != null;
                // A guard that is not visible gets its color picked from the light status bar
                // flag: the light color when the flag is set, the normal one otherwise.
                if (hasGuard && front.getVisibility() != 0) {
                    View guard = backCallbackTarget.statusGuard;
                    guard.setBackgroundColor((guard.getWindowSystemUiVisibility() & 0x2000) != 0
                            ? context.getColor(R.color.abc_decor_view_status_guard_light)
                            : context.getColor(R.color.abc_decor_view_status_guard));
                }
                // When a guard exists and action mode does not overlay the content, the guard
                // takes up the status bar area, so the top inset is consumed and passed on as 0.
                if (!backCallbackTarget.overlayActionMode && hasGuard) {
                    topInset = 0;
                }
                visible = hasGuard;
                update = hasMarginSet;
            } else if (marginLayoutParams.topMargin != 0) {
                marginLayoutParams.topMargin = 0;
                visible = false;
                update = true;
            } else {
                visible = false;
                update = false;
            }

            // The params are written back only when some margin changed.
            if (update) {
                backCallbackTarget.actionModeView.setLayoutParams(marginLayoutParams);
            }
        } else {
            visible = false;
        }

        // The guard is shown only in the visible action mode branch. Every other path sets it to
        // GONE.
        View statusGuard = backCallbackTarget.statusGuard;
        if (statusGuard != null) {
            statusGuard.setVisibility(visible ? 0 : 8);
        }
        // When the top inset was consumed, only the top value is replaced; otherwise the original
        // insets object is passed on as it is.
        return ViewCompatHelper.applyInsets(decorView, originalTop != topInset
                ? insets.replaceInsets(insets.getLeftInset(), topInset, insets.getRightInset(), insets.getBottomInset())
                : insets);
    }

    /**
     * Appends a length-prefixed string, so "abc" is appended as "3:abc". This lets a reader split
     * values that follow one another.
     */
    @Override
    public void onResult(Serializable serializable) {
        StringBuilder builder = (StringBuilder) target;
        String string = (String) serializable;
        builder.append(string.length() + ":" + string);
    }

    /**
     * Both bounds lie inside the padding: the left bound is the left padding, and the right bound
     * takes the right padding off the manager's `C` value.
     */
    @Override
    public int getLeftBound() {
        return ((androidx.recyclerview.widget.f)target).getPaddingLeft();
    }

    /**
     * A non-null exception means the attempt failed. The reconnecting flag is cleared before
     * `reconnect()` is called again, and listeners then get "reconnect_error".
     */
    public void onReconnectAttempt(SocketIOException socketIOException) {
        ReconnectTask reconnectTask = (ReconnectTask)((ScheduledTaskRunner)target).target;
        if (socketIOException != null) {
            SocketManager.logger.fine("reconnect attempt error");
            SocketManager manager = (SocketManager)reconnectTask.manager;
            manager.reconnecting = false;
            manager.reconnect();
            ((SocketManager)reconnectTask.manager).emitAll("reconnect_error", socketIOException);
            return;
        }
        SocketManager.logger.fine("reconnect success");
        SocketManager manager = (SocketManager)reconnectTask.manager;
        ReconnectBackoff backoff = manager.backoff;
        // The attempt count is read before the backoff is reset, so after three attempts
        // "reconnect" is emitted with 3, and the next outage starts counting from 0.
        int attempts = backoff.attempts;
        manager.reconnecting = false;
        backoff.attempts = 0;
        // After a successful reconnect, each namespace key has its id generated again.
        for (Map.Entry entry : (Set<Map.Entry>) manager.namespaces.entrySet()) {
            String key = (String)entry.getKey();
            NamespaceSocket value = (NamespaceSocket)entry.getValue();
            manager.generateId(key);
            value.getClass();
        }
        manager.emitAll("reconnect", attempts);
    }

    /**
     * The error is always logged, but it reaches listeners only when the event dispatcher has a
     * handler to post to; without one, the event is dropped.
     */
    public void onAudioSinkError(Exception exception) {
        Log2.error("MediaCodecAudioRenderer", "Audio sink error", exception);
        AudioEventDispatcher dispatcher = ((AudioCodecRenderer)target).eventDispatcher;
        Handler handler = dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(dispatcher, exception, 6));
        }
    }

    /**
     * Each call consumes one byte and returns it as 0..255. An exhausted buffer throws the
     * end-of-file exception rather than returning a marker value.
     */
    @Override
    public short readByte() throws DefaultImageHeaderParser$Reader$EndOfFileException {
        ByteBuffer byteBuffer = (ByteBuffer)target;
        if (byteBuffer.remaining() < 1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }
        return (short)(byteBuffer.get() & 0xFF);
    }

    @Override
    public int getRightBound() {
        androidx.recyclerview.widget.f layoutManager = (androidx.recyclerview.widget.f)target;
        return layoutManager.C - layoutManager.getPaddingRight();
    }

    /**
     * Only a view that is attached to a parent is set to GONE. The callback gets 0 in either case.
     */
    public void hideView(View view) {
        if (view.getParent() != null) {
            view.setVisibility(8);
        }
        ((HideCallback)target).onHidden(0);
    }

    /**
     * Skips no more than what remains, so asking for 25 with 10 remaining moves the position by 10
     * and returns 10. Past the end it returns 0.
     */
    @Override
    public long skip(long l) {
        ByteBuffer byteBuffer = (ByteBuffer)target;
        int n = (int)Math.min(byteBuffer.remaining(), l);
        ((Buffer) byteBuffer).position(byteBuffer.position() + n);
        return n;
    }

    /**
     * Logs the crash, then queues a task that carries the crash time, the throwable, the thread
     * and the settings source, and blocks until that task finishes.
     */
    public void handleUncaughtException(SettingsSource settingsSource, Thread thread, Throwable throwable) {
        CrashHandler crashHandler = (CrashHandler)target;
        // Holding the handler's lock means crashes from several threads are handled one after
        // another.
        synchronized (crashHandler) {
            String string = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // The message is built every time, but it is logged only when debug level is enabled
            // for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", string, null);
            }
            ThreadChecks.check();
            // The time is taken before the task is queued, so it records when the crash was
            // handled rather than when the task ran.
            long l = System.currentTimeMillis();
            Task task = ((TaskWorker)crashHandler.workers.commonWorker).submitTask(new UncaughtExceptionTask(crashHandler, l, throwable, thread, settingsSource));
            try {
                // A timeout while fetching settings and any other failure are both logged and
                // swallowed, so this method never throws them back to the thread's crash path.
                TaskAwaiter.await(task);
            }
            catch (TimeoutException timeoutException) {
                String string2 = "Cannot send reports. Timed out while fetching settings.";
                Log.e("FirebaseCrashlytics", string2, null);
            }
            catch (Exception exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", exception);
            }
        }
    }

    /**
     * Every asset path gets a new stream fetcher over the same asset manager.
     */
    @Override
    public Fetcher createLoader(AssetManager assetManager, String string) {
        return new AssetStreamFetcher(assetManager, string, 0);
    }

    @Override
    public View getChildAt(int n) {
        return ((androidx.recyclerview.widget.f)target).F(n);
    }

    /**
     * Stores a value under `key` in the map `target`. The supported scalar, String and boxed array
     * types are stored unchanged, while primitive arrays are first copied into boxed arrays.
     */
    public void putValue(String key, Object object) {
        // A null key fails here, before the map is touched.
        key.getClass();
        Map values = (LinkedHashMap) target;
        // A null value skips all type checks and is stored as null.
        if (object != null) {
            TypeRef typeRef = ClassRefs.of(object.getClass());
            // Supported scalar and boxed array types are stored as they are
            if (!typeRef.equals(ClassRefs.of(boolean.class)) && !typeRef.equals(ClassRefs.of(byte.class))
                    && !typeRef.equals(ClassRefs.of(int.class)) && !typeRef.equals(ClassRefs.of(long.class))
                    && !typeRef.equals(ClassRefs.of(float.class)) && !typeRef.equals(ClassRefs.of(double.class))
                    && !typeRef.equals(ClassRefs.of(String.class)) && !typeRef.equals(ClassRefs.of(Boolean[].class))
                    && !typeRef.equals(ClassRefs.of(Byte[].class)) && !typeRef.equals(ClassRefs.of(Integer[].class))
                    && !typeRef.equals(ClassRefs.of(Long[].class)) && !typeRef.equals(ClassRefs.of(Float[].class))
                    && !typeRef.equals(ClassRefs.of(Double[].class)) && !typeRef.equals(ClassRefs.of(String[].class))) {
                // Primitive arrays are converted to boxed arrays
                Object[] objectArray;
                // One index serves whichever copy loop runs. For example, int[]{1, 2} becomes
                // Integer[]{1, 2}.
                int i = 0;
                if (typeRef.equals(ClassRefs.of(boolean[].class))) {
                    boolean[] booleans = (boolean[]) object;
                    String tag = DataConstants.TAG;
                    int length = booleans.length;
                    Boolean[] boxed = new Boolean[length];
                    objectArray = boxed;
                    for (; i < length; i++) {
                        boxed[i] = booleans[i];
                    }
                } else if (typeRef.equals(ClassRefs.of(byte[].class))) {
                    byte[] bytes = (byte[]) object;
                    String tag = DataConstants.TAG;
                    int length = bytes.length;
                    Byte[] boxed = new Byte[length];
                    objectArray = boxed;
                    for (; i < length; i++) {
                        boxed[i] = bytes[i];
                    }
                } else if (typeRef.equals(ClassRefs.of(int[].class))) {
                    int[] ints = (int[]) object;
                    String tag = DataConstants.TAG;
                    int length = ints.length;
                    Integer[] boxed = new Integer[length];
                    objectArray = boxed;
                    for (; i < length; i++) {
                        boxed[i] = ints[i];
                    }
                } else if (typeRef.equals(ClassRefs.of(long[].class))) {
                    long[] longs = (long[]) object;
                    String tag = DataConstants.TAG;
                    int length = longs.length;
                    Long[] boxed = new Long[length];
                    objectArray = boxed;
                    for (; i < length; i++) {
                        boxed[i] = longs[i];
                    }
                } else if (typeRef.equals(ClassRefs.of(float[].class))) {
                    float[] floats = (float[]) object;
                    String tag = DataConstants.TAG;
                    int length = floats.length;
                    Float[] boxed = new Float[length];
                    objectArray = boxed;
                    for (; i < length; i++) {
                        boxed[i] = floats[i];
                    }
                } else {
                    // Any type not matched above is reported as invalid for this key, and nothing
                    // is stored for it.
                    if (!typeRef.equals(ClassRefs.of(double[].class))) {
                        ErrorFormatter.throwInvalid("Key ", key, " has invalid type ", typeRef);
                        return;
                    }
                    double[] doubles = (double[]) object;
                    String tag = DataConstants.TAG;
                    int length = doubles.length;
                    Double[] boxed = new Double[length];
                    objectArray = boxed;
                    for (; i < length; i++) {
                        boxed[i] = doubles[i];
                    }
                }
                object = objectArray;
            }
        }
        values.put(key, object);
    }

    /**
     * Every entry goes through `putValue`, so the same type rules and array boxing apply. A null
     * map fails before any entry is stored.
     */
    public void putAll(HashMap hashMap) {
        hashMap.getClass();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            this.putValue((String)entry.getKey(), entry.getValue());
        }
    }

    /**
     * Copies up to `count` bytes to the start of the array; with 3 bytes left and `count` 8, it
     * copies 3 and returns 3.
     */
    @Override
    public int read(int count, byte[] byArray) {
        ByteBuffer byteBuffer = (ByteBuffer)target;
        int min = Math.min(count, byteBuffer.remaining());
        // The value -1 signals end of data, whether the buffer is empty or `count` is 0.
        if (min == 0) {
            return -1;
        }
        byteBuffer.get(byArray, 0, min);
        return min;
    }

    /**
     * Removes the first weak reference that points to this activity, then detaches the frame
     * listener from the activity's window.
     */
    public void unregisterFrameListener(Activity activity) {
        FrameMetricsTracker tracker = (FrameMetricsTracker)target;
        ArrayList arrayList = (ArrayList) tracker.activityRefs;
        int size = arrayList.size();
        int n = 0;
        // The loop stops after the first match, so removing from the list never shifts later
        // indices while it is still being walked.
        while (n < size) {
            Reference reference = (WeakReference)arrayList.get(n);
            ++n;
            if (reference.get() == activity) {
                arrayList.remove(reference);
                break;
            }
        }
        // The listener is removed even when no matching reference was found in the list.
        activity.getWindow().removeOnFrameMetricsAvailableListener((FrameMetricsListener)tracker.frameListener);
    }

    /**
     * Type 0, used by `getInstance`: `target` is a handler bound to the looper of the given
     * thread.
     */
    public Dispatcher2LibraryCases(Looper looper) {
        this.type = 0;
        LooperHandler handler = new LooperHandler(looper);
        Looper.getMainLooper();
        this.target = handler;
    }

    /**
     * Type 6 builds platform audio attributes from the spec's content type, flags and usage.
     */
    public Dispatcher2LibraryCases(AudioAttributesSpec spec) {
        this.type = 6;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(spec.contentType).setFlags(spec.flags).setUsage(spec.usage);
        int sdkInt = MathUtils.sdkInt;
        // The capture policy is set only on SDK 29 and later, and the spatialization behavior only
        // on SDK 32 and later, since those builder methods need those levels; older devices get
        // the attributes without them.
        if (sdkInt >= 29) {
            AudioAttributesApi29.setAllowedCapturePolicy(builder, spec.capturePolicy);
        }
        if (sdkInt >= 32) {
            AudioAttributesApi32.setSpatializationBehavior(builder, spec.spatializationBehavior);
        }
        this.target = builder.build();
    }

    /**
     * Type 19: on SDK 25 and later the platform input content info is wrapped; earlier versions
     * keep the three values in a plain holder.
     */
    public Dispatcher2LibraryCases(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.type = 19;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentInfoWrapper(uri, clipDescription, uri2);
        } else {
            this.target = new BulletRowBinding(uri, clipDescription, uri2, 20);
        }
    }

    /**
     * Type 12: the buffer itself becomes `target` and serves all the byte reader methods.
     */
    public Dispatcher2LibraryCases(ByteBuffer byteBuffer) {
        this.type = 12;
        this.target = byteBuffer;
        // Sets big-endian order on the caller's buffer, which affects any multi-byte read made on
        // it later.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }
}
