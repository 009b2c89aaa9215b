/*
 * Injects Bluetooth dependencies into a fragment through Dagger Hilt. Attaching builds a context
 * wrapper bound to this fragment and then, once, fetches the fragment component from a lazily
 * created FragmentComponentManager. inject reaches the singleton component through that object and
 * fills two fields on the subclass: the system BluetoothManager and a BluetoothHelper from its
 * provider. The same wrapper serves getContext and the inflater.
 */
package com.obvivel.momo.addfirstwatch.ui.fragments;

import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.AppComponent2;
import unnamed.BluetoothHelper;
import unnamed.EnableBluetoothFragmentInjector;
import unnamed.SingletonComponentImpl;

public abstract class Hilt_EnableBluetoothFragment extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public volatile FragmentComponentManager componentManager;
    public final Object componentManagerLock;
    /**
     * Set before any lookups, so if fetching the Bluetooth service throws, a later attach does not
     * try again and the fields stay unset.
     */
    public boolean injected;

    public Hilt_EnableBluetoothFragment() {
        componentManagerLock = new Object();
        injected = false;
    }

    /**
     * Builds the wrapper only while it is null, so every caller after the first gets the same
     * instance.
     */
    public final void initialize() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Without a host context, return null unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }

        initialize();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Runs initialize before inject so the wrapper exists and getContext returns it while the
        // fields are being filled.
        initialize();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(bundle);
        return superLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper contextWrapper = this.contextWrapper;
        // A stored wrapper must resolve to this same activity; a different one makes checkState
        // throw before injection.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initialize();
        inject();
    }

    public final void inject() {
        if (!injected) {
            injected = true;
            EnableBluetoothFragmentInjector injector = (EnableBluetoothFragmentInjector) generatedComponent();
            EnableBluetoothFragment fragment = (EnableBluetoothFragment) this;
            // Assumes the component also has the AppComponent2 type; the singleton component
            // inside it holds the application context and the helper provider.
            SingletonComponentImpl singletonComponent = ((AppComponent2) injector).singletonComponent;
            // The service is looked up on the singleton component's context, not on this
            // fragment's wrapper.
            Object systemService = singletonComponent.context.getSystemService("bluetooth");
            // Fails when the Bluetooth service is not available.
            systemService.getClass();
            fragment.bluetoothManager = (BluetoothManager) systemService;
            // The helper comes from the provider, so whether it is a shared instance depends on
            // how that provider is scoped.
            fragment.bluetoothHelper = (BluetoothHelper) singletonComponent.bluetoothHelperProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The double-checked lock ensures only one FragmentComponentManager is created, even if
        // threads race on the first call.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
