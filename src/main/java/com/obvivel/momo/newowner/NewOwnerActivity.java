/*
 * Lists the users who can take over a watch. onCreate checks both intent extras, sets up the
 * toolbar and the list, then runs one Parse query for the watch's active WatchUser rows. Its
 * callback drops the signed-in account and hands the rest, with the device id, to
 * OwnerListAdapter. The view switcher shows the list, or its second child when no one is left.
 */
package com.obvivel.momo.newowner;

import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityNewOwnerBinding;
import com.obvivel.momo.models.WatchUser;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.ArrayList;

import unnamed.ActivityInjector;
import unnamed.ClickListener;
import unnamed.DispatchingListener;
import unnamed.OwnerListAdapter;

/**
 * Hands the watch ("objectId", "deviceId" extras) to another of its users: the list shows the
 * watch's other active users, and picking one asks for confirmation before the change.
 */
public final class NewOwnerActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;
    public ActivityNewOwnerBinding binding;

    public NewOwnerActivity() {
        addOnContextAvailableListener(new ActivityInjector(this, 22));
    }

    /**
     * Double-checked locking creates one component manager, even if it is called from several
     * threads.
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        // Taken before the extras check, so onDestroy can clear it even when the activity finishes
        // early.
        this.savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
        if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
        String objectId = getIntent().getStringExtra("objectId");
        String deviceId = getIntent().getStringExtra("deviceId");
        // Both ids are needed, one for the query and one for the adapter; if either is absent, the
        // screen closes.
        if (objectId == null || deviceId == null) {
            finish();
            return;
        }
        this.binding = ActivityNewOwnerBinding.inflate(getLayoutInflater());
        setContentView(this.binding.rootView);
        ViewCompat.setOnApplyWindowInsetsListener(this.binding.rootView, new DispatchingListener(this, 29));
        this.binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        this.binding.toolbar.setNavigationOnClickListener(new ClickListener(this, 11));
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The watch's active users but the signed-in one, who owns it.
        ParseQuery.getQuery(WatchUser.class)
                .whereEqualTo("watch", ParseObject.createWithoutData("Wearer", objectId))
                .whereEqualTo("active", true)
                .include("user")
                .findInBackground((users, e) -> {
                    // The query finishes after onCreate returns, possibly after the user has left,
                    // so a late result is dropped rather than applied to views that are going
                    // away.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    // A failed query leaves nothing to pick from, so the screen closes after the
                    // toast.
                    if (e != null) {
                        Toast.makeText(this, R.string.toast_error_loading_momo, Toast.LENGTH_LONG).show();
                        finish();
                        return;
                    }
                    ArrayList<WatchUser> others = new ArrayList<>();
                    for (WatchUser user : users) {
                        // Because the query includes "user", each row's account data arrives with
                        // the row. Rows without an account are skipped. Example: three active
                        // users, one of them signed in here, leave two rows.
                        ParseUser account = user.getUser();
                        if (account != null && !account.getObjectId().equals(ParseUser.getCurrentUser().getObjectId())) {
                            others.add(user);
                        }
                    }
                    this.binding.recyclerView.setAdapter(new OwnerListAdapter(others, this, deviceId));
                    // Child 1 is shown when the filtered list is empty, and child 0 otherwise.
                    this.binding.viewSwitcher.setDisplayedChild(others.isEmpty() ? 1 : 0);
                });
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the holder set in onCreate, which is assigned before any early finish.
        this.savedStateHandleHolder.clear();
    }
}
