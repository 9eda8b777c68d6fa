/*
 * Shows a numeric binding value as text in one of three views: a single line, a double line when a
 * supplemental value exists, or a clear-text box when the value is null. Each getter creates its
 * view lazily, and activateView clears the other references and puts the new view into the value
 * area, so at most one view is kept. setAPI must come first; after that, binding changes,
 * supplemental changes and config updates all refill the views through setUpViews.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.NumericOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4NumericOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineValueView;

import java.math.BigDecimal;

public class N4NumericOutputFieldView extends N4OutputFieldView implements BindingChangeListener<BigDecimal>
{
	/**
	 * Starts as the default number format and is replaced in setAPI when the field gives its own
	 * format, which must then be a NumberFormat or the cast throws.
	 */
	private NumberFormat m_format;
	private N4SingleLineValueView m_textView;
	private N4DoubleLineWithAdditionalInfoView m_doubleWithInfoView;
	private N4TextBoxView m_clearTextView;

	public N4NumericOutputFieldView(Context context)
	{
		super(context);
		m_format = NumberFormat.getNumberFormat(null, null);
	}

	@Override
	protected int getOutputFieldConfigKey()
	{
		return 13;

	}

	/* (non-Javadoc)
	 * @see com.n4.framework.view.fields.output.N4OutputFieldView#setAPI(com.n4.framework.ui_api.ui.fields.output.OutputField)
	 */
	@Override
	public void setAPI(OutputField api)
	{
		if (!(api instanceof NumericOutputField))
		{
			throw new IllegalArgumentException("setAPI called with invalid api argument, unexpected: " + api.getClass().getSimpleName());
		}

		super.setAPI(api);
		NumericOutputField outputField = (NumericOutputField) api;
		outputField.binding.addListener(this);

		if (outputField.format != null)
		{
			m_format = (NumberFormat) outputField.format;
		}

		// Only null counts as clear, so zero is still formatted and shown.
		boolean isClearState = outputField.binding.getValue() == null;
		if (getValueStateClear() != isClearState)
		{
			setValueStateClear(isClearState);
		}
		else
		{
			requestUpdateFieldStates();
		}
	}

	private NumericOutputField _getAPI()
	{
		return (NumericOutputField)m_api;
	}

	/**
	 * Drops every view reference except the one being shown. The size state is DOUBLE_LINE only
	 * for the double-line view, and SINGLE_LINE for the single line and for the clear text box.
	 */
	private void activateView(N4ViewHandler viewToShow)
	{
		N4ValueAreaView view = this.getValueAreaView();
		N4SingleLineValueView oldTextView = m_textView;

		if (oldTextView != null && oldTextView != viewToShow)
		{
			m_textView = null;
		}

		N4DoubleLineWithAdditionalInfoView oldDoubleWithInfoView = m_doubleWithInfoView;
		if (oldDoubleWithInfoView != null && oldDoubleWithInfoView != viewToShow)
		{
			m_doubleWithInfoView = null;
		}

		N4TextBoxView oldClearTextView = m_clearTextView;
		if (oldClearTextView != null && oldClearTextView != viewToShow)
		{
			m_clearTextView = null;
		}

		setSizeState(m_doubleWithInfoView == viewToShow ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE);
		view.setValueView(viewToShow);
	}

	public N4SingleLineValueView getTextView() {
		if (m_textView == null && !getValueStateClear())
		{
			m_textView = new N4SingleLineValueView(getContext());
			activateView(m_textView);
		}

		return m_textView;
	}

	public N4DoubleLineWithAdditionalInfoView getDoubleLineWithAdditionalInfoView() {
		if (m_doubleWithInfoView == null && !getValueStateClear())
		{
			m_doubleWithInfoView = new N4DoubleLineWithAdditionalInfoView(getContext());
			activateView(m_doubleWithInfoView);
		}

		return m_doubleWithInfoView;
	}

	public N4TextBoxView getClearTextView()
	{
		// Unlike the value getters, this one creates its view only in the clear state.
		if (m_clearTextView == null && getValueStateClear())
		{
			m_clearTextView = new N4TextBoxView(getContext());
			activateView(m_clearTextView);
		}

		return m_clearTextView;
	}

	/**
	 * Formats and shows the value only while no clear text view exists, then fills the clear text
	 * in either case. When the field has a status level provider, it maps the same value to a
	 * status level for the field.
	 */
	private void setUpViews(BigDecimal value)
	{
		if (m_api != null)
		{
			if (m_clearTextView == null)
			{
				// A null value gives empty text instead of reaching the format.
				String valueText = (value == null) ? "" : m_format.format(value);
				StructuredText txt = new StructuredText(valueText);

				if (hasSupplementalValue())
				{
					// Called to create and activate the double-line view; the field is then read
					// directly.
					this.getDoubleLineWithAdditionalInfoView();
					m_doubleWithInfoView .getFirstValueLine().setText(txt);
					m_doubleWithInfoView .getSecondValueLine().setText(new StructuredText(getSupplementalValueText()));
				}
				else
				{
					this.getTextView().setText(txt);
				}

				NumericOutputField api = _getAPI();
				if (api.statusLevelProvider != null)
				{
					_setStateStatusLevel(api.statusLevelProvider.apply(value));
				}
			}

			fillClearText(m_clearTextView);
		}
	}

	@Override
	protected void onSupplementalValueChanged(Object supplemental)
	{
		setUpViews(_getAPI().binding.getValue());
	}

	/**
	 * Unlike setAPI, this sets the clear state on every change and then always refills the views.
	 */
	@Override
	public void onChanged(BindingChangeEvent<BigDecimal> evt)
	{
		BigDecimal value = evt.getValue();
		boolean isClearState = value == null;

		setValueStateClear(isClearState);
		setUpViews(value);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.view.fields.output.N4OutputFieldView#onUpdateOutputFieldConfig(com.n4.framework.uidl.generated.N4OutputFieldType)
	 */
	@Override
	protected void onUpdateOutputFieldConfig(N4OutputFieldType appearance)
	{
		// In the clear state only the clear text box is configured. Otherwise the views are
		// refilled first, so the double-line view already exists when a supplemental value is
		// present and the check below picks the right config. The superclass runs last.
		N4NumericOutputFieldType style = (N4NumericOutputFieldType) appearance;

		if (getValueStateClear())
		{
			N4TextBoxView view = this.getClearTextView();

			view.updateConfig(N4NumericOutputFieldType.get_ClearText(getCurrentFieldComponentConfig()));
		}
		else
		{
			if (m_api != null)
			{
				setUpViews(_getAPI().binding.getValue());
			}

			if (m_doubleWithInfoView != null)
			{
				N4DoubleLineWithAdditionalInfoView view = this.m_doubleWithInfoView;

				view.updateConfig(N4NumericOutputFieldType.get_DoubleLineWithAdditionalInfo(getCurrentFieldComponentConfig()));
			}
			else
			{
				// If no double-line view exists, the getter creates the single-line view, so the
				// single-line config always has a target.
				N4SingleLineValueView view =  this.getTextView();

				view.updateConfig(N4NumericOutputFieldType.get_SingleLine(getCurrentFieldComponentConfig()));
			}
		}

		super.onUpdateOutputFieldConfig(style);
	}
}
