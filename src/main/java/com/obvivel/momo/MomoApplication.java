package com.obvivel.momo;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.SingletonComponentImpl;

/**
 * The app's Application: it makes the singleton component on first use and hands it to the Hilt
 * activities, fragments and receivers, which reach it through generatedComponent().
 */
public class MomoApplication extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new SingletonComponentImpl(this));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }
}
