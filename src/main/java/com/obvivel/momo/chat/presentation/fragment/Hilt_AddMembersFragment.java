/*
 * Attaches AddMembersFragment to a Hilt fragment scope. generatedComponent creates a
 * FragmentComponentManager on first use and returns the AddMembersComponent from it. The host
 * context is wrapped once, and that wrapper is what getContext hands out, while the layout
 * inflater is cloned onto a wrapper of its own. Both onAttach overloads build the context wrapper
 * before touching the component and share one injectionDone flag, so the component is fetched a
 * single time.
 */
package com.obvivel.momo.chat.presentation.fragment;

import android.app.Activity;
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

import unnamed.AddMembersComponent;

public abstract class Hilt_AddMembersFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  /**
   * Built once from the parent context and not replaced afterwards; onAttach(Activity) compares
   * its activity with the one now being attached.
   */
  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Shared by both onAttach overloads so the component is looked up once even if both run for the
   * same attach.
   */
  public boolean injectionDone = false;

  @Override
  public final Context getContext() {
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read only alongside the first wrapper, so getContext's null handling stays fixed for the
      // fragment's lifetime.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedParentContext = componentContext;
    Preconditions.checkState(wrappedParentContext == null
        || FragmentComponentManager.findActivity(wrappedParentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    ensureComponentContext();
    if (!injectionDone) {
      injectionDone = true;
      // The component has no members to inject into this fragment.
      AddMembersComponent component = (AddMembersComponent) generatedComponent();
      AddMembersFragment fragment = (AddMembersFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from this inflater receive the wrapped context, giving them access to the
    // fragment's component rather than only the activity's.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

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
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Whichever overload runs first does the lookup; the other finds injectionDone already true
    // and only ensures the wrapper.
    if (!injectionDone) {
      injectionDone = true;
      // The component has no members to inject into this fragment.
      AddMembersComponent component = (AddMembersComponent) generatedComponent();
      AddMembersFragment fragment = (AddMembersFragment) this;
      component.getClass();
    }
  }
}
