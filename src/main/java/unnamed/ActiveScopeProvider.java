/*
 * Exposes a current scope handle and whether that scope is active.
 */
package unnamed;

public interface ActiveScopeProvider {

	ScopeHandle getScope();

	boolean isActive();
}
