/*
 * Turns seek bar movement into a geofence radius, redraws the fragment's geofence and then stores
 * the new radius.
 */
package unnamed;

import android.widget.SeekBar;

import com.obvivel.momo.geofences.ui.GeofenceViewFragment;

public final class GeofenceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final GeofenceViewFragment fragment;

    public GeofenceSeekBarListener(GeofenceViewFragment fragment) {
        this.fragment = fragment;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBar.getClass();
        // The radius is offset by 150, so progress 0 gives 150 and progress 50 gives 200.
        int radius = 150 + progress;
        // An unset enabled flag is drawn as disabled, and drawing happens before the radius value
        // is updated.
        Boolean enabled = (Boolean) this.fragment.getViewModel().enabled.getValue();
        this.fragment.renderGeofence(enabled != null ? enabled.booleanValue() : false, radius);
        this.fragment.radius.setValue(Integer.valueOf(radius));
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
        seekBar.getClass();
    }
}
