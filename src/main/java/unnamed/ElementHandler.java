/*
 * Base for callbacks that act on a single ScriptElement.
 */
package unnamed;

public abstract class ElementHandler {
    public abstract void handle(ScriptElement scriptElement);
}
