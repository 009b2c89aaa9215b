package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.fragment.ChatListFragment;
import com.obvivel.momo.chat.presentation.fragment.NewChatFragment;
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

/**
 * One class stands in for many small callbacks. kind picks the behaviour and target holds the
 * object it acts on, so each method casts target to the type it expects. A method works only on a
 * holder built with the matching kind or target.
 */
public final class DispatchHolder
    implements
    QueryTextListener,
    MomoDialogListener,
    InverseBindingListener
{

    public final int kind;
    public Object target;

    @Override
    public void onQueryChanged(String newText) {
        // Kind 6 forwards to ChatListFragment. Every other kind treats target as a
        // NewChatFragment.
        switch (kind) {
            default: {
                Timber.Forest logger = Timber.Forest;
                Object[] args = new Object[0];
                // getClass() here only forces a NullPointerException if the logger is null.
                logger.getClass();
                Timber.d((String) null, args);

                final NewChatFragment nsChatFragment = (NewChatFragment) target;
                // Null text becomes empty, which counts as blank and keeps the full chat list.
                if (newText == null) {
                    newText = "";
                }
                final boolean blank = StringsKt.isBlank(newText);
                List chats = nsChatFragment.chats;
                // Only ContactItem rows can match, by name. A NewGroupItem already in chats never
                // matches, so filtering cannot duplicate the header row added below.
                if (!blank) {
                    ArrayList filtered = new ArrayList<>();
                    Iterator it = chats.iterator();
                    while (it.hasNext()) {
                        Object item = it.next();
                        ChatListItem chatItem = (ChatListItem) item;
                        boolean matches;
                        if (chatItem instanceof ContactItem) {
                            matches = StringsKt.contains(((ContactItem) chatItem).name, newText, true);
                        } else {
                            // Any other row type has no matching branch.
                            if (!(chatItem instanceof NewGroupItem)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            matches = false;
                        }
                        if (matches) {
                            filtered.add(item);
                        }
                    }
                    chats = filtered;
                }
                ArrayList arrayList = new ArrayList();
                // The new-group row always comes first. Its flag stays false while the contacts
                // value is still null.
                final List groups = (List) ((SimSetupViewModel) nsChatFragment.contactsViewModel.getValue()).contacts.getValue();
                arrayList.add(
                    new NewGroupItem(
                        Objects.requireNonNull(nsChatFragment.getString(R.string.chat_list_new_group)),
                        groups != null ? NewChatFragment.hasChatGroups(groups) : false
                    )
                );
                arrayList.addAll(chats);
                final ChoosePlanAdapter nsChatListAdapter = nsChatFragment.adapter;
                // A query that arrives before the adapter is set throws instead of being ignored.
                if (nsChatListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                nsChatListAdapter.submitList(arrayList);
                break;
            }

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
        final ActivityResultLauncher ticketChangerLauncher2 =
            ((PhoneBookActivity) target).permissionLauncher;
        // Item 2 requests the contacts permission and item 4 the camera. Other ids do nothing.
        if (itemId == 2) {
            int mode = PhoneBookActivity.launchMode;
            ticketChangerLauncher2.launch(new String[] {"android.permission.READ_CONTACTS"});
        } else if (itemId == 4) {
            int mode = PhoneBookActivity.launchMode;
            ticketChangerLauncher2.launch(new String[] {"android.permission.CAMERA"});
        }
    }

    @Override
    public void onChange() {
        // Each kind copies the field's text into a textValue. Nothing happens when the owner or
        // its textValue is null.
        switch (kind) {
            case 13: {
                final GeofenceFragmentBinding binding = (GeofenceFragmentBinding) target;
                final String string = TextViewBindingAdapter.getTextString(binding.editTextName);
                final GeofenceFragmentBinding geofenceFragmentBinding = binding;
                GeofenceViewFragment fragment = geofenceFragmentBinding.mFragment;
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
                RegisterViewModel registerViewModel = registerFormBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData textValue = registerViewModel.email;
                    if (textValue != null) textValue.setValue(string);
                }
                break;
            }

            default: {
                final PhoneInputBinding binding = (PhoneInputBinding) target;
                final String string = TextViewBindingAdapter.getTextString(binding.textField);
                final PhoneInputBinding phoneInputBinding = binding;
                PhoneInputState state = phoneInputBinding.state;
                if (state != null) {
                    MutableLiveData textValue = state.textValue;
                    if (textValue != null) textValue.setValue(string);
                }
                break;
            }
        }
    }

    /**
     * Terms are checked first, so a user who hasn't accepted them gets TermsPending even with a
     * complete profile.
     */
    public UserStatus checkUserStatus(ParseUser user, boolean shouldCheckBirthDate) {
        user.getClass();
        ((ParseAccountUtils) target).getClass();
        // Only a stored Boolean true passes. Missing, false or non-boolean values count as not
        // accepted.
        if (!Objects.equals(user.get("acceptedNewTOS"), true)) {
            return new TermsPending(user);
        }
        final Object phone = user.get("phone");
        // A non-string phone value is validated as null.
        final String phone2 = phone instanceof String ? (String) phone : null;
        boolean phoneValid = CountryRepository.isValidPhone(phone2);
        final Object birthday = user.get("birthday");
        final Date birthdayDate = birthday instanceof Date ? (Date) birthday : null;

        // The birthday is required only when shouldCheckBirthDate is true. A valid phone is always
        // required.
        if (phoneValid && (birthdayDate != null || !shouldCheckBirthDate)) {
            return ProfileComplete.INSTANCE;
        }
        return ProfileIncomplete.INSTANCE;
    }

    /**
     * Kind 26. account must be non-null, because getClass throws otherwise.
     */
    public DispatchHolder(ParseAccountUtils account) {
        int kind = 26;
        account.getClass();
        this.kind = kind;
        this.target = account;
    }

    public DispatchHolder(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 10. Only the switch is kept; the layout and text views are not stored.
     */
    public DispatchHolder(LinearLayout layout, TextView textView, SwitchCompat switchCompat, TextView textView1) {
        int kind = 10;
        this.kind = kind;
        this.target = switchCompat;
    }

    /**
     * Kind 0 with the callback as target. holder is not stored.
     */
    public DispatchHolder(ContactCallback callback, CacheConfig holder) {
        int kind = 0;
        this.kind = kind;
        this.target = callback;
    }

}
