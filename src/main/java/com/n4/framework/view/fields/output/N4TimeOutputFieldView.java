/*
 * Shows a time binding value read-only, formatted to text with m_format, which is the default time
 * format unless the API supplies its own. The value goes to a single-line view, to a double-line
 * view whose second line shows the supplemental value text when one exists, or to a text box while
 * the value is null. activateView keeps only the view it is given, so exactly one view field stays
 * set after each switch. setAPI only sets the clear state and requests an update and pushes no
 * text itself; text reaches the views through setUpViews, called from onChanged,
 * onSupplementalValueChanged and onUpdateOutputFieldConfig.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.model.common.Time;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.Format;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.TimeOutputField;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.uidl.generated.N4TimeOutputFieldType;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DoubleLineWithAdditionalInfoView;
import com.n4.framework.view.widget.N4SingleLineValueView;

public class N4TimeOutputFieldView extends N4OutputFieldView implements BindingChangeListener<Time>
{
	private N4SingleLineValueView m_textView;
	private N4DoubleLineWithAdditionalInfoView m_doubleWithInfoView;
	private N4TextBoxView m_clearTextView;

	private Format<Time> m_format = DateFormat.getTimeFormat( null );

	public N4TimeOutputFieldView( Context context )
	{
		super( context );
	}

	@Override
	public void setAPI( OutputField fieldAPI )
	{
		if ( !( fieldAPI instanceof TimeOutputField ) )
		{
			throw new IllegalArgumentException( "setAPI called with invalid api argument, unexpected: " +
					fieldAPI.getClass().getSimpleName() );
		}

		super.setAPI( fieldAPI );

		TimeOutputField api = ( TimeOutputField )fieldAPI;
		api.binding.addListener( this );

		// A null format keeps the default set at construction.
		if ( api.format != null )
			m_format = api.format;

		Time value = api.binding.getValue();
		boolean clear = ( value == null );

		if ( getValueStateClear() != clear )
			setValueStateClear( clear );
		else
			requestUpdateFieldStates();
	}

	private TimeOutputField _getAPI()
	{
		return ( TimeOutputField )m_api;
	}

	/**
	 * Nulls every view field other than the one given, uses DOUBLE_LINE sizing only for the
	 * double-line view and SINGLE_LINE for the rest, then installs the view in the value area.
	 */
	private void activateView( N4ViewHandler view )
	{
		N4ValueAreaView valueAreaView = getValueAreaView();

		if ( null != m_textView && view != m_textView )
			m_textView = null;

		if ( null != m_doubleWithInfoView && view != m_doubleWithInfoView )
			m_doubleWithInfoView = null;

		if ( null != m_clearTextView && view != m_clearTextView )
			m_clearTextView = null;

		setSizeState( ( m_doubleWithInfoView == view ) ? N4SizeState.DOUBLE_LINE : N4SizeState.SINGLE_LINE );

		valueAreaView.setValueView( view );
	}

	public N4SingleLineValueView getTextView()
	{
		if ( ( null == m_textView ) && !getValueStateClear() )
		{
			m_textView = new N4SingleLineValueView( this.getContext() );
			activateView( m_textView );
		}

		return m_textView;
	}

	public N4DoubleLineWithAdditionalInfoView getDoubleLineWithAdditionalInfoView()
	{
		if ( ( null == m_doubleWithInfoView ) && !getValueStateClear() )
		{
			m_doubleWithInfoView = new N4DoubleLineWithAdditionalInfoView( this.getContext() );
			activateView( m_doubleWithInfoView );
		}
		return m_doubleWithInfoView;
	}

	public N4TextBoxView getClearTextView()
	{
		if ( ( null == m_clearTextView ) && getValueStateClear() )
		{
			m_clearTextView = new N4TextBoxView( this.getContext() );
			activateView( m_clearTextView );
		}

		return m_clearTextView;
	}

	private void setUpViews( Time time )
	{
		if ( null != m_api )
		{
			if ( m_clearTextView == null )
			{
				// A null time renders as an empty string; this whole branch is skipped while the
				// text box exists, leaving only fillClearText.
				String value = time == null ? "" : m_format.format( time );
				StructuredText text = new StructuredText( value );

				// With a supplemental value the double-line view is created if missing; once that
				// value disappears getTextView creates a line view and activateView drops the
				// double-line view, so the layout follows the supplemental value on each call.
				if ( hasSupplementalValue() )
				{
					getDoubleLineWithAdditionalInfoView();
					m_doubleWithInfoView.getFirstValueLine().setText( text );
					m_doubleWithInfoView.getSecondValueLine().setText( new StructuredText( getSupplementalValueText() ) );
				}
				else
					getTextView().setText( text );

				TimeOutputField api = _getAPI();

				// The provider gets the raw time, null included; without a provider the status
				// level is left unchanged.
				if ( api.statusLevelProvider != null )
					_setStateStatusLevel( api.statusLevelProvider.apply( time ) );
			}

			fillClearText( m_clearTextView );
		}
	}

	@Override
	protected void onSupplementalValueChanged( Object value )
	{
		// A supplemental change re-renders the current binding value, so the second line and the
		// choice of layout are updated.
		setUpViews( _getAPI().binding.getValue() );
	}

	@Override
	public void onChanged( BindingChangeEvent<Time> bindingChangeInfo )
	{
		Time value = bindingChangeInfo.getValue();
		boolean clear = ( value == null );
		setValueStateClear( clear );

		setUpViews( value );
	}

	@Override
	protected int getOutputFieldConfigKey()
	{
		return 19;
	}

	@Override
	protected void onUpdateOutputFieldConfig( N4OutputFieldType globalConfig )
	{
		N4TimeOutputFieldType config = ( N4TimeOutputFieldType )globalConfig;

		if ( getValueStateClear() )
			getClearTextView().updateConfig( N4TimeOutputFieldType.get_ClearText( getCurrentFieldComponentConfig() ) );
		else
		{
			// The text box is dropped first so setUpViews takes its rendering path, and setUpViews
			// runs before the view config so the config below goes to whichever view, double-line
			// or single-line, the supplemental value selected.
			m_clearTextView = null;
			if ( m_api != null )
				setUpViews( _getAPI().binding.getValue() );

			if ( m_doubleWithInfoView != null )
				m_doubleWithInfoView.updateConfig( N4TimeOutputFieldType.get_DoubleLineWithAdditionalInfo( getCurrentFieldComponentConfig() ) );
			else
				getTextView().updateConfig( N4TimeOutputFieldType.get_SingleLine( getCurrentFieldComponentConfig() ) );
		}

		super.onUpdateOutputFieldConfig( config );
	}
}
