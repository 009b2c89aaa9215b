/*
 * Dispatches two listener callbacks and one profile check on a kind field and an untyped target
 * object that each branch casts to the type it needs. onQueryChanged rebuilds a new-chat list: a
 * new-group row goes first, followed by the chat rows whose contact name contains the query.
 * onChange copies a bound text field's text into the state's live data. The nested DispatchHolder
 * sorts a ParseUser into TermsPending, ProfileComplete or ProfileIncomplete. Both switches have
 * only a default branch, so the value of kind never changes what runs.
 */
package unnamed;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.fragment.NewChatFragment;
import com.parse.ParseUser;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * Members of DispatchHolder written for other versions of screens, moved out: the default branch of
 * onQueryChanged (the search of a new-chat screen with ChatListItem/ContactItem/NewGroupItem rows; the current
 * NewChatFragment filters its list itself), the default branch of onChange (PhoneInputBinding/PhoneInputState, a
 * sign-up form binding that is missing) and checkUserStatus with its kind-26 constructor (UserStatus, TermsPending,
 * ProfileComplete/ProfileIncomplete; the current login checks the user through InitializerBuilder.checkUserStatus).
 * Nothing creates them; left out of the build, see README.
 */
public final class DispatchHolderOtherVersionCases implements QueryTextListener, InverseBindingListener {
    public int kind;
    /**
     * onQueryChanged casts this to NewChatFragment and onChange casts it to PhoneInputBinding, so
     * a target of any other type throws ClassCastException when the callback runs.
     */
    public Object target;

    @Override
    public void onQueryChanged(String newText) {
        switch (kind) {
            default: {
                Timber.Forest logger = Timber.Forest;
                Object[] args = new Object[0];
                logger.getClass();
                Timber.d((String) null, args);

                final NewChatFragment nsChatFragment = (NewChatFragment) target;
                // A null query is treated as empty, which counts as blank, so the whole list is
                // kept.
                if (newText == null) {
                    newText = "";
                }
                final boolean blank = StringsKt.isBlank(newText);
                List chats = nsChatFragment.chats;
                // A blank query such as "  " skips filtering, and chats stays the fragment's own
                // list.
                if (!blank) {
                    ArrayList filtered = new ArrayList<>();
                    Iterator it = chats.iterator();
                    while (it.hasNext()) {
                        Object item = it.next();
                        ChatListItem chatItem = (ChatListItem) item;
                        boolean matches;
                        if (chatItem instanceof ContactItem) {
                            // The match is a case-insensitive substring test, so the query "an"
                            // matches the name "Dana".
                            matches = StringsKt.contains(((ContactItem) chatItem).name, newText, true);
                        } else {
                            // Any other row type has no matching branch.
                            if (!(chatItem instanceof NewGroupItem)) {
                                // ContactItem and NewGroupItem are the only row types handled; any
                                // other row ends the search with this exception.
                                throw new NoWhenBranchMatchedException();
                            }
                            // A NewGroupItem never matches, so any such row in the source list is
                            // dropped from the results; one is added again at the top below.
                            matches = false;
                        }
                        if (matches) {
                            filtered.add(item);
                        }
                    }
                    chats = filtered;
                }
                ArrayList arrayList = new ArrayList();
                // The contacts live data can hold null before it is loaded, and then the new-group
                // row's flag is false.
                final List groups = (List) ((SimSetupViewModel) nsChatFragment.contactsViewModel.getValue()).contacts.getValue();
                arrayList.add(
                    new NewGroupItem(
                        Objects.requireNonNull(nsChatFragment.getString(R.string.chat_list_new_group)),
                        groups != null ? NewChatFragment.hasChatGroups(groups) : false
                    )
                );
                arrayList.addAll(chats);
                final ChoosePlanAdapter nsChatListAdapter = nsChatFragment.adapter;
                // The adapter is assigned later than the listener; if a query arrives first, this
                // call throws, so the line after it is never reached.
                if (nsChatListAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                nsChatListAdapter.submitList(arrayList);
                break;
            }

        }
    }

    @Override
    public void onChange() {
        switch (kind) {
            default: {
                final PhoneInputBinding binding = (PhoneInputBinding) target;
                final String string = TextViewBindingAdapter.getTextString(binding.textField);
                final PhoneInputBinding phoneInputBinding = binding;
                PhoneInputState state = phoneInputBinding.state;
                // The state may not be bound yet; in that case the text is not stored.
                if (state != null) {
                    MutableLiveData textValue = state.textValue;
                    if (textValue != null) textValue.setValue(string);
                }
                break;
            }
        }
    }

    static final class DispatchHolder {
    public final int kind;
    public Object target;

    public UserStatus checkUserStatus(ParseUser user, boolean shouldCheckBirthDate) {
        user.getClass();
        ((ParseAccountUtils) target).getClass();
        // Terms are checked first, so a user who has not accepted them gets TermsPending whatever
        // the profile holds; a missing value or a non-Boolean value such as the string "true"
        // counts as not accepted.
        if (!Objects.equals(user.get("acceptedNewTOS"), true)) {
            return new TermsPending(user);
        }
        final Object phone = user.get("phone");
        // A phone stored as anything other than a String becomes null before it is validated.
        final String phone2 = phone instanceof String ? (String) phone : null;
        boolean phoneValid = CountryRepository.isValidPhone(phone2);
        final Object birthday = user.get("birthday");
        final Date birthdayDate = birthday instanceof Date ? (Date) birthday : null;

        // With a valid phone and no birthday, shouldCheckBirthDate false gives ProfileComplete and
        // true gives ProfileIncomplete; an invalid phone always gives ProfileIncomplete.
        if (phoneValid && (birthdayDate != null || !shouldCheckBirthDate)) {
            return ProfileComplete.INSTANCE;
        }
        return ProfileIncomplete.INSTANCE;
    }

    /**
     * getClass() throws NullPointerException for a null account before the kind and target are
     * set.
     */
    public DispatchHolder(ParseAccountUtils account) {
        int kind = 26;
        account.getClass();
        this.kind = kind;
        this.target = account;
    }
    }
}
