/*
 * Dialog that takes its mode from the constructor used. Mode 0 applies the Facebook auth dialog
 * style to an activity, and mode 1 uses the caller's context and theme. In mode 1, a touch-down
 * outside the focused EditText hides the soft keyboard and clears focus before normal dispatch.
 * Neither constructor keeps its dialog argument.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.facebook.login.DeviceAuthDialog;
import com.obvivel.momo.R;
import com.obvivel.momo.nps.NPSDialog;
import androidx.fragment.app.FragmentActivity;

public final class TouchDismissDialog extends Dialog {
  public final int mode;

  public TouchDismissDialog(DeviceAuthDialog dialog, FragmentActivity activity) {
    super(activity, R.style.com_facebook_auth_dialog);
    this.mode = 0;
  }

  public TouchDismissDialog(NPSDialog dialog, Context context, int theme) {
    super(context, theme);
    this.mode = 1;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    if (this.mode == 1) {
      // Action 0 is MotionEvent.ACTION_DOWN, so the check runs once, at the start of each gesture.
      if (event.getAction() == 0) {
        NPSDialog.Companion companion = NPSDialog.Companion;

        View view = getCurrentFocus();
        EditText target = view instanceof EditText ? (EditText) view : null;

        if (target != null) {
          Rect bounds = new Rect();
          // Both the visible rect and the raw event coordinates are in screen space, which makes
          // the containment test valid.
          target.getGlobalVisibleRect(bounds);

          // Tapping outside the focused field hides the keyboard.
          if (!bounds.contains(
              (int) event.getRawX(),
              (int) event.getRawY()
          )) {
            Object service = this.getContext().getSystemService("input_method");

            InputMethodManager imm = (InputMethodManager) service;
            imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
            target.clearFocus();
          }
        }
      }

      // The event is still dispatched after the keyboard is hidden, so the tapped view also
      // receives it.
      return super.dispatchTouchEvent(event);
    }

    return super.dispatchTouchEvent(event);
  }
}
