/*
 * Handles a click on a watch-wearer entry, with the behaviour picked by type. Type 0 asks
 * MyFriendsActivity to show a confirmation titled "Confirm delete pending" with a ConfirmListener
 * for the wearer. Any other type sets the view model's deleteStatus to UPDATING for the wearer,
 * copies the current saved and updated lists, and launches WatchActionContinuation on the view
 * model's scope and dispatcher with those copies. Both paths reach the activity through the
 * presenter's holder target.
 */
package unnamed;

import android.view.View;

import com.obvivel.momo.myfriends.MyFriendsActivity;
import com.obvivel.momo.myfriends.model.WatchWearer;

import java.util.ArrayList;
import java.util.Collection;
import androidx.lifecycle.MutableLiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

public final class WatchWearerClickListener implements View.OnClickListener {
    public final int type;
    public final MyFriendsPresenter presenter;
    public final WatchWearer wearer;

    public WatchWearerClickListener(MyFriendsPresenter presenter, WatchWearer wearer, int type) {
        this.type = type;
        this.presenter = presenter;
        this.wearer = wearer;
    }

    @Override
    public void onClick(View view) {
        switch (this.type){
            case 0: {
                TypedHolder holder = this.presenter.holder;
                // The bare getClass() calls act as null checks: a null holder, LiveData value or
                // data throws NullPointerException on the spot.
                holder.getClass();
                MyFriendsActivity activity = (MyFriendsActivity)holder.target;
                WatchWearer wearer = this.wearer;
                MyFriendsActivity.showConfirmation(activity, wearer, "Confirm delete pending", new ConfirmListener(activity, wearer, 0));
                break;
            }
            default: {
                TypedHolder holder = this.presenter.holder;
                holder.getClass();
                Timber.Forest logger = Timber.Forest;
                Object[] logArgs = new Object[0];
                logger.getClass();
                Timber.w((String) null, logArgs);
                MyFriendsActivity activity = (MyFriendsActivity)holder.target;
                WearerListViewModel viewModel = activity.getViewModel();
                MutableLiveData deleteStatus = viewModel.deleteStatus;
                OperationState state = OperationState.UPDATING;
                WatchWearer wearer = this.wearer;
                deleteStatus.setValue(new LoadResult(state, wearer, null));
                // saveStatus and updateStatus must already hold a LoadResult whose data is a
                // Collection; otherwise this throws NullPointerException or ClassCastException.
                Object savedResult = viewModel.saveStatus.getValue();
                savedResult.getClass();
                Object savedData = ((LoadResult)savedResult).data;
                savedData.getClass();
                // Copying into new ArrayLists means the coroutine works on the lists as they were
                // at click time, even if the LiveData values are later replaced.
                ArrayList savedList = new ArrayList((Collection)savedData);
                Object updatedResult = viewModel.updateStatus.getValue();
                updatedResult.getClass();
                Object updatedData = ((LoadResult)updatedResult).data;
                updatedData.getClass();
                ArrayList updatedList = new ArrayList((Collection)updatedData);
                BuildersKt.launch(viewModel.scope, viewModel.dispatcher, CoroutineStart.DEFAULT, new WatchActionContinuation(viewModel, wearer, savedList, updatedList, null, 0));
            }
        }
    }
}
