/*
 * Attaches listeners carrying binding data to views in a root hierarchy that match configured
 * binding paths. Construction schedules run after 200 ms. run loads the app's config, parses its
 * bindings into pending, registers for layout and scroll callbacks and does a first scan. Each
 * scan resolves every binding's path under the root and wraps the listeners of the views it
 * matches. The shared seen set of view keys keeps any view from being wrapped twice.
 */
package unnamed;

import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ListView;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import kotlin.text.StringsKt;
import org.json.JSONException;

public final class ViewClickObserver implements ViewTreeObserver.OnGlobalLayoutListener, ViewTreeObserver.OnScrollChangedListener, Runnable {
	/**
	 * The root is held weakly so this observer does not keep a detached hierarchy alive; each use
	 * checks for a cleared reference.
	 */
	public final WeakReference viewRef;
	/**
	 * Keys of views already handled. The set comes from the caller, so observers given the same
	 * set share it.
	 */
	public final HashSet seen;
	/**
	 * Bindings parsed by run; while null, scans do nothing.
	 */
	public ArrayList pending;
	public final String screenName;

	/**
	 * Scheduling happens here, so the first run comes 200 ms later on the handler's thread.
	 */
	public ViewClickObserver(View view, Handler handler, HashSet seen, String screenName) {
		this.viewRef = new WeakReference<>(view);
		this.seen = seen;
		this.screenName = screenName;
		handler.postDelayed(this, 200L);
	}

	/**
	 * Wraps the view's click listener in a SafeClickListener holding the binding and both views.
	 * It skips views whose key is in seen or whose listener is already an active
	 * SafeClickListener. If the guard class is marked crashing or construction throws, null is
	 * installed, and the key is still added to seen.
	 */
	public final void attachClickListener(ViewHolderRef holder, View rootView, ProfileBindings bindings) {
		View view = holder.getView();
		if (view != null) {
			String key = holder.key;
			View.OnClickListener existing = ViewHierarchy.getExistingOnClickListener(view);
			boolean alreadyAttached;
			alreadyAttached = existing instanceof SafeClickListener && ((SafeClickListener) existing).isActive;

			HashSet seen = this.seen;
			if (!seen.contains(key) && !alreadyAttached) {
				View.OnClickListener listener = null;
				if (!CrashShieldHandler.isObjectCrashing(ClickListenerGuard.class)) {

					try {
						SafeClickListener clickListener = new SafeClickListener();
						clickListener.trackingInfo = bindings;
						clickListener.viewRef = new WeakReference<>(view);
						clickListener.otherViewRef = new WeakReference<>(rootView);
						// Read before setOnClickListener, so the delegate is the listener that was
						// there, not the wrapper.
						clickListener.delegate = ViewHierarchy.getExistingOnClickListener(view);
						clickListener.isActive = true;
						listener = clickListener;
					} catch (Throwable e) {
						CrashShieldHandler.handleThrowable(e, ClickListenerGuard.class);
					}
				}

				view.setOnClickListener(listener);
				seen.add(key);
			}
		}
	}

	/**
	 * Same scheme for an AdapterView's item click listener. holder.getView must return an
	 * AdapterView or the cast throws.
	 */
	public final void attachItemClickListener(ViewHolderRef holder, View rootView, ProfileBindings bindings) {
		AdapterView view = (AdapterView) holder.getView();
		if (view != null) {
			String key = holder.key;
			AdapterView.OnItemClickListener existing = view.getOnItemClickListener();
			boolean alreadyAttached;
			alreadyAttached = existing instanceof SafeItemClickListener && ((SafeItemClickListener) existing).isActive;

			HashSet seen = this.seen;
			if (!seen.contains(key) && !alreadyAttached) {
				AdapterView.OnItemClickListener listener = null;
				if (!CrashShieldHandler.isObjectCrashing(ClickListenerGuard.class)) {
					try {
						SafeItemClickListener itemClickListener = new SafeItemClickListener();
						itemClickListener.trackingInfo = bindings;
						itemClickListener.viewRef = new WeakReference<>(view);
						itemClickListener.otherViewRef = new WeakReference<>(rootView);
						itemClickListener.delegate = view.getOnItemClickListener();
						itemClickListener.isActive = true;
						listener = itemClickListener;
					} catch (Throwable e) {
						CrashShieldHandler.handleThrowable(e, ClickListenerGuard.class);
					}
				}

				view.setOnItemClickListener(listener);
				seen.add(key);
			}
		}
	}

	/**
	 * Same scheme for touch listeners, guarded through TouchListenerGuard, with SafeTouchListener
	 * receiving the binding and both views in its constructor.
	 */
	public final void attachTouchListener(ViewHolderRef holder, View rootView, ProfileBindings bindings) {
		View view = holder.getView();
		if (view != null) {
			String key = holder.key;
			View.OnTouchListener existing = ViewHierarchy.getExistingOnTouchListener(view);
			boolean alreadyAttached;
			alreadyAttached = existing instanceof SafeTouchListener && ((SafeTouchListener) existing).isActive;

			HashSet seen = this.seen;
			if (!seen.contains(key) && !alreadyAttached) {
				View.OnTouchListener listener = null;
				if (!CrashShieldHandler.isObjectCrashing(TouchListenerGuard.class)) {
					try {
						listener = new SafeTouchListener(bindings, rootView, view);
					} catch (Throwable e) {
						CrashShieldHandler.handleThrowable(e, TouchListenerGuard.class);
					}
				}

				view.setOnTouchListener(listener);
				seen.add(key);
			}
		}
	}

	/**
	 * Runs only once pending is set and the root is alive. A binding applies when its screen name
	 * is empty or equals this observer's, and paths longer than 25 steps are skipped. Each matched
	 * view is then routed to at most one attach method.
	 */
	public final void scanViews() {
		ArrayList bindingsList = this.pending;
		if (bindingsList != null && this.viewRef.get() != null) {
			int bindingsCount = bindingsList.size();

			for (int i = 0; i < bindingsCount; ++i) {
				ProfileBindings bindings = (ProfileBindings) bindingsList.get(i);
				// The root is read again for each binding, since the weak reference can clear
				// during the loop.
				View rootView = (View) this.viewRef.get();
				if (bindings != null) {
					String bindingScreen = bindings.screenName;
					if (rootView != null && (bindingScreen.length() == 0 || bindingScreen.equals(this.screenName))) {
						List path = Collections.unmodifiableList(bindings.path);
						if (path.size() <= 25) {
							int index = 0;
							ArrayList found = ViewFinder.findViews(rootView, path, 0, -1, this.screenName);
							int foundCount = found.size();

							while (index < foundCount) {
								ViewHolderRef holder = (ViewHolderRef) found.get(index);
								++index;

								// A failure on one view is swallowed, so the remaining matches are
								// still processed.
								try {
									View view = holder.getView();
									if (view == null) {
										continue;
									}

									View parent = ViewHierarchy.getParentOfView(view);
									// Tested before the package filter below, so a view passing
									// isReactButton gets a touch listener even if its class is in
									// that package.
									if (parent != null && TextExtractor.INSTANCE.isReactButton(view, parent)) {
										this.attachTouchListener(holder, rootView, bindings);
										continue;
									}

									if (StringsKt.startsWith(view.getClass().getName(), "com.facebook.react", false)) {
										continue;
									}

									if (!(view instanceof AdapterView)) {
										this.attachClickListener(holder, rootView, bindings);
										continue;
									}

									// Adapter views other than ListView get no listener.
									if (view instanceof ListView) {
										this.attachItemClickListener(holder, rootView, bindings);
									}
								} catch (Exception e) {
									CrashShieldHandler.isObjectCrashing(CropRotateHolder.class);
									ContextProvider contextProvider = ContextProvider.INSTANCE;
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public final void onGlobalLayout() {
		this.scanViews();
	}

	@Override
	public final void onScrollChanged() {
		this.scanViews();
	}

	@Override
	public final void run() {
		// Skips all work once this observer is marked crashing. Any throwable from the body goes
		// to handleThrowable instead of the handler.
		if (!CrashShieldHandler.isObjectCrashing(this)) {
			try {
				ConfigSnapshot config = ConfigLoader.getConfig(ContextProvider.getAppKey());
				// A missing or disabled config leaves pending null and registers no callbacks.
				if (config != null && config.enabled) {
					JsonArr bindingArray = config.bindings;
					ArrayList parsed = new ArrayList();
					if (bindingArray != null) {
						try {
							// Keeps the JSONException catch below legal.
							if (false) {
								throw (JSONException) null;
							}

							int index = 0;

							// Parsing stops at the first malformed binding, but the entries parsed
							// before it are kept.
							for (int count = bindingArray.values.size(); index < count; ++index) {
								parsed.add(ItemConverter.parse(bindingArray.getObject(index)));
							}
						} catch (JSONException | IllegalArgumentException e) {
							// Malformed bindings are skipped.
						}
					}

					// An absent array still stores an empty list, so scans run but match nothing.
					this.pending = parsed;
					View view = (View) this.viewRef.get();
					if (view != null) {
						ViewTreeObserver observer = view.getViewTreeObserver();
						// A dead observer gets no listeners, yet the scan below still runs once.
						if (observer.isAlive()) {
							observer.addOnGlobalLayoutListener(this);
							observer.addOnScrollChangedListener(this);
						}

						// This first scan covers views already laid out before any callback fires.
						this.scanViews();
					}
				}

			} catch (Throwable e) {
				CrashShieldHandler.handleThrowable(e, this);
			}
		}
	}
}
