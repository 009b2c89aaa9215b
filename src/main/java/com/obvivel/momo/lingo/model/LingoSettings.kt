/*
 * Parse object for the "LingoSettings" class that ties a wearer to a nullable language, both
 * stored as Parse fields through ParseDelegate.
 */
package com.obvivel.momo.lingo.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer

@ParseClassName("LingoSettings")
class LingoSettings: ParseObject() {
    var language: String? by ParseDelegate<String?>()
    var wearer: Wearer by ParseDelegate<Wearer>()
}
