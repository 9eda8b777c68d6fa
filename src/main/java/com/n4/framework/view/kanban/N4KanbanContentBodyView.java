/*
 * Lays out the kanban body: a scroll container holding the slot views, an optional sidebar added
 * in front of it and an optional call-to-action placeholder. setAPI stores the controller, takes
 * its display size and fills the slots through initViews. The enclosing N4KanbanContentView writes
 * the scaled width settings into the package-private fields during its config update.
 * onMeasureChildren records the available width, and calculateSlotWidth combines both values to
 * derive how many slots fit and how wide each one is.
 */
package com.n4.framework.view.kanban;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanDisplaySize;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSidebar;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4KanbanContentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.widget.N4CallToActionView;

public class N4KanbanContentBodyView extends N4FlowLayout implements N4OnActionClickListener {

    private N4KanbanScrollContainerView m_scrollContainerView;
    private N4KanbanSidebarView m_sidebarView;
    private N4KanbanSlotPlaceholderView m_placeholderView;
    private int m_visibleSlots;
    
    private N4KanbanContentView m_kanbanContentView;
    
    private KanbanDisplaySize m_displaySize = KanbanDisplaySize.M;

    /**
     * Package-private so N4KanbanContentView.getAPI can read it; it stays null until setAPI runs.
     */
    KanbanViewController m_api;

    public N4KanbanContentBodyView(Context context, N4KanbanContentView kanbanContentView) {
        super(context);
        m_scrollContainerView = new N4KanbanScrollContainerView(context, this);
        addView(m_scrollContainerView);
        
        m_kanbanContentView = kanbanContentView;
    }

    // ################################################################################
    // Initialization
    // ################################################################################

    void setAPI(KanbanViewController api) {
        m_api = api;
        setDisplaySize(api.displaySize);
        initViews(api, api.getSlots());
    }

    void initViews(KanbanViewController api, KanbanSlot[] slots) {
        N4KanbanSlotContainerView slotContainer = m_scrollContainerView.getSlotContainerView();
        // Clearing first lets initViews run again with a new slot array without keeping old slot
        // views; the available count restarts at zero for the same reason.
        slotContainer.removeAllItems();
        m_availableSlots = 0;
        for (KanbanSlot slot : slots) {
            slotContainer.addSlot().setAPI(slot);
            m_availableSlots++;
        }

        // The placeholder takes a slot position, so it is counted in m_availableSlots. A missing
        // icon falls back to "plus".
        if (api.hasCallToAction) {
            N4KanbanSlotPlaceholderView placeholderView = slotContainer.showPlaceholderView(true);
            N4CallToActionView callToActionView = placeholderView.getCallToAction();
            callToActionView.setCallToAction(api.callToAction);
            String icon = api.callToActionIcon;
            if (icon == null) {
                icon = "plus";
            }
            callToActionView.setCallToActionIcon(icon);
            placeholderView.setOnActionClickListener(this);
            m_placeholderView = placeholderView;
            m_availableSlots++;
        } else {
            slotContainer.showPlaceholderView(false);
            m_placeholderView = null;
        }

        // Only a sidebar marked permanently visible is shown here; a null or non-permanent sidebar
        // removes any sidebar view.
        if (api.sidebar != null) {
            if (api.sidebar.permanentVisible) {
                showSidebarView(api.sidebar, true);
            } else {
                showSidebarView(null, false);
            }
        } else {
            showSidebarView(null, false);
        }
    }

    /**
     * Written by N4KanbanContentView.onUpdateConfig and read back through its getters.
     * m_minSlotWidth is also the lower bound used by calculateSlotWidth.
     */
    int m_dynMaxWidth, m_dynMinWidth, m_dynScaleFactor;
    int m_initialWidth;
    int m_minSlotWidth;

    /**
     * Returns true only on a real change; N4KanbanContentView uses this to decide whether to
     * request a state update.
     */
    boolean setDisplaySize(KanbanDisplaySize displaySize) {
        if (m_displaySize != displaySize) {
            m_displaySize = displaySize;
            return true;
        }
        return false;
    }

    KanbanDisplaySize getDisplaySize() {
        return m_displaySize;
    }

    N4KanbanSidebarView showSidebarView(KanbanSidebar sidebar, boolean permanent) {
        if (sidebar != null) {
            // The sidebar view is created once and added at index 0, so it comes before the scroll
            // container. requestUpdateConfig lets onUpdateConfig pass it its sidebar config. A
            // later call with a sidebar only switches the source display, and the method returns
            // null once the view has been removed.
            if (m_sidebarView == null) {
                m_sidebarView = new N4KanbanSidebarView(getContext());
                m_sidebarView.setAPI(sidebar, permanent);
                addView(m_sidebarView, 0);
                requestUpdateConfig();
            } else {
                m_sidebarView.showSource(permanent);
            }
        } else {
            if (m_sidebarView != null) {
                removeView(m_sidebarView);
                m_sidebarView = null;
            }
        }
        return m_sidebarView;
    }

    N4KanbanSidebarView getSidebarView() {
        return m_sidebarView;
    }
    
    N4KanbanScrollContainerView getKanbanScrollContainerView() {
        return m_scrollContainerView;
    }

    int getVisibleSlotCount() {
        return m_visibleSlots;
    }
    
    void resetSynchronizedGroups() {
        m_kanbanContentView.resetSynchronizedGroups();
    }
    
    
    // ################################################################################
    // KanbanSlot Placeholder
    // ################################################################################
    
    private int m_availableSlots;
    
    @Override
    public void onActionClick(View view) {
        N4KanbanSlotPlaceholderView placeholderView = m_placeholderView;
    }


    // ################################################################################
    // Kanban Slot Width Calculation
    // ################################################################################
    
    private int m_calcSlotWidth;
    /**
     * Width from the latest measure pass; zero until the first measure.
     */
    private int m_maxMeasureWidth;

    void calculateSlotWidth(int spacing) {
        int max = m_maxMeasureWidth;

        N4KanbanSidebarView sidebarView = m_sidebarView;
        // With a permanent sidebar, the slots share the row with it, so the scroll container's
        // measured width is used instead of the whole body width.
        if (sidebarView != null && sidebarView.getAPI() != null && sidebarView.getAPI().permanentVisible) {
            max = m_scrollContainerView.getMaxMeasureWidth();
        }
        
        boolean expand = m_api != null ? m_api.expandSlots : false;

        // Counts how many slots of at least m_minSlotWidth fit with spacing between them. The
        // count is capped by the available slots when expanding and never drops below one. For max
        // 1000, min width 200 and spacing 20: 1 + 800/220 = 4 slots; with expandSlots and two
        // available slots it becomes 2.
        int maxSlotCount = 1 + (max - m_minSlotWidth) / (m_minSlotWidth + spacing);
        if (expand && m_availableSlots < maxSlotCount) maxSlotCount = m_availableSlots;
        if (maxSlotCount < 1) maxSlotCount = 1;

        m_visibleSlots = maxSlotCount;

        // The width left after the minimum widths and gaps is split evenly and added to the
        // minimum, and any integer remainder is dropped. For 4 slots: (1000 - 860)/4 + 200 = 235.
        // For 2 slots: (1000 - 420)/2 + 200 = 490.
        int s = max;
        s -= (maxSlotCount * m_minSlotWidth + ((maxSlotCount - 1) * spacing));
        s /= maxSlotCount;
        s += m_minSlotWidth;
        m_calcSlotWidth = s;
    }

    int getCalculatedSlotWidth() {
        return m_calcSlotWidth;
    }

    @Override
    public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {
        // Recorded before the children are measured, so anything that reads it during super's
        // measuring sees this pass's width.
        m_maxMeasureWidth = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    
    // ################################################################################
    // N4ViewElementAPI Implementation
    // ################################################################################

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        // The cast requires the body config type. The sidebar is configured only when present, and
        // super runs last.
        N4KanbanContentType.N4BodyConfig config = (N4KanbanContentType.N4BodyConfig)boxType;

        N4KanbanSidebarView sidebarView = m_sidebarView;
        if (sidebarView != null) {
            sidebarView.updateConfig(config.get_Sidebar());
        }
        m_scrollContainerView.updateConfig(config.get_ScrollContainer());

        super.onUpdateConfig(boxType);
    }
}
