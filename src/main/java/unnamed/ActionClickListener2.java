/*
 * Dispatches a click to one of three behaviours chosen by mode, with the four generic fields
 * holding different objects in each mode. Mode 0 handles a watch color card on the link step: it
 * posts the color to the session view model, checks only the tapped card, then enables and
 * restyles the next button. Mode 1 and every other mode act on a subscription according to its
 * status and payment status ordinals. Mode 1 comes from the detail screen and goes through its
 * view model; other modes come from a list item and go through the holder's handler. Depending on
 * the case, the click opens the portal, starts a payment task or navigates to the restore screen.
 */
package unnamed;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.obvivel.momo.R;
import com.obvivel.momo.linkwatch.ui.fragments.LinkStepFragment;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.ui.fragments.SubscriptionDetailFragment;
import com.obvivel.momo.sim.ui.fragments.SubscriptionListFragment;

import java.util.Map;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 is the color card case, 1 the detail screen, and any other
     * value the list item.
     */
    public final int mode;
    /**
     * Cast in onClick to the link step fragment in mode 0 and to the subscription status in the
     * other modes.
     */
    public final Object first;
    /**
     * Typed as Enum so it can carry the watch color in mode 0 or the payment status in the other
     * modes.
     */
    public final Enum second;
    /**
     * Holds the card map in mode 0, the detail fragment in mode 1 and the list view holder
     * otherwise.
     */
    public final Object third;
    /**
     * Holds the tapped card in mode 0 and the subscription otherwise.
     */
    public final Object fourth;

    public ActionClickListener2(Object first, Enum second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Watch color card picked on the link step
                LinkStepFragment fragment = (LinkStepFragment) this.first;
                WatchColor color = (WatchColor) this.second;
                Map cards = (Map) this.third;
                MaterialCardView selectedCard = (MaterialCardView) this.fourth;
                SessionStore viewModel = fragment.getViewModel();
                color.toString();
                Timber.d((String) null, new Object[0]);
                viewModel.selectedColor.postValue(color);
                // Each card in the map's key set is checked only when it equals the tapped card,
                // so the previous selection is cleared and only the tapped card stays checked.
                for (MaterialCardView card : (Set<MaterialCardView>) cards.keySet()) {
                    card.setChecked(Intrinsics.areEqual(card, selectedCard));
                }
                // The binding is read again before each of the three button updates, and each read
                // throws UninitializedPropertyAccessException while it is still null, so the
                // button is touched only once the fragment's view binding is set.
                LinkStepBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding.nextButton).setEnabled(true);
                LinkStepBinding binding1 = fragment.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding1.nextButton)
                        .setBackgroundColor(fragment.requireContext().getColor(R.color.add_button_background));
                LinkStepBinding binding2 = fragment.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding2.nextButton).setTextColor(fragment.requireContext().getColor(R.color.white));
                return;
            }
            case 1: {
                // Action button on the subscription detail screen
                SubscriptionStatus status = (SubscriptionStatus) this.first;
                PaymentStatus paymentStatus = (PaymentStatus) this.second;
                SubscriptionDetailFragment fragment = (SubscriptionDetailFragment) this.third;
                Subscription subscription = (Subscription) this.fourth;
                int statusOrdinal = status.ordinal();
                // Status ordinals 0 through 2 share the payment-based handling below, ordinal 3
                // goes to the restore screen, and any other ordinal reaches Branches.unmatched.
                if (statusOrdinal == 0 || statusOrdinal == 1 || statusOrdinal == 2) {
                    switch (paymentStatus.ordinal()) {
                        // Payment ordinal 0 logs pending_payment and launches PendingPaymentTask
                        // in the view model's coroutine scope on its dispatcher, so the task is
                        // tied to the view model's lifetime rather than the fragment's.
                        case 0: {
                            Timber.d((String) null, new Object[0]);
                            fragment.getViewModel().logAction("pending_payment", subscription);
                            SimViewModel viewModel = fragment.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
                                    new PendingPaymentTask(viewModel, subscription, null, 0));
                            break;
                        }
                        case 1:
                            Timber.d((String) null, new Object[0]);
                            fragment.getViewModel().logAction("portal_fix_payment", subscription);
                            fragment.getViewModel().openPortal(subscription);
                            break;
                        // Payment ordinals 2, 3 and 5 take no action on this screen, while
                        // ordinals 1 and 4 both open the portal but log different action names.
                        case 2:
                        case 3:
                        case 5:
                            Timber.d((String) null, new Object[0]);
                            break;
                        case 4:
                            Timber.d((String) null, new Object[0]);
                            fragment.getViewModel().logAction("portal_restore", subscription);
                            fragment.getViewModel().openPortal(subscription);
                            break;
                        default:
                            Branches.unmatched();
                            break;
                    }
                } else if (statusOrdinal == 3) {
                    Timber.d((String) null, new Object[0]);
                    fragment.getViewModel().logAction("restore", subscription);
                    SubscriptionDetailFragment.navigate(fragment,
                            R.id.action_subscriptionDetailFragment_to_subscriptionRestoreFragment);
                } else {
                    Branches.unmatched();
                }
                return;
            }
            default: {
                // Action button on a subscription list item
                SubscriptionStatus status = (SubscriptionStatus) this.first;
                PaymentStatus paymentStatus = (PaymentStatus) this.second;
                // The holder supplies only its handler, and the restore branch casts the handler's
                // fragment to the list fragment.
                SubscriptionActionHandler handler = ((SubscriptionViewHolder) this.third).handler;
                Subscription subscription = (Subscription) this.fourth;
                int statusOrdinal = status.ordinal();
                if (statusOrdinal == 0 || statusOrdinal == 1 || statusOrdinal == 2) {
                    // On the list, payment ordinals 0, 1 and 4 all open the portal with no action
                    // logged, unlike the detail screen, where ordinal 0 starts a payment task
                    // instead.
                    switch (paymentStatus.ordinal()) {
                        case 0:
                        case 1:
                        case 4:
                            Timber.d((String) null, new Object[0]);
                            handler.openPortal(subscription);
                            break;
                        case 2:
                        case 3:
                        case 5:
                            Timber.d((String) null, new Object[0]);
                            break;
                        default:
                            Branches.unmatched();
                            break;
                    }
                } else if (statusOrdinal == 3) {
                    Timber.d("SubscriptionListFragment: User clicked restore alert");
                    SubscriptionListFragment listFragment = (SubscriptionListFragment) handler.fragment;
                    listFragment.getViewModel().logAction("restore", subscription);
                    // The subscription is selected on the list view model before navigating, so
                    // the selection is already made when the restore destination is entered.
                    listFragment.getViewModel().select(subscription);
                    SubscriptionListFragment.navigate(listFragment,
                            R.id.action_subscriptionListFragment_to_subscriptionRestoreFragment);
                } else {
                    Branches.unmatched();
                }
                return;
            }
        }
    }
}
