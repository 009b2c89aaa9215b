/*
 * A token for the keyword "use", holding its text and four value slots.
 */
package unnamed;

public final class UseToken extends BaseToken {

	public String text;
	public TokenValue first;
	public TokenValue second;
	public TokenValue third;
	public TokenValue fourth;

	@Override
	public final String keyword() {
		return "use";
	}
}
