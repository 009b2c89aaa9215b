package unnamed;

// D2: case moved out of CallbackDispatcher2 (case 20: the password-recovery message of another version of
// ForgotPasswordFragment, with dialogProvider, an AccountViewModel and screenNavigator; the current
// ForgotPasswordFragment observes PasswordRecoveryViewModel itself); nothing creates it; left out of the
// build, see README
import com.obvivel.momologin.forgotpassword.ForgotPasswordFragment;
import kotlin.Unit;

final class CallbackDispatcher2ForgotPasswordCases {
    public final Object onChanged(Object target, Object value) {
        Unit done = Unit.INSTANCE;
        switch (20) {
                case 20: {
                    ForgotPasswordFragment fragment = (ForgotPasswordFragment) target;
                    Integer message = (Integer) value;
                    // A null message does nothing. For any other message, the dialog is closed and
                    // the message is shown. The screen goes back only when the view model's
                    // current message is the password-recovered success string.
                    if (message != null) {
                        ActivityDialogManager dialogProvider = fragment.dialogProvider;
                        if (dialogProvider == null) {
                            Checks.throwUninitialized("dialogProvider");
                            throw null;
                        }
                        dialogProvider.dismissDialog("RecoverPassword");
                        Toast.makeText(fragment.getContext(), message.intValue(), Toast.LENGTH_LONG).show();
                        Integer currentMessage = (Integer) ((AccountViewModel) fragment.viewModel.getValue()).messages.getValue();
                        if (currentMessage != null && currentMessage.intValue() == R.string.toast_password_recovered_success) {
                            UserPreferences screenNavigator = fragment.screenNavigator;
                            if (screenNavigator == null) {
                                Checks.throwUninitialized("screenNavigator");
                                throw null;
                            }
                            screenNavigator.navigator.goBack();
                        }
                    }
                    return done;
                }
        }
        return null;
    }
}
