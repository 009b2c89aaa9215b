/*
 * Holds one target object whose kind is set by an integer type, and implements several unrelated
 * callback interfaces over it, each method casting target to the class it expects. Both fields are
 * final and set only in the constructors, so a method throws a ClassCastException unless the
 * holder was built with a matching target. For example, update and getValue need the type 10
 * target, and matchesFilter needs the type 26 cache. The floating-button size methods need a
 * target that is an ExtendedFloatingActionButton. Methods that ignore the target return fixed
 * values.
 */
package unnamed;

// Library-internal cases moved out of TypedHolder (2, 19 and the TypedHolder(int) constructor kinds 1, 10, 11, 17, 18, 25, 26 and its default, and the type-free members: accessibility collection info, libphonenumber matching and metadata, socket.io binary framing, Facebook install referrer, Crashlytics settings continuation, extended FAB size, future result holder): no app code creates them; left out of the build, see README
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;
import com.facebook.FacebookSdk;
import com.facebook.internal.InstallReferrerUtil;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import io.michaelrocks.libphonenumber.android.Phonemetadata;
import io.michaelrocks.libphonenumber.android.internal.RegexCache;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.os.Build;

public final class TypedHolderLibraryCases implements og4, h4, v83, SuccessContinuation, ux4, si1, kh2, SerializableCallback {
    public static volatile TypedHolder instance;
    /**
     * Shared fallback factory for type 1 when the descriptor factory cannot be loaded by
     * reflection.
     */
    public static final gz1 pool = new gz1(1);
    public final int type;
    public final Object target;

    /**
     * Describes a collection of itemCount rows and columnCount columns, never hierarchical, and
     * wraps it in a TypedHolder of type 2; obtain(10, 1, mode) describes a ten-row, single-column
     * list.
     */
    public static TypedHolder obtain(int itemCount, int columnCount, int selectionMode) {
        return new TypedHolder(AccessibilityNodeInfo.CollectionInfo.obtain(itemCount, columnCount, false, selectionMode), 2);
    }

    @Override
    public int getPositionForId(long id) {
        return -1;
    }

    /**
     * A number matches only when the national pattern is non-empty and covers the whole input,
     * compiled through the RegexCache in target. With pattern \d{3}, the input 1234 passes
     * lookingAt but fails matches, so it gives false.
     */
    public boolean matchesFilter(CharSequence charSequence, Phonemetadata.PhoneNumberDesc pr3) {
        String pattern = pr3.getNationalNumberPattern();
        if (pattern.length() == 0) {
            return false;
        } else {
            Matcher matcher = ((RegexCache) this.target).getPatternForRegex(pattern).matcher(charSequence);
            if (matcher.lookingAt()) {
                return matcher.matches();
            } else {
                return false;
            }

        }
    }

    @Override
    public int getViewType() {
        return 1;
    }

    // Frames the payload as: type byte (0 text, 1 binary), decimal length digits, 0xFF, then the data.
    @Override
    public void onResult(Serializable result) {
        byte binaryMarker = 1;
        MultiPurposeHelper wrapper = (MultiPurposeHelper) this.target;
        byte[] message;
        int i;
        byte[] header;
        // For the string "hi" the frame is 0, 2, 0xFF, then the two character bytes. A 123-byte
        // array gives 1, 1, 2, 3, 0xFF, then the array. Each length digit takes one byte, so the
        // header is the digit count plus two bytes.
        if (result instanceof String) {
            String str = (String) result;
            String strSize = String.valueOf(str.length());
            int sizeLength = strSize.length();
            message = new byte[sizeLength + 2];
            message[0] = 0;

            for (i = 0; i < strSize.length(); ++i) {
                char digit = strSize.charAt(i);
                message[i + 1] = (byte) Character.getNumericValue(digit);
            }

            // -1 is the 0xFF byte that ends the length digits.
            message[sizeLength + 1] = -1;
            header = new byte[str.length()];

            // The string is written one byte per character, matching the character count in the
            // header.
            for (i = 0; i < header.length; ++i) {
                header[i] = (byte) Character.codePointAt(str, i);
            }

            byte[][] messages = new byte[][]{message, header};
            byte[] content = SubscriptionPortal.concatBytes(messages);
            wrapper.accept(content);
        } else {
            message = (byte[]) result;
            String strSize = String.valueOf(message.length);
            int sizeLength = strSize.length();
            byte[] body = new byte[sizeLength + 2];
            body[0] = binaryMarker;

            for (i = 0; i < strSize.length(); ++i) {
                char digit = strSize.charAt(i);
                body[i + 1] = (byte) Character.getNumericValue(digit);
            }

            body[sizeLength + 1] = -1;
            byte[][] parts = new byte[][]{body, message};
            byte[] content = SubscriptionPortal.concatBytes(parts);
            wrapper.accept(content);
        }

    }

    /**
     * Ignores dateId and returns the target cast to a list, the same object each call rather than
     * a copy.
     */
    @Override
    public List getItems(long dateId) {
        return (List) this.target;
    }

    /**
     * Does nothing once CrashShieldHandler marks this holder crashing. Code 0 reads and stores the referrer.
     * Code 2 only marks the referrer as updated. Other codes store nothing. A RemoteException
     * closes the client and returns without storing anything.
     */
    public void logInstallReferrer(int responseCode) {
        InstallReferrerClient client = (InstallReferrerClient) this.target;
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            try {
                if (responseCode != 0) {
                    if (responseCode == 2) {
                        FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
                    }
                } else {
                    ReferrerDetails referrer;
                    try {
                        referrer = client.getInstallReferrer();
                    } catch (RemoteException e) {
                        try {
                            client.endConnection();
                        } catch (Exception ignored) {
                            // Ignored.
                        }
                        return;
                    }

                    String installReferrer = referrer.getInstallReferrer();
                    // Only referrers containing "fb" or "facebook" are stored, and only while
                    // InstallReferrerUtil is not marked crashing.
                    if (installReferrer != null && (StringsKt.contains(installReferrer, "fb", false) || StringsKt.contains(installReferrer, "facebook", false))
                            && !CrashShieldHandler.isObjectCrashing(InstallReferrerUtil.class)) {
                        try {
                            FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putString("install_referrer", installReferrer).apply();
                        } catch (Throwable e) {
                            // A failure while storing is charged to InstallReferrerUtil, not to this
                            // holder, so is_referrer_updated is still written below.
                            CrashShieldHandler.handleThrowable(e, InstallReferrerUtil.class);
                        }
                    }

                    // Reached for code 0 whether or not the referrer was stored, so the referrer
                    // is marked updated even when it mentions neither fb nor facebook.
                    FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit().putBoolean("is_referrer_updated", true).apply();
                }

                // The client is closed after every code. The RemoteException path closes it itself
                // and returns early.
                try {
                    client.endConnection();
                } catch (Exception e) {
                    // Ignored.
                }
            } catch (Throwable e) {
                // Any other failure marks this holder as crashing, so later calls return at once.
                CrashShieldHandler.handleThrowable(e, this);
            }
        }
    }

    @Override
    public InputStream loadMetadata(String name) {
        // Drops the first character of the name, so "/a/b" opens asset "a/b". A missing asset
        // gives null instead of an exception, while an empty name throws from substring.
        String assetPath = name.substring(1);
        try {
            return ((AssetManager) this.target).open(assetPath);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public Task then(Object settings) {
        bk4 appSettings = (bk4) settings;
        Pair3 holder = (Pair3) this.target;
        // Both branches return a task already completed with null, so the chain goes on either
        // way. Only non-null settings prepare the crash handler, call its report manager and
        // complete handler.completionSource with null.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Tasks.forResult(null);
        } else {
            CrashHandler handler = (CrashHandler) holder.third;
            CrashHandler.prepare(handler);
            handler.reportManager.n(null, (er0) handler.worker.b);
            handler.completionSource.trySetResult(null);
            return Tasks.forResult(null);
        }
    }

    @Override
    public int getWidth() {
        // Width and height both use the collapsed size, so the button is measured as a square, and
        // createLayoutParams below does the same.
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public int getPaddingStart() {
        // Start and end padding are the same collapsed padding.
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedPadding();
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.target;
        return new ViewGroup.LayoutParams(button.getCollapsedSize(), button.getCollapsedSize());
    }

    /**
     * Reads the current result from the type 10 state without changing it.
     */
    public Result2 getValue() {
        return (Result2) ((xt4) this.target).Q();
    }

    // Replaces the current value unless it is final or outranks the new result.
    public void update(Result2 result) {
        // getClass throws a NullPointerException for a null result before the loop starts.
        result.getClass();
        xt4 state = (xt4) this.target;
        Object current;
        Result2 next;
        do {
            current = state.Q();
            next = (Result2) current;
            // An empty or initial value is always replaced. Against a current ranked result of
            // rank 2, a new rank 3 replaces it, but a new rank 2 keeps it, since equal ranks do
            // not replace.
            if (next instanceof EmptyResult ? false : !Intrinsics.areEqual(next, ResultDefaults.INITIAL)) {
                if (!(next instanceof RankedResult)) {
                    if (next instanceof FinalResult) {
                        // On continue, next still holds the current value, so the loop condition
                        // passes the unchanged value to state.P and repeats only while that
                        // returns false.
                        continue;
                    }
                    // A current value of any other kind calls kw1.o() and returns without
                    // replacing it.
                    kw1.o();
                    return;
                }
                if (result.rank <= next.rank) {
                    continue;
                }
            }
            next = result;
        } while (!state.P(current, next));
    }

    public TypedHolderLibraryCases(int type) {
        this.type = type;
        // Types not listed here, type 0 included, fall to the default list.
        switch (type) {
            case 1: {
                my3 registry = my3.c;
                g83 descriptorFactory;
                // The descriptor factory is looked up by name at run time. Any failure, including
                // an absent class, falls back to the shared pool.
                try {
                    descriptorFactory = (g83) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    descriptorFactory = pool;
                }

                // gz1.b comes first in the array, then the descriptor factory or its fallback.
                g83[] factories = new g83[]{gz1.b, descriptorFactory};
                k03 composite = new k03();
                composite.a = factories;
                Charset charset = xg2.a;
                this.target = composite;
                return;
            }
            case 10:
                // Starts at ResultDefaults.INITIAL, which update always replaces.
                this.target = new xt4(ResultDefaults.INITIAL);
                return;
            case 11: {
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // From API 28 there is a public call for an asynchronous main-thread handler.
                // Older versions reach the three-argument constructor by reflection with async set
                // to true.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = Handler.createAsync(mainLooper);
                } else {
                    try {
                        Class[] parameterTypes = new Class[]{Looper.class, Handler.Callback.class, boolean.class};
                        handler = (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(mainLooper, null, Boolean.TRUE);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        // A failure inside the constructor is rethrown as its cause: runtime
                        // exceptions and errors directly, other throwables through
                        // Assertions.throwUnchecked.
                        Throwable cause = e.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }

                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }

                        Assertions.throwUnchecked(cause);
                        throw null;
                    }
                }
                this.target = handler;
                return;
            }
            case 17:
                this.target = new ConcurrentHashMap();
                return;
            case 18:
                this.target = new fn3(10);
                return;
            case 25: {
                SharedPreferences preferences = FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", 0);
                // getClass throws a NullPointerException if no preferences object came back, so a
                // null target is never stored.
                preferences.getClass();
                this.target = preferences;
                return;
            }
            case 26:
                // The phone-number pattern cache that matchesFilter uses, created with size 100.
                this.target = new RegexCache(100);
                return;
            default:
                this.target = new CopyOnWriteArrayList();
                return;
        }
    }

    public TypedHolderLibraryCases(we2 client, Logger3 logger) {
        // Type 19 keeps only the client as its target.
        this.type = 19;
        this.target = client;
    }
    public TypedHolderLibraryCases(View view) {
        this.type = 28;
        // From API 30 the target is a tr4 whose b field is set to the view. Earlier versions wrap
        // the view in an mk4.
        if (Build.VERSION.SDK_INT >= 30) {
            tr4 controller = new tr4(view);
            controller.b = view;
            this.target = controller;
        } else {
            this.target = new mk4(view);
        }

    }

}
