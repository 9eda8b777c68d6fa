/*
 * Drives the gastro register's order view, adding courses (processing slots), seats, per-item
 * tracking templates and reopening of the order switcher on top of the base register order view.
 * When an order is set up, the code decides whether courses and seats apply, fetches assembly
 * areas to find out whether courses are controlled by hand, runs the processing manager's setup,
 * rebuilds the seat list and then hands over to the base setup. The m_useCourseControl flag found
 * during that setup is read later by processOrder and getGroupAction. getMaxSeats and
 * updateMaxSeats size the seat list from the capacity of the resources the order is recorded for.
 * Group actions on course headers start or finish a course through startSlot and finishSlot.
 */
package n4.applications.enforePOS.register.controller.gastro;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.graph.features.ScaleType;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.categories.Category;
import com.n4.framework.metacompany.jobs.DiningOptionDefault;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.AssemblyLocationConfiguration;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.TimeBasedResource;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlert;
import com.n4.framework.ui_api.app.notificationsandalerts.PopupAlertActions;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4MultiFetchHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.controller.N4RegisterProcessingManager;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4GastroRegisterOrderViewController extends N4RegisterOrderViewController {

	private static final long serialVersionUID = 4006372771923877294L;
	/**
	 * One Runnable instance is kept so that the same object can be posted repeatedly and later
	 * removed in dispose.
	 */
	private Runnable m_activateOrderSwitcherCallback;
	/**
	 * Filled by setupFromSalesChannel and searched by ID in getLineItemTemplateIDSuffix; while it
	 * is still empty, any item with an assembly location gets the "_TRACK_ASSEMBLY" suffix.
	 */
	private DataSet<AssemblyLocation> m_assemblyLocations = new DataSet<>();
	/**
	 * Only ever assigned true in this class, so once an order enables course control it stays on
	 * for later orders in this controller.
	 */
	private boolean m_useCourseControl;

	public N4GastroRegisterOrderViewController(UIController controller, N4ApplicationData appData, N4RegisterData data) {
		// Fixes the sales order type to POS; setupOrderCDO reads m_salesOrderType and relies on
		// this value.
		super(SalesOrderType.POS, controller, appData, data, false);
	}

	private void showOrderSwitcher() {
		this.onSwitchOrder();
	}

	@Override
	public Promise<Void, ?> setup() {

		// The callback goes through activateOrderSwitcher, which may post this same callback again
		// while the UI stack is locked.
		this.m_activateOrderSwitcherCallback = () -> {
			activateOrderSwitcher();
		};

		// The processing manager is created before the base setup runs; setupOrderCDO, the slot
		// actions and the seat logic all call it.
		this.m_processingManager = new N4RegisterProcessingManager(this.m_appData, this.m_data, this, this.getAction());

		return super.setup();
	}

	@Override
	public Promise<Void, ?> dispose() {
		// The callback is posted only when startWithActiveOrder is set, so it is removed only in
		// that case.
		if (this.m_data.startWithActiveOrder) {
			this.impl_removeCallbacks(this.m_activateOrderSwitcherCallback);
		}

		return super.dispose();
	}

	@Override
	public Promise<Void, ?> onCloseOrder() {
		// Once the base close succeeds, the order switcher is scheduled 25 ms later; a failed
		// close skips this.
		return super.onCloseOrder().then(success -> {
			if (this.m_data.startWithActiveOrder) {
				this.impl_postCallbackDelayed(this.m_activateOrderSwitcherCallback, 25);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	private void activateOrderSwitcher() {

		// Retries every 25 ms with no limit until the UI stack unlocks, then opens the switcher.
		if (this.getUIStack().isLocked()) {
			this.impl_postCallbackDelayed(this.m_activateOrderSwitcherCallback, 25);
		} else {
			this.showOrderSwitcher();
		}

	}

	@Override
	public Promise<Void, ?> initNewOrderCDO(OrderCDO cdo) {
		Order pdo = cdo.getPdo();

		// The OTC delivery flag is set before the base initialisation runs, so that initialisation
		// already sees it.
		if (this.m_data.gastroTrackDelivery) {
			pdo.setTrackOTCDelivery(Boolean.TRUE);
		}

		return super.initNewOrderCDO(cdo);
	}

	@Override
	public Promise<Void, ?> setupOrderCDO(OrderCDO pdo, OrderCDO cdo) {
		// A pending dining decision (POS order with dining options and no default) turns slots and
		// seats off. For example, with allowTakeAway true and hasInhouseConsumption false,
		// isForTakeAway is true, so setUseSlots gets false even when gastroUseCourses is on.
		boolean hasDiningDecision = false;
		if (this.m_salesOrderType == SalesOrderType.POS) {
			hasDiningDecision = m_data.orderHasDinningOptions(cdo) && (m_data.diningOptionDefault == null || m_data.diningOptionDefault == DiningOptionDefault.NO_DEFAULT);
		}

		boolean isForTakeAway = false;
		if (m_data.allowTakeAway) {
			isForTakeAway = !m_data.hasInhouseConsumption || m_data.diningOptionDefault == DiningOptionDefault.TAKEAWAY_IS_DEFAULT;
		}
		this.m_processingManager.setUseSlots(m_data.gastroUseCourses && !hasDiningDecision && !isForTakeAway);
		this.m_processingManager.setUseSeats(m_data.gastroUseSeats && !hasDiningDecision && !isForTakeAway);

		Promise<Void, ?> decidCourse = null;
		if (this.m_processingManager.getUseSlots()) {
			// When the default BTO assembly location tracks assembly, course control is enabled at
			// once. Otherwise each assembly area is fetched, and course control is enabled if any
			// one of them tracks assembly.
			if (this.m_data.defaultBTOAssemblyLocation == null ||
					this.m_data.defaultBTOAssemblyLocation.getBtoConfiguration() == null ||
					!Boolean.TRUE.equals(this.m_data.defaultBTOAssemblyLocation.getBtoConfiguration().getTrackAssembly())) {
				List<Promise<Void, ?>> list = new ArrayList<>();
				this.m_assemblyAreas.forEach(ref -> {
					list.add(ref.getOrFetchObject().then(item -> {
						if (item.getBtoConfiguration() != null && Boolean.TRUE.equals(item.getBtoConfiguration().getTrackAssembly())) {
							this.m_useCourseControl = true;
						}
						return null;
					}, Promise.emptyFailureHandler()));
				});
				// decidCourse resolves only after every assembly-area fetch has finished, so
				// m_useCourseControl is settled before the setup continues.
				decidCourse = Promise.all(list).then(res -> null, Promise.emptyFailureHandler());
			} else {
				this.m_useCourseControl = true;
			}
		}
		// A rejected processing-manager setup is handled like a success: both paths go on to
		// afterSetupOrderCDO, so seats and the base setup are always prepared.
		return (decidCourse == null ? Promise.<Void, Object>when(null) : decidCourse).then(v -> {
			return this.m_processingManager.setupOrderCDO(pdo, cdo).then(success -> {
				return afterSetupOrderCDO(pdo, cdo);
			}, rejected -> {
				return afterSetupOrderCDO(pdo, cdo);
			});
		}, Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> afterSetupOrderCDO(OrderCDO pdo, OrderCDO cdo) {
		// Seats are rebuilt before the base setupOrderCDO runs, so the base setup already sees the
		// seat list and the current item group.
		return this.updateMaxSeats(cdo).then(v -> {
			return super.setupOrderCDO(pdo, cdo);
		}, Promise.emptyFailureHandler());
	}

	@Override
	protected Promise<Void, ?> processOrder() {
		OrderCDO cdo = getOrder();
		Order pdo = cdo.getPdo();

		// Without course control, getGroupAction offers no start button. Processing therefore
		// starts every PLANNED slot that already holds a root line item; slots without items stay
		// PLANNED.
		if (!this.m_useCourseControl) {
			// set to state STARTED for any slot with planned state with existing line items in it
			Iterable<ProcessingSlotStatusInformation> statusList = pdo.getProcessingSlotStatus();
			for (ProcessingSlotStatusInformation statusInformation : statusList) {
				if (statusInformation.getStatus() == ProcessingSlotStatus.PLANNED) {
					String slotID = statusInformation.getProcessingSlot().getID();
					for (LineItemCDO lineItem : cdo.getRootLineItems()) {
						if (lineItem.getProcessingSlot() != null) {
							if (StringHelper.equals(lineItem.getProcessingSlot().getID(), slotID)) {
								statusInformation.setStatus(ProcessingSlotStatus.STARTED);
								// One matching line item is enough to start the slot, so the
								// search over items stops here.
								break;
							}
						}
					}
				}
			}
		}
		return super.processOrder();
	}

	/**
	 * Resolves to the largest positive capacity found among the TimeBasedResources the order is
	 * recorded for, or null when there is none. Example: two tables with capacities 4 and 6 give
	 * 6.
	 */
	public Promise<Long, ?> getMaxSeats() {
		Order pdo = m_data.data.getOrder().getPdo();

		List<Long> possibleSeatCounts = new ArrayList<>();
		List<Promise<Void, ?>> promises = new ArrayList<>();

		for (@SuppressWarnings("cast") PDORef<?> ref : pdo.getRecordedFor()) {
			// ignore all objects not of type TimeBasedResource
			if (TimeBasedResource.class.isAssignableFrom(ref.getTargetURI().getPdoClass())) {
				promises.add(ref.getOrFetchObject().then(object -> {
					TimeBasedResource r = (TimeBasedResource) object;
					for (ResourceFeature feature : r.getFeatures()) {
						// only analyze the feature whose scale type indicates capacity
						if (feature.getScaleType() == null || feature.getScaleType() == ScaleType.CAPACITY) {
							AbstractFeatureValue value = feature.getFeatureValue();
							// Stays -1 when the value is neither a quantity nor a numeric value,
							// so such a feature is skipped.
							long quantity = -1;
							if (value instanceof QuantityFeatureValue) {
								quantity = ((QuantityFeatureValue) value).getValue().getValue().toInt();
							} else if (value instanceof NumericFeatureValue) {
								quantity = ((NumericFeatureValue) value).getValue().intValue();
							}
							if (quantity > 0) {
								// The list is shared by all the fetch callbacks, so each addition
								// is synchronized on it.
								synchronized (possibleSeatCounts) {
									possibleSeatCounts.add(new Long(quantity));
								}
								// Only the first positive capacity feature of each resource
								// counts.
								break; // out of the features loop
							}
						}
					}
					return null;
				}, Promise.emptyFailureHandler()));
			}
		}

		return Promise.all(promises).then(success -> {
			// figure out the max value from the possible seat counts
			long maxSeats = -1;
			for (Long seatCount : possibleSeatCounts) {
				if (seatCount > maxSeats) {
					maxSeats = seatCount;
				}
			}

			// Zero or no capacities give null, and updateMaxSeats then treats the count as
			// unconfigured.
			return (maxSeats > 0) ? new Long(maxSeats) : null;
		}, Promise.emptyAllAnyFailureHandler());
	}

	private Promise<Void, ?> updateMaxSeats(OrderCDO cdo) {
		// Seats are also needed when seat use is off but some root line item is already assigned
		// to a seat group.
		boolean useSeats = this.m_processingManager.useSeats();
		if (!useSeats) {
			for (LineItemCDO lineItemCDO : cdo.getRootLineItems()) {
				if (lineItemCDO.getPdo().getLineItemGroup() != null) {
					useSeats = true;
					break;
				}
			}
		}
		if (!useSeats) {
			return Promise.when(null);
		}
		return this.getMaxSeats().then(maxSeats -> {
			cdo.executeWithoutChanges(v -> {
				DataList<PDORef<Category>> seatList = cdo.getSeats();
				seatList.clear();
				// set the first max seats into the seatList
				int configuredMax = maxSeats != null ? maxSeats.intValue() : -1;
				List<PDORef<Category>> seats = this.m_appData.allSeats;
				int capacity = (configuredMax < 1 || configuredMax > seats.size()) ? seats.size() : configuredMax;
				for (int i = 0; i < capacity; i++) {
					seatList.push(seats.get(i));
				}
				// also add any seat beyond the first max seats that is used by a line item
				for (PDORef<Category> categoryRef : seats) {
					boolean add = true;
					for (PDORef<Category> seat : seatList) {
						if (StringHelper.equals(categoryRef.getID(), seat.getID())) {
							add = false;
							break;
						}
					}
					if (add) {
						for (LineItemCDO lineItemCDO : cdo.getRootLineItems()) {
							LineItem item = lineItemCDO.getPdo();
							if (item == null) {
								continue;
							}
							PDORef<Category> group = item.getLineItemGroup();
							if (group == null) {
								continue;
							}
							if (StringHelper.equals(categoryRef.getID(), group.getID())) {
								seatList.push(categoryRef);
								break;
							}
						}
					}
				}
				// The current item group is reset to the first seat on every rebuild, which also
				// replaces any earlier choice.
				if (seatList.size() > 0) {
					cdo.setCurrentItemGroup(seatList.get(0));
				}
			});

			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	protected Promise<Void, ?> setOrderCDO(OrderCDO cdo) {
		if (cdo != null) {
			// Every non-null order set into this view is marked as processing before the base
			// class takes it.
			cdo.setIsProcessing(true);
		}
		return super.setOrderCDO(cdo);
	}

	@Override
	protected Promise<Void, ?> onTagsUpdated() {
		return super.onTagsUpdated().then(v -> {
			// The seat list is rebuilt from the current order only after the base tag handling has
			// succeeded.
			return this.updateMaxSeats(this.m_data.data.getOrder());
		}, Promise.emptyFailureHandler());
	}

	@Override
	public boolean isLineItemAddingAllowed(Resource resource) {
		// The checks run in this order: a course must be chosen, then a seat, then (unless the
		// course is expedite) the current course must still be PLANNED. The first check that fails
		// blocks the add and shows its message.
		if (!super.isLineItemAddingAllowed(resource)) {
			return false;
		}
		OrderCDO cdo = this.m_data.data.getOrder();
		String check = null;
		boolean doAlert = false;
		if (this.m_processingManager.getUseSlots() && cdo.getCurrentProcessingSlot() == null) {
			check = I18N.translate("n4.applications.enforePOS.register.gastro.notification.chooseCourse");
			doAlert = true;

		} else if (this.m_processingManager.useSeats() && cdo.getCurrentItemGroup() == null) {
			check = I18N.translate("n4.applications.enforePOS.register.gastro.notification.chooseSeat");
			doAlert = true;

		} else if (cdo.getCourses().size() != 0) {
			PDORef<Category> curSlot = cdo.getCurrentProcessingSlot();
			// A started, prepared or otherwise non-PLANNED course blocks new items. A course with
			// no status entry does not block.
			if (cdo.getCourses().size() != 0 && !isExpedite(cdo, curSlot)) {
				check = null;
				for (ProcessingSlotStatusInformation statusInfo : cdo.getPdo().getProcessingSlotStatus()) {
					if (StringHelper.equals(statusInfo.getProcessingSlot().getID(), curSlot.getID())) {
						if (statusInfo.getStatus() != ProcessingSlotStatus.PLANNED) {
							check = I18N.translate("n4.applications.enforePOS.register.gastro.notification.courseClosed");
							doAlert = true;
						}
						break;
					}
				}
			}

		} else {
			check = null;
		}
		if (doAlert) {
			if (check != null) {
				// The alert is shown only when a message was set; blocking still happens through
				// doAlert.
				PopupAlert.createWithMessage(check, PopupAlertActions.getActionsConfirm()).present(this.getAction());
			}

			return false;
		}
		return true;
	}

	@Override
	protected void initNewLineItemOrOptionCDO(LineItemCDO newLineCDO, LineItem newLine, DateTime now) {
		// New items and options go to the currently selected seat; with no seat selected the group
		// becomes null.
		newLine.setLineItemGroup(this.m_data.data.getOrder().getCurrentItemGroup());
		super.initNewLineItemOrOptionCDO(newLineCDO, newLine, now);
	}

	/**
	 * Returns true as soon as a root line item in the given slot has a non-zero handled quantity.
	 * Items with no PDO or no handled quantity are ignored.
	 */
	public boolean anyHandledLineItemInSlot(PDORef<Category> slot) {
		for (LineItemCDO li : this.m_data.data.getOrder().getRootLineItems()) {
			LineItem pdo = li.getPdo();
			if (pdo == null) {
				continue;
			}
			Quantity handledQty = pdo.getHandledQuantity();
			if (handledQty != null) {
				if (!handledQty.getValue().isZero()) {
					// check if the LI has any handled quantity
					if (pdo.getProcessingSlot() != null && StringHelper.equals(pdo.getProcessingSlot().getID(), slot.getID())) {
						// check if the LI is in the slot
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	protected String getLineItemTemplateIDSuffix(LineItemCDO item) {
		// An empty suffix is returned for a null item or an item without a sales type.
		if (item == null) {
			return "";
		}

		SalesType salesType = item.getPdo().getSalesType();
		if (salesType == null) {
			return "";
		}

		SalesChannel salesChannel = this.m_data.salesChannel;

		// For delivery, pickup and OTC items, the sales channel or register decides first, and
		// "_TRACK_ALL" wins over "_TRACK_ASSEMBLY". If none of these flags is set, control drops
		// to the assembly-location checks below.
		switch (salesType) {
		case DELIVERY:
		case ON_PREMISE_DELIVERY: // all configuration is taken from sales channel for both cases
			if (salesChannel != null && salesChannel.getDeliveryConfiguration() != null) {
				if (Boolean.TRUE.equals(salesChannel.getDeliveryConfiguration().getTrackDelivery())) {
					return "_TRACK_ALL";
				} else if (Boolean.TRUE.equals(salesChannel.getDeliveryConfiguration().getTrackAssembly())) {
					return "_TRACK_ASSEMBLY";
				}
			}
			break;
		case PICKUP:
			if (salesChannel != null && salesChannel.getPickupConfiguration() != null) {
				if (Boolean.TRUE.equals(salesChannel.getPickupConfiguration().getTrackDelivery())) {
					return "_TRACK_ALL";
				} else if (Boolean.TRUE.equals(salesChannel.getPickupConfiguration().getTrackAssembly())) {
					return "_TRACK_ASSEMBLY";
				}
			}
			break;
		case OTC:
			CashRegisterService cashRegisterService = this.m_data.cashRegisterService;
			if (cashRegisterService != null && Boolean.TRUE.equals(cashRegisterService.getTrackOTCDelivery())) {
				return "_TRACK_ALL";
			}
			break;
		default:
			break;
		}

		// An assembly location found in m_assemblyLocations is tracked when assembly, per-item
		// assembly or its BTO configuration is tracked; otherwise it gets "_NO_TRACKING".
		if (item.getPdo().getAssemblyLocation() != null) {
			AssemblyLocation loc = this.m_assemblyLocations.getByID(item.getPdo().getAssemblyLocation().getID());
			if (loc != null) {
				if (Boolean.TRUE.equals(loc.getTrackAssembly()) || Boolean.TRUE.equals(loc.getTrackAssemblyPerItem())) {
					return "_TRACK_ASSEMBLY";
				}

				AssemblyLocationConfiguration btoConfiguration = loc.getBtoConfiguration();
				if (btoConfiguration != null && Boolean.TRUE.equals(btoConfiguration.getTrackAssembly())) {
					return "_TRACK_ASSEMBLY";
				}
				return "_NO_TRACKING";
			}
			// an unknown assembly location is treated as tracked
			return "_TRACK_ASSEMBLY";
		}

		// Items with no assembly location and no channel tracking are untracked.
		return "_NO_TRACKING";
	}

	@Override
	protected String getLineItemTemplateIDBase(LineItemCDO item) {

		return "SalesOrderLineItemGastroRegister";
	}

	@Override
	public ActionItem[] getContextMenu(CollectionContent<LineItemCDO> content, LineItemCDO item) {
		// The menu depends only on the item; the collection content is not used.
		return this.getItemContextMenu(item);
	}

	private Promise<Void, ?> startSlot(OrderCDO cdo, PDORef<Category> slot) {
		// For an order in quarantine, nothing is done and success is returned.
		if (this.m_data.checkIfOrderInQuarantine()) {
			return Promise.success(null);
		}
		Order pdo = cdo.getPdo();
		Iterable<ProcessingSlotStatusInformation> statusList = pdo.getProcessingSlotStatus();
		for (ProcessingSlotStatusInformation statusInfo : statusList) {
			// Only a PLANNED slot is switched to STARTED and made current. A slot in another state
			// still goes through processing below.
			if (StringHelper.equals(statusInfo.getProcessingSlot().getID(), slot.getID()) && statusInfo.getStatus() == ProcessingSlotStatus.PLANNED) {
				pdo.setCurrentProcessingSlot(slot);
				statusInfo.setStatus(ProcessingSlotStatus.STARTED);
				break;
			}
		}

		// Processing waits until the pending order calculation has resolved.
		return m_data.waitForCalculateOrderUpdate().then(v -> {
			return this.m_processingManager.processOrder().then(new N4UIControllerPromiseSuccessHandler<>(this, data -> {
				cdo.addSlotStatusToLineItems();
				// An active order only refreshes its line items; any other order goes through
				// onFinishCheckout.
				if (cdo.isActiveOrder()) {
					requestLineItemsUpdate(true);
					return null;
				}
				return onFinishCheckout(cdo, true);
			}), Promise.emptyFailureHandler());
		}, Promise.emptyFailureHandler());
	}

	private Promise<Void, ?> finishSlot(OrderCDO cdo, PDORef<Category> slot) {
		if (this.m_data.checkIfOrderInQuarantine()) {
			return Promise.success(null);
		}
		final Order pdo = cdo.getPdo();

		// Goods-out tracking for the slot runs only after the pending order calculation has
		// resolved.
		return m_data.waitForCalculateOrderUpdate().then(v -> N4RegisterProcessingManager.trackGoodsOut(cdo, slot, null, false).then(goodsOutTrackingResult -> {
			int currentIndex = cdo.getSlotIndex(slot);
			// The order moves forward only when checkNextSlot returns the finished slot's index.
			// Example: finishing index 1 of 3 slots makes index 2 current after the persist,
			// unless the current slot is already past 1. Finishing the last slot (index 2) gives
			// candidate 3, which is not below 3, so the current slot stays.
			if (N4RegisterProcessingManager.checkNextSlot(cdo) == currentIndex) {
				pdo.setCurrentProcessingSlot(slot);

				return cdo.cmdPersist().then(new N4UIControllerPromiseSuccessHandler<>(this, data -> {
					int candidate = cdo.getSlotIndex(cdo.getCurrentProcessingSlot());
					if (candidate <= currentIndex) {
						candidate = currentIndex + 1;
						if (candidate < m_appData.allSlots.size()) {
							// we are in a position to make the next one the current one
							cdo.setCurrentProcessingSlot(m_appData.allSlots.get(candidate));
						}
					}

					cdo.addSlotStatusToLineItems();
					if (cdo.isActiveOrder()) {
						requestLineItemsUpdate(true);
						return null;
					}
					return onFinishCheckout(cdo, true);
				}), Promise.emptyFailureHandler());
			} else {
				// When the finished slot is not the next slot, only the line-item statuses and the
				// view are refreshed; nothing is persisted.
				cdo.addSlotStatusToLineItems();
				if (cdo.isActiveOrder()) {
					requestLineItemsUpdate(true);
				}
				return null;
			}
		}, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
	}

	@Override
	public ActionItem getGroupAction(CollectionContent<LineItemCDO> content, Object groupValue) {
		Object group = this.m_groupValueMap.get(groupValue);
		if (this.m_grouping == 2) {
			// grouping by slots
			if (group instanceof PDORef) {
				@SuppressWarnings("cast")
				final PDORef<Category> slot = (PDORef) group;
				final OrderCDO cdo = this.m_data.data.getOrder();
				Order order = cdo.getPdo();
				boolean finishSlot = false;
				boolean startSlot = false;
				// An action exists only for active orders that have courses and a slot that is not
				// expedite. A start (chefshat) needs course control and a PLANNED slot; a finish
				// (checkmark2) needs a PREPARED slot.
				if (order.getObjectState() == ObjectState.ACTIVE && cdo.getCourses().size() != 0 && !isExpedite(cdo, slot)) {
					ProcessingSlotStatus status = this.getProcessingSlotStatus(order, slot);
					startSlot = this.m_useCourseControl && status == ProcessingSlotStatus.PLANNED;
					finishSlot = status == ProcessingSlotStatus.PREPARED;

					if (startSlot || finishSlot) {
						ActionItem action = new ActionItem();
						if (startSlot) {
							action.icon = "chefshat";
						} else {
							action.icon = "checkmark2";
						}
						// The flags are copied into finals so the handler can capture them; start
						// wins when both would apply.
						final boolean allowToStart = startSlot;
						final N4GastroRegisterOrderViewController self = this;
						final boolean allowToDone = finishSlot;
						action.onTriggered.add(new EventDelegateHandler<ActionItem>() {
							@Override
							public void onEvent(ActionItem event) {
								if (allowToStart) {
									(self).asyncUI.execute(() -> {
										return N4GastroRegisterOrderViewController.this.startSlot(cdo, slot);
									}, null);

								} else if (allowToDone) {
									(self).asyncUI.execute(() -> {
										return N4GastroRegisterOrderViewController.this.finishSlot(cdo, slot);
									}, null);
								}

							}
						});
						return action;
					}
				}

			}
		}
		// Other groupings, other group values and slots without an action fall back to the base
		// action.
		return super.getGroupAction(content, groupValue);
	}

	@Override
	protected Promise<Void, ?> setupFromSalesChannel(PDORef<SalesChannel> salesChannel) {
		// After the base sales-channel setup, the pickup and delivery assembly locations are
		// gathered. The OTC list is added if it has entries; otherwise the service location's
		// general list is used.
		return super.setupFromSalesChannel(salesChannel).then(v -> {
			ServiceLocation serviceLocation = m_data.serviceLocation;
			if (serviceLocation != null) {
				DataSet<PDORef<AssemblyLocation>> locations = new DataSet<>();
				locations.addAll(serviceLocation.getPickupAssemblyLocations());
				locations.addAll(serviceLocation.getDeliveryAssemblyLocations());
				if (serviceLocation.getAssemblyLocationsForOTC().size() > 0) {
					locations.addAll(serviceLocation.getAssemblyLocationsForOTC());
				} else {
					locations.addAll(serviceLocation.getAssemblyLocations());
				}
				DataSet<AssemblyLocation> assemblyLocations = new DataSet<>();
				N4MultiFetchHelper multiFetchHelper = new N4MultiFetchHelper();
				locations.forEach((Consumer<PDORef<AssemblyLocation>>) location -> {
					multiFetchHelper.get(location, assemblyLocation -> {
						assemblyLocations.add(assemblyLocation);
						return Promise.<Void, Object> when(null);
					});
				});
				return multiFetchHelper.fetch().then(assLoc -> {
					// The field is replaced only after all fetches finish, so template lookups
					// made during the fetch still use the previous set.
					this.m_assemblyLocations = assemblyLocations;
					return v;
				}, Promise.emptyFailureHandler());
			}

			// With no service location, m_assemblyLocations keeps its earlier contents.
			return v;
		}, Promise.emptyFailureHandler());
	}

}
