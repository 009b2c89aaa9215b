/*
 * Click handler for the pre-inserted SIM dialog. On confirm it fetches the
 * SimSubscriptionViewModel scoped to the host activity. If the pre-inserted SIM's object id equals
 * the dialog's sim_id argument, it copies that SIM into the view model's current-SIM state and
 * launches a SimViewModelTask for it. It then asks the parent link-SIM fragment's navigation
 * controller to move on to plan choice. Outcomes are logged through Timber and Crashlytics, and
 * the dialog is closed at the end.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvivel.momo.R;
import com.obvivel.momo.sim.SimActivity;
import com.obvivel.momo.sim.model.Sim;
import com.obvivel.momo.sim.ui.dialogs.PreInsertedSimDialog;
import com.obvivel.momo.sim.ui.fragments.newsubscription.NewSubscriptionLinkSimFragment;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.Navigation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * action 0 only calls dismiss(). Any other value first tries to adopt the pre-inserted SIM
 * and navigate, then calls dismiss() too.
 */
public final class PreInsertedSimClickListener implements View.OnClickListener {
    public final int action;
    public final PreInsertedSimDialog dialog;

    public PreInsertedSimClickListener(PreInsertedSimDialog preInsertedSimDialog, int i) {
        this.action = i;
        this.dialog = preInsertedSimDialog;
    }

    @Override
    public final void onClick(View view) {
        PreInsertedSimDialog preInsertedSimDialog = this.dialog;
        switch (this.action) {
            case 0:
                preInsertedSimDialog.dismiss();
                return;
            default:
                // Outside SimActivity nothing is selected and no navigation happens, but dismiss()
                // below still runs.
                if (preInsertedSimDialog.getActivity() instanceof SimActivity) {
                    FragmentActivity activity = preInsertedSimDialog.requireActivity();
                    activity.getClass();
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    ViewModelProvider.Factory providerFactory = activity.getDefaultViewModelProviderFactory();
                    CreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
                    // These getClass calls only force a NullPointerException on a null value.
                    viewModelStore.getClass();
                    providerFactory.getClass();
                    creationExtras.getClass();
                    // Building the provider from the activity's store, factory and extras scopes
                    // the view model to the activity, so other fragments of that activity that use
                    // the same key get this same instance.
                    ViewModelProvider provider = new ViewModelProvider(viewModelStore, providerFactory, creationExtras);
                    KClass modelClass = Reflection.getOrCreateKotlinClass(SimSubscriptionViewModel.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    // Without a qualified name there is no default key. This path throws before
                    // dismiss() is reached.
                    if (qualifiedName == null) {
                        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                    }
                    // The key matches the one ViewModelProvider derives for a class by default, so
                    // this finds any instance that an ordinary get(Class) call on the activity
                    // created.
                    SimSubscriptionViewModel viewModel = (SimSubscriptionViewModel) provider.get(
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
                    BaseBundle arguments = preInsertedSimDialog.getArguments();
                    // Missing arguments and a missing sim_id both give null, which is handled like
                    // a blank id below.
                    String string = arguments != null ? arguments.getString("sim_id") : null;
                    // A null or blank id only logs a wtf-level entry; navigation and dismissal
                    // still follow.
                    if (string != null && !StringsKt.isBlank(string)) {
                        Sim sim = (Sim) viewModel.preInsertedSim.getValue();
                        // Only use the pre-inserted SIM when it matches the requested id
                        if (sim == null || !Intrinsics.areEqual(sim.getObjectId(), string)) {
                            sim = null;
                        }
                        if (sim != null) {
                            Timber.Forest.getClass();
                            Timber.w((String) null, new Object[0]);
                            // The current SIM, its country and the lookup status are set before
                            // the task is launched, in the view model's scope and on its
                            // dispatcher, so the task is cancelled with the view model.
                            viewModel.currentSim.setValue(sim);
                            viewModel.simCountry.setValue(sim.getMnoProvider().getCountry());
                            viewModel.lookupStatus.setValue(TransferStatus.SIM_AVAILABLE);
                            FirebaseCrashlytics.getInstance().log("Set current SIM from pre-inserted dialog");
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT,
                                    new SimViewModelTask(viewModel, sim, null, 1));
                        } else {
                            Timber.Forest.getClass();
                            // No pre-inserted SIM, or one with a different id, leaves the current
                            // SIM unchanged and is only logged.
                            Timber.wtf((String) null, new Object[0]);
                            FirebaseCrashlytics.getInstance().log("Failed to set pre-inserted SIM: SIM not found");
                        }
                    } else {
                        Timber.Forest.getClass();
                        Timber.wtf((String) null, new Object[0]);
                    }
                    Fragment parentFragment = preInsertedSimDialog.getParentFragment();
                    Fragment linkSimFragment;
                    // Navigation depends only on the parent's type and its view, not on whether a
                    // SIM was set; a parent without a created view is skipped.
                    if (parentFragment instanceof NewSubscriptionLinkSimFragment) {
                        linkSimFragment = (NewSubscriptionLinkSimFragment) parentFragment;
                    } else {
                        linkSimFragment = null;
                    }
                    if (linkSimFragment != null) {
                        View fragmentView = linkSimFragment.getView();
                        if (fragmentView != null) {
                            // Moves the parent's graph from the link-SIM step to the plan-choice
                            // screen.
                            Navigation.findNavController(fragmentView)
                                    .navigate(R.id.action_add_sim_newSubscriptionLinkSimFragment_to_newSubscriptionChoosePlanFragment,
                                    null, null);
                        }
                    }
                }
                preInsertedSimDialog.dismiss();
                return;
        }
    }
}
