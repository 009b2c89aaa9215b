/*
 * Handles taps on the silence-time bottom sheet, with one listener class reused for several
 * buttons by its kind code. Three codes close the sheet or call pickTime, and every other code
 * saves. Saving checks the sheet's chosen times and days and writes them into a Parse
 * "SilenceTime" object. The object is saved in the background through the LockActivity behind the
 * sheet's onSave dispatcher, and the sheet is then dismissed.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.parse.ParseObject;
import com.obvivel.momo.models.Wearer;
import com.obvivel.momo.watchlock.LockActivity;
import com.obvivel.momo.watchlock.ui.EditSilenceTimeBottomSheet;

import java.util.Objects;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import kotlin.text.StringsKt;

public final class SilenceTimeClickListener implements View.OnClickListener {
    public final EditSilenceTimeBottomSheet sheet;
    
    /**
     * 0 dismisses, 1 and 2 call pickTime with true and false, and any other value saves.
     */
    public final int kind;
    
    public SilenceTimeClickListener(EditSilenceTimeBottomSheet sheet, int kind) {
        this.kind = kind;
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                sheet.dismiss();
                return;
            case 1:
                sheet.pickTime(true);
                return;
            case 2:
                sheet.pickTime(false);
                return;

            default:
                // Saves only a non-empty time range, and a scheduled one only with at least one day
                if (sheet.startHour != sheet.endHour || sheet.startMinute != sheet.endMinute) {
                    if (!sheet.isScheduled || !sheet.selectedDays.isEmpty()) {
                        ParseObject parseObject = sheet.silenceTime;
                        // An existing silence time is edited in place; otherwise a new
                        // "SilenceTime" object is created.
                        if (parseObject == null) {
                            parseObject = ParseObject.create("SilenceTime");
                        }
                        parseObject.put("startTime", EditSilenceTimeBottomSheet.formatTime(sheet.startHour, sheet.startMinute));
                        parseObject.put("endTime", EditSilenceTimeBottomSheet.formatTime(sheet.endHour, sheet.endMinute));
                        // Only new entries are set active, so editing keeps the stored active
                        // flag.
                        if (sheet.isNew) {
                            parseObject.put("active", true);
                        }
                        if (sheet.isScheduled) {
                            // When all seven days are selected, the daysOfWeek field is removed
                            // rather than storing a full list.
                            if (sheet.selectedDays.size() == 7) {
                                parseObject.remove("daysOfWeek");
                            } else {
                                parseObject.put("daysOfWeek", CollectionsKt.toList(sheet.selectedDays));
                            }
                            Editable editable;
                            {
                                EditText text = sheet.inputName;
                                if (text != null) {
                                    editable = text.getText();
                                }
                                else {
                                    // An unset inputName throws here, so the sheet's views must
                                    // exist before saving.
                                    Intrinsics.throwUninitializedPropertyAccessException("inputName");
                                    throw null;
                                }
                            }
                            // The name is trimmed, e.g. "  Nap " is stored as "Nap", and an empty
                            // or whitespace-only name removes the field.
                            String string = (editable != null) ? StringsKt.trim((CharSequence) editable.toString()).toString() : null;
                            if (string == null) {
                                string = "";
                            }
                            if (string.length() == 0) {
                                parseObject.remove("name");
                            }
                            else {
                                parseObject.put("name", string);
                            }
                        }
                        else {
                            // An unscheduled entry keeps neither days nor a name.
                            parseObject.remove("daysOfWeek");
                            parseObject.remove("name");
                        }

                        Timber.Forest logger = Timber.Forest;
                        Objects.toString(sheet.selectedDays);
                        logger.getClass();
                        Timber.w((String) null, new Object[0]);

                        // With no onSave dispatcher, nothing is saved, but the sheet is still
                        // dismissed below.
                        Dispatcher2 dispatcher = sheet.onSave;

                        if (dispatcher != null) {
                            boolean active = sheet.isNew;
                            // The dispatcher's target is cast to LockActivity, so any other target
                            // type throws ClassCastException.
                            LockActivity lockActivity = (LockActivity) dispatcher.target;

                            // New entries get a watch pointer to the activity's wearer, and saving
                            // a new entry throws if that wearer is unset.
                            if (active) {
                                Wearer wearer;
                                wearer = lockActivity.wearer;
                                if (wearer != null) {
                                    parseObject.put("watch", wearer);
                                }
                                else {
                                    Intrinsics.throwUninitializedPropertyAccessException("mWearer");
                                    throw null;
                                }
                            }

                            // saveInBackground returns at once; the handler is given the activity,
                            // the object and the code 1.
                            parseObject.saveInBackground(new ParseSaveCallbackHandler(lockActivity, parseObject, 1));
                        }
                        sheet.dismiss();
                    }
                    // Also reached when a scheduled entry has no day selected; the sheet stays
                    // open in both invalid cases, e.g. 08:00 to 08:00.
                    return;
                }
        }
    }

}
