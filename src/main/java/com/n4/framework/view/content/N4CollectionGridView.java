/*
 * Lays out collection items in a grid whose column count follows from the measured width and a
 * minimum cell width, and whose row height comes from measuring one representative child at the
 * calculated cell width. onUpdateConfig reads the horizontal spacing and the left plus right
 * padding and clears the cached measure size, so the next onMeasureChildren recomputes the
 * columns. calculateVerticalValues caches the cell height for each calculated cell width and only
 * re-measures when that width changes. Item views added directly to the grid get the grid as their
 * internal click listener, and the grid forwards their clicks onward.
 */
package com.n4.framework.view.content;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4ContainerView;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;

public abstract class N4CollectionGridView extends N4GridLayout implements N4OnActionClickListener {
    /**
     * -1 means no minimum cell width is set, which leaves the column count untouched in
     * onMeasureChildren.
     */
    private int m_minCellWidth = -1;
    private AspectRatio m_aspectRatio;

    /**
     * Cell width that the cached m_prevCalcCellHeight was measured for; it is compared with
     * getCalculatedCellWidth so children are only re-measured when that width changes.
     */
    private int m_prevCalcCellWidth;
    private int m_prevCalcCellHeight;
    private int m_leftRightPadding;
    private int m_gridHorzMinSpacing;
    /**
     * -1 marks the cached measure size as invalid, so the next measure pass recomputes the column
     * count.
     */
    private int m_lastMeasureWidth = -1;
    private int m_lastMeasureHeight = -1;

    public N4CollectionGridView(Context context) {
        super(context);
    }

    void setAspectRatio(AspectRatio aspectRatio) {
        if (m_aspectRatio != aspectRatio) {
            m_aspectRatio = aspectRatio;
            requestLayout();
        }
    }

    AspectRatio getAspectRatio() {
        return m_aspectRatio;
    }

    void setMinCellWidth(int minCellWidth) {
        if (m_minCellWidth != minCellWidth) {
            m_minCellWidth = minCellWidth;
            requestLayout();
        }
    }

    int getMinCellWidth() {
        return m_minCellWidth;
    }

    /**
     * Copies the sizing settings, the cached cell dimensions and the click listener from another
     * grid; padding, spacing and the cached measure size are left to this grid's own config.
     */
    void setupValuesFrom(N4CollectionGridView other) {
        m_minCellWidth = other.m_minCellWidth;
        m_aspectRatio = other.m_aspectRatio;
        m_prevCalcCellWidth = other.m_prevCalcCellWidth;
        m_prevCalcCellHeight = other.m_prevCalcCellHeight;
        setOnActionClickInternalListener(other.getOnActionClickInternalListener());
    }

    /**
     * Without an aspect ratio cells are square, e.g. a width of 120 gives a height of 120;
     * otherwise the height is derived from the width through N4ViewHelper.
     */
    static int calcCellHeight (int cellWidth, AspectRatio aspectRatio) {
        return aspectRatio == null ? cellWidth : N4ViewHelper.calcAspectRatio(aspectRatio, cellWidth);
    }

    @Override
    protected void calculateVerticalValues(int widthMeasureSpec, int leftPadding, int rightPadding, int topPadding, int bottomPadding, boolean hasChildVerticalGravity, int scrollHandlerIdentifier, int layoutDirection) {
        if (m_prevCalcCellWidth != getCalculatedCellWidth()) {
            m_prevCalcCellWidth = getCalculatedCellWidth();
            m_prevCalcCellHeight = 0;
            // Temporarily sets the option so that children treat an unspecified height as content
            // height; the old value is restored once measuring is done.
            boolean oldOverrule = getViewOptions().setOverruleUnspecifiedHeightAsContent(true);
            // Children are measured at no more than the cell width, so the sample height matches
            // what one cell will get.
            int cellWidthSpec = MeasureSpec.makeMeasureSpec(m_prevCalcCellWidth, MeasureSpec.AT_MOST);
            int cellHeightSpec = MeasureSpec.makeMeasureSpec(widthMeasureSpec, MeasureSpec.UNSPECIFIED);
            boolean foundOne = false;
            // Only the first visible, non-layered child is measured, and every row then assumes
            // that child's height.
            for (int i = 0, e = getChildCount(); i < e; i++) {
                View child = getChildAt(i);
                if (View.GONE != child.getVisibility() && isNoneLayeredChild(child)) {
                    child.measure(cellWidthSpec, cellHeightSpec);
                    m_prevCalcCellHeight = child.getMeasuredHeight();
                    foundOne = true;
                    break;
                }
            }
            // With no suitable direct child, the linked list of container children is walked for
            // the first visible one that uses virtual parent measurement; if none is found, the
            // cell height stays 0.
            if (!foundOne) {
                N4ContainerView child = m_firstContainerChildView;
                while (null != child) {
                    if (child.isVirtualParentMeasurementUsed() && child.getVisibility() != View.GONE) {
                        child.measure(cellWidthSpec, cellHeightSpec);
                        m_prevCalcCellHeight = child.getMeasuredHeight();
                        break;
                    }
                    child = child.m_nextContainerView;
                }
            }
            getViewOptions().setOverruleUnspecifiedHeightAsContent(oldOverrule);
        }

        // Runs on every call, so the cached height is applied even when no re-measure took place.
        setVerticalCalculatedValues(Integer.MAX_VALUE, m_prevCalcCellHeight, bottomPadding);
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Only direct N4CollectionItemView children are wired, so their action clicks reach
        // onActionClick here and are forwarded.
        if (parent == this && child instanceof N4CollectionItemView) {
            ((N4CollectionItemView)child).setOnActionClickInternalListener(this);
        }
        super.onChildViewAdded(parent, child);
    }

    @Override
    public void onActionClick(View view) {
        forwardOnActionClick(view);
    }

    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int minCellWidth = getMinCellWidth();
        // Columns are only derived when the width is constrained and a minimum cell width is set;
        // otherwise the previously set column count is kept.
        if (widthMode != MeasureSpec.UNSPECIFIED && -1 != minCellWidth) {
            // Get total available width size for display
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);

            // Recomputes only on a size change. Each column needs the minimum width plus one
            // spacing, and one spacing is added back because n columns have only n-1 gaps; e.g.
            // width 1000, padding 32, spacing 8 and minimum width 100 give (1000-32+8)/108 = 9
            // columns.
            if (m_lastMeasureWidth != widthSize || m_lastMeasureHeight != heightSize) {

                // Get number of columns
                int columnCount = (widthSize - m_leftRightPadding + m_gridHorzMinSpacing) / (minCellWidth + m_gridHorzMinSpacing);

                // Set number of columns
                setColumnCount(columnCount);
                m_lastMeasureWidth = widthSize;
                m_lastMeasureHeight = heightSize;
            }
        }
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ViewOptions viewOptions = getViewOptions();
        // property 13: horizontal minimum cell spacing
        m_gridHorzMinSpacing = config.has(13) ? viewOptions.scale(config.getInt(13)) : -1;
        // The first two padding entries are summed into the horizontal padding that the column
        // formula subtracts.
        int[] padding = getPadding(viewOptions, config);
        m_leftRightPadding = padding[0] + padding[1];

        // A new config can change the padding or spacing, so the cached size is invalidated to
        // force a new column count.
        m_lastMeasureWidth = -1;
        m_lastMeasureHeight = -1;

        super.onUpdateConfig(config);
    }
}
