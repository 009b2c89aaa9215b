/*
 * Routes calls from many unrelated callback interfaces to one untyped delegate, and each method
 * casts it to the type that call needs. The constructor argument therefore decides which methods
 * can be used, and a mismatch fails with a ClassCastException at call time. The calls cover paging
 * a view pager, naming place-detail tabs, handling the deferred deep link network reply, draining
 * a pending-result queue and building balanced byte-string concatenations. They also cover picking
 * a security provider, choosing a schema factory and building a log event.
 */
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.internal.zzso;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.auth.internal.zzaq;
import com.obvivel.momo.R;

import java.security.GeneralSecurityException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements several callback interfaces by forwarding each call to the wrapped delegate object.
 */
public final class CompositeDelegate implements FutureProvider, ViewCommand, EngineSource, StatusCallback, MessageListener, SchemaFactory, TabConfigurer, ResultReleaser, ResponseCallback, NetworkResultListener, EventSink, OptionsFactory {
    /**
     * Its runtime type decides which methods work; the field is public and mutable, so it can be
     * swapped after construction.
     */
    public Object delegate;

    public CompositeDelegate(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean scrollToPreviousPage(View view) {
        ViewPager2 viewPager2 = (ViewPager2) view;
        ScriptContext scriptContext = (ScriptContext) this.delegate;
        // The page index comes from the view argument, but the scroll is applied to the pager
        // stored in the delegate. On page 0 the target is -1, and it is passed on unchanged.
        int item = viewPager2.getCurrentItem() - 1;
        ViewPager2 viewPager = (ViewPager2) scriptContext.viewPager;
        // The scroll runs only when G is true; either way the method reports true.
        if (viewPager.G) {
            viewPager.f(item, true);
        }
        return true;
    }

    @Override
    public void setTabText(TabEntry tabEntry, int i10) {
        PlaceDetailsController controller = (PlaceDetailsController) this.delegate;
        zzso pagerAdapter = controller.pagerAdapter;
        View view = controller.rootView;
        // The adapter must be set before tabs are configured; otherwise this throws.
        if (pagerAdapter == null) {
            NullChecks.throwUninitialized("pagerAdapter");
            throw null;
        }
        // View types 1, 2 and 3 map to the overview, reviews and about titles, and any other type
        // sets null text. For example, type 2 gives the reviews string.
        int itemViewType = pagerAdapter.getItemViewType(i10);
        tabEntry.setText(itemViewType != 1 ? itemViewType != 2 ? itemViewType != 3 ? null : view.getContext().getString(R.string.place_details_about_tab_name) : view.getContext().getString(R.string.place_details_reviews_tab_name) : view.getContext().getString(R.string.place_details_overview_tab_name));
    }

    /**
     * Handles the deferred deep link HTTP reply. Codes 200, 204 and 304 count as success, and any
     * other code only logs a warning, for example 404.
     */
    @Override
    public void log(int i10, Throwable th, byte[] bArr) {
        MeasurementComponent component = (MeasurementComponent) this.delegate;
        MeasurementLogger logger = component.logger;
        if (i10 != 200 && i10 != 204) {
            if (i10 != 304) {
                MeasurementComponent.checkLogger(logger);
                logger.warn.logWithValues(i10, th, "Network Request for Deferred Deep Link failed. response, exception");
                return;
            }
            i10 = 304;
        }
        // A success code that still carries a throwable falls through to the failure warning at
        // the end.
        if (th == null) {
            MeasurementPrefs prefs = component.prefs;
            MeasurementComponent.checkInitialized(prefs);
            // The retrieved flag is set as soon as the request succeeds, before the body is
            // checked, so an empty or unparsable body still counts as retrieved.
            prefs.deepLinkRetrieved.set(true);
            if (bArr != null && bArr.length != 0) {
                String str = new String(bArr);
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // The body is decoded with the platform default charset. Missing keys fall
                    // back to the defaults given here: empty strings, and 0.0 for the timestamp.
                    StringReader stringReader = new StringReader(str);
                    String deepLink = stringReader.optString("deeplink", "");
                    if (TextUtils.isEmpty(deepLink)) {
                        MeasurementComponent.checkLogger(logger);
                        logger.verbose.log("Deferred Deep Link is empty.");
                        return;
                    }
                    String gclid = stringReader.optString("gclid", "");
                    String gbraid = stringReader.optString("gbraid", "");
                    String adSource = stringReader.optString("gad_source", "");
                    double timestamp = stringReader.optDouble("timestamp", 0.0d);
                    Bundle bundle = new Bundle();
                    ComponentHolder deepLinkHolder = component.deepLinkHolder;
                    MeasurementComponent.checkInitialized(deepLinkHolder);
                    MeasurementComponent owner = (MeasurementComponent) deepLinkHolder.component;
                    if (!TextUtils.isEmpty(deepLink)) {
                        Context context = owner.context;
                        // The link is accepted only if some installed activity handles a VIEW
                        // intent for it; otherwise the validation warning below logs the gclid,
                        // gbraid and link.
                        List<ResolveInfo> activities = context.getPackageManager()
                                .queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse(deepLink)), 0);
                        if (activities != null && !activities.isEmpty()) {
                            if (!TextUtils.isEmpty(gbraid)) {
                                bundle.putString("gbraid", gbraid);
                            }
                            if (!TextUtils.isEmpty(adSource)) {
                                bundle.putString("gad_source", adSource);
                            }
                            // gclid is always put, even when empty, while gbraid and gad_source
                            // are added only when non-empty.
                            bundle.putString("gclid", gclid);
                            bundle.putString("_cis", "ddp");
                            // The campaign event is logged before the link is persisted, so it
                            // goes out even if the write below fails.
                            component.eventLogger.logEvent("auto", "_cmp", bundle);
                            if (!TextUtils.isEmpty(deepLink)) {
                                try {
                                    SharedPreferences.Editor editor = context.getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0).edit();
                                    editor.putString("deeplink", deepLink);
                                    // The double is stored as its raw long bits, for example 0.0
                                    // becomes 0L, so it reads back through
                                    // Double.longBitsToDouble.
                                    editor.putLong("timestamp", Double.doubleToRawLongBits(timestamp));
                                    // A failed commit ends the method silently, and no broadcast
                                    // is sent.
                                    if (!editor.commit()) {
                                        return;
                                    }
                                } catch (RuntimeException runtimeException) {
                                    MeasurementLogger ownerLogger = ((MeasurementComponent) deepLinkHolder.component).logger;
                                    MeasurementComponent.checkLogger(ownerLogger);
                                    ownerLogger.error.logWithValue(runtimeException, "Failed to persist Deferred Deep Link. exception");
                                    return;
                                }
                                Intent intent = new Intent("android.google.analytics.action.DEEPLINK_ACTION");
                                Context broadcastContext = owner.context;
                                // Below API 34 a plain broadcast is sent; from 34 on, options
                                // built by BroadcastHelper are attached.
                                if (Build.VERSION.SDK_INT < 34) {
                                    broadcastContext.sendBroadcast(intent);
                                    return;
                                }
                                BroadcastHelper.sendBroadcast(broadcastContext, intent, BroadcastHelper.configureOptions(BroadcastOptions.makeBasic()).toBundle());
                                return;
                            }
                            return;
                        }
                    }
                    MeasurementComponent.checkLogger(logger);
                    logger.warn.logFormat("Deferred Deep Link validation failed. gclid, gbraid, deep link", gclid, gbraid, deepLink);
                    return;
                } catch (JSONException jsonException) {
                    MeasurementComponent.checkLogger(logger);
                    logger.error.logWithValue(jsonException, "Failed to parse the Deferred Deep Link response. exception");
                }
                return;
            }
            MeasurementComponent.checkLogger(logger);
            logger.verbose.log("Deferred Deep Link response empty.");
            return;
        }
        MeasurementComponent.checkLogger(logger);
        logger.warn.logWithValues(i10, th, "Network Request for Deferred Deep Link failed. response, exception");
    }

    @Override
    public ListenableFuture call() {
        return (BaseFuture) delegate;
    }

    @Override
    public void log(String str, int i10, Throwable th, byte[] bArr, Map map) {
        ((NetworkResponseHandler) delegate).onResponse(str, i10, th, bArr, map);
    }

    @Override
    public void onMessageReceived(Object obj) {
        // The cast throws if the message is not a LocationCallbackBase, even though only the
        // holder's listener is cleared.
        LocationCallbackBase locationCallbackBase = (LocationCallbackBase) obj;
        ((LocationCallbackHolder) delegate).listenerHolder.clear();
    }

    /**
     * Sets the result before any callback runs, then invokes the pending callbacks in list order,
     * marking delivery before each one. Afterwards the list is emptied and the callback reset to
     * null.
     */
    public void releaseAll(ResultData resultData) {
        PendingResultQueue queue = (PendingResultQueue) this.delegate;
        queue.setResult(resultData);
        for (PendingCallback callback : (LinkedList<PendingCallback>) queue.getPendingCallbacks()) {
            queue.markDelivered();
            callback.invoke();
        }
        queue.getPendingCallbacks().clear();
        queue.setCallback(null);
    }

    /**
     * Pushes a piece onto the balancing stack, concatenating it with smaller pieces already there.
     */
    public void pushByteString(ByteString byteString) {
        ArrayDeque arrayDeque = (ArrayDeque) this.delegate;
        // Balanced pieces are merged into the stack. Unbalanced concatenations are split and each
        // half is pushed recursively, so only balanced pieces reach the stack.
        if (byteString.isBalanced()) {
            int size = byteString.size();
            // binarySearch returns an exact index or -(insertionPoint)-1, and the two steps below
            // turn a miss into insertionPoint-1. For example, insertion point 4 gives -5, then -4,
            // then depth 3.
            int depth = Arrays.binarySearch(ConcatByteString.minLengthByDepth, size);
            if (depth < 0) {
                depth++;
                depth = -depth - 1;
            }
            int minLength = ConcatByteString.minLength(depth + 1);
            // A top shorter than the minimum for the next depth is too small to stay below this
            // piece, so it is merged first.
            if (!arrayDeque.isEmpty() && ((ByteString) arrayDeque.peek()).size() < minLength) {
                int minLengthAtDepth = ConcatByteString.minLength(depth);
                ByteString byteStringPop = (ByteString) arrayDeque.pop();
                // Smaller pieces under the top are folded in as left children, so earlier bytes
                // stay on the left.
                while (!arrayDeque.isEmpty() && ((ByteString) arrayDeque.peek()).size() < minLengthAtDepth) {
                    ByteString left = (ByteString) arrayDeque.pop();
                    byteStringPop = new ConcatByteString(left, byteStringPop);
                }
                ConcatByteString concatByteString = new ConcatByteString(byteStringPop, byteString);
                // The merged piece keeps absorbing stack entries while each is shorter than the
                // minimum length one depth above its own, and then it is pushed.
                while (!arrayDeque.isEmpty()) {
                    int totalLength = concatByteString.totalLength;
                    int concatDepth = Arrays.binarySearch(ConcatByteString.minLengthByDepth, totalLength);
                    if (concatDepth < 0) {
                        concatDepth++;
                        concatDepth = -concatDepth - 1;
                    }
                    concatDepth++;
                    int nextMinLength = ConcatByteString.minLength(concatDepth);
                    if (((ByteString) arrayDeque.peek()).size() >= nextMinLength) {
                        break;
                    }
                    ByteString left = (ByteString) arrayDeque.pop();
                    concatByteString = new ConcatByteString(left, concatByteString);
                }
                arrayDeque.push(concatByteString);
                return;
            }
            // With an empty stack or a large enough top, the piece is pushed unchanged.
            arrayDeque.push(byteString);
            return;
        }
        if (byteString instanceof ConcatByteString) {
            ConcatByteString concatByteString2 = (ConcatByteString) byteString;
            pushByteString(concatByteString2.left);
            pushByteString(concatByteString2.right);
            return;
        }
        // Only balanced pieces and ConcatByteString are handled; any other type fails here.
        Logger3.fail("Has a new type of ByteString been created? Found ".concat(String.valueOf(byteString.getClass())));
    }

    @Override
    public void onEvent(TaskMessage message) {
        TaskResultMessage resultMessage = (TaskResultMessage) message;
        ((ResultDispatcher) delegate).deliver(resultMessage);
    }

    /**
     * Tries the named providers in fixed order, skipping any that are not installed, and returns
     * the first engine the delegate creates. If every attempt fails, it throws with the first
     * failure as cause, and if no provider is installed the cause is null.
     */
    @Override
    public Object createEngine(String str) throws GeneralSecurityException {
        String[] providerNames = {"GmsCore_OpenSSL", "AndroidOpenSSL", "Conscrypt"};
        ArrayList list = new ArrayList<>();
        int i = 0;
        for (int j = 0; j < 3; j++) {
            Provider provider = Security.getProvider(providerNames[j]);
            if (provider != null) {
                list.add(provider);
            }
        }
        int size = list.size();
        Exception firstException = null;
        while (i < size) {
            Object obj = list.get(i);
            i++;
            Provider provider = (Provider) obj;
            try {
                return ((EngineCreator) delegate).create(str, provider);
            } catch (Exception e) {
                // Only the first failure is kept; for example, if two found providers both throw,
                // the cause is the first one's exception.
                if (firstException == null) {
                    firstException = e;
                }
            }
        }
        throw new GeneralSecurityException("No good Provider found.", firstException);
    }

    @Override
    public boolean isSupported(Class cls) {
        // The delegate is an array of schema factories, and only its first two entries are
        // checked.
        for (int i = 0; i < 2; i++) {
            if (((SchemaFactory[]) delegate)[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageSchemaInfo messageInfoFor(Class cls) {
        // The first factory that supports the class wins; if neither does, ErrorReporter.fail is
        // called, and null is returned if that call returns.
        for (int i = 0; i < 2; i++) {
            SchemaFactory factory = ((SchemaFactory[]) delegate)[i];
            if (factory.isSupported(cls)) {
                return factory.messageInfoFor(cls);
            }
        }
        ErrorReporter.fail("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    @Override
    public LogEvent createLogEvent() {
        EventBuilder builder = new EventBuilder();
        // The install type is chosen on every call, so each event reflects the model in use at
        // that moment.
        InstallType installType = ModuleChecks.useThickModel() ? InstallType.TYPE_THICK : InstallType.TYPE_THIN;
        DetectorOptions options = (DetectorOptions) this.delegate;
        builder.installType = installType;
        OptionsBuilder optionsBuilder = new OptionsBuilder();
        optionsBuilder.options = options;
        builder.options = new OptionsWrapper(optionsBuilder);
        return new LogEvent(builder, 0);
    }

    @Override
    public void onFailure(String str) {
        Status status = zzaq.zza(str);
        ((ResultDispatcher) delegate).fail(status);
    }

    /**
     * Leaves delegate null, so every method that reads it fails until the field is set.
     */
    public CompositeDelegate() {}
}
