/*
 * A text box that anchors an actions-menu popover, handing all popover work to an anchor holder
 * built around this view. Each public method forwards straight to the holder. Taps on the text box
 * reach the holder through the internal click listener registered in the constructor. Config
 * updates go to the holder before the superclass applies them. The data provider, properties
 * provider and dismiss and item-click listeners are all stored in the holder, not here.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.text.N4TextBoxView;

public class N4TextActionsMenuAnchorView extends N4TextBoxView implements N4OnActionClickListener {

    private N4ActionsMenuAnchorHolder<N4TextActionsMenuAnchorView> m_actionMenuAnchorHolder;

    public N4TextActionsMenuAnchorView(Context context, N4ActionsMenuAnchoredSystemPopoverPropertiesProvider propertiesProvider) {
        super(context);

        // The holder must exist before the listener is registered, because onActionClick
        // dereferences it.
        m_actionMenuAnchorHolder = new N4ActionsMenuAnchorHolder<>(this, propertiesProvider);

        // This view registers itself as its own internal click receiver, so an anchor tap goes to
        // handleOnActionClick.
        setOnActionClickInternalListener(this);
    }

    public void setFillSystemPopoverViewDataProvider(N4ActionsMenuSystemPopoverViewDataProvider dataProvider) {
        m_actionMenuAnchorHolder.setFillSystemPopoverViewDataProvider(dataProvider);
    }

    public void setPropertiesProvider(N4ActionsMenuAnchoredSystemPopoverPropertiesProvider propertiesProvider) {
        m_actionMenuAnchorHolder.setPropertiesProvider(propertiesProvider);
    }

    public N4SystemPopoverView createSystemPopoverView() {
        return m_actionMenuAnchorHolder.createSystemPopoverView();
    }

    public N4SystemPopoverView getSystemPopoverView() {
        return m_actionMenuAnchorHolder.getSystemPopoverView();
    }

    public void showPopover(boolean show) {
        m_actionMenuAnchorHolder.showPopover(show);
    }

    public boolean isPopoverVisible() {
        return m_actionMenuAnchorHolder.isPopoverVisible();
    }

    public void setPopupDismissListener(N4OnPopupDismissAfterListener popupDismissListener) {
        m_actionMenuAnchorHolder.setPopupDismissListener(popupDismissListener);
    }

    public void setOverlayListItemClickHandler(N4OnActionClickListener overlayListItemClickHandler) {
        m_actionMenuAnchorHolder.setOverlayListItemClickHandler(overlayListItemClickHandler);
    }

    /// internal Event receiver: anchor click
    @Override
    public void onActionClick(View view) {
        m_actionMenuAnchorHolder.handleOnActionClick(view);
    }

    @Override
    protected void onUpdateConfig(N4BoxType config) {
        // The holder receives the new config ahead of the superclass.
        m_actionMenuAnchorHolder.updateConfig(config);
        super.onUpdateConfig(config);
    }
}
