package unnamed;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import com.obvivel.momo.R;
import com.obvivel.momo.usersettings.UserSettingsActivity;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * The PopupMenu.OnMenuItemClickListener member of CallbackDispatcher, written for another version
 * of the user settings screen: a usersettings.UserSettingsActivity with a metric/imperial
 * unit-system menu (item_metric_menu, item_imperial_menu), a unit-system row in its view binding
 * (unitSystemTitle, unitSystemDescription) and a view model with setImperial. The joined
 * UserSettingsActivity (the notification switches) has no such menu, row or view model, and no
 * code sets a CallbackDispatcher as a menu listener: nothing creates them; left out of the build,
 * see README.
 */
public final class CallbackDispatcherUnitSystemMenuCases implements PopupMenu.OnMenuItemClickListener {
    public final Object target;

    public CallbackDispatcherUnitSystemMenuCases(Object target) {
        this.target = target;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        UserSettingsActivity userSettingsActivity = (UserSettingsActivity) this.target;
        int i = UserSettingsActivity.STABILITY;
        int itemId = menuItem.getItemId();
        if (itemId == R.id.item_metric_menu) {
            Timber.d("UserSettingsActivity switching to metric");
            UserSettingsBinding userSettingsBinding = userSettingsActivity.binding;
            // A missing binding ends in an exception, either from fail or from the throw null
            // after it. The label is never left half updated.
            if (userSettingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) userSettingsBinding.unitSystemTitle).setText(userSettingsActivity.getString(R.string.metric_system));
            UserSettingsBinding userSettingsBinding2 = userSettingsActivity.binding;
            if (userSettingsBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) userSettingsBinding2.unitSystemDescription).setText(userSettingsActivity.getString(R.string.settings_general_metric_text));
            // The view model is told after both labels are set. Returning true marks the click as
            // handled.
            userSettingsActivity.getViewModel().setImperial(false);
            return true;
        }
        if (itemId == R.id.item_imperial_menu) {
            Timber.d("UserSettingsActivity switching to imperial");
            UserSettingsBinding userSettingsBinding3 = userSettingsActivity.binding;
            if (userSettingsBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) userSettingsBinding3.unitSystemTitle).setText(userSettingsActivity.getString(R.string.imperial_system));
            UserSettingsBinding userSettingsBinding4 = userSettingsActivity.binding;
            if (userSettingsBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView) userSettingsBinding4.unitSystemDescription).setText(userSettingsActivity.getString(R.string.settings_general_imperial_text));
            userSettingsActivity.getViewModel().setImperial(true);
            return true;
        }
        // Other item ids return false so other handlers can still take the click.
        return false;
    }
}
