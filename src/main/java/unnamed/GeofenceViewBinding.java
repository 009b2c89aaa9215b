/*
 * Declares the views of the geofence layout as final fields, plus a public mFragment slot, for a
 * concrete subclass to fill. The constructor only stores the views it is given and passes the root
 * to ViewDataBinding with one observed field. Nothing in this class reads mFragment; it only
 * declares it.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvivel.momo.geofences.ui.GeofenceViewFragment;

/**
 * Data binding of fragment_geofence_view (one geofence: name, address, map and radius); the class
 * that binds it is GeofenceFragmentBinding. The name field is bound both ways to the fragment.
 */
public abstract class GeofenceViewBinding extends ViewDataBinding {
    public final MaterialButton buttonCreateGeofence;
    public final MaterialButton buttonDeleteGeofence;
    public final MaterialButton buttonEditGeofence;
    public final LinearLayoutCompat creationButtons;
    public final LinearLayoutCompat editButtons;
    public final TextInputEditText editTextAddress;
    public final TextInputEditText editTextName;
    public final MaterialTextView headerTitle;
    public final FrameLayout mapCard;
    public final FrameLayout mapLoadingOverlay;
    public final LinearLayout placeLoadingIndicator;
    public final SeekBar seekbarRadius;
    public final TextView textviewGeofenceRadius;
    public final TextInputLayout tilAddress;
    public final TextInputLayout tilName;
    public final Toolbar toolbar;
    /**
     * Unlike the views, this field is not final, so the subclass can assign it after construction.
     */
    public GeofenceViewFragment mFragment;

    /**
     * The views come in the alphabetical order of their field names and are matched by position.
     * Swapping two arguments of the same type, such as the three buttons, the two
     * LinearLayoutCompat groups, the two text inputs, the two FrameLayouts or the two
     * TextInputLayouts, still compiles but puts the wrong view in the field.
     */
    public GeofenceViewBinding(View root, MaterialButton buttonCreateGeofence, MaterialButton buttonDeleteGeofence,
            MaterialButton buttonEditGeofence, LinearLayoutCompat creationButtons, LinearLayoutCompat editButtons,
            TextInputEditText editTextAddress, TextInputEditText editTextName, MaterialTextView headerTitle,
            FrameLayout mapCard, FrameLayout mapLoadingOverlay, LinearLayout placeLoadingIndicator,
            SeekBar seekbarRadius, TextView textviewGeofenceRadius, TextInputLayout tilAddress,
            TextInputLayout tilName, Toolbar toolbar) {
        // Local field 0 is the fragment's place name.
        super(null, root, 1);
        this.buttonCreateGeofence = buttonCreateGeofence;
        this.buttonDeleteGeofence = buttonDeleteGeofence;
        this.buttonEditGeofence = buttonEditGeofence;
        this.creationButtons = creationButtons;
        this.editButtons = editButtons;
        this.editTextAddress = editTextAddress;
        this.editTextName = editTextName;
        this.headerTitle = headerTitle;
        this.mapCard = mapCard;
        this.mapLoadingOverlay = mapLoadingOverlay;
        this.placeLoadingIndicator = placeLoadingIndicator;
        this.seekbarRadius = seekbarRadius;
        this.textviewGeofenceRadius = textviewGeofenceRadius;
        this.tilAddress = tilAddress;
        this.tilName = tilName;
        this.toolbar = toolbar;
    }
}
