/*
 * Hosts a screen for one object chosen by the launching intent: onCreate finishes at once when the
 * "objectId" extra is absent, otherwise sets the view model's load state to LOADING and starts a
 * coroutine load for that id before any layout exists. The activity then inflates a layout that
 * must contain the nav host container, draws edge to edge and applies window insets through a
 * listener on the root. A lazily built component manager is shared by generatedComponent and
 * injectOnCreate, and onDestroy clears the saved state handle holder that onCreate sets up.
 */
package com.obvivel.momo.watchrequests;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.obvivel.momo.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

import com.obvivel.momo.databinding.ActivityWatchRequestBinding;

import unnamed.InsetsPaddingListener;
import unnamed.ContextAvailableListener;
import unnamed.WatchLoadState;
import unnamed.WatchUserLoader;
import unnamed.UserPermissionViewModel;
import unnamed.ViewModelProducer;

public final class WatchRequestActivity extends AppCompatActivity
implements GeneratedComponentManagerHolder {

    public ActivityWatchRequestBinding binding;

    /**
     * ViewModelLazy resolves the view model on the first getValue call; its three producers supply
     * the store, the factory and the creation extras, in that order.
     */
    public final ViewModelLazy viewModel;

    public WatchRequestActivity() {
        this.viewModel = new ViewModelLazy(
                Reflection.getOrCreateKotlinClass(UserPermissionViewModel.class),
                new ViewModelProducer(this, 1),
                new ViewModelProducer(this, 0),
                new ViewModelProducer(this, 2));
        // Registered in the constructor so that it runs when the context becomes available, which
        // is during creation and before onCreate's body.
        this.addOnContextAvailableListener(new ContextAvailableListener(this, 5));
    }

    /**
     * Double-checked locking: the volatile field lets most calls skip the lock, and the second
     * null check inside the lock stops two threads from each creating a manager.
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
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that the returned factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The superclass onCreate must run before the saved state handle holder is set up.
     */
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            // Creation extras are attached only when the holder reports itself invalid.
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before injectOnCreate, and so before the superclass onCreate.
        EdgeToEdge.enable(this);
        this.injectOnCreate(savedInstanceState);
        // Injection has already run at this point, so an activity that finishes here still has a
        // holder for onDestroy to clear.
        if (!getIntent().hasExtra("objectId")) {
            finish();
            return;
        }

        // hasExtra tests only the key, so this can be null when the stored value is not a String.
        String objectId = getIntent().getStringExtra("objectId");

        UserPermissionViewModel viewModel = (UserPermissionViewModel) this.viewModel.getValue();
        // Set synchronously, before the coroutine is launched, so observers see LOADING before any
        // result.
        viewModel.loadState.setValue(WatchLoadState.LOADING);
        // Runs in the view model's scope, so the load is cancelled when the view model is cleared
        // rather than when this activity is recreated.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(viewModel),
                viewModel.dispatcher,
                CoroutineStart.DEFAULT,
                new WatchUserLoader(viewModel, objectId, true, null));

        // Inflated with no parent and attachToRoot false; the root is then used directly as the
        // content view.
        View inflate = this.getLayoutInflater().inflate(R.layout.activity_watch_request, null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
        FragmentContainerView mainContent = (FragmentContainerView) ViewBindings.findChildViewById(inflate, R.id.nav_host_fragment);
        // If the nav host container is missing, a NullPointerException is thrown. The content
        // view is never set and binding stays null.
        if (mainContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.nav_host_fragment)));
        }
        else {
            // The root layout fills both the root slot and the second layout slot of the binding.
            this.binding = new ActivityWatchRequestBinding(constraintLayout, constraintLayout, mainContent);
            this.setContentView(constraintLayout);
            Timber.d(null, new Object[0]);

            Window window = this.getWindow();
            // Passing false selects light status bar icons, which suit a dark background.
            new WindowInsetsControllerCompat(window, (View) this.getWindow().getDecorView()).setAppearanceLightStatusBars(false);

            ActivityWatchRequestBinding binding = this.binding;
            // The binding was assigned just above, so this branch cannot be taken here.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            else {
                ConstraintLayout root = binding.root;
                // Needed because edge-to-edge drawing places the root under the system bars.
                InsetsPaddingListener listener = new InsetsPaddingListener(this, 2);
                ViewCompat.setOnApplyWindowInsetsListener(root, listener);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The saved state handle holder is cleared only after the superclass has finished destroying.
        this.savedStateHandleHolder.clear();
    }
}
