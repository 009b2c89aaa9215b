/*
 * Callbacks for HeyMomoFactsFragment. The load callback selects the main ViewFlipper child: 0 for
 * status ordinal 3, 1 for an error or an empty list, 2 for a non-empty list, which is then handed
 * to the adapter. The edit callback opens AddEditFactDialogFragment with the device id and the
 * fact. The delete callback shows a confirmation AlertDialog. Every path returns Unit.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ViewFlipper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obvivel.momo.R;
import com.obvivel.momo.databinding.FragmentHeyMomoFactsBinding;
import com.obvivel.momo.heymomohistory.ui.HeyMomoFactsFragment;
import com.obvivel.momo.heymomohistory.ui.dialogs.AddEditFactDialogFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;

/**
 * callbackId 0 handles a LoadResult holding the fact list. Id 1 opens the edit dialog for a Fact.
 * Any other id asks to confirm a deletion.
 */
public final class FactsFragmentCallback implements Function1 {
    public final int callbackId;
    public final HeyMomoFactsFragment fragment;

    public FactsFragmentCallback(HeyMomoFactsFragment fragment, int i) {
        this.callbackId = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o) {
        int callbackId = this.callbackId;
        Unit unit = Unit.INSTANCE;
        HeyMomoFactsFragment fragment = this.fragment;
        switch (callbackId) {
            case 0:
                {
                    LoadResult resource = (LoadResult) o;
                    OperationState status = resource.status;
                    Object data = resource.data;
                    // Status is matched by ordinal. Ordinal 1 is the data path, 2 the error path
                    // and 3 switches the flipper to child 0. Any other ordinal changes nothing.
                    int ordinal = status.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal == 3) {
                                Timber.Forest logger = Timber.Forest;
                                Object[] os = new Object[0];
                                logger.getClass();
                                Timber.i((String) null, os);
                                FragmentHeyMomoFactsBinding binding = fragment.getBinding();
                                binding.getClass();
                                ((ViewFlipper) binding.mainViewFlipper).setDisplayedChild(0);
                            }
                        } else {
                            Timber.Forest logger = Timber.Forest;
                            Object[] os = new Object[0];
                            logger.getClass();
                            Timber.e((String) null, os);
                            FragmentHeyMomoFactsBinding binding = fragment.getBinding();
                            binding.getClass();
                            ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
                            // The error text comes from resources and is shown through showError.
                            // The flipper then falls back to child 1, the same child used for an
                            // empty list.
                            String string = fragment.getString(R.string.error_loading_facts);
                            string.getClass();
                            fragment.showError(string);
                            FragmentHeyMomoFactsBinding binding1 = fragment.getBinding();
                            binding1.getClass();
                            ((ViewFlipper) binding1.mainViewFlipper).setDisplayedChild(1);
                        }
                    } else {
                        Timber.Forest logger = Timber.Forest;
                        List list = (List) data;
                        if (list != null) {
                            list.size();
                        }
                        Object[] os = new Object[0];
                        logger.getClass();
                        Timber.i((String) null, os);
                        FragmentHeyMomoFactsBinding binding = fragment.getBinding();
                        binding.getClass();
                        ((SwipeRefreshLayout) binding.swipeRefreshLayout).setRefreshing(false);
                        // Null data is treated as an empty list. For example, data null becomes
                        // EmptyList, isEmpty is true, and child 1 is shown.
                        if (list == null) {
                            list = EmptyList.INSTANCE;
                        }
                        boolean empty = list.isEmpty();
                        FragmentHeyMomoFactsBinding binding1 = fragment.getBinding();
                        if (empty) {
                            binding1.getClass();
                            ((ViewFlipper) binding1.mainViewFlipper).setDisplayedChild(1);
                        } else {
                            binding1.getClass();
                            ((ViewFlipper) binding1.mainViewFlipper).setDisplayedChild(2);
                            ViewTypeAdapter adapter = fragment.adapter;
                            // adapter is late-initialized, so it must be set before any non-empty
                            // result arrives. Otherwise UninitializedPropertyAccessException is
                            // thrown.
                            if (adapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            // The adapter receives only non-empty lists, so the list shown on
                            // child 2 always has at least one fact.
                            adapter.submitList(list);
                        }
                    }
                    return unit;
                }
            case 1:
                {
                    Fact fact = (Fact) o;
                    fact.getClass();
                    String deviceId = fragment.deviceId;
                    // deviceId must already be initialized when an edit is requested. Otherwise
                    // UninitializedPropertyAccessException is thrown and no dialog opens.
                    if (deviceId == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                        throw null;
                    }
                    AddEditFactDialogFragment dialogFragment = new AddEditFactDialogFragment();
                    Bundle bundle = new Bundle();
                    // The dialog reads its arguments under the keys "deviceId" and "fact". The
                    // fact is stored with putSerializable, so Fact must be Serializable.
                    bundle.putString("deviceId", deviceId);
                    bundle.putSerializable("fact", fact);
                    dialogFragment.setArguments(bundle);
                    // Because it is shown on the child fragment manager under the tag
                    // EditFactDialog, the dialog belongs to this fragment rather than its
                    // activity.
                    dialogFragment.show(fragment.getChildFragmentManager(), "EditFactDialog");
                    return unit;
                }
            default:
                {
                    // One-slot argument array for the delete message's format string.
                    Object[] os = new Object[1];
                    Fact fact = (Fact) o;
                    fact.getClass();
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext())
                            .setTitle(R.string.delete_fact_title);
                    // The fact's value fills the format argument of delete_fact_message.
                    os[0] = fact.getValue();
                    builder.setMessage(fragment.getString(R.string.delete_fact_message, os))
                            .setPositiveButton(R.string.delete, new DialogClickListener(1, fact, fragment))
                            .setNegativeButton(R.string.cancel, null).show();
                    return unit;
                }
        }
    }
}
