package com.obvivel.momo.chat

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.obvivel.momo.Journey
import com.obvivel.momo.R
import com.obvivel.momo.chat.presentation.activity.ChatListActivity
import com.obvivel.momo.chat.presentation.fragment.UnifiedChatFragment
import com.parse.ParseObject
import com.parse.ParseQuery
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The chats, reached from the main screen's watch card as a user taps through them. */
@RunWith(RobolectricTestRunner::class)
class ChatJourneyTest {
    @After
    fun tearDown() {
        FirebaseApp.getApps(ApplicationProvider.getApplicationContext()).forEach { it.delete() }
    }

    private fun shown(activity: ChatListActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_chat_groups)?.childFragmentManager?.primaryNavigationFragment

    /** Taps the chat action of the first watch card: the chat with that watch opens. */
    private fun openWatchChat(): UnifiedChatFragment {
        val user = Journey.signIn()
        Journey.linkWatch(user).apply {
            put("successfulFirstInteraction", true); put("lastTKQ", Date()); save()
        }
        ParseQuery.getQuery<ParseObject>("UserPermission").find().forEach { it.put("messages", true); it.save() }
        val main = Journey.launch()
        val cards: RecyclerView = main.binding.wearersRecyclerView
        Journey.idleUntil { cards.childCount > 0 }
        cards.getChildAt(0).findViewById<View>(R.id.button_action_message).performClick()
        val chats: ChatListActivity = Journey.follow(main)
        Journey.idleUntil { shown(chats) is UnifiedChatFragment }
        return shown(chats) as UnifiedChatFragment
    }

    @Test
    fun aTextSentToTheWatchIsStoredAndShown() {
        val chat = openWatchChat()
        chat.binding.input.setText("hola Leo")
        chat.binding.sendButton.performClick()
        Journey.idleUntil { ParseQuery.getQuery<ParseObject>("ChatUser").find().isNotEmpty() }
        val sent = ParseQuery.getQuery<ParseObject>("ChatUser").find()
        assertEquals("hola Leo", sent.single().getString("text"))
        // The list shows it from the Room cache that the send wrote.
        Journey.idleUntil { chat.adapter.currentList.any { it.text == "hola Leo" } }
        assertTrue(chat.adapter.currentList.any { it.text == "hola Leo" && it.source == "app" })
        assertEquals("", chat.binding.input.text.toString())
    }
}
