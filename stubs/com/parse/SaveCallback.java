// Stand-in for the Parse Android SDK (not served here): called on the main thread when a save finishes; e is null on success.
package com.parse;

public interface SaveCallback extends ParseCallback1<ParseException> {
    @Override
    void done(ParseException e);
}
