/*
 * Header area for a collection section that adds an edit-mode bar after whatever the base header
 * area builds. The bar starts hidden with GONE. Each config pass hands the bar its edit-mode
 * sub-config before the base class applies the rest.
 */
package com.n4.framework.view.section;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4CollectionSectionType;
import com.n4.framework.view.widget.N4CollectionEditModeBarView;
import com.n4.framework.view.widget.N4HeaderAreaView;

public class N4CollectionSectionHeaderAreaView extends N4HeaderAreaView
{
	private N4CollectionEditModeBarView m_collectionEditModeBarView;

	public N4CollectionSectionHeaderAreaView(Context _context)
	{
		super(_context);
		m_collectionEditModeBarView = new N4CollectionEditModeBarView(_context);
		m_collectionEditModeBarView.setViewVisibility(GONE);
		addView(m_collectionEditModeBarView);
	}
	
	public N4CollectionEditModeBarView getCollectionEditModeBarView()
	{
		return m_collectionEditModeBarView;
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType _config)
	{
		// The cast throws ClassCastException if a config of any other type is passed in.
		final N4CollectionSectionType.N4BodyConfig.N4HeaderAreaConfig config = (N4CollectionSectionType.N4BodyConfig.N4HeaderAreaConfig)_config;
		m_collectionEditModeBarView.updateConfig(config.get_CollectionEditModeBar());
		
		super.onUpdateConfig(_config);
	}

}
