/*
 * Wires ChatListFragment into Hilt. The first call to generatedComponent creates a
 * FragmentComponentManager and returns the ChatListComponent it holds. ensureComponentContext
 * wraps the parent context once for getContext, and onGetLayoutInflater clones the inflater onto
 * its own wrapper. Attaching builds the context wrapper first and then performs the component
 * lookup exactly once.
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

import unnamed.ChatListComponent;

public abstract class Hilt_ChatListFragment extends Fragment
    implements GeneratedComponentManager<Object> {
  /**
   * Null until the fragment is first attached or getContext finds a context to wrap.
   */
  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  @Override
  public final Context getContext() {
    // A null parent context yields null only while contextInjected is false; once the flag is true
    // the wrapper is returned regardless.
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
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedParentContext = componentContext;
    // Passes on the first attach because the wrapper is still null; afterwards it throws
    // IllegalStateException if findActivity on the old wrapper is not the activity now being
    // attached.
    Preconditions.checkState(wrappedParentContext == null
        || FragmentComponentManager.findActivity(wrappedParentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    ensureComponentContext();
    if (!injectionDone) {
      injectionDone = true;
      // The component has no members to inject into this fragment.
      ChatListComponent component = (ChatListComponent) generatedComponent();
      ChatListFragment fragment = (ChatListFragment) this;
      component.getClass();
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // The first null check skips the lock once the manager exists; the second, under
    // componentLock, keeps two racing threads from each creating one.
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
    if (!injectionDone) {
      injectionDone = true;
      // The component has no members to inject into this fragment.
      ChatListComponent component = (ChatListComponent) generatedComponent();
      ChatListFragment fragment = (ChatListFragment) this;
      // getClass throws NullPointerException if the component is null, so a missing component
      // surfaces at attach time.
      component.getClass();
    }
  }
}
