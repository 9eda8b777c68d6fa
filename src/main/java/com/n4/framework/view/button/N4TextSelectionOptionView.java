/*
 * Shows a selection option as a text box plus an optional icon, filled from the option's label and
 * icon when setAPI is called. Configuration updates supply a min width, a max width and a min
 * width used while the icon is shown, and measurement clamps or widens the layout to these in a
 * second pass. The chosen state size adds a size-specific state before the parent computes states,
 * and changing it requests a state refresh.
 */
package com.n4.framework.view.button;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.toolbar.selections.SelectionOption;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextSelectionOptionType;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * Displays one text selection option element with an optional icon.
 *
 */
public class N4TextSelectionOptionView<T> extends N4SelectionOptionBaseView<T> {

	private N4TextBoxView		m_textView;
	private N4IconBoxView		m_iconView;

	/**
	 * Stay -1 until onUpdateConfig reads them from the configuration.
	 */
	private int 	            m_minWidth		= -1;
	private int 	            m_maxWidth		= -1;

	private int 	            m_minWidthWithIcon = -1;

	private ItemSize3           m_stateSize		= ItemSize3.M;


	public N4TextSelectionOptionView(Context context) {
		super(context);

		m_textView = new N4TextBoxView(context);
		addView(m_textView);
	}

	@Override
	public void setAPI(SelectionOption<T> api) {
		// Runs first, so a repeated call throws before the icon or text changes.
		super.setAPI(api);

		if (m_api.icon != null) {
			showIconView(true).setIconIdentifier(m_api.icon, true);
		}
		m_textView.setText(m_api.label);
	}

	public N4TextBoxView getTextView() {
		return m_textView;
	}

	public N4IconBoxView showIconView(boolean show) {
		// Reuses or creates the icon view when shown, removes it when hidden, and stores whatever
		// the helper returns.
		m_iconView = show ? _addN4View(m_iconView, N4IconBoxView.class, 	 16, 0) : _removeN4View(m_iconView);
		return m_iconView;
	}

	public N4IconBoxView getIconView() {
		return m_iconView;
	}

	public void setStateSize(ItemSize3 stateSize) {
		if (m_stateSize != stateSize) {
			m_stateSize = stateSize;
			// Only a real change triggers a state refresh, which leads to onUpdateStates.
			requestUpdateStates();
		}
	}

	public ItemSize3 getStateSize() {
		return m_stateSize;
	}

	@Override
	protected void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec) {

		int mode = MeasureSpec.getMode(widthMeasureSpec);
		int size = MeasureSpec.getSize(widthMeasureSpec);

		// Check if the width is constrained
		if ((mode != MeasureSpec.UNSPECIFIED) && size > m_maxWidth) {
			// Limit the size of the flow to the specified max width
			widthMeasureSpec = MeasureSpec.makeMeasureSpec(m_maxWidth, mode);
		}

		super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
		int measuredWidth = getMeasuredWidth();

		// Wider than the max width: measure again at exactly the max width
		int newWidth = m_maxWidth;

		// Example with max 200 and min 80 and no icon: a measured width of 250 keeps newWidth at
		// 200 and is measured again at exactly 200; 50 becomes 80; 120 sets -1, so the first pass
		// stands.
		if (measuredWidth <= m_maxWidth) {
			if (m_iconView != null) {
				if (m_minWidthWithIcon > measuredWidth) {
					newWidth = m_minWidthWithIcon;
				} else {
					newWidth = -1;
				}
			} else {
				if (m_minWidth > measuredWidth) {
					newWidth = m_minWidth;
				} else {
					newWidth = -1;
				}
			}
		}

		// The second pass uses an EXACTLY spec to force the chosen width.
		if (-1 != newWidth) {
			super.onMeasureChildren(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
		}
	}

	@Override
	protected void onUpdateStates(N4BoxType type, N4States states) {

		// Size states are added before super so the parent computes states with them included.
		switch (m_stateSize) {
		case L:
			states.addState(0x0000030000000000l);
			break;
		case M:
			states.addState(0x0000020000000000l);
			break;
		case S:
			states.addState(0x0000010000000000l);
			break;
		default:
			break;
		}

		super.onUpdateStates(type, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType type) {

		N4TextSelectionOptionType optionType = (N4TextSelectionOptionType)type;

		m_minWidth = optionType.get_minWidth();
		m_maxWidth = optionType.get_maxWidth();

		m_minWidthWithIcon = optionType.get_minWidthWithIcon();

		// Without this entry an existing icon view is removed; with it, only an icon view that is
		// already shown gets reconfigured, and none is created here.
		if (optionType.has(16)) {
			if (m_iconView != null) {
				m_iconView.updateConfig(optionType.opt_Icon());
			}
		} else {
			if (m_iconView != null) {
				showIconView(false);
			}
		}

		if (m_textView != null) {
			m_textView.updateConfig(optionType.get_Text());
		}

		super.onUpdateConfig(type);
	}
}
