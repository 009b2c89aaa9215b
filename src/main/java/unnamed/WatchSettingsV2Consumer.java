/*
 * Turns results observed by WatchSettingsV2Activity into UI work on that activity; mode, fixed at
 * construction, picks one of four handlers inside invoke. Modes 0, 1 and 2 take a LoadResult and
 * branch on its state ordinal to show or dismiss the progress dialog, show a toast or snackbar, or
 * close the screen; any other mode takes a UserPermission and wires and dims the restricted
 * setting controls. Mode 0 writes the activity's wearer and pendingFlag, and mode 2 later reads
 * pendingFlag to choose its confirmation. mBinding and reviewPromptRepository must be initialized
 * before the paths that use them run.
 */
package unnamed;

import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obvivel.momo.R;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.utils.ui.ProgressDialogFragment;
import com.obvivel.momo.watchrequests.model.UserPermission;
import com.obvivel.momo.watchsettings.model.WatchSettings;
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.RemoveAdminErrorV2Dialog;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class WatchSettingsV2Consumer implements Function1 {
    /**
     * Chooses the handler: 0 handles the wearer load, 1 a sent command, 2 a settings save, and any
     * other value a permission update.
     */
    public final int mode;
    /**
     * The activity that every handler reads from and updates.
     */
    public final WatchSettingsV2Activity activity;

    public WatchSettingsV2Consumer(WatchSettingsV2Activity watchSettingsV2Activity, int i) {
        this.mode = i;
        this.activity = watchSettingsV2Activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        // z starts true, so a wearer with no lastTKQ value counts as connected.
        boolean z = true;
        // -1 is the branch value when a result carries no operation; it matches no switch-map
        // value tested below, so such results show no message.
        int i2 = -1;
        Unit unit = Unit.INSTANCE;
        WatchSettingsV2Activity watchSettingsV2Activity = this.activity;
        // Modes 0, 1 and 2 are handled explicitly; any other mode value, negative or large, falls
        // to the permission handler and expects a UserPermission.
        switch (i) {
            case 0:
                LoadResult loadResult = (LoadResult) obj;
                int i3 = WatchSettingsV2Activity.DEFAULT_VALUE;
                // State ordinals are compared as raw numbers, so reordering the state enum
                // silently changes which branch runs. Ordinal 1 carries the Wearer. Ordinal 2
                // closes the screen after a toast. Ordinal 10 shows removal progress, 11 ends it
                // and closes the screen, and 12 reports a removal failure. Any other ordinal only
                // starts the postponed enter transition.
                int ordinal = loadResult.state.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        Toast.makeText(watchSettingsV2Activity, watchSettingsV2Activity.getString(R.string.toast_error_finding_momo), Toast.LENGTH_LONG).show();
                        watchSettingsV2Activity.supportFinishAfterTransition();
                    } else if (ordinal == 10) {
                        // Shows the removal progress dialog; states 11 and 12 later look up a
                        // dialog by the tag ProgressDialogFragment and dismiss it if one is found.
                        FragmentManager supportFragmentManager = watchSettingsV2Activity.getSupportFragmentManager();
                        String string = watchSettingsV2Activity.getString(R.string.progress_removing_momo);
                        ProgressDialogs.showProgress(supportFragmentManager, string);
                    } else if (ordinal == 11) {
                        FragmentManager supportFragmentManager2 = watchSettingsV2Activity.getSupportFragmentManager();
                        // Dismissal is guarded so that a failing lookup or dismiss is only logged,
                        // and the success toast and screen close still run.
                        try {
                            Fragment findFragmentByTag = supportFragmentManager2.findFragmentByTag("ProgressDialogFragment");
                            // A fragment under that tag that is not a ProgressDialogFragment is
                            // left alone.
                            ProgressDialogFragment progressDialogFragment = findFragmentByTag instanceof ProgressDialogFragment ? (ProgressDialogFragment) findFragmentByTag : null;
                            if (progressDialogFragment != null) {
                                // dismissAllowingStateLoss also works after the activity has saved
                                // its state, where a plain dismiss would throw.
                                progressDialogFragment.dismissAllowingStateLoss();
                            }
                        } catch (Exception e) {
                            Timber.Forest pedometerRepository = Timber.Forest;
                            Object[] objArr = new Object[0];
                            pedometerRepository.getClass();
                            Timber.v(null, objArr);
                        }
                        Toast.makeText(watchSettingsV2Activity, watchSettingsV2Activity.getString(R.string.snackbar_momo_removed), Toast.LENGTH_LONG).show();
                        watchSettingsV2Activity.supportFinishAfterTransition();
                    } else if (ordinal == 12) {
                        FragmentManager supportFragmentManager3 = watchSettingsV2Activity.getSupportFragmentManager();
                        try {
                            // Same guarded dismissal as state 11; the failure message below
                            // follows even if dismissal throws.
                            Fragment findFragmentByTag2 = supportFragmentManager3.findFragmentByTag("ProgressDialogFragment");
                            ProgressDialogFragment progressDialogFragment2 = findFragmentByTag2 instanceof ProgressDialogFragment ? (ProgressDialogFragment) findFragmentByTag2 : null;
                            if (progressDialogFragment2 != null) {
                                progressDialogFragment2.dismissAllowingStateLoss();
                            }
                        } catch (Exception e2) {
                            Timber.Forest pedometerRepository2 = Timber.Forest;
                            Object[] objArr2 = new Object[0];
                            pedometerRepository2.getClass();
                            Timber.v(null, objArr2);
                        }
                        // operation is cast to RemoveAdminStatus and looked up in
                        // WatchSettingsSwitchMaps: value 1 opens RemoveAdminErrorV2Dialog, value 2
                        // shows an error snackbar, and anything else shows nothing.
                        Object obj2 = loadResult.operation;
                        RemoveAdminStatus removeAdminStatus = (RemoveAdminStatus) obj2;
                        if (removeAdminStatus != null) {
                            i2 = WatchSettingsSwitchMaps.$SwitchMap$unnamed$RemoveAdminStatus[removeAdminStatus.ordinal()];
                        }
                        if (i2 != 1) {
                            if (i2 == 2) {
                                watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(R.string.snackbar_error_removing_momo));
                            }
                        } else {
                            FragmentManager supportFragmentManager4 = watchSettingsV2Activity.getSupportFragmentManager();
                            new RemoveAdminErrorV2Dialog().show(supportFragmentManager4, "Remove admin error dialog");
                        }
                    }
                } else {
                    Object obj3 = loadResult.data;
                    Wearer wearer = (Wearer) obj3;
                    // The watch counts as connected while its last TKQ lies within the configured threshold.
                    if (wearer.has("lastTKQ")) {
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        Date date = wearer.getDate("lastTKQ");
                        // Age is measured against the device clock, so a lastTKQ later than now
                        // gives a negative age and counts as connected.
                        long time = timeInMillis - date.getTime();
                        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                        // The threshold is read from remote config again on every wearer update.
                        long j = remoteConfig.getLong("THRESHOLD_MINUTES_LAST_TKQ");
                        Timber.Forest pedometerRepository3 = Timber.Forest;
                        Object[] objArr3 = new Object[0];
                        pedometerRepository3.getClass();
                        Timber.v(null, objArr3);
                        // Example: a threshold of 10 gives a limit of 600000 ms; a lastTKQ 12
                        // minutes old gives 720000, which exceeds it, so pendingFlag becomes
                        // false, while one exactly 10 minutes old stays true because the test is
                        // strictly greater.
                        if (time > TimeUnit.MINUTES.toMillis(j)) {
                            z = false;
                        }
                    }
                    // Both fields hold the new values before the update calls below run.
                    watchSettingsV2Activity.pendingFlag = z;
                    watchSettingsV2Activity.wearer = wearer;
                    watchSettingsV2Activity.updateWearerInfo();
                    watchSettingsV2Activity.updateSettingsVisibility();
                    watchSettingsV2Activity.openLingoProgressIfRequested();
                }
                // Runs after every state in this mode, including those that have just called
                // supportFinishAfterTransition.
                watchSettingsV2Activity.startEnterTransition();
                // The wearer load has ended: the indicator that onCreate showed is dismissed.
                ActivityIndicatorHelper.dismissActivityIndicator();
                return unit;
            // Command results: state 1 dismisses progress and confirms by command type, state 2
            // dismisses progress and reports a send error, state 3 shows a loading dialog, and any
            // other state does nothing. These meanings differ from mode 0, where state 3 changes
            // nothing.
            case 1:
                LoadResult loadResult2 = (LoadResult) obj;
                int i4 = WatchSettingsV2Activity.DEFAULT_VALUE;
                // The ordinal is compared as a raw number, as in mode 0, so these branches depend
                // on the order of the state enum.
                int ordinal2 = loadResult2.state.ordinal();
                if (ordinal2 != 1) {
                    if (ordinal2 == 2) {
                        FragmentManager supportFragmentManager5 = watchSettingsV2Activity.getSupportFragmentManager();
                        try {
                            Fragment findFragmentByTag3 = supportFragmentManager5.findFragmentByTag("ProgressDialogFragment");
                            ProgressDialogFragment progressDialogFragment3 = findFragmentByTag3 instanceof ProgressDialogFragment ? (ProgressDialogFragment) findFragmentByTag3 : null;
                            if (progressDialogFragment3 != null) {
                                progressDialogFragment3.dismissAllowingStateLoss();
                            }
                        } catch (Exception e3) {
                            Timber.Forest pedometerRepository4 = Timber.Forest;
                            Object[] objArr4 = new Object[0];
                            pedometerRepository4.getClass();
                            Timber.v(null, objArr4);
                        }
                        watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(R.string.snackbar_error_sending_command));
                        return unit;
                    }
                    // State 3 opens the loading dialog that states 1 and 2 of this mode dismiss by
                    // tag.
                    if (ordinal2 == 3) {
                        FragmentManager supportFragmentManager6 = watchSettingsV2Activity.getSupportFragmentManager();
                        String string2 = watchSettingsV2Activity.getString(R.string.loading);
                        ProgressDialogs.showProgress(supportFragmentManager6, string2);
                    }
                } else {
                    // Progress is dismissed before branching on the command, so every success
                    // clears it even when no snackbar follows.
                    FragmentManager supportFragmentManager7 = watchSettingsV2Activity.getSupportFragmentManager();
                    try {
                        Fragment findFragmentByTag4 = supportFragmentManager7.findFragmentByTag("ProgressDialogFragment");
                        ProgressDialogFragment progressDialogFragment4 = findFragmentByTag4 instanceof ProgressDialogFragment ? (ProgressDialogFragment) findFragmentByTag4 : null;
                        if (progressDialogFragment4 != null) {
                            progressDialogFragment4.dismissAllowingStateLoss();
                        }
                    } catch (Exception e4) {
                        Timber.Forest pedometerRepository5 = Timber.Forest;
                        Object[] objArr5 = new Object[0];
                        pedometerRepository5.getClass();
                        Timber.v(null, objArr5);
                    }
                    // operation is cast to CommandType and looked up in WatchSettingsSwitchMaps:
                    // value 1 asks for a review and shows the find-sent snackbar, value 2 shows
                    // the turn-off-sent snackbar, and other values or a null operation show
                    // nothing.
                    Object obj4 = loadResult2.operation;
                    CommandType commandType = (CommandType) obj4;
                    if (commandType != null) {
                        i2 = WatchSettingsSwitchMaps.$SwitchMap$unnamed$OperationState[commandType.ordinal()];
                    }
                    if (i2 != 1) {
                        if (i2 == 2) {
                            watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(R.string.snackbar_command_turn_off_sent));
                            return unit;
                        }
                        return unit;
                    }
                    // reviewPromptRepository is a lateinit property: if it was never set, this
                    // throws UninitializedPropertyAccessException and no snackbar is shown.
                    ReviewPromptRepository reviewPromptRepository = watchSettingsV2Activity.reviewPromptRepository;
                    if (reviewPromptRepository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("reviewPromptRepository");
                        throw null;
                    }
                    reviewPromptRepository.requestReview();
                    watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(R.string.snackbar_command_find_sent));
                }
                return unit;
            // Settings saves: state 2 dismisses progress, shows a could-not-load toast and closes
            // the screen; 7 shows saving progress; 8 dismisses progress and confirms; 9 dismisses
            // progress and reports the failed setting; any other state does nothing.
            case 2:
                LoadResult loadResult3 = (LoadResult) obj;
                int i5 = WatchSettingsV2Activity.DEFAULT_VALUE;
                // state and operation are read once here; operation is cast to SettingType only in
                // states 8 and 9.
                OperationState state = loadResult3.state;
                Object obj5 = loadResult3.operation;
                int ordinal3 = state.ordinal();
                if (ordinal3 != 2) {
                    if (ordinal3 != 7) {
                        if (ordinal3 != 8) {
                            if (ordinal3 == 9) {
                                // State 9 is a failed save; the dialog is dismissed before the
                                // error snackbar.
                                FragmentManager supportFragmentManager8 = watchSettingsV2Activity.getSupportFragmentManager();
                                try {
                                    Fragment findFragmentByTag5 = supportFragmentManager8.findFragmentByTag("ProgressDialogFragment");
                                    ProgressDialogFragment progressDialogFragment5 = findFragmentByTag5 instanceof ProgressDialogFragment ? (ProgressDialogFragment) findFragmentByTag5 : null;
                                    if (progressDialogFragment5 != null) {
                                        progressDialogFragment5.dismissAllowingStateLoss();
                                    }
                                } catch (Exception e5) {
                                    Timber.Forest pedometerRepository6 = Timber.Forest;
                                    Object[] objArr6 = new Object[0];
                                    pedometerRepository6.getClass();
                                    Timber.v(null, objArr6);
                                }
                                // Failure messages use switch-map values 5 to 8 (timezone,
                                // language, sound, auto-answer) from the same SettingType lookup
                                // whose values 1 to 4 drive the success messages; other values and
                                // a null operation dismiss the dialog without a message.
                                SettingType settingType = (SettingType) obj5;
                                if (settingType != null) {
                                    i2 = WatchSettingsSwitchMaps.$SwitchMap$unnamed$SettingType[settingType.ordinal()];
                                }
                                if (i2 != 5) {
                                    if (i2 != 6) {
                                        if (i2 != 7) {
                                            if (i2 == 8) {
                                                watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(R.string.snackbar_error_autoanswer));
                                                return unit;
                                            }
                                            return unit;
                                        }
                                        watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(R.string.snackbar_error_sound));
                                        return unit;
                                    }
                                    watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(R.string.snackbar_language_error));
                                    return unit;
                                }
                                watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(R.string.snackbar_error_timezone));
                                return unit;
                            }
                            return unit;
                        }
                        // State 8 is a completed save: progress is dismissed before either
                        // message, so both the confirmation and the disconnected warning appear
                        // without the dialog.
                        FragmentManager supportFragmentManager9 = watchSettingsV2Activity.getSupportFragmentManager();
                        try {
                            Fragment findFragmentByTag6 = supportFragmentManager9.findFragmentByTag("ProgressDialogFragment");
                            ProgressDialogFragment progressDialogFragment6 = findFragmentByTag6 instanceof ProgressDialogFragment ? (ProgressDialogFragment) findFragmentByTag6 : null;
                            if (progressDialogFragment6 != null) {
                                progressDialogFragment6.dismissAllowingStateLoss();
                            }
                        } catch (Exception e6) {
                            Timber.Forest pedometerRepository7 = Timber.Forest;
                            Object[] objArr7 = new Object[0];
                            pedometerRepository7.getClass();
                            Timber.v(null, objArr7);
                        }
                        // pendingFlag, set by mode 0 from the lastTKQ age, picks the outcome: when
                        // true a per-setting confirmation follows, when false a disconnected
                        // snackbar with a learn-more action is shown instead.
                        if (watchSettingsV2Activity.pendingFlag) {
                            SettingType settingType2 = (SettingType) obj5;
                            if (settingType2 != null) {
                                i2 = WatchSettingsSwitchMaps.$SwitchMap$unnamed$SettingType[settingType2.ordinal()];
                            }
                            // Switch-map values 1 to 4 confirm timezone, language, sound and
                            // auto-answer; any other value shows nothing.
                            if (i2 == 1) {
                                watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(R.string.snackbar_timezone_set));
                                return unit;
                            } else if (i2 != 2) {
                                if (i2 != 3) {
                                    if (i2 != 4) {
                                        return unit;
                                    }
                                    // For auto-answer the result's data is cast to WatchSettings,
                                    // and its saved flag picks the enabled or disabled message.
                                    Object obj6 = loadResult3.data;
                                    watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(((WatchSettings) obj6).getAutoAnswer() ? R.string.snackbar_autoanswer_enabled : R.string.snackbar_autoanswer_disabled));
                                    return unit;
                                }
                                watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(R.string.snackbar_sound));
                                return unit;
                            } else {
                                watchSettingsV2Activity.showSnackbar(watchSettingsV2Activity.getString(R.string.snackbar_language));
                                return unit;
                            }
                        }
                        // mBinding is lateinit: this path throws
                        // UninitializedPropertyAccessException if the view binding was never
                        // assigned.
                        WatchSettingsBinding watchSettingsBinding = watchSettingsV2Activity.mBinding;
                        if (watchSettingsBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                        ConstraintLayout watchSettingsV2MainLayout = watchSettingsBinding.mainLayout;
                        // Duration 0 is Snackbar.LENGTH_LONG and action colour -1 is opaque white;
                        // the snackbar background takes the activity's colorAccent.
                        Snackbar snackbar = Snackbar.make(watchSettingsV2MainLayout, watchSettingsV2Activity.getString(R.string.snackbar_momo_disconnected), 0);
                        snackbar.setActionTextColor(-1);
                        snackbar.setAction(watchSettingsV2Activity.getString(R.string.snackbar_action_learn_more), new DispatchingClickListener(watchSettingsV2Activity, 24));
                        snackbar.getView().setBackgroundColor(watchSettingsV2Activity.getColor(R.color.colorAccent));
                        snackbar.show();
                        return unit;
                    }
                    // State 7 shows the saving dialog that states 8 and 9 later dismiss by tag.
                    FragmentManager supportFragmentManager10 = watchSettingsV2Activity.getSupportFragmentManager();
                    String string3 = watchSettingsV2Activity.getString(R.string.progress_saving_changes);
                    ProgressDialogs.showProgress(supportFragmentManager10, string3);
                    return unit;
                }
                // State 2 is a settings load failure: unlike state 9 it closes the screen after a
                // toast instead of showing a snackbar.
                FragmentManager supportFragmentManager11 = watchSettingsV2Activity.getSupportFragmentManager();
                try {
                    Fragment findFragmentByTag7 = supportFragmentManager11.findFragmentByTag("ProgressDialogFragment");
                    ProgressDialogFragment progressDialogFragment7 = findFragmentByTag7 instanceof ProgressDialogFragment ? (ProgressDialogFragment) findFragmentByTag7 : null;
                    if (progressDialogFragment7 != null) {
                        progressDialogFragment7.dismissAllowingStateLoss();
                    }
                } catch (Exception e7) {
                    Timber.Forest pedometerRepository8 = Timber.Forest;
                    Object[] objArr8 = new Object[0];
                    pedometerRepository8.getClass();
                    Timber.v(null, objArr8);
                }
                Toast.makeText(watchSettingsV2Activity, watchSettingsV2Activity.getString(R.string.toast_error_could_not_load_settings), Toast.LENGTH_LONG).show();
                watchSettingsV2Activity.supportFinishAfterTransition();
                return unit;
            // Permission update: edit rights choose which SettingsClickListener2 codes the four
            // restricted controls get, 0 to 3 with edit and 4 to 7 without, and set their opacity;
            // every mBinding access throws if the binding is unset.
            default:
                UserPermission userPermission = (UserPermission) obj;
                int i6 = WatchSettingsV2Activity.DEFAULT_VALUE;
                // Both branches attach listeners to the same four views in the same order; only
                // the listener code differs, so a new restricted control needs an entry in each
                // branch.
                if (userPermission.getEdit()) {
                    WatchSettingsBinding watchSettingsBinding2 = watchSettingsV2Activity.mBinding;
                    if (watchSettingsBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    watchSettingsBinding2.restrictedOption.setOnClickListener(new SettingsClickListener2(watchSettingsV2Activity, 0));
                    WatchSettingsBinding watchSettingsBinding3 = watchSettingsV2Activity.mBinding;
                    if (watchSettingsBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MaterialCardView) watchSettingsBinding3.firstRestrictedSection.cardRoot).setOnClickListener(new SettingsClickListener2(watchSettingsV2Activity, 1));
                    WatchSettingsBinding watchSettingsBinding4 = watchSettingsV2Activity.mBinding;
                    if (watchSettingsBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MaterialCardView) watchSettingsBinding4.secondRestrictedSection.cardView).setOnClickListener(new SettingsClickListener2(watchSettingsV2Activity, 2));
                    WatchSettingsBinding watchSettingsBinding5 = watchSettingsV2Activity.mBinding;
                    if (watchSettingsBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MaterialCardView) watchSettingsBinding5.thirdRestrictedSection.cardView).setOnClickListener(new SettingsClickListener2(watchSettingsV2Activity, 3));
                } else {
                    WatchSettingsBinding watchSettingsBinding6 = watchSettingsV2Activity.mBinding;
                    if (watchSettingsBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    watchSettingsBinding6.restrictedOption.setOnClickListener(new SettingsClickListener2(watchSettingsV2Activity, 4));
                    WatchSettingsBinding watchSettingsBinding7 = watchSettingsV2Activity.mBinding;
                    if (watchSettingsBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MaterialCardView) watchSettingsBinding7.firstRestrictedSection.cardRoot).setOnClickListener(new SettingsClickListener2(watchSettingsV2Activity, 5));
                    WatchSettingsBinding watchSettingsBinding8 = watchSettingsV2Activity.mBinding;
                    if (watchSettingsBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MaterialCardView) watchSettingsBinding8.secondRestrictedSection.cardView).setOnClickListener(new SettingsClickListener2(watchSettingsV2Activity, 6));
                    WatchSettingsBinding watchSettingsBinding9 = watchSettingsV2Activity.mBinding;
                    if (watchSettingsBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ((MaterialCardView) watchSettingsBinding9.thirdRestrictedSection.cardView).setOnClickListener(new SettingsClickListener2(watchSettingsV2Activity, 7));
                }
                // Alpha 1.0 shows the controls fully; 0.5 dims them without disabling clicks,
                // since their listeners still get codes 4 to 7.
                float f = userPermission.getEdit() ? 1.0f : 0.5f;
                WatchSettingsBinding watchSettingsBinding10 = watchSettingsV2Activity.mBinding;
                if (watchSettingsBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                watchSettingsBinding10.restrictedOption.setAlpha(f);
                WatchSettingsBinding watchSettingsBinding11 = watchSettingsV2Activity.mBinding;
                if (watchSettingsBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((MaterialCardView) watchSettingsBinding11.firstRestrictedSection.cardRoot).setAlpha(f);
                WatchSettingsBinding watchSettingsBinding12 = watchSettingsV2Activity.mBinding;
                if (watchSettingsBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((MaterialCardView) watchSettingsBinding12.secondRestrictedSection.cardView).setAlpha(f);
                WatchSettingsBinding watchSettingsBinding13 = watchSettingsV2Activity.mBinding;
                if (watchSettingsBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((MaterialCardView) watchSettingsBinding13.thirdRestrictedSection.cardView).setAlpha(f);
                // Both refreshes also run after a mode 0 wearer load in state 1, so either the
                // wearer or the permission arriving updates visibility.
                watchSettingsV2Activity.updateSettingsVisibility();
                watchSettingsV2Activity.openLingoProgressIfRequested();
                return unit;
        }
    }
}
