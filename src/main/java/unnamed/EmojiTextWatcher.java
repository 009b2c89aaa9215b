/*
 * Runs emoji processing on text typed into an EditText. onTextChanged remembers where the last
 * change started and how many characters it inserted. afterTextChanged then acts on that range
 * according to the checker's load state, either processing it at once or registering a callback
 * for later. restoreSelection reprocesses a whole field and puts the selection back.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EmojiTextWatcher implements TextWatcher {
    public final EditText editText;
    /**
     * When false, afterTextChanged does nothing.
     */
    public boolean enabled;
    /**
     * Created on first need and then reused, so repeated edits register the same callback object.
     */
    public EditTextInitCallback processor;
    public int changeStart;
    public int changeCount;

    public EmojiTextWatcher(final EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                  final int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
                              final int count) {
        // Kept for afterTextChanged, which runs after this and reads both values.
        changeStart = start;
        changeCount = count;
    }

    @Override
    public void afterTextChanged(final Editable s) {
        final EditText view = editText;
        // Skips the layout editor preview, a disabled watcher, and a checker that has not been
        // configured.
        if (view.isInEditMode() || !enabled || !EmojiCompatChecker.isConfigured()) {
            return;
        }
        final int start = changeStart;
        final int count = changeCount;
        // Pure deletions leave count at 0 and are not processed.
        if (count > 0) {
            EmojiCompatChecker instance = EmojiCompatChecker.get();
            int state = instance.getLoadState();
            switch (state) {
                // States 0 and 3 register the callback instead of processing now.
                case 0, 3 -> {
                    instance = EmojiCompatChecker.get();
                    if (processor == null) {
                        EditText targetView = view;
                        processor = new EditTextInitCallback(targetView);
                    }
                    instance.registerInitCallback(processor);
                }
                case 1 -> {
                    EmojiCompatChecker instance2 = EmojiCompatChecker.get();
                    // Processes only the inserted span; typing two characters at offset 5 covers 5
                    // to 7.
                    instance2.process(s, start, start + count);
                }
                case 2 -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Reprocesses the whole text and restores the previous selection.
     */
    public static void restoreSelection(final EditText editText, final int mode) {
        // Acts only for mode 1 on a non-null view that is attached to a window.
        if (mode != 1 || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        final Editable text = editText.getEditableText();
        final int start = Selection.getSelectionStart(text);
        final int end = Selection.getSelectionEnd(text);
        EmojiCompatChecker instance = EmojiCompatChecker.get();
        CharSequence buffer = text;
        int length = 0;
        if (buffer != null) {
            length = text.length();
        }
        instance.process(text, 0, length);
        // If only one selection end is valid, the cursor collapses to that position.
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        } else if (start >= 0) {
            Selection.setSelection(text, start);
        } else if (end >= 0) {
            Selection.setSelection(text, end);
        }
    }
}
