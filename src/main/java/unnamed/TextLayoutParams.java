/*
 * Holds the paint, text direction, break strategy and hyphenation frequency that shape text
 * layout, and gives them value equality. One constructor takes the four values directly and, on
 * API 29 and later, also runs them through a PrecomputedText params builder via
 * PrecomputedTextHelper; the other copies all four from existing PrecomputedText.Params. equals,
 * hashCode and toString work attribute by attribute on the paint rather than on the TextPaint
 * object itself.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

public final class TextLayoutParams {

    /**
     * Held by reference, so later changes to this paint change what equals, hashCode and toString
     * report.
     */
    public final TextPaint textPaint;

    public final TextDirectionHeuristic textDirection;

    public final int breakStrategy;

    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirectionHeuristic, int i7, int i10) {
        // The fields below are assigned the same way on every release; only the builder step
        // depends on the API level.
        if (Build.VERSION.SDK_INT >= 29) {
            PrecomputedText.Params.Builder builderJ = PrecomputedTextHelper.newParamsBuilder(textPaint);
            builderJ.setBreakStrategy(i7);
            builderJ.setHyphenationFrequency(i10);
            builderJ.setTextDirection(textDirectionHeuristic);
            PrecomputedTextHelper.build(builderJ);
        }
        this.textPaint = textPaint;
        this.textDirection = textDirectionHeuristic;
        this.breakStrategy = i7;
        this.hyphenationFrequency = i10;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        int i10 = textLayoutParams.breakStrategy;
        int i11 = this.breakStrategy;
        // The two integers are compared before any paint attribute is read.
        if (i11 != i10 || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency) {
            return false;
        }
        // Size, scale and skew must match exactly as floats, so 14.0 and 14.000001 count as
        // different.
        if (this.textPaint.getTextSize() != textLayoutParams.textPaint.getTextSize() || this.textPaint.getTextScaleX() != textLayoutParams.textPaint.getTextScaleX() || this.textPaint.getTextSkewX() != textLayoutParams.textPaint.getTextSkewX()) {
            return false;
        }
        if (this.textPaint.getLetterSpacing() != textLayoutParams.textPaint.getLetterSpacing() || !TextUtils.equals(this.textPaint.getFontFeatureSettings(), textLayoutParams.textPaint.getFontFeatureSettings()) || this.textPaint.getFlags() != textLayoutParams.textPaint.getFlags()) {
            return false;
        }
        if (!this.textPaint.getTextLocales().equals(textLayoutParams.textPaint.getTextLocales())) {
            return false;
        }
        // Typefaces may be null: two nulls match, while one null and one non-null do not.
        if (this.textPaint.getTypeface() == null) {
            if (textLayoutParams.textPaint.getTypeface() != null) {
                return false;
            }
        } else if (!this.textPaint.getTypeface().equals(textLayoutParams.textPaint.getTypeface())) {
            return false;
        }
        // Direction heuristics are compared by reference, not with equals.
        return this.textDirection == textLayoutParams.textDirection;
    }

    public final int hashCode() {
        int i10 = this.breakStrategy;
        int i11 = this.hyphenationFrequency;
        // Objects.hash runs over eleven values: paint size, scale, skew, letter spacing, flags,
        // locales, typeface and elegant-height setting, then direction, break strategy and
        // hyphenation frequency; a null typeface is allowed.
        Object[] objArr = new Object[]{Float.valueOf(this.textPaint.getTextSize()), Float.valueOf(this.textPaint.getTextScaleX()), Float.valueOf(this.textPaint.getTextSkewX()), Float.valueOf(this.textPaint.getLetterSpacing()), Integer.valueOf(this.textPaint.getFlags()), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), Boolean.valueOf(this.textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(i10), Integer.valueOf(i11)};
        return Objects.hash(objArr);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("{");
        StringBuilder sb3 = new StringBuilder("textSize=");
        TextPaint textPaint = this.textPaint;
        sb3.append(textPaint.getTextSize());
        sb2.append(sb3.toString());
        sb2.append(", textScaleX=" + textPaint.getTextScaleX());
        sb2.append(", textSkewX=" + textPaint.getTextSkewX());
        sb2.append(", letterSpacing=" + textPaint.getLetterSpacing());
        sb2.append(", elegantTextHeight=" + textPaint.isElegantTextHeight());
        sb2.append(", textLocale=" + textPaint.getTextLocales());
        sb2.append(", typeface=" + textPaint.getTypeface());
        // Font variation settings are read from the paint only on API 26 and later, where
        // TextPaint provides them.
        if (Build.VERSION.SDK_INT >= 26) {
            sb2.append(", variationSettings=" + textPaint.getFontVariationSettings());
        }
        sb2.append(", textDir=" + this.textDirection);
        sb2.append(", breakStrategy=" + this.breakStrategy);
        sb2.append(", hyphenationFrequency=" + this.hyphenationFrequency);
        sb2.append("}");
        return sb2.toString();
    }

    /**
     * Takes all four values from platform params, which exist only where PrecomputedText does, so
     * no SDK check runs here.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        this.textPaint = params.getTextPaint();
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
