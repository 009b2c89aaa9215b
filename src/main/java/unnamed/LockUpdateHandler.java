/*
 * One Function1 callback class that serves four LockActivity events, picked by the which value
 * fixed at construction. Branch 0 stores a Wearer and updates whether the silence-time adapter
 * shows names; branch 1 reacts to a LoadResult by showing the loading indicator, an error snackbar
 * or the loaded items; branch 2 opens the edit sheet for a ParseObject; any other value reads the
 * argument as a list position and asks before deleting that item. Every branch returns Unit, and
 * the ones that touch the adapter need the activity's adapter to be set already.
 */
package unnamed;

import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.watchlock.LockActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.internal.Intrinsics;

public final class LockUpdateHandler implements Function1 {
    /**
     * Selects the branch in invoke, and with it the type the argument must have.
     */
    public final int which;

    public final LockActivity lockActivity;

    public LockUpdateHandler(LockActivity lockActivity, int i7) {
        this.which = i7;
        this.lockActivity = lockActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i7 = this.which;
        Unit unit = Unit.INSTANCE;
        LockActivity lockActivity = this.lockActivity;
        switch (i7) {
            case 0:
                Wearer wearer = (Wearer) obj;
                // getClass() throws a NullPointerException for a null argument before any activity
                // state changes; the same holds for the ParseObject branch.
                wearer.getClass();
                lockActivity.wearer = wearer;
                SilenceTimeAdapter silenceTimeAdapter = lockActivity.adapter;
                // The adapter is a late-set property, so reaching this point before it is assigned
                // throws an uninitialized-property exception naming mAdapter.
                if (silenceTimeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                boolean iIsSpace3OrNewer = wearer.isSpace3OrNewer();
                // Only a real change in name display triggers a full redraw of the list.
                if (silenceTimeAdapter.showNames != iIsSpace3OrNewer) {
                    silenceTimeAdapter.showNames = iIsSpace3OrNewer;
                    silenceTimeAdapter.notifyDataSetChanged();
                }
                return unit;
            case 1:
                LoadResult loadResult = (LoadResult) obj;
                // Ordinal 1 installs the data, 2 hides the loading indicator and shows the lock
                // error snackbar, 3 shows the loading indicator; any other ordinal, such as 0,
                // changes nothing.
                int iOrdinal = loadResult.status.ordinal();
                if (iOrdinal != 1) {
                    if (iOrdinal != 2) {
                        if (iOrdinal == 3) {
                            lockActivity.setLoadingVisible(true);
                        }
                    } else {
                        lockActivity.setLoadingVisible(false);
                        lockActivity.showSnackbar(lockActivity.getString(R.string.snackbar_error_loading_lock));
                    }
                } else {
                    List list = (List) loadResult.data;
                    lockActivity.setLoadingVisible(false);
                    SilenceTimeAdapter silenceTimeAdapter2 = lockActivity.adapter;
                    if (silenceTimeAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                        throw null;
                    }
                    // A null payload becomes an empty list, and the items are copied into a new
                    // ArrayList so the adapter does not share the result's list.
                    List items = list == null ? CollectionsKt.emptyList() : list;
                    silenceTimeAdapter2.items = new ArrayList<>(items);
                    silenceTimeAdapter2.notifyDataSetChanged();
                    // Runs after the adapter holds the new items, so the switcher view is updated
                    // from the fresh list.
                    lockActivity.updateSwitcherView();
                }
                return unit;
            case 2:
                ParseObject parseObject = (ParseObject) obj;
                parseObject.getClass();
                lockActivity.showEditSheet(parseObject);
                return unit;
            default:
                // Unboxing fails on a null argument and the cast fails on a non-Integer one.
                int iIntValue = ((Integer) obj).intValue();
                SilenceTimeAdapter silenceTimeAdapter3 = lockActivity.adapter;
                if (silenceTimeAdapter3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // getOrNull returns null for a position outside the items, for example 5 in a
                // three-item list, so no dialog appears for it.
                ParseObject parseObject2 = (ParseObject) CollectionsKt.getOrNull(silenceTimeAdapter3.items, iIntValue);
                if (parseObject2 != null) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(lockActivity, 0);
                    alertDialogBuilder.setTitle(R.string.silence_time_delete_confirm_title);
                    alertDialogBuilder.setMessage(R.string.silence_time_delete_confirm_message);
                    // Cancel gets only the position, while delete also gets the object looked up
                    // above, so it receives the item that was shown in the dialog.
                    AlertDialog.Builder alertDialog2K = alertDialogBuilder.setNegativeButton(R.string.button_cancel, new ButtonClickListener(lockActivity, iIntValue)).setPositiveButton(R.string.button_delete, new ButtonClickListener(lockActivity, iIntValue, parseObject2));
                    alertDialog2K.setOnDismissListener(new DismissListener2(lockActivity, iIntValue));
                    alertDialog2K.show();
                }
                return unit;
        }
    }
}
