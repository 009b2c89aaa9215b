/*
 * Page-change callback with two behaviours picked by mode. Mode 0 calls members of the pager on
 * scroll state 0 and on page selection. Any other mode only moves focus when a page is selected.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class ViewPager2Callback extends PageChangeCallback {

    public final int mode;
    public final ViewPager2 pager;

    public ViewPager2Callback(ViewPager2 pager, int mode) {
        this.mode = mode;
        this.pager = pager;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        switch (mode) {
            case 0:
                // Only scroll state 0 in mode 0 calls pager.g(); other states and other modes do
                // nothing.
                if (i == 0) {
                    pager.g();
                    break;
                }
            default:
                break;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        int mode = this.mode;
        ViewPager2 pager = this.pager;
        switch (mode) {
            case 0:
                // pager.d is updated and pager.I.s() called only when the selected index differs,
                // so selecting the current page again does nothing.
                if (pager.d != i) {
                    pager.d = i;
                    pager.I.s();
                    break;
                }
                break;
            default:
                // After clearFocus, if the pager still holds focus, focus is requested on pager.y
                // with direction 2.
                pager.clearFocus();
                if (pager.hasFocus()) {
                    pager.y.requestFocus(2);
                }
                break;
        }
    }
}
