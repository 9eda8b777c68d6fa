package com.n4.framework.metacompany.jobs;
import com.n4.framework.NFON_READ;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowStatusForLineItem;
import com.n4.framework.metacompany.jobs.orders.AdditionalInvoiceInformation;
import com.n4.framework.metacompany.jobs.orders.EscrowSupplierInfo;
import com.n4.framework.metacompany.jobs.orders.ExternalPricingInformation;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ItemLoyaltyProgramAdjustment;
import com.n4.framework.metacompany.jobs.orders.ItemMarkup;
import com.n4.framework.metacompany.jobs.orders.ItemPrice;
import com.n4.framework.metacompany.jobs.orders.ItemSalesVoucherAdjustment;
import com.n4.framework.metacompany.jobs.orders.ItemServiceSurcharge;
import com.n4.framework.metacompany.jobs.orders.ItemTax;
import com.n4.framework.metacompany.jobs.orders.LineItemBillingStatus;
import com.n4.framework.metacompany.jobs.orders.ManualPrice;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.pricerules.PriceRule;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOptionSnapshot;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.features.InstantiatedFeatureValue;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TaxID;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import java.util.HashMap;
import java.util.Map;

public class LineItem extends JobItem implements SupportsNFON {

   /**
    * The collection fields are final, so each call to observingChanged gets the same list
    * instances. Their contents can change, but the references never do.
    */
   @NFON_READ
   private final ContentDataList<AdditionalInvoiceInformation> m_additionalInvoiceInformation;

   @NFON_READ
   private final ContentDataList<ItemSalesVoucherAdjustment> m_applicableSalesVouchers;

   @NFON_READ
   private final DataList<PDORef<LineItem>> m_dependingLineItems;

   @NFON_READ
   private final DataList<PDORef<? extends AbstractCategory>> m_entityCategories;

   @NFON_READ
   private final ContentDataList<ItemLoyaltyProgramAdjustment> m_loyaltyProgramsAdjustments;

   @NFON_READ
   private final DataList<String> m_manufacturerIds;

   @NFON_READ
   private final ContentDataList<LineItemPart> m_parts;

   @NFON_READ
   private final ContentDataList<InstantiatedFeatureValue> m_resourceFeatureValues;

   @NFON_READ
   private final ContentDataList<ItemServiceSurcharge> m_serviceSurcharges;

   @NFON_READ
   private final DataSet<PDORef<Tax>> m_taxes;

   @NFON_READ
   private final DataList<PDORef<PriceRule>> m_userDeselectedPriceRules;

   @NFON_READ
   private final DataList<PDORef<PriceRule>> m_userSelectedPriceRules;

   /**
    * The single-valued fields from here on are not final and may be null. checkForObserving
    * receives whatever object each field holds when observing is switched.
    */
   @NFON_READ
   private LineItemBillingStatus m_billingStatus;

   @NFON_READ
   private CancelationInfoForLineItem m_cancelationInfo;

   @NFON_READ
   private CustomWorkflowStatusForLineItem m_customWorkflowStatus;

   @NFON_READ
   private GoodsDelivery m_delivery;

   @NFON_READ
   private OrderAddress m_deliveryAddress;

   @NFON_READ
   private TimeSpan m_deliveryTimeRange;

   @NFON_READ
   private TimeSpan m_duration;

   @NFON_READ
   private EntityRef m_entity;

   @NFON_READ
   private EscrowSupplierInfo m_escrowSupplierInfo;

   @NFON_READ
   private Status<FulfillmentStatusType> m_fulfillmentStatus;

   @NFON_READ
   private DateTime m_invoicedOn;

   @NFON_READ
   private ExternalPricingInformation m_lastExternalPricingInformation;

   @NFON_READ
   private ItemDiscount m_loyaltyDiscount;

   @NFON_READ
   private DateTime m_orderDate;

   @NFON_READ
   private GoodsPickup m_pickup;

   @NFON_READ
   private ItemPrice m_priceInfo;

   @NFON_READ
   private ItemDiscount m_primaryDiscount;

   @NFON_READ
   private ItemMarkup m_primaryDiscountableMarkup;

   @NFON_READ
   private ItemMarkup m_primaryNonDiscountableMarkup;

   @NFON_READ
   private DateTime m_receivedOn;

   @NFON_READ
   private ResourceOptionSnapshot m_resourceOptionSnapshot;

   @NFON_READ
   private DateTime m_scheduledDelivery;

   @NFON_READ
   private ItemDiscount m_secondaryDiscount;

   @NFON_READ
   private ItemMarkup m_secondaryDiscountableMarkup;

   @NFON_READ
   private ItemMarkup m_secondaryNonDiscountableMarkup;

   @NFON_READ
   private DateTime m_shippedOn;

   @NFON_READ
   private TaxExemption m_taxExemption;

   @NFON_READ
   private DataEnumSet<TaxID> m_taxIDs;

   @NFON_READ
   private ItemTax m_taxInfo;

   /**
    * Switches observation on or off for every field this class declares, then passes the call to
    * JobItem for the inherited ones. Each property string must match the field it goes with, since
    * the field is identified by that name. A field added to the class without a line here is left
    * out whenever observing is toggled. The entries are sorted by property name, not by
    * declaration order.
    */
   @Override
   protected void observingChanged(final boolean p_enabled)
   {
      checkForObserving(p_enabled, "additionalInvoiceInformation", m_additionalInvoiceInformation);
      checkForObserving(p_enabled, "applicableSalesVouchers", m_applicableSalesVouchers);
      checkForObserving(p_enabled, "billingStatus", m_billingStatus);
      checkForObserving(p_enabled, "cancelationInfo", m_cancelationInfo);
      checkForObserving(p_enabled, "customWorkflowStatus", m_customWorkflowStatus);
      checkForObserving(p_enabled, "delivery", m_delivery);
      checkForObserving(p_enabled, "deliveryAddress", m_deliveryAddress);
      checkForObserving(p_enabled, "deliveryTimeRange", m_deliveryTimeRange);
      checkForObserving(p_enabled, "dependingLineItems", m_dependingLineItems);
      checkForObserving(p_enabled, "duration", m_duration);
      checkForObserving(p_enabled, "entity", m_entity);
      checkForObserving(p_enabled, "entityCategories", m_entityCategories);
      checkForObserving(p_enabled, "escrowSupplierInfo", m_escrowSupplierInfo);
      checkForObserving(p_enabled, "fulfillmentStatus", m_fulfillmentStatus);
      checkForObserving(p_enabled, "invoicedOn", m_invoicedOn);
      checkForObserving(p_enabled, "lastExternalPricingInformation", m_lastExternalPricingInformation);
      checkForObserving(p_enabled, "loyaltyDiscount", m_loyaltyDiscount);
      checkForObserving(p_enabled, "loyaltyProgramsAdjustments", m_loyaltyProgramsAdjustments);
      checkForObserving(p_enabled, "manufacturerIds", m_manufacturerIds);
      checkForObserving(p_enabled, "orderDate", m_orderDate);
      checkForObserving(p_enabled, "parts", m_parts);
      checkForObserving(p_enabled, "pickup", m_pickup);
      checkForObserving(p_enabled, "priceInfo", m_priceInfo);
      checkForObserving(p_enabled, "primaryDiscount", m_primaryDiscount);
      checkForObserving(p_enabled, "primaryDiscountableMarkup", m_primaryDiscountableMarkup);
      checkForObserving(p_enabled, "primaryNonDiscountableMarkup", m_primaryNonDiscountableMarkup);
      checkForObserving(p_enabled, "receivedOn", m_receivedOn);
      checkForObserving(p_enabled, "resourceFeatureValues", m_resourceFeatureValues);
      checkForObserving(p_enabled, "resourceOptionSnapshot", m_resourceOptionSnapshot);
      checkForObserving(p_enabled, "scheduledDelivery", m_scheduledDelivery);
      checkForObserving(p_enabled, "secondaryDiscount", m_secondaryDiscount);
      checkForObserving(p_enabled, "secondaryDiscountableMarkup", m_secondaryDiscountableMarkup);
      checkForObserving(p_enabled, "secondaryNonDiscountableMarkup", m_secondaryNonDiscountableMarkup);
      checkForObserving(p_enabled, "serviceSurcharges", m_serviceSurcharges);
      checkForObserving(p_enabled, "shippedOn", m_shippedOn);
      checkForObserving(p_enabled, "taxExemption", m_taxExemption);
      checkForObserving(p_enabled, "taxIDs", m_taxIDs);
      checkForObserving(p_enabled, "taxInfo", m_taxInfo);
      checkForObserving(p_enabled, "taxes", m_taxes);
      checkForObserving(p_enabled, "userDeselectedPriceRules", m_userDeselectedPriceRules);
      checkForObserving(p_enabled, "userSelectedPriceRules", m_userSelectedPriceRules);

      // JobItem is called last, so when this method returns, both this class's fields and the
      // inherited ones have been switched to p_enabled.
      super.observingChanged(p_enabled);
   }

   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      // The transformation is looked up by this literal name, which spells out the fully qualified
      // class name. Moving or renaming the class does not update the string.
      return (DisplayInfo)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.LineItem##DisplayInfo", this, true, null);
   }

   @Override
   public DisplayObject _createDisplayObject()
   {
      // This differs from the DisplayInfo lookup only in the suffix after "##", which picks the
      // DisplayObject variant.
      return (DisplayObject)com.n4.framework.util.JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.LineItem##DisplayObject", this, true, null);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getUpdateLineItemCommand(final String p_name, final String p_description)
   {
      // HashMap accepts null values, so a null name or description is sent as a present key with a
      // null value, not left out.
      final Map<String, Object> l_params = new HashMap<String, Object>();
      // The map keys are string literals read by the named command. Renaming a Java parameter
      // leaves them unchanged, and changing a key breaks the match with that command.
      l_params.put("name", p_name);
      l_params.put("description", p_description);
      // The raw constructor and cast cause the unchecked and rawtypes warnings suppressed above.
      // The generic result type is not checked at runtime.
      return (BatchableQueueableCommand)new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.UpdateLineItemCommand",
            PersistenceOperation.OTHER,
            "updateLineItem",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetShortNameCommand(final String p_shortName)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("shortName", p_shortName);
      return (BatchableQueueableCommand)new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetShortNameCommand",
            PersistenceOperation.OTHER,
            "setShortName",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeStatusCommand(final Status<JobStatusType> p_status)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("status", p_status);
      // This passes s_allowedSecondaryCommands_changeStatus. getChangeFulfillmentStatusCommand
      // passes its own s_allowedSecondaryCommands_changeFulfillmentStatus, so the two commands are
      // built with separate lists.
      final PrimarySecondaryBatchQueueCommand<Void, Void> l_result =
         new PrimarySecondaryBatchQueueCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.LineItemChangeStatusCommand",
               PersistenceOperation.OTHER,
               "changeStatus",
               true,
               l_params,
               s_allowedSecondaryCommands_changeStatus);
      // The status goes both into the parameter map and into the single apply parameter. Commands
      // built without setApplyCommandParameters carry their value only in the map.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_status)});
      return l_result;
   }

   /**
    * This command's result type is a DataList of PersistableDataObject instead of Void. The same
    * holds for setQuantity, setManualPricePerUnit and setManualTaxes.
    */
   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetResourceCommand(final PDORef<? extends Resource> p_resourceRef)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("resourceRef", p_resourceRef);
      // This is built with the typed constructor, so no cast is needed. The suppression above
      // still covers the method.
      final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> l_result =
         new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetResourceCommand",
               PersistenceOperation.OTHER,
               "setResource",
               true,
               l_params);
      // The resource reference is both in the map under "resourceRef" and the only apply
      // parameter.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_resourceRef)});
      return l_result;
   }

   /**
    * @param p_resourceExchangeable a boolean indicating if the given resource can be exchanged to another resource, or not
    */
   @SuppressWarnings({
      "rawtypes",
      "unchecked"
   })
   public BatchableQueueableCommand<Void, Void> getSetResourceExchangeableCommand(final Boolean p_resourceExchangeable)
   {
      // The parameter is a boxed Boolean, so null is accepted and stored in the map unchanged. The
      // command name on the next statement is SetResourceExchangeable without the Command suffix,
      // and it is matched as written.
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("resourceExchangeable", p_resourceExchangeable);
      final BatchableQueueableCommand<Void, Void> l_result =
         new BatchableQueueableCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetResourceExchangeable",
               PersistenceOperation.OTHER,
               "setResourceExchangeable",
               true,
               l_params);
      // The flag is carried both in the map and as the apply parameter, as with setResource and
      // setQuantity.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_resourceExchangeable)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetQuantityCommand(final Quantity<?> p_quantity)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("quantity", p_quantity);
      final BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> l_result =
         new BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetQuantityCommand",
               PersistenceOperation.OTHER,
               "setQuantity",
               true,
               l_params);
      // The quantity is both in the map and the only apply parameter. Its unit type is left open
      // by the wildcard.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_quantity)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualPricePerUnitCommand(final ManualPrice p_value)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      // The key is "value", not "manualPrice". Code that reads this command's parameters must use
      // "value".
      l_params.put("value", p_value);
      // Unlike setQuantity, this command gets no apply parameter, so the manual price travels only
      // in the map.
      return (BatchableQueueableCommand)new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetManualPricePerUnitCommand",
            PersistenceOperation.OTHER,
            "setManualPricePerUnit",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, DataList<? extends PersistableDataObject>> getSetManualTaxesCommand(final DataSet<PDORef<Tax>> p_taxes)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      // The taxes are given as a DataSet of Tax references, the same type as the m_taxes field on
      // this item.
      l_params.put("taxes", p_taxes);
      return (BatchableQueueableCommand)new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetManualTaxesCommand",
            PersistenceOperation.OTHER,
            "setManualTaxes",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetItemConditionCommand(final ItemCondition p_itemCondition)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("itemCondition", p_itemCondition);
      return (BatchableQueueableCommand)new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetItemConditionCommand",
            PersistenceOperation.OTHER,
            "setItemCondition",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetScheduledDeliveryCommand(final DateTime p_date)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("date", p_date);
      final BatchableQueueableCommand<Void, Void> l_result =
         new BatchableQueueableCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetScheduledDeliveryCommand",
               PersistenceOperation.OTHER,
               "setScheduledDelivery",
               true,
               l_params);
      // The date is both a map entry and the apply parameter. A null date is passed the same way
      // to both.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_date)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetShippedOnCommand(final DateTime p_date)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("date", p_date);
      // setShippedOn is built as a SecondaryBatchQueueCommand and also carries its date as an
      // apply parameter.
      final SecondaryBatchQueueCommand<Void, Void> l_result =
         new SecondaryBatchQueueCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetShippedOnCommand",
               PersistenceOperation.OTHER,
               "setShippedOn",
               true,
               l_params);
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_date)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetInvoicedOnCommand(final DateTime p_date)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("date", p_date);
      // setInvoicedOn uses the same command class and key as setShippedOn but sets no apply
      // parameter, so the date is only in the map.
      return (SecondaryBatchQueueCommand)new SecondaryBatchQueueCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetInvoicedOnCommand",
            PersistenceOperation.OTHER,
            "setInvoicedOn",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetInvoiceDocumentCommand(final PDORef<Document> p_invoiceDocument)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("invoiceDocument", p_invoiceDocument);
      // The invoice document reference gets no apply parameter here, unlike the delivery note
      // reference in getSetDeliveryNoteCommand.
      return (SecondaryBatchQueueCommand)new SecondaryBatchQueueCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetInvoiceDocumentCommand",
            PersistenceOperation.OTHER,
            "setInvoiceDocument",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetDeliveryNoteCommand(final PDORef<Document> p_deliveryNoteDocument)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("deliveryNoteDocument", p_deliveryNoteDocument);
      final SecondaryBatchQueueCommand<Void, Void> l_result =
         new SecondaryBatchQueueCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetDeliveryNoteCommand",
               PersistenceOperation.OTHER,
               "setDeliveryNote",
               true,
               l_params);
      // Only the document reference is attached as the apply parameter. The map key is
      // "deliveryNoteDocument".
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_deliveryNoteDocument)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public PrimarySecondaryBatchQueueCommand<Void, Void> getChangeFulfillmentStatusCommand(final Status<FulfillmentStatusType> p_status)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("status", p_status);
      // No apply parameter is set for the fulfillment status, unlike getChangeStatusCommand. The
      // status travels only in the map under "status".
      return (PrimarySecondaryBatchQueueCommand)new PrimarySecondaryBatchQueueCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.ChangeFulfillmentStatusCommand",
            PersistenceOperation.OTHER,
            "changeFulfillmentStatus",
            true,
            l_params,
            s_allowedSecondaryCommands_changeFulfillmentStatus);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetResourceFeatureValuesCommand(final DataList<InstantiatedFeatureValue> p_resourceFeatureValues)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("resourceFeatureValues", p_resourceFeatureValues);
      final BatchableQueueableCommand<Void, Void> l_result =
         new BatchableQueueableCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetResourceFeatureValuesCommand",
               PersistenceOperation.OTHER,
               "setResourceFeatureValues",
               true,
               l_params);
      // The feature values are passed as a complete list, in the map and as the apply parameter
      // alike.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_resourceFeatureValues)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetDependsOnCommand(final PDORef<LineItem> p_otherLineItem,
                                                                        final LineItemDependencyType p_dependencyType)
   {
      // Two keys go into one command. The other line item is stored under "dependsOn", not under
      // the Java parameter name.
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("dependsOn", p_otherLineItem);
      // The dependency type goes with the same command, so the reference and its type are always
      // sent together.
      l_params.put("dependencyType", p_dependencyType);
      return (SecondaryBatchQueueCommand)new SecondaryBatchQueueCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetDependsOnCommand",
            PersistenceOperation.OTHER,
            "setDependsOn",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetBoundToCommand(final PDORef<LineItem> p_otherLineItem)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      // The other line item is stored under "boundTo". This command is a
      // BatchableQueueableCommand, while setDependsOn is a SecondaryBatchQueueCommand.
      l_params.put("boundTo", p_otherLineItem);
      return (BatchableQueueableCommand)new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetBoundToCommand",
            PersistenceOperation.OTHER,
            "setBoundTo",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetPartsCommand(final DataList<LineItemPart> p_parts)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("parts", p_parts);
      final BatchableQueueableCommand<Void, Void> l_result =
         new BatchableQueueableCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetPartsCommand",
               PersistenceOperation.OTHER,
               "setParts",
               true,
               l_params);
      // The whole parts list is the apply parameter, so the command carries the complete list, not
      // a change to m_parts.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_parts)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetExternalIDCommand(final String p_externalID)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("externalID", p_externalID);
      return (BatchableQueueableCommand)new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetExternalIDCommand",
            PersistenceOperation.OTHER,
            "setExternalID",
            true,
            l_params);
   }

   /**
    * Sets the NEW item label.
    *
    * @param p_itemLabel the new item label
    * @return a command object
    */
   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetItemLabelCommand(final String p_itemLabel)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("itemLabel", p_itemLabel);
      return (BatchableQueueableCommand)new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetItemLabelCommand",
            PersistenceOperation.OTHER,
            "setItemLabel",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetManufacturerIdsCommand(final DataList<String> p_manufacturerIds)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("manufacturerIds", p_manufacturerIds);
      final BatchableQueueableCommand<Void, Void> l_result =
         new BatchableQueueableCommand<Void, Void>(
               this,
               "n4.metacompany.jobs.lineItems.commands.SetManufacturerIdsCommand",
               PersistenceOperation.OTHER,
               "setManufacturerIds",
               true,
               l_params);
      // The whole list of manufacturer ids is passed both in the map and as the apply parameter.
      // An empty list is passed as it is.
      l_result.setApplyCommandParameters(new ApplyCommandParameter[] {
         new ApplyCommandParameter(
               128,
               null,
               p_manufacturerIds)});
      return l_result;
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public SecondaryBatchQueueCommand<Void, Void> getSetSalesTypeCommand(final SalesType p_salesType)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("salesType", p_salesType);
      // The command name is SetItemSalesTypeCommand while the operation name is setSalesType. Both
      // strings are matched as written.
      return (SecondaryBatchQueueCommand)new SecondaryBatchQueueCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetItemSalesTypeCommand",
            PersistenceOperation.OTHER,
            "setSalesType",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetFulfillmentProviderCommand(final FulfillmentProvider p_fulfillmentProvider)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("fulfillmentProvider", p_fulfillmentProvider);
      // The provider is carried only in the map under "fulfillmentProvider".
      return (BatchableQueueableCommand)new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetFulfillmentProviderCommand",
            PersistenceOperation.OTHER,
            "setFulfillmentProvider",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetFulfillmentServiceLevelCommand(final FulfillmentServiceLevel p_fulfillmentServiceLevel)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("fulfillmentServiceLevel", p_fulfillmentServiceLevel);
      // The service level is carried only in the map under "fulfillmentServiceLevel".
      return (BatchableQueueableCommand)new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetFulfillmentServiceLevelCommand",
            PersistenceOperation.OTHER,
            "setFulfillmentServiceLevel",
            true,
            l_params);
   }

   @SuppressWarnings({
      "unchecked",
      "rawtypes"
   })
   public BatchableQueueableCommand<Void, Void> getSetDeliveryTimeRangeCommand(final TimeSpan p_deliveryTimeRange)
   {
      final Map<String, Object> l_params = new HashMap<String, Object>();
      l_params.put("deliveryTimeRange", p_deliveryTimeRange);
      // The time span is carried only in the map under "deliveryTimeRange". No apply parameter is
      // set.
      return (BatchableQueueableCommand)new BatchableQueueableCommand(
            this,
            "n4.metacompany.jobs.lineItems.commands.SetDeliveryTimeRangeCommand",
            PersistenceOperation.OTHER,
            "setDeliveryTimeRange",
            true,
            l_params);
   }

}
