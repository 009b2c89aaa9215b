/*
 * Wraps an EmojiTextViewHelper and forwards filter, transformation and all-caps calls to it only
 * when EmojiCompatChecker reports a configuration; otherwise the inputs pass through unchanged.
 * The enabled flag is the exception: when not configured it is written straight into the helper's
 * field, so a later isEnabled still reflects it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

public final class EmojiTextViewHelper2 extends TextViewHelperBase {
    public final EmojiTextViewHelper helper;

    public EmojiTextViewHelper2(TextView textView) {
        this.helper = new EmojiTextViewHelper(textView);
    }

    @Override // unnamed.TextViewHelperBase
    public final InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
        // When not configured, the same array instance is returned untouched.
        if (!EmojiCompatChecker.isConfigured()) {
            return inputFilterArr;
        }
        return this.helper.a(inputFilterArr);
    }

    @Override // unnamed.TextViewHelperBase
    public final boolean isEnabled() {
        return this.helper.c;
    }

    @Override // unnamed.TextViewHelperBase
    public final void setAllCaps(boolean z) {
        if (!EmojiCompatChecker.isConfigured()) {
            return;
        }
        this.helper.d(z);
    }

    @Override // unnamed.TextViewHelperBase
    public final void setEnabled(boolean z) {
        boolean configured = EmojiCompatChecker.isConfigured();
        EmojiTextViewHelper emojiTextViewHelper = this.helper;
        if (!configured) {
            emojiTextViewHelper.c = z;
        } else {
            emojiTextViewHelper.e(z);
        }
    }

    @Override // unnamed.TextViewHelperBase
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (!EmojiCompatChecker.isConfigured()) {
            return transformationMethod;
        }
        return this.helper.f(transformationMethod);
    }
}
