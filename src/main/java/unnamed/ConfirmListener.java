package unnamed;

import android.content.DialogInterface;

import com.obvivel.momo.myfriends.MyFriendsActivity;
import com.obvivel.momo.myfriends.model.WatchWearer;

/**
 * The confirmed deletion of a friendship of My friends: a request (kind 0) or a friend (kind 1),
 * taken out of that list once deleted.
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final MyFriendsActivity activity;
    public final WatchWearer wearer;
    public final int kind;

    public ConfirmListener(MyFriendsActivity activity, WatchWearer wearer, int kind) {
        this.activity = activity;
        this.wearer = wearer;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        WearerListViewModel viewModel = this.activity.getViewModel();
        viewModel.deleteWearer(this.wearer, this.kind == 0 ? viewModel.saveStatus : viewModel.updateStatus, this);
    }
}
