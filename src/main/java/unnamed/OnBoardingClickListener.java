/*
 * Handles clicks on the onboarding screen, with kind picking the action. 0 opens a fixed web
 * address through a VIEW intent; any other value leaves onboarding for the session screen. Leaving
 * clears the first-open flag when the host activity marks a first run, starts the session activity
 * and finishes the host so back navigation does not return.
 */
package unnamed;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.obvivel.momo.onboarding.OnBoardingActivity;
import com.obvivel.momo.onboarding.ui.OnBoardingFragment;
import com.obvivel.momo.session.SessionActivity;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final int kind;
    public final OnBoardingFragment fragment;

    public OnBoardingClickListener(OnBoardingFragment onBoardingFragment, int i) {
        this.kind = i;
        this.fragment = onBoardingFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        OnBoardingFragment onBoardingFragment = this.fragment;
        switch (i) {
            case 0:
                onBoardingFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.watchmaker.example/")));
                return;
            default:
                FragmentActivity activity = onBoardingFragment.getActivity();
                // A detached fragment or a different host leaves this null, and then the click
                // does nothing.
                OnBoardingActivity onBoardingActivity = activity instanceof OnBoardingActivity ? (OnBoardingActivity) activity : null;
                if (onBoardingActivity != null) {
                    if (onBoardingActivity.firstTime) {
                        // Mode 0 is private; apply writes to disk asynchronously but updates the
                        // in-memory preferences at once.
                        SharedPreferences preferences = onBoardingActivity.getSharedPreferences("momoTutorialPref", 0);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("momoFirstTimeOpen", false);
                        editor.apply();
                    }
                    onBoardingActivity.startActivity(new Intent(onBoardingActivity, SessionActivity.class));
                    onBoardingActivity.finish();
                    return;
                }
                return;
        }
    }
}
