/*
 * Screen that lists silence-time entries in a recycler view, with add buttons, swipe handling, an
 * edit bottom sheet, a loading spinner and snackbar messages. onCreate builds the view binding by
 * hand, sets up window insets and the toolbar, and gets the view model through the Hilt-wrapped
 * factory. It then creates the adapter and subscribes handlers to the view model's two LiveData
 * streams. onResume requires an "objectId" extra and starts an asynchronous load on each resume.
 * The binding, adapter and viewModel fields are shared by every helper, and any helper that reads
 * one before onCreate has set it throws an uninitialized-property exception.
 */
package com.obvivel.momo.watchlock;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityLockBinding;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.watchlock.ui.EditSilenceTimeBottomSheet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

import unnamed.ActionDispatcher;
import unnamed.ActivityInjector;
import unnamed.Dispatcher2;
import unnamed.LoadResult;
import unnamed.LockLoadBlock;
import unnamed.LockUpdateHandler;
import unnamed.ObserverWrapper;
import unnamed.OperationState;
import unnamed.SilenceTimeAdapter;
import unnamed.SwipeCallback;
import unnamed.WatchSettingsViewModel3;

public final class LockActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
	public final Object lock = new Object();

	/**
	 * Volatile, so that a thread passing the unlocked null check sees a fully built manager.
	 */
	public volatile ActivityComponentManager cachedComponentManager;

	public boolean injected = false;

	public SavedStateHandleHolder savedStateHandleHolder;

	/**
	 * Double-checked locking: the outer check skips the lock once the manager exists, and the
	 * inner check stops two racing threads from both creating one.
	 */
	public final ActivityComponentManager componentManager() {
		if (this.cachedComponentManager == null) {
			Object lockObject = this.lock;
			synchronized (lockObject) {
				if (this.cachedComponentManager == null) {
					this.cachedComponentManager = new ActivityComponentManager(this);
				}
			}
		}
		return this.cachedComponentManager;
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Wraps the platform factory with Hilt's activity factory, so the ViewModelProvider built
		// in onCreate can create injected view models.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * The add button's bottom margin as inflated, read in onCreate before the insets listener is
	 * attached.
	 */
	public int fabBottomMargin;

	public ActivityLockBinding binding;

	public SilenceTimeAdapter adapter;

	public WatchSettingsViewModel3 viewModel;

	/**
	 * Starts null; while it stays null, showEditSheet opens nothing.
	 */
	public Wearer wearer = null;

	public static final int DEFAULT_INDEX = 0;

	/**
	 * Cap on entries when the adapter hides names. For example, with four entries and showNames
	 * false, addSilenceTime shows a snackbar instead of the sheet.
	 */
	public final int maxLockTimes = 4;

	public LockActivity() {
		// The listener runs once a context is available, before onCreate, which is where injection
		// is hooked in.
		addOnContextAvailableListener(new ActivityInjector(this, 18));
	}

	/**
	 * With showNames true there is no limit. Otherwise a fifth entry is refused, because 4 >=
	 * maxLockTimes. Passing null to showEditSheet opens the sheet for a new entry.
	 */
	public final void addSilenceTime() {
		SilenceTimeAdapter adapter = this.adapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
			throw null;
		}
		if (!adapter.showNames && adapter.items.size() >= this.maxLockTimes) {
			showSnackbar(getString(R.string.snackbar_too_many_lock_times));
		} else {
			showEditSheet(null);
		}
	}

	/**
	 * Shows the list when it has entries and the empty-state layout when it has none. A
	 * ViewSwitcher holds at most two children, so showNext flips to the other one. The id check
	 * keeps a second call from flipping back.
	 */
	public final void updateSwitcherView() {
		int targetId;
		SilenceTimeAdapter adapter = this.adapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
			throw null;
		}
		if (adapter.items.size() > 0) {
			targetId = R.id.silence_time_recycler_view;
		} else {
			targetId = R.id.layout_no_silence_time;
		}
		ActivityLockBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		if (((ViewSwitcher) binding.viewSwitcher).getCurrentView().getId() != targetId) {
			ActivityLockBinding binding2 = this.binding;
			if (binding2 == null) {
				Intrinsics.throwUninitializedPropertyAccessException("binding");
				throw null;
			}
			((ViewSwitcher) binding2.viewSwitcher).showNext();
		}
	}

	/**
	 * super.onCreate runs before the saved state handle holder is set up, and both run before any
	 * view setup.
	 */
	public final void onCreateInternal(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
		if (this.savedStateHandleHolder.isInvalid()) {
			this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
		}
	}

	/**
	 * Passes the entry, whether it is new, and the adapter's showNames flag to a fresh bottom
	 * sheet. The sheet calls the dispatcher callback on save.
	 */
	public final void showEditSheet(ParseObject object) {
		if (this.wearer == null) {
			return;
		}
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		supportFragmentManager.getClass();
		SilenceTimeAdapter adapter = this.adapter;
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
			throw null;
		}
		boolean showNames = adapter.showNames;
		Dispatcher2 callback = new Dispatcher2(this, 21);
		EditSilenceTimeBottomSheet sheet = new EditSilenceTimeBottomSheet();
		sheet.silenceTime = object;
		// An unsaved ParseObject has no objectId yet, so a draft object also counts as new.
		sheet.isNew = object == null || object.getObjectId() == null;
		sheet.showNames = showNames;
		sheet.onSave = callback;
		sheet.show(supportFragmentManager, "EditSilenceTimeBottomSheet");
	}

	/**
	 * GONE rather than INVISIBLE, so the hidden spinner takes no layout space.
	 */
	public final void setLoadingVisible(boolean z) {
		ActivityLockBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		((CircularProgressIndicator) binding.progressIndicator).setVisibility(z ? View.VISIBLE : View.GONE);
	}

	/**
	 * onCreateInternal must run first, so that super.onCreate and the saved-state holder are ready
	 * before any view work.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		onCreateInternal(savedInstanceState);
		Timber.Forest.getClass();
		Timber.w((String) null);
		EdgeToEdge.enable(this);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.activity_lock, null, false);
		// missingId always holds the id currently being looked up. If any lookup returns null, the
		// nested ifs fall through to the final throw, which names that view. For example, a layout
		// without a toolbar fails with the toolbar's resource name.
		int missingId = R.id.app_bar;
		AppBarLayout layout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar);
		if (layout != null) {
			missingId = R.id.button_add_silence_time;
			FloatingActionButton button = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.button_add_silence_time);
			if (button != null) {
				missingId = R.id.button_empty_create;
				MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(view, R.id.button_empty_create);
				if (button1 != null) {
					CoordinatorLayout rootLayout = (CoordinatorLayout) view;
					missingId = R.id.layout_no_silence_time;
					// The empty-state layout is only checked for presence. The switcher reaches it
					// later by id.
					if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_no_silence_time) != null) {
						missingId = R.id.progress_loading;
						CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progress_loading);
						if (indicator != null) {
							missingId = R.id.silence_time_recycler_view;
							RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.silence_time_recycler_view);
							if (recyclerView != null) {
								missingId = R.id.toolbar;
								Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
								if (toolbar != null) {
									missingId = R.id.view_switcher;
									ViewSwitcher switcher = (ViewSwitcher) ViewBindings.findChildViewById(view, R.id.view_switcher);
									if (switcher != null) {
										// The binding is stored before setContentView, so any
										// helper called from here on finds it set.
										ActivityLockBinding newBinding = new ActivityLockBinding();
										newBinding.appBar = layout;
										newBinding.addButton = button;
										newBinding.emptyCreateButton = button1;
										newBinding.root = rootLayout;
										newBinding.progressIndicator = indicator;
										newBinding.recyclerView = recyclerView;
										newBinding.toolbar = toolbar;
										newBinding.viewSwitcher = switcher;
										this.binding = newBinding;
										setContentView(rootLayout);
										Timber.w((String) null);
										ActivityLockBinding binding = this.binding;
										if (binding == null) {
											Intrinsics.throwUninitializedPropertyAccessException("binding");
											throw null;
										}
										ViewGroup.LayoutParams layoutParams = ((FloatingActionButton) binding.addButton).getLayoutParams();
										layoutParams.getClass();
										// The cast assumes the add button is a direct child of the
										// CoordinatorLayout. The same params object is handed to
										// the insets listener below.
										ViewGroup.MarginLayoutParams params = (CoordinatorLayout.LayoutParams) layoutParams;
										this.fabBottomMargin = params.bottomMargin;
										Window window = getWindow();
										View decorView = getWindow().getDecorView();
										// False gives light status-bar icons, suited to a dark bar
										// behind them.
										new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
										ActivityLockBinding binding2 = this.binding;
										if (binding2 == null) {
											Intrinsics.throwUninitializedPropertyAccessException("binding");
											throw null;
										}
										CoordinatorLayout root = (CoordinatorLayout) binding2.root;
										ActionDispatcher insetsListener = new ActionDispatcher(24, this, params);
										ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
										// A NullPointerException during toolbar setup is logged
										// and reported to Crashlytics instead of ending creation.
										// The view model, list and observers are still set up.
										try {
											ActivityLockBinding binding3 = this.binding;
											if (binding3 == null) {
												Intrinsics.throwUninitializedPropertyAccessException("binding");
												throw null;
											}
											setSupportActionBar((Toolbar) binding3.toolbar);
											ActionBar supportActionBar = getSupportActionBar();
											if (supportActionBar != null) {
												supportActionBar.setDisplayHomeAsUpEnabled(true);
												supportActionBar.setHomeButtonEnabled(true);
											}
											ActivityLockBinding binding4 = this.binding;
											if (binding4 == null) {
												Intrinsics.throwUninitializedPropertyAccessException("binding");
												throw null;
											}
											((Toolbar) binding4.toolbar).setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
										} catch (NullPointerException npe) {
											Timber.Forest.getClass();
											Timber.e((String) null);
											FirebaseCrashlytics crashReporter = FirebaseCrashlytics.getInstance();
											crashReporter.log("Error on creating LockActivity");
											crashReporter.recordException(npe);
										}
										ViewModelStore viewModelStore = getViewModelStore();
										ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
										CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
										viewModelStore.getClass();
										defaultViewModelCreationExtras.getClass();
										// The store keeps view models across configuration
										// changes, so a recreated activity gets the same instance
										// back.
										ViewModelProvider factory = new ViewModelProvider(viewModelStore,
												defaultViewModelProviderFactory, defaultViewModelCreationExtras);
										KClass kClass = Reflection.getOrCreateKotlinClass(WatchSettingsViewModel3.class);
										String key = kClass.getQualifiedName();
										// The class key is null for local and anonymous classes.
										// In that case onCreate throws before the adapter,
										// listeners and observers are set.
										if (key != null) {
											// This key matches the one ViewModelProvider uses for
											// a class by default, so any other lookup by class
											// returns this same instance.
											this.viewModel = (WatchSettingsViewModel3) factory.get(
													"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key), kClass);
											ActivityLockBinding binding5 = this.binding;
											if (binding5 == null) {
												Intrinsics.throwUninitializedPropertyAccessException("binding");
												throw null;
											}
											RecyclerView recycler = (RecyclerView) binding5.recyclerView;
											recycler.setHasFixedSize(true);
											recycler.setLayoutManager(new LinearLayoutManager(this));
											// The adapter starts with an empty list. Entries
											// arrive through the observed LiveData, and
											// updateSwitcherView picks the empty layout until
											// then.
											recycler.setAdapter(this.adapter = new SilenceTimeAdapter(
													new ArrayList<>(), this, new LockUpdateHandler(this, 2)));
											// Attaches swipe gestures to the list, with their
											// outcome passed to the update handler.
											new ItemTouchHelper(new SwipeCallback(this,
													new LockUpdateHandler(this, 3))).attachToRecyclerView(recycler);
											ActivityLockBinding binding6 = this.binding;
											if (binding6 == null) {
												Intrinsics.throwUninitializedPropertyAccessException("binding");
												throw null;
											}
											((FloatingActionButton) binding6.addButton).setOnClickListener(
													v -> addSilenceTime());
											ActivityLockBinding binding7 = this.binding;
											if (binding7 == null) {
												Intrinsics.throwUninitializedPropertyAccessException("binding");
												throw null;
											}
											((MaterialButton) binding7.emptyCreateButton).setOnClickListener(
													v -> addSilenceTime());
											WatchSettingsViewModel3 viewModel = this.viewModel;
											if (viewModel == null) {
												Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
												throw null;
											}
											// Observers are bound to this activity's lifecycle, so
											// they receive values only while it is started and are
											// removed when it is destroyed.
											LiveData resultLive = viewModel.results;
											LockUpdateHandler loadingHandler = new LockUpdateHandler(this, 0);
											resultLive.observe(this,
													new ObserverWrapper(loadingHandler, 26));
											WatchSettingsViewModel3 viewModel2 = this.viewModel;
											if (viewModel2 == null) {
												Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
												throw null;
											}
											LiveData eventLive = viewModel2.loadState;
											LockUpdateHandler resultHandler = new LockUpdateHandler(this, 1);
											eventLive.observe(this,
													new ObserverWrapper(resultHandler, 26));
											// Normal exit. Reaching the throw below means a
											// required view was missing.
											return;
										} else {
											throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
										}
									}
								}
							}
						}
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The holder is set at the start of onCreateInternal, before any step that can throw, so
		// it is non-null here once onCreate has run.
		this.savedStateHandleHolder.clear();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Without an "objectId" extra there is nothing to load, so the screen closes itself.
		if (!getIntent().hasExtra("objectId")) {
			finish();
			return;
		}
		WatchSettingsViewModel3 viewModel = this.viewModel;
		if (viewModel != null) {
			String stringExtra = getIntent().getStringExtra("objectId");
			// getClass throws if the extra exists but holds null, so no load starts without an id.
			stringExtra.getClass();
			// LOADING is set synchronously, before the coroutine starts, so observers see it at
			// once. This happens on every resume, so returning to the screen reloads the data.
			viewModel.loadState.setValue(new LoadResult(OperationState.LOADING, null, null));
			Ref.ObjectRef resultA = new Ref.ObjectRef();
			Ref.ObjectRef resultB = new Ref.ObjectRef();
			// The coroutine runs in the view model's scope, which is cancelled when the view model
			// is cleared, not when the activity is destroyed.
			BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel),
					viewModel.dispatcher, CoroutineStart.DEFAULT, new LockLoadBlock(resultA, viewModel, stringExtra, resultB, null, 12));
		} else {
			Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
			throw null;
		}
	}

	/**
	 * The text is parsed as HTML, so messages may carry markup. The duration 0 is the library's
	 * long length. The bar is tinted with the primary colour.
	 */
	public final void showSnackbar(String string) {
		ActivityLockBinding binding = this.binding;
		if (binding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
		Snackbar snackbar = Snackbar.make(
				(CoordinatorLayout) binding.root,
				Html.fromHtml(string), 0);
		snackbar.getView().setBackgroundColor(getColor(R.color.colorPrimary));
		snackbar.show();
	}
}
