/*
 * Lays out the action items of a value modifier and keeps divider handling in step with its
 * children through N4ViewHelper. onUpdateItemConfig sends each child its part of the modifier
 * configuration by child type: action views get the action configuration, dividers get the divider
 * configuration, and any other child falls back to the base class.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4ActionBasedValueModifierType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.widget.N4DividerView;

/**
 * automatically handles child view item for proper dividers
 */
public class N4ActionBasedValueModifierView extends N4FlowLayout
{   
    public N4ActionBasedValueModifierView(Context context)
    {
        super(context);
    }

    @Override
    public void onChildViewAdded(View parent, View child)
    {
        super.onChildViewAdded(parent, child);
    
        // Divider handling is added after the base class has registered the child.
        N4ViewHelper.addItemDividerHandling(this, child);
    }

    @Override
    public void onChildViewRemoved(View parent, View child)
    {
        // Divider handling is removed before the base class drops the child, the reverse of the
        // order used when adding.
        N4ViewHelper.removeItemDividerHandling(this, child);

        super.onChildViewRemoved(parent, child);
    }   
    
    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler item)
    {
        // The cast happens before the type checks, so even a child that falls through to the base
        // class needs an N4ActionBasedValueModifierType configuration.
        N4ActionBasedValueModifierType config2 = (N4ActionBasedValueModifierType)config;
        
        if (item instanceof N4ActionBasedValueModifierActionView)
        {
            item.updateConfig(config2.get_Action());
        }
        else if (item instanceof N4DividerView)
        {
            item.updateConfig(config2.get_Divider());
        }
        else
        {
            super.onUpdateItemConfig(config, item);
        }
    }      
}
