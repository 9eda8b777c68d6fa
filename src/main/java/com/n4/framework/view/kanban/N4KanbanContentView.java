/*
 * Holds three children in order: a header component container, the kanban body and a footer
 * component container. setAPI registers the view with the controller, fills or clears the header
 * and footer areas, then hands the controller to the body. Most other methods forward to the body,
 * which also keeps the display size and the width settings that onUpdateConfig scales and stores
 * there. onUpdateStates turns the body's display size into a state flag.
 */
package com.n4.framework.view.kanban;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanDisplaySize;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSidebar;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4KanbanContentType;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;

public class N4KanbanContentView extends N4FlowLayout implements N4DynamicRootViewElementTraitAPI {

    private N4StaticComponentContainerView m_headerCCView;
    private N4KanbanContentBodyView m_bodyView;
    private N4StaticComponentContainerView m_footerCCView;

    public N4KanbanContentView(Context context) {
        super(context);

        m_headerCCView = new N4StaticComponentContainerView(context);
        m_headerCCView.setPaintLevel(6);
        addView(m_headerCCView);

        m_bodyView = new N4KanbanContentBodyView(context, this);
        addView(m_bodyView);

        m_footerCCView = new N4StaticComponentContainerView(context);
        m_footerCCView.setPaintLevel(5);
        addView(m_footerCCView);
    }

    public void setAPI(KanbanViewController api) {
        // Registers this view with the controller before the areas and the body are set up.
        api.impl_assignKanbanView(this);

        if (api.m_impl_headerArea != null) {
            // An existing header view in the container is reused, and only its API is replaced; a
            // new one is created only when the container is empty. A null header area clears the
            // container, and the footer follows the same rule.
            N4HeaderContainerView headerContainerView = (N4HeaderContainerView)m_headerCCView.getComponentViewAPI();
            if (headerContainerView == null) {
                headerContainerView = new N4HeaderContainerView(getContext());
                setHeaderContainerView(headerContainerView);
            }
            headerContainerView.setAPI(api.m_impl_headerArea);
        } else {
            setHeaderContainerView(null);
        }

        if (api.m_impl_footerArea != null) {
            N4FooterContainerView footerContainerView = (N4FooterContainerView)m_footerCCView.getComponentViewAPI();
            if (footerContainerView == null) {
                footerContainerView = new N4FooterContainerView(getContext());
                setFooterContainerView(footerContainerView);
            }
            footerContainerView.setAPI(api.m_impl_footerArea);
        } else {
            setFooterContainerView(null);
        }

        // The body is set up last; it reads the display size, slots and sidebar from the same
        // controller.
        m_bodyView.setAPI(api);
    }

    public void initViews(KanbanViewController api, KanbanSlot[] slots) {
        m_bodyView.initViews(api, slots);
    }
    
    public KanbanViewController getAPI() {
        // Null until setAPI has run.
        return m_bodyView.m_api;
    }

    public void setDisplaySize(KanbanDisplaySize displaySize) {
        // Only a changed size requests new states, so repeated calls with the same size cause no
        // state update.
        if (m_bodyView.setDisplaySize(displaySize)) {
            requestUpdateStates();
        }
    }

    public KanbanDisplaySize getDisplaySize() {
        return m_bodyView.getDisplaySize();
    }

    public N4KanbanSidebarView showSidebarView(KanbanSidebar sidebar, boolean permanent) {
        return m_bodyView.showSidebarView(sidebar, permanent);
    }

    public N4KanbanSidebarView getSidebarView() {
        return m_bodyView.getSidebarView();
    }

    public N4KanbanScrollContainerView getKanbanScrollContainerView() {
        return m_bodyView.getKanbanScrollContainerView();
    }

    public void calculateSlotWidth(int spacing) {
        m_bodyView.calculateSlotWidth(spacing);;
    }

    public N4StaticComponentContainerView getHeaderCCView() {
        return m_headerCCView;
    }

    public N4StaticComponentContainerView getFooterCCView() {
        return m_footerCCView;
    }

    public void setHeaderContainerView(N4HeaderContainerView headerContainerView) {
        m_headerCCView.setComponentViewAPI(headerContainerView);
    }

    public void setFooterContainerView(N4FooterContainerView footerContainerView) {
        m_footerCCView.setComponentViewAPI(footerContainerView);
    }
    
    public void resetSynchronizedGroups() {
        //Stub
    }
    
    public void synchronizeGroups(Object group) {
        //Stub
    }

    
    // ################################################################################
    // N4ViewElementAPI Implementation
    // ################################################################################

    @Override
    public int getInitialWidth() {
        return m_bodyView.m_initialWidth;
    }

    @Override
    public int getDynamicScaleFactor() {
        return m_bodyView.m_dynScaleFactor;
    }

    @Override
    public int getDynamicMinWidth() {
        return m_bodyView.m_dynMinWidth;
    }

    @Override
    public int getDynamicMaxWidth() {
        return m_bodyView.m_dynMaxWidth;
    }

    public int getCalculatedSlotWidth() {
        return m_bodyView.getCalculatedSlotWidth();
    }

    @Override
    protected void onUpdateStates(N4BoxType boxType, N4States states) {
        // KanbanDisplaySize
        switch (m_bodyView.getDisplaySize()) {
        case S: states.addState(1099511627776L); break;
        case M: states.addState(2199023255552L); break;
        case L: states.addState(3298534883328L); break;
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType boxType) {
        N4KanbanContentType contentType = (N4KanbanContentType)boxType;

        N4ViewOptions vo = getViewOptions();

        // The minimum slot width is always read and scaled by the view options. The optional
        // values fall back when absent: initial width and scale factor to 0, minimum and maximum
        // width to -1. The scale factor is stored as given, without scaling.
        m_bodyView.m_minSlotWidth = vo.scale(contentType.get_minSlotWidth());
        m_bodyView.m_initialWidth = contentType.has(13) ? vo.scale(contentType.get_initialWidth()) : 0;
        m_bodyView.m_dynScaleFactor = contentType.has(14) ? contentType.get_scaleFactor() : 0;
        m_bodyView.m_dynMinWidth = contentType.has(15) ? vo.scale(contentType.get_minWidth()) : -1;
        m_bodyView.m_dynMaxWidth = contentType.has(16) ? vo.scale(contentType.get_maxWidth()) : -1;

        // Child configs are applied after the body's width fields are set, and super runs last.
        m_headerCCView.updateConfig(contentType.get_HeaderContainerCC());
        m_footerCCView.updateConfig(contentType.get_FooterContainerCC());
        m_bodyView.updateConfig(contentType.get_Body());

        super.onUpdateConfig(boxType);
    }
}
