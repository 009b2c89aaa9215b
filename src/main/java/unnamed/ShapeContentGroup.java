/*
 * Groups the contents of one shape group so they act as a single drawable, path and key-path node.
 * Construction turns item models into child contents, takes the first transform model as an
 * optional animated transform, and gives each trim-path child an iterator over the list. Bounds,
 * path and drawing all walk the children from last to first and combine them under the group
 * transform, which mapBounds, getPath and draw each compute into one shared matrix. When two or
 * more drawn children share a non-opaque alpha or a color filter, draw renders them into one
 * off-screen layer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeContentGroup implements ShapeRenderer, PathContent, ContentGroupBase, KeyPathElement {
    /**
     * Built on the first call to getPathContents and then reused, so later changes to contents are
     * not picked up unless the field is cleared.
     */
    public ArrayList pathContents;
    public final LayerPaint layerPaint = new LayerPaint((byte) 0, 9);
    public final RectF layerBounds = new RectF();
    public final LayerCompositor layerCompositor = new LayerCompositor();
    /**
     * Scratch matrix that mapBounds, getPath and draw all overwrite; do not rely on it keeping a
     * value between these calls.
     */
    public final Matrix transformMatrix = new Matrix();
    public final Path path = new Path();
    public final RectF tempBounds = new RectF();
    public final String name;
    public final LottieDrawable drawable;
    public final boolean hidden;
    public final ArrayList contents;
    /**
     * Null when the group has no transform model; every use checks for this.
     */
    public TransformAnimator transform;

    public ShapeContentGroup(LottieDrawable drawable, LottieComposition composition, String name, boolean hidden, ArrayList contents, AnimatableShapeModel shapeModel) {
        ArrayList arrayList;
        this.name = name;
        this.drawable = drawable;
        this.hidden = hidden;
        // The list passed in is stored as it is, without a copy.
        this.contents = contents;
        if (shapeModel != null) {
            TransformAnimator transformAnimator = new TransformAnimator(shapeModel);
            this.transform = transformAnimator;
            transformAnimator.setComposition(composition);
            this.transform.addListener(this);
        }
        // Trims are gathered from last to first and then applied from the end of that gathered
        // list, so they run in their original order. For [A, T1, B, T2] the gathered list is [T2,
        // T1], and T1 is applied before T2. Each trim receives an iterator positioned after the
        // last child.
        arrayList = new ArrayList();
        for (int i = contents.size() - 1; i >= 0; i--) {
            ContentModel contentModel = (ContentModel) contents.get(i);
            if (contentModel instanceof TrimPathContent) {
                arrayList.add((TrimPathContent) contentModel);
            }
        }
        for (int i = arrayList.size() - 1; i >= 0; i--) {
            ((TrimPathContent) arrayList.get(i)).apply(contents.listIterator(contents.size()));
        }
    }

    public ShapeContentGroup(LottieDrawable lottieDrawable, LottieComposition composition, ShapeGroupData shapeGroup, ContentsBuilder contentsBuilder) {
        this(lottieDrawable, composition, shapeGroup.name, shapeGroup.hidden, ShapeContentGroup.createContents(lottieDrawable, composition, shapeGroup.items, contentsBuilder), ShapeContentGroup.findShapeModel(shapeGroup.items));
    }

    /**
     * Null results from createContent are dropped, so there can be fewer children than item
     * models.
     */
    private static ArrayList createContents(LottieDrawable lottieDrawable, LottieComposition composition, List contentModels, ContentsBuilder contentsBuilder) {
        ArrayList arrayList = new ArrayList(contentModels.size());
        for (int i = 0; i < contentModels.size(); i++) {
            ContentModel content = ((ContentCreator) contentModels.get(i)).createContent(lottieDrawable, contentsBuilder, composition);
            if (content != null) {
                arrayList.add(content);
            }
        }
        return arrayList;
    }

    /**
     * Returns the first transform model in item order, or null when there is none, which leaves
     * the group untransformed.
     */
    private static AnimatableShapeModel findShapeModel(List contentModels) {
        for (int i = 0; i < contentModels.size(); i++) {
            ContentCreator contentCreator = (ContentCreator) contentModels.get(i);
            if (contentCreator instanceof AnimatableShapeModel) {
                return (AnimatableShapeModel) contentCreator;
            }
        }
        return null;
    }

    @Override
    public final String getName() {
        throw null;
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Children are walked from last to first. Each one gets as its before-list everything
        // passed in plus the later siblings already visited, and as its after-list the siblings
        // with a lower index. For before [X] and children [A, B, C], C gets ([X], [A, B]), B gets
        // ([X, C], [A]) and A gets ([X, C, B], []). The same list object is passed each time and
        // keeps growing after each call.
        ArrayList cont = this.contents;
        int beforeSize = contentsBefore.size();
        ArrayList arrayList = new ArrayList(cont.size() + beforeSize);
        arrayList.addAll(contentsBefore);
        for (int i = cont.size() - 1; i >= 0; i--) {
            ContentModel contentModel = (ContentModel) cont.get(i);
            contentModel.setContents(arrayList, cont.subList(0, i));
            arrayList.add(contentModel);
        }
    }

    @Override
    public final void addValueCallback(JsonReaderOptions property, Object callback) {
        // Only the transform accepts value callbacks; when there is no transform the callback is
        // ignored.
        TransformAnimator animator = this.transform;
        if (animator != null) {
            animator.addValueCallback(property, callback);
        }
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
        String name = this.name;
        // A group named "__container" is transparent: it adds no key of its own, but its children
        // are still searched.
        if (keyPath.matches(depth, name) || "__container".equals(name)) {
            if (!"__container".equals(name)) {
                // A copy is made so that the added key does not leak into the path that siblings
                // of this group see.
                currentPartialKeyPath = new KeyPath(currentPartialKeyPath);
                currentPartialKeyPath.keys.add(name);
                if (keyPath.fullyResolvesTo(depth, name)) {
                    KeyPath resolvedKeyPath = new KeyPath(currentPartialKeyPath);
                    resolvedKeyPath.element = this;
                    accumulator.add(resolvedKeyPath);
                }
            }
            if (keyPath.propagateToChildren(depth, name)) {
                // Children start at this depth plus the key path's skip count; children that are
                // not key-path elements are skipped.
                int childDepth = keyPath.getSkipCount(depth, name) + depth;
                for (int i = 0; i < this.contents.size(); i++) {
                    ContentModel content = (ContentModel) this.contents.get(i);
                    if (content instanceof KeyPathElement) {
                        ((KeyPathElement) content).resolveKeyPath(keyPath, childDepth, accumulator, currentPartialKeyPath);
                    }
                }
            }
        }
    }

    @Override
    public final void invalidate() {
        // The constructor registers this group as the transform's listener; this method asks the
        // drawable to redraw.
        this.drawable.invalidateSelf();
    }

    @Override
    public final void mapBounds(RectF boundsRect, Matrix transformMatrix, boolean applyParents) {
        // preConcat applies the group transform before the parent matrix, so child coordinates are
        // moved by the group first and then by the parent.
        this.transformMatrix.set(transformMatrix);
        TransformAnimator animator = this.transform;
        if (animator != null) {
            this.transformMatrix.preConcat(animator.getMatrix());
        }
        this.tempBounds.set(0.0f, 0.0f, 0.0f, 0.0f);
        // Each child's bounds are unioned into boundsRect, which is not cleared here, so the
        // caller's starting rectangle is kept. RectF.union ignores an empty source, so children
        // with empty bounds leave the result unchanged.
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            ContentModel contentModel = (ContentModel) this.contents.get(i);
            if (contentModel instanceof ShapeRenderer) {
                ((ShapeRenderer) contentModel).mapBounds(this.tempBounds, this.transformMatrix, applyParents);
                boundsRect.union(this.tempBounds);
            }
        }
    }

    public final List getPathContents() {
        if (this.pathContents == null) {
            this.pathContents = new ArrayList();
            for (int i = 0; i < this.contents.size(); i++) {
                ContentModel contentModel = (ContentModel) this.contents.get(i);
                if (contentModel instanceof PathContent) {
                    this.pathContents.add((PathContent) contentModel);
                }
            }
        }
        return this.pathContents;
    }

    @Override
    public final Path getPath() {
        // Unlike draw and mapBounds, the path uses only the group's own transform and no parent
        // matrix.
        this.transformMatrix.reset();
        TransformAnimator animator = this.transform;
        if (animator != null) {
            this.transformMatrix.set(animator.getMatrix());
        }
        this.path.reset();
        // A hidden group returns the reset, empty path rather than null.
        if (this.hidden) {
            return this.path;
        }
        // Children are added from last to first, each mapped through the group transform.
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            ContentModel contentModel = (ContentModel) this.contents.get(i);
            if (contentModel instanceof PathContent) {
                this.path.addPath(((PathContent) contentModel).getPath(), this.transformMatrix);
            }
        }
        return this.path;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha, ColorFilterWrapper colorFilter) {
        if (this.hidden) {
            return;
        }
        this.transformMatrix.set(parentMatrix);
        TransformAnimator animator = this.transform;
        if (animator != null) {
            this.transformMatrix.preConcat(animator.getMatrix());
            KeyframeAnimation opacity = animator.opacity;
            // Opacity is a percentage, taken as 100 when absent, and scales the 0–255 alpha.
            // Opacity 50 with parentAlpha 255 gives 0.5 × 255 = 127.5, which truncates to 127.
            parentAlpha = (int) ((opacity == null ? 100 : ((Integer) opacity.getCurrentValue()).intValue()) / 100.0f * parentAlpha / 255.0f * 255.0f);
        }
        // With several drawn children, alpha and filter are applied once to an off-screen layer
        boolean renderOffScreen = this.drawable.applyOpacityToLayers && this.containsMultipleShapes() && parentAlpha != 255
                || colorFilter != null && this.drawable.applyFilterToLayers && this.containsMultipleShapes();
        // Off-screen, the children draw fully opaque and the layer paint applies the combined
        // alpha once to the merged result. Otherwise each child receives the alpha directly.
        int childAlpha = 255;
        if (!renderOffScreen) {
            childAlpha = parentAlpha;
        }
        final LayerCompositor layerCompositorVar = this.layerCompositor;
        if (renderOffScreen) {
            RectF rectF = this.layerBounds;
            rectF.set(0.0f, 0.0f, 0.0f, 0.0f);
            // Layer bounds come from the parent matrix. mapBounds also rewrites transformMatrix to
            // the same parent-times-transform value, so the matrix the child loop uses below stays
            // the same.
            mapBounds(rectF, parentMatrix, true);
            LayerPaint layerPaint = this.layerPaint;
            layerPaint.alpha = parentAlpha;
            if (colorFilter != null) {
                // A filter whose color has zero alpha is not set on the layer. Either way the
                // children then draw with no filter, because the layer carries it.
                if (Color.alpha(colorFilter.color) > 0) {
                    layerPaint.colorFilter = colorFilter;
                } else {
                    layerPaint.colorFilter = null;
                }
                colorFilter = null;
            } else {
                layerPaint.colorFilter = null;
            }
            canvas = layerCompositorVar.beginLayer(canvas, rectF, layerPaint);
        } else if (colorFilter != null) {
            // The filter is copied before its alpha is multiplied, so the caller's filter object
            // is not changed.
            ColorFilterWrapper colorFilterVar = new ColorFilterWrapper(colorFilter);
            colorFilterVar.multiplyAlpha(childAlpha);
            colorFilter = colorFilterVar;
        }
        // Children draw from last to first, the same order used for bounds and path.
        for (int i = this.contents.size() - 1; i >= 0; i--) {
            Object obj = this.contents.get(i);
            if (obj instanceof ShapeRenderer) {
                ((ShapeRenderer) obj).draw(canvas, this.transformMatrix, childAlpha, colorFilter);
            }
        }
        // endLayer pairs with the beginLayer above and runs only when a layer was started.
        if (renderOffScreen) {
            layerCompositorVar.endLayer();
        }
    }

    /**
     * Counts drawn children and stops at the second one, so it returns true for two or more.
     */
    public final boolean containsMultipleShapes() {
        int count = 0;
        for (int i = 0; i < this.contents.size(); i++) {
            if (this.contents.get(i) instanceof ShapeRenderer && ++count >= 2) {
                return true;
            }
        }
        return false;
    }
}
