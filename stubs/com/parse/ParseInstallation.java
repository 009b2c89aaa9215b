// Stand-in for the Parse Android SDK (not served here): ParseInstallation, this device's
// installation record (saved to the LocalServer like any other object).
package com.parse;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

@ParseClassName("_Installation")
public class ParseInstallation extends ParseObject {
    static volatile ParseInstallation current;

    public ParseInstallation() {
        super();
    }

    public static ParseInstallation getCurrentInstallation() {
        synchronized (ParseInstallation.class) {
            if (current == null) {
                ParseInstallation installation = new ParseInstallation();
                installation.put("installationId", UUID.randomUUID().toString());
                installation.put("deviceType", "android");
                installation.put("timeZone", TimeZone.getDefault().getID());
                installation.put("localeIdentifier", Locale.getDefault().toLanguageTag());
                current = installation;
            }
            return current;
        }
    }
}
