/*
 * Shows a string binding value read-only in a single-line, soft-wrapped or clear-state text box
 * view, kept mutually exclusive by the lazy getters, which null the other two fields. With text
 * mode PLAIN_TEXT every value read from the binding has its formattings removed before display,
 * and an optional status level provider maps each shown value to the field's status level. Two
 * optional click handlers share m_clickCount: one toggles developer options after repeated clicks,
 * the other copies the unformatted binding text to the clipboard.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.factory.N4ClipboardAccess;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.TextMode;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.TextOutputField;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.uidl.generated.N4TextOutputFieldType;
import com.n4.framework.util.N4Config;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SoftWrappedValueView;

public class N4TextOutputFieldView extends N4OutputFieldView implements BindingChangeListener<String>
{
	private SoftWrapMode m_softWrapMode = SoftWrapMode.OFF;
	private N4SoftWrappedValueView m_softWrappedView;
	private N4SingleLineValueView m_textView;
	private N4TextBoxView m_clearTextView;
	/**
	 * Klickzähler für die Hacks Developer Options Einstellungsseite und Copy Text in die Zwischenablage.
	 */
	private int m_clickCount = 0;

	public N4TextOutputFieldView( Context context )
	{
		super( context );
	}

	@Override
	public void setAPI( OutputField fieldAPI )
	{
		if ( !( fieldAPI instanceof TextOutputField ) )
			throw new IllegalArgumentException( "setAPI called with invalid api argument, unexpected: " + fieldAPI.getClass().getSimpleName() );

		super.setAPI( fieldAPI );

		TextOutputField api = ( TextOutputField )fieldAPI;
		api.binding.addListener( this );

		// Runs before setUpViews so that, for any mode other than OFF, a wrapped view already
		// exists to receive the value.
		setSoftWrapMode( api.softWrapMode );

		String value = api.binding.getValue();

		// Formattings are stripped before the clear check, so the clear state follows the text
		// that is shown.
		if ( TextMode.PLAIN_TEXT == api.textMode )
			value = StructuredText.removeFormattings( value );

		boolean clear = ( value == null );
		setUpViews( value );

		// The clear state is only set when it differs; otherwise field states are requested
		// directly.
		if ( getValueStateClear() != clear )
			setValueStateClear( clear );
		else
			requestUpdateFieldStates();
	}

	private TextOutputField _getAPI()
	{
		return ( TextOutputField )m_api;
	}

	/**
	 * Hack für Developer Options Einstellungsseite.
	 */
	public void setDeveloperOptionsHack()
	{
		setOnClickListener( ( view ) -> onDeveloperOptionsClick() );
	}

	/**
	 * Hack für Copy Text in die Zwischenablage.
	 */
	public void setCopyClipboardHack()
	{
		setOnClickListener( ( view ) -> onCopyClipboardClick() );
	}

	/**
	 * Hack für Developer Options Einstellungsseite: beim 4. Klick orange, beim 7. Klick umschalten.
	 */
	private void onDeveloperOptionsClick()
	{
		// Worked sequence: clicks 1 to 3 do nothing, click 4 sets ORANGE, clicks 5 and 6 do
		// nothing, click 7 toggles developer options and sets GREEN if they are now enabled or
		// GREY if not; from click 8 on the count keeps rising and nothing matches.
		m_clickCount++;

		if ( m_clickCount == 7 )
		{
			N4DefaultUserConfig.toogleDeveloperOptions();

			if ( N4Config.DEVELOPER_OPTIONS_ENABLED )
				_setStateStatusLevel( StatusLevel.GREEN );
			else
				_setStateStatusLevel( StatusLevel.GREY );
		}
		else if ( m_clickCount == 4 )
			_setStateStatusLevel( StatusLevel.ORANGE );
	}

	/**
	 * Hack für Copy Text in die Zwischenablage: beim 2. Klick kopieren.
	 */
	private void onCopyClipboardClick()
	{
		// Only the second click copies; the first and all later clicks do nothing.
		m_clickCount++;

		if ( m_clickCount == 2 )
		{
			N4ClipboardAccess clipboardAccess = N4Factory.getInstance().getClipboardAccess();

			// Nothing is copied when the factory gives no clipboard access or the binding value is
			// null.
			if ( clipboardAccess != null )
			{
				// The text is taken from the binding and copied without formatting.
				String text = ( m_api != null ) ? _getAPI().binding.getValue() : null;

				if ( text != null )
				{
					String copyText = StructuredText.removeFormattings( text );
					clipboardAccess.copyText( "Text", copyText );
				}
			}
		}
	}

	/**
	 * Creates the line view only if none exists and the value is not clear, dropping the other two
	 * views; returns null while clear with no earlier line view.
	 */
	public N4SingleLineValueView getTextView()
	{
		if ( ( null == m_textView ) && !getValueStateClear() )
		{
			m_textView = new N4SingleLineValueView( this.getContext() );
			m_softWrappedView = null;
			m_clearTextView = null;
			setSizeState( N4SizeState.SINGLE_LINE );
			getValueAreaView().setValueView( m_textView );
		}

		return m_textView;
	}

	public N4SoftWrappedValueView getSoftWrappedView()
	{
		if ( ( null == m_softWrappedView ) && !getValueStateClear() )
		{
			m_softWrappedView = new N4SoftWrappedValueView( this.getContext() );
			m_textView = null;
			m_clearTextView = null;
			setSizeState( N4SizeState.DYNAMIC );
			getValueAreaView().setValueView( m_softWrappedView );
		}

		return m_softWrappedView;
	}

	public N4TextBoxView getClearTextView()
	{
		// Inverse condition: the text box is only created while the value is clear.
		if ( ( null == m_clearTextView ) && getValueStateClear() )
		{
			m_clearTextView = new N4TextBoxView( this.getContext() );
			m_textView = null;
			m_softWrappedView = null;
			setSizeState( N4SizeState.SINGLE_LINE );
			getValueAreaView().setValueView( m_clearTextView );
		}

		return m_clearTextView;
	}

	/**
	 * Passing the current mode is a no-op; a new mode creates the matching view, which does
	 * nothing while the value is clear.
	 */
	public void setSoftWrapMode( SoftWrapMode mode )
	{
		if ( m_softWrapMode != mode )
		{
			m_softWrapMode = mode;

			if ( SoftWrapMode.OFF == m_softWrapMode )
				getTextView();
			else
				getSoftWrappedView();

			requestUpdateStates();
		}
	}

	public SoftWrapMode getSoftWrapMode()
	{
		return m_softWrapMode;
	}

	private void setUpViews( String value )
	{
		if ( null != m_api )
		{
			// A null value is shown as an empty StructuredText, so the line or wrapped view always
			// gets a non-null text.
			if ( m_textView != null )
				m_textView.setText( new StructuredText( ( value != null ) ? value : "" ) );
			else if ( m_softWrappedView != null )
				m_softWrappedView.setText( new StructuredText( ( value != null ) ? value : "" ) );

			TextOutputField api = _getAPI();

			// The provider receives the same value the views show, null included; without a
			// provider the status level is left unchanged.
			if ( api.statusLevelProvider != null )
				_setStateStatusLevel( api.statusLevelProvider.apply( value ) );

			fillClearText( m_clearTextView );
		}
	}

	@Override
	public void onChanged( BindingChangeEvent<String> bindingChangeInfo )
	{
		String value = bindingChangeInfo.getValue();

		// Each change event carries the raw binding value, so plain-text stripping is repeated
		// here before the clear check.
		if ( TextMode.PLAIN_TEXT == _getAPI().textMode )
			value = StructuredText.removeFormattings( value );

		setValueStateClear( value == null );
		setUpViews( value );
	}

	@Override
	protected int getOutputFieldConfigKey()
	{
		return 17;
	}

	@Override
	protected void onUpdateOutputFieldConfig( N4OutputFieldType globalConfig )
	{
		N4TextOutputFieldType config = ( N4TextOutputFieldType )globalConfig;

		// Only the active view is configured: the text box when clear, else the wrapped view if
		// present, else the line view, created on demand.
		if ( getValueStateClear() )
			getClearTextView().updateConfig( N4TextOutputFieldType.get_ClearText( getCurrentFieldComponentConfig() ) );
		else
		{
			if ( m_softWrappedView != null )
				m_softWrappedView.updateConfig( N4TextOutputFieldType.get_SoftWrapped( getCurrentFieldComponentConfig() ) );
			else
				getTextView().updateConfig( N4TextOutputFieldType.get_SingleLine( getCurrentFieldComponentConfig() ) );
		}

		// The value is read and stripped the same way as in setAPI and onChanged, so a config
		// refresh shows the same text; with no API it stays null.
		String value = ( m_api != null ) ? _getAPI().binding.getValue() : null;

		if ( ( m_api != null ) && ( TextMode.PLAIN_TEXT == _getAPI().textMode ) )
			value = StructuredText.removeFormattings( value );

		setUpViews( value );

		super.onUpdateOutputFieldConfig( config );
	}
}
