/*
 * Hosts a navigation container for the link-watch flow and keeps the system bars hidden. It hides
 * them again each time a fragment attaches, for framework fragments through onAttachFragment and
 * for androidx fragments through lifecycle callbacks registered in onCreate. Up navigation goes to
 * that host's nav controller first. It follows the same Hilt setup as the other activities: the
 * component manager, the saved state holder and the wrapped view model factory.
 */
package com.obvivel.momo.linkwatch;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.viewbinding.ViewBindings;

import com.obvivel.momo.R;

import java.util.Objects;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

import unnamed.SessionStore;
import unnamed.ActivityInjector;
import unnamed.SimSubscriptionViewModel;

/**
 * onCreateBase must run before anything reads the saved state holder, and onDestroy expects that
 * holder to be set.
 */
public final class LinkWatchActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManagerHolder;
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public LinkWatchActivity() {
        // Registered in the constructor so that injection happens when a context first becomes
        // available, before onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 16));
        Reflection.getOrCreateKotlinClass(SessionStore.class);
        Reflection.getOrCreateKotlinClass(SimSubscriptionViewModel.class);
    }

    /**
     * Double-checked locking on lock with a volatile field, so only one manager is ever created
     * and it is safely published.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Sets up the saved state holder only after the base onCreate, and gives it default creation
     * extras when it is invalid.
     */
    public final void onCreateBase(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Runs for every attached framework fragment; androidx fragments reach the same code through
     * the lifecycle callbacks registered in onCreate. The window may still be null this early,
     * and the check guards against that.
     */
    @Override
    public final void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        hideSystemBars();
    }

    /**
     * Hides both the status and navigation bars through the compat controller, which also works on
     * older API levels; it does nothing while the window is null.
     */
    private void hideSystemBars() {
        if (getWindow() != null) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            WindowInsetsControllerCompat win2 = new WindowInsetsControllerCompat(window, decorView);
            win2.hide(WindowInsetsCompat.Type.systemBars());
            win2.setSystemBarsBehavior(2);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        View viewInflate;
        onCreateBase(savedInstanceState);
        // Registered before inflation; true makes the callbacks fire for child fragments at any
        // depth, so nested fragments also hide the bars on attach.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentAttached(FragmentManager fm, androidx.fragment.app.Fragment f, Context context) {
                hideSystemBars();
            }
        }, true);
        viewInflate = getLayoutInflater().inflate(R.layout.activity_linkwatch, null, false);
        // The layout root must be a ConstraintLayout. If the nav host container is missing, no
        // content view is set and the failure is thrown.
        if (((FragmentContainerView) ViewBindings.findChildViewById(viewInflate, R.id.nav_host_fragment_linkwatch)) != null) {
            // Runs only after the nav host container is found, so the layout is never shown
            // without it.
            setContentView((ConstraintLayout) viewInflate);
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.nav_host_fragment_linkwatch)));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the holder set in onCreateBase.
        this.savedStateHandleHolder.clear();
    }

    /**
     * Up navigation is handed to the nav controller of the linkwatch host, falling back to the
     * default up handling when it cannot navigate up.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        Timber.Forest logger = Timber.Forest;
        Objects.toString(Navigation.findNavController(this, R.id.nav_host_fragment_linkwatch).getCurrentDestination());
        Timber.w((String) null);
        // The left side is tried first; the superclass handles up only when the controller reports
        // that it could not navigate up.
        return Navigation.findNavController(this, R.id.nav_host_fragment_linkwatch).navigateUp()
                || super.onSupportNavigateUp();
    }

}
