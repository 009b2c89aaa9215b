// Stand-in for the Parse Android SDK (not served here): called on the main thread with a cloud function's result.
package com.parse;

public interface FunctionCallback<T> extends ParseCallback2<T, ParseException> {
    @Override
    void done(T object, ParseException e);
}
