/*
 * Keeps a TextView's input filters and transformation method in step with an on/off flag for emoji
 * handling. When the flag is on, a single EmojiFilter instance is appended to the filter array and
 * the current transformation is wrapped in an EmojiTransformation. When it is off, EmojiFilter
 * entries are removed and the wrapper is unwrapped back to its original. setEnabled applies both
 * changes to the view at once.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextSupport extends TextViewHelperBase {
    /**
     * Starts true. Changing the flag alone does not touch the view until setEnabled reapplies the
     * filters and transformation.
     */
    public boolean enabled;
    public final EmojiFilter emojiFilter;
    public final TextView textView;

    public EmojiTextSupport(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiFilter(textView);
    }

    /**
     * When enabled, the input array comes back unchanged if this instance's filter is already in
     * it (compared by identity). Otherwise a copy one slot longer is returned with the filter at
     * the end, e.g. [A, B] becomes [A, B, filter]. When disabled, every EmojiFilter of any
     * instance is removed.
     */
    @Override
    public final InputFilter[] getFilters(InputFilter[] inputFilterArr) {
        if (this.enabled) {
            int length = inputFilterArr.length;
            int i2 = 0;
            while (true) {
                EmojiFilter filter = this.emojiFilter;
                if (i2 >= length) {
                    InputFilter[] inputFilterArr2 = new InputFilter[inputFilterArr.length + 1];
                    System.arraycopy(inputFilterArr, 0, inputFilterArr2, 0, length);
                    inputFilterArr2[length] = filter;
                    return inputFilterArr2;
                }
                if (inputFilterArr[i2] == filter) {
                    return inputFilterArr;
                }
                i2++;
            }
        } else {
            // Positions of EmojiFilter entries are collected first so the output array can be
            // sized exactly, e.g. [A, E, B] becomes [A, B]. With no matches the original array is
            // returned.
            SparseArray sparseArray = new SparseArray(1);
            for (int i3 = 0; i3 < inputFilterArr.length; i3++) {
                InputFilter inputFilter = inputFilterArr[i3];
                if (inputFilter instanceof EmojiFilter) {
                    sparseArray.put(i3, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                return inputFilterArr;
            }
            int length2 = inputFilterArr.length;
            InputFilter[] inputFilterArr3 = new InputFilter[inputFilterArr.length - sparseArray.size()];
            int i4 = 0;
            for (int i5 = 0; i5 < length2; i5++) {
                if (sparseArray.indexOfKey(i5) < 0) {
                    inputFilterArr3[i4] = inputFilterArr[i5];
                    i4++;
                }
            }
            return inputFilterArr3;
        }
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        // Only turning all caps on re-wraps the transformation. Passing false leaves the view as
        // it is.
        if (allCaps) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setEnabled(boolean value) {
        this.enabled = value;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(getFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        // When enabled, any method not already wrapped is wrapped, null included, except a
        // PasswordTransformationMethod, which is returned as is. When disabled, one
        // EmojiTransformation layer is unwrapped and anything else passes through.
        if (this.enabled) {
            if (!(transformationMethod instanceof EmojiTransformation)) {
                return transformationMethod instanceof PasswordTransformationMethod ? transformationMethod : new EmojiTransformation(transformationMethod);
            }
        } else if (transformationMethod instanceof EmojiTransformation) {
            return ((EmojiTransformation) transformationMethod).original;
        }
        return transformationMethod;
    }
}
