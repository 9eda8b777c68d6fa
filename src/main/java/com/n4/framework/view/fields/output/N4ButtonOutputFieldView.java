/*
 * Shows a row of buttons as an output field. The constructor installs an empty button flow as the
 * value view and sets the button flow size state. setAPI builds one button view for each action of
 * the API, applies the action size and, in text-only mode, hides any icon, then appends it to the
 * flow. Config updates pass the button flow section of the current field config to the flow.
 */
package com.n4.framework.view.fields.output;

import android.content.Context;

import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.fields.output.ButtonOutputField;
import com.n4.framework.ui_api.ui.fields.output.OutputField;
import com.n4.framework.uidl.generated.N4ButtonOutputFieldType;
import com.n4.framework.uidl.generated.N4OutputFieldType;
import com.n4.framework.view.button.N4ButtonActionView;
import com.n4.framework.view.fields.N4SizeState;
import com.n4.framework.view.widget.N4ButtonFlowView;

public class N4ButtonOutputFieldView extends N4OutputFieldView
{
	public N4ButtonOutputFieldView( Context context )
	{
		super( context );
		m_buttonFlowView = new N4ButtonFlowView( context );
		getValueAreaView().setValueView( m_buttonFlowView );
		setSizeState( N4SizeState.BUTTON_FLOW );
	}

	/**
	 * Any API other than ButtonOutputField raises IllegalArgumentException before the superclass
	 * sees it.
	 */
	@Override
	public void setAPI( OutputField oAPI )
	{
		if ( oAPI instanceof ButtonOutputField == false )
			throw new IllegalArgumentException( "setAPI called with invalid api argument, " + "unexpected: " + oAPI.getClass().getSimpleName() );
		super.setAPI( oAPI );

		ButtonOutputField buttonField = (ButtonOutputField) oAPI;
		Context context = getContext();
		// Buttons are only appended and never cleared first, so calling setAPI again adds the new
		// actions after the old ones.
		for ( TextButtonAction a : buttonField.actions )
		{
			N4ButtonActionView actionView = a.createView( context );
			actionView.setStateSize( buttonField.actionSize );
			if ( TextButtonActionDisplayMode.TEXT_ONLY == buttonField.actionDisplayMode )
			{
				// The icon is hidden only when the button has an icon view, so actions without one
				// are left as they are.
				if ( actionView.getIconView() != null )
				{
					actionView.showIconView( false );
				}
			}
			m_buttonFlowView.addItem( actionView );
		}
		// Field states are requested once, after every button is in the flow.
		requestUpdateFieldStates();
	}

	public N4ButtonFlowView getButtonFlowView()
	{
		return m_buttonFlowView;
	}

	@Override
	protected void onUpdateOutputFieldConfig( N4OutputFieldType fieldCfg )
	{
		N4ButtonOutputFieldType cfg = (N4ButtonOutputFieldType) fieldCfg;
		// The flow config comes from the current field component config; the cast field config is
		// only passed on to the superclass.
		m_buttonFlowView.updateConfig( N4ButtonOutputFieldType.get_ButtonFlow( getCurrentFieldComponentConfig() ) );

		super.onUpdateOutputFieldConfig( cfg );
	}

	@Override
	protected int getOutputFieldConfigKey()
	{
		return 4;
	}

	private N4ButtonFlowView m_buttonFlowView;
}
