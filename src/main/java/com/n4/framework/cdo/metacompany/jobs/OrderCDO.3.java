package com.n4.framework.cdo.metacompany.jobs;

import com.n4.framework.N4Environment;
import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.jobs.AccountRepresentative;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderDORef;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ManualPrice;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustmentType;
import com.n4.framework.metacompany.jobs.orders.ManualTax;
import com.n4.framework.metacompany.pricerules.EvaluatedObjectChanges;
import com.n4.framework.metacompany.pricerules.OrderEvaluationContext;
import com.n4.framework.metacompany.pricerules.OrderEvaluationResult;
import com.n4.framework.metacompany.pricerules.PriceRuleEngine;
import com.n4.framework.model.CDOCommandError;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.OrganizationRepresentative;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.editing.EditSetThreadLocal;
import com.n4.framework.model.internal.PersistenceCoordinator;
import com.n4.framework.util.StringHelper;
import com.n4.framework.util.UnknownCustomerSupplierSupport;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

public class OrderCDO extends OrderCDO_gen
{
   /**
    * Tags the latest order evaluation so results from older runs can be recognised and dropped;
    * volatile because it is read from the UI thread and from promise callbacks.
    */
   private transient volatile int m_evaluateOrderSeqNo = 0;

   /**
    * Applies a price-rule result to this order. A seqNo of -1 always applies. Any other value
    * applies only while it still equals m_evaluateOrderSeqNo, so a later evaluation makes earlier
    * results a no-op.
    */
   protected Promise<Void,?> applyOrderEvaluationResult(
                                          OrderEvaluationResult result, 
                                          LineItemCDO triggerItem,
                                          int evaluateOrderSeqNo)
   {
      // results of an outdated evaluation are dropped
      if (evaluateOrderSeqNo != -1 &&
          evaluateOrderSeqNo != m_evaluateOrderSeqNo)
      {
         return Promise.when(null);
      }

      final OrderCDO self = this;

      return new Promise<>(new Promise.PromiseExecutor<Void,Void>()
      {
         public void execute(Promise<Void,Void> p, 
                             Promise.PromiseFunction<Void> success, 
                             Promise.PromiseFunction<Void> error)
         {
            N4Instance.getInstance().getRuntimeConfig().executeInUIThread(() ->
            {
               // Checked again on the UI thread because a newer evaluation may have started while
               // this task was queued; the promise still resolves so callers are not left waiting.
               if (evaluateOrderSeqNo != -1 &&
                   evaluateOrderSeqNo != m_evaluateOrderSeqNo)
               {
                  success.call(null);
                  return;
               }

               final Order pdo = getPdo();
               final EvaluatedObjectChanges orderChanges = 
                  result.getChangesOnOrder();
   
               synchronized (self)
               {
                  // Third check under the lock; the earlier checks were made without holding it.
                  if (evaluateOrderSeqNo != -1 &&
                      evaluateOrderSeqNo != m_evaluateOrderSeqNo)
                  {
                     success.call(null);
                     return;
                  }
   
                  // A trigger item's map lets changed lines be found by ID. When there is no
                  // trigger item, lines are looked up with findItem and the order totals are
                  // recomputed at the end.
                  final HashMap lineItemMap =
                     triggerItem != null ? triggerItem.getLineItemMap() : null;
   
                  PersistenceCoordinator.runSynchronized(() ->
                  {
                     // The order is marked as ignored for change tracking so engine-made edits are
                     // not recorded as user edits; the finally block always undoes this.
                     EditSetThreadLocal.addIgnoreForChangeTraking(self);
                     try
                     {
                        // Observation is switched off while the individual changes are applied and
                        // then set back to its earlier state, not forced on.
                        final boolean obsv = pdo.isObserving();
                        if (orderChanges != null &&
                            orderChanges.getChanges() != null)
                        {
                           pdo.observe(false);
                           orderChanges.getChanges().getChanges().forEach(
                              chg -> chg.applyTo(pdo, null));
                           pdo.observe(obsv);
      
                           // One event stands in for all the suppressed changes;
                           // ignoreAsChangeTracking keeps listeners from treating it as an edit.
                           PropertyChangeEvent pce = 
                              new PropertyChangeEvent(this,"pdo.ignore",pdo,pdo);
                           pce.ignoreAsChangeTracking = true;
                           callListeners(pce);
                        }
   
                        // First pass: every line named in the result has its amount validated,
                        // even lines whose change set is null. This runs before any line changes
                        // are applied.
                        for (EvaluatedObjectChanges lineItemChanges : 
                                result.getChangesOnLineItems())
                        {
                           PDORef lineRef = lineItemChanges.getRef();
                           LineItemCDO lineItem = null;
                           if (lineItemMap != null)
                               lineItem = (LineItemCDO) lineItemMap.get(lineRef.getID());
                           if (lineItem == null)
                               lineItem = findItem(lineRef);
                           if (lineItem != null)
                              lineItem.validateAmount();
                        }
   
                        // Second pass applies line changes. Lines found through the trigger map
                        // also get their discount and markup rules rebuilt without on-change
                        // handling. Lines found only through findItem just get the changes
                        // applied.
                        for (EvaluatedObjectChanges lineItemChanges : 
                                 result.getChangesOnLineItems())
                        {
                           if (lineItemChanges.getChanges() != null)
                           {
                              PDORef lineRef = lineItemChanges.getRef();
                              LineItemCDO lineItem = null;
                              if (lineItemMap != null)
                                  lineItem = (LineItemCDO) lineItemMap.get(lineRef.getID());
                              if (lineItem != null)
                              {
                                  final LineItemCDO mappedItem = lineItem;
                                  synchronized (lineItem)
                                  {
                                     LineItem lineItemPdo = lineItem.getPdo();
                                     EditSetThreadLocal.addIgnoreForChangeTraking(lineItemPdo);
                                     try
                                     {
                                         lineItem.applyEvaluatedObjectChanges(lineItemChanges);
                                         lineItem.executeWithoutOnChangeHandling(v ->
                                             {
                                                 mappedItem.updateDiscountRules();
                                                 mappedItem.updateMarkupRules();
                                             });
                                     }
                                     finally
                                     {
                                         EditSetThreadLocal.removeIgnoreForChangeTraking(lineItemPdo);
                                     }
                                  }
                              }
                              else
                              {
                                 lineItem = findItem(lineRef);
                                 if (lineItem != null)
                                 {
                                     synchronized (lineItem)
                                     {
                                         LineItem lineItemPdo = lineItem.getPdo();
                                         EditSetThreadLocal.addIgnoreForChangeTraking(lineItemPdo);
                                         try { lineItem.applyEvaluatedObjectChanges(lineItemChanges); }
                                         finally
                                         {
                                             EditSetThreadLocal.removeIgnoreForChangeTraking(lineItemPdo);
                                         }
                                     }
                                 }
                              }
                           }
                        }
            
                     }
                     finally { EditSetThreadLocal.removeIgnoreForChangeTraking(self); }
   
                     // New lines are added after the order has left the ignore set, so these
                     // additions are subject to change tracking. Every new line goes into the flat
                     // line list. It also goes either under the line it depends on, as an option,
                     // or into the root list.
                     for (LineItem newLineItem : result.getNewLineItems())
                     {
                        LineItemCDO lineItem = new LineItemCDO(newLineItem);
                        getLineItems().push(lineItem);
                        if (newLineItem.getDependsOn() != null)
                        {
                           LineItemCDO parent = findItem(newLineItem.getDependsOn());
                           parent.getOptions().push(lineItem);
                        }
                        else
                        {
                           getRootLineItems().push(lineItem);
                        }
                        lineItem.anticipateAmount();
                     }
   
                     // Totals are recomputed here only for evaluations without a trigger item.
                     if (lineItemMap == null)
                     {
                        updateOrderAfterEvaluateOrPersist();
                     }
                  });
   
                  // Resolves only after all changes and new lines have been applied inside
                  // runSynchronized.
                  success.call(null);
               }
            });
         }
      });
   }

   /**
    * Recomputes rule lists and the order amount without recording changes. The order's own change
    * listener is removed during the update so setAmount does not fire it. It is re-added in
    * finally even if a step throws.
    */
   final void updateOrderAfterEvaluateOrPersist()
   {
      final Order pdo = getPdo();
      final OrderCDO cdo = this;

      m_editSet.executeWithoutChanges(v -> 
      {
         removeChangeListener(cdo);
         try
         {
             updateDiscountRules();
             updateMarkupRules();
             Money amount;
             // With lines present the amount comes from the order total. With none, the current
             // amount is kept. A null result becomes zero money.
             if (getLineItems().size() != 0)
                 amount = pdo.getTotalAmount();
             else
                 amount = getAmount();
             setAmount(amount != null ? amount : zeroMoney());
         }
         finally { addChangeListener(cdo); }
      });
   }
   
   /**
    * Computes tax amounts and the net total for each receipt by evaluating a throwaway order. The
    * results are written into the receipt objects themselves.
    */
   @Override
   protected Promise<DataList<IncomeTransactionReceiptCDO>,CDOCommandError>
   cmdEvaluateIncomeTransactionReceiptsImpl(
                            DataList<IncomeTransactionReceiptCDO> receipts)
   {
      final List promises = new ArrayList<>(receipts.size());

      final DataList<IncomeTransactionReceiptCDO> dlReceipts = 
         new DataList<>(receipts);

      dlReceipts.forEach((Consumer<IncomeTransactionReceiptCDO>) r ->
      {
         // Each receipt gets its own temporary order, so receipts never affect each other or this
         // order.
         OrderEvaluationContext ctx = new OrderEvaluationContext();
         Order o = new Order();
         ctx.setOrder(o);
         OrderDORef orderRef = o.getOrderDOReference(true);
         r.getUnitItems().forEach(uia ->
         {
            LineItem li = new LineItem();
            // Quantity 1 with a manual gross price makes the line total equal the unit item's
            // gross amount, e.g. 1 × 50.00 = 50.00.
            li.setQuantity(new Quantity<>(UnitOfQuantity.PIECES,
               FixedPoint6.fromInt(1)));
            li.getPriceInfo().setManualValue(new ManualPrice(true,
               uia.getGrossAmount()));
            ManualTax manualTax = new ManualTax();
            LineItem raLineItem = uia.getLineItemCDO().getPdo();
            // The tax IDs are copied so the temporary line does not share the set with the
            // original line item.
            if (raLineItem.getTaxIDs() != null)
            {
               manualTax.setTaxIDs((DataEnumSet)
                  raLineItem.getTaxIDs().copyObject());
            }
            manualTax.getTaxes().addAll(raLineItem.getTaxes());
            li.getTaxInfo().setManualValue(manualTax);
            // The primary discount is pinned to a manual zero, tax-inclusive amount, so the
            // evaluated amounts rest on the given gross amount alone.
            ManualPriceAdjustment mpa = new ManualPriceAdjustment(false,
               ManualPriceAdjustmentType.AMOUNT);
            mpa.setAmount(Money.zero(uia.getGrossAmount()));
            mpa.setAmountIncludesTax(true);
            ItemDiscount discount = new ItemDiscount(DiscountType.PRIMARY);
            discount.setManualValue(mpa);
            li.setPrimaryDiscount(discount);
            li.setResource(raLineItem.getResource());
            li.setBelongsTo(orderRef);
            li.setType(LineItemType.RESOURCE);
            ctx.getLineItems().push(li);
         });
         promises.add(PriceRuleEngine.evaluateOrder(ctx,false).then(e ->
         {
            ((OrderEvaluationResult) e.primaryResult).getChangesOnOrder().getChanges().applyTo(o);
            r.getTaxAmounts().setAll(o.getTaxAmounts());
            r.setTotalNetAmount(o.getNetAmount());
            return r;
         },Promise.emptyFailureHandler()));
      });

      // Resolves with the copied list once every receipt's evaluation has finished.
      return Promise.all(promises).then(v -> dlReceipts,Promise.emptyAllAnyFailureHandler());
   }

   private DataList<LineItem> getLineItemPDOs()
   {
      DataList<LineItem> lineItems = new DataList<>();
      for (LineItemCDO lineItem : getLineItems())
         lineItems.push(lineItem.getPdo());
      return lineItems;
   }

   /**
    * Reacts to a changed order entity. Without an entity contact, pending "entity" changes are
    * cleared. Otherwise the default creditor (purchase) or debtor (other types) is fetched before
    * the entity is inspected.
    */
   private Promise<Void,?> entityChanged()
   {
      if (getEntityContact() == null)
      {
         m_editSet.clearChanges(this,"entity");
         return Promise.when(null);
      }

      final Order pdo = getPdo();
      return (isPurchase() ? UnknownCustomerSupplierSupport.getOrFetchDefaultCreditor() :
                             UnknownCustomerSupplierSupport.getOrFetchDefaultDebtor()).
      then(ref ->
      {
         PDORef<OrganizationContact> organizationContactRef;
         PDORef<IndividualContact> individualContactRef;

         EntityRef er = pdo.getEntity();
         if (er instanceof OrganizationalEntityRef)
         {
            OrganizationalEntityRef oer = (OrganizationalEntityRef) er;
            organizationContactRef = oer.getOrganizationContact();
            DataList<OrganizationRepresentative> orgReps =
               oer.getOrganizationRepresentatives();
            // Only the first organization representative is used; an empty list leaves the
            // individual reference null.
            IDORef<IndividualContact, ProfessionalIdentity> orgRepRef =
               orgReps.size() > 0 ? orgReps.get(0).getRepresentative() : null;
            individualContactRef = orgRepRef != null ?
               orgRepRef.getBaseReference() : null;
         }
         else if (er instanceof IndividualEntityRef)
         {
            IndividualEntityRef ier = (IndividualEntityRef) er;
            individualContactRef = ier.getIndividualContact();
            // An individual entity without a contact is given the default contact when that
            // default is an individual contact reference.
            if (individualContactRef == null && 
                ref instanceof IndividualContactDORef)
            {
               ier.setIndividualContact((IndividualContactDORef)ref);
            }
            organizationContactRef = null;
         }
         else
         {
            organizationContactRef = null;
            individualContactRef = null;
         }

         // With no individual contact, or when it is the default contact, only roles are ensured.
         // The contact is not enriched with the entity's email or phone.
         if (individualContactRef == null || individualContactRef.looseEquals(ref))
         {
            return ensureRolesOnEntityRef(organizationContactRef != null ? organizationContactRef :
               individualContactRef);
         }
         final PDORef<OrganizationContact> orcontactRef = organizationContactRef;
         final PDORef<?> contentRef = individualContactRef;
         // Updating the contact and ensuring roles run in parallel. The promise resolves to null
         // when both finish.
         return individualContactRef.getOrFetchObject().then(contact ->
            Promise.all(Arrays.asList(updateEntityRef(er,contact,orcontactRef),
                           ensureRolesOnEntityRef(orcontactRef != null ? orcontactRef : contentRef))).
                then(v -> null,Promise.emptyAllAnyFailureHandler()),Promise.emptyFailureHandler());
      },Promise.emptyFailureHandler());
   }

   /**
    * Adds the entity's email and phone to the contact if no entry has the same address or number.
    * The professional identity for the organization is used when one exists, otherwise the contact
    * itself.
    */
   private Promise<Void,?> updateEntityRef(EntityRef er, IndividualContact contact,
                                           PDORef<OrganizationContact> organizationReference)
   {
      CommandBatch commandBatch = new CommandBatch(contact);
      ProfessionalIdentity professionalIdentity = organizationReference != null ?
         ContactsHelper.getProfessionalIdentityForOrganizationContact(contact,
            organizationReference.getID(),false) :
            null;
      // The usage context follows the target: PROFESSIONAL for a professional identity, PERSONAL
      // for the contact.
      UsageContext usageCtx = (professionalIdentity != null) ?
         UsageContext.PROFESSIONAL :
         UsageContext.PERSONAL;
      Email e = er.getEmail();
      boolean exists;
      if (e != null)
      {
         exists = false;
         String add = e.getAddress();
         for (Email em : professionalIdentity != null ?
            professionalIdentity.getEmailSet() : contact.getEmailSet())
         {
            if (StringHelper.equals(add,em.getAddress()))
            {
               exists = true;
               break;
            }
         }
         if (!exists)
         {
            // The entity's email is copied before its usage is changed, so the entity's own value
            // is left as it was.
            e = (Email)e.copyObject();
            e.setUsage(usageCtx);
            DataList<PositionedItems<Email>> emails = new DataList<>(
               new PositionedItems<Email>(new DataList<>(e),
                                          new NewPosition(PositionType.AT_END)));
            commandBatch.addCommand(contact.getAddEmailsToSetCommand(emails,null,
               professionalIdentity != null ? professionalIdentity.getID() : null));
         }
      }
      Phone ph = er.getPhone();
      if (ph != null)
      {
         exists = false;
         String num = ph.getPhoneNumber();
         for (Phone p : professionalIdentity != null ?
            professionalIdentity.getPhoneSet() : contact.getPhoneSet())
         {
            if (StringHelper.equals(num,p.getPhoneNumber()))
            {
               exists = true;
               break;
            }
         }
         if (!exists)
         {
            ph = (Phone)ph.copyObject();
            ph.setUsage(usageCtx);
            DataList<PositionedItems<Phone>> phones = new DataList<>(
               new PositionedItems<Phone>(new DataList<>(ph),
                                          new NewPosition(PositionType.AT_END)));
            commandBatch.addCommand(contact.getAddPhonesToSetCommand(phones,null,
               professionalIdentity != null ? professionalIdentity.getID() : null));
         }
      }
      // An empty batch resolves at once without running a command.
      return commandBatch.isEmpty() ? Promise.when(null) :
         CommandExecutor.executeCommand(commandBatch).then(v -> null,
            Promise.emptyFailureHandler());
   }

   /**
    * Purchases get the supplier role. Sales and reservations get the customer role. Other types
    * get no role change.
    */
   private Promise<Void,?> ensureRolesOnEntityRef(DORef<?> ref)
   {
      Promise<Void,?> promise = null;
      if (isPurchase())
         promise = ContactsHelper.ensureSupplierRole(ref).then(v -> null,Promise.emptyFailureHandler());
      else if (isSales() || OrderType.RESERVATION == getPdo().getType())
         promise = ContactsHelper.ensureCustomerRole(ref).then(v -> null,Promise.emptyFailureHandler());
      else 
         promise = Promise.when(null);
      return promise;
   }

   /**
    * Copies defaults from the sales order settings onto the order for the four sales and purchase
    * order types only. A null or other type leaves the flags untouched.
    */
   private void getFromSettings()
   {
      Order pdo = getPdo();
      OrderType type = pdo.getType();
      if (type == null)
         return;
      switch (type)
      {
         case SALES_ORDER :
         case SALES_CREDIT_MEMO :
         case PURCHASE_ORDER :
         case PURCHASE_CREDIT_MEMO :
            SalesOrderSettingsCDO settings = getSalesOrderSettings();
            pdo.setSendAcknowledgement(settings.getSendAcknowledgement());
            pdo.setSendConfirmation(settings.getSendConfirmation());
            pdo.setPrintNotifications(settings.getPrintNotifications());
            pdo.setEmailNotifications(settings.getEmailNotifications());
            pdo.setAllowPartialDelivery(settings.getAllowPartialDelivery());
            pdo.setTrackReceipt(settings.getTrackReceipt());
            pdo.setTrackDelivery(settings.getTrackDelivery());
            pdo.setTrackReturnReceipt(settings.getTrackReturnReceipt());
            pdo.setTrackReturnDelivery(settings.getTrackReturnDelivery());
            pdo.setWaitForReturn(settings.getWaitForReturn());
            pdo.setPutPaymentsOnHold(settings.getPutPaymentsOnHold());
            pdo.setPutTransactionsOnHold(settings.getPutTransactionsOnHold());
            pdo.setSendReturnConfirmation(settings.getSendReturnConfirmation());
            pdo.setAvailabilityTracking(settings.getAvailabilityTracking());
            pdo.setTrackDispatchReadiness(settings.getTrackDispatchReadiness());
            pdo.setCombineGoodsOut(settings.getCombineGoodsOut());
            pdo.setSeparateDeliveryNote(settings.getSeparateDeliveryNote());
            pdo.setInvoiceAfterReceipt(settings.getInvoiceAfterReceipt());
            pdo.setInvoiceAfterReturnReceipt(settings.getInvoiceAfterReturnReceipt());
            pdo.setTrackConfirmation(settings.getTrackConfirmation());
            pdo.setTrackClaimConfirmation(settings.getTrackClaimConfirmation());
            pdo.setExplicitGoodsOutCreation(settings.getExplicitGoodsOutCreation());
            pdo.setInvoiceOnDemand(settings.getInvoiceOnDemand());
            pdo.setInvoiceNetAmounts(settings.getInvoiceNetAmounts());
            pdo.setTrackCompletion(settings.getTrackCompletion());
            pdo.setTrackAssembly(settings.getTrackAssembly());
            pdo.setSendDeliveryAdvice(settings.getSendDeliveryAdvice());
            pdo.setRevenueToAccountRep(settings.getRevenueToAccountRep());
            break;
            
         default:
            break;
      }
   }

   /**
    * Fills defaults for a new order, with settings first, then only values that are still missing.
    * Missing account representative becomes the current professional identity, missing delivery
    * terms become defaults, and a missing order date becomes now.
    */
   private void prepareTransientOrder()
   {
      getFromSettings();

      Order pdo = getPdo();
      if (pdo.getAccountRepresentative() == null ||
          pdo.getAccountRepresentative().getContact() == null)
      {
         AccountRepresentative accountRep = new AccountRepresentative();
         accountRep.setContact(N4Environment.getCurrentProfessionalIdentity());
         pdo.setAccountRepresentative(accountRep);
      }
      // Default terms are chosen for in-house consumption when the delivery type is
      // INHOUSE_CONSUMPTION.
      if (pdo.getDeliveryTerms() == null || pdo.getDeliveryTerms().size() == 0)
         setDefaultPaymentAndDeliveryTerms(DeliveryType.INHOUSE_CONSUMPTION == 
                                           pdo.getDeliveryType());
      
      if (pdo.getOrderDate() == null)
         pdo.setOrderDate(new DateTime());
   }


}
