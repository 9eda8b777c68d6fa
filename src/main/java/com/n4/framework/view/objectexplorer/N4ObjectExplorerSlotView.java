/*
 * Shows one slot of an object explorer: a header holder and a footer holder that exist for the
 * view's whole life, plus a content area. The content area holds a collection view built by a
 * proxy when slot content is set, or an empty view with a prompt when it is not. Collection calls
 * such as selection, reloads and next-slot lookup go to the proxy and are ignored, or return null,
 * while no content is set. Edit mode sets its state, registers for window-wide clicks and rebuilds
 * the header with confirm and cancel buttons, whose clicks end edit mode. Notification calls go to
 * a helper that exists only while content is set, and onMeasure gives that helper grid-based
 * insets.
 */
package com.n4.framework.view.objectexplorer;

import android.content.Context;
import android.view.View;

import com.n4.framework.async.Promise;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.app.controllers.views.objectexplorer.ObjectExplorerViewController;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.DataState;
import com.n4.framework.ui_api.ui.collections.EditModeResult;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContent;
import com.n4.framework.ui_api.ui.content.objectexplorer.ObjectExplorerSlotContentEditDelegate;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ContentSizeConfig;
import com.n4.framework.uidl.generated.N4ObjectExplorerSlotType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4StaticComponentContainerView;
import com.n4.framework.view.N4ViewOptions;
import com.n4.framework.view.content.N4CollectionContentView;
import com.n4.framework.view.content.N4EmptyContentWithPromptView;
import com.n4.framework.view.footercontainers.N4FooterContainerView;
import com.n4.framework.view.headercontainers.N4HeaderContainerView;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerAPI;
import com.n4.framework.view.notifications.N4NotificationOverlayContainerHelper;
import com.n4.framework.view.notifications.N4NotificationOverlayView;
import com.n4.framework.view.root.N4BaseContentView;
import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.widget.N4FooterAreaView;
import com.n4.framework.view.widget.N4HeaderAreaView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * T is the item type of the collection shown in this slot; it is carried through to the proxy, the
 * collection view and the edit-mode results.
 */
public class N4ObjectExplorerSlotView<T> extends N4BaseContentView implements N4NotificationOverlayContainerAPI,
        N4OnActionClickListener
{
    /**
     * Passed to the explorer controller to look up this slot's title, header actions and
     * empty-state prompt.
     */
    private int                                     m_slotIndex;
    private N4ObjectExplorerContentBodyView         m_objectExplorerContentBodyView;

    /**
     * Null means the slot is empty: replaceContent then shows the prompt view and drops the proxy,
     * collection view and notification helper.
     */
    private ObjectExplorerSlotContent<T>            m_api;

    /**
     * The two holder views are created in the constructor and never replaced; the header and
     * footer views inside them are created and dropped on demand by showHeaderContainerView and
     * showFooterContainerView.
     */
    private N4StaticComponentContainerView          m_headerContainerCCView;
    private N4HeaderContainerView                   m_headerContainerView;
    private N4StaticComponentContainerView          m_footerContainerCCView;
    private N4FooterContainerView                   m_footerContainerView;
    
    private N4StaticComponentContainerView          m_emptyContentContainerCCView;
    /**
     * Set by replaceContent when content exists and nulled when it does not; the empty-content
     * holder is not cleared when content arrives, so both holders can be non-null at once.
     */
    private N4StaticComponentContainerView          m_collectionContentContainerCCView;
    private N4CollectionContentView<T>              m_collectionContentView;

    private N4NotificationOverlayContainerHelper    m_notificationHelper;

    /**
     * Edit state: the delegate is set only while m_editMode is true, and the confirm and cancel
     * views are whatever buttons updateHeader last put in an edit-mode header.
     */
    private boolean                                 m_editMode;
    private N4ObjectExplorerCollectionAPIProxy<T>   m_proxyAPI;
    private ObjectExplorerSlotContentEditDelegate<T>      m_editModeAPI;
    private N4IconBoxView                           m_confirmView;
    private N4IconBoxView                           m_cancelView;
    
    public N4ObjectExplorerSlotView(Context context, N4ObjectExplorerContentBodyView objectExplorerContentBodyView,
        int slotIndex)
    {
        super(context);
        m_slotIndex = slotIndex;

        m_headerContainerCCView = new N4StaticComponentContainerView(context);
        // The header holder is added before the footer holder and gets paint level 6 against the
        // footer's 5.
        m_headerContainerCCView.setPaintLevel(6);
        addView(m_headerContainerCCView);

        m_footerContainerCCView = new N4StaticComponentContainerView(context);
        m_footerContainerCCView.setPaintLevel(5);
        addView(m_footerContainerCCView);
        
        // Stored after the children are added; updateHeader and replaceContent call getAPI on it,
        // so every later call needs a non-null body view.
        m_objectExplorerContentBodyView = objectExplorerContentBodyView;
    }

    public int getSlotIndex()
    {
        return m_slotIndex;
    }

    public Promise<EditModeResult<T>, Void> startMultiSelectionEditMode(
        ObjectExplorerSlotContentEditDelegate<T> editModeAPI, boolean multiSelectionMode)
    {
        // The delegate and the flag must be set before updateHeader, which builds the
        // confirm/cancel header only when m_api, m_editMode and m_editModeAPI are all set. The
        // return line needs m_proxyAPI, so setAPI must have been given non-null content first.
        m_editModeAPI = editModeAPI;
        m_editMode = true;
        attachOrDetachOutsideClick(true);
        updateHeader();
        internalStartEditMode();
        return m_proxyAPI.startMultiSelectionEditMode(editModeAPI, multiSelectionMode);
    }

    public void endEditMode(boolean cancel)
    {
        // Returns early when not in edit mode, so a second end request does nothing.
        if(!m_editMode)
            return;
        
        // The delegate and flag are cleared before updateHeader so the header goes back to the
        // slot's normal title and actions. The collection view gets true when the edit was
        // confirmed and false when it was cancelled.
        m_editModeAPI = null;
        m_editMode = false;
        attachOrDetachOutsideClick(false);
        updateHeader();
        internalEndEditMode();
        m_collectionContentView.endEditModeInObjectExplorer(!cancel);
        m_proxyAPI.endEditMode();
    }

    @Override
    public boolean isInEditMode()
    {
        return m_editMode;
    }

    public void setAPI(ObjectExplorerSlotContent<T> api, boolean suppressPrompt)
    {
        // The header is rebuilt before the content, and replaceContent makes a new proxy,
        // collection view and notification helper on every call with non-null content.
        m_api = api;
        updateHeader();
        replaceContent(suppressPrompt);
    }

    /**
     * This and the forwarding methods below do nothing, or return null, until setAPI has been
     * given non-null content.
     */
    public void setSelectedItems(Iterable<T> selectedItems)
    {
        if(m_proxyAPI != null)
        {
            m_proxyAPI.setSelectedItems(selectedItems);
        }
    }
    
    public Iterable<T> getSelectedItems()
    {
        return m_proxyAPI != null ? m_proxyAPI.getSelectedItems() : null;
    }

    public void setCollection(Object collection)
    {
        if(m_proxyAPI != null)
        {
            m_proxyAPI.setCollection(collection);
        }
    }

    public void refreshGroupHandling()
    {    
        if(m_proxyAPI != null)
        {
            m_proxyAPI.refreshGroupHandling();
        }
    }

    public void refreshItems()
    {    
        if(m_proxyAPI != null)
        {
            m_proxyAPI.refreshItems();
        }
    }

    public void reloadItems()
    {    
        if(m_proxyAPI != null)
        {
            m_proxyAPI.reloadItems();
        }
    }

    public ObjectExplorerSlotContent<?> getNextSlot(int slotNumber, ObjectExplorerViewController api)
    {
        return m_proxyAPI != null ? m_proxyAPI.getNextSlot(slotNumber,api) : null;
    }

    /**
     * Needs both slot content and a collection view; with either missing the override is dropped.
     */
    public void setDataStateEmptyOverride(DataState state)
    {
        if(m_api != null && m_collectionContentView != null)
            m_collectionContentView.setDataStateEmptyOverride(state);
    }

    public T getFirstAvailableItem()
    {
        if(m_api != null && m_collectionContentView != null)
            return m_collectionContentView.getFirstAvailableItem();

        return null;
    }

    public T getLastAvailableItem()
    {
        if(m_api != null && m_collectionContentView != null)
            return m_collectionContentView.getLastAvailableItem();

        return null;
    }

    /**
     * Picks one of three headers in turn: the edit header when in edit mode with content and a
     * delegate, else a plain header when the controller gives a title or actions, else no header.
     * Each pass makes a new header view instead of changing the old one.
     */
    private final void updateHeader()
    {
        Context context = getContext();

        ObjectExplorerViewController api = m_objectExplorerContentBodyView.getAPI();

        boolean done = false;

        if(m_api != null &&  m_editMode && m_editModeAPI != null)
        {
            done = true;

            N4HeaderContainerView headerContainerView = showHeaderContainerView(true);

            N4ObjectExplorerSlotHeaderView soehView = new N4ObjectExplorerSlotHeaderView(context);
            soehView.setEditMode(true);
            
            // Title fallback order: delegate title for this content, then the controller's slot
            // title, then an empty string.
            String title = m_editModeAPI.getTitle(m_api);
            if(title == null)
                title = api.getTitleForSlot(m_slotIndex);
            
            if(title == null)
                title = "";
            soehView.getTitleView().setText(title);

            m_confirmView = soehView.showConfirmView(true);
            m_confirmView.setOnActionClickListener(this);

            m_cancelView = soehView.showCancelView(true);
            m_cancelView.setOnActionClickListener(this);

            headerContainerView.setObjectExplorerSlotHeaderView(soehView);
        }

        if(!done)
        {
            // The buttons are cleared on the non-edit paths so that clicks on a replaced header no
            // longer match in onActionClick.
            m_confirmView = null;
            m_cancelView = null;

            String title = api.getTitleForSlot(m_slotIndex);
            ActionItem[] actionItems = api.getActionsForSlot(m_slotIndex);
            // Either value alone is enough for a header; with actions but a null title, the title
            // shows as an empty string and the action area is filled.
            if(title != null || actionItems != null)
            {
                done = true;

                N4HeaderContainerView headerContainerView = showHeaderContainerView(true);

                N4ObjectExplorerSlotHeaderView soehView = new N4ObjectExplorerSlotHeaderView(context);
                soehView.getTitleView().setText(title != null ? title : "");

                if(actionItems != null)
                {
                    soehView.showActionAreaView(true).setAPI(actionItems);
                }
                else
                {
                    soehView.showActionAreaView(false);
                }
    
                headerContainerView.setObjectExplorerSlotHeaderView(soehView);
            }
        }
        if(!done)
        {
            m_confirmView = null;
            m_cancelView = null;

            // Only reached when neither header case applied; the header view is removed and its
            // holder is left empty.
            showHeaderContainerView(false);
        }
    }
    
    /**
     * Both branches end with requestUpdateConfig so that the new content holder gets its config
     * through onUpdateConfig.
     */
    private final void replaceContent(boolean suppressPrompt)
    {
        Context context = getContext();

        ObjectExplorerViewController api = m_objectExplorerContentBodyView.getAPI();

        if(m_api != null)
        {
            // The proxy builds the collection view, so it must be created before createView is
            // called.
            m_proxyAPI = new N4ObjectExplorerCollectionAPIProxy<T>(m_api, m_objectExplorerContentBodyView, this);
            m_notificationHelper = new N4NotificationOverlayContainerHelper();

            m_collectionContentView = m_proxyAPI.createView(context);
            
            m_collectionContentContainerCCView = new N4StaticComponentContainerView(context);
            m_collectionContentContainerCCView.setComponentViewAPI(m_collectionContentView);
            
            setScrollableContent(m_collectionContentContainerCCView);

            requestUpdateConfig();
        }
        else
        {
            // Notifications shown through the old helper are removed before the helper is dropped,
            // since later notification calls are ignored while it is null.
            if(m_notificationHelper != null)
            {
                m_notificationHelper.removeObjectActivityNotification();
                m_notificationHelper.removeNotificationOverlay();
            }
            m_proxyAPI = null;
            m_notificationHelper = null;
            m_collectionContentView = null;
            m_collectionContentContainerCCView = null;

            // With suppressPrompt true the controller is not asked; a null prompt becomes empty
            // text, so the empty view always has text to set.
            StructuredText promptText = suppressPrompt ? null : api.getPromptForSlot(m_slotIndex);
            if(promptText == null)
                promptText = new StructuredText(new String());

            N4EmptyContentWithPromptView emptyContentWithPromptView = new N4EmptyContentWithPromptView(context);
            emptyContentWithPromptView.getPromptView().setText(promptText);
            
            m_emptyContentContainerCCView = new N4StaticComponentContainerView(context);
            m_emptyContentContainerCCView.setComponentViewAPI(emptyContentWithPromptView);
            
            setNoneScrollableContent(m_emptyContentContainerCCView);

            requestUpdateConfig();
        }
    }

    public ObjectExplorerSlotContent<T> getAPI()
    {
        return m_api;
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
     * Calling this repeatedly is harmless: show(true) twice returns the same header view, and
     * show(false) on an already hidden header does nothing. It returns null when hidden.
     */
    public N4HeaderContainerView showHeaderContainerView(boolean show)
    {
        if(show)
        {
            if(m_headerContainerView == null)
            {
                m_headerContainerView = new N4HeaderContainerView(getContext());
                m_headerContainerCCView.setComponentViewAPI(m_headerContainerView);
            }
        }
        else
        {
            if(m_headerContainerView != null)
            {
                m_headerContainerCCView.setComponentViewAPI(null);
                m_headerContainerView = null;
            }
        }

        return m_headerContainerView;
    }

    /**
     * Works like showHeaderContainerView but for the footer; the footer view exists only while
     * shown.
     */
    public N4FooterContainerView showFooterContainerView(boolean show)
    {
        if(show)
        {
            if(m_footerContainerView == null)
            {
                m_footerContainerView = new N4FooterContainerView(getContext());
                m_footerContainerCCView.setComponentViewAPI(m_footerContainerView);
            }
        }
        else
        {
            if(m_footerContainerView != null)
            {
                m_footerContainerCCView.setComponentViewAPI(null);
                m_footerContainerView = null;
            }
        }

        return m_footerContainerView;
    }

    /**
     * Returns null while no header view is shown, as when updateHeader found neither a title nor
     * actions.
     */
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
     * Ignored while no content is set, because the helper exists only then; this view is passed to
     * the helper twice, in two roles.
     */
    @Override
    public void setObjectActivityNotification(N4NotificationOverlayView notification)
    {
        if(m_notificationHelper != null)
            m_notificationHelper.setObjectActivityNotification(notification, this, this);
    }
    
    @Override
    public void removeObjectActivityNotification()
    {
        if(m_notificationHelper != null)
            m_notificationHelper
                .removeObjectActivityNotification();
    }
    
    @Override
    public void setNotificationOverlay(N4NotificationOverlayView notification)
    {
        if(m_notificationHelper != null)
            m_notificationHelper.setNotificationOverlay(notification, this, this);
    }

    @Override
    public void removeNotificationOverlay()
    {
        if(m_notificationHelper != null)
            m_notificationHelper.removeNotificationOverlay();
    }

    @Override
    public void updateNotificationOverlay()
    {
        if(m_notificationHelper != null)
            m_notificationHelper.updateNotificationOverlay(getBoxConfig());
    }

    /**
     * Matches by identity against the buttons in the current edit header: confirm ends edit mode
     * keeping the result, cancel ends it discarding it, and any other view is ignored.
     */
    @Override
    public void onActionClick(View view)
    {
        if(view == m_confirmView)
        {
            endEditMode(false);
        }
        else if(view == m_cancelView)
        {
            endEditMode(true);
        }
    }

    @Override
    public boolean onGlobalClick(boolean isInside, int positionX, int positionY)
    {
        // Returns true only when the click is reported inside and the window position falls
        // neither in this view nor in any popup anchored to it.
        return isInside && !isWindowPositionInViewOrInAnchoredPopups(positionX,positionY);
    }

    private final void attachOrDetachOutsideClick(boolean attach)
    {
        // When the view is not in a window, nothing is registered or removed.
        N4WindowView windowView = getWindowView();
        if(windowView != null)
        {
            if(attach)
                windowView.addGlobalClickListenerView(this);
            else
                windowView.removeGlobalClickListenerView(this);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Insets are computed only while a helper exists, taken from the collection holder's size
        // config, or from the empty holder's when there is no collection holder.
        if(m_notificationHelper != null)
        {
            N4ViewOptions viewOptions = getViewOptions();

            N4ContentSizeConfig contentSizeConfig = null;

            if(m_collectionContentContainerCCView != null)
                contentSizeConfig = m_collectionContentContainerCCView.getContentSizeConfig();
            else if(m_emptyContentContainerCCView != null)
                contentSizeConfig = m_emptyContentContainerCCView.getContentSizeConfig();

            if(contentSizeConfig != null)
            {
                int gutter = contentSizeConfig.get_gutterWidth();
                int gutterScaled = viewOptions.scale(gutter);

                int gridMargin = contentSizeConfig.get_gridMargin();
                int gridMarginScaled = viewOptions.scale(gridMargin);

                // Example: width 1001, scaled margin 20, scaled gutter 10, 12 grid units gives
                // content 1001-40-110=851, unit length 851/12=70 and remainder 851-840=11.
                int contentWidthScaled = MeasureSpec.getSize(widthMeasureSpec) - gridMarginScaled * 2
                        - gutterScaled * (contentSizeConfig.get_numberOfGridUnits() - 1);

                int maxLength = contentWidthScaled / contentSizeConfig.get_numberOfGridUnits();

                int deltaScaled = contentWidthScaled - maxLength * contentSizeConfig.get_numberOfGridUnits();
                // The remainder is split with the odd pixel on the right: 11 gives 5 left and 6
                // right, so left=20+5+10=35 and right=20+6+10=36.
                int deltaScaled0 = deltaScaled / 2;
                int deltaScaled1 = deltaScaled - deltaScaled0;

                int left = gridMarginScaled + deltaScaled0 + gutterScaled;
                int right = gridMarginScaled + deltaScaled1 + gutterScaled;

                // Top and bottom insets are both the scaled gutter, the same value as
                // gutterScaled.
                int bottom = viewOptions.scale(gutter);
                int top = viewOptions.scale(gutter);

                m_notificationHelper.measure(widthMeasureSpec, heightMeasureSpec, left, right, bottom, top);
            }
        }
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        // The cast requires the config passed here to be an N4ObjectExplorerSlotType.
        N4ObjectExplorerSlotType slotConfig = (N4ObjectExplorerSlotType)config;

        m_headerContainerCCView.updateConfig(slotConfig.get_HeaderContainerCC());

        // Only holders that exist get config; the children are updated before super, and the
        // overlay is updated last with the same config.
        if(m_collectionContentContainerCCView != null)
            m_collectionContentContainerCCView.updateConfig(slotConfig.get_CollectionContent());
        if(m_emptyContentContainerCCView != null)
            m_emptyContentContainerCCView.updateConfig(slotConfig.get_EmptyContent());

        m_footerContainerCCView.updateConfig(slotConfig.get_FooterContainerCC());

        super.onUpdateConfig(config);

        if(m_notificationHelper != null)
            m_notificationHelper.updateNotificationOverlay(config);
    }
}
