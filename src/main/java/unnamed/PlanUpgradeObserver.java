/*
 * Serves as one callback class for several observed values of a plan-upgrade screen; the caseId
 * given at construction picks which branch invoke runs against the fragment. The branches refresh
 * view state, react to a changed subscription, show result messages, fill the plan list, and open
 * or close the upgrade confirmation dialog. The dialog is tracked only by its fragment tag in the
 * child fragment manager.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.parse.ParseFile;
import com.obvivel.momo.R;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.model.SubscriptionPlan;
import com.obvivel.momo.sim.ui.dialogs.PlanUpgradeConfirmationDialogFragment;
import com.obvivel.momo.sim.ui.fragments.PlanUpgradeFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Pair;
import kotlin.text.StringsKt;

public final class PlanUpgradeObserver implements Function1 {

    /**
     * 0 through 5 select the matching case, and any other value falls to the plan-selection
     * branch.
     */
    public final int caseId;
    public final PlanUpgradeFragment fragment;

    public PlanUpgradeObserver(PlanUpgradeFragment fragment, int caseId) {
        super();
        this.caseId = caseId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        PlanUpgradeFragment fragment = this.fragment;

        switch (caseId) {
            case 0: {
                Subscription subscription = (Subscription) p1;
                // The fragment remembers the last subscription's object id, so re-emitting the
                // same subscription does not clear the selection or refresh again.
                if (!Intrinsics.areEqual(fragment.pendingMessage, subscription.getObjectId())) {
                    fragment.pendingMessage = subscription.getObjectId();
                    fragment.getPlanUpgradeViewModel().subscription = subscription;
                    // The selected plan is cleared before refresh so that a plan from the previous
                    // subscription is not kept.
                    fragment.getPlanUpgradeViewModel().selectedPlanState.setValue(null);
                    fragment.getPlanUpgradeViewModel().refresh();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Cases 1 and 2 both just recompute the view state.
                fragment.updateViewState();
                return Unit.INSTANCE;
            }
            case 2: {
                fragment.updateViewState();
                return Unit.INSTANCE;
            }
            case 3: {
                String message = (String) p1;
                // Null or blank messages are ignored. Passing 1 to Toast.makeText shows the toast
                // for the long duration, and the observed state is then set to null.
                if (message != null && !StringsKt.isBlank(message)) {
                    Toast.makeText(fragment.requireContext(), message, 1).show();
                    fragment.getPlanUpgradeViewModel().wearersState.setValue(null);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                String message = (String) p1;
                if (message != null && !StringsKt.isBlank(message)) {
                    Fragment existing = fragment.getChildFragmentManager().findFragmentByTag("PlanUpgradeConfirmationDialogFragment");
                    // Both a missing fragment and one of another type give null, so dismiss only
                    // runs on a real confirmation dialog.
                    DialogFragment dialog = existing instanceof PlanUpgradeConfirmationDialogFragment ? (PlanUpgradeConfirmationDialogFragment) existing : null;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.subscription_plan_upgrade_success_message), 1).show();
                    // The subscriptions state is reset to null after the success toast.
                    fragment.getPlanUpgradeViewModel().subscriptionsState.setValue(null);
                    SimViewModel simViewModel = (SimViewModel) fragment.subscriptionViewModel.getValue();
                    List wearers = (List) simViewModel.wearersState.getValue();
                    // Wearers are pushed to the shared view model only when the list is non-empty;
                    // otherwise only a debug log call is made.
                    if (wearers != null && !wearers.isEmpty()) {
                        simViewModel.updateWearers(wearers);
                    } else {
                        Timber.Forest logger = Timber.Forest;
                        logger.getClass();
                        Timber.d((String) null, new Object[0]);
                    }
                    // After a successful upgrade the screen pops back through the navigation
                    // controller.
                    NavHostFragment.findNavController(fragment).navigateUp();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ((PlanAdapter) fragment.planAdapter.getValue()).submitList((List) p1);
                fragment.updateViewState();
                return Unit.INSTANCE;
            }
            default: {
                SubscriptionPlan plan = (SubscriptionPlan) p1;
                // A null plan is ignored, and no dialog opens while one with the same tag already
                // exists, which prevents duplicate confirmations.
                if (plan != null && fragment.getChildFragmentManager().findFragmentByTag("PlanUpgradeConfirmationDialogFragment") == null) {
                    String title = plan.getTitle();
                    float price = plan.getPrice();
                    String currencyCode = plan.getCurrencyCode();
                    String currency = plan.getCurrency();
                    ParseFile logo = plan.getLogo();
                    // The logo URL is null when the plan has no logo file.
                    String logoUrl = logo != null ? logo.getUrl() : null;

                    String backgroundImageColors = plan.getBackgroundImageColors();
                    PlanUpgradeConfirmationDialogFragment planUpgradeConfirmationDialogFragment = new PlanUpgradeConfirmationDialogFragment();
                    // The plan's title, price (boxed as Float), currency code, currency symbol,
                    // logo URL and colors go into the dialog's arguments under these keys.
                    planUpgradeConfirmationDialogFragment.setArguments(BundleKt.bundleOf(new Pair[] {
                            new Pair("arg_plan_title", title),
                            new Pair("arg_plan_price", Float.valueOf(price)),
                            new Pair("arg_plan_currency_code", currencyCode),
                            new Pair("arg_plan_currency_symbol", currency),
                            new Pair("arg_plan_logo_url", logoUrl),
                            new Pair("arg_plan_colors", backgroundImageColors)}));
                    // It uses the same tag that the branches above search for when dismissing or
                    // avoiding duplicates.
                    planUpgradeConfirmationDialogFragment.show(fragment.getChildFragmentManager(), "PlanUpgradeConfirmationDialogFragment");
                }
                return Unit.INSTANCE;
            }
        }
    }
}
