/*
 * One callback type whose behaviour is chosen by kind, with each branch acting on
 * ChatListFragment. A chat list is stored and re-filtered with the current search text. A tapped
 * item navigates to the unified chat screen. The first non-empty user list loads users and starts
 * an update task in the view's lifecycle scope. A Boolean drives the swipe-refresh spinner. Every
 * branch returns Unit.
 */
package unnamed;

import com.obvivel.momo.databinding.ChatListFragmentBinding;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.SearchView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvivel.momo.R;
import com.obvivel.momo.chat.presentation.fragment.ChatListFragment;
import com.obvivel.momo.models.Wearer;

import java.io.Serializable;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import timber.log.Timber;
import androidx.lifecycle.LifecycleOwner;

public final class ChatListCallback implements Function1 {
    /**
     * 0, 1 and 2 have their own branches, and any other value takes the refresh-spinner branch.
     */
    public final int kind;
    public final ChatListFragment fragment;

    public ChatListCallback(ChatListFragment chatListFragment, int kind) {
        this.kind = kind;
        this.fragment = chatListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        ChatListFragment chatListFragment = this.fragment;
        switch (kind) {
            case 0: {
                List list = (List) obj;
                Timber.Forest logger = Timber.Forest;
                list.size();
                Object[] args = new Object[0];
                logger.getClass();
                Timber.d((String) null, args);
                chatListFragment.chats = list;
                ChatListFragmentBinding authorizeScopesView = chatListFragment.binding;
                // getClass() throws NullPointerException if the fragment has no binding at this
                // point.
                authorizeScopesView.getClass();
                CharSequence query = ((SearchView) authorizeScopesView.searchView).getQuery();
                String text;
                // A null query, or one whose text is null, falls back to an empty filter so that
                // every stored chat is considered.
                if (query == null || (text = query.toString()) == null) {
                    text = "";
                }
                // Re-applying the current search text keeps the visible list filtered after new
                // chats arrive.
                chatListFragment.filterChats(text);
                return unit;
            }
            case 1: {
                WatchListItem item = (WatchListItem) obj;
                item.getClass();
                Timber.Forest logger = Timber.Forest;
                String groupName = item.groupName;
                boolean isGroup = item.isGroup;
                Object[] args = new Object[0];
                logger.getClass();
                Timber.d((String) null, args);
                // Group items navigate with groupId and groupName and a null wearer, while direct
                // items pass the wearer and null group fields.
                if (isGroup) {
                    Timber.d((String) null);
                    NavController navController = NavHostFragment.findNavController(chatListFragment);
                    String groupId = item.groupId;
                    navController.getClass();
                    Bundle bundle = new Bundle();
                    // The wearer argument is stored as Parcelable or Serializable depending on
                    // which interface Wearer implements; if it implements neither, no wearer key
                    // is written.
                    if (Parcelable.class.isAssignableFrom(Wearer.class)) {
                        bundle.putParcelable("wearer", null);
                    } else if (Serializable.class.isAssignableFrom(Wearer.class)) {
                        bundle.putSerializable("wearer", null);
                    }
                    bundle.putString("groupId", groupId);
                    bundle.putString("groupName", groupName);
                    navController.navigate(R.id.action_chatList_to_unifiedChat, bundle, null);
                } else {
                    Wearer wearer = item.wearer;
                    // A direct item without a wearer is ignored and causes no navigation.
                    if (wearer != null) {
                        Timber.d((String) null);
                        NavController navController = NavHostFragment.findNavController(chatListFragment);
                        navController.getClass();
                        Bundle bundle = new Bundle();
                        if (Parcelable.class.isAssignableFrom(Wearer.class)) {
                            bundle.putParcelable("wearer", wearer);
                        } else if (Serializable.class.isAssignableFrom(Wearer.class)) {
                            bundle.putSerializable("wearer", (Serializable) (Object) wearer);
                        }
                        bundle.putString("groupId", null);
                        bundle.putString("groupName", null);
                        navController.navigate(R.id.action_chatList_to_unifiedChat, bundle, null);
                    }
                }
                return unit;
            }
            case 2: {
                List list = (List) obj;
                Timber.Forest logger = Timber.Forest;
                list.size();
                Object[] args = new Object[0];
                logger.getClass();
                Timber.d((String) null, args);
                // In this code filterActive is only ever set, so only the first non-empty list
                // loads users and launches the update task. An empty list or any later list does
                // nothing.
                if (!list.isEmpty() && !chatListFragment.filterActive) {
                    chatListFragment.filterActive = true;
                    ((WatchListViewModel) chatListFragment.listViewModel.getValue()).loadUsers(list);
                    LifecycleOwner viewLifecycleOwner = chatListFragment.getViewLifecycleOwner();
                    viewLifecycleOwner.getClass();
                    // Launching in the view lifecycle scope ties the task to the fragment's view,
                    // so it is cancelled when that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, ChatListUpdateTaskKt.chatListUpdateTask(chatListFragment, list));
                }
                return unit;
            }
            default: {
                Boolean bool = (Boolean) obj;
                Timber.Forest logger = Timber.Forest;
                Object[] args = new Object[0];
                logger.getClass();
                Timber.d((String) null, args);
                ChatListFragmentBinding authorizeScopesView = chatListFragment.binding;
                authorizeScopesView.getClass();
                SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) authorizeScopesView.swipeRefreshLayout;
                // A null refresh state throws here instead of being treated as false.
                bool.getClass();
                refreshLayout.setRefreshing(bool.booleanValue());
                return unit;
            }
        }
    }
}
