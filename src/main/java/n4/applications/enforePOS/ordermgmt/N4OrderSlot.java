/*
 * Maps orders to a sequence of processing slots and moves an order from one slot to the next. The
 * static slot arrays define which N4OrderSlotType values exist for each kind of order and the step
 * each one occupies. slotsForOrder picks an array, getOrderSlotType works out the order's current
 * slot from its job status, fulfilment status and tracking flags, and getIsOrderSlotTracked
 * decides from sales-channel or order flags whether a slot is tracked. getScope and
 * getTemplateConfig turn a slot type into a query scope and a list template, and advance reads the
 * current slot again and runs the commands that belong to it. Several switches key on slot-type
 * ordinals, so they depend on the declaration order of N4OrderSlotType.
 */
package n4.applications.enforePOS.ordermgmt;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.FulfillmentProvider;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemPart;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.PendingOrderCause;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatus;
import com.n4.framework.metacompany.jobs.orders.ProcessingSlotStatusInformation;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.jobs.query.OrderAllOrdersScope;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannelConfiguration;
import com.n4.framework.metacompany.saleschannel.SalesOfferConfiguration;
import com.n4.framework.metacompany.saleschannel.SalesReturnConfiguration;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.ReferenceKey;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui.controller.DocumentDistributionHelper;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.SortOrder;

import java.util.Arrays;
import java.util.Collections;

/**
 * Each instance pairs a slot type with its step number. Instances come only from the private
 * constructor for the static arrays, so getOrderSlot returns shared array elements rather than new
 * objects.
 */
public class N4OrderSlot {

	// slots for sales orders
	private static final N4OrderSlot[] slotsForSalesOrders1 = new N4OrderSlot[] {
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_ACKNOWLEDGED, 0),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_CONFIRMED, 1),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_IN_PROCESS, 2),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_READY, 4),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_SHIPPED, 5),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_RECEIVED, 6),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_FULFILLED, 7) };
	/**
	 * Default sales-order sequence. IN_PREPARATION takes step 3 and step 2 is unused, so READY
	 * through FULFILLED stay at steps 4 to 7 whichever array is chosen.
	 */
	private static final N4OrderSlot[] slotsForSalesOrders2 = new N4OrderSlot[] {
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_ACKNOWLEDGED, 0),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_CONFIRMED, 1),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_IN_PREPARATION, 3),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_READY, 4),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_SHIPPED, 5),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_RECEIVED, 6),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_FULFILLED, 7) };

	// slots for purchases
	public static final N4OrderSlot[] slotsForPurchaseOrders = new N4OrderSlot[] {
		new N4OrderSlot(N4OrderSlotType.PURCHASE_ORDER_STARTED, 0),
		new N4OrderSlot(N4OrderSlotType.PURCHASE_ORDER_ACKNOWLEDGED, 1),
		new N4OrderSlot(N4OrderSlotType.PURCHASE_ORDER_CONFIRMED, 2),
		new N4OrderSlot(N4OrderSlotType.PURCHASE_ORDER_IN_PREPARATION, 3),
		new N4OrderSlot(N4OrderSlotType.PURCHASE_ORDER_SHIPPED, 4),
		new N4OrderSlot(N4OrderSlotType.PURCHASE_ORDER_RECEIVED, 5),
		new N4OrderSlot(N4OrderSlotType.PURCHASE_ORDER_FULFILLED, 6) };

	// slots for sales offers
	public static final N4OrderSlot[] slotsForSalesOffer = new N4OrderSlot[] {
		new N4OrderSlot(N4OrderSlotType.SALES_OFFER_ACKNOWLEDGED, 0),
		new N4OrderSlot(N4OrderSlotType.SALES_OFFER_CONFIRMED, 1),
		new N4OrderSlot(N4OrderSlotType.SALES_OFFER_SHIPPED, 5),
		new N4OrderSlot(N4OrderSlotType.SALES_OFFER_RECEIVED, 6),
		new N4OrderSlot(N4OrderSlotType.SALES_OFFER_FULFILLED, 7) };

	// slots for sales returns
	public static N4OrderSlot[] slotsForSalesReturn = new N4OrderSlot[] {
		new N4OrderSlot(N4OrderSlotType.SALES_RETURN_ACKNOWLEDGED, 0),
		new N4OrderSlot(N4OrderSlotType.SALES_RETURN_CONFIRMED, 1),
		new N4OrderSlot(N4OrderSlotType.SALES_RETURN_SHIPPED, 3),
		new N4OrderSlot(N4OrderSlotType.SALES_RETURN_RECEIVED, 4),
		new N4OrderSlot(N4OrderSlotType.SALES_RETURN_FULFILLED, 5) };

	// slots for goods out
	public static final N4OrderSlot[] slotsForGoodsOut = new N4OrderSlot[] {
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_ACKNOWLEDGED, 0),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_CONFIRMED, 1),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_IN_PREPARATION, 2),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_READY, 3),
		new N4OrderSlot(N4OrderSlotType.SALES_ORDER_SHIPPED, 4) };

	// slots for goods in
	public static final N4OrderSlot[] slotsForGoodsIn = new N4OrderSlot[] {
		new N4OrderSlot(N4OrderSlotType.GOODS_IN_PENDING, 0),
		new N4OrderSlot(N4OrderSlotType.GOODS_IN_RECEIVED, 1) };

	private static final String[] s_emptyNames = new String[] {};

	/**
	 * Shared template instances handed out by getTemplateConfig, so callers get the same object
	 * each time.
	 */
	private static final TemplateConfig<Order> TEMPLATE_SALES_ORDER_NARROW = new TemplateConfig<>("SalesOrderNarrow");
	private static final TemplateConfig<Order> TEMPLATE_SALES_RETURN_NARROW = new TemplateConfig<>("KanbanOrderList");
	private static final TemplateConfig<Order> TEMPLATE_GOODS_OUT = new TemplateConfig<>("GoodsOut");

	/**
	 * The type of step.
	 */
	public final N4OrderSlotType type;
	/**
	 * The step we are in.
	 */
	public final int step;
	
	/**
	 * step is a position number within a sequence, not an index into the array that holds the
	 * slot. It may skip values, so code must not use it to index the array.
	 */
	private N4OrderSlot(final N4OrderSlotType type, final int step) {
		this.type = type;
		this.step = step;
	}

	/**
	 * Scans the references in order and returns the order type implied by the first one keyed
	 * SALES_ORDER, SALES_OFFER or SALES_RETURN; other keys are skipped. With no such reference the
	 * order's own type is returned, which for a goods-out order is GOODS_OUT again.
	 */
	private static OrderType originalOrderTypeFromGoodsOut(final Order order) {
		for (final Reference ref : order.getReferences()) {
			switch (ref.getKey()) {
			case SALES_ORDER:
				return OrderType.SALES_ORDER;
			case SALES_OFFER:
				return OrderType.SALES_ESTIMATE;
			case SALES_RETURN:
				return OrderType.SALES_CREDIT_MEMO;
			default:
				break;
			}
		}
		return order.getType();
	}
	
	/**
	 * Returns one of the shared static arrays, or null for a null order or an unmatched type.
	 * Callers must not change the returned array, since every order of that kind gets the same
	 * instance.
	 */
	public static N4OrderSlot[] slotsForOrder(final Order order) {
		if (order == null) {
			return null;
		}

		OrderType type = order.getType();
		// A goods-out order follows the sequence of the document it came from, so a goods-out
		// created from a sales return gets slotsForSalesReturn.
		if (type == OrderType.GOODS_OUT) {
			type = originalOrderTypeFromGoodsOut(order);
		}

		if (type != null) {
			switch (type) {
			case PURCHASE_CREDIT_MEMO:
			case PURCHASE_ORDER:
			case PURCHASE_ESTIMATE:
				return slotsForPurchaseOrders;
			case SALES_CREDIT_MEMO:
				return slotsForSalesReturn;
			case SALES_ORDER:
				// A sales order whose getOrderSlotType is SALES_ORDER_IN_PROCESS gets
				// slotsForSalesOrders1; any other result, including null, gets
				// slotsForSalesOrders2. A goods-out mapped to SALES_ORDER goes through the
				// GOODS_OUT branch of getOrderSlotType, which never yields IN_PROCESS, so it
				// always gets the second array.
				if (N4OrderSlotType.SALES_ORDER_IN_PROCESS == getOrderSlotType(order)) {
					return slotsForSalesOrders1;
				}
				return slotsForSalesOrders2;
			case SALES_ESTIMATE:
				return slotsForSalesOffer;
			// Reached only when originalOrderTypeFromGoodsOut found no sales reference and handed
			// back GOODS_OUT.
			case GOODS_OUT:
				return slotsForGoodsOut;
			case GOODS_IN:
				return slotsForGoodsIn;
			default:
				break;
			}
		}
		return null;
	}

	/**
	 * Linear search of the order's slot array. It returns null when the order has no array or the
	 * type is not in it, for example SALES_ORDER_IN_PREPARATION for a sales order that was given
	 * slotsForSalesOrders1.
	 */
	public static N4OrderSlot getOrderSlot(final N4OrderSlotType type, final Order order) {
		N4OrderSlot[] slots = N4OrderSlot.slotsForOrder(order);
		if (slots != null) {
			for (N4OrderSlot slot: slots) {
				if (type == slot.type) {
					return slot;
				}
			}
		}
		return null;
	}

	/**
	 * Decides from this slot's type and the order type whether the slot is tracked. Sales orders
	 * and goods-out orders read the sales channel's pickup and delivery configurations, returns
	 * and offers read their own channel configuration, and purchase documents read flags on the
	 * order itself. Boolean.TRUE.equals treats null and FALSE alike, so a missing channel or an
	 * unset flag means untracked. ACKNOWLEDGED slots, and slot types that do not belong to the
	 * order type, are never tracked.
	 */
	public boolean getIsOrderSlotTracked(final Order order, final SalesChannel salesChannel) {
		switch (order.getType()) {
		case SALES_ORDER:
		// Unlike slotsForOrder, this switch does not map a goods-out order back to its source
		// type, so every goods-out order is judged by the sales-order rules.
		case GOODS_OUT:
			final boolean pickupEnabled = order.getSalesTypes().has(SalesType.PICKUP);
			final boolean deliveryEnabled = order.getSalesTypes().has(SalesType.DELIVERY);
			// A configuration is consulted only when the order carries that sales type. An order
			// with PICKUP alone ignores the delivery configuration, and a flag set in either
			// consulted configuration is enough.
			final SalesChannelConfiguration pickupConfig = pickupEnabled && salesChannel != null ? salesChannel.getPickupConfiguration() : null;
			final SalesChannelConfiguration delivererConfig = deliveryEnabled && salesChannel != null ? salesChannel.getDeliveryConfiguration() : null;
			switch (this.type) {
			case SALES_ORDER_ACKNOWLEDGED:
				return false;
			case SALES_ORDER_CONFIRMED:
				return Boolean.TRUE.equals(pickupConfig != null ? pickupConfig.getTrackConfirmation() : null) 
						|| Boolean.TRUE.equals(delivererConfig != null ? delivererConfig.getTrackConfirmation() : null);
			case SALES_ORDER_IN_PROCESS:
			case SALES_ORDER_IN_PREPARATION:
			case SALES_ORDER_READY:
				return Boolean.TRUE.equals(pickupConfig != null ? pickupConfig.getTrackAssembly() : null) 
						|| Boolean.TRUE.equals(delivererConfig != null ? delivererConfig.getTrackAssembly() : null);
			case SALES_ORDER_SHIPPED:
				return Boolean.TRUE.equals(pickupConfig != null ? pickupConfig.getTrackDelivery() : null) 
						|| Boolean.TRUE.equals(delivererConfig != null ? delivererConfig.getTrackDelivery() : null);
			case SALES_ORDER_RECEIVED:
				return Boolean.TRUE.equals(pickupConfig != null ? pickupConfig.getTrackReceipt() : null) 
						|| Boolean.TRUE.equals(delivererConfig != null ? delivererConfig.getTrackReceipt() : null);
			default:
				return false;
			}
		case SALES_CREDIT_MEMO:
			// Return and offer slots each read a single channel configuration, without regard to
			// the order's sales types.
			final SalesReturnConfiguration salesReturnConf = salesChannel != null ? salesChannel.getSalesReturnConfiguration() : null;
			switch (this.type) {
			case SALES_RETURN_ACKNOWLEDGED:
				return false;
			case SALES_RETURN_CONFIRMED:
				return Boolean.TRUE.equals(salesReturnConf != null ? salesReturnConf.getTrackConfirmation() : null);
			case SALES_RETURN_IN_PREPARATION:
			case SALES_RETURN_READY:
				return false;
			case SALES_RETURN_SHIPPED:
				return Boolean.TRUE.equals(salesReturnConf != null ? salesReturnConf.getTrackDelivery() : null);
			case SALES_RETURN_RECEIVED:
				return Boolean.TRUE.equals(salesReturnConf != null ? salesReturnConf.getTrackReceipt() : null);
			case SALES_RETURN_FULFILLED:
				return Boolean.TRUE.equals(salesReturnConf != null ? salesReturnConf.getTrackFulfillment() : null);
			default:
				return false;
			}
		case SALES_ESTIMATE:
			final SalesOfferConfiguration salesOfferConf = salesChannel != null ? salesChannel.getSalesOfferConfiguration() : null;
			switch (this.type) {
			case SALES_OFFER_ACKNOWLEDGED:
				return false;
			case SALES_OFFER_CONFIRMED:
				return Boolean.TRUE.equals(salesOfferConf != null ? salesOfferConf.getTrackConfirmation() : null);
			case SALES_OFFER_IN_PREPARATION:
				return false;
			case SALES_OFFER_SHIPPED:
				return Boolean.TRUE.equals(salesOfferConf != null ? salesOfferConf.getTrackDelivery() : null);
			case SALES_OFFER_RECEIVED:
				return Boolean.TRUE.equals(salesOfferConf != null ? salesOfferConf.getTrackReceipt() : null);
			case SALES_OFFER_FULFILLED:
				return Boolean.TRUE.equals(salesOfferConf != null ? salesOfferConf.getTrackFulfillment() : null);
			default:
				return false;
			}
		// Purchase types use flags stored on the order, so the salesChannel argument plays no part
		// here.
		case PURCHASE_ORDER:
			switch (this.type) {
			case PURCHASE_ORDER_STARTED:
			case PURCHASE_ORDER_ACKNOWLEDGED:
				return false;
			case PURCHASE_ORDER_CONFIRMED:
				return Boolean.TRUE.equals(order.getTrackPurchaseConfirmation());
			case PURCHASE_ORDER_IN_PREPARATION:
			case PURCHASE_ORDER_READY:
			case PURCHASE_ORDER_IN_PROCESS:
				return false;
			case PURCHASE_ORDER_SHIPPED:
				return Boolean.TRUE.equals(order.getTrackPurchaseDelivery());
			case PURCHASE_ORDER_RECEIVED:
				return Boolean.TRUE.equals(order.getTrackPurchaseReceipt());
			case PURCHASE_ORDER_FULFILLED:
				return Boolean.TRUE.equals(order.getTrackPurchasePayments());
			default:
				return false;
			}
		case PURCHASE_CREDIT_MEMO:
			switch (this.type) {
			case PURCHASE_RETURN_ACKNOWLEDGED:
				return false;
			case PURCHASE_RETURN_CONFIRMED:
				return Boolean.TRUE.equals(order.getTrackPurchaseConfirmation());
			case PURCHASE_RETURN_IN_PREPARATION:
			case PURCHASE_RETURN_READY:
			case PURCHASE_RETURN_IN_PROCESS:
				return false;
			case PURCHASE_RETURN_SHIPPED:
				return Boolean.TRUE.equals(order.getTrackPurchaseReturnDelivery());
			case PURCHASE_RETURN_RECEIVED:
				return Boolean.TRUE.equals(order.getTrackPurchaseReturnReceipt());
			case PURCHASE_RETURN_FULFILLED:
				return Boolean.TRUE.equals(order.getTrackPurchasePayments());
			default:
				return false;
			}
		// Every RFQ slot type counts as tracked for purchase estimates.
		case PURCHASE_ESTIMATE:
			switch (this.type) {
			case PURCHASE_RFQ_ACKNOWLEDGED:
			case PURCHASE_RFQ_CONFIRMED:
			case PURCHASE_RFQ_FULFILLED:
			case PURCHASE_RFQ_IN_PREPARATION:
			case PURCHASE_RFQ_READY:
			case PURCHASE_RFQ_RECEIVED:
			case PURCHASE_RFQ_SHIPPED:
				return true;
			default:
				return false;
			}
		// Goods-in orders count as tracked for any slot type.
		case GOODS_IN:
			return true;
		default:
			return false;
		}

	}
	
	/**
	 * Works out the current slot type in three stages: the job status selects the broad branch,
	 * the order type selects the sequence, and the fulfilment status picks the step. It returns
	 * null when the job status is null or unmatched, or when the fulfilment status has no mapping
	 * for that order type.
	 */
	public static N4OrderSlotType getOrderSlotType(final Order order) {
		final JobStatusType orderStatus = StatusHelper.toStatusType(order.getStatus());
		FulfillmentStatusType fulfillStatus = StatusHelper.toStatusType(order.getFulfillmentStatus());
		final OrderType orderType = order.getType();
		if (orderStatus != null) {
			switch (orderStatus) {
			case ACTIVE:
			case PENDING:
			case ON_HOLD:
			case FAILED:
				// ACTIVE, PENDING, ON_HOLD and FAILED are handled alike: the slot is taken from
				// the fulfilment status.
				switch (orderType) {
				case SALES_ORDER:
					if (fulfillStatus != null) {
						switch (fulfillStatus) {
						case ACKNOWLEDGED:
							// If confirmation is not tracked, control falls through to the
							// CONFIRMED case, so an acknowledged order with tracking off already
							// sits in the confirmed slot. The return, offer and purchase branches
							// below follow the same pattern.
							if (Boolean.TRUE.equals(order.getTrackConfirmation())) {
								return N4OrderSlotType.SALES_ORDER_ACKNOWLEDGED;
							}
						case CONFIRMED:
							return N4OrderSlotType.SALES_ORDER_CONFIRMED;
						case IN_PROCESS:
							// An in-process sales order that is waiting for delivery is shown as
							// ready rather than in process. Because the result is not IN_PROCESS,
							// slotsForOrder also picks slotsForSalesOrders2 for it.
							if (PendingOrderCause.WAITING_FOR_DELIVERY == order.getPendingOrderCause()) {
								return N4OrderSlotType.SALES_ORDER_READY;
							}
							return N4OrderSlotType.SALES_ORDER_IN_PROCESS;
						case SHIPPED:
							return N4OrderSlotType.SALES_ORDER_SHIPPED;
						case RECEIVED:
							return N4OrderSlotType.SALES_ORDER_RECEIVED;
						case FULFILLED:
							return N4OrderSlotType.SALES_ORDER_FULFILLED;
						default:
							break;
						}
					}
					break;
				case SALES_CREDIT_MEMO:
					if (fulfillStatus != null) {
						switch (fulfillStatus) {
						case ACKNOWLEDGED:
							if (Boolean.TRUE.equals(order.getTrackConfirmation())) {
								return N4OrderSlotType.SALES_RETURN_ACKNOWLEDGED;
							}
						case CONFIRMED:
							return N4OrderSlotType.SALES_RETURN_CONFIRMED;
						case IN_PROCESS:
							// For returns, the waiting-for-delivery cause maps to IN_PREPARATION
							// and any other cause maps to READY.
							if (PendingOrderCause.WAITING_FOR_DELIVERY == order.getPendingOrderCause()) {
								return N4OrderSlotType.SALES_RETURN_IN_PREPARATION;
							}
							return N4OrderSlotType.SALES_RETURN_READY;
						case SHIPPED:
							return N4OrderSlotType.SALES_RETURN_SHIPPED;
						case RECEIVED:
							return N4OrderSlotType.SALES_RETURN_RECEIVED;
						case FULFILLED:
							return N4OrderSlotType.SALES_RETURN_FULFILLED;
						default:
							break;
						}
					}
					break;
				case SALES_ESTIMATE:
					if (fulfillStatus != null) {
						switch (fulfillStatus) {
						case ACKNOWLEDGED:
							if (Boolean.TRUE.equals(order.getTrackConfirmation())) {
								return N4OrderSlotType.SALES_OFFER_ACKNOWLEDGED;
							}
						case CONFIRMED:
							return N4OrderSlotType.SALES_OFFER_CONFIRMED;
						case IN_PROCESS:
							return N4OrderSlotType.SALES_OFFER_IN_PREPARATION;
						case SHIPPED:
							return N4OrderSlotType.SALES_OFFER_SHIPPED;
						case RECEIVED:
							return N4OrderSlotType.SALES_OFFER_RECEIVED;
						case FULFILLED:
							return N4OrderSlotType.SALES_OFFER_FULFILLED;
						default:
							break;
						}
					}
					break;
				case GOODS_OUT:
					// A goods-out order without a fulfilment status is treated as ACKNOWLEDGED, so
					// it lands in SALES_ORDER_IN_PREPARATION, the same slot as a confirmed one.
					if (fulfillStatus == null) {
						fulfillStatus = FulfillmentStatusType.ACKNOWLEDGED;
					}
					switch (fulfillStatus) {
					case ACKNOWLEDGED:
					case CONFIRMED:
						return N4OrderSlotType.SALES_ORDER_IN_PREPARATION;
					case IN_PROCESS:
						return N4OrderSlotType.SALES_ORDER_READY;
					case SHIPPED:
						return N4OrderSlotType.SALES_ORDER_SHIPPED;
					default:
						break;
					}
					break;
				// Only IN_PREPARATION and IN_PROCESS map to a goods-in slot. Every other
				// fulfilment state yields null, including a missing one, which is first defaulted
				// to ACKNOWLEDGED.
				case GOODS_IN:
					if (fulfillStatus == null) {
						fulfillStatus = FulfillmentStatusType.ACKNOWLEDGED;
					}
					switch (fulfillStatus) {
					case IN_PREPARATION:
						return N4OrderSlotType.GOODS_IN_PENDING;
					case IN_PROCESS:
						return N4OrderSlotType.GOODS_IN_RECEIVED;
					default:
						break;
					}
					break;
				// Purchase orders without a fulfilment status go to PURCHASE_ORDER_STARTED;
				// fulfilment states after SHIPPED match no case and give null.
				case PURCHASE_ORDER:
					if (fulfillStatus != null) {
						switch (fulfillStatus) {
						case ACKNOWLEDGED:
							if (Boolean.TRUE.equals(order.getTrackPurchaseConfirmation())) {
								return N4OrderSlotType.PURCHASE_ORDER_ACKNOWLEDGED;
							}
						case CONFIRMED:
							return N4OrderSlotType.PURCHASE_ORDER_CONFIRMED;
						case IN_PROCESS:
							return N4OrderSlotType.PURCHASE_RFQ_IN_PREPARATION;
						case SHIPPED:
							return N4OrderSlotType.PURCHASE_ORDER_SHIPPED;
						}
					} else {
						return N4OrderSlotType.PURCHASE_ORDER_STARTED;
					}
					break;
				case PURCHASE_CREDIT_MEMO:
					if (fulfillStatus != null) {
						switch (fulfillStatus) {
						case ACKNOWLEDGED:
							if (Boolean.TRUE.equals(order.getTrackPurchaseConfirmation())) {
								return N4OrderSlotType.PURCHASE_RETURN_ACKNOWLEDGED;
							}
						case CONFIRMED:
							return N4OrderSlotType.PURCHASE_RETURN_CONFIRMED;
						case IN_PROCESS:
							return N4OrderSlotType.PURCHASE_RETURN_IN_PREPARATION;
						case SHIPPED:
							return N4OrderSlotType.PURCHASE_RETURN_SHIPPED;
						}
					}
					break;
				case PURCHASE_ESTIMATE:
					if (fulfillStatus != null) {
						switch (fulfillStatus) {
						case ACKNOWLEDGED:
							if (Boolean.TRUE.equals(order.getTrackPurchaseConfirmation())) {
								return N4OrderSlotType.PURCHASE_RFQ_ACKNOWLEDGED;
							}
						case CONFIRMED:
							return N4OrderSlotType.PURCHASE_RFQ_CONFIRMED;
						case IN_PROCESS:
							return N4OrderSlotType.PURCHASE_RFQ_IN_PREPARATION;
						case SHIPPED:
							return N4OrderSlotType.PURCHASE_RFQ_SHIPPED;
						}
					}
					break;
				default:
					break;
				}
				break;
			// Planned orders get an initial slot only for sales returns, sales offers and
			// goods-out; planned sales orders and purchase documents yield null.
			case PLANNED:
				if (orderType != null) {
					switch (orderType) {
					case SALES_CREDIT_MEMO:
						return N4OrderSlotType.SALES_RETURN_ACKNOWLEDGED;
					case SALES_ESTIMATE:
						return N4OrderSlotType.SALES_OFFER_ACKNOWLEDGED;
					case GOODS_OUT:
						return N4OrderSlotType.SALES_ORDER_IN_PREPARATION;
					default:
						break;
					}
				}
				break;
			default:
				break;
			}
		}
		return null;
	}

	/**
	 * Builds a query scope that lists the orders in the given slot. Every scope limits the sales
	 * types to pickup, delivery and on-premise delivery, and every scope that is returned is
	 * sorted newest first by createdOn. Ordinals without a case return null, so callers must
	 * handle a null scope.
	 */
	public static OrderAllOrdersScope getScope(final N4OrderSlotType type) {
		final OrderAllOrdersScope orderScope = new OrderAllOrdersScope();
		
		orderScope.conditionsSalesType = Arrays.asList(new SalesType[] {SalesType.PICKUP, SalesType.DELIVERY, SalesType.ON_PREMISE_DELIVERY});
		// cases are ordinals of N4OrderSlotType
		switch (type.ordinal()) {
		case 0:
			orderScope.type = Collections.singletonList(OrderType.SALES_ORDER);
			orderScope.conditionsJobStatusType = Arrays.asList(new JobStatusType[] {JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD});
			orderScope.conditionsFulfillmentStatusType = Collections.singletonList(FulfillmentStatusType.ACKNOWLEDGED);
			break;
		// These two ordinals share one scope: sales orders that are confirmed or in process and
		// still have a processing slot in status PLANNED.
		case 1:
		case 2:
			orderScope.type = Collections.singletonList(OrderType.SALES_ORDER);
			orderScope.conditionsJobStatusType = Arrays.asList(new JobStatusType[] {JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD});
			orderScope.conditionsFulfillmentStatusType = Arrays.asList(new FulfillmentStatusType[] {FulfillmentStatusType.IN_PROCESS, FulfillmentStatusType.CONFIRMED});
			orderScope.conditionsHasProcessingSlotStatus = Collections.singletonList(ProcessingSlotStatus.PLANNED); 
			break;
		// This scope alone uses PENDING and ON_HOLD without ACTIVE, and it matches goods-out
		// orders in fulfilment state ACKNOWLEDGED or CONFIRMED.
		case 3:
			orderScope.type = Collections.singletonList(OrderType.GOODS_OUT);
			orderScope.conditionsFulfillmentStatusType = Arrays.asList(new FulfillmentStatusType[] {FulfillmentStatusType.ACKNOWLEDGED, FulfillmentStatusType.CONFIRMED});
			orderScope.conditionsJobStatusType = Arrays.asList(new JobStatusType[] {JobStatusType.PENDING, JobStatusType.ON_HOLD});
			break;
		// Adds a condition on order class SALES, which the goods-out scope for SHIPPED below does
		// not have.
		case 4:
			orderScope.type = Collections.singletonList(OrderType.GOODS_OUT);
			orderScope.conditionsJobStatusType = Arrays.asList(new JobStatusType[] {JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD});
			orderScope.conditionsFulfillmentStatusType = Collections.singletonList(FulfillmentStatusType.IN_PROCESS);
			orderScope.conditionsClassType = Arrays.asList(new OrderClassType[] {OrderClassType.SALES});
			break;
		case 5:
			orderScope.type = Collections.singletonList(OrderType.GOODS_OUT);
			orderScope.conditionsJobStatusType = Arrays.asList(new JobStatusType[] {JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD});
			orderScope.conditionsFulfillmentStatusType = Collections.singletonList(FulfillmentStatusType.SHIPPED);
			break;
		// All seven ordinals share one scope: sales credit memos in any of five job statuses, with
		// no condition on fulfilment status. The case returns early, so the sort is added inside
		// it.
		case 8:
		case 9:
		case 10:
		case 11:
		case 12:
		case 13:
		case 14:
			orderScope.type = Collections.singletonList(OrderType.SALES_CREDIT_MEMO);
			orderScope.conditionsJobStatusType = Arrays.asList(new JobStatusType[] {JobStatusType.PLANNED, JobStatusType.ACTIVE, JobStatusType.PENDING, JobStatusType.ON_HOLD, JobStatusType.FAILED});
			orderScope.addSort("createdOn", SortOrder.DESCENDING);
			return orderScope;
		default:
			return null;
		}
		orderScope.addSort("createdOn", SortOrder.DESCENDING);
		return orderScope;
	}
	
	/**
	 * Returns a shared template for a slot type. Sales-return slots are checked first through
	 * N4OrderSlotType.isSalesReturn, so they get the return template even if their ordinal also
	 * appears in the switch. Other slot types are picked by ordinal, and unmatched ones give null.
	 */
	public static TemplateConfig<Order> getTemplateConfig(final N4OrderSlotType slot) {
		if (N4OrderSlotType.isSalesReturn(slot)) {
			return TEMPLATE_SALES_RETURN_NARROW;
		}
		// cases are ordinals of N4OrderSlotType
		switch (slot.ordinal()) {
		case 0:
		case 1:
		case 2:
			return TEMPLATE_SALES_ORDER_NARROW;
		case 3:
		case 4:
		case 5:
		case 25:
		case 26:
		case 27:
			return TEMPLATE_GOODS_OUT;
		default:
			return null;
		}
	}
	
	/**
	 * True only for four fixed moves out of the order's current slot: acknowledged to confirmed,
	 * confirmed to in process, in preparation to ready, and ready to shipped. Every other pair,
	 * and any order whose slot cannot be worked out, gives false.
	 */
	public static boolean advancingPossible(final Order order, final N4OrderSlotType slot) {
		boolean isAdvancingPossible = false;
		final N4OrderSlotType orderSlot = N4OrderSlot.getOrderSlotType(order);
		if (orderSlot != null) {
			switch (orderSlot) {
			case SALES_ORDER_ACKNOWLEDGED:
				if (N4OrderSlotType.SALES_ORDER_CONFIRMED == slot) {
					return true;
				}
				break;
			case SALES_ORDER_CONFIRMED:
				if (N4OrderSlotType.SALES_ORDER_IN_PROCESS == slot) {
					return true;
				}
				break;
			case SALES_ORDER_IN_PREPARATION:
				if (N4OrderSlotType.SALES_ORDER_READY == slot) {
					return true;
				}
				break;
			case SALES_ORDER_READY:
				if (N4OrderSlotType.SALES_ORDER_SHIPPED == slot) {
					return true;
				}
				break;
			default:
				break;
			}
		}
		return isAdvancingPossible;
	}
	
	/**
	 * True when some job in the list has a part bound to this line item by ID. Cancelled jobs are
	 * skipped, while a job with a null status is not treated as cancelled. An empty job list gives
	 * false.
	 */
	public static boolean getCheckmark(final LineItemCDO item, final DataList<LineItemCDO> jobs) {
		final LineItem li = item.getPdo();
		final String liId = li.getID();
		for (LineItemCDO job : jobs) {
			final Status status = job.getPdo().getStatus();
			if (status != null && JobStatusType.CANCELLED == status.getType()) {
				continue;
			}
			for (LineItemPart part : job.getPdo().getParts()) {
				final DORef ref = part.getBoundTo();
				if (ref != null && liId.equals(ref.getID())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns false at the first item whose fulfilment status type is null or ACKNOWLEDGED and
	 * true otherwise, so an empty item list counts as all selected.
	 */
	public static boolean allItemsSelected(final DataList<LineItemCDO> items, final DataList<LineItemCDO> reservations) {
		FulfillmentStatusType status;
		for (LineItemCDO li: items) {
			status = li.getPdo().getFulfillmentStatus().getType();
			if (status == null || status == FulfillmentStatusType.ACKNOWLEDGED) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Resolves to the fulfilment unit items for the order's unreconciled line items. Items passed
	 * in are used as they are. When items is null, the order's line items are fetched first,
	 * skipping null and cancelled ones, and OrderCDO then builds the unit items from that list.
	 */
	private static Promise<DataList<FulfillmentUnitItem>, ?> createOrderFulfillmentUnitItems(final Order order, final DataList<LineItemCDO> items) {
		final Promise<DataList<LineItemCDO>, ?> promise;
		if (items != null) {
			// Wrapping the given list in a resolved promise lets both paths continue through the
			// same then call below.
			promise = Promise.when(items);
		} else {
			final LineItemAllLineItemsScope scope = new LineItemAllLineItemsScope();
			scope.targetsOrder = Collections.singletonList(order.getDOReference(false));
			promise = scope.createDataSource().fetchAll().then((final DataSource<LineItem> data) -> {
				final DataList<LineItemCDO> cdoList = new DataList<>();
				LineItem item;
				// The loop counter is a long because the data source reports its item count as a
				// long.
				for (long i = 0, count = data.getNumberOfItems(); i < count; i++) {
					item = data.get(i);
					if (item != null && StatusHelper.toStatusType(item.getStatus()) != JobStatusType.CANCELLED) {
						cdoList.push(new LineItemCDO(item));
					}
				}
				return cdoList;
			}, Promise.emptyFailureHandler());
		}
		return promise.then((final DataList<LineItemCDO> r) -> {
			DataList<FulfillmentUnitItem> fui = OrderCDO.createFulfillmentUnitItemsForUnreconciledItems(order, r);
			return fui;
		}, Promise.emptyFailureHandler());
	}
	
	/**
	 * Moves the order on from the slot getOrderSlotType assigns it, running the commands chosen by
	 * that slot's ordinal. The returned promise starts as a failure and stays one when the slot is
	 * null, the ordinal has no case, or a case finds nothing to run; otherwise it resolves to TRUE
	 * after the commands succeed. Document printing is queued on action.asyncUI and is not
	 * awaited.
	 */
	public static Promise<Boolean, ?> advance(final Order order, ActionBase action, final DataList<LineItemCDO> items) {
		Promise<Boolean, ?> promise = Promise.failure(null);
		final N4OrderSlotType slot = getOrderSlotType(order);
		if (slot != null) {
			// cases are ordinals of N4OrderSlotType
			switch (slot.ordinal()) {
			// The fulfilment provider and service level are set on the order before the confirm
			// command is requested from it.
			case 0: {
				order.setFulfillmentProvider(FulfillmentProvider.OTHER);
				order.setFulfillmentServiceLevel(null);
				promise = CommandExecutor.executeCommand(order.getConfirmSalesOrderCommand()).then(r -> Boolean.TRUE, Promise.emptyFailureHandler());
				break;
			}
			case 1:
			case 2: {
				// Each processing-slot entry in PLANNED or REQUESTED is cloned, set to STARTED and
				// wrapped in its own update operation; entries in other states get no update.
				final DataList<SetOperation<ProcessingSlotStatusInformation>> processingSlotInformationToUpdate = new DataList<>();
				SetUpdateOperation<ProcessingSlotStatusInformation> update;
				ProcessingSlotStatusInformation cloned;
				for (ProcessingSlotStatusInformation information: order.getProcessingSlotStatus()) {
					if (ProcessingSlotStatus.PLANNED == information.getStatus() || ProcessingSlotStatus.REQUESTED == information.getStatus()) {
						cloned = (ProcessingSlotStatusInformation) information.cloneObject();
						cloned.setStatus(ProcessingSlotStatus.STARTED);
						update = new SetUpdateOperation<>(new DataList<>(cloned));
						processingSlotInformationToUpdate.push(update);
					}
				}
				
				final CommandBatch batch = new CommandBatch(order);
				// The update command is added only when some entry qualified, so an order without
				// planned or requested slots runs only the process command.
				if (processingSlotInformationToUpdate.size() > 0) {
					batch.addCommand(order.getUpdateProcessingSlotStatusSetCommand(processingSlotInformationToUpdate));
				}
				// cmd is kept in a local because its secondary value is read after the batch has
				// run.
				final PrimarySecondaryBatchQueueCommand cmd = order.getProcessOrderCommand(new DataList<>());
				batch.addCommand(cmd);
				promise = CommandExecutor.executeCommand(batch).then(r0 -> {
					// Takes the first GOODS_OUT order among the objects the process command
					// produced. Other objects are ignored, and when none is found no printing is
					// queued.
					final DataList<PersistableDataObject> pdos = (DataList<PersistableDataObject>) cmd.getSecondaryValue();
					Order goodsOut = null; 
					if (pdos != null) {
						for (PersistableDataObject pdo : pdos) {
							if (pdo instanceof Order && ((Order) pdo).getType() == OrderType.GOODS_OUT) {
								goodsOut = (Order) pdo;
								break;
							}
						}
					}
					if (goodsOut != null) {
						final Order go = goodsOut;
						// The print checks run as delivery note, then invoice, then packing list,
						// each started when the previous one resolves. The method's TRUE result
						// does not wait for them.
						action.asyncUI.execute(() -> {
							return DocumentDistributionHelper.checkPrintDeliveryNote(go)
									.then(r -> DocumentDistributionHelper.checkPrintInvoice(go)
									.then(r2 -> DocumentDistributionHelper.checkPrintPackingList(go)
									.then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler()), 
									Promise.emptyFailureHandler()),
									Promise.emptyFailureHandler()); 
						}, null);
					}
					return Boolean.TRUE;
				}, Promise.emptyFailureHandler());
				break;
			}
			// Only the first SALES_ORDER reference is used. Without one, the promise stays a
			// failure and no command runs.
			case 3: {
				for (Reference ref: order.getReferences()) {
					if (ReferenceKey.SALES_ORDER == ref.getKey()) {
						final Promise<CommandResult<Void, Void>, ?> provisioningPromise;
						// When the order has a current processing slot, that slot is marked
						// PREPARED on the referenced sales order before this order is processed.
						// Otherwise an already-resolved empty result lets the chain continue the
						// same way.
						if (order.getCurrentProcessingSlot() != null) {
							provisioningPromise = CommandExecutor.executeCommand(((OrderDORef) ref.getRef()).getSetProcessingSlotStatusCommand(order.getCurrentProcessingSlot(), ProcessingSlotStatus.PREPARED));
						} else {
							provisioningPromise = Promise.when(new CommandResult<>(null, null, null));
						}
						promise = provisioningPromise.then(r0 -> { 
								final PrimarySecondaryBatchQueueCommand cmd = order.getProcessOrderCommand(new DataList<>());
								return CommandExecutor.executeCommand(cmd).then(r1 -> {
									action.asyncUI.execute(() -> {
										// This case checks the invoice before the delivery note
										// and does not check a packing list.
										return DocumentDistributionHelper.checkPrintInvoice(order)
												.then(r3 -> DocumentDistributionHelper.checkPrintDeliveryNote(order)
												.then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler()), 
												Promise.emptyFailureHandler()); 
									}, null);
									return Boolean.TRUE;
								}, Promise.emptyFailureHandler());
							}, Promise.emptyFailureHandler());
						break;
					}
				}
				break;
			}
			// Ordinals 4 and 5 record goods delivery and goods receipt, each with an empty list of
			// fulfilment unit items.
			case 4: {
				promise = CommandExecutor.executeCommand(order.getTrackGoodsDeliveryCommand(new DataList<FulfillmentUnitItem>())).then(r1 -> Boolean.TRUE, Promise.emptyFailureHandler());
				break;
			}
			case 5: {
				promise = CommandExecutor.executeCommand(order.getTrackGoodsReceiptCommand(new DataList<FulfillmentUnitItem>())).then(r1 -> Boolean.TRUE, Promise.emptyFailureHandler());
				break;
			}
			// Applies the same provider reset as the first case, then confirms the return.
			case 8: {
				order.setFulfillmentProvider(FulfillmentProvider.OTHER);
				order.setFulfillmentServiceLevel(null);
				promise = CommandExecutor.executeCommand(order.getConfirmReturnCommand()).then(r -> Boolean.TRUE, Promise.emptyFailureHandler());
				break;
			}
			// After the offer is confirmed, the sales-offer print check runs inside the chain, so
			// TRUE is returned only once it resolves.
			case 15: {
				order.setFulfillmentProvider(FulfillmentProvider.OTHER);
				order.setFulfillmentServiceLevel(null);
				promise = CommandExecutor.executeCommand(order.getConfirmOfferCommand()).then(r -> {
					return DocumentDistributionHelper.checkPrintSalesOffer(order).then(r1 -> Boolean.TRUE, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
				break;
			}
			// The same print check follows recording the offer shipment.
			case 16: { 
				promise = CommandExecutor.executeCommand(order.getRecordOfferShipmentCommand()).then(r -> {
					return DocumentDistributionHelper.checkPrintSalesOffer(order).then(r1 -> Boolean.TRUE, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
				break;
			}
			case 18: { 
				promise = CommandExecutor.executeCommand(order.getRecordOfferReceiptCommand()).then(r -> Boolean.TRUE, Promise.emptyFailureHandler());
				break;
			}
			// Releasing the hold and processing the order go into one batch, so both run through a
			// single executeCommand call.
			case 21: {
				final CommandBatch batch = new CommandBatch(order);
				batch.addCommand(order.getReleaseOnHoldCommand(null));
				batch.addCommand(order.getProcessOrderCommand(new DataList<>()));
				promise = CommandExecutor.executeCommand(batch).then(r -> Boolean.TRUE, Promise.emptyFailureHandler());
				break;
			}
			// Ordinals 22, 23, 25 and 27 form a fall-through chain for purchase orders in which
			// each step runs only if the order tracks it, otherwise control drops to the next.
			// With confirmation tracked, the confirmation is recorded. Otherwise a tracked
			// purchase delivery records the shipment, and if neither is tracked the receipt is
			// recorded. For example, with confirmation off and delivery on, ordinal 22 ends by
			// recording the shipment.
			case 22:
				if (Boolean.TRUE.equals(order.getTrackPurchaseConfirmation())) {
					promise = CommandExecutor.executeCommand(order.getRecordPurchaseConfirmationCommand(null)).then(r0 -> Boolean.TRUE, Promise.emptyFailureHandler());
					break;
				}
				//$FALL-THROUGH$
			case 23:
				Boolean.TRUE.equals(order.getTrackAssembly());
				//$FALL-THROUGH$
			case 25:
				if (Boolean.TRUE.equals(order.getTrackPurchaseDelivery())) {
					promise = CommandExecutor.executeCommand(order.getRecordPurchaseShipmentCommand(null, null)).then(r0 -> Boolean.TRUE, Promise.emptyFailureHandler());
					break;
				}
				//$FALL-THROUGH$
			case 27:
				promise = CommandExecutor.executeCommand(order.getRecordPurchaseReceiptCommand(null, null)).then(r0 -> Boolean.TRUE, Promise.emptyFailureHandler());
				break;
			// Ordinals 30, 31, 33, 35 and 36 form a similar chain for purchase returns. It ends by
			// recording a receipt only when purchase delivery is tracked; otherwise the promise
			// stays a failure.
			case 30:
				if (Boolean.TRUE.equals(order.getTrackPurchaseConfirmation())) {
					promise = CommandExecutor.executeCommand(order.getRecordPurchaseConfirmationCommand(null)).then(r0 -> Boolean.TRUE, Promise.emptyFailureHandler());
					break;
				}
				//$FALL-THROUGH$
			case 31:
				Boolean.TRUE.equals(order.getTrackAssembly());
				//$FALL-THROUGH$
			case 33:
				// With return delivery tracked, the first GOODS_OUT reference is fetched and its
				// delivery is tracked with FALSE as the second argument. The break after the loop
				// ends the fall-through even when no such reference exists, leaving the failure
				// promise in place.
				if (Boolean.TRUE.equals(order.getTrackPurchaseReturnDelivery())) {
					for (Reference ref: order.getReferences()) {
						if (ref.getKey().equals(ReferenceKey.GOODS_OUT)) {
							promise = ref.getRef().getOrFetchObject().then(o -> {
								return CommandExecutor.executeCommand(((Order) o).getTrackGoodsDeliveryCommand(new DataList<FulfillmentUnitItem>(), Boolean.FALSE))
										.then(r0 -> Boolean.TRUE, Promise.emptyFailureHandler());
							}, Promise.emptyFailureHandler());
							break;
						}
					}
					break;
				}
				//$FALL-THROUGH$
			case 35:
			case 36:
				if (Boolean.TRUE.equals(order.getTrackPurchaseDelivery())) {
					promise = CommandExecutor.executeCommand(order.getRecordPurchaseReceiptCommand(null, null)).then(r0 -> Boolean.TRUE, Promise.emptyFailureHandler());
				}
				break;
			// Tracks goods receipt when getTrackReceipt returns Boolean.TRUE; otherwise it
			// processes the order, passing null rather than an empty list.
			case 45: {
				promise = CommandExecutor.executeCommand(order.getTrackReceipt() == Boolean.TRUE
						? (Command) order.getTrackGoodsReceiptCommand(new DataList<FulfillmentUnitItem>())
						: order.getProcessOrderCommand(null)).then(r0 -> Boolean.TRUE, Promise.emptyFailureHandler());
				break;
			}
			case 46: {
				promise = CommandExecutor.executeCommand(order.getProcessOrderCommand(new DataList<>())).then(r0 -> Boolean.TRUE, Promise.emptyFailureHandler());
				break;
			}
			default:
				break;
			}
		}
		return promise; 
	}
	
}
