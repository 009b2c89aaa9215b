/*
 * Resolves one widget's horizontal position and width through three dependency nodes: start, end
 * and dimension. applyDependencies reads the widget's horizontal behavior into dimensionBehavior,
 * resolves fixed or parent-filling widths, and links the nodes to anchor targets, the parent run
 * or the widget's verticalRun. update then derives width from a percent of the parent or an aspect
 * ratio against the vertical run, and places start and end using the horizontal bias.
 * applyToWidget copies a resolved start into the widget's x.
 */
package unnamed;

public final class HorizontalRun extends WidgetRun {
    /**
     * Scratch output shared by every instance: applyDimensionRatio fills it and the caller reads
     * both slots immediately afterwards.
     */
    public static final int[] sizes = new int[2];

    /**
     * Fits an aspect ratio into a horizontal span (the parent arguments) and a vertical span (the
     * dimension arguments), writing width to result[0] and height to result[1]; each value is
     * rounded by adding 0.5 before truncating. Side -1 first tries dimensionDim * ratio as the
     * width, then parentDim / ratio as the height, and leaves result untouched if neither fits.
     * With spans 300 and 100, ratio 2 gives [200, 100] and ratio 4 gives [300, 75]. Side 0 keeps
     * the vertical span, side 1 keeps the horizontal one, and any other side writes nothing.
     */
    public static void applyDimensionRatio(int[] result, int parentStart, int parentEnd, int dimensionStart, int dimensionEnd, float ratio, int ratioSide) {
        int parentDim = parentEnd - parentStart;
        int dimensionDim = dimensionEnd - dimensionStart;
        if (ratioSide == -1) {
            int size1 = (int) ((((float) dimensionDim) * ratio) + 0.5f);
            int size2 = (int) ((((float) parentDim) / ratio) + 0.5f);
            if (size1 <= parentDim) {
                result[0] = size1;
                result[1] = dimensionDim;
            } else if (size2 <= dimensionDim) {
                result[0] = parentDim;
                result[1] = size2;
            }
        } else if (ratioSide == 0) {
            result[0] = (int) ((((float) dimensionDim) * ratio) + 0.5f);
            result[1] = dimensionDim;
        } else if (ratioSide == 1) {
            result[0] = parentDim;
            result[1] = (int) ((((float) parentDim) * ratio) + 0.5f);
        }
    }

    public HorizontalRun(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public final void clear() {
        this.runGroup = null;
        this.start.clear();
        this.end.clear();
        this.dimension.clear();
        this.resolved = false;
    }

    /**
     * Clears start and end and marks the run and all three nodes unresolved, while keeping
     * runGroup.
     */
    public final void reset() {
        this.resolved = false;
        DependencyNode start = this.start;
        start.clear();
        start.resolved = false;
        DependencyNode end = this.end;
        end.clear();
        end.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final boolean supportsWrapComputation() {
        // False only when behavior is 3 and the widget's horizontalBehavior is not 0.
        return this.dimensionBehavior != 3 || this.widget.horizontalBehavior == 0;
    }

    @Override
    public final String toString() {
        return "HorizontalRun " + this.widget.debugName;
    }

    @Override
    public final void applyToWidget() {
        DependencyNode start = this.start;
        // Only a resolved start is copied; an unresolved one leaves x unchanged.
        if (start.resolved) {
            this.widget.x = start.value;
        }
    }

    @Override
    public final void update(DependencyVisitor visitor) {
        // A state whose ordinal is 3 skips all of this and resolves the widget between its left
        // and right anchors through resolveCenter.
        if (HashUtils.ordinal(this.state) != 3) {
            DimensionDependency dimension = this.dimension;
            boolean dimensionResolved = dimension.resolved;
            DependencyNode start = this.start;
            DependencyNode end = this.end;
            matchRatio:
            {
                // Width is derived here only while it is unresolved and behavior is 3; otherwise
                // control goes straight to placement below.
                if (!dimensionResolved && this.dimensionBehavior == 3) {
                    ConstraintWidget widget = this.widget;
                    int horizontalBehavior = widget.horizontalBehavior;
                    if (horizontalBehavior != 2) {
                        if (horizontalBehavior == 3) {
                            int verticalBehavior = widget.verticalBehavior;
                            // With a vertical behavior other than 0 or 3, width follows the
                            // vertical run's size. Side 0 divides by the ratio and sides -1 and 1
                            // multiply, so height 200 and ratio 2 give 100 or 400; any other side
                            // resolves 0.
                            if (verticalBehavior != 0 && verticalBehavior != 3) {
                                int ratioSide = widget.dimensionRatioSide;
                                int value;
                                if (ratioSide == 0) {
                                    value = (int) (widget.verticalRun.dimension.value / widget.dimensionRatio + 0.5f);
                                } else if (ratioSide == -1 || ratioSide == 1) {
                                    value = (int) (widget.verticalRun.dimension.value * widget.dimensionRatio + 0.5f);
                                } else {
                                    value = 0;
                                }
                                dimension.resolve(value);
                            } else {
                                WidgetRun verticalRun = widget.verticalRun;
                                DependencyNode verticalStart = verticalRun.start;
                                DependencyNode verticalEnd = verticalRun.end;
                                boolean hasLeft = widget.left.target != null;
                                boolean hasTop = widget.top.target != null;
                                boolean hasRight = widget.right.target != null;
                                boolean hasBottom = widget.bottom.target != null;
                                int ratioSide = widget.dimensionRatioSide;
                                // With all four anchors connected, both axes are sized together by
                                // applyDimensionRatio from whichever positions are known, writing
                                // the width here and the height into verticalRun.
                                if (hasLeft && hasTop && hasRight && hasBottom) {
                                    float ratio = widget.dimensionRatio;
                                    // Once the vertical ends are resolved, this branch returns
                                    // whether or not the horizontal targets were ready.
                                    if (verticalStart.resolved && verticalEnd.resolved) {
                                        if (start.readyToSolve && end.readyToSolve) {
                                            applyDimensionRatio(sizes, start.targets.get(0).value + start.margin, end.targets.get(0).value - end.margin, verticalStart.value + verticalStart.margin, verticalEnd.value - verticalEnd.margin, ratio, ratioSide);
                                            dimension.resolve(sizes[0]);
                                            this.widget.verticalRun.dimension.resolve(sizes[1]);
                                        }
                                        return;
                                    }
                                    // Uses the run's own resolved start and end. If the vertical
                                    // targets are not ready it returns; otherwise it continues, so
                                    // the target-based sizing below also runs once all four ends
                                    // are ready.
                                    if (start.resolved && end.resolved) {
                                        if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                                            return;
                                        }
                                        applyDimensionRatio(sizes, start.value + start.margin, end.value - end.margin, verticalStart.targets.get(0).value + verticalStart.margin, verticalEnd.targets.get(0).value - verticalEnd.margin, ratio, ratioSide);
                                        dimension.resolve(sizes[0]);
                                        this.widget.verticalRun.dimension.resolve(sizes[1]);
                                    }
                                    if (!start.readyToSolve || !end.readyToSolve || !verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                                        return;
                                    }
                                    applyDimensionRatio(sizes, start.targets.get(0).value + start.margin, end.targets.get(0).value - end.margin, verticalStart.targets.get(0).value + verticalStart.margin, verticalEnd.targets.get(0).value - verticalEnd.margin, ratio, ratioSide);
                                    dimension.resolve(sizes[0]);
                                    this.widget.verticalRun.dimension.resolve(sizes[1]);
                                } else if (hasLeft && hasRight) {
                                    if (!start.readyToSolve || !end.readyToSolve) {
                                        return;
                                    }
                                    float ratio = widget.dimensionRatio;
                                    int startPosition = start.targets.get(0).value + start.margin;
                                    int endPosition = end.targets.get(0).value - end.margin;
                                    // Sides -1 and 0 multiply by the ratio to get the height, side
                                    // 1 divides, and any other side sizes nothing.
                                    if (ratioSide != -1 && ratioSide != 0) {
                                        if (ratioSide == 1) {
                                            int limited = clamp(endPosition - startPosition, 0);
                                            int otherSize = (int) ((((float) limited) / ratio) + 0.5f);
                                            int otherLimited = clamp(otherSize, 1);
                                            dimension.resolve(otherSize != otherLimited ? (int) ((((float) otherLimited) * ratio) + 0.5f) : limited);
                                            this.widget.verticalRun.dimension.resolve(otherLimited);
                                        }
                                    } else {
                                        int limited = clamp(endPosition - startPosition, 0);
                                        int otherSize = (int) ((((float) limited) * ratio) + 0.5f);
                                        int otherLimited = clamp(otherSize, 1);
                                        dimension.resolve(otherSize != otherLimited ? (int) ((((float) otherLimited) / ratio) + 0.5f) : limited);
                                        this.widget.verticalRun.dimension.resolve(otherLimited);
                                    }
                                } else if (hasTop && hasBottom) {
                                    if (!verticalStart.readyToSolve || !verticalEnd.readyToSolve) {
                                        return;
                                    }
                                    float ratio = widget.dimensionRatio;
                                    int startPosition = verticalStart.targets.get(0).value + verticalStart.margin;
                                    int endPosition = verticalEnd.targets.get(0).value - verticalEnd.margin;
                                    if (ratioSide != -1) {
                                        if (ratioSide == 0) {
                                            int limited = clamp(endPosition - startPosition, 1);
                                            int otherSize = (int) ((((float) limited) * ratio) + 0.5f);
                                            int otherLimited = clamp(otherSize, 0);
                                            int verticalSize = otherSize != otherLimited ? (int) ((((float) otherLimited) / ratio) + 0.5f) : limited;
                                            dimension.resolve(otherLimited);
                                            this.widget.verticalRun.dimension.resolve(verticalSize);
                                            break matchRatio;
                                        }
                                        if (ratioSide != 1) {
                                            break matchRatio;
                                        }
                                    }
                                    int limited = clamp(endPosition - startPosition, 1);
                                    int otherSize = (int) ((((float) limited) / ratio) + 0.5f);
                                    int otherLimited = clamp(otherSize, 0);
                                    int verticalSize = otherSize != otherLimited ? (int) ((((float) otherLimited) * ratio) + 0.5f) : limited;
                                    dimension.resolve(otherLimited);
                                    this.widget.verticalRun.dimension.resolve(verticalSize);
                                }
                            }
                        }
                    } else {
                        // Percent width resolves only once the parent's width is known; for
                        // example, parent 400 with percentWidth 0.25 gives 100. With no parent,
                        // nothing happens.
                        ConstraintWidget parent = widget.parent;
                        if (parent != null) {
                            DependencyNode parentDimension = parent.horizontalRun.dimension;
                            if (parentDimension.resolved) {
                                float percent = widget.percentWidth;
                                dimension.resolve((int) (parentDimension.value * percent + 0.5f));
                            }
                        }
                    }
                }
            }
            // Placement needs both ends' targets ready and at least one node still unresolved.
            if (start.readyToSolve) {
                if (end.readyToSolve && (!start.resolved || !end.resolved || !dimension.resolved)) {
                    if (!dimension.resolved && this.dimensionBehavior == 3) {
                        ConstraintWidget widget = this.widget;
                        // An unresolved behavior-3 width outside a chain stretches across its
                        // targets. end.margin is stored negated, so targets at 0 and 300 with
                        // margins of 8 give start 8, end 292 and width 284.
                        if (widget.horizontalBehavior == 0 && !widget.isInHorizontalChain()) {
                            DependencyNode startTarget = start.targets.get(0);
                            DependencyNode endTarget = end.targets.get(0);
                            int startPos = startTarget.value + start.margin;
                            int endPos = endTarget.value + end.margin;
                            start.resolve(startPos);
                            end.resolve(endPos);
                            dimension.resolve(endPos - startPos);
                            return;
                        }
                    }
                    // Orientation 1 sizes from the span between the targets, capped by
                    // dimension.limit, raised to matchMinDimension and, if positive, lowered to
                    // matchMaxDimension; span 300, limit 250, min 100 and max 200 give 200.
                    if (!dimension.resolved && this.dimensionBehavior == 3 && this.orientation == 1 && start.targets.size() > 0 && end.targets.size() > 0) {
                        DependencyNode startTarget = start.targets.get(0);
                        DependencyNode endTarget = end.targets.get(0);
                        int startPos = startTarget.value + start.margin;
                        int wrapDimension = Math.min(endTarget.value + end.margin - startPos, dimension.limit);
                        ConstraintWidget widget = this.widget;
                        int maxDimension = widget.matchMaxDimension;
                        int boundedDimension = Math.max(widget.matchMinDimension, wrapDimension);
                        dimension.resolve(maxDimension > 0 ? Math.min(maxDimension, boundedDimension) : boundedDimension);
                    }
                    if (dimension.resolved) {
                        DependencyNode startTarget = start.targets.get(0);
                        DependencyNode endTarget = end.targets.get(0);
                        int startPos = startTarget.value;
                        int startWithMargin = start.margin + startPos;
                        int endPos = endTarget.value;
                        int endWithMargin = end.margin + endPos;
                        float bias = this.widget.horizontalBiasPercent;
                        // both sides attached to the same node: center it
                        if (startTarget == endTarget) {
                            bias = 0.5f;
                        } else {
                            // Margins count only when the two targets differ; a shared target uses
                            // its raw value on both sides.
                            startPos = startWithMargin;
                            endPos = endWithMargin;
                        }
                        // Start sits at the bias fraction of the free space; targets 10 and 310
                        // with width 100 and bias 0.3 give 60 + 10.5, truncated to start 70, and
                        // end 170.
                        start.resolve((int) ((endPos - startPos - dimension.value) * bias + (startPos + 0.5f)));
                        end.resolve(start.value + dimension.value);
                    }
                }
            }
            return;
        }
        ConstraintWidget widget = this.widget;
        resolveCenter(widget.left, widget.right, 0);
    }

    @Override
    public final void applyDependencies() {
        DimensionDependency dimension = this.dimension;
        // A measured widget has its width fixed before any linking.
        if (this.widget.measured) {
            dimension.resolve(this.widget.getWidth());
        }
        DependencyNode end = this.end;
        DependencyNode start = this.start;
        if (!dimension.resolved) {
            ConstraintWidget current = this.widget;
            // Caches the widget's first dimension behavior for update and supportsWrapComputation;
            // it is refreshed only while the width is unresolved.
            int behavior = current.dimensionBehaviors[0];
            this.dimensionBehavior = behavior;
            if (behavior != 3) {
                if (behavior == 4) {
                    ConstraintWidget parent = current.parent;
                    if (parent != null) {
                        int parentBehavior = parent.dimensionBehaviors[0];
                        // Behavior 4 under a parent of behavior 1 or 4 fills the parent minus both
                        // margins, so parent 400 with margins 16 and 16 gives 368; start and end
                        // are tied to the parent run.
                        if (parentBehavior == 1 || parentBehavior == 4) {
                            int width = parent.getWidth() - this.widget.left.getMargin() - this.widget.right.getMargin();
                            WidgetRun.connect(start, parent.horizontalRun.start, this.widget.left.getMargin());
                            WidgetRun.connect(end, parent.horizontalRun.end, -this.widget.right.getMargin());
                            dimension.resolve(width);
                            return;
                        }
                    }
                }
                // Behavior 1 takes the widget's current width, then continues to the linking
                // below.
                if (behavior == 1) {
                    dimension.resolve(current.getWidth());
                }
            }
        } else if (this.dimensionBehavior == 4) {
            ConstraintWidget current = this.widget;
            ConstraintWidget parent = current.parent;
            if (parent != null) {
                int parentBehavior = parent.dimensionBehaviors[0];
                if (parentBehavior == 1 || parentBehavior == 4) {
                    WidgetRun.connect(start, parent.horizontalRun.start, current.left.getMargin());
                    WidgetRun.connect(end, parent.horizontalRun.end, -this.widget.right.getMargin());
                    return;
                }
            }
        }
        if (dimension.resolved) {
            ConstraintWidget current = this.widget;
            // Every path through this block returns: the widget is linked to both targets, or to
            // one target with the other end offset by the width, or to the parent start offset by
            // the widget's x.
            if (current.measured) {
                ConstraintAnchor[] anchors = current.anchors;
                ConstraintAnchor left = anchors[0];
                ConstraintAnchor leftTarget = left.target;
                if (leftTarget != null && anchors[1].target != null) {
                    // Inside a chain, only the margins are recorded, with the end margin negated;
                    // no links are made.
                    if (current.isInHorizontalChain()) {
                        start.margin = this.widget.anchors[0].getMargin();
                        end.margin = -this.widget.anchors[1].getMargin();
                        return;
                    }
                    DependencyNode startDependency = WidgetRun.getTargetNode(this.widget.anchors[0]);
                    if (startDependency != null) {
                        WidgetRun.connect(start, startDependency, this.widget.anchors[0].getMargin());
                    }
                    DependencyNode endDependency = WidgetRun.getTargetNode(this.widget.anchors[1]);
                    if (endDependency != null) {
                        WidgetRun.connect(end, endDependency, -this.widget.anchors[1].getMargin());
                    }
                    start.delegateToWidgetRun = true;
                    end.delegateToWidgetRun = true;
                    return;
                }
                if (leftTarget != null) {
                    DependencyNode startTarget = WidgetRun.getTargetNode(left);
                    if (startTarget != null) {
                        WidgetRun.connect(start, startTarget, this.widget.anchors[0].getMargin());
                        WidgetRun.connect(end, start, dimension.value);
                        return;
                    }
                    return;
                }
                ConstraintAnchor right = anchors[1];
                if (right.target != null) {
                    DependencyNode endTarget = WidgetRun.getTargetNode(right);
                    if (endTarget != null) {
                        WidgetRun.connect(end, endTarget, -this.widget.anchors[1].getMargin());
                        // Right-only: start trails end by the width, which is why the offset is
                        // negative.
                        WidgetRun.connect(start, end, -dimension.value);
                        return;
                    }
                    return;
                }
                // With no horizontal targets, a non-Guideline widget that has a parent is offset
                // from the parent start by its x, provided anchor 7 has no target.
                if (!(current instanceof Guideline) && current.parent != null && current.getAnchor(7).target == null) {
                    ConstraintWidget widget = this.widget;
                    WidgetRun.connect(start, widget.parent.horizontalRun.start, widget.getX());
                    WidgetRun.connect(end, start, dimension.value);
                    return;
                }
                return;
            }
        }
        // Width still open with behavior 3: wires the dimension node to the nodes that update
        // reads its percent or ratio width from.
        if (this.dimensionBehavior == 3) {
            ConstraintWidget current = this.widget;
            int behavior = current.horizontalBehavior;
            if (behavior != 2) {
                if (behavior == 3) {
                    // Both axes use a ratio, so this run becomes the update delegate of its own
                    // three nodes and of the vertical run's start, end and dimension; the
                    // four-anchor case in update then sizes both.
                    if (current.verticalBehavior == 3) {
                        start.updateDelegate = this;
                        end.updateDelegate = this;
                        WidgetRun verticalRun = current.verticalRun;
                        verticalRun.start.updateDelegate = this;
                        verticalRun.end.updateDelegate = this;
                        dimension.updateDelegate = this;
                        // Chains set the direction. In a vertical chain, this width depends on the
                        // vertical dimension and ends. In a horizontal chain, the vertical
                        // dimension depends on this width. Otherwise the vertical dimension only
                        // lists this one as a target.
                        if (current.isInVerticalChain()) {
                            dimension.targets.add(this.widget.verticalRun.dimension);
                            this.widget.verticalRun.dimension.dependencies.add(dimension);
                            WidgetRun run = this.widget.verticalRun;
                            run.dimension.updateDelegate = this;
                            dimension.targets.add(run.start);
                            dimension.targets.add(this.widget.verticalRun.end);
                            this.widget.verticalRun.start.dependencies.add(dimension);
                            this.widget.verticalRun.end.dependencies.add(dimension);
                        } else if (this.widget.isInHorizontalChain()) {
                            this.widget.verticalRun.dimension.targets.add(dimension);
                            dimension.dependencies.add(this.widget.verticalRun.dimension);
                        } else {
                            this.widget.verticalRun.dimension.targets.add(dimension);
                        }
                    } else {
                        // Only the width uses the ratio: it targets the vertical dimension, is
                        // notified by the vertical ends, and in turn feeds start and end.
                        DependencyNode verticalDimension = current.verticalRun.dimension;
                        dimension.targets.add(verticalDimension);
                        verticalDimension.dependencies.add(dimension);
                        this.widget.verticalRun.start.dependencies.add(dimension);
                        this.widget.verticalRun.end.dependencies.add(dimension);
                        dimension.delegateToWidgetRun = true;
                        dimension.dependencies.add(start);
                        dimension.dependencies.add(end);
                        start.targets.add(dimension);
                        end.targets.add(dimension);
                    }
                }
            } else {
                // Percent width: the dimension is registered against the parent's verticalRun
                // dimension and feeds start and end.
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    DependencyNode parentDimension = parent.verticalRun.dimension;
                    dimension.targets.add(parentDimension);
                    parentDimension.dependencies.add(dimension);
                    dimension.delegateToWidgetRun = true;
                    dimension.dependencies.add(start);
                    dimension.dependencies.add(end);
                }
            }
        }
        ConstraintWidget current = this.widget;
        ConstraintAnchor[] anchors = current.anchors;
        ConstraintAnchor left = anchors[0];
        ConstraintAnchor leftTarget = left.target;
        // Position linking for widgets not finished above. With both targets present and no chain,
        // this run registers with each target node and sets state 4 instead of linking its ends
        // directly.
        if (leftTarget != null && anchors[1].target != null) {
            if (current.isInHorizontalChain()) {
                start.margin = this.widget.anchors[0].getMargin();
                end.margin = -this.widget.anchors[1].getMargin();
                return;
            }
            DependencyNode startDependency = WidgetRun.getTargetNode(this.widget.anchors[0]);
            DependencyNode endDependency = WidgetRun.getTargetNode(this.widget.anchors[1]);
            if (startDependency != null) {
                startDependency.addDependency(this);
            }
            if (endDependency != null) {
                endDependency.addDependency(this);
            }
            this.state = 4;
            return;
        }
        // Left-only: start is tied to the target, and setupDependency links end to start using 1
        // and the dimension node; if the target node is null, nothing is linked.
        if (leftTarget != null) {
            DependencyNode target = WidgetRun.getTargetNode(left);
            if (target != null) {
                WidgetRun.connect(start, target, this.widget.anchors[0].getMargin());
                setupDependency(end, start, 1, dimension);
                return;
            }
        } else {
            ConstraintAnchor right = anchors[1];
            if (right.target != null) {
                DependencyNode target = WidgetRun.getTargetNode(right);
                if (target != null) {
                    WidgetRun.connect(end, target, -this.widget.anchors[1].getMargin());
                    setupDependency(start, end, -1, dimension);
                    return;
                }
            } else if (!(current instanceof Guideline)) {
                ConstraintWidget parent = current.parent;
                if (parent != null) {
                    WidgetRun.connect(start, parent.horizontalRun.start, current.getX());
                    setupDependency(end, start, 1, dimension);
                }
            }
        }
    }
}
