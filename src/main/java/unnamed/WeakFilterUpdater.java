/*
 * Reprocesses a TextView's emoji once the checker finishes initializing. onInitialized posts this
 * runnable to the view's handler. run first checks that the filter is still installed on the view,
 * then processes the whole text. If that produced a new object, it sets the new text and carries
 * the selection over. View and filter are held weakly, so a pending update does not keep either
 * alive.
 */
package unnamed;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class WeakFilterUpdater extends WindowFlags implements Runnable {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public WeakFilterUpdater(TextView view, EmojiInputFilter filter) {
        viewRef = new WeakReference(view);
        filterRef = new WeakReference(filter);
    }

    @Override
    public final void onInitialized() {
        TextView view = (TextView) viewRef.get();
        if (view != null) {
            Handler handler = view.getHandler();
            // Without a handler nothing is posted and the update is dropped.
            if (handler != null) {
                handler.post(this);
            }
        }
    }

    @Override
    public final void run() {
        TextView view = (TextView) viewRef.get();
        Object filter = filterRef.get();
        InputFilter inputFilter = (InputFilter) filter;
        InputFilter[] filters;

        // Either reference may have been cleared by now, in which case the update is skipped.
        if (inputFilter == null || view == null) {
            return;
        }
        filters = view.getFilters();
        if (filters == null) {
            return;
        }

        int length = filters.length;
        for (int i = 0; i < length; i++) {
            InputFilter entry = filters[i];
            // The filter is matched by identity; if it is no longer on the view, the loop ends
            // without processing.
            if (entry != inputFilter) {
                continue;
            }

            if (view.isAttachedToWindow()) {
                CharSequence text = view.getText();
                EmojiCompatChecker checker = EmojiCompatChecker.get();
                int end = text != null ? text.length() : 0;
                CharSequence updated = checker.process(text, 0, end);

                // Getting the same object back means nothing changed, so the text is not reset.
                if (text == updated) {
                    return;
                }

                // The selection is read from the processed text before setText and reapplied
                // afterwards, collapsing to one end when only that end is valid.
                int selStart = Selection.getSelectionStart(updated);
                int selEnd = Selection.getSelectionEnd(updated);
                view.setText(updated);
                if (updated instanceof Spannable) {
                    Spannable spannable = (Spannable) updated;
                    if (selStart >= 0 && selEnd >= 0) {
                        Selection.setSelection(spannable, selStart, selEnd);
                    } else if (selStart >= 0) {
                        Selection.setSelection(spannable, selStart);
                    } else if (selEnd >= 0) {
                        Selection.setSelection(spannable, selEnd);
                    }
                }
            }
            return;
        }
    }
}
