/*
 * Runs the owner's side of shared watch use, from the settings hub through the requests, new
 * owner, friends, rewards and alarms screens. ownerHub builds the shared state: Ana owns a watch,
 * Ben has a WatchUser link to it with a new UserPermission, and the hub is open with Ana logged
 * in. Each test taps through one screen, polls the Parse store and the screen's adapter until both
 * show the change, and then asserts on the stored rows. ownerHub sets wearer and ben, so every
 * test calls it first.
 */
package com.obvivel.momo.watchrequests

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.obvivel.momo.alarms.AlarmsActivity
import com.obvivel.momo.hearts.HeartsActivity
import com.obvivel.momo.hearts.ui.HeartRewardDialogFragment
import com.obvivel.momo.myfriends.MyFriendsActivity
import com.obvivel.momo.myfriends.model.WatchWearer
import com.obvivel.momo.newowner.NewOwnerActivity
import com.obvivel.momo.watchrequests.model.UserPermission
import com.obvivel.momo.watchrequests.ui.UserPermissionFragment
import com.obvivel.momo.watchrequests.ui.WatchUserListFragment
import com.obvivel.momo.watchsettingsv2.WatchSettingsV2Activity
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The watch's users from the app's start: requests, permissions, new owner, friends, hearts and alarms. */
@RunWith(RobolectricTestRunner::class)
class WatchUsersJourneyTest {
    private lateinit var wearer: Wearer
    private lateinit var ben: ParseUser

    /** Ana owns a watch that Ben asked to use ([active] once his request was accepted); the hub is open. */
    private fun ownerHub(active: Boolean, model: Int = 1): WatchSettingsV2Activity {
        // Journey.signIn leaves Ana signed up. Logging out lets Ben sign up, and because signUp
        // logs the new user in, the test logs out again and then logs Ana back in.
        Journey.signIn()
        ParseUser.logOut()
        ben = ParseUser().apply { username = "ben"; email = "ben@example.com"; setPassword("secret"); put("firstName", "Ben"); signUp() }
        ParseUser.logOut()
        wearer = Journey.linkWatch(ParseUser.logIn("ana", "secret"), model)
        // The permission object is saved before the link that refers to it; active says whether
        // Ben's request has been accepted.
        WatchUser().apply { user = ben; watch = wearer; this.active = active; userPermission = UserPermission().apply { save() }; save() }
        return Journey.openWatchSettings(Journey.launch())
    }

    /**
     * singleOrNull gives null once Ben's link is deleted, which is what the removal test waits
     * for.
     */
    private fun bensLink() = ParseQuery.getQuery(WatchUser::class.java).whereEqualTo("user", ben).find().singleOrNull()

    /**
     * Waits until the list has laid out more than index rows before returning one, so taps never
     * reach a missing child.
     */
    private fun RecyclerView.row(index: Int): View {
        Journey.idleUntil { childCount > index }
        return getChildAt(index)
    }

    @Test
    fun theOwnerAcceptsARequestAndSetsThePermissions() {
        val hub = ownerHub(active = false)
        hub.mBinding.itemPendingRequests.root.performClick()
        val screen: WatchRequestActivity = Journey.follow(hub)
        // The request screen hosts its pages in a NavHostFragment, and the current page is the
        // host's first child fragment.
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val list = host.childFragmentManager.fragments.first() as WatchUserListFragment

        list.binding.pendingRequestsRecycler.row(0).findViewById<View>(R.id.accept_button).performClick()
        // Accepting must set active on the stored link and move Ben into the users list, which
        // then holds two rows.
        Journey.idleUntil { bensLink()?.active == true && list.binding.watchUsersRecycler.childCount == 2 }
        assertEquals(true, bensLink()!!.active)

        // Ben's row opens his permissions; the first switch turns one of them on.
        val users = list.binding.watchUsersRecycler
        (0 until users.childCount).map { users.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.name_text).text.startsWith("Ben") }.performClick()
        // Clicking Ben's row navigates inside the same host, so the permissions page replaces the
        // list as the first child.
        Journey.idleUntil { host.childFragmentManager.fragments.firstOrNull() is UserPermissionFragment }
        val permissions = host.childFragmentManager.fragments.first() as UserPermissionFragment
        permissions.binding.permissionsRecycler.row(0).findViewById<View>(R.id.switch_state_permission).performClick()
        // Reloads Ben's permission row by id on each poll, so the check sees the saved state.
        val stored = { ParseQuery.getQuery(UserPermission::class.java).get(bensLink()!!.userPermission!!.objectId) }
        // Counts how many of the five permission flags are on; the test expects exactly one after
        // a single switch tap.
        val on = { p: UserPermission -> listOf(p.call, p.messages, p.videocall, p.edit, p.location).count { it } }
        Journey.idleUntil { on(stored()) == 1 }
        assertEquals(1, on(stored()))
    }

    @Test
    fun aRequestOfAUserWithNoLastNameShowsHisFirstNameAlone() {
        val hub = ownerHub(active = false)
        hub.mBinding.itemPendingRequests.root.performClick()
        val screen: WatchRequestActivity = Journey.follow(hub)
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val list = host.childFragmentManager.fragments.first() as WatchUserListFragment
        val name = list.binding.pendingRequestsRecycler.row(0).findViewById<TextView>(R.id.name_text).text.toString()
        // With no last name, the row shows the item_watch_name text formatted with "Ben" and an
        // empty string.
        assertEquals(screen.getString(R.string.item_watch_name, "Ben", ""), name)
    }

    @Test
    fun theOwnerRemovesAUserFromTheWatch() {
        val hub = ownerHub(active = true)
        ParseUser.logOut()
        val cal = ParseUser().apply { username = "cal"; email = "cal@example.com"; setPassword("secret"); put("firstName", "Cal"); signUp() }
        ParseUser.logIn("ana", "secret")
        // Cal is linked after Ana logs back in, so Ben and Cal are both active users of the watch.
        WatchUser().apply { user = cal; watch = wearer; active = true; userPermission = UserPermission().apply { save() }; save() }
        hub.mBinding.itemPendingRequests.root.performClick()
        val screen: WatchRequestActivity = Journey.follow(hub)
        val host = screen.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val users = (host.childFragmentManager.fragments.first() as WatchUserListFragment).binding.watchUsersRecycler
        // Waits for a second row, so Ben's row is searched among at least two.
        users.row(1)
        (0 until users.childCount).map { users.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.name_text).text.startsWith("Ben") }.performLongClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
        // Ben's link must be deleted and the list must drop to one row, while Cal's link stays
        // active.
        Journey.idleUntil { bensLink() == null && users.childCount == 1 }
        assertEquals(null, bensLink())
        assertEquals(true, ParseQuery.getQuery(WatchUser::class.java).whereEqualTo("user", cal).find().single().active)
    }

    @Test
    fun theOwnerHandsTheWatchToAnotherUser() {
        val hub = ownerHub(active = true)
        hub.mBinding.itemNewOwner.root.performClick()
        val screen: NewOwnerActivity = Journey.follow(hub)
        // Ben is the only linked user, so the first candidate row is his; the confirm dialog then
        // hands the watch over.
        screen.binding.recyclerView.row(0).performClick()
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(-1).performClick()
        val owner = { ParseQuery.getQuery(Wearer::class.java).get(wearer.objectId).getParseUser("userInCharge")!!.objectId }
        // Ownership is read back from the stored wearer's userInCharge, and the screen is expected
        // to finish once the handover is done.
        Journey.idleUntil { owner() == ben.objectId && screen.isFinishing }
        assertEquals(ben.objectId, owner())
    }

    @Test
    fun aFriendWatchIsDeleted() {
        val hub = ownerHub(active = true)
        // Mia is a second wearer; a WatchWearer row approved on both sides makes her a friend of
        // this watch.
        val mia = Wearer().apply { deviceId = "862000000009999"; firstName = "Mia"; save() }
        WatchWearer().apply { put("watch1", wearer); put("watch2", mia); isWatch1Approved = true; isWatch2Approved = true; save() }
        hub.mBinding.itemMyFriends.root.performClick()
        val screen: MyFriendsActivity = Journey.follow(hub)
        screen.binding.friendsRecycler.row(0).findViewById<View>(R.id.delete_button).performClick()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
        val friendships = { ParseQuery.getQuery(WatchWearer::class.java).count() }
        // Both the stored friendship count and the adapter must reach zero.
        Journey.idleUntil { friendships() == 0 && screen.friendsAdapter.items.isEmpty() }
        assertEquals(0, friendships())
    }

    @Test
    fun aFriendRequestIsAccepted() {
        val hub = ownerHub(active = true)
        val mia = Wearer().apply { deviceId = "862000000009999"; firstName = "Mia"; save() }
        val tom = Wearer().apply { deviceId = "862000000009998"; firstName = "Tom"; save() }
        WatchWearer().apply { put("watch1", wearer); put("watch2", mia); isWatch1Approved = true; isWatch2Approved = true; save() }
        // Tom's row is approved only on his side, so it shows as a pending request to this watch.
        val request = WatchWearer().apply { put("watch1", tom); put("watch2", wearer); isWatch1Approved = true; save() }
        hub.mBinding.itemMyFriends.root.performClick()
        val screen: MyFriendsActivity = Journey.follow(hub)
        screen.binding.pendingFriendsRecycler.row(0).findViewById<View>(R.id.accept_button).performClick()
        // Accepting moves the request into the friends list, so friends grow from one (Mia) to two
        // and the requests list empties.
        Journey.idleUntil { screen.requestsAdapter.items.isEmpty() && screen.friendsAdapter.items.size == 2 }
        assertEquals(listOf<Any?>(), screen.requestsAdapter.items)
        assertEquals(request.objectId, screen.friendsAdapter.items.last().objectId)
        // The stored row now carries this watch's approval on the watch2 side.
        assertEquals(true, ParseQuery.getQuery(WatchWearer::class.java).get(request.objectId).isWatch2Approved)
    }

    @Test
    fun aRewardIsCreatedWithItsHearts() {
        val hub = ownerHub(active = true)
        hub.mBinding.itemRewards.root.performClick()
        val screen: HeartsActivity = Journey.follow(hub)
        Journey.idleUntil { screen.mWatch != null }
        screen.binding.thirdFab.performClick()
        // The reward dialog is a tagged fragment, and its binding appears once its view is
        // created.
        Journey.idleUntil { (screen.supportFragmentManager.findFragmentByTag("HeartRewardDialogFragment") as HeartRewardDialogFragment?)?.binding != null }
        val dialog = screen.supportFragmentManager.findFragmentByTag("HeartRewardDialogFragment") as HeartRewardDialogFragment
        dialog.binding.rewardNameInput.setText("Ice cream")
        // Three taps on plus are expected to store 3 hearts.
        repeat(3) { dialog.binding.plusButton.performClick() }
        dialog.binding.saveButton.performClick()
        val rewards = { ParseQuery.getQuery<ParseObject>("HeartReward").whereEqualTo("watch", wearer).find() }
        Journey.idleUntil { rewards().isNotEmpty() && screen.adapter.itemCount == 1 }
        assertEquals("Ice cream", rewards().single().getString("name"))
        assertEquals(3, rewards().single().getInt("hearts"))
    }

    @Test
    fun anAlarmAddedIsSavedOnLeaving() {
        val hub = ownerHub(active = true)
        hub.mBinding.itemAlarms.root.performClick()
        // The alarms screen is built directly from the started intent, so the test keeps the
        // controller it needs for pause.
        val alarms = Robolectric.buildActivity(AlarmsActivity::class.java, shadowOf(hub).nextStartedActivity).setup()
        alarms.get().binding.fab.performClick()
        alarms.get().binding.recyclerView.row(0).findViewById<View>(R.id.alarm_active).performClick()
        // The alarm is saved when the screen is left, so pause is what leads to the write that is
        // polled for below.
        alarms.pause()
        val stored = { ParseQuery.getQuery<ParseObject>("Alarm").whereEqualTo("watch", wearer).find() }
        Journey.idleUntil { stored().isNotEmpty() }
        assertEquals(false, stored().single().getBoolean("active"))
        // After the switch tap the new alarm is expected to be stored inactive, with a daysOfWeek
        // string of seven zeros.
        assertEquals("0000000", stored().single().getString("daysOfWeek"))
    }
}
