/*
 * Flow layout that holds a single image list view for an object list tile, created in the
 * constructor and exposed to the owner through getImageListView.
 */
package com.n4.framework.view.dashboard;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DashboardObjectListComponentType;
import com.n4.framework.view.N4FlowLayout;

public class N4DashboardObjectListComponentContentView extends N4FlowLayout
{
	private N4DashboardObjectListImageListView m_imageListView = null;
	
	public N4DashboardObjectListComponentContentView(Context context)
	{
		super(context);
		
		m_imageListView = new N4DashboardObjectListImageListView(context);
		addView(m_imageListView);
	}
	
	public N4DashboardObjectListImageListView getImageListView()
	{
		return m_imageListView;
	}
	
	@Override
	public void onUpdateConfig(N4BoxType box)
	{
		// The box must be an N4ObjectListConfig, otherwise the cast throws ClassCastException. Its
		// image list part configures the child before the layout applies its own config.
		N4DashboardObjectListComponentType.N4ObjectListConfig config = (N4DashboardObjectListComponentType.N4ObjectListConfig)box;
		
		m_imageListView.updateConfig(config.get_ImageList());
		
		super.onUpdateConfig(box);
	}
}
