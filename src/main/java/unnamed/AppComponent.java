/*
 * Dagger Hilt activity-retained component that sits between the singleton component and the
 * per-activity and per-view-model components. It keeps the parent singleton component and one
 * cached retained lifecycle. It hands out builders that capture both this component and the
 * parent, so each child component it builds can reach shared bindings. Callers must set the
 * builder inputs (an activity, or a saved state handle) before calling build.
 */
package unnamed;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

public final class AppComponent implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Alias of this, handed to child components so they can reach back to this retained component.
     */
    public final AppComponent self;

    public final SingletonComponentImpl builder;

    public final Provider provider;

    public AppComponent(SingletonComponentImpl singletonComponent) {
        AppComponent appComponent = this;
        this.self = appComponent;
        this.builder = singletonComponent;
        // DoubleCheck makes the lifecycle get created on the first get call and then cached, so
        // every getActivityRetainedLifecycle call returns the same instance.
        this.provider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            public Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                // If activity(...) was never called, the child component is built with a null
                // activity.
                return new ActivityComponent(builder, self, activity);
            }
        };
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) provider.get();
    }

    /** Builds the component of one view model, which creates it. */
    public ViewModelComponentBuilder viewModelComponentBuilder() {
        return new ViewModelComponentBuilder() {
            public SavedStateHandle handle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                this.handle = handle;
                return this;
            }

            @Override
            public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
                // The lifecycle argument is not stored, so only the saved state handle reaches
                // ModuleHolder.
                return this;
            }

            @Override
            public ModuleHolder build() {
                return new ModuleHolder(builder, handle);
            }
        };
    }
}
