/*
 * Wraps the slot container in a scroll container and makes scrolling end on slot boundaries.
 * adjustScrollDistance rounds a scroll distance so that it ends on a whole number of slot steps,
 * where a step is the body's calculated slot width plus, when more than one slot is visible, the
 * inter-slot spacing. getScrollSnapOffsets finds the first partly visible slot and snaps either
 * back to its left edge or on to the next slot. onMeasureChildren records the width offered during
 * measuring, which getMaxMeasureWidth returns.
 */
package com.n4.framework.view.objectexplorer;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ObjectExplorerContentType;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4ScrollView;

public class N4ObjectExplorerScrollContainerView extends N4ScrollContainerView {
    private N4ObjectExplorerSlotContainerView m_slotContainerView;
    private N4ObjectExplorerContentBodyView m_objectExplorerContentBodyView;
    private int m_maxMeasureWidth;


    public N4ObjectExplorerScrollContainerView(Context context, N4ObjectExplorerContentBodyView objectExplorerContentBodyView) {
        super(context);

        m_objectExplorerContentBodyView = objectExplorerContentBodyView;

        m_slotContainerView = new N4ObjectExplorerSlotContainerView(context, objectExplorerContentBodyView);
        setScrollableContent(m_slotContainerView);
    }

    @Override
    public void adjustScrollDistance(N4ScrollView scrollView, View content, int[] initialPosition, float[] distance) {
        // Works out one step: for example, a slot width of 300 with spacing 16 gives 316, and a
        // single visible slot gives just 300.
        float scrollDistance = m_objectExplorerContentBodyView.getCalculatedSlotWidth();
        int numSlots = m_objectExplorerContentBodyView.getVisibleSlotCount();
        if (numSlots > 1)
            scrollDistance += m_slotContainerView.getInterChildSpacing();
        // The sign is split off so that the modulo works on a positive value. For example, -700
        // with a step of 316 gives a remainder of 68, so the candidates are -68 (back to 632) or
        // 248 (on to 948), and the helper chooses between them using the initial position.
        boolean isNeg = distance[0] < 0;
        float distanceAbs = isNeg ? -distance[0] : distance[0];
        float remainder = distanceAbs % scrollDistance;
        float snapDistance;
        if (isNeg) {
            snapDistance = N4GlobalConfig.findNearestSnapPositionFloat(scrollDistance, -remainder, scrollDistance - remainder, initialPosition[0]);
        } else {
            snapDistance = N4GlobalConfig.findNearestSnapPositionFloat(scrollDistance, scrollDistance - remainder, -remainder, initialPosition[0]);
        }
        // Restores the original sign to the snapped distance.
        distance[0] = isNeg ? -(distanceAbs + snapDistance) : distanceAbs + snapDistance;
    }

    @Override
    public void getScrollSnapOffsets(N4ScrollView scrollView, View content, int[] scrollDistance, int[] scrollVelocity) {
        // Walks the children in order, skips anything that is not a slot, and stops at the first
        // slot for which calcVisibleRect returns false. If no slot qualifies, scrollDistance is
        // left unchanged.
        N4ObjectExplorerSlotView leftSlot = null;
        N4ObjectExplorerSlotView rightSlot = null;
        Rect r = new Rect();

        for (int i = 0, numChildren = m_slotContainerView.getChildCount(); i < numChildren; i++) {
            View child = m_slotContainerView.getChildAt(i);
            if (child instanceof N4ObjectExplorerSlotView) {
                leftSlot = (N4ObjectExplorerSlotView)child;
                if (!leftSlot.calcVisibleRect(r)) {    // find slot that is partly visible
                    // -r.left is the offset back to this slot's left edge. The right position adds
                    // the gap to the next slot to the part of this slot still to come; for
                    // example, with width 300, r.left 100 and gap 16 the choices are -100 or 216,
                    // 316 apart.
                    int leftSlotPosition = -r.left;
                    int snapPosition = leftSlotPosition;
                    for (int j = i + 1; j < numChildren; j++) {
                        child = m_slotContainerView.getChildAt(j);
                        if (child instanceof N4ObjectExplorerSlotView) {
                            rightSlot = (N4ObjectExplorerSlotView) child;
                            break;
                        }
                    }
                    // When no slot follows, the scroll snaps back to the partly visible slot's
                    // left edge.
                    if (rightSlot != null) {
                        int slotWidth = leftSlot.getWidth();
                        int rightSlotPosition = rightSlot.getLeft() - leftSlot.getRight() + (slotWidth - r.left);
                        snapPosition = N4GlobalConfig.findNearestSnapPosition(slotWidth, leftSlotPosition, rightSlotPosition, scrollVelocity[0]);
                    }
                    scrollDistance[0] = snapPosition;
                    break;
                }
            }
        }
    }

    public N4ObjectExplorerSlotContainerView getSlotContainerView() {
        return m_slotContainerView;
    }

    public int getMaxMeasureWidth() {
        return m_maxMeasureWidth;
    }

    @Override
    public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // Stored before the children are measured, so the value is current during their pass.
        m_maxMeasureWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        N4ObjectExplorerContentType.N4BodyConfig.N4ScrollContainerConfig scrollContainerConfig = (N4ObjectExplorerContentType.N4BodyConfig.N4ScrollContainerConfig)config;
        m_slotContainerView.updateConfig(scrollContainerConfig.get_SlotContainer());
        super.onUpdateConfig(config);
    }

    @Override
    public boolean isEncapsulatingScrollContainer() {
        return true;
    }
}
