/*
 * Cascading text-style record. Every attribute has an unset marker: -1 for int codes, null for
 * references, Float.MAX_VALUE for width, and a has-flag for the two colours. merge fills only the
 * attributes still unset here from another style, so values already present on the receiver always
 * win.
 */
package unnamed;

import android.text.Layout;

public final class TextStyle {

    /**
     * The value -1 marks unset for bold and for each int code below.
     */
    public int bold = -1;
    public int backgroundColor;
    public RubyStyle ruby;
    /**
     * The has-flags exist because any int is a valid colour, so the colour fields themselves
     * cannot signal unset.
     */
    public boolean hasBackgroundColor;
    public float width = Float.MAX_VALUE;
    public Layout.Alignment textAlign;
    public String fontFamily;
    public int lineThrough = -1;
    public Layout.Alignment multiRowAlign;
    public int fontColor;
    public String id;
    public int underline = -1;
    public int fontSizeUnit = -1;
    public int rubyPosition = -1;
    public boolean hasFontColor;
    public int verticalAlign = -1;
    public float fontSize;
    public int italic = -1;
    public int textCombine = -1;

    public final void merge(TextStyle that) {
        // A null style leaves everything unchanged.
        if (that == null) {
            return;
        }

        // A colour is copied only when this style lacks one and the other has one. An absent
        // colour on the other side never clears anything.
        if (!this.hasFontColor && that.hasFontColor) {
            this.fontColor = that.fontColor;
            this.hasFontColor = true;
        }

        if (this.underline == -1) {
            this.underline = that.underline;
        }

        if (this.lineThrough == -1) {
            this.lineThrough = that.lineThrough;
        }

        if (this.fontFamily == null) {
            this.fontFamily = that.fontFamily;
        }

        // Example: bold of -1 here and 1 there gives 1, while bold of 0 here stays 0. If both are
        // -1, the field stays unset.
        if (this.bold == -1) {
            this.bold = that.bold;
        }

        if (this.italic == -1) {
            this.italic = that.italic;
        }

        if (this.rubyPosition == -1) {
            this.rubyPosition = that.rubyPosition;
        }

        if (this.textAlign == null) {
            this.textAlign = that.textAlign;
        }

        if (this.multiRowAlign == null) {
            this.multiRowAlign = that.multiRowAlign;
        }

        if (this.textCombine == -1) {
            this.textCombine = that.textCombine;
        }

        // The size is copied together with its unit, so a size is never read against a unit it was
        // not set in. If this style already has a unit, it keeps its own size.
        if (this.fontSizeUnit == -1) {
            this.fontSizeUnit = that.fontSizeUnit;
            this.fontSize = that.fontSize;
        }

        if (this.ruby == null) {
            this.ruby = that.ruby;
        }

        if (this.width == Float.MAX_VALUE) {
            this.width = that.width;
        }

        if (!this.hasBackgroundColor && that.hasBackgroundColor) {
            this.backgroundColor = that.backgroundColor;
            this.hasBackgroundColor = true;
        }

        if (this.verticalAlign == -1) {
            this.verticalAlign = that.verticalAlign;
        }
    }

}
