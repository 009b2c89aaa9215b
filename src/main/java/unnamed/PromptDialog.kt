package unnamed

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.google.android.material.button.MaterialButton
import com.obvivel.momo.R

/** The kid-contact prompt of the kid profile step: one button saves the kid in the phone's contacts. */
class PromptDialog(context: Context) : AppCompatDialog(context) {

    private val saveButton = MaterialButton(context).apply { setText(R.string.add_watch_label_save_kid_contact) }

    init {
        setTitle(R.string.add_watch_label_save_kid_contact)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(saveButton)
        })
    }

    fun setPositiveListener(listener: View.OnClickListener) {
        saveButton.setOnClickListener(listener)
    }
}
