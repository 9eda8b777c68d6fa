/*
 * Shows a kanban sidebar in one of two modes: a source, which is a collection content view with a
 * source header and optional footer, or a navigator, which is a menu section container with a
 * navigator header. setAPI stores the API, showSource chooses the mode, and each replaceContent
 * rebuilds the header, footer and scrollable holder for that mode. The header and footer holders
 * live as long as the view, while the containers inside them are created and dropped through
 * showHeaderContainerView and showFooterContainerView. At measure time the width selects a content
 * size config whose component configs go to the header, footer and collection view. The same
 * config sizes the notification overlay, which exists only in source mode.
 */
package com.n4.framework.view.kanban;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanNavigator;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanNavigatorHeaderArea;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSidebar;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSidebarDisplaySize;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSource;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSourceFooterArea;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSourceHeaderArea;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4KanbanSidebarType;
import com.n4.framework.view.N4ComponentViewAPI;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.content.N4CollectionContentView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.menu.N4MenuSectionContainerView;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerAPI;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerHelper;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.root.N4BaseContentView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4HeaderAreaView;

public class N4KanbanSidebarView extends N4BaseContentView implements N4NotificationOverlayContainerAPI
{
    private KanbanSidebar m_api;

    private N4StaticComponentContainerView m_headerContainerCCView;
    private N4StaticComponentContainerView m_collectionContentContainerCCView;
    private N4StaticComponentContainerView m_menuSectionContainerCCView;
    private N4StaticComponentContainerView m_footerContainerCCView;

    private N4HeaderContainerView m_headerContainerView;
    private N4FooterContainerView m_footerContainerView;

    private N4NotificationOverlayContainerHelper m_notificationHelper;
    private N4CollectionContentView<Object> m_collectionContentView;
    /**
     * Defaults to M, so setting M first triggers no state update.
     */
    private KanbanSidebarDisplaySize m_displaySize = KanbanSidebarDisplaySize.M;

    /**
     * Forces the next updateComponentConfig to push component configs even when the width and the
     * content size config are unchanged; it is set whenever content or containers are rebuilt.
     */
    boolean m_updateComponentConfig;

    /**
     * Width last used to pick the content size config; starts at zero.
     */
    private int m_calculatedWidth;
    private N4ContentSizeConfig m_detectedContentSizeConfig;

    public N4KanbanSidebarView(Context context)
    {
        super(context);

        m_headerContainerCCView = new N4StaticComponentContainerView(context);
        m_headerContainerCCView.setPaintLevel(6);
        addView(m_headerContainerCCView);

        m_footerContainerCCView = new N4StaticComponentContainerView(context);
        m_footerContainerCCView.setPaintLevel(5);
        addView(m_footerContainerCCView);
    }

    public void setAPI(KanbanSidebar api, boolean replace)
    {
        // m_api has to be set before showSource, which reads its source and navigator.
        m_api = api;
        setDisplaySize(m_api.displaySize);
        showSource(true);
    }

    public KanbanSidebar getAPI()
    {
        return m_api;
    }

    /**
     * Source mode needs show to be true and a source to be present; otherwise the navigator is
     * shown if there is one, and with neither nothing is replaced.
     */
    public void showSource(boolean show)
    {
        if (show && m_api.source != null)
        {
            CollectionContent collectionContent = (CollectionContent) m_api.source.collection;
            replaceContent(getContext(), collectionContent, m_api.source, m_api.source.headerArea, m_api.source.footerArea);
        }
        else if (m_api.navigator != null)
        {
            replaceContent(getContext(), m_api.navigator, m_api.navigator.headerArea);
        }
    }

    public void setDisplaySize(KanbanSidebarDisplaySize displaySize)
    {
        // States are requested only on a real change, so repeating the current size costs nothing.
        if (m_displaySize != displaySize)
        {
            m_displaySize = displaySize;
            requestUpdateStates();
        }
    }

    public KanbanSidebarDisplaySize getDisplaySize()
    {
        return m_displaySize;
    }

    public final void replaceContent(Context context,
                                         CollectionContent<Object> collectionContent,
                                         KanbanSource kanbanSource,
                                         KanbanSourceHeaderArea kanbanSourceHeaderArea,
                                         KanbanSourceFooterArea kanbanSourceFooterArea)
    {
        // New content has to receive component configs on the next update even at an unchanged
        // width.
        m_updateComponentConfig = true;
        // Dropping the navigator holder makes onUpdateConfig skip its config.
        m_menuSectionContainerCCView = null;

        m_collectionContentContainerCCView = new N4StaticComponentContainerView(context);

        // Hiding and then showing builds a fresh header container, so no header view from the
        // previous content survives.
        showHeaderContainerView(false);
        N4HeaderContainerView hcv = showHeaderContainerView(true);
        hcv.removeAllItems();
        N4KanbanSourceHeaderView sourceHeaderView = new N4KanbanSourceHeaderView(context);
        sourceHeaderView.setAPI(kanbanSource, kanbanSourceHeaderArea);
        hcv.setKanbanSourceHeaderView(sourceHeaderView);

        // The footer is discarded every time and recreated only when a footer area is given.
        showFooterContainerView(false);
        if (kanbanSourceFooterArea != null)
        {
            N4KanbanSlotAndSourceFooterView slotAndSourceFooterView = new N4KanbanSlotAndSourceFooterView(context,false);
            slotAndSourceFooterView.getTextView().setText(kanbanSourceFooterArea.text);
            showFooterContainerView(true).setKanbanSlotAndSourceFooterView(slotAndSourceFooterView);
        }

        // A new helper for each source content; the notification methods stay no-ops until this is
        // set.
        m_notificationHelper = new N4NotificationOverlayContainerHelper();
        m_collectionContentView = collectionContent.createView(context);
        m_collectionContentContainerCCView.setComponentViewAPI(m_collectionContentView);
        setScrollableContent(m_collectionContentContainerCCView);

        requestUpdateConfig();
    }

    public final void replaceContent(Context context,
                                     KanbanNavigator kanbanNavigator,
                                     KanbanNavigatorHeaderArea kanbanNavigatorHeaderView)
    {
        m_updateComponentConfig = true;

        // Clearing these makes the notification methods and the collection branch of
        // updateComponentConfig no-ops in navigator mode.
        m_collectionContentContainerCCView = null;
        m_collectionContentView = null;
        m_notificationHelper = null;

        m_menuSectionContainerCCView = new N4StaticComponentContainerView(context);

        showHeaderContainerView(false);
        N4HeaderContainerView hcv = showHeaderContainerView(true);
        N4KanbanNavigatorHeaderView navigatorHeaderView = new N4KanbanNavigatorHeaderView(context);
        navigatorHeaderView.getTitleView().setText(kanbanNavigator.title);
        hcv.setKanbanNavigatorHeaderView(navigatorHeaderView);

        // Navigator mode never has a footer.
        showFooterContainerView(false);

        N4MenuSectionContainerView smcView = new N4MenuSectionContainerView(context);
        smcView.setStateUsage(N4MenuSectionContainerView.Usage.KANBAN);
        smcView.setAPI(null, kanbanNavigator.navigatorSectionGroup);
        m_menuSectionContainerCCView.setComponentViewAPI(smcView);
        setScrollableContent(m_menuSectionContainerCCView);

        requestUpdateConfig();
    }

    public N4StaticComponentContainerView getHeaderContainerCCView()
    {
        return m_headerContainerCCView;
    }

    public N4StaticComponentContainerView getCollectionContentContainerCCView()
    {
        return m_collectionContentContainerCCView;
    }

    public N4StaticComponentContainerView getFooterContainerCCView()
    {
        return m_footerContainerCCView;
    }

    /**
     * Creates the container on first show and flags a config push for it; hiding removes it from
     * its holder. Returns the current container, which is null after hiding.
     */
    public N4HeaderContainerView showHeaderContainerView(boolean show)
    {
        if (show)
        {
            if (m_headerContainerView == null)
            {
                m_updateComponentConfig = true;
                m_headerContainerView = new N4HeaderContainerView(getContext());
                m_headerContainerCCView.addView(m_headerContainerView);
            }
        }
        else if (m_headerContainerView != null)
        {
            m_headerContainerCCView.removeView(m_headerContainerView);
            m_headerContainerView = null;
        }
        return m_headerContainerView;
    }

    /**
     * Same lifecycle as the header container, but inside the footer holder.
     */
    public N4FooterContainerView showFooterContainerView(boolean show)
    {
        if (show)
        {
            if (m_footerContainerView == null)
            {
                m_updateComponentConfig = true;
                m_footerContainerView = new N4FooterContainerView(getContext());
                m_footerContainerCCView.addView(m_footerContainerView, -1);
            }
        }
        else if (m_footerContainerView != null)
        {
            m_footerContainerCCView.removeView(m_footerContainerView);
            m_footerContainerView = null;
        }
        return m_footerContainerView;
    }

    @Override
    public N4HeaderAreaView getHeaderAreaView()
    {
        return m_headerContainerView;
    }

    @Override
    public N4FooterAreaView getFooterAreaView()
    {
        return m_footerContainerView;
    }

    @Override
    public View getHeaderAreaHolderView()
    {
        return m_headerContainerCCView;
    }

    @Override
    public View getFooterAreaHolderView()
    {
        return m_footerContainerCCView;
    }

    /**
     * Like the other notification methods below, this forwards only when a helper exists, which is
     * only after a source has been shown.
     */
    @Override
    public void setObjectActivityNotification(N4NotificationOverlayView objectActivityNotification)
    {
        if (m_notificationHelper != null)
        {
            m_notificationHelper.setObjectActivityNotification(objectActivityNotification, this, this);
        }
    }

    @Override
    public void removeObjectActivityNotification()
    {
        if (m_notificationHelper != null)
        {
            m_notificationHelper.removeObjectActivityNotification();
        }
    }

    @Override
    public void setNotificationOverlay(N4NotificationOverlayView overlayView)
    {
        if (m_notificationHelper != null)
        {
            m_notificationHelper.setNotificationOverlay(overlayView, this, this);
        }
    }

    @Override
    public void removeNotificationOverlay()
    {
        if (m_notificationHelper != null)
        {
            m_notificationHelper.removeNotificationOverlay();
        }
    }

    @Override
    public void updateNotificationOverlay()
    {
        if (m_notificationHelper != null)
        {
            m_notificationHelper.updateNotificationOverlay(getBoxConfig());
        }
    }

    /**
     * Picks the content size config for a width and pushes its component configs to the containers
     * that exist. The header takes key 1, the footer key 2, and the collection view its own key.
     */
    @Override
    public void updateComponentConfig(int calculatedWidth)
    {
        if (m_calculatedWidth != calculatedWidth || m_updateComponentConfig)
        {
            // Don't call for the same calculated width
            m_calculatedWidth = calculatedWidth;

            N4ViewOptions viewOptions = getViewOptions();
            // The lookup is by width, seeded with the initial content size name read from the box
            // config.
            N4ContentSizeConfig detectedContentSizeConfig = viewOptions.getContentSizeByContentWidth(calculatedWidth,
                                                                                                     N4ViewOptions.getInitialContentSizeName(getBoxConfig(), "?contentSize?"),
                                                                                                     this,
                                                                                                     false);
            // Only call updateConfig if the content size config changed or we have to enforce the update
            if (m_detectedContentSizeConfig != detectedContentSizeConfig || m_updateComponentConfig)
            {
                // Clearing the flag first means a forced update is consumed once.
                m_updateComponentConfig = false;
                m_detectedContentSizeConfig = detectedContentSizeConfig;

                N4ContentSizeConfig.N4ComponentsConfig componentsConfig = detectedContentSizeConfig.get_Components();

                if (m_headerContainerView != null)
                {
                    //
                    // Update the N4HeaderContainerView box config
                    //
                    m_headerContainerView.updateConfig((N4BoxType) componentsConfig.get(1));
                }

                if (m_footerContainerView != null)
                {
                    //
                    // Update the N4FooterContainerView box config
                    //
                    m_footerContainerView.updateConfig((N4BoxType) componentsConfig.get(2));
                }

                if (m_collectionContentView != null && m_collectionContentView instanceof N4ComponentViewAPI)
                {
                    int key = m_collectionContentView.getComponentConfigKey();
                    if (key != 0)
                    {
                        // A key of 0 skips the update of the collection content view
                        m_collectionContentView.updateConfig((N4BoxType) componentsConfig.get(key));
                    }
                }
            }

            // The overlay refresh runs whenever the width changed or an update was forced, even if
            // the content size config stayed the same.
            if (m_notificationHelper != null)
            {
                m_notificationHelper.updateNotificationOverlay(null);
            }
        }
    }

    /**
     * Detects the content size before measuring the children and, if needed, again after it, then
     * lays out the notification overlay on the grid of that content size.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int calculatedWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);

        // Without a bounded width no content size can be chosen, so an unspecified width is
        // rejected.
        if (widthMeasureMode == MeasureSpec.UNSPECIFIED)
        {
            throw new RuntimeException("Not allowed to call to measure the width content - is required to detect the right ContentSize!");
        }
        if (calculatedWidth != m_calculatedWidth || m_detectedContentSizeConfig == null || m_updateComponentConfig)
        {
            // The width is dependent from the upper level, we need to detect the
            // ContentSize at onMeasure time because from this calculatedWidth we will
            // pick up the corresponding ComponentsConfig
            m_updateComponentConfig = true;
            updateComponentConfig(calculatedWidth);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The base measure may settle on a width other than the one offered; re-detecting with the
        // measured width keeps the configs and m_calculatedWidth in line with the real size.
        if (calculatedWidth != getMeasuredWidth())
        {
            // Re-detect the ContentSize for the actually measured width
            m_updateComponentConfig = true;
            updateComponentConfig(getMeasuredWidth());
        }
        if (m_notificationHelper != null)
        {
            N4ViewOptions viewOptions = getViewOptions();

            int gutterWidthDigital = m_detectedContentSizeConfig.get_gutterWidth();
            int gutterWidth = viewOptions.scale(gutterWidthDigital);
            int gridMargin = viewOptions.scale(m_detectedContentSizeConfig.get_gridMargin());
            // Width left for grid units after the margins on both sides and the gutters between
            // units; e.g. 1001 wide, margin 16, gutter 8 and 12 units gives 1001 - 32 - 88 = 881.
            int availableGridWidth = m_calculatedWidth - 2 * gridMargin - (m_detectedContentSizeConfig.get_numberOfGridUnits() - 1) * gutterWidth;
            // Keeps only the pixels that don't fill a whole unit: 881 - 73*12 = 5.
            availableGridWidth -= availableGridWidth / m_detectedContentSizeConfig.get_numberOfGridUnits() * m_detectedContentSizeConfig.get_numberOfGridUnits();
            // The leftover is split with the odd pixel on the right: the left inset is 16+8+2 = 26
            // and the right inset is 16+8+3 = 27.
            int gridRemainder = availableGridWidth / 2;

            m_notificationHelper.measure(widthMeasureSpec,
                                         heightMeasureSpec,
                                         gridMargin + gutterWidth + gridRemainder,
                                         gridMargin + gutterWidth + (availableGridWidth - gridRemainder),
                                         viewOptions.scale(gutterWidthDigital),
                                         viewOptions.scale(gutterWidthDigital));
        }
    }

    /**
     * Adds one state for each display size, so the config can differ by size.
     */
    @Override
    protected void onUpdateStates(N4BoxType viewTypeConfig, N4States outStates)
    {
        switch (m_displaySize)
        {
            case S:
                outStates.addState(1099511627776L);
                break;
            case M:
                outStates.addState(2199023255552L);
                break;
            case L:
                outStates.addState(3298534883328L);
                break;
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType viewTypeConfig)
    {
        // Any config type other than the sidebar's fails this cast.
        N4KanbanSidebarType vlt = (N4KanbanSidebarType) viewTypeConfig;

        //
        // Update the m_headerContainerCCView box config
        //
        m_headerContainerCCView.updateConfig(vlt.get_HeaderContainerCC());

        //
        // Update the m_collectionContentContainerCCView box config
        //
        if (m_collectionContentContainerCCView != null)
        {
            // Holders of the inactive mode are null and receive no config.
            m_collectionContentContainerCCView.updateConfig(vlt.get_SourceContent());
        }

        //
        // Update the m_menuSectionContainerCCView box config
        //
        if (m_menuSectionContainerCCView != null)
        {
            m_menuSectionContainerCCView.updateConfig(vlt.get_NavigatorContent());
        }

        //
        // Update the m_footerContainerCCView box config
        //
        m_footerContainerCCView.updateConfig(vlt.get_FooterContainerCC());

        //
        // Update the configs of all views
        //
        super.onUpdateConfig(viewTypeConfig);
    }
}
