/*
 * Manages the icon buttons in a text section's header action area. It holds an edit icon that can
 * be shown or removed on request, and a cancel/confirm pair that takes the edit icon's place while
 * the section is actively editing. Icons are created lazily with this view as their click
 * listener, and each click is forwarded to the internal listener the owner registered. Icon images
 * come from the header config in onUpdateConfig, so methods that create icons call
 * requestUpdateConfig afterwards to have them filled in.
 */
package com.n4.framework.view.section;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextSectionType;
import com.n4.framework.view.N4FocusActionableTraitAPI;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4TextSectionHeaderView extends N4SectionHeaderView implements N4OnActionClickListener {

	private N4IconBoxView m_editActionView;
	private N4IconBoxView m_editInFullWindowActionView;

	private N4IconBoxView m_cancelActionView;
	private N4IconBoxView m_confirmActionView;

	public N4TextSectionHeaderView(Context context) {
		super(context);
	}

	/**
	 * Passing true removes the edit icon and passing false adds it. Repeating a call with the same
	 * flag changes nothing except the config refresh.
	 */
	public void showEditAction(boolean hideEditAction) {
		Context context = getContext();
		// The action area view is fetched in both branches because removal also needs it.
		N4SectionHeaderActionAreaView actionAreaView = showActionAreaView(true);
		if (hideEditAction == false) {
			if (m_editActionView == null) {
				m_editActionView = new N4IconBoxView(context);
				m_editActionView.setOnActionClickInternalListener(this);
				actionAreaView.addItem(m_editActionView);
			}
		} else {
			if (m_editActionView != null) {
				actionAreaView.removeItem(m_editActionView);
				m_editActionView = null;
			}
		}
		// Triggers onUpdateConfig so that a newly created edit icon receives its icon identifier.
		requestUpdateConfig();
	}

	public void showConfirmCancelActions() {
		// A second call while the pair exists does nothing. The guard needs both fields null,
		// which hideConfirmCancelActions ensures by clearing both.
		if (m_cancelActionView == null && m_confirmActionView == null) {
			Context context = getContext();
			m_cancelActionView = new N4IconBoxView(context);
			m_cancelActionView.setOnActionClickInternalListener(this);
			m_confirmActionView = new N4IconBoxView(context);
			m_confirmActionView.setOnActionClickInternalListener(this);
			N4SectionHeaderActionAreaView actionAreaView = showActionAreaView(true);
			// The edit icon is detached but kept in its field so hideConfirmCancelActions can put
			// it back. The parent check skips removing an item that is not attached.
			if (m_editActionView != null && m_editActionView.getParent() != null) {
				actionAreaView.removeItem(m_editActionView);
			}
			actionAreaView.addItem(m_cancelActionView);
			actionAreaView.addItem(m_confirmActionView);
			requestUpdateConfig();
		}
	}

	/**
	 * No config refresh is requested here because the restored edit icon keeps the identifier it
	 * already received.
	 */
	public void hideConfirmCancelActions() {
		if (m_cancelActionView != null || m_confirmActionView != null) {
			N4SectionHeaderActionAreaView actionAreaView = showActionAreaView(true);
			if (m_cancelActionView != null) {
				actionAreaView.removeItem(m_cancelActionView);
				m_cancelActionView = null;
			}
			if (m_confirmActionView != null) {
				actionAreaView.removeItem(m_confirmActionView);
				m_confirmActionView = null;
			}
			// A null parent marks the edit icon as detached by showConfirmCancelActions, so it is
			// added back at the end of the area.
			if (m_editActionView != null && m_editActionView.getParent() == null) {
				actionAreaView.addItem(m_editActionView);
			}
		}
	}

	public N4IconBoxView getEditActionView() {
		return m_editActionView;
	}

	public N4IconBoxView getEditInFullWindowActionView() {
		return m_editInFullWindowActionView;
	}

	public N4IconBoxView getCancelActionView() {
		return m_cancelActionView;
	}

	public N4IconBoxView getConfirmActionView() {
		return m_confirmActionView;
	}

	/**
	 * The owning section calls this on each state update. ACTIVE_EDITING shows the pair, and any
	 * other value hides it; both calls are idempotent.
	 */
	void statesChanged(N4FocusActionableTraitAPI.FocusActionable focusActionable) {
		if (N4FocusActionableTraitAPI.FocusActionable.ACTIVE_EDITING == focusActionable) {
			showConfirmCancelActions();
		} else {
			hideConfirmCancelActions();
		}
	}

	@Override
	protected void onUpdateConfig(N4BoxType optConfig) {
		// The cast expects the text-section header config, and any other config type throws
		// ClassCastException. Only icons that currently exist are styled.
		N4TextSectionType.N4HeaderConfig c = (N4TextSectionType.N4HeaderConfig) optConfig;
		if (m_editActionView != null) {
			m_editActionView.setIconIdentifier(c.get_editIcon());
		}
		if (m_editInFullWindowActionView != null) {
			m_editInFullWindowActionView.setIconIdentifier(c.get_editInFullWindowIcon());
		}
		if (m_cancelActionView != null) {
			m_cancelActionView.setIconIdentifier(c.get_cancelIcon());
		}
		if (m_confirmActionView != null) {
			m_confirmActionView.setIconIdentifier(c.get_confirmIcon());
		}
		super.onUpdateConfig(optConfig);
	}

	@Override
	public void onActionClick(View view) {
		// Each icon click is passed on unchanged. The receiver tells the icons apart by comparing
		// the view with the getters above.
		if (m_onActionClickInternalListener != null) {
			m_onActionClickInternalListener.onActionClick(view);
		}
	}

}
