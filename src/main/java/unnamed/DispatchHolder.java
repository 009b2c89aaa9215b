/*
 * Routes three listener interfaces (search text, dialog button and two-way binding) through one
 * object that acts on the untyped target. The kind set at construction picks the branch: in
 * onQueryChanged 6 filters chats, and in onChange 13 copies the geofence name and 14 copies the
 * registration email into LiveData. onDialogPositiveClick ignores kind and casts target to
 * PhoneBookActivity on every call. A target whose type does not match the branch reached throws
 * ClassCastException, and a kind with no branch makes that callback do nothing.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.fragment.ChatListFragment;
import com.obvivel.momo.geofences.ui.GeofenceViewFragment;
import com.obvivel.momo.phonebook.PhoneBookActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.MutableLiveData;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

public final class DispatchHolder
    implements
    QueryTextListener,
    MomoDialogListener,
    InverseBindingListener
{

    /**
     * Fixed at construction; compared against 6, 13 and 14 to choose a branch.
     */
    public final int kind;
    /**
     * Its runtime type must match the kind: a ChatListFragment, a binding or a PhoneBookActivity.
     */
    public Object target;

    @Override
    public void onQueryChanged(String newText) {
        // Kind 6 forwards to ChatListFragment. Every other kind does nothing.
        switch (kind) {
            case 6: {
                Timber.Forest logger = Timber.Forest;
                Object[] args = new Object[0];
                logger.getClass();
                Timber.d((String) null, args);
                ((ChatListFragment) target).filterChats(newText == null ? "" : newText);
                break;
            }
        }
    }

    @Override
    public void onDialogPositiveClick(final int itemId) {
        // The cast happens before itemId is checked, so even an unmatched itemId throws if target
        // is not a PhoneBookActivity.
        final PhoneBookActivity activity =
            ((PhoneBookActivity) target);
        // Only item 2 (contacts) and item 4 (camera) start a permission request, and any other id
        // is ignored.
        if (itemId == 2) {
            activity.contactsPermissionLauncher.launch("android.permission.READ_CONTACTS");
        } else if (itemId == 4) {
            activity.cameraPermissionLauncher.launch("android.permission.CAMERA");
        }
    }

    @Override
    public void onChange() {
        switch (kind) {
            case 13: {
                final GeofenceFragmentBinding binding = (GeofenceFragmentBinding) target;
                final String string = TextViewBindingAdapter.getTextString(binding.editTextName);
                final GeofenceFragmentBinding geofenceFragmentBinding = binding;
                GeofenceViewFragment fragment = geofenceFragmentBinding.mFragment;
                // The fragment and its textValue may still be null before binding completes, in
                // which case the edit is dropped.
                if (fragment != null) {
                    MutableLiveData textValue = fragment.textValue;
                    if (textValue != null) textValue.setValue(string);
                }
                break;
            }

            case 14: {
                final RegisterFormBinding binding = (RegisterFormBinding) target;
                final String string = TextViewBindingAdapter.getTextString(binding.emailInput);
                final RegisterFormBinding registerFormBinding = binding;
                // Same pattern as kind 13: without a bound view model the typed email is not
                // stored.
                RegisterViewModel registerViewModel = registerFormBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData textValue = registerViewModel.email;
                    if (textValue != null) textValue.setValue(string);
                }
                break;
            }

        }
    }

    public DispatchHolder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Keeps only the switch as target and fixes kind at 10, which no switch in this class handles.
     */
    public DispatchHolder(LinearLayout layout, TextView textView, SwitchCompat switchCompat, TextView textView1) {
        int kind = 10;
        this.kind = kind;
        this.target = switchCompat;
    }

}
