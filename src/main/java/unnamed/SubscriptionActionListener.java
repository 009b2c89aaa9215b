/*
 * Click listener for the subscription detail screen, whose actionId picks one of six actions.
 * Kinds 0 and 2 record a tracking event, build a support link and open it with an ACTION_VIEW
 * intent. When a subscription is selected, the link carries a preset message filled from its
 * ICCID, watch model and IMEI. Kind 1 starts chat support. Kind 3 either forwards the click to the
 * fragment's second card or selects the subscription, depending on the payment provider. Kind 4
 * opens the transfer list and the default opens the plan upgrade screen. Any throwable is rethrown
 * unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.obvivel.momo.R;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.ui.fragments.SubscriptionDetailFragment;

import java.net.URLEncoder;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SubscriptionActionListener implements View.OnClickListener {

    public final int actionId;

    public final SubscriptionDetailFragment fragment;

    public SubscriptionActionListener(SubscriptionDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            String encode;

            switch (actionId) {
                case 0: {
                    Timber.w(null, new Object[0]);
                    // The tracking label is the only difference between this kind and kind 2,
                    // which logs "contact_support".
                    SimViewModel.trackSubscriptionAction(fragment.getSubscriptionViewModel(), "cancel_support");
                    // Stays null when no subscription is selected, in which case the link has no
                    // text parameter.
                    String str = null;
                    Subscription subscription = (Subscription) fragment.getSubscriptionViewModel().selectedSubscriptionState.getValue();
                    if (subscription != null) {
                        Context fragmentContext = fragment.requireContext();
                        // The preset string resource is filled with ICCID, watch model name and
                        // IMEI, in that order.
                        String string = fragmentContext.getString(R.string.subscription_list_whatsapp_preset_text, subscription.getIccId(), subscription.getWatch().modelName(), subscription.getWatch().imei());
                        str = string;
                    }
                    Context context = fragment.requireContext();
                    if (str != null) {
                        // URL-encoding turns spaces into + and escapes reserved characters, so the
                        // message fits in a query value. The checked UnsupportedEncodingException
                        // this declares is passed on by the outer catch.
                        encode = URLEncoder.encode(str, "UTF-8");
                        encode = "https://watch-vendor.example/support/whatsapp?text=" + encode;
                    } else {
                        encode = "https://watch-vendor.example/support/whatsapp";
                    }
                    Timber.w((String) null);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The flag lets the start succeed even when the context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(encode));
                    try {
                        // A failed start, such as an ActivityNotFoundException when no app handles
                        // the link, is logged and swallowed. The click then ends quietly.
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(null, new Object[0]);
                    }
                    return;
                }
                case 1: {
                    Timber.w(null, new Object[0]);
                    LaunchChatSupportUseCase.invoke(fragment.requireContext());
                    return;
                }
                case 2: {
                    Timber.w(null, new Object[0]);
                    SimViewModel.trackSubscriptionAction(fragment.getSubscriptionViewModel(), "contact_support");
                    String str = null;
                    Subscription subscription = (Subscription) fragment.getSubscriptionViewModel().selectedSubscriptionState.getValue();
                    if (subscription != null) {
                        String string = fragment.requireContext().getString(R.string.subscription_list_whatsapp_preset_text, subscription.getIccId(), subscription.getWatch().modelName(), subscription.getWatch().imei());
                        str = string;
                    }
                    Context context = fragment.requireContext();

                    if (str != null) {
                        String encode2 = URLEncoder.encode(str, "UTF-8");
                        encode = "https://watch-vendor.example/support/whatsapp?text=" + encode2;
                    } else {
                        encode = "https://watch-vendor.example/support/whatsapp";
                    }
                    Timber.w((String) null);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse(encode));
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Timber.e(null, new Object[0]);
                    }
                    return;
                }

                case 3: {
                    Timber.w(null, new Object[0]);
                    Subscription subscription = (Subscription) fragment.getSubscriptionViewModel().selectedSubscriptionState.getValue();
                    // With no selected subscription, the click does nothing.
                    if (subscription != null) {

                        // When Intrinsics.areEqual holds for the provider name and "Apio", the click is
                        // forwarded to cardTwo so that card's own listener runs. Otherwise the
                        // subscription is selected in the view model.
                        boolean b = Intrinsics.areEqual(subscription.getPlan().getPaymentProvider().getName(), "Apio");
                        if (b) {
                            Timber.w((String) null);
                            SimViewModel vm = fragment.getSubscriptionViewModel();
                            // Tracked as "portal_support" here and as "portal" on the other
                            // branch, so the two paths can be told apart.
                            vm.trackManageAction("portal_support", subscription);

                            fragment.binding.cardTwo.performClick();
                        } else {
                            Timber.w((String) null);
                            SimViewModel vm = fragment.getSubscriptionViewModel();
                            vm.trackManageAction("portal", subscription);

                            fragment.getSubscriptionViewModel().selectSubscription(subscription);
                        }
                    }
                    return;
                }
                case 4: {
                    Timber.w(null, new Object[0]);
                    SimViewModel.trackSubscriptionAction(fragment.getSubscriptionViewModel(), "transfer");
                    // Kind 4 records a "transfer" event before navigating; the default branch
                    // navigates without tracking.
                    SubscriptionDetailFragment.navigateToDestination(fragment, R.id.action_subscriptionDetailFragment_to_subscriptionDetailTransferListFragment);
                    return;
                }
                default: {
                    Timber.w(null, new Object[0]);
                    SubscriptionDetailFragment.navigateToDestination(fragment, R.id.action_subscriptionDetailFragment_to_planUpgradeFragment);
                    return;
                }
            }
        } catch (Throwable throwable) {
            // The generic throws clause of rethrow lets checked throwables leave onClick, which
            // cannot declare them. The throw keyword only satisfies the compiler, because rethrow
            // always throws itself.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as from URLEncoder) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable object is thrown as it
        // is.
        throw (T) thrown;
    }
}
