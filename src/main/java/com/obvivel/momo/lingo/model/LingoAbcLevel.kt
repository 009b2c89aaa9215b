package com.obvivel.momo.lingo.model

import com.parse.ParseClassName
import com.parse.ParseObject

/**
 * One level of the language game for a language: its number (unitLevel), its name and the words
 * it teaches.
 */
@ParseClassName("LingoAbcLevel")
class LingoAbcLevel : ParseObject() {
    val language: String? get() = getString("language")
    val unitLevel: Int get() = getInt("unitLevel")
    val name: String? get() = getString("name")
    val words: List<String> get() = getList<String>("words") ?: emptyList()
}
