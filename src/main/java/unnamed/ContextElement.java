/*
 * A context element that acts as its own single-entry context. fold applies the operation once to
 * this element. Lookup, key removal and combining are handed to ContextUtils with this element as
 * the receiver. Subclasses only supply the key through the constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class ContextElement implements Element   {
    public final  ContextKey key;

    public ContextElement(ContextKey contextKey)   {
        this.key  = contextKey;
    }

    @Override // unnamed.Element, unnamed.ConfigOwner
    public final  Object fold(Object initial, Function2 operation)   {
        // A lone element has nothing else to visit, so the result is one invocation with the
        // initial value and this element.
        return operation.invoke(initial, this);
    }

    @Override // unnamed.ConfigOwner, unnamed.Element
    public Element get(ContextKey contextKey)   {
        return ContextUtils.get(this, contextKey);
    }

    @Override // unnamed.Element
    public final  ContextKey getKey()   {
        return this.key;
    }

    @Override // unnamed.ConfigOwner, unnamed.Element
    public ConfigOwner minusKey(ContextKey contextKey)   {
        return ContextUtils.minusKey(this, contextKey);
    }

    @Override // unnamed.ConfigOwner
    public final  ConfigOwner plus(ConfigOwner context)   {
        return ContextUtils.plus(this, context);
    }
}
