/*
 * One class serves several callbacks; the integer kind selects the behaviour and the stored data
 * object is cast to the type that kind expects. As a query listener it always treats data as an
 * AddGroupMembersFragment, whatever the kind: it stores the query text and rebuilds the member
 * list. As a data-binding inverse listener it copies text from a bound input into the view model.
 * Kind 15 handles the phone field, kind 16 the last-name field, and any other kind does nothing.
 */
package unnamed;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obvivel.momo.chat.presentation.fragment.AddGroupMembersFragment;



import timber.log.Timber;

public class MultiPurposeHelper implements QueryListener, InverseBindingListener {

    public final  int kind;
    public Object data;

    @Override
    public void onQueryTextChanged(String query) {
        AddGroupMembersFragment addGroupMembersFragment  = (AddGroupMembersFragment) data;
        // A null query is stored as an empty string, so the fragment's query is never null when
        // the list is rebuilt.
        addGroupMembersFragment.query  = query == null ? "" : query;
        Timber.Forest.getClass();
        Timber.d(null, new Object[0]);
        addGroupMembersFragment.updateMemberList();
    }

    @Override
    public  void onChange()   {
        switch (this.kind) {
            case 15:
                FragmentMissingDataBinding fragmentMissingDataBinding  = (FragmentMissingDataBinding) data;
                String text  = TextViewBindingAdapter.getTextString(fragmentMissingDataBinding.phoneInput);
                MissingDataViewModel missingDataViewModel  = fragmentMissingDataBinding.mViewModel;
                // If the binding has no view model yet, or its phone value is null, the typed text
                // is dropped instead of throwing.
                if (!(missingDataViewModel == null || missingDataViewModel.getPhone() == null)) {
                    missingDataViewModel.getPhone().setValue(text);
                    return;
                }
                return;
            case 16:
                RegisterFormBinding registerFormBinding  = (RegisterFormBinding) data;
                String registerText  = TextViewBindingAdapter.getTextString(registerFormBinding.lastNameInput);
                RegisterViewModel registerViewModel  = registerFormBinding.viewModel;
                // Same guard as the phone case: without a view model or lastName value the text is
                // ignored.
                if (!(registerViewModel == null || registerViewModel.lastName == null)) {
                    registerViewModel.lastName.setValue(registerText);
                    return;
                }
                return;
        }
    }

    public MultiPurposeHelper(Object data, int kind) {
        this.kind  = kind;
        this.data  = data;
    }

    /**
     * Fixes kind 12 and keeps only the radio group; the layout and buttons are not stored.
     * onChange has no case for kind 12, so it does nothing there.
     */
    public MultiPurposeHelper(LinearLayout linearLayout, AppCompatRadioButton firstButton, AppCompatRadioButton secondButton, RadioGroup radioGroup) {
        this.kind  = 12;
        this.data  = radioGroup;
    }

}
