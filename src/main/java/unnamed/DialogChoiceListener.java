/*
 * Handles a click in one of several app dialogs and selects the behaviour from the kind passed to
 * the constructor. Kind 0 saves the auto-answer switch state, and kinds 4 and 5 map a checked
 * sound radio button to a soundMode value and save it. In those three kinds the save goes through
 * the watch-settings activity's view model, with one setting type for success and one for error.
 * Kind 2 starts either a phone call or a video call to a wearer. Any other kind asks a Parse cloud
 * function to transfer a watch to a new owner. The target and argument fields carry whatever
 * objects the chosen branch casts them to, so they must match the kind.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.parse.ParseCloud;
import com.parse.ParseFile;
import com.parse.ParseObject;
import com.obvivel.momo.R;
import com.obvivel.momo.main.MainActivity;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.utils.ui.MomoDialogFragment;
import com.obvivel.momo.videocall.CallActivity;
import com.obvivel.momo.watchsettings.model.WatchSettings;
import com.obvivel.momo.watchsettings.ui.dialogs.SoundDialogFragment;
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.AutoAnswerV2DialogFragment;
import com.obvivel.momo.watchsettingsv2.ui.dialogs.SoundV2DialogFragment;

import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import timber.log.Timber;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.core.content.ContextCompat;

public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    // Selects which dialog this listener serves.
    public final int kind;
    /**
     * The object the chosen branch acts on: a fragment, activity, helper, binding or adapter,
     * depending on kind.
     */
    public final Object target;
    /**
     * Second input for the branch, such as a binding, wearer, dialog fragment or ParseObject; its
     * runtime type must match what that kind casts to.
     */
    public final Object argument;

    public DialogChoiceListener(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any Throwable, including a failed cast from a mismatched target, is rethrown unchanged
        // through rethrowUndeclared.
        try {
            int kind = this.kind;
            Object argument = this.argument;
            Object target = this.target;
            // Kinds 0, 2, 4 and 5 have their own branches, and every other value, 1 and 3
            // included, falls into default.
            switch (kind) {
                case 0:
                    {
                        AutoAnswerV2DialogFragment fragment = (AutoAnswerV2DialogFragment) target;
                        AutoAnswerBinding autoAnswerBinding = (AutoAnswerBinding) argument;
                        ParseObject parseObject = fragment.settings;
                        // A null settings field is reported the way Kotlin reports an
                        // uninitialized lateinit property, so no save is attempted.
                        if (parseObject == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settings");
                            throw null;
                        }
                        // The switch's current checked state is written into the settings object
                        // before saving, so the save sends the new value.
                        parseObject.put("autoAnswer", autoAnswerBinding.switchAutoAnswer.isChecked());
                        WatchSettingsV2Activity activity = fragment.getListener();
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                        // The same settings field is read again as a WatchSettings, because the
                        // view model's save takes that type.
                        WatchSettings watchSettings = fragment.settings;
                        if (watchSettings == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settings");
                            throw null;
                        }
                        activity.getViewModel().save(watchSettings, SettingType.UPDATED_AUTO_ANSWER, SettingType.AUTO_ANSWER_ERROR);
                        return;
                    }
                case 2:
                    {
                        MainActivity mainActivity = (MainActivity) target;
                        Wearer wearer = (Wearer) argument;
                        // Choice 0 places a phone call and choice 1 a video call. Any other index
                        // only dismisses the dialog.
                        if (which != 0) {
                            if (which == 1) {
                                // With no network the user sees a long toast and no call activity
                                // starts.
                                if (!mainActivity.connected) {
                                    Toast.makeText(mainActivity, R.string.network_disconnected, Toast.LENGTH_LONG).show();
                                } else {
                                    ParseObject currentUser = mainActivity.currentUser;
                                    String objectId;
                                    // A video call needs the signed-in user's objectId. Without it
                                    // the branch only logs through Timber and starts nothing.
                                    if (currentUser != null && (objectId = currentUser.getObjectId()) != null) {
                                        String imageUrl;
                                        // The contact image URL is the file's URL when the wearer
                                        // has an image, null if that file is null, and an empty
                                        // string when there is no image.
                                        if (wearer.has("image")) {
                                            ParseFile parseFile = wearer.getParseFile("image");
                                            imageUrl = parseFile != null ? parseFile.getUrl() : null;
                                        } else {
                                            imageUrl = "";
                                        }
                                        // The extras describe an outgoing call of type "user"
                                        // keyed by the current user's id, with the wearer's name,
                                        // image, device id and model.
                                        Intent intent = new Intent(mainActivity, CallActivity.class);
                                        intent.putExtra("type", "user");
                                        intent.putExtra("typeId", objectId);
                                        intent.putExtra("contactName", wearer.name());
                                        intent.putExtra("contactImage", imageUrl);
                                        intent.putExtra("isOutgoing", true);
                                        intent.putExtra("intentAction", "");
                                        intent.putExtra("wearerDeviceId", wearer.getDeviceId());
                                        intent.putExtra("wearerModel", wearer.getModelInt());
                                        // FLAG_ACTIVITY_NEW_TASK starts the call activity in a new
                                        // task.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mainActivity.startActivity(intent);
                                    } else {
                                        Timber.d((String) null, new Object[0]);
                                    }
                                }
                            }
                        } else {
                            // The phone number is stored before the permission check, so it is
                            // already set whichever of the three permission paths runs.
                            mainActivity.phoneNumber = wearer.getPhone();
                            // A result of 0 is PackageManager.PERMISSION_GRANTED, so the call goes
                            // ahead at once.
                            if (ContextCompat.checkSelfPermission(mainActivity, "android.permission.CALL_PHONE") == 0) {
                                mainActivity.callWatch();
                            } else if (mainActivity.shouldShowRequestPermissionRationale("android.permission.CALL_PHONE")) {
                                // The rationale dialog is shown only when no fragment tagged
                                // "momoDialog" is already present, which stops repeated taps from
                                // stacking dialogs.
                                if (mainActivity.getSupportFragmentManager().findFragmentByTag("momoDialog") == null) {
                                    Bundle bundle = new Bundle();
                                    // Type 1 in the arguments tells MomoDialogFragment which
                                    // dialog to show, and the activity receives its callbacks as
                                    // listener.
                                    bundle.putInt("type", 1);
                                    MomoDialogFragment momoDialogFragment = new MomoDialogFragment();
                                    momoDialogFragment.setArguments(bundle);
                                    momoDialogFragment.listener = mainActivity;
                                    FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
                                    momoDialogFragment.show(supportFragmentManager, "momoDialog");
                                }
                            } else {
                                // With no rationale to show, the CALL_PHONE permission is
                                // requested through the activity's launcher.
                                mainActivity.callPermissionLauncher.launch("android.permission.CALL_PHONE");
                            }
                        }
                        // Both the phone and the video choice end by dismissing the dialog.
                        dialog.dismiss();
                        return;
                    }
                case 4:
                    {
                        // helper.data holds the RadioGroup of sound options for this older sound
                        // dialog.
                        MultiPurposeHelper helper = (MultiPurposeHelper) target;
                        SoundDialogFragment soundDialogFragment = (SoundDialogFragment) argument;
                        WatchSettings watchSettings = soundDialogFragment.getSettings();
                        int checkedRadioButtonId = ((RadioGroup) helper.data).getCheckedRadioButtonId();
                        // Radio buttons map to soundMode values: sound plus vibrate gives 1, sound
                        // 2, vibrate 3 and silence 4. If no id matches, for example -1 when
                        // nothing is checked, soundMode is left as it was but the save still runs.
                        if (checkedRadioButtonId == R.id.radio_button_sound_vibrate) {
                            watchSettings.put("soundMode", 1);
                        } else if (checkedRadioButtonId == R.id.radio_button_sound) {
                            watchSettings.put("soundMode", 2);
                        } else if (checkedRadioButtonId == R.id.radio_button_vibrate) {
                            watchSettings.put("soundMode", 3);
                        } else if (checkedRadioButtonId == R.id.radio_button_silence) {
                            watchSettings.put("soundMode", 4);
                        }
                        WatchSettingsV2Activity watchSettingsActivity = soundDialogFragment.listener;
                        if (watchSettingsActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                        watchSettingsActivity.getViewModel().save(watchSettings, SettingType.UPDATED_SOUND, SettingType.SOUND_ERROR);
                        return;
                    }
                case 5:
                    {
                        // Same mapping as kind 4, but the RadioGroup comes from the V2 binding and
                        // the value goes into the V2 fragment's settings, which is checked for
                        // null in each branch.
                        DialogV2SoundBinding soundBinding = (DialogV2SoundBinding) target;
                        SoundV2DialogFragment soundV2DialogFragment = (SoundV2DialogFragment) argument;
                        int checkedRadioButtonId = soundBinding.radioGroup.getCheckedRadioButtonId();
                        if (checkedRadioButtonId == R.id.radio_button_sound_vibrate) {
                            ParseObject parseObject = soundV2DialogFragment.settings;
                            if (parseObject == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("settings");
                                throw null;
                            }
                            parseObject.put("soundMode", 1);
                        } else if (checkedRadioButtonId == R.id.radio_button_sound) {
                            ParseObject parseObject = soundV2DialogFragment.settings;
                            if (parseObject == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("settings");
                                throw null;
                            }
                            parseObject.put("soundMode", 2);
                        } else if (checkedRadioButtonId == R.id.radio_button_vibrate) {
                            ParseObject parseObject = soundV2DialogFragment.settings;
                            if (parseObject == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("settings");
                                throw null;
                            }
                            parseObject.put("soundMode", 3);
                        } else if (checkedRadioButtonId == R.id.radio_button_silence) {
                            ParseObject parseObject = soundV2DialogFragment.settings;
                            if (parseObject == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("settings");
                                throw null;
                            }
                            parseObject.put("soundMode", 4);
                        }
                        // The listener must be set before a save can be sent; a null listener is
                        // reported as an uninitialized lateinit property.
                        WatchSettingsV2Activity activity = soundV2DialogFragment.listener;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                            throw null;
                        }
                        WatchSettings watchSettings = soundV2DialogFragment.settings;
                        if (watchSettings == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("settings");
                            throw null;
                        }
                        activity.getViewModel().save(watchSettings, SettingType.UPDATED_SOUND, SettingType.SOUND_ERROR);
                        return;
                    }
                default:
                    {
                        // Builds the two parameters for the "setNewOwner" cloud function: the
                        // watch's deviceId and the chosen owner's objectId.
                        Pair[] pairs = new Pair[2];
                        OwnerListAdapter ownerListAdapter = (OwnerListAdapter) target;
                        ParseObject newOwner = (ParseObject) argument;
                        // The user list's adapter keeps the watch's deviceId in its inflater field.
                        String deviceId = (String) ownerListAdapter.inflater;
                        pairs[0] = new Pair("deviceId", deviceId);
                        String objectId = newOwner.getObjectId();
                        pairs[1] = new Pair("newOwner", objectId);
                        // The call runs in the background, and its result goes to
                        // ParseCallbackAdapter with the adapter and mode 2.
                        ParseCloud.callFunctionInBackground("setNewOwner", MapsKt.mapOf(pairs), new ParseCallbackAdapter(ownerListAdapter, 2));
                        // The dialog closes right away, without waiting for the cloud function to
                        // finish.
                        dialog.dismiss();
                        return;
                    }
            }
        } catch (Throwable th) {
            throw rethrowUndeclared(th);
        }
    }

    /**
     * The unchecked generic cast lets a checked Throwable pass without being declared or wrapped.
     * The RuntimeException return type lets callers write "throw", so the compiler sees the branch
     * end.
     */
    private static <T extends Throwable> RuntimeException rethrowUndeclared(Throwable th) throws T {
        throw (T) th;
    }
}
