/*
 * Function1 callbacks for SubscriptionDispatchFragment, chosen by kind. Kind 0 takes a ParseUser
 * and launches a coroutine on the fragment's SimViewModel scope and dispatcher. Kind 1 passes a
 * wearer list to updateWearers. Any other kind receives subscriptions and navigates to the empty,
 * detail or list screen. Each kind logs through Timber, kinds 0 and 1 also leave a Crashlytics
 * breadcrumb, and every path returns Unit.
 */
package unnamed;

import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.ui.fragments.SubscriptionDispatchFragment;

import java.util.Iterator;
import java.util.List;
import androidx.lifecycle.ViewModelKt;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;

public final class SubscriptionFetchCallback implements Function1 {
    // Selects which of the dispatch callbacks this instance performs
    public final int kind;
    /**
     * Every kind casts obj2 back to this fragment and reaches the view model through
     * getSubscriptionViewModel().
     */
    public final SubscriptionDispatchFragment fragment;

    public SubscriptionFetchCallback(SubscriptionDispatchFragment subscriptionDispatchFragment, int i) {
        this.kind = i;
        this.fragment = subscriptionDispatchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object found = null;
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.fragment;
        switch (this.kind) {
            case 0:
                // A null user throws NullPointerException at wearer.getClass() before any
                // coroutine is launched.
                ParseUser wearer = (ParseUser) obj;
                Timber.Forest pedometerRepository = Timber.Forest;
                Object[] objArr = new Object[0];
                pedometerRepository.getClass();
                Timber.d((String) null, objArr);
                FirebaseCrashlytics.getInstance().log("Fetching wearers for current user");
                SubscriptionDispatchFragment subscriptionDispatchFragment = (SubscriptionDispatchFragment) obj2;
                SimViewModel subscriptionViewModel = subscriptionDispatchFragment.getSubscriptionViewModel();
                wearer.getClass();
                // The work runs on the view model's own scope and dispatcher, so it follows the
                // view model's lifetime, not this callback's.
                BuildersKt.launch(ViewModelKt.getViewModelScope(subscriptionViewModel), subscriptionViewModel.dispatcher, CoroutineStart.DEFAULT, new SuspendTaskLambda2(subscriptionViewModel, wearer, null, 14));
                return unit;
            case 1:
                List list = (List) obj;
                Timber.Forest pedometerRepository2 = Timber.Forest;
                list.size();
                Object[] objArr2 = new Object[0];
                pedometerRepository2.getClass();
                Timber.d((String) null, objArr2);
                // The breadcrumb carries the wearer count; the whole list is then handed to
                // updateWearers.
                FirebaseCrashlytics.getInstance().log("Fetching subscriptions for " + list.size() + " wearers");
                ((SubscriptionDispatchFragment) obj2).getSubscriptionViewModel().updateWearers(list);
                return unit;
            default:
                List list2 = (List) obj;
                Timber.Forest pedometerRepository3 = Timber.Forest;
                list2.size();
                Object[] objArr3 = new Object[0];
                pedometerRepository3.getClass();
                Timber.d((String) null, objArr3);
                // An empty list goes straight to the empty-state screen and leaves the pending
                // userId untouched.
                if (list2.isEmpty()) {
                    Timber.d((String) null);
                    SubscriptionDispatchFragment.navigateToDestination((SubscriptionDispatchFragment) obj2, R.id.action_subscriptionDispatchFragment_to_subscriptionEmptyFragment);
                } else {
                    SubscriptionDispatchFragment subscriptionDispatchFragment2 = (SubscriptionDispatchFragment) obj2;
                    SimViewModel subscriptionViewModel2 = subscriptionDispatchFragment2.getSubscriptionViewModel();
                    // The pending id is consumed once; open that subscription directly if it was fetched
                    String str2 = subscriptionViewModel2.userId;
                    subscriptionViewModel2.userId = null;
                    if (str2 != null) {
                        Iterator it = list2.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            Object next = it.next();
                            // The first subscription whose objectId equals the pending id wins,
                            // and later duplicates are ignored.
                            if (Intrinsics.areEqual(((Subscription) next).getObjectId(), str2)) {
                                found = next;
                                break;
                            }
                        }
                        Subscription subscription = (Subscription) found;
                        if (subscription != null) {
                            // The match is selected and checked before navigating to the detail
                            // screen, and the callback returns early.
                            subscriptionDispatchFragment2.getSubscriptionViewModel().select(subscription);
                            subscriptionDispatchFragment2.getSubscriptionViewModel().checkSubscription(subscription);
                            SubscriptionDispatchFragment.navigateToDestination(subscriptionDispatchFragment2, R.id.action_subscriptionDispatchFragment_to_subscriptionDetailFragment);
                            return unit;
                        }
                        Timber.Forest pedometerRepository5 = Timber.Forest;
                        // Warns with the missing id and the list size, then falls through to the
                        // list screen.
                        Object[] objArr5 = {str2, list2.size()};
                        pedometerRepository5.getClass();
                        Timber.w((String) null, objArr5);
                    }
                    Timber.Forest pedometerRepository6 = Timber.Forest;
                    Object[] objArr6 = new Object[0];
                    pedometerRepository6.getClass();
                    Timber.d((String) null, objArr6);
                    // Reached when no id was pending or the pending id matched no subscription.
                    SubscriptionDispatchFragment.navigateToDestination((SubscriptionDispatchFragment) obj2, R.id.action_subscriptionDispatchFragment_to_subscriptionListFragment);
                }
                return unit;
        }
    }
}
