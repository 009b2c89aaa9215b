/*
 * Gives a photo-sharing fragment its dependency graph and a component-aware context. Attaching to
 * a host runs initContext, which wraps the host context once, and then injectFragment, which takes
 * a PhotoShareDependency from the singleton component and stores it on ChatPhotoShareFragment. The
 * component manager is created lazily and reused by every later call. The layout inflater and the
 * default ViewModel factory are both wrapped with this fragment, so inflated views and ViewModels
 * are built through the same Hilt machinery.
 */
package com.obvivel.momo.chat.presentation.share;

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

import unnamed.AppComponent2;
import unnamed.ChatPhotoShareFragment_GeneratedInjector;
import unnamed.PhotoShareDependency;

public abstract class Hilt_ChatPhotoShareFragment extends Fragment implements GeneratedComponentManager<Object> {

	/**
	 * Volatile so that a thread reading a non-null value outside the lock sees a fully built
	 * manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public ContextWrapper fragmentContext;
	public boolean contextValid = false;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Object generatedComponent() {
		if (componentManager == null) {
			synchronized (componentLock) {
				// Checked again under the lock because another thread may have created the manager
				// between the first check and taking the lock.
				if (componentManager == null) {
					componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return componentManager.generatedComponent();
	}

	@Override
	public final Context getContext() {
		// Before attach there is no host context, so this returns null instead of wrapping a null
		// context.
		if (super.getContext() == null && !contextValid) {
			return null;
		}
		initContext();
		return fragmentContext;
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final void initContext() {
		if (fragmentContext == null) {
			fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// When the flag check reports the fix disabled, contextValid stays true and getContext
			// keeps returning the cached wrapper even after super.getContext() becomes null.
			contextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	public final void injectFragment() {
		// Both onAttach overloads call this, so the flag keeps injection to a single run per
		// fragment instance.
		if (!injected) {
			injected = true;
			ChatPhotoShareFragment_GeneratedInjector injector = (ChatPhotoShareFragment_GeneratedInjector) generatedComponent();
			((ChatPhotoShareFragment) this).photoShareDependency = (PhotoShareDependency) ((AppComponent2) injector).singletonComponent.photoShareDependencyProvider.get();
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper fragmentContext = this.fragmentContext;
		// A wrapper left from an earlier attach must belong to the activity now attaching;
		// otherwise the cached context would point at a stale host.
		Preconditions.checkState(
				fragmentContext == null || FragmentComponentManager.findActivity(fragmentContext) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should "
						+ "not be retained.");
		initContext();
		injectFragment();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContext();
		injectFragment();
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// Cloning the inflater onto the wrapper gives views inflated by this fragment the
		// component-aware context.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
