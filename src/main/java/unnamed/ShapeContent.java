/*
 * Draws a filled shape for an animation layer by merging the path contents from setContents into
 * one path and painting it. The colour, opacity and optional blur animations are registered with
 * the layer. They report changes through onValueChanged, which invalidates the drawable so it is
 * redrawn. Value callbacks can override colour, opacity, colour filter and blur, and mapBounds
 * builds the same merged path to report bounds.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContent implements ShapeRenderer, ContentGroupBase, KeyPathElementContent {
    public final LottieComposition layer;
    public final String name;
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final Path path = new Path();
    public final AntiAliasPaint paint = new AntiAliasPaint(1, 0);
    public final ArrayList pathContents = new ArrayList<>();

    /**
     * startAnimation is built from the fill colour and endAnimation from the opacity, in percent.
     * Both are null when the fill has no colour property.
     */
    public final MotionPathKeyframeAnimation startAnimation;
    public final MotionPathKeyframeAnimation endAnimation;

    public BaseKeyframeAnimation blurAnimation;
    public ValueCallbackAnimation colorCallback;
    /**
     * The radius used at the last draw, so the mask filter is replaced only when the radius
     * changes.
     */
    public float lastBlurRadius;

    public ShapeContent(LottieDrawable drawable, LottieComposition layer, ShapeFillModel fill) {
        this.layer = layer;
        this.name = fill.name;
        AnimatableProperty end = fill.opacity;
        AnimatableProperty start = fill.color;
        this.hidden = fill.hidden;
        this.drawable = drawable;
        // A blur effect on the layer adds a blur animation, registered with the layer, that
        // triggers redraws through this listener.
        if (layer.getBlurEffect() != null) {
            this.blurAnimation = ((AnimatableFloatValue) layer.getBlurEffect().blurriness).createAnimation();
            this.blurAnimation.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }

        if (start != null) {
            this.path.setFillType(fill.fillType);
            BaseKeyframeAnimation animation = start.createAnimation();
            this.startAnimation = (MotionPathKeyframeAnimation) animation;
            animation.addUpdateListener(this);
            layer.addAnimation(animation);
            animation = end.createAnimation();
            this.endAnimation = (MotionPathKeyframeAnimation) animation;
            animation.addUpdateListener(this);
            layer.addAnimation(animation);
        } else {
            this.startAnimation = null;
            this.endAnimation = null;
        }
    }

    @Override
    public final void onValueChanged() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only PathContent entries found after this content are kept, and each call adds to the
        // existing list.
        for (int i = 0; i < contentsAfter.size(); i++) {
            ContentModel content = (ContentModel) contentsAfter.get(i);
            if (content instanceof PathContent) {
                this.pathContents.add((PathContent) content);
            }
        }
    }

    @Override
    public final void addValueCallback(JsonReaderOptions callback, Object property) {
        PointF origin = AnimationProperty.ORIGIN;
        // Properties are matched by identity. Integer.valueOf returns a cached instance for small
        // values, so these checks match callers that pass a boxed 1 or 4.
        if (property == Integer.valueOf(1)) {
            this.startAnimation.setValueCallback(callback);
            return;
        }
        if (property == Integer.valueOf(4)) {
            this.endAnimation.setValueCallback(callback);
            return;
        }
        ColorFilter colorFilter = AnimationProperty.COLOR_FILTER;
        LottieComposition layer = this.layer;
        if (property == colorFilter) {
            // Any earlier colour-filter callback animation is removed from the layer before the
            // new one is added, so only one stays registered.
            ValueCallbackAnimation previous = this.colorCallback;
            if (previous != null) {
                layer.removeAnimation(previous);
            }
            (this.colorCallback = new ValueCallbackAnimation(callback, null)).addUpdateListener(this);
            layer.addAnimation(this.colorCallback);
            return;
        }
        if (property == AnimationProperty.BLUR_RADIUS) {
            BaseKeyframeAnimation blur = this.blurAnimation;
            // An existing blur animation just takes the callback. Without one, a callback
            // animation is created and registered, which adds blur where the layer had none.
            if (blur != null) {
                blur.setValueCallback(callback);
                return;
            }
            (this.blurAnimation = new ValueCallbackAnimation(callback, null)).addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        GeometryUtils.collectPaths(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void mapBounds(RectF bounds, Matrix matrix, boolean applyParents) {
        Path path = this.path;
        path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            path.addPath(((PathContent) this.pathContents.get(i)).getPath(), matrix);
        }
        // applyParents is not used; the bounds come from the merged path transformed by the given
        // matrix.
        path.computeBounds(bounds, false);
        // Pad by one pixel on every side
        bounds.set(bounds.left - 1.0F, bounds.top - 1.0F, bounds.right + 1.0F, bounds.bottom + 1.0F);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha, ColorFilterWrapper shadow) {
        if (this.hidden) {
            return;
        }
        MotionPathKeyframeAnimation start = this.startAnimation;
        int color = start.getIntValue(start.keyframes.getCurrentKeyframe(), start.getInterpolatedProgress());
        // The opacity animation yields a percent, so dividing by 100 turns 0 to 100 into a factor
        // from 0 to 1.
        float opacity = ((Integer) this.endAnimation.getValue()).intValue() / 100.0F;
        // Combine the layer alpha with the fill colour's RGB
        int argb = GeometryUtils.clampByte((int) (parentAlpha * opacity)) << 24 | color & 0xffffff;
        AntiAliasPaint paint = this.paint;
        paint.setColor(argb);
        ValueCallbackAnimation colorCallback = this.colorCallback;
        if (colorCallback != null) {
            paint.setColorFilter((ColorFilter) colorCallback.getValue());
        }
        BaseKeyframeAnimation blur = this.blurAnimation;
        if (blur != null) {
            float blurRadius = (Float) blur.getValue();
            // A zero radius clears the mask filter; an unchanged non-zero radius keeps the filter
            // already on the paint.
            if (blurRadius == 0.0F) {
                paint.setMaskFilter(null);
            } else if (blurRadius != this.lastBlurRadius) {
                LottieComposition layer = this.layer;
                BlurMaskFilter filter;
                // The layer caches one filter per radius
                if (layer.blurMaskFilterRadius == blurRadius) {
                    filter = layer.blurMaskFilter;
                } else {
                    // The layer holds one filter and its radius for all its contents. A new filter
                    // is made only when that radius differs, using half the radius, so 10 gives 5.
                    filter = layer.blurMaskFilter = new BlurMaskFilter(blurRadius / 2.0F, BlurMaskFilter.Blur.NORMAL);
                    layer.blurMaskFilterRadius = blurRadius;
                }
                paint.setMaskFilter(filter);
            }
            this.lastBlurRadius = blurRadius;
        }
        if (shadow != null) {
            // A shadow gets the fill opacity scaled to 0 to 255, so 0.5 gives 127. Without a
            // shadow, any shadow layer left on the paint is cleared.
            shadow.applyTo((int) (opacity * 255.0F), paint);
        } else {
            paint.clearShadowLayer();
        }
        Path path = this.path;
        // The merged path is rebuilt on every draw because the matrix is passed in with each call.
        path.reset();
        for (int i = 0; i < this.pathContents.size(); i++) {
            path.addPath(((PathContent) this.pathContents.get(i)).getPath(), matrix);
        }
        canvas.drawPath(path, paint);
    }
}
