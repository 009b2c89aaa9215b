/*
 * Checks the SIM request offer on the main screen. campaign seeds one operator with a plan and a
 * discount campaign; the tests link a watch, launch MainActivity and select the first watch in the
 * selector. The request dialog is found by its fragment tag. When it appears, its plans can be
 * picked and the request sent, and a failing cloud call shows up as a toast. A user who already
 * has a SimOrder is expected to get no dialog once the watch view model has finished refreshing.
 */
package com.obvivel.momo.sim

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.main.MainActivity
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.PaymentProvider
import com.obvivel.momo.sim.model.SimDiscountCampaign
import com.obvivel.momo.sim.model.SimOrder
import com.obvivel.momo.sim.model.SubscriptionPlan
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Requesting a SIM from the main screen: a tap on a watch's avatar offers the discount campaign's plans. */
@RunWith(RobolectricTestRunner::class)
class SimRequestJourneyTest {

    /** A discount campaign of an operator with one plan. */
    private fun campaign() {
        val provider = PaymentProvider().apply { put("name", "Apio"); save() }
        val mno = MnoProvider().apply { name = "Momo"; country = "CL"; save() }
        SubscriptionPlan().apply {
            title = "Plan Momo"; currency = "$"; currencyCode = "CLP"; billingPeriod = "1"; billingPeriodType = "month"
            mnoProvider = mno; paymentProvider = provider; put("price", 9990); save()
        }
        // The campaign is tied to the plan's operator, with its discount stored under
        // discountPercentage.
        SimDiscountCampaign().apply { mnoProvider = mno; put("discountPercentage", 20); save() }
    }

    private fun selectFirstWatch(main: MainActivity) {
        val selector = main.binding.wearerSelectorRecyclerView
        // The selector fills asynchronously, so clicking waits for its first bound child.
        Journey.idleUntil { selector.childCount > 0 }
        selector.getChildAt(0).performClick()
    }

    /**
     * Null when no fragment carries the tag, which is how the last test checks that nothing was
     * offered.
     */
    private fun dialog(main: MainActivity) = main.supportFragmentManager.findFragmentByTag("RequestSimDialog") as DialogFragment?

    @Test
    fun aSelectedWatchWithoutSimIsOfferedThePlansAndTheRequestEndsInTheCloudsError() {
        // A linked watch with no SIM, so selecting it can lead to the offer.
        val wearer = Journey.linkWatch(Journey.signIn())
        campaign()
        val main = Journey.launch()
        selectFirstWatch(main)

        val plans = { dialog(main)?.view?.findViewById<RecyclerView>(R.id.request_sim_plans_recycler) }
        Journey.idleUntil { (plans()?.childCount ?: 0) > 0 }
        // Picks the first plan, then sends the request from the dialog's call-to-action button.
        plans()!!.getChildAt(0).performClick()
        dialog(main)!!.requireView().findViewById<View>(R.id.request_sim_cta_button).performClick()
        Journey.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        // The toast prefixes the cloud error's message with "Error: ".
        assertEquals("Error: Unpaid.", ShadowToast.getTextOfLatestToast())
        // The failed request leaves the same watch selected in the view model.
        assertEquals(wearer.objectId, main.wearerViewModel.wearer?.objectId)
    }

    @Test
    fun aUserWithASimOrderIsNotOfferedASim() {
        val user = Journey.signIn()
        Journey.linkWatch(user)
        campaign()
        // An existing order tied to the user through its user field should keep the offer from
        // appearing.
        SimOrder().apply { put("user", user); save() }
        val main = Journey.launch()
        selectFirstWatch(main)

        val vm = main.wearerViewModel
        // Waits for the campaign to load and the view model's refresh to finish before judging
        // whether a dialog appeared.
        Journey.idleUntil { vm.selectedCampaign.value != null && !vm.refreshInProgress }
        Journey.idleUntil(300) { false } // the refresh's posted values reach the screen
        assertNull(dialog(main))
    }
}
