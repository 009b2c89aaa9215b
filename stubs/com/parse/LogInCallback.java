// Stand-in for the Parse Android SDK (not served here): called on the main thread with the user that logged in.
package com.parse;

public interface LogInCallback extends ParseCallback2<ParseUser, ParseException> {
    @Override
    void done(ParseUser user, ParseException e);
}
