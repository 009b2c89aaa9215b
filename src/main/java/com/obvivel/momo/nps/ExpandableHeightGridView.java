/*
 * A GridView that measures its rows under a near-unlimited height, then writes the resulting
 * height into its own layout params so that it grows to show every row. The mask constructor fills
 * in defaults for the shorter constructors.
 */
package com.obvivel.momo.nps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ExpandableHeightGridView extends GridView {
    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask swaps attrs for null and bit 4 swaps defStyle for 0, so the one-argument
        // constructor's mask of 6 yields (context, null, 0).
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    // Measures with the largest AT_MOST height so every row is laid out, then takes that full height.
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The shift by two keeps the size inside a MeasureSpec's size bits, since its top two bits
        // hold the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        ViewGroup.LayoutParams params = this.getLayoutParams();
        params.height = this.getMeasuredHeight();
    }

    public ExpandableHeightGridView(Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
    }

    public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
