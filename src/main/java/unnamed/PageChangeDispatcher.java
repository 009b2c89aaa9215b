package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.obvivel.momo.onboarding.OnBoardingActivity;

/**
 * Page-change callback of a pager; kind picks the screen it serves. Kind 4 is the onboarding,
 * whose indicator dots follow the selected page.
 */
public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public PageChangeDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onPageSelected(int position) {
        switch (this.kind) {
            case 4:
                ((OnBoardingActivity) this.owner).updateIndicators(position);
                return;
        }
    }
}
