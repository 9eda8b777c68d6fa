/*
 * Grid that holds the column views of an output field set. It starts with one column until a
 * caller sets the count. When config is pushed to its items, each column view gets the column
 * sub-config taken from the container config, and any other child uses the grid's default
 * handling.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4OutputFieldSetType;
import com.n4.framework.view.N4GridLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4OutputFieldSetColumnContainerView extends N4GridLayout
{
    public N4OutputFieldSetColumnContainerView(Context context)
    {
        super(context);
        
        setColumnCount(1);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler child)
    {
        if (child instanceof N4OutputFieldSetColumnView)
        {
            // The cast assumes that config is the column container config whenever a column view
            // is the child; any other box type throws ClassCastException.
            N4OutputFieldSetType.N4ContentConfig.N4ColumnContainerConfig containerConfig = (N4OutputFieldSetType.N4ContentConfig.N4ColumnContainerConfig)config;
            child.updateConfig(containerConfig.get_Column());
        }
        else
        {
            super.onUpdateItemConfig(config, child);
        }
    }
}
