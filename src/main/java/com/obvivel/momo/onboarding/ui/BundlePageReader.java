/*
 * Reads the page argument through the type-checked Parcelable lookup that needs API 33.
 */
package com.obvivel.momo.onboarding.ui;

import android.os.Bundle;

public abstract class BundlePageReader {

    public static Object readPage(Bundle bundle) {
        return bundle.getParcelable("arg_page", ParcelableOnBoardingPage.class);
    }
}
