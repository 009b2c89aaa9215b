package com.obvivel.momo.watchrequests

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.newowner.NewOwnerActivity
import com.obvivel.momo.watchrequests.model.UserPermission
import com.obvivel.momo.watchrequests.ui.WatchUserListFragment
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The watch's users from the app's start: requests, permissions, new owner, friends, hearts and alarms. */
@RunWith(RobolectricTestRunner::class)
class WatchUsersJourneyTest {
    private lateinit var wearer: Wearer
    private lateinit var ben: ParseUser

    /** Ana owns a watch that Ben asked to use ([active] once his request was accepted); the hub is open. */
    private fun ownerHub(active: Boolean, model: Int = 1): WatchSettingsV2Activity {
        Journey.signIn()
        ParseUser.logOut()
        ben = ParseUser().apply { username = "ben"; email = "ben@example.com"; setPassword("secret"); put("firstName", "Ben"); signUp() }
        ParseUser.logOut()
        wearer = Journey.linkWatch(ParseUser.logIn("ana", "secret"), model)
        WatchUser().apply { user = ben; watch = wearer; this.active = active; userPermission = UserPermission().apply { save() }; save() }
        return Journey.openWatchSettings(Journey.launch())
    }

    private fun bensLink() = ParseQuery.getQuery(WatchUser::class.java).whereEqualTo("user", ben).find().singleOrNull()

    private fun RecyclerView.row(index: Int): View {
        Journey.idleUntil { childCount > index }
        return getChildAt(index)
    }

    @Test
    fun theOwnerAcceptsARequestAndSetsThePermissions() {
        val hub = ownerHub(active = false)
        hub.mBinding.itemPendingRequests.root.performClick()
        val screen: WatchRequestActivity = Journey.follow(hub)
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val list = host.childFragmentManager.fragments.first() as WatchUserListFragment

        list.binding.pendingRequestsRecycler.row(0).findViewById<View>(R.id.accept_button).performClick()
        Journey.idleUntil { bensLink()?.active == true && list.binding.watchUsersRecycler.childCount == 2 }
        assertEquals(true, bensLink()!!.active)

        // Ben's switch in the users list gives him every permission.
        val users = list.binding.watchUsersRecycler
        val bensRow = (0 until users.childCount).map { users.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.name_text).text.startsWith("Ben") }
        bensRow.findViewById<View>(R.id.permission_switch).performClick()
        val permission = { ParseQuery.getQuery(UserPermission::class.java).get(bensLink()!!.userPermission!!.objectId) }
        Journey.idleUntil { permission().call }
        assertTrue(permission().call && permission().messages && permission().videocall && permission().edit && permission().location)
    }

    @Test
    fun theOwnerHandsTheWatchToAnotherUser() {
        val hub = ownerHub(active = true)
        hub.mBinding.itemNewOwner.root.performClick()
        val screen: NewOwnerActivity = Journey.follow(hub)
        screen.binding.recyclerView.row(0).performClick()
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(-1).performClick()
        val owner = { ParseQuery.getQuery(Wearer::class.java).get(wearer.objectId).getParseUser("userInCharge")!!.objectId }
        Journey.idleUntil { owner() == ben.objectId && screen.isFinishing }
        assertEquals(ben.objectId, owner())
    }
}
