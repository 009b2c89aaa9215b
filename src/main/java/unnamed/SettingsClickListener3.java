/*
 * Handles clicks on the user settings screen; each listener instance performs the single action
 * chosen at construction. Most actions build a VIEW intent for a web page and start it from the
 * owning UserSettingsActivity, logging through Timber instead of throwing if the launch fails. The
 * other actions close the activity, open the system notification settings for this package, or
 * delegate to SettingsActions.open.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvivel.momo.usersettings.UserSettingsActivity;
import timber.log.Timber;

public final class SettingsClickListener3 implements View.OnClickListener {
    /**
     * Chosen by the creator: 0 terms page, 1 privacy policy, 2 close, 3 notification settings, 4
     * SettingsActions, 5 email support page, and any other value the messaging support page.
     */
    public final int action;
    public final UserSettingsActivity activity;

    public SettingsClickListener3(UserSettingsActivity userSettingsActivity, int action) {
        this.action = action;
        this.activity = userSettingsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        UserSettingsActivity activity = this.activity;
        switch (action) {
            case 0:
                int yValue1 = UserSettingsActivity.y;
                Intent intent = new Intent("android.intent.action.VIEW");
                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the viewer is started in its own
                // task.
                intent.addFlags(268435456);
                intent.setData(Uri.parse("https://app.example/terms-and-conditions"));
                // Any launch failure, such as no installed app able to view the link, is caught
                // and logged, so this click never throws.
                try {
                    activity.startActivity(intent);
                    return;
                } catch (Exception e) {
                    Timber.Forest.getClass();
                    Timber.v((String) null, new Object[0]);
                    return;
                }
            case 1:
                int yValue2 = UserSettingsActivity.y;
                Intent intent2 = new Intent("android.intent.action.VIEW");
                intent2.addFlags(268435456);
                intent2.setData(Uri.parse("https://app.example/privacy-policy"));
                try {
                    activity.startActivity(intent2);
                    return;
                } catch (Exception e) {
                    Timber.Forest.getClass();
                    Timber.v((String) null, new Object[0]);
                    return;
                }
            case 2:
                int yValue3 = UserSettingsActivity.y;
                // Closes the settings screen, returning to the activity below it in the back
                // stack.
                activity.finish();
                return;
            case 3:
                int yValue4 = UserSettingsActivity.y;
                Intent intent3 = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package name tells the system settings which app's notification page to
                // show.
                intent3.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                intent3.addFlags(268435456);
                // Only ActivityNotFoundException triggers the fallback; the fallback launch itself
                // is not guarded, so an exception there propagates out of onClick.
                try {
                    activity.startActivity(intent3);
                    return;
                } catch (ActivityNotFoundException e) {
                    // Fall back to the app details screen when notification settings cannot be opened
                    Intent intent4 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent4.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    intent4.addFlags(268435456);
                    activity.startActivity(intent4);
                    return;
                }
            case 4:
                int yValue5 = UserSettingsActivity.y;
                SettingsActions.open(activity);
                return;
            case 5:
                int yValue6 = UserSettingsActivity.y;
                Intent emailIntent = new Intent("android.intent.action.VIEW").addFlags(268435456);
                emailIntent.getClass();
                emailIntent.setData(Uri.parse("https://app.example/support/email"));
                try {
                    activity.startActivity(emailIntent);
                    return;
                } catch (Exception e) {
                    Timber.Forest.getClass();
                    Timber.v((String) null, new Object[0]);
                    return;
                }
            default:
                // The default branch covers negative numbers and any value above 5, and it logs a
                // warning before launching.
                int yValue7 = UserSettingsActivity.y;
                Timber.Forest.getClass();
                Timber.w((String) null, new Object[0]);
                Intent intent5 = new Intent("android.intent.action.VIEW");
                intent5.addFlags(268435456);
                intent5.setData(Uri.parse("https://app.example/support/whatsapp"));
                try {
                    activity.startActivity(intent5);
                    return;
                } catch (Exception e) {
                    Timber.v((String) null);
                    return;
                }
        }
    }
}
