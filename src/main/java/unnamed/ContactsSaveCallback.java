package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.SaveCallback;

import java.util.Collections;

/**
 * End of the save of the watch contacts' order and changes when the screen pauses: once saved, the
 * watch is told through the wContacts cloud function.
 */
public final class ContactsSaveCallback implements SaveCallback {
    public final ContactsAdapter adapter;

    public ContactsSaveCallback(ContactsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void done(ParseException e) {
        if (e != null) {
            FirebaseCrashlytics reporter = FirebaseCrashlytics.getInstance();
            reporter.log("Error saving watch contacts");
            reporter.recordException(e);
            return;
        }
        ParseCloud.callFunctionInBackground("wContacts", Collections.singletonMap("deviceId", adapter.activity.deviceId), new CloudFunctionCallback(2));
    }
}
