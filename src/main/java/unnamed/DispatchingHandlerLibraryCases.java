/*
 * Plays several roles on one delegate object, chosen by kind or by the constructor used. Those
 * roles are closing and opening AppCompat panel menus, querying video thumbnails, and handling
 * transport packets. They also cover refitting a bottom-sheet dialog to window insets, logging
 * events, resuming credential continuations, starting RecyclerView item animations and writing
 * protobuf groups. Each method casts the delegate to the type it needs, so calling a method on an
 * instance built for another role fails with a ClassCastException. getInstance hands out a single
 * lazily created instance of kind 0 with no delegate.
 */
package unnamed;

// Library-internal cases moved out of DispatchingHandler (0, 5, 6, 8, 9, 16, 17 and the kind-free members: telemetry config, media thumbnails, AppCompat menu callbacks, accessibility node provider, string splitter, Material bottom-sheet insets, Facebook event logger, credentials continuations, RecyclerView item animations, protobuf group writer): no app code creates them; left out of the build, see README
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import kotlin.jvm.internal.Intrinsics;

public class DispatchingHandlerLibraryCases implements ThumbnailLookup, MenuCallback, CredentialCallback, OnApplyWindowInsetsListener, SplitStrategy {
    /**
     * Telemetry settings with every count zero and both flags false, kept as a shared default.
     */
    public static final RootTelemetryConfiguration DEFAULT_TELEMETRY_CONFIG = new RootTelemetryConfiguration(0, false, false, 0, 0);
    /**
     * Limits the thumbnail query to the file-path column.
     */
    public static final String[] DATA_PROJECTION = {"_data"};
    /**
     * Created on the first getInstance call and reused after that.
     */
    public static DispatchingHandlerLibraryCases instance;
    public final int kind;
    /**
     * The role-specific helper that the constructors set; each method casts it to the type it
     * expects.
     */
    public Object delegate;

    /**
     * Kinds 6, 8 and 16 get a named preferences file, an empty Bundle and an empty list. Every
     * other kind gets an accessibility node provider built around this instance, using the newer
     * provider from API 26.
     */
    public DispatchingHandlerLibraryCases(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                SharedPreferences sharedPreferences = SdkContext.getApplicationContext().getSharedPreferences("com.facebook.AuthenticationTokenManager.SharedPreferences", Context.MODE_PRIVATE);
                sharedPreferences.getClass();
                delegate = sharedPreferences;
                break;
            case 8:
                delegate = new Bundle();
                break;
            case 16:
                this.delegate = new ArrayList<>();
                break;
            default:
                if (Build.VERSION.SDK_INT >= 26) {
                    delegate = new ModernNodeProvider(this);
                } else {
                    delegate = new LegacyNodeProvider(this);
                }
                break;
        }
    }

    /**
     * Sets only the kind and leaves delegate null; getInstance builds its shared instance this
     * way.
     */
    public DispatchingHandlerLibraryCases(int kind, boolean conditionalUp) {
        this.kind = kind;
    }

    /**
     * Kind 5 holds the flag in an AtomicBoolean, so it can be read and changed across threads.
     */
    public DispatchingHandlerLibraryCases(boolean value) {
        this.kind = 5;
        delegate = new AtomicBoolean(value);
    }

    public DispatchingHandlerLibraryCases(Context context, String loggerName) {
        this.kind = 17;
        this.delegate = new EventLogger(context, loggerName);
    }

    /**
     * Same as the constructor above, but passes a null logger name.
     */
    public DispatchingHandlerLibraryCases(Context context) {
        this.kind = 17;
        this.delegate = new EventLogger(context, null);
    }

    /**
     * Links writer and wrapper both ways; writeGroup later hands the wrapper to the schema.
     */
    public DispatchingHandlerLibraryCases(CodedWriter output) {
        this.kind = 9;
        Intrinsics.checkNotNull(output, "output");
        this.delegate = output;
        output.wrapper = this;
    }

    /**
     * The synchronized lock makes concurrent first calls create just one instance.
     */
    public static synchronized DispatchingHandlerLibraryCases getInstance() {
        if (instance == null) {
            instance = new DispatchingHandlerLibraryCases(0, false);
        }
        return instance;
    }

    /**
     * Finds the panel whose menu is the closed menu or, for a submenu, that menu's root. A submenu
     * close first reports the root panel closed and then closes that panel fully; a root close
     * passes allMenusAreClosing on. With no matching panel, or a null panels array, nothing
     * happens.
     */
    @Override
    public void onMenuClosed(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        ActivityDelegate menuItem = (ActivityDelegate) delegate;
        MenuBuilder rootMenu = menuBuilder.getRootMenu();
        boolean isSubMenu = rootMenu != menuBuilder;
        MenuBuilder targetMenu = isSubMenu ? rootMenu : menuBuilder;
        ItemState[] menuItemStateArray = menuItem.panels;
        int totalItemsCount = menuItemStateArray != null ? menuItemStateArray.length : 0;
        int index = 0;
        ItemState toggleMenuItemState;
        while (true) {
            if (index < totalItemsCount) {
                toggleMenuItemState = menuItemStateArray[index];
                if (toggleMenuItemState != null && toggleMenuItemState.menu == targetMenu) {
                    break;
                }
                index++;
            } else {
                toggleMenuItemState = null;
                break;
            }
        }
        if (toggleMenuItemState != null) {
            if (isSubMenu) {
                menuItem.callOnPanelClosed(toggleMenuItemState.featureId, toggleMenuItemState, rootMenu);
                menuItem.closePanel(toggleMenuItemState, true);
            } else {
                menuItem.closePanel(toggleMenuItemState, allMenusAreClosing);
            }
        }
    }

    @Override
    public Cursor queryVideoThumbnail(Uri contentUri) {
        // Uses the last path segment of the content uri as the video id; the selection also fixes
        // the thumbnail kind to 1. ContentResolver.query may return null.
        String[] videoIdArg = {contentUri.getLastPathSegment()};
        return ((ContentResolver) delegate).query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, DATA_PROJECTION, "kind = 1 AND video_id = ?", videoIdArg, null);
    }

    /**
     * Tracks readyState: while it is 1, an "open" packet moves it to 2 and marks the transport
     * writable. Any packet but "close" is emitted and returns true; "close" sets the state to 3
     * and returns false. For packets open, msg, close from state 1, the events are open,
     * packet(open), packet(msg), close.
     */
    public boolean handlePacket(NamedValue namedValue) {
        SocketTransport transport = (SocketTransport) this.delegate;
        if (transport.readyState == 1 && "open".equals(namedValue.name)) {
            transport.readyState = 2;
            transport.writable = true;
            transport.emit("open");
        }
        if (!"close".equals(namedValue.name)) {
            transport.emit("packet", namedValue);
            return true;
        }
        transport.readyState = 3;
        transport.emit("close");
        return false;
    }

    /**
     * Both node lookups report nothing, and onCommand below declines every action.
     */
    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfo findFocus(int focusType) {
        return null;
    }

    /**
     * Each call returns a new iterator bound to this strategy, the request and the text.
     */
    public Iterator splitIterator(FeatureRequest featureRequest, CharSequence charSequence) {
        return new SplittingIterator(this, featureRequest, charSequence);
    }

    /**
     * Replaces the dialog's insets callback on each insets pass. The old callback is removed from
     * the behavior's list first so callbacks don't pile up, and the contains check keeps the new
     * one listed once. The insets are returned unchanged, so they are not consumed.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View bottomSheet, WindowInsetsCompat insets) {
        SheetDialog bottomSheetDialog = (SheetDialog) this.delegate;
        InsetsCallback edgeToEdgeCallback = bottomSheetDialog.insetsCallback;
        BottomSheetBehavior bottomSheetBehavior = bottomSheetDialog.behavior;
        if (edgeToEdgeCallback != null) {
            bottomSheetBehavior.c0.remove(edgeToEdgeCallback);
        }
        bottomSheetDialog.insetsCallback = new InsetsCallback(bottomSheetDialog.container, insets);
        bottomSheetDialog.insetsCallback.setWindow(bottomSheetDialog.getWindow());
        InsetsCallback edgeToEdgeCallback2 = bottomSheetDialog.insetsCallback;
        ArrayList arrayList = bottomSheetBehavior.c0;
        if (!arrayList.contains(edgeToEdgeCallback2)) {
            arrayList.add(edgeToEdgeCallback2);
        }
        return insets;
    }

    public void logEvent(Bundle bundle, String str) {
        SdkContext sdk = SdkContext.INSTANCE;
        // Events logged before the SDK state is ready are dropped.
        if (SdkState.isReady()) {
            EventLogger analyticsLogger = (EventLogger) this.delegate;
            analyticsLogger.logEvent(bundle, str);
        }
    }

    public void resumeWithException(Object obj) {
        GetCredentialException exception = (GetCredentialException) obj;
        ResumableContinuation continuation = (ResumableContinuation) this.delegate;
        // Resumes only while the continuation is still pending, so any later callback is ignored.
        if (continuation.getState() instanceof PendingState) {
            continuation.resumeWith(new Failure(exception));
        }
    }

    public void resumeWithValue(Object obj) {
        CredentialResult result = (CredentialResult) obj;
        ResumableContinuation continuation = (ResumableContinuation) this.delegate;
        if (continuation.getState() instanceof PendingState) {
            continuation.resumeWith(result);
        }
    }

    public boolean onCommand(int command, int mode, Bundle bundle) {
        return false;
    }

    /**
     * Keeps the holder from being recycled while it animates. If the pre-layout position differs
     * in left or top, the animator moves it, so (0,100) to (0,40) calls animateMove(holder, 0,
     * 100, 0, 40). Without pre info, or with no change, the move finishes at once and still counts
     * as animated.
     */
    public void animateChange(RecyclerView.ViewHolder holder, HolderInfo itemHolderInfo, HolderInfo itemHolderInfo2) {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        holder.setIsRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.e0;
        boolean animated;
        if (itemHolderInfo != null) {
            int fromLeft = itemHolderInfo.left;
            int toLeft = itemHolderInfo2.left;
            if (fromLeft != toLeft || itemHolderInfo.top != itemHolderInfo2.top) {
                animated = animator.animateMove(holder, fromLeft, itemHolderInfo.top, toLeft, itemHolderInfo2.top);
            } else {
                animator.finishMove(holder);
                animated = true;
            }
        } else {
            animator.finishMove(holder);
            animated = true;
        }
        if (animated) {
            recyclerView.a0();
        }
    }

    /**
     * Only a root menu, on an activity with an action bar and a window callback that is not
     * destroyed, is reported as opened with feature id 108. The result is true either way.
     */
    @Override
    public boolean onSubMenuSelected(MenuBuilder subMenu) {
        ActivityDelegate activityDelegate = (ActivityDelegate) this.delegate;
        if (subMenu == subMenu.getRootMenu() && activityDelegate.hasActionBar) {
            Window.Callback callback = activityDelegate.window.getCallback();
            if (callback != null && !activityDelegate.destroyed) {
                callback.onMenuOpened(108, subMenu);
            }
        }
        return true;
    }

    /**
     * The end position comes from postInfo or, when that is null, from the view's current layout.
     * A removed holder or one that didn't move is queued as a pending addition. Otherwise the view
     * is laid out at its end first, so pre (0,0) and post (0,120) give a layout at top 120, then
     * animateMove(holder, 0, 0, 0, 120).
     */
    public void animateAppearance(RecyclerView.ViewHolder holder, HolderInfo preInfo, HolderInfo postInfo) {
        boolean animated;
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        recyclerView.c.m(holder);
        recyclerView.h(holder);
        holder.setIsRecyclable(false);
        ListItemAnimator animator = (ListItemAnimator) recyclerView.e0;
        int fromLeft = preInfo.left;
        int fromTop = preInfo.top;
        View view = holder.itemView;
        int left = postInfo == null ? view.getLeft() : postInfo.left;
        int top = postInfo == null ? view.getTop() : postInfo.top;
        if (holder.isRemoved() || (fromLeft == left && fromTop == top)) {
            animator.resetAnimation(holder);
            animator.pendingAdditions.add(holder);
            animated = true;
        } else {
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            animated = animator.animateMove(holder, fromLeft, fromTop, left, top);
        }
        if (animated) {
            recyclerView.a0();
        }
    }

    /**
     * Writes a protobuf group as a start-group tag (wire type 3), the message body written by the
     * schema through the wrapper, then an end-group tag (wire type 4), all under the same field
     * number.
     */
    public void writeGroup(int i, Object obj, MessageSchema schema) throws IOException {
        CodedWriter output = (CodedWriter) this.delegate;
        androidx.datastore.preferences.protobuf.a message = (androidx.datastore.preferences.protobuf.a) obj;
        output.writeTag(i, 3);
        schema.writeTo(message, output.wrapper);
        output.writeTag(i, 4);
    }
}
