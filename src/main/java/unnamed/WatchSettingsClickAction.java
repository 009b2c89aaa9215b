/*
 * Runs the watch settings action chosen by an action code, opening a screen or dialog for the
 * activity's current wearer. Most branches require WatchSettingsV2Activity.canEdit and a non-null
 * wearer. Owner-only, model-specific and permission-gated branches add further checks, and a
 * branch whose checks fail does nothing. Screens receive the wearer as its objectId, its deviceId
 * or the whole parcelable under watch. Dialogs get it, and usually its settings, in their
 * arguments Bundle. Every branch returns Unit.INSTANCE.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.obvivel.momo.R;
import com.obvivel.momo.alarms.AlarmsActivity;
import com.obvivel.momo.batterysave.BatterySaveActivity;
import com.obvivel.momo.calendarevent.CalendarEventActivity;
import com.obvivel.momo.dialpad.DialPadActivity;
import com.obvivel.momo.gpsmode.GPSModeActivity;
import com.obvivel.momo.hearts.HeartsActivity;
import com.obvivel.momo.heymomohistory.HeyMomoHistoryActivity;
import com.obvivel.momo.installedapp.InstalledAppActivity;
import com.obvivel.momo.locationhistory.LocationHistoryActivity;
import com.obvivel.momo.models.Space3;
import com.obvivel.momo.models.Space4;
import com.obvivel.momo.models.WatchModel;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.myfriends.MyFriendsActivity;
import com.obvivel.momo.newowner.NewOwnerActivity;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import com.obvivel.momo.reminders.RemindersActivity;
import com.obvivel.momo.steps.StepsActivity;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;
import com.obvivel.momo.watchinfo.WatchInfoActivity;
import com.obvivel.momo.watchlock.LockActivity;
import com.obvivel.momo.watchrequests.WatchRequestActivity;
import com.obvivel.momo.watchrequests.model.UserPermission;
import com.obvivel.momo.watchsettings.model.WatchSettings;
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.LanguagesV2DialogFragment;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.RemoveWearerV2DialogFragment;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.SetTimeV2DialogFragment;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.SoundV2DialogFragment;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class WatchSettingsClickAction implements Function0 {
    /**
     * Codes 0 to 20 each have their own case. Any other value, negatives included, shows the sound
     * dialog.
     */
    public final int action;
    public final WatchSettingsV2Activity activity;

    public WatchSettingsClickAction(WatchSettingsV2Activity watchSettingsV2Activity, int i) {
        this.action = i;
        this.activity = watchSettingsV2Activity;
    }

    @Override
    public final Object invoke() {
        // The wearer is read from the activity at call time, not at construction, so a later
        // wearer change is picked up.
        WatchSettingsV2Activity activity = this.activity;
        switch (this.action) {
            case 0:
                // The edit check comes first, and && stops at the first false, so with canEdit
                // false the wearer is never read.
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    // Battery save, dial pad, lock, GPS mode and alarms share this shape: edit
                    // check, wearer check, then a screen started with only the objectId extra.
                    Intent intent = new Intent(activity, BatterySaveActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 1:
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, DialPadActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 2:
                if (WatchSettingsV2Activity.canEdit(activity)) {
                    Wearer wearer = activity.wearer;
                    if (wearer != null) {
                        // Unlike the language and sound branches, a wearer without settings is not
                        // skipped here. Objects.requireNonNull throws a NullPointerException
                        // before any dialog is built.
                        WatchSettings settings = Objects.requireNonNull(wearer.getSettings());
                        SetTimeV2DialogFragment fragment = new SetTimeV2DialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("arg_watch", wearer);
                        bundle.putParcelable("arg_settings", settings);
                        fragment.setArguments(bundle);
                        // Wearer and settings travel in the arguments Bundle, which the fragment
                        // manager keeps if the dialog is recreated. The string is the fragment
                        // tag.
                        fragment.show(activity.getSupportFragmentManager(), "Set time");
                    }
                }
                return Unit.INSTANCE;
            case 3: {
                Wearer wearer = activity.wearer;
                // Settings are read before the edit check. When the wearer has none, the language
                // dialog is silently not shown.
                WatchSettings settings = wearer != null ? wearer.getSettings() : null;
                if (WatchSettingsV2Activity.canEdit(activity)) {
                    // The wearer is read again for the null check, while the settings come from
                    // the earlier read.
                    Wearer current = activity.wearer;
                    if (current != null && settings != null) {
                        LanguagesV2DialogFragment fragment = new LanguagesV2DialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("arg_watch", current);
                        bundle.putParcelable("arg_settings", settings);
                        fragment.setArguments(bundle);
                        fragment.show(activity.getSupportFragmentManager(), "Set language");
                    }
                }
                return Unit.INSTANCE;
            }
            case 4:
                if (WatchSettingsV2Activity.canEdit(activity)) {
                    Wearer wearer = activity.wearer;
                    // Hearts opens only for a model equal to neither Space3.INSTANCE nor
                    // Space4.INSTANCE. A null model counts as neither and passes.
                    if (wearer != null && !Intrinsics.areEqual(wearer.getModel(), Space3.INSTANCE)) {
                        Wearer current = activity.wearer;
                        if (!Intrinsics.areEqual(current != null ? current.getModel() : null, Space4.INSTANCE)) {
                            Intent intent = new Intent(activity, HeartsActivity.class);
                            intent.putExtra("objectId", activity.wearer.getObjectId());
                            activity.startActivity(intent);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 5:
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, WatchInfoActivity.class);
                    // Watch info, friends, reminders and installed apps receive the full wearer
                    // under watch rather than an id.
                    intent.putExtra("watch", activity.wearer);
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 6:
                // Requires isOwner before the edit check, so for non-owners canEdit is not
                // evaluated.
                if (activity.isOwner() && WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, WatchRequestActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 7:
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, LockActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 8:
                // Also requires isOwner. The screen gets both the objectId and the wearer's
                // deviceId field.
                if (activity.isOwner() && WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, NewOwnerActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    intent.putExtra("deviceId", activity.wearer.getString("deviceId"));
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 9: {
                Wearer wearer = activity.wearer;
                if (wearer != null) {
                    // This is the one dialog not gated on canEdit. It needs only a wearer and
                    // takes no settings.
                    RemoveWearerV2DialogFragment fragment = new RemoveWearerV2DialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("arg_wearer", wearer);
                    fragment.setArguments(bundle);
                    fragment.show(activity.getSupportFragmentManager(), "Remove wearer");
                }
                return Unit.INSTANCE;
            }
            case 10:
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, GPSModeActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 11:
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    // These watch models use the phone book instead of watch contacts
                    List list = CollectionsKt.listOf(new Integer[]{6, 8, 9});
                    Intent intent;
                    // getModelInt is boxed before contains, so the lookup uses Integer equality.
                    // Both screens receive only the deviceId.
                    if (!list.contains(activity.wearer.getModelInt())) {
                        intent = new Intent(activity, WatchContactsActivity.class);
                    } else {
                        intent = new Intent(activity, PhoneBookActivity.class);
                    }
                    intent.putExtra("deviceId", activity.wearer.getString("deviceId"));
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 12:
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, MyFriendsActivity.class);
                    intent.putExtra("watch", activity.wearer);
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 13:
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, AlarmsActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 14:
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    // Calendar events get both identifiers: the objectId and the deviceId field.
                    Intent intent = new Intent(activity, CalendarEventActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    intent.putExtra("deviceId", activity.wearer.getString("deviceId"));
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 15:
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, RemindersActivity.class);
                    intent.putExtra("watch", activity.wearer);
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 16:
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    Intent intent = new Intent(activity, StepsActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    // A missing name field becomes an empty string, so a wearer with only a first
                    // name still formats the resource with an empty second argument.
                    String lastName = "";
                    String firstName;
                    if (activity.wearer.has("firstName")) {
                        firstName = activity.wearer.getString("firstName");
                    } else {
                        firstName = "";
                    }
                    if (activity.wearer.has("lastName")) {
                        lastName = activity.wearer.getString("lastName");
                    }
                    // getString fills the resource's format with firstName and lastName in that
                    // order.
                    intent.putExtra("wearerName", activity.getString(R.string.item_watch_name, firstName, lastName));
                    // This deviceId comes from getDeviceId, not from getString on the deviceId key
                    // used by other branches.
                    intent.putExtra("deviceId", activity.wearer.getDeviceId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            case 17:
                if (WatchSettingsV2Activity.canEdit(activity)) {
                    Wearer wearer = activity.wearer;
                    if (wearer != null) {
                        // Only Space3 and Space4 watches have a HeyMomo history
                        if (!Intrinsics.areEqual(wearer.getModel(), Space3.INSTANCE)) {
                            Wearer current = activity.wearer;
                            if (!Intrinsics.areEqual(current != null ? current.getModel() : null, Space4.INSTANCE)) {
                                // The early return still yields Unit.INSTANCE, so any other model
                                // simply does nothing.
                                return Unit.INSTANCE;
                            }
                        }
                        // Reached when the model equals either constant. The history screen gets
                        // the objectId and the deviceId field.
                        Intent intent = new Intent(activity, HeyMomoHistoryActivity.class);
                        intent.putExtra("objectId", activity.wearer.getObjectId());
                        intent.putExtra("deviceId", activity.wearer.getString("deviceId"));
                        activity.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            case 18: {
                // Gated on the location flag of the UserPermission held in the view model's
                // errorState, with no canEdit check. A null value there opens nothing.
                UserPermission permission = (UserPermission) activity.getViewModel().errorState.getValue();
                if (permission != null && permission.getLocation() && activity.wearer != null) {
                    Intent intent = new Intent(activity, LocationHistoryActivity.class);
                    intent.putExtra("objectId", activity.wearer.getObjectId());
                    intent.putExtra("deviceId", activity.wearer.getDeviceId());
                    activity.startActivity(intent);
                }
                return Unit.INSTANCE;
            }
            case 19:
                // Delegates entirely to the activity, with no edit, wearer or permission check
                // here.
                activity.performAction();
                return Unit.INSTANCE;
            case 20:
                if (WatchSettingsV2Activity.canEdit(activity) && activity.wearer != null) {
                    // Installed apps open only for the two models the hearts branch excludes.
                    List list = CollectionsKt.listOf(new WatchModel[]{Space3.INSTANCE, Space4.INSTANCE});
                    Wearer wearer = activity.wearer;
                    if (CollectionsKt.contains(list, wearer != null ? wearer.getModel() : null)) {
                        Intent intent = new Intent(activity, InstalledAppActivity.class);
                        intent.putExtra("watch", activity.wearer);
                        activity.startActivity(intent);
                    }
                }
                return Unit.INSTANCE;
            default: {
                Wearer wearer = activity.wearer;
                // Reached for any code outside 0 to 20. Like the language branch, it reads
                // settings first and skips the dialog if they are missing.
                WatchSettings settings = wearer != null ? wearer.getSettings() : null;
                if (WatchSettingsV2Activity.canEdit(activity)) {
                    Wearer current = activity.wearer;
                    if (current != null && settings != null) {
                        SoundV2DialogFragment fragment = new SoundV2DialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("arg_watch", current);
                        bundle.putParcelable("arg_settings", settings);
                        fragment.setArguments(bundle);
                        fragment.show(activity.getSupportFragmentManager(), "Set sound");
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
