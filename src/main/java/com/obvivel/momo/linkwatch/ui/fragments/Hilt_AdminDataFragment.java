/*
 * Connects AdminDataFragment, a TakePictureFragment, to Hilt. Each onAttach overload first wraps
 * the host context in ensureContext and then calls injectFragmentFields. That method builds the
 * fragment's component through a lazily created FragmentComponentManager and fills compressor and
 * imageCompressor. After attach, getContext and the layout inflater hand out the wrapper, and view
 * models use Hilt's factory layered over the default one.
 */
package com.obvivel.momo.linkwatch.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obvivel.momo.takepicture.TakePictureFragment;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.AppComponent2;
import unnamed.AdminDataComponent;
import unnamed.ImageCompressor;

public abstract class Hilt_AdminDataFragment extends TakePictureFragment implements GeneratedComponentManager<Object> {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Only the first caller to find componentManager null while holding componentLock creates it;
   * every later call reuses that manager.
   */
  @Override
  public final Object generatedComponent() {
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
    // Once detached this gives null, unless the flag recorded in ensureContext says the fix is
    // disabled, in which case the old wrapper is still returned.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // checkState throws when a wrapper from a previous attach points at a different activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragmentFields();
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public ContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragmentFields();
  }

  /**
   * Guarded by injected, so the fields are assigned only on the first attach of this instance,
   * even though both overloads call it.
   */
  public final void injectFragmentFields() {
    if (!injected) {
      injected = true;
      AdminDataComponent injector = (AdminDataComponent) generatedComponent();
      AdminDataFragment fragment = (AdminDataFragment) this;
      // The same component object is cast to both AdminDataComponent and AppComponent2, so it must
      // implement both; compressor comes from its activity-level component.
      fragment.compressor = ((AppComponent2) injector).activityComponent.compressor();
      // imageCompressor is constructed here with the argument 5 rather than looked up, so each
      // fragment instance gets its own.
      fragment.imageCompressor = new ImageCompressor(5);
    }
  }
}
