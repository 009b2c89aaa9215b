package com.obvivel.momo.watchrequests;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.obvivel.momo.R;

import java.util.WeakHashMap;

import unnamed.ViewModelLazy;
import unnamed.InsetsControllerBase;
import unnamed.ErrorLog;
import unnamed.CoroutineLauncher;
import unnamed.ViewFinder;
import unnamed.FullscreenWindowController;
import unnamed.GeneratedComponentHolder;
import unnamed.Intrinsics;
import unnamed.ViewCompat;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.ActivityBinding;
import unnamed.ViewModelScopes;
import unnamed.ViewModelFactory;
import unnamed.InsetsPaddingListener;
import unnamed.ActivityComponentManager;
import unnamed.TypedHolder;
import unnamed.ActivityHost;
import unnamed.DefaultViewModelFactories;
import unnamed.ViewTags;
import unnamed.Reflection;
import unnamed.PedometerRepository;
import unnamed.ActivityProducer;
import unnamed.ContextAvailableListener;
import unnamed.WatchLoadState;
import unnamed.WatchUserLoader;
import unnamed.EdgeToEdge;
import unnamed.UserPermissionViewModel;

public final class WatchRequestActivity extends ActivityHost
implements GeneratedComponentHolder {

    public ActivityBinding binding;

    public final ViewModelLazy viewModel;

    /**
     * The view model is resolved lazily from the three producers on the first getValue(), so it is
     * only created once onCreate asks for it.
     */
    public WatchRequestActivity() {
        this.viewModel = new ViewModelLazy(
                Reflection.kotlinClass(UserPermissionViewModel.class),
                new ActivityProducer(this, 1),
                new ActivityProducer(this, 0),
                new ActivityProducer(this, 2));
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 5));
    }

    /**
     * Double-checked locking: the volatile field plus the lock ensure one ActivityComponentManager
     * per activity, even when called from several threads.
     */
    public final ActivityComponentManager componentManager() {
        if (this.cachedComponentManager == null) {
            synchronized (this.lock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.cachedComponentManager;
    }

    public volatile ActivityComponentManager cachedComponentManager;
    public final Object lock = new Object();

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.forActivity(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

    /**
     * The superclass onCreate must run before the component manager is told the activity was
     * created.
     */
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.componentManager().onCreated();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs before the superclass onCreate.
        EdgeToEdge.enable(this);
        this.injectOnCreate(savedInstanceState);
        // Without an "objectId" extra the activity finishes at once, so it never starts a load or
        // inflates the layout. getStringExtra returns null if the extra exists but is not a
        // String.
        if (!getIntent().hasExtra("objectId")) {
            finish();
            return;
        }

        String objectId = getIntent().getStringExtra("objectId");

        UserPermissionViewModel viewModel = (UserPermissionViewModel) this.viewModel.getValue();
        // The state is set to LOADING before the loader starts, so observers see loading before
        // any result.
        viewModel.loadState.setValue(WatchLoadState.LOADING);
        CoroutineLauncher.launch(
                ViewModelScopes.scopeOf(viewModel),
                viewModel.dispatcher,
                null,
                new WatchUserLoader(viewModel, objectId, true, null), 2);

        View inflate = this.getLayoutInflater().inflate(R.layout.activity_watch_request, null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        FragmentContainerView mainContent = (FragmentContainerView) ViewFinder.findById(inflate, R.id.nav_host_fragment);
        // If the nav host container is missing, the error is raised and onCreate returns. The
        // content view is never set and binding stays null.
        if (mainContent == null) {
            ErrorLog.raise("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.nav_host_fragment)));
            return;
        }
        else {
            this.binding = new ActivityBinding(constraintLayout, constraintLayout, mainContent);
            this.setContentView(constraintLayout);
            PedometerRepository.log(new Object[0]);

            // pick the window insets controller that matches the running API level
            Window window = this.getWindow();
            TypedHolder holder = new TypedHolder((View) this.getWindow().getDecorView());
            // The controller depends on the API level: 35 and up, 30 to 34, 26 to 29, and below
            // 26. Each one turns fullscreen mode off.
            int sdk = Build.VERSION.SDK_INT;
            (sdk >= 35 ? new InsetsControllerApi35(window, holder)
                    : sdk >= 30 ? new InsetsControllerApi30(window, holder)
                    : sdk >= 26 ? new FullscreenWindowController(window, holder)
                    : new InsetsControllerBase(window, holder)).setFullscreenMode(false);

            // This reads the field rather than the local, so a null binding fails loudly here
            // instead of later.
            ActivityBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitialized("binding");
                throw null;
            }
            else {
                ConstraintLayout root = binding.root;
                InsetsPaddingListener listener = new InsetsPaddingListener(this, 2);
                WeakHashMap viewMap = ViewTags.viewMap;
                ViewCompat.setInsetsListener(root, listener);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The component manager is notified only after the superclass has finished destroying.
        this.componentManager().onDestroyed();
    }
}
