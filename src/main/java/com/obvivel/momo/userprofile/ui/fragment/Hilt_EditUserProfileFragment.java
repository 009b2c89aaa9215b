/*
 * Hilt base class for the edit-profile fragment, built on the take-picture fragment. It lazily
 * builds a fragment component, gives the fragment a context wrapper so Hilt lookups resolve
 * through it, and on first attach assigns pictureDependency from the singleton component. Both
 * onAttach overloads share the injected flag, so injection happens once even if both run. The
 * layout inflater is cloned onto a wrapper, so inflated views get the same Hilt-aware context.
 */
package com.obvivel.momo.userprofile.ui.fragment;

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
import unnamed.EditUserProfileFragmentComponent;

public abstract class Hilt_EditUserProfileFragment extends TakePictureFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public boolean useParentContext;
   /**
    * Volatile so the unlocked null check in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object lock = new Object();
   /**
    * Set before injecting, so whichever onAttach overload runs first injects and later calls skip
    * it.
    */
   public boolean injected = false;

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the inner check, made under the lock, keeps a single manager when
      // threads race.
      if (this.componentManager == null) {
         synchronized (this.lock) {
            if (this.componentManager == null) {
               this.componentManager = new FragmentComponentManager(this);
            }
         }
      }

      return this.componentManager.generatedComponent();
   }

   @Override
   public final Context getContext() {
      // Example: with no host context and useParentContext false, the result is null; with
      // useParentContext true, the wrapper made earlier is returned anyway.
      if (super.getContext() == null && !this.useParentContext) {
         return null;
      }
      this.ensureContextWrapper();
      return this.contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      // Throws if a wrapper already exists for a different activity, as when the fragment is
      // reattached after a configuration change.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         EditUserProfileFragmentComponent component = (EditUserProfileFragmentComponent) this.generatedComponent();
         ((EditUserProfileFragment) this).pictureDependency = ((AppComponent2) component).singletonComponent.providePictureDependency();
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated by this fragment receive the Hilt wrapper as their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final void ensureContextWrapper() {
      // The wrapper is created once, so later calls keep the context from the first attach.
      if (this.contextWrapper == null) {
         Context context = super.getContext();
         this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
         // The flag is read from the host context and decides whether getContext may return the
         // wrapper once the host context is gone.
         this.useParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      if (!this.injected) {
         this.injected = true;
         EditUserProfileFragmentComponent component = (EditUserProfileFragmentComponent) this.generatedComponent();
         ((EditUserProfileFragment) this).pictureDependency = ((AppComponent2) component).singletonComponent.providePictureDependency();
      }
   }
}
