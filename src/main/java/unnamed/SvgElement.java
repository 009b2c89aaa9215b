/*
 * Root svg element with position x1, y1 plus width and height, each a length, named svg.
 */
package unnamed;

public final class SvgElement extends SvgViewportContainer {
    public SvgLength height;
  public SvgLength width;
    public SvgLength x1;
    public SvgLength y1;

    @Override
  public final String nodeName() {
      return "svg";
  }
}
