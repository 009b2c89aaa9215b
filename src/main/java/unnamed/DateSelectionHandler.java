package unnamed;

import com.obvivel.momo.userprofile.ui.fragment.EditUserProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The date chosen in a date picker (UTC milliseconds). Kind 3 is the profile form's birthday.
 */
public final class DateSelectionHandler implements Function1<Object, Unit> {
    public final EditUserProfileFragment fragment;
    public final int kind;

    public DateSelectionHandler(EditUserProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object selection) {
        this.fragment.setBirthday((Long) selection);
        return Unit.INSTANCE;
    }
}
