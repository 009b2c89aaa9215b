// Stand-in for the Parse Android SDK (not served here): coroutines module, queries.
package com.parse.coroutines

import com.parse.ParseObject
import com.parse.ParseQuery

suspend fun <T : ParseObject> ParseQuery<T>.suspendFind(): List<T> = findInBackground().suspendGet()

/**
 * The first object found; with none, throws a ParseException with code OBJECT_NOT_FOUND.
 */
suspend fun <T : ParseObject> ParseQuery<T>.first(): T = firstInBackground.suspendGet()
