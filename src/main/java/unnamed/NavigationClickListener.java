package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The toolbar's navigation (up) button, by ToolbarHelper's navigation mode: 0 closes the screen, 1
 * closes it after its exit transition, 2 acts as the back button. Kind 10 is the user profile's
 * toolbar, whose up button acts as the back button of its activity.
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final ToolbarHelper helper;
    public final AppCompatActivity activity;
    public final int kind;

    public NavigationClickListener(ToolbarHelper helper, int kind) {
        this.helper = helper;
        this.activity = helper.activity;
        this.kind = kind;
    }

    public NavigationClickListener(AppCompatActivity activity, int kind) {
        this.helper = null;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 10) {
            this.activity.getOnBackPressedDispatcher().onBackPressed();
        } else if (this.kind == 0) {
            this.helper.activity.finish();
        } else if (this.kind == 1) {
            this.helper.activity.supportFinishAfterTransition();
        } else {
            this.helper.activity.getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
