/*
 * Runs dependency setup for one of a fixed set of activities once the activity's context becomes
 * available. An instance pairs an activity with an integer kind. onContextAvailable switches on
 * that kind and casts the activity to the matching concrete class. Unless that activity's injected
 * flag is already set, it sets the flag and fills the activity's fields from its generated
 * component, where that kind has any fields to fill. Kind 0 instead runs the AppCompat delegate
 * setup, and kind 20 hands the work to the activity's own inject method. The kind must match the
 * activity's class, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.location.LocationServices;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity;
import com.obvivel.momo.alarms.AlarmsActivity;
import com.obvivel.momo.batterysave.BatterySaveActivity;
import com.obvivel.momo.calendarevent.CalendarEventActivity;
import com.obvivel.momo.chat.presentation.activity.ChatListActivity;
import com.obvivel.momo.dialpad.DialPadActivity;
import com.obvivel.momo.dispatch.DispatchActivity;
import com.obvivel.momo.geofences.GeofenceActivity;
import com.obvivel.momo.gpsmode.GPSModeActivity;
import com.obvivel.momo.hearts.HeartsActivity;
import com.obvivel.momo.heymomohistory.HeyMomoHistoryActivity;
import com.obvivel.momo.installedapp.InstalledAppActivity;
import com.obvivel.momo.lingo.ui.LingoProgressActivity;
import com.obvivel.momo.linkwatch.LinkWatchActivity;
import com.obvivel.momo.locationhistory.LocationHistoryActivity;
import com.obvivel.momo.main.DisconnectionActivity;
import com.obvivel.momo.main.MainActivity;
import com.obvivel.momo.myfriends.MyFriendsActivity;
import com.obvivel.momo.newowner.NewOwnerActivity;
import com.obvivel.momo.phonebook.PhoneBookActivity;
import com.obvivel.momo.pushnotifications.ui.NotificationChannelChecker;
import com.obvivel.momo.reminders.RemindersActivity;
import com.obvivel.momo.session.SessionActivity;
import com.obvivel.momo.settingsapp.SettingsAppActivity;
import com.obvivel.momo.sim.SimActivity;
import com.obvivel.momo.steps.StepsActivity;
import com.obvivel.momo.userprofile.UserProfileActivity;
import com.obvivel.momo.videocall.CallActivity;
import com.obvivel.momo.watchlock.LockActivity;
import com.obvivel.momologin.MomoLogin;

/**
 * Holds only the two final fields set at construction. For the activity kinds that check a flag,
 * injecting at most once comes from each activity's injected field, not from this object.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the branch in onContextAvailable. 0 means delegate setup, 1 to 28 mean the listed
     * activities, and any other value, negatives included, means UserProfileActivity.
     */
    public final int kind;
    /**
     * Typed only as AppCompatActivity, so every branch downcasts it; it must be an instance of the
     * class that the kind selects.
     */
    public final AppCompatActivity activity;

    /**
     * Stores both values without checking that they agree, so a mismatch shows up only later as a
     * ClassCastException inside onContextAvailable.
     */
    public ActivityInjector(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Injects the activity's dependencies once its context is ready; each kind handles one activity.
    @Override
    public final void onContextAvailable(Context component) {
        // The component parameter is never read; every branch works from this.activity alone.
        switch (this.kind) {
            case 0:
                // For kind 0 the order is fixed: install the delegate's view factory, then create
                // the delegate from the state saved under "androidx:appcompat".
                AppCompatDelegate delegate = this.activity.getDelegate();
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns null when nothing was saved under that key,
                // as on a first launch. It also removes the entry it returns, so a later call for
                // the same key gets null.
                delegate.onCreate(this.activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                break;
            case 1:
                AddFirstMomoActivity activity = (AddFirstMomoActivity) this.activity;
                // Setting the flag before touching the component makes injection happen at most
                // once per activity instance. If the callback fires again, control goes straight
                // to the break and nothing is changed.
                if (!activity.injected) {
                    activity.injected = true;
                    ((AddFirstMomoActivityInjector) activity.generatedComponent()).getClass();
                    break;
                }
                break;
            case 2:
                AlarmsActivity activity2 = (AlarmsActivity) this.activity;
                if (!activity2.injected) {
                    activity2.injected = true;
                    ((AlarmsActivityInjector) activity2.generatedComponent()).getClass();
                    break;
                }
                break;
            case 3:
                BatterySaveActivity activity3 = (BatterySaveActivity) this.activity;
                if (!activity3.injected) {
                    activity3.injected = true;
                    // The generated component is cast through the per-activity injector type to
                    // the shared ActivityComponent, and its toolbarHelperProvider supplies the
                    // helper. Whether the helper is new or shared depends on how that provider is
                    // scoped.
                    activity3.toolbarHelper = (ToolbarHelper) ((ActivityComponent) (BatterySaveActivityInjector) activity3.generatedComponent()).toolbarHelperProvider.get();
                    break;
                }
                break;
            case 4:
                CalendarEventActivity activity4 = (CalendarEventActivity) this.activity;
                if (!activity4.injected) {
                    activity4.injected = true;
                    // Injects the toolbar helper only, like kind 3; kinds 7, 10 and 21 follow the
                    // same pattern.
                    activity4.toolbarHelper = (ToolbarHelper) ((ActivityComponent) (CalendarEventActivityInjector) activity4.generatedComponent()).toolbarHelperProvider.get();
                    break;
                }
                break;
            case 5:
                // Nothing is injected; the casts check the activity and component types.
                CallActivity activity5 = (CallActivity) this.activity;
                // Like kinds 1 and 2 and most kinds below, this branch only sets the flag and
                // type-checks the component.
                if (!activity5.injected) {
                    activity5.injected = true;
                    ((CallActivityInjector) activity5.generatedComponent()).getClass();
                    break;
                }
                break;
            case 6:
                ChatListActivity activity6 = (ChatListActivity) this.activity;
                if (!activity6.injected) {
                    activity6.injected = true;
                    ((ChatListActivityInjector) activity6.generatedComponent()).getClass();
                    break;
                }
                break;
            case 7:
                DialPadActivity activity7 = (DialPadActivity) this.activity;
                if (!activity7.injected) {
                    activity7.injected = true;
                    activity7.toolbarHelper = (ToolbarHelper) ((ActivityComponent) (DialPadActivityInjector) activity7.generatedComponent()).toolbarHelperProvider.get();
                    break;
                }
                break;
            case 8:
                DisconnectionActivity activity8 = (DisconnectionActivity) this.activity;
                if (!activity8.injected) {
                    activity8.injected = true;
                    ((DisconnectionActivityInjector) activity8.generatedComponent()).getClass();
                    break;
                }
                break;
            case 9:
                DispatchActivity activity9 = (DispatchActivity) this.activity;
                if (!activity9.injected) {
                    activity9.injected = true;
                    ((DispatchActivityInjector) activity9.generatedComponent()).getClass();
                    break;
                }
                break;
            case 10:
                GPSModeActivity activity10 = (GPSModeActivity) this.activity;
                if (!activity10.injected) {
                    activity10.injected = true;
                    activity10.toolbarHelper = (ToolbarHelper) ((ActivityComponent) (GPSModeActivityInjector) activity10.generatedComponent()).toolbarHelperProvider.get();
                    break;
                }
                break;
            case 11:
                GeofenceActivity activity11 = (GeofenceActivity) this.activity;
                if (!activity11.injected) {
                    activity11.injected = true;
                    ((GeofenceActivityInjector) activity11.generatedComponent()).getClass();
                    break;
                }
                break;
            case 12:
                HeartsActivity activity12 = (HeartsActivity) this.activity;
                if (!activity12.injected) {
                    activity12.injected = true;
                    ((HeartsActivityInjector) activity12.generatedComponent()).getClass();
                    break;
                }
                break;
            case 13:
                HeyMomoHistoryActivity activity13 = (HeyMomoHistoryActivity) this.activity;
                if (!activity13.injected) {
                    activity13.injected = true;
                    ((HeyMomoHistoryActivityInjector) activity13.generatedComponent()).getClass();
                    break;
                }
                break;
            case 14:
                InstalledAppActivity activity14 = (InstalledAppActivity) this.activity;
                if (!activity14.injected) {
                    activity14.injected = true;
                    ((InstalledAppActivityInjector) activity14.generatedComponent()).getClass();
                    break;
                }
                break;
            case 15:
                LingoProgressActivity activity15 = (LingoProgressActivity) this.activity;
                if (!activity15.injected) {
                    activity15.injected = true;
                    ((LingoProgressActivityInjector) activity15.generatedComponent()).getClass();
                    break;
                }
                break;
            case 16:
                LinkWatchActivity activity16 = (LinkWatchActivity) this.activity;
                if (!activity16.injected) {
                    activity16.injected = true;
                    ((LinkWatchActivityInjector) activity16.generatedComponent()).getClass();
                    break;
                }
                break;
            case 17:
                LocationHistoryActivity activity17 = (LocationHistoryActivity) this.activity;
                if (!activity17.injected) {
                    activity17.injected = true;
                    // The component is read once into a local variable, so both fields below come
                    // from the same component instance.
                    ActivityComponent activityComponent = (ActivityComponent) (LocationHistoryActivityInjector) activity17.generatedComponent();
                    activity17.toolbarHelper = (ToolbarHelper) activityComponent.toolbarHelperProvider.get();
                    // Taken through the component's appComponent field, so this repository comes
                    // from the application-level graph rather than from an activity-level
                    // provider.
                    activity17.historyStore = (ContactRepository) activityComponent.appComponent.contactRepository.get();
                    break;
                }
                break;
            case 18:
                LockActivity activity18 = (LockActivity) this.activity;
                if (!activity18.injected) {
                    activity18.injected = true;
                    ((LockActivityInjector) activity18.generatedComponent()).getClass();
                    break;
                }
                break;
            case 19:
                MainActivity activity19 = (MainActivity) this.activity;
                // MainActivity receives the most fields. Some are constructed directly here and
                // others are taken from app-component providers.
                if (!activity19.injected) {
                    activity19.injected = true;
                    ActivityComponent activityComponent2 = (ActivityComponent) (MainActivityInjector) activity19.generatedComponent();
                    // Constructed directly rather than taken from a provider, so each injection
                    // creates a new controller bound to the component's activity reference.
                    activity19.googleMapRetriever = new WearerMapController(activityComponent2.activity);
                    SingletonComponentImpl viewModelComponentBuilder = activityComponent2.appComponent;
                    // The context comes from the app component, not from the activity, and both
                    // the location client and the BLE scanner use it.
                    Context context = viewModelComponentBuilder.context;
                    // The handler gets the component's activity, while the fused location client
                    // is created from the app component's context.
                    activity19.locationsRetriever = new LocationHandler(activityComponent2.activity, LocationServices.getFusedLocationProviderClient(context));
                    Object companion = BleProximityScanner.Companion;
                    // "bluetooth" is the platform's Bluetooth service name, and it yields the
                    // BluetoothManager that the cast expects.
                    activity19.bleProximityScanner = new BleProximityScanner(context, (BluetoothManager) context.getSystemService("bluetooth"));
                    // Taken from the app component's provider, unlike the helpers around it, which
                    // are constructed here.
                    activity19.connectivityHelper = (ProximityLocationUploader) viewModelComponentBuilder.proximityLocationUploader.get();
                    // A new instance for each injection; it receives nothing from the component
                    // graph.
                    activity19.notificationChannelChecker = new NotificationChannelChecker();
                    activity19.statusHelper = new FeatureExtractor(10);
                    activity19.reviewPromptRepository = (ReviewPromptRepository) viewModelComponentBuilder.reviewPromptRepository.get();
                    break;
                }
                break;
            // Kind 20 keeps no injected flag in this class and delegates entirely to
            // MomoLogin.inject.
            case 20:
                ((MomoLogin) this.activity).inject();
                break;
            case 21:
                MyFriendsActivity activity20 = (MyFriendsActivity) this.activity;
                if (!activity20.injected) {
                    activity20.injected = true;
                    activity20.toolbarHelper = (ToolbarHelper) ((ActivityComponent) (MyFriendsActivityInjector) activity20.generatedComponent()).toolbarHelperProvider.get();
                    break;
                }
                break;
            case 22:
                NewOwnerActivity activity21 = (NewOwnerActivity) this.activity;
                if (!activity21.injected) {
                    activity21.injected = true;
                    ((NewOwnerActivityInjector) activity21.generatedComponent()).getClass();
                    break;
                }
                break;
            case 23:
                PhoneBookActivity activity22 = (PhoneBookActivity) this.activity;
                if (!activity22.injected) {
                    activity22.injected = true;
                    ActivityComponent activityComponent3 = (ActivityComponent) (PhoneBookActivityInjector) activity22.generatedComponent();
                    // phoneBookHelper comes from a component method call, while toolbarHelper
                    // comes from a provider field; both use the same component read just above.
                    activity22.phoneBookHelper = activityComponent3.phoneBookHelper();
                    activity22.toolbarHelper = (ToolbarHelper) activityComponent3.toolbarHelperProvider.get();
                    break;
                }
                break;
            case 24:
                RemindersActivity activity23 = (RemindersActivity) this.activity;
                if (!activity23.injected) {
                    activity23.injected = true;
                    ((RemindersActivityInjector) activity23.generatedComponent()).getClass();
                    break;
                }
                break;
            case 25:
                SessionActivity activity24 = (SessionActivity) this.activity;
                if (!activity24.injected) {
                    activity24.injected = true;
                    ((SessionActivityInjector) activity24.generatedComponent()).getClass();
                    break;
                }
                break;
            case 26:
                SettingsAppActivity activity25 = (SettingsAppActivity) this.activity;
                if (!activity25.injected) {
                    activity25.injected = true;
                    ((SettingsAppActivityInjector) activity25.generatedComponent()).getClass();
                    break;
                }
                break;
            case 27:
                SimActivity activity26 = (SimActivity) this.activity;
                if (!activity26.injected) {
                    activity26.injected = true;
                    ((SimActivityInjector) activity26.generatedComponent()).getClass();
                    break;
                }
                break;
            case 28:
                StepsActivity activity27 = (StepsActivity) this.activity;
                if (!activity27.injected) {
                    activity27.injected = true;
                    ((StepsActivityInjector) activity27.generatedComponent()).getClass();
                    break;
                }
                break;
            // Catches every kind not listed above, including 29 and higher and negatives, so an
            // unexpected kind leads to a UserProfileActivity cast.
            default:
                UserProfileActivity activity28 = (UserProfileActivity) this.activity;
                if (!activity28.injected) {
                    activity28.injected = true;
                    ((UserProfileActivityInjector) activity28.generatedComponent()).getClass();
                    break;
                }
                break;
        }
    }
}
