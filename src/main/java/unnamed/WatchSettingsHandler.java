/*
 * One-argument Kotlin callback that reacts to results observed by a WatchSettingsActivity;
 * eventType, fixed at construction, picks one of four handlers. Types 0, 1 and 2 take a LoadResult
 * and switch on its status ordinal. Depending on the ordinal they show or dismiss the activity's
 * shared progress dialog, show a snackbar or toast, or finish the screen: type 0 handles loading
 * and removal, type 1 handles watch commands and type 2 handles saving settings. Any other type
 * takes a UserPermission and sets the click listeners and opacity of the fab and three cards. Each
 * branch returns Unit, and reading an activity field that is still unset throws.
 */
package unnamed;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvivel.momo.R;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.watchrequests.model.UserPermission;
import com.obvivel.momo.watchsettings.WatchSettingsActivity;
import com.obvivel.momo.watchsettings.model.WatchSettings;
import com.obvivel.momo.watchsettings.ui.dialogs.RemoveAdminErrorDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * As a Function1 it can be passed wherever a one-argument Kotlin lambda is expected; each instance
 * runs only the branch chosen by eventType.
 */
public final class WatchSettingsHandler implements Function1 {
    /**
     * 0, 1 and 2 select the LoadResult handlers, and every other value selects the permission
     * handler.
     */
    public final int eventType;
    public final WatchSettingsActivity activity;

    public WatchSettingsHandler(WatchSettingsActivity watchSettingsActivity, int i) {
        this.eventType = i;
        this.activity = watchSettingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.eventType;
        // Stays false unless the freshness check below passes or the wearer has no timestamp at
        // all.
        boolean connected = false;
        // Stays -1 when a result carries no detail enum; -1 matches none of the mapped cases, so
        // only the dialog is dismissed.
        int i = -1;
        Unit unit = Unit.INSTANCE;
        WatchSettingsActivity watchSettingsActivity = this.activity;
        switch (type) {
            case 0: {
                LoadResult loadResult = (LoadResult) obj;
                List watchButtons = WatchSettingsActivity.WATCH_BUTTONS;
                // In this branch, ordinal 1 sets up the screen and 2 closes it, while 10 to 12 go
                // to the inner switch; any other ordinal only reaches the indicator dismissal at
                // the end.
                int ordinal = loadResult.status.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        switch (ordinal) {
                            case 10: {
                                // The activity shares one progress dialog for all handlers; the
                                // message is set before show() so that the dialog opens with the
                                // removal text.
                                ProgressDialog dialog = watchSettingsActivity.mProgressDialog;
                                if (dialog == null) {
                                    // Kotlin lateinit behaviour: a field read before it is set
                                    // throws UninitializedPropertyAccessException naming that
                                    // field, and every later read of these fields repeats the same
                                    // check.
                                    Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                                    throw null;
                                }
                                dialog.setMessage(watchSettingsActivity.getString(R.string.progress_removing_momo));
                                Dialog dialog2 = watchSettingsActivity.mProgressDialog;
                                if (dialog2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                                    throw null;
                                }
                                dialog2.show();
                                break;
                            }
                            case 11: {
                                Dialog dialog3 = watchSettingsActivity.mProgressDialog;
                                if (dialog3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                                    throw null;
                                }
                                dialog3.dismiss();
                                // Duration 1 is Toast.LENGTH_LONG; the confirmation appears before
                                // the screen closes with its transition.
                                Toast.makeText(watchSettingsActivity, watchSettingsActivity.getString(R.string.snackbar_momo_removed), 1).show();
                                watchSettingsActivity.supportFinishAfterTransition();
                                break;
                            }
                            case 12: {
                                Dialog dialog4 = watchSettingsActivity.mProgressDialog;
                                if (dialog4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                                    throw null;
                                }
                                dialog4.dismiss();
                                // The failure detail is a TargetType looked up in in5's table:
                                // mapped value 1 opens RemoveAdminErrorDialog, 2 shows the removal
                                // error snackbar, and anything else, including -1 for a null
                                // detail, shows nothing after the dismissal.
                                TargetType targetType = (TargetType) loadResult.detail;
                                if (targetType != null) {
                                    i = in5.$SwitchMap$unnamed$TargetType[targetType.ordinal()];
                                }
                                if (i != 1) {
                                    if (i != 2) {
                                        break;
                                    }
                                    watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(R.string.snackbar_error_removing_momo));
                                    break;
                                }
                                new RemoveAdminErrorDialog().show(watchSettingsActivity.getSupportFragmentManager(), "Remove admin error dialog");
                                break;
                            }
                            default:
                                break;
                        }
                    } else {
                        // Ordinal 2 shows a long error toast and closes the screen instead of
                        // showing settings.
                        Toast.makeText(watchSettingsActivity, watchSettingsActivity.getString(R.string.toast_error_finding_momo), 1).show();
                        watchSettingsActivity.supportFinishAfterTransition();
                    }
                } else {
                    // Ordinal 1 carries the loaded Wearer in data; getClass() throws
                    // NullPointerException if it is absent.
                    Wearer wearer = (Wearer) loadResult.data;
                    wearer.getClass();
                    // A wearer without the keyed timestamp counts as connected; a wearer with it
                    // counts as connected only if that time is within the remote threshold.
                    if (wearer.has("")) {
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        Date date = wearer.getDate("");
                        date.getClass();
                        // Age of the stored timestamp in milliseconds. Example: a timestamp 4
                        // minutes old gives 240000 ms; with a threshold of 5 the limit is 300000
                        // ms, so connected becomes true. At 6 minutes (360000 ms) it stays false.
                        long time = timeInMillis - date.getTime();
                        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                        remoteConfig.getClass();
                        // The threshold is read from Firebase Remote Config on each result, as
                        // whole minutes, and converted to milliseconds for the comparison.
                        long thresholdMinutes = remoteConfig.getLong("THRESHOLD_MINUTES_LAST_TKQ");
                        Timber.Forest tree = Timber.Forest;
                        Object[] logArgs = new Object[0];
                        tree.getClass();
                        Timber.d((String) null, logArgs);
                        // The check is <=, so an age exactly equal to the threshold still counts
                        // as connected.
                        if (time <= TimeUnit.MINUTES.toMillis(thresholdMinutes)) {
                            connected = true;
                        }
                    } else {
                        connected = true;
                    }
                    // Both fields are assigned before setupViews() so the views are built from the
                    // new state; isConnected is read again later by the settings-save handler.
                    watchSettingsActivity.isConnected = connected;
                    watchSettingsActivity.wearer = wearer;
                    watchSettingsActivity.setupViews();
                }
                // Runs for every status in this branch, including ordinals no case handles, so the
                // activity indicator is cleared whenever a result arrives.
                ActivityIndicatorHelper.dismissActivityIndicator();
                return unit;
            }
            case 1: {
                LoadResult loadResult2 = (LoadResult) obj;
                List watchButtons = WatchSettingsActivity.WATCH_BUTTONS;
                // Command results: ordinal 3 shows the loading dialog, 2 dismisses it with an
                // error snackbar, and 1 dismisses it and picks a snackbar from the detail; other
                // ordinals do nothing.
                int ordinal = loadResult2.status.ordinal();
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            ProgressDialog dialog5 = watchSettingsActivity.mProgressDialog;
                            if (dialog5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                                throw null;
                            }
                            dialog5.setMessage(watchSettingsActivity.getString(R.string.loading));
                            Dialog dialog6 = watchSettingsActivity.mProgressDialog;
                            if (dialog6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                                throw null;
                            }
                            dialog6.show();
                        }
                    } else {
                        Dialog dialog7 = watchSettingsActivity.mProgressDialog;
                        if (dialog7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                            throw null;
                        }
                        dialog7.dismiss();
                        watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(R.string.snackbar_error_sending_command));
                    }
                } else {
                    Dialog dialog8 = watchSettingsActivity.mProgressDialog;
                    if (dialog8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                        throw null;
                    }
                    dialog8.dismiss();
                    // The detail is a SecondaryTarget looked up in in5's OperationState table:
                    // mapped 1 leads to the find snackbar, mapped 2 to the turn-off snackbar, and
                    // -1 from a null detail shows nothing.
                    SecondaryTarget secondaryTarget = (SecondaryTarget) loadResult2.detail;
                    if (secondaryTarget != null) {
                        i = in5.$SwitchMap$unnamed$OperationState[secondaryTarget.ordinal()];
                    }
                    if (i != 1) {
                        if (i == 2) {
                            watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(R.string.snackbar_command_turn_off_sent));
                        }
                    } else {
                        ReviewPromptRepository reviewPromptRepository = watchSettingsActivity.reviewPromptRepository;
                        if (reviewPromptRepository == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reviewPromptRepository");
                            throw null;
                        }
                        // Only mapped case 1 reports a successful command to the review prompt
                        // repository; the turn-off case does not.
                        reviewPromptRepository.onCommandSucceeded();
                        watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(R.string.snackbar_command_find_sent));
                    }
                }
                return unit;
            }
            case 2: {
                LoadResult loadResult3 = (LoadResult) obj;
                List watchButtons = WatchSettingsActivity.WATCH_BUTTONS;
                OperationState operationState = loadResult3.status;
                Object value = loadResult3.detail;
                // Settings-save results: ordinal 7 shows the saving dialog, 8 reports success or a
                // disconnected notice, 9 reports a per-setting error, and 2 shows a toast and
                // closes the screen; other ordinals do nothing.
                int ordinal = operationState.ordinal();
                if (ordinal != 2) {
                    if (ordinal != 7) {
                        if (ordinal != 8) {
                            if (ordinal == 9) {
                                Dialog dialog9 = watchSettingsActivity.mProgressDialog;
                                if (dialog9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                                    throw null;
                                }
                                dialog9.dismiss();
                                // Errors are keyed by the WatchSettingsListener detail: mapped
                                // values 5 to 8 pick the timezone, language, sound or auto-answer
                                // error snackbar, and any other value, including -1 for a null
                                // detail, shows none after the dialog closes.
                                WatchSettingsListener watchSettingsListener = (WatchSettingsListener) value;
                                if (watchSettingsListener != null) {
                                    i = in5.$SwitchMap$unnamed$WatchSettingsListener[watchSettingsListener.ordinal()];
                                }
                                if (i != 5) {
                                    if (i != 6) {
                                        if (i != 7) {
                                            if (i == 8) {
                                                watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(R.string.snackbar_error_autoanswer));
                                            }
                                        } else {
                                            watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(R.string.snackbar_error_sound));
                                        }
                                    } else {
                                        watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(R.string.snackbar_language_error));
                                    }
                                } else {
                                    watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(R.string.snackbar_error_timezone));
                                }
                            }
                        } else {
                            Dialog dialog10 = watchSettingsActivity.mProgressDialog;
                            if (dialog10 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                                throw null;
                            }
                            dialog10.dismiss();
                            // When the load handler judged the wearer not connected, a save result
                            // shows the disconnected snackbar with a learn-more action instead of
                            // the per-setting confirmation.
                            if (!watchSettingsActivity.isConnected) {
                                WatchSettingsBinding binding = watchSettingsActivity.mBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                ConstraintLayout root = binding.root;
                                root.getClass();
                                // Duration 0 is Snackbar.LENGTH_LONG; action text color -1 is
                                // opaque white (0xFFFFFFFF), and the background is set to
                                // colorAccent.
                                Snackbar snackbar = Snackbar.make(root, watchSettingsActivity.getString(R.string.snackbar_momo_disconnected), 0);
                                snackbar.setActionTextColor(-1);
                                snackbar.setAction(watchSettingsActivity.getString(R.string.snackbar_action_learn_more), new DispatchingClickListener(watchSettingsActivity, 24));
                                snackbar.getView().setBackgroundColor(watchSettingsActivity.getColor(R.color.colorAccent));
                                snackbar.show();
                            } else {
                                // Mapped values 1 to 4 pick the timezone, language, sound or
                                // auto-answer confirmation, the success counterparts of values 5
                                // to 8 in the error case.
                                WatchSettingsListener watchSettingsListener2 = (WatchSettingsListener) value;
                                if (watchSettingsListener2 != null) {
                                    i = in5.$SwitchMap$unnamed$WatchSettingsListener[watchSettingsListener2.ordinal()];
                                }
                                if (i != 1) {
                                    if (i != 2) {
                                        if (i != 3) {
                                            if (i == 4) {
                                                // Only the auto-answer case reads data, which must
                                                // be the saved WatchSettings; getClass() throws on
                                                // null, and getAutoAnswer() chooses between the
                                                // enabled and disabled text.
                                                Object obj2 = loadResult3.data;
                                                obj2.getClass();
                                                watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(((WatchSettings) obj2).getAutoAnswer() ? R.string.snackbar_autoanswer_enabled : R.string.snackbar_autoanswer_disabled));
                                            }
                                        } else {
                                            watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(R.string.snackbar_sound));
                                        }
                                    } else {
                                        watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(R.string.snackbar_language));
                                    }
                                } else {
                                    watchSettingsActivity.showSnackbar(watchSettingsActivity.getString(R.string.snackbar_timezone_set));
                                }
                            }
                        }
                    } else {
                        ProgressDialog dialog11 = watchSettingsActivity.mProgressDialog;
                        if (dialog11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                            throw null;
                        }
                        // Ordinal 7 opens the shared dialog with the saving message; ordinals 8, 9
                        // and 2 later dismiss the same dialog.
                        dialog11.setMessage(watchSettingsActivity.getString(R.string.progress_saving_changes));
                        Dialog dialog12 = watchSettingsActivity.mProgressDialog;
                        if (dialog12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                            throw null;
                        }
                        dialog12.show();
                    }
                } else {
                    Dialog dialog13 = watchSettingsActivity.mProgressDialog;
                    if (dialog13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mProgressDialog");
                        throw null;
                    }
                    dialog13.dismiss();
                    // After the dismissal the user sees a long toast about the settings load
                    // error, and the screen closes.
                    Toast.makeText(watchSettingsActivity, watchSettingsActivity.getString(R.string.toast_error_could_not_load_settings), 1).show();
                    watchSettingsActivity.supportFinishAfterTransition();
                }
                return unit;
            }
            default: {
                // Any eventType other than 0 to 2 treats obj as a UserPermission; any other
                // argument type fails with ClassCastException.
                UserPermission userPermission = (UserPermission) obj;
                List watchButtons = WatchSettingsActivity.WATCH_BUTTONS;
                // Users with edit permission get WatchSettingsClickListener cases 1 to 4 on the
                // fab and three cards; others get cases 5 to 8 on the same four views.
                boolean edit = userPermission.getEdit();
                // Read once before the branch and null-checked in the edit arm; the other arm
                // re-reads the field before each view.
                WatchSettingsBinding binding2 = watchSettingsActivity.mBinding;
                if (edit) {
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    FloatingActionButton fabAddMomo = (FloatingActionButton) binding2.fab;
                    fabAddMomo.setOnClickListener(new WatchSettingsClickListener(watchSettingsActivity, 1));
                    MaterialCardView materialCardView = (MaterialCardView) ((CardLayoutBinding) binding2.cardLayout).cardView;
                    materialCardView.setOnClickListener(new WatchSettingsClickListener(watchSettingsActivity, 2));
                    MaterialCardView materialCardView2 = (MaterialCardView) ((TypedHolder) binding2.typedHolder).cardView;
                    materialCardView2.setOnClickListener(new WatchSettingsClickListener(watchSettingsActivity, 3));
                    MaterialCardView materialCardView3 = (MaterialCardView) ((Dispatcher2) binding2.dispatcher).cardView;
                    materialCardView3.setOnClickListener(new WatchSettingsClickListener(watchSettingsActivity, 4));
                } else {
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((FloatingActionButton) binding2.fab).setOnClickListener(new WatchSettingsClickListener(watchSettingsActivity, 5));
                    WatchSettingsBinding binding3 = watchSettingsActivity.mBinding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MaterialCardView) ((CardLayoutBinding) binding3.cardLayout).cardView).setOnClickListener(new WatchSettingsClickListener(watchSettingsActivity, 6));
                    WatchSettingsBinding binding4 = watchSettingsActivity.mBinding;
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MaterialCardView) ((TypedHolder) binding4.typedHolder).cardView).setOnClickListener(new WatchSettingsClickListener(watchSettingsActivity, 7));
                    WatchSettingsBinding binding5 = watchSettingsActivity.mBinding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MaterialCardView) ((Dispatcher2) binding5.dispatcher).cardView).setOnClickListener(new WatchSettingsClickListener(watchSettingsActivity, 8));
                }
                // Opacity follows the same permission: 1.0 for editors and 0.5 otherwise, applied
                // to the same four views that received listeners above.
                float alpha = userPermission.getEdit() ? 1.0f : 0.5f;
                WatchSettingsBinding binding6 = watchSettingsActivity.mBinding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                FloatingActionButton fabAddMomo2 = (FloatingActionButton) binding6.fab;
                fabAddMomo2.setAlpha(alpha);
                WatchSettingsBinding binding7 = watchSettingsActivity.mBinding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                MaterialCardView materialCardView4 = (MaterialCardView) ((CardLayoutBinding) binding7.cardLayout).cardView;
                materialCardView4.setAlpha(alpha);
                WatchSettingsBinding binding8 = watchSettingsActivity.mBinding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                MaterialCardView materialCardView5 = (MaterialCardView) ((TypedHolder) binding8.typedHolder).cardView;
                materialCardView5.setAlpha(alpha);
                WatchSettingsBinding binding9 = watchSettingsActivity.mBinding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                MaterialCardView materialCardView6 = (MaterialCardView) ((Dispatcher2) binding9.dispatcher).cardView;
                materialCardView6.setAlpha(alpha);
                // Finally the button grid is refiltered from the full WATCH_BUTTONS list through
                // vf0.Q; the adapter must already be set or this throws.
                MultiViewAdapter multiViewAdapter = watchSettingsActivity.watchButtonGridAdapter;
                if (multiViewAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("watchButtonGridAdapter");
                    throw null;
                }
                multiViewAdapter.applyFilter(vf0.Q(WatchSettingsActivity.WATCH_BUTTONS));
                return unit;
            }
        }
    }
}
