package com.obvivel.momo.linkwatch;

import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.obvivel.momo.R;

import java.util.Objects;

import unnamed.InsetsControllerBase;
import unnamed.ErrorLog;
import unnamed.ViewFinder;
import unnamed.SessionStore;
import unnamed.FullscreenWindowController;
import unnamed.GeneratedComponentHolder;
import unnamed.InsetsControllerApi30;
import unnamed.LogHolder;
import unnamed.InsetsControllerApi35;
import unnamed.NavHostHelper;
import unnamed.ViewModelFactory;
import unnamed.ComponentManager;
import unnamed.TypedHolder;
import unnamed.ActivityInjector;
import unnamed.ActivityHost;
import unnamed.SimSubscriptionViewModel;
import unnamed.ViewModelFactories;
import unnamed.ClassReferences;
import unnamed.PedometerRepository;
import unnamed.InsetsController;

/**
 * Hosts the navigation graph in nav_host_fragment_linkwatch and keeps the system bars hidden while
 * its fragments are attached.
 */
public final class LinkWatchActivity extends ActivityHost implements GeneratedComponentHolder {
    public volatile ComponentManager componentManagerHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    public LinkWatchActivity() {
        // Registered in the constructor so that injection runs before onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 16));
        ClassReferences.of(SessionStore.class);
        ClassReferences.of(SimSubscriptionViewModel.class);
    }

    /**
     * Double-checked locking on a volatile field, so the component manager is created at most
     * once.
     */
    public final ComponentManager componentManager() {
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new ComponentManager(this);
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
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    public final void onCreateBase(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentManager().onCreated();
    }

    /**
     * Runs for every attached fragment, so the bars are hidden again each time a new screen
     * attaches. The window may still be null this early, and the check guards against that.
     */
    @Override
    public final void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (getWindow() != null) {
            Window window = getWindow();
            View decorView = getWindow().getDecorView();
            Object win = new TypedHolder(decorView);
            int i = Build.VERSION.SDK_INT;
            // The controller class is chosen by API level: 35 and up, 30 to 34, 26 to 29, and
            // anything older.
            Object win2 = i >= 35 ? new InsetsControllerApi35(window, (TypedHolder) win) : i >= 30 ? new InsetsControllerApi30(window, (TypedHolder) win) : i >= 26 ? new FullscreenWindowController(window, (TypedHolder) win) : new InsetsControllerBase(window, (TypedHolder) win);
            ((InsetsController) win2).hideBars();
            ((InsetsController) win2).setBarsBehavior(2);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        View viewInflate;
        onCreateBase(savedInstanceState);
        viewInflate = getLayoutInflater().inflate(R.layout.activity_linkwatch, null, false);
        // The layout root must be a ConstraintLayout. If the nav host container is missing, no
        // content view is set and the failure is logged.
        if (((FragmentContainerView) ViewFinder.findById(viewInflate, R.id.nav_host_fragment_linkwatch)) != null) {
            setContentView((ConstraintLayout) viewInflate);
        } else {
            ErrorLog.fail("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.nav_host_fragment_linkwatch)));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        componentManager().onDestroyed();
    }

    /**
     * Up navigation is handed to the nav controller of the linkwatch host. The method returns true
     * whether or not navigateUp moved anywhere.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        PedometerRepository logger = LogHolder.logger;
        Objects.toString(NavHostHelper.controllerFor(this, R.id.nav_host_fragment_linkwatch).state.currentDestination());
        PedometerRepository.logWarning(new Object[0]);
        NavHostHelper.controllerFor(this, R.id.nav_host_fragment_linkwatch).navigateUp();
        return true;
    }

}
