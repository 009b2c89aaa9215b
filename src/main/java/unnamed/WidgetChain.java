/*
 * Lays out one line of a wrapping flow: a run of widgetCount consecutive entries in
 * container.widgets from firstIndex, placed horizontally when orientation is 0 and vertically
 * otherwise. addWidget measures each widget through the container, accumulating the main-axis
 * length, the largest cross size with the widget that sets it, and the count of match-constraint
 * widgets. distribute can share a size among those widgets, re-measure them and rebuild the sums,
 * which getWidth and getHeight read back. createConstraints relies on firstWidget from earlier
 * addWidget calls; it clears the run's anchors and chains the widgets between the line's boundary
 * anchors.
 */
package unnamed;

public final class WidgetChain {
    /**
     * Supplies the widgets array, spacings, chain styles, biases and child measurement for every
     * method here.
     */
    public final ConstraintContainer container;
    /**
     * Top boundary: firstWidget's top in a horizontal line and the run's first widget's top in a
     * vertical line connect here; for later horizontal lines its owner's bottom also links to
     * firstWidget's top.
     */
    public ConstraintAnchor endAnchor;
    /**
     * Left boundary: the first widget in walk order of a horizontal line, and firstWidget in a
     * vertical line, attach their left here.
     */
    public ConstraintAnchor startAnchor;
    /**
     * Right boundary: the last widget in walk order of a horizontal line, and firstWidget in a
     * vertical line when reversed or when z is set, attach their right here.
     */
    public ConstraintAnchor topAnchor;
    /**
     * Bottom boundary for the last vertical widget and for cross-axis bottoms when the z flag is
     * set.
     */
    public ConstraintAnchor bottomAnchor;
    /**
     * Widget with the largest cross-axis size so far; the strict comparison keeps the earlier
     * widget on ties, and createConstraints aligns the line to it.
     */
    public ConstraintWidget firstWidget;
    public int orientation;
    /**
     * Number of addWidget calls, which is the run length every loop walks.
     */
    public int widgetCount;
    /**
     * Widgets whose main-axis dimension behaviour is 3; addWidget counts zero size for them and
     * distribute divides space among them.
     */
    public int matchCount;
    /**
     * Margins start from the container's padding and are replaced by setup.
     */
    public int startMargin;
    public int topMargin;
    public int endMargin;
    public int bottomMargin;

    /**
     * Index in container.widgets of the run's first widget; loops also stop at
     * container.widgetCount, so a run past the end is cut short.
     */
    public int firstIndex;
    public int style;

    public int firstSize;
    /**
     * In orientation 0 the tallest child height; otherwise the sum of child heights plus one
     * vertical spacing per widget not of visibility 8.
     */
    public int maxSize;
    /**
     * In orientation 0 the sum of child widths plus one horizontal spacing per widget not of
     * visibility 8; otherwise the widest child width.
     */
    public int totalSize;

    public WidgetChain(ConstraintContainer container, int orientation, ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, ConstraintAnchor topAnchor, ConstraintAnchor bottomAnchor, int style) {
        this.container = container;
        this.firstWidget = null;
        this.firstSize = 0;
        this.maxSize = 0;
        this.totalSize = 0;
        this.firstIndex = 0;
        this.widgetCount = 0;
        this.matchCount = 0;
        this.orientation = orientation;
        this.startAnchor = startAnchor;
        this.endAnchor = endAnchor;
        this.topAnchor = topAnchor;
        this.bottomAnchor = bottomAnchor;
        this.startMargin = container.paddingLeft;
        this.topMargin = container.paddingTop;
        this.endMargin = container.paddingRight;
        this.bottomMargin = container.paddingBottom;
        this.style = style;
    }

    public final void addWidget(ConstraintWidget widget) {
        int i = this.orientation;
        int i2 = this.style;
        ConstraintContainer container = this.container;
        if (i == 0) {
            int width = container.getChildWidth(widget, i2);
            // Behaviour 3 leaves the width to distribute, so only spacing is added now. Example
            // with spacing 10, all visible: widths 100, a match widget and 50 give totalSize 110 +
            // 10 + 60 = 180.
            if (widget.mListDimensionBehaviors[0] == 3) {
                this.matchCount++;
                width = 0;
            }
            // A widget of visibility 8 still adds its width but no spacing.
            this.totalSize += width + (widget.mVisibility == 8 ? 0 : container.horizontalSpacing);
            int childSize = container.getChildHeight(widget, i2);
            if (this.firstWidget == null || this.firstSize < childSize) {
                this.firstWidget = widget;
                this.firstSize = childSize;
                this.maxSize = childSize;
            }
        } else {
            int width = container.getChildWidth(widget, i2);
            int height = container.getChildHeight(widget, i2);
            if (widget.mListDimensionBehaviors[1] == 3) {
                this.matchCount++;
                height = 0;
            }
            // Vertical mirror: heights and vertical spacing go into maxSize, and the widest child
            // sets totalSize.
            this.maxSize += height + (widget.mVisibility == 8 ? 0 : container.verticalSpacing);
            if (this.firstWidget == null || this.firstSize < width) {
                this.firstWidget = widget;
                this.firstSize = width;
                this.totalSize = width;
            }
        }
        this.widgetCount++;
    }

    /**
     * position 0 is the first line; a larger value adds spacing before this line and links it to
     * the previous one. reverse walks the run from its end, and the local flag z is set only when
     * isInRtl is true and position is 0.
     */
    public final void createConstraints(int position, boolean reverse, boolean isInRtl) {
        int i3;
        int index;
        ConstraintWidget constraintWidget;
        ConstraintContainer container;
        // Despite its name this local holds widgetCount, the run length.
        int orientation = this.widgetCount;
        int i2 = 0;
        // Each widget in the run has its anchors reset before any new connection is made.
        while (true) {
            container = this.container;
            if (i2 >= orientation || this.firstIndex + i2 >= container.widgetCount) {
                break;
            }
            ConstraintWidget constraintWidget2 = container.widgets[this.firstIndex + i2];
            if (constraintWidget2 != null) {
                constraintWidget2.resetAnchors();
            }
            i2++;
        }
        // An empty run, or one whose firstWidget was never set by addWidget, gets no connections.
        if (orientation == 0 || this.firstWidget == null) {
            return;
        }
        boolean z = isInRtl && position == 0;
        int index2 = -1;
        int i4 = -1;
        // index2 and i4 become the walk positions of the first and last widgets of visibility 0.
        // Example, four widgets with visibilities 8, 0, 0, 8 and no reverse: index2 is 1 and i4 is
        // 2. Both stay -1 when none is visible.
        for (int i5 = 0; i5 < orientation; i5++) {
            if (reverse) {
                i3 = (orientation - 1) - i5;
            } else {
                i3 = i5;
            }
            if (this.firstIndex + i3 >= container.widgetCount) {
                break;
            }
            ConstraintWidget constraintWidget3 = container.widgets[this.firstIndex + i3];
            if (constraintWidget3 != null && constraintWidget3.mVisibility == 0) {
                if (index2 == -1) {
                    index2 = i5;
                }
                i4 = i5;
            }
        }
        int orientation2 = this.orientation;
        ConstraintWidget constraintWidget4 = this.firstWidget;
        // Horizontal line: firstWidget's top and bottom become the reference the other widgets
        // align to.
        if (orientation2 == 0) {
            constraintWidget4.mVerticalChainStyle = container.verticalChainStyleDefault;
            ConstraintAnchor anchor = constraintWidget4.mBottom;
            ConstraintAnchor anchor2 = constraintWidget4.mTop;
            // The first line uses topMargin alone; later lines add verticalSpacing and hang from
            // the bottom of endAnchor's owner.
            anchor2.connect(this.endAnchor, position > 0 ? this.topMargin + container.verticalSpacing : this.topMargin);
            if (z) {
                anchor.connect(this.bottomAnchor, this.bottomMargin);
            }
            if (position > 0) {
                this.endAnchor.mOwner.mBottom.connect(anchor2, 0);
            }
            // Widget the others align their baseline to: the first one with a baseline, else the biggest
            constraintWidget = constraintWidget4;
            // Only in chain mode 3, when firstWidget has no baseline, is the run searched in walk
            // order for a widget that has one.
            if (container.horizontalChainMode == 3 && !constraintWidget4.hasBaseline) {
                for (index = 0; index < orientation; index++) {
                    int i;
                    if (reverse) {
                        i = (orientation - 1) - index;
                    } else {
                        i = index;
                    }
                    if (this.firstIndex + i >= container.widgetCount) {
                        break;
                    }
                    ConstraintWidget candidate = container.widgets[this.firstIndex + i];
                    if (candidate.hasBaseline) {
                        constraintWidget = candidate;
                        break;
                    }
                }
            }
            int index3 = 0;
            ConstraintWidget constraintWidget5 = null;
            // With reverse the walk starts at the run's last widget, so walk position index3 and
            // run index index differ.
            while (index3 < orientation) {
                if (reverse) {
                    index = (orientation - 1) - index3;
                } else {
                    index = index3;
                }
                if (this.firstIndex + index >= container.widgetCount) {
                    return;
                }
                ConstraintWidget constraintWidget6 = container.widgets[this.firstIndex + index];
                if (constraintWidget6 != null) {
                    ConstraintAnchor anchor3 = constraintWidget6.mTop;
                    ConstraintAnchor anchor4 = constraintWidget6.mBottom;
                    ConstraintAnchor anchor5 = constraintWidget6.mLeft;
                    // The first widget in walk order attaches its left to startAnchor.
                    if (index3 == 0) {
                        constraintWidget6.connect(anchor5, this.startAnchor, this.startMargin);
                    }
                    // Chain style and bias sit on the run's own first widget, and reverse mirrors
                    // the bias, so 0.3 becomes 0.7. The container's first run uses the first style
                    // and bias when that style is not -1; otherwise, with z set, the last style
                    // and bias apply when that style is not -1.
                    if (index == 0) {
                        int i6 = container.horizontalChainStyleDefault;
                        float f = container.horizontalBias;
                        if (reverse) {
                            f = 1.0f - f;
                        }
                        if (this.firstIndex == 0 && container.firstHorizontalStyle != -1) {
                            i6 = container.firstHorizontalStyle;
                            f = container.firstHorizontalBias;
                            if (reverse) {
                                f = 1.0f - f;
                            }
                        } else if (z && container.lastHorizontalStyle != -1) {
                            i6 = container.lastHorizontalStyle;
                            f = container.lastHorizontalBias;
                            if (reverse) {
                                f = 1.0f - f;
                            }
                        }
                        constraintWidget6.mHorizontalChainStyle = i6;
                        constraintWidget6.mHorizontalBiasPercent = f;
                    }
                    if (index3 == orientation - 1) {
                        constraintWidget6.connect(constraintWidget6.mRight, this.topAnchor, this.endMargin);
                    }
                    // Neighbours are linked both ways to form the chain, with horizontalSpacing on
                    // the left link.
                    if (constraintWidget5 != null) {
                        ConstraintAnchor anchor6 = constraintWidget5.mRight;
                        anchor5.connect(anchor6, container.horizontalSpacing);
                        // Gone margins go on the first visible widget's left and, one step later,
                        // on the last visible widget's right, so edge margins stay when widgets
                        // beside them have visibility 8.
                        if (index3 == index2) {
                            int i7 = this.startMargin;
                            if (anchor5.isConnected()) {
                                anchor5.mGoneMargin = i7;
                            }
                        }
                        anchor6.connect(anchor5, 0);
                        if (index3 == i4 + 1) {
                            int i8 = this.endMargin;
                            if (anchor6.isConnected()) {
                                anchor6.mGoneMargin = i8;
                            }
                        }
                    }
                    // Cross-axis alignment for widgets other than firstWidget: mode 3 ties
                    // baselines to the reference when both have one, mode 0 ties tops, mode 1 ties
                    // bottoms, and other modes tie both, to the boundary anchors instead when z is
                    // set.
                    if (constraintWidget6 != constraintWidget4) {
                        int i9 = container.horizontalChainMode;
                        if (i9 == 3 && constraintWidget.hasBaseline && constraintWidget6 != constraintWidget && constraintWidget6.hasBaseline) {
                            constraintWidget6.mBaseline.connect(constraintWidget.mBaseline, 0);
                        } else if (i9 != 0) {
                            if (i9 != 1) {
                                if (z) {
                                    anchor3.connect(this.endAnchor, this.topMargin);
                                    anchor4.connect(this.bottomAnchor, this.bottomMargin);
                                } else {
                                    anchor3.connect(anchor2, 0);
                                    anchor4.connect(anchor, 0);
                                }
                            } else {
                                anchor4.connect(anchor, 0);
                            }
                        } else {
                            anchor3.connect(anchor2, 0);
                        }
                    }
                    constraintWidget5 = constraintWidget6;
                }
                index3++;
            }
            return;
        }
        // Vertical line: firstWidget's left and right become the reference, and its boundary
        // margin grows by horizontalSpacing for lines after the first.
        constraintWidget4.mHorizontalChainStyle = container.horizontalChainStyleDefault;
        ConstraintAnchor anchor7 = constraintWidget4.mLeft;
        ConstraintAnchor anchor8 = constraintWidget4.mRight;
        int i10 = this.startMargin;
        if (position > 0) {
            i10 += container.horizontalSpacing;
        }
        // reverse attaches firstWidget's right to topAnchor and links the previous line through
        // topAnchor's owner; otherwise its left goes to startAnchor.
        if (reverse) {
            anchor8.connect(this.topAnchor, i10);
            if (z) {
                anchor7.connect(this.startAnchor, this.endMargin);
            }
            if (position > 0) {
                this.topAnchor.mOwner.mLeft.connect(anchor8, 0);
            }
        } else {
            anchor7.connect(this.startAnchor, i10);
            if (z) {
                anchor8.connect(this.topAnchor, this.endMargin);
            }
            if (position > 0) {
                this.startAnchor.mOwner.mRight.connect(anchor7, 0);
            }
        }
        ConstraintWidget constraintWidget7 = null;
        int i11 = 0;
        // The vertical walk always runs forward; reverse only changes the cross-axis alignment
        // below.
        while (i11 < orientation) {
            if (this.firstIndex + i11 >= container.widgetCount) {
                return;
            }
            ConstraintWidget constraintWidget8 = container.widgets[this.firstIndex + i11];
            if (constraintWidget8 != null) {
                ConstraintAnchor anchor9 = constraintWidget8.mLeft;
                ConstraintAnchor anchor10 = constraintWidget8.mTop;
                ConstraintAnchor anchor11 = constraintWidget8.mRight;
                // The run's first widget takes the top boundary and the vertical chain style and
                // bias, chosen as in the horizontal case but never mirrored.
                if (i11 == 0) {
                    constraintWidget8.connect(anchor10, this.endAnchor, this.topMargin);
                    int i12 = container.verticalChainStyleDefault;
                    float f2 = container.verticalBias;
                    if (this.firstIndex == 0 && container.firstVerticalStyle != -1) {
                        i12 = container.firstVerticalStyle;
                        f2 = container.firstVerticalBias;
                    } else if (z && container.lastVerticalStyle != -1) {
                        i12 = container.lastVerticalStyle;
                        f2 = container.lastVerticalBias;
                    }
                    constraintWidget8.mVerticalChainStyle = i12;
                    constraintWidget8.mVerticalBiasPercent = f2;
                }
                if (i11 == orientation - 1) {
                    constraintWidget8.connect(constraintWidget8.mBottom, this.bottomAnchor, this.bottomMargin);
                }
                if (constraintWidget7 != null) {
                    ConstraintAnchor anchor12 = constraintWidget7.mBottom;
                    anchor10.connect(anchor12, container.verticalSpacing);
                    // Same gone-margin handling as the horizontal case, using topMargin and
                    // bottomMargin.
                    if (i11 == index2) {
                        int i13 = this.topMargin;
                        if (anchor10.isConnected()) {
                            anchor10.mGoneMargin = i13;
                        }
                    }
                    anchor12.connect(anchor10, 0);
                    if (i11 == i4 + 1) {
                        int i14 = this.bottomMargin;
                        if (anchor12.isConnected()) {
                            anchor12.mGoneMargin = i14;
                        }
                    }
                }
                // Mode 0 aligns lefts and mode 1 rights, swapped under reverse; mode 2 aligns
                // both, to the boundaries when z is set without reverse; other modes leave the
                // cross axis free.
                if (constraintWidget8 != constraintWidget4) {
                    int i15 = container.verticalChainMode;
                    if (reverse) {
                        if (i15 != 0) {
                            if (i15 != 1) {
                                if (i15 == 2) {
                                    anchor9.connect(anchor7, 0);
                                    anchor11.connect(anchor8, 0);
                                }
                            } else {
                                anchor9.connect(anchor7, 0);
                            }
                        } else {
                            anchor11.connect(anchor8, 0);
                        }
                    } else if (i15 != 0) {
                        if (i15 != 1) {
                            if (i15 == 2) {
                                if (z) {
                                    anchor9.connect(this.startAnchor, this.startMargin);
                                    anchor11.connect(this.topAnchor, this.endMargin);
                                } else {
                                    anchor9.connect(anchor7, 0);
                                    anchor11.connect(anchor8, 0);
                                }
                            }
                        } else {
                            anchor11.connect(anchor8, 0);
                        }
                    } else {
                        anchor9.connect(anchor7, 0);
                    }
                }
                constraintWidget7 = constraintWidget8;
            }
            i11++;
        }
    }

    public final int getWidth() {
        int order = this.orientation;
        int size = this.maxSize;
        // addWidget adds spacing after each visible widget, so one is removed: heights 40 and 60
        // with spacing 8 give maxSize 116 and a result of 108. In orientation 0 maxSize, the
        // tallest height, is returned as is.
        if (order == 1) {
            size -= this.container.verticalSpacing;
        }
        return size;
    }

    public final int getHeight() {
        int order = this.orientation;
        int size = this.totalSize;
        // Mirror of getWidth: in orientation 0 one trailing horizontal spacing is removed from the
        // summed widths.
        if (order == 0) {
            size -= this.container.horizontalSpacing;
        }
        return size;
    }

    public final void distribute(int sizeVertical) {
        int matchCount = this.matchCount;
        // Without match-constraint widgets nothing is re-measured and the sums are kept.
        if (matchCount == 0) {
            return;
        }
        int length = this.widgetCount;
        // Integer division: 250 over 3 gives 83 each, leaving 1 unused.
        int sizeForMatched = sizeVertical / matchCount;
        ConstraintContainer container;
        int i = 0;
        while (true) {
            container = this.container;
            if (i >= length || this.firstIndex + i >= container.widgetCount) {
                break;
            }
            ConstraintWidget constraintWidget = container.widgets[this.firstIndex + i];
            if (constraintWidget != null) {
                if (this.orientation == 0) {
                    int[] iArr = constraintWidget.mListDimensionBehaviors;
                    // Only behaviour-3 widgets whose match-constraint default is 0 are
                    // re-measured, with mode 1 and the shared size on the main axis and their
                    // current cross behaviour and size.
                    if (iArr[0] == 3 && constraintWidget.mMatchConstraintDefaultWidth == 0) {
                        container.measure(1, sizeForMatched, iArr[1], constraintWidget.getHeight(), constraintWidget);
                    }
                } else {
                    int[] iArr2 = constraintWidget.mListDimensionBehaviors;
                    if (iArr2[1] == 3 && constraintWidget.mMatchConstraintDefaultHeight == 0) {
                        container.measure(iArr2[0], constraintWidget.getWidth(), 1, sizeForMatched, constraintWidget);
                    }
                }
            }
            i++;
        }
        // Sums and firstWidget are rebuilt as in addWidget, except that horizontal widths come
        // from the measured getWidth; matchCount is left as is.
        this.totalSize = 0;
        this.maxSize = 0;
        this.firstWidget = null;
        this.firstSize = 0;
        int length2 = this.widgetCount;
        for (int i2 = 0; i2 < length2; i2++) {
            if (this.firstIndex + i2 >= container.widgetCount) {
                return;
            }
            ConstraintWidget constraintWidget2 = container.widgets[this.firstIndex + i2];
            if (this.orientation == 0) {
                int width = constraintWidget2.getWidth();
                int i3 = container.horizontalSpacing;
                if (constraintWidget2.mVisibility == 8) {
                    i3 = 0;
                }
                this.totalSize = width + i3 + this.totalSize;
                int childSize = container.getChildHeight(constraintWidget2, this.style);
                if (this.firstWidget == null || this.firstSize < childSize) {
                    this.firstWidget = constraintWidget2;
                    this.firstSize = childSize;
                    this.maxSize = childSize;
                }
            } else {
                int width2 = container.getChildWidth(constraintWidget2, this.style);
                int height = container.getChildHeight(constraintWidget2, this.style);
                int i4 = container.verticalSpacing;
                if (constraintWidget2.mVisibility == 8) {
                    i4 = 0;
                }
                this.maxSize += height + i4;
                if (this.firstWidget == null || this.firstSize < width2) {
                    this.firstWidget = constraintWidget2;
                    this.firstSize = width2;
                    this.totalSize = width2;
                }
            }
        }
    }

    /**
     * Replaces orientation, anchors, margins and style while keeping firstIndex, counts, sizes and
     * firstWidget.
     */
    public final void setup(int orientation, ConstraintAnchor startAnchor, ConstraintAnchor endAnchor, ConstraintAnchor topAnchor, ConstraintAnchor bottomAnchor, int start, int topMargin, int endMargin, int bottomMargin, int style) {
        this.orientation = orientation;
        this.startAnchor = startAnchor;
        this.endAnchor = endAnchor;
        this.topAnchor = topAnchor;
        this.bottomAnchor = bottomAnchor;
        this.startMargin = start;
        this.topMargin = topMargin;
        this.endMargin = endMargin;
        this.bottomMargin = bottomMargin;
        this.style = style;
    }
}
