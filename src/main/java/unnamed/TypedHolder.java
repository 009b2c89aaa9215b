/*
 * One holder class serving several screens: type tags the role and target holds the object that
 * role acts on, cast in each method to the class it expects. It resumes a coroutine after a Parse
 * logout, pushes edited text into view-model fields, launches activities through a held Activity,
 * and routes subscription and plan clicks. Calling a method whose cast does not match the target's
 * class throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.parse.LogOutCallback;
import com.parse.ParseException;
import com.obvivel.momo.R;
import com.obvivel.momo.sim.model.Subscription;
import com.obvivel.momo.sim.ui.fragments.SubscriptionListFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

public final class TypedHolder implements LogOutCallback, ActivityLauncher, InverseBindingListener {

    /**
     * Only onChange reads this tag; bind fixes it at 27 and the four-argument constructor at 12.
     */
    public final int type;
    public final Object target;

    /**
     * Throws when the icon view is missing. Otherwise the view must be a MaterialCardView, held
     * with type 27.
     */
    public static TypedHolder bind(View view) {
        // The icon is looked up only to prove it exists; the holder keeps the card itself as
        // target.
        if (((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.icon)) == null) {
            String resourceName = view.getResources().getResourceName(R.id.icon);
            String message = "Missing required view with ID: ".concat(resourceName);
            throw new NullPointerException(message);
        }
        return new TypedHolder((MaterialCardView) view, 27);
    }


    /**
     * Resumes the held continuation with Unit whether or not e is null, so a failed logout still
     * lets the waiting coroutine go on and no error reaches it.
     */
    @Override
    public void done(ParseException e) {
        ((Continuation) this.target).resumeWith(Unit.INSTANCE);
    }

    @Override
    public void onChange() {
        // Types 15 and 16 have their own bindings; other types push nothing.
        // In each branch the text is pushed only when both the view model and
        // its field are non-null.
        switch (type) {
            case 15:
                final FragmentMissingDataBinding binding = (FragmentMissingDataBinding) target;
                // Copies the last-name box's current text into the view model's last-name
                // LiveData.
                String currentText = TextViewBindingAdapter.getTextString(binding.lastNameInput);
                MissingDataViewModel viewModel = binding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData field = viewModel.getLastName();
                    if (field != null) {
                        field.setValue(currentText);
                    }
                }
                break;
            case 16:
                final RegisterFormBinding registerFormBinding = (RegisterFormBinding) target;
                // Same as type 15, but for the register form's phone box and the phoneNumber
                // field.
                String currentPhone = TextViewBindingAdapter.getTextString(registerFormBinding.phoneInput);
                RegisterViewModel registerViewModel = registerFormBinding.viewModel;
                if (registerViewModel != null) {
                    MutableLiveData field = registerViewModel.phoneNumber;
                    if (field != null) {
                        field.setValue(currentPhone);
                    }
                }
                break;
        }
    }

    /**
     * Both this and startActivityForResult require target to be an Activity.
     */
    @Override
    public Activity getActivity() {
        return (Activity) this.target;
    }

    public void onPendingPaymentClicked(Subscription subscription) {
        String message = "SubscriptionListFragment: User clicked pending payment alert";
        Timber.d(message);
        SubscriptionListFragment fragment = (SubscriptionListFragment) this.target;
        // checkSubscription runs on every click, before the payment status picks a branch.
        fragment.getViewModel().checkSubscription(subscription);
        // A pending payment is stored as pendingSubscription, tracked as pending_payment, then
        // PendingPaymentTask runs in the view model's scope on its dispatcher; any other status
        // takes the portal path.
        if (subscription.getPaymentStatus() == PaymentStatus.PENDING) {
            fragment.pendingSubscription = subscription;
            fragment.getViewModel().trackManageAction("pending_payment", subscription);
            SimViewModel viewModel = fragment.getViewModel();
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new PendingPaymentTask(viewModel, subscription, null, 0));
        } else {
            fragment.selectedSubscription = subscription;
            fragment.getViewModel().trackManageAction("portal", subscription);
            fragment.getViewModel().selectSubscription(subscription);
        }

    }

    /**
     * A click on an upgrade plan card: type 30 hands the plan to the screen's function, type 24 asks
     * the plan upgrade screen's view model for the move (confirming first when the plan says so).
     */
    public void onPlanClicked(com.obvivel.momo.sim.model.SubscriptionPlan plan) {
        // The branch is chosen by target's runtime class, not by type; a target of neither class
        // makes the click do nothing.
        if (target instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) target).invoke(plan);
        } else if (target instanceof com.obvivel.momo.sim.ui.fragments.PlanUpgradeFragment) {
            PlanUpgradeViewModel viewModel = ((com.obvivel.momo.sim.ui.fragments.PlanUpgradeFragment) target).getViewModel();
            String message = plan.getPlanTransitionMessage();
            // A blank message counts as none: "  " goes straight to performPlanUpgrade, while
            // "Move?" goes through requestPlanUpgrade with that text.
            if (message != null && !message.trim().isEmpty()) {
                viewModel.requestPlanUpgrade(plan, message);
            } else {
                viewModel.performPlanUpgrade(plan);
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        ((Activity) this.target).startActivityForResult(intent, requestCode);
    }

    public TypedHolder(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes type 12 with the radio group as target; onChange does nothing for this type.
     */
    public TypedHolder(LinearLayout root, MaterialRadioButton firstButton, MaterialRadioButton secondButton, RadioGroup group) {
        this.type = 12;
        this.target = group;
    }

}
