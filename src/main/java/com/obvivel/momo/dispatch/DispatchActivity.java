package com.obvivel.momo.dispatch;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;
import unnamed.ActivityInjector;
import unnamed.CallbackDispatcher2;
import unnamed.DispatchViewModel;
import unnamed.DispatchingWrapper;
import unnamed.SplashCallback;
import unnamed.ViewModelArgProducer;

/**
 * Activity that shows the splash screen and dispatches the user according to the
 * result published by {@link DispatchViewModel}.
 */
public final class DispatchActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public static final int NONE;
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * View model instance used to dispatch users to activities.
     */
    public final ViewModelLazy viewModel;
    public boolean splashVisible;

    static {
        NONE = 0;
    }

    public DispatchActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 9));
        ViewModelArgProducer factoryProducer = new ViewModelArgProducer(this, 0);
        viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DispatchViewModel.class), new ViewModelArgProducer(this, 1), factoryProducer, new ViewModelArgProducer(this, 2));
        splashVisible = true;
    }

    public final ActivityComponentManager componentManager() {
        // The volatile field and the second null check under the lock keep this to one
        // ActivityComponentManager per activity, even when threads race on the first call.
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
        // The framework default factory is wrapped, not replaced, so view models fall back to it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createAndInject(Bundle bundle) {
        // super.onCreate runs first, so the saved-state holder takes the extras of an activity that
        // has already been created.
        super.onCreate(bundle);
        SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
        if (holder.isInvalid()) holder.setExtras(getDefaultViewModelCreationExtras());
    }

    public final void showToast(int i) {
        Object[] os = new Object[0];
        // An empty argument array is passed; the log message is not in the code.
        Timber.d((String) null, os);
        try {
            // i is a string resource id. Any failure is
            // logged and swallowed, so callers never see it.
            Toast.makeText(this, i, Toast.LENGTH_SHORT).show();
            return;
        } catch (Exception e) {
            Timber.e(e, "DispatchActivity: Error showing Toast message", new Object[0]);
            return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The splash is installed before createAndInject runs super.onCreate.
        SplashScreen splashScreen = SplashScreen.installSplashScreen(this);
        createAndInject(bundle);
        splashScreen.setKeepOnScreenCondition(new SplashCallback(this, 28));
        Timber.i("DispatchActivity: Creating DispatchActivity", new Object[0]);
        Timber.d((String) null, new Object[0]);
        // The view model is first created here, on getValue, through the producers set up in the
        // constructor.
        LiveData result = ((DispatchViewModel) viewModel.getValue()).result;
        CallbackDispatcher2 callback = new CallbackDispatcher2(this, 13);
        // This activity is the observer's owner, and every result goes through the wrapper to the
        // callback.
        result.observe(this, new DispatchingWrapper(callback, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is cleared only after the framework has finished its own teardown.
        componentManager().getSavedStateHandleHolder().clear();
    }
}
