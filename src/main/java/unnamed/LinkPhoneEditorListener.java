/*
 * Editor-action listener for a phone field in a linking step. On Done, if the field holds exactly
 * ten characters and all of them are digits, it pads the digits with fixed zeros and asks the view
 * model to search for a wearer. Done with a present edit text is reported as handled even when no
 * search runs; other actions are not. A null binding throws.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.obvivel.momo.linkwatch.ui.fragments.LinkStepFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LinkPhoneEditorListener implements TextView.OnEditorActionListener {
   public final LinkStepFragment fragment;

   public LinkPhoneEditorListener(LinkStepFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      LinkStepFragment fragment = this.fragment;
      FragmentBinding2 binding = fragment.binding;
      // A null binding throws an uninitialized-property exception, so the action is never silently
      // ignored.
      if (binding != null) {
         boolean handled = false;
         EditText editText = ((TextInputLayout)binding.inputLayout).getEditText();
         // 6 is EditorInfo.IME_ACTION_DONE
         if (actionId == 6 && editText != null) {
            CharSequence text = editText.getText();
            // There are two length checks: the raw text must have 10 characters and the filtered
            // digits must also number 10, so "555-123456" (10 characters, 9 digits) starts no
            // search.
            if (text != null && text.length() == 10) {
               SessionStore viewModel = fragment.getViewModel();
               String input = editText.getText().toString();
               StringBuilder digitsBuilder = new StringBuilder();
               int length = input.length();

               for(int i = 0; i < length; ++i) {
                  char character = input.charAt(i);
                  if (Character.isDigit(character)) {
                     digitsBuilder.append(character);
                  }
               }

               String digits = digitsBuilder.toString();
               if (digits.length() == 10) {
                  // The search string is four zeros, the ten digits, then a trailing 0, 15
                  // characters in all.
                  viewModel.searchWearer("0000" + digits + 0);
               }
            }

            return true;
         } else {
            return handled;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
   }
}
