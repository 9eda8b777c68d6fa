/*
 * Shows an icon in a flow layout and, when clicked, toggles a non-modal, right-aligned system
 * popover that is created once on demand; whether the popover is open is recorded as the selected
 * state of this view. Clicks on the anchor and clicks on the popover's list body both arrive at
 * onActionClick: an anchor click toggles the popover and a body click closes it. A dismissal
 * reported through onDismissPopup clears the selected state before it is passed to an optional
 * external listener. Until createSystemPopoverView has been called, showPopover only flips the
 * selected state and clicks do nothing.
 */
package com.n4.framework.view.toolbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4OverflowAnchorType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Anchor icon which opens a popover when clicked.
 */
public class N4OverflowAnchorView extends N4FlowLayout implements N4OnActionClickListener, N4OnPopupDismissAfterListener {

	/**
	 * Created in the constructor; its config comes from the Icon entry of the anchor config.
	 */
	private N4IconBoxView m_iconView;
	private N4OnPopupDismissAfterListener m_dismissListener;
	/**
	 * Null until createSystemPopoverView is called; every popover step in this class checks for
	 * null first.
	 */
	private N4SystemPopoverView m_anchoredSystemPopover;

	public N4OverflowAnchorView(Context context) {
		super(context);

		m_iconView = new N4IconBoxView(context);
		addView(m_iconView);
		// Routes clicks to onActionClick, where a click whose view is this anchor toggles the
		// popover.
		setOnActionClickInternalListener(this);
	}

	/**
	 * Creates the popover only on the first call and returns the same instance afterwards;
	 * properties from the config are applied here only if a config already exists, otherwise
	 * onUpdateConfig applies them later.
	 */
	public N4SystemPopoverView createSystemPopoverView() {
		if (m_anchoredSystemPopover == null) {
			m_anchoredSystemPopover = new N4SystemPopoverView(getContext(), this, true);
			m_anchoredSystemPopover.setHorizontalGravity(Gravity.RIGHT);
			m_anchoredSystemPopover.setStateModal(false);
	
			// The cast assumes the box config of this view is always an N4OverflowAnchorType.
			N4OverflowAnchorType boxConfig = (N4OverflowAnchorType)getBoxConfig();
			if (boxConfig != null) {
				m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(boxConfig.get_anchoredSystemPopover());
			}
		}
		return m_anchoredSystemPopover;
	}
	
	public N4SystemPopoverView getSystemPopoverView() {
		return m_anchoredSystemPopover;
	}

	public void showPopover(boolean open) {
		// Stops repeated calls with the same value from showing or dismissing twice and from
		// requesting a needless state update.
		if (isSelected() == open) {
			// nothing to do
			return;
		}

		setSelected(open);

		if (open) {
			if (m_anchoredSystemPopover != null) {
				// register on click listener on contents which closes the popover
				m_anchoredSystemPopover.getListOverlayBodyView().setOnActionClickInternalListener(this);
				m_anchoredSystemPopover.showPopover();
			}
		} else {
			if (m_anchoredSystemPopover != null) {
				m_anchoredSystemPopover.dismissPopup();
			}
		}
		// The open state added in onUpdateStates depends on selection, so states must be
		// recomputed after every change.
		requestUpdateStates();
	}

	public boolean isPopoverVisible() {
		return isSelected();
	}

	public void setPopupDismissListener(N4OnPopupDismissAfterListener onDismissListener) {
		m_dismissListener = onDismissListener;
	}

	@Override
	public void onActionClick(View view) {
		if (m_anchoredSystemPopover != null) {
			// click on anchor -> toggle popover visibility
			if (view == this) {
				showPopover(!isSelected());
			}
			// click on contents of popover - close popover
			else {
				showPopover(false);
			}
		}
	}

	@Override
	public void onDismissPopup(N4Popup popup) {
		// reset selected state and update states
		if (isSelected()) {
			// When the popover was dismissed by something other than this view, the anchor is
			// still selected, so this clears the selection and updates the states.
			showPopover(false);
		}

		// call external dismiss listener
		if (m_dismissListener != null) {
			m_dismissListener.onDismissPopup(popup);
		}
	}

	@Override
	protected void onUpdateStates(N4BoxType boxConfig, N4States states) {
		// Selected without a popover adds no open state.
		if (isSelected() && m_anchoredSystemPopover != null) {
			// open state
			states.addState(1099511627776L);
		}

		super.onUpdateStates(boxConfig, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType newConfig) {
		N4OverflowAnchorType anchorConfig = (N4OverflowAnchorType)newConfig;

		m_iconView.updateConfig(anchorConfig.get_Icon());

		if (m_anchoredSystemPopover != null) {
			m_anchoredSystemPopover.applyAnchoredSystemPopoverProperties(anchorConfig.get_anchoredSystemPopover());
			// super.onUpdateConfig runs last, so getBoxConfig still returns the previous config
			// and null means this is the first one; if the anchor was already selected, the
			// popover is shown now that its properties are set.
			if (getBoxConfig() == null && isSelected()) {
				// first config while selected: attach the internal action
				// click handling and present the popover
				m_anchoredSystemPopover.getListOverlayBodyView().setOnActionClickInternalListener(this);
				m_anchoredSystemPopover.showPopover();
			}
		}

		// Kept last so that the checks above still see the previous config.
		super.onUpdateConfig(newConfig);
	}
}
