/*
 * Content area of an output field set that owns one column container, created and added in the
 * constructor. Each config update first hands the column container sub-config to that container
 * and then lets the base content view apply the rest.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4OutputFieldSetType;

public class N4OutputFieldSetContentView extends N4FieldSetContentView
{
    private N4OutputFieldSetColumnContainerView m_columnContainerView;

    public N4OutputFieldSetContentView(Context context)
    {
        super(context);
        
        m_columnContainerView = new N4OutputFieldSetColumnContainerView(context);
        addView(m_columnContainerView);
    }
    
    /**
     * Returns the same container for the whole life of the view; N4OutputFieldSetView sets its
     * column count and fills it with column views.
     */
    public N4OutputFieldSetColumnContainerView getColumnContainerView()
    {
        return m_columnContainerView;
    }

    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4OutputFieldSetType.N4ContentConfig contentConfig = (N4OutputFieldSetType.N4ContentConfig)config;
        m_columnContainerView.updateConfig(contentConfig.get_ColumnContainer());

        super.onUpdateConfig(config);
    }
}
