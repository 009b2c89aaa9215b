/*
 * Property delegate that stores each ParseObject property under a field named exactly like the
 * property, so renaming a property changes its stored key; the cast is unchecked, so a wrong
 * stored type fails only where the caller uses the value.
 */
package com.obvivel.momo.models

import com.parse.ParseObject
import kotlin.reflect.KProperty

class ParseDelegate<T : Any>
{
    operator fun getValue(parseObj: ParseObject, propertyMetadata: KProperty<*>): T {
        @Suppress("UNCHECKED_CAST")
        return parseObj.get(propertyMetadata.name) as T
    }

    operator fun setValue(parseObj: ParseObject, propertyMetadata: KProperty<*>, value: T) {
        parseObj.put(propertyMetadata.name, value)
    }
}
