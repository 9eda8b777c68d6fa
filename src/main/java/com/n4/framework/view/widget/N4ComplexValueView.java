/*
 * Builds a box that shows a label with either an icon or a text value, and the shape is fixed at
 * construction. In the text shape, a group holds the value and an optional additional value whose
 * view is created or removed depending on whether that value is null. The data setters fill these
 * views, and onUpdateStates adds one of two states depending on the double-line flag. The status
 * level is only stored for the status trait interface, and isEmpty tests whether both texts are
 * blank and no icon exists.
 */
package com.n4.framework.view.widget;

import android.content.Context;

import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.ui_api.ui.data.complex.ComplexIconValueData;
import com.n4.framework.ui_api.ui.data.complex.ComplexTextValueData;
import com.n4.framework.ui_api.ui.data.complex.ComplexValueData;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ComplexValueType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4HasStatusLevelTraitAPI;
import com.n4.framework.view.text.N4TextBoxView;

public class N4ComplexValueView extends N4FlowLayout implements N4HasStatusLevelTraitAPI {

	private N4IconBoxView    m_iconView;
	private N4FlowLayout     m_textValueView;
	private N4TextBoxView    m_valueView;
	private N4TextBoxView    m_additionalValueView;
	private N4TextBoxView    m_labelView;
	private boolean m_stateDoubleLine;
	private StatusLevel m_statusLevel = StatusLevel.NONE;
	
	/**
	 * In the icon shape, m_textValueView and m_valueView stay null, so the text setData and the
	 * additional-value path need hasIcon false, and the icon setData needs hasIcon true.
	 */
	public N4ComplexValueView(Context context, boolean hasIcon) {
		super(context);

		m_labelView = new N4TextBoxView(context);
		addView(m_labelView);
		if (hasIcon) {
			m_iconView = new N4IconBoxView(context);
			addView(m_iconView);
		} else {
			m_textValueView = new N4FlowLayout(context);
			addView(m_textValueView);
			m_valueView = new N4TextBoxView(context);
			m_textValueView.addView(m_valueView);
		}
	}
	
	public N4ComplexValueView(Context context, String label, String value, String additionalValue) {
		this(context, false);
		m_labelView.setText(label);
		m_valueView.setText(value);
		// Passes false because the view is still being constructed, so no state update is
		// requested.
		showAdditionalValue(additionalValue, false);
	}

	public N4ComplexValueView(Context context, String label, String iconIdentifier) {
		this(context, true);
		m_labelView.setText(label);
		m_iconView.setIconIdentifier(iconIdentifier, true);
	}
	
	/**
	 * A non-null value reuses the existing view or creates it, and a null value removes it. A
	 * state update is requested only when a view is actually added or removed and
	 * requestStateUpdate is true.
	 */
	private void showAdditionalValue (String additionalValue, boolean requestStateUpdate) {
		if (additionalValue != null) {
			if (m_additionalValueView == null) {
				m_additionalValueView = new N4TextBoxView(getContext());
				m_textValueView.addView(m_additionalValueView);
				if (requestStateUpdate)
					requestUpdateStates();
			}
			m_additionalValueView.setText(additionalValue);
		} else	if (m_additionalValueView != null) {
			m_textValueView.removeView(m_additionalValueView);
			m_additionalValueView = null;
			if (requestStateUpdate)
				requestUpdateStates();
		}
	}
	
	private void setBaseData (ComplexValueData data) {
		m_labelView.setText(data.label);
	}
	
	public void setData(ComplexTextValueData data) {
		setBaseData(data);
		m_valueView.setText(data.value);
		showAdditionalValue(data.additionalValue, true);
	}
	
	public void setData(ComplexIconValueData data) {
		setBaseData(data);
		m_iconView.setIconIdentifier(data.icon, true);
	}
	
	/**
	 * Only stores the flag without requesting a state update, so it takes effect at the next state
	 * pass.
	 */
	public void setStateDoubleLine(boolean doubleLine) {
		m_stateDoubleLine = doubleLine;
	}

	public boolean getStateDoubleLine() {
		return m_stateDoubleLine;
	}
	
	/**
	 * The icon shape always returns false, because m_iconView is non-null there.
	 */
	public boolean isEmpty() {
		return StringHelper.containsOnlySpaceChars(m_valueView != null ? m_valueView.getText() : null) 
			&& StringHelper.containsOnlySpaceChars(m_additionalValueView != null ? m_additionalValueView.getText() : null)
			&& m_iconView == null;
	}

	// Override
	@Override
	protected void onUpdateStates(N4BoxType boxConfig, N4States states) {

		// The double-line flag picks one of the two states, and the single-line state is used
		// while the flag is false.
		states.addState(m_stateDoubleLine ? 2199023255552L : 1099511627776L);

		super.onUpdateStates(boxConfig, states);

	}

	// Override
	@Override
	protected void onUpdateConfig(N4BoxType boxConfig) {

		N4ComplexValueType stateholder = (N4ComplexValueType) boxConfig;

		// Label
		m_labelView.updateConfig(stateholder.get_Label());

		// Text or icon value
		if (m_textValueView != null) {
			// This is the text shape. The additional value gets its config only while its view
			// exists.
			N4ComplexValueType.N4TextValueConfig tvStateholder = stateholder.get_TextValue();
			m_valueView.updateConfig(tvStateholder.get_Value());
			if (m_additionalValueView != null)
				m_additionalValueView.updateConfig(tvStateholder.get_AdditionalValue());
			m_textValueView.updateConfig(tvStateholder);
		} else
			m_iconView.updateConfig(stateholder.get_IconValue());

		super.onUpdateConfig(boxConfig);
	}

	@Override
	public void setStateStatusLevel(StatusLevel statusLevel) {
		// Stored only, with no state update requested.
		m_statusLevel = statusLevel;
	}

	@Override
	public StatusLevel getStateStatusLevel() {
		return m_statusLevel;
	}
	
	public boolean hasAdditionalValue() {
		return m_additionalValueView != null;
	}
}
