/*
 * Exercises the chat screens as a user reaches them from the main screen, through the nav host of
 * ChatListActivity. The tests check both the local Parse store and the chat adapter's current
 * list. The setup helpers sign in, link a watch through Journey and create groups and members
 * directly in the store, then launch the main screen and follow the activity it starts. shown()
 * returns the nav host's primary fragment, and each step waits on it before touching a view. The
 * device side is supplied by the test: recordings are written to the recorder's output file,
 * picked media is registered on the shadowed content resolver, and dialogs are read through
 * ShadowDialog.
 */
package com.obvivel.momo.chat

import android.app.Activity
import android.content.DialogInterface
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.chat.data.remote.model.ChatGroup
import com.obvivel.momo.chat.data.remote.model.ChatUser
import com.obvivel.momo.chat.presentation.dialog.ShowVideoDialog
import com.obvivel.momo.chat.presentation.share.ChatPhotoShareFragment
import com.obvivel.momo.chat.data.remote.model.GroupMember as RemoteGroupMember
import com.obvivel.momo.chat.presentation.activity.ChatListActivity
import com.obvivel.momo.chat.presentation.fragment.AddGroupMembersFragment
import com.obvivel.momo.chat.presentation.fragment.AddMembersFragment
import com.obvivel.momo.chat.presentation.fragment.ChatListFragment
import com.obvivel.momo.chat.presentation.fragment.CreateGroupFragment
import com.obvivel.momo.chat.presentation.fragment.EditGroupFragment
import com.obvivel.momo.chat.presentation.fragment.GroupMembersFragment
import com.obvivel.momo.chat.presentation.fragment.NewChatFragment
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment
import com.obvivel.momo.models.WatchUser
import com.obvivel.momo.models.Wearer
import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ParseQuery
import com.parse.ParseUser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.Date

/** The chats, reached from the main screen's watch card as a user taps through them. */
@RunWith(RobolectricTestRunner::class)
class ChatJourneyTest {
    @After
    fun tearDown() {
        // Deletes every registered FirebaseApp, so none registered during one test is left for the
        // next.
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
    }

    /**
     * The primary navigation fragment of the nav host is the fragment at the current destination.
     * The result is null while the host is not yet attached.
     */
    private fun shown(activity: ChatListActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_chat_groups)?.childFragmentManager?.primaryNavigationFragment

    /** Taps the chat action of the first watch card: the chat with that watch opens. */
    private fun openWatchChat(setUp: (ParseUser, Wearer) -> Unit = { _, _ -> }): UnifiedChatFragment {
        val user = Journey.signIn()
        setUp(user, Journey.linkWatch(user).apply {
            // The watch is saved with successfulFirstInteraction true and lastTKQ set to now, and
            // every UserPermission gets messages set to true; the card's message action is
            // expected to need this state.
            put("successfulFirstInteraction", true); put("lastTKQ", Date()); save()
        })
        ParseQuery.getQuery<ParseObject>("UserPermission").find().forEach { it.put("messages", true); it.save() }
        val main = Journey.launch()
        val cards: RecyclerView = main.binding.wearersRecyclerView
        Journey.idleUntil { cards.childCount > 0 }
        // The message action of the first card is expected to open ChatListActivity directly on
        // the chat with that watch.
        cards.getChildAt(0).findViewById<View>(R.id.button_action_message).performClick()
        val chats: ChatListActivity = Journey.follow(main)
        Journey.idleUntil { shown(chats) is UnifiedChatFragment }
        return shown(chats) as UnifiedChatFragment
    }

    /**
     * Waits for at least one child and returns only the rows currently attached, so rows scrolled
     * out of view are not included.
     */
    private fun rows(list: RecyclerView): List<View> {
        Journey.idleUntil { list.childCount > 0 }
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Polls until a row whose [nameId] TextView reads exactly [text] is attached. If none appears
     * before the timeout, it throws an error naming the text.
     */
    private fun row(list: RecyclerView, text: String, nameId: Int = R.id.contactNameTextView): View {
        val named = { rows(list).firstOrNull { it.findViewById<TextView>(nameId)?.text?.toString() == text } }
        Journey.idleUntil { named() != null }
        return named() ?: error("no row $text")
    }

    /** Main screen chat button -> chat list -> new chat button -> "new group" -> the members screen. */
    private fun openAddMembers(setUp: (ParseUser, Wearer) -> Unit = { _, _ -> }): Pair<ChatListActivity, AddMembersFragment> {
        val user = Journey.signIn()
        // The watch is linked with model 9, the same model used by the group helpers below.
        setUp(user, Journey.linkWatch(user, model = 9))
        val main = Journey.launch()
        main.binding.buttonChatList.performClick()
        val chats: ChatListActivity = Journey.follow(main)
        Journey.idleUntil { shown(chats) is ChatListFragment }
        (shown(chats) as ChatListFragment).binding!!.fabNewChat.performClick()
        Journey.idleUntil { shown(chats) is NewChatFragment }
        val newChat = shown(chats)!!.requireView().findViewById<RecyclerView>(R.id.contacts_recycler_view)
        // An item count above one means the contacts have loaded behind the first entry, which is
        // the "new group" entry tapped next.
        Journey.idleUntil { newChat.adapter!!.itemCount > 1 }
        rows(newChat)[0].performClick()
        Journey.idleUntil { shown(chats) is AddMembersFragment }
        return chats to (shown(chats) as? AddMembersFragment ?: error("no members screen"))
    }

    @Test
    fun aGroupNeedsAWatchAmongItsMembers() {
        // Adds a second parent linked to the watch, then logs back in as the first user, because
        // the second parent's signUp made that account current.
        val (_, addMembers) = openAddMembers { ana, leo ->
            val ben = ParseUser().apply { username = "ben"; email = "ben@example.com"; setPassword("secret"); signUp() }
            WatchUser().apply { user = ben; watch = leo; active = true; save() }
            ParseUser.logIn(ana.username, "secret")
        }
        // Two candidate members are expected: the second parent and the watch.
        Journey.idleUntil { addMembers.members.size == 2 }
        row(addMembers.requireView().findViewById(R.id.membersRecyclerView), "ben").performClick()
        val view = addMembers.requireView()
        // Choosing only a parent must leave next disabled and show the at-least-one-wearer
        // message.
        assertFalse(view.findViewById<View>(R.id.nextButton).isEnabled)
        assertEquals(addMembers.getString(R.string.error_at_least_one_wearer), view.findViewById<TextView>(R.id.validationMessageTextView).text)
    }

    @Test
    fun aGroupWithTheWatchIsCreatedAndItsChatOpens() {
        val (chats, addMembers) = openAddMembers()
        val list = addMembers.requireView().findViewById<RecyclerView>(R.id.membersRecyclerView)
        Journey.idleUntil { addMembers.members.isNotEmpty() }
        // Selects the watch row, so the group meets the rule checked in the previous test.
        row(list, "Leo").performClick()
        addMembers.requireView().findViewById<View>(R.id.nextButton).performClick()
        Journey.idleUntil { shown(chats) is CreateGroupFragment }
        val create = shown(chats)!!.requireView()
        create.findViewById<EditText>(R.id.groupNameEditText).setText("Familia")
        create.findViewById<View>(R.id.fabSaveGroup).performClick()
        Journey.idleUntil { shown(chats) is UnifiedChatFragment }
        val group = ParseQuery.getQuery<ParseObject>("ChatGroup").find().single()
        assertEquals("Familia", group.getString("name"))
        val members = ParseQuery.getQuery<ParseObject>("GroupMember").whereEqualTo("group", group).find()
        // Two GroupMember rows are expected, the creator and the selected watch.
        assertEquals(2, members.size)
        // A text in the new group's chat is saved as a GroupMessage and shown.
        val chat = shown(chats) as UnifiedChatFragment
        chat.binding.input.setText("hola a todos")
        chat.binding.sendButton.performClick()
        Journey.idleUntil { chat.adapter.currentList.any { it.text == "hola a todos" } }
        assertEquals("hola a todos", ParseQuery.getQuery<ParseObject>("GroupMessage").whereEqualTo("group", group).find().single().getString("text"))
        assertTrue(chat.adapter.currentList.any { it.text == "hola a todos" })
    }

    /** A group "Familia" of ana (admin), ben ([benRole]) and the watch Leo; [me] opens its chat from the main screen. */
    private fun openGroupChat(benRole: String? = "member", me: String = "ana"): Triple<ChatListActivity, UnifiedChatFragment, ChatGroup> {
        val ana = Journey.signIn()
        val leo = Journey.linkWatch(ana, model = 9)
        val ben = ParseUser().apply { username = "ben"; email = "ben@example.com"; setPassword("secret"); signUp() }
        WatchUser().apply { user = ben; watch = leo; active = true; save() }
        // The second parent's signUp made that account current, so the first user is made current
        // again before the group is saved.
        ParseUser.logIn("ana", "secret")
        val group = ChatGroup().apply { name = "Familia"; owner = ana; save() }
        fun member(user: ParseUser?, name: String, role: String) = RemoteGroupMember().apply {
            this.group = group; this.user = user; this.name = name; isWearer = user == null; status = "active"; this.role = role
            if (user == null) wearer = leo
            save()
        }
        member(ana, "ana", "admin"); benRole?.let { member(ben, "ben", it) }; member(null, "Leo", "member")
        ParseUser.logIn(me, "secret")

        val main = Journey.launch()
        main.binding.buttonChatList.performClick()
        val chats: ChatListActivity = Journey.follow(main)
        // Waits until a group chat is among the loaded chats before searching for its row.
        Journey.idleUntil { (shown(chats) as? ChatListFragment)?.chats?.any { it.isGroup } == true }
        row(chats.findViewById(R.id.chatsRecyclerView), "Familia").performClick()
        Journey.idleUntil { shown(chats) is UnifiedChatFragment }
        return Triple(chats, shown(chats) as UnifiedChatFragment, group)
    }

    private fun openGroupMembers(benRole: String? = "member", me: String = "ana"): Triple<ChatListActivity, GroupMembersFragment, ChatGroup> {
        val (chats, chat, group) = openGroupChat(benRole, me)
        // Tapping the chat header opens the members screen, and isActiveMember is waited on before
        // the list or the menu is used.
        chat.binding.header.performClick()
        Journey.idleUntil { shown(chats) is GroupMembersFragment }
        val members = shown(chats) as GroupMembersFragment
        Journey.idleUntil { members.isActiveMember }
        return Triple(chats, members, group)
    }

    /**
     * Uses singleOrNull, which returns null both when no member has that name and when several do.
     */
    private fun groupMember(name: String) = ParseQuery.getQuery(RemoteGroupMember::class.java).whereEqualTo("name", name).find().singleOrNull()

    /** Picks [item] of the members screen's menu and confirms its dialog. */
    private fun confirmMenu(chats: ChatListActivity, item: Int) {
        // Clicks the menu item through the activity and confirms with the latest dialog's positive
        // button. Both delete and leave are expected to return to the chat list.
        shadowOf(chats).clickMenuItem(item)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Journey.idleUntil { shown(chats) is ChatListFragment }
    }

    @Test
    fun anAdminMakesAnotherParentAdminOnTheMembersScreen() {
        val (chats, members, group) = openGroupMembers()
        val benMember = groupMember("ben")!!
        // The row tap is made only after the screen has recognised the current user as an admin.
        Journey.idleUntil { members.isAdmin }
        // Tapping the other parent's row makes them admin, which the stored role then shows.
        row(members.requireView().findViewById(R.id.members_recycler_view), "ben", R.id.memberNameTextView).performClick()
        Journey.idleUntil { ParseQuery.getQuery(RemoteGroupMember::class.java).get(benMember.objectId).role == "admin" }
        assertEquals("admin", ParseQuery.getQuery(RemoteGroupMember::class.java).get(benMember.objectId).role)
        // The row is found again on every poll, because the list rebinds its rows after the role
        // change.
        val benRow = { row(members.requireView().findViewById(R.id.members_recycler_view), "ben", R.id.memberNameTextView) }
        Journey.idleUntil { benRow().findViewById<View>(R.id.roleBadge).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, benRow().findViewById<View>(R.id.roleBadge).visibility)

        // The admin's menu edits the group: a new name is saved.
        shadowOf(chats).clickMenuItem(R.id.action_edit_group)
        Journey.idleUntil { shown(chats) is EditGroupFragment }
        val edit = shown(chats)!!.requireView()
        // Waits for the form to load the current name, so the text typed next is not overwritten
        // by that load.
        Journey.idleUntil { edit.findViewById<EditText>(R.id.groupNameEditText).text.toString() == "Familia" }
        edit.findViewById<EditText>(R.id.groupNameEditText).setText("Los Pérez")
        edit.findViewById<View>(R.id.fabSaveGroup).performClick()
        Journey.idleUntil { ParseQuery.getQuery(ChatGroup::class.java).get(group.objectId).name == "Los Pérez" }
        assertEquals("Los Pérez", ParseQuery.getQuery(ChatGroup::class.java).get(group.objectId).name)
    }

    @Test
    fun anAdminAddsAParentToTheGroup() {
        // With benRole null the second parent starts outside the group, so they appear as a
        // candidate on the add screen.
        val (chats, members, group) = openGroupMembers(benRole = null)
        Journey.idleUntil { members.isAdmin }
        members.requireView().findViewById<View>(R.id.fab_add_members).performClick()
        Journey.idleUntil { shown(chats) is AddGroupMembersFragment }
        val add = shown(chats) as AddGroupMembersFragment
        Journey.idleUntil { add.members.isNotEmpty() }
        row(add.binding!!.membersRecyclerView, "ben").performClick()
        add.binding!!.addButton.performClick()
        Journey.idleUntil { shown(chats) is GroupMembersFragment }
        assertEquals(group.objectId, groupMember("ben")!!.group!!.objectId)
        // The added parent joins with the member role, not admin.
        assertEquals("member", groupMember("ben")!!.role)
    }

    @Test
    fun anAdminDeletesTheGroup() {
        val (chats, members, group) = openGroupMembers()
        Journey.idleUntil { members.isAdmin }
        confirmMenu(chats, R.id.action_delete_group)
        assertTrue(ParseQuery.getQuery(ChatGroup::class.java).find().none { it.objectId == group.objectId })
        // The ChatGroup row is gone, while its GroupMember rows remain and are all marked
        // "removed".
        assertEquals(setOf("removed"), ParseQuery.getQuery(RemoteGroupMember::class.java).find().map { it.status }.toSet())
    }

    @Test
    fun aParentLeavesTheGroup() {
        // Opens the group as the second parent, an ordinary member, whose menu offers leaving.
        val (chats, _, _) = openGroupMembers(me = "ben")
        confirmMenu(chats, R.id.action_leave_group)
        assertEquals("removed", groupMember("ben")!!.status)
        // Leaving changes only the leaver's row; the admin stays active.
        assertEquals("active", groupMember("ana")!!.status)
    }

    @Test
    fun aTextSentToTheWatchIsStoredAndShown() {
        val chat = openWatchChat()
        chat.binding.input.setText("hola Leo")
        chat.binding.sendButton.performClick()
        // Messages of the direct chat with the watch are stored as ChatUser rows, and single()
        // checks that exactly one was sent.
        Journey.idleUntil { ParseQuery.getQuery<ParseObject>("ChatUser").find().isNotEmpty() }
        val sent = ParseQuery.getQuery<ParseObject>("ChatUser").find()
        assertEquals("hola Leo", sent.single().getString("text"))
        // The list shows it from the Room cache that the send wrote.
        Journey.idleUntil { chat.adapter.currentList.any { it.text == "hola Leo" } }
        assertTrue(chat.adapter.currentList.any { it.text == "hola Leo" && it.source == "app" })
        // The input must be emptied after the send.
        assertEquals("", chat.binding.input.text.toString())
    }

    /** Press and hold on the record button, two seconds, release. */
    private fun recordVoice(chat: UnifiedChatFragment, recorded: ByteArray?) {
        shadowOf(chat.requireActivity().application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.binding.recordButton.performLongClick()
        assertTrue(chat.voiceRecorder.recording)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("00:02", chat.binding.chatTextViewLength.text.toString())
        // The microphone is a device: MediaRecorder is shadowed, so the test writes what it would have recorded.
        recorded?.let { File(chat.voiceRecorder.outputPath).writeBytes(it) }
        chat.binding.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun aVoiceMessageRecordedByPressAndHoldIsSentToTheWatch() {
        val chat = openWatchChat()
        recordVoice(chat, byteArrayOf(1, 2, 3))
        Journey.idleUntil { ParseQuery.getQuery<ParseObject>("ChatUser").find().isNotEmpty() }
        val sent = ParseQuery.getQuery<ParseObject>("ChatUser").find().single()
        assertEquals("audio", sent.getString("type"))
        // The stored ParseFile's url is a file URI here, so its bytes can be read back and
        // compared with what was recorded.
        assertTrue(File(java.net.URI(sent.getParseFile("audio")!!.url)).readBytes().contentEquals(byteArrayOf(1, 2, 3)))
    }

    @Test
    fun aGroupMessageThatFailedIsSentAgainOnRetry() {
        val (chats, chat, group) = openGroupChat()
        // The shadowed microphone wrote no file, so the audio message cannot be saved: it stays as failed.
        recordVoice(chat, null)
        // The snackbar's action view is looked up on every call, because the snackbar appears only
        // after the send has failed.
        val retry = { chats.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_action) }
        Journey.idleUntil { retry()?.text?.toString() == chat.getString(R.string.button_retry) }
        assertTrue(chat.adapter.currentList.any { it.type == "audio" && it.status == "error" })
        // Writes the missing recording at the failed message's mediaUrl, so the retry finds a file
        // to upload.
        File(chat.adapter.currentList.first { it.type == "audio" }.mediaUrl ?: error("no recording")).writeBytes(byteArrayOf(4, 5))
        retry().performClick()
        Journey.idleUntil { ParseQuery.getQuery<ParseObject>("GroupMessage").find().isNotEmpty() }
        // single() shows that the retry stored exactly one GroupMessage for the group.
        val sent = ParseQuery.getQuery<ParseObject>("GroupMessage").whereEqualTo("group", group).find().single()
        assertEquals("audio", sent.getString("type"))
        assertTrue(File(java.net.URI(sent.getParseFile("audio")!!.url)).readBytes().contentEquals(byteArrayOf(4, 5)))
    }

    @Test
    fun aVideoPickedWithTheFileButtonIsSentToTheWatchWithItsFile() {
        val chat = openWatchChat()
        shadowOf(chat.requireActivity().application).grantPermissions(Manifest.permission.CAMERA)
        chat.binding.attachButton.performClick()
        chat.binding.fileButton.performClick()
        val activity = chat.requireActivity()
        // The picker is never run: the test takes the intent that would have started it and
        // answers it below.
        val picker = shadowOf(activity).nextStartedActivityForResult
        // The picker offers only what the chat can send: photos and videos.
        assertEquals(listOf("image/*", "video/*"), picker.intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)?.toList())
        // A video of the app's file provider; its bytes are read through the shadowed resolver (no file descriptors here).
        val uri = Uri.parse("content://com.obvivel.momo.fileprovider/cache/clip.mp4")
        shadowOf(activity.contentResolver).registerInputStream(uri, byteArrayOf(7, 8, 9).inputStream())
        // Delivers RESULT_OK with the content uri, as if the picker had returned the video.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        Journey.idleUntil { ParseQuery.getQuery<ParseObject>("ChatUser").find().isNotEmpty() }
        val sent = ParseQuery.getQuery<ParseObject>("ChatUser").find().single()
        assertEquals("video", sent.getString("type"))
        assertTrue(File(java.net.URI(sent.getParseFile("video")?.url ?: error("no video file"))).readBytes().contentEquals(byteArrayOf(7, 8, 9)))
    }

    /** The chat with the watch, where the watch has sent a [type] message with a file. */
    private fun openWatchChatWith(type: String): UnifiedChatFragment = openWatchChat { user, leo ->
        ChatUser().apply {
            watch = leo; this.user = user; sender = "watch"; this.type = type; text = ""; status = "sent"
            put(type, ParseFile("leo.$type", byteArrayOf(1, 2, 3)))
            save()
        }
    }

    /**
     * Maps the adapter position of the first message of [type] to its attached row and clicks it;
     * first() throws if that row is not on screen.
     */
    private fun tapMessage(chat: UnifiedChatFragment, type: String) {
        Journey.idleUntil { chat.adapter.currentList.any { it.type == type } }
        val list = chat.binding.messagesRecyclerView
        rows(list).first { list.getChildViewHolder(it).bindingAdapterPosition == chat.adapter.currentList.indexOfFirst { m -> m.type == type } }
            .performClick()
    }

    @Test
    fun aPhotoFromTheWatchIsSharedToOtherApps() {
        val chat = openWatchChatWith("image")
        tapMessage(chat, "image")
        val viewer = ShadowDialog.getLatestDialog()
        // Collects the views inside the viewer dialog whose text matches the share string;
        // single() requires exactly one.
        val share = ArrayList<View>().also { viewer.window!!.decorView.findViewsWithText(it, chat.getString(R.string.share), View.FIND_VIEWS_WITH_TEXT) }
        share.single().performClick()
        val chats = chat.requireActivity() as ChatListActivity
        Journey.idleUntil { shown(chats) is ChatPhotoShareFragment }
        val button = shown(chats)!!.requireView().findViewById<View>(R.id.generic_share_button)
        Journey.idleUntil { button.isEnabled }
        button.performClick()
        var started: Intent? = null
        // nextStartedActivityForResult removes each intent it returns, so the poll keeps the last
        // one read and stops once it is a chooser.
        Journey.idleUntil { started = shadowOf(chats).nextStartedActivityForResult?.intent; started?.action == Intent.ACTION_CHOOSER }
        assertEquals(Intent.ACTION_CHOOSER, started?.action)
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent must have the
        // type image/png.
        assertEquals("image/png", (started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.type)
    }

    @Test
    fun aVideoFromTheWatchPlaysFullScreen() {
        val chat = openWatchChatWith("video")
        tapMessage(chat, "video")
        // The video dialog is added to the chat's child fragment manager under the tag "video".
        Journey.idleUntil { chat.childFragmentManager.findFragmentByTag("video") != null }
        assertTrue((chat.childFragmentManager.findFragmentByTag("video") as ShowVideoDialog).dialog!!.isShowing)
    }

    @Test
    fun aVideoShowingWhenTheScreenIsRecreatedCloses() {
        val chat = openWatchChatWith("video")
        tapMessage(chat, "video")
        Journey.idleUntil { chat.childFragmentManager.findFragmentByTag("video") != null }

        // The phone turns while the video shows: the chat and its dialog are made again, without the player.
        chat.requireActivity().recreate()
        // After the recreate, no dialog that was ever shown may still be showing.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing })
    }
}
