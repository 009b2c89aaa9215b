// Stand-in for the Parse Android SDK (not served here): called on the main thread with one object (get, first, fetch).
package com.parse;

public interface GetCallback<T extends ParseObject> extends ParseCallback2<T, ParseException> {
    @Override
    void done(T object, ParseException e);
}
