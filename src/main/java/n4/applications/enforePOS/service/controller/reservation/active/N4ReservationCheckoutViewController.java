/*
 * Sets up a two-tab checkout view for one reservation: a seating chart for the reserved line item
 * and a profile of the reservation's individual contact. The constructor only stores the item and
 * entity reference, and setup builds both tabs from them. A change handler passed in before setup
 * is handed to the seating chart as its completion handler.
 */
package n4.applications.enforePOS.service.controller.reservation.active;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.ui.customerprofile.N4IndividualCustomerProfileViewController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;

import java.util.function.Consumer;

import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewController;

public class N4ReservationCheckoutViewController extends ViewSwitcherController {
	private static final long serialVersionUID = 1892875395026903200L;
	
	private Consumer<ValueEditorResult<OrderCDO>> m_lineItemChangedConsumer;
	private LineItem m_reservationItem;
	private IndividualEntityRef m_entityRef;
	
	public N4ReservationCheckoutViewController(
		LineItem reservationItem, 
		IndividualEntityRef entityRef)
	{	
		m_reservationItem = reservationItem;
		m_entityRef = entityRef;
	}
	
	/**
	 * Setup reads this field only once, so a handler set after setup never reaches the seating
	 * chart.
	 */
	public void setLineItemChangeHandler(Consumer<ValueEditorResult<OrderCDO>> lineItemChangedConsumer) {
		m_lineItemChangedConsumer = lineItemChangedConsumer;
	}
	
	@Override
	public Promise<Void, ?> setup() {
		final N4SeatingChartViewController controller = new N4SeatingChartViewController(m_reservationItem, 2);
		// With no handler set, the chart gets no completion handler at all.
		if(m_lineItemChangedConsumer != null) {
			controller.setCompletionHandler(m_lineItemChangedConsumer);
		}
		ViewSwitcherTab chartTab = new ViewSwitcherTab();
		chartTab.identifier = "checkout";
		chartTab.icon = "viewtypecollectionviewtiles";
		chartTab.controller = controller;
		
		ViewSwitcherTab customerTab = new ViewSwitcherTab();
		customerTab.identifier = "customer";
		customerTab.icon = "identityplaceholdercontactsindividualcontact";
		// The entity reference must be non-null here, or this line throws a NullPointerException.
		customerTab.controller = new N4IndividualCustomerProfileViewController(m_entityRef.getIndividualContact());
		
		setTabs(new ViewSwitcherTab[]{chartTab, customerTab});
		displayMode = ViewSwitcherDisplayMode.ICON_ONLY;
		
		// All tab construction happens synchronously before this return.
		return Promise.when(null);
	}
}
