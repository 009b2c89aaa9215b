package com.obvivel.momo.heymomohistory;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.fragment.NavHostFragment;

import com.obvivel.momo.R;
import com.obvivel.momo.models.Wearer;

import java.util.WeakHashMap;

import unnamed.ActivityBinding;
import unnamed.ActivityHost;
import unnamed.AppLogger;
import unnamed.BundleFactory;
import unnamed.ComponentManager;
import unnamed.ContextAvailableDispatcher;
import unnamed.CreationExtras;
import unnamed.DefaultViewModelFactories;
import unnamed.DispatchingListener;
import unnamed.EdgeToEdge;
import unnamed.ErrorLog;
import unnamed.EventParam;
import unnamed.FullscreenWindowController;
import unnamed.GeneratedComponentHolder;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerBase;
import unnamed.InsetsListenerSupport;
import unnamed.Intrinsics;
import unnamed.KClass;
import unnamed.LogHolder;
import unnamed.Logger3;
import unnamed.NavController2;
import unnamed.NavGraph;
import unnamed.NavHostController;
import unnamed.NavInflater;
import unnamed.Reflection;
import unnamed.SetupAclCoordinator;
import unnamed.TypedHolder;
import unnamed.ViewFinder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelResolver;
import unnamed.ViewModelStore;
import unnamed.ViewTags;

/**
 * Hosts the Hey Momo navigation graph. The start destination depends on the wearer looked up by
 * the "objectId" extra, and both ids are passed to it as arguments.
 */
public final class HeyMomoHistoryActivity extends ActivityHost implements GeneratedComponentHolder {
    public ActivityBinding binding;

    public NavHostController navController;

    public final Object lock = new Object();

    public volatile ComponentManager componentHolder;

    public String wearerId;
    public String deviceId;

    public boolean injected = false;

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModels created for this activity go through the
        // injection component.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * super.onCreate runs before ensureInjected. onCreate calls this first, so injected members
     * are ready before any later use.
     */
    public final void inject(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ComponentManager) componentManager()).ensureInjected();
    }

    /**
     * Double-checked locking builds the component manager at most once per activity. The field is
     * volatile so other threads see the finished instance.
     */
    public final ComponentManager componentManager() {
        if (componentHolder == null) {
            synchronized (lock) {
                if (componentHolder == null) {
                    componentHolder = new ComponentManager(this);
                }
            }
        }
        return (ComponentManager) componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public HeyMomoHistoryActivity() {
        super();
        // Registered in the constructor so it fires once a context is available, before onCreate
        // runs.
        addOnContextAvailableListener(new ContextAvailableDispatcher(this, 13));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        inject(savedInstanceState);
        final AppLogger logger = LogHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        AppLogger.logWarning(logArgs);
        EdgeToEdge.enable(this);
        ActivityBinding binding = null;
        View root = this.getLayoutInflater().inflate(R.layout.activity_hey_momo_history_new, null, false);

        FragmentContainerView navHostFragmentHeyMomo = (FragmentContainerView) ViewFinder.find(root, R.id.nav_host_fragment_heymomo);

        // Without the nav host container no content view is set, and the rest of setup is skipped.
        if (navHostFragmentHeyMomo == null) {
            String resourceName = root.getResources().getResourceName(R.id.nav_host_fragment_heymomo);
            ErrorLog.reportError("Missing required view with ID: ".concat(resourceName));
            return;
        }

        ConstraintLayout layout = (ConstraintLayout) root;
        this.binding = new ActivityBinding(layout, navHostFragmentHeyMomo);
        setContentView(layout);

        wearerId = this.getIntent().getStringExtra("objectId");
        deviceId = this.getIntent().getStringExtra("deviceId");

        // The "objectId" extra is required. A launch without it throws here.
        if (wearerId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("wearerId");
            throw null;
        }

        AppLogger.logWarning();

        Fragment navHostFragment = this.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_heymomo);
        navHostFragment.getClass();
        this.navController = ((NavHostFragment) navHostFragment).getNavController();
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelResolver viewModelResolver = new ViewModelResolver(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SetupAclCoordinator.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A null qualified name means a local or anonymous class. That path skips all navigation
        // setup and only logs the error below.
        if (qualifiedName != null) {
            // This key has the same form ViewModelProvider uses by default, so this instance is
            // shared with any lookup of SetupAclCoordinator by class alone.
            SetupAclCoordinator coordinator = (SetupAclCoordinator) (viewModelResolver.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName)));
            Wearer wearer;
            if (wearerId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wearerId");
                throw null;
            }
            // An unknown id gives a null wearer, which falls through to the history screen.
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
            AppLogger.logWarning();

            // The "deviceId" extra is required as well. It is checked only on the ViewModel path,
            // after the wearer lookup.
            if (deviceId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                throw null;
            }
            EventParam deviceIdParam = new EventParam("deviceId", deviceId);

            if (wearerId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wearerId");
                throw null;
            }

            Bundle bundle = BundleFactory.bundleOf(
                    deviceIdParam,
                    new EventParam("wearerId", wearerId)
            );

            if (deviceId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                throw null;
            }

            if (wearerId == null) {
                Intrinsics.throwUninitializedPropertyAccessException("wearerId");
                throw null;
            }

            AppLogger.logWarning();

            bundle.toString();
            AppLogger.logWarning();

            NavController2 controller = this.navController;
            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }

            NavInflater inflater = (NavInflater) controller.inflaterHolder.getValue();

            NavGraph graph = inflater.inflate(R.navigation.nav_heymomo);
            // The start destination must be set on the graph before it is handed to setGraph. Once
            // the graph is installed, the start screen has already been created.
            graph.startDestination.set(destination);
            controller = this.navController;

            if (controller == null) {
                Intrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }

            // The bundle becomes the start destination's arguments, so both fragments receive
            // "deviceId" and "wearerId".
            controller.graphNavigator.setGraph(graph, bundle);

            AppLogger.logWarning();
            AppLogger.logWarning();

            Window window = this.getWindow();
            View view = this.getWindow().getDecorView();
            TypedHolder decorView = new TypedHolder(view);

            // The insets controller is chosen by API level: 35+, 30+, 26+, or older.
            int sdkInt = Build.VERSION.SDK_INT;
            (sdkInt >= 35 ? new InsetsControllerApi35(window, decorView)
                    : sdkInt >= 30 ? new InsetsControllerApi30(window, decorView)
                    : sdkInt >= 26 ? new FullscreenWindowController(window, decorView)
                    : new InsetsControllerBase(window, decorView))
                    .setLightStatusBars(false);

            binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            ConstraintLayout rootLayout = binding.root;

            DispatchingListener listener = new DispatchingListener(this, 14);
            WeakHashMap tagMap = ViewTags.tagMap;
            // Needed because edge-to-edge was enabled above. Without it, content would draw under
            // the system bars.
            InsetsListenerSupport.setOnApplyWindowInsetsListener(rootLayout, listener);
            return;
        }

        Logger3.error("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The component is released only after super.onDestroy has finished.
        componentManager().release();
    }

    @Override
    public final boolean onSupportNavigateUp() {
        final AppLogger logger = LogHolder.logger;
        Object[] logArgs = new Object[0];
        logger.getClass();
        AppLogger.logWarning(logArgs);

        NavController2 controller = this.navController;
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
