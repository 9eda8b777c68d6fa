/*
 * Shows one kanban slot as a content view: a scrollable collection content area with a header
 * container above it and a footer container below it, each held in its own static component
 * container. setAPI reads the slot's API object and replaceContent rebuilds the header, footer,
 * notification helper and collection view from it. Pinning state is mirrored into the border,
 * background, header and the shared scroll container. Notification calls are routed through a
 * helper that exists only after content is set. Measurement works out padding for that helper from
 * the collection content's grid settings.
 */
package com.n4.framework.view.kanban;

import android.content.Context;
import android.view.View;

import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlotFooterArea;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlotHeaderArea;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4KanbanSlotType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ScrollDockable;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.content.N4CollectionContentView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerAPI;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerHelper;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.root.N4BaseContentView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4HeaderAreaView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4KanbanSlotView extends N4BaseContentView implements N4NotificationOverlayContainerAPI, N4OnActionClickListener,N4ScrollDockable
{
    /**
     * Package-private. It changes only through setPinned, which keeps it in step with the border,
     * background, header and scroll container.
     */
    boolean m_pinned;
    private N4KanbanContentBodyView m_kanbanContentBodyView;
    private N4KanbanScrollContainerView m_kanbanScrollContainerView;
    private KanbanSlot m_api;
    private N4KanbanSlotHeaderView m_kanbanSlotHeaderView;
    private N4CollectionContentView<Object> m_collectionContentView;
    private N4HeaderContainerView m_headerContainerView;
    private N4FooterContainerView m_footerContainerView;
    /**
     * Stays null until replaceContent runs, so each notification method and onMeasure checks it
     * first.
     */
    private N4NotificationOverlayContainerHelper m_notificationHelper;
    private N4StaticComponentContainerView m_headerContainerCCView;
    private N4StaticComponentContainerView m_collectionContentContainerCCView;
    private N4StaticComponentContainerView m_footerContainerCCView;

    /**
     * The collection container is registered as the scrollable content, while the header and
     * footer containers are added as plain children with their own paint levels.
     */
    public N4KanbanSlotView(final Context context, final N4KanbanContentBodyView kanbanContentBodyView, final N4KanbanScrollContainerView kanbanScrollContainerView)
    {
        super(context);

        m_kanbanContentBodyView = kanbanContentBodyView;
        m_kanbanScrollContainerView = kanbanScrollContainerView;

        m_collectionContentContainerCCView = new N4StaticComponentContainerView(context);
        setScrollableContent(m_collectionContentContainerCCView);

        m_headerContainerCCView = new N4StaticComponentContainerView(context);
        m_headerContainerCCView.setPaintLevel(6);
        addView(m_headerContainerCCView);

        m_footerContainerCCView = new N4StaticComponentContainerView(context);
        m_footerContainerCCView.setPaintLevel(5);
        addView(m_footerContainerCCView);
    }

    @Override
    public int getScrollDockableDirection()
    {
        return 3;
    }

    @Override
    public int getScrollDockableLevel()
    {
        return 0;
    }

    @Override
    public boolean isScrollDockablePushable()
    {
        return false;
    }

    @Override
    public boolean hasScrollDockableBackgroundTransparency()
    {
        return false;
    }

    /**
     * Docking gaps use the slot container's inter-child spacing, so they match the gaps between
     * slots.
     */
    @Override
    public int getScrollDockableSpacing()
    {
        return m_kanbanScrollContainerView.getSlotContainerView().getInterChildSpacing();
    }

    /**
     * The collection is cast without a check to CollectionContent of Object before replaceContent
     * is called.
     */
    public void setAPI(final KanbanSlot kanbanSlot)
    {
        m_api = kanbanSlot;

        KanbanSlotHeaderArea headerArea = m_api.headerArea;
        KanbanSlotFooterArea footerArea = m_api.footerArea;
        CollectionContent<Object> content = ((CollectionContent<Object>)m_api.collection);

        replaceContent(getContext(), content, kanbanSlot, headerArea, footerArea);
    }

    /**
     * Each call builds a new header view and notification helper and asks the collection content
     * to create a new view. It then requests a config update so all of the new children receive
     * their config.
     */
    public final void replaceContent(Context context, CollectionContent<Object> content, KanbanSlot kanbanSlot, KanbanSlotHeaderArea headerArea, KanbanSlotFooterArea footerArea)
    {
        N4HeaderContainerView headerContainerView = showHeaderContainerView(true);
        N4KanbanSlotHeaderView headerView = new N4KanbanSlotHeaderView(context);

        // The header's pinned flag is set directly before setPinned runs, because setPinned only
        // touches the header when the slot's own flag changes. Assigning m_kanbanSlotHeaderView
        // before setPinned lets that call reach the new header.
        if (kanbanSlot.pinningAllowed)
        {
            N4IconBoxView pinView = headerView.showPinView(true);

            pinView.setOnActionClickListener(this);

            headerView.setPinned(kanbanSlot.pinned);
            m_kanbanSlotHeaderView = headerView;
            setPinned(kanbanSlot.pinned);
        }
        else
        {
            m_kanbanSlotHeaderView = headerView;
            headerView.showPinView(false);
        }

        // The action area is shown only when the menu is non-null and has at least one entry.
        // Otherwise any existing action area is removed.
        if ((kanbanSlot.menu != null) && (kanbanSlot.menu.length > 0))
        {
            N4KanbanSlotHeaderActionAreaView actionAreaView = headerView.showActionAreaView(true);

            actionAreaView.setAPI(kanbanSlot.menu);
        }
        else
            headerView.showActionAreaView(false);

        if (kanbanSlot.title != null)
            headerView.getTitleView().setText(kanbanSlot.title);

        headerContainerView.setKanbanSlotHeaderView(headerView);

        // With no footer area, any footer container from an earlier call is removed.
        if (footerArea != null)
        {
            N4KanbanSlotAndSourceFooterView slotAndSourceFooterView = new N4KanbanSlotAndSourceFooterView(context, true);
            slotAndSourceFooterView.getTextView().setText(footerArea.text);
            showFooterContainerView(true).setKanbanSlotAndSourceFooterView(slotAndSourceFooterView);
        }
        else
            showFooterContainerView(false);

        m_notificationHelper = new N4NotificationOverlayContainerHelper();
        m_collectionContentView = content.createView(context);
        m_collectionContentContainerCCView.setComponentViewAPI(m_collectionContentView);

        requestUpdateConfig();
    }

    public KanbanSlot getAPI()
    {
        return m_api;
    }

    /**
     * Nothing happens when the value is unchanged. m_pinned is set before the scroll container is
     * told to add or remove this slot, so the container sees the new isPinned value.
     */
    public void setPinned(boolean pinned)
    {
        if (m_pinned != pinned)
        {
            getBorderView().setPinned(pinned);
            getBackgroundView().setPinned(pinned);

            // The header view is only present once content has been set
            if (m_kanbanSlotHeaderView != null)
                m_kanbanSlotHeaderView.setPinned(pinned);

            m_pinned = pinned;

            m_kanbanScrollContainerView.addOrRemovePinnedSlot(this, pinned);
        }
    }

    public boolean isPinned()
    {
        return m_pinned;
    }

    public N4CollectionContentView<Object> getCollectionContentView()
    {
        return m_collectionContentView;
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
     * Repeated calls with the same flag do nothing. Hiding the container clears the component from
     * its holder, and the return value is then null.
     */
    public N4HeaderContainerView showHeaderContainerView(boolean show)
    {
        if (show)
        {
            if (m_headerContainerView == null)
            {
                m_headerContainerView = new N4HeaderContainerView(getContext());
                m_headerContainerCCView.setComponentViewAPI(m_headerContainerView);
            }
        }
        else
        {
            if (m_headerContainerView != null)
            {
                m_headerContainerCCView.setComponentViewAPI(null);
                m_headerContainerView = null;
            }
        }

        return m_headerContainerView;
    }

    /**
     * Works like showHeaderContainerView, but for the footer container and its holder.
     */
    public N4FooterContainerView showFooterContainerView(boolean show)
    {
        if (show)
        {
            if (m_footerContainerView == null)
            {
                m_footerContainerView = new N4FooterContainerView(getContext());
                m_footerContainerCCView.setComponentViewAPI(m_footerContainerView);
            }
        }
        else
        {
            if (m_footerContainerView != null)
            {
                m_footerContainerCCView.setComponentViewAPI(null);
                m_footerContainerView = null;
            }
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

    @Override
    public void setObjectActivityNotification(N4NotificationOverlayView notificationOverlayView)
    {
        if (m_notificationHelper != null)
            m_notificationHelper.setObjectActivityNotification(notificationOverlayView, this, this);
    }

    @Override
    public void removeObjectActivityNotification()
    {
        if (m_notificationHelper != null)
            m_notificationHelper.removeObjectActivityNotification();
    }

    @Override
    public void setNotificationOverlay(N4NotificationOverlayView notificationOverlayView)
    {
        if (m_notificationHelper != null)
            m_notificationHelper.setNotificationOverlay(notificationOverlayView, this, this);
    }

    @Override
    public void removeNotificationOverlay()
    {
        if (m_notificationHelper != null)
            m_notificationHelper.removeNotificationOverlay();
    }

    @Override
    public void updateNotificationOverlay()
    {
        if (m_notificationHelper != null)
            m_notificationHelper.updateNotificationOverlay(getBoxConfig());
    }

    /**
     * Padding for the notification helper is computed only when the helper and a content size
     * config exist. Whatever is left after splitting the available width into whole units is
     * shared out between the two sides. Example: with width 1001, scale 1, gutter 16, grid margin
     * 20 and 4 units, the available width is 1001-40-48=913. That gives a unit width of 228, a
     * remainder of 1 and a half-remainder of 0, so the left padding is 0+20+16=36 and the right
     * padding is 1-0+20+16=37.
     */
    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (m_notificationHelper != null)
        {
            N4ViewOptions viewOptions = getViewOptions();
            N4ContentSizeConfig contentSizeConfig = null;
            N4StaticComponentContainerView collectionContentViewContainer = m_collectionContentContainerCCView;

            if (collectionContentViewContainer != null)
                contentSizeConfig = collectionContentViewContainer.getContentSizeConfig();

            if (contentSizeConfig != null)
            {
                int gutterWidth = contentSizeConfig.get_gutterWidth();
                int interUnitSpacing = viewOptions.scale(gutterWidth);
                int alignmentUnitMargin = viewOptions.scale(contentSizeConfig.get_gridMargin());
                int availableContentWidth = View.MeasureSpec.getSize(widthMeasureSpec) - (alignmentUnitMargin * 2) - ((contentSizeConfig.get_numberOfGridUnits() - 1) * interUnitSpacing);
                int unitWidth = availableContentWidth / contentSizeConfig.get_numberOfGridUnits();
                int indivisibleWidth = availableContentWidth - unitWidth * contentSizeConfig.get_numberOfGridUnits();
                int halfIndivisibleWidth = indivisibleWidth / 2;
                int paddingLeft = halfIndivisibleWidth + alignmentUnitMargin + interUnitSpacing;
                int paddingRight = indivisibleWidth - halfIndivisibleWidth + alignmentUnitMargin + interUnitSpacing;
                int paddingTop = viewOptions.scale(gutterWidth);
                int paddingBottom = viewOptions.scale(gutterWidth);

                m_notificationHelper.measure(widthMeasureSpec, heightMeasureSpec, paddingLeft, paddingRight, paddingTop, paddingBottom);
            }
        }
    }

    /**
     * Unpinning is always allowed. Pinning is refused unless at least one visible slot would still
     * be unpinned afterwards. For example, with 3 visible slots and 2 pinned, 3<=3 holds and
     * nothing changes, while with 1 pinned, 3<=2 fails and the slot is pinned.
     */
    @Override
    public void onActionClick(View view)
    {
        boolean pinned = isPinned();

        if (!pinned && (m_kanbanContentBodyView.getVisibleSlotCount() <= m_kanbanScrollContainerView.getPinnedSlotCount() + 1))
            return;

        setPinned(!pinned);
    }

    /**
     * When the user starts scrolling, the body view clears the group synchronization on all slots.
     */
    @Override
    public void onStartUserScrolling()
    {
        m_kanbanContentBodyView.resetSynchronizedGroups();
    }

    /**
     * The three containers are configured before super runs. The notification overlay is then
     * refreshed with the same slot config.
     */
    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4KanbanSlotType slotType = (N4KanbanSlotType) config;

        m_headerContainerCCView.updateConfig(slotType.get_HeaderContainerCC());
        m_collectionContentContainerCCView.updateConfig(slotType.get_CollectionContent());
        m_footerContainerCCView.updateConfig(slotType.get_FooterContainerCC());

        super.onUpdateConfig(config);

        if (m_notificationHelper != null)
            m_notificationHelper.updateNotificationOverlay(config);
    }
}
