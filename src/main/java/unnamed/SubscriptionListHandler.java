/*
 * A callback for a subscription list fragment, where kind decides which event it handles. Kind 0
 * stores a new subscription list and may switch the filter chip. Kinds 1 and 2 react to a load
 * result carrying either a URL to open or an error message, for the portal session and for a
 * pending payment. Any other kind finishes the host activity. Every path returns Unit.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.chip.ChipGroup;
import com.obvivel.momo.R;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.ui.fragments.SubscriptionListFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class SubscriptionListHandler implements Function1
{

  public final int kind;
  public final SubscriptionListFragment fragment;

  @Override
  public final Object invoke(Object o)
  {
    Unit ret = Unit.INSTANCE;

    switch(this.kind)
    {
      case 0:
      {
        List subscriptions = (List)o;
        Timber.Forest logger = Timber.Forest;
        subscriptions.size();
        Object[] args = new Object[0];
        logger.getClass();
        Timber.w((String) null, args);

        // loading is read before being set, so the filter check below runs only when loading was
        // false before this delivery; afterwards loading stays true.
        boolean wasLoading = this.fragment.loading;

        this.fragment.loading = true;
        List subscriptions2 = CollectionsKt.toList(subscriptions);
        this.fragment.subscriptions = subscriptions2;

        // This runs only while the ACTIVE filter is selected. The first subscription that is
        // ACTIVE or PREACTIVATED and whose payment is not PENDING keeps that filter. Otherwise, an
        // empty list included, the chip group is switched to the all-filter chip.
        if(!wasLoading && this.fragment.filter == SubscriptionFilter.ACTIVE)
        {
          // stay on the active filter while an active, paid subscription exists
          if(!subscriptions2.isEmpty())
          {
            for(Subscription subscription : (List<Subscription>)subscriptions2)
            {
              SubscriptionStatus status = subscription.getSubscriptionStatus();
              if(status != SubscriptionStatus.ACTIVE && status != SubscriptionStatus.PREACTIVATED
                  || subscription.getPaymentStatus() == PaymentStatus.PENDING)
              {
                continue;
              }
              this.fragment.updateList();
              return ret;
            }
          }

          Timber.Forest logger1 = Timber.Forest;
          Object[] args1 = new Object[0];
          logger1.getClass();
          Timber.w((String) null, args1);

          UserProfileBinding binding = this.fragment.binding;
          if(binding == null)
          {
            // Reaching here before binding is set throws an UninitializedPropertyAccessException,
            // so the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
          }

          // Listeners are notified only when the check changes. If the chip is missing, the
          // filter stays as it is, but the list is still updated.
          ((ChipGroup)binding.filterGroup).check(R.id.chip_filter_all);
        }

        // Both paths end with updateList, which runs after the subscriptions field has been
        // replaced.
        this.fragment.updateList();

        return ret;
      }
      case 1:
      {
        LoadResult result = (LoadResult)o;
        Timber.Forest logger = Timber.Forest;
        LoadStatus state = result.status;
        Object payload = result.data;
        Objects.toString(state);
        Object[] args = new Object[0];
        logger.getClass();
        Timber.w((String) null, args);

        // The status ordinal picks the action: 1 carries a portal URL in data, 2 carries an error
        // message, and 3 only logs and leaves the pending state as it is; other ordinals do
        // nothing.
        switch(result.status.ordinal())
        {
          case 1:
          {
            String str1 = (String)payload;
            if(str1 != null)
            {
              Timber.d((String) null);

              Context context = this.fragment.requireContext();
              context.getClass();

              // When the URL cannot be opened, the failure is tracked against selectedSubscription
              // if one is set, and a toast is shown either way; resetPendingState runs even when
              // the URL is null.
              if(!SubscriptionPortal.openPortalUrl(context,str1))
              {
                SubscriptionListViewModel viewModel = this.fragment.getViewModel();
                Subscription subscription = this.fragment.selectedSubscription;

                if(subscription != null)
                {
                  viewModel.trackPortalResult("error",subscription,"launch_failed");
                }
                Toast.makeText(this.fragment.requireContext(),R.string.toast_error_opening_url,Toast.LENGTH_SHORT).show();
              }
            }

            this.fragment.getViewModel().resetPendingState();
            return ret;
          }
          case 2:
          {
            String str1 = (String)payload;
            if(str1 != null)
            {
              // The error text is shown to the user and written to the Crashlytics log; the
              // pending state is reset whether or not a message arrived.
              Toast.makeText(this.fragment.requireContext(),str1,Toast.LENGTH_SHORT).show();
              "SubscriptionListFragment: Portal session error - ".concat(str1);
              Timber.e((String) null);

              String str2 = "SubscriptionListFragment: Subscription portal session error: ".concat(str1);

              FirebaseCrashlytics.getInstance().log(str2);
            }
            this.fragment.getViewModel().resetPendingState();
            return ret;
          }
          case 3:
          {
            Timber.d((String) null);
            return ret;
          }
          default:
          {
            return ret;
          }
        }
      }
      case 2:
      {
        LoadResult result = (LoadResult)o;
        Timber.Forest logger = Timber.Forest;
        LoadStatus state = result.status;
        Object payload = result.data;
        Objects.toString(state);
        Object[] args = new Object[0];
        logger.getClass();
        Timber.w((String) null, args);

        // Same flow as kind 1, but for the pending-payment URL: pendingSubscription is tracked on
        // a launch failure and resetManageState runs afterwards.
        switch(result.status.ordinal())
        {
          case 1:
          {
            String str1 = (String)payload;
            if(str1 != null)
            {
              Timber.d((String) null);
              Context context = this.fragment.requireContext();
              context.getClass();

              if(!SubscriptionPortal.openPortalUrl(context,str1))
              {
                SubscriptionListViewModel viewModel = this.fragment.getViewModel();
                Subscription subscription = this.fragment.pendingSubscription;
                if(subscription != null)
                {
                  viewModel.trackPendingPaymentResult("error",subscription,"launch_failed");
                }
                Toast.makeText(this.fragment.requireContext(),R.string.toast_error_opening_url,Toast.LENGTH_SHORT).show();
              }
            }

            this.fragment.getViewModel().resetManageState();

            return ret;
          }
          case 2:
          {
            String str1 = (String)payload;
            if(str1 != null)
            {
              Toast.makeText(this.fragment.requireContext(),str1,Toast.LENGTH_SHORT).show();

              "SubscriptionListFragment: Pending payment URL error - ".concat(str1);

              Timber.e((String) null);

              String str11 = "SubscriptionListFragment: Pending payment URL error: ".concat(str1);

              FirebaseCrashlytics.getInstance().log(str11);
            }

            this.fragment.getViewModel().resetManageState();

            return ret;
          }
          case 3:
          {
            Timber.d((String) null);
            return ret;
          }
          default:
          {
            return ret;
          }
        }
      }
      default:
      {
        ((FinishEvent)o).getClass();

        Timber.Forest logger1 = Timber.Forest;
        Object[] args = new Object[0];
        logger1.getClass();
        Timber.w((String) null, args);

        // requireActivity throws if the fragment is not attached, so a late event fails instead of
        // being ignored.
        FragmentActivity activity = this.fragment.requireActivity();
        activity.finish();

        return ret;
      }
    }
  }

  /**
   * kind is fixed for the instance: 0 expects a List, 1 and 2 a LoadResult, and anything else a
   * FinishEvent.
   */
  public SubscriptionListHandler(SubscriptionListFragment subscriptionListFragment, int kind2)
  {
    this.kind = kind2;
    this.fragment = subscriptionListFragment;
  }
}
