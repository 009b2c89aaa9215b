/*
 * Click handler for the settings main screen. One class serves many buttons, and the action number
 * given at construction picks what a click does. Actions 0, 2, 5, 6 and 8 start app activities
 * from the fragment's context. Actions 3, 4, 10 and 11 open fixed web pages. Action 1 navigates to
 * the linked watches screen, action 7 delegates to a helper, and action 9 shows a logout dialog.
 * Any other value opens the geofence screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity;
import com.obvivel.momo.geofences.GeofenceActivity;
import com.obvivel.momo.main.ui.dialog.LogoutDialogFragment;
import com.obvivel.momo.settingsapp.ui.fragment.SettingsAppMainFragment;
import com.obvivel.momo.sim.SimActivity;
import com.obvivel.momo.userprofile.UserProfileActivity;
import com.obvivel.momo.usersettings.UserSettingsActivity;
import com.obvivel.momo.videocallhistory.VideoCallHistoryActivity;

import java.util.Objects;
import timber.log.Timber;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsAppMainFragment fragment;

    public SettingsClickListener(SettingsAppMainFragment settingsAppMainFragment, int i) {

        this.action = i;
        this.fragment = settingsAppMainFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), AddFirstMomoActivity.class));
                return;
            case 1: {
                // An empty bundle, since the navigation action needs no arguments.
                Bundle bundle = BundleKt.bundleOf();
                NavController navController = NavHostFragment.findNavController(this.fragment);
                NavDestination destination = navController.getCurrentDestination();
                // Navigation runs only when the current destination defines this action. navigate
                // throws IllegalArgumentException for an action unknown at the controller's
                // current destination.
                if ((destination != null ? destination.getAction(R.id.action_settingsAppMainFragment_to_linkedWatchesFragment) : null) != null) {
                    navController.navigate(R.id.action_settingsAppMainFragment_to_linkedWatchesFragment, bundle, null);
                    return;
                }
                // Otherwise no navigation happens, and only a debug log call follows.
                NavDestination current = navController.getCurrentDestination();
                Objects.toString(current != null ? current.getLabel() : null);
                Timber.d((String) null, new Object[0]);
                return;
            }
            case 2:
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), SimActivity.class));
                return;
            case 3: {
                Context requireContext = this.fragment.requireContext();
                // An ACTION_VIEW intent with a web URI lets the system choose an app to show the
                // page. The NEW_TASK flag opens it in a new task.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("https://watchapp.example"));
                try {
                    requireContext.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Timber.v((String) null, new Object[0]);
                    return;
                }
            }
            case 4: {
                Context requireContext2 = this.fragment.requireContext();
                // Action 4 logs a warning before opening the support page. Otherwise it matches
                // action 3.
                Timber.w((String) null, new Object[0]);
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.setData(Uri.parse("https://watchapp.example/support/whatsapp"));
                try {
                    requireContext2.startActivity(intent2);
                    return;
                } catch (Exception e2) {
                    Timber.v((String) null, new Object[0]);
                    return;
                }
            }
            case 5:
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), UserSettingsActivity.class));
                return;
            case 6:
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), VideoCallHistoryActivity.class));
                return;
            case 7: {
                Context requireContext3 = this.fragment.requireContext();
                // Action 7 passes the fragment's context to ExternalScreens.open.
                ExternalScreens.open(requireContext3);
                return;
            }
            case 8:
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), UserProfileActivity.class));
                return;
            case 9: {
                // getActivity returns null once the fragment is detached, so the dialog is shown
                // only while an activity is attached.
                FragmentActivity activity = this.fragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        // The dialog gets a SwitchCallable built from this fragment with selector
                        // 4 and is shown under the tag "Logout".
                        new LogoutDialogFragment(new SwitchCallable(this.fragment, 4)).show(supportFragmentManager, "Logout");
                    }
                    return;
                }
                return;
            }
            case 10: {
                // Actions 10 and 11 open the terms page and the privacy page, with the same
                // catch-and-log fallback as action 3.
                Context requireContext4 = this.fragment.requireContext();
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.setData(Uri.parse("https://watchapp.example/terms-and-conditions"));
                try {
                    requireContext4.startActivity(intent3);
                    return;
                } catch (Exception e3) {
                    Timber.v((String) null, new Object[0]);
                    return;
                }
            }
            case 11: {
                Context requireContext5 = this.fragment.requireContext();
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent4.setData(Uri.parse("https://watchapp.example/privacy-policy"));
                try {
                    requireContext5.startActivity(intent4);
                    return;
                } catch (Exception e4) {
                    Timber.v((String) null, new Object[0]);
                    return;
                }
            }
            default:
                // Every value not matched above, including negatives, opens the geofence screen.
                this.fragment.startActivity(new Intent(this.fragment.requireContext(), GeofenceActivity.class));
                return;
        }
    }
}
