/*
 * Edit action for the settings data object; its default controller is the same settings view that
 * N4AccountingHelper presents as a popup.
 */
package n4.applications.enforePOS.register.controller.registerReports.accounting;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.shared.action.N4EditAction;

public class N4DatevAccountsSettingsAction extends N4EditAction<N4DatevAccountsSettingsCDO, N4DatevAccountsSettingsCDO>
{

	@Override
	public UIController createDefaultController()
	{
		return new N4DatevAccountsSettingsViewController();
	}

}
