/*
 * Keeps, per event name, a map of restrictive parameter keys to rule types, plus the set of event
 * names flagged for processing, both loaded from the app settings JSON. loadRules rebuilds the
 * shared static collections and getMatchedRuleType reads them, so lookups return null until a load
 * has run. Both methods do nothing once this instance is listed in ErrorGuard.failedObjects, and
 * other throwables go to ErrorGuard.handleThrowable.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class RestrictiveRuleRegistry {
    public static boolean ready;
    public static final RestrictiveRuleRegistry INSTANCE = new RestrictiveRuleRegistry();
    public static final ArrayList<StringMapHolder> rules = new ArrayList<>();
    public static final CopyOnWriteArraySet<String> eventNames = new CopyOnWriteArraySet<>();

    public final String getMatchedRuleType(String eventName, String key) {
        if (ErrorGuard.failedObjects.contains(this)) {
            return null;
        }
        try {
            try {
                // Iterates a copy of rules so a reload cannot change the list mid-loop. The first
                // rule in list order with the same name and key wins: with a rule named purchase
                // mapping email to R1, the pair purchase and email gives R1, while purchase and
                // phone gives null.
                for (StringMapHolder stringMapHolder : new ArrayList<>(rules)) {
                    if (stringMapHolder != null && Intrinsics.areEqual(eventName, stringMapHolder.name)) {
                        for (String str : (Set<String>) stringMapHolder.values.keySet()) {
                            if (Intrinsics.areEqual(key, str)) {
                                return (String) stringMapHolder.values.get(str);
                            }
                        }
                    }
                }
                return null;
            } catch (Exception e) {
                Log.w("i94", "getMatchedRuleType failed", e);
                return null;
            }
        } catch (Throwable th) {
            ErrorGuard.handleThrowable(this, th);
            return null;
        }
    }

    public final void loadRules() {
        CopyOnWriteArraySet<String> processEventNames = eventNames;
        ArrayList<StringMapHolder> ruleList = rules;
        if (ErrorGuard.failedObjects.contains(this)) {
            return;
        }
        try {
            // Nothing is cleared when the settings or the rules string are missing or empty, so
            // the previous rules stay in force.
            AppSettings appSettings = AppSettingsManager.querySettings(SdkConfig.getAppId(), false);
            if (appSettings == null) {
                return;
            }
            String rulesJson = appSettings.restrictiveRulesJson;
            if (rulesJson == null || rulesJson.length() == 0) {
                return;
            }
            // Parsing happens before the clear, so malformed JSON throws into the catch below and
            // keeps the old rules too; an error later in the loop can leave them partly rebuilt.
            JsonTree root = new JsonTree(rulesJson);
            ruleList.clear();
            processEventNames.clear();
            Iterator keys = root.keys();
            while (keys.hasNext()) {
                String name = (String) keys.next();
                JsonTree eventNode = root.getObject(name);
                JsonTree restrictiveParams = eventNode.optObject("restrictive_param");
                name.getClass();
                StringMapHolder stringMapHolder = new StringMapHolder();
                stringMapHolder.name = name;
                stringMapHolder.values = new HashMap();
                // Only events with a restrictive_param object become rules.
                if (restrictiveParams != null) {
                    stringMapHolder.values = JsonMaps.toStringMap(restrictiveParams);
                    ruleList.add(stringMapHolder);
                }
                // The mere presence of this key adds the event name, whatever its value and
                // whether or not a rule was added.
                if (eventNode.entries.containsKey("process_event_name")) {
                    processEventNames.add(name);
                }
            }
        } catch (Exception e) {
        } catch (Throwable th) {
            ErrorGuard.handleThrowable(this, th);
        }
    }
}
