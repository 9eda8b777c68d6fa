/*
 * Shows and edits a TimeSpan as a start and an end DateTime, with the value held as a start plus a
 * duration and stored through the attached TimeSpanStartEndInputField binding. setAPI has to run
 * first: it registers this view as a binding listener and picks up formats, input configurations
 * and the initial edit value, and detachFromAPI removes the listener. Each end opens a
 * DateTimeInputMethod whose result returns through onInputMethodAction, which rebuilds the span
 * from the old value and notifies listeners. setDurationLength does the same when the length is
 * edited directly.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.PropertyDefaultState;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.Format;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.TimeSpanStartEndInputField;
import com.n4.framework.ui_api.ui.input.methods.InputMethod;
import com.n4.framework.ui_api.ui.input.methods.dateandtime.DateTimeInputMethod;
import com.n4.framework.view.N4FocusActionableTraitAPI.FocusActionable;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;

import java.math.BigDecimal;

public class N4TimeSpanStartEndInputFieldView
		extends N4AbstractTimeSpanInputFieldView<TimeSpan, DateTime>  {

	public N4TimeSpanStartEndInputFieldView(final Context context) {
		super(context);

		// Both lines start with the same date-time format until setAPI supplies others.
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
		// super.setAPI runs.
		if (api instanceof TimeSpanStartEndInputField) {
			super.setAPI(api);
			final TimeSpanStartEndInputField intervalInputField = (TimeSpanStartEndInputField) api;

			intervalInputField.binding.addListener(this);

			if (intervalInputField.format != null) {
				m_format = intervalInputField.format;
			}
			if (intervalInputField.secondLineFormat != null) {
				// A supplied second-line format also switches the field to double-line display.
				setDisplayModeDoubleLine(true);
				m_secondLineFormat = intervalInputField.secondLineFormat;
			}
			setStartInputConfiguration(intervalInputField.startInputConfiguration);
			setEndInputConfiguration(intervalInputField.endInputConfiguration);
			if (intervalInputField.durationLengthShown) {
				this.m_durationLengthShown = true;
				if (intervalInputField.durationLengthFormat != null) {
					m_durationLengthFormat = intervalInputField.durationLengthFormat;
				}
				this.setDurationSelectionInputConfiguration(intervalInputField.durationLengthInputConfiguration);
			}
			// A null binding value means the field is clear. When the clear state flips,
			// setStateClear handles the refresh; otherwise the config is requested again and views
			// are rebuilt only if a box config exists.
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

	private TimeSpanStartEndInputField _getAPI() {
		return (TimeSpanStartEndInputField) m_api;
	}

	@Override
	protected void setUpViews() {
		super.setUpViews();
		final N4ViewHandler slotView = getValueAreaView().getSlotView(N4ValueAreaSlotType.DERIVED_VALUE);
		if (slotView != null) {
			((N4TextDerivedValueView) slotView).setText(getFormattedDurationLength());
		}
	}

	@Override
	public void setDurationLength(final TimeSpan range, final Quantity<UnitOfTime> quantity) {
		// The span keeps its start and takes the given quantity as its duration. With no current
		// value, the start is a newly constructed DateTime.
		final DateTime startDate;
		if (range == null) {
			startDate = new DateTime();
		} else {
			startDate = range.getStart();
		}
		setEditValue(new TimeSpan(startDate, quantity));
		notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
	}

	@Override
	public Quantity<UnitOfTime> getDurationLength(final TimeSpan range) {
		// A null span falls back to the API's default duration, which may itself be null.
		if (range != null) {
			return range.getDuration();
		} else {
			return _getAPI().defaultDurationLength;
		}
	}

	@Override
	public void getFormattedValues(final TimeSpan range, final Format<?> format, final Format<?> secondLineFormat, final String[] formattedValues) {
		// A missing start or end gives an empty string instead of a format call. Slot layout: 0
		// and 4 start, 1 and 5 end, 2 second-line start, 3 second-line end, so the array needs at
		// least six entries.
		final DateTime start = range.getStart();
		final DateTime end = range.getEnd();

		final String formattedStartValue = (start != null) ? format.format(start) : "";
		formattedValues[0] = formattedStartValue;
		formattedValues[4] = formattedStartValue;

		final String formattedEndValue = (end != null) ? format.format(end) : "";
		formattedValues[1] = formattedEndValue;
		formattedValues[5] = formattedEndValue;

		if (m_doubleLineView != null) {
			final String formattedSecondLineStartValue = (start != null) ? secondLineFormat.format(start) : "";
			formattedValues[2] = formattedSecondLineStartValue;
		}

		if (m_secondValueDoubleLineView != null) {
			final String formattedSecondLineEndValue = (end != null) ? secondLineFormat.format(end) : "";
			formattedValues[3] = formattedSecondLineEndValue;
		}
	}

	@Override
	protected TimeSpan getAPIValue() {
		if (m_api != null) {
			return _getAPI().binding.getValue();
		}
		return null;
	}

	@Override
	protected void setAPIValue(final TimeSpan value) {
		if (m_api != null) {
			_getAPI().binding.setValue(value);
		}
	}

	@Override
	protected DateTime getInputMethodValue(final boolean useEndValue) {
		// Seeds the input method with the end or start of the current span, or with null when the
		// field is clear.
		if (m_editValue != null) {
			if (useEndValue) {
				return m_editValue.getEnd();
			} else {
				return m_editValue.getStart();
			}
		} else {
			return null;
		}
	}


	@Override
	protected DateTime getInputMethodDefaultPreselectedValue(final boolean useEndValue) {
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
	protected void updateValueAndActionArea(final FocusActionable actionable, final PropertyDefaultState defaultState, final N4ValueAreaView v, final N4GridLayout actionArea) {
		// There are three cases. A developer-suggested default replaces both value views with
		// confirmation views, which are active unless focus is NOT_ACTIVE, and drops any masked
		// text editor. Active editing keeps an open masked editor, or else installs the display
		// view with the start or end input-method handler. Any other state closes the editors and
		// installs display views with no handler.
		if (PropertyDefaultState.DEVELOPER_SUGGESTION_DEFAULT == defaultState) {
			showTextEditorView(false);
			m_maskedTextEditorView = null;
			getDefaultConfirmationView(false).setStateActive(!FocusActionable.NOT_ACTIVE.equals(actionable));
			v.setValueView(m_defaultConfirmationView, null);

			if (v.hasSecondValueView()) {
				showSecondValueTextEditorView(false);
				m_secondValueMaskedTextEditorView = null;
				getDefaultConfirmationView(true)
						.setStateActive(!FocusActionable.NOT_ACTIVE.equals(actionable));
				v.setSecondValueView(m_secondValueDefaultConfirmationView, null);
			}
		} else if (actionable == FocusActionable.ACTIVE_EDITING) {
			boolean setApi = false;
			if (m_maskedTextEditorView != null) {
				v.setValueView(m_maskedTextEditorView, null);
			} else {
				v.setValueView(m_doubleLineView != null ? m_doubleLineView : m_singleLineView,
						m_startInputMethodHandler);
				setApi = true;
			}

			if (v.hasSecondValueView()) {
				if (m_secondValueMaskedTextEditorView == null) {
					v.setSecondValueView(m_secondValueDoubleLineView != null ? m_secondValueDoubleLineView :
										 m_secondValueSingleLineView, m_endInputMethodHandler);
					setApi = true;
				} else {
					v.setSecondValueView(m_secondValueMaskedTextEditorView, null);
				}
			}
			// Texts are refreshed only when a display view was installed and an API is attached.
			if (setApi) {
				if (m_api != null) {
					setUpViews();
				}
			}
		} else {
			showTextEditorView(false);
			m_maskedTextEditorView = null;

			v.setValueView(m_doubleLineView != null ? m_doubleLineView : m_singleLineView, null);

			if (v.hasSecondValueView()) {
				showSecondValueTextEditorView(false);
				m_secondValueMaskedTextEditorView = null;

				v.setSecondValueView(m_secondValueDoubleLineView != null ? m_secondValueDoubleLineView :
						m_secondValueSingleLineView, null);
			}

			if (m_api != null) {
				setUpViews();
			}
		}
		v.getValueSeparatorView().setIconIdentifier(m_startEndSeparatorIcon);
	}

	@Override
	protected void onInputMethodAction(final DateTime result, final boolean useEndValue) {
		// A null result leaves the value untouched and sends no notification.
		if (result == null) {
			return;
		}
		TimeSpan editValue = m_editValue;
		// With no current span, the picked time becomes the start, lasting the API's default
		// duration or else zero seconds.
		if (editValue == null) {
			if (result != null) {
				final Quantity<UnitOfTime> defaultDurationLength = _getAPI().defaultDurationLength;
				if (defaultDurationLength != null) {
					editValue = new TimeSpan(result, defaultDurationLength);
				} else {
					editValue = new TimeSpan(result, new Quantity<UnitOfTime>(UnitOfTime.SECONDS, FixedPoint6.fromInt(0)));
				}
			}
		} else {
			DateTime startDate;
			// The start is kept when the end was picked. The end comes from the picker only while
			// the value area's second value is active; otherwise it comes from the old span.
			if (useEndValue) {
				startDate = editValue.getStart();
			} else {
				startDate = result;
			}

			DateTime endDate;
			final N4ValueAreaView valueAreaView = getValueAreaView();
			if (valueAreaView.isSecondValueActive()) {
				endDate = result;
			} else {
				endDate = editValue.getEnd();
			}

			// The new duration is end minus start in whole seconds, truncated toward zero.
			// Example: start 10:00:00.000 and picked end 12:30:00.500 give 9000500 ms, so 9000 s,
			// and the span becomes the start plus 9000 seconds. An end before the start gives a
			// negative count.
			final long startDateMilliSeconds = startDate.toDate().getTime();
			final long endDateMilliSeconds = endDate.toDate().getTime();
			final long totalMilliSeconds = endDateMilliSeconds - startDateMilliSeconds;

			final long totalSeconds = totalMilliSeconds / 1000;
			final Quantity<UnitOfTime> newDuration = new Quantity<>(UnitOfTime.SECONDS, FixedPoint6.fromBigDecimal(new BigDecimal(totalSeconds)));
			editValue = new TimeSpan(startDate, newDuration);
		}
		if (editValue != null) {
			setEditValue(editValue);
			notifyChange(N4OnInputFieldChangedListener.FieldChangeType.EditValue);
		}
	}

	@Override
	protected InputMethod<DateTime> createDefaultInputMethod(final boolean useEndValue) {
		// Both ends use the same picker type; getInputMethodValue decides which end's value seeds
		// it.
		return new DateTimeInputMethod();
	}
}
