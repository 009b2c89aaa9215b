/*
 * Predicate that tests an object against a match context.
 */
package unnamed;

public interface Matcher2 {
  boolean matches(Object object, MatchContext data);
}
