/*
 * Shows a boolean value as formatted text in one single-line value view, which is created and
 * installed in the constructor. setAPI checks the API type, subscribes to the binding, takes the
 * API format if one is given and shows the current value. Binding changes and config updates
 * re-render through setUpViews, which also updates the status level when the API provides a level
 * provider.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.text.BooleanFormat;
import com.n4.framework.text.Format;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.fields.output.BooleanOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4BooleanOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.view.widget.N4SingleLineValueView;

public class N4BooleanOutputFieldView extends N4OutputFieldView implements BindingChangeListener<Boolean>
{
	public N4BooleanOutputFieldView( Context context )
	{
		super( context );
		// Unlike the amount field, the only value view is created eagerly, so getTextView never
		// returns null.
		m_textView = new N4SingleLineValueView( getContext() );
		getValueAreaView().setValueView( m_textView );

		m_format = BooleanFormat.getBooleanFormat( null );
	}

	@Override
	public void setAPI( OutputField oAPI )
	{
		// Any API other than BooleanOutputField raises IllegalArgumentException before the
		// superclass sees it.
		if ( oAPI instanceof BooleanOutputField == false )
			throw new IllegalArgumentException( "setAPI called with invalid api argument, " + "unexpected: " + oAPI.getClass().getSimpleName() );
		super.setAPI( oAPI );

		BooleanOutputField api = (BooleanOutputField) oAPI;
		api.binding.addListener( this );
		if ( api.format != null )
			m_format = api.format;
		// The current binding value is shown right away, and field states are then requested.
		setUpViews( api.binding.getValue() );
		requestUpdateFieldStates();
	}

	private BooleanOutputField _getAPI()
	{
		return (BooleanOutputField) m_api;
	}

	public N4SingleLineValueView getTextView()
	{
		return m_textView;
	}

	/**
	 * Renders only once an API is set; the value, which may be null, goes straight to the format
	 * and to the status level provider.
	 */
	private void setUpViews( Boolean b )
	{
		if ( m_api != null )
		{
			m_textView.setText( new StructuredText( m_format.format( b ) ) );
			BooleanOutputField api = _getAPI();
			if ( api.statusLevelProvider != null )
				_setStateStatusLevel( api.statusLevelProvider.apply( b ) );
		}
	}

	@Override
	public void onChanged( BindingChangeEvent<Boolean> evt )
	{
		setUpViews( evt.getValue() );
	}

	@Override
	protected void onUpdateOutputFieldConfig( N4OutputFieldType fieldCfg )
	{
		N4BooleanOutputFieldType cfg = (N4BooleanOutputFieldType) fieldCfg;
		m_textView.updateConfig( N4BooleanOutputFieldType.get_SingleLine( getCurrentFieldComponentConfig() ) );
		// Renders after the view config is applied; with no API the value is null and setUpViews
		// does nothing.
		setUpViews( m_api != null ? _getAPI().binding.getValue() : null );
		super.onUpdateOutputFieldConfig( cfg );
	}

	@Override
	protected int getOutputFieldConfigKey()
	{
		return 3;
	}

	private Format<Boolean> m_format;
	private N4SingleLineValueView m_textView;
}
