/*
 * A GridLayoutManager with the given column count that refuses scrolling both vertically and
 * horizontally, so its RecyclerView never scrolls its items itself.
 */
package com.obvivel.momo.watchsettings.utils

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager

class NonScrollableGridLayoutManager(context: Context?, numberOfColumns: Int) :
    GridLayoutManager(context, numberOfColumns) {

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
