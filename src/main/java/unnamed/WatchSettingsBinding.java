/*
 * Holds every view of the watch settings screen in public final fields, so a screen reaches each
 * section header, item row, text view and button directly instead of looking it up. Nothing here
 * finds views: the caller locates them all and passes them, in a fixed order, to the single
 * constructor, which only stores them. Five section headers share one nested binding type and
 * twenty-two item rows share another, so a screen configures each row through the same set of
 * fields. getRoot hands back the first view passed in.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.obvivel.momo.databinding.ButtonFindBinding;
import com.obvivel.momo.databinding.WatchSettingsV2HeaderBinding;
import com.obvivel.momo.databinding.WatchSettingsV2ItemBinding;

/**
 * Binding of activity_settings_watch_v2. The root view is passed twice, as the root and as rootLayout (also
 * mainLayout). The three header buttons and the picture's edit button are the options restricted to editors.
 */
public final class WatchSettingsBinding implements ViewBinding {
    /**
     * The view that getRoot returns; it is stored separately from rootLayout even though the class
     * comment says both receive the same view.
     */
    public final ConstraintLayout rootView;

    /** The find-watch button. */
    public final ButtonFindBinding firstRestrictedSection;

    /** The auto-answer button. */
    public final ButtonShareBinding secondRestrictedSection;

    /** The turn-off button. */
    public final ButtonTurnOffBinding thirdRestrictedSection;

    public final ConstraintLayout rootLayout;

    /**
     * This field is not its own constructor parameter; it holds the same object as rootLayout, so
     * whatever is done through one is seen through the other.
     */
    public final ConstraintLayout mainLayout;

    /**
     * This field and the other four header fields share the WatchSettingsV2HeaderBinding type, so
     * each section header is set up through the same nested fields.
     */
    public final WatchSettingsV2HeaderBinding headerAdministration;

    public final WatchSettingsV2HeaderBinding headerCommunication;

    public final WatchSettingsV2HeaderBinding headerDeviceSettings;

    /**
     * This is a plain ConstraintLayout, not a header binding like its neighbours.
     */
    public final ConstraintLayout headerLayout;

    public final WatchSettingsV2HeaderBinding headerLocationSafety;

    public final WatchSettingsV2HeaderBinding headerToolsActivity;

    /**
     * This field and the other twenty-one item fields share the WatchSettingsV2ItemBinding type,
     * so every row exposes the same nested views.
     */
    public final WatchSettingsV2ItemBinding itemAlarms;

    public final WatchSettingsV2ItemBinding itemBatterySaving;

    public final WatchSettingsV2ItemBinding itemCalendar;

    public final WatchSettingsV2ItemBinding itemContacts;

    public final WatchSettingsV2ItemBinding itemDialpad;

    public final WatchSettingsV2ItemBinding itemGpsSettings;

    public final WatchSettingsV2ItemBinding itemHeymomoHistory;

    public final WatchSettingsV2ItemBinding itemInstalledApps;

    public final WatchSettingsV2ItemBinding itemLanguage;

    public final WatchSettingsV2ItemBinding itemLingoProgress;

    public final WatchSettingsV2ItemBinding itemLocationHistory;

    public final WatchSettingsV2ItemBinding itemLockHours;

    public final WatchSettingsV2ItemBinding itemMyFriends;

    public final WatchSettingsV2ItemBinding itemNewOwner;

    public final WatchSettingsV2ItemBinding itemPendingRequests;

    public final WatchSettingsV2ItemBinding itemReminders;

    public final WatchSettingsV2ItemBinding itemRemoveWatch;

    public final WatchSettingsV2ItemBinding itemRewards;

    public final WatchSettingsV2ItemBinding itemSound;

    public final WatchSettingsV2ItemBinding itemSteps;

    public final WatchSettingsV2ItemBinding itemTimeTimezone;

    public final WatchSettingsV2ItemBinding itemWatchInfo;

    public final MaterialTextView phoneNumberTextview;

    public final NestedScrollView scrollView;

    public final LinearLayout sectionCommunication;

    public final LinearLayout sectionToolsActivity;

    public final MaterialTextView userNameTextview;

    public final MaterialTextView watchIdTextview;

    public final MaterialTextView watchModelTextview;

    public final ShapeableImageView watchProfilePicture;

    /** The profile picture's edit button. */
    public final FloatingActionButton restrictedOption;

    /**
     * The forty-two parameters are positional, and long runs of them share a type, such as the
     * twenty-two item bindings. A call that swaps two neighbours still compiles and silently wires
     * one row's binding into another row's field, so the argument order must match this list
     * exactly.
     */
    public WatchSettingsBinding(ConstraintLayout rootView, ButtonFindBinding buttonFind, ButtonShareBinding buttonShare, ButtonTurnOffBinding buttonTurnOff, ConstraintLayout rootLayout, WatchSettingsV2HeaderBinding headerAdministration, WatchSettingsV2HeaderBinding headerCommunication, WatchSettingsV2HeaderBinding headerDeviceSettings, ConstraintLayout headerLayout, WatchSettingsV2HeaderBinding headerLocationSafety, WatchSettingsV2HeaderBinding headerToolsActivity, WatchSettingsV2ItemBinding itemAlarms, WatchSettingsV2ItemBinding itemBatterySaving, WatchSettingsV2ItemBinding itemCalendar, WatchSettingsV2ItemBinding itemContacts, WatchSettingsV2ItemBinding itemDialpad, WatchSettingsV2ItemBinding itemGpsSettings, WatchSettingsV2ItemBinding itemHeymomoHistory, WatchSettingsV2ItemBinding itemInstalledApps, WatchSettingsV2ItemBinding itemLanguage, WatchSettingsV2ItemBinding itemLingoProgress, WatchSettingsV2ItemBinding itemLocationHistory, WatchSettingsV2ItemBinding itemLockHours, WatchSettingsV2ItemBinding itemMyFriends, WatchSettingsV2ItemBinding itemNewOwner, WatchSettingsV2ItemBinding itemPendingRequests, WatchSettingsV2ItemBinding itemReminders, WatchSettingsV2ItemBinding itemRemoveWatch, WatchSettingsV2ItemBinding itemRewards, WatchSettingsV2ItemBinding itemSound, WatchSettingsV2ItemBinding itemSteps, WatchSettingsV2ItemBinding itemTimeTimezone, WatchSettingsV2ItemBinding itemWatchInfo, MaterialTextView phoneNumberTextview, NestedScrollView scrollView, LinearLayout sectionCommunication, LinearLayout sectionToolsActivity, MaterialTextView userNameTextview, MaterialTextView watchIdTextview, MaterialTextView watchModelTextview, ShapeableImageView watchProfilePicture, FloatingActionButton watchProfilePictureEditButton) {
        this.rootView = rootView;
        // The first, second and third restricted sections receive the find, share and turn-off
        // button bindings in that order. Reordering these parameters changes which button each
        // field holds.
        this.firstRestrictedSection = buttonFind;
        this.secondRestrictedSection = buttonShare;
        this.thirdRestrictedSection = buttonTurnOff;
        this.rootLayout = rootLayout;
        // No argument of its own is passed for this field; it is assigned the same rootLayout
        // argument as the line above.
        this.mainLayout = rootLayout;
        this.headerAdministration = headerAdministration;
        this.headerCommunication = headerCommunication;
        this.headerDeviceSettings = headerDeviceSettings;
        this.headerLayout = headerLayout;
        this.headerLocationSafety = headerLocationSafety;
        this.headerToolsActivity = headerToolsActivity;
        this.itemAlarms = itemAlarms;
        this.itemBatterySaving = itemBatterySaving;
        this.itemCalendar = itemCalendar;
        this.itemContacts = itemContacts;
        this.itemDialpad = itemDialpad;
        this.itemGpsSettings = itemGpsSettings;
        this.itemHeymomoHistory = itemHeymomoHistory;
        this.itemInstalledApps = itemInstalledApps;
        this.itemLanguage = itemLanguage;
        this.itemLingoProgress = itemLingoProgress;
        this.itemLocationHistory = itemLocationHistory;
        this.itemLockHours = itemLockHours;
        this.itemMyFriends = itemMyFriends;
        this.itemNewOwner = itemNewOwner;
        this.itemPendingRequests = itemPendingRequests;
        this.itemReminders = itemReminders;
        this.itemRemoveWatch = itemRemoveWatch;
        this.itemRewards = itemRewards;
        this.itemSound = itemSound;
        this.itemSteps = itemSteps;
        this.itemTimeTimezone = itemTimeTimezone;
        this.itemWatchInfo = itemWatchInfo;
        this.phoneNumberTextview = phoneNumberTextview;
        this.scrollView = scrollView;
        this.sectionCommunication = sectionCommunication;
        this.sectionToolsActivity = sectionToolsActivity;
        this.userNameTextview = userNameTextview;
        this.watchIdTextview = watchIdTextview;
        this.watchModelTextview = watchModelTextview;
        this.watchProfilePicture = watchProfilePicture;
        // The edit button of the profile picture is stored under the field name restrictedOption,
        // not under its parameter name.
        this.restrictedOption = watchProfilePictureEditButton;
    }

    /**
     * The return type is narrowed from ViewBinding's View to ConstraintLayout, so callers get the
     * layout type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        // Returns the first constructor argument, not rootLayout or mainLayout.
        return rootView;
    }
}
