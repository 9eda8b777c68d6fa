/*
 * Shows a bound Quantity as text and keeps its layout in step with the binding. At most one of
 * three child views is kept: a single line, a double line whose second line holds the supplemental
 * value, or a text box used while the value is null (the clear state). setAPI must come first: it
 * checks the API type, subscribes to the binding, picks the number format and sets the clear flag.
 * Binding changes, supplemental value changes and config updates all end in setUpViews, which
 * formats the value and puts it into the active view.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.QuantityOutputField;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.uidl.generated.N4UnitOutputFieldType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineValueView;

public class N4UnitOutputFieldView<T extends UnitOfMeasure> extends N4OutputFieldView
		implements BindingChangeListener<Quantity<T>> {
	/**
	 * Starts as the default quantity format and is replaced in setAPI only when the API supplies a
	 * non-null format.
	 */
	private NumberFormat m_format;
	/**
	 * After each activateView call, only the newly activated reference of these three is non-null.
	 */
	private N4SingleLineValueView m_textView;
	private N4DoubleLineWithAdditionalInfoView m_doubleWithInfoView;
	private N4TextBoxView m_clearTextView;

	public N4UnitOutputFieldView(Context context) {
		super(context);
		m_format = NumberFormat.getQuantityFormat(null, null);
	}

	@Override
	public void setAPI(OutputField api) {
		// Anything other than a QuantityOutputField is rejected before super.setAPI runs; a null
		// api fails on getClass() with a NullPointerException instead.
		if (!(api instanceof QuantityOutputField<?>)) {
			IllegalArgumentException e = new IllegalArgumentException(
					"setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
			throw e;
		}
		super.setAPI(api);
		QuantityOutputField qof = (QuantityOutputField) api;
		// From here on, onChanged receives every value change of the binding.
		qof.binding.addListener(this);
		if (qof.format != null)
			m_format = (NumberFormat) qof.format;
		boolean valueStateClear = qof.binding.getValue() == null;
		// If the clear flag already matches, only a state refresh is requested; otherwise the flag
		// itself is changed.
		if (getValueStateClear() != valueStateClear) {
			setValueStateClear(valueStateClear);
		} else {
			requestUpdateFieldStates();
		}
	}

	@SuppressWarnings("unchecked")
	private QuantityOutputField<T> _getAPI() {
		return (QuantityOutputField<T>) m_api;
	}

	/**
	 * Drops every cached view except the active one, so its getter builds a fresh instance next
	 * time. For example, moving from single to double line nulls m_textView, sets DOUBLE_LINE and
	 * puts the double view into the value area.
	 */
	private void activateView(N4ViewHandler activeView) {
		N4ValueAreaView valueAreaView = getValueAreaView();
		if (m_textView != null) {
			if (m_textView != activeView)
				m_textView = null;
		}
		if (m_doubleWithInfoView != null) {
			if (m_doubleWithInfoView != activeView)
				m_doubleWithInfoView = null;
		}
		if (m_clearTextView != null) {
			if (m_clearTextView != activeView)
				m_clearTextView = null;
		}
		N4SizeState newSizeState = m_doubleWithInfoView == activeView ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE;
		setSizeState(newSizeState);
		valueAreaView.setValueView(activeView);
	}

	public N4SingleLineValueView getTextView() {
		if (m_textView == null) {
			// Built only outside the clear state; in the clear state with nothing cached this
			// returns null.
			if (!getValueStateClear()) {
				m_textView = new N4SingleLineValueView(getContext());
				activateView(m_textView);
			}
		}
		return m_textView;
	}

	public N4DoubleLineWithAdditionalInfoView getDoubleLineWithAdditionalInfoView() {
		if (m_doubleWithInfoView == null) {
			if (!getValueStateClear()) {
				m_doubleWithInfoView = new N4DoubleLineWithAdditionalInfoView(getContext());
				activateView(m_doubleWithInfoView);
			}
		}
		return m_doubleWithInfoView;
	}

	public N4TextBoxView getClearTextView() {
		if (m_clearTextView == null) {
			// Unlike the other two getters, this view is built only in the clear state.
			if (getValueStateClear()) {
				m_clearTextView = new N4TextBoxView(getContext());
				activateView(m_clearTextView);
			}
		}
		return m_clearTextView;
	}

	private void setUpViews(Quantity<T> value) {
		if (m_api != null) {
			// While the clear text view is active, no formatting or status level is applied; only
			// fillClearText runs.
			if (m_clearTextView == null) {
				// Not for clearText view
				String text = value == null ? "" : m_format.format(value);
				StructuredText structuredText = new StructuredText(text);
				if (hasSupplementalValue()) {
					// The getter is called for its side effect of creating and activating the view
					// when it is missing.
					getDoubleLineWithAdditionalInfoView();
					m_doubleWithInfoView.getFirstValueLine().setText(structuredText);
					structuredText = new StructuredText(getSupplementalValueText());
					m_doubleWithInfoView.getSecondValueLine().setText(structuredText);
				} else {
					getTextView();
					m_textView.setText(structuredText);
				}
				QuantityOutputField<T> oFieldAPI = _getAPI();
				if (oFieldAPI.statusLevelProvider != null) {
					// The provider also receives null values, so it must handle them.
					_setStateStatusLevel(oFieldAPI.statusLevelProvider.apply(value));
				}
			}
			fillClearText(m_clearTextView);
		}
	}

	@Override
	protected void onSupplementalValueChanged(Object value) {
		Quantity<T> newValue = _getAPI().binding.getValue();
		setUpViews(newValue);
	}

	@Override
	public void onChanged(BindingChangeEvent<Quantity<T>> event) {
		Quantity<T> newValue = event.getValue();
		// The clear flag is set before setUpViews so the getters it calls create the view matching
		// the new value.
		setValueStateClear(newValue == null);
		setUpViews(newValue);
	}

	@Override
	protected void onUpdateOutputFieldConfig(N4OutputFieldType boxConfig) {
		N4UnitOutputFieldType unitBoxConfig = (N4UnitOutputFieldType) boxConfig;
		// In the clear state only the text box is configured; otherwise the value is laid out
		// first, then whichever value view exists is configured, single line being the fallback.
		if (getValueStateClear()) {
			getClearTextView().updateConfig(N4UnitOutputFieldType.get_ClearText(getCurrentFieldComponentConfig()));
		} else {
			if (m_api != null) {
				Quantity<T> value = _getAPI().binding.getValue();
				setUpViews(value);
			}
			if (m_doubleWithInfoView != null) {
				m_doubleWithInfoView.updateConfig(
						N4UnitOutputFieldType.get_DoubleLineWithAdditionalInfo(getCurrentFieldComponentConfig()));
			} else {
				getTextView().updateConfig(N4UnitOutputFieldType.get_SingleLine(getCurrentFieldComponentConfig()));
			}
		}
		Quantity<T> value;
		// With no API yet, setUpViews gets null and returns at once because m_api is checked
		// there.
		if (m_api != null) {
			value = _getAPI().binding.getValue();
		} else
			value = null;
		setUpViews(value);
		super.onUpdateOutputFieldConfig(unitBoxConfig);
	}

	@Override
	protected int getOutputFieldConfigKey() {
		return 21;
	}
}
