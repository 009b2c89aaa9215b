/*
 * Forwards every checked-state change of a compound button to its owner's handleCheckedChange,
 * ignoring which button fired and its new state.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ToggleOwner ownerLife;

    public CheckedChangeListener(ToggleOwner toggleOwner) {
        this.ownerLife = toggleOwner;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.ownerLife.handleCheckedChange();
    }
}
