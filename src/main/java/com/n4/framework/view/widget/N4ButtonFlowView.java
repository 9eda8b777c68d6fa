/*
 * A flow of action buttons that moves buttons from the end into an overflow menu when they do not
 * fit. On a new width measure spec whose mode is not UNSPECIFIED, it removes the previous overflow
 * anchor and shows hidden action buttons again. It then adds up the widths of all visible
 * non-layered children plus spacing. If they are too wide, it appends a fresh anchor and hides
 * trailing action buttons into it until the rest plus the anchor fit. Actual measuring and layout
 * then happen in the base flow layout. Action buttons and the anchor get their own configs.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ButtonFlowType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.button.N4ButtonActionView;
import com.n4.framework.view.toolbar.N4OverflowAnchorView;

public class N4ButtonFlowView extends N4FlowLayout {
    /**
     * Non-null only while the last overflow pass found the buttons too wide.
     */
    private N4OverflowAnchorView m_overflowAnchor;
    /**
     * Starts at -1 so the first measure with a defined width mode runs the overflow pass. After
     * that, the pass repeats only when the spec changes.
     */
    private int m_lastWidthMeasureSpec = -1;

    public N4ButtonFlowView(Context ctx) {
        super(ctx);
    }

    /**
     * Before each pass, an action button left GONE by an earlier overflow is made VISIBLE again so
     * it is reconsidered. Other GONE children stay gone and are skipped.
     */
    private static int checkChildViewVisibility(View childView) {
        if(View.GONE == childView.getVisibility() && childView instanceof N4ButtonActionView) {
            ((N4ViewHandler)childView).setViewVisibility(View.VISIBLE);
        }
        return childView.getVisibility();
    }

    private static int getChildWidth(View childView, N4ViewOptions options) {
        int size = -1;
        if(childView instanceof N4ViewHandler) {
            N4ViewHandler childHandler = (N4ViewHandler)childView;
            // The inherited helper is given a fallback that returns -2. A negative result means no
            // fixed width, and the width from the last measure is used instead.
            size = getChildWidth(childHandler, options, childHandler.getBoxConfig(), handler -> -2);
        }
        if(size < 0) {
            size = childView.getMeasuredWidth();
        }
        return size;
    }

    private int measureChild(View childView, N4ViewOptions options, int parentWidth, int heightMeasureSpec) {
        int size = -1;
        if(childView instanceof N4ViewHandler) {
            N4ViewHandler childHandler = (N4ViewHandler)childView;
            // A non-negative configured width is used as is. Otherwise the child is measured with
            // UNSPECIFIED mode to get its natural width.
            size = getChildWidth(childHandler, options, childHandler.getBoxConfig());
        }
        if(size < 0) {
            childView.measure(MeasureSpec.makeMeasureSpec(parentWidth, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
            size = childView.getMeasuredWidth();
        }
        return size;
    }

    @Override
    protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        if(widthMode != MeasureSpec.UNSPECIFIED && m_lastWidthMeasureSpec != widthMeasureSpec) {
            m_lastWidthMeasureSpec = widthMeasureSpec;
            N4ViewOptions options = getViewOptions();
            N4BoxType boxConfig = getBoxConfig();
            // The old anchor is removed first so it is not counted as a button and a new one is
            // built for this width.
            if(m_overflowAnchor != null) {
                removeView(m_overflowAnchor);
                m_overflowAnchor = null;
            }
            int paddingHorizontal;
            int childHeightMeasureSpec;
            {
                int[] padding = getPadding(options, boxConfig);
                // The first two padding entries are horizontal and the last two vertical.
                paddingHorizontal = padding[0] + padding[1];
                int paddingVertical = padding[2] + padding[3];
                int availableWidth = measuredWidth - paddingHorizontal;
                // Children keep the parent's height mode, with the size reduced by the vertical
                // padding.
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        MeasureSpec.getSize(heightMeasureSpec) - paddingVertical,
                        MeasureSpec.getMode(heightMeasureSpec));

                int nChildren = getChildCount();
                int totalWidth = 0;
                boolean firstChild = true;
                int spacing = getInterChildSpacing(boxConfig, options, true);
                for (int i = 0; i < nChildren; i++) {
                    View childView = getChildAt(i);
                    if(!isNoneLayeredChild(childView)) {
                        continue;
                    }
                    int childState = checkChildViewVisibility(childView);
                    if(View.GONE == childState) {
                        continue;
                    }
                    // Spacing is added only between counted children. Example: three buttons 50
                    // wide with spacing 8 total 3*50 + 2*8 = 166.
                    if(firstChild) {
                        firstChild = false;
                    } else {
                        totalWidth += spacing;
                    }
                    totalWidth += measureChild(childView, options, availableWidth, childHeightMeasureSpec);
                }
                if(totalWidth > availableWidth) {
                    // too many children and therefore we need to create more space for the visible ones
                    // by moving actions from the end into an overflow
                    int nActionChildren = getChildCount();
                    m_overflowAnchor = new N4OverflowAnchorView(getContext());
                    addItem(m_overflowAnchor);
                    View overflowChild = getChildAt(nActionChildren);
                    // Adds the anchor's width and one more spacing to the total.
                    int newWidth = totalWidth + spacing + measureChild(overflowChild, options, availableWidth, childHeightMeasureSpec);
                    // Only action buttons below the anchor are moved into the overflow.
                    while(nActionChildren > 0 && newWidth > availableWidth) {
                        --nActionChildren;
                        View child = getChildAt(nActionChildren);
                        // check if its already gone
                        if(!(child instanceof N4ButtonActionView) || View.GONE == child.getVisibility()) {
                            continue;
                        }
                        N4ButtonActionView actionView = (N4ButtonActionView)child;
                        newWidth -= spacing + getChildWidth(actionView, options);
                        actionView.addToOverflowView(m_overflowAnchor);
                        actionView.setViewVisibility(View.GONE);
                    }
                }
            }

        }

        // Base measuring always runs, including when the overflow pass was skipped.
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler view) {
        // Every action button gets the same Action config. The anchor is matched by identity and
        // gets the optional OverflowAnchor config.
        N4ButtonFlowType flowConfig = (N4ButtonFlowType)config;
        if(view instanceof N4ButtonActionView) {
            view.updateConfig(flowConfig.get_Action());
        } else if(view == m_overflowAnchor) {
            view.updateConfig(flowConfig.opt_OverflowAnchor());
        } else {
            super.onUpdateItemConfig(config, view);
        }
    }

}
