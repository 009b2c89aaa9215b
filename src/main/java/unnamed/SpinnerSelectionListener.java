/*
 * Routes an AdapterView item selection to one of four targets, chosen by the kind code fixed at
 * construction: a fact-editing dialog, a languages dialog, a dropdown owner or a SearchView. Each
 * branch casts the stored target, so the target must match the kind. A nothing-selected event does
 * nothing for any kind.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;
import com.obvivel.momo.heymomohistory.ui.dialogs.AddEditFactDialogFragment;
import com.obvivel.momo.watchsettings.ui.dialogs.LanguagesDialogFragment;

import java.util.List;
import kotlin.NoWhenBranchMatchedException;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * 0 selects the fact dialog, 1 the languages dialog, 2 the dropdown owner, and any other value
     * the SearchView.
     */
    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        int i2 = this.kind;
        if (i2 == 0) {
            AddEditFactDialogFragment addEditFactDialogFragment = (AddEditFactDialogFragment) this.target;
            List<FactType> factTypes = addEditFactDialogFragment.factTypes;
            // A position equal to the list size is one past the last fact type; with 8 types, for
            // example, position 8 qualifies. That position shows the free-text input and hides the
            // label.
            boolean z = i == factTypes.size();
            if (z) {
                ItemWatchUserBinding itemWatchUserBinding = addEditFactDialogFragment.binding;
                itemWatchUserBinding.getClass();
                ((TextInputLayout) itemWatchUserBinding.inputLayout).setVisibility(0);
                ItemWatchUserBinding itemWatchUserBinding2 = addEditFactDialogFragment.binding;
                itemWatchUserBinding2.getClass();
                ((TextView) itemWatchUserBinding2.labelView).setVisibility(8);
            } else {
                ItemWatchUserBinding itemWatchUserBinding3 = addEditFactDialogFragment.binding;
                itemWatchUserBinding3.getClass();
                ((TextInputLayout) itemWatchUserBinding3.inputLayout).setVisibility(8);
                ItemWatchUserBinding itemWatchUserBinding4 = addEditFactDialogFragment.binding;
                itemWatchUserBinding4.getClass();
                ((TextView) itemWatchUserBinding4.labelView).setVisibility(0);
                // Every other position hides the input and shows the label, but the label text
                // changes only for in-range positions. A position of -1 leaves the previous label
                // text showing.
                if (i >= 0 && i < factTypes.size()) {
                    FactType factType = (FactType) factTypes.get(i);
                    ItemWatchUserBinding itemWatchUserBinding5 = addEditFactDialogFragment.binding;
                    itemWatchUserBinding5.getClass();
                    TextView textView = (TextView) itemWatchUserBinding5.labelView;
                    Context context = addEditFactDialogFragment.requireContext();
                    int stringRes = 0;
                    // Each known fact subtype maps to its predicate string. An unlabeled fact
                    // leaves stringRes at 0, and any unlisted subtype throws
                    // NoWhenBranchMatchedException.
                    if (factType instanceof PetNameFact) {
                        stringRes = R.string.fact_predicate_pet_name;
                    } else if (factType instanceof FavoriteColorFact) {
                        stringRes = R.string.fact_predicate_favorite_color;
                    } else if (factType instanceof FavoriteFoodFact) {
                        stringRes = R.string.fact_predicate_favorite_food;
                    } else if (factType instanceof FavoriteToyFact) {
                        stringRes = R.string.fact_predicate_favorite_toy;
                    } else if (factType instanceof FavoriteSchoolSubjectFact) {
                        stringRes = R.string.fact_predicate_favorite_school_subject;
                    } else if (factType instanceof FavoriteActivityFact) {
                        stringRes = R.string.fact_predicate_favorite_activity;
                    } else if (factType instanceof FriendNameFact) {
                        stringRes = R.string.fact_predicate_friend_name;
                    } else if (factType instanceof HobbyFact) {
                        stringRes = R.string.fact_predicate_hobby;
                    } else if (!(factType instanceof UnlabeledFact)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    // An unlabeled fact type has no label string, so the label stays empty.
                    textView.setText(stringRes != 0 ? context.getString(stringRes) : "");
                }
            }
        } else if (i2 == 1) {
            // Uses the selected item object rather than the position, and stores its code under
            // "language" in the dialog's values map.
            String str = ((LanguageItem) adapterView.getSelectedItem()).code;
            ((LanguagesDialogFragment) this.target).values.put("language", str);
        } else if (i2 == 2) {
            // -1 is AdapterView's invalid position. For any real position, list selection is shown
            // again, but only if the popup exists.
            if (i != -1) {
                DropdownOwner dropdownOwner = (DropdownOwner) this.target;
                PopupListWindow popupListWindow = dropdownOwner.popup;
                if (popupListWindow != null) {
                    popupListWindow.setListSelectionHidden(false);
                }
            }
        } else {
            ((SearchView) this.target).onItemSelected(i);
        }
    }

    private final void onFirstItemSelected(AdapterView<?> adapterView) {
    }

    private final void onFourthItemSelected(AdapterView<?> adapterView) {
    }

    private final void onSecondItemSelected(AdapterView<?> adapterView) {
    }

    private final void onThirdItemSelected(AdapterView<?> adapterView) {
    }

    /**
     * No target needs any action when the selection is cleared.
     */
    @Override // android.widget.AdapterView.OnItemSelectedListener
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
