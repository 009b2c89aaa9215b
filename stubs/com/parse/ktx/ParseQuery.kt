// Stand-in for the Parse Android SDK (not served here): ktx ParseQuery extension that includes the
// fields named by Kotlin properties.
package com.parse.ktx

import com.parse.ParseObject
import com.parse.ParseQuery
import kotlin.reflect.KProperty

fun <T : ParseObject> ParseQuery<T>.include(vararg properties: KProperty<*>): ParseQuery<T> {
    for (property in properties) include(property.name)
    return this
}
