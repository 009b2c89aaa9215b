package com.obvivel.momo.chat.presentation.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.obvivel.momo.pushnotifications.ui.chat.ChatMessagingNotificationBuilder;
import com.obvivel.momo.takepicture.TakePictureFragment;

import unnamed.AppComponent2;
import unnamed.CheckUtils;
import unnamed.ContextUtils;
import unnamed.DefaultViewModelFactories;
import unnamed.FragmentComponentManager;
import unnamed.FragmentContextWrapper;
import unnamed.GeneratedComponentHolder;
import unnamed.UnifiedChatComponent;
import unnamed.UnifiedChatDependency;
import unnamed.ViewModelComponentBuilder;
import unnamed.ViewModelFactory;

/**
 * Base for UnifiedChatFragment that injects its three dependencies and supplies a component-scoped
 * context and inflater.
 */
public abstract class Hilt_UnifiedChatFragment extends TakePictureFragment
    implements GeneratedComponentHolder {
  public FragmentContextWrapper componentContext;

  public boolean contextInjected = false;

  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injectionDone = false;

  @Override
  public final Context getContext() {
    // Before attach this returns null, unless the first wrapped context was itself a fragment
    // context.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelFactory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.wrap(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper(super.getContext(), this);
      contextInjected = ContextUtils.isFragmentContext(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    FragmentContextWrapper wrappedParentContext = componentContext;
    // Attaching again to another activity fails here, because the cached wrapper still unwraps to
    // the first one.
    CheckUtils.checkState(wrappedParentContext == null
        || FragmentComponentManager.unwrap(wrappedParentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments "
        + "should not be retained.");
    ensureComponentContext();
    inject();
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call wraps a fresh context, so views inflated here see this fragment's component.
    return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    if (componentManager == null) {
      // Double-checked on a volatile field, so concurrent calls build one manager.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  /**
   * Both onAttach overloads call this; the flag is set before anything else, so the second call
   * returns at once.
   */
  public final void inject() {
    if (!injectionDone) {
      injectionDone = true;
      UnifiedChatComponent component = (UnifiedChatComponent) generatedComponent();
      UnifiedChatFragment fragment = (UnifiedChatFragment) this;
      AppComponent2 fragmentComponent = (AppComponent2) component;
      // super.onAttach has already run, so superclass code in onAttach sees these fields still
      // unset.
      fragment.pictureDependency = fragmentComponent.parentComponent.providePictureDependency();
      ViewModelComponentBuilder singletonComponent = fragmentComponent.singletonComponent;
      // Each provider is read once per instance, at first attach; a later attach keeps these same
      // objects.
      fragment.chatMessagingNotificationBuilder =
          (ChatMessagingNotificationBuilder) singletonComponent.chatMessagingNotificationBuilderProvider.get();
      fragment.unifiedChatDependency =
          (UnifiedChatDependency) singletonComponent.unifiedChatDependencyProvider.get();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }
}
