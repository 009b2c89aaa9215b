/*
 * Parse object for the "LingoGameSettings" class that ties a wearer to a game's level, name,
 * language and game, each stored as a Parse field through ParseDelegate.
 */
package com.obvivel.momo.lingo.model

import com.parse.ParseClassName
import com.parse.ParseObject
import com.parse.ktx.delegates.ParseDelegate
import com.obvivel.momo.models.Wearer
import org.json.JSONObject

@ParseClassName("LingoGameSettings")
class LingoGameSettings: ParseObject() {
    var level: Int by ParseDelegate<Int>()
    var wearer: Wearer by ParseDelegate<Wearer>()
    var gameName: String by ParseDelegate<String>()
    var language: String by ParseDelegate<String>()
    var game: String by ParseDelegate<String>()
    /**
     * Returns null when gameStats is absent, so callers must handle a missing value.
     */
    fun getGameStats(): JSONObject? {
        return if (has("gameStats")) getJSONObject("gameStats") else null
    }
}
