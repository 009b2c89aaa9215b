// Stand-in for the Parse Android SDK (not served here): base of the callbacks that only report an error.
package com.parse;

public interface ParseCallback1<T extends Throwable> {
    void done(T t);
}
