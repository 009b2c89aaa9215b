// Stand-in for the Parse Android SDK (not served here): ParseUser, with sign-up (unique username
// and e-mail), log-in with a password check against the LocalServer, and the current user.
package com.parse;

import com.parse.boltsinternal.Task;

import java.util.Map;

@ParseClassName("_User")
public class ParseUser extends ParseObject {

    /** True when the user was created on the server by its last sign-up or save (ParseUser alone has this). */
    public boolean isNew() {
        synchronized (this) {
            return isNew;
        }
    }

    /**
     * The current user is kept only in this static field, so it is gone when the process ends; the
     * SDK keeps the current user on disk, so it is still logged in after a restart.
     */
    static volatile ParseUser currentUser;

    private String password;

    public ParseUser() {
        super();
    }

    public static ParseUser getCurrentUser() {
        return currentUser;
    }

    public String getUsername() {
        return getString("username");
    }

    public void setUsername(String username) {
        put("username", username);
    }

    public String getEmail() {
        return getString("email");
    }

    public void setEmail(String email) {
        put("email", email);
    }

    public void setPassword(String password) {
        synchronized (this) {
            this.password = password;
        }
    }

    /** Creates the account and makes it the current user. */
    public void signUp() throws ParseException {
        String username = getUsername();
        if (username == null || username.isEmpty()) throw new ParseException(ParseException.USERNAME_MISSING, "Username cannot be missing or blank");
        synchronized (this) {
            if (password == null || password.isEmpty()) throw new ParseException(ParseException.PASSWORD_MISSING, "Password cannot be missing or blank");
        }
        if (getObjectId() != null) throw new ParseException(ParseException.OTHER_CAUSE, "Cannot sign up a user that has already signed up.");
        save();
        currentUser = this;
    }

    public Task<Void> signUpInBackground() {
        return background(() -> {
            signUp();
            return null;
        });
    }

    public void signUpInBackground(SignUpCallback callback) {
        callback(signUpInBackground(), callback);
    }

    public static ParseUser logIn(String username, String password) throws ParseException {
        for (LocalServer.Record record : LocalServer.INSTANCE.all("_User")) {
            if (username != null && username.equals(record.data.get("username"))) {
                if (record.password == null || !record.password.equals(password)) break;
                ParseUser user = (ParseUser) newInstance("_User", null);
                user.apply(record, null);
                currentUser = user;
                return user;
            }
        }
        throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Invalid username/password.");
    }

    public static void logInInBackground(String username, String password, LogInCallback callback) {
        callback(background(() -> logIn(username, password)), callback);
    }

    /** Log-in through a third-party service; no such service is reachable here, so it fails as not signed in. */
    public static Task<ParseUser> logInWithInBackground(String authType, Map<String, String> authData) {
        return background(() -> {
            throw new ParseException(ParseException.OBJECT_NOT_FOUND, "Not signed in with " + authType + ".");
        });
    }

    /**
     * Logging out here only clears the in-memory current user, while the SDK also ends the user's
     * session on the server.
     */
    public static void logOut() {
        currentUser = null;
    }

    public static void logOutInBackground(LogOutCallback callback) {
        callback(background(() -> {
            logOut();
            return null;
        }), callback);
    }

    /** A new user's record takes a unique username and e-mail, and the password is stored with it. */
    @Override
    LocalServer.Record saveRecord(String id, Map<String, Object> changes, Map<String, LocalServer.RelationOp> relations)
            throws ParseException {
        Object email = changes.get("email");
        if (email instanceof String && !((String) email).matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ParseException(ParseException.INVALID_EMAIL_ADDRESS, "Email address format is invalid.");
        }
        synchronized (LocalServer.INSTANCE) {
            for (LocalServer.Record record : LocalServer.INSTANCE.all("_User")) {
                if (record.objectId.equals(id)) continue;
                Object username = changes.get("username");
                if (username != null && username.equals(record.data.get("username"))) {
                    throw new ParseException(ParseException.USERNAME_TAKEN, "Account already exists for this username.");
                }
                if (email instanceof String && record.data.get("email") instanceof String
                        && ((String) email).equalsIgnoreCase((String) record.data.get("email"))) {
                    throw new ParseException(ParseException.EMAIL_TAKEN, "Account already exists for this email address.");
                }
            }
            String newPassword;
            synchronized (this) {
                newPassword = password;
                password = null;
            }
            return LocalServer.INSTANCE.save(getClassName(), id, changes, relations, newPassword);
        }
    }
}
