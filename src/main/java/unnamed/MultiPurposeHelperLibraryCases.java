/*
 * A helper whose single object field takes a different type in each role, set by the constructor
 * that built the instance, and whose methods each cast that field to the type their role needs.
 * Roles include a stored Google sign-in state singleton, RecyclerView bounds over a layout
 * manager, a group of media sources treated as one, byte reading and rewinding over an input
 * stream, an IPv4-only resolver, a Crashlytics settings cache and a handler-backed response
 * poster. A method called on an instance built for another role throws ClassCastException, so each
 * instance must only be used through its own role's methods.
 */
package unnamed;

// Library-internal cases moved out of MultiPurposeHelper (0, 4, 5, 7, 10, 14, 17, 18, 19 and the kind-free roles: Google sign-in store, Glide loaders and byte readers, RecyclerView bounds, ExoPlayer sequenceable loaders, socket.io binary packets, okhttp DNS, Crashlytics settings cache, audio attributes, state holders): no app code creates them; left out of the build, see README
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import androidx.media.AudioAttributesImpl;
import androidx.media.AudioAttributesImplApi21;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.Dns;
import org.json.JSONException;

public class MultiPurposeHelperLibraryCases implements BoundsCallback, StreamRewinder, LoaderFactory, ByteReader, SequenceableSource, SuccessContinuation, FetcherFactory, StateHolderProvider, Dns, SerializableCallback, AudioAttributesFactory {
    /**
     * The shared instance created by getInstance; it is only ever built by the Context
     * constructor.
     */
    public static MultiPurposeHelperLibraryCases instance;
    /**
     * Fallback registry for the default int-constructor branch, used when the reflective protobuf
     * lookup fails.
     */
    public static final  SimpleProviderRegistry defaultFactory  = new SimpleProviderRegistry(1);
    /**
     * Chooses the branch in the int constructor and in build; the other methods never read it.
     */
    public final int kind;
    /**
     * The one object each role works on; its runtime type depends on the constructor, and
     * getOrCreateHolder may replace it later.
     */
    public Object data;

    public MultiPurposeHelperLibraryCases(int i) {
        this.kind  = i;
        // Kinds 5, 17 and 18 get their own data; any other int falls to the default branch and
        // gets the registry list.
        switch (i) {
            case 5: {
                data  = new AudioAttributes.Builder();
                return;
            }
            case 17: {
                data  = null;
                return;
            }
            case 18: {
                data  = Dns.SYSTEM;
                return;
            }
            default: {
                ProviderRegistry protoMessageInfoFactory;
                try {
                    // Reflection picks protobuf's DescriptorMessageInfoFactory singleton when that
                    // class and method exist; any failure, including a missing class or a failed
                    // cast, falls back to defaultFactory.
                    protoMessageInfoFactory  = (ProviderRegistry) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    protoMessageInfoFactory  = defaultFactory;
                }
                // Order matters: PRIMARY is listed before the protobuf factory.
                ProviderRegistry[] registries  = {SimpleProviderRegistry.PRIMARY, protoMessageInfoFactory};
                ProviderList protoMessageInfoFactoryRegistry  = new ProviderList();
                protoMessageInfoFactoryRegistry.registries  = registries;
                Charset charset  = ProtoInternal.UTF_8;
                data  = protoMessageInfoFactoryRegistry;
                return;
            }
        }
    }

    public MultiPurposeHelperLibraryCases(Context context)   {
        this.kind  = 0;
        PrefsStore prefsStore  = PrefsStore.of(context);
        this.data  = prefsStore;
        // The store must be loaded before the reads below.
        prefsStore.load();
        String account  = prefsStore.getString("defaultGoogleSignInAccount");
        // A null or empty default account skips the options lookup, so nothing is parsed.
        if (!TextUtils.isEmpty(account)) {
            // The options key is built from the account, so each account has its own stored
            // options.
            String options  = prefsStore.getString(PrefsStore.buildKey("googleSignInOptions", account));
            if (options != null) {
                try {
                    // keeps the catch below valid when the parser does not declare JSONException
                    if (false) {
                        throw (JSONException) null;
                    }
                    // A JSONException from malformed stored options is swallowed, so construction
                    // still completes.
                    GoogleSignInOptions.zab(options);
                } catch (JSONException e) {
                }
            }
        }
    }

    /**
     * Static synchronized locks the Class object, the same monitor as the inner block, so the
     * nested lock is reentrant; the first caller builds the instance from the application context
     * and later callers get that same instance whatever context they pass.
     */
    public static synchronized MultiPurposeHelperLibraryCases getInstance(Context context)   {
        Context applicationContext  = context.getApplicationContext();
        MultiPurposeHelperLibraryCases current;
        synchronized (MultiPurposeHelperLibraryCases.class) {
            current  = MultiPurposeHelperLibraryCases.instance;
            if (current == null) {
                current  = new MultiPurposeHelperLibraryCases(applicationContext);
                MultiPurposeHelperLibraryCases.instance  = current;
            }
        }
        return current;
    }

    @Override
    public DataLoader build(DependencyContainer dependencyContainer)   {
        // Kind 4 builds an asset-manager loader that uses this object as its file-loader factory
        // (createFileLoader); any other kind treats data as Resources and resolves a
        // Uri-to-AssetFileDescriptor loader from the container.
        switch (this.kind) {
            case 4:
                return new UriLoader(0, (AssetManager) data, this);
            default:
                return new UriLoader((Resources) data, dependencyContainer.resolve(Uri.class, AssetFileDescriptor.class));
        }
    }

    @Override
    public int getDecoratedEnd(View view)   {
        RecyclerView.LayoutParams layoutParams  = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Adds the bottom margin to the decorated bottom: decorated bottom 300 with margin 8 gives
        // 308.
        return ((ViewGroup.MarginLayoutParams) layoutParams).bottomMargin + ((RecyclerView.LayoutManager) data).getDecoratedBottom(view);
    }

    @Override
    public  void seekTo(long positionUs)   {
        // Every source is moved to the same position, in array order.
        for (SequenceableSource source : (SequenceableSource[]) data) {
            source.seekTo(positionUs);
        }
    }

    /**
     * Writes encoded key=value pairs with the encoder's separator only between entries; an empty
     * iterator appends nothing, and two entries with separator "&" give "k1=v1&k2=v2".
     */
    public  void appendMapEntries(StringBuilder builder, Iterator it)
            throws IOException   {
        FormEncoder formEncoder  = (FormEncoder) this.data;
        if (it.hasNext()) {
            Map.Entry entry  = (Map.Entry) it.next();
            builder.append(FormEncoder.encode(entry.getKey()));
            builder.append((CharSequence) "=");
            builder.append(FormEncoder.encode(entry.getValue()));
            while (it.hasNext()) {
                builder.append((CharSequence) formEncoder.separator);
                Map.Entry nextEntry  = (Map.Entry) it.next();
                builder.append(FormEncoder.encode(nextEntry.getKey()));
                builder.append((CharSequence) "=");
                builder.append(FormEncoder.encode(nextEntry.getValue()));
            }
        }
    }

    public  AudioAttributesImpl buildAudioAttributes()   {
        // Builds fresh attributes from the held builder on every call, so changes made to that
        // builder show up in later calls.
        return new AudioAttributesImplApi21(((AudioAttributes.Builder) data).build(), 0);
    }

    public  void scaleMatrix(float factor, float focusX, float focusY)   {
        ZoomState zoomState  = (ZoomState) data;
        // Skips the zoom when the scale is at or above the maximum and the factor does not shrink,
        // or at or below the minimum and the factor does not grow: at scale 3.0 with maximum 3.0,
        // factor 1.2 is ignored but 0.8 is applied.
        if (!(zoomState.getScale() < zoomState.maxScale) && !(factor < 1.0f) || !(zoomState.getScale() > zoomState.minScale) && !(factor > 1.0f)) {
            return;
        }
        zoomState.matrix.postScale(factor, factor, focusX, focusY);
        zoomState.apply();
    }

    public  void enqueueRequest(QueuedRequest request, VariantHolder variantHolder, ErrorHolder errorHolder)   {
        // The delivered flag is set under the request's own lock before the delivery task is
        // posted to the dispatcher built by the Handler constructor.
        synchronized (request.lock) {
            request.delivered  = true;
        }
        request.addMarker("post-response");
        ((Dispatcher) this.data).execute(new DeliveryTask(request, variantHolder, errorHolder, 0));
    }

    public  SettingsJson readCachedSettings()   {
        // Levels 3 and 2 are Android's Log.DEBUG and Log.VERBOSE.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null);
        }
        FileInputStream fileInputStream  = null;
        try {
            File file  = (File) this.data;
            // A missing file is not an error: it returns null without opening a stream.
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream  = new FileInputStream(file);
            String readStream  = CloseableUtils.readStream(fileInputStream);
            return new SettingsJson(readStream);
        } catch (Exception e) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e);
            return null;
        } finally {
            // Runs on every path, including the early return when the file is missing.
            CloseableUtils.closeOrLog(fileInputStream, "Error while closing settings cache file.");
        }
    }

    /**
     * Holds both this object's monitor and the store's lock; the clear is applied asynchronously
     * through apply().
     */
    public synchronized void clearPreferences()   {
        PrefsStore prefsStore  = (PrefsStore) this.data;
        ReentrantLock reentrantLock  = prefsStore.lock;
        reentrantLock.lock();
        try {
            prefsStore.prefs.edit().clear().apply();
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public  void release()   {
        ((MarkableStream) this.data).release();
    }

    @Override
    public int getDecoratedStart(View view)   {
        RecyclerView.LayoutParams layoutParams  = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Subtracts the top margin from the decorated top: decorated top 100 with margin 8 gives
        // 92.
        return ((RecyclerView.LayoutManager) data).getDecoratedTop(view) - ((ViewGroup.MarginLayoutParams) layoutParams).topMargin;
    }

    @Override
    public  long getEarliestTimeUs()   {
        // Takes the minimum over sources, skipping those that report Long.MIN_VALUE; with times
        // 500, MIN_VALUE and 300 the result is 300.
        long earliest  = Long.MAX_VALUE;
        for (SequenceableSource source : (SequenceableSource[]) data) {
            long sourceTime  = source.getEarliestTimeUs();
            if (sourceTime != Long.MIN_VALUE) {
                earliest  = Math.min(earliest, sourceTime);
            }
        }
        // When no source has a time, or the array is empty, the group reports Long.MIN_VALUE as
        // well.
        return earliest == Long.MAX_VALUE ? Long.MIN_VALUE : earliest;
    }

    @Override
    public  int readUnsignedShort()
            throws DefaultImageHeaderParser$Reader$EndOfFileException   {
        // Big-endian: the high byte is read first, so bytes 0x12 then 0x34 give 0x1234 (4660).
        int high  = readByte() << 8;
        return readByte() | high;
    }

    @Override
    public  Object rewind()   {
        MarkableStream markableStream  = (MarkableStream) this.data;
        // Returns the stream to the mark set in the InputStream constructor so the same bytes can
        // be read again.
        markableStream.reset();
        return markableStream;
    }

    @Override
    public  void onResult(Serializable serializable)   {
        ((ArrayList) this.data).add((byte[]) serializable);
    }

    @Override
    public  int getPaddingTop()   {
        return ((RecyclerView.LayoutManager) data).getPaddingTop();
    }

    @Override
    public  List lookup(String hostname)   {
        try {
            hostname.getClass();
            Iterable addresses  = ((Dns) data).lookup(hostname);
            ArrayList ipv4Addresses  = new ArrayList();
            for (Object address : addresses) {
                String hostAddress  = ((InetAddress) address).getHostAddress();
                hostAddress.getClass();
                if (!StringsKt.contains(hostAddress, ':', false)) {
                    ipv4Addresses.add(address);
                }
            }
            if (!ipv4Addresses.isEmpty()) {
                CollectionsKt.joinToString(ipv4Addresses, ", ", "", "", -1, "...", new SwitchInvoker(11));
                Timber.Forest.getClass();
                Timber.d(null, new Object[0]);
                return ipv4Addresses;
            }
            "IPv4OnlyDns: No IPv4 addresses found for ".concat(hostname);
            Timber.Forest.getClass();
            Timber.w(null, new Object[0]);
            // With no IPv4 address left the lookup fails, and rethrow passes this exception up
            // unwrapped.
            throw new UnknownHostException("No IPv4 addresses found for ".concat(hostname));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public  boolean advanceTo(long positionUs)   {
        boolean canAdvance;
        boolean madeProgress  = false;
        boolean progressThisRound;
        do {
            long earliestTimeUs  = getEarliestTimeUs();
            // Stops once every source reports Long.MIN_VALUE, returning whether any earlier round
            // progressed.
            if (earliestTimeUs == Long.MIN_VALUE) {
                return madeProgress;
            }
            progressThisRound  = false;
            for (SequenceableSource source : (SequenceableSource[]) this.data) {
                long sourceTime  = source.getEarliestTimeUs();
                if (sourceTime == earliestTimeUs || (sourceTime != Long.MIN_VALUE && sourceTime <= positionUs)) {
                    canAdvance = true;
                } else {
                    canAdvance = false;
                }
                if (canAdvance) {
                    progressThisRound  |= source.advanceTo(positionUs);
                }
            }
            madeProgress  |= progressThisRound;
        } while (progressThisRound);
        return madeProgress;
    }

    @Override
    public  boolean isReady()   {
        // Ready as soon as any one source is ready; an empty array is never ready.
        for (SequenceableSource source : (SequenceableSource[]) data) {
            if (source.isReady()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getEndBound()   {
        RecyclerView.LayoutManager layoutManager  = (RecyclerView.LayoutManager) data;
        // The end bound is the height less the bottom padding: height 800 with padding 16 gives
        // 784.
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    @Override
    public short readByte()
            throws DefaultImageHeaderParser$Reader$EndOfFileException   {
        try {
            // Returns 0 to 255; end of stream throws instead of returning -1.
            int read  = ((InputStream) data).read();
            if (read != -1) {
                return (short) read;
            }
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public  StateHolder getOrCreateHolder(int type)   {
        // Type 5 gets the fixed shared holder; every other type shares one cached holder created
        // on first use and kept in data.
        if (type == 5) {
            return FixedStateHolder.INSTANCE;
        }
        if (((CachedStateHolder) this.data) == null) {
            this.data  = new CachedStateHolder(6);
        }
        return (CachedStateHolder) this.data;
    }

    @Override
    public  long skip(long count)   {
        try {
            InputStream stream  = (InputStream) this.data;
            // A negative count skips nothing.
            if (count < 0) {
                return 0;
            }
            long remaining  = count;
            while (remaining > 0) {
                long skipped  = stream.skip(remaining);
                // When skip makes no progress, one byte is read to tell end of stream from a
                // stalled skip.
                if (skipped <= 0) {
                    if (stream.read() == -1) {
                        break;
                    }
                    skipped  = 1;
                }
                remaining  -= skipped;
            }
            // Returns the bytes actually skipped: asking for 10 with 4 left returns 4.
            return count - remaining;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public  Task then(Object result)   {
        AppSettings appSettings  = (AppSettings) result;
        CrashHandler crashHandler  = ((CrashContext) data).handler;
        // Null settings complete at once with a null result, so nothing is flushed or sent.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Tasks.forResult(null);
        }
        // The returned task completes only when both the pre-crash flush and the report submission
        // finish.
        return Tasks.whenAll(CrashHandler.flushBeforeCrash(crashHandler), crashHandler.reportingCoordinator.submit(null, (WorkerExecutor) crashHandler.backgroundWorker.executor));
    }

    @Override
    public  FileLoader createFileLoader(AssetManager assetManager, String path)   {
        // The factory kind 4's build passes its loader.
        return new AssetFileLoader(assetManager, path, 1);
    }

    @Override
    public int readFully(int length, byte[] buffer)
            throws DefaultImageHeaderParser$Reader$EndOfFileException   {
        try {
            int totalRead  = 0;
            int lastRead  = 0;
            // Loops because a single read may return fewer bytes than asked.
            while (totalRead < length) {
                lastRead  = ((InputStream) data).read(buffer, totalRead, length - totalRead);
                if (lastRead == -1) {
                    break;
                }
                totalRead  += lastRead;
            }
            // A partial read returns its count, as 5 when 8 were asked and the stream ended after
            // 5; it throws only when the stream was at its end before any byte, and a length of 0
            // returns 0.
            if (totalRead != 0 || lastRead != -1) {
                return totalRead;
            }
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public  View getChildAt(int index)   {
        return ((RecyclerView.LayoutManager) data).getChildAt(index);
    }

    @Override
    public  long getBufferedPositionUs()   {
        SequenceableSource[] sources  = (SequenceableSource[]) data;
        // Same minimum rule as getEarliestTimeUs, applied to buffered positions.
        long buffered  = Long.MAX_VALUE;
        for (SequenceableSource source : sources) {
            long sourceBuffered  = source.getBufferedPositionUs();
            if (sourceBuffered != Long.MIN_VALUE) {
                buffered  = Math.min(buffered, sourceBuffered);
            }
        }
        return buffered == Long.MAX_VALUE ? Long.MIN_VALUE : buffered;
    }

    public MultiPurposeHelperLibraryCases(InputStream inputStream, BufferPool bufferPool) {
        this.kind  = 19;
        MarkableStream markableStream  = new MarkableStream(inputStream, bufferPool);
        this.data  = markableStream;
        // Marks at the start with a limit of 5242880 bytes, the point rewind returns to.
        markableStream.mark(5242880);
    }

    public MultiPurposeHelperLibraryCases(Handler handler) {
        this.kind  = 14;
        this.data  = new Dispatcher(handler, 2);
    }

    public MultiPurposeHelperLibraryCases(CardBinding fileStore) {
        this.kind  = 7;
        // The settings cache file inside the given store's directory, read by readCachedSettings.
        this.data  = new File((File) fileStore.directory, "com.crashlytics.settings.json");
    }

    public MultiPurposeHelperLibraryCases(int i, boolean flag) {
        // Leaves data null until a method such as getOrCreateHolder fills it.
        this.kind  = i;
    }

    public MultiPurposeHelperLibraryCases(CrashContext crashContext, String name) {
        this.kind  = 10;
        // Holds the crash context that then reads its handler from.
        this.data  = crashContext;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Callers infer T as an unchecked type, so checked exceptions pass without a throws
        // clause; writing throw rethrow(th) ends the path for the compiler.
        throw (T) thrown;
    }
}
