/*
 * Wires ChildDataFragment, which extends TakePictureFragment, into Hilt. On attach, ensureContext
 * wraps the host context once, and injectFragmentFields builds the component through a lazily made
 * FragmentComponentManager. It then sets the fragment's compressor and imageCompressor. The
 * wrapper is then returned by getContext and used by the cloned layout inflater, while view models
 * are created through Hilt's factory wrapping the default.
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
import unnamed.ChildDataComponent;
import unnamed.ImageCompressor;

public abstract class Hilt_ChildDataFragment extends TakePictureFragment implements GeneratedComponentManager<Object> {
  /**
   * Assigned once inside the lock but read outside it, hence volatile.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * The outer null check avoids locking on the common path; the inner check under componentLock
   * stops a second manager from being created by a racing thread.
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
    // When the fragment is detached and the fix is on, null is returned instead of the wrapper
    // that ensureContext keeps.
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
    // A fragment reattached to another activity while still holding its old wrapper fails here
    // with IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragmentFields();
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
      // contextFixDisabled is fixed when the wrapper is first built and never re-read.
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
   * The injected flag makes this run its body only once per instance, whichever onAttach overload
   * arrives first.
   */
  public final void injectFragmentFields() {
    if (!injected) {
      injected = true;
      ChildDataComponent injector = (ChildDataComponent) generatedComponent();
      ChildDataFragment fragment = (ChildDataFragment) this;
      // compressor comes from the activity component reached through AppComponent2, so the
      // component object must implement both that type and ChildDataComponent.
      fragment.compressor = ((AppComponent2) injector).activityComponent.compressor();
      // A new ImageCompressor built with 5 is assigned on each injection instead of being taken
      // from the component.
      fragment.imageCompressor = new ImageCompressor(5);
    }
  }
}
