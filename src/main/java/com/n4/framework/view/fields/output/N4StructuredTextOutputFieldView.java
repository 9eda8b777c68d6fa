/*
 * Shows a structured-text binding value read-only in one of three value views placed in the value
 * area: a single-line view, a soft-wrapped view, or a text box used while the value is null (the
 * clear state). setAPI registers this view as the binding's listener, applies the soft-wrap mode
 * and pushes the current value, and onChanged repeats the clear-state and push steps for every
 * later value. Each lazy getter that creates its view nulls the other two fields, so at most one
 * view field is non-null and setUpViews and onUpdateOutputFieldConfig tell the active layout by
 * that field.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.SoftWrapMode;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.ui_api.ui.fields.output.StructuredTextOutputField;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.uidl.generated.N4StructuredTextOutputFieldType;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4SingleLineValueView;
import com.n4.framework.view.widget.N4SoftWrappedValueView;

public class N4StructuredTextOutputFieldView extends N4OutputFieldView implements BindingChangeListener<StructuredText>
{
	private SoftWrapMode m_softWrapMode = SoftWrapMode.OFF;
	private N4SoftWrappedValueView m_softWrappedView;
	private N4SingleLineValueView m_textView;
	private N4TextBoxView m_clearTextView;

	public N4StructuredTextOutputFieldView( Context context )
	{
		super( context );
	}

	@Override
	public void setAPI( OutputField fieldAPI )
	{
		// The type check runs before super.setAPI, so a wrong field type fails before the base
		// class or the binding is touched; a null argument fails here too, with a
		// NullPointerException from getClass.
		if ( !( fieldAPI instanceof StructuredTextOutputField ) )
			throw new IllegalArgumentException( "setAPI called with invalid api argument, unexpected: " + fieldAPI.getClass().getSimpleName() );

		super.setAPI( fieldAPI );

		StructuredTextOutputField api = ( StructuredTextOutputField )fieldAPI;
		api.binding.addListener( this );

		// Runs before setUpViews so that, for any mode other than OFF, a wrapped view already
		// exists to receive the value; m_softWrapMode starts as OFF, so an OFF mode here changes
		// nothing.
		setSoftWrapMode( api.softWrapMode );

		StructuredText value = api.binding.getValue();
		boolean clear = ( value == null );
		setUpViews( value );

		// The clear state is only set when it differs; otherwise field states are requested
		// directly, so the new API is reflected either way.
		if ( getValueStateClear() != clear )
			setValueStateClear( clear );
		else
			requestUpdateFieldStates();
	}

	private StructuredTextOutputField _getAPI()
	{
		return ( StructuredTextOutputField )m_api;
	}

	/**
	 * Creates the line view only if none exists and the value is not clear, then drops the other
	 * two views and switches to single-line sizing; while clear with no earlier line view it
	 * returns null.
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

	/**
	 * Same pattern as getTextView, but with size state DYNAMIC.
	 */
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

	/**
	 * Inverse condition: the text box is only created while the value is clear.
	 */
	public N4TextBoxView getClearTextView()
	{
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
	 * Passing the current mode is a no-op; a new mode creates the matching view through its lazy
	 * getter, which creates nothing while the value is clear.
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

	/**
	 * Only one of the line or wrapped views gets the value, checked in that order, and a null
	 * value is passed on unchanged; fillClearText gets the text box, which is null unless the
	 * clear view is active.
	 */
	private void setUpViews( StructuredText value )
	{
		if ( null != m_api )
		{
			if ( m_textView != null )
				m_textView.setText( value );
			else if ( m_softWrappedView != null )
				m_softWrappedView.setText( value );

			fillClearText( m_clearTextView );
		}
	}

	@Override
	public void onChanged( BindingChangeEvent<StructuredText> bindingChangeInfo )
	{
		StructuredText value = bindingChangeInfo.getValue();
		boolean clear = ( value == null );
		setValueStateClear( clear );

		setUpViews( value );
	}

	@Override
	protected int getOutputFieldConfigKey()
	{
		return 18;
	}

	@Override
	protected void onUpdateOutputFieldConfig( N4OutputFieldType globalConfig )
	{
		N4StructuredTextOutputFieldType config = ( N4StructuredTextOutputFieldType )globalConfig;

		// Only the active view is configured: the text box when clear, else the wrapped view if
		// present, else the line view, created on demand.
		if ( getValueStateClear() )
			getClearTextView().updateConfig( N4StructuredTextOutputFieldType.get_ClearText( getCurrentFieldComponentConfig() ) );
		else
		{
			if ( m_softWrappedView != null )
				m_softWrappedView.updateConfig( N4StructuredTextOutputFieldType.get_SoftWrapped( getCurrentFieldComponentConfig() ) );
			else
				getTextView().updateConfig( N4StructuredTextOutputFieldType.get_SingleLine( getCurrentFieldComponentConfig() ) );
		}

		// The current value is pushed again after the view config, null while no API is set,
		// before the base class handles the rest of the config.
		StructuredText value = ( m_api != null ) ? _getAPI().binding.getValue() : null;
		setUpViews( value );

		super.onUpdateOutputFieldConfig( config );
	}
}
