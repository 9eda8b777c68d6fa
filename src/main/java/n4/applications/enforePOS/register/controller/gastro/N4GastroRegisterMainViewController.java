/*
 * Gastro variant of the register main view. It installs a gastro order controller, loads courses
 * and seats once the base setup is done, and hands out the controllers for the frameset slots. The
 * order controller is stored in a gastro field and in the base field, so the "order" slot and the
 * selection callback reach the same instance the base class uses.
 */
package n4.applications.enforePOS.register.controller.gastro;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.util.StringHelper;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4RegisterMainViewController;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4GastroRegisterMainViewController extends N4RegisterMainViewController {

	private static final long serialVersionUID = -2902004378711421898L;
	private N4RegisterOrderViewController m_gastroRegisterOrderViewController;
	

	public N4GastroRegisterMainViewController(final N4ApplicationData appData, final N4RegisterData data) {
		super(appData, data);
	}

	@Override
	protected void createRegisterOrderViewController() {
		// Until this method has run, the "order" slot returns null and the selection callback has
		// no controller to call.
		this.m_gastroRegisterOrderViewController = new N4GastroRegisterOrderViewController(this, this.m_appData, this.m_data);
		this.m_registerOrderViewController = this.m_gastroRegisterOrderViewController;
	}
	
		/**
		 * Courses and seats load only after base setup succeeds. Their result is replaced by null,
		 * and failures at either step go to the empty failure handlers.
		 */
		@Override
    public Promise<Void,?> setup() {
    	Promise<Void,?>p =  super.setup();
		return p.then(
				v -> m_appData.loadCoursesAndSeats().then(
						vv->null, 
						Promise.emptyFailureHandler()) , Promise.emptyFailureHandler());
	}

	@Override
	public FramesetSlotController getControllerForSlot(String slotName) {
		// Each "selection" request creates a new selection controller. Its callback adds a line
		// item through the order controller and passes null as the middle argument. Unknown slot
		// names return null.
		if ( StringHelper.equals(slotName, "selection") ) {
			N4GastroRegisterSelectionViewController selectionController = new N4GastroRegisterSelectionViewController(this.m_appData, this.m_data,
					(v,t) -> this.m_gastroRegisterOrderViewController.addLineItemWithResource(v, null, t));
			this.assignSelectionController(selectionController);
			return selectionController;
		} else if ( StringHelper.equals(slotName, "order") ) {
			return this.m_gastroRegisterOrderViewController;
		} else {
			return null;
		}
	}
	


}
