/*
 * Runs the onboarding tutorial. It inflates the layout, checks that each required child view
 * exists, and pages through six fixed tutorial pages in a ViewPager2 with a row of six indicator
 * dots. The dots are kept in a list in layout order, so a page position maps directly to the dot
 * at that index, and updateIndicators selects exactly that one. The button's original top margin
 * and the indicator row's bottom padding are captured once, before an insets listener is installed
 * with the button's layout params and this activity. Page changes, button clicks and back presses
 * are each handed to a separate dispatcher object built with this activity.
 */
package com.obvivel.momo.onboarding;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obvivel.momo.R;
import com.obvivel.momo.databinding.ActivityOnboardingBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ActionDispatcher;
import unnamed.BackPressCallback;
import unnamed.ClickListener;
import unnamed.OnBoardingPage;
import unnamed.OnBoardingPagerAdapter;
import unnamed.PageChangeDispatcher;

public final class OnBoardingActivity extends AppCompatActivity {

    /**
     * Position whose dot is selected right after setup, before any page-change callback has fired.
     */
    public static final int INITIAL_PAGE = 0;

    /**
     * Set only once every required view has been found in onCreate; it stays null if onCreate
     * throws.
     */
    public ActivityOnboardingBinding binding;
    /**
     * Read from the launching intent's "firstTime" extra, and true when that extra is absent.
     */
    public boolean firstTime;
    /**
     * Captured before the insets listener is installed, so these hold the layout values rather
     * than any later inset-adjusted ones.
     */
    public int originalTopMargin;
    public int originalPaddingBottom;

    /**
     * Six pages, matching the six indicator dots; only the last one has the final-page flag set to
     * true.
     */
    public final List pages = CollectionsKt.listOf(new OnBoardingPage[]{new OnBoardingPage(
            R.raw.onboarding_1, R.string.tutorial_title_1,
            R.string.tutorial_text_1, false),
            new OnBoardingPage(R.raw.onboarding_2, R.string.tutorial_title_2,
                    R.string.tutorial_text_2, false),
            new OnBoardingPage(R.raw.onboarding_3, R.string.tutorial_title_3,
                    R.string.tutorial_text_3, false),
            new OnBoardingPage(R.raw.onboarding_4, R.string.tutorial_title_4,
                    R.string.tutorial_text_4, false),
            new OnBoardingPage(R.raw.onboarding_5, R.string.tutorial_title_5,
                    R.string.tutorial_text_5, false),
            new OnBoardingPage(R.raw.onboarding_6, R.string.tutorial_title_6,
                    R.string.tutorial_text_6, true)});

    /**
     * Filled in onCreate in layout order, indicator0 to indicator5, so that list index equals page
     * position.
     */
    public final ArrayList indicators = new ArrayList();

    /**
     * Update indicator dots based on current page
     */
    public final void updateIndicators(int position) {
        // Walks the dots with a running index, so for position 2 dot 2 gets the selected drawable
        // and dots 0, 1, 3, 4 and 5 get the unselected one; a position outside 0 to 5 leaves every
        // dot unselected.
        final Iterable indicatorViews = this.indicators;
        int index = 0;

        for (Iterator iterator = indicatorViews.iterator(); iterator.hasNext(); ++index) {
            final Object item = iterator.next();
            // Guard that stops the counter from wrapping past Integer.MAX_VALUE into negative
            // values.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            final ImageView indicator = (ImageView) item;
            indicator.setImageResource(index == position ? R.drawable.tutorial_selected : R.drawable.tutorial_unselected);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Enabled before the content view is set, so the layout draws behind the system bars and
        // must take its spacing from insets.
        EdgeToEdge.enable(this);

        // Inflated without a parent, so the layout's root becomes the content view as it stands.
        View view = this.getLayoutInflater().inflate(R.layout.activity_onboarding, (ViewGroup) null, false);
        // Each lookup writes its id into i first, so when a view is missing i still holds that id
        // for the exception at the end.
        int i = R.id.button_buy_momo;
        FloatingActionButton button = (FloatingActionButton) ViewBindings.findChildViewById(view, i);

        if (button != null) {
            i = R.id.indicator_0;
            ImageView imageView0 = (ImageView) ViewBindings.findChildViewById(view, i);

            if (imageView0 != null) {
                i = R.id.indicator_1;
                ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, i);

                if (imageView1 != null) {
                    i = R.id.indicator_2;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);

                    if (imageView2 != null) {
                        i = R.id.indicator_3;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, i);

                        if (imageView3 != null) {
                            i = R.id.indicator_4;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, i);

                            if (imageView4 != null) {
                                i = R.id.indicator_5;
                                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, i);

                                if (imageView5 != null) {
                                    i = R.id.page_indicator;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);

                                    if (linearLayout != null) {
                                        i = R.id.tutorial_view_pager;
                                        ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, i);

                                        if (pager != null) {
                                            ConstraintLayout layout = (ConstraintLayout) view;
                                            // The binding is created only after all nine child
                                            // views were found.
                                            this.binding = new ActivityOnboardingBinding(layout, button, imageView0, imageView1, imageView2, imageView3, imageView4, imageView5, linearLayout, pager);
                                            this.setContentView(layout);

                                            final ViewGroup.LayoutParams baseParams = ((FloatingActionButton) this.binding.buttonBuyMomo).getLayoutParams();
                                            // getClass() throws a NullPointerException here if the
                                            // button has no layout params, before the cast to
                                            // ConstraintLayout.LayoutParams.
                                            baseParams.getClass();
                                            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) baseParams;

                                            this.originalTopMargin = layoutParams.topMargin;
                                            this.originalPaddingBottom = ((LinearLayout) this.binding.pageIndicator).getPaddingBottom();

                                            final Window window = this.getWindow();
                                            final View decorView = this.getWindow().getDecorView();
                                            // False asks for light status-bar icons, which suit a
                                            // dark background behind the bar.
                                            new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(false);

                                            // The listener gets the same params object that was
                                            // read above, so it can modify the button's margin in
                                            // place.
                                            ViewCompat.setOnApplyWindowInsetsListener(this.binding.getRoot(), new ActionDispatcher(27, layoutParams, this));
                                            this.firstTime = this.getIntent().getBooleanExtra("firstTime", true);

                                            // The adapter gets the same six-page list that the
                                            // dots mirror.
                                            final OnBoardingPagerAdapter adapter = new OnBoardingPagerAdapter(this, this.pages);
                                            ((ViewPager2) this.binding.tutorialViewPager).setAdapter(adapter);

                                            // Dots are added in order 0 to 5, and updateIndicators
                                            // relies on this order to match dot index to page
                                            // position.
                                            final ArrayList indicatorList = this.indicators;
                                            ImageView indicatorView = (ImageView) this.binding.indicator0;
                                            indicatorList.add(indicatorView);

                                            indicatorView = (ImageView) this.binding.indicator1;
                                            indicatorList.add(indicatorView);

                                            indicatorView = (ImageView) this.binding.indicator2;
                                            indicatorList.add(indicatorView);

                                            indicatorView = (ImageView) this.binding.indicator3;
                                            indicatorList.add(indicatorView);

                                            indicatorView = (ImageView) this.binding.indicator4;
                                            indicatorList.add(indicatorView);

                                            indicatorView = (ImageView) this.binding.indicator5;
                                            indicatorList.add(indicatorView);

                                            // Sets the initial dot state directly, since the
                                            // page-change callback is registered only after this
                                            // call.
                                            this.updateIndicators(INITIAL_PAGE);
                                            ((ViewPager2) this.binding.tutorialViewPager).registerOnPageChangeCallback(new PageChangeDispatcher(this, 4));
                                            ((FloatingActionButton) this.binding.buttonBuyMomo).setOnClickListener(new ClickListener(this, 12));
                                            // Registered with this activity as lifecycle owner, so
                                            // the back-press callback is active only while the
                                            // activity is started.
                                            this.getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 3));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup returned null; the resource name of the id still held in i tells
        // which view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
