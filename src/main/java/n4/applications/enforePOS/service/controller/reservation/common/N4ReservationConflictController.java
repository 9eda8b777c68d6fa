/*
 * Shows a two-slot frameset for a list of conflicting line items: a selection list and a seating
 * chart for the current item. setup fetches all items in one batch by target URI and replaces each
 * list entry with the fetched object, so both slots work with the reloaded items. Picking another
 * item in the selection slot rebuilds the seating-chart controller and invalidates only the cards
 * slot. The list must be non-empty, because its first item seeds both the chart and the initial
 * selection.
 */
package n4.applications.enforePOS.service.controller.reservation.common;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.util.MultiFetch;
import com.n4.framework.metacompany.util.MultiFetchObjectInfo;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetSlotController;
import com.n4.framework.ui_api.app.controllers.views.frameset.FramesetViewController;
import com.n4.framework.ui_api.app.controllers.views.frameset.RowLayout;
import com.n4.framework.ui_api.app.controllers.views.frameset.SlotDefinition;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.util.I18N;

import java.util.Collections;
import java.util.List;

public class N4ReservationConflictController extends FramesetViewController
{
	private static final String CARDS_SLOT = "cards";
	private static final String SELECTION_SLOT = "selection";
	
	private static final long serialVersionUID = -2831511184198300118L;

	private N4SeatingChartViewController m_cardsController;
	private N4ReservationConflictSourceViewController m_selectionController;
	
	/**
	 * The list comes from the caller and is shared with the selection controller; setup overwrites
	 * its entries with set, so it must be modifiable.
	 */
	private List<LineItem> m_conflictedItems;
	
	public N4ReservationConflictController(List<LineItem> items)
	{
		m_conflictedItems = items;
		title = I18N.translate("n4.applications.enforePOS.service.reservation.conflict.title");
	}
	
	private void setupCardsController(LineItem item)
	{
		// Pending sync changes are applied first so the status reads below see them.
		if (item.isOutOfSync())
		{	
			item.tryApplySyncChanges();
		}
		
		JobStatusType type = StatusHelper.toStatusType(item.getStatus());
		if (type == null)
		{
			type = JobStatusType.PLANNED;
		}
		
		// seating chart mode derived from the job status and, for open jobs, the fulfillment status
		int mode = 3;
		switch (type)
		{
		case CANCELLED:
		case COMPLETED:
			break;
		default:
			{
				FulfillmentStatusType fulfillmentType = StatusHelper.toStatusType(item.getFulfillmentStatus());
				if (fulfillmentType == null)
				{
					fulfillmentType = FulfillmentStatusType.ACKNOWLEDGED;
				}

				// For jobs that are not cancelled or completed (those keep 3), shipped or received
				// gives 2, confirmed gives 1, and anything else gives 0. For example, a job with
				// no status is treated as PLANNED, a missing fulfillment status becomes
				// ACKNOWLEDGED, and the mode is 0.
				switch (fulfillmentType)
				{
				case RECEIVED:
				case SHIPPED:
					mode = 2;
					break;
				
				case CONFIRMED:
					mode = 1;
					break;
				default:
					mode = 0;
					break;
				}
			}
			break;
		}
		
		m_cardsController = new N4SeatingChartViewController(item, mode);
	}

	public FramesetLayout getFramesetLayout()
	{
		FramesetLayout framesetLayout = new FramesetLayout(RowLayout.LA);
		
		framesetLayout.addSlot(new SlotDefinition(SELECTION_SLOT, 1, 1, 1));
		framesetLayout.addSlot(new SlotDefinition(CARDS_SLOT, 1, 2, 1));
		
		return framesetLayout;
	}

	public FramesetSlotController getControllerForSlot(String slot)
	{
		if (SELECTION_SLOT.equals(slot))
		{
			// The selection controller is created once. Its handler rebuilds the chart for the
			// picked item and invalidates only the cards slot, so that slot is requested again.
			if (m_selectionController == null)
			{
				m_selectionController = new N4ReservationConflictSourceViewController(m_conflictedItems);
				m_selectionController.setLineItemChangeHandler((item) -> {
					setupCardsController(item);
					
					invalidateSlots(Collections.singleton(CARDS_SLOT));
				});
			}
			return m_selectionController;
		}
		else if (CARDS_SLOT.equals(slot))
		{
			if (m_cardsController == null)
			{
				// On the first request the chart uses the first item, which matches the initial
				// selection set by the source controller.
				setupCardsController(m_conflictedItems.get(0));
			}
			return m_cardsController;
		}

		// Any slot name other than the two defined in the layout is rejected.
		throw new IllegalArgumentException("Asked for unknown slot: " + slot);
	}

	public Promise<Void, ?> setup()
	{
		// Builds one fetch entry per item, keyed by the target URI string.
		return MultiFetch.fetchObjects(m_conflictedItems.stream().map((item) -> new MultiFetchObjectInfo(item.getTargetURI().toString())).collect(DataList.toDataList()))
						 .then((result) -> {
							 		DataMap results = (DataMap) result.primaryResult;
							 		for (int i = 0, sz = m_conflictedItems.size(); i < sz; i++)
							 		{
							 			// Each entry is replaced by index with the result found
							 			// under the same URI string, so the list order stays
							 			// unchanged.
							 			m_conflictedItems.set(i ,(LineItem) results.get(m_conflictedItems.get(i).getTargetURI().toString()));
							 		}
									return null;
								}, Promise.emptyFailureHandler());
	}
	
	
	public static void present(List<LineItem> items, ActionBase base)
	{
		Navigation navigation = base.getNavigation();
		N4ReservationConflictController controller = new N4ReservationConflictController(items);
		// Opens the controller as an XL context popup over the navigation's top layer.
		navigation.presentAsContextPopup(controller, navigation.getTopLayer(), LayerSize.XL, true);
	}
}
