/*
 * Adapts one wrapped object to several callback roles: `target` holds the object acted on and
 * `type` picks the form binding in onChange. List update callbacks forward to an adapter target,
 * and onChange copies a first-name field into its view model. requestPhoneNumberHint asks the
 * sign-in client for a phone number hint through an Activity target, and onWearerSelected passes a
 * wearer to a fragment's view model. Each method casts target to the type it needs, so calling a
 * method on an instance built around a different object fails at the cast.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.auth.api.identity.GetPhoneNumberHintIntentRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.functions.Function0;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.obvivel.momo.R;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.sim.ui.fragments.newsubscription.NewSubscriptionChooseWearerFragment;


import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import androidx.viewbinding.ViewBindings;
import androidx.lifecycle.MutableLiveData;
import androidx.activity.result.ActivityResultLauncher;

public class Dispatcher2 implements ListUpdateListener, InverseBindingListener {
    /**
     * Only onChange reads this, where 15 and 16 pick a branch; bind sets 29 and the Activity
     * constructor sets 26, and onChange handles neither.
     */
    public final int type;
    public final Object target;

    public void requestPhoneNumberHint(ActivityResultLauncher resultLauncher, Function0 callback) {
        // Calling getClass() here only forces a NullPointerException when resultLauncher is null,
        // before any request is built.
        resultLauncher.getClass();
        GetPhoneNumberHintIntentRequest getPhoneNumberHintIntentRequest = GetPhoneNumberHintIntentRequest.builder().build();
        // Target must be an Activity, and checkNotNull rejects a null target before the sign-in
        // client is fetched.
        Activity activity = (Activity)target;
        Intrinsics.checkNotNull(activity);
        Task task = Identity.getSignInClient(activity).getPhoneNumberHintIntent(getPhoneNumberHintIntentRequest);
        DispatchTask2 dispatchTask2 = new DispatchTask2(19, resultLauncher, callback);
        // Success goes to a DispatchTask2 holding both the launcher and the callback, while
        // failure goes to a wrapper around the callback alone; either listener runs only once the
        // task completes.
        task.addOnSuccessListener(new CallbackDispatcher(dispatchTask2, 2))
                .addOnFailureListener(new CallbackDispatcher(callback, 3));
    }

    /**
     * Each list update method passes its arguments unchanged to the ChoosePlanAdapter target.
     */
    @Override
    public void onItemMoved(int n, int n2) {
        ((ChoosePlanAdapter)target).notifyItemMoved(n, n2);
    }

    public static Dispatcher2 bind(View view) {
        ShapeableImageView icon = (ShapeableImageView)ViewBindings.findChildViewById(view, R.id.icon);
        if (icon == null) {
            // A missing icon child fails at once with the resource name in the message; the icon
            // found here is not kept.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.icon)));
        }
        // The root view must be a MaterialCardView, or this cast throws.
        return new Dispatcher2((MaterialCardView) view, 29);
    }

    @Override
    public void onItemRangeInserted(int n, int n2) {
        ((ChoosePlanAdapter)target).notifyItemRangeInserted(n, n2);
    }

    @Override
    public void onItemRangeRemoved(int n, int n2) {
        ((ChoosePlanAdapter)target).notifyItemRangeRemoved(n, n2);
    }

    @Override
    public void onItemRangeChanged(int n, int n2, Object object) {
        ((ChoosePlanAdapter)target).notifyItemRangeChanged(n, n2, object);
    }

    @Override
    public void onChange() {
        // Type 16 writes the first name and type 15 the missing-data value; other types write
        // nothing. A null view model or field drops the text.
        switch (this.type) {
            case 16: {
                RegisterFormBinding registerFormBinding = (RegisterFormBinding) target;
                String text = TextViewBindingAdapter.getTextString(registerFormBinding.firstNameInput);
                RegisterViewModel viewModel = registerFormBinding.viewModel;
                if (viewModel != null) {
                    MutableLiveData firstName = viewModel.firstName;
                    if (firstName != null) {
                        firstName.setValue(text);
                    }
                }
                return;
            }
            case 15: {
                FragmentMissingDataBinding missingDataBinding = (FragmentMissingDataBinding) target;
                String text = TextViewBindingAdapter.getTextString(missingDataBinding.firstNameInput);
                MissingDataViewModel viewModel = missingDataBinding.mViewModel;
                if (viewModel != null) {
                    MutableLiveData value = viewModel.getFirstName();
                    if (value != null) {
                        value.setValue(text);
                    }
                }
                return;
            }
        }
    }

    /**
     * The position n is ignored; only the wearer is stored on the fragment's subscription view
     * model.
     */
    public void onWearerSelected(int n, Wearer wearer) {
        Timber.d("NewSubscriptionChooseWearerFragment: Wearer selected");
        ((NewSubscriptionChooseWearerFragment)target).getSubscriptionViewModel().setWearer(wearer);
    }

    public Dispatcher2(Object object, int n) {
        this.type = n;
        target = object;
    }

    public Dispatcher2(Activity activity) {
        this.type = 26;
        // Forces a NullPointerException on a null activity before it is stored.
        activity.getClass();
        this.target = activity;
    }

}
