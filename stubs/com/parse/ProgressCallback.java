// Stand-in for the Parse Android SDK (not served here): reports a file transfer's progress in percent.
package com.parse;

public interface ProgressCallback {
    void done(Integer percentDone);
}
