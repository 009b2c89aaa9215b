/*
 * Reacts to each load result of the watch profile screen by driving its progress dialog, toasts
 * and wearer refresh. It chooses what to do from the ordinal of the result's status and from the
 * action stored as the result's tag. Ordinal 1 stores the loaded wearer and refreshes the screen,
 * 2 reports that the watch was not found and finishes the activity, and 3 shows a finding message.
 * Ordinals 7, 8 and 9 handle photo work and are skipped when the tag is the WatchProfile action.
 * Every path returns Unit.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;
import com.obvivel.momo.R;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.watchprofile.WatchProfileActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * The former default branch of LambdaDispatcher: the observer of the current-generation watch profile
 * screen (a WatchProfileActivity with a view model, WatchProfileAction and a refreshWearer method). That
 * screen is missing and the legacy watch profile screen, which saves through Parse itself, was joined in
 * its place (watchprofile.WatchProfileActivity), so nothing creates this branch; left out of the build,
 * see README.
 */
public final class LambdaDispatcherWatchProfileCases {
    /**
     * payload is the activity and o the load result. The activity's progressDialog must be set
     * before any handled status arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    public final Object invoke(Object payload, Object o) {
        int noOrdinal = -1;
        Unit unit = Unit.INSTANCE;
        // The switch is on a constant, so its default block runs on every call.
        switch (0) {
                default:
                    {
                        WatchProfileActivity activity = (WatchProfileActivity) payload;
                        LoadResult result = (LoadResult) o;
                        int requestCode = WatchProfileActivity.REQUEST_CODE;
                        LoadStatus status = result.status;
                        Object tag = result.tag;
                        int ordinal = status.ordinal();
                        // The nested tests compare the ordinal one value at a time. Any ordinal
                        // other than 1, 2, 3, 7, 8 or 9 falls through every test and changes
                        // nothing.
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                if (ordinal != 3) {
                                    // Results tagged with this action are ignored by the ordinal
                                    // 7, 8 and 9 paths below.
                                    WatchProfileAction profileAction = WatchProfileAction.WatchProfile;
                                    if (ordinal != 7) {
                                        if (ordinal != 8) {
                                            // Ordinal 9 closes the dialog and shows a long error
                                            // toast.
                                            if (ordinal == 9 && tag != profileAction) {
                                                Dialog dialog = activity.progressDialog;
                                                if (dialog == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                                    throw null;
                                                }
                                                dialog.dismiss();
                                                WatchProfileAction action = (WatchProfileAction) tag;
                                                // A null tag maps to -1 and so gets the saving-photo
                                                // error. Only an action whose mapped value is 1 gets
                                                // the deleting-photo error.
                                                Toast.makeText(activity,
                                                        (action != null
                                                                ? WatchProfileWhenMappings.$SwitchMap$unnamed$WatchProfileAction[action.ordinal()]
                                                                : noOrdinal)
                                                        == 1 ? R.string.toast_error_deleting_photo
                                                        : R.string.toast_error_saving_photo, 1).show();
                                            }
                                        } else if (tag != profileAction) {
                                            Dialog dialog = activity.progressDialog;
                                            if (dialog == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                                throw null;
                                            }
                                            dialog.dismiss();
                                            // Only the UpdateImage action earns a "photo saved"
                                            // toast, but every ordinal 8 result with a tag other
                                            // than WatchProfile refreshes the wearer.
                                            if (tag == WatchProfileAction.UpdateImage) {
                                                Toast.makeText(activity, R.string.toast_photo_saved, 1).show();
                                            }
                                            activity.refreshWearer();
                                        }
                                    } else if (tag != profileAction) {
                                        ProgressDialog dialog = activity.progressDialog;
                                        if (dialog == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                            throw null;
                                        }
                                        WatchProfileAction action = (WatchProfileAction) tag;
                                        // The progress message follows the same mapping as the
                                        // error toast: mapped value 1 reads "deleting", anything
                                        // else, including a null tag, reads "saving".
                                        dialog.setMessage((action != null
                                                ? WatchProfileWhenMappings.$SwitchMap$unnamed$WatchProfileAction[action.ordinal()]
                                                : noOrdinal)
                                                == 1 ? activity.getString(R.string.progress_deleting_photo)
                                                : activity.getString(R.string.progress_saving_photo));
                                        dialog.show();
                                    }
                                } else {
                                    ProgressDialog dialog = activity.progressDialog;
                                    if (dialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                        throw null;
                                    }
                                    // Ordinal 3 reuses the same dialog and only swaps its message
                                    // before showing it.
                                    dialog.setMessage(activity.getString(R.string.progress_finding_momo));
                                    dialog.show();
                                }
                            } else {
                                Dialog dialog = activity.progressDialog;
                                if (dialog == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                    throw null;
                                }
                                dialog.dismiss();
                                Toast.makeText(activity, R.string.toast_error_finding_momo, 1).show();
                                // After the error toast, the activity is finished, so the screen
                                // closes instead of staying up without a wearer.
                                activity.finish();
                            }
                        } else {
                            Dialog dialog = activity.progressDialog;
                            if (dialog == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                throw null;
                            }
                            dialog.dismiss();
                            Object data = result.data;
                            // A null data value throws NullPointerException here, and a value that
                            // is not a Wearer throws ClassCastException on the cast.
                            data.getClass();
                            activity.wearer = (Wearer) data;
                            activity.refreshWearer();
                        }
                        return unit;
                    }
        }
    }
}
