package com.obvivel.momo.linkwatch.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obvivel.momo.takepicture.TakePictureFragment;

import unnamed.ChildDataComponent;
import unnamed.CheckUtils;
import unnamed.ContextUtils;
import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentImpl;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.GeneratedComponentHolder;
import unnamed.ImageCompressor;
import unnamed.ViewModelFactory;

/**
 * Base class for ChildDataFragment. The field assignments below rely on that cast. It builds the
 * component and keeps one wrapped context for the fragment's life.
 */
public abstract class Hilt_ChildDataFragment extends TakePictureFragment implements GeneratedComponentHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The first check skips the lock once the manager exists. The second check inside the lock
    // stops a racing thread from building a second one.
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
    // Returning null here keeps callers from using a context whose fragment is no longer attached.
    if (super.getContext() == null && !contextFixDisabled) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper contextWrapper = this.contextWrapper;
    // The local copy is taken before ensureContext so the check sees the wrapper from an earlier
    // attach, or null on the first one.
    CheckUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectFragmentFields();
  }

  public final void ensureContext() {
    if (contextWrapper == null) {
      Context context = super.getContext();
      contextWrapper = new FragmentContextWrapper(context, this);
      contextFixDisabled = ContextUtils.isGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentContextWrapper contextWrapper;

  public boolean contextFixDisabled = false;

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectFragmentFields();
  }

  public final void injectFragmentFields() {
    if (!injected) {
      // Flag first, then inject. A repeated attach finds it set and skips.
      injected = true;
      ChildDataComponent injector = (ChildDataComponent) generatedComponent();
      ChildDataFragment fragment = (ChildDataFragment) this;
      // compressor is read from the activity component. imageCompressor is built here for this
      // fragment alone.
      fragment.compressor = ((FragmentComponentImpl) injector).activityComponent.compressor();
      fragment.imageCompressor = new ImageCompressor(5);
    }
  }
}
