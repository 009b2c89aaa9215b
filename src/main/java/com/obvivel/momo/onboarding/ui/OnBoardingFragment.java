package com.obvivel.momo.onboarding.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.obvivel.momo.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.OnBoardingClickListener;
import unnamed.OnBoardingPage;

/**
 * One onboarding page: its animation, title and text. The last page shows the button that ends the
 * onboarding; every page has the link to the web page.
 */
public final class OnBoardingFragment extends Fragment {

    /** Read from the "arg_page" argument on first use. */
    public final Lazy page = LazyKt.lazy(new PageArgumentReader(this));

    public OnBoardingFragment() {
        super(R.layout.fragment_onboarding);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final OnBoardingPage page = (OnBoardingPage) this.page.getValue();

        final LottieAnimationView animation = view.findViewById(R.id.onboarding_animation);
        animation.setAnimation(page.animation);
        animation.playAnimation();
        ((TextView) view.findViewById(R.id.onboarding_title)).setText(page.titleRes);
        ((TextView) view.findViewById(R.id.onboarding_text)).setText(page.textRes);

        final View start = view.findViewById(R.id.onboarding_start);
        start.setVisibility(page.isLastPage ? View.VISIBLE : View.GONE);
        start.setOnClickListener(new OnBoardingClickListener(this, 1));
        view.findViewById(R.id.onboarding_more_info).setOnClickListener(new OnBoardingClickListener(this, 0));
    }
}
