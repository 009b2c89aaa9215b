/*
 * Builds an onboarding fragment whose arguments carry the page, copied into its parcelable form
 * under the "arg_page" key that the reader uses later.
 */
package com.obvivel.momo.onboarding.ui;

import android.os.Bundle;

import unnamed.OnBoardingPage;

public abstract class OnBoardingFragmentFactory {

    public static OnBoardingFragment createFragment(OnBoardingPage page) {
        // getClass() throws a NullPointerException on a null page before any fragment is built.
        page.getClass();

        final OnBoardingFragment fragment = new OnBoardingFragment();
        final Bundle bundle = new Bundle();

        bundle.putParcelable("arg_page", new ParcelableOnBoardingPage(page.animation, page.titleRes, page.textRes, page.isLastPage));

        fragment.setArguments(bundle);

        return fragment;
    }
}
