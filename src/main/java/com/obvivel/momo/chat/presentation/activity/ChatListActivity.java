package com.obvivel.momo.chat.presentation.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.obvivel.momo.R;
import com.obvivel.momo.models.Wearer;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.jvm.internal.Reflection;
import timber.log.Timber;

import unnamed.ActivityInjector;
import unnamed.CallbackDispatcher2;
import unnamed.ChatListViewModelSupplier;
import unnamed.DispatchRunnable;
import unnamed.SimSetupViewModel;
import unnamed.TaskDispatcher;

/**
 * Hosts the chat screens (nav_chat). Opened with a "watch" extra it goes straight to the chat with
 * that watch, with a "groupId" extra to that group's chat.
 */
public final class ChatListActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    /** The request code of the screens that the chat list starts for a result. */
    public static final int REQUEST_CODE = 100;

    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManagerInstance;
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    /** The chats of the activity, shared with its fragments. */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SimSetupViewModel.class),
            new ChatListViewModelSupplier(this, 1), new ChatListViewModelSupplier(this, 0), new ChatListViewModelSupplier(this, 2));

    public ChatListActivity() {
        this.addOnContextAvailableListener(new ActivityInjector(this, 6));
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManagerInstance == null) {
            synchronized (this.lock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
        Timber.d((String) null);
        setContentView(R.layout.activity_chat_list);
        SimSetupViewModel chatViewModel = (SimSetupViewModel) this.viewModel.getValue();
        CallbackDispatcher2 onEvent = new CallbackDispatcher2((Object) this, 6);
        chatViewModel.events.observe(this, onEvent::invoke);
        refreshChats();
        // Only on a fresh start: after a restore the navigation state already holds the chat.
        if (savedInstanceState == null) {
            Wearer wearer = getIntent().getParcelableExtra("watch");
            String groupId = getIntent().getStringExtra("groupId");
            if (wearer != null) {
                getWindow().getDecorView().post(new DispatchRunnable(10, this, wearer));
            } else if (groupId != null) {
                getWindow().getDecorView().post(new TaskDispatcher(this, groupId, getIntent().getStringExtra("groupName"), 1));
            }
        }
    }

    /** Loads the user's watches again, which refreshes the chat lists. */
    public final void refreshChats() {
        ((SimSetupViewModel) this.viewModel.getValue()).loadWatchUsers();
    }

    /** The chat named by the intent could not be opened: the chat list stays shown. */
    public final void handleNavigationFailure() {
        Toast.makeText(this, R.string.error_loading_chat, Toast.LENGTH_LONG).show();
    }

    public final void onNavigationFailed() {
        handleNavigationFailure();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.savedStateHandleHolder != null) {
            this.savedStateHandleHolder.clear();
        }
    }
}
