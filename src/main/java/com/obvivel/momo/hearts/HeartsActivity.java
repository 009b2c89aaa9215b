/*
 * Loads one watch through a lazily created ContactListViewModel and shows its heart count above a
 * list of rewards. onCreate reads the objectId extra, builds the views, observes watchState and
 * then calls load. updateHeartCount pushes the count into both the header and the adapter. Hilt is
 * wired by hand: the component manager is created lazily under a lock, the default view model
 * factory is wrapped by Hilt's, and the saved-state holder is prepared in onCreate and cleared in
 * onDestroy.
 */
package com.obvivel.momo.hearts;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.hearts.ui.HeartRewardDialogFragment;
import com.obvivel.momo.models.Wearer;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import kotlin.jvm.internal.Reflection;

import unnamed.ActionDispatcher;
import unnamed.ActivityInjector;
import unnamed.ActivityViewModelSupplier3;
import unnamed.CallbackDispatcher2;
import unnamed.ContactListViewModel;
import unnamed.HeartsAdapter;
import unnamed.HeartsBinding;
import unnamed.ObserverWrapper;

/**
 * The hearts of the watch in the "objectId" extra, which the parents add or take one by one, and
 * its rewards, which cost hearts: created, edited and deleted in HeartRewardDialogFragment.
 */
public final class HeartsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /** Read by the rewards query callback; the screen has a single mode. */
    public static final int MODE = 0;
    public final String tag = "HeartsActivity";
    /**
     * volatile, so a manager published by one thread is seen fully by the others in the unlocked
     * check below.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;
    public HeartsBinding binding;
    public ProgressDialog progressDialog;
    /** The watch, once loaded. */
    public Wearer mWatch;
    public int baseFabMargin;
    public final ViewModelLazy viewModel;
    public final HeartsAdapter adapter = new HeartsAdapter(this);

    public HeartsActivity() {
        // Context-available listeners run during super.onCreate, before the rest of onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 12));
        // ViewModelLazy creates the view model on the first getValue, which happens in onCreate.
        // The three suppliers provide, in order, the store, the factory and the creation extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ContactListViewModel.class),
                new ActivityViewModelSupplier3(this, 1), new ActivityViewModelSupplier3(this, 0), new ActivityViewModelSupplier3(this, 2));
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the manager exists, and the
     * second check under componentLock stops two threads from each creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory with Hilt's, so view models obtained through this activity
        // can receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final HeartsAdapter getHeartsAdapter() {
        return this.adapter;
    }

    /** The rewards list's adapter (the same as getHeartsAdapter). */
    public final HeartsAdapter getAdapter() {
        return this.adapter;
    }

    /** Once the rewards have arrived: shows the watch's hearts against them. */
    public final void refreshUi() {
        updateHeartCount();
    }

    /** Shows the watch's hearts, also against the price of each reward. */
    public final void updateHeartCount() {
        // Requires mWatch to be loaded. The count goes to the adapter, and notifyDataSetChanged
        // rebinds every row so that each row sees it.
        int hearts = this.mWatch.getInt("hearts");
        ((TextView) this.binding.heartsText).setText(String.valueOf(hearts));
        this.adapter.heartCount = hearts;
        this.adapter.notifyDataSetChanged();
    }

    /** Opens a reward for editing, or a new one of the watch when reward is null. */
    public final void showReward(ParseObject reward) {
        if (reward == null) {
            // A new reward points at the watch and is not completed. It has no objectId yet, so
            // the dialog hides its claim button.
            reward = ParseObject.create("HeartReward");
            reward.put("watch", this.mWatch);
            reward.put("completed", false);
        }
        HeartRewardDialogFragment fragment = new HeartRewardDialogFragment();
        fragment.reward = reward;
        fragment.show(getSupportFragmentManager(), "HeartRewardDialogFragment");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate, so the window is configured before any
        // content is attached.
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // An invalid holder is given the default creation extras here, before the view model is
        // first read further down.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        String objectId = getIntent().getStringExtra("objectId");
        // Without a watch id there is nothing to show. onDestroy still runs afterwards, which is
        // why it checks progressDialog: the dialog is not created on this path.
        if (objectId == null) {
            finish();
            return;
        }
        this.binding = HeartsBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        setSupportActionBar(this.binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.binding.toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The add button keeps its own margin above the navigation bar.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.binding.thirdFab.getLayoutParams();
        // Read before the insets listener is set, so it holds the layout's own bottom margin.
        this.baseFabMargin = params.bottomMargin;
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.root, new ActionDispatcher(21, this, params));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.binding.recyclerView.setAdapter(this.adapter);
        this.progressDialog = new ProgressDialog(this);
        // Not cancelable, so the user cannot dismiss it while an operation runs.
        this.progressDialog.setCancelable(false);

        ContactListViewModel viewModel = (ContactListViewModel) this.viewModel.getValue();
        viewModel.watchState.observe(this, new ObserverWrapper(new CallbackDispatcher2((Object) this, 26), 26));
        viewModel.load(objectId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog keeps a window that is still showing from outliving the activity.
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.savedStateHandleHolder.clear();
    }
}
