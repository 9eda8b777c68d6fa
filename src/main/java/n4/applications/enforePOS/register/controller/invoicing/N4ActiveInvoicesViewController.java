/*
 * Sets up the active-invoicing kanban view. setup gives it a translated title, a medium display
 * size with expanding slots, and three slots in a fixed order: the in-processing orders slot, then
 * two invoice slots built with the flags false and true. All three slots receive this controller's
 * action and the register data kept from the constructor.
 */
package n4.applications.enforePOS.register.controller.invoicing;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanDisplaySize;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanSlot;
import com.n4.framework.ui_api.app.controllers.views.kanban.KanbanViewController;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ActiveInvoicesViewController extends KanbanViewController 
{
	private static final long serialVersionUID = -7765492048541345576L;
	private N4ApplicationData m_appData;
	private N4RegisterData m_data;

	N4ActiveInvoicesViewController(N4ApplicationData appData, N4RegisterData data)
	{
		m_appData = appData;
		m_data = data;
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		setTitle(I18N.translate("n4.applications.enforePOS.register.invoicing.viewswitcher.active.title"));

		displaySize = KanbanDisplaySize.M;
		expandSlots = true;

		this.setContent(
			new KanbanSlot[]{
				new N4InvoicingInProcessingKanbanSlot(getAction(), m_appData, m_data),
				new N4InvoicingInvoicesKanbanSlot(false, getAction(), m_data), 
				new N4InvoicingInvoicesKanbanSlot(true, getAction(), m_data)});
				
		// Returns null wrapped by Promise.when; the raw cast lets it fit the Promise<Void, ?>
		// return type.
		return (Promise)Promise.when((Void)null);
	}
}
