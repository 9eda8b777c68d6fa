/*
 * Shows a money value in an output field, in one of three value views: a single line, a double
 * line with extra info, or a clear text view when there is no value. setAPI checks the API type,
 * subscribes to its binding and sets the clear state from the current value. activateView makes
 * one view current and drops the others, so only one stays referenced. setUpViews formats the
 * amount into the active value view and updates the status level. Binding changes, supplemental
 * value changes and config updates all lead back to setUpViews.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.model.common.Money;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.MoneyOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4AmountOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineValueView;

public class N4AmountOutputFieldView extends N4OutputFieldView implements BindingChangeListener<Money>
{
	public N4AmountOutputFieldView( Context context )
	{
		super( context );
		// Default currency format, used until an API supplies its own.
		m_format = NumberFormat.getCurrencyFormat( null, null );
	}

	/**
	 * Any API other than MoneyOutputField raises IllegalArgumentException before the superclass
	 * sees it.
	 */
	@Override
	public void setAPI( OutputField oAPI )
	{
		if ( oAPI instanceof MoneyOutputField == false )
			throw new IllegalArgumentException( "setAPI called with invalid api argument, " + "unexpected: " + oAPI.getClass().getSimpleName() );
		super.setAPI( oAPI );

		MoneyOutputField api = (MoneyOutputField) oAPI;
		api.binding.addListener( this );

		// The API format replaces the default only when it is set, and it is cast to NumberFormat.
		if ( api.format != null )
			m_format = (NumberFormat) api.format;
		Money amount = api.binding.getValue();
		boolean isClear = amount == null;
		// setValueStateClear is called only when the clear state actually changes; when it does
		// not change, field states are requested directly, so a newly set API still triggers a
		// state update.
		if ( getValueStateClear() != isClear )
			setValueStateClear( isClear );
		else
			requestUpdateFieldStates();
	}

	private MoneyOutputField _getAPI()
	{
		return (MoneyOutputField) m_api;
	}

	/**
	 * Nulls every cached value view that is not box, so the next getter rebuilds it. For example,
	 * activating the double-line view drops m_textView and sets DOUBLE_LINE; activating either
	 * other view sets SINGLE_LINE.
	 */
	private void activateView( N4ViewHandler box )
	{
		N4ValueAreaView vav = getValueAreaView();
		if ( m_textView != null && m_textView != box )
			m_textView = null;

		if ( m_doubleWithInfoView != null && m_doubleWithInfoView != box )
			m_doubleWithInfoView = null;

		if ( m_clearTextView != null && m_clearTextView != box )
			m_clearTextView = null;

		setSizeState( m_doubleWithInfoView == box ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE );
		vav.setValueView( box );
	}

	/**
	 * Creates the view only while the value is not clear; while clear and not yet created it
	 * returns null.
	 */
	public N4SingleLineValueView getTextView()
	{
		if ( m_textView == null && !getValueStateClear() )
		{
			m_textView = new N4SingleLineValueView( getContext() );
			activateView( m_textView );
		}
		return m_textView;
	}

	public N4DoubleLineWithAdditionalInfoView getDoubleLineWithAdditionalInfoView()
	{
		if ( m_doubleWithInfoView == null && !getValueStateClear() )
		{
			m_doubleWithInfoView = new N4DoubleLineWithAdditionalInfoView( getContext() );
			activateView( m_doubleWithInfoView );
		}
		return m_doubleWithInfoView;
	}

	/**
	 * The reverse of the value getters: it creates the view only while the clear state is on, and
	 * returns null otherwise if none exists.
	 */
	public N4TextBoxView getClearTextView()
	{
		if ( m_clearTextView == null && getValueStateClear() )
		{
			m_clearTextView = new N4TextBoxView( getContext() );
			activateView( m_clearTextView );
		}
		return m_clearTextView;
	}

	/**
	 * Does nothing without an API. While a clear text view exists, the value views are not filled.
	 * A null amount is shown as an empty string, and the status level is updated only when a
	 * provider is set.
	 */
	private void setUpViews( Money m )
	{
		if ( m_api != null )
		{
			if ( m_clearTextView == null )
			{
				String numberText = "";
				if ( m != null )
					numberText = m_format.format( m );
				StructuredText stextNumber = new StructuredText( numberText );

				// With a supplemental value, the amount goes on the first line and the
				// supplemental text on the second; otherwise it goes in the single-line view.
				if ( hasSupplementalValue() == true )
				{
					getDoubleLineWithAdditionalInfoView(); // activate the
															// view
					m_doubleWithInfoView.getFirstValueLine().setText( stextNumber );
					m_doubleWithInfoView.getSecondValueLine().setText( new StructuredText( getSupplementalValueText() ) );
				}
				else
					getTextView().setText( stextNumber );

				MoneyOutputField api = _getAPI();
				if ( api.statusLevelProvider != null )
					_setStateStatusLevel( api.statusLevelProvider.apply( m ) );
			}
			// Runs whether or not a value was rendered, passing the current clear view reference,
			// which may be null.
			fillClearText( m_clearTextView );
		}
	}

	@Override
	protected void onSupplementalValueChanged( Object newValue )
	{
		setUpViews( _getAPI().binding.getValue() );
	}

	/**
	 * The clear state is updated before the views are filled, so setUpViews works on views that
	 * match the new value.
	 */
	@Override
	public void onChanged( BindingChangeEvent<Money> evt )
	{
		Money newValue = evt.getValue();
		setValueStateClear( newValue == null );
		setUpViews( newValue );
	}

	@Override
	protected void onUpdateOutputFieldConfig( N4OutputFieldType fieldCfg )
	{
		N4AmountOutputFieldType cfg = (N4AmountOutputFieldType) fieldCfg;
		if ( getValueStateClear() )
			getClearTextView().updateConfig( N4AmountOutputFieldType.get_ClearText( getCurrentFieldComponentConfig() ) );
		else
		{
			// Filling the views first creates the double-line view when a supplemental value
			// exists, so the check below configures the view that is actually shown.
			if ( m_api != null )
				setUpViews( _getAPI().binding.getValue() );
			if ( m_doubleWithInfoView != null )
				m_doubleWithInfoView.updateConfig( N4AmountOutputFieldType.get_DoubleLineWithAdditionalInfo( getCurrentFieldComponentConfig() ) ); 
			else
				getTextView().updateConfig( N4AmountOutputFieldType.get_SingleLine( getCurrentFieldComponentConfig() ) );
		}
		// Fills the views again after their configs are applied; with no API, setUpViews does
		// nothing.
		setUpViews( m_api != null ? _getAPI().binding.getValue() : null );

		super.onUpdateOutputFieldConfig( cfg );
	}

	@Override
	protected int getOutputFieldConfigKey()
	{
		return 2;
	}

	private NumberFormat m_format;

	private N4SingleLineValueView          m_textView;
	private N4DoubleLineWithAdditionalInfoView m_doubleWithInfoView;
	private N4TextBoxView                  m_clearTextView;
}
