package com.obvivel.momo.geofences;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.obvivel.momo.R;

import java.util.WeakHashMap;

import unnamed.ActionBarHelper;
import unnamed.ActivityBinding;
import unnamed.ClassRefs;
import unnamed.CompatActivity;
import unnamed.ComponentManager;
import unnamed.ContextAvailableCallback;
import unnamed.DecorViewWrapper;
import unnamed.EdgeToEdgeDisplay;
import unnamed.Errors;
import unnamed.GeneratedComponentHolder;
import unnamed.GeofenceViewModel;
import unnamed.InsetsCallback;
import unnamed.InsetsControllerApi26;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerBase;
import unnamed.InsetsListeners;
import unnamed.Logger;
import unnamed.ViewCompatRegistry;
import unnamed.ViewFinder;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

/**
 * Activity hosting the geofence navigation container.
 */
public final class GeofenceActivity extends CompatActivity implements GeneratedComponentHolder {
    // region Private Fields
    public static final int NONE;
    public volatile ComponentManager componentManager;
    /**
     * Binding for accessing UI elements in the Activity layout.
     */
    public ActivityBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        NONE = 0;
    }

    public GeofenceActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 11));
        // The returned class reference is not kept.
        ClassRefs.kotlinClass(GeofenceViewModel.class);
    }

    /**
     * The volatile field and the second null check under the lock keep this to one
     * ComponentManager per activity, even when threads race on the first call.
     */
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrapActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createAndInject(Bundle bundle) {
        super.onCreate(bundle);
        componentManager().attach();
    }

    // region Activity Lifecycle
    @Override
    public final void onCreate(Bundle bundle) {
        // Injection must finish before any code below uses injected members.
        createAndInject(bundle);
        Object[] os = new Object[0];
        Logger.logEntryWithArgs(os);

        // Enable edge-to-edge display to allow UI to draw
        // behind system bars.
        EdgeToEdgeDisplay.enable(this);

        // The layout is inflated with no parent and not attached. setContentView attaches it
        // later.
        View view = getLayoutInflater().inflate(R.layout.activity_geofence, null, false);
        FragmentContainerView navHost = (FragmentContainerView) ViewFinder.find(view, R.id.nav_geofences);
        // Without the nav host the binding stays null and onCreate ends by raising an error.
        if (navHost != null) {
            ConstraintLayout layout;
            this.binding = new ActivityBinding(layout = (ConstraintLayout) view, navHost);

            // Set the content view for the Activity.
            setContentView(layout);

            Logger.logEntry();
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            DecorViewWrapper wrapper = new DecorViewWrapper(decorView);
            // SDK levels 35, 30 and 26 pick their matching controllers. Anything below 26 gets the
            // base controller. setAppearance(false) applies to all of them.
            int i = Build.VERSION.SDK_INT;
            // Pick the insets controller matching the running API level.
            (i >= 35 ? new InsetsControllerApi35(window, wrapper)
                    : i >= 30 ? new InsetsControllerApi30(window, wrapper) : i >= 26 ? new InsetsControllerApi26(window, wrapper) : new InsetsControllerBase(window, wrapper)).setAppearance(false);
            ActivityBinding binding = this.binding;
            ConstraintLayout root = binding.root;
            InsetsCallback callback = new InsetsCallback(this, 9);
            WeakHashMap listeners = ViewCompatRegistry.listeners;
            // The insets callback goes on the root view only, so child views get insets through
            // it.
            InsetsListeners.setListener(root, callback);
            ActionBarHelper actionBar = getSupportActionBar();
            // The theme may provide no support action bar. When one exists, it is hidden with its
            // title off.
            if (actionBar != null) {
                actionBar.setHomeEnabled(true);
                actionBar.hide();
                actionBar.setTitleVisible(false);
            }
            return;
        }
        // The message carries the full resource name, for example "Missing required view with ID:
        // com.obvivel.momo:id/nav_geofences".
        Errors.raise("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_geofences)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The component is cleared only after the framework has finished its own teardown.
        componentManager().clear();
    }
    // endregion
}
