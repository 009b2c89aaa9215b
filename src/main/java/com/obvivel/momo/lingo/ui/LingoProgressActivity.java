/*
 * Shows a progress screen for the object whose id arrives in the "objectId" intent extra, and
 * finishes at once when that extra is null or empty. onCreate builds the views, the adapter and
 * the toolbar, then observes the view model's progress and selectedTab LiveData. onResume asks the
 * view model to refresh for the stored id. updateAdapter turns the current load status, the
 * selected tab and the expanded entry ids into one flat row list for the adapter. That list holds
 * plan rows on tab 0, and day-grouped records on any other tab.
 */
package com.obvivel.momo.lingo.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

import unnamed.PlanData;
import unnamed.EmptyItem;
import unnamed.ErrorItem;
import unnamed.HeaderItem;
import unnamed.PlanRowItem;
import unnamed.DispatchingListener;
import unnamed.LingoProgressBinding;
import unnamed.ComparatorLambda;
import unnamed.PlanEntry;
import unnamed.ProgressItem;
import unnamed.OperationState;
import unnamed.ProgressCallback;
import unnamed.LoadResult;
import unnamed.ActivityInjector;
import unnamed.LoadingItem;
import unnamed.LiveDataObserver;
import unnamed.ToolbarHelper;
import unnamed.ProgressProvider;
import unnamed.OperationStateSwitchMap;
import unnamed.LingoProgressAdapter;
import unnamed.EntryItem;
import unnamed.DateHeaderItem;
import unnamed.EntryRecord;
import unnamed.LingoProgressViewModel;
import unnamed.ViewModelOwnerFactory;

/**
 * Hilt-style host: the component manager, the saved state holder and the view model factory below
 * must be in place before the view model is first read.
 */
public final class LingoProgressActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /**
     * Same value that updateAdapter falls back to when selectedTab holds null, and the value that
     * selects the plan-entry list.
     */
    public static final int DEFAULT_TAB = 0;
    /** Read by the insets listener (DispatchingListener kind 20); the screen has a single mode. */
    public static final int MODE_DEFAULT = 0;
    /**
     * Volatile so that a manager published by one thread inside componentManager() is fully
     * visible to threads that skip the lock.
     */
    public volatile ActivityComponentManager componentManagerHolder;
    public final Object lock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Set in onCreate once every required view is found; every later read throws if it is still
     * unset.
     */
    public LingoProgressBinding binding;
    /**
     * Assigned in onCreate only after a valid objectId, so updateAdapter throws if it runs before
     * then.
     */
    public LingoProgressAdapter adapter;
    /**
     * Null until onCreate reads the intent; onResume skips the refresh while it stays null.
     */
    public String objectId;
    /**
     * Lazy, so the toolbar helper is only built on first getValue() in onCreate.
     */
    public final Lazy toolbarConfig;
    /**
     * ViewModelLazy takes the store producer, the factory producer and the extras producer in that
     * order, so factory 1 supplies the store, 0 the factory and 2 the creation extras.
     */
    public final ViewModelLazy viewModel;
    /**
     * Ids of plan entries whose rows are built expanded; insertion order is kept but only
     * membership is read here.
     */
    public final LinkedHashSet expandedIds;

    /**
     * The injector listener is registered before any context exists so it runs ahead of onCreate;
     * the lazies only capture this and build nothing yet.
     */
    public LingoProgressActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 15));
        ProgressProvider provider = new ProgressProvider(this, 0);
        this.toolbarConfig = LazyKt.lazy(provider);
        ViewModelOwnerFactory ownerFactory = new ViewModelOwnerFactory(this, 0);
        ViewModelLazy provider2 = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LingoProgressViewModel.class), new ViewModelOwnerFactory(this, 1), ownerFactory, new ViewModelOwnerFactory(this, 2));
        this.viewModel = provider2;
        this.expandedIds = new LinkedHashSet();
    }

    /**
     * Double-checked locking: the unlocked null test keeps later calls cheap, and the second test
     * inside the lock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManagerHolder == null) {
            synchronized (this.lock) {
                if (this.componentManagerHolder == null) {
                    this.componentManagerHolder = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerHolder;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default AppCompat factory with Hilt's activity factory, so view models
        // obtained through the default provider can be injected.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The first call creates or fetches the view model through the lazy, so it must not run before
     * the activity is attached.
     */
    public final LingoProgressViewModel getViewModel() {
        return (LingoProgressViewModel) this.viewModel.getValue();
    }

    /**
     * The base onCreate must finish before the component manager's saved state holder is read.
     */
    public final void onCreateBase(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Rebuilds the entire row list on every call from the current LiveData values, so calling it
     * repeatedly is harmless; expansion state is read from expandedIds at build time.
     */
    public final void updateAdapter() {
        LoadResult result = (LoadResult) getViewModel().progress.getValue();
        Integer num = (Integer) getViewModel().selectedTab.getValue();
        // A tab value that is not yet set counts as tab 0.
        int selectedTab = num != null ? num.intValue() : 0;
        ArrayList arrayList = new ArrayList();
        OperationState operationState = result != null ? result.status : null;
        // A null result maps to -1 and gets the same single loading row as case 1; case 2 gives
        // one error row, and case 3 builds the content rows.
        switch (operationState == null ? -1 : OperationStateSwitchMap.$SwitchMap$unnamed$OperationState[operationState.ordinal()]) {
            case -1:
            case 1:
                arrayList.add(LoadingItem.INSTANCE);
                break;
            case 2:
                arrayList.add(ErrorItem.INSTANCE);
                break;
            case 3:
                PlanData data = (PlanData) result.data;
                arrayList.add(HeaderItem.INSTANCE);
                // Content always starts with a header row and a progress row that carries the tab,
                // and only then the list or a single empty row.
                arrayList.add(new ProgressItem(selectedTab));
                EmptyItem emptyItem = EmptyItem.INSTANCE;
                List items = EmptyList.INSTANCE;
                // Tab 0 lists plan entries; every other tab value falls to the grouped records
                // branch.
                if (selectedTab == 0) {
                    if (data != null) {
                        items = data.entries;
                    }
                    if (items.isEmpty()) {
                        arrayList.add(emptyItem);
                    } else {
                        for (PlanEntry planEntry : (List<PlanEntry>) items) {
                            // Each entry becomes one row flagged expanded when its id is in
                            // expandedIds.
                            arrayList.add(new PlanRowItem(planEntry, this.expandedIds.contains(planEntry.id)));
                        }
                    }
                } else {
                    // The data is read again from progress; when it is null, items stays the empty
                    // list and the single empty row is shown.
                    LoadResult result2 = (LoadResult) getViewModel().progress.getValue();
                    PlanData data2 = result2 != null ? (PlanData) result2.data : null;
                    if (data2 != null) {
                        Iterable iterable = data2.records;
                        // Group records by calendar day (time of day cleared)
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        Iterator it = iterable.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            Date date = ((EntryRecord) next).date;
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // Fields 11 to 14 are java.util.Calendar's hour of day, minute, second
                            // and millisecond, so a record at 14:35:20.500 gets that day's
                            // 00:00:00.000 as its key in the default time zone, and all records of
                            // that day share one list.
                            calendar.set(11, 0);
                            calendar.set(12, 0);
                            calendar.set(13, 0);
                            calendar.set(14, 0);
                            Date time = calendar.getTime();
                            Object obj = linkedHashMap.get(time);
                            if (obj == null) {
                                obj = new ArrayList();
                                linkedHashMap.put(time, obj);
                            }
                            ((List) obj).add(next);
                        }
                        // Day order comes from the comparator, not from map insertion; each entry
                        // is then copied into a (day, records) Pair, and 10 is only the capacity
                        // used when the size is unknown.
                        Iterable iterable2 = CollectionsKt.sortedWith(linkedHashMap.entrySet(), new ComparatorLambda(10));
                        List arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                        Iterator it2 = iterable2.iterator();
                        while (it2.hasNext()) {
                            Map.Entry entry = (Map.Entry) it2.next();
                            arrayList2.add(new Pair(entry.getKey(), entry.getValue()));
                        }
                        items = arrayList2;
                    }
                    if (items.isEmpty()) {
                        arrayList.add(emptyItem);
                    } else {
                        // Each day emits one date header followed by one row per record, in the
                        // order the records were grouped.
                        Iterator it3 = items.iterator();
                        while (it3.hasNext()) {
                            Pair eventParam = (Pair) it3.next();
                            Date date2 = (Date) eventParam.getFirst();
                            List list = (List) eventParam.getSecond();
                            arrayList.add(new DateHeaderItem(date2));
                            Iterator<EntryRecord> it4 = list.iterator();
                            while (it4.hasNext()) {
                                arrayList.add(new EntryItem(it4.next()));
                            }
                        }
                    }
                }
                break;
        }
        // submitList hands the new list to the ListAdapter, which diffs it against the current
        // one; without an adapter the call throws an uninitialized property exception.
        ListAdapter chooseplanadapter = this.adapter;
        if (chooseplanadapter != null) {
            chooseplanadapter.submitList(arrayList);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        View viewInflate;
        // onCreateBase must run first so that super.onCreate and the saved state holder setup
        // happen before any view or view model work.
        onCreateBase(savedInstanceState);
        Timber.Forest logger = Timber.Forest;
        Timber.w((String) null);
        // Edge-to-edge is switched on before the content view is set; the insets listener below
        // then handles the system bar insets.
        EdgeToEdge.enable(this);
        // Inflated with no parent; the root becomes the content view further down.
        viewInflate = getLayoutInflater().inflate(R.layout.activity_lingo_progress, null, false);
        // i always holds the id being checked, so the exception at the end of the method names the
        // first required view that is missing.
        int i = R.id.app_bar_guide;
        if (((Guideline) ViewBindings.findChildViewById(viewInflate, R.id.app_bar_guide)) != null) {
            i = R.id.collapsing_toolbar;
            if (((CollapsingToolbarLayout) ViewBindings.findChildViewById(viewInflate, R.id.collapsing_toolbar)) != null) {
                i = R.id.content_app_bar;
                AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(viewInflate, R.id.content_app_bar);
                if (appBarLayout != null) {
                    i = R.id.image_settings;
                    if (((ShapeableImageView) ViewBindings.findChildViewById(viewInflate, R.id.image_settings)) != null) {
                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) viewInflate;
                        i = R.id.lingo_recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.lingo_recycler_view);
                        if (recyclerView != null) {
                            i = R.id.settings_name;
                            if (((TextView) ViewBindings.findChildViewById(viewInflate, R.id.settings_name)) != null) {
                                i = R.id.toolbar;
                                if (((Toolbar) ViewBindings.findChildViewById(viewInflate, R.id.toolbar)) != null) {
                                    // The CoordinatorLayout root is passed both as the root and as
                                    // the coordinator field.
                                    this.binding = new LingoProgressBinding(coordinatorLayout, appBarLayout, coordinatorLayout, recyclerView);
                                    setContentView(coordinatorLayout);
                                    Window window = getWindow();
                                    View decorView = getWindow().getDecorView();
                                    // Passing false asks for status bar icons that are not the
                                    // dark variant, for use over dark content.
                                    new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);
                                    LingoProgressBinding binding1 = this.binding;
                                    if (binding1 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    CoordinatorLayout coordinator = (CoordinatorLayout) binding1.coordinator;
                                    DispatchingListener insetsListener = new DispatchingListener(this, 20);
                                    ViewCompat.setOnApplyWindowInsetsListener(coordinator, insetsListener);
                                    String stringExtra = getIntent().getStringExtra("objectId");
                                    this.objectId = stringExtra;
                                    // A null or empty id skips all setup and falls through to the
                                    // log and finish below, so adapter and observers stay unset.
                                    if (stringExtra != null && stringExtra.length() != 0) {
                                        ToolbarHelper toolbarHelperA = (ToolbarHelper) this.toolbarConfig.getValue();
                                        toolbarHelperA.showHomeUp = false;
                                        toolbarHelperA.titleRes = R.string.s_lingo_progress_title;
                                        // showHomeUp and titleRes must be set before setupToolbar
                                        // reads them.
                                        toolbarHelperA.setupToolbar();
                                        this.adapter = new LingoProgressAdapter(new ProgressCallback(this, 2), new ProgressCallback(this, 3), new ProgressProvider(this, 1));
                                        LingoProgressBinding binding2 = this.binding;
                                        if (binding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((RecyclerView) binding2.recyclerView).setLayoutManager(new LinearLayoutManager(this));
                                        LingoProgressBinding binding3 = this.binding;
                                        if (binding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        RecyclerView recyclerView2 = (RecyclerView) binding3.recyclerView;
                                        LingoProgressAdapter currentAdapter = this.adapter;
                                        if (currentAdapter == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                            throw null;
                                        }
                                        recyclerView2.setAdapter(currentAdapter);
                                        LiveData liveData = getViewModel().progress;
                                        ProgressCallback stateCallback = new ProgressCallback(this, 0);
                                        // Both observers are bound to this activity's lifecycle,
                                        // so they stop receiving values once it is destroyed.
                                        liveData.observe(this, new LiveDataObserver(stateCallback, 24));
                                        LiveData liveData2 = getViewModel().selectedTab;
                                        ProgressCallback tabCallback = new ProgressCallback(this, 1);
                                        liveData2.observe(this, new LiveDataObserver(tabCallback, 24));
                                        return;
                                    }
                                    FirebaseCrashlytics.getInstance().log("LingoProgressActivity: launched without wearerId");
                                    finish();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Uses the holder set in onCreateBase, so it expects onCreate to have run.
        this.savedStateHandleHolder.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        String str = this.objectId;
        if (str == null) {
            return;
        }
        // Runs on every resume, including the first one after onCreate, so the data reloads each
        // time the screen returns to the foreground.
        getViewModel().refresh(str);
    }
}
