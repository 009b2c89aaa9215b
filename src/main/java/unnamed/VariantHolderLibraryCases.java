/*
 * Holds several unrelated helpers behind one set of fields (type, primary, secondary, flag,
 * extra), whose meaning depends on the constructor that filled them. The DRM members build a
 * license or provisioning URL, then POST it through executePost, which follows redirects and wraps
 * failures. build turns a VIEW intent into a custom-tab launch request. Other members serve a
 * disk-cache editor, a one-at-a-time task queue, a lazily read preference string and a name=value
 * string built from a linked list of holders. A member works only on an instance made by the
 * matching constructor, because it casts the fields to the types that constructor stored.
 */
package unnamed;

// Library-internal cases moved out of VariantHolder (0-4, 6-8, 10, 11 and the type-free members: sensor rotation, ExoPlayer DRM callbacks and spatializer, custom-tab launch requests, Volley results, disk cache editor, preference store, executors, frame release timing): no app code creates them; left out of the build, see README
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.Spatializer;
import android.net.Uri;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.LocaleList;
import android.text.TextUtils;
import com.android.volley.VolleyError;
import com.google.android.exoplayer2.drm.MediaDrmCallbackException;
import com.google.android.exoplayer2.upstream.HttpDataSource$InvalidResponseCodeException;
import com.google.android.exoplayer2.util.Util;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The type value set by a constructor is read only by toString, which formats the holder list for
 * type 7 and falls back to Object.toString for every other type.
 */
public final class VariantHolderLibraryCases {
    public final int type;
    /**
     * primary is final, so each constructor must assign it exactly once; for types 1 and 9 it
     * holds the spatializer or the notifier, for 7 the class name, for 12 the preference key.
     */
    public final Object primary;
    public Object secondary;
    /**
     * flag's meaning varies: instant apps for custom tabs, force-default-URL for DRM, task-running
     * for the queue, value-loaded for the preference, omit-nulls for toString.
     */
    public boolean flag;
    public Object extra;

    /**
     * Type 3 gets two 16-float matrices and a rotation queue of 8; type 10 gets a lock object, a
     * task deque and a reference; any other value yields a custom-tab intent with no session and
     * instant apps on, while type keeps the value passed.
     */
    public VariantHolderLibraryCases(int type) {
        this.type = type;
        switch (type) {
            case 3:
                this.primary = new float[16];
                this.secondary = new float[16];
                this.extra = new RotationQueue(8);
                return;
            case 10:
                this.primary = new Object();
                this.secondary = new ArrayDeque();
                this.extra = new AtomicReference();
                return;
            default:
                this.primary = new Intent("android.intent.action.VIEW");
                this.secondary = new ColorSchemeParams(6);
                this.flag = true;
                return;
        }
    }

    // Keeps only the rotation about the Y axis of the given matrix.
    public static void yawRotation(float[] rotation, float[] matrix) {
        // rotation starts as identity, so only the four X/Z entries below need setting.
        Matrix.setIdentityM(rotation, 0);
        float x = matrix[8];
        float z = matrix[10];
        // The x and z entries are normalized by their length in the XZ plane; for x=3, z=4 the
        // length is 5, giving cos 0.8 and sin 0.6. When both are zero the length is zero and the
        // entries become NaN.
        float length = (float) Math.sqrt((z * z) + (x * x));
        float cos = matrix[10] / length;
        rotation[0] = cos;
        float sin = matrix[8] / length;
        rotation[2] = sin;
        // Placing sin and -sin at 2 and 8 with cos at 0 and 10 forms a rotation about the Y axis
        // in OpenGL's column-major layout.
        rotation[8] = -sin;
        rotation[10] = cos;
    }

    // Follows up to five 307/308 redirects before giving up.
    public static byte[] executePost(DrmCallback drmCallback, String url, byte[] body, Map headers) throws MediaDrmCallbackException {
        UpstreamSource upstreamSource = drmCallback.createDataSource();
        RequestContext requestContext = new RequestContext(upstreamSource);
        Map emptyHeaders = Collections.EMPTY_MAP;
        Uri uri = Uri.parse(url);
        StateAssertions.checkStateNotNull(uri, "The uri must be set.");
        // The builder at 477 keeps this second argument as httpMethod, so a redirect reuses the
        // same method, body and headers.
        DataRequestSpec dataSpec = new DataRequestSpec(uri, 2, body, headers, 0L, -1L, null, 1);
        // Only 307 and 308 responses are followed, and only while fewer than five have been
        // followed; a sixth leaves location null, so the error is rethrown.
        int redirectCount = 0;
        try {
            while (true) {
                // A new reader is opened for each spec, so each redirect starts a fresh read.
                DataSourceReader dataSourceReader = new DataSourceReader(requestContext, dataSpec);
                byte[] response = null;
                try {
                    try {
                        int sdkInt = Util.SDK_INT;
                        byte[] buffer = new byte[4096];
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        // Reads 4096-byte chunks until the reader returns -1, then joins them into
                        // the response.
                        while (true) {
                            int read = dataSourceReader.read(buffer);
                            if (read == -1) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        response = byteArrayOutputStream.toByteArray();
                    } catch (HttpDataSource$InvalidResponseCodeException e) {
                        // e.c and e.d hold the response code and headers; only the first Location
                        // value is used.
                        int responseCode = e.c;
                        String location = null;
                        if ((responseCode == 307 || responseCode == 308) && redirectCount < 5) {
                            Map responseHeaders = e.d;
                            if (responseHeaders != null) {
                                List list = (List) responseHeaders.get("Location");
                                if (list != null && !list.isEmpty()) {
                                    location = (String) list.get(0);
                                }
                            }
                        }
                        if (location == null) {
                            // Rethrown here, this is caught at 479, which closes the reader, then
                            // at 496, which wraps it in MediaDrmCallbackException.
                            throw e;
                        }
                        redirectCount++;
                        DataSpecBuilder builder = dataSpec.buildUpon();
                        StateAssertions.checkStateNotNull(builder.uri = Uri.parse(location), "The uri must be set.");
                        // Every builder field is copied, so only the URI differs from the request
                        // that was redirected.
                        dataSpec = new DataRequestSpec((Uri) builder.uri, builder.httpMethod, (byte[]) builder.httpBody, (Map) builder.headers, builder.position, builder.length, (String) builder.key, builder.flags);
                    }
                } catch (Throwable th) {
                    int sdkInt = Util.SDK_INT;
                    try {
                        // A failure to close is ignored so that the exception already in flight is
                        // the one rethrown.
                        dataSourceReader.close();
                    } catch (IOException ignored) {
                    }
                    throw th;
                }
                int sdkInt = Util.SDK_INT;
                try {
                    dataSourceReader.close();
                } catch (IOException ignored) {
                }
                // After a followed redirect response is still null, so the loop runs again with
                // the new spec.
                if (response != null) {
                    return response;
                }
            }
        } catch (Exception e) {
            requestContext.lastUri.getClass();
            requestContext.source.getResponseHeaders();
            throw new MediaDrmCallbackException(e);
        }
    }

    /**
     * Takes the default URL in secondary when flag forces it or the request gives none; for flag
     * false and an empty licenseServerUrl the default is used. If both are empty it throws before
     * any request is made.
     */
    public byte[] executeKeyRequest(UUID uuid, KeyRequest keyRequest) throws MediaDrmCallbackException {
        String url;
        String requestUrl = keyRequest.licenseServerUrl;
        boolean forceDefault = this.flag;
        String defaultUrl = (String) this.secondary;
        if (forceDefault || TextUtils.isEmpty(requestUrl)) {
            url = defaultUrl;
        } else {
            url = requestUrl;
        }
        if (TextUtils.isEmpty(url)) {
            Map map = Collections.EMPTY_MAP;
            Uri uri = Uri.EMPTY;
            StateAssertions.checkStateNotNull(uri, "The uri must be set.");
            new DataRequestSpec(uri, 1, null, map, 0L, -1L, null, 0);
            throw new MediaDrmCallbackException(new IllegalStateException("No license URL"));
        }
        HashMap map2 = new HashMap();
        UUID playReadyUuid = DrmSchemes.PLAYREADY_UUID;
        // PlayReady gets text/xml plus a SOAPAction, ClearKey gets application/json, and any other
        // scheme gets octet-stream.
        map2.put("Content-Type", playReadyUuid.equals(uuid) ? "text/xml" : DrmSchemes.CLEARKEY_UUID.equals(uuid) ? "application/json" : "application/octet-stream");
        if (playReadyUuid.equals(uuid)) {
            map2.put("SOAPAction", "http://schemas.microsoft.com/DRM/2007/03/protocols/AcquireLicense");
        }
        // Locks the shared header map while copying; because putAll runs last, its entries replace
        // Content-Type or SOAPAction when keys match.
        synchronized ((HashMap) this.extra) {
            map2.putAll((HashMap) this.extra);
        }
        return executePost((DrmCallback) this.primary, url, keyRequest.data, map2);
    }

    /**
     * Ends this editor's edit on the disk cache without committing it.
     */
    public void abort() throws IOException {
        DiskCache.completeEdit((DiskCache) this.extra, this, false);
    }

    /**
     * The value is turned into text with String.valueOf and added unconditionally, so toString
     * shows it even when nulls are omitted.
     */
    public void addLong(long j, String str) {
        addUnconditional(str, String.valueOf(j));
    }

    /**
     * extra is the tail of the holder list: the new holder is linked after it, then becomes the
     * tail; this needs the type 7 constructor, where head and tail start as one empty holder.
     */
    public void addValue(String str, Object obj) {
        ValueHolder holder = new ValueHolder(1, false);
        ((ValueHolder) this.extra).next = holder;
        this.extra = holder;
        holder.value = obj;
        holder.name = str;
    }

    public void addBoolean(String str, boolean z) {
        addUnconditional(str, String.valueOf(z));
    }

    public LaunchRequest build() {
        // When no session was given, a SESSION extra with a null binder is still added, so the
        // extra is always present.
        boolean hasSession = ((Intent) this.primary).hasExtra("android.support.customtabs.extra.SESSION");
        Intent intent = (Intent) this.primary;
        if (!hasSession) {
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
            intent.putExtras(bundle);
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", this.flag);
        if (((ColorSchemeParams) this.secondary) == null) {
            throw null;
        }
        intent.putExtras(new Bundle());
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        // The first adjusted default locale becomes Accept-Language, unless the headers bundle
        // already has one; an empty locale list adds nothing.
        LocaleList adjustedDefault = LocaleList.getAdjustedDefault();
        String str = adjustedDefault.size() > 0 ? adjustedDefault.get(0).toLanguageTag() : null;
        if (!TextUtils.isEmpty(str)) {
            Bundle bundle2 = intent.hasExtra("com.android.browser.headers") ? intent.getBundleExtra("com.android.browser.headers") : new Bundle();
            if (!bundle2.containsKey("Accept-Language")) {
                bundle2.putString("Accept-Language", str);
                intent.putExtra("com.android.browser.headers", bundle2);
            }
        }
        // At API 34 and above ActivityOptions are created if needed and adjusted; at 36 background
        // interaction is allowed unless the intent disables it.
        int i = Build.VERSION.SDK_INT;
        if (i >= 34) {
            if ((ActivityOptions) this.extra == null) {
                this.extra = ActivityOptions.makeBasic();
            }
            ActivityOptionsApi34.apply((ActivityOptions) this.extra);
        }
        if (i >= 36) {
            if ((ActivityOptions) this.extra == null) {
                this.extra = ActivityOptions.makeBasic();
            }
            ActivityOptionsApi36.setBackgroundInteractionAllowed((ActivityOptions) this.extra, !intent.getBooleanExtra("androidx.browser.customtabs.extra.DISABLE_BACKGROUND_INTERACTION", false));
        }
        ActivityOptions activityOptions = (ActivityOptions) this.extra;
        // With no ActivityOptions created or set, the launch request carries null options.
        Bundle options = activityOptions != null ? activityOptions.toBundle() : null;
        return new LaunchRequest(2, intent, options);
    }

    public boolean canBeSpatialized(AudioAttributesWrapper audioAttributes, TrackFormat format) {
        String mimeType = format.sampleMimeType;
        int channelCount = format.channelCount;
        // E-AC3 JOC with 16 channels is reduced to 12 for the channel mask; every other format
        // keeps its count.
        int channels = "audio/eac3-joc".equals(mimeType) && channelCount == 16 ? 12 : channelCount;
        AudioFormat.Builder builder = new AudioFormat.Builder().setEncoding(2).setChannelMask(Util.getAudioTrackChannelConfig(channels));
        int sampleRate = format.sampleRate;
        // A sample rate of -1 means unset, so the format is built without one.
        if (sampleRate != -1) {
            builder.setSampleRate(sampleRate);
        }
        return ((Spatializer) this.primary).canBeSpatialized((AudioAttributes) audioAttributes.getPlatformAttributes().attributes, builder.build());
    }

    public byte[] executeProvisionRequest(ProvisionRequest provisionRequest) throws MediaDrmCallbackException {
        // The provisioning URL is the default URL plus "&signedRequest=" and the request data read
        // as UTF-8, sent with no body or headers.
        StringBuilder sb = new StringBuilder();
        sb.append(provisionRequest.defaultUrl);
        sb.append("&signedRequest=");
        sb.append(Util.fromUtf8Bytes(provisionRequest.data));
        return executePost((DrmCallback) this.primary, sb.toString(), null, Collections.EMPTY_MAP);
    }

    public File getFile() {
        File file;
        DiskCache diskCache = (DiskCache) this.extra;
        synchronized (diskCache) {
            CacheEntry entry = (CacheEntry) this.primary;
            // Only the entry's current editor may get the file; any other caller gets
            // IllegalStateException.
            if (entry.currentEditor != this) {
                throw new IllegalStateException();
            }
            // For an entry not yet readable, index 0 of the written-flags array from the
            // constructor at 773 is marked, so a later commit knows the value was written.
            if (!entry.readable) {
                ((boolean[]) this.secondary)[0] = true;
            }
            file = entry.dirtyFiles[0];
            // The cache directory is recreated if needed before the dirty file is handed out.
            diskCache.directory.mkdirs();
        }
        return file;
    }

    /**
     * Runs tasks one at a time: while flag is set, new tasks wait in the deque; otherwise flag is
     * set under the lock and the task is dispatched outside it.
     */
    public void execute(Runnable runnable, Executor executor) {
        synchronized (this.primary) {
            if (this.flag) {
                ((ArrayDeque) this.secondary).add(new ExecutorTask(runnable, executor));
                return;
            }
            this.flag = true;
        }
        dispatch(runnable, executor);
    }

    /**
     * The preference is read once; flag then marks it loaded, so later calls return the cached
     * value, null included.
     */
    public String readString() {
        if (!this.flag) {
            this.flag = true;
            this.secondary = ((PreferenceStore) this.extra).getPreferences().getString((String) this.primary, null);
        }
        return (String) this.secondary;
    }

    /**
     * The stored value and the cache are both updated, so readString returns the new string.
     */
    public void writeString(String str) {
        SharedPreferences.Editor editor = ((PreferenceStore) this.extra).getPreferences().edit();
        editor.putString((String) this.primary, str);
        editor.apply();
        this.secondary = str;
    }

    public void addUnconditional(String str, String str2) {
        ValueHolder holder = new UnconditionalValueHolder(1, false);
        ((ValueHolder) this.extra).next = holder;
        this.extra = holder;
        holder.value = str2;
        holder.name = str;
    }

    /**
     * When the deque is empty, flag is cleared so the next execute dispatches at once; otherwise
     * the oldest task is taken under the lock and dispatched outside it.
     */
    public void runNext() {
        ExecutorTask executorTask;
        synchronized (this.primary) {
            if (((ArrayDeque) this.secondary).isEmpty()) {
                this.flag = false;
                return;
            }
            executorTask = (ExecutorTask) ((ArrayDeque) this.secondary).remove();
        }
        Executor executor = executorTask.executor;
        dispatch(executorTask.runnable, executor);
    }

    public void dispatch(Runnable runnable, Executor executor) {
        QueuedRunnable queuedRunnable = new QueuedRunnable(4, this, runnable);
        try {
            executor.execute(queuedRunnable);
        } catch (RejectedExecutionException e) {
            runNext();
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 7:
                boolean omitNullValues = this.flag;
                StringBuilder sb = new StringBuilder(32);
                sb.append((String) this.primary);
                sb.append('{');
                // Starts after the empty head holder; for name "A" with a=1 and b=null, and nulls
                // kept, the result is A{a=1, b=null}.
                ValueHolder holder = (ValueHolder) ((ValueHolder) this.secondary).next;
                String str = "";
                while (holder != null) {
                    Object obj = holder.value;
                    // Unconditional holders always print; other holders print unless their value
                    // is null and nulls are omitted.
                    if (holder instanceof UnconditionalValueHolder || obj != null || !omitNullValues) {
                        sb.append(str);
                        String name = (String) holder.name;
                        if (name != null) {
                            sb.append(name);
                            sb.append('=');
                        }
                        if (obj == null || !obj.getClass().isArray()) {
                            sb.append(obj);
                        } else {
                            // An array is wrapped so deepToString handles every element type, then
                            // the outer brackets are cut: an int array of 1 and 2 gives "[[1,
                            // 2]]", printed as "[1, 2]".
                            String deepString = Arrays.deepToString(new Object[]{obj});
                            sb.append((CharSequence) deepString, 1, deepString.length() - 1);
                        }
                        // The separator is empty before the first printed entry and ", " after it.
                        str = ", ";
                    }
                    holder = (ValueHolder) holder.next;
                }
                sb.append('}');
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * A type 8 result carries the value and its cache record; the constructor below carries only
     * the error.
     */
    public VariantHolderLibraryCases(Object obj, CacheRecord cacheRecord) {
        this.type = 8;
        this.flag = false;
        this.primary = obj;
        this.secondary = cacheRecord;
        this.extra = null;
    }

    public VariantHolderLibraryCases(VolleyError volleyError) {
        this.type = 8;
        this.flag = false;
        this.primary = null;
        this.secondary = null;
        this.extra = volleyError;
    }

    public VariantHolderLibraryCases(PreferenceStore preferenceStore, String str) {
        this.type = 12;
        this.extra = preferenceStore;
        // The preference key must not be empty; flag starts false, so the first readString loads
        // it.
        ArgumentChecks.checkNotEmpty(str);
        this.primary = str;
    }

    public VariantHolderLibraryCases(String str, boolean z, DrmCallback drmCallback) {
        this.type = 4;
        // Forcing the default URL requires that URL to be non-empty, which keeps executeKeyRequest
        // from failing on it.
        StateAssertions.checkArgument(!z || !TextUtils.isEmpty(str));
        this.primary = drmCallback;
        this.secondary = str;
        this.flag = z;
        this.extra = new HashMap();
    }

    public VariantHolderLibraryCases(String str) {
        this.type = 7;
        // One empty holder serves as both head (secondary) and tail (extra), so the list starts
        // empty.
        ValueHolder holder = new ValueHolder(1, false);
        this.extra = holder;
        this.secondary = holder;
        this.flag = false;
        this.primary = str;
    }


    public VariantHolderLibraryCases(CardBinding cardBinding, boolean z) {
        this.type = 11;
        this.extra = cardBinding;
        this.secondary = new AtomicReference(null);
        this.flag = z;
        // The key-value map is sized 8192 when the flag is set and 1024 otherwise, held unmarked
        // in an AtomicMarkableReference.
        KeyValueMap keyValueMap = new KeyValueMap(z ? 8192 : 1024);
        this.primary = new AtomicMarkableReference(keyValueMap, false);
    }

    public VariantHolderLibraryCases(DiskCache diskCache, CacheEntry entry) {
        this.type = 2;
        this.extra = diskCache;
        this.primary = entry;
        // A written-flags array, one per cache value, exists only for entries not yet readable;
        // getFile relies on it.
        this.secondary = entry.readable ? null : new boolean[diskCache.valueCount];
    }

    public VariantHolderLibraryCases(ReleaseTimingHelper releaseTimingHelper, FrameListener frameListener) {
        this.type = 6;
        this.primary = frameListener;
        new ArrayDeque();
        new ArrayDeque();
        this.flag = true;
        PlaybackSize size = PlaybackSize.DEFAULT;
    }


    public VariantHolderLibraryCases(TabsSession session) {
        this.type = 0;
        Intent intent = new Intent("android.intent.action.VIEW");
        this.primary = intent;
        this.secondary = new ColorSchemeParams(6);
        this.flag = true;
        // With a session, the intent targets the session's package and carries its callback binder
        // as the SESSION extra.
        if (session != null) {
            intent.setPackage(session.componentName.getPackageName());
            IBinder binder = session.callback.asBinder();
            Bundle bundle = new Bundle();
            bundle.putBinder("android.support.customtabs.extra.SESSION", binder);
            intent.putExtras(bundle);
        }
    }

    public VariantHolderLibraryCases(Spatializer spatializer) {
        this.type = 1;
        this.primary = spatializer;
        // flag records whether the spatializer reports a non-zero immersive audio level.
        this.flag = spatializer.getImmersiveAudioLevel() != 0;
    }
    public VariantHolderLibraryCases(ItemModel itemModel, ListenerNotifier listenerNotifier) {
        this.type = 9;
        this.extra = new NotifierCallback(this, 2);
        this.secondary = itemModel;
        this.primary = listenerNotifier;
    }
}
