/*
 * Runnable that hides one phone book view: mode 0 sets the watch menu to gone, and any other mode
 * does the same to the menu overlay. In either mode the activity's binding must already be set, or
 * UninitializedPropertyAccessException is thrown.
 */
package unnamed;

import com.obvivel.momo.databinding.ActivityPhoneBookBinding;

import android.view.View;
import android.widget.LinearLayout;

import com.obvivel.momo.phonebook.PhoneBookActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneBookHideRunnable implements Runnable {
    public final int mode;
    public final PhoneBookActivity activity;

    public PhoneBookHideRunnable(PhoneBookActivity phoneBookActivity, int i) {
        this.mode = i;
        this.activity = phoneBookActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                ActivityPhoneBookBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding.watchMenu).setVisibility(8);
                return;
            }
            default: {
                ActivityPhoneBookBinding binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((View) binding.menuOverlay).setVisibility(8);
                return;
            }
        }
    }
}
