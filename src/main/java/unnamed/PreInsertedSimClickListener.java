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

/**
 * action 0 only calls l(false, false). Any other value first tries to adopt the pre-inserted SIM
 * and navigate, then calls l(false, false) too.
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
                preInsertedSimDialog.l(false, false);
                return;
            default:
                // Outside SimActivity nothing is selected and no navigation happens, but l(false,
                // false) below still runs.
                if (preInsertedSimDialog.getActivity() instanceof SimActivity) {
                    FragmentActivity activity = preInsertedSimDialog.requireActivity();
                    activity.getClass();
                    ModelStore viewModelStore = activity.getViewModelStore();
                    ModelProviderFactory providerFactory = activity.getDefaultViewModelProviderFactory();
                    ModelCreationExtras creationExtras = activity.getDefaultViewModelCreationExtras();
                    viewModelStore.getClass();
                    providerFactory.getClass();
                    creationExtras.getClass();
                    // Built on the activity's store with the default key, so this returns the same
                    // SimSubscriptionViewModel instance that other fragments of this activity get.
                    StoreModelProvider provider = new StoreModelProvider(viewModelStore, providerFactory, creationExtras);
                    KotlinClassRef modelClass = KotlinClassRefs.of(SimSubscriptionViewModel.class);
                    String qualifiedName = modelClass.getQualifiedName();
                    // Without a qualified name there is no default key. This path returns before
                    // l(false, false) is reached.
                    if (qualifiedName == null) {
                        ErrorHelper.illegalArgument("Local and anonymous classes can not be ViewModels");
                        return;
                    }
                    SimSubscriptionViewModel viewModel = (SimSubscriptionViewModel) provider.get(modelClass,
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
                    BaseBundle arguments = preInsertedSimDialog.getArguments();
                    String string = arguments != null ? arguments.getString("sim_id") : null;
                    // A missing or blank sim_id skips SIM selection, but the navigation step below
                    // still runs.
                    if (string != null && !StringUtils.isBlank(string)) {
                        Sim sim = (Sim) viewModel.preInsertedSim.getValue();
                        // Only use the pre-inserted SIM when it matches the requested id
                        if (sim == null || !EqualityUtil.areEqual(sim.getObjectId(), string)) {
                            sim = null;
                        }
                        if (sim != null) {
                            LogHolder.logger.getClass();
                            PedometerRepository.logWarning(new Object[0]);
                            // The SIM, its country and SIM_AVAILABLE are set before the task for
                            // this SIM is launched.
                            viewModel.currentSim.setValue(sim);
                            viewModel.simCountry.setValue(sim.getMnoProvider().getCountry());
                            viewModel.lookupStatus.setValue(TransferStatus.SIM_AVAILABLE);
                            CrashReporter.getInstance().log("Set current SIM from pre-inserted dialog");
                            CoroutineLauncher.launch(ViewModelScopes.scope(viewModel), viewModel.dispatcher, null,
                                    new SimViewModelTask(viewModel, sim, null, 1), 2);
                        } else {
                            LogHolder.logger.getClass();
                            PedometerRepository.logAssert(new Object[0]);
                            CrashReporter.getInstance().log("Failed to set pre-inserted SIM: SIM not found");
                        }
                    } else {
                        LogHolder.logger.getClass();
                        PedometerRepository.logAssert(new Object[0]);
                    }
                    // Navigation needs the parent to be NewSubscriptionLinkSimFragment with a live
                    // view. It runs whether or not a SIM was set.
                    Fragment parentFragment = preInsertedSimDialog.getParentFragment();
                    Fragment linkSimFragment;
                    if (parentFragment instanceof NewSubscriptionLinkSimFragment) {
                        linkSimFragment = (NewSubscriptionLinkSimFragment) parentFragment;
                    } else {
                        linkSimFragment = null;
                    }
                    if (linkSimFragment != null) {
                        View fragmentView = linkSimFragment.getView();
                        if (fragmentView != null) {
                            NavigationHelper.findController(fragmentView)
                                    .navigate(R.id.action_add_sim_newSubscriptionLinkSimFragment_to_newSubscriptionChoosePlanFragment,
                                    null, null);
                        }
                    }
                }
                preInsertedSimDialog.l(false, false);
                return;
        }
    }
}
