/*
 * Returns the hint from TextView's own private hint field instead of the value TextInputEditText's
 * getHint normally gives, but only when the manufacturer string contains MEIZU and the API level
 * is below 28. If reading the field fails, the normal inherited hint is returned.
 */
package com.obvivel.momo.utils;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Field;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class MeizuTextInputEditText extends TextInputEditText {
    public MeizuTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Reads TextView's private mHint field directly.
    private final CharSequence getSuperHintHack() throws IllegalAccessException, NoSuchFieldException {
        Field hintField = TextView.class.getDeclaredField("mHint");
        // The field is private, so without this the get call would throw IllegalAccessException.
        hintField.setAccessible(true);
        Object obj = hintField.get(this);
        return (CharSequence) obj;
    }

    @Override // android.widget.TextView
    public CharSequence getHint() {
        // The manufacturer is upper-cased first because contains is called with ignoreCase false,
        // so "Meizu" or "meizu" still match.
        String upperCase = Build.MANUFACTURER.toUpperCase(Locale.getDefault());
        // On Meizu devices below API 28 the hint is read from TextView's own field.
        if (StringsKt.contains(upperCase, "MEIZU", false) && Build.VERSION.SDK_INT < 28) {
            try {
                return getSuperHintHack();
            } catch (Exception unused) {
                // Any reflection failure, such as a missing field on a modified framework, falls
                // back to the standard hint.
                return super.getHint();
            }
        }
        return super.getHint();
    }
}
