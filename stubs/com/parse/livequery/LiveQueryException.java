// Stand-in for the Parse Android SDK (not served here): LiveQuery's error (none arises in-process).
package com.parse.livequery;

public class LiveQueryException extends Exception {
}
