package com.obvivel.momo.linkwatch.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obvivel.momo.takepicture.TakePictureFragment;

import unnamed.AdminDataComponent;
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
 * Base class for AdminDataFragment, which the injection cast requires. It builds the screen's
 * component, fills its fields once, and supplies a context wrapped for this fragment.
 */
public abstract class Hilt_AdminDataFragment extends TakePictureFragment implements GeneratedComponentHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // The volatile field and the lock together give exactly one manager per fragment, even when
    // two threads ask at once.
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
    // contextFixDisabled is only set inside ensureContext. So when it is true, a wrapper already
    // exists and is returned even after detach.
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
    // Fails when a later attach lands on an activity other than the one the kept wrapper belongs
    // to.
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
      // Set before injecting, so a detach and reattach keeps the injected objects instead of
      // replacing them.
      injected = true;
      AdminDataComponent injector = (AdminDataComponent) generatedComponent();
      AdminDataFragment fragment = (AdminDataFragment) this;
      // compressor comes from the activity component. imageCompressor is a new instance for each
      // fragment.
      fragment.compressor = ((FragmentComponentImpl) injector).activityComponent.compressor();
      fragment.imageCompressor = new ImageCompressor(5);
    }
  }
}
