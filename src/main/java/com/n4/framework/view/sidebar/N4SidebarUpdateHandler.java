package com.n4.framework.view.sidebar;

/**
 * Delegate interface for handling Sidebar logic such as when it is pinned in or out, grouping etc.
 */

public interface N4SidebarUpdateHandler 
{
	/**
	 * @param sidebar The sidebar that needs logic applied.
	 */
	public void onUpdateSidebar(N4SidebarView sidebar);
}
