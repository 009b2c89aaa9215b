/*
 * Callback for the watch contacts screen; its variant decides what it does with the argument.
 * Variant 0 stores the Wearer, variant 1 stores the pending-refresh flag, and any other variant
 * applies a LoadResult. For a result, the status ordinal picks the branch: 3 shows the progress
 * dialog with a loading message, 2 dismisses it and shows an error snackbar, and 1 dismisses it
 * and installs the loaded contacts. Every branch returns Unit.
 */
package unnamed;

import android.app.ProgressDialog;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityWatchContactsBinding;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.watchcontacts.WatchContactsActivity;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WatchContactsCallback implements Function1 {
    public final int variant;
    public final WatchContactsActivity activity;

    public WatchContactsCallback(WatchContactsActivity watchContactsActivity, int i) {
        this.variant = i;
        this.activity = watchContactsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Unit unit = Unit.INSTANCE;
        WatchContactsActivity watchContactsActivity = this.activity;
        switch (i) {
            case 0:
                watchContactsActivity.wearer = (Wearer) obj;
                return unit;
            case 1: {
                Boolean bool = (Boolean) obj;
                int i2 = WatchContactsActivity.DEFAULT_INDEX;
                watchContactsActivity.hasPendingRefresh = bool;
                return unit;
            }
            default: {
                LoadResult result = (LoadResult) obj;
                int i2 = WatchContactsActivity.DEFAULT_INDEX;
                int i3 = result.status.ordinal();
                // Ordinals other than 1, 2 and 3, including 0, fall through and do nothing.
                if (i3 != 1) {
                    if (i3 != 2) {
                        if (i3 != 3) {
                            return unit;
                        }
                        ProgressDialog progressDialog = watchContactsActivity.progressDialog;
                        if (progressDialog != null) {
                            // progressDialog and binding are read straight from the activity. A
                            // null value throws UninitializedPropertyAccessException with the
                            // property name, as Kotlin does for an unset lateinit property.
                            progressDialog.setMessage(watchContactsActivity.getString(R.string.progress_loading_contacts));
                            ProgressDialog progressDialog2 = watchContactsActivity.progressDialog;
                            if (progressDialog2 != null) {
                                progressDialog2.show();
                                return unit;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                    ProgressDialog progressDialog3 = watchContactsActivity.progressDialog;
                    if (progressDialog3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                    progressDialog3.dismiss();
                    String string = watchContactsActivity.getString(R.string.snackbar_error_loading_contacts);
                    watchContactsActivity.showSnackbar(string);
                    return unit;
                }
                ProgressDialog progressDialog4 = watchContactsActivity.progressDialog;
                if (progressDialog4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
                progressDialog4.dismiss();
                // Null data becomes an empty list, so the empty-state branch below still runs and
                // the adapter never gets null.
                List list2 = (List) result.data;
                if (list2 == null) {
                    list2 = CollectionsKt.emptyList();
                }
                watchContactsActivity.contacts = list2;
                ContactsAdapter contactsAdapter = watchContactsActivity.contactAdapter;
                if (contactsAdapter != null) {
                    // The adapter gets its own ArrayList copy, so changes made through the adapter
                    // leave the activity's contacts list as it is.
                    contactsAdapter.contacts = new ArrayList<>(list2);
                    // changed is reset for freshly loaded data; ContactClickListener sets it to
                    // true again when an edit dialog is opened.
                    contactsAdapter.changed = false;
                    contactsAdapter.updateSosCount();
                    // updateSosCount runs on the new list before the adapter rebinds all its rows.
                    contactsAdapter.notifyDataSetChanged();
                    // Visibility 8 is View.GONE and 0 is View.VISIBLE. An empty list hides the
                    // recycler and shows the no-contacts group, and a non-empty list does the
                    // reverse.
                    if (watchContactsActivity.contacts.isEmpty()) {
                        ActivityWatchContactsBinding fragmentBinding2 = watchContactsActivity.binding;
                        if (fragmentBinding2 != null) {
                            ((RecyclerView) fragmentBinding2.contactsRecycler).setVisibility(8);
                            ActivityWatchContactsBinding fragmentBinding22 = watchContactsActivity.binding;
                            if (fragmentBinding22 != null) {
                                ((Group) fragmentBinding22.noContactsGroup).setVisibility(0);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        ActivityWatchContactsBinding fragmentBinding23 = watchContactsActivity.binding;
                        if (fragmentBinding23 != null) {
                            ((RecyclerView) fragmentBinding23.contactsRecycler).setVisibility(0);
                            ActivityWatchContactsBinding fragmentBinding24 = watchContactsActivity.binding;
                            if (fragmentBinding24 != null) {
                                ((Group) fragmentBinding24.noContactsGroup).setVisibility(8);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return unit;
                }
                // Reached only when contactAdapter is null, after the contacts have already been
                // stored on the activity.
                Intrinsics.throwUninitializedPropertyAccessException("contactAdapter");
                throw null;
            }
        }
    }
}
