// Stand-in for the Parse Android SDK (not served here): called on the main thread with a query's results.
package com.parse;

import java.util.List;

public interface FindCallback<T extends ParseObject> extends ParseCallback2<List<T>, ParseException> {
    @Override
    void done(List<T> objects, ParseException e);
}
