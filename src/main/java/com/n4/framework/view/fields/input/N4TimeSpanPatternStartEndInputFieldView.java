/*
 * Shows a TimeSpanPattern as a start/end pair in the value area, reading and writing the value
 * only through the attached TimeSpanPatternStartEndInputField binding. setAPI has to run before
 * values flow: it registers this view as a binding listener, copies formats and input
 * configurations, and loads the edit value, while detachFromAPI removes the listener again.
 * Neither end gets an input method, so the shown value comes from the binding, and each view setup
 * refreshes the derived-value slot with the formatted duration.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.SimpleDateTimePattern;
import com.n4.framework.model.common.TimeSpanPattern;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TimeSpanPatternStartEndInputField;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4TimeSpanPatternStartEndInputFieldView
		 extends N4AbstractTimeSpanInputFieldView<TimeSpanPattern, SimpleDateTimePattern> {

	public N4TimeSpanPatternStartEndInputFieldView(final Context context) {
		super(context);

		// Default display format. setAPI replaces it only when the API supplies a non-null format,
		// and until then the second line reuses it.
		m_format = DateFormat.getDateTimeFormat(null);
		m_secondLineFormat = m_format;

		// This Type always requires the second value
		final N4ValueAreaView valueAreaView = getValueAreaView();
		valueAreaView.showSecondValueView(true);
		getSingleLineValueView(true);
	}

	@Override
	public void setAPI(final InputField api) {
		// Any other InputField subtype is rejected with IllegalArgumentException before
		// super.setAPI runs, so the base class never holds a mismatched API.
		if (api instanceof TimeSpanPatternStartEndInputField) {
			super.setAPI(api);
			final TimeSpanPatternStartEndInputField intervalInputField = (TimeSpanPatternStartEndInputField) api;

			// Registered so binding changes reach this view; detachFromAPI removes the same
			// listener.
			intervalInputField.binding.addListener(this);

			if (intervalInputField.format != null) {
				m_format = intervalInputField.format;
			}
			if (intervalInputField.secondLineFormat != null) {
				m_secondLineFormat = intervalInputField.secondLineFormat;
			}
			setStartInputConfiguration(intervalInputField.startInputConfiguration);
			setEndInputConfiguration(intervalInputField.endInputConfiguration);
			// Duration settings are read only when the API asks for the length to be shown;
			// otherwise the earlier duration format and configuration stay.
			if (intervalInputField.durationLengthShown) {
				this.m_durationLengthShown = true;
				if (intervalInputField.durationLengthFormat != null) {
					m_durationLengthFormat = intervalInputField.durationLengthFormat;
				}
				this.setDurationSelectionInputConfiguration(intervalInputField.durationLengthInputConfiguration);
			}
			// A null binding value means the field is clear. When the clear state flips,
			// setStateClear handles the refresh; otherwise the config is requested again and views
			// are rebuilt only if a box config already exists.
			m_editValue = intervalInputField.binding.getValue();
			final boolean newClearState = m_editValue == null;
			if (getStateClear() != newClearState) {
				setStateClear(newClearState, null);
			} else {
				requestUpdateConfig();
				if (getBoxConfig() != null) {
					setUpViews();
				}
			}
		} else {
			throw new IllegalArgumentException(
					 "setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
		}
	}
	
	@Override
	protected void detachFromAPI() {
		if (m_api != null) {
			_getAPI().binding.removeListener(this);
		}
	}

	private TimeSpanPatternStartEndInputField _getAPI() {
		return (TimeSpanPatternStartEndInputField) m_api;
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		// If the value area has a derived-value slot, it shows the formatted duration; the slot is
		// cast to N4TextDerivedValueView.
		final N4ViewHandler slotView = getValueAreaView().getSlotView(N4ValueAreaSlotType.DERIVED_VALUE);
		if (slotView != null) {
			((N4TextDerivedValueView) slotView).setText(getFormattedDurationLength());
		}
	}

	@Override
	public void setDurationLength(final TimeSpanPattern range,
			final Quantity<UnitOfTime> quantity) {
		// The given quantity is not stored; listeners are only told that the edit value changed.
		notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
	}

	@Override
	public Quantity<UnitOfTime> getDurationLength(final TimeSpanPattern range) {
		return null;
	}

	@Override
	public void getFormattedValues(final TimeSpanPattern range,
			final Format<?> format, final Format<?> secondLineFormat,
			final String[] formattedValues) {

		// Slots 0 and 4 hold the start text, 1 and 5 the end text, and 2 and 3 the second-line
		// texts, so the caller's array needs at least six entries. Slots 2 and 3 are filled only
		// when the matching double-line view exists.
		final String formattedStartValue = format.format(range);
		formattedValues[0] = formattedStartValue;
		formattedValues[4] = formattedStartValue;

		final String formattedEndValue = format.format(null);
		formattedValues[1] = formattedEndValue;
		formattedValues[5] = formattedEndValue;

		if (m_doubleLineView != null) {
			final String formattedSecondLineStartValue = secondLineFormat.format(range);
			formattedValues[2] = formattedSecondLineStartValue;
		}

		if (m_secondValueDoubleLineView != null) {
			final String formattedSecondLineEndValue = secondLineFormat.format(null);
			formattedValues[3] = formattedSecondLineEndValue;
		}
	}

	@Override
	protected TimeSpanPattern getAPIValue() {
		if (m_api != null) {
			return _getAPI().binding.getValue();
		}
		return null;
	}

	@Override
	protected void setAPIValue(final TimeSpanPattern value) {
		if (m_api != null) {
			_getAPI().binding.setValue(value);
		}
	}

	@Override
	protected SimpleDateTimePattern getInputMethodValue(final boolean useEndValue) {
		return null;
	}

	@Override
	protected SimpleDateTimePattern getInputMethodDefaultPreselectedValue(
			final boolean useEndValue) {
		return null;
	}

	@Override
	protected PropertyDefaultState getDefaultValueState() {
		if (m_api != null) {
			return _getAPI().binding.getDefaultState();
		}
		return super.getDefaultValueState();
	}

	@Override
	protected void updateValueAndActionArea(final FocusActionable actionable,
			final PropertyDefaultState defaultState, final N4ValueAreaView v,
			final N4GridLayout actionArea) {
		super.updateValueAndActionArea(actionable, defaultState, v, actionArea);
		// While actively editing, the display views are installed with this view as handler,
		// replacing whatever the superclass put there.
		if (FocusActionable.ACTIVE_EDITING == actionable) {
			v.setValueView(m_doubleLineView != null ? m_doubleLineView : m_singleLineView, this);
			v.setSecondValueView(
					m_secondValueDoubleLineView != null ? m_secondValueDoubleLineView : m_secondValueSingleLineView,
					this);
		}
		v.getValueSeparatorView().setIconIdentifier(m_startEndSeparatorIcon);
	}

	@Override
	protected void onInputMethodAction(final SimpleDateTimePattern simpleDateTimePattern, final boolean useEndValue) {
		//Input Method does not exist
	}

	@Override
	protected InputMethod<SimpleDateTimePattern> createDefaultInputMethod(final boolean useEndValue) {
		return null;
	}
}
