/*
 * Clears the personal ID layout's error as soon as the text has changed, so a stale validation
 * message goes away once the user edits the field.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.obvivel.momo.sim.ui.fragments.forms.RequestSimFormFragment

/** The request-SIM form's personal ID field: typing clears the field's error. */
class RequestSimFormTextWatcher(private val fragment: RequestSimFormFragment) : TextWatcher {
    /**
     * Only the after-change hook acts.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.binding.tilPersonalId.error = null
    }
}
