/*
 * Script-side require function. It evaluates its single argument to a module name and returns the
 * cached object if one exists. Otherwise it builds the object through the registry's factory for
 * that name, and unknown names yield UNDEFINED_VALUE. Only NamedScriptObject results are cached,
 * so any other result is recreated on each call.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;

public final class RequireFunction extends NamedScriptObject {
    /**
     * Module cache keyed by name. It is a plain HashMap filled during invoke, with no locking.
     */
    public final HashMap<String, NamedScriptObject> loadedModules = new HashMap<>();
    public final ApiRegistry registry;

    public RequireFunction(ApiRegistry registry) {
        super("require");
        this.registry = registry;
    }

    @Override
    public final ScriptValue invoke(ScriptContext scriptContext, List list) {
        ScriptValue u;
        ArgChecks.requireCount(1, "require", list);
        // The argument is evaluated first, so an expression such as a variable works as well as a
        // literal name.
        String scriptValue = ((Evaluator) scriptContext.evaluator).evaluate(scriptContext, (ScriptValue) list.get(0)).toStringValue();
        if (this.loadedModules.containsKey(scriptValue)) {
            return this.loadedModules.get(scriptValue);
        }
        HashMap factories = this.registry.factories;
        if (factories.containsKey(scriptValue)) {
            Callable callable = (Callable) factories.get(scriptValue);
            try {
                u = (ScriptValue) callable.call();
            } catch (Exception e) {
                Diagnostics.logError("Failed to create API implementation: ".concat(String.valueOf(scriptValue)));
                // A failing factory returns null rather than UNDEFINED_VALUE. Nothing is cached,
                // so the next require of the same name retries the factory.
                return null;
            }
        } else {
            u = ScriptValue.UNDEFINED_VALUE;
        }
        if (u instanceof NamedScriptObject) {
            this.loadedModules.put(scriptValue, (NamedScriptObject) u);
        }
        return u;
    }
}
