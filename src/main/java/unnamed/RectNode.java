/*
 * SVG rect element with position, size and corner radius lengths.
 */
package unnamed;

public final class RectNode extends SvgShapeElement {

    public SvgLength x, y, width, height, rx, ry;

    @Override
    public final String nodeName() {
        return "rect";
    }
}
