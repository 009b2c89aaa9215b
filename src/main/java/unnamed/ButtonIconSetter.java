/*
 * A Runnable that puts a fixed drawable on a MaterialButton as its icon when run. The variant
 * number passed in is only kept in a field.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

public final class ButtonIconSetter implements Runnable {

    public final int variant;
    public final MaterialButton button;
    public final Drawable icon;

    public ButtonIconSetter(MaterialButton button, Drawable icon, int variant) {
        this.variant = variant;
        this.button = button;
        this.icon = icon;
    }

    @Override
    public final void run() {
        button.setIcon(icon);
    }
}
