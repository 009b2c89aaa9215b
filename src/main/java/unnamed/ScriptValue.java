/*
 * Contract for script interpreter values. Each value can copy itself, be invoked by method name
 * with a context and argument list, list its keys, and convert to a number, boolean or string.
 * Shared constants supply the undefined, NaN, boolean and empty-string values and the continue,
 * break and return markers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public interface ScriptValue {
    public static final ScriptUndefined UNDEFINED_VALUE = new ScriptUndefined();
    public static final ScriptNaN NAN_VALUE = new ScriptNaN();
    public static final ScriptControl CONTINUE = new ScriptControl("continue");
    public static final ScriptControl BREAK = new ScriptControl("break");
    public static final ScriptControl RETURN = new ScriptControl("return");
    public static final ScriptBoolean TRUE = new ScriptBoolean(Boolean.TRUE);
    public static final ScriptBoolean FALSE = new ScriptBoolean(Boolean.FALSE);
    public static final ScriptString EMPTY_STRING = new ScriptString("");

    ScriptValue copy();

    ScriptValue invoke(String name, ScriptContext scriptContext, ArrayList arguments);

    Iterator keys();

    Double toNumber();

    Boolean toBoolean();

    String toStringValue();

}
