/*
 * Builds an input method header row: a primary text box that always exists, plus an optional
 * separator and secondary text box and optional left and right action areas, all created and
 * removed on demand. showActions and showSecondary keep the children in the order left action
 * area, primary, separator, secondary, right action area, whichever toggle runs first. Each toggle
 * requests a state update so onUpdateStates can add the matching states. onUpdateConfig passes
 * sub-configs only to children that currently exist. The input method container switches the
 * actions on or off and then reads the two areas through the getters.
 */
package com.n4.framework.view.input;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodHeaderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4InputMethodHeaderView extends N4FlowLayout {

	private N4TextBoxView m_primaryView;
	private N4TextBoxView m_secondaryView;
	private N4IconBoxView m_separatorView;

	private N4InputMethodLeftActionAreaView m_leftActionAreaView;
	private N4InputMethodRightActionAreaView m_rightActionAreaView;

	private boolean m_withSecondary;
	private boolean m_withActions;

	public N4InputMethodHeaderView(Context context) {
		super(context);

		m_primaryView = new N4TextBoxView(context);
		addView(m_primaryView);
	}

	/**
	 * Show (and init) or hide the action views. They will be created dynamically and added to the left and right side.
	 */
	public void showActions(boolean visible) {
		// Work happens only when the flag changes, so repeated calls with the same value never add
		// a second pair of areas.
		if (m_withActions != visible) {
			m_withActions = visible;
			if (visible) {
				final Context context = getContext();
				m_leftActionAreaView = new N4InputMethodLeftActionAreaView(context);
				addView(m_leftActionAreaView, 0);
				m_rightActionAreaView = new N4InputMethodRightActionAreaView(context);
				addView(m_rightActionAreaView);
			}
			else {
				removeView(m_leftActionAreaView);
				m_leftActionAreaView = null;
				removeView(m_rightActionAreaView);
				m_rightActionAreaView = null;
			}
			requestUpdateStates();
		}
	}

	public N4InputMethodLeftActionAreaView getLeftActionAreaView() {
		return m_leftActionAreaView;
	}

	public N4InputMethodRightActionAreaView getRightActionAreaView() {
		return m_rightActionAreaView;
	}

	/**
	 * Show (and init) or hide the separator and secondary views. They will be created dynamically.
	 * 
	 * @return the created secondary view or null.
	 */
	public N4TextBoxView showSecondary(boolean visible) {
		if (m_withSecondary != visible) {
			m_withSecondary = visible;
			if (visible) {
				final Context context = getContext();
				m_separatorView = new N4IconBoxView(context);
				// With actions shown, the right area is the last child, so the separator goes just
				// before it: for children [left, primary, right] the count is 3 and the index is
				// 2.
				addView(m_separatorView, m_withActions ? getChildCount() - 1 : getChildCount());
				m_secondaryView = new N4TextBoxView(context);
				/*
				 * Add the secondary view before the possible right action area.
				 */
				if (m_withActions) {
					// After the separator is inserted the count is 4, so index 3 gives [left,
					// primary, separator, secondary, right].
					addView(m_secondaryView, getChildCount() - 1);
				}
				else {
					addView(m_secondaryView);
				}
			}
			else {
				removeView(m_separatorView);
				m_separatorView = null;
				removeView(m_secondaryView);
				m_secondaryView = null;
			}
			requestUpdateStates();
		}
		// Returns the existing view if it was already visible, and null while hidden.
		return m_secondaryView;
	}

	public N4TextBoxView getPrimaryView() {
		return m_primaryView;
	}

	public N4TextBoxView getSecondaryView() {
		return m_secondaryView;
	}

	public N4IconBoxView getSeparatorView() {
		return m_separatorView;
	}

	public boolean withSecondary() {
		return m_withSecondary;
	}

	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		// The states come only from the two flags, and each is added just while its flag is set.
		if (m_withSecondary) {
			// state: header with secondary
			states.addState(1099511627776L);
		}
		if (m_withActions) {
			// state: header with actions
			states.addState(2199023255552L);
		}
		super.onUpdateStates(boxType, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType boxType) {
		final N4InputMethodHeaderType boxConfig = (N4InputMethodHeaderType) boxType;

		m_primaryView.updateConfig(boxConfig.get_Primary());
		// The separator and secondary views exist only while this flag is set, so the guard keeps
		// updateConfig from running on null.
		if (m_withSecondary) {
			m_separatorView.updateConfig(boxConfig.opt_Separator());
			m_secondaryView.updateConfig(boxConfig.opt_Secondary());
		}
		if (m_withActions) {
			m_leftActionAreaView.updateConfig(boxConfig.opt_LeftActionArea());
			m_rightActionAreaView.updateConfig(boxConfig.opt_RightActionArea());
		}

		super.onUpdateConfig(boxConfig);
	}
}
