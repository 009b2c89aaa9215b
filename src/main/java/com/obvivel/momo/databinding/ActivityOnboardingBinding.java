/*
 * Holds the onboarding screen's views. The caller has already found them and passes them in
 * through the constructor, so this class looks nothing up itself. The fields are final, which ties
 * one instance to one inflated tree, and getRoot hands back the top ConstraintLayout for the host
 * to show.
 */
package com.obvivel.momo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityOnboardingBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FloatingActionButton buttonBuyMomo;

    /**
     * There are six page dots, numbered 0 to 5, and the constructor takes them in that order. All
     * six share one type, so swapped arguments would still compile but bind the wrong dot to a
     * field.
     */
    public final ImageView indicator0;

    public final ImageView indicator1;

    public final ImageView indicator2;

    public final ImageView indicator3;

    public final ImageView indicator4;

    public final ImageView indicator5;

    public final LinearLayout pageIndicator;

    public final ViewPager2 tutorialViewPager;

    public ActivityOnboardingBinding(ConstraintLayout rootView, FloatingActionButton buttonBuyMomo, ImageView indicator0, ImageView indicator1, ImageView indicator2, ImageView indicator3, ImageView indicator4, ImageView indicator5, LinearLayout pageIndicator, ViewPager2 tutorialViewPager) {
        this.rootView = rootView;
        this.buttonBuyMomo = buttonBuyMomo;
        this.indicator0 = indicator0;
        this.indicator1 = indicator1;
        this.indicator2 = indicator2;
        this.indicator3 = indicator3;
        this.indicator4 = indicator4;
        this.indicator5 = indicator5;
        this.pageIndicator = pageIndicator;
        this.tutorialViewPager = tutorialViewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
