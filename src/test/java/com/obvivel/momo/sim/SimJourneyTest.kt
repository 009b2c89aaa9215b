package com.obvivel.momo.sim

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.settingsapp.SettingsAppActivity
import com.obvivel.momo.sim.model.MnoProvider
import com.obvivel.momo.sim.model.PaymentProvider
import com.obvivel.momo.sim.model.Sim
import com.obvivel.momo.sim.model.Subscription
import com.obvivel.momo.sim.model.SubscriptionPlan
import com.obvivel.momo.sim.model.SubscriptionsUserInfo
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SIM subscriptions as a user reaches them: main toolbar -> settings menu -> SIM row. */
@RunWith(RobolectricTestRunner::class)
class SimJourneyTest {

    private fun openSim(): SimActivity {
        val main = Journey.launch()
        main.binding.toolbarOpen.performClick()
        val settings: SettingsAppActivity = Journey.follow(main)
        Journey.idleUntil { settings.findViewById<View>(R.id.settings_app_row_sim) != null }
        settings.findViewById<View>(R.id.settings_app_row_sim).performClick()
        return Journey.follow(settings)
    }

    private fun destination(sim: SimActivity) =
        (sim.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_sim) as NavHostFragment).navController.currentDestination?.id

    private fun subscriptionOf(user: ParseUser): Subscription {
        val wearer = Journey.linkWatch(user)
        val provider = PaymentProvider().apply { put("name", "Apio"); save() }
        val mno = MnoProvider().apply { name = "Momo"; country = "CL"; save() }
        val plan = SubscriptionPlan().apply {
            title = "Plan Momo"; currency = "$"; currencyCode = "CLP"; billingPeriod = "1"; billingPeriodType = "month"
            mnoProvider = mno; paymentProvider = provider; put("price", 9990); save()
        }
        val subscriber = SubscriptionsUserInfo().apply { setUser(user); save() }
        return Subscription().apply {
            this.plan = plan; watch = wearer; sim = Sim().apply { iccId = "8934071234567890123"; mnoProvider = mno; save() }
            this.subscriber = subscriber; paymentProvider = provider
            iccId = "8934071234567890123"; status = "ACTIVE"; put("paymentStatus", "SUCCEEDED"); save()
        }
    }

    @Test
    fun theSubscriptionListOpensTheDetailOfTheTappedSubscription() {
        subscriptionOf(Journey.signIn())
        val sim = openSim()
        Journey.idleUntil { destination(sim) == R.id.subscriptionListFragment }
        val list = sim.findViewById<RecyclerView>(R.id.subscription_list_recycler_view)
        Journey.idleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        Journey.idleUntil { sim.findViewById<View>(R.id.header_plan_info) != null }

        val title = sim.findViewById<View>(R.id.header_plan_info).findViewById<TextView>(R.id.title)
        Journey.idleUntil { title.text.isNotEmpty() }
        assertEquals("Plan Momo", title.text.toString())
    }
}
