/*
 * Add-item action view that owns a lazily created system popover, anchored to itself with right
 * gravity, and tracks whether that popover should be visible. Visibility can be requested before
 * the popover exists: createSystemPopoverView and onUpdateConfig show it later if the request is
 * still pending. onDismissPopup clears the request when the popup closes.
 */
package com.n4.framework.view.selections;

import android.content.Context;
import android.view.Gravity;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionBodyBaseType;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;

public class N4FocusableAddItemActionView extends com.n4.framework.view.widget.N4FocusableAddItemActionView implements N4OnPopupDismissAfterListener {
	private N4SystemPopoverView m_anchoredSystemPopover;
	/**
	 * Requested visibility; it can be true while m_anchoredSystemPopover is still null.
	 */
	private boolean m_isPopoverVisible;

	public N4FocusableAddItemActionView(Context context) {
		super(context);
	}

	public N4SystemPopoverView createSystemPopoverView() {
		// Created once; later calls return the same instance.
		if (m_anchoredSystemPopover == null) {
			m_anchoredSystemPopover = new N4SystemPopoverView(getContext());
			m_anchoredSystemPopover.setHorizontalGravity(Gravity.RIGHT);
			m_anchoredSystemPopover.setParentAnchorView(this);
			N4BoxType boxConfig = getBoxConfig();
			if (boxConfig != null)
				m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(((N4SelectionBodyBaseType.N4AddItemActionConfig)boxConfig).get_anchoredSystemPopover());
			// A pending show request is honoured only once a config has been applied, since the
			// popover properties come from that config.
			if (boxConfig != null && m_isPopoverVisible)
				m_anchoredSystemPopover.showPopover();
		}
		return m_anchoredSystemPopover;
	}

	public N4SystemPopoverView getSystemPopoverView() {
		return m_anchoredSystemPopover;
	}

	public void showPopover(boolean show) {
		// Does nothing when the state is unchanged. Without a popover only the flag is recorded,
		// and createSystemPopoverView acts on it later.
		if (m_isPopoverVisible != show) {
			m_isPopoverVisible = show;
			if (m_anchoredSystemPopover != null) {
				if (show) {
					m_anchoredSystemPopover.showPopover();
				} else {
					m_anchoredSystemPopover.dismissPopup();
				}
			}
		}
	}

	public boolean isPopoverVisible() {
		return m_isPopoverVisible;
	}

	@Override
    public void onDismissPopup(N4Popup popup) {
		// Keeps the flag in step with a popup closed elsewhere, so a later showPopover(true) is
		// not skipped by the equality check.
		m_isPopoverVisible = false;
    }

	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {
		N4SelectionBodyBaseType.N4AddItemActionConfig config = (N4SelectionBodyBaseType.N4AddItemActionConfig)boxConfig;
		if (m_anchoredSystemPopover != null) {
			m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(config.get_anchoredSystemPopover());
			// getBoxConfig() is read before super.onUpdateConfig runs. So this shows a pending
			// popover only when no earlier config was held, which is the case
			// createSystemPopoverView could not handle.
			if (getBoxConfig() == null && m_isPopoverVisible)
				m_anchoredSystemPopover.showPopover();
		}
		super.onUpdateConfig(boxConfig);
	}
}
