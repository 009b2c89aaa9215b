/*
 * Holds one class whose five untyped slots take a different role for each constructor: a
 * saved-state store that mirrors writes into flows, an image-asset loader, an in-process broadcast
 * registry, a main-thread tracker of on-screen activities, an access-token manager and a
 * navigation deep-link builder. Instance methods cast the slots to the types that one constructor
 * stores, so each must be called on an instance built by that constructor, or a cast fails. The
 * token manager's m() sends its change intent through the registry instance it holds, via l(). The
 * deep-link builder's b() and q() find destinations with c(). The registry's j(), l() and p() lock
 * on the receiver map in e, so registering, sending and removing do not interleave.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.AccessToken;
import com.facebook.CurrentAccessTokenExpirationBroadcastReceiver;
import com.facebook.FacebookException;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavGraph;
import androidx.navigation.NavDestination;
import androidx.core.app.TaskStackBuilder;
import com.facebook.HttpMethod;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.collections.CollectionsKt;
import androidx.navigation.NavController;


/**
 * Library-internal cases moved out of ActivitySettingsButtonBinding (the Lottie image-asset, Facebook
 * codeless-matcher and access-token, LocalBroadcastManager, SavedStateHandle and NavDeepLinkBuilder
 * constructors and methods, and their static instances): no app code creates them; left out of the
 * build, see README. They stay in a nested class of the same name, so their lines are unchanged.
 */
public final class ActivitySettingsButtonBindingLibraryCases {

/**
 * The slots' roles differ by constructor. For the Map one, values are in a and flows keyed by the
 * same keys are in c and d. For the Context one, records are kept by receiver in e and by action
 * in b, pending sends in c and the handler in d. For the no-argument one, a is the main handler, b
 * the tracked activities, c the observers, d the current set and e the sets saved per activity.
 */
static final class ActivitySettingsButtonBinding {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;

    public static final SwitchedFactory f = new SwitchedFactory(5);
    public static final MultiFactory h = new MultiFactory(3);
    /**
     * Lock object that d(Context) holds while it creates and reads k.
     */
    public static final Object j = new Object();

    public static ActivitySettingsButtonBinding g;
    public static ActivitySettingsButtonBinding i;
    /**
     * Shared registry instance, created on the first call to d(Context).
     */
    public static ActivitySettingsButtonBinding k;

    /**
     * Copies initialState into a, so later calls to n() never write into the caller's map.
     */
    public ActivitySettingsButtonBinding(Map initialState) {
        // Dereferencing the map throws a NullPointerException on a null argument before anything
        // is assigned.
        initialState.getClass();
        a = new LinkedHashMap(initialState);
        b = new LinkedHashMap();
        c = new LinkedHashMap();
        d = new LinkedHashMap();
        e = new ValueWrapper(this, 4);
    }

    public ActivitySettingsButtonBinding(Drawable.Callback callback) {
        a = new FontAssetHolder(4);
        e = new HashMap();
        b = new HashMap();
        d = ".ttf";
        // Assets are read through a View's context, so any other callback logs a message and
        // leaves c null, and c must be checked before use.
        if (!(callback instanceof View)) {
            LottieLog.b("LottieDrawable must be inside of a view for images to work.");
            c = null;
            return;
        }

        c = ((View) callback).getContext().getAssets();
    }

    /**
     * e and b start empty and are filled by j(). c collects the broadcasts that l() queues. d is a
     * handler on the context's main looper, and l() sends it message 1.
     */
    public ActivitySettingsButtonBinding(Context context) {
        e = new HashMap();
        b = new HashMap();
        c = new ArrayList();
        a = context;
        d = new FlushHandler(this, ((Context)this.a).getMainLooper(), 4);
    }

    public ActivitySettingsButtonBinding(ContextHolderFactory contextHolderFactory) {
        a = contextHolderFactory;
        e = new HashMap();
        d = new HashSet();
        b = new HashMap();
    }

    /**
     * a is the registry that m() sends through, and b holds the preferences that o() writes. d
     * lets only one i() refresh start until o() clears it. e is the last refresh time, starting at
     * the epoch. c stays null until o() stores a token.
     */
    public ActivitySettingsButtonBinding(ActivitySettingsButtonBinding binding, SharedPrefsHolder sharedPrefsHolder) {
        a = binding;
        b = sharedPrefsHolder;
        d = new AtomicBoolean(false);
        e = new Date(0L);
    }

    /**
     * b is a set backed by a WeakHashMap, so tracking an activity here does not keep it from being
     * collected; h() skips null entries.
     */
    public ActivitySettingsButtonBinding() {
        a = new Handler(Looper.getMainLooper());
        b = Collections.newSetFromMap(new WeakHashMap());
        c = new LinkedHashSet();
        d = new HashSet();
        e = new HashMap();
    }

    /**
     * Takes the controller's context and graph. c becomes the intent that b() fills with the deep
     * link, and e collects the destination entries that b() and q() walk.
     */
    public ActivitySettingsButtonBinding(NavController navController) {
        Activity activity;
        a = navController.a;
        b = new ContextHolder((Context) this.a, 3);
        // When an Activity is found from the context, the intent targets that activity's class.
        // Otherwise the package's launch intent is used, and if there is none, an empty Intent.
        activity = (Activity) ActivityResolver.d(ActivityResolver.g(ActivityResolver.e(new SwitchInvoker(26), (Context) this.a), new SwitchInvoker(27)));
        Intent intent;
        if (activity != null) {
            intent = new Intent((Context) this.a, activity.getClass());
        } else {
            intent = ((Context) this.a).getPackageManager().getLaunchIntentForPackage(((Context)this.a).getPackageName());
            if (intent == null) {
                intent = new Intent();
            }
        }

        // NEW_TASK with CLEAR_TASK makes the deep link start a fresh task that replaces any
        // existing one, instead of stacking on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        c = intent;
        e = new ArrayList();
        d = navController.b.g();
    }

    public static ActivitySettingsButtonBinding d(Context context) {
        ActivitySettingsButtonBinding instance;
        // Lazy singleton: the first caller's application context is kept, and the context passed
        // by later calls is ignored. Using the application context keeps the shared instance from
        // holding an activity.
        synchronized (j) {
            if (k == null) {
                k = new ActivitySettingsButtonBinding(context.getApplicationContext());
            }
            instance = k;
        }
        return instance;
    }

    public final void a(Activity activity) {
        if (!ErrorGuard.a.contains(this)) {
            try {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    ((Set)this.b).add(activity);
                    ((HashSet)this.d).clear();
                    // The key is the activity's hashCode. If k() stored a set for that hash when
                    // the activity was removed, that saved set becomes the current set d.
                    HashSet savedSet = (HashSet) ((HashMap)this.e).get(activity.hashCode());
                    if (savedSet != null) {
                        this.d = savedSet;
                    }

                    if (!ErrorGuard.a.contains(this)) {
                        try {
                            // Since this branch is reached on the main thread, h() runs at once;
                            // the post through handler a covers the other case.
                            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                                this.h();
                            } else {
                                ((Handler)this.a).post(new SwitchRunnable(this, 10));
                            }
                        } catch (Throwable e) {
                            ErrorGuard.a(this, e);
                        }
                    }

                } else {
                    // The thrown exception is caught just below and passed to ErrorGuard.a, so a
                    // call from another thread returns normally without tracking anything.
                    throw new FacebookException("Can't add activity to CodelessMatcher on non-UI thread");
                }
            } catch (Throwable e) {
                ErrorGuard.a(this, e);
            }

        }
    }

    public final TaskStackBuilder b() {
        ArrayList destinations = (ArrayList)this.e;
        NavGraph graph = (NavGraph)this.d;
        Intent intent = (Intent)this.c;
        // b() needs a graph and at least one destination. Missing either reports the message
        // through StateErrors.i and otherwise returns null.
        if (graph != null) {
            if (!destinations.isEmpty()) {
                ArrayList deepLinkIds = new ArrayList();
                ArrayList deepLinkArgs = new ArrayList();
                Iterator iterator = destinations.iterator();
                NavDestination previous = null;

                while (iterator.hasNext()) {
                    NavDestinationArgs entry = (NavDestinationArgs)iterator.next();
                    int destinationId = entry.a;
                    Bundle arguments = entry.b;
                    // If an entry's id is not found in the graph, a message is logged and no stack
                    // is built, so one bad entry cancels the whole link.
                    NavDestination destination = c(destinationId);
                    if (destination == null) {
                        int unused = NavDestination.f;
                        Logger3.e("Navigation destination ", NavDestinationName.d((ContextHolder)this.b, destinationId), " cannot be found in the navigation graph ", graph);
                        return null;
                    }

                    // Every id returned for a destination is paired with that entry's arguments,
                    // which keeps deepLinkIds and deepLinkArgs the same length. For example, an
                    // entry with two ids and one with one id give three ids and three bundles, the
                    // first bundle appearing twice.
                    int[] ids = destination.d(previous);
                    for (int id : ids) {
                        deepLinkIds.add(id);
                        deepLinkArgs.add(arguments);
                    }
                    previous = destination;
                }

                // The extras are put on intent before it is copied, so the launch copy carries
                // them too.
                intent.putExtra("android-support-nav:controller:deepLinkIds", CollectionsKt.toIntArray(deepLinkIds));
                intent.putParcelableArrayListExtra("android-support-nav:controller:deepLinkArgs", deepLinkArgs);
                TaskStackBuilder taskStack = TaskStackBuilder.create((Context)this.a);
                // A separate copy goes on the stack, while the original, with its extras, is
                // embedded in each stacked intent under the deepLinkIntent key.
                Intent launchIntent = new Intent(intent);
                ComponentName component = launchIntent.getComponent();
                // If the intent names no component, the package manager resolves one. When nothing
                // resolves, the intent is still added, just without a component.
                if (component == null) {
                    component = launchIntent.resolveActivity(taskStack.b.getPackageManager());
                }
                if (component != null) {
                    taskStack.a(component);
                }
                ArrayList intents = taskStack.a;
                intents.add(launchIntent);
                int count = intents.size();
                // Loops over every intent in the stack, including any added before the launch
                // copy, and skips null entries.
                for (int index = 0; index < count; index++) {
                    Intent stacked = (Intent) intents.get(index);
                    if (stacked != null) {
                        stacked.putExtra("android-support-nav:controller:deepLinkIntent", intent);
                    }
                }

                return taskStack;
            } else {
                StateErrors.i("You must call setDestination() or addDestination() before constructing the deep link");
                return null;
            }
        } else {
            StateErrors.i("You must call setGraph() before constructing the deep link");
            return null;
        }
    }

    /**
     * Breadth-first search from the graph itself, comparing each destination's destination.b.a
     * with the id. The first match wins, so a destination at a shallower level is returned before
     * a deeper one with the same id. It returns null when no destination matches.
     */
    public final NavDestination c(int destinationId) {
        NodeQueue queue = new NodeQueue();
        NavGraph graph = (NavGraph)this.d;
        queue.addLast(graph);

        while (!queue.isEmpty()) {
            NavDestination destination = (NavDestination)queue.removeFirst();
            if (destination.b.a == destinationId) {
                return destination;
            }

            if (destination instanceof NavGraph) {
                Iterator children = ((NavGraph)destination).iterator();

                while (children.hasNext()) {
                    queue.addLast((NavDestination)children.next());
                }
            }
        }

        return null;
    }

    /**
     * Creates an observer for each tracked activity's root view, passing the main handler, the
     * current set d and the activity's simple class name. c is not cleared here, so repeated calls
     * add more observers until k() clears it.
     */
    public final void h() {
        if (!ErrorGuard.a.contains(this)) {
            try {
                Iterator iterator = ((Set)this.b).iterator();

                while(iterator.hasNext()) {
                    Activity activity = (Activity)iterator.next();
                    if (activity != null) {
                        View rootView = ViewUtils.c(activity);
                        String activityName = activity.getClass().getSimpleName();
                        ViewClickObserver observer = new ViewClickObserver(rootView, (Handler)this.a, (HashSet)this.d, activityName);
                        ((LinkedHashSet)this.c).add(observer);
                    }
                }
            } catch (Throwable e) {
                ErrorGuard.a(this, e);
            }

        }
    }

    /**
     * Does nothing without a current token. compareAndSet lets only one refresh start; later calls
     * return until o() resets the flag. The three permission sets and sharedFlag are handed to
     * both the permissions callback and the completion, so the two work on the same objects.
     */
    public final void i() {
        AccessToken token = (AccessToken)this.c;
        if (token != null) {
            String graphDomain = token.z;
            if (((AtomicBoolean)this.d).compareAndSet(false, true)) {
                this.e = new Date();
                HashSet grantedPermissions = new HashSet();
                HashSet declinedPermissions = new HashSet();
                HashSet expiredPermissions = new HashSet();
                AtomicBoolean sharedFlag = new AtomicBoolean(false);
                CrashlyticsLogger refreshResult = new CrashlyticsLogger(2);
                PermissionsCallback permissionsCallback = new PermissionsCallback(0, sharedFlag, grantedPermissions, declinedPermissions, expiredPermissions);
                TokenRefreshCallback refreshCallback = new TokenRefreshCallback(refreshResult, 0);
                RefreshCompletion completion = new RefreshCompletion(refreshResult, token, sharedFlag, grantedPermissions, declinedPermissions, expiredPermissions, this);
                Bundle permissionsParams = new Bundle();
                permissionsParams.putString("fields", "permission,status");
                String unused = RequestBuilder.j;
                RequestBuilder permissionsRequest = WatchSettingsSaver.r(token, "me/permissions", permissionsCallback);
                permissionsRequest.d = permissionsParams;
                HttpMethod method = permissionsRequest.h = HttpMethod.GET;
                RefreshEndpoint endpoint;
                // A null domain counts as "facebook". Only "instagram" picks the Instagram
                // endpoint; "facebook", "gaming" and any other value pick the Facebook one.
                if ((graphDomain == null ? "facebook" : graphDomain).equals("instagram")) {
                    endpoint = new InstagramRefreshEndpoint(4);
                } else {
                    endpoint = new FacebookRefreshEndpoint(4);
                }

                Bundle refreshParams = new Bundle();
                refreshParams.putString("grant_type", endpoint.c());
                refreshParams.putString("client_id", token.v);
                refreshParams.putString("fields", "access_token,expires_at,expires_in,data_access_expiration_time,graph_domain");
                RequestBuilder refreshRequest = WatchSettingsSaver.r(token, endpoint.d(), refreshCallback);
                refreshRequest.d = refreshParams;
                refreshRequest.h = method;
                // For "gaming", the two requests are sent separately, each wrapped in a
                // CountedCallback that shares the counter pending and the completion. Every other
                // domain sends both in one batch.
                if (Intrinsics.areEqual(graphDomain, "gaming")) {
                    AtomicInteger pending = new AtomicInteger(0);
                    CountedCallback permissionsDone = new CountedCallback(permissionsCallback, pending, completion, 0);
                    CountedCallback refreshDone = new CountedCallback(refreshCallback, pending, completion, 1);
                    permissionsRequest.j(permissionsDone);
                    refreshRequest.j(refreshDone);
                    permissionsRequest.d();
                    refreshRequest.d();
                    return;
                }

                // The batch is run on the executor from Session.c(). The contains check keeps
                // batchCallback from being added to the batch's callback list twice.
                RequestBatch batch = new RequestBatch(permissionsRequest, refreshRequest);
                BatchCallback batchCallback = new BatchCallback(completion);
                ArrayList callbacks = batch.d;
                if (!callbacks.contains(batchCallback)) {
                    callbacks.add(batchCallback);
                }

                BatchExecutor.e(batch);
                (new BatchTask(batch)).executeOnExecutor(Session.c(), new Void[0]);
            }
        }
    }

    /**
     * A receiver registered with several filters gets one record per filter. A filter with no
     * actions is stored under its receiver but never reached by l(), which looks records up by
     * action.
     */
    public final void j(BroadcastReceiver receiver, IntentFilter filter) {
        synchronized ((HashMap)this.e) {
            ReceiverRecord record = new ReceiverRecord(receiver, filter);
            ArrayList records = (ArrayList)((HashMap)this.e).get(receiver);
            if (records == null) {
                records = new ArrayList(1);
                ((HashMap)this.e).put(receiver, records);
            }
            records.add(record);

            for (int index = 0; index < filter.countActions(); ++index) {
                String action = filter.getAction(index);
                ArrayList actionRecords = (ArrayList)((HashMap)this.b).get(action);
                if (actionRecords == null) {
                    actionRecords = new ArrayList(1);
                    ((HashMap)this.b).put(action, actionRecords);
                }
                actionRecords.add(record);
            }
        }
    }

    /**
     * Main-thread only, like a(). The current set is stored as a clone under the activity's
     * hashCode before d is cleared, so clearing d does not empty the saved copy.
     */
    public final void k(Activity activity) {
        if (!ErrorGuard.a.contains(this)) {
            try {
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    ((Set)this.b).remove(activity);
                    ((LinkedHashSet)this.c).clear();
                    ((HashMap)this.e).put(activity.hashCode(), ((HashSet)this.d).clone());
                    ((HashSet)this.d).clear();
                } else {
                    throw new FacebookException("Can't remove activity from CodelessMatcher on non-UI thread");
                }
            } catch (Throwable e) {
                ErrorGuard.a(this, e);
            }

        }
    }

    /**
     * Holds the same lock as j() and p(). Only records listed under the intent's action are tried,
     * so a null or unregistered action returns false.
     */
    public final boolean l(Intent intent) {
        synchronized ((HashMap)this.e) {
            String action = intent.getAction();
            String type = intent.resolveTypeIfNeeded(((Context)this.a).getContentResolver());
            Uri data = intent.getData();
            String scheme = intent.getScheme();
            Set<String> categories = intent.getCategories();
            // FLAG_DEBUG_LOG_RESOLUTION
            boolean debug = (intent.getFlags() & 8) != 0;
            if (debug) {
                Log.v("LocalBroadcastManager", "Resolving type " + type + " scheme " + scheme + " of intent " + intent);
            }

            // Intent flag 8 only turns on the verbose logging; matching is the same without it.
            ArrayList records = (ArrayList) ((HashMap) this.b).get(intent.getAction());
            if (records != null) {
                if (debug) {
                    Log.v("LocalBroadcastManager", "Action list: " + records);
                }

                ArrayList receivers = null;
                for (int index = 0; index < records.size(); index++) {
                    ReceiverRecord record = (ReceiverRecord) records.get(index);
                    if (debug) {
                        Log.v("LocalBroadcastManager", "Matching against filter " + record.a);
                    }

                    // Flag c marks a record already picked in this pass, so a record listed twice
                    // under one action is added only once. All flags are reset before returning.
                    if (record.c) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "  Filter's target already added");
                        }
                    } else {
                        // IntentFilter.match returns a negative value on failure: -1 means type,
                        // -2 data, -3 action and -4 category; anything else is logged as an
                        // unknown reason.
                        int match = record.a.match(action, type, scheme, data, categories, "LocalBroadcastManager");
                        if (match >= 0) {
                            if (debug) {
                                Log.v("LocalBroadcastManager", "  Filter matched!  match=0x" + Integer.toHexString(match));
                            }

                            if (receivers == null) {
                                receivers = new ArrayList();
                            }
                            receivers.add(record);
                            record.c = true;
                        } else if (debug) {
                            String reason;
                            if (match != -4) {
                                if (match != -3) {
                                    if (match != -2) {
                                        if (match != -1) {
                                            reason = "unknown reason";
                                        } else {
                                            reason = "type";
                                        }
                                    } else {
                                        reason = "data";
                                    }
                                } else {
                                    reason = "action";
                                }
                            } else {
                                reason = "category";
                            }

                            Log.v("LocalBroadcastManager", "  Filter did not match: " + reason);
                        }
                    }
                }

                if (receivers != null) {
                    for (int index = 0; index < receivers.size(); index++) {
                        ((ReceiverRecord) receivers.get(index)).c = false;
                    }

                    ((ArrayList)this.c).add(new PendingBroadcast(11, intent, receivers));
                    // A flush message is sent only if none is waiting, so several quick sends
                    // share one message to handler d.
                    if (!((FlushHandler)this.d).hasMessages(1)) {
                        ((FlushHandler)this.d).sendEmptyMessage(1);
                    }

                    // Returns true when at least one receiver matched and the broadcast was
                    // queued, and false otherwise.
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Delivery goes through the registry in a via l(), which matches on action, type, scheme, data
     * and categories. The receiver class named on the intent therefore plays no part in matching.
     */
    public final void m(AccessToken oldAccessToken, AccessToken newAccessToken) {
        Context context = Session.a();
        Intent intent = new Intent(context, CurrentAccessTokenExpirationBroadcastReceiver.class);
        intent.setAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED");
        intent.putExtra("com.facebook.sdk.EXTRA_OLD_ACCESS_TOKEN", oldAccessToken);
        intent.putExtra("com.facebook.sdk.EXTRA_NEW_ACCESS_TOKEN", newAccessToken);
        ((ActivitySettingsButtonBinding)this.a).l(intent);

    }

    /**
     * Writes the value into a, then sets it on any flow registered for the key in c or d. A key
     * with no flow only changes the map.
     */
    public final void n(Object value, String key) {
        ((LinkedHashMap) this.a).put(key, value);
        MutableStateFlow flow = (MutableStateFlow) ((LinkedHashMap) this.c).get(key);
        if (flow != null) {
            flow.setValue(value);
        }

        MutableStateFlow otherFlow = (MutableStateFlow) ((LinkedHashMap) this.d).get(key);
        if (otherFlow != null) {
            otherFlow.setValue(value);
        }
    }

    /**
     * Replaces the current token and resets the refresh flag and time, so the next i() can refresh
     * at once.
     */
    public final void o(AccessToken token, boolean persist) {
        AccessToken oldToken = (AccessToken)this.c;
        String oldUserId = oldToken != null ? oldToken.x : null;
        String newUserId = token != null ? token.x : null;
        // This runs only when an earlier token had a user id that differs from the new one, which
        // includes the new token being null.
        if (oldUserId != null && !oldUserId.equals(newUserId)) {
            DebugLog.d(6);
        }

        this.c = token;
        ((AtomicBoolean)this.d).set(false);
        this.e = new Date(0L);
        // When persist is true, a non-null token is saved as JSON under the cache key, and a null
        // token removes that key.
        if (persist) {
            SharedPreferences preferences = ((SharedPrefsHolder)this.b).a;
            if (token != null) {
                try {
                    // keeps the JSONException handler valid for the compiler
                    if (false) {
                        throw (JSONException) null;
                    }
                    JsonObj json = token.a();
                    preferences.edit().putString("com.facebook.AccessTokenManager.CachedAccessToken", json.toString()).apply();
                } catch (JSONException e) {
                }
            } else {
                preferences.edit().remove("com.facebook.AccessTokenManager.CachedAccessToken").apply();
                if5.c(Session.a());
            }
        }

        // The change branch runs only when the token changed. Null to null, or to an equal token,
        // skips it; a token to null, or null to a token, runs it.
        if (oldToken == null ? token != null : !oldToken.equals(token)) {
            m(oldToken, token);
            Context context = Session.a();
            Date unusedDate = AccessToken.A;
            AccessToken current = AccessTokenHolder.b();
            AlarmManager alarmManager = (AlarmManager)context.getSystemService("alarm");
            // Alarm type 1 is AlarmManager.RTC, a wall-clock time that does not wake the device.
            // If set() throws, the method ends without an alarm.
            if (AccessTokenHolder.c() && (current != null ? current.a : null) != null && alarmManager != null) {
                Intent intent = new Intent(context, CurrentAccessTokenExpirationBroadcastReceiver.class);
                intent.setAction("com.facebook.sdk.ACTION_CURRENT_ACCESS_TOKEN_CHANGED");
                // Request code 0 with the same intent yields a matching PendingIntent, so set()
                // replaces any earlier alarm instead of adding one.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

                try {
                    alarmManager.set(1, current.a.getTime(), broadcast);
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * Does nothing for a receiver that was never registered.
     */
    public final void p(BroadcastReceiver receiver) {
        synchronized ((HashMap)this.e) {
            ArrayList records = (ArrayList) ((HashMap) this.e).remove(receiver);
            if (records != null) {
                // Iterates backwards, so removing an entry does not shift the ones still to be
                // visited.
                for (int index = records.size() - 1; index >= 0; index--) {
                    ReceiverRecord record = (ReceiverRecord) records.get(index);
                    record.d = true;
                    for (int actionIndex = 0; actionIndex < record.a.countActions(); actionIndex++) {
                        String action = record.a.getAction(actionIndex);
                        ArrayList actionRecords = (ArrayList) ((HashMap) this.b).get(action);
                        if (actionRecords != null) {
                            for (int position = actionRecords.size() - 1; position >= 0; --position) {
                                ReceiverRecord other = (ReceiverRecord) actionRecords.get(position);
                                if (other.b == receiver) {
                                    other.d = true;
                                    actionRecords.remove(position);
                                }
                            }

                            // Drops an action whose list is now empty, so l() finds no entry for
                            // it and returns false.
                            if (actionRecords.size() <= 0) {
                                ((HashMap) this.b).remove(action);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Logs only the first destination missing from the graph and stops. Nothing is removed or
     * thrown, so b() will still fail on that entry.
     */
    public final void q() {
        ArrayList destinations = (ArrayList)this.e;
        Iterator iterator = destinations.iterator();

        while(iterator.hasNext()) {
            int destinationId = ((NavDestinationArgs)iterator.next()).a;
            if (this.c(destinationId) == null) {
                int unused = NavDestination.f;
                StringBuilder message = JsonHelper.l("Navigation destination ", NavDestinationName.d((ContextHolder)this.b, destinationId), " cannot be found in the navigation graph ");
                Logger3.g(message, (NavGraph)this.d);
                break;
            }
        }

    }
}
}
