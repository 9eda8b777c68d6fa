/*
 * Keeps a horizontally scrolling strip of kanban slots aligned to slot boundaries, tracks pinned
 * slots for the base scroll container to dock, and paints background strips behind the docked
 * areas. The constructor builds the slot container and installs it as the scrollable content. The
 * scroll callbacks then read slot width and visible slot count from the content body view, and
 * child geometry from the slot container. adjustDockingArea creates or drops the two background
 * views as needed, and the pinned list is handed live to the docking logic.
 */
package com.n4.framework.view.kanban;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4KanbanContentType;
import com.n4.framework.view.N4BackgroundView;
import com.n4.framework.view.N4GlobalConfig;
import com.n4.framework.view.N4ScrollContainerView;
import com.n4.framework.view.N4ScrollView;
import com.n4.framework.view.N4ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class N4KanbanScrollContainerView extends N4ScrollContainerView
{
	private N4KanbanContentBodyView m_kanbanContentBodyView;
    private N4KanbanSlotContainerView m_slotContainerView;
    /**
     * Pinned slots in the order they were pinned; the initial capacity only presizes the list.
     */
    private ArrayList<N4ViewGroup> m_pinnedView = new ArrayList<N4ViewGroup>(8);

    private N4BackgroundView m_leftBackgroundView;
    private N4BackgroundView m_rightBackgroundView;
    /**
     * Size part of the last width spec seen in onMeasureChildren; zero until the first measure.
     */
    private int m_maxMeasureWidth;

    public N4KanbanScrollContainerView(Context context, N4KanbanContentBodyView kanbanContentBodyView)
    {
		super(context);
        m_kanbanContentBodyView = kanbanContentBodyView;
        m_slotContainerView = new N4KanbanSlotContainerView(context, m_kanbanContentBodyView, this);
        setScrollableContent(m_slotContainerView);
	}

	@Override
	public boolean isEncapsulatingScrollContainer()
	{
		return true;
	}
	
	/**
	 * Turns a raw scroll distance into one that ends on a slot boundary. It works on the magnitude
	 * so both directions share the arithmetic, and restores the sign at the end.
	 */
	@Override
	public void adjustScrollDistance(N4ScrollView scrollView, View targetView, int[] targetSnapOffsetInContent, float[] dx)
	{
        float slotWidth = m_kanbanContentBodyView.getCalculatedSlotWidth();
        int visibleSlotCount = m_kanbanContentBodyView.getVisibleSlotCount();

        // Spacing only sits between slots, so it joins the step width only when more than one slot
        // is visible; e.g. a slot 300 wide with 16 spacing gives a step of 316.
        if (visibleSlotCount > 1)
        {
            slotWidth = slotWidth + (float) m_slotContainerView.getInterChildSpacing();
        }

        boolean wayLeft = dx[0] < 0;

        float fdx = (wayLeft) ? -dx[0] : dx[0];

        // How far the scroll goes past the last whole step; with step 316 and dx -500 the
        // magnitude is 500 and this is 184.
        float fdxNearestSnapModulo = fdx % slotWidth;

        // The two candidates are the distance back to the previous boundary and forward to the
        // next one, -184 and 132 in the example, landing on 316 or 632. Their order swaps with
        // direction, and findNearestSnapPositionFloat chooses using the target snap offset.
        fdx += (wayLeft)?N4GlobalConfig.findNearestSnapPositionFloat(slotWidth,-fdxNearestSnapModulo,slotWidth-fdxNearestSnapModulo,targetSnapOffsetInContent[0])
                :N4GlobalConfig.findNearestSnapPositionFloat(slotWidth,slotWidth-fdxNearestSnapModulo,-fdxNearestSnapModulo,targetSnapOffsetInContent[0]);

        dx[0] = (wayLeft)?-fdx:fdx;
	}

	/**
	 * Writes a snap offset into resultSnapOffset[0] for the first unpinned slot for which
	 * calcVisibleRect returns false, then stops; if no such slot exists the array is left
	 * untouched.
	 */
	@Override
	public void getScrollSnapOffsets(N4ScrollView scrollView, View targetView, int[] resultSnapOffset, int[] snapOffsetInTarget)
	{
        Rect visibleRect = new Rect();
        N4KanbanSlotView slotView, nextSlotView = null;
        View view;
        int xSnapPos = 0;
        int childCount = m_slotContainerView.getChildCount();

        for (int slotViewIndex = 0; slotViewIndex < childCount; slotViewIndex++)
        {
            view = m_slotContainerView.getChildAt(slotViewIndex);

            if (view instanceof N4KanbanSlotView)
            {
                slotView = ((N4KanbanSlotView) view);

                if (slotView.isPinned())
                {
                    continue;
                }

                if (!slotView.calcVisibleRect(visibleRect,1))
                {
                    // Default offset is the negated left edge of the slot's visible rect.
                    xSnapPos = -visibleRect.left;

                    nextSlotView = null;
                    // The next slot view, pinned or not, supplies the gap for the alternative
                    // offset.
                    for (int nextViewIndex = slotViewIndex+1; nextViewIndex < childCount; nextViewIndex++)
                    {
                        View v = m_slotContainerView.getChildAt(nextViewIndex);
                        if (v instanceof N4KanbanSlotView)
                        {
                            nextSlotView = ((N4KanbanSlotView) v);
                            break;
                        }
                    }

                    if (nextSlotView != null)
                    {
                        int slotViewWidth = slotView.getWidth();
                        // The second candidate reaches the next slot's left edge: the gap between
                        // the two slots plus this slot's width minus its visible left edge.
                        xSnapPos = N4GlobalConfig.findNearestSnapPosition(slotViewWidth,
                                xSnapPos,
                                (nextSlotView.getLeft() - slotView.getRight()) + (slotViewWidth-visibleRect.left),
                                snapOffsetInTarget[0]);
                    }
                    resultSnapOffset[0] = xSnapPos;
                    return;
                }
            }
        }
	}

	/**
	 * Places a background strip of width dl at the left and dr at the right of the given bounds,
	 * both spanning t to b. A zero width removes and forgets that strip, and a nonzero one creates
	 * it inside the slot container on first need.
	 */
	@Override
	public void adjustDockingArea(N4ScrollView scrollView, View targetView, int l, int t, int r, int b, int dl, int fl, int dr, int fr)
	{
		if (dl != 0)
		{
			if (m_leftBackgroundView == null)
			{
				m_leftBackgroundView = new N4BackgroundView(getContext());
				m_leftBackgroundView.setBackgroundConfig(m_slotContainerView);
				m_leftBackgroundView.setPaintLevel(19);
				m_slotContainerView.addView(m_leftBackgroundView);
			}
			m_leftBackgroundView.setLayout(l, t, l + dl, b);
		}
		else if (m_leftBackgroundView != null)
		{
			m_slotContainerView.removeView(m_leftBackgroundView);
			m_leftBackgroundView = null;
		}

		if (dr != 0)
		{
			if (m_rightBackgroundView == null)
			{
				m_rightBackgroundView = new N4BackgroundView(getContext());
				m_rightBackgroundView.setBackgroundConfig(m_slotContainerView);
				m_rightBackgroundView.setPaintLevel(19);
				m_slotContainerView.addView(m_rightBackgroundView);
			}
			m_rightBackgroundView.setLayout(r - dr, t, r, b);
		}
		else if (m_rightBackgroundView != null)
		{
			m_slotContainerView.removeView(m_rightBackgroundView);
			m_rightBackgroundView = null;
		}
	}

    /**
     * Duplicates are not checked, so pinning a slot twice lists it twice, and unpinning removes
     * only one entry.
     */
    public void addOrRemovePinnedSlot(N4KanbanSlotView slot, boolean addPinned)
    {
        if (addPinned)
        {
            m_pinnedView.add(slot);
        }
        else
        {
            m_pinnedView.remove(slot);
        }
    }

    public int getPinnedSlotCount()
    {
        return m_pinnedView.size();
    }

    /**
     * Returns the pinned list itself, so later pin changes show through to the caller.
     */
    @Override
    public List<? extends N4ViewGroup> getDockableViews()
    {
        return m_pinnedView;
    }

    public N4KanbanSlotContainerView getSlotContainerView()
    {
        return m_slotContainerView;
    }

    public int getMaxMeasureWidth()
    {
        return m_maxMeasureWidth;
    }

    @Override
    public void onMeasureChildren(int widthMeasureSpec,
                                       int heightMeasureSpec)
    {
        m_maxMeasureWidth = MeasureSpec.getSize(widthMeasureSpec);

        super.onMeasureChildren(widthMeasureSpec,
                 heightMeasureSpec);
    }

    /**
     * Expects the scroll-container config of a kanban body; any other type fails the cast. The
     * slot container gets its sub-config before the base class applies the rest.
     */
    @Override
    protected void onUpdateConfig(N4BoxType viewTypeConfig)
    {
        N4KanbanContentType.N4BodyConfig.N4ScrollContainerConfig config = (N4KanbanContentType.N4BodyConfig.N4ScrollContainerConfig) viewTypeConfig;
        m_slotContainerView.updateConfig(config.get_SlotContainer());

        super.onUpdateConfig(viewTypeConfig);
    }
}
