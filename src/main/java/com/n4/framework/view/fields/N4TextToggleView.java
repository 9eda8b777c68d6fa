/*
 * Shows a yes/no choice as two translated text boxes with a divider between them, and holds a
 * nullable Boolean value. A change of value requests a state update; onUpdateStates then adds one
 * state flag for null, true or false before the base class handles the states. onUpdateConfig
 * splits the toggle configuration into its on-option, divider and off-option parts and passes each
 * to its child.
 */
package com.n4.framework.view.fields;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TextToggleType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4DividerView;

public class N4TextToggleView extends N4FlowLayout
{
    private N4TextBoxView m_onView;
    private N4TextBoxView m_offView;
    private N4DividerView m_dividerView;
            
    public N4TextToggleView(Context context)
    {
        super(context);
        
        // Children are added in the order on, divider, off, which sets their order in the flow
        // layout.
        m_onView = new N4TextBoxView(context);
        m_onView.setText(I18N.translate("n4.ui.generic.fields.basic.boolean.texttoggle.yes"));
        addView(m_onView);
        
        m_dividerView = new N4DividerView(context);
        addView(m_dividerView); 
        
        m_offView = new N4TextBoxView(context);
        m_offView.setText(I18N.translate("n4.ui.generic.fields.basic.boolean.texttoggle.no"));
        addView(m_offView);
    }
    
    @Override
    public void setOnActionClickInternalListener(N4OnActionClickListener listener)
    {
        // A tap on either option reaches the listener.
        m_onView.setOnActionClickInternalListener(listener);
        m_offView.setOnActionClickInternalListener(listener);
    }

    private Boolean m_value;
    
    public void setValue(Boolean value)
    {
        // Reference inequality catches null against non-null, and equals catches two different
        // Boolean objects with the same value, so only real changes request a state update: null
        // to TRUE updates, TRUE to null updates (TRUE.equals(null) is false), and null to null
        // does nothing.
        if (m_value != value && (m_value == null || m_value.equals(value) == false))
        {
            m_value = value;
            
            requestUpdateStates();
        }
    }

    public Boolean getValue() 
    {
        return m_value;
    }
    
    @Override
    protected void onUpdateStates(N4BoxType config, N4States states)
    {
        // The null check must come first, because the next branch unboxes m_value and would throw
        // on null.
        if (m_value == null)
        {
            // null state
            states.addState(3298534883328L);
        }
        else if (m_value == true)
        {
            // true state
            states.addState(1099511627776L);
        }
        else
        {
            // false state
            states.addState(2199023255552L);
        }
        
        super.onUpdateStates(config, states);
    }    
    
    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        // Throws ClassCastException if the configuration given is not a N4TextToggleType.
        N4TextToggleType config2 = (N4TextToggleType)config;
        
        m_onView.updateConfig(config2.get_OnOption());
        m_dividerView.updateConfig(config2.get_Divider());
        m_offView.updateConfig(config2.get_OffOption());

        super.onUpdateConfig(config);
    } 
}
