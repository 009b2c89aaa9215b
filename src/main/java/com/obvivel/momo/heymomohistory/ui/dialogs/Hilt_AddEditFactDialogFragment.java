package com.obvivel.momo.heymomohistory.ui.dialogs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import unnamed.AddEditFactDialogFragmentComponent;
import unnamed.ContextUtils;
import unnamed.CheckUtils;
import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.GeneratedComponentHolder;
import unnamed.ViewModelFactory;

/**
 * Dialog variant of the same base for AddEditFactDialogFragment. The onAttach casts require that
 * subclass.
 */
public abstract class Hilt_AddEditFactDialogFragment extends DialogFragment
      implements GeneratedComponentHolder {

    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public FragmentContextWrapper viewComponentManager;

    public boolean hasContext = false;

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Volatile plus locked recheck ensures exactly one manager, even with concurrent first
        // calls.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Null while detached, unless hasContext was set when the wrapper was first built.
        if (super.getContext() == null && !hasContext) {
            return null;
        }
        initComponentContext();
        return viewComponentManager;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper contextWrapper = viewComponentManager;
        // The first attach always passes because no wrapper exists yet. Later attaches must come
        // from the same activity.
        CheckUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // The guard keeps the component step to one run, since both overloads perform it.
        if (!injected) {
            injected = true;
            AddEditFactDialogFragmentComponent component = (AddEditFactDialogFragmentComponent) generatedComponent();
            AddEditFactDialogFragment fragment = (AddEditFactDialogFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Dialog content inflated through this clone sees the wrapper context, not the raw host.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }

    /**
     * Declared here, but onAttach and getContext rely on it. It builds the wrapper only on the
     * first call and fixes hasContext then.
     */
    public final void initComponentContext() {
        if (viewComponentManager == null) {
            viewComponentManager = new FragmentContextWrapper(super.getContext(), this);
            hasContext = ContextUtils.hasContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            AddEditFactDialogFragmentComponent component = (AddEditFactDialogFragmentComponent) generatedComponent();
            AddEditFactDialogFragment fragment = (AddEditFactDialogFragment) this;
            component.getClass();
        }
    }
}
