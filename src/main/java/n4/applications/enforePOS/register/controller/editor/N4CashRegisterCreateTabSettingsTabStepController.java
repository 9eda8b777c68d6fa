/*
 * Single step of the tab creation flow, showing N4CashRegisterTabContent for the tab it was given
 * under a translated title chosen by tab type. Quantity-based resource tabs and collection tabs
 * each get their own title, and every other tab type keeps the grid title.
 */
package n4.applications.enforePOS.register.controller.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterAbstractTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterCollectionTab;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterQuantityBasedResourcesTab;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.util.I18N;

public class N4CashRegisterCreateTabSettingsTabStepController extends GuidedFlowStepController {

	private static final long serialVersionUID = -3074489598669072595L;
	
	private CashRegisterAbstractTab m_tab;

	public N4CashRegisterCreateTabSettingsTabStepController(CashRegisterAbstractTab tab) {
		m_tab = tab;
		
		String flowNameKey = "n4.applications.enforePOS.register.controller.editor.flow.create.tab.title.grid";
		if (tab instanceof CashRegisterQuantityBasedResourcesTab)
			flowNameKey = "n4.applications.enforePOS.register.controller.editor.flow.create.tab.title.resource";
		else if (tab instanceof CashRegisterCollectionTab)
			flowNameKey = "n4.applications.enforePOS.register.controller.editor.flow.create.tab.title.collection";
		
		info = new GuidedFlowStepInfo(I18N.translate(flowNameKey));
	}

	@Override
	public Promise<Void, ?> setup() {
		// Nothing to load, so the promise resolves at once with null.
		return Promise.when(null);
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		// Builds new content on each call from this step's action and the same tab instance the
		// flow controller holds, so the content and the flow share one tab object.
		return new N4CashRegisterTabContent(m_tab, getAction());
	}

}
