// Stand-in for the Parse Android SDK (not served here): ktx ParseDelegate, a property stored in the
// ParseObject's field of the given name, or of the property's own name.
package com.parse.ktx.delegates

import com.parse.ParseObject
import kotlin.reflect.KProperty

class ParseDelegate<T>(private val name: String? = null) {

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(parseObject: ParseObject, property: KProperty<*>): T =
        parseObject.get(name ?: property.name) as T

    /** Setting null removes the field. */
    operator fun setValue(parseObject: ParseObject, property: KProperty<*>, value: T) {
        if (value == null) parseObject.remove(name ?: property.name)
        else parseObject.put(name ?: property.name, value)
    }
}
