/*
 * Acts as one Kotlin callback whose behaviour is picked by an integer passed in at construction,
 * so a single class can serve as five different handlers for the choose-plan fragment. Each
 * handler casts its argument to the type it expects (Boolean, Float, List, BillingPeriod or
 * SubscriptionPlan) and updates the fragment's views or pager adapter. Plan lists come from the
 * view model's pendingSimResult or pendingPhone, depending on a billing period. Any handler throws
 * if the fragment's binding or pagerAdapter has not been set yet, so the fragment must initialise
 * both before any of these callbacks can fire.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;
import com.obvivel.momo.R;
import com.obvivel.momo.sim.model.SubscriptionPlan;
import com.obvivel.momo.sim.ui.fragments.newsubscription.NewSubscriptionChoosePlanFragment;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.NoWhenBranchMatchedException;

public final class ChoosePlanObserver implements Function1 {
    /**
     * Values 0 to 3 select the explicit cases; any other value falls through to the default
     * branch, which expects a SubscriptionPlan.
     */
    public final int variant;
    public final NewSubscriptionChoosePlanFragment fragment;

    public ChoosePlanObserver(NewSubscriptionChoosePlanFragment newSubscriptionChoosePlanFragment, int i) {
        this.variant = i;
        this.fragment = newSubscriptionChoosePlanFragment;
    }

    /**
     * Always returns Unit.INSTANCE. An argument of the wrong type for the chosen variant fails
     * with ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        List emptyList;
        // MONTHLY is written to the view model in case 0 and used in case 2 when no period has
        // been selected.
        BillingPeriod billingPeriod = BillingPeriod.MONTHLY;
        Unit unit = Unit.INSTANCE;
        final NewSubscriptionChoosePlanFragment fragment = this.fragment;
        switch (this.variant) {
            case 0:
                // A null flag is still logged, because string concatenation turns it into "null",
                // but it then throws NullPointerException at booleanValue().
                Boolean bool = (Boolean) obj;
                Timber.Forest pedometerRepository = Timber.Forest;
                Object[] args = new Object[0];
                pedometerRepository.getClass();
                Timber.w((String) null, args);
                String message = "NewSubscriptionChoosePlanFragment: " + ("hasSimDiscount=" + bool);
                FirebaseCrashlytics.getInstance().log(message);
                boolean booleanValue = bool.booleanValue();
                // When true, the toggle group and text view are hidden (8 is View.GONE), the
                // period is forced to MONTHLY, and the pendingSimResult list is shown. When false,
                // the two views become visible again (0 is View.VISIBLE) and the adapter's list is
                // left as it is.
                if (booleanValue) {
                    NewSubscriptionChoosePlanBinding newSubscriptionChoosePlanBinding = fragment.binding;
                    // This is the Kotlin lateinit check: a null binding throws
                    // UninitializedPropertyAccessException, and the throw null after it is never
                    // reached.
                    if (newSubscriptionChoosePlanBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButtonToggleGroup) newSubscriptionChoosePlanBinding.toggleGroup).setVisibility(8);
                    NewSubscriptionChoosePlanBinding newSubscriptionChoosePlanBinding2 = fragment.binding;
                    if (newSubscriptionChoosePlanBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) newSubscriptionChoosePlanBinding2.textView).setVisibility(8);
                    SimSubscriptionViewModel viewModel = fragment.getViewModel();
                    // The period is set before pendingSimResult is read, so the list is submitted
                    // after the view model already holds MONTHLY.
                    viewModel.setBillingPeriod(billingPeriod);
                    List list = (List) viewModel.pendingSimResult.getValue();
                    ChoosePlanAdapter choosePlanAdapter = fragment.pagerAdapter;
                    if (choosePlanAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("choosePlanAdapter");
                        throw null;
                    }
                    choosePlanAdapter.submitList(list);
                } else {
                    NewSubscriptionChoosePlanBinding newSubscriptionChoosePlanBinding3 = fragment.binding;
                    if (newSubscriptionChoosePlanBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialButtonToggleGroup) newSubscriptionChoosePlanBinding3.toggleGroup).setVisibility(0);
                    NewSubscriptionChoosePlanBinding newSubscriptionChoosePlanBinding4 = fragment.binding;
                    if (newSubscriptionChoosePlanBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((MaterialTextView) newSubscriptionChoosePlanBinding4.textView).setVisibility(0);
                }
                return unit;
            case 1:
                // The float value itself is never read. Its arrival only rebinds every page, and
                // nothing is done when the adapter is empty.
                Float f = (Float) obj;
                ChoosePlanAdapter choosePlanAdapter2 = fragment.pagerAdapter;
                if (choosePlanAdapter2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("choosePlanAdapter");
                    throw null;
                }
                if (choosePlanAdapter2.getItemCount() > 0) {
                    // This reads the same pagerAdapter field again, typed as ViewTypeAdapter, to
                    // call notifyItemRangeChanged over the full range 0 to itemCount.
                    ViewTypeAdapter viewTypeAdapter = fragment.pagerAdapter;
                    if (viewTypeAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("choosePlanAdapter");
                        throw null;
                    }
                    viewTypeAdapter.notifyItemRangeChanged(0, viewTypeAdapter.getItemCount());
                }
                return unit;
            case 2:
                // The incoming list is only measured for logging. The list actually shown is
                // chosen again from the view model's selected period.
                List list2 = (List) obj;
                Timber.Forest pedometerRepository2 = Timber.Forest;
                if (list2 != null) {
                    list2.size();
                }
                Object[] args3 = new Object[0];
                pedometerRepository2.getClass();
                Timber.w((String) null, args3);
                SimSubscriptionViewModel viewModel2 = fragment.getViewModel();
                BillingPeriod billingPeriod2 = (BillingPeriod) viewModel2.selectedPeriod.getValue();
                if (billingPeriod2 == null) {
                    billingPeriod2 = billingPeriod;
                }
                String.valueOf(billingPeriod2);
                Timber.w((String) null);
                // Ordinal 0 shows pendingSimResult and ordinal 1 shows pendingPhone. Any other
                // ordinal throws NoWhenBranchMatchedException rather than falling back.
                int ordinal = billingPeriod2.ordinal();
                if (ordinal == 0) {
                    emptyList = (List) viewModel2.pendingSimResult.getValue();
                } else {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    emptyList = (List) viewModel2.pendingPhone.getValue();
                }
                if (emptyList != null) {
                    emptyList.size();
                }
                Timber.w((String) null);
                ChoosePlanAdapter choosePlanAdapter3 = fragment.pagerAdapter;
                if (choosePlanAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("choosePlanAdapter");
                    throw null;
                }
                choosePlanAdapter3.submitList(emptyList);
                return unit;
            case 3:
                // Unlike case 2, a null period or any ordinal other than 1 falls back to
                // pendingSimResult, so this branch never throws on the period.
                BillingPeriod billingPeriod3 = (BillingPeriod) obj;
                Timber.Forest pedometerRepository3 = Timber.Forest;
                Objects.toString(billingPeriod3);
                Object[] args4 = new Object[0];
                pedometerRepository3.getClass();
                Timber.w((String) null, args4);
                if (billingPeriod3 != null && billingPeriod3.ordinal() == 1) {
                    emptyList = (List) fragment.getViewModel().pendingPhone.getValue();
                } else {
                    emptyList = (List) fragment.getViewModel().pendingSimResult.getValue();
                }
                if (emptyList != null) {
                    emptyList.size();
                }
                Timber.w((String) null);
                ChoosePlanAdapter choosePlanAdapter4 = fragment.pagerAdapter;
                if (choosePlanAdapter4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("choosePlanAdapter");
                    throw null;
                }
                choosePlanAdapter4.submitList(emptyList);
                NewSubscriptionChoosePlanBinding newSubscriptionChoosePlanBinding5 = fragment.binding;
                if (newSubscriptionChoosePlanBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The page index is read after the new list has been submitted and then applied
                // again to the pager. For example, if page 2 was showing, the pager is set to 2
                // and the coroutine receives 2.
                final int currentItem = ((ViewPager2) newSubscriptionChoosePlanBinding5.viewPager).getCurrentItem();
                Timber.w((String) null);
                NewSubscriptionChoosePlanBinding newSubscriptionChoosePlanBinding6 = fragment.binding;
                if (newSubscriptionChoosePlanBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ViewPager2) newSubscriptionChoosePlanBinding6.viewPager).setCurrentItem(currentItem);
                SimSubscriptionViewModel viewModel3 = fragment.getViewModel();
                // The coroutine is started in viewModelScope on the view model's own dispatcher,
                // so it is cancelled when the view model is cleared. It is handed the page index
                // that was just read.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel3), viewModel3.dispatcher, CoroutineStart.DEFAULT, new ChoosePlanCoroutine(viewModel3, currentItem, null));
                return unit;
            default:
                // The button label comes from a string resource formatted with the plan's title
                // and its billing period.
                SubscriptionPlan subscriptionPlan = (SubscriptionPlan) obj;
                Timber.Forest pedometerRepository5 = Timber.Forest;
                Object[] args6 = new Object[0];
                pedometerRepository5.getClass();
                Timber.w((String) null, args6);
                NewSubscriptionChoosePlanBinding newSubscriptionChoosePlanBinding7 = fragment.binding;
                if (newSubscriptionChoosePlanBinding7 != null) {
                    ((MaterialButton) newSubscriptionChoosePlanBinding7.chooseButton).setText(fragment.getString(R.string.subscription_new_choose_plan_button_choose, subscriptionPlan.getTitle(), subscriptionPlan.getBillingPeriod()));
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
