// Stand-in for the Parse Android SDK (not served here): the exception every failed call reports, with the codes the app checks.
package com.parse;

public class ParseException extends Exception {
    public static final int OTHER_CAUSE = -1;
    public static final int CONNECTION_FAILED = 100;
    public static final int OBJECT_NOT_FOUND = 101;
    public static final int TIMEOUT = 124;
    public static final int INVALID_EMAIL_ADDRESS = 125;
    public static final int SCRIPT_ERROR = 141;
    public static final int USERNAME_MISSING = 200;
    public static final int PASSWORD_MISSING = 201;
    public static final int USERNAME_TAKEN = 202;
    public static final int EMAIL_TAKEN = 203;
    public static final int EMAIL_NOT_FOUND = 205;
    public static final int INVALID_SESSION_TOKEN = 209;

    private final int code;

    public ParseException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ParseException(Throwable cause) {
        super(cause);
        this.code = OTHER_CAUSE;
    }

    public int getCode() {
        return code;
    }
}
