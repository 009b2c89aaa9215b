/*
 * Injects UnifiedChatFragment, a TakePictureFragment subclass, from Hilt. generatedComponent
 * lazily creates a FragmentComponentManager that yields the UnifiedChatComponent, and
 * ensureComponentContext wraps the parent context once for getContext. Both onAttach overloads
 * delegate to inject, which fills three fields from the singleton component. injectionDone makes
 * inject a one-time step per instance.
 */
package com.obvivel.momo.chat.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder;
import com.obvivel.momo.takepicture.TakePictureFragment;

import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

import unnamed.SingletonComponentImpl;
import unnamed.AppComponent2;
import unnamed.UnifiedChatComponent;
import unnamed.GroupChatEventBus;

public abstract class Hilt_UnifiedChatFragment extends TakePictureFragment
    implements GeneratedComponentManager<Object> {
  public ContextWrapper componentContext;

  public boolean contextInjected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Read and set only in inject, so the three assignments there happen once per instance.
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
    // Comes after ensureComponentContext and the activity check, so injection does not run for a
    // fragment reattached to another activity.
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked creation under componentLock; the volatile field keeps the lock-free read
    // from seeing a partial manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Whichever onAttach overload runs first performs the injection; later calls return immediately.
   */
  public final void inject() {
    if (!injectionDone) {
      injectionDone = true;
      UnifiedChatComponent component = (UnifiedChatComponent) generatedComponent();
      UnifiedChatFragment fragment = (UnifiedChatFragment) this;
      // The component must also implement AppComponent2, or this cast throws ClassCastException;
      // its singletonComponent supplies all three fields.
      AppComponent2 fragmentComponent = (AppComponent2) component;
      fragment.pictureDependency = fragmentComponent.singletonComponent.providePictureDependency();
      SingletonComponentImpl singletonComponent = fragmentComponent.singletonComponent;
      // The provider's result is cast to ChatMessagingNotificationBuilder, so a provider of
      // another type would throw ClassCastException here.
      fragment.chatMessagingNotificationBuilder =
          (ChatMessagingNotificationBuilder) singletonComponent.chatMessagingNotificationBuilderProvider.get();
      // Same pattern for the event bus, taken from the singleton component's
      // groupChatEventBusProvider.
      fragment.groupChatEventBus =
          (GroupChatEventBus) singletonComponent.groupChatEventBusProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    // Same sequence as the Activity overload minus the retained-instance check.
    inject();
  }
}
