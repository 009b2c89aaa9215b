/*
 * Routes one shared one-argument callback to one of several screens' handlers. The constructor
 * fixes a branch number and a payload, and invoke casts the payload and the incoming argument to
 * the types that branch expects, then updates that screen's views, view model, dialogs or
 * navigation. Most branches react to a status or data value passed in by an observer and return
 * Unit, while branch 19 computes and returns an avatar string taken from a chat UI state. An
 * unknown branch raises IllegalArgumentException, and every throwable, checked or not, leaves
 * invoke unchanged through sneakyThrow.
 */
package unnamed;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.parse.ParseFile;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator;
import com.obvivel.momo.addfirstwatch.ui.fragments.SimExtraStepFragment;
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment;
import com.obvivel.momo.linkwatch.ui.fragments.LinkStepFragment;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.nps.NPSDialog;
import com.obvivel.momo.reminders.ui.ReminderDetailsFragment;
import com.obvivel.momo.sim.model.Sim;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.model.SubscriptionPlan;
import com.obvivel.momo.sim.model.SubscriptionsUserInfo;
import com.obvivel.momo.sim.ui.dialogs.UpgradePlanPopupDialogFragment;
import com.obvivel.momo.sim.ui.fragments.SubscriptionUnavailableFragment;
import com.obvivel.momo.sim.ui.fragments.payment.PaymentSkipFragment;
import com.obvivel.momo.sim.ui.fragments.payment.StripeWebViewFragment;
import com.obvivel.momo.userprofile.ui.fragment.PasswordUserProfileFragment;
import com.obvivel.momologin.login.LoginFragment;

import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import timber.log.Timber;

/**
 * Shared one-argument callback; {@link #branch} selects which screen's behaviour runs
 * and {@link #payload} holds the object that behaviour works on.
 */
public final class LambdaDispatcher implements Function1 {
    /**
     * Fixed at construction and read on every call: it picks the switch case in invoke and so also
     * decides what payload and the argument are cast to, which means a mismatched branch and
     * payload fail with ClassCastException on the first call rather than when the dispatcher is
     * built.
     */
    public final int branch;
    /**
     * The screen object for most branches (a fragment or dialog), or the chat UI state for branch
     * 19; it is cast anew on each call and is never reassigned.
     */
    public final Object payload;

    /**
     * Builds the branch 19 dispatcher; only the UI state is kept, because that branch reads
     * nothing from the fragment.
     */
    public LambdaDispatcher(UnifiedChatFragment fragment, UnifiedChatUiState payload) {
        branch = 19;
        this.payload = payload;
    }

    /**
     * Takes the value passed to the callback, runs the branch chosen at construction and returns
     * Unit, or for branch 19 the avatar string or null.
     */
    @Override
    public final Object invoke(Object o) {
        // Every branch runs inside this try so that any throwable, including checked ones from the
        // calls below, is rethrown unchanged by sneakyThrow instead of being wrapped.
        try {
            int branch = this.branch;
            // Serves two branches: in branch 0 it stands in for the mapping index of a null
            // status, which lands in the default case, and in branch 5 it stays as the score when
            // none is given, which keeps the submit button disabled.
            int noOrdinal = -1;
            boolean enabledValue = true;
            // Returned by branch 19 when neither avatar source has a non-blank value, so that
            // callback yields null.
            String text = null;
            // Returned by every branch except 19, so callers of this Function1 receive Unit.
            Unit unit = Unit.INSTANCE;
            Object payload = this.payload;
            // Branch values that have no case here fall through to the IllegalArgumentException
            // after the switch.
            switch (branch) {
                case 0:
                    {
                        // Branch 0 drives the link step screen from a LinkStepStatus: it either
                        // shows the progress bar or picks one of the flipper pages and then hides
                        // the progress.
                        LinkStepFragment fragment = (LinkStepFragment) payload;
                        LinkStepStatus status = (LinkStepStatus) o;
                        Timber.Forest tree = Timber.Forest;
                        Objects.toString(status);
                        Object[] args = new Object[0];
                        tree.getClass();
                        Timber.d((String) null, args);
                        // The generated mapping table turns the enum ordinal into the case labels
                        // 1 to 8; a null status skips the table and uses -1, so it reaches the
                        // default case, which logs and hides the progress.
                        switch (status != null ? LinkStepWhenMappings.$SwitchMap$unnamed$LinkStepStatus[status.ordinal()]
                                : noOrdinal) {
                            case 1:
                                {
                                    LinkStepBinding binding = fragment.binding;
                                    // Each binding read is checked, because the binding exists
                                    // only while the fragment has a view; a null binding throws
                                    // UninitializedPropertyAccessException, and the throw null
                                    // after it is never reached.
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((LinearProgressIndicator) binding.progressBar).setVisibility(0);
                                    // Only this case leaves the progress bar showing, because it
                                    // marks work that is still running; every other case calls
                                    // hideProgress.
                                    break;
                                }
                            case 2:
                            case 3:
                                {
                                    LinkStepBinding binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ViewFlipper) binding.flipper).setDisplayedChild(3);
                                    fragment.hideProgress();
                                    break;
                                }
                            case 4:
                                {
                                    LinkStepBinding binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ViewFlipper) binding.flipper).setDisplayedChild(1);
                                    LinkStepBinding binding1 = fragment.binding;
                                    if (binding1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    // Three cards are paired with their colours: pink, blue and
                                    // black.
                                    Pair[] pairs = new Pair[3];
                                    MaterialCardView pinkCard = (MaterialCardView) binding1.cardPink;
                                    pairs[0] = new Pair(pinkCard, WatchColor.PINK);
                                    MaterialCardView blueCard = (MaterialCardView) binding1.cardBlue;
                                    pairs[1] = new Pair(blueCard, WatchColor.BLUE);
                                    MaterialCardView blackCard = (MaterialCardView) binding1.cardBlack;
                                    pairs[2] = new Pair(blackCard, WatchColor.BLACK);
                                    Map colorsMap = MapsKt.mapOf(pairs);
                                    // Each card's listener receives its own colour, the whole
                                    // card-to-colour map and the card view itself, with variant 0
                                    // of ActionClickListener2.
                                    for (Map.Entry entry : (Set<Map.Entry>) colorsMap.entrySet()) {
                                        Object key = entry.getKey();
                                        // getClass() here only forces a NullPointerException if a
                                        // map key is null.
                                        key.getClass();
                                        View view = (MaterialCardView) key;
                                        WatchColor watchColorSelected = (WatchColor) entry.getValue();
                                        view.setOnClickListener(
                                                new ActionClickListener2(fragment, watchColorSelected, colorsMap, view, 0));
                                    }
                                    fragment.hideProgress();
                                    break;
                                }
                            case 5:
                            case 6:
                                {
                                    LinkStepBinding binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ViewFlipper) binding.flipper).setDisplayedChild(2);
                                    fragment.hideProgress();
                                    break;
                                }
                            case 7:
                                {
                                    LinkStepBinding binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ViewFlipper) binding.flipper).setDisplayedChild(4);
                                    fragment.hideProgress();
                                    break;
                                }
                            case 8:
                                {
                                    // The view model's search status is set to IMEI_LENGTH_ERROR,
                                    // the IMEI field is cleared and the screen moves to the
                                    // ask-admin step, in that order.
                                    fragment.getViewModel().getSearchWearerStatus().setValue(LinkStepStatus.IMEI_LENGTH_ERROR);
                                    LinkStepBinding binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView editText = ((TextInputLayout) binding.imeiInput).getEditText();
                                    // getEditText() can return null, so getClass() makes a missing
                                    // text field fail at once with NullPointerException instead of
                                    // later on.
                                    editText.getClass();
                                    editText.setText("");
                                    // Navigation uses the fragment's helper with the link step to
                                    // ask-admin action id.
                                    LinkStepFragment.navigateToAction(fragment,
                                            R.id.action_linkStepFragment_to_linkStepAskAdminFragment);
                                    fragment.hideProgress();
                                    break;
                                }
                            default:
                                {
                                    // Any status with no mapped case is only logged as a warning,
                                    // and the progress is still hidden so the screen does not keep
                                    // spinning.
                                    Objects.toString(status);
                                    Timber.w((String) null);
                                    fragment.hideProgress();
                                    break;
                                }
                        }
                        // Branch 0 always returns Unit, whatever the status was.
                        return unit;
                    }
                case 2:
                    {
                        // Branch 2 starts an email login from LoginCredentials by handing the
                        // email, the password, the fragment's root view and the fragment to the UI
                        // helper, together with the button and screen labels.
                        LoginFragment fragment = (LoginFragment) payload;
                        LoginCredentials credentials = (LoginCredentials) o;
                        LoginViewModel viewModel = fragment.getViewModel();
                        credentials.getClass();
                        // The credentials are null-checked on the caller's thread before the login
                        // starts, as the login button's does.
                        fragment.uiHelper.loginWithEmail(credentials.email, credentials.password, fragment.requireView(), fragment, "loginButton", "LoginFragment");
                        // Nothing is returned from the login itself; its outcome is handled by the
                        // UI helper.
                        return unit;
                    }
                case 5:
                    {
                        // Branch 5 records the score picked in the NPS dialog and enables or
                        // disables its submit button to match.
                        NPSDialog dialog = (NPSDialog) payload;
                        Integer score = (Integer) o;
                        NPSDialog.Companion companion = NPSDialog.Companion;
                        Timber.Forest tree = Timber.Forest;
                        Object[] args = new Object[0];
                        tree.getClass();
                        Timber.d((String) null, args);
                        // String concatenation writes a null score as the text null, so the
                        // Crashlytics log line is built even when no score is given.
                        String logLine = "NPSDialog: User selected NPS score: " + score;
                        FirebaseCrashlytics.getInstance().log(logLine);
                        // A null score leaves noOrdinal at -1, so the stored score becomes -1.
                        if (score != null) {
                            noOrdinal = score;
                        }
                        // The score is stored on the dialog before the button check; for example
                        // 10 enables submit, while 0, 11 or a missing score (-1) leave it
                        // disabled.
                        dialog.score = noOrdinal;
                        // The dialog's binding must exist before a score arrives, or the access
                        // exception is thrown.
                        NpsBinding binding = dialog.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // only scores 1..10 can be submitted
                        binding.submitButton.setEnabled(1 > noOrdinal || noOrdinal >= 11 ? false : enabledValue);
                        return unit;
                    }
                case 6:
                    {
                        // Branch 6 reacts to the password change LoadResult; only the status
                        // ordinals 2, 7, 8 and 9 change the screen, and any other ordinal does
                        // nothing.
                        PasswordUserProfileFragment fragment = (PasswordUserProfileFragment) payload;
                        LoadResult result = (LoadResult) o;
                        Timber.Forest tree = Timber.Forest;
                        Objects.toString(result);
                        Object[] args = new Object[0];
                        tree.getClass();
                        Timber.d((String) null, args);
                        // result.status is read without a null check, so a null LoadResult ends in
                        // NullPointerException.
                        int ordinal = result.status.ordinal();
                        // Ordinal 2 only shows the error toast; the button and indicator are left
                        // as they are.
                        if (ordinal != 2) {
                            if (ordinal != 7) {
                                if (ordinal != 8) {
                                    // Ordinal 9 runs the same reset as ordinal 8 below but ends
                                    // with the error toast instead of the success toast.
                                    if (ordinal == 9) {
                                        PasswordProfileBinding binding = fragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((MaterialButton) binding.saveButton).setVisibility(0);
                                        PasswordProfileBinding binding1 = fragment.binding;
                                        if (binding1 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((CircularProgressIndicator) binding1.progressIndicator).setVisibility(4);
                                        PasswordProfileBinding binding2 = fragment.binding;
                                        if (binding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        EditText editText = ((TextInputLayout) binding2.currentPasswordInput).getEditText();
                                        editText.getClass();
                                        // The current, new and confirm password fields are each
                                        // cleared, and each getEditText() result is checked with
                                        // getClass() first.
                                        editText.getText().clear();
                                        PasswordProfileBinding binding3 = fragment.binding;
                                        if (binding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        EditText editText1 = ((TextInputLayout) binding3.newPasswordInput).getEditText();
                                        editText1.getClass();
                                        editText1.getText().clear();
                                        PasswordProfileBinding binding4 = fragment.binding;
                                        if (binding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        EditText editText2 = ((TextInputLayout) binding4.confirmPasswordInput).getEditText();
                                        editText2.getClass();
                                        editText2.getText().clear();
                                        // resetForm runs after the three fields are emptied, so it
                                        // sees a blank form.
                                        fragment.resetForm();
                                        Toast.makeText(fragment.getContext(), R.string.user_profile_form_changes_error,
                                                Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Ordinal 8 makes the save button visible again, hides the
                                    // indicator, clears the three password fields, resets the form
                                    // and shows the success toast.
                                    PasswordProfileBinding binding = fragment.binding;
                                    if (binding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) binding.saveButton).setVisibility(0);
                                    PasswordProfileBinding binding1 = fragment.binding;
                                    if (binding1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((CircularProgressIndicator) binding1.progressIndicator).setVisibility(4);
                                    PasswordProfileBinding binding2 = fragment.binding;
                                    if (binding2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    EditText editText = ((TextInputLayout) binding2.currentPasswordInput).getEditText();
                                    editText.getClass();
                                    editText.getText().clear();
                                    PasswordProfileBinding binding3 = fragment.binding;
                                    if (binding3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    EditText editText1 = ((TextInputLayout) binding3.newPasswordInput).getEditText();
                                    editText1.getClass();
                                    editText1.getText().clear();
                                    PasswordProfileBinding binding4 = fragment.binding;
                                    if (binding4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    EditText editText2 = ((TextInputLayout) binding4.confirmPasswordInput).getEditText();
                                    editText2.getClass();
                                    editText2.getText().clear();
                                    fragment.resetForm();
                                    Toast.makeText(fragment.getContext(), R.string.user_profile_form_changes_success, Toast.LENGTH_SHORT)
                                            .show();
                                }
                            } else {
                                // Ordinal 7 swaps the save button for the progress indicator; both
                                // use INVISIBLE or VISIBLE, so the layout stays the same size.
                                PasswordProfileBinding binding = fragment.binding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((MaterialButton) binding.saveButton).setVisibility(4);
                                PasswordProfileBinding binding1 = fragment.binding;
                                if (binding1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((CircularProgressIndicator) binding1.progressIndicator).setVisibility(0);
                            }
                        } else {
                            // The toast uses the fragment's context, which is null once the
                            // fragment is detached.
                            Toast.makeText(fragment.getContext(), R.string.user_profile_form_changes_error, Toast.LENGTH_SHORT).show();
                        }
                        return unit;
                    }
                case 7:
                    {
                        // Branch 7 handles SubscriptionsUserInfo on the payment skip screen by
                        // tracking a skipped event and finishing the payment.
                        PaymentSkipFragment fragment = (PaymentSkipFragment) payload;
                        // The view model is taken from the fragment's Lazy, so the first
                        // getValue() creates it and later calls reuse the same instance.
                        Lazy viewModelLazy = fragment.viewModelLazy;
                        // report the skip only once
                        if ((SubscriptionsUserInfo) o != null && !fragment.skipHandled) {
                            // The flag is set before the tracking and finish calls, so any later
                            // non-null value, including one that arrives while they run, finds it
                            // already true; a null value is ignored and leaves the flag unset.
                            fragment.skipHandled = true;
                            ((SimSubscriptionViewModel) viewModelLazy.getValue()).trackEvent("skipped", "skip", null, null);
                            ((SimSubscriptionViewModel) viewModelLazy.getValue()).finishPayment();
                        }
                        // Null values and repeat values both end here with Unit.
                        return unit;
                    }
                case 9:
                    {
                        // Branch 9 follows the reminder save through its LoadResult; a null result
                        // is ignored, and only ordinals 4, 5 and 6 act.
                        ReminderDetailsFragment fragment = (ReminderDetailsFragment) payload;
                        LoadResult result = (LoadResult) o;
                        if (result != null) {
                            int ordinal = result.status.ordinal();
                            // Ordinal 4 sets the saving message and shows the progress dialog; the
                            // fragment must have created that dialog already, or the access
                            // exception is thrown.
                            if (ordinal != 4) {
                                if (ordinal != 5) {
                                    // Ordinal 6 closes the dialog and shows the save error toast,
                                    // and the screen stays where it is.
                                    if (ordinal == 6) {
                                        Dialog progressDialog = fragment.progressDialog;
                                        if (progressDialog == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                            throw null;
                                        }
                                        progressDialog.dismiss();
                                        Toast.makeText(fragment.requireContext(),
                                                fragment.getString(R.string.error_save_reminder), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // Ordinal 5 closes the dialog, clears the loaded reminder in
                                    // the view model with onReminderLoaded(null) and then
                                    // navigates back to the reminder list.
                                    Dialog progressDialog = fragment.progressDialog;
                                    if (progressDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                        throw null;
                                    }
                                    progressDialog.dismiss();
                                    fragment.getViewModel().onReminderLoaded(null);
                                    NavHostFragment.findNavController(fragment)
                                            .navigate(R.id.action_reminderDetailsFragment_to_remindersListFragment, null,
                                                    null);
                                }
                            } else {
                                ProgressDialog progressDialog = fragment.progressDialog;
                                if (progressDialog == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                    throw null;
                                }
                                progressDialog.setMessage(fragment.getString(R.string.progress_loading_save_reminder));
                                Dialog progressDialog1 = fragment.progressDialog;
                                if (progressDialog1 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                    throw null;
                                }
                                progressDialog1.show();
                            }
                        }
                        return unit;
                    }
                case 13:
                    {
                        // Branch 13 fills the SIM extra step screen from the chosen
                        // MobileNetworkOperator; a null operator changes nothing.
                        SimExtraStepFragment fragment = (SimExtraStepFragment) payload;
                        MobileNetworkOperator operator = (MobileNetworkOperator) o;
                        Timber.Forest tree = Timber.Forest;
                        Objects.toString(operator);
                        Object[] args = new Object[0];
                        tree.getClass();
                        Timber.d((String) null, args);
                        if (operator != null) {
                            SimExtraStepBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) binding.descriptionText)
                                    .setText(fragment.getString(R.string.add_watch_sim_extra_step_description,
                                    operator.getName()));
                            SimExtraStepBinding binding1 = fragment.binding;
                            if (binding1 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialTextView) binding1.instructionsText).setText(operator.getExtraActivationText());
                            SimExtraStepBinding binding2 = fragment.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Glide builds the request from the image view's own context and loads
                            // the URL of the operator's ParseFile; the request is then sent into
                            // that same image view.
                            com.bumptech.glide.RequestBuilder request = Glide.with(((ShapeableImageView) binding2.gifImage).getContext())
                                    .load(operator.getExtraActivationGif().getUrl());
                            SimExtraStepBinding binding3 = fragment.binding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            request.into((ShapeableImageView) binding3.gifImage);
                        }
                        return unit;
                    }
                case 14:
                    {
                        // Branch 14 builds the checkout URL for the chosen SubscriptionPlan and
                        // loads it into the fragment's WebView.
                        StripeWebViewFragment fragment = (StripeWebViewFragment) payload;
                        SubscriptionPlan plan = (SubscriptionPlan) o;
                        Timber.Forest tree = Timber.Forest;
                        Object[] args = new Object[0];
                        tree.getClass();
                        Timber.d((String) null, args);
                        // The plan and the current user must both be non-null; getClass() makes
                        // either one fail at once with NullPointerException.
                        plan.getClass();
                        Object userValue = fragment.getViewModel().getCurrentUser().getValue();
                        userValue.getClass();
                        ParseUser user = (ParseUser) userValue;
                        Sim sim = (Sim) fragment.getViewModel().selectedSim.getValue();
                        // Without a selected SIM there is nothing to reference, so only a warning
                        // is logged and no page is loaded.
                        if (sim == null) {
                            Timber.w((String) null);
                        } else {
                            // The reference joins the user's object id, the SIM's ICCID and a
                            // watch suffix with underscores; for example id u1 and ICCID 89 give
                            // u1_89_watch.
                            String reference = user.getObjectId() + "_" + sim.getIccId() + "_watch";
                            // String.join with an empty separator just concatenates, so the URL
                            // becomes the plan URL followed by ?client_reference_id= and the UTF-8
                            // encoded reference.
                            String url = String.join("", plan.getPlanUrl(), "?client_reference_id=",
                                    URLEncoder.encode(reference, "utf-8"));
                            // The email is added only when the user has one, and it is encoded
                            // too, so an @ in it becomes %40 in the query string.
                            if (user.getEmail() != null) {
                                url = String.join("", url, "&prefilled_email=",
                                        URLEncoder.encode(user.getEmail(), "utf-8"));
                            }
                            Timber.d((String) null);
                            // The binding is read only after the URL is fully built, so a missing
                            // WebView binding fails only on the path that would load a page.
                            StripeWebViewBinding binding = fragment.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((WebView) binding.webView).loadUrl(url);
                        }
                        return unit;
                    }
                case 19:
                    {
                        // Branch 19 picks the avatar to show for a chat message: first the group's
                        // avatar for the sender id, then the message's own avatar.
                        UnifiedChatUiState state = (UnifiedChatUiState) payload;
                        ChatMessage message = (ChatMessage) o;
                        // A null message fails here with NullPointerException before the map
                        // lookup.
                        message.getClass();
                        String avatar = (String) state.groupSenderAvatarById.get(message.senderId);
                        // A missing or blank group avatar falls back to the message's
                        // senderAvatar; for example an empty map entry and a message avatar a.png
                        // give a.png.
                        if (avatar == null || StringsKt.isBlank(avatar)) {
                            avatar = message.senderAvatar;
                        }
                        // If the fallback is also null or blank, the result is null rather than a
                        // blank string.
                        return avatar != null && !StringsKt.isBlank(avatar) ? avatar : text;
                    }
            }
            // The watch profile observer that was the default branch is in LambdaDispatcherWatchProfileCases;
            // the SIM screens of another version (15-18, 20) are in LambdaDispatcherSimScreensCases.
            throw new IllegalArgumentException("branch " + branch);
        } catch (Throwable thrown) {
            // Both the IllegalArgumentException above and any throwable from a branch leave invoke
            // here as the same object, with nothing wrapped around it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Generic constructor used for every branch apart from 19; the caller must pass a payload of
     * the type that branch casts to.
     */
    public LambdaDispatcher(Object payload, int branch) {
        this.branch = branch;
        this.payload = payload;
    }

    // rethrows checked exceptions (e.g. from URLEncoder) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is, this
        // method never returns normally, and its RuntimeException return type only lets the caller
        // write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
