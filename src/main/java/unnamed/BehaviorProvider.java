/*
 * Supplies a LayoutBehavior to whatever asks an implementer for one.
 */
package unnamed;

public interface BehaviorProvider
{
    LayoutBehavior getBehavior();
}
