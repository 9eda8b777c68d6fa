/*
 * Manages a popover menu tied to an anchor view. The holder creates an N4SystemPopoverView
 * anchored to the consuming view, fills it through a data provider and toggles it on clicks. The
 * consuming view's selected state records whether the popover should be open; showPopover,
 * isPopoverVisible and onDismissPopup all read or write it. Item clicks inside the popover are
 * routed back to the consuming view, and handleOnActionClick decides whether to forward them to an
 * external handler before closing. When a data provider is set, the popover is dropped after each
 * dismiss and rebuilt on the next show.
 */
package com.n4.framework.view.widget;

import android.view.Gravity;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;

/**
 * V must be both a view handler and a click listener. The casts to View throughout also require it
 * to be an android View.
 */
public class N4ActionsMenuAnchorHolder<V extends N4ViewHandler & N4OnActionClickListener> implements N4OnPopupDismissAfterListener {

    private V m_consumingView;
    private boolean m_gridContent;
    private N4ActionsMenuAnchoredSystemPopoverPropertiesProvider m_propsProvider;
    private N4ActionsMenuSystemPopoverViewDataProvider m_dataProvider;
    private N4SystemPopoverView m_anchoredSystemPopover;
    private N4OnActionClickListener m_overlayListItemClickHandler;
    private N4OnPopupDismissAfterListener m_dismissListener;

    public N4ActionsMenuAnchorHolder(V a_consumingView, N4ActionsMenuAnchoredSystemPopoverPropertiesProvider a_propsProvider) {
        m_consumingView = a_consumingView;
        m_propsProvider = a_propsProvider;
    }

    public void setGridContent(boolean a_gridContent) {
        m_gridContent = a_gridContent;
    }

    public void setFillSystemPopoverViewDataProvider(N4ActionsMenuSystemPopoverViewDataProvider a_dataProvider) {
        m_dataProvider = a_dataProvider;
    }

    public void setPropertiesProvider(N4ActionsMenuAnchoredSystemPopoverPropertiesProvider a_propsProvider) {
        m_propsProvider = a_propsProvider;
    }

    /**
     * The popover is created only while the field is empty and a properties provider exists;
     * otherwise the current field, possibly null, is returned. Properties are applied only if the
     * consuming view already has a box config.
     */
    public N4SystemPopoverView createSystemPopoverView() {
        if (m_anchoredSystemPopover == null && m_propsProvider != null) {
            m_anchoredSystemPopover = new N4SystemPopoverView(((View)m_consumingView).getContext(), (View)m_consumingView, m_gridContent);
            m_anchoredSystemPopover.setHorizontalGravity(Gravity.RIGHT);
            m_anchoredSystemPopover.setStateModal(false);
            m_anchoredSystemPopover.setOnPopupDismissListener(this);

            N4BoxType v_boxConfig = m_consumingView.getBoxConfig();
            if (v_boxConfig != null) {
                m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(m_propsProvider.getProperties(v_boxConfig));
            }
        }

        return m_anchoredSystemPopover;
    }

    public N4SystemPopoverView getSystemPopoverView() {
        return m_anchoredSystemPopover;
    }

    public void showPopover(boolean a_show) {
        // The early return when the selected state already matches stops repeated show or dismiss
        // calls. It also ends the re-entry from onDismissPopup, which calls this method with
        // false.
        if (((View)m_consumingView).isSelected() == a_show) {
            return;
        }

        ((View)m_consumingView).setSelected(a_show);

        if (a_show) {
            // Without a data provider, a missing popover is not created here, so nothing appears
            // even though the view stays selected.
            if (m_anchoredSystemPopover == null && m_dataProvider != null) {
                // create popover, apply properties from BoxConfig and fill it
                m_dataProvider.fillSystemPopoverView(createSystemPopoverView());
            }

            if (m_anchoredSystemPopover != null) {
                // Re-registered on every show, so a popover recreated after a dismiss also sends
                // its item clicks to the consuming view.
                m_anchoredSystemPopover.getListOverlayBodyView().setOnActionClickInternalListener(m_consumingView);
                m_anchoredSystemPopover.showPopover();
            }
        }
        else {
            if (m_anchoredSystemPopover != null) {
                m_anchoredSystemPopover.dismissPopup();
            }
        }
    }

    public boolean isPopoverVisible() {
        return ((View)m_consumingView).isSelected();
    }

    public void setPopupDismissListener(N4OnPopupDismissAfterListener popupDismissListener) {
        m_dismissListener = popupDismissListener;
    }

    public void setOverlayListItemClickHandler(N4OnActionClickListener overlayListItemClickHandler) {
        m_overlayListItemClickHandler = overlayListItemClickHandler;
    }

    public void handleOnActionClick(View a_clickedView) {
        // A click on the anchor itself toggles the popover: a selected view is dismissed, an
        // unselected one is shown.
        if (a_clickedView == (View)m_consumingView) {
            // toggle overlay visibility
            if (m_dataProvider != null || m_anchoredSystemPopover != null) {
                showPopover(!a_clickedView.isSelected());
            }
            // ...else: nothing to do, cause no overlay exists
        }
        else if (m_overlayListItemClickHandler != null && (a_clickedView instanceof N4TemplateBasedListItemView || a_clickedView instanceof N4LabelBasedListItemView)) {
            // The external handler runs before the popover closes.
            m_overlayListItemClickHandler.onActionClick(a_clickedView);
            showPopover(false);
        }
        else {
            // close overlay on overlay item selection or if there is no handler
            showPopover(false);
        }
    }

    @Override
    public void onDismissPopup(N4Popup a_popup) {
        // Clears the selected state when the popup closed without going through
        // showPopover(false). That call then asks the same popover to dismiss again.
        if (((View)m_consumingView).isSelected()) {
            showPopover(false);
        }

        if (m_dismissListener != null) {
            m_dismissListener.onDismissPopup(a_popup);
        }

        // destroy the popup view as it will be recreated on the next usage to ensure up-to-date data.
        if (m_dataProvider != null) {
            // Only popovers with a data provider are discarded, since showPopover can create and
            // refill them. A popover without a provider is kept, because nothing here could
            // recreate it.
            m_anchoredSystemPopover = null;
        }
    }

    /**
     * Only an existing popover gets new properties here; one created later picks them up in
     * createSystemPopoverView.
     */
    public void updateConfig(N4BoxType a_config) {
        if (m_anchoredSystemPopover != null) {
            if (m_propsProvider != null) {
                m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(m_propsProvider.getProperties(a_config));
            }

            // Shows the popover only while the consuming view is selected but still reports no
            // config. The click listener is registered first, just as in showPopover.
            if (m_consumingView.getBoxConfig() == null && ((View)m_consumingView).isSelected()) {
                // if this view was selected before the data was available - let's show it
                m_anchoredSystemPopover.getListOverlayBodyView().setOnActionClickInternalListener(m_consumingView);
                m_anchoredSystemPopover.showPopover();
            }
        }
    }
}
