// Stand-in for the Parse Android SDK (not served here): called on the main thread with a query's count.
package com.parse;

public interface CountCallback {
    void done(int count, ParseException e);
}
