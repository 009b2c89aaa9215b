package unnamed;

// D2: case moved out of FocusChangeHandler (the default: phone-number hint on focus for another version of
// RegisterFragment, with private focusHandled/permissionLauncher and phoneNumberHintHelper; the current
// RegisterFragment sets its own focus listener); nothing creates it; left out of the build, see README
import com.obvivel.momologin.register.RegisterFragment;

final class FocusChangeHandlerRegisterOtherVersionCases {
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (type) {
            default:
                RegisterFragment registerFragment = (RegisterFragment) target;
                if (hasFocus && !registerFragment.focusHandled) {
                    CharSequence existingPhone = (CharSequence) registerFragment.getViewModel().phoneNumber.getValue();
                    if (existingPhone == null || StringsKt.isBlank(existingPhone)) {
                        registerFragment.focusHandled = true;
                        Dispatcher2 hintHelper = registerFragment.phoneNumberHintHelper;
                        if (hintHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("phoneNumberHintHelper");
                            throw null;
                        }
                        hintHelper.requestPhoneNumberHint(registerFragment.permissionLauncher, new DispatchTask3(registerFragment, 26));
                    }
                }
                return;
        }
    }
}
