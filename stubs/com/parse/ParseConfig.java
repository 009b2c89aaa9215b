// Stand-in for the Parse Android SDK (not served here): ParseConfig. The app only fetches it and
// reads no parameter, so the config carries none.
package com.parse;

import com.parse.boltsinternal.Task;

public class ParseConfig {
    ParseConfig() {
    }

    public static Task<ParseConfig> getInBackground() {
        return ParseObject.background(ParseConfig::new);
    }
}
