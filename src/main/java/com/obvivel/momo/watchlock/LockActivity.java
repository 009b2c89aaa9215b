package com.obvivel.momo.watchlock;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.watchlock.ui.EditSilenceTimeBottomSheet;

import java.util.ArrayList;
import java.util.WeakHashMap;

import unnamed.ActionClickListener;
import unnamed.ActionDispatcher;
import unnamed.ActivityHost;
import unnamed.ActivityInjector;
import unnamed.ActionBarHelper;
import unnamed.CoordinatorLayoutParams;
import unnamed.CoroutineLauncher;
import unnamed.tr0;
import unnamed.CrashReporter;
import unnamed.Dispatcher2;
import unnamed.oj7;
import unnamed.ComponentManager;
import unnamed.ErrorLog;
import unnamed.FullscreenWindowController;
import unnamed.GeneratedComponentHolder;
import unnamed.InsetsControllerApi30;
import unnamed.InsetsControllerApi35;
import unnamed.InsetsControllerBase;
import unnamed.fh2;
import unnamed.td0;
import unnamed.ht2;
import unnamed.LoadResult;
import unnamed.LockLoadBlock;
import unnamed.LockUpdateHandler;
import unnamed.Logger3;
import unnamed.LogHolder;
import unnamed.MutableResultHolder;
import unnamed.ObserverWrapper;
import unnamed.OperationState;
import unnamed.PedometerRepository;
import unnamed.PermissionBinding;
import unnamed.r34;
import unnamed.ScriptContext;
import unnamed.SilenceTimeAdapter;
import unnamed.rq4;
import unnamed.SwipeCallback;
import unnamed.SwipeCallbackHelper;
import unnamed.TypedHolder;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelScopes;
import unnamed.nj5;
import unnamed.ViewTags;
import unnamed.WatchSettingsViewModel3;
import unnamed.z91;

public final class LockActivity extends ActivityHost implements GeneratedComponentHolder {
	public final Object lock = new Object();

	public volatile ComponentManager cachedComponentManager;

	public boolean injected = false;

	/**
	 * Double-checked locking creates the manager at most once. The field is volatile so other
	 * threads never see a half-built manager.
	 */
	public final ComponentManager componentManager() {
		if (this.cachedComponentManager == null) {
			Object lockObject = this.lock;
			synchronized (lockObject) {
				if (this.cachedComponentManager == null) {
					this.cachedComponentManager = new ComponentManager(this);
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
	public final ViewModelFactory getDefaultViewModelProviderFactory() {
		return oj7.b(this, super.getDefaultViewModelProviderFactory());
	}

	public int fabBottomMargin;

	public PermissionBinding binding;

	public SilenceTimeAdapter adapter;

	public WatchSettingsViewModel3 viewModel;

	public Wearer wearer = null;

	public static final int DEFAULT_INDEX = 0;

	public final int maxLockTimes = 4;

	/**
	 * The injector is registered here so that it runs when the context becomes available, before
	 * the body of onCreate uses injected members.
	 */
	public LockActivity() {
		addOnContextAvailableListener(new ActivityInjector(this, 18));
	}

	/**
	 * The limit of maxLockTimes entries applies only when names are hidden. With 4 entries a fifth
	 * is refused with a snackbar. With names shown there is no limit.
	 */
	public final void addSilenceTime() {
		SilenceTimeAdapter adapter = this.adapter;
		if (adapter == null) {
			fh2.k("mAdapter");
			throw null;
		}
		if (!adapter.showNames && adapter.items.size() >= this.maxLockTimes) {
			showSnackbar(getString(R.string.snackbar_too_many_lock_times));
		} else {
			showEditSheet(null);
		}
	}

	/**
	 * The switcher toggles between the list and the empty layout. showNext runs only when the
	 * wrong one is visible, because a second call would flip back. An empty list shows
	 * layout_no_silence_time.
	 */
	public final void updateSwitcherView() {
		int targetId;
		SilenceTimeAdapter adapter = this.adapter;
		if (adapter == null) {
			fh2.k("mAdapter");
			throw null;
		}
		if (adapter.items.size() > 0) {
			targetId = R.id.silence_time_recycler_view;
		} else {
			targetId = R.id.layout_no_silence_time;
		}
		PermissionBinding binding = this.binding;
		if (binding == null) {
			fh2.k("binding");
			throw null;
		}
		if (((ViewSwitcher) binding.viewSwitcher).getCurrentView().getId() != targetId) {
			PermissionBinding binding2 = this.binding;
			if (binding2 == null) {
				fh2.k("binding");
				throw null;
			}
			((ViewSwitcher) binding2.viewSwitcher).showNext();
		}
	}

	/**
	 * super.onCreate runs before the component manager is notified, and both run before any view
	 * setup.
	 */
	public final void onCreateInternal(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		componentManager().onActivityCreate();
	}

	/**
	 * This does nothing while no wearer is set. A null object, or one without an objectId, opens
	 * the sheet in create mode rather than edit mode.
	 */
	public final void showEditSheet(ParseObject object) {
		if (this.wearer == null) {
			return;
		}
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		supportFragmentManager.getClass();
		SilenceTimeAdapter adapter = this.adapter;
		if (adapter == null) {
			fh2.k("mAdapter");
			throw null;
		}
		boolean showNames = adapter.showNames;
		Dispatcher2 callback = new Dispatcher2(this, 21);
		EditSilenceTimeBottomSheet sheet = new EditSilenceTimeBottomSheet();
		sheet.silenceTime = object;
		sheet.isNew = object == null || object.getObjectId() == null;
		sheet.showNames = showNames;
		sheet.onSaved = callback;
		sheet.show(supportFragmentManager, "EditSilenceTimeBottomSheet");
	}

	public final void setLoadingVisible(boolean z) {
		PermissionBinding binding = this.binding;
		if (binding == null) {
			fh2.k("binding");
			throw null;
		}
		((CircularProgressIndicator) binding.progressIndicator).setVisibility(z ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		onCreateInternal(savedInstanceState);
		LogHolder.logger.getClass();
		PedometerRepository.logWarning();
		z91.a(this);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.activity_lock, null, false);
		// missingId is updated before each lookup, so the fatal message at the end names the first
		// required view that was not found.
		int missingId = R.id.app_bar;
		AppBarLayout layout = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.app_bar);
		if (layout != null) {
			missingId = R.id.button_add_silence_time;
			FloatingActionButton button = (FloatingActionButton) ViewFinder.findChildViewById(view, R.id.button_add_silence_time);
			if (button != null) {
				missingId = R.id.button_empty_create;
				MaterialButton button1 = (MaterialButton) ViewFinder.findChildViewById(view, R.id.button_empty_create);
				if (button1 != null) {
					// The inflated root is used as the CoordinatorLayout, so the layout's top
					// element must be one.
					CoordinatorLayout rootLayout = (CoordinatorLayout) view;
					missingId = R.id.layout_no_silence_time;
					if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.layout_no_silence_time) != null) {
						missingId = R.id.progress_loading;
						CircularProgressIndicator indicator = (CircularProgressIndicator) ViewFinder.findChildViewById(view, R.id.progress_loading);
						if (indicator != null) {
							missingId = R.id.silence_time_recycler_view;
							RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.silence_time_recycler_view);
							if (recyclerView != null) {
								missingId = R.id.toolbar;
								Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
								if (toolbar != null) {
									missingId = R.id.view_switcher;
									ViewSwitcher switcher = (ViewSwitcher) ViewFinder.findChildViewById(view, R.id.view_switcher);
									if (switcher != null) {
										PermissionBinding newBinding = new PermissionBinding();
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
										PedometerRepository.logWarning();
										PermissionBinding binding = this.binding;
										if (binding == null) {
											fh2.k("binding");
											throw null;
										}
										ViewGroup.LayoutParams layoutParams = ((FloatingActionButton) binding.addButton).getLayoutParams();
										layoutParams.getClass();
										// This cast requires the add button's parent to be a
										// CoordinatorLayout. The margin is read before the insets
										// listener is attached, so the value recorded is the one
										// from the layout.
										ViewGroup.MarginLayoutParams params = (CoordinatorLayoutParams) layoutParams;
										this.fabBottomMargin = params.bottomMargin;
										Window window = getWindow();
										View decorView = getWindow().getDecorView();
										TypedHolder holder = new TypedHolder(decorView);
										int sdkVersion = Build.VERSION.SDK_INT;
										// Each API range gets its own controller. All of them pass
										// false, which asks for light status bar icons.
										if (sdkVersion >= 35) {
											new InsetsControllerApi35(window, holder).setAppearanceLightStatusBars(false);
										} else if (sdkVersion >= 30) {
											new InsetsControllerApi30(window, holder).setAppearanceLightStatusBars(false);
										} else if (sdkVersion >= 26) {
											new FullscreenWindowController(window, holder).setAppearanceLightStatusBars(false);
										} else {
											new InsetsControllerBase(window, holder).setAppearanceLightStatusBars(false);
										}
										PermissionBinding binding2 = this.binding;
										if (binding2 == null) {
											fh2.k("binding");
											throw null;
										}
										CoordinatorLayout root = (CoordinatorLayout) binding2.root;
										ActionDispatcher insetsListener = new ActionDispatcher(24, this, params);
										WeakHashMap tags = ViewTags.tagMap;
										ViewCompatHelper.setOnApplyWindowInsetsListener(root, insetsListener);
										// A NullPointerException while setting up the toolbar is
										// logged and reported, but creation continues without an
										// up button.
										try {
											PermissionBinding binding3 = this.binding;
											if (binding3 == null) {
												fh2.k("binding");
												throw null;
											}
											setSupportActionBar((Toolbar) binding3.toolbar);
											ActionBarHelper supportActionBar = getSupportActionBar();
											if (supportActionBar != null) {
												supportActionBar.setDisplayHomeAsUpEnabled(true);
												supportActionBar.enableHomeButton();
											}
											PermissionBinding binding4 = this.binding;
											if (binding4 == null) {
												fh2.k("binding");
												throw null;
											}
											((Toolbar) binding4.toolbar).setNavigationOnClickListener(new ActionClickListener(this, 0));
										} catch (NullPointerException npe) {
											LogHolder.logger.getClass();
											PedometerRepository.logError();
											CrashReporter crashReporter = CrashReporter.getInstance();
											crashReporter.log("Error on creating LockActivity");
											crashReporter.recordException(npe);
										}
										nj5 viewModelStore = getViewModelStore();
										ViewModelFactory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
										tr0 defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
										viewModelStore.getClass();
										defaultViewModelCreationExtras.getClass();
										ScriptContext factory = new ScriptContext(viewModelStore,
												defaultViewModelProviderFactory, defaultViewModelCreationExtras);
										td0 kClass = r34.a(WatchSettingsViewModel3.class);
										String key = kClass.b();
										// The class key is null for local and anonymous classes.
										// In that case onCreate returns before the adapter,
										// listeners and observers are set.
										if (key != null) {
											// The key uses the ViewModelProvider default-key
											// prefix, so this instance matches other default
											// lookups for the same class in this store.
											this.viewModel = (WatchSettingsViewModel3) factory.get(kClass,
													"androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(key));
											PermissionBinding binding5 = this.binding;
											if (binding5 == null) {
												fh2.k("binding");
												throw null;
											}
											RecyclerView recycler = (RecyclerView) binding5.recyclerView;
											recycler.setHasFixedSize(true);
											recycler.setLayoutManager(new LinearLayoutManager(this));
											// The adapter starts empty and is filled later by the
											// load handlers.
											recycler.setAdapter(this.adapter = new SilenceTimeAdapter(
													new ArrayList<>(), this, new LockUpdateHandler(this, 2)));
											new SwipeCallbackHelper(new SwipeCallback(this,
													new LockUpdateHandler(this, 3))).attachToRecyclerView(recycler);
											PermissionBinding binding6 = this.binding;
											if (binding6 == null) {
												fh2.k("binding");
												throw null;
											}
											((FloatingActionButton) binding6.addButton).setOnClickListener(
													new ActionClickListener(this, 1));
											PermissionBinding binding7 = this.binding;
											if (binding7 == null) {
												fh2.k("binding");
												throw null;
											}
											((MaterialButton) binding7.emptyCreateButton).setOnClickListener(
													new ActionClickListener(this, 2));
											WatchSettingsViewModel3 viewModel = this.viewModel;
											if (viewModel == null) {
												fh2.k("mViewModel");
												throw null;
											}
											ht2 resultLive = viewModel.results;
											LockUpdateHandler loadingHandler = new LockUpdateHandler(this, 0);
											// Both observers are bound to this activity's
											// lifecycle, so they stop delivering updates after the
											// activity is destroyed.
											resultLive.e(this,
													new ObserverWrapper(loadingHandler, 26));
											WatchSettingsViewModel3 viewModel2 = this.viewModel;
											if (viewModel2 == null) {
												fh2.k("mViewModel");
												throw null;
											}
											ht2 eventLive = viewModel2.loadState;
											LockUpdateHandler resultHandler = new LockUpdateHandler(this, 1);
											eventLive.e(this,
													new ObserverWrapper(resultHandler, 26));
											return;
										} else {
											Logger3.error("Local and anonymous classes can not be ViewModels");
											return;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// This is reached only when one of the required child views is missing from the layout.
		ErrorLog.fatal("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		componentManager().onActivityDestroy();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// The screen needs an objectId extra. Without one it closes on every resume.
		if (!getIntent().hasExtra("objectId")) {
			finish();
			return;
		}
		WatchSettingsViewModel3 viewModel = this.viewModel;
		if (viewModel != null) {
			String stringExtra = getIntent().getStringExtra("objectId");
			// This throws if the extra is present but null.
			stringExtra.getClass();
			// LOADING is posted before the coroutine starts, so observers show progress for the
			// whole load. The load repeats on every resume.
			viewModel.loadState.i(new LoadResult(OperationState.LOADING, null, null));
			MutableResultHolder resultA = new MutableResultHolder();
			MutableResultHolder resultB = new MutableResultHolder();
			CoroutineLauncher.launch(ViewModelScopes.getViewModelScope(viewModel),
					viewModel.dispatcher, null, new LockLoadBlock(resultA, viewModel, stringExtra, resultB, null, 12), 2);
		} else {
			fh2.k("mViewModel");
			throw null;
		}
	}

	public final void showSnackbar(String string) {
		PermissionBinding binding = this.binding;
		if (binding == null) {
			fh2.k("binding");
			throw null;
		}
		// The text is parsed as HTML, so markup in the string resource is rendered rather than
		// shown literally.
		rq4 snackbar = rq4.g(
				(CoordinatorLayout) binding.root,
				Html.fromHtml(string), 0);
		snackbar.i.setBackgroundColor(getColor(R.color.colorPrimary));
		snackbar.j();
	}
}
