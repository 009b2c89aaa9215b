/*
 * Holds one activity's object graph. The constructor wires providers that close over the activity:
 * most build a new object on each get(), and only the login controller is cached. Fragments get
 * their own AppComponent2 through the builder, which joins the application component, this
 * component and the fragment. View models come from the retained component's builder, keyed by
 * ModuleHolder.viewModelKeys().
 */
package unnamed;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.credentials.CredentialManager;
import androidx.fragment.app.Fragment;

import javax.inject.Provider;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

/**
 * The component of one activity: it injects the activity (ActivityInjector), builds the
 * components of its fragments and gives Hilt's view-model factory to the activity.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint,
        AddFirstMomoActivityInjector, AlarmsActivityInjector, BatterySaveActivityInjector,
        CalendarEventActivityInjector, CallActivityInjector, ChatListActivityInjector,
        DialPadActivityInjector, DisconnectionActivityInjector, DispatchActivityInjector,
        GPSModeActivityInjector, GeofenceActivityInjector, HeartsActivityInjector,
        HeyMomoHistoryActivityInjector, InstalledAppActivityInjector, LingoProgressActivityInjector,
        LinkWatchActivityInjector, LocationHistoryActivityInjector, LockActivityInjector,
        MainActivityInjector, MyFriendsActivityInjector, NewOwnerActivityInjector,
        PhoneBookActivityInjector, RemindersActivityInjector, SessionActivityInjector,
        SettingsAppActivityInjector, SimActivityInjector, StepsActivityInjector,
        UserProfileActivityInjector, WatchContactsActivityInjector {
    public final Activity activity;

    /**
     * The application-level component; the fragment components built here receive it too, and
     * ActivityContextListener reads its reviewPromptRepository.
     */
    public final SingletonComponentImpl appComponent;

    /**
     * Supplies the view-model component builder that getHiltInternalFactoryFactory() uses.
     */
    public final AppComponent retainedComponent;

    /**
     * Not cached: each get() builds a new ToolbarHelper.
     */
    public final Provider toolbarHelperProvider;

    public final Provider activityDialogManagerProvider;

    /** The login screens' Google sign-in controller, one for the activity. */
    public final Provider loginControllerProvider;

    public final Provider repositoryProviderProvider;

    public ActivityComponent(SingletonComponentImpl appComponent, AppComponent retainedComponent, Activity activity) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
        // The cast to AppCompatActivity runs when get() is called, so a plain Activity fails only
        // when a toolbar helper is asked for.
        this.toolbarHelperProvider = () -> new ToolbarHelper((AppCompatActivity) activity);
        this.activityDialogManagerProvider = () -> new ActivityDialogManager(activity);
        // DoubleCheck keeps the first controller it builds, so each get() on this component
        // returns that same one. The controller's dialog manager is a new one from the provider
        // above and is not shared with other callers.
        this.loginControllerProvider = DoubleCheck.provider((Provider<Object>) () -> {
            MomoLoginController controller = new MomoLoginController(activity);
            controller.dialogProvider = (ActivityDialogManager) activityDialogManagerProvider.get();
            controller.credentialClient = CredentialManager.create(activity);
            return controller;
        });
        // A new RepositoryProvider on each get().
        this.repositoryProviderProvider = () -> new RepositoryProvider(activity);
    }

    /** The link-watch data screens' photo compressor, a new one for each call. */
    public PhotoCompressor compressor() {
        return new PhotoCompressor(activity);
    }

    /** The phone book screen's dialog manager, a new one for each call. */
    public ActivityDialogManager phoneBookHelper() {
        // Builds the same thing as activityDialogManagerProvider.get(); neither one caches.
        return new ActivityDialogManager(activity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Each call makes a new factory from ModuleHolder's view-model keys and the retained
        // component's builder.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ModuleHolder.viewModelKeys(), retainedComponent.viewModelComponentBuilder());
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call returns a new builder. build() uses the fragment last passed to fragment(), or
        // null if none was passed.
        return new FragmentComponentBuilder() {
            public Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                this.fragment = fragment;
                return this;
            }

            @Override
            public AppComponent2 build() {
                return new AppComponent2(appComponent, ActivityComponent.this, fragment);
            }
        };
    }
}
