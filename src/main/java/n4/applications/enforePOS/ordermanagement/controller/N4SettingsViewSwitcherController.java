/*
 * Builds the settings screen as a view switcher whose tabs are fixed once, in the constructor. The
 * sales channel tab is added only when the user holds the sales channel access right. The assembly
 * location tab is always added, so at least one tab exists.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

/**
 * The controller for the configuration of the POS application
 * 
 */
public class N4SettingsViewSwitcherController extends ViewSwitcherController
{

	private static final long serialVersionUID = 4414465658305093904L;

	public N4SettingsViewSwitcherController()
	{
		super();
		
		// fill the tabs
		List<ViewSwitcherTab> tabs = new ArrayList<>();
		
		if( N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection( "workflow_sales_salesChannel" ) )
		{
			// Only visible if the logged in user is allowed to edit sales channels
			tabs.add(new ViewSwitcherTab("channels", "saleschannels",
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsSwitchVC.tab.salesChannel"),
					new N4SalesChannelViewController()));
		}
	
		// Added unconditionally and after the channel tab, so it is either the only tab or the
		// second one.
		tabs.add( new ViewSwitcherTab( "assembly", "assemblylocation", I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsSwitchVC.tab.assembly"), new N4SalesChannelAssemblyViewController() ) );
	
		// setTabs takes an array, so the list is copied into one of exactly its size.
		ViewSwitcherTab[] array = new ViewSwitcherTab[tabs.size()];
		tabs.toArray( array );
		setTabs( array );
	}
	
	
	@Override
	public Promise<Void, ?> setup()
	{
		// The tabs are already set in the constructor, so nothing is left to prepare.
		return Promise.when( null );
	}

}
