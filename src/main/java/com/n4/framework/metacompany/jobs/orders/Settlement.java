/*
 * Holds one settlement as a persistable data object: a checkout status, descriptive text, an
 * entity, money totals, a current invoice, and lists of references to orders, order splits,
 * related invoices and content references. Values come in through four public constructors (empty,
 * entity plus amount, status plus entity plus amount, or a property map) and through a protected
 * copy constructor used for cloning. Only some fields have setters, and each of those runs
 * checkImmutable and then checkAndSetChangedValue. Changes meant for persistence are built as
 * queue commands by the get...Command methods, and the static mapping at the end links each
 * editable property to the command that changes it. The PROPERTY_ names are shared by the map
 * constructor, equality, observation and NFON serialization, and the same strings appear literally
 * as command parameter keys, so renaming one means changing it everywhere.
 */
package com.n4.framework.metacompany.jobs.orders;

import com.n4.framework.N4Environment;
import com.n4.framework.NFON_READ;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.common.Deletable;
import com.n4.framework.metacompany.common.HasReferences;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PricingEvaluationData;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimaryQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.SpaceType;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.content.ContentDataList;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.JSONTransformator;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Settlement
   extends PersistableDataObject
   implements HasReferences, HasBusinessDocuments, Deletable, SupportsNFON
{
   /**
    * Property names serve as keys for the map constructor and serializeToNFON, and as the names
    * passed to checkProperty, checkAndSetChangedValue and checkForObserving. Each string is its
    * field's name without the m_ prefix.
    */
   protected static final String PROPERTY_CHECKOUTSTATUS = "checkoutStatus";
   protected static final String PROPERTY_DESCRIPTION = "description";
   protected static final String PROPERTY_ENTITY = "entity";
   protected static final String PROPERTY_GROSSAMOUNTEXCLUDINGRELATEDINVOICES = "grossAmountExcludingRelatedInvoices";
   protected static final String PROPERTY_INVOICE = "invoice";
   protected static final String PROPERTY_ISSETTLED = "isSettled";
   protected static final String PROPERTY_ORDERS = "orders";
   protected static final String PROPERTY_ORDERSPLITS = "orderSplits";
   protected static final String PROPERTY_PRICINGEVALUATIONDATA = "pricingEvaluationData";
   protected static final String PROPERTY_REFERENCES = "references";
   protected static final String PROPERTY_RELATEDINVOICES = "relatedInvoices";
   protected static final String PROPERTY_SUMMARY = "summary";
   protected static final String PROPERTY_TOTALDUEAMOUNTOFRELATEDINVOICES = "totalDueAmountOfRelatedInvoices";
   protected static final String PROPERTY_UNPAIDAMOUNT = "unpaidAmount";
   private static final long serialVersionUID = 20200717113802440L;
   
   /**
    * Starts as ACTIVE and has no setter in this class. getSetCheckoutStatusCommand is the only
    * builder here for a change to it.
    */
   @NFON_READ
   private CheckoutStatus m_checkoutStatus;
   
   @NFON_READ
   private String m_description;
   
   @NFON_READ
   private EntityRef m_entity;
   
   @NFON_READ
   private Money m_grossAmountExcludingRelatedInvoices;
   
   /**
    * Reference to the settlement's invoice. It has no setter, and getSetInvoiceCommand builds the
    * command that carries a new value.
    */
   @NFON_READ
   private PDORef<IncomeTransaction> m_invoice;
   
   /**
    * Boxed, but each constructor starts it at FALSE unless a value is given or copied.
    * serializeToNFON still checks it for null.
    */
   @NFON_READ
   private Boolean m_isSettled;
   
   /**
    * The final list fields are created or taken once in each constructor and never reassigned.
    * Their getters return these same instances, so edits made through a getter act on the
    * settlement itself.
    */
   @NFON_READ
   private final DataList<PDORef<OrderSplit>> m_orderSplits;
   
   @NFON_READ
   private final DataList<PDORef<Order>> m_orders;
   
   @NFON_READ
   private PricingEvaluationData m_pricingEvaluationData;
   
   @NFON_READ
   private final DataList<PDORef<IncomeTransaction>> m_relatedInvoices;
   
   @NFON_READ
   private String m_summary;
   
   @NFON_READ
   private Money m_totalDueAmountOfRelatedInvoices;
   
   @NFON_READ
   private Money m_unpaidAmount;
   
   /**
    * The constructors that build this list themselves pass this as its owner.
    */
   @NFON_READ
   private final ContentDataList<Reference> m_references;
   
   /**
    * Defaults for constructors that start from nothing: status ACTIVE and not settled. The map
    * constructor calls it only for an empty map; otherwise it writes the same two defaults itself
    * when a key is absent.
    */
   private void _setupPropertyDefaults()
   {
      m_checkoutStatus = CheckoutStatus.ACTIVE;
      m_isSettled = Boolean.FALSE;
   }

   /**
    * Blank settlement with the two defaults, three empty reference lists and an empty references
    * list owned by this object. Every other field stays null.
    */
   public Settlement()
   {
      _setupPropertyDefaults();
      m_orderSplits = new DataList<PDORef<OrderSplit>>();
      m_orders = new DataList<PDORef<Order>>();
      m_relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
      m_references = new ContentDataList<Reference>(this);
   }

   /**
    * Null arguments are skipped, so a null status leaves ACTIVE in place and a null entity or
    * amount leaves that field null. Each non-null value goes through checkProperty with the
    * field's current value as the old one, for example ACTIVE as the old status.
    */
   public Settlement(CheckoutStatus checkoutStatus, EntityRef entity, Money grossAmountExcludingRelatedInvoices)
   {
      // Defaults and lists are set first, so the checkProperty calls below already see the default
      // status as the old value.
      _setupPropertyDefaults();
      m_orderSplits = new DataList<PDORef<OrderSplit>>();
      m_orders = new DataList<PDORef<Order>>();
      m_relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
      m_references = new ContentDataList<Reference>(this);
      
      if(checkoutStatus != null)
         m_checkoutStatus = checkProperty(PROPERTY_CHECKOUTSTATUS, m_checkoutStatus, checkoutStatus);
      if(entity != null)
         m_entity = checkProperty(PROPERTY_ENTITY, m_entity, entity);
      if(grossAmountExcludingRelatedInvoices != null)
         m_grossAmountExcludingRelatedInvoices = checkProperty(PROPERTY_GROSSAMOUNTEXCLUDINGRELATEDINVOICES, m_grossAmountExcludingRelatedInvoices, grossAmountExcludingRelatedInvoices);
   }

   /**
    * Works like the three-argument constructor without a status, so the status here is always
    * ACTIVE.
    */
   public Settlement(EntityRef entity, Money grossAmountExcludingRelatedInvoices)
   {
      _setupPropertyDefaults();
      m_orderSplits = new DataList<PDORef<OrderSplit>>();
      m_orders = new DataList<PDORef<Order>>();
      m_relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
      m_references = new ContentDataList<Reference>(this);
      
      if(entity != null)
         m_entity = checkProperty(PROPERTY_ENTITY, m_entity, entity);
      if(grossAmountExcludingRelatedInvoices != null)
         m_grossAmountExcludingRelatedInvoices = checkProperty(PROPERTY_GROSSAMOUNTEXCLUDINGRELATEDINVOICES, m_grossAmountExcludingRelatedInvoices, grossAmountExcludingRelatedInvoices);
   }
   
   /**
    * _createClone calls this with the caller's copy mode. Entity, the three reference lists,
    * pricingEvaluationData and references go through N4Object.cloneCopy and then checkProperty
    * with a null old value. Status, both strings, the three Money amounts, the invoice reference
    * and isSettled are assigned from the original without cloneCopy.
    */
   protected Settlement(Settlement original, int copyMode)
   {
      // Base state is copied first, with copyMode passed on.
      super(original, copyMode);
      m_checkoutStatus = original.m_checkoutStatus;
      m_description = original.m_description;
      m_entity = checkProperty(PROPERTY_ENTITY, null, N4Object.cloneCopy(original.m_entity, copyMode));
      m_grossAmountExcludingRelatedInvoices = original.m_grossAmountExcludingRelatedInvoices;
      m_invoice = original.m_invoice;
      m_isSettled = original.m_isSettled;
      m_orderSplits = checkProperty(PROPERTY_ORDERSPLITS, null, N4Object.cloneCopy(original.m_orderSplits, copyMode));
      m_orders = checkProperty(PROPERTY_ORDERS, null, N4Object.cloneCopy(original.m_orders, copyMode));
      m_pricingEvaluationData = checkProperty(PROPERTY_PRICINGEVALUATIONDATA, null, N4Object.cloneCopy(original.m_pricingEvaluationData, copyMode));
      m_relatedInvoices = checkProperty(PROPERTY_RELATEDINVOICES, null, N4Object.cloneCopy(original.m_relatedInvoices, copyMode));
      m_summary = original.m_summary;
      m_totalDueAmountOfRelatedInvoices = original.m_totalDueAmountOfRelatedInvoices;
      m_unpaidAmount = original.m_unpaidAmount;
      m_references = checkProperty(PROPERTY_REFERENCES, null, N4Object.cloneCopy(original.m_references, copyMode));
   }
   
   /**
    * Cloning hook; the copy mode chosen by the caller reaches the copy constructor unchanged.
    */
   @Override
   protected N4Object _createClone(int copyMode)
   {
      return new Settlement(this, copyMode);
   }
   
   /**
    * Builds a settlement from a map keyed by the PROPERTY_ names. The whole map goes to the base
    * constructor first. Afterwards each of this class's keys is taken out with remove, so the
    * caller's map is changed and holds none of them at the end. Each value is cast to its field's
    * class, so a value of another class fails with ClassCastException.
    */
   public Settlement(Map<String, Object> values)
   {
      super(values);
      // An empty map takes the same path as the no-argument constructor. The early return works
      // because all four final fields are assigned in this branch, and every later path must also
      // assign each of them exactly once.
      if(values.isEmpty())
      {
         _setupPropertyDefaults();
         m_orderSplits = new DataList<PDORef<OrderSplit>>();
         m_orders = new DataList<PDORef<Order>>();
         m_relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
         m_references = new ContentDataList<Reference>(this);
         return;
      }
      // Each property follows one pattern: remove the key, and if a value was there, cast it and
      // run it through checkProperty with null as the old value. An absent or null entry leaves
      // the field null unless a default is written in an else branch.
      Object checkoutStatusValue = values.remove(PROPERTY_CHECKOUTSTATUS);
      // A missing status falls back to the same ACTIVE that _setupPropertyDefaults would set.
      if(checkoutStatusValue != null)
         m_checkoutStatus = checkProperty(PROPERTY_CHECKOUTSTATUS, null, (CheckoutStatus)checkoutStatusValue);
      else
         m_checkoutStatus = CheckoutStatus.ACTIVE;
      Object descriptionValue = values.remove(PROPERTY_DESCRIPTION);
      if(descriptionValue != null)
         m_description = checkProperty(PROPERTY_DESCRIPTION, null, (String)descriptionValue);
      Object entityValue = values.remove(PROPERTY_ENTITY);
      if(entityValue != null)
         m_entity = checkProperty(PROPERTY_ENTITY, null, (EntityRef)entityValue);
      Object grossAmountExcludingRelatedInvoicesValue = values.remove(PROPERTY_GROSSAMOUNTEXCLUDINGRELATEDINVOICES);
      if(grossAmountExcludingRelatedInvoicesValue != null)
         m_grossAmountExcludingRelatedInvoices = checkProperty(PROPERTY_GROSSAMOUNTEXCLUDINGRELATEDINVOICES, null, (Money)grossAmountExcludingRelatedInvoicesValue);
      Object invoiceValue = values.remove(PROPERTY_INVOICE);
      if(invoiceValue != null)
         m_invoice = checkProperty(PROPERTY_INVOICE, null, (PDORef<IncomeTransaction>)invoiceValue);
      // As with status, a missing flag gives FALSE rather than null.
      Object isSettledValue = values.remove(PROPERTY_ISSETTLED);
      if(isSettledValue != null)
         m_isSettled = checkProperty(PROPERTY_ISSETTLED, null, (Boolean)isSettledValue);
      else
         m_isSettled = Boolean.FALSE;
      // The list fields are final, so both branches assign them, and a missing list becomes a new
      // empty one rather than null.
      Object orderSplitsValue = values.remove(PROPERTY_ORDERSPLITS);
      if(orderSplitsValue != null)
         m_orderSplits = checkProperty(PROPERTY_ORDERSPLITS, null, (DataList<PDORef<OrderSplit>>)orderSplitsValue);
      else
         m_orderSplits = new DataList<PDORef<OrderSplit>>();
      Object ordersValue = values.remove(PROPERTY_ORDERS);
      if(ordersValue != null)
         m_orders = checkProperty(PROPERTY_ORDERS, null, (DataList<PDORef<Order>>)ordersValue);
      else
         m_orders = new DataList<PDORef<Order>>();
      Object pricingEvaluationDataValue = values.remove(PROPERTY_PRICINGEVALUATIONDATA);
      if(pricingEvaluationDataValue != null)
         m_pricingEvaluationData = checkProperty(PROPERTY_PRICINGEVALUATIONDATA, null, (PricingEvaluationData)pricingEvaluationDataValue);
      Object relatedInvoicesValue = values.remove(PROPERTY_RELATEDINVOICES);
      if(relatedInvoicesValue != null)
         m_relatedInvoices = checkProperty(PROPERTY_RELATEDINVOICES, null, (DataList<PDORef<IncomeTransaction>>)relatedInvoicesValue);
      else
         m_relatedInvoices = new DataList<PDORef<IncomeTransaction>>();
      Object summaryValue = values.remove(PROPERTY_SUMMARY);
      if(summaryValue != null)
         m_summary = checkProperty(PROPERTY_SUMMARY, null, (String)summaryValue);
      Object totalDueAmountOfRelatedInvoicesValue = values.remove(PROPERTY_TOTALDUEAMOUNTOFRELATEDINVOICES);
      if(totalDueAmountOfRelatedInvoicesValue != null)
         m_totalDueAmountOfRelatedInvoices = checkProperty(PROPERTY_TOTALDUEAMOUNTOFRELATEDINVOICES, null, (Money)totalDueAmountOfRelatedInvoicesValue);
      Object unpaidAmountValue = values.remove(PROPERTY_UNPAIDAMOUNT);
      if(unpaidAmountValue != null)
         m_unpaidAmount = checkProperty(PROPERTY_UNPAIDAMOUNT, null, (Money)unpaidAmountValue);
      // A present value is cast to DataList for checkProperty, and the result is cast to
      // ContentDataList for the field. In that case the list comes from the map instead of being
      // created here with this as owner.
      Object referencesValue = values.remove(PROPERTY_REFERENCES);
      if(referencesValue != null)
         m_references = (ContentDataList<Reference>)checkProperty(PROPERTY_REFERENCES, null, (DataList<Reference>)referencesValue);
      else
         m_references = new ContentDataList<Reference>(this);
   }
   
   /**
    * Strict equality holds for the same object, or for another Settlement (subclasses included,
    * because of instanceof) whose attributes match under strict comparison.
    */
   @Override
   public boolean strictEquals(Object other)
   {
      if(this == other)
         return true;
         
      if(other == null || !(other instanceof Settlement))
         return false;

      return attributesEquals((Settlement)other, true);
   }
   
   /**
    * Compares the fourteen own fields one by one through CompareHelper.strictOrLooseEquals with
    * the given flag, and returns false at the first difference. A new field has to be added here
    * as well, or two settlements that differ only in it would compare equal.
    */
   protected boolean attributesEquals(Settlement other, boolean strict)
   {
      if(!CompareHelper.strictOrLooseEquals(m_checkoutStatus, other.m_checkoutStatus, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_description, other.m_description, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_entity, other.m_entity, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_grossAmountExcludingRelatedInvoices, other.m_grossAmountExcludingRelatedInvoices, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_invoice, other.m_invoice, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_isSettled, other.m_isSettled, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_orderSplits, other.m_orderSplits, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_orders, other.m_orders, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_pricingEvaluationData, other.m_pricingEvaluationData, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_relatedInvoices, other.m_relatedInvoices, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_summary, other.m_summary, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_totalDueAmountOfRelatedInvoices, other.m_totalDueAmountOfRelatedInvoices, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_unpaidAmount, other.m_unpaidAmount, strict))
         return false;
      if(!CompareHelper.strictOrLooseEquals(m_references, other.m_references, strict))
         return false;
      // Base-class attributes are checked last, only after every own field has matched.
      return super.attributesEquals(other, strict);
   }
   
   public CheckoutStatus getCheckoutStatus()
   {
      return m_checkoutStatus;
   }

   /**
    * Every setter follows one pattern. checkImmutable runs before any write is tried, then
    * checkAndSetChangedValue receives the property name, the old value, the new value and a lambda
    * that is the only code writing the field.
    */
   public void setDescription(String description)
   {
      checkImmutable();
      // Because the field is written only inside the lambda, checkAndSetChangedValue decides
      // whether that assignment runs.
      checkAndSetChangedValue(
         PROPERTY_DESCRIPTION,
         m_description,
         description,
         (v) -> {m_description = v;}
      );
   }

   public String getDescription()
   {
      return m_description;
   }

   /**
    * Entity is one of the six fields passed to checkForObserving, so this setter changes which
    * object observingChanged later hands on.
    */
   public void setEntity(EntityRef entity)
   {
      checkImmutable();
      checkAndSetChangedValue(
         PROPERTY_ENTITY,
         m_entity,
         entity,
         (v) -> {m_entity = v;}
      );
   }

   public EntityRef getEntity()
   {
      return m_entity;
   }

   public void setGrossAmountExcludingRelatedInvoices(Money grossAmountExcludingRelatedInvoices)
   {
      checkImmutable();
      checkAndSetChangedValue(
         PROPERTY_GROSSAMOUNTEXCLUDINGRELATEDINVOICES,
         m_grossAmountExcludingRelatedInvoices,
         grossAmountExcludingRelatedInvoices,
         (v) -> {m_grossAmountExcludingRelatedInvoices = v;}
      );
   }

   public Money getGrossAmountExcludingRelatedInvoices()
   {
      return m_grossAmountExcludingRelatedInvoices;
   }

   /**
    * No setter; a new invoice goes through getSetInvoiceCommand.
    */
   public PDORef<IncomeTransaction> getInvoice()
   {
      return m_invoice;
   }

   public Boolean getIsSettled()
   {
      return m_isSettled;
   }

   /**
    * Returns the live list, not a copy.
    */
   public DataList<PDORef<OrderSplit>> getOrderSplits()
   {
      return m_orderSplits;
   }

   /**
    * Live list as well; the same field is a parameter of getUpdateSettlementCommand.
    */
   public DataList<PDORef<Order>> getOrders()
   {
      return m_orders;
   }

   public void setPricingEvaluationData(PricingEvaluationData pricingEvaluationData)
   {
      checkImmutable();
      checkAndSetChangedValue(
         PROPERTY_PRICINGEVALUATIONDATA,
         m_pricingEvaluationData,
         pricingEvaluationData,
         (v) -> {m_pricingEvaluationData = v;}
      );
   }

   public PricingEvaluationData getPricingEvaluationData()
   {
      return m_pricingEvaluationData;
   }

   /**
    * Live list of related invoices, also a parameter of getUpdateSettlementCommand.
    */
   public DataList<PDORef<IncomeTransaction>> getRelatedInvoices()
   {
      return m_relatedInvoices;
   }

   public void setSummary(String summary)
   {
      checkImmutable();
      checkAndSetChangedValue(
         PROPERTY_SUMMARY,
         m_summary,
         summary,
         (v) -> {m_summary = v;}
      );
   }

   public String getSummary()
   {
      return m_summary;
   }

   public void setTotalDueAmountOfRelatedInvoices(Money totalDueAmountOfRelatedInvoices)
   {
      checkImmutable();
      checkAndSetChangedValue(
         PROPERTY_TOTALDUEAMOUNTOFRELATEDINVOICES,
         m_totalDueAmountOfRelatedInvoices,
         totalDueAmountOfRelatedInvoices,
         (v) -> {m_totalDueAmountOfRelatedInvoices = v;}
      );
   }

   public Money getTotalDueAmountOfRelatedInvoices()
   {
      return m_totalDueAmountOfRelatedInvoices;
   }

   /**
    * Direct setter for the unpaid amount. getUpdateSettlementCommand and
    * getUpdateUnpaidAmountCommand are the routes that build commands for it.
    */
   public void setUnpaidAmount(Money unpaidAmount)
   {
      checkImmutable();
      checkAndSetChangedValue(
         PROPERTY_UNPAIDAMOUNT,
         m_unpaidAmount,
         unpaidAmount,
         (v) -> {m_unpaidAmount = v;}
      );
   }

   public Money getUnpaidAmount()
   {
      return m_unpaidAmount;
   }
   
   /**
    * Returns the ContentDataList under its DataList type; callers get the same instance.
    */
   @Override
   public DataList<Reference> getReferences()
   {
      return m_references;
   }
   
   /**
    * Passes the observe flag on for six fields: entity, both order lists, pricing data, related
    * invoices and references. These are the same six fields the copy constructor clones with
    * cloneCopy. Strings, Money amounts, status, the invoice reference and the flag are not passed,
    * and the base class runs last.
    */
   @Override
   protected void observingChanged(boolean observe)
   {
      checkForObserving(observe, PROPERTY_ENTITY, m_entity);
      checkForObserving(observe, PROPERTY_ORDERSPLITS, m_orderSplits);
      checkForObserving(observe, PROPERTY_ORDERS, m_orders);
      checkForObserving(observe, PROPERTY_PRICINGEVALUATIONDATA, m_pricingEvaluationData);
      checkForObserving(observe, PROPERTY_RELATEDINVOICES, m_relatedInvoices);
      checkForObserving(observe, PROPERTY_REFERENCES, m_references);
      super.observingChanged(observe);
   }
   
   /**
    * Display info and display object both come from JSONTransformator applied to this object. The
    * transform name is the class name, then "##", then the target kind.
    */
   @Override
   protected DisplayInfo _createDisplayInfo()
   {
      return (DisplayInfo)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.orders.Settlement##DisplayInfo", this, true, null);
   }

   @Override
   public DisplayObject _createDisplayObject()
   {
      return (DisplayObject)JSONTransformator.transformWithName("com.n4.framework.metacompany.jobs.orders.Settlement##DisplayObject", this, true, null);
   }
   /**
    * Builds the command that creates this settlement, with an empty parameter map,
    * PersistenceOperation.CREATE and the create whitelist. That whitelist lets the same batch also
    * set the settlement on orders, order splits and income transactions, and add references.
    */
   public PrimaryQueueCommand<Settlement, Void> getCreateCommand()
   {
      Map<String, Object> parameter = new HashMap<String, Object>();
      
      return new PrimaryQueueCommand<Settlement, Void>(
         this, 
         "n4.metacompany.jobs.orders.commands.CreateSettlementCommand",
         PersistenceOperation.CREATE,
         "create",
         false,
         parameter,
         s_allowedSecondaryCommands_create
      );
   }
   /**
    * Each entry is a command name, "#", then an operation name. For example,
    * SettlementSetSummaryCommand#setSummary in the updateSettlement list matches the command from
    * getSetSummaryCommand. As static finals these arrays are set when the class loads, so
    * declaring them after the methods that read them is fine.
    */
   protected final static String[] s_allowedSecondaryCommands_create = new String[] {"n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand#setSettlement","n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand#setSettlement","n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand#setSettlement","n4.metacompany.common.commands.AddReferencesCommand#addReferences"};

   /**
    * Secondary command carrying a new invoice under the key "invoice". Its name and operation
    * match an entry in the setCheckoutStatus whitelist, so it can run in the same batch as a
    * status change.
    */
   public SecondaryBatchQueueCommand<Void, Void> getSetInvoiceCommand(PDORef<IncomeTransaction> invoice)
   {
      Map<String, Object> parameter = new HashMap<String, Object>();
      parameter.put("invoice", invoice); 
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
         this, 
         "n4.metacompany.jobs.orders.commands.SetSettlementInvoiceCommand",
         PersistenceOperation.OTHER,
         "setInvoice",
         false,
         parameter
      );
      // The invoice is carried twice: once in the parameter map and once as an apply-parameter set
      // on the command.
      command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, invoice)});
      return command;
   }
   /**
    * Primary command for a bulk update. Nine values are put under keys equal to the property
    * names, nulls included, since HashMap accepts null values. The mapping table sends these same
    * nine properties to UpdateSettlementCommand.
    */
   public PrimaryBatchQueueCommand<Void, Void> getUpdateSettlementCommand(DataList<PDORef<Order>> orders,DataList<PDORef<OrderSplit>> orderSplits,DataList<PDORef<IncomeTransaction>> relatedInvoices,EntityRef entity,String description,PricingEvaluationData pricingEvaluationData,Money grossAmountExcludingRelatedInvoices,Money totalDueAmountOfRelatedInvoices,Money unpaidAmount)
   {
      Map<String, Object> parameter = new HashMap<String, Object>();
      parameter.put("orders", orders); 
      parameter.put("orderSplits", orderSplits); 
      parameter.put("relatedInvoices", relatedInvoices); 
      parameter.put("entity", entity); 
      parameter.put("description", description); 
      parameter.put("pricingEvaluationData", pricingEvaluationData); 
      parameter.put("grossAmountExcludingRelatedInvoices", grossAmountExcludingRelatedInvoices); 
      parameter.put("totalDueAmountOfRelatedInvoices", totalDueAmountOfRelatedInvoices); 
      parameter.put("unpaidAmount", unpaidAmount); 
      
      // Its whitelist lets order, order-split and income-transaction settlement links and the
      // summary change in the same batch.
      return new PrimaryBatchQueueCommand<Void, Void>(
         this, 
         "n4.metacompany.jobs.orders.commands.UpdateSettlementCommand",
         PersistenceOperation.OTHER,
         "updateSettlement",
         true,
         parameter,
         s_allowedSecondaryCommands_updateSettlement
      );
   }
   /**
    * Whitelist for updateSettlement, also given by each mapping entry that points to
    * UpdateSettlementCommand.
    */
   protected final static String[] s_allowedSecondaryCommands_updateSettlement = new String[] {"n4.metacompany.jobs.orders.commands.SetOrderSettlementCommand#setSettlement","n4.metacompany.jobs.orders.commands.SetOrderSplitSettlementCommand#setSettlement","n4.metacompany.ledger.commands.SetIncomeTransactionSettlementCommand#setSettlement","n4.metacompany.jobs.orders.commands.SettlementSetSummaryCommand#setSummary"};

   /**
    * Secondary command setting the summary. The summary mapping entry names the same command, with
    * a null whitelist.
    */
   public SecondaryBatchQueueCommand<Void, Void> getSetSummaryCommand(String summary)
   {
      Map<String, Object> parameter = new HashMap<String, Object>();
      parameter.put("summary", summary); 
      
      return new SecondaryBatchQueueCommand<Void, Void>(
         this, 
         "n4.metacompany.jobs.orders.commands.SettlementSetSummaryCommand",
         PersistenceOperation.OTHER,
         "setSummary",
         true,
         parameter
      );
   }
   /**
    * Secondary command for the unpaid amount, matching the updateUnpaidAmount entry in the
    * setCheckoutStatus whitelist. Like getSetInvoiceCommand, it also attaches the value as an
    * apply-parameter.
    */
   public SecondaryBatchQueueCommand<Void, Void> getUpdateUnpaidAmountCommand(Money unpaidAmount)
   {
      Map<String, Object> parameter = new HashMap<String, Object>();
      parameter.put("unpaidAmount", unpaidAmount); 
      
      SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
         this, 
         "n4.metacompany.jobs.orders.commands.InternalUpdateSettlementUnpaidAmountCommand",
         PersistenceOperation.OTHER,
         "updateUnpaidAmount",
         true,
         parameter
      );
      command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, unpaidAmount)});
      return command;
   }
   /**
    * Primary command that changes the status, the only command builder here for that field. The
    * new status goes both into the map and onto the command as an apply-parameter.
    */
   public PrimaryBatchQueueCommand<Void, Void> getSetCheckoutStatusCommand(CheckoutStatus checkoutStatus)
   {
      Map<String, Object> parameter = new HashMap<String, Object>();
      parameter.put("checkoutStatus", checkoutStatus); 
      
      PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<Void, Void>(
         this, 
         "n4.metacompany.jobs.orders.commands.SetSettlementCheckoutStatusCommand",
         PersistenceOperation.OTHER,
         "setCheckoutStatus",
         true,
         parameter,
         s_allowedSecondaryCommands_setCheckoutStatus
      );
      command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, checkoutStatus)});
      return command;
   }
   /**
    * Allows setInvoice, updateUnpaidAmount and a command-queue process step in a status-change
    * batch. The checkoutStatus mapping entry uses this same array, so both share one whitelist.
    */
   protected final static String[] s_allowedSecondaryCommands_setCheckoutStatus = new String[] {"n4.metacompany.jobs.orders.commands.SetSettlementInvoiceCommand#setInvoice","n4.metacompany.jobs.orders.commands.InternalUpdateSettlementUnpaidAmountCommand#updateUnpaidAmount","n4.metacompany.commandqueues.commands.ProcessCommandQueueCommand#process"};

   
   /**
    * Both reference getters call _getDOReference with SettlementDORef.class. This one returns the
    * result under the generic PDORef type of the overridden method, and the next one under the
    * concrete class.
    */
   @Override
   public PDORef<Settlement> getDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(SettlementDORef.class, copyDisplayInfo);
   }
   
   public SettlementDORef getSettlementDOReference(boolean copyDisplayInfo)
   {
      return _getDOReference(SettlementDORef.class, copyDisplayInfo);
   }
   
   /**
    * Addresses this settlement in its own organization space, under the "jobs_settlement" name
    * that getTypeShortName returns, with the object's ID as the last part.
    */
   @Override
   public N4URI getTargetURI()
   {
      return new N4URI(SpaceType.ORGANIZATION, getSpaceOrg(), "jobs_settlement", getID());
   }
   
   public static String getN4URI()
   {
      return "n4://organization:" + N4Environment.getCurrentOrganizationContext() + "/jobs_settlement";
   }
   
   /**
    * Looks up the ID under the collection URI of the organization context that is current at the
    * time of the call.
    */
   public static Promise<Settlement, ?> loadByID(String id)
   {
      return _loadByID(getN4URI(), id);
   }

   /**
    * Writes own properties first and the base class's last. Scalar and Money fields are skipped
    * when null, so an absent key in the output means null. The keys are the PROPERTY_ names the
    * map constructor reads.
    */
   @Override
   protected void serializeToNFON(NFONSerializerAPI serializer) throws IOException
   {
      if(m_checkoutStatus != null)
         serializer.serializeValue(PROPERTY_CHECKOUTSTATUS, m_checkoutStatus);
      if(m_description != null)
         serializer.serializeValue(PROPERTY_DESCRIPTION, m_description);
      if(m_entity != null)
         serializer.serializeValue(PROPERTY_ENTITY, m_entity);
      if(m_grossAmountExcludingRelatedInvoices != null)
         serializer.serializeValue(PROPERTY_GROSSAMOUNTEXCLUDINGRELATEDINVOICES, m_grossAmountExcludingRelatedInvoices);
      if(m_invoice != null)
         serializer.serializeValue(PROPERTY_INVOICE, m_invoice);
      if(m_isSettled != null)
         serializer.serializeValue(PROPERTY_ISSETTLED, m_isSettled);
      // No null check for the list fields: they are final and assigned by every constructor, so
      // they are written even when empty.
      serializer.serializeValue(PROPERTY_ORDERSPLITS, m_orderSplits);
      serializer.serializeValue(PROPERTY_ORDERS, m_orders);
      if(m_pricingEvaluationData != null)
         serializer.serializeValue(PROPERTY_PRICINGEVALUATIONDATA, m_pricingEvaluationData);
      serializer.serializeValue(PROPERTY_RELATEDINVOICES, m_relatedInvoices);
      if(m_summary != null)
         serializer.serializeValue(PROPERTY_SUMMARY, m_summary);
      if(m_totalDueAmountOfRelatedInvoices != null)
         serializer.serializeValue(PROPERTY_TOTALDUEAMOUNTOFRELATEDINVOICES, m_totalDueAmountOfRelatedInvoices);
      if(m_unpaidAmount != null)
         serializer.serializeValue(PROPERTY_UNPAIDAMOUNT, m_unpaidAmount);
      serializer.serializeValue(PROPERTY_REFERENCES, m_references);
      super.serializeToNFON(serializer);
   }
   
   /**
    * The type tag is written before any property, then all fields follow through serializeToNFON.
    */
   @Override
   public void toNFON(NFONSerializerAPI serializer) throws IOException
   {
      serializer.serializeValue("@type", "n4.metacompany.jobs.orders.Settlement");
      serializeToNFON(serializer);
   }

   /**
    * Static table linking each editable property to the command that changes it. Each VALUE entry
    * holds one definition whose only parameter is the property's own path. Nine properties
    * (description, entity, the three Money amounts, both order lists, pricing data and related
    * invoices) go to UpdateSettlementCommand with its whitelist. checkoutStatus and summary have
    * their own commands, and invoice and isSettled have no entry.
    */
   private static Mapping getClassCommandMappings()
   {
      // references is the one COLLECTION entry, with three definition arrays.
      // UpdateReferenceCommand works on the single "reference" path and AddReferencesCommand on
      // "references". RemoveReferencesCommand takes a REFPATH parameter instead of a PATH. All
      // three pass null for the whitelist.
      return new Mapping(
         new MappingEntry[] {
            new MappingEntry(
               "checkoutStatus",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.VALUE,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.jobs.orders.commands.SetSettlementCheckoutStatusCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "checkoutStatus")
                           },
                           MappingCommandHint.SETTLEMENT_SETCHECKOUTSTATUS,
                           PersistenceOperation.OTHER,
                           true, false, "setCheckoutStatus",
                           false,
                           null, s_allowedSecondaryCommands_setCheckoutStatus
                        )
                     },
                     null,
                     null
                  )
               }
            ),
            new MappingEntry(
               "description",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.VALUE,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.jobs.orders.commands.UpdateSettlementCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")
                           },
                           MappingCommandHint.SETTLEMENT_UPDATESETTLEMENT,
                           PersistenceOperation.OTHER,
                           true, false, "updateSettlement",
                           false,
                           null, s_allowedSecondaryCommands_updateSettlement
                        )
                     },
                     null,
                     null
                  )
               }
            ),
            new MappingEntry(
               "entity",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.VALUE,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.jobs.orders.commands.UpdateSettlementCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "entity")
                           },
                           MappingCommandHint.SETTLEMENT_UPDATESETTLEMENT,
                           PersistenceOperation.OTHER,
                           true, false, "updateSettlement",
                           false,
                           null, s_allowedSecondaryCommands_updateSettlement
                        )
                     },
                     null,
                     null
                  )
               }
            ),
            new MappingEntry(
               "grossAmountExcludingRelatedInvoices",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.VALUE,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.jobs.orders.commands.UpdateSettlementCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "grossAmountExcludingRelatedInvoices")
                           },
                           MappingCommandHint.SETTLEMENT_UPDATESETTLEMENT,
                           PersistenceOperation.OTHER,
                           true, false, "updateSettlement",
                           false,
                           null, s_allowedSecondaryCommands_updateSettlement
                        )
                     },
                     null,
                     null
                  )
               }
            ),
            new MappingEntry(
               "orderSplits",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.VALUE,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.jobs.orders.commands.UpdateSettlementCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "orderSplits")
                           },
                           MappingCommandHint.SETTLEMENT_UPDATESETTLEMENT,
                           PersistenceOperation.OTHER,
                           true, false, "updateSettlement",
                           false,
                           null, s_allowedSecondaryCommands_updateSettlement
                        )
                     },
                     null,
                     null
                  )
               }
            ),
            new MappingEntry(
               "orders",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.VALUE,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.jobs.orders.commands.UpdateSettlementCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "orders")
                           },
                           MappingCommandHint.SETTLEMENT_UPDATESETTLEMENT,
                           PersistenceOperation.OTHER,
                           true, false, "updateSettlement",
                           false,
                           null, s_allowedSecondaryCommands_updateSettlement
                        )
                     },
                     null,
                     null
                  )
               }
            ),
            new MappingEntry(
               "pricingEvaluationData",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.VALUE,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.jobs.orders.commands.UpdateSettlementCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricingEvaluationData")
                           },
                           MappingCommandHint.SETTLEMENT_UPDATESETTLEMENT,
                           PersistenceOperation.OTHER,
                           true, false, "updateSettlement",
                           false,
                           null, s_allowedSecondaryCommands_updateSettlement
                        )
                     },
                     null,
                     null
                  )
               }
            ),
            new MappingEntry(
               "references",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.COLLECTION,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.common.commands.UpdateReferenceCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")
                           },
                           MappingCommandHint.SETTLEMENT_UPDATEREFERENCE,
                           PersistenceOperation.OTHER,
                           true, false, "updateReference",
                           false,
                           null, null
                        )
                     },
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.common.commands.AddReferencesCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")
                           },
                           MappingCommandHint.SETTLEMENT_ADDREFERENCES,
                           PersistenceOperation.OTHER,
                           true, false, "addReferences",
                           true,
                           null, null
                        )
                     },
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.common.commands.RemoveReferencesCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")
                           },
                           MappingCommandHint.SETTLEMENT_REMOVEREFERENCES,
                           PersistenceOperation.OTHER,
                           true, false, "removeReferences",
                           true,
                           null, null
                        )
                     }
                  )
               }
            ),
            new MappingEntry(
               "relatedInvoices",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.VALUE,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.jobs.orders.commands.UpdateSettlementCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "relatedInvoices")
                           },
                           MappingCommandHint.SETTLEMENT_UPDATESETTLEMENT,
                           PersistenceOperation.OTHER,
                           true, false, "updateSettlement",
                           false,
                           null, s_allowedSecondaryCommands_updateSettlement
                        )
                     },
                     null,
                     null
                  )
               }
            ),
            new MappingEntry(
               "summary",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.VALUE,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.jobs.orders.commands.SettlementSetSummaryCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "summary")
                           },
                           MappingCommandHint.SETTLEMENT_SETSUMMARY,
                           PersistenceOperation.OTHER,
                           true, false, "setSummary",
                           false,
                           null, null
                        )
                     },
                     null,
                     null
                  )
               }
            ),
            new MappingEntry(
               "totalDueAmountOfRelatedInvoices",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.VALUE,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.jobs.orders.commands.UpdateSettlementCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "totalDueAmountOfRelatedInvoices")
                           },
                           MappingCommandHint.SETTLEMENT_UPDATESETTLEMENT,
                           PersistenceOperation.OTHER,
                           true, false, "updateSettlement",
                           false,
                           null, s_allowedSecondaryCommands_updateSettlement
                        )
                     },
                     null,
                     null
                  )
               }
            ),
            new MappingEntry(
               "unpaidAmount",
               new MappingCommandEntry[] {
                  new MappingCommandEntry(
                     MappingCommandType.VALUE,
                     new MappingCommandDefinition[] {
                        new MappingCommandDefinition(
                           "n4.metacompany.jobs.orders.commands.UpdateSettlementCommand",
                           new MappingCommandParameterEntry[] {
                              new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "unpaidAmount")
                           },
                           MappingCommandHint.SETTLEMENT_UPDATESETTLEMENT,
                           PersistenceOperation.OTHER,
                           true, false, "updateSettlement",
                           false,
                           null, s_allowedSecondaryCommands_updateSettlement
                        )
                     },
                     null,
                     null
                  )
               }
            )
         }
      );
   }
   /**
    * Short type name, equal to the collection segment used by getTargetURI and getN4URI; these
    * three must stay the same string.
    */
   @Override
   protected String getTypeShortName()
   {
      return "jobs_settlement";
   }
}
