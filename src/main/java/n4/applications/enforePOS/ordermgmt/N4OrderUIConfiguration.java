/*
 * Derives, once at construction, the display flags, template IDs and progress-slot data that an
 * order screen reads. The inputs are the order's type, job status, fulfillment status and pending
 * cause. The constructor first computes generic defaults, then lets a switch on the order type
 * override them, then builds the list of slots to show and finds the current one. After that,
 * callers read the public fields directly. getProgressSteps, getSlotActionName and
 * getCurrentStepIndex turn the stored slots into step labels, action text and the index of the
 * current step.
 */
package n4.applications.enforePOS.ordermgmt;

import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.metacompany.jobs.FulfillmentStatusType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.PendingOrderCause;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui_api.ui.headerandfooter.progress.ProgressStep;
import com.n4.framework.util.N4Config;

import java.util.ArrayList;
import java.util.List;

public class N4OrderUIConfiguration {

  public N4OrderUIConfiguration (final OrderCDO orderCDO, final SalesChannel salesChannel) {

    final Order lclOrder = orderCDO.getPdo();

    this.order = lclOrder;
    m_orderType = order.getType();
    
    final JobStatusType status = StatusHelper.toStatusType(lclOrder.getStatus());
    final FulfillmentStatusType fulfillmentStatus = StatusHelper.toStatusType(lclOrder.getFulfillmentStatus());

    final PendingOrderCause pendingOrderCause = lclOrder.getPendingOrderCause();
    final boolean transientObject = ObjectState.TRANSIENT == lclOrder.getObjectState();

    // Completed and cancelled orders get no toolbar. canHold starts out equal to this, and only
    // purchase orders override it to false.
    showToolbar = status != JobStatusType.COMPLETED && status != JobStatusType.CANCELLED;
    canHold = showToolbar;

    boolean show_check_marks = PendingOrderCause.WAITING_FOR_DISPATCH_READINESS == pendingOrderCause;

    final boolean is_waiting_for_shipment = FulfillmentStatusType.IN_PROCESS == fulfillmentStatus && (PendingOrderCause.WAITING_FOR_DELIVERY == pendingOrderCause || PendingOrderCause.WAITING == pendingOrderCause);

    // Progress is hidden for unsaved, planned or cancelled orders and for fulfilled ones. It is
    // also hidden for received orders, except sales estimates.
    boolean hide_progress = transientObject || JobStatusType.PLANNED == status || JobStatusType.CANCELLED == status || (FulfillmentStatusType.RECEIVED == fulfillmentStatus && lclOrder.getType() != OrderType.SALES_ESTIMATE)
        || FulfillmentStatusType.FULFILLED == fulfillmentStatus;

    boolean can_edit = transientObject || JobStatusType.PLANNED == status;

    // Slots are fetched here, before the switch. If a later branch clears hide_progress, as
    // GOODS_OUT does for planned orders, showProgress turns on but slots stays null, so no steps
    // appear.
    N4OrderSlot[] slots = hide_progress ? null : N4OrderSlot.slotsForOrder(lclOrder);

    // Order types without a case keep showProgress false and both template IDs null.
    switch (m_orderType) {
      case SALES_ORDER:
        showProgress = !hide_progress;
        headerTemplateID = "SalesOrderHeader_Active";
        lineItemTemplateID = "SalesOrderLineItemInvoicing";
        isInAssembly = false;
        isWaitingForShipment = is_waiting_for_shipment;
        show_check_marks = false;
        break;
      case GOODS_OUT:
        if (JobStatusType.PLANNED == status) {
          hide_progress = false;
          // A planned goods-out that references another order shows check marks and blocks item
          // editing.
          if(orderCDO.getOrderReference() != null) {
            show_check_marks = true;
            can_edit = false;
          }
        } else if (FulfillmentStatusType.ACKNOWLEDGED == fulfillmentStatus || FulfillmentStatusType.CONFIRMED == fulfillmentStatus) {
          if(N4Config.FEATUREPREVIEW_CHRISTINA)
            canAddManufactuerIDs = true;
          
          show_check_marks = true;
        }
        isWaitingForShipment = is_waiting_for_shipment;
        isInAssembly = show_check_marks;
        showProgress = !hide_progress;
        headerTemplateID = "GoodsOutHeader";
        lineItemTemplateID = "GoodsOutLineItem";
        break;
      case GOODS_IN:
        // GOODS_IN does not set isInAssembly or isWaitingForShipment, so both stay false.
        if (hide_progress) {
          headerTemplateID = "SalesOrderForSalesReturn";
          showProgress = false;
        } else {
          headerTemplateID = "GoodsInHeader";
          showProgress = true;
        }
        lineItemTemplateID = "T20_4x";
        break;
      case SALES_CREDIT_MEMO:
        headerTemplateID = "SalesReturnHeader_Active";
        lineItemTemplateID = "SalesReturnLineItem";
        showProgress = !hide_progress;
        break;
      case PURCHASE_CREDIT_MEMO:
        showProgress = !hide_progress;
        headerTemplateID = "PurchaseReturnHeader";
        lineItemTemplateID = "PurchaseReturnLineItem";
        break;
      case SALES_ESTIMATE:
        headerTemplateID = "SalesOfferHeader_Active";
        lineItemTemplateID = "SalesOrderLineItemInvoicing";
        showProgress = !hide_progress;
        break;
      case PURCHASE_ESTIMATE:
        showProgress = true;
        headerTemplateID = "RequestForQuoteHeader";
        lineItemTemplateID = "RFQLineItem";
        break;
      case PURCHASE_ORDER:
        headerTemplateID = "PurchaseOrderHeader_Active";
        lineItemTemplateID = "PurchaseOrderLineItem";
        // Purchase orders replace the computed slots with the fixed slotsForPurchaseOrders list.
        if(!hide_progress) {
          showProgress = true;
          slots = N4OrderSlot.slotsForPurchaseOrders;
        }
        isInAssembly = false;
        isWaitingForShipment = is_waiting_for_shipment;
        canHold = false;
        // When a purchase order has no fulfillment status, the toolbar shows only while the order
        // is on hold.
        if(fulfillmentStatus == null && status != JobStatusType.ON_HOLD)
          showToolbar = false;
        show_check_marks = false;
        break;
    }

    showCheckMarks = show_check_marks;
    // needsCommit is the inverse of showProgress as the switch left it.
    needsCommit = !showProgress;
    canEditItems = can_edit;
    // canPause is true when check marks show or the order is waiting for shipment.
    canPause = show_check_marks || is_waiting_for_shipment;

    List<N4OrderSlot> trackableSlots = null;
    if(slots != null) {
      trackableSlots = new ArrayList<N4OrderSlot>();
      // With fewer than two slots, cnt is at most zero and the list stays empty. Example: for
      // slots A, B, C where B is tracked and C is not, the list is [A]. The last slot can never be
      // listed.
      final int cnt = slots.length-1;
      if(cnt > 0) {
        // A slot is listed when the slot following it is tracked
        for(int i = 0; i<cnt; i++) {
          final int j = i + 1;
          final N4OrderSlot aSlot = slots[j];
          if(aSlot.getIsOrderSlotTracked(lclOrder, salesChannel))
            trackableSlots.add(slots[i]);
        }
      }
    }

    slotType = N4OrderSlot.getOrderSlotType(lclOrder);

    // m_slots and slot are set only when the order has a slot type and slots were fetched.
    // Otherwise getProgressSteps returns null and getCurrentStepIndex returns -1.
    if (slotType != null && slots != null) {
      final N4OrderSlot currentSlot = N4OrderSlot.getOrderSlot(slotType, lclOrder);

      if (currentSlot != null) {
        // This is null for FULFILLED states, and getSlotActionName then shows "??".
        m_slotActionName = getActionName(currentSlot);
        slot = currentSlot;
      }

      if (trackableSlots != null && trackableSlots.size() > 0) {
        m_slots = new N4OrderSlot[trackableSlots.size()];
        trackableSlots.toArray(m_slots);
      }
    }
  }

  private String getActionName(N4OrderSlot currentSlot) {
    return currentSlot.type.getActionName(order);
  }

  /**
   * Step names are computed on the first call that finds slots, then cached in m_stepNames. Each
   * call still builds fresh ProgressStep objects, and all of them are StatusLevel.BLUE.
   */
  public ProgressStep[] getProgressSteps() {
    if (m_stepNames == null && m_slots != null) {
      m_stepNames = new ArrayList<String>();

      for (final N4OrderSlot aSlot : m_slots) {
        m_stepNames.add(aSlot.type.getProgressName(order));
      }
    }

    if (m_stepNames == null)
      return null;

    final int cnt = m_stepNames.size();

    final ProgressStep[] ret = new ProgressStep[cnt];

    for (int i = 0; i < cnt; i++) {
      final ProgressStep aStep = new ProgressStep();
      aStep.label = m_stepNames.get(i);
      aStep.statusLevel = StatusLevel.BLUE;

      ret[i] = aStep;
    }

    return ret;
  }

  public String getSlotActionName () {
    return m_slotActionName == null ? "??" : m_slotActionName;
  }

  /**
   * Compares by reference, so the current slot must be the same instance as one in m_slots.
   * Returns -1 when no entry matches, for example when the current slot was left out of the list
   * by the next-slot-tracked rule.
   */
  public int getCurrentStepIndex() {
    if (m_slots == null || slot == null)
      return -1;

    final int cnt = m_slots.length;
    
    for (int i = 0; i < cnt; i++) {
      if(slot == m_slots[i])
        return i;
    }
    
    return -1;
  }

  public Order order;

  public boolean showToolbar;
  public boolean canHold;
  public boolean isInAssembly;
  public boolean canAddManufactuerIDs;
  public boolean isWaitingForShipment;
  public boolean showCheckMarks;
  public boolean showProgress;
  public boolean needsCommit;
  public boolean canEditItems;
  public boolean canPause;
  public N4OrderSlot slot;
  public N4OrderSlotType slotType;
  public String lineItemTemplateID;
  public String headerTemplateID;

  private OrderType m_orderType;

  /**
   * Null unless at least one slot passed the next-slot-tracked rule in the constructor.
   */
  private N4OrderSlot m_slots[];
  private List<String> m_stepNames;
  private String m_slotActionName;
}
