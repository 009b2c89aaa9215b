/*
 * Supplies the onboarding ViewPager2 with one fragment per page, in list order.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obvivel.momo.onboarding.ui.OnBoardingFragmentFactory;

import java.util.List;

/**
 * Gives the onboarding pager one OnBoardingFragment per page, in the order of the list.
 */
public final class OnBoardingPagerAdapter extends FragmentStateAdapter {
    public final List pages;

    public OnBoardingPagerAdapter(FragmentActivity activity, List pages) {
        super(activity);
        // Keeps the caller's list itself, so the pager reads whatever that list holds.
        this.pages = pages;
    }

    @Override
    public final int getItemCount() {
        return this.pages.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        // Each element must be an OnBoardingPage; any other element throws ClassCastException.
        return OnBoardingFragmentFactory.createFragment((OnBoardingPage) this.pages.get(position));
    }
}
