/*
 * Add action for an identity section: an icon and a text that, when tapped, toggle an anchored
 * system popover. The view is its own click listener, and once the popover is shown, its list body
 * reports clicks to this view too. Taps on the view toggle the popover and taps inside the list
 * close it. The selected state of the view records whether the popover is open and adds an extra
 * state while a popover exists. Dismissals from the popup itself are mirrored back into the
 * selected state and then passed to an optional outside listener.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4IdentitySectionType;
import com.n4.framework.uidl.generated.N4OverflowAnchorType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4IdentitySectionAddActionView extends N4FlowLayout implements N4OnActionClickListener, N4OnPopupDismissAfterListener {

    private N4TextBoxView m_textView;
    private N4IconBoxView m_iconView;

    private N4SystemPopoverView m_anchoredSystemPopover;

    private N4OnPopupDismissAfterListener m_dismissListener;

    public N4IdentitySectionAddActionView(Context _context) {
        super(_context);

        m_iconView = new N4IconBoxView(_context);
        addView(m_iconView);

        m_textView = new N4TextBoxView(_context);
        addView(m_textView);

        setOnActionClickInternalListener(this);
    }

    public N4IconBoxView getIconView() {
        return (m_iconView);
    }

    public N4TextBoxView getTextView() {
        return (m_textView);
    }

    /**
     * Creates the popover once, right-aligned, and applies anchored-popover properties from the
     * current config when one is already set. Later calls return the same instance.
     */
    public N4SystemPopoverView createSystemPopoverView() {
        if (m_anchoredSystemPopover == null) {
            m_anchoredSystemPopover = new N4SystemPopoverView(getContext(), this, true);
            m_anchoredSystemPopover.setHorizontalGravity(Gravity.RIGHT);

            final N4OverflowAnchorType config = (N4OverflowAnchorType) getBoxConfig();
            if (config != null) {
                m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(config.get_anchoredSystemPopover());
            }
        }

        return (m_anchoredSystemPopover);
    }

    public N4SystemPopoverView getSystemPopoverView() {
        return (m_anchoredSystemPopover);
    }

    /**
     * Acts only when the selected state changes. Selection flips even when no popover exists yet;
     * in that case nothing is shown or dismissed.
     */
    public void showPopover(boolean _show) {
        if (isSelected() != _show) {
            setSelected(_show);
            if (_show == true) {
                if (m_anchoredSystemPopover != null) {
                    // The list body's clicks are routed to onActionClick, so picking an entry
                    // closes the popover.
                    m_anchoredSystemPopover.getListOverlayBodyView().setOnActionClickInternalListener(this);
                    m_anchoredSystemPopover.showPopover();
                }
            } else {
                if (m_anchoredSystemPopover != null) {
                    m_anchoredSystemPopover.dismissPopup();
                }
            }
            requestUpdateStates();
        }
    }

    public boolean isPopoverVisible() {
        return (isSelected());
    }

    public void setPopupDismissListener(N4OnPopupDismissAfterListener _dismissListener) {
        m_dismissListener = _dismissListener;
    }

    @Override
    public void onActionClick(View _clickedView) {
        if (m_anchoredSystemPopover != null) {
            // Without a popover, clicks are ignored. A click on this view toggles the popover,
            // while any other source, such as the list body, closes it.
            if (_clickedView == this) {
                showPopover(!isSelected());
            } else {
                showPopover(false);
            }
        }
    }

    @Override
    public void onDismissPopup(N4Popup _popup) {
        // The check keeps an already closed view from re-running showPopover. The outside listener
        // is told of every dismissal either way.
        if (isSelected()) {
            showPopover(false);
        }

        if (m_dismissListener != null) {
            m_dismissListener.onDismissPopup(_popup);
        }
    }

    @Override
    protected void onUpdateStates(N4BoxType _config, N4States _states) {
        if (isSelected()) {
            if (m_anchoredSystemPopover != null) {
                _states.addState(1099511627776L);
            }
        }

        super.onUpdateStates(_config, _states);
    }

    @Override
    protected void onUpdateConfig(N4BoxType _boxConfig) {
        final N4IdentitySectionType.N4AddActionConfig config = (N4IdentitySectionType.N4AddActionConfig) _boxConfig;

        m_iconView.updateConfig(config.get_Icon());
        m_textView.updateConfig(config.get_Text());

        if (m_anchoredSystemPopover != null) {
            m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(config.get_anchoredSystemPopover());

            // This branch runs only while getBoxConfig still returns null here, before
            // super.onUpdateConfig runs. It reopens the popover if the view is already selected.
            if (getBoxConfig() == null) {
                if (isSelected()) {
                    m_anchoredSystemPopover.getListOverlayBodyView().setOnActionClickInternalListener(this);
                    m_anchoredSystemPopover.showPopover();
                }
            }
        }

        super.onUpdateConfig(_boxConfig);
    }
}
