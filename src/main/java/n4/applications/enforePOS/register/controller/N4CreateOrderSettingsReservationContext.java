package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.async.PromiseHolder;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.List;

import n4.applications.enforePOS.service.controller.reservation.common.N4SeatingChartViewController;

/**
 * Holds the current reservation context when creating an order
 *
 */
public class N4CreateOrderSettingsReservationContext {
	/**
	 * The item the root was reached from. It is reused in fetchDependingLineItems instead of being
	 * fetched again.
	 */
	private LineItem m_dependingLineItem;
	private LineItem m_reservationRootItem;
	private List<PDORef<LineItem>> m_reservationItems;
	private Order m_reservationOrder;
	private Resource m_rootResource;
	private DataList<LineItem> m_dependingLineItems;

	/**
	 * Sets the reservation line items which are a part of the reservation context
	 */
	public void setReservationItems(List<PDORef<LineItem>> reservationItems) {
		m_reservationItems = reservationItems;
	}

	/**
	 * Returns the reservation line items which are a part of the reservation context
	 */
	public List<PDORef<LineItem>> getReservationItems() {
		return m_reservationItems;
	}

	/**
	 * The order for which the reservation items are referenced
	 */
	public Order getReservationOrder() {
		return m_reservationOrder;
	}

	/**
	 * Sets the reservation root item for the reservation context
	 */
	public void setReservationRootLineItem(LineItem rootLineItem) {
		m_reservationRootItem = rootLineItem;
	}

	/**
	 * The reservation root item for the current reservation context
	 */
	public LineItem getReservationRootLineItem() {
		return m_reservationRootItem;
	}

	/**
	 * Returns the resource related to the reservation root item
	 */
	public Resource getRootResource() {
		return m_rootResource;
	}

	/**
	 * Returns the depending reservation line items
	 */
	public DataList<LineItem> getDependingLineItems() {
		return m_dependingLineItems;
	}

	/**
	 * Fetches the root item for the reservation context using the given depending line item reference
	 */
	public void fetchRootItemFromDependingLineItem(N4MultiFetchHelper multiFetchHelper, LineItem dependingLineItem) {
		// The fields are set only when the helper's fetch runs this callback. Until then the root
		// item is still the old value.
		multiFetchHelper.get(dependingLineItem.getDependsOn(), (LineItem loadedReservationRootItem) -> {
			m_reservationRootItem = loadedReservationRootItem;
			m_dependingLineItem = dependingLineItem;
			return Promise.when(null);
		});
	}

	/**
	 * Fetches the order of the reservation via the multi fetch helper
	 */
	public void fetchReservationOrder(N4MultiFetchHelper multiFetchHelper) {
		// No-op once cached. Otherwise m_reservationRootItem must already be set, since its owner
		// is read below.
		if (m_reservationOrder != null) {
			return;
		}

		multiFetchHelper.get(m_reservationRootItem.getBelongsTo(), o -> {
			m_reservationOrder = (Order)o;
			return Promise.when(null);
		});
	}

	/**
	 * Returns the order of the reservation if it has been fetched yet or fetches it
	 */
	public Promise<Order, ?> getOrFetchReservationOrder() {
		if (m_reservationOrder != null) {
			return Promise.when(m_reservationOrder);
		}

		N4MultiFetchHelper multiFetchHelper = new N4MultiFetchHelper();

		fetchReservationOrder(multiFetchHelper);

		// Uses a helper of its own; the loaded order is read from the field that the callback
		// filled.
		return multiFetchHelper.fetch().then(loaded -> m_reservationOrder, Promise.emptyFailureHandler());
	}

	/**
	 * Fetches the root resource of the reservation item via the multi fetch helper
	 */
	public void fetchRootResource(N4MultiFetchHelper multiFetchHelper) {
		if (m_rootResource != null) {
			return;
		}

		// The root resource is optional. Without one, m_rootResource stays null and later calls
		// check again.
		if (m_reservationRootItem.getResource() != null) {
			multiFetchHelper.get(m_reservationRootItem.getResource(), rootResource -> {
				m_rootResource = rootResource;
				return Promise.when(null);
			});
		}
	}

	/**
	 * Fetches the depending line items of the reservation root item via the multi fetch helper
	 */
	public void fetchDependingLineItems(N4MultiFetchHelper multiFetchHelper) {
		if (m_dependingLineItems != null) {
			return;
		}

		// The list is assigned before any fetch resolves, so a second call returns this list even
		// while it is still filling.
		m_dependingLineItems = new DataList<>();
		for (PDORef<LineItem> dependingLineItem : m_reservationRootItem.getDependingLineItems()) {
			// The item the root was reached from is added directly and is not fetched again.
			if (!CompareHelper.looseEqualsDOOrRef(dependingLineItem, m_dependingLineItem)) {
				multiFetchHelper.get(dependingLineItem, (LineItem loadedLineItem) -> {
					// Fetch callbacks and direct adds share one list; the lock guards it, and
					// addUnique keeps one entry per item.
					synchronized (m_dependingLineItems) {
						m_dependingLineItems.addUnique(loadedLineItem);
					}

					return Promise.when(null);
				});
			} else {
				synchronized (m_dependingLineItems) {
					m_dependingLineItems.addUnique(m_dependingLineItem);
				}
			}
		}
	}

	/**
	 * Returns the depending line items of the reservation root item if it has been fetched yet or fetches it
	 */
	public Promise<DataList<LineItem>, ?> getOrFetchDependingLineItems() {
		if (m_dependingLineItems != null) {
			return Promise.when(m_dependingLineItems);
		}

		N4MultiFetchHelper multiFetchHelper = new N4MultiFetchHelper();

		fetchDependingLineItems(multiFetchHelper);

		return multiFetchHelper.fetch().then(loaded -> m_dependingLineItems, Promise.emptyFailureHandler());
	}

	/**
	 * Handles the order check in for the item in the given action context
	 */
	public Promise<Void, ?> handleCheckIn(ActionBase actionBase) {
		JobStatusType jobStatus = StatusHelper.toStatusType(m_reservationRootItem.getStatus());
		FulfillmentStatusType fulfillmentStatus = StatusHelper
				.toStatusType(m_reservationRootItem.getFulfillmentStatus());

		// Check whether we can use the simple or complex check in flow

		if (m_reservationRootItem.getDependingLineItems().size() != 0 && jobStatus != JobStatusType.ON_HOLD
				&& fulfillmentStatus != null) {
			// Any other fulfillment status resolves at once without sending commands.
			if (FulfillmentStatusType.ACKNOWLEDGED != fulfillmentStatus
					&& FulfillmentStatusType.CONFIRMED != fulfillmentStatus
					&& FulfillmentStatusType.IN_PROCESS != fulfillmentStatus) {
				return Promise.when(null);
			}

			return getOrFetchReservationOrder().then(o -> {
				DataList rootSelection = new DataList<>(m_reservationRootItem.getDOReference(false));
				CommandBatch commandBatch = new CommandBatch(o);

				// Commands are added by status. ACKNOWLEDGED gives confirm, start reservation and
				// start service. CONFIRMED gives the last two. IN_PROCESS gives start service
				// only.
				if (FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatus) {
					commandBatch.addCommand(o.getConfirmReservationCommand(rootSelection));
				}

				if (FulfillmentStatusType.IN_PROCESS != fulfillmentStatus) {
					commandBatch.addCommand(o.getStartReservationCommand(null, rootSelection, Boolean.FALSE));
				}

				commandBatch.addCommand(o.getStartServiceCommand(rootSelection, Boolean.FALSE));

				return CommandExecutor.executeCommand(commandBatch).then(Promise.emptyVoidSuccessHandler(), e -> {
					// By default the raw error is passed on. Two known BAD_INPUT server messages
					// are matched by exact text and by substring, so a change in the server
					// wording drops the translated message.
					Object message = e;

					if (e instanceof CommandError && ErrorCode.BAD_INPUT == e.getCode()) {
						String serverMessage = e.getMessage();

						if ("startService not allowed in allocationStatus BUSY".equals(serverMessage)) {
							message = new AsyncFailureInfo(I18N.translate(
									"n4.applications.enforePOS.service.seatingChartViewController.checkin.message.resourceBlocked"));
						} else if (-1 != serverMessage.indexOf("can't be confirmed because of log entries")) {
							message = new AsyncFailureInfo(I18N.translate(
									"n4.applications.enforePOS.service.seatingChartViewController.confirm.error.conflict"));
						}
					}

					return message;
				});
			}, Promise.emptyFailureHandler());
		} else {
			N4SeatingChartViewController seatingChart = new N4SeatingChartViewController(m_reservationRootItem, 1);
			PromiseHolder completionHolder = new PromiseHolder<>();

			seatingChart.setCompletionHandler(r -> {
				// Check the resulting status after a short delay
				actionBase.impl_postCallbackDelayed(() -> {
					if (!r.wasCanceled) {
						FulfillmentStatusType currentStatus = StatusHelper
								.toStatusType(m_reservationRootItem.getFulfillmentStatus());

						if (FulfillmentStatusType.SHIPPED == currentStatus) {
							completionHolder.resolve(null);
							return;
						}
					}

					completionHolder.reject(new NoDisplayAsyncFailureInfo());
				}, 100);
			});

			// Present the seating chart for the check in
			actionBase.getNavigation().presentAsPopup(seatingChart, null, false);

			return completionHolder.promise;
		}
	}
}
