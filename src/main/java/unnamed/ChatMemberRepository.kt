package unnamed

import android.content.Context

/** The members' side of the chat screen (UnifiedChatViewModel's memberRepository). */
class ChatMemberRepository(val context: Context)
