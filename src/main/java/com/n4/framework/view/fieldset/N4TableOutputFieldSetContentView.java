/*
 * Content area of a table output field set that owns one field group container, created and added
 * in the constructor. Each config update hands the field group container sub-config to that
 * container before the base content view handles the rest.
 */
package com.n4.framework.view.fieldset;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4TableOutputFieldSetType;

public class N4TableOutputFieldSetContentView extends N4FieldSetContentView
{
	private N4TableOutputFieldSetFieldGroupContainerView m_containerView;

	public N4TableOutputFieldSetContentView(Context context) 
	{
		super(context);
		
        m_containerView = new N4TableOutputFieldSetFieldGroupContainerView(context);
        addView(m_containerView);
	}

    /**
     * The container's measuring code casts its parent to this class and this view's parent to
     * N4TableOutputFieldSetView, so it only works when placed here.
     */
    public N4TableOutputFieldSetFieldGroupContainerView getContainerView()
    {
        return m_containerView;
    }
	
	/**
	 * {@inheritDoc}
	 */
    @Override
    protected void onUpdateConfig(N4BoxType config)
    {
        N4TableOutputFieldSetType.N4ContentConfig contentConfig = (N4TableOutputFieldSetType.N4ContentConfig)config;
        m_containerView.updateConfig(contentConfig.get_FieldGroupContainer());

        super.onUpdateConfig(config);
    }
}
