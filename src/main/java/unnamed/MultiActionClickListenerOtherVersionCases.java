package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.obvivel.momo.R;
import timber.log.Timber;

/**
 * Cases of MultiActionClickListener written for other versions of screens, moved out: 6 (the audio-isolation notice
 * of a chat contact row, ContactViewHolder, which the current chat lists do not have), 9 (the clear button of a
 * ContactSearchFragment that is missing) and 13 (the header-row tap of ViewTypeAdapter's contact-selection list,
 * CallbackHolder, whose list nothing creates). Nothing creates them; left out of the build, see README.
 */
public final class MultiActionClickListenerOtherVersionCases implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListenerOtherVersionCases(Object obj, int i2) {
        this.action = i2;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 6: {
                RecyclerView.ViewHolder contactViewHolder = (ContactViewHolder) this.target;
                Timber.Forest logger10 = Timber.Forest;
                Object[] objArr8 = new Object[0];
                logger10.getClass();
                Timber.w((String) null, objArr8);
                // Only informs the user; the dialog offers a single acknowledge button.
                new AlertDialog.Builder(contactViewHolder.itemView.getContext()).setTitle(R.string.dialog_chat_audio_isolation_alert_title).setMessage(R.string.dialog_chat_audio_isolation_alert_message).setPositiveButton(R.string.button_i_understand, new DialogButtonClickListener(2)).show();
                return;
            }
            case 9: {
                ContactSearchFragment contactSearchFragment = (ContactSearchFragment) this.target;
                EditText editText3 = contactSearchFragment.searchInput;
                if (editText3 != null) {
                    Editable text2 = editText3.getText();
                    // Focus moves back to the search field only when the clicked view held focus.
                    // The text is cleared before clearSearch runs, and nothing happens while
                    // searchInput is unset.
                    if (view.hasFocus()) {
                        contactSearchFragment.searchInput.requestFocus();
                    }
                    if (text2 != null) {
                        text2.clear();
                    }
                    contactSearchFragment.clearSearch();
                }
                return;
            }
            case 13: {
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                Timber.Forest logger4 = Timber.Forest;
                Object[] objArr2 = new Object[0];
                logger4.getClass();
                Timber.w((String) null, objArr2);
                callbackHolder.callback.invoke();
                return;
            }
        }
    }
}
