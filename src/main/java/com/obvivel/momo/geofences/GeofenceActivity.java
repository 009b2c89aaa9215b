package com.obvivel.momo.geofences;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityGeofenceBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

import unnamed.ActivityInjector;
import unnamed.DispatchingListener;
import unnamed.PendingStore;

/**
 * Activity hosting the geofence navigation container.
 */
public final class GeofenceActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    // region Private Fields
    public static final int NONE;
    public volatile ActivityComponentManager componentManager;
    /**
     * Binding for accessing UI elements in the Activity layout.
     */
    public ActivityGeofenceBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    static {
        NONE = 0;
    }

    public GeofenceActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 11));
        // The returned class reference is not kept.
        Reflection.getOrCreateKotlinClass(PendingStore.class);
    }

    /**
     * The volatile field and the second null check under the lock keep this to one
     * ActivityComponentManager per activity, even when threads race on the first call.
     */
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            Object lock;
            lock = this.componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createAndInject(Bundle bundle) {
        super.onCreate(bundle);
        savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (savedStateHandleHolder.isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    // region Activity Lifecycle
    @Override
    public final void onCreate(Bundle bundle) {
        // Injection must finish before any code below uses injected members.
        createAndInject(bundle);
        Object[] os = new Object[0];
        Timber.v((String) null, os);

        // Enable edge-to-edge display to allow UI to draw
        // behind system bars.
        EdgeToEdge.enable(this);

        // The layout is inflated with no parent and not attached. setContentView attaches it
        // later.
        View view = getLayoutInflater().inflate(R.layout.activity_geofence, null, false);
        FragmentContainerView navHost = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.nav_geofences);
        // Without the nav host the binding stays null and onCreate ends by raising an error.
        if (navHost != null) {
            ConstraintLayout layout;
            this.binding = new ActivityGeofenceBinding(layout = (ConstraintLayout) view, navHost);

            // Set the content view for the Activity.
            setContentView(layout);

            Timber.v((String) null);
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
            ActivityGeofenceBinding binding = this.binding;
            ConstraintLayout root = binding.rootView;
            DispatchingListener callback = new DispatchingListener(this, 9);
            // The insets callback goes on the root view only, so child views get insets through
            // it.
            ViewCompat.setOnApplyWindowInsetsListener(root, callback);
            ActionBar actionBar = getSupportActionBar();
            // The theme may provide no support action bar. When one exists, it is hidden with its
            // title off.
            if (actionBar != null) {
                actionBar.setHomeButtonEnabled(true);
                actionBar.hide();
                actionBar.setDisplayShowTitleEnabled(false);
            }
            return;
        }
        // The message carries the full resource name, for example "Missing required view with ID:
        // com.obvivel.momo:id/nav_geofences".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nav_geofences)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The saved state holder is cleared only after the framework has finished its own teardown.
        savedStateHandleHolder.clear();
    }
    // endregion
}
