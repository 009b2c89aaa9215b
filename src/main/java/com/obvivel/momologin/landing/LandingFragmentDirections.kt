/*
 * Gives the landing screen's two navigation actions, to login and to sign-up, as NavDirections
 * that carry only an action id and no arguments.
 */
package com.obvivel.momologin.landing

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvivel.momo.R

class LandingFragmentDirections private constructor() {
    companion object {
        fun actionLandingFragmentToLoginFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_LandingFragment_to_loginFragment)

        fun actionLandingFragmentToSignUpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_LandingFragment_to_signUpFragment)
    }
}
