/*
 * Handles the taps of four SIM subscription screens, picked by the case id that the caller passes
 * with the target fragment. The two new-subscription buttons (25, 26) check the phone's country
 * against the supported list and open either the unavailable screen or the wearer choice. The
 * restore button (27) sets up both view models from the held subscription before moving on, and
 * the transfer list's new-SIM button (28) records an event, clears the transfer state and
 * navigates. Nothing is kept between calls; each case reads its state from the target fragment's
 * view models, and an unknown case id does nothing.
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
import com.obvivel.momo.linkwatch.ui.fragments.LinkStepAskAdminFragment;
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
import com.obvivel.momo.sim.ui.fragments.SubscriptionEmptyFragment;
import com.obvivel.momo.sim.ui.fragments.SubscriptionListFragment;
import com.obvivel.momo.sim.ui.fragments.SubscriptionRestoreFragment;
import com.obvivel.momo.sim.ui.fragments.SubscriptionUnavailableFragment;
import com.obvivel.momo.sim.ui.fragments.payment.PaymentErrorFragment;
import com.obvivel.momo.sim.ui.fragments.payment.PaymentSkipFragment;
import com.obvivel.momo.sim.ui.fragments.payment.PaymentSuccessFragment;
import com.obvivel.momo.sim.ui.fragments.transfer.SubscriptionTransferListFragment;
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

/**
 * SIM cases of ClickListener written for another version of the SIM screens (D2): 25 the empty
 * screen's subscribe button, 26 the list screen's new-subscription button, 27 the restore button
 * (fragments with subscriptionViewModel/detailViewModel lazies and static navigate helpers), 28 the
 * transfer list's new-SIM button. The current empty, list and restore screens handle these
 * themselves, and the transfer screens are missing (the detail screen hides their card): nothing
 * creates them; left out of the build, see README.
 */
public final class ClickListenerSimScreensCases {
    /**
     * The case id and target come in on each call; target must be the fragment type that the case
     * casts to, or the cast throws ClassCastException, and the view is not read.
     */
    public final void onClick(int caseId, Object target, View v) {
        switch (caseId) {
            case 25: {
                SubscriptionEmptyFragment context = (SubscriptionEmptyFragment) target;

                Timber.d((String) null);
                List arrayList = SimAvailability.supportedCountries;
                // The code comes from the fragment's context, so requireContext throws if the
                // fragment is not attached when the tap is handled.
                String obtain = CountryUtils.getCountryCode(context.requireContext());
                // Only a code equal to an entry of supportedCountries counts as supported.
                boolean p = CollectionsKt.contains(SimAvailability.supportedCountries, obtain);
                // The check result goes to the Crashlytics log, which is sent with later crash
                // reports.
                FirebaseCrashlytics.getInstance().log("SubscriptionEmptyFragment: Country availability check result: " + p);
                if (!p) {
                    Timber.d((String) null);
                    SubscriptionEmptyFragment.navigate(context, R.id.action_subscriptionEmptyFragment_to_subscriptionUnavailableFragment);
                    // The return keeps the unsupported case from also setting the flow source and
                    // opening the wearer choice.
                    return;
                }
                Timber.d((String) null);
                ((SubscriptionViewModel) context.subscriptionViewModel.getValue()).setFlowSource("sim_center", false);
                // The flow source is set to sim_center, with false as its second argument, before
                // the navigation to the wearer choice.
                SubscriptionEmptyFragment.navigate(context, R.id.action_subscriptionEmptyFragment_to_newSubscriptionChooseWearerFragment);
            }
            break;

            case 26: {
                SubscriptionListFragment context = (SubscriptionListFragment) target;

                // Same country check as case 25 but without the Crashlytics log; the if/else does
                // the work of the early return.
                LogUtils.debug(AppLog.tree, new Object[0], "SubscriptionListFragment: User initiated new subscription flow");
                List arrayList = SimAvailability.supportedCountries;

                String obtain = CountryUtils.getCountryCode(context.requireContext());

                boolean p = CollectionsKt.contains(SimAvailability.supportedCountries, obtain);

                if (!p) {
                    SubscriptionListFragment.navigate(context, R.id.action_subscriptionListFragment_to_subscriptionUnavailableFragment);
                } else {
                    ((SubscriptionViewModel) context.subscriptionViewModel.getValue()).setFlowSource("sim_center", false);
                    SubscriptionListFragment.navigate(context, R.id.action_subscriptionListFragment_to_newSubscriptionChooseWearerFragment);
                }
            }
            break;

            case 27: {
                SubscriptionRestoreFragment context = (SubscriptionRestoreFragment) target;

                LazyValue subscriptionLazy = context.subscriptionViewModel;
                Timber.d((String) null);
                LazyValue detailLazy = context.detailViewModel;
                // The restore uses the subscription that the detail view model holds at tap time;
                // a null value there picks the fallback below.
                Subscription subscription = (Subscription) ((SubscriptionDetailViewModel) detailLazy.getValue()).subscription.getValue();
                if (subscription != null) {
                    Timber.d((String) null);
                    // The ICCID goes on as prefilledIccId even when blank, and both view models
                    // get the same flag, true only when the ICCID has a non-whitespace character:
                    // "8912" gives true, while "" or "   " gives false.
                    Bundle bundle = Bundles.of(new KeyValuePair[]{new KeyValuePair("prefilledIccId", subscription.getIccId())});
                    ((SubscriptionDetailViewModel) detailLazy.getValue()).setRestoreState(!StringsKt.isBlank(subscription.getIccId()), subscription);
                    ((SubscriptionViewModel) subscriptionLazy.getValue()).setFlowSource("restore", !StringsKt.isBlank(subscription.getIccId()));
                    ((SubscriptionViewModel) subscriptionLazy.getValue()).setWatch(subscription.getWatch());
                    // navigateNext runs only after both view models and the watch are set; the
                    // return skips the fallback.
                    context.navigateNext(bundle);
                    return;
                }
                // Without a subscription the restore still goes on: restore state false with
                // whatever the detail view model holds now, flow source restore with false, and an
                // empty bundle with no prefilled ICCID.
                Timber.w((String) null);
                SubscriptionDetailViewModel detailViewModel = (SubscriptionDetailViewModel) context.detailViewModel.getValue();
                detailViewModel.setRestoreState(false, (Subscription) detailViewModel.subscription.getValue());
                ((SubscriptionViewModel) subscriptionLazy.getValue()).setFlowSource("restore", false);
                context.navigateNext(Bundles.empty());
            }
            break;

            case 28: {
                SubscriptionTransferListFragment context = (SubscriptionTransferListFragment) target;

                // The event is recorded and the transfer view model reset before any navigation,
                // so both happen even when the navigation below is skipped.
                SubscriptionDetailViewModel.trackEvent((SubscriptionDetailViewModel) context.detailViewModel.getValue(), "transfer_to_sim");
                ((TransferViewModel) context.transferViewModel.getValue()).reset();

                Bundle arguments = Bundles.empty();
                NavigationController navController = NavigationUtils.findNavController(context);
                int navigateTo = R.id.action_subscriptionDetailTransferListFragment_to_subscriptionTransferNewSimFragment;

                NavigationDestination destination = navController.state.getCurrentDestination();

                // The navigation runs only when the current destination defines this action; when
                // there is no current destination or it lacks the action, the destination's label
                // is formatted and a warning is logged instead.
                boolean currentDestination = (null != ((null == destination) ? null : destination.findAction(navigateTo)));

                if (currentDestination) {
                    navController.navigate(navigateTo, arguments, null);
                } else {
                    NavigationDestination currentDestination2 = navController.state.getCurrentDestination();
                    Objects.toString(currentDestination2 != null ? currentDestination2.label : null);
                    Timber.w((String) null);
                }
            }
            break;
        }
    }
}
