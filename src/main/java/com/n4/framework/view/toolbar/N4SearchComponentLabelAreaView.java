/*
 * Holds the label of a toolbar search component and a non-modal suggestion popover whose list body
 * contains an empty label based action list. The popover is shown only while the area is both
 * active and has its suggestion list open. setActive and setSuggestionListOpen both lead to
 * handlePopover, which does nothing until the view is attached to a window, and the first config
 * tries it again. Clicks from the list are passed on to this view's own internal click listener,
 * and a click on a list item closes the popover. A dismissal is reported to the external listener
 * and clears the open flag.
 */
package com.n4.framework.view.toolbar;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ToolbarSearchComponentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.popup.N4OnPopupDismissAfterListener;
import com.n4.framework.view.popup.N4Popup;
import com.n4.framework.view.popup.N4SystemPopoverView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedActionListView;
import com.n4.framework.view.templatebasedlists.N4LabelBasedListItemView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4SearchComponentLabelAreaView extends N4FlowLayout implements N4OnPopupDismissAfterListener,
		N4OnActionClickListener {

	private N4OnPopupDismissAfterListener m_dismissListener;
	private N4IconBoxView m_labelView;
	private N4SystemPopoverView m_systemPopoverView;
	/**
	 * Requested open state of the suggestions; onDismissPopup clears it without requesting a state
	 * update.
	 */
	private boolean m_suggestionListOpen;
	/**
	 * Set through setActive; together with m_suggestionListOpen it decides what handlePopover
	 * does.
	 */
	private boolean m_active;

	public N4SearchComponentLabelAreaView(Context context) {
		super(context);

		m_labelView = new N4IconBoxView(context);
		addView(m_labelView);

		m_systemPopoverView = new N4SystemPopoverView(context, this, false);
		// Dismissal notifications reach onDismissPopup, which resets m_suggestionListOpen.
		m_systemPopoverView.setOnPopupDismissListener(this);

		m_systemPopoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);
		
		// add an empty label based list
		N4LabelBasedActionListView listView = new N4LabelBasedActionListView(context);
		m_systemPopoverView.getListOverlayBodyView().addItem(listView);
		listView.setOnActionClickInternalListener(this);
		
		// this popup is not shown modal
		m_systemPopoverView.setStateModal(false);
	}

	public N4SystemPopoverView getSuggestionListView() {
		return m_systemPopoverView;
	}

	public N4IconBoxView getLabelView() {
		return m_labelView;
	}

	void setDismissListener(N4OnPopupDismissAfterListener onDismissListener) {
		m_dismissListener = onDismissListener;
	}

	public void setSuggestionListOpen(boolean open) {
		if (m_suggestionListOpen != open) {
			m_suggestionListOpen = open;
			// States are requested only when the value actually changes, before the popover is
			// shown or dismissed.
			requestUpdateStates();
			handlePopover();
		}
	}

	public boolean getSuggestionListOpen() {
		return m_suggestionListOpen;
	}

	void setActive(boolean active) {
		if (m_active != active) {
			m_active = active;
			handlePopover();
		}
	}

	/**
	 * Shows the popover if the area is active and the suggestion list is
	 * open, otherwise dismisses it.
	 */
	private void handlePopover() {
		// do not handle popover if not yet attached to window
		if (!isAttachedToWindow()) {
			// A call made before attach is not queued; it takes effect only at the first
			// onUpdateConfig or at a later setActive or setSuggestionListOpen that changes a
			// value.
			return;
		}

		if (!m_active || !m_suggestionListOpen) {
			// Either flag being false dismisses, for example active true with the list closed.
			m_systemPopoverView.dismissPopup();
		} else if (!m_systemPopoverView.isPopupVisible()) {
			// register on click listener on contents which closes the popover
			m_systemPopoverView.getListOverlayBodyView().setOnActionClickInternalListener(this);
			// The visibility check above keeps an already shown popover from being shown twice.
			m_systemPopoverView.showPopover();
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType newConfig) {
		N4ToolbarSearchComponentType.N4LabelAreaConfig labelAreaConfig = (N4ToolbarSearchComponentType.N4LabelAreaConfig)newConfig;

		m_labelView.updateConfig(labelAreaConfig.get_Label());

		m_systemPopoverView.applyAnchoredSystemPopoverProperties(labelAreaConfig.get_anchoredSystemPopover());

		// super.onUpdateConfig runs last, so null here means this is the first config, and the
		// popover properties have just been applied before handlePopover may show it.
		if (getBoxConfig() == null) {
			handlePopover();
		}

		super.onUpdateConfig(newConfig);
	}

	@Override
	public void onActionClick(View view) {
		if (getOnActionClickInternalListener() != null) {
			// Every click, list item clicks included, is forwarded before any dismissal happens.
			getOnActionClickInternalListener().onActionClick(view);
		}

		// a list item within the label based action list was clicked, the
		// popover must close
		if (view instanceof N4LabelBasedListItemView) {
			// Clicks on views that are not list items leave the popover open.
			m_systemPopoverView.dismissPopup();
		}
	}

	@Override
	public void onDismissPopup(N4Popup popup) {
		// call external dismiss listener
		if (m_dismissListener != null) {
			// Always passes this view's own popover, not the popup argument.
			m_dismissListener.onDismissPopup(m_systemPopoverView);
		}

		// update suggestion state
		m_suggestionListOpen = false;
	}

}
