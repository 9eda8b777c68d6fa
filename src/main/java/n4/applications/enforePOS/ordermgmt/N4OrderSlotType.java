/*
 * Maps each order-processing state to translated display text for several screen contexts. The
 * public getters each pass a context word and an optional pickup or delivery qualifier to one
 * private builder. That builder picks a per-state key fragment, adds a prefix, appends the context
 * and translates the result through I18N. Only the ready and shipped states vary by pickup versus
 * delivery, and for the ready states the choice comes from the order's sales types. isSalesReturn
 * is a separate static classifier of the sales-return states.
 */
package n4.applications.enforePOS.ordermgmt;

import java.util.Locale;

import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

/**
 * Constants are grouped by document kind: sales order, sales return, sales offer, purchase order,
 * purchase return, RFQ and goods-in. The groups do not all share the same stages; only purchase
 * orders have STARTED, sales returns and RFQs lack IN_PROCESS, and sales offers lack both
 * IN_PROCESS and READY.
 */
public enum N4OrderSlotType {
    SALES_ORDER_ACKNOWLEDGED,
    SALES_ORDER_CONFIRMED,
    SALES_ORDER_IN_PROCESS,
    SALES_ORDER_IN_PREPARATION,
    SALES_ORDER_READY,
    SALES_ORDER_SHIPPED,
    SALES_ORDER_RECEIVED,
    SALES_ORDER_FULFILLED,

    SALES_RETURN_ACKNOWLEDGED,
    SALES_RETURN_CONFIRMED,
    SALES_RETURN_IN_PREPARATION,
    SALES_RETURN_READY,
    SALES_RETURN_SHIPPED,
    SALES_RETURN_RECEIVED,
    SALES_RETURN_FULFILLED,

    SALES_OFFER_ACKNOWLEDGED,
    SALES_OFFER_CONFIRMED,
    SALES_OFFER_IN_PREPARATION,
    SALES_OFFER_SHIPPED,
    SALES_OFFER_RECEIVED,
    SALES_OFFER_FULFILLED,

    PURCHASE_ORDER_STARTED,
    PURCHASE_ORDER_ACKNOWLEDGED,
    PURCHASE_ORDER_CONFIRMED,
    PURCHASE_ORDER_IN_PROCESS,
    PURCHASE_ORDER_IN_PREPARATION,
    PURCHASE_ORDER_READY,
    PURCHASE_ORDER_SHIPPED,
    PURCHASE_ORDER_RECEIVED,
    PURCHASE_ORDER_FULFILLED,
    
    PURCHASE_RETURN_ACKNOWLEDGED,
    PURCHASE_RETURN_CONFIRMED,
    PURCHASE_RETURN_IN_PROCESS,
    PURCHASE_RETURN_IN_PREPARATION,
    PURCHASE_RETURN_READY,
    PURCHASE_RETURN_SHIPPED,
    PURCHASE_RETURN_RECEIVED,
    PURCHASE_RETURN_FULFILLED,
    
    PURCHASE_RFQ_ACKNOWLEDGED,
    PURCHASE_RFQ_CONFIRMED,
    PURCHASE_RFQ_IN_PREPARATION,
    PURCHASE_RFQ_READY,
    PURCHASE_RFQ_SHIPPED,
    PURCHASE_RFQ_RECEIVED,
    PURCHASE_RFQ_FULFILLED,

    GOODS_IN_PENDING,
    GOODS_IN_RECEIVED;

    /**
     * Builds the full resource key and returns its translation. context becomes the last key
     * segment and must be non-null because equals is called on it. A non-null qualifier is
     * substituted for the dots of the state fragment through StringHelper.replace. Example:
     * SALES_ORDER_CONFIRMED with context "title" and no qualifier gives the key
     * n4.applications.enforePOS.ordermanagement.processingSlot.salesOrder.confirmed.title.
     */
    private String getSlotNameForContext(final String context, final String qualifier) {
        String key;

        // Each fragment ends with a dot, so the context can be appended directly after it.
        switch (this) {
            case SALES_ORDER_ACKNOWLEDGED:
                key = "salesOrder.acknowledged.";
                break;
            case SALES_ORDER_CONFIRMED:
                key = "salesOrder.confirmed.";
                break;
            case SALES_ORDER_IN_PROCESS:
                key = "salesOrder.inProcess.";
                break;
            case SALES_ORDER_IN_PREPARATION:
                key = "salesOrder.inPreparation.";
                break;
            case SALES_ORDER_READY:
                key = "salesOrder.ready.";
                break;
            case SALES_ORDER_SHIPPED:
                key = "salesOrder.shipped.";
                break;
            case SALES_ORDER_RECEIVED:
                key = "salesOrder.received.";
                break;
            case SALES_ORDER_FULFILLED:
                key = "salesOrder.fulfilled.";
                break;

            case SALES_RETURN_ACKNOWLEDGED:
                key = "salesReturn.acknowledged.";
                break;
            case SALES_RETURN_CONFIRMED:
                key = "salesReturn.confirmed.";
                break;
            case SALES_RETURN_IN_PREPARATION:
                key = "salesReturn.inPreparation.";
                break;
            case SALES_RETURN_READY:
                key = "salesReturn.ready.";
                break;
            case SALES_RETURN_SHIPPED:
                key = "salesReturn.shipped.";
                break;
            case SALES_RETURN_RECEIVED:
                key = "salesReturn.received.";
                break;
            case SALES_RETURN_FULFILLED:
                key = "salesReturn.fulfilled.";
                break;

            case SALES_OFFER_ACKNOWLEDGED:
                key = "salesOffer.acknowledged.";
                break;
            case SALES_OFFER_CONFIRMED:
                key = "salesOffer.confirmed.";
                break;
            case SALES_OFFER_IN_PREPARATION:
                key = "salesOffer.inPreparation.";
                break;
            case SALES_OFFER_SHIPPED:
                key = "salesOffer.shipped.";
                break;
            case SALES_OFFER_RECEIVED:
                key = "salesOffer.received.";
                break;
            case SALES_OFFER_FULFILLED:
                key = "salesOffer.fulfilled.";
                break;

            case PURCHASE_ORDER_STARTED:
                key = "purchaseOrder.started.";
                break;
            // The six purchase-order stages from ACKNOWLEDGED through SHIPPED share the shipped
            // fragment, so all of them render the same text.
            case PURCHASE_ORDER_ACKNOWLEDGED:
            case PURCHASE_ORDER_CONFIRMED:
            case PURCHASE_ORDER_IN_PROCESS:
            case PURCHASE_ORDER_IN_PREPARATION:
            case PURCHASE_ORDER_READY:
            case PURCHASE_ORDER_SHIPPED:
                key = "purchaseOrder.shipped.";
                break;
            case PURCHASE_ORDER_RECEIVED:
                key = "purchaseOrder.received.";
                break;
            case PURCHASE_ORDER_FULFILLED:
                key = "purchaseOrder.fulfilled.";
                break;
            
            case PURCHASE_RETURN_ACKNOWLEDGED:
                key = "purchaseReturn.acknowledged.";
                break;
            case PURCHASE_RETURN_CONFIRMED:
                key = "purchaseReturn.confirmed.";
                break;
            case PURCHASE_RETURN_IN_PROCESS:
                key = "purchaseReturn.inProcess.";
                break;
            case PURCHASE_RETURN_IN_PREPARATION:
                key = "purchaseReturn.inPreparation.";
                break;
            case PURCHASE_RETURN_READY:
                key = "purchaseReturn.ready.";
                break;
            case PURCHASE_RETURN_SHIPPED:
                key = "purchaseReturn.shipped.";
                break;
            case PURCHASE_RETURN_RECEIVED:
                key = "purchaseReturn.received.";
                break;
            case PURCHASE_RETURN_FULFILLED:
                key = "purchaseReturn.fulfilled.";
                break;
            
            case PURCHASE_RFQ_ACKNOWLEDGED:
                key = "purchaseRFQ.acknowledged.";
                break;
            case PURCHASE_RFQ_CONFIRMED:
                key = "purchaseRFQ.confirmed.";
                break;
            case PURCHASE_RFQ_IN_PREPARATION:
                key = "purchaseRFQ.inPreparation.";
                break;
            case PURCHASE_RFQ_READY:
                key = "purchaseRFQ.ready.";
                break;
            case PURCHASE_RFQ_SHIPPED:
                key = "purchaseRFQ.shipped.";
                break;
            case PURCHASE_RFQ_RECEIVED:
                key = "purchaseRFQ.received.";
                break;
            case PURCHASE_RFQ_FULFILLED:
                key = "purchaseRFQ.fulfilled.";
                break;

            case GOODS_IN_PENDING:
                key = "goodsIn.pending.";
                break;
            case GOODS_IN_RECEIVED:
                key = "goodsIn.received.";
                break;
            // Reached only by a constant without its own case above. That constant then gets a
            // slotName key built from its lower-cased name, and the key ignores both context and
            // qualifier.
            default:
                key = null;
                break;
        }

        final StringBuilder key_base = new StringBuilder(128);

        if(key == null) {
            key_base.append("n4.applications.enforePOS.ordermanagement.orderSlotType.slotName.");
            key_base.append(this.name().toLowerCase(Locale.ROOT));
        } else {
            // The qualifier is applied before the prefix is added, so it changes only the state
            // fragment and never the package prefix.
            if(qualifier != null)
                key = StringHelper.replace(key, ".", qualifier);

            // The "fulfilled" context is looked up under the ui templates key prefix
            if (context.equals("fulfilled"))
                key_base.append("n4.ui.templates.ordermanagement.processingSlot.");
            else
                key_base.append("n4.applications.enforePOS.ordermanagement.processingSlot.");
            
            key_base.append(key);
            key_base.append(context);
        }

        final String name = I18N.translate(key_base.toString());

        // When the translated text equals the key itself, the key is printed to standard output.
        // The key is still returned as the name, so callers receive the raw key rather than null.
        if (name.equals(key_base.toString()))
            System.out.println(name);

        return name;
    }

    public String getTitleName() {
        // Titles never take a pickup or delivery qualifier.
        return getSlotNameForContext("title", null);
    }

    /**
     * Returns null for every FULFILLED state, and callers must handle that null. Only
     * SALES_ORDER_READY gets a qualifier, which reads the order's sales types; for every other
     * state the order is not read.
     */
    public String getActionName(final Order order) {
        // There is no default branch, so every non-fulfilled constant falls through to the lookup
        // below.
        switch(this) {
            case SALES_ORDER_FULFILLED:
            case SALES_RETURN_FULFILLED:
            case SALES_OFFER_FULFILLED:
            case PURCHASE_ORDER_FULFILLED:
            case PURCHASE_RETURN_FULFILLED:
            case PURCHASE_RFQ_FULFILLED:
                return null;
        }

        return getSlotNameForContext("action", pickupOrDelivery(order,this == SALES_ORDER_READY));
    }
    
    /**
     * Returns true for exactly the seven SALES_RETURN_* constants and false for all others. A null
     * type throws from the switch.
     */
    public static boolean isSalesReturn(N4OrderSlotType type) {
   	 switch(type) {
        case SALES_RETURN_ACKNOWLEDGED:
       	 return true;
        case SALES_RETURN_CONFIRMED:
       	 return true;
        case SALES_RETURN_IN_PREPARATION:
       	 return true;
        case SALES_RETURN_READY:
       	 return true;
        case SALES_RETURN_SHIPPED:
       	 return true;
        case SALES_RETURN_FULFILLED:
       	 return true;
        case SALES_RETURN_RECEIVED:
       	 return true;
      
        default: return false; 
   	 }
   }

    /**
     * Uses the same qualifier rule as getActionName, but the FULFILLED states are not excluded
     * here, so they also get a progress label.
     */
    public String getProgressName(final Order order) {
        return getSlotNameForContext("progress", pickupOrDelivery(order,this == SALES_ORDER_READY));
    }

    /**
     * Only SALES_ORDER_SHIPPED is qualified: it gets ".pickup." when pickup is Boolean.TRUE and
     * ".delivery." when pickup is FALSE or null. Every other state gets no qualifier. Unlike the
     * order-based getters, this method takes the pickup flag directly.
     */
    public String getTrackingName(Boolean pickup) {
        return getSlotNameForContext("tracking", this == SALES_ORDER_SHIPPED ? Boolean.TRUE.equals(pickup) ? ".pickup." : ".delivery." : null);
    }

    /**
     * Both SALES_ORDER_READY and PURCHASE_ORDER_READY are qualified here, whereas the action and
     * progress getters qualify only the sales one.
     */
    public String getStatusName(final Order order) {
        return getSlotNameForContext("status", pickupOrDelivery(order,this == SALES_ORDER_READY || this == PURCHASE_ORDER_READY));
    }

    /**
     * When check is false, returns null without touching order. Otherwise order must be non-null,
     * and PICKUP among its sales types selects ".pickup."; anything else selects ".delivery.".
     */
    private static String pickupOrDelivery(final Order order, final boolean check) {
        if(check) {
            return order.getSalesTypes().has(SalesType.PICKUP)  ? ".pickup." : ".delivery.";
        }

        return null;
    }
}
