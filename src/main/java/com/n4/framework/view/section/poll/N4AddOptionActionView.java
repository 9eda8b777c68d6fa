/*
 * Shows an add-option action that owns one lazily created system popover anchored to itself, and
 * tracks whether that popover should be visible. createSystemPopoverView builds the popover once,
 * right-aligned, and applies the popover properties from the current add-option config when there
 * is one. showPopover then shows or dismisses it, and onDismissPopup clears the flag when the
 * popover closes. Config updates reapply the popover properties before the superclass handles the
 * new config.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;
import android.view.Gravity;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PollElementBodyType;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.widget.N4FocusableAddItemActionView;

public class N4AddOptionActionView extends N4FocusableAddItemActionView implements N4OnPopupDismissAfterListener {

	/**
	 * Null until createSystemPopoverView is first called; until then showPopover only changes the
	 * flag.
	 */
	private N4SystemPopoverView m_anchoredSystemPopover;
	/**
	 * Requested visibility, which can be true while no popover exists yet.
	 */
	private boolean m_isPopoverVisible;

	public N4AddOptionActionView(Context context) {
		super(context);
	}

	public N4SystemPopoverView createSystemPopoverView() {
		if (m_anchoredSystemPopover == null) {
			m_anchoredSystemPopover = new N4SystemPopoverView(getContext());
			m_anchoredSystemPopover.setHorizontalGravity(Gravity.RIGHT);
			m_anchoredSystemPopover.setParentAnchorView(this);
			N4BoxType boxConfig = getBoxConfig();
			if (boxConfig != null) {
				m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(
						((N4PollElementBodyType.N4OptionContainerConfig.N4AddOptionActionConfig) boxConfig)
								.get_anchoredSystemPopover());
			}
		}
		return m_anchoredSystemPopover;
	}

	public N4SystemPopoverView getSystemPopoverView() {
		return m_anchoredSystemPopover;
	}

	public void showPopover(boolean show) {
		// Calls with the current value are ignored; otherwise the flag changes even when no
		// popover exists.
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
		m_isPopoverVisible = false;
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4PollElementBodyType.N4OptionContainerConfig.N4AddOptionActionConfig cfg = (N4PollElementBodyType.N4OptionContainerConfig.N4AddOptionActionConfig) config;
		if (m_anchoredSystemPopover != null) {
			m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(cfg.get_anchoredSystemPopover());
			// getBoxConfig() is read before super.onUpdateConfig below, so this runs only while
			// the stored config is still null, and a popover already requested visible is shown.
			if (getBoxConfig() == null) {
				if (m_isPopoverVisible) {
					m_anchoredSystemPopover.showPopover();
				}
			}
		}
		super.onUpdateConfig(config);
	}

}
