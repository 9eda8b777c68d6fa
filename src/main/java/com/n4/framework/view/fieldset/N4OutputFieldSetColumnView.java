/*
 * Flow layout that forms one column of an output field set and holds its output field views. When
 * item config is applied, each output field child gets the fields sub-config of the column config,
 * and any other child uses the flow layout's default handling.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4OutputFieldSetType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.fields.output.N4OutputFieldView;

public class N4OutputFieldSetColumnView extends N4FlowLayout
{
    public N4OutputFieldSetColumnView(Context context)
    {
        super(context);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler child)
    {
        if (child instanceof N4OutputFieldView)
        {
            // The config must be a column config here; any other box type fails the cast.
            N4OutputFieldSetType.N4ContentConfig.N4ColumnContainerConfig.N4ColumnConfig columnConfig = (N4OutputFieldSetType.N4ContentConfig.N4ColumnContainerConfig.N4ColumnConfig)config;
            ((N4OutputFieldView)child).updateOutputFieldsConfig(columnConfig.get_Fields());
        }
        else
        {
            super.onUpdateItemConfig(config, child);
        }
    }
}
