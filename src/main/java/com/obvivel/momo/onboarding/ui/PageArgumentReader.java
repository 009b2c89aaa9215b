/*
 * Lazily supplies a fragment's page by reading the "arg_page" parcelable from its arguments and
 * converting it back into an OnBoardingPage. It throws if the arguments are absent or hold no
 * page.
 */
package com.obvivel.momo.onboarding.ui;

import android.os.Build;
import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import unnamed.OnBoardingPage;

public final class PageArgumentReader implements Function0 {

    public final OnBoardingFragment fragment;

    public PageArgumentReader(OnBoardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final Bundle bundle = this.fragment.requireArguments();
        bundle.getClass();
        // From API 33 the typed lookup is used; earlier versions fall back to the untyped
        // getParcelable plus a cast.
        final ParcelableOnBoardingPage page = Build.VERSION.SDK_INT >= 33
                ? (ParcelableOnBoardingPage) BundlePageReader.readPage(bundle)
                : (ParcelableOnBoardingPage) bundle.getParcelable("arg_page");

        // Copies all four fields back, so the result equals the page the factory stored.
        OnBoardingPage result = page == null
                ? null
                : new OnBoardingPage(page.animation, page.titleRes, page.textRes, page.isLastPage);

        // A missing or null page throws IllegalArgumentException.
        if (result == null) {
            throw new IllegalArgumentException("OnBoardingPage is required");
        }

        return result;
    }
}
