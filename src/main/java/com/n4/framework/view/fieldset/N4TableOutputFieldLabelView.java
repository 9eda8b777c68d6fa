/*
 * Label box for a table output field that shows both icon and label by default and can switch to
 * icon-only. Turning icon-only on hides the label, turning it off shows the label again, and
 * either change requests a state update. onUpdateStates adds the icon-only state flag before the
 * base states.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.widget.N4LabelBoxView;

public class N4TableOutputFieldLabelView extends N4LabelBoxView 
{
	private boolean m_stateIconOnly = false;
	
	public N4TableOutputFieldLabelView(Context context)
	{
		super(context);
		
        showIconView(true);
        showLabelView(true);
	}

	public void setStateIconOnly(boolean stateIconOnly)
	{
		// A repeated call with the same value changes nothing and requests no update.
		if (this.m_stateIconOnly != stateIconOnly)
		{
			this.m_stateIconOnly = stateIconOnly;
			showLabelView(!stateIconOnly);
			requestUpdateStates();
		}
	}
	
	public boolean getStateIconOnly()
	{
		return this.m_stateIconOnly;
	}
	
    /**
     * {@inheritDoc}
     */
    @Override
    protected void onUpdateStates(N4BoxType config, N4States states)
    {
        if (m_stateIconOnly)
        {
        	// icon only state
        	states.addState(1099511627776L);
        }

        super.onUpdateStates(config, states);
    }
}
