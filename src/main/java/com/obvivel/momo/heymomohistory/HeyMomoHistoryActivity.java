/*
 * Hosts the HeyMomo navigation graph for one wearer and one device, with Hilt-provided
 * dependencies. The constructor registers an injector listener, and onCreate calls inject first so
 * the component and saved state holder exist before anything else runs. onCreate then inflates the
 * layout, reads the "objectId" and "deviceId" extras, and looks the wearer up through the
 * SetupAclCoordinator view model's store. From that it chooses the graph's start destination and
 * starts the graph with both ids as arguments. navController is set here and later used by
 * onSupportNavigateUp, and savedStateHandleHolder is set in inject and cleared in onDestroy.
 */
package com.obvivel.momo.heymomohistory;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.NavInflater;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;

import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityHeyMomoHistoryNewBinding;
import com.obvivel.momo.models.Wearer;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import timber.log.Timber;

import unnamed.ActivityInjector;
import unnamed.DispatchingListener;
import unnamed.SetupAclCoordinator;

/**
 * Implements GeneratedComponentManagerHolder so Hilt can reach this activity's component through
 * generatedComponent.
 */
public final class HeyMomoHistoryActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public ActivityHeyMomoHistoryNewBinding binding;

    public NavController navController;

    public final Object lock = new Object();

    /**
     * Volatile so that a thread reading outside the lock in componentManager sees either null or a
     * fully built manager.
     */
    public volatile ActivityComponentManager componentHolder;

    /**
     * wearerId comes from the "objectId" extra, but it is passed to the graph under the key
     * "wearerId".
     */
    public String wearerId;
    public String deviceId;

    public boolean injected = false;

    public static final int ZERO = 0;

    /**
     * Set in inject and cleared in onDestroy, so onDestroy depends on onCreate having run inject.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, so Hilt can build view models
        // such as SetupAclCoordinator, with the default factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * super.onCreate runs before the saved state holder is read. onCreate calls this first, so
     * injected members are ready before any later use.
     */
    public final void inject(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder is given the activity's default creation extras, so view models
        // needing a SavedStateHandle can still be created.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two racing threads from each creating one.
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ActivityComponentManager(this);
                }
            }
        }
        return (ActivityComponentManager) componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public HeyMomoHistoryActivity() {
        super();
        // Registered in the constructor so the listener is in place before the context-available
        // dispatch that happens during super.onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 13));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        inject(savedInstanceState);
        final Timber.Forest logger = Timber.Forest;
        Object[] logArgs = new Object[0];
        logger.getClass();
        Timber.w((String) null, logArgs);
        EdgeToEdge.enable(this);
        ActivityHeyMomoHistoryNewBinding binding = null;
        // Inflated with no parent and attachToRoot false, so the root comes back unattached and
        // setContentView adds it.
        View root = this.getLayoutInflater().inflate(R.layout.activity_hey_momo_history_new, null, false);

        FragmentContainerView navHostFragmentHeyMomo = (FragmentContainerView) ViewBindings.findChildViewById(root, R.id.nav_host_fragment_heymomo);

        // Fails fast, with the resource name of the missing ID in the message, when the layout
        // lacks the nav host container.
        if (navHostFragmentHeyMomo == null) {
            String resourceName = root.getResources().getResourceName(R.id.nav_host_fragment_heymomo);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // The layout root must be a ConstraintLayout, otherwise this cast throws
        // ClassCastException.
        ConstraintLayout layout = (ConstraintLayout) root;
        this.binding = new ActivityHeyMomoHistoryNewBinding(layout, navHostFragmentHeyMomo);
        setContentView(layout);

        wearerId = this.getIntent().getStringExtra("objectId");
        deviceId = this.getIntent().getStringExtra("deviceId");

        // A missing "objectId" extra fails here, but a missing "deviceId" is only caught at the
        // later check, after the store lookup.
        if (wearerId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wearerId");
            throw null;
        }

        Timber.w((String) null);

        Fragment navHostFragment = this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_heymomo);
        // getClass throws NullPointerException here if no fragment has that ID, before the cast to
        // NavHostFragment.
        navHostFragment.getClass();
        this.navController = ((NavHostFragment) navHostFragment).getNavController();
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // Built on this activity's own ViewModelStore, so the coordinator is scoped to the
        // activity and kept across configuration changes.
        ViewModelProvider viewModelResolver = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SetupAclCoordinator.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key mirrors ViewModelProvider's default key, for example
            // "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.SetupAclCoordinator", so
            // the same instance is returned on every lookup.
            SetupAclCoordinator coordinator = (SetupAclCoordinator) (viewModelResolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass));
            Wearer wearer;
            if (wearerId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wearerId");
                throw null;
            }
            // A wearer missing from the store gives null, which sends the flow to the history
            // branch below.
            wearer = coordinator.store.getWearer(wearerId);
            String logPrefix = "HeyMomoHistoryActivity: Setting start destination to ";
            int destination;

            // Newer watches open the menu first, older ones go straight to the history
            if (wearer != null && wearer.isSpace4OrNewer()) {
                destination = R.id.heyMomoMenuFragment;
                logPrefix.concat("Menu");
            } else {
                destination = R.id.heyMomoHistoryFragment;
                logPrefix.concat("History");
            }
            Timber.w((String) null);

            if (deviceId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                throw null;
            }
            Pair deviceIdParam = new Pair("deviceId", deviceId);

            if (wearerId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wearerId");
                throw null;
            }

            // These two entries become the start destination's arguments when passed to setGraph.
            Bundle bundle = BundleKt.bundleOf(
                    deviceIdParam,
                    new Pair("wearerId", wearerId)
            );

            if (deviceId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                throw null;
            }

            if (wearerId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wearerId");
                throw null;
            }

            Timber.w((String) null);

            bundle.toString();
            Timber.w((String) null);

            NavController controller = this.navController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }

            NavInflater inflater = controller.getNavInflater();

            // The graph is inflated in code rather than from the layout, so the start destination
            // can be changed before setGraph runs.
            NavGraph graph = inflater.inflate(R.navigation.nav_heymomo);
            graph.setStartDestination(destination);
            controller = this.navController;

            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }

            // setGraph must come after setStartDestination; it navigates straight to the chosen
            // start destination with the bundle as arguments.
            controller.setGraph(graph, bundle);

            Timber.w((String) null);
            Timber.w((String) null);

            Window window = this.getWindow();
            View view = this.getWindow().getDecorView();

            // Passing false gives light status bar icons, meant for a dark background behind the
            // edge-to-edge content.
            new WindowInsetsControllerCompat(window, view).setAppearanceLightStatusBars(false);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ConstraintLayout rootLayout = binding.getRoot();

            DispatchingListener listener = new DispatchingListener(this, 14);
            // EdgeToEdge.enable lets content draw behind the system bars, so the root view gets an
            // insets listener; how the insets are applied is up to DispatchingListener.
            ViewCompat.setOnApplyWindowInsetsListener(rootLayout, listener);
            return;
        }

        // Reached only when the coordinator class has no qualified name, which is the case for
        // local or anonymous classes.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The saved state holder is cleared only after super.onDestroy has finished.
        this.savedStateHandleHolder.clear();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        final Timber.Forest logger = Timber.Forest;
        Object[] logArgs = new Object[0];
        logger.getClass();
        Timber.w((String) null, logArgs);

        NavController controller = this.navController;
        if (controller == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        } else if (!controller.navigateUp()) {
            return super.onSupportNavigateUp();
        } else {
            return true;
        }
    }
}
