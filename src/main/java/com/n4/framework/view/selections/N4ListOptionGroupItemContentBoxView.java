/*
 * Content row of a list item that holds a template box view followed by a selection handle, in
 * that child order. A config update splits the content box config into its template part and its
 * selection-handle part, then lets the base layout apply the shared box settings.
 */
package com.n4.framework.view.selections;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SelectionListBodyType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.template.N4PlatformTemplateBoxView;
import com.n4.framework.view.widget.N4SelectionHandleView;

public class N4ListOptionGroupItemContentBoxView extends N4FlowLayout 
{
	private N4PlatformTemplateBoxView m_templateView;
	private N4SelectionHandleView m_selectionHandleView;
	
	public N4ListOptionGroupItemContentBoxView(Context context)
	{
		super(context);
		
		// The template view is added first, so it comes before the handle in the flow.
		m_templateView = new N4PlatformTemplateBoxView(context, null);
		addView(m_templateView);
		
		m_selectionHandleView = new N4SelectionHandleView(context);
		addView(m_selectionHandleView);
	}
	
	public N4PlatformTemplateBoxView getTemplateView()
	{
		return m_templateView;
	}
	
	public N4SelectionHandleView getSelectionHandleView()
	{
		return m_selectionHandleView;
	}

	@Override                 
	protected void onUpdateConfig(N4BoxType config)
	{
		// The cast requires the content box config, which N4ListOptionGroupItemView.onUpdateConfig
		// passes through get_ContentBox.
		N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig boxConfig = (N4SelectionListBodyType.N4OptionGroupContainerConfig.N4OptionGroupConfig.N4ItemContainerConfig.N4ItemConfig.N4ContentBoxConfig)config;
		
		m_templateView.updateConfig(boxConfig.get_Template());
		
		m_selectionHandleView.updateConfig(boxConfig.get_SelectionHandle());
		
		// Both children are configured before the base layout applies its own settings.
		super.onUpdateConfig(config);
	}
}
