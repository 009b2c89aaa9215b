/*
 * Maps an action index, fixed at construction, to one behaviour run against the
 * WatchSettingsActivity passed to invoke. Each call rereads activity.wearer, so results follow
 * whatever wearer the activity holds at that moment. Boolean cases test either
 * WatchSettingsActivity.canEdit or a capability of the wearer's WatchModel, mostly treating a
 * missing wearer or model as false. Unit cases repeat the canEdit and non-null wearer checks
 * themselves before starting an activity or showing a dialog fragment, and do nothing when a check
 * fails.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.obvivel.momo.batterysave.BatterySaveActivity;
import com.obvivel.momo.dialpad.DialPadActivity;
import com.obvivel.momo.gpsmode.GPSModeActivity;
import com.obvivel.momo.hearts.HeartsActivity;
import com.obvivel.momo.heymomohistory.HeyMomoHistoryActivity;
import com.obvivel.momo.models.Space2;
import com.obvivel.momo.models.Space3;
import com.obvivel.momo.models.Space4;
import com.obvivel.momo.models.WatchModel;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.myfriends.MyFriendsActivity;
import com.obvivel.momo.watchinfo.WatchInfoActivity;
import com.obvivel.momo.watchsettings.WatchSettingsActivity;
import com.obvivel.momo.watchsettings.model.WatchSettings;
import com.obvivel.momo.watchsettings.ui.dialogs.LanguagesDialogFragment;
import com.obvivel.momo.watchsettings.ui.dialogs.SetTimeDialogFragment;
import com.obvivel.momo.watchsettings.ui.dialogs.SoundDialogFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Each action index picks one behaviour: some return a Boolean check, others open a screen or
 * dialog and return Unit.INSTANCE.
 */
public final class WatchSettingsAction implements Function1 {
    /**
     * Set once in the constructor and never changed; indexes 0 to 28 each have their own branch,
     * and every other value, negative ones included, falls to the default branch that opens
     * WatchInfoActivity.
     */
    public final int action;

    public WatchSettingsAction(int i) {
        this.action = i;
    }

    @Override
    public final Object invoke(Object target) {
        // The cast throws ClassCastException for any target that is not a WatchSettingsActivity.
        WatchSettingsActivity activity = (WatchSettingsActivity) target;
        boolean hasBatterySaving;
        boolean hasTimeAndTimeZoneSettings;
        boolean hasLanguageSettings;
        boolean hasDialPad;
        switch (this.action) {
            // Indexes 0, 4, 13 and 23 return true without looking at the activity or its wearer.
            case 0:
                return true;
            case 1:
                return WatchSettingsActivity.canEdit(activity);
            case 2: {
                // HeartsActivity opens only for an editable activity whose wearer is set and whose
                // model is neither Space3 nor Space4; a Space2 wearer launches it with its
                // objectId, while a Space3 wearer changes nothing.
                if (WatchSettingsActivity.canEdit(activity)) {
                    Wearer wearer = activity.wearer;
                    if (wearer != null && !Intrinsics.areEqual(wearer.getModel(), Space3.INSTANCE)) {
                        Wearer currentWearer = activity.wearer;
                        if (!Intrinsics.areEqual(currentWearer != null ? currentWearer.getModel() : null, Space4.INSTANCE)) {
                            Intent intent = new Intent(activity, HeartsActivity.class);
                            intent.putExtra("objectId", activity.wearer.getObjectId());
                            activity.startActivity(intent);
                        }
                    }
                }
                // Unit is returned whether or not the screen opened, so callers cannot tell if
                // anything happened.
                return Unit.INSTANCE;
            }
            case 3: {
                Wearer wearer = activity.wearer;
                // A missing wearer gives a null model that matches neither Space3 nor Space4, so
                // this case returns true when no wearer is loaded; it returns false only for those
                // two models.
                if (Intrinsics.areEqual(wearer != null ? wearer.getModel() : null, Space3.INSTANCE)) {
                    return false;
                }
                Wearer currentWearer = activity.wearer;
                return !Intrinsics.areEqual(currentWearer != null ? currentWearer.getModel() : null, Space4.INSTANCE);
            }
            case 4:
                return true;
            case 5:
                return WatchSettingsActivity.canEdit(activity);
            case 6: {
                // The Wearer itself travels as the "watch" extra, which compiles because Wearer is
                // Parcelable (it is also stored with putParcelable below), whereas most other
                // screens receive only its objectId.
                if (WatchSettingsActivity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, MyFriendsActivity.class);
                    Wearer wearer = activity.wearer;
                    intent.putExtra("watch", wearer);
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // True only for Space2, Space3 or Space4; with no wearer, contains is asked about
                // null and the result is false.
                List models = CollectionsKt.listOf(new WatchModel[]{Space2.INSTANCE, Space3.INSTANCE, Space4.INSTANCE});
                Wearer wearer = activity.wearer;
                return Boolean.valueOf(CollectionsKt.contains(models, wearer != null ? wearer.getModel() : null));
            }
            case 8:
                return WatchSettingsActivity.canEdit(activity);
            case 9: {
                // Returns early so that no dialog is built when editing is not allowed.
                if (!WatchSettingsActivity.canEdit(activity)) {
                    return Unit.INSTANCE;
                }
                Wearer wearer = activity.wearer;
                if (wearer != null) {
                    WatchSettings settings = wearer.getSettings();
                    // Wearer and settings reach the dialog through its arguments bundle under
                    // "arg_watch" and "arg_settings"; unlike the sound and language cases,
                    // settings is not required to be non-null here, and the fragment is shown
                    // under the tag "Set time".
                    SetTimeDialogFragment setTimeDialogFragment = new SetTimeDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_watch", wearer);
                    bundle.putParcelable("arg_settings", settings);
                    setTimeDialogFragment.setArguments(bundle);
                    setTimeDialogFragment.show(activity.getSupportFragmentManager(), "Set time");
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Wearer wearer = activity.wearer;
                WatchModel model = wearer != null ? wearer.getModel() : null;
                // No wearer or no model yields false rather than throwing, so the answer stays
                // false until the activity has a wearer with a model.
                hasTimeAndTimeZoneSettings = model != null ? model.hasTimeAndTimeZoneSettings() : false;
                return Boolean.valueOf(hasTimeAndTimeZoneSettings);
            }
            case 11:
                return WatchSettingsActivity.canEdit(activity);
            case 12: {
                if (WatchSettingsActivity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, GPSModeActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 13:
                return true;
            case 14:
                return WatchSettingsActivity.canEdit(activity);
            // Indexes 14 and 15 give the same canEdit answer.
            case 15:
                return WatchSettingsActivity.canEdit(activity);
            case 16: {
                if (WatchSettingsActivity.canEdit(activity) && activity.wearer != null) {
                    // DialPadActivity, like GPS mode and battery saving, learns which wearer to
                    // use from its objectId alone.
                    Intent intent = new Intent(activity, DialPadActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Wearer wearer = activity.wearer;
                WatchModel model = wearer != null ? wearer.getModel() : null;
                // Same null handling as the time, battery and language checks: false unless a
                // wearer with a model reports a dial pad.
                hasDialPad = model != null ? model.hasDialPad() : false;
                return Boolean.valueOf(hasDialPad);
            }
            case 18:
                return WatchSettingsActivity.canEdit(activity);
            case 19: {
                if (WatchSettingsActivity.canEdit(activity) && activity.wearer != null) {
                    // Launches BatterySaveActivity with the objectId extra under the same canEdit
                    // and wearer guard.
                    Intent intent = new Intent(activity, BatterySaveActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Wearer wearer = activity.wearer;
                WatchModel model = wearer != null ? wearer.getModel() : null;
                hasBatterySaving = model != null ? model.hasBatterySaving() : false;
                return Boolean.valueOf(hasBatterySaving);
            }
            case 21:
                return WatchSettingsActivity.canEdit(activity);
            case 22: {
                Wearer wearer = activity.wearer;
                // Settings are read before the edit check; the dialog opens only when editing is
                // allowed and both the wearer, reread into currentWearer, and its settings are
                // non-null, and it receives them through its constructor rather than an arguments
                // bundle.
                WatchSettings settings = wearer != null ? wearer.getSettings() : null;
                Wearer currentWearer;
                if (WatchSettingsActivity.canEdit(activity) && (currentWearer = activity.wearer) != null && settings != null) {
                    new SoundDialogFragment(currentWearer, settings).show(activity.getSupportFragmentManager(), "Set sound");
                }
                return Unit.INSTANCE;
            }
            case 23:
                return true;
            case 24:
                return WatchSettingsActivity.canEdit(activity);
            case 25: {
                Wearer wearer = activity.wearer;
                WatchSettings settings = wearer != null ? wearer.getSettings() : null;
                Wearer currentWearer;
                if (WatchSettingsActivity.canEdit(activity) && (currentWearer = activity.wearer) != null && settings != null) {
                    // The language dialog gets the settings plus the wearer's model and is shown
                    // under the tag "Set language".
                    new LanguagesDialogFragment(settings, currentWearer.getModel()).show(activity.getSupportFragmentManager(), "Set language");
                }
                return Unit.INSTANCE;
            }
            case 26: {
                if (WatchSettingsActivity.canEdit(activity)) {
                    Wearer wearer = activity.wearer;
                    if (wearer != null) {
                        // Only Space3 and Space4 watches have a history to show
                        if (!Intrinsics.areEqual(wearer.getModel(), Space3.INSTANCE)) {
                            Wearer currentWearer = activity.wearer;
                            if (!Intrinsics.areEqual(currentWearer != null ? currentWearer.getModel() : null, Space4.INSTANCE)) {
                                return Unit.INSTANCE;
                            }
                        }
                        // Reached only for Space3 or Space4; besides objectId, the history screen
                        // gets the wearer's "deviceId" string value.
                        Intent intent = new Intent(activity, HeyMomoHistoryActivity.class);
                        intent.putExtra("objectId", activity.wearer.getObjectId());
                        intent.putExtra("deviceId", activity.wearer.getString("deviceId"));
                        activity.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Wearer wearer = activity.wearer;
                WatchModel model = wearer != null ? wearer.getModel() : null;
                hasLanguageSettings = model != null ? model.hasLanguageSettings() : false;
                return Boolean.valueOf(hasLanguageSettings);
            }
            case 28:
                return WatchSettingsActivity.canEdit(activity);
            default: {
                // Reached for any index outside 0 to 28; opens WatchInfoActivity with the Wearer
                // object as the "watch" extra when editing is allowed.
                if (WatchSettingsActivity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, WatchInfoActivity.class);
                    intent.putExtra("watch", activity.wearer);
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
