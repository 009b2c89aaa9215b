/*
 * Handles button clicks in the add/edit fact dialog. Mode 0 dismisses the dialog. Any other mode
 * reads the selected type and the value from the dialog's binding and validates them, then builds
 * a Fact, launches a save on the facts view model and dismisses. A spinner position inside
 * factTypes picks a predefined type, and a position past its end means a custom type typed into a
 * separate input. An empty custom type or an empty value sets an error on the matching layout and
 * leaves the dialog open.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.R;
import com.obvivel.momo.heymomohistory.ui.dialogs.AddEditFactDialogFragment;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;
import kotlin.Lazy;
import kotlin.text.StringsKt;

public final class AddEditFactClickListener implements View.OnClickListener {
    public final AddEditFactDialogFragment fragment;
    /**
     * Selects the click behaviour: 0 only dismisses the dialog, and any other value runs the
     * validate-and-save path.
     */
    public final int invokeSuspend;

    public AddEditFactClickListener(AddEditFactDialogFragment addEditFactDialogFragment, int invokeSuspend) {
        this.invokeSuspend = invokeSuspend;
        this.fragment = addEditFactDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        final AddEditFactDialogFragment addEditFactDialogFragment = this.fragment;
        switch (this.invokeSuspend) {
            case 0:
                addEditFactDialogFragment.dismiss();
                return;
            default: {
                List list = addEditFactDialogFragment.factTypes;
                FactDialogBinding binding = addEditFactDialogFragment.binding;
                binding.getClass();
                int n = ((Spinner) binding.typeSpinner).getSelectedItemPosition();
                // A negative position, such as the -1 a Spinner reports when nothing is selected,
                // only logs and leaves the dialog open without saving.
                if (n < 0) {
                    Timber.d((String) null, new Object[0]);
                } else {
                    FactType factType;
                    // With 3 predefined types, positions 0 to 2 pick from the list, and position 3
                    // falls past the end and takes the custom-type branch.
                    if (n < list.size()) {
                        factType = (FactType) list.get(n);
                    } else {
                        FactDialogBinding customBinding = addEditFactDialogFragment.binding;
                        customBinding.getClass();
                        Editable customText = ((TextInputEditText) customBinding.customTypeInput).getText();
                        String customRaw;
                        String customType;
                        // Null text and whitespace-only text both end up as an empty or null
                        // customType, so "   " is rejected like an empty field.
                        if (customText != null && (customRaw = customText.toString()) != null) {
                            customType = StringsKt.trim((CharSequence) customRaw).toString();
                        } else {
                            customType = null;
                        }
                        if (customType == null || customType.length() == 0) {
                            FactDialogBinding errorBinding = addEditFactDialogFragment.binding;
                            errorBinding.getClass();
                            ((TextInputLayout) errorBinding.customTypeLayout).setError(addEditFactDialogFragment.getString(R.string.error_empty_custom_type));
                            return;
                        }
                        // The key is built from a lower-cased, trimmed copy using Locale.ROOT, so
                        // it does not vary with device language. The label passed to
                        // CustomFactType keeps the user's original casing.
                        String lowerCase = customType.toLowerCase(Locale.ROOT);
                        String trimmed = StringsKt.trim((CharSequence) lowerCase).toString();
                        Pattern pattern = Pattern.compile("");
                        String key = pattern.matcher(trimmed).replaceAll("_");
                        factType = new CustomFactType(customType, key);
                    }
                    FactDialogBinding valueBinding = addEditFactDialogFragment.binding;
                    valueBinding.getClass();
                    Editable valueText = ((TextInputEditText) valueBinding.valueInput).getText();
                    String valueRaw;
                    String value;
                    if (valueText != null && (valueRaw = valueText.toString()) != null) {
                        value = StringsKt.trim((CharSequence) valueRaw).toString();
                    } else {
                        value = null;
                    }
                    // The value is trimmed before the check, so a whitespace-only value is
                    // rejected and an error is shown on valueLayout instead of saving.
                    if (value != null && value.length() != 0) {
                        String typeKey = factType.getKey();
                        Fact fact = addEditFactDialogFragment.fact;
                        Fact updated;
                        // Editing keeps the existing fact's id, subject, timestamps, score and
                        // source, and replaces only the type key, value and type. Adding uses
                        // subject "child" and leaves id, timestamps, score and source null.
                        if (fact != null) {
                            updated = new Fact(fact.id, fact.subject, typeKey, value, factType, fact.createdAt, fact.updatedAt, fact.score, fact.source);
                        } else {
                            updated = new Fact(null, "child", typeKey, value, factType, null, null, null, null);
                        }
                        updated.toString();
                        Timber.w((String) null, new Object[0]);
                        Fact existing = addEditFactDialogFragment.fact;
                        Lazy viewModelLazy = addEditFactDialogFragment.viewModel;
                        // Both branches launch SaveFactTask in the view model's scope rather than
                        // the dialog's. The last argument is 1 when an existing fact is updated
                        // and 0 when a new one is added.
                        if (existing != null) {
                            FactsViewModel viewModel = (FactsViewModel) viewModelLazy.getValue();
                            String deviceId = addEditFactDialogFragment.deviceId;
                            // deviceId must have been assigned on the fragment before saving;
                            // otherwise this throws UninitializedPropertyAccessException and
                            // nothing is launched.
                            if (deviceId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                                throw null;
                            }
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFactTask(viewModel, deviceId, updated, null, 1));
                        } else {
                            FactsViewModel viewModel = (FactsViewModel) viewModelLazy.getValue();
                            String deviceId = addEditFactDialogFragment.deviceId;
                            if (deviceId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                                throw null;
                            }
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFactTask(viewModel, deviceId, updated, null, 0));
                        }
                        // The dialog closes right after the launch without waiting for the save's
                        // outcome, so results must be reported elsewhere.
                        addEditFactDialogFragment.dismiss();
                    } else {
                        FactDialogBinding errorBinding = addEditFactDialogFragment.binding;
                        errorBinding.getClass();
                        ((TextInputLayout) errorBinding.valueLayout).setError(addEditFactDialogFragment.getString(R.string.error_empty_value));
                    }
                }
                return;
            }
        }
    }
}
