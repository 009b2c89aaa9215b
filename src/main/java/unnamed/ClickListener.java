/*
 * Routes view clicks for many unrelated screens through one View.OnClickListener. The constructor
 * stores a target object and a numeric case id, and onClick switches on that id, casts the target
 * to the type the case expects and runs that screen's action. Most cases navigate with a
 * Navigation action picked from the host activity type or the current destination, finish an
 * activity, dismiss a dialog, or launch a coroutine on a view model that does the work. Instances
 * share no state: each reads only its two final fields, so the id and target paired at creation
 * decide what every later click does.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseFile;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.core.os.BundleKt;
import com.obvivel.momo.R;
import com.obvivel.momo.addfirstwatch.AddFirstMomoActivity;
import com.obvivel.momo.addfirstwatch.model.remote.MobileNetworkOperator;
import com.obvivel.momo.addfirstwatch.ui.fragments.InsertSimFragment;
import com.obvivel.momo.addfirstwatch.ui.fragments.NeedToolsFragment;
import com.obvivel.momo.addfirstwatch.ui.fragments.PowerOnDeviceFragment;
import com.obvivel.momo.addfirstwatch.ui.fragments.SimExtraStepFragment;
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareRequest;
import com.obvivel.momo.installedapp.ui.fragment.InstalledAppListFragment;
import com.obvivel.momo.linkwatch.LinkWatchActivity;
import com.obvivel.momo.linkwatch.ui.fragments.MainViewFragment;
import com.obvivel.momo.linkwatch.ui.fragments.OtherCompaniesFragment;
import com.obvivel.momo.linkwatch.ui.fragments.SimExtraStepsFragment;
import com.obvivel.momo.models.Space3;
import com.obvivel.momo.myfriends.MyFriendsActivity;
import com.obvivel.momo.myfriends.ui.dialogs.AddFriendTutorialDialogFragment;
import com.obvivel.momo.newowner.NewOwnerActivity;
import com.obvivel.momo.nps.NPSSubmitDialog;
import com.obvivel.momo.onboarding.OnBoardingActivity;
import com.obvivel.momo.phonebook.model.phonecontact.PhoneContact;
import com.obvivel.momo.sim.SimActivity;
import com.obvivel.momo.sim.model.PaymentProvider;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.model.SubscriptionPlan;
import com.obvivel.momo.sim.ui.fragments.SubscriptionUnavailableFragment;
import com.obvivel.momo.sim.ui.fragments.payment.PaymentErrorFragment;
import com.obvivel.momo.sim.ui.fragments.payment.PaymentSkipFragment;
import com.obvivel.momo.sim.ui.fragments.payment.PaymentSuccessFragment;
import com.obvivel.momo.userprofile.ui.fragment.PasswordUserProfileFragment;
import com.obvivel.momo.videocall.CallActivity;
import com.obvivel.momo.videocall.ui.fragments.RingingIncomingFragment;
import com.obvivel.momologin.utils.MomoDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.text.StringsKt;

// Shared click listener for many screens; caseId selects the handler for target.
public final class ClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one listener instance always runs the same branch of onClick.
     */
    public final int caseId;

    /**
     * Screen or context that the chosen case acts on. A view that holds this listener keeps the
     * target reachable for as long as it holds it.
     */
    public final Object target;

    /**
     * caseId must match one of the cases in onClick and target must have the type that case casts
     * to; any value other than 0 to 24 falls to default, which casts target to
     * SubscriptionUnavailableFragment, so a mismatched pair throws ClassCastException on click.
     */
    public ClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * The branch is chosen again on every click from caseId. The clicked view v is used only by
     * case 15, which hides the keyboard for v's window and clears v's focus.
     */
    @Override
    public final void onClick(final View v) {
        // Ids 3, 5, 7 and 14 have no case label of their own, so they reach default just like ids
        // outside 0 to 24.
        switch (caseId) {

            // Builds a share request from the photo the viewer currently shows. Nothing happens
            // when no photo is current, when the photo has no image URL, or when no share callback
            // is set.
            case 0: {
                ChatPhotoViewer context = (ChatPhotoViewer) target;

                ChatPhoto msg = context.getCurrentPhoto();

                if (msg != null && msg.imageUrl != null)
                    if (context.onShareRequest != null)
                        context.onShareRequest.invoke(new ChatPhotoShareRequest(msg.id, msg.imageUrl, msg.chatId));
            }
            break;

            case 1: {
                InsertSimFragment context = (InsertSimFragment) target;

                Timber.d((String) null);
                Timber.d((String) null);
                // Operator picked on this screen, or null when none was picked. A null operator is
                // treated as "other" only when the SIM is not the vendor SIM.
                MobileNetworkOperator mobileNetworkOperator = (MobileNetworkOperator) context.getViewModel().linkState.getValue();
                // A SIM linked in the subscription flow marks the SIM as the vendor SIM; tracking
                // then labels it "preinserted_sim" when the IMEI result reports a pre-inserted
                // SIM, "soymomo_sim" otherwise, and "other_sim" when it is not a vendor SIM.
                boolean isVendorSim = ((SimSubscriptionViewModel) context.simViewModel.getValue()).currentSim.getValue() != null;
                Timber.d((String) null);
                // Example: a non-vendor SIM with an operator that has extra activation steps
                // records "other_sim", "success", true. With no operator picked, the third
                // argument is null rather than false.
                context.getViewModel().selectSimChoice(isVendorSim ? (context.getViewModel().imeiResultState.getValue() == ImeiStatus.SUCCESS_WITH_SIM_PRE_INSERTED ? "preinserted_sim" : "soymomo_sim") : "other_sim", "success", mobileNetworkOperator != null ? Boolean.valueOf(mobileNetworkOperator.getHasExtraActivationSteps()) : null);
                AddWatchViewModel viewModel = context.getViewModel();
                // The operator reaches the updater only for a non-vendor SIM. A vendor SIM is
                // stored with a null operator and isVendorSim true, while a non-vendor SIM with no
                // choice is stored with isOther true.
                MobileNetworkOperator mobileNetworkOperator2 = isVendorSim ? null : mobileNetworkOperator;
                boolean isOther = !isVendorSim && mobileNetworkOperator == null;
                Timber.d((String) null);
                FirebaseCrashlytics.getInstance().log("Setting watch mobile network operator - isOther: " + isOther + ", isVendorSim: " + isVendorSim);
                // The update runs asynchronously in the view model's scope, so the navigation
                // below does not wait for it to finish.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new WatchNetworkOperatorUpdater(viewModel, mobileNetworkOperator2, isOther, isVendorSim, null));
                // The route depends only on the picked operator, not on isVendorSim. An operator
                // with extra activation steps leads to the extra-step screen; anything else,
                // including no operator, goes straight to the kid profile.
                if (mobileNetworkOperator != null && mobileNetworkOperator.getHasExtraActivationSteps()) {
                    Timber.d((String) null);
                    InsertSimFragment.navigate(context, R.id.action_insertSimFragment_to_simExtraStepFragment);
                } else {
                    Timber.d((String) null);
                    InsertSimFragment.navigate(context, R.id.action_insertSimFragment_to_kidProfileFragment);
                }
            }
            break;

            case 2: {
                InstalledAppListFragment context = (InstalledAppListFragment) target;

                // Goes back one destination when the nav back stack has one. When popBackStack
                // returns false, this list is the root of the stack, so the whole host activity is
                // finished instead.
                if (!NavHostFragment.findNavController(context).popBackStack())
                    context.requireActivity().finish();
            }
            break;

            case 4: {
                MainViewFragment context = (MainViewFragment) target;

                FragmentManager parentFragmentManager = context.getParentFragmentManager();
                parentFragmentManager.getClass();
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the parent
                // fragment manager's back stack, not just the top one.
                parentFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                kotlinx.coroutines.MainCoroutineDispatcher dispatcher = Dispatchers.getMain();
                // The finishing task runs in a new IO-dispatched scope created for this launch
                // alone, so it is not cancelled when this fragment or its view model goes away.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LinkWatchFinishTask(context));
            }
            break;

            case 6: {
                MomoDialogFragment context = (MomoDialogFragment) target;

                Timber.d((String) null);
                context.dismiss();
            }
            break;

            case 8: {
                MyFriendsActivity context = (MyFriendsActivity) target;

                // The dialog is shown through the activity's support fragment manager under a
                // fixed tag, so the manager can find it again later.
                new AddFriendTutorialDialogFragment().show(context.getSupportFragmentManager(), "Add friends tutorial");
            }
            break;

            case 9: {
                NPSSubmitDialog context = (NPSSubmitDialog) target;

                Timber.d("NPSSubmitDialog: Submit button clicked, dismissing dialog");
                // getDialog can return null, and then only the log lines run. Any exception thrown
                // while dismissing is caught and logged rather than propagated out of the click.
                try {
                    Dialog dialog = context.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Timber.d((String) null);
                    FirebaseCrashlytics.getInstance().log("NPSSubmitDialog: Dialog dismissed successfully");
                } catch (Exception e2) {
                    Timber.e(e2, "NPSSubmitDialog: Error dismissing dialog");
                }
            }
            break;

            case 10: {
                NeedToolsFragment context = (NeedToolsFragment) target;

                // Only Space3 wearers go through the power-on screen. Every other wearer model,
                // including null, goes straight to the first-contact screen.
                if (((AddWatchViewModel) context.viewModel.getValue()).getWearerModel() instanceof Space3) {
                    NeedToolsFragment.navigate(context, R.id.action_needToolsFragment_to_powerOnDeviceFragment);
                } else {
                    NeedToolsFragment.navigate(context, R.id.action_needToolsFragment_to_firstContactFragment);
                }

            }
            break;

            case 11: {
                NewOwnerActivity context = (NewOwnerActivity) target;

                context.finish();
            }
            break;

            case 12: {
                OnBoardingActivity context = (OnBoardingActivity) target;

                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.watchmaker.example/")));
            }
            break;

            case 13: {
                OtherCompaniesFragment context = (OtherCompaniesFragment) target;

                // Clears the selected operator before leaving, then passes fromMomoSIM true in the
                // arguments. Case 18 uses the same key when it opens SIM configuration.
                context.selectOperator(null);
                Bundle bundle = new Bundle();
                bundle.putBoolean("fromMomoSIM", true);
                context.navigateSafely(R.id.action_otherCompaniesFragment_to_mainViewFragment, bundle);
            }
            break;

            case 15: {
                PasswordUserProfileFragment context = (PasswordUserProfileFragment) target;

                // Works as a validity flag: it starts true, each failed check sets it false, and
                // only a form that passes every check reaches the submit block at the end.
                boolean error = true;

                // A null binding means the view has not been created. That branch always ends in
                // an exception, either from LangChecks.throwUninitialized or from the throw null
                // after it; every later binding read repeats this guard.
                UserProfileBinding binding = context.binding;
                if (binding == null) {
                    LangChecks.throwUninitialized("binding");
                    throw null;
                }
                Editable currentPassword = TextInputUtils.getText((TextInputLayout) binding.currentPasswordLayout);
                UserProfileBinding binding2 = context.binding;
                if (binding2 == null) {
                    LangChecks.throwUninitialized("binding");
                    throw null;
                }
                Editable newPassword = TextInputUtils.getText((TextInputLayout) binding2.newPasswordLayout);
                UserProfileBinding binding3 = context.binding;
                if (binding3 == null) {
                    LangChecks.throwUninitialized("binding");
                    throw null;
                }
                Editable confirmPassword = TextInputUtils.getText((TextInputLayout) binding3.confirmPasswordLayout);

                // The checks run one after another with no early return, so every failing field
                // shows its own message after a single click.
                if (currentPassword == null || StringsKt.isBlank(currentPassword)) {
                    UserProfileBinding binding4 = context.binding;
                    if (binding4 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding4.currentPasswordLayout).setErrorEnabled(true);
                    UserProfileBinding binding5 = context.binding;
                    if (binding5 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding5.currentPasswordLayout).setError(context.getString(R.string.user_profile_password_error_empty));
                    error = false;
                }

                if (newPassword == null || StringsKt.isBlank(newPassword)) {
                    UserProfileBinding binding6 = context.binding;
                    if (binding6 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding6.newPasswordLayout).setErrorEnabled(true);
                    UserProfileBinding binding7 = context.binding;
                    if (binding7 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding7.newPasswordLayout).setError(context.getString(R.string.user_profile_password_error_empty));
                    error = false;
                }

                // A null new password stops the handler here with NullPointerException, after its
                // empty-field error has already been set.
                Objects.requireNonNull(newPassword);

                // This check runs even when the field was blank. If the validator also rejects an
                // empty value, this format message replaces the empty-field message set just
                // above.
                if (!context.passwordValidator.matches(newPassword)) {
                    UserProfileBinding binding8 = context.binding;
                    if (binding8 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding8.newPasswordLayout).setErrorEnabled(true);
                    UserProfileBinding binding9 = context.binding;
                    if (binding9 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding9.newPasswordLayout).setError(context.getString(R.string.user_profile_password_error_format));
                    error = false;
                }

                if (confirmPassword == null || StringsKt.isBlank(confirmPassword)) {
                    UserProfileBinding binding10 = context.binding;
                    if (binding10 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding10.confirmPasswordLayout).setErrorEnabled(true);
                    UserProfileBinding binding11 = context.binding;
                    if (binding11 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding11.confirmPasswordLayout).setError(context.getString(R.string.user_profile_password_error_empty));
                    error = false;
                }

                // Compares the text content, not the Editable objects. Example: "abc1" and "abc1 "
                // differ, so a trailing space fails the match. A null confirmPassword throws here
                // from toString, after its empty error was set.
                if (!LangChecks.areEqual(newPassword.toString(), confirmPassword.toString())) {
                    UserProfileBinding binding12 = context.binding;
                    if (binding12 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding12.confirmPasswordLayout).setErrorEnabled(true);
                    UserProfileBinding binding13 = context.binding;
                    if (binding13 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    ((TextInputLayout) binding13.confirmPasswordLayout).setError(context.getString(R.string.user_profile_password_error_confirm_password));
                    error = false;
                }

                // Submission. The insertion-ordered map carries currentPassword then newPassword;
                // the confirmation is not sent, because it only had to equal newPassword.
                if (error) {
                    LinkedHashMap linkedHashMap = new LinkedHashMap();
                    UserProfileBinding binding14 = context.binding;
                    if (binding14 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    // Values are read again from each layout's EditText rather than from the
                    // Editables captured above. The getClass call throws NullPointerException when
                    // a layout has no EditText.
                    EditText editText = ((TextInputLayout) binding14.currentPasswordLayout).getEditText();
                    editText.getClass();
                    linkedHashMap.put("currentPassword", editText.getText().toString());
                    UserProfileBinding binding15 = context.binding;
                    if (binding15 == null) {
                        LangChecks.throwUninitialized("binding");
                        throw null;
                    }
                    EditText editText2 = ((TextInputLayout) binding15.newPasswordLayout).getEditText();
                    editText2.getClass();
                    linkedHashMap.put("newPassword", editText2.getText().toString());

                    // The view model is scoped to the host activity, so other fragments of that
                    // activity share the same instance, and it outlives this fragment.
                    AnalyticsFlowViewModel viewModel = new ViewModelProvider(context.requireActivity()).get(AnalyticsFlowViewModel.class);

                    // The change request runs in the view model's scope. showLoading is called
                    // right after the launch and does not wait for the task.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new UserProfileTask(viewModel, linkedHashMap, null, 1));
                    context.showLoading();
                    // Hides the soft keyboard for the clicked view's window and removes its focus.
                    // The getClass call throws if the input method service is unavailable.
                    Object systemService = v.getContext().getSystemService("input_method");
                    systemService.getClass();
                    ((InputMethodManager) systemService).hideSoftInputFromWindow(v.getWindowToken(), 0);
                    v.clearFocus();
                }

            }
            break;

            case 16: {
                PaymentErrorFragment context = (PaymentErrorFragment) target;

                Timber.d((String) null);
                FirebaseCrashlytics.getInstance().log("PaymentErrorFragment: User clicked try again button");

                SimSubscriptionViewModel subscriptionViewModel = context.getSubscriptionViewModel();
                // The retry task is launched before the flag resets, tracking and navigation
                // below, and it runs on the view model's dispatcher. Its work may therefore still
                // be pending when this screen navigates away.
                BuildersKt.launch(ViewModelKt.getViewModelScope(subscriptionViewModel), subscriptionViewModel.dispatcher, CoroutineStart.DEFAULT, new SubscriptionTask(subscriptionViewModel, null, 2));
                context.getSubscriptionViewModel().paymentInProgress = false;

                // Falls back to "unknown" when no plan is selected, the plan has no payment
                // provider, or the provider has no name. For example, a plan whose provider is
                // named X tracks "retry_tapped" with X.
                String provider = "unknown";

                SubscriptionPlan plan = (SubscriptionPlan) context.getSubscriptionViewModel().selectedPlan.getValue();

                if (plan != null) {

                    PaymentProvider f = plan.getPaymentProvider();
                    String providerName;

                    if (f != null && (providerName = f.getName()) != null) {
                        provider = providerName;
                    }
                }
                context.getSubscriptionViewModel().trackPaymentEvent("retry_tapped", provider, null, null);
                // paymentInProgress is set false both before and after tracking, so it ends false
                // whatever trackPaymentEvent does with it.
                context.getSubscriptionViewModel().paymentInProgress = false;

                FragmentActivity activity = context.getActivity();
                // The route back to plan selection depends on the host. SimActivity and
                // LinkWatchActivity share the add_sim action, and AddFirstMomoActivity uses its
                // own. Any other host, or none, only logs its simple class name (null when
                // detached) and stays on this screen.
                if (activity instanceof SimActivity) {
                    Timber.d((String) null);
                    PaymentErrorFragment.navigate(context, R.id.action_add_sim_newSubscriptionPaymentError_to_newSubscriptionChoosePlanFragment);
                } else if (activity instanceof AddFirstMomoActivity) {
                    Timber.d((String) null);
                    PaymentErrorFragment.navigate(context, R.id.action_add_momo_newSubscriptionPaymentError_to_newSubscriptionChoosePlanFragment);
                } else if (activity instanceof LinkWatchActivity) {
                    Timber.d((String) null);
                    PaymentErrorFragment.navigate(context, R.id.action_add_sim_newSubscriptionPaymentError_to_newSubscriptionChoosePlanFragment);
                } else {
                    String activityName = null;
                    context.getActivity();
                    Timber.e((String) null);
                    FragmentActivity activity3 = context.getActivity();

                    if (activity3 != null) {
                        activityName = activity3.getClass().getSimpleName();
                    }


                    FirebaseCrashlytics.getInstance().log("PaymentErrorFragment: Unknown activity type: " + activityName);


                }
            }
            break;

            case 17: {
                PaymentSkipFragment context = (PaymentSkipFragment) target;

                // Uses the same host-based choice as the retry flow. With any other host,
                // including a detached fragment, the click does nothing.
                FragmentActivity activity = context.getActivity();
                if (activity instanceof SimActivity) {
                    PaymentSkipFragment.navigate(context, R.id.action_add_sim_subscriptionPaymentSkipFragment_to_newSubscriptionPaymentSuccess);
                } else if (activity instanceof AddFirstMomoActivity) {
                    PaymentSkipFragment.navigate(context, R.id.action_add_momo_subscriptionPaymentSkipFragment_to_newSubscriptionPaymentSuccess);
                } else if (activity instanceof LinkWatchActivity) {
                    PaymentSkipFragment.navigate(context, R.id.action_add_sim_subscriptionPaymentSkipFragment_to_newSubscriptionPaymentSuccess);
                }
            }
            break;

            case 18: {
                PaymentSuccessFragment context = (PaymentSuccessFragment) target;

                Timber.d((String) null);
                FirebaseCrashlytics.getInstance().log("PaymentSuccessFragment: Finish button clicked");
                // First-watch setup moves on to inserting the SIM. In SimActivity the activity is
                // finished and a fresh SimActivity is started. In LinkWatchActivity it opens SIM
                // configuration with fromMomoSIM true. Any other host does nothing.
                FragmentActivity activity = context.getActivity();
                if (activity instanceof AddFirstMomoActivity) {
                    Timber.d((String) null);
                    context.navigate(R.id.action_newSubscriptionPaymentSuccess_to_insertSimFragment, androidx.core.os.BundleKt.bundleOf());
                } else if (activity instanceof SimActivity) {
                    Timber.d((String) null);
                    // finish only schedules the activity's destruction, so requireContext and
                    // startActivity on the next line still work after it.
                    context.requireActivity().finish();
                    context.startActivity(new Intent(context.requireContext(), SimActivity.class));
                } else if (activity instanceof LinkWatchActivity) {
                    Timber.d((String) null);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromMomoSIM", true);
                    context.navigate(R.id.action_global_configureSIMFragment, bundle);
                }
            }
            break;

            case 19: {
                ContactView context = (ContactView) target;

                ParseFile profileImage;
                String avatarContactUrl = null;

                // The viewer opens only when the bound contact exists and its image has a URL;
                // otherwise the click is ignored.
                if (context.binding.contact != null) {
                    profileImage = context.binding.contact.getImage();
                    if (profileImage != null) {
                        avatarContactUrl = profileImage.getUrl();
                    }
                }

                if (avatarContactUrl != null) {
                    Context context2 = context.itemView.getContext();
                    PhoneContact contact = context.binding.contact;
                    ParseFile image = contact != null ? contact.getImage() : null;

                    // The list is rebuilt from a one-element array, so it always holds exactly one
                    // entry. That makes contains true, and show is called.
                    String[] images = new String[]{image != null ? image.getUrl() : null};

                    ImageLoadingHelper loader = new ImageLoadingHelper(context2, 2);
                    ArrayList imageList = new ArrayList<>(Arrays.asList(images));
                    ViewerConfig builder = new ViewerConfig(imageList, loader);
                    builder.transitionView = context.binding.avatarImage;
                    builder.swipeToDismissAllowed = true;
                    ViewerDialog show = new ViewerDialog(context2, builder);
                    boolean contains = !imageList.isEmpty();

                    if (contains) {
                        show.show();
                    } else {
                        Log.w(context2.getString(R.string.library_name), "Images list cannot be empty! Viewer ignored.");
                    }
                }
            }
            break;

            case 20: {
                PowerOnDeviceFragment context = (PowerOnDeviceFragment) target;

                Bundle arguments = BundleKt.bundleOf();

                NavController navController = NavHostFragment.findNavController(context);
                int navigateTo = R.id.action_powerOnDeviceFragment_to_enableBluetoothFragment;

                NavDestination destination = navController.getCurrentDestination();

                // Navigates only when the current destination defines this action. A null
                // destination, or one without the action, only logs a warning instead of letting
                // navigate throw IllegalArgumentException. An example is a second tap after the
                // first navigation has already left this screen.
                boolean currentDestination = (null != ((null == destination) ? null : destination.getAction(navigateTo)));

                if (currentDestination) {
                    navController.navigate(navigateTo, arguments, null);
                } else {
                    NavDestination currentDestination2 = navController.getCurrentDestination();
                    Objects.toString(currentDestination2 != null ? currentDestination2.getLabel() : null);
                    Timber.w((String) null);
                }
            }
            break;

            case 21: {
                RingingIncomingFragment context = (RingingIncomingFragment) target;

                Timber.i((String) null, new Object[0]);
                // The host is cast to CallActivity to report the end of the call. A null activity
                // or a host of another type throws here. The catch logs it, so cancelCall and
                // finishing still run.
                try {
                    FragmentActivity activity = context.getActivity();
                    Objects.requireNonNull(activity);
                    CallActivity callActivity = (CallActivity) activity;
                    callActivity.notifyEndCall();
                } catch (Exception exception) {
                    Timber.e(exception,
                            "RingingIncomingFragment: Error notifying end call room on declineButton click");
                }

                // cancelCall runs whether or not the notification succeeded. Then the host
                // activity, if still attached, is finished.
                context.cancelCall();
                Timber.d((String) null);
                FragmentActivity activity2 = context.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
            }
            break;

            case 22: {
                SimExtraStepFragment context = (SimExtraStepFragment) target;

                Bundle arguments = BundleKt.bundleOf();

                NavController navController = NavHostFragment.findNavController(context);
                int navigateTo = R.id.action_simExtraStepFragment_to_kidProfileFragment;

                NavDestination destination = navController.getCurrentDestination();

                // Same guard as the power-on screen: the action is used only if the current
                // destination declares it, and otherwise only a warning is logged.
                boolean currentDestination = (null != ((null == destination) ? null : destination.getAction(navigateTo)));

                if (currentDestination) {
                    navController.navigate(navigateTo, arguments, null);
                } else {
                    NavDestination currentDestination2 = navController.getCurrentDestination();
                    Objects.toString(currentDestination2 != null ? currentDestination2.getLabel() : null);
                    Timber.w((String) null);
                }
            }
            break;

            case 23: {
                SimExtraStepsFragment context = (SimExtraStepsFragment) target;

                Bundle arguments = BundleKt.bundleOf();

                NavController navController = NavHostFragment.findNavController(context);
                int navigateTo = R.id.action_simExtraStepsFragment_to_mainViewFragment;

                NavDestination destination = navController.getCurrentDestination();

                // Same guard again, for the move from the extra-steps screen to the main view.
                boolean currentDestination = (null != ((null == destination) ? null : destination.getAction(navigateTo)));

                if (currentDestination) {
                    navController.navigate(navigateTo, arguments, null);
                } else {
                    NavDestination currentDestination2 = navController.getCurrentDestination();
                    Objects.toString(currentDestination2 != null ? currentDestination2.getLabel() : null);
                    Timber.w((String) null);
                }
            }
            break;

            case 24: {
                // Here target is a plain Context rather than a screen. It is used both to start
                // the viewer intent and to show the toast.
                Context context = (Context) target;

                try {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://help.watchmaker.example/hc/articles/360011475474"));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    Toast.makeText(context, R.string.toast_error_opening_url, Toast.LENGTH_LONG).show();
                }
            }
            break;


            // Reached by every caseId outside 0 to 24; target must be a
            // SubscriptionUnavailableFragment, whose host activity is finished.
            default:
                ((SubscriptionUnavailableFragment) target).requireActivity().finish();
                break;
        }

    }
}
