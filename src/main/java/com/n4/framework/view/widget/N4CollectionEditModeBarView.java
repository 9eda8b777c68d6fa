/*
 * Builds the bar shown while a collection is in edit mode. It holds a text view and an action
 * container, which holds a select-all/select-none shortcut group followed by a
 * cancel/divider/confirm group. The four action views report clicks back to this bar, and the bar
 * forwards them. The selection mode drives both the structure and the states: leaving MULTI drops
 * the shortcut group, entering MULTI rebuilds it if it was dropped, and SINGLE or MULTI each add
 * their own state flag. onUpdateConfig passes each nested config section to whichever child views
 * currently exist.
 */
package com.n4.framework.view.widget;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionEditModeBarType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.text.N4TextBoxView;

public class N4CollectionEditModeBarView extends N4FlowLayout implements N4OnActionClickListener {

	private N4TextBoxView    m_textBoxView;
	private N4FlowLayout     m_actionContainerView;

	private N4FlowLayout     m_multiSelectionShortcutContainer;
	private N4TextBoxView    m_allTextBoxView;
	private N4TextBoxView    m_noneTextBoxView;

	private N4FlowLayout     m_cancelConfirmContainer;
	private N4IconBoxView    m_cancelView;
	private N4DividerView    m_dividerView;
	private N4IconBoxView    m_confirmView;

	/**
	 * Starts at NONE even though the constructor builds the shortcut group, so the group stays
	 * until the mode first changes to SINGLE or NONE.
	 */
	private SelectionMode m_stateSelectionMode = SelectionMode.NONE;
	
	public N4CollectionEditModeBarView(Context context) {
		super(context);

		m_textBoxView = new N4TextBoxView(context);
		addView(m_textBoxView);

		m_actionContainerView = new N4FlowLayout(context);
		addView(m_actionContainerView);

		// The shortcut group is added before the cancel/confirm group, so it sits at index 0 of
		// the action container, which is the same slot setStateSelectionMode uses when it rebuilds
		// the group.
		m_multiSelectionShortcutContainer = new N4FlowLayout(context);
		m_actionContainerView.addView(m_multiSelectionShortcutContainer);

		m_allTextBoxView = new N4TextBoxView(context);
		m_allTextBoxView.setOnActionClickInternalListener(this);
		m_allTextBoxView.setText(I18N.translate("n4.ui.generic.collections.editmodebar.action.selectAll"));
		m_multiSelectionShortcutContainer.addView(m_allTextBoxView);

		m_noneTextBoxView = new N4TextBoxView(context);
		m_noneTextBoxView.setOnActionClickInternalListener(this);
		m_noneTextBoxView.setText(I18N.translate("n4.ui.generic.collections.editmodebar.action.selectNone"));
		m_multiSelectionShortcutContainer.addView(m_noneTextBoxView);

		m_cancelConfirmContainer = new N4FlowLayout(context);
		m_actionContainerView.addView(m_cancelConfirmContainer);

		m_cancelView = new N4IconBoxView(context);
		m_cancelView.setOnActionClickInternalListener(this);
		m_cancelConfirmContainer.addView(m_cancelView);

		m_dividerView = new N4DividerView(context);
		m_cancelConfirmContainer.addView(m_dividerView);

		m_confirmView = new N4IconBoxView(context);
		m_confirmView.setOnActionClickInternalListener(this);
		m_cancelConfirmContainer.addView(m_confirmView);

	}

	public N4TextBoxView getTextView() {
		return m_textBoxView;
	}

	public N4TextBoxView getAllTextView() {
		return m_allTextBoxView;
	}

	public N4TextBoxView getNoneTextView() {
		return m_noneTextBoxView;
	}

	public N4IconBoxView getCancelView() {
		return m_cancelView;
	}

	public N4IconBoxView getConfirmView() {
		return m_confirmView;
	}

	public N4FlowLayout getActionContainerView() {
		return m_actionContainerView;
	}

	/**
	 * Setting the current mode again does nothing: the views are not rebuilt and no state update
	 * is requested.
	 */
	public void setStateSelectionMode(SelectionMode mode) {
		if (m_stateSelectionMode != mode) {
			m_stateSelectionMode = mode;

			if (SelectionMode.MULTI == mode) {
				Context context = getContext();

				// Entering MULTI builds fresh shortcut views when leaving MULTI dropped the
				// old ones. The container is inserted at index 0 so it comes before the
				// cancel/confirm group.
				if (m_multiSelectionShortcutContainer == null) {
					m_multiSelectionShortcutContainer = new N4FlowLayout(context);

					m_allTextBoxView = new N4TextBoxView(context);
					m_allTextBoxView.setOnActionClickInternalListener(this);
					m_allTextBoxView.setText(I18N.translate("n4.ui.generic.collections.editmodebar.action.selectAll"));
					m_multiSelectionShortcutContainer.addView(m_allTextBoxView);

					m_noneTextBoxView = new N4TextBoxView(context);
					m_noneTextBoxView.setOnActionClickInternalListener(this);
					m_noneTextBoxView.setText(I18N.translate("n4.ui.generic.collections.editmodebar.action.selectNone"));
					m_multiSelectionShortcutContainer.addView(m_noneTextBoxView);

					// Add at the beginning
					m_actionContainerView.addView(m_multiSelectionShortcutContainer, 0);
				}

			}
			else {
				// The shortcut views are discarded, not hidden, so getAllTextView and
				// getNoneTextView return null until the mode is set back to MULTI.
				m_actionContainerView.removeView(m_multiSelectionShortcutContainer);

				m_multiSelectionShortcutContainer = null;
				m_allTextBoxView = null;
				m_noneTextBoxView = null;
			}

			// Asks for new states so that onUpdateStates picks up the new mode's flag.
			requestUpdateStates();
		}
	}

	public SelectionMode getStateSelectionMode() {
		return m_stateSelectionMode;
	}

	/**
	 * Requires the shortcut group to exist, that is, the mode has not yet left the constructor
	 * layout or is MULTI.
	 */
	public void showMultiSelection(boolean show) {
		m_multiSelectionShortcutContainer.setViewVisibility(show ? View.VISIBLE
			: View.GONE);
	}

	public void showFinishButtonsSelection(boolean show) {
		m_cancelConfirmContainer.setViewVisibility(show ? View.VISIBLE
			: View.GONE);
	}

	/**
	 * Select-all, select-none, cancel and confirm all register this bar as their listener, and the
	 * clicked view is forwarded unchanged. Receivers can identify the action by comparing it with
	 * the getters.
	 */
	@Override
	public void onActionClick(View view) {
		forwardOnActionClick(view);
	}

	// Override
	@Override
	protected void onUpdateStates(N4BoxType boxConfig, N4States states) {

		// NONE matches no case, so it adds no state of its own.
		switch (m_stateSelectionMode) {
			case SINGLE:
				states.addState(1099511627776L);
				break;
			case MULTI:
				states.addState(2199023255552L);
				break;
		}

		super.onUpdateStates(boxConfig, states);
	}

	// Override
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {

		// The config must be an N4CollectionEditModeBarType, or the cast fails.
		N4CollectionEditModeBarType stateholder = (N4CollectionEditModeBarType) boxConfig;

		// Text
		m_textBoxView.updateConfig(stateholder.get_Text());

		// Action
		N4CollectionEditModeBarType.N4ActionContainerConfig actionContainerBC = stateholder.get_ActionContainer();

		// - Cancel/Confirm
		N4CollectionEditModeBarType.N4ActionContainerConfig.N4CancelConfirmContainerConfig cancelConfirmContainerBC = actionContainerBC.get_CancelConfirmContainer();

		// - Shortcut
		N4CollectionEditModeBarType.N4ActionContainerConfig.N4MultiSelectionShortcutContainerConfig multiSelectionShortcutContainerBC = actionContainerBC.get_MultiSelectionShortcutContainer();

		// Update view

		if (m_multiSelectionShortcutContainer != null) {
			// The shortcut views get their config only while the group exists, which is in MULTI
			// or before the first mode change.
			m_allTextBoxView.updateConfig(multiSelectionShortcutContainerBC.get_All());
			m_noneTextBoxView.updateConfig(multiSelectionShortcutContainerBC.get_None());

			m_multiSelectionShortcutContainer.updateConfig(multiSelectionShortcutContainerBC);
		}

		if (m_cancelConfirmContainer != null) {
			m_cancelView.updateConfig(cancelConfirmContainerBC.get_Cancel());
			m_dividerView.updateConfig(cancelConfirmContainerBC.get_Divider());
			m_confirmView.updateConfig(cancelConfirmContainerBC.get_Confirm());

			m_cancelConfirmContainer.updateConfig(cancelConfirmContainerBC);
		}

		m_actionContainerView.updateConfig(actionContainerBC);
		
		super.onUpdateConfig(boxConfig);
		
	}
	
	//////////////////////////////////
	// Data Models
	//////////////////////////////////

	public enum SelectionMode {
		/**
		 * NONE is the initial mode, and NONE and SINGLE both mean the bar has no shortcut group
		 * once the mode has changed.
		 */
		NONE, SINGLE, MULTI
	}

}
