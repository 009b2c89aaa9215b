/*
 * Shows a watch's friendships in two lists, pending requests and accepted friends, fed by a
 * WearerListViewModel. onCreate reads the watch from the intent, builds both lists and observes
 * four status LiveData. saveStatus fills the requests list and updateStatus fills the friends
 * list, while loadStatus and deleteStatus drive the progress bar and the error toasts. The view
 * model is asked to load only while loadStatus has no value, so a recreated activity reuses what
 * the surviving view model holds.
 */
package com.obvivel.momo.myfriends;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityMyFriendsBinding;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.myfriends.model.WatchWearer;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.List;

import kotlin.jvm.internal.Reflection;

import unnamed.ActivityInjector;
import unnamed.ClickListener;
import unnamed.DispatchingListener;
import unnamed.LoadResult;
import unnamed.MyFriendsPresenter;
import unnamed.OperationState;
import unnamed.ToolbarHelper;
import unnamed.ViewModelProducer;
import unnamed.WearerListViewModel;

/**
 * The friendships of the watch in the "watch" extra with other watches: requests to accept or
 * delete, and friends to delete.
 */
public final class MyFriendsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;
    public ToolbarHelper toolbarHelper;
    public ActivityMyFriendsBinding binding;
    /**
     * Resolves the WearerListViewModel on the first getValue(). The three producers fill
     * ViewModelLazy's store, factory and creation-extras parameters, in that order.
     */
    public final ViewModelLazy viewModel;
    public MyFriendsPresenter requestsAdapter;
    public MyFriendsPresenter friendsAdapter;

    public MyFriendsActivity() {
        // The listener fires when super.onCreate makes the context available, so it runs before
        // the rest of onCreate.
        addOnContextAvailableListener(new ActivityInjector(this, 21));
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WearerListViewModel.class),
                new ViewModelProducer(this, 1), new ViewModelProducer(this, 0), new ViewModelProducer(this, 2));
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, so one
     * manager is created.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final WearerListViewModel getViewModel() {
        return (WearerListViewModel) this.viewModel.getValue();
    }

    /** Asks to confirm the deletion of a friendship; the listener deletes it. */
    public static void showConfirmation(MyFriendsActivity activity, WatchWearer wearer, String tag, android.content.DialogInterface.OnClickListener listener) {
        // Cancel has no listener, so it only closes the dialog; only the accept button runs the
        // given listener.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.button_delete)
                .setPositiveButton(R.string.button_accept, listener)
                .setNegativeButton(R.string.button_cancel, null)
                .show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        // When the holder reports invalid, it is given the activity's default creation extras so
        // it can pass them to view models created later.
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        Wearer wearer = getIntent().getParcelableExtra("watch");
        // Without a watch there is nothing to load. Finishing before inflating leaves binding
        // null, and onDestroy never touches binding.
        if (wearer == null) {
            finish();
            return;
        }
        this.binding = ActivityMyFriendsBinding.inflate(getLayoutInflater());
        setContentView(this.binding.rootView);
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.rootView, new DispatchingListener(this, 28));
        this.toolbarHelper.titleRes = R.string.settings_my_friends_title;
        this.toolbarHelper.setupToolbar();
        this.binding.addFriendButton.setOnClickListener(new ClickListener(this, 8));

        this.requestsAdapter = new MyFriendsPresenter(this, true);
        this.binding.pendingFriendsRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.binding.pendingFriendsRecycler.setAdapter(this.requestsAdapter);
        this.friendsAdapter = new MyFriendsPresenter(this, false);
        this.binding.friendsRecycler.setLayoutManager(new LinearLayoutManager(this));
        this.binding.friendsRecycler.setAdapter(this.friendsAdapter);

        WearerListViewModel viewModel = getViewModel();
        // LiveData redelivers its latest value to a new observer, so after recreation both lists
        // refill without another load.
        viewModel.saveStatus.observe(this, result -> show(this.requestsAdapter, result));
        viewModel.updateStatus.observe(this, result -> show(this.friendsAdapter, result));
        viewModel.loadStatus.observe(this, result -> {
            // Only LOADING shows the bar. A load error closes the screen after the toast, since
            // there is nothing to show.
            this.binding.progressLoading.setVisibility(result.status == OperationState.LOADING ? View.VISIBLE : View.GONE);
            if (result.status == OperationState.LOAD_ERROR) {
                Toast.makeText(this, R.string.toast_error_loading_momo, Toast.LENGTH_LONG).show();
                finish();
            }
        });
        viewModel.deleteStatus.observe(this, result -> {
            OperationState status = result.status;
            // Deleting and accepting share this status: the bar shows for either in-progress state
            // and hides for every other one.
            this.binding.progressLoading.setVisibility(status == OperationState.DELETING || status == OperationState.UPDATING ? View.VISIBLE : View.GONE);
            if (status == OperationState.DELETING_ERROR || status == OperationState.UPDATING_ERROR) {
                Toast.makeText(this, R.string.toast_error_watch_users, Toast.LENGTH_LONG).show();
            }
            // Accepted here, the request now waits for the other watch.
            this.requestsAdapter.notifyDataSetChanged();
        });
        // Null only before the first load on this view model; a recreated activity skips this and
        // keeps the current state.
        if (viewModel.loadStatus.getValue() == null) {
            viewModel.currentWearer = wearer;
            viewModel.load();
        }
    }

    /**
     * Replaces one list's rows with result.data, then recomputes both titles and the empty view
     * from both lists. Example: 0 requests and 2 friends hide the requests title, show the friends
     * title and display child 0; 0 and 0 display child 1.
     */
    private void show(MyFriendsPresenter adapter, LoadResult result) {
        this.binding.progressLoading.setVisibility(View.GONE);
        adapter.items.clear();
        adapter.items.addAll((List<WatchWearer>) result.data);
        adapter.notifyDataSetChanged();
        this.binding.pendingFriendsTitle.setVisibility(this.requestsAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
        this.binding.friendsTitle.setVisibility(this.friendsAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
        boolean empty = this.requestsAdapter.items.isEmpty() && this.friendsAdapter.items.isEmpty();
        this.binding.viewSwitcher.setDisplayedChild(empty ? 1 : 0);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the holder taken in onCreate. It is assigned before any early finish, so it is
        // never null here.
        this.savedStateHandleHolder.clear();
    }
}
