package unnamed

// The ChatApi.validateSource and ChatApi.validateRefresh extensions of ValidateUserCoroutine.kt, written for
// another version of the chat: a ChatApi with isSubscribed/isEntered/runRequest and a ChatValidationBlock
// (kinds 0 and 1). ChatApi and ChatValidationBlock are missing and nothing calls them; left out of the
// build, see README. TermsViewModel.validateUser stays in ValidateUserCoroutine.kt.

suspend fun ChatApi.validateSource(enter: Boolean, enterChat: Boolean, callback: (List<ChatUser>?) -> Unit): Any? {
    // Entering is requested only when enter is true and the API is not both subscribed and
    // entered.
    val shouldEnter = (!isSubscribed() || !isEntered()) && enter
    return runRequest(enterChat, ChatValidationBlock(shouldEnter, enterChat, this, null, callback, 0))
}

suspend fun ChatApi.validateRefresh(update: Boolean, subscribe: Boolean, callback: (Boolean) -> Unit): Any? {
    return runRequest(update, ChatValidationBlock(subscribe, update, this, null, callback, 1))
}
