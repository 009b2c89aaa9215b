/*
 * Sends values produced on the missing-data screen back into its MissingDataFragment, with kind
 * choosing the action. Kind 0 shows a loaded bitmap or a default image. Kind 1 turns a millisecond
 * timestamp into a Date for the view model's birthday. Kind 2 sets the country from a code, and
 * any other kind writes a birthday Date into the birthday text field.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.TextView;

import com.obvivel.momo.R;
import com.obvivel.momologin.missingdata.MissingDataFragment;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged implementation class for many lambdas
 */
public final class MissingDataCallback implements Function1 {
    public final MissingDataFragment fragment;
    /**
     * 0, 1 and 2 pick their own branches; every other value falls through to the default
     * date-display branch.
     */
    public final int kind;

    public MissingDataCallback(MissingDataFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        MissingDataFragment missingDataFragment = this.fragment;
        switch (kind) {
            case 0: {
                Bitmap bitmap = (Bitmap) p1;
                FragmentMissingDataBinding missingDataBinding = missingDataFragment.getBinding();
                // A null bitmap means there is no photo, so the default drawable is shown instead.
                if (bitmap != null) {
                    missingDataBinding.photo.setImageBitmap(bitmap);
                } else {
                    missingDataBinding.photo.setImageResource(R.drawable.default_image);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MissingDataViewModel viewModel = missingDataFragment.getViewModel();
                long timeInMillis0 = ((Long) p1).longValue();
                // The Calendar round trip keeps the same instant, so the stored Date equals new
                // Date(millis) for the given value.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timeInMillis0);
                viewModel.getBirthday().setValue(calendar.getTime());
                return Unit.INSTANCE;
            }
            case 2: {
                // Passes null as the first code argument, so only the string received here is
                // supplied.
                missingDataFragment.setCountryFromCodes(null, (String) p1);
                return Unit.INSTANCE;
            }
            default: {
                Date date = (Date) p1;
                // A null date leaves the field's current text as it is.
                if (date != null) {
                    TextView dateText = missingDataFragment.getBinding().birthdayLayout.getEditText();
                    // Style 3 is DateFormat.SHORT, giving a short date in the user's format
                    // locale.
                    DateFormat dateInstance = DateFormat.getDateInstance(3, Locale.getDefault(Locale.Category.FORMAT));
                    // Formatting in UTC means a Date at UTC midnight shows that same calendar day
                    // whatever the device time zone.
                    dateInstance.setTimeZone(TimeZone.getTimeZone("UTC"));
                    dateText.setText(dateInstance.format(date));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
