/*
 * Stacks a header container, an object-explorer body and a footer container in one flow layout,
 * and passes most calls straight to the body, which holds the slot width, the preview location and
 * the dynamic width figures. setAPI attaches this view to a controller, then creates, reuses or
 * clears the header and footer container views depending on whether the controller supplies those
 * areas, and hands the controller to the body last. A slot-width or preview-location change takes
 * effect only when the body reports that something changed; states are then refreshed, the body is
 * laid out again and its last slot is brought on screen. onUpdateConfig copies width settings from
 * the config into body fields, and the dynamic-root getters read those fields back.
 */
package com.n4.framework.view.objectexplorer;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ContentAreaLocation;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerSlotWidth;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ObjectExplorerContentType;
import com.n4.framework.view.N4DynamicRootViewElementTraitAPI;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.root.N4SwitchableContentView;

public class N4ObjectExplorerContentView extends N4FlowLayout implements N4DynamicRootViewElementTraitAPI {
    /**
     * Header container, created in the constructor and painted at level 6, one above the footer
     * container's level 5.
     */
    private N4StaticComponentContainerView m_headerCCView;
    private N4ObjectExplorerContentBodyView m_bodyView;
    private N4StaticComponentContainerView m_footerCCView;


    /**
     * Construct an empty N4ObjectExplorerContentView.
     *
     * @param context The context used to get system objects.
     */
    public N4ObjectExplorerContentView(Context context) {
        super(context);

        m_headerCCView = new N4StaticComponentContainerView(context);
        m_headerCCView.setPaintLevel(6);
        // The children are added header, body, footer, and that is their order in the flow.
        addView(m_headerCCView);

        m_bodyView = new N4ObjectExplorerContentBodyView(context);
        addView(m_bodyView);

        m_footerCCView = new N4StaticComponentContainerView(context);
        m_footerCCView.setPaintLevel(5);
        addView(m_footerCCView);
    }

    public void setAPI(ObjectExplorerViewController api) {
        // The view is attached to the controller before any of the controller's areas are read or
        // passed on.
        api.impl_attachView(this);

        // header component container
        if (api.m_impl_headerArea != null) {
            // The cast assumes that any component view already set on the header container is a
            // header container view. An existing one is reused, so repeated setAPI calls only
            // rebind it; a null header area removes it.
            N4HeaderContainerView headerCCView = (N4HeaderContainerView) m_headerCCView.getComponentViewAPI();
            if (headerCCView == null) {
                headerCCView = new N4HeaderContainerView(getContext());
                setHeaderContainerView(headerCCView);
            }
            headerCCView.setAPI(api.m_impl_headerArea);
        } else
            setHeaderContainerView(null);

        // footer component container
        if (api.m_impl_footerArea != null) {
            N4FooterContainerView footerCCView = (N4FooterContainerView) m_footerCCView.getComponentViewAPI();
            if (footerCCView == null) {
                footerCCView = new N4FooterContainerView(getContext());
                setFooterContainerView(footerCCView);
            }
            footerCCView.setAPI(api.m_impl_footerArea);
        } else
            setFooterContainerView(null);

        // The body receives the controller last, and getAPI reads the controller back from the
        // body, so getAPI depends on this call having been made.
        m_bodyView.setAPI(api);
    }

    public ObjectExplorerViewController getAPI() {
        return m_bodyView.getAPI();
    }

    public void setSlotWidth(ObjectExplorerSlotWidth slotWidth) {
        // The body's setter returns whether the width changed. Only then are states recomputed,
        // because onUpdateStates reads the slot width; the body is laid out again with all its
        // children and its last slot is moved on screen. Setting the same width twice does nothing
        // here.
        if (m_bodyView.setSlotWidth(slotWidth)) {
            requestUpdateStates();
            N4ViewHelper.requestLayoutWithAllChilds(m_bodyView);
            m_bodyView.makeLastVisibleOnScreen();
        }
    }

    public void invalidateSlotWidth() {
        // Re-applies the controller's current slotWidth through setSlotWidth. With no controller
        // attached, nothing happens.
        ObjectExplorerViewController api = getAPI();
        if (api != null)
            setSlotWidth(api.slotWidth);
    }

    public ObjectExplorerSlotWidth getSlotWidth() {
        return m_bodyView.getSlotWidth();
    }

    public void setPreviewLocation(ContentAreaLocation location) {
        // Uses the same change-only pattern as setSlotWidth; onUpdateStates also reads the preview
        // location.
        if (m_bodyView.setPreviewLocation(location)) {
            requestUpdateStates();
            N4ViewHelper.requestLayoutWithAllChilds(m_bodyView);
            m_bodyView.makeLastVisibleOnScreen();
        }
    }

    public ContentAreaLocation getPreviewLocation() {
        return m_bodyView.getPreviewLocation();
    }

    public N4SwitchableContentView getPreviewAreaView() {
        return m_bodyView.getPreviewAreaView();
    }

    public void invalidateFromSlot(int slot) {
        m_bodyView.invalidateFromSlot(slot);
    }

    public void onSelectionInSlot(int slot) {
        m_bodyView.onSelectionInSlot(slot);
    }

    public void updateContentArea(ContentViewController contentVC, StructuredText issuerText) {
        // The preview location is synced from the controller before the content is passed on, so
        // the body updates the content against the current location. Without a controller, only
        // the content is updated.
        ObjectExplorerViewController api = getAPI();
        if (api != null) {
            ContentAreaLocation location = api.getContentAreaLocation();
            setPreviewLocation(location);
        }
        m_bodyView.updateContentArea(contentVC, issuerText);
    }

    public void calculateSlotWidth(int interChildSpacing) {
        // The slot container calls this during its measure pass with its inter-slot spacing; the
        // result is read back through getCalculatedSlotWidth.
        m_bodyView.calculateSlotWidth(interChildSpacing);
    }

    public int getCalculatedSlotWidth() {
        return m_bodyView.getCalculatedSlotWidth();
    }

    public int getVisibleSlotCount() {
        return m_bodyView.getVisibleSlotCount();
    }

    /**
     * Get the header component container view.
     *
     * @return Header component container view
     */
    public N4StaticComponentContainerView getHeaderCCView() {
        return m_headerCCView;
    }

    /**
     * Get the footer component container view
     *
     * @return Footer component container view
     */
    public N4StaticComponentContainerView getFooterCCView() {
        return m_footerCCView;
    }

    /**
     * Set the header container view.
     *
     * @param headerView header view to set
     */
    public void setHeaderContainerView(N4HeaderContainerView headerView) {
        m_headerCCView.setComponentViewAPI(headerView);
    }

    /**
     * Set the footer container view.
     *
     * @param footerView footer view to set
     */
    public void setFooterContainerView(N4FooterContainerView footerView) {
        m_footerCCView.setComponentViewAPI(footerView);
    }

    // ---- N4DynamicRootViewElementTraitAPI ----

    @Override
    public int getInitialWidth() {
        // The four dynamic-root values are body fields that onUpdateConfig fills in from the
        // config.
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

    @Override
    protected void onUpdateStates(N4BoxType config, N4States states) {
        // Adds one state for the current slot width and one for the current preview location, each
        // chosen from the cases listed below.
        switch(m_bodyView.getSlotWidth()) {
        case S:
            states.addState(1099511627776L);
            break;
        case M:
            states.addState(2199023255552L);
            break;
        case L:
            states.addState(3298534883328L);
            break;
        }

        switch(m_bodyView.getPreviewLocation()) {
        case NONE:
            states.addState(4398046511104L);
            break;
        case BOTTOM:
            states.addState(8796093022208L);
            break;
        case RIGHT:
            states.addState(13194139533312L);
            break;
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The config must be of the object explorer content type, or the cast throws.
        N4ObjectExplorerContentType objectExplorerContentConfig = (N4ObjectExplorerContentType)config;
        N4ViewOptions options = getViewOptions();

        // attributes 13..16: initialWidth, scaleFactor, minWidth, maxWidth
        m_bodyView.m_initialWidth = (objectExplorerContentConfig.has(13) ?
                options.scale(objectExplorerContentConfig.get_initialWidth()) : 0);
        // Absent attributes fall back: the initial width and the scale factor become 0, and the
        // min and max widths become -1. Widths go through options.scale, but the scale factor does
        // not; for example, with no attribute 15 the min width stays -1 whatever the scaling.
        m_bodyView.m_dynScaleFactor = (objectExplorerContentConfig.has(14) ?
                objectExplorerContentConfig.get_scaleFactor() : 0);
        m_bodyView.m_dynMinWidth = (objectExplorerContentConfig.has(15) ?
                options.scale(objectExplorerContentConfig.get_minWidth()) : -1);
        m_bodyView.m_dynMaxWidth = (objectExplorerContentConfig.has(16) ?
                options.scale(objectExplorerContentConfig.get_maxWidth()) : -1);
        // The minimum slot width is read without a has() check and is always scaled.
        m_bodyView.m_minSlotWidth = options.scale(objectExplorerContentConfig.get_minSlotWidth());

        m_headerCCView.updateConfig(objectExplorerContentConfig.get_HeaderContainerCC());
        m_footerCCView.updateConfig(objectExplorerContentConfig.get_FooterContainerCC());

        m_bodyView.updateConfig(objectExplorerContentConfig.get_Body());

        // The base update runs after the header, footer and body have received their sub-configs.
        super.onUpdateConfig(config);
    }
}
