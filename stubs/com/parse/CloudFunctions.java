// Stand-in for the Parse Android SDK (not served here): the backend's cloud functions that the app
// calls, run in-process against the LocalServer from the parameters the callers send. Commands for
// a watch are recorded as WatchCommand objects and e-mails as Email objects. Sign-in services
// answer "not signed in" and payment / SIM activation "unpaid"; a test may define() a function
// to answer otherwise. An unknown function fails as the server does.
package com.parse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps a name-to-Function table that call() looks up. reset() fills it when the class loads and
 * again whenever LocalServer.reset() runs, which drops anything define() added. Each handler reads
 * and writes LocalServer records through get, all, save and delete, using the helpers below to
 * find the caller, the watch named by deviceId and the WatchUser links between them. Handlers that
 * check and then change several records hold the LocalServer.INSTANCE monitor for the whole step.
 * That is the same lock LocalServer's own synchronized methods take, so no other save can land in
 * between.
 */
public final class CloudFunctions {
    public interface Function {
        /**
         * Always gets a non-null parameter map from call(); the return value is the function's
         * result and a thrown ParseException is its error.
         */
        Object call(Map<String, ?> params) throws ParseException;
    }

    /**
     * Shared by every thread of the process for the life of the class.
     */
    private static final Map<String, Function> FUNCTIONS = new ConcurrentHashMap<>();

    static {
        // Fills the table when the class first loads, so call() works before any reset.
        reset();
    }

    private CloudFunctions() {
    }

    /** Sets what the named function does, e.g. for a test that needs a paid answer. */
    public static void define(String name, Function function) {
        // put replaces an existing entry, so a test can override a built-in such as
        // activateSimCard until the next reset.
        FUNCTIONS.put(name, function);
    }

    static void reset() {
        // Clearing first is what removes test-defined functions; the built-ins are then registered
        // anew.
        FUNCTIONS.clear();
        // Each of these stores a WatchCommand for the caller's linked watch and answers with its
        // objectId. The loop variable is a fresh effectively final value per iteration, so each
        // lambda records its own name.
        for (String name : new String[]{"wFind", "wPowerOff", "sendCR", "sendPushyMessageToWatch", "wContacts"}) {
            define(name, params -> command(name, params).objectId);
        }
        // Records the hang-up like the other commands, then answers with ParseObject.decode of the
        // pointer stored under watch in the new command.
        define("videocallHangupWatch", params -> ParseObject.decode(
                pointer(command("videocallHangupWatch", params).data.get("watch")), Collections.emptyMap()));
        // These need no signed-in user: the e-mail goes to the _User named by the userId
        // parameter, and a missing or unknown id gives OBJECT_NOT_FOUND; the answer is the new
        // Email's objectId.
        for (String name : new String[]{"sendWelcomeEmail", "sendAddOriginalEmail", "sendAddH2OEmail", "sendAddSpaceEmail"}) {
            define(name, params -> {
                LocalServer.Record user = LocalServer.INSTANCE.get("_User", string(params, "userId"));
                if (user == null) throw new ParseException(ParseException.OBJECT_NOT_FOUND, "User not found.");
                return email(name, user);
            });
        }
        define("momoPasswordReset", CloudFunctions::momoPasswordReset);
        define("addWatch", CloudFunctions::addWatch);
        define("removeWatch", CloudFunctions::removeWatch);
        define("setNewOwner", CloudFunctions::setNewOwner);
        define("handleRequest", CloudFunctions::handleRequest);
        define("setUpGlobalACL", CloudFunctions::setUpGlobalAcl);
        define("updateBleProximityLocation", CloudFunctions::updateBleProximityLocation);
        define("sendNPSReport", CloudFunctions::sendNpsReport);
        for (String name : new String[]{"verifyGoogleIdToken", "linkUserWith3rdParty"}) {
            define(name, params -> {
                throw new ParseException(ParseException.SCRIPT_ERROR, "Not signed in.");
            });
        }
        for (String name : new String[]{"createApioAuthBypass", "createApioSubscription", "activateSimCard",
                "getPendingPaymentUrl", "getSubscriptionManagementPortal", "transferToNewSim", "requestEsim",
                "upgradeSubscriptionPlan"}) {
            define(name, params -> {
                throw new ParseException(ParseException.SCRIPT_ERROR, "Unpaid.");
            });
        }
        // A new empty list on each call.
        define("getApioUserCards", params -> new ArrayList<>());
    }

    /**
     * An unknown name fails with SCRIPT_ERROR, e.g. "wFnd" gives Invalid function: "wFnd". A null
     * params map is replaced by an empty immutable map, so handlers never see null.
     */
    static Object call(String name, Map<String, ?> params) throws ParseException {
        Function function = FUNCTIONS.get(name);
        if (function == null) throw new ParseException(ParseException.SCRIPT_ERROR, "Invalid function: \"" + name + "\"");
        return function.call(params == null ? Collections.emptyMap() : params);
    }

    /**
     * Any value is turned into its text, so a number 5 gives "5"; an absent key gives null.
     */
    private static String string(Map<String, ?> params, String key) {
        Object value = params.get(key);
        return value == null ? null : value.toString();
    }

    /**
     * A value that is not a pointer, null included, gives null, so such a field reads as no link.
     */
    private static LocalServer.Pointer pointer(Object value) {
        return value instanceof LocalServer.Pointer ? (LocalServer.Pointer) value : null;
    }

    private static String pointerId(Object value) {
        return value instanceof LocalServer.Pointer ? ((LocalServer.Pointer) value).objectId : null;
    }

    /**
     * Fails with INVALID_SESSION_TOKEN when no user is signed in or the current user has no
     * objectId yet, so code after this call may rely on a non-null id.
     */
    private static ParseUser caller() throws ParseException {
        ParseUser user = ParseUser.getCurrentUser();
        if (user == null || user.getObjectId() == null) throw new ParseException(ParseException.INVALID_SESSION_TOKEN, "Invalid session token");
        return user;
    }

    /** The Wearer with the deviceId parameter, or null. */
    private static LocalServer.Record wearer(Map<String, ?> params) {
        String deviceId = string(params, "deviceId");
        // Linear scan over copies of every Wearer. A null deviceId matches nothing, and with
        // duplicate deviceIds the oldest record wins.
        for (LocalServer.Record record : LocalServer.INSTANCE.all("Wearer")) {
            if (deviceId != null && deviceId.equals(record.data.get("deviceId"))) return record;
        }
        return null;
    }

    /** The WatchUser that links the user to the watch, or null. */
    private static LocalServer.Record watchUser(String userId, String wearerId) {
        // Matches the ids inside the user and watch pointers and ignores the active flag, so a
        // pending request counts as a link; both ids must be non-null.
        for (LocalServer.Record record : LocalServer.INSTANCE.all("WatchUser")) {
            if (userId.equals(pointerId(record.data.get("user"))) && wearerId.equals(pointerId(record.data.get("watch")))) return record;
        }
        return null;
    }

    private static List<LocalServer.Record> activeWatchUsers(String wearerId) {
        List<LocalServer.Record> users = new ArrayList<>();
        for (LocalServer.Record record : LocalServer.INSTANCE.all("WatchUser")) {
            // Only links whose active field is exactly Boolean.TRUE count; pending requests
            // (active false) are left out.
            if (wearerId.equals(pointerId(record.data.get("watch"))) && Boolean.TRUE.equals(record.data.get("active"))) users.add(record);
        }
        return users;
    }

    /** The caller's watch with the deviceId parameter; a watch the caller is not linked to is not found. */
    private static LocalServer.Record linkedWearer(ParseUser user, Map<String, ?> params) throws ParseException {
        // The caller gets the watch as its admin (userInCharge) or through an active WatchUser
        // link. An unknown watch and a watch the caller may not use give the same error.
        LocalServer.Record wearer = wearer(params);
        if (wearer != null) {
            LocalServer.Record link = watchUser(user.getObjectId(), wearer.objectId);
            if (user.getObjectId().equals(pointerId(wearer.data.get("userInCharge")))
                    || link != null && Boolean.TRUE.equals(link.data.get("active"))) return wearer;
        }
        throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Watch not found.");
    }

    private static LocalServer.Record create(String className, Map<String, Object> fields) throws ParseException {
        // A null objectId makes LocalServer create the record under a new id, with no relation
        // changes and no password.
        return LocalServer.INSTANCE.save(className, null, fields, Collections.emptyMap(), null);
    }

    private static void update(LocalServer.Record record, Map<String, Object> fields) throws ParseException {
        // Merges fields into the stored record and fails with OBJECT_NOT_FOUND if it was deleted
        // since it was read.
        LocalServer.INSTANCE.save(record.className, record.objectId, fields, Collections.emptyMap(), null);
    }

    /** Records the command for the caller's watch, where the watch picks it up. */
    private static LocalServer.Record command(String name, Map<String, ?> params) throws ParseException {
        // Caller and link are checked before anything is stored, so a refused command leaves no
        // WatchCommand.
        ParseUser user = caller();
        LocalServer.Record wearer = linkedWearer(user, params);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("command", name);
        fields.put("deviceId", wearer.data.get("deviceId"));
        fields.put("watch", new LocalServer.Pointer("Wearer", wearer.objectId));
        fields.put("user", new LocalServer.Pointer("_User", user.getObjectId()));
        // All parameters, deviceId included, are copied and passed through ParseObject.encode
        // before storing.
        fields.put("params", ParseObject.encode(new HashMap<>(params)));
        return create("WatchCommand", fields);
    }

    private static String email(String template, LocalServer.Record user) throws ParseException {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("template", template);
        // Whatever the user's email field holds, null if there is none.
        fields.put("to", user.data.get("email"));
        fields.put("user", new LocalServer.Pointer("_User", user.objectId));
        return create("Email", fields).objectId;
    }

    private static Object momoPasswordReset(Map<String, ?> params) throws ParseException {
        String email = string(params, "email");
        for (LocalServer.Record user : LocalServer.INSTANCE.all("_User")) {
            Object stored = user.data.get("email");
            if (email != null && stored instanceof String && email.equalsIgnoreCase((String) stored)) return email("momoPasswordReset", user);
        }
        throw new ParseException(ParseException.EMAIL_NOT_FOUND, "No user found with email " + email + ".");
    }

    /** -2 unknown watch, -1 already linked, 0 access requested from the watch's admin, 1 linked as its admin. */
    private static Object addWatch(Map<String, ?> params) throws ParseException {
        ParseUser user = caller();
        // Lookup, link check and both writes run under one lock, so two callers adding the same
        // unclaimed watch cannot both become its admin: the second sees userInCharge set and gets
        // 0.
        synchronized (LocalServer.INSTANCE) {
            LocalServer.Record wearer = wearer(params);
            if (wearer == null) return -2;
            if (watchUser(user.getObjectId(), wearer.objectId) != null) return -1;
            // The first user of a watch with no admin gets an active link and becomes userInCharge
            // (1). Later users get an inactive link and wait for handleRequest (0).
            boolean hasAdmin = wearer.data.get("userInCharge") != null;
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("user", new LocalServer.Pointer("_User", user.getObjectId()));
            link.put("watch", new LocalServer.Pointer("Wearer", wearer.objectId));
            link.put("active", !hasAdmin);
            create("WatchUser", link);
            if (hasAdmin) return 0;
            update(wearer, Collections.singletonMap("userInCharge", new LocalServer.Pointer("_User", user.getObjectId())));
            return 1;
        }
    }

    /** -2 unknown watch, 0 not linked, -1 the admin cannot leave while others use the watch, 1 unlinked. */
    private static Object removeWatch(Map<String, ?> params) throws ParseException {
        ParseUser user = caller();
        synchronized (LocalServer.INSTANCE) {
            LocalServer.Record wearer = wearer(params);
            if (wearer == null) return -2;
            LocalServer.Record link = watchUser(user.getObjectId(), wearer.objectId);
            // The admin may have no WatchUser link of its own and can still leave.
            boolean admin = user.getObjectId().equals(pointerId(wearer.data.get("userInCharge")));
            if (link == null && !admin) return 0;
            if (admin) {
                // The admin leaves only when no other user has an active link. E.g. admin A with
                // active user B gives -1 and changes nothing; pending requests do not block.
                for (LocalServer.Record other : activeWatchUsers(wearer.objectId)) {
                    if (!user.getObjectId().equals(pointerId(other.data.get("user")))) return -1;
                }
                // Clearing userInCharge leaves the watch unclaimed, so the next addWatch makes its
                // caller admin.
                update(wearer, Collections.singletonMap("userInCharge", LocalServer.DELETE));
            }
            if (link != null) LocalServer.INSTANCE.delete("WatchUser", link.objectId);
            return 1;
        }
    }

    /** 1 when the caller, the watch's admin, hands it to another active user of the watch; 0 otherwise. */
    private static Object setNewOwner(Map<String, ?> params) throws ParseException {
        ParseUser user = caller();
        synchronized (LocalServer.INSTANCE) {
            LocalServer.Record wearer = wearer(params);
            String newOwner = string(params, "newOwner");
            // Only the current admin may transfer; a missing newOwner or unknown watch returns 0
            // rather than failing.
            if (wearer == null || newOwner == null || !user.getObjectId().equals(pointerId(wearer.data.get("userInCharge")))) return 0;
            LocalServer.Record link = watchUser(newOwner, wearer.objectId);
            // The new owner needs an active link, so a pending request gives 0. The old admin
            // keeps any link it had.
            if (link == null || !Boolean.TRUE.equals(link.data.get("active"))) return 0;
            update(wearer, Collections.singletonMap("userInCharge", new LocalServer.Pointer("_User", newOwner)));
            return 1;
        }
    }

    /** The watch's admin accepts (activates) or rejects (removes) a pending WatchUser: 1 done, 0 otherwise. */
    private static Object handleRequest(Map<String, ?> params) throws ParseException {
        ParseUser user = caller();
        synchronized (LocalServer.INSTANCE) {
            // reqId names the WatchUser directly; a missing or unknown id returns 0.
            LocalServer.Record request = LocalServer.INSTANCE.get("WatchUser", string(params, "reqId"));
            if (request == null) return 0;
            LocalServer.Record wearer = LocalServer.INSTANCE.get("Wearer", pointerId(request.data.get("watch")));
            if (wearer == null || !user.getObjectId().equals(pointerId(wearer.data.get("userInCharge")))) return 0;
            // Only the text "true", in any case, accepts, via Boolean.parseBoolean on the
            // parameter's text. Anything else, a missing value included, rejects and deletes the
            // request.
            if (Boolean.parseBoolean(string(params, "accepted"))) update(request, Collections.singletonMap("active", true));
            else LocalServer.INSTANCE.delete("WatchUser", request.objectId);
            return 1;
        }
    }

    /** Gives every active user of the caller's watch read and write access to the watch and its settings. */
    private static Object setUpGlobalAcl(Map<String, ?> params) throws ParseException {
        ParseUser user = caller();
        synchronized (LocalServer.INSTANCE) {
            LocalServer.Record wearer = linkedWearer(user, params);
            // One map is the value for every user id, so each entry reads read true, write true.
            // The admin comes first, then active users in creation order; a user listed twice
            // keeps one entry.
            Map<String, Object> acl = new LinkedHashMap<>();
            Map<String, Object> access = new LinkedHashMap<>();
            access.put("read", true);
            access.put("write", true);
            Object admin = pointerId(wearer.data.get("userInCharge"));
            if (admin != null) acl.put((String) admin, access);
            for (LocalServer.Record link : activeWatchUsers(wearer.objectId)) acl.put(pointerId(link.data.get("user")), access);
            // The whole ACL is replaced, so users without an active link lose access here.
            update(wearer, Collections.singletonMap("ACL", acl));
            // Returns 1 when only the watch changed, and 2 when the settings record it points to
            // changed too; a pointer to a deleted record counts as no settings.
            LocalServer.Pointer settings = pointer(wearer.data.get("settings"));
            if (settings == null) return 1;
            LocalServer.Record record = LocalServer.INSTANCE.get(settings.className, settings.objectId);
            if (record == null) return 1;
            update(record, Collections.singletonMap("ACL", acl));
            return 2;
        }
    }

    /** Stores the location the phone saw the watch at, over Bluetooth, as the watch's last known location. */
    private static Object updateBleProximityLocation(Map<String, ?> params) throws ParseException {
        ParseUser user = caller();
        // Runs without the store lock. A missing or non-numeric latitude or longitude throws
        // ClassCastException or NullPointerException, not ParseException.
        LocalServer.Record wearer = linkedWearer(user, params);
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("lastKnownLocation", new ParseGeoPoint(((Number) params.get("latitude")).doubleValue(),
                ((Number) params.get("longitude")).doubleValue()));
        fields.put("accuracy", params.get("accuracy"));
        // Stamped with this process's clock at the call, not a time sent by the phone.
        fields.put("lastLocationTime", new Date());
        update(wearer, fields);
        return Collections.singletonMap("updated", true);
    }

    /** Keeps the caller's answer (score, comment) or rejection of an NPS survey as an NPSReport; the survey is then gone. */
    private static Object sendNpsReport(Map<String, ?> params) throws ParseException {
        ParseUser user = caller();
        synchronized (LocalServer.INSTANCE) {
            // The NPSScheduler named by schedulerId must belong to the caller; anyone else's
            // survey reads as not found.
            LocalServer.Record scheduler = LocalServer.INSTANCE.get("NPSScheduler", string(params, "schedulerId"));
            if (scheduler == null || !user.getObjectId().equals(pointerId(scheduler.data.get("user"))))
                throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Survey not found.");
            // Every parameter, schedulerId included, is stored as sent; user is then set to the
            // caller, overwriting any user parameter.
            Map<String, Object> report = new LinkedHashMap<>(params);
            report.put("user", new LocalServer.Pointer("_User", user.getObjectId()));
            String reportId = create("NPSReport", report).objectId;
            // The scheduler is deleted only after the report is saved, both under the lock, so a
            // second call with the same schedulerId fails as not found.
            LocalServer.INSTANCE.delete("NPSScheduler", scheduler.objectId);
            return reportId;
        }
    }
}
