/*
 * Holds a button, the fragmentManager value and a position in final fields set once by the
 * constructor, with no behavior of its own.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class ButtonTabHolder {
    public final MaterialButton button;
    public final androidx.fragment.app.m fragmentManager;
    public final int position;

    public ButtonTabHolder(androidx.fragment.app.m fragmentManager, MaterialButton button, int position) {
        this.position = position;
        this.fragmentManager = fragmentManager;
        this.button = button;
    }
}
