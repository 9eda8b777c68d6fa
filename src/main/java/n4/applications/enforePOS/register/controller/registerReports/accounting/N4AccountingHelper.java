/*
 * Opens N4DatevAccountsSettingsViewController as a small (LayerSize.S) context popup over the
 * action navigation's top layer, for the collection view's settings menu item.
 */
package n4.applications.enforePOS.register.controller.registerReports.accounting;

import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;

public class N4AccountingHelper
{
	public static final void editDatevSettings(ActionBase action)
	{
		N4DatevAccountsSettingsViewController aDatevAccountsSettingsHandler = new N4DatevAccountsSettingsViewController();
		action.getNavigation().presentAsContextPopup(aDatevAccountsSettingsHandler, action.getNavigation().getTopLayer(), LayerSize.S, true);
	}
}
