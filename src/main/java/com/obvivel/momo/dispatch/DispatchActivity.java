package com.obvivel.momo.dispatch;

import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import unnamed.ClassRefs;
import unnamed.CompatActivity;
import unnamed.ComponentManager;
import unnamed.ContextAvailableCallback;
import unnamed.DispatchViewModel;
import unnamed.DispatchingWrapper;
import unnamed.ErrorLogger;
import unnamed.GeneratedComponentHolder;
import unnamed.InfoLogger;
import unnamed.LazyViewModel;
import unnamed.LogHolder;
import unnamed.Logger;
import unnamed.ObservableResult;
import unnamed.ResultCallback;
import unnamed.SplashCallback;
import unnamed.SplashScreenDelegate;
import unnamed.SplashScreenDelegate31;
import unnamed.ViewModelArgProducer;
import unnamed.ViewModelFactories;
import unnamed.ViewModelFactory;

/**
 * Activity that shows the splash screen and dispatches the user according to the
 * result published by {@link DispatchViewModel}.
 */
public final class DispatchActivity extends CompatActivity implements GeneratedComponentHolder {
    public static final int NONE;
    public volatile ComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * View model instance used to dispatch users to activities.
     */
    public final LazyViewModel viewModel;
    public boolean splashVisible;

    static {
        NONE = 0;
    }

    public DispatchActivity() {
        addOnContextAvailableListener(new ContextAvailableCallback(this, 9));
        ViewModelArgProducer factoryProducer = new ViewModelArgProducer(this, 0);
        viewModel = new LazyViewModel(ClassRefs.kotlinClass(DispatchViewModel.class), new ViewModelArgProducer(this, 1), factoryProducer, new ViewModelArgProducer(this, 2));
        splashVisible = true;
    }

    public final ComponentManager componentManager() {
        // The volatile field and the second null check under the lock keep this to one
        // ComponentManager per activity, even when threads race on the first call.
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
        // The framework default factory is wrapped, not replaced, so view models fall back to it.
        return ViewModelFactories.wrapActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void createAndInject(Bundle bundle) {
        // super.onCreate runs before attach, so the component is attached to an activity that has
        // already been created.
        super.onCreate(bundle);
        componentManager().attach();
    }

    public final void showToast(int i) {
        Object[] os = new Object[0];
        // An empty argument array is passed; this call takes no arguments.
        Logger.logEntryWithArgs(os);
        try {
            // The duration 0 is Toast.LENGTH_SHORT, and i is a string resource id. Any failure is
            // logged and swallowed, so callers never see it.
            Toast.makeText(this, i, 0).show();
            return;
        } catch (Exception e) {
            ErrorLogger.log(LogHolder.logger, new Object[0], "DispatchActivity: Error showing Toast message", e);
            return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        SplashScreenDelegate splashScreen;
        // API 31 and above get their own splash delegate; older levels use the base one.
        if (Build.VERSION.SDK_INT >= 31) {
            splashScreen = new SplashScreenDelegate31(this);
        } else {
            splashScreen = new SplashScreenDelegate(this);
        }
        // The splash is installed before createAndInject runs super.onCreate.
        splashScreen.install();
        createAndInject(bundle);
        splashScreen.setCallback(new SplashCallback(this, 28));
        InfoLogger.log(LogHolder.logger, new Object[0], "DispatchActivity: Creating DispatchActivity");
        Logger.logEntry();
        // The view model is first created here, on getValue, through the producers set up in the
        // constructor.
        ObservableResult result = ((DispatchViewModel) viewModel.getValue()).result;
        ResultCallback callback = new ResultCallback(this, 13);
        // This activity is the observer's owner, and every result goes through the wrapper to the
        // callback.
        result.observe(this, new DispatchingWrapper(callback, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The component is cleared only after the framework has finished its own teardown.
        componentManager().clear();
    }
}
