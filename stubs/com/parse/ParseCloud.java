// Stand-in for the Parse Android SDK (not served here): ParseCloud, which runs the cloud
// functions of CloudFunctions against the LocalServer.
package com.parse;

import com.parse.boltsinternal.Task;

import java.util.Map;

public final class ParseCloud {
    private ParseCloud() {
    }

    @SuppressWarnings("unchecked")
    public static <T> Task<T> callFunctionInBackground(String name, Map<String, ?> params) {
        return ParseObject.background(() -> (T) CloudFunctions.call(name, params));
    }

    public static <T> void callFunctionInBackground(String name, Map<String, ?> params, FunctionCallback<T> callback) {
        ParseObject.callback(ParseCloud.<T>callFunctionInBackground(name, params), callback);
    }
}
