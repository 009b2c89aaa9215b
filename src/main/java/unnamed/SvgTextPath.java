/*
 * SVG textPath node keeping an href, a start offset, and the TextRoot returned by getTextRoot.
 */
package unnamed;

public final class SvgTextPath extends TextPositionedContainer implements TextChild {
    public String href;
    public Length startOffset;
    public TextRoot path;

    @Override
    public final TextRoot getTextRoot() {
        return this.path;
    }

    @Override
    public final String getNodeName() {
        return "textPath";
    }
}
