/*
 * Routes several unrelated callbacks through one object that holds only a kind number and a
 * target. Each method casts the target to the type it works on, so an instance serves only the
 * callbacks that match its target's type. Only onApplyWindowInsets reads the kind. The others act
 * on the target straight away: they clear a dropped-event table, refresh an icon's description,
 * subscribe a rollouts listener and compute frame timing from a display.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;
import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Executor;

// Library-internal cases moved out of CallbackDispatcher (the kind-free members execute: the Firebase transport event
// store's dropped-event reset, refreshDescription: Material TextInputLayout's end-icon description, handle: Crashlytics'
// Remote Config rollouts subscriber, updateRefreshRate: ExoPlayer's frame release helper; and kind 18 of
// onApplyWindowInsets: the insets overlay installer, created only by InsetsOverlayInstaller, which no app code creates;
// implements Deferred.DeferredHandler, DisplayListener, Executable, EventCallback): no app code creates them; left out
// of the build, see README
public final class CallbackDispatcherLibraryCases implements Deferred.DeferredHandler, DisplayListener, Executable, EventCallback {
    /**
     * Read only by onApplyWindowInsets, where only 18 does any work; every other value returns the
     * insets untouched.
     */
    public final int kind;

    /**
     * Each method casts this to its own type, so a target of the wrong type throws
     * ClassCastException in that method.
     */
    public final Object target;

    public CallbackDispatcherLibraryCases(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsData) {
        Object obj = this.target;
        switch (this.kind) {
            case 18:
                InsetsOverlayInstaller insetsOverlayInstaller = (InsetsOverlayInstaller) obj;
                ArrayList arrayList = insetsOverlayInstaller.listeners;
                WindowInsetsCompat windowInsetsHolder5 = windowInsetsData;
                // Insets.max keeps the larger value on each side, e.g. a left of 0 in one mask and
                // 24 in the other gives 24.
                Insets insets8 = Insets.max(windowInsetsHolder5.getInsets(519), windowInsetsHolder5.getInsets(64));
                // Same maximum, but counted even for bars that are hidden, so the installer gets
                // both the visible and the potential insets.
                Insets insets9 = Insets.max(windowInsetsHolder5.getInsetsIgnoringVisibility(519), windowInsetsHolder5.getInsetsIgnoringVisibility(64));
                // Items are updated only when either value changed, so repeated dispatches with
                // equal insets apply nothing.
                if (!insets8.equals(insetsOverlayInstaller.lastInsets) || !insets9.equals(insetsOverlayInstaller.currentInsets)) {
                    insetsOverlayInstaller.lastInsets = insets8;
                    insetsOverlayInstaller.currentInsets = insets9;
                    // Walks the listener list from last to first, so the most recently added item
                    // is applied first.
                    for (int size = arrayList.size() - 1; size >= 0; size--) {
                        InsetItem insetItem = (InsetItem) arrayList.get(size);
                        insetItem.insets = insets8;
                        insetItem.ignoringVisibility = insets9;
                        insetItem.apply();
                    }
                }
                // Returns the insets unconsumed, so the framework can still pass them to child
                // views.
                return windowInsetsData;
        }
        return windowInsetsData;
    }

    @Override
    public final Object execute() {
        EventStore eventStore = (EventStore) ((ItemWatchUserBinding) this.target).logStorage;
        SQLiteDatabase database = eventStore.getDatabase();
        // The delete and the timestamp update run in one transaction: if either throws,
        // endTransaction runs without setTransactionSuccessful and both are rolled back.
        database.beginTransaction();
        try {
            database.compileStatement("DELETE FROM log_event_dropped").execute();
            // The clock's current time goes straight into the SQL text as a number.
            database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + eventStore.clock.getTime()).execute();
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final void refreshDescription() {
        TextFieldHolder textFieldHolder = (TextFieldHolder) this.target;
        CheckableImageButton checkableImageButton = textFieldHolder.iconButton;
        AccessibilityHelper.updateIconDescription(checkableImageButton, textFieldHolder.parentLayout, checkableImageButton.getContentDescription());
    }

    @Override
    public final void handle(Provider plugin) {
        RolloutsListener rolloutsListener = (RolloutsListener) this.target;
        Rollouts rollouts = ((RemoteConfigRegistry) (RemoteConfigSource) plugin.get()).get("firebase").rollouts;
        ((Set) rollouts.scriptContext).add(rolloutsListener);
        Task task = ((ConfigCache) rollouts.config).getActiveConfig();
        task.addOnSuccessListener((Executor) rollouts.executor, new TaskListener(rollouts, task, rolloutsListener, 8));
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    public final void updateRefreshRate(Display display) {
        FrameReleaseHelper frameReleaseHelper = (FrameReleaseHelper) this.target;
        // Throws NullPointerException when the target is null, before the display is checked.
        frameReleaseHelper.getClass();
        if (display != null) {
            // The refresh period in nanoseconds, truncated by the cast, e.g. a 60 Hz display gives
            // 1e9 / 60 = 16666666.
            long round = (long) (1.0E9d / display.getRefreshRate());
            frameReleaseHelper.refreshPeriodNs = round;
            // 80 percent of the period, e.g. 16666666 * 80 / 100 = 13333332 ns; the multiply comes
            // first so integer division loses less.
            frameReleaseHelper.releaseOffsetNs = (round * 80) / 100;
            return;
        }
        com.google.android.exoplayer2.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // Without a display, both fields are set to Long.MIN_VALUE + 1, so no period from an
        // earlier display stays in use.
        frameReleaseHelper.refreshPeriodNs = -9223372036854775807L;
        frameReleaseHelper.releaseOffsetNs = -9223372036854775807L;
    }

}
