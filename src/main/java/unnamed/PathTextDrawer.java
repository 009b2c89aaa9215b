/*
 * Draws text along an Android Path through a shared canvas renderer. A running x offset makes each
 * string start where the previous one ended along the path. The starting x comes from the
 * constructor, and y is passed to the parent as 0.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class PathTextDrawer extends TextDrawer {
    public final CanvasRenderer drawContext;
    public final Path path;

    public PathTextDrawer(CanvasRenderer drawContext, Path path, float x) {
        super(drawContext, x, 0.0f);
        this.drawContext = drawContext;
        this.path = path;
    }

    // Draws the text along the path with the fill and stroke paints, then advances x by its width.
    @Override
    public final void drawText(String text) {
        CanvasRenderer context = this.drawContext;
        // Draws only when the renderer reports itself visible. Fill is drawn before stroke, so the
        // stroke lies on top when both are on.
        if (context.isVisible()) {
            if (((RenderState) context.state).hasFill) {
                ((Canvas) context.canvas).drawTextOnPath(text, this.path, this.x, this.y, ((RenderState) context.state).fillPaint);
            }
            if (((RenderState) context.state).hasStroke) {
                ((Canvas) context.canvas).drawTextOnPath(text, this.path, this.x, this.y, ((RenderState) context.state).strokePaint);
            }
        }
        // x advances even when nothing was drawn, and the width always comes from the fill paint.
        // Example: starting at x 10 with a measured width of 25, the next string starts at 35.
        this.x = ((RenderState) context.state).fillPaint.measureText(text) + this.x;
    }
}
