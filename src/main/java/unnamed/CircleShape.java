/*
 * SVG circle element with center cx, cy and a radius, each a length, named circle.
 */
package unnamed;

public final class CircleShape extends SvgShapeElement {
    public SvgLength cx;
    public SvgLength cy;
    public SvgLength radius;

    @Override
    public final String nodeName() {
        return "circle";
    }
}
