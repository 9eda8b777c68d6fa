/*
 * Action whose default controller is the boot menu; it supplies no title or operation description.
 */
package n4.applications.enforePOS.app;

import com.n4.framework.ui_api.app.controllers.UIController;

import n4.applications.shared.action.N4Action;

public class N4BootMenuAction extends N4Action {

	@Override
	public UIController createDefaultController() {
		return new N4BootMenuController();
	}

	@Override
	public String getOperationDescription() {
		return null;
	}

	@Override
	public String getTitle() {
		return null;
	}
	
}
