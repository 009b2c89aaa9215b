package com.obvivel.momo.onboarding.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The page of an OnBoardingFragment as it travels in the fragment's arguments under "arg_page".
 */
@Parcelize
class ParcelableOnBoardingPage(
    @JvmField val animation: Int,
    @JvmField val titleRes: Int,
    @JvmField val textRes: Int,
    @JvmField val isLastPage: Boolean
) : Parcelable
