package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of one view model: it hands Hilt's view-model factory a ServiceProvider for each
 * view model class, and the saved state of the screen that asked for it.
 */
public final class ModuleHolder implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * The view model classes that ServiceProvider builds, each at the index of its id. Id 44 (the view
     * model of another version of a screen, see ServiceProviderOtherVersionCases) is no longer built.
     */
    public static final Class[] VIEW_MODELS = {AddWatchViewModel.class, AddGroupMembersViewModel.class,
            WatchSessionState.class, ContactFetcher.class, WatchSettingsViewModel.class, BatterySaveViewModel.class,
            WatchListViewModel.class, PhotoShareViewModel.class, ScopedWatchSettingsViewModel.class,
            DispatchViewModel.class, AccountViewModel.class, PendingStore.class, WatchSettingsViewModel2.class,
            GroupMembersViewModel.class, ContactListViewModel.class, HeyMomoHistoryViewModel.class, InstalledAppViewModel.class,
            LingoProgressViewModel.class, PhoneInputState.class, CountryPickerViewModel.class, SessionStore.class,
            LocationHistoryViewModel.class, WatchSettingsViewModel3.class, LoginViewModel.class, FlowValue.class,
            MissingDataViewModel.class, WearerListViewModel.class, PreferencesViewModel.class,
            SimSubscriptionViewModel.class, PhoneContactDataSource.class, PlanUpgradeViewModel.class,
            RegisterViewModel.class, RemindersViewModel.class, ChatSyncer.class, RatingPrompt.class,
            SettingsAppMainViewModel.class, SimSetupViewModel.class, SimViewModel.class, PedometerDataLoader.class,
            TermsViewModel.class, SimTransferReporter.class, UnifiedChatViewModel.class,
            UpgradePlanViewModel.class, AnalyticsFlowViewModel.class, null,
            FeedbackViewModel.class, VideocallStatsViewModel.class, VideocallViewModel.class,
            SimOrderViewModel.class, PackageInfoViewModel.class, WearerViewModel.class,
            UserPermissionViewModel.class, WatchSettingsViewModel4.class, SetupAclCoordinator.class,
            EditGroupViewModel.class};

    public final SingletonComponentImpl component;

    public final SavedStateHandle sharedState;

    public ModuleHolder(SingletonComponentImpl component, SavedStateHandle sharedState) {
        this.component = component;
        this.sharedState = sharedState;
    }

    /** Every class that Hilt's factory builds, for the activity and fragment factories. */
    public static Map<Class<?>, Boolean> viewModelKeys() {
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class cls : VIEW_MODELS) {
            if (cls != null) keys.put(cls, true);
        }
        return keys;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        for (int i = 0; i < VIEW_MODELS.length; i++) {
            if (VIEW_MODELS[i] != null) map.put(VIEW_MODELS[i], new ServiceProvider(component, this, i));
        }
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
