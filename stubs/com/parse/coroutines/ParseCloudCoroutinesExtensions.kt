// Stand-in for the Parse Android SDK (not served here): coroutines module, cloud functions.
package com.parse.coroutines

import com.parse.ParseCloud

/**
 * Runs the cloud function and returns its result; a failure is thrown as its ParseException.
 */
suspend fun <T> callCloudFunction(functionName: String, params: Map<String, Any?>): T =
    ParseCloud.callFunctionInBackground<T>(functionName, params).suspendGet()
