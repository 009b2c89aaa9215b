/*
 * Data binding for the geofence view, with one binding expression: it shows the fragment's
 * textValue LiveData in the name field and attaches a text-watcher listener. Changes are tracked
 * as bits in mDirtyFlags. onFieldChange sets a bit when the observed LiveData changes,
 * executeBindings takes and clears the bits and applies the matching updates, and
 * hasPendingBindings reports whether any bit is set. Every read or write of the flags happens
 * under this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.obvivel.momo.geofences.ui.GeofenceViewFragment;

public final class GeofenceFragmentBinding extends GeofenceViewBinding {
    /**
     * Maps layout view ids to view indices 2 through 24 for the views that have ids; none of these
     * views is used by executeBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set by onFieldChange, any bit in mask 7 triggers a text refresh, and bit 4 alone
     * reinstalls the text watcher.
     */
    public long mDirtyFlags;
    /**
     * Passed to setTextWatcher on the name field whenever bit 4 is among the taken flags.
     */
    public InverseBindingListener mPlace;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.obvivel.momo.R.id.coordinator_layout, 2);
        sparseIntArray.put(com.obvivel.momo.R.id.appBarLayout, 3);
        sparseIntArray.put(com.obvivel.momo.R.id.collapsing_toolbar, 4);
        sparseIntArray.put(com.obvivel.momo.R.id.header, 5);
        sparseIntArray.put(com.obvivel.momo.R.id.app_bar_guide, 6);
        sparseIntArray.put(com.obvivel.momo.R.id.header_image, 7);
        sparseIntArray.put(com.obvivel.momo.R.id.header_title, 8);
        sparseIntArray.put(com.obvivel.momo.R.id.toolbar, 9);
        sparseIntArray.put(com.obvivel.momo.R.id.til_name, 10);
        sparseIntArray.put(com.obvivel.momo.R.id.til_address, 11);
        sparseIntArray.put(com.obvivel.momo.R.id.edit_text_address, 12);
        sparseIntArray.put(com.obvivel.momo.R.id.place_loading_indicator, 13);
        sparseIntArray.put(com.obvivel.momo.R.id.mapCard, 14);
        sparseIntArray.put(com.obvivel.momo.R.id.map_loading_overlay, 15);
        sparseIntArray.put(com.obvivel.momo.R.id.textview_geofence_map_hint, 16);
        sparseIntArray.put(com.obvivel.momo.R.id.textview_geofence_radius, 17);
        sparseIntArray.put(com.obvivel.momo.R.id.seekbar_radius, 18);
        sparseIntArray.put(com.obvivel.momo.R.id.view_buttons, 19);
        sparseIntArray.put(com.obvivel.momo.R.id.creation_buttons, 20);
        sparseIntArray.put(com.obvivel.momo.R.id.button_create_geofence, 21);
        sparseIntArray.put(com.obvivel.momo.R.id.edit_buttons, 22);
        sparseIntArray.put(com.obvivel.momo.R.id.button_edit_geofence, 23);
        sparseIntArray.put(com.obvivel.momo.R.id.button_delete_geofence, 24);
    }

    public GeofenceFragmentBinding(View view, MaterialButton btnCreate, MaterialButton btnEdit, MaterialButton btnDelete, LinearLayoutCompat btnsCreate, LinearLayoutCompat btnsEdit, TextInputEditText placeName, TextInputEditText placeAddress, MaterialTextView title, FrameLayout headerImage, FrameLayout map, LinearLayout btnsView, SeekBar seekbar, TextView radiusText, TextInputLayout til, TextInputLayout tilAddress, Toolbar toolbar) {
        super(view, btnCreate, btnEdit, btnDelete, btnsCreate, btnsEdit, placeName, placeAddress, title, headerImage, map, btnsView, seekbar, radiusText, til, tilAddress, toolbar);
    }

    @Override // unnamed.GeofenceViewBinding
    public final void executeBindings() {
        String str;
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a change marked while bindings
        // run stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        GeofenceViewFragment fragment = this.mFragment;
        // With a null fragment the holder is null, the registration is cleared and the name field
        // is set to null text.
        if ((7 & dirtyFlags) != 0) {
            MutableLiveData valueHolder = fragment != null ? fragment.textValue : null;
            // Observes the LiveData as local field 0, so its later changes come back through
            // onFieldChange with localFieldId 0.
            updateRegistration(0, valueHolder);
            str = valueHolder != null ? (String) valueHolder.getValue() : null;
        } else {
            str = null;
        }
        // Example: flags 1 refresh the text only; flags 4 refresh the text and also reinstall the
        // watcher.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.editTextName, str);
        }
        if ((dirtyFlags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editTextName, this.mPlace);
        }
    }

    @Override // unnamed.GeofenceViewBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including 2 or 4 without 1, counts as pending.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // unnamed.GeofenceViewBinding
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Only local field 0, the textValue LiveData, is tracked; returning false for other fields
        // requests no rebind.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData valueHolder = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Setting bit 1 makes the next executeBindings read the LiveData again and update the
            // name field.
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
