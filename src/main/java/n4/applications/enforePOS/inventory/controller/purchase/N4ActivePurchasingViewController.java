/*
 * Kanban view of active purchasing with three slots in fixed order: in process, issued and
 * overdue. setup() sets the title, a medium display size and expanded slots, then builds each slot
 * from the same action, application data and register data and resolves at once.
 */
package n4.applications.enforePOS.inventory.controller.purchase;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanDisplaySize;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ActivePurchasingViewController extends KanbanViewController {

	private static final long serialVersionUID = 3240507010535328879L;
	
	private N4ApplicationData m_appData;
	private N4RegisterData m_data;
	
	/**
	 * Package-private; the two data objects passed here are handed unchanged to every slot.
	 */
	N4ActivePurchasingViewController(N4ApplicationData appData, N4RegisterData data) {
		m_appData = appData;
		m_data = data;
	}

	@Override
	public Promise<Void, ?> setup() {
		
		
		setTitle(I18N.translate("n4.applications.enforePOS.inventory.purchasing.viewswitcher.active.title"));
		this.displaySize = KanbanDisplaySize.M;
		this.expandSlots = true;
		
		// Each slot receives getAction(), so setup must run once the controller has its action.
		KanbanSlot[] slots = new KanbanSlot[] { 
				new N4PurchasingActiveKanbanSlot(N4PurchasingActiveKanbanSlot.Type.IN_PROCESS, getAction(), m_appData, m_data),
				new N4PurchasingActiveKanbanSlot(N4PurchasingActiveKanbanSlot.Type.ISSUED, getAction(), m_appData, m_data),
				new N4PurchasingActiveKanbanSlot(N4PurchasingActiveKanbanSlot.Type.OVERDUE, getAction(), m_appData, m_data)
		};
		
		this.setContent(slots);
		
		return Promise.when(null);
	}

}
