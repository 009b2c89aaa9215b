/*
 * Holds the injection scope of one fragment. The constructor keeps the app-wide component, the
 * activity component and the fragment, and builds a provider that makes a UserPreferences from the
 * fragment and the app-wide accountUtils binding. The view-model factory is not built here. Each
 * request for it is passed on to the activity component, so that activity decides which factory
 * its fragments get.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Provider;

/**
 * The component of one fragment: the Hilt_* bases read the activity's and the app's bindings
 * through it, and it gives Hilt's view-model factory to the fragment.
 */
public final class AppComponent2 implements FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
        AddEditFactDialogFragmentComponent, AddGroupMembersComponent, AddMembersComponent,
        AddSIMComponent, AdminDataComponent, AlreadyLinkedFragmentInjector, CallFragmentComponent,
        ChatListComponent, ChatPhotoShareFragment_GeneratedInjector, ChildDataComponent,
        ChooseMobileNetworkOperatorFragmentInjector, ConfigureOtherSimFragmentInjector,
        ConfigureSIMComponent, ConfigureSimFragmentInjector, CreateGroupComponent,
        EditGroupComponent, EditUserProfileFragmentComponent, EnableBluetoothFragmentInjector,
        EndCallFragmentComponent, EnterImeiFragmentInjector, ErrorEndCallFragmentComponent,
        FactsFragmentComponent, FinishFragmentInjector, FirstContactFragmentInjector,
        ForgotPasswordFragmentComponent, FragmentComponentEntryPoint, GroupMembersComponent,
        HasPreInsertedSimFragmentInjector, HistoryFragmentComponent, InsertSimFragmentInjector,
        KidProfileFragmentInjector, LandingFragmentComponent, LinkStepAskAdminComponent,
        LinkStepComponent, LoginFragmentComponent, MainViewComponent, MenuFragmentComponent,
        MissingDataFragmentComponent, NPSDialogComponent, NPSSubmitDialogComponent,
        NeedToolsFragmentInjector, NewChatComponent, OtherCompaniesComponent,
        PasswordUserProfileFragmentComponent, PowerOnDeviceFragmentInjector,
        SimExtraStepFragmentInjector, SimExtraStepsComponent, UnifiedChatComponent,
        WatchUserListComponent, SimFragmentInjector {
    // App-wide component. The provider below reads its accountUtils binding on each get, not once
    // at construction.
    public final SingletonComponentImpl singletonComponent;

    // Activity component that owns this fragment's component. getHiltInternalFactoryFactory only
    // forwards to it.
    public final ActivityComponent activityComponent;

    public final Fragment fragment;

    /** The login screens' helper, one for each fragment. */
    public final Provider userPreferencesProvider;

    public AppComponent2(SingletonComponentImpl singletonComponent, ActivityComponent activityComponent, Fragment fragment) {
        this.singletonComponent = singletonComponent;
        this.activityComponent = activityComponent;
        this.fragment = fragment;
        // Each get builds a new UserPreferences, and nothing is cached, so two gets give two
        // separate helpers. The accountUtils value is cast to ParseAccountUtils at get time, so a
        // binding of any other type fails with ClassCastException on get and not here.
        this.userPreferencesProvider = () -> new UserPreferences(fragment, (ParseAccountUtils) singletonComponent.accountUtils.get());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Forwarded unchanged, so the fragment's view models come from the same factory source as
        // the activity's.
        return activityComponent.getHiltInternalFactoryFactory();
    }
}
