package unnamed

import android.content.Context

/** Gives the chat screen's view model the application context (UnifiedChatViewModel's contextProvider). */
class ChatContextProvider(val context: Context)
