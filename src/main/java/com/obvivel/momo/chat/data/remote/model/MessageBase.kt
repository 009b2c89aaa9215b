/*
 * Abstract Parse object base for chat messages, whose watch, text, image and audio fields are read
 * and written through ParseDelegate.
 */
package com.obvivel.momo.chat.data.remote.model

import com.parse.ParseFile
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer

abstract class MessageBase : ParseObject() {
    var watch: Wearer by ParseDelegate(null)
    var text: String by ParseDelegate(null)
    var image: ParseFile? by ParseDelegate(null)
    var audio: ParseFile? by ParseDelegate(null)
}
