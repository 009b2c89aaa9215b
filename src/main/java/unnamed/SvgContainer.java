/*
 * Contract for SVG elements that hold child nodes: accept takes a node and may throw
 * SVGParseException, and getChildren returns the children.
 */
package unnamed;

import com.caverock.androidsvg.SVGParseException;

import java.util.List;

public interface SvgContainer {
    void accept(SvgNode node) throws SVGParseException;

    List getChildren();
}
