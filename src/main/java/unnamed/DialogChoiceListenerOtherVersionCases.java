/*
 * Handles a button click of a dialog by kind. Kind 1 takes a facts item's text and launches a
 * ViewModelAction in the facts view model's scope, along with the fragment's device id. Kind 3
 * compares text typed into an EditText with a four-character PIN derived from today's UTC date,
 * then launches PinResultFlow with 1 on a match or 0 otherwise, and dismisses the dialog. Any
 * other kind does nothing. target and argument are cast according to kind, so the constructor's
 * three values must agree with each other.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.EditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obvivel.momo.heymomohistory.ui.HeyMomoFactsFragment;
import com.obvivel.momo.sim.ui.fragments.newsubscription.NewSubscriptionChoosePlanFragment;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import timber.log.Timber;

/**
 * Cases of DialogChoiceListener written for other versions of two screens, moved out: 1 (the Hey Momo facts list
 * of an orphan version, with FactsItem and a FactsUiState view model; the current HeyMomoFactsFragment edits facts
 * through AddEditFactDialogFragment) and 3 (a QA-mode PIN dialog of a choose-plan screen whose ChoosePlanViewModel
 * had a QA mode, PinResultFlow; the current NewSubscriptionChoosePlanFragment works on SimSubscriptionViewModel and has
 * no such dialog). Nothing creates them; left out of the build, see README.
 */
public final class DialogChoiceListenerOtherVersionCases implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; only 1 and 3 act, and any other value makes a click a no-op.
     */
    public final int kind;
    /**
     * For kind 1 this is the facts item and argument is the facts fragment; for kind 3 it is the
     * PIN EditText and argument is the choose-plan fragment. A mismatched pair fails its cast at
     * click time.
     */
    public final Object target;
    public final Object argument;

    public DialogChoiceListenerOtherVersionCases(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The whole switch sits in one try, so checked exceptions such as the one
        // MessageDigest.getInstance declares, and failed casts, all leave onClick as a
        // RuntimeException.
        try {
            int kind = this.kind;
            Object argument = this.argument;
            Object target = this.target;
            switch (kind) {
                case 1:
                    {
                        FactsItem item = (FactsItem) target;
                        HeyMomoFactsFragment heyMomoFactsFragment = (HeyMomoFactsFragment) argument;
                        String str = item.text;
                        // An item with null text is ignored entirely: nothing is launched and
                        // deviceId is never checked.
                        if (str != null) {
                            FactsUiState factsUiState = (FactsUiState) heyMomoFactsFragment.viewModelLazy.getValue();
                            String str2 = heyMomoFactsFragment.deviceId;
                            // deviceId is checked only after the text, so a missing id throws only
                            // when there is text to act on.
                            if (str2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("deviceId");
                                throw null;
                            }
                            BuildersKt.launch(ViewModelKt.getViewModelScope(factsUiState), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelAction(factsUiState, str, str2, "watch", null, 10));
                        }
                        return;
                    }
                case 3:
                    {
                        EditText editText = (EditText) target;
                        NewSubscriptionChoosePlanFragment newSubscriptionChoosePlanFragment = (NewSubscriptionChoosePlanFragment) argument;
                        String entered = editText.getText().toString();
                        newSubscriptionChoosePlanFragment.getViewModel();
                        Timber.w((String) null, new Object[0]);
                        // Daily QA PIN: last four digits of the SHA-256 hex of today's UTC date.
                        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        // Fixing the zone to UTC gives every device the same date string, and so
                        // the same PIN, whatever its local zone.
                        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                        String format = dateFormat.format(new Date());
                        Timber.i((String) null);
                        MessageDigest instance = MessageDigest.getInstance("SHA-256");
                        byte[] bytes = format.getBytes(TextCharsets.UTF_8);
                        byte[] digest = instance.digest(bytes);
                        String hex = CollectionGetter.encodeBytes(digest, "", new WatchResultMapper(8), 30);
                        StringBuilder stringBuilder = new StringBuilder();
                        int length = hex.length();
                        // Only digit characters of the hex string are kept and letters are
                        // dropped, so for digits "1234567" the next step takes "4567".
                        for (int index = 0; index < length; index++) {
                            char charAt = hex.charAt(index);
                            if (Character.isDigit(charAt)) {
                                stringBuilder.append(charAt);
                            }
                        }
                        // The last four kept digits are padded to four characters with leading
                        // '0'.
                        String pin = StringHelpers.leftPad(StringHelpers.takeLast(4, stringBuilder.toString()), 4, '0');
                        HashUtils.logFormatted(LogHolder.logger, new Object[0], "Daily QA PIN generated successfully");
                        Timber.i((String) null);
                        // The comparison is exact, and the entered text is not trimmed, so a stray
                        // space counts as a mismatch.
                        if (Intrinsics.areEqual(entered, pin)) {
                            Timber.i((String) null);
                            FirebaseCrashlytics.getInstance().log("QA mode PIN validated successfully");
                            ChoosePlanViewModel viewModel = newSubscriptionChoosePlanFragment.getViewModel();
                            // The last PinResultFlow argument is 1 for a match and 0 for a
                            // mismatch, and both run on the view model's own dispatcher.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new PinResultFlow(viewModel, null, 1));
                        } else {
                            Timber.i((String) null);
                            FirebaseCrashlytics.getInstance().log("QA mode PIN validation failed");
                            ChoosePlanViewModel viewModel = newSubscriptionChoosePlanFragment.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.dispatcher, CoroutineStart.DEFAULT, new PinResultFlow(viewModel, null, 0));
                        }
                        // Only kind 3 dismisses here, after either outcome; kind 1 returns without
                        // dismissing.
                        dialog.dismiss();
                        return;
                    }
            }
        } catch (Throwable th) {
            // The original Throwable is kept as the cause, so callers see one unchecked type.
            throw new RuntimeException(th);
        }
    }
}
