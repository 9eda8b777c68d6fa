/*
 * Lays out the numpad keys in a three-column grid that clips its children. Items that are numpad
 * keys get the grid's Item part of the configuration.
 */
package com.n4.framework.view.input.numpad;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputMethodsType;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;

/**
 * Grid of the numpad input.
 *
 */
public class N4NumpadGridView extends N4GridLayout
{

    public N4NumpadGridView(Context context)
    {
        super(context);
        setColumnCount(3);
        setClipChildren(true);
    }

    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler itemView)
    {
        N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig typedConfig = (N4InputMethodsType.N4InputMethodContainerConfig.N4NumpadConfig.N4GridConfig) config;
        // Numpad item views get the shared Item part; any other child goes through the base class.
        if (itemView instanceof N4NumpadItemView)
        {
            itemView.updateConfig(typedConfig.get_Item());
        }
        else
        {
            super.onUpdateItemConfig(typedConfig, itemView);
        }
    }

}
