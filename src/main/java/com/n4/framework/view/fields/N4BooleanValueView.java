/*
 * Shows one Boolean in four child views created in a fixed order: a checkmark, a value text box, a
 * switcher and a text toggle. setValue fans the value out to the checkmark, switcher and text
 * toggle, while the text box gets no value here and is reached only through getTextView. On each
 * state update the display mode becomes a state bit, and each config update hands every child its
 * own sub-config before the superclass applies the rest.
 */
package com.n4.framework.view.fields;

import android.content.Context;

import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BooleanValueType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.widget.N4ValueTextBoxView;

public class N4BooleanValueView extends N4FlowLayout {

	private N4CheckmarkToggleView m_checkmarkView;
	private Boolean m_value;
	private N4ValueTextBoxView m_textView;
	private N4BooleanSwitcherView m_booleanSwitcherView;
	private N4TextToggleView m_textToggleView;

	/**
	 * Starts as SWITCHER, so bit 40 is added until another mode is set.
	 */
	private BooleanValueDisplayMode m_displayMode = BooleanValueDisplayMode.SWITCHER;

	public N4BooleanValueView(final Context context) {
		super(context);

		m_checkmarkView = new N4CheckmarkToggleView(context);
		addView(m_checkmarkView);

		m_textView = new N4ValueTextBoxView(context);
		addView(m_textView);

		m_booleanSwitcherView = new N4BooleanSwitcherView(context);
		addView(m_booleanSwitcherView);

		m_textToggleView = new N4TextToggleView(context);
		addView(m_textToggleView);
	}

    @Override
    public void setOnActionClickInternalListener(N4OnActionClickListener listener) {
        // The actionable children get the action click listener: the switcher and the text toggle's
        // options. The checkmark is not actionable.
        m_booleanSwitcherView.setOnActionClickInternalListener(listener);
        m_textToggleView.setOnActionClickInternalListener(listener);
    }

	public void setValue(final Boolean value) {
		// Children are told only when the value really changes; null to TRUE, or TRUE to null,
		// both pass through.
		if (m_value != value) {
			if (m_value == null || !m_value.equals(value)) {
				m_value = value;
				m_checkmarkView.setValue(value);
				m_booleanSwitcherView.setValue(value);
				m_textToggleView.setValue(value);
			}
		}
	}

	public Boolean getValue() {
		return m_value;
	}

	public N4ValueTextBoxView getTextView() {
		return m_textView;
	}

	public void setDisplayMode(final BooleanValueDisplayMode displayMode) {
		// Only a different mode requests a state update; setting the same mode again does nothing.
		if (m_displayMode != displayMode) {
			m_displayMode = displayMode;
			requestUpdateStates();
		}
	}

	public BooleanValueDisplayMode getDisplayMode() {
		return m_displayMode;
	}

	@Override
	protected void onUpdateStates(final N4BoxType config, final N4States states) {
		switch (m_displayMode) {
			case SWITCHER:
				final long state0 = 1L << 40;
				states.addState(state0);
				break;
			case CHECKMARK:
				final long state1 = 1L << 41;
				states.addState(state1);
				break;
			case TEXT_TOGGLE:
				// 3L << 40 sets bits 40 and 41 together, the union of the single bits used by the
				// other two modes.
				final long state2 = 3L << 40;
				states.addState(state2);
				break;
		}
		super.onUpdateStates(config, states);
	}

	@Override
	protected void onUpdateConfig(final N4BoxType config) {
		final N4BooleanValueType booleanValueConfig = (N4BooleanValueType) config;
		m_checkmarkView.updateConfig(booleanValueConfig.get_Checkmark());
		m_textView.updateConfig(booleanValueConfig.get_Text());
		m_booleanSwitcherView.updateConfig(booleanValueConfig.get_BooleanSwitcher());
		m_textToggleView.updateConfig(booleanValueConfig.get_TextToggle());
		super.onUpdateConfig(config);
	}
}
