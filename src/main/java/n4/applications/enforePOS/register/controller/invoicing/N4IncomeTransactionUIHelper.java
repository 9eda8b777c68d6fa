/*
 * Builds the actions offered for an income transaction (void, print, pay, add tip, dun) and runs
 * the asynchronous UI flows behind them. Each public `can...` predicate decides from the
 * transaction's status, type, due tracking and refund state whether an action appears, and
 * createActionsForIncomeTransaction wires the matching flow into each ActionItem's trigger. The
 * flows are chains of Promises: first a check that payment is possible on the device, then an
 * access-right check, then an order-lock check, then a popup presented on the navigation's top
 * layer whose completion callback resolves or rejects a hand-made promise. Voiding first runs the
 * custom refund workflows that some line items require, then the guided void flow. Dunning finds a
 * contact, shows a send-or-print options popup, executes the dunning command and prints any
 * resulting jobs or documents.
 */
package n4.applications.enforePOS.register.controller.invoicing;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.async.Promise.PromiseExecutor;
import com.n4.framework.async.Promise.PromiseFunction;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cuwo.CUWOContainer;
import com.n4.framework.cuwo.RefundLineItemWorkflowResult;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.documents.DocumentDORef;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.jobs.cuwo.CustomWorkflowTypeForLineItem;
import com.n4.framework.metacompany.jobs.query.LineItemAllLineItemsScope;
import com.n4.framework.metacompany.ledger.DueStatusType;
import com.n4.framework.metacompany.ledger.DueTracking;
import com.n4.framework.metacompany.ledger.DunningLevel;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionDORef;
import com.n4.framework.metacompany.ledger.IncomeTransactionHelper;
import com.n4.framework.metacompany.ledger.IncomeTransactionType;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintDistributeOptions;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintOptionsController;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.controller.dunning.N4DunningDocumentPrintSelectionAction;
import n4.applications.enforePOS.ordermgmt.N4BusinessDocumentsPrintingFlowController;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.controller.cuwo.N4LineItemCUWOHelper;
import n4.applications.enforePOS.register.controller.payment.N4RegisterOrderPaymentFlow;
import n4.applications.enforePOS.register.controller.voidflow.N4RegisterVoidOrderGuidedFlowController;
import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Every member is static and every field is a constant, so the class keeps no state between calls.
 * Each flow carries what it needs in its arguments and in the closures of its promise handlers.
 * The action identifiers and the dunning header template are the only values shared between calls.
 */
public class N4IncomeTransactionUIHelper
{
   /**
    * Identifiers assigned to the void, print, pay and dun ActionItems. They are public so code
    * outside this class can pick one action out of the returned array by comparing identifiers.
    * The add-tip action uses the literal "addTip" instead, so it has no constant here. Each value
    * must stay distinct from the others for such matching to work.
    */
   public static final String ACTION_ITEM_VOID_ID = "VoidAction_6323948800343262358";
   public static final String ACTION_ITEM_PRINT_ID = "PrintAction_6323948800343262358";
   public static final String ACTION_ITEM_PAY_ID = "PayAction_6323948800343262358";
   public static final String ACTION_ITEM_DUN_ID = "DunAction_6323948800343262358";

   /**
    * Creates and returns actions for a given income transaction.
    * @param incomeTransaction The income transaction.
    * @param scope Action Scope
    * @param deviceData The device data instance
    * @return Array of actions which could be null if no action is available.
    */
   public static ActionItem[] createActionsForIncomeTransaction(final IncomeTransaction incomeTransaction, final ActionBase scope, final N4RegisterData deviceData)
   {
      // A cancelled transaction gets null rather than an empty array, the same result as when no
      // action qualifies further down, so callers must handle null. Several predicates below
      // repeat this cancellation check because they are public and are also called on their own.
      TransactionProcessingStatusType transactionStatus = StatusHelper.toStatusType(incomeTransaction.getStatus());
      if (transactionStatus == TransactionProcessingStatusType.CANCELLED)
      {
         // no action when order is cancelled
         return null;
      }
      // Actions are appended in the order of the checks that follow, so the array lists void,
      // print, pay, add tip and dun in that order and leaves out each one whose predicate fails.
      List<ActionItem> actions = new ArrayList<>();
      if (canVoidIncomeTransaction(incomeTransaction, deviceData))
      {
         // The void handler is an anonymous class rather than a lambda because it needs its own
         // field. Each trigger re-checks the "functions_sales_voidPayment" right. Only an explicit
         // TRUE starts the void; FALSE or null makes the step return null, so the chain ends
         // without a popup. It calls the private four-argument overload, which queries the
         // invoice's line items itself instead of receiving a selection.
         actions.add(createVoidAction(incomeTransaction, new EventDelegateHandler<ActionItem>()
         {
            // Created once for each void ActionItem and handed to every void run started from that
            // item, down to CUWOContainer.setSkipDetectionSet. Because the same instance is
            // reused, any entries it gains during one trigger are still present on the next
            // trigger of this item. A newly built action list starts with a fresh, empty set.
            private final Set<String> m_cuwoSkipDetectionSet = new HashSet<>();
            @Override public void onEvent(final ActionItem eventInfo) { scope.asyncUI.execute(() -> N4ApplicationTask.impl_checkUserAccessRightsFor(scope, "functions_sales_voidPayment")
                                                                                                                   .then(isAllowed -> Boolean.TRUE.equals(isAllowed)
                                                                                                                                      ? voidIncomeTransaction(incomeTransaction, m_cuwoSkipDetectionSet, scope, deviceData)
                                                                                                                                      : null,
                                                                                                                         Promise.emptyFailureHandler()
                                                                                                             ), null
                                                                                        ); }
         }));
      }
      // Printing has no access right of its own; printIncomeTransaction checks only the order
      // lock. The action appears for any transaction that is not planned and references a
      // document.
      if (canPrintIncomeTransaction(incomeTransaction))
      {
         actions.add(createPrintAction(eventInfo -> scope.asyncUI.execute(() -> printIncomeTransaction(incomeTransaction, scope, deviceData)
                                                                                 , null
                                                                 )));
      }
      if (canPayIncomeTransaction(incomeTransaction))
      {
         // Like the other actions, payment runs through scope.asyncUI.execute with a null second
         // argument. The resulting promise is not stored, so building the action list neither
         // waits for nor observes the payment result.
         actions.add(createPayAction(eventInfo -> scope.asyncUI.execute(() -> payIncomeTransaction(incomeTransaction, scope, deviceData), null)));
      }
      // Adding a tip also requires the device to be the active register, which
      // canAddTipIncomeTransaction does not test itself. deviceData is dereferenced here without a
      // null test. So, unlike canVoidIncomeTransaction, which accepts null, this method needs a
      // non-null deviceData for any transaction that is not cancelled.
      if (    deviceData.isActiveRegister()
           && canAddTipIncomeTransaction(incomeTransaction))
      {
         // The tip action is built inline rather than by a create method. Its title key comes from
         // the invoicing namespace, while the other actions reuse order-history keys. It is not
         // marked destructive.
         ActionItem addTipAction = new ActionItem();
         addTipAction.title = I18N.translate("n4.applications.enforePOS.register.invoicing.incomeTransactionHelper.actionMenu.addTipAction.label");
         addTipAction.icon = "tip";
         addTipAction.identifier = "addTip";
         addTipAction.onTriggered.add(eventInfo -> scope.asyncUI.execute(() -> addTipIncomeTransaction(incomeTransaction, scope, deviceData), null));
         actions.add(addTipAction);
      }
      if (canDunIncomeTransaction(incomeTransaction))
      {
         // The dun action's trigger calls sendDunningLetter directly, not through
         // scope.asyncUI.execute as the other actions do. The Boolean it resolves with is
         // discarded.
         actions.add(getDunIncomeTransactionAction(incomeTransaction, scope, deviceData));
      }
      // An empty list is reported as null, matching the cancelled case above, so a non-null result
      // always holds at least one action.
      if (actions.size() == 0)
      {
         return null;
      }
      // toArray fills the exactly sized array in list order, so the array keeps the order in which
      // the actions were added.
      final ActionItem[] actionItems = new ActionItem[actions.size()];
      actions.toArray(actionItems);
      return actionItems;
   }

   /**
    * Shared gate for the tip, print, pay and change-payment flows. When accessRights is null, the
    * rights check is skipped by starting from a promise already resolved with TRUE. Only an
    * explicit TRUE goes on to checkOrderLock, and only an explicit TRUE from the lock check
    * resolves the returned promise. Every other outcome becomes a NoDisplayAsyncFailureInfo
    * failure, so the caller's next success handler does not run. Example: payIncomeTransaction
    * passes "functions_sales_unpaidInvoicePayment"; a user without that right never sees the
    * payment popup.
    */
   private static Promise<Void, ?> checkAccessRightsAndOrderLock(final String accessRights, final IncomeTransaction incomeTransaction, final ActionBase scope, final N4RegisterData deviceData)
   {
      return   ((accessRights != null) ? N4ApplicationTask.impl_checkUserAccessRightsFor(scope, accessRights)
                                       : Promise.<Boolean, Object>when(Boolean.TRUE))
                                                         .then(new N4UIActionPromiseSuccessHandler<Boolean, Boolean>(scope,
                                                                                     isAllowed -> {
                                                                                       // Boolean.TRUE.equals treats a null result the same
                                                                                       // as FALSE, so an undecided rights check also blocks
                                                                                       // the flow.
                                                                                       if (Boolean.TRUE.equals(isAllowed))
                                                                                       {
                                                                                          // The lock check's promise is returned from inside
                                                                                          // the handler, so the outer chain waits for it
                                                                                          // before it settles. Its result is mapped again:
                                                                                          // only TRUE, meaning the lock is held by the current
                                                                                          // user, lets the caller continue.
                                                                                          return N4RegisterOrderViewController.checkOrderLock(scope, deviceData,  null, incomeTransaction, true,  null)
                                                                                                                                      .then(new N4UIActionPromiseSuccessHandler<Boolean, Void>(scope,
                                                                                                                                                                               isOrderLockedByCurrentUser -> Boolean.TRUE.equals(isOrderLockedByCurrentUser)
                                                                                                                                                                                                             ? null
                                                                                                                                                                                                             : Promise.failure(new NoDisplayAsyncFailureInfo())
                                                                                                                                                                    ),

                                                                                                                                                                     Promise.emptyFailureHandler()
                                                                                                                                            );
                                                                                        }
                                                                                        else
                                                                                        {
                                                                                           // Missing access rights end the chain with the same
                                                                                           // failure type as a failed lock, so callers cannot
                                                                                           // tell the two cases apart from the failure alone.
                                                                                           return Promise.failure(new NoDisplayAsyncFailureInfo());
                                                                                        }
                                                                                     }
                                                                   ), Promise.emptyFailureHandler()
                                   );

   }

   /**
    * Only assembles the ActionItem. The trigger does whatever the handler supplied by the caller
    * does, so callers other than createActionsForIncomeTransaction can attach their own void
    * logic. The item is tagged with ACTION_ITEM_VOID_ID.
    */
   public static ActionItem createVoidAction(final IncomeTransaction incomeTransaction, final EventDelegateHandler<ActionItem> eventDelegateHandler)
   {
      ActionItem voidAction = new ActionItem();
      voidAction.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.cancelAction.title");
      voidAction.icon = "void";
      // Flagged destructive, unlike the print, pay, tip and dun actions, which leave this flag
      // unset.
      voidAction.destructive = true;
      voidAction.onTriggered.add(eventDelegateHandler);
      voidAction.identifier = ACTION_ITEM_VOID_ID;
      return voidAction;
   }

   /**
    * Three gates, checked in order. A transaction bound to a device account needs an active
    * register; a null deviceData skips this gate. A cancelled transaction is never voidable.
    * Finally the transaction must be neither an INCOME_DEBIT nor reported as FULLY refunded by
    * IncomeTransactionHelper. Example: an INCOME_CREDIT without a device account whose refund
    * status is not FULLY is voidable, even on an inactive register.
    */
   public static boolean canVoidIncomeTransaction(final IncomeTransaction incomeTransaction, final N4RegisterData deviceData)
   {
      if ((deviceData != null) && (deviceData.isActiveRegister() == false) && (incomeTransaction.getDeviceAccount() != null))
      {
         // transactions mapped to a device account can only be voided on an active register
         return false;
      }

      TransactionProcessingStatusType transactionStatus = StatusHelper.toStatusType(incomeTransaction.getStatus());
      if (transactionStatus == TransactionProcessingStatusType.CANCELLED)
      {
         // no action when order is cancelled
         return false;
      }
      return (    (incomeTransaction.getType() != IncomeTransactionType.INCOME_DEBIT)
               && (IncomeTransactionHelper.getRefundStatus(incomeTransaction) != IncomeTransactionHelper.IncomeTransactionRefundStatus.FULLY));
   }

   /**
    * Same shape as createVoidAction: the caller supplies the trigger handler, and the item gets
    * the print icon and ACTION_ITEM_PRINT_ID. The item is not marked destructive.
    */
   public static ActionItem createPrintAction(final EventDelegateHandler<ActionItem> eventDelegateHandler)
   {
      ActionItem printAction = new ActionItem();
      printAction.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.printAction.title");
      printAction.icon = "print";
      printAction.onTriggered.add(eventDelegateHandler);
      printAction.identifier = ACTION_ITEM_PRINT_ID;

      return printAction;
   }

   /**
    * A PLANNED transaction is never printable, even with a document attached. Cancelled
    * transactions are not excluded here; createActionsForIncomeTransaction filters them out
    * earlier.
    */
   public static boolean canPrintIncomeTransaction(final IncomeTransaction incomeTransaction)
   {
      if (StatusHelper.toStatusType(incomeTransaction.getStatus()) == TransactionProcessingStatusType.PLANNED)
      {
         return false;
      }
      // The first reference whose target is a DocumentDORef returns true at once. A transaction
      // with no references, or with only non-document references, falls through to false.
      for (final Reference currentReference: incomeTransaction.getReferences())
      {
         if ((currentReference.getRef() instanceof DocumentDORef))
         {
            return true;
         }
      }
      return false;
   }

   /**
    * Same shape as the other factory methods: the caller supplies the handler, and the item gets
    * the "payitem" icon and ACTION_ITEM_PAY_ID.
    */
   public static ActionItem createPayAction(final EventDelegateHandler<ActionItem> eventDelegateHandler)
   {
      ActionItem payAction = new ActionItem();
      payAction.title = I18N.translate("n4.applications.enforePOS.register.controller.orders.history.payAction.title");
      payAction.icon = "payitem";
      payAction.onTriggered.add(eventDelegateHandler);
      payAction.identifier = ACTION_ITEM_PAY_ID;
      return payAction;
   }

   /**
    * Payment is offered only when three things hold: the transaction is not cancelled, a
    * transaction bound to a device account has an ACTIVE cash register service, and an unpaid due
    * remains. The method takes no device data, so the service is read from the N4ApplicationData
    * singleton.
    */
   public static boolean canPayIncomeTransaction(final IncomeTransaction incomeTransaction)
   {
      TransactionProcessingStatusType transactionStatus = StatusHelper.toStatusType(incomeTransaction.getStatus());
      if (transactionStatus == TransactionProcessingStatusType.CANCELLED)
      {
         // no action when order is cancelled
         return false;
      }
      CashRegisterService cashRegisterService = N4ApplicationData.getInstance().getCashRegisterService();
      // A missing service counts the same as an inactive one. Transactions without a device
      // account skip this test entirely.
      if (    (incomeTransaction.getDeviceAccount() != null)
           && (  (cashRegisterService == null)
               ||(cashRegisterService.getStatus() != CashRegisterServiceStatus.ACTIVE)
              )
         )
      {
         // device account mapping --> cash register service needs to be running
         return false;
      }
      // Without due tracking, or once the due status is PAID_ON, there is nothing to pay and the
      // method returns false. Otherwise the due amount of the related invoices and the due amount
      // are added, and any non-zero sum offers payment. Example: 12.50 from related invoices plus
      // 0 on this due gives 12.50, so the action appears; two amounts that add up to zero hide it.
      DueTracking dueTracking = incomeTransaction.getDue();
      if (    (dueTracking != null)
           && (StatusHelper.toStatusType(dueTracking.getStatus()) != DueStatusType.PAID_ON))
      {
         // Check if any dues exist at all. Also make sure that the invoice is not completely paid.
         return Money.isNotZero(Money.addTo(incomeTransaction.getDueAmountOfRelatedInvoices(), dueTracking.getAmount()));
      }
      return false;
   }

   /**
    * Compares the transaction amount with the total refunded amount using strictEquals. A null
    * transaction amount counts as not fully refunded. Example: an amount of 40.00 with 40.00
    * refunded returns true; with 15.00 refunded it returns false.
    */
   public static boolean isFullRefunded(final IncomeTransaction incomeTransaction)
   {
      Money transactionAmount = incomeTransaction.getAmount();
      Money alreadyRefundedAmount = incomeTransaction.getTotalRefundAmount();
      return ((transactionAmount != null) && transactionAmount.strictEquals(alreadyRefundedAmount));
   }

   /**
    * Determines if a given order allows tips to be added to the related payment
    * @param incomeTransaction The income transaction to check
    * @return true if it is possible to the tip
    */
   public static boolean canAddTipIncomeTransaction( final IncomeTransaction incomeTransaction)
   {
      // Unlike canPayIncomeTransaction, this ignores dues and device accounts: any INCOME_CREDIT
      // that is neither cancelled nor fully refunded qualifies. The active-register condition is
      // added by createActionsForIncomeTransaction.
      return (   (IncomeTransactionType.INCOME_CREDIT == incomeTransaction.getType())
              && (StatusHelper.toStatusType(incomeTransaction.getStatus()) != TransactionProcessingStatusType.CANCELLED)
              && !isFullRefunded(incomeTransaction));
   }

   /**
    * Add a tip to an income transaction
    *
    * @param incomeTransaction The income transaction
    * @param scope Action scope
    * @param deviceData The device data instance
    * @return A promise that completes when the tip was successfully added
    */
   public static Promise<Void, ?> addTipIncomeTransaction(final IncomeTransaction incomeTransaction, final ActionBase scope, final N4RegisterData deviceData)
   {
      // Three steps in order: checkPaymentPossible for the device, the order-lock check with no
      // access right, then the payment flow popup. If an earlier step fails, the popup is never
      // shown. The last step builds its own promise, which stays pending until the payment flow
      // calls its completion callback.
      return N4RegisterAction.checkPaymentPossible(deviceData)
                                         .then(new N4UIActionPromiseSuccessHandler<Void, Void>(scope,
                                                       v -> checkAccessRightsAndOrderLock(null, incomeTransaction, scope, deviceData) // all users are allowed to add tips
                                                                    .then(new N4UIActionPromiseSuccessHandler<Void, Void>(scope,
                                                                                v1 -> {
                                                                                   // Returning this promise from the success handler
                                                                                   // makes the whole chain returned by
                                                                                   // addTipIncomeTransaction wait for the popup to
                                                                                   // finish.
                                                                                   return new Promise<Void, Object>(new PromiseExecutor<Void, Object>()
                                                                                          {
                                                                                             @Override
                                                                                             public void execute(final Promise<Void, Object> promise, final PromiseFunction<Void> resolve, final PromiseFunction<Object> reject)
                                                                                             {
                                                                                                Navigation navigation = scope.getNavigation();
                                                                                                // The payment flow is built with the mode value 7
                                                                                                // and this transaction. The completion callback is
                                                                                                // attached before the popup is presented, so it is
                                                                                                // in place for the whole lifetime of the flow.
                                                                                                N4RegisterOrderPaymentFlow paymentFlow = new N4RegisterOrderPaymentFlow(deviceData, 7, incomeTransaction);
                                                                                                paymentFlow.setOnCompletionCallback(isCancelled -> {
                                                                                                   // Only an explicit TRUE counts as cancelled and
                                                                                                   // rejects with NoDisplayAsyncFailureInfo. FALSE or
                                                                                                   // null resolves the promise with null.
                                                                                                   if (Boolean.TRUE.equals(isCancelled))
                                                                                                   {
                                                                                                      reject.call(new NoDisplayAsyncFailureInfo());
                                                                                                   }
                                                                                                   else
                                                                                                   {
                                                                                                      resolve.call(null);
                                                                                                   }
                                                                                                });
                                                                                                // The popup opens on the current top layer with the
                                                                                                // large layer size, the same size used by the pay
                                                                                                // and change-payment flows.
                                                                                                navigation.presentAsContextPopup(paymentFlow, navigation.getTopLayer(), LayerSize.L, false);
                                                                                             }
                                                                                          });
                                                                                }
                                                                          ),
                                                                          Promise.emptyFailureHandler()
                                                                    )
                                                       ),
                                          Promise.emptyFailureHandler()
                       );
   }

   /**
    * Dunning needs a transaction that is neither cancelled nor an INCOME_DEBIT, and whose due is
    * open, dated, still has money outstanding and has not reached DunningLevel.LEVEL_4. The
    * outstanding test is the same sum of related-invoice due amount and due amount that
    * canPayIncomeTransaction uses.
    */
   public static boolean canDunIncomeTransaction(final IncomeTransaction incomeTransaction)
   {
      final TransactionProcessingStatusType transactionStatus = StatusHelper.toStatusType(incomeTransaction.getStatus());
      if (    (transactionStatus == TransactionProcessingStatusType.CANCELLED)
           || (incomeTransaction.getType() == IncomeTransactionType.INCOME_DEBIT))
      {
         // no action when order is cancelled or if it is a debit
         return false;
      }
      DueTracking dueTracking = incomeTransaction.getDue();
      // Any one of these conditions rules dunning out. The Money test is negated, so a zero sum of
      // related-invoice due amount and due amount also returns false. The date test comes before
      // it, so a due without a date never reaches the Money calculation.
      if (    (dueTracking == null)
           ||(StatusHelper.toStatusType(dueTracking.getStatus()) == DueStatusType.PAID_ON)
           || (dueTracking.getDate() == null)
           || (incomeTransaction.getDunningLevel() == DunningLevel.LEVEL_4)
           || !Money.isNotZero(Money.addTo(incomeTransaction.getDueAmountOfRelatedInvoices(), dueTracking.getAmount())))
      {
         // not an overdue due or nothing to dun
         return false;
      }
      // The overdue date takes precedence over the due date when it is set. The chosen date must
      // compare as earlier than new Date(1) for the action to appear.
      Date overdueDate = incomeTransaction.getOverdueDate();
      return ((overdueDate == null ) ? dueTracking.getDate() : overdueDate).compareTo(new Date(1)) < 0;
   }

   /**
    * Builds the dun action with its trigger already bound to sendDunningLetter for this
    * transaction, scope and device data. The promise returned on each trigger is not kept, so
    * completion or failure of the letter is not reported back through the action.
    */
   public static ActionItem getDunIncomeTransactionAction(final IncomeTransaction incomeTransaction, final ActionBase scope, final N4RegisterData deviceData)
   {
      ActionItem dunningAction = new ActionItem();
      dunningAction.title = I18N.translate("n4.applications.enforePOS.dunning.dunningAction.title");
      dunningAction.icon = "dunning";
      dunningAction.onTriggered.add(eventInfo -> sendDunningLetter(incomeTransaction, scope, deviceData));
      dunningAction.identifier = ACTION_ITEM_DUN_ID;
      return dunningAction;
   }

   /**
    * Header template named "SalesHistory". This single static instance is returned by every header
    * delegate that sendDunningLetter creates, so each dunning popup shows the transaction with the
    * same template.
    */
   private static final TemplateConfig<IncomeTransaction> TEMPLATE_ID_SEND_PRINT_HEADER = new TemplateConfig<>("SalesHistory");

   /**
    * Voids an income transaction.
    *
    * @param incomeTransaction  The income transaction which will be refunded
    * @param invoiceLineItems The invoice line items which will be refunded
    * @param cuwoSkipDetectionSet A list of CUWOs which should no be evaluated during the transaction fetching
    * @param scope The UI action scope
    * @param deviceData The device data instance
    * @return The promise that is fulfilled if void was not cancelled
    */
   public static Promise<Void, ?> voidIncomeTransaction(final IncomeTransaction incomeTransaction, final DataList<LineItemCDO> invoiceLineItems, final Set<String> cuwoSkipDetectionSet, final ActionBase scope, final N4RegisterData deviceData)
   {
     // Entry point for voiding a chosen set of invoice line items. It checks that payment is
     // possible and that the user has the "functions_sales_voidPayment" right, then hands a
     // java.util.List built from the DataList to voidSelectedItems. When the right is FALSE or
     // null the step returns null, which ends the chain without any popup.
     return N4RegisterAction.checkPaymentPossible(deviceData)
                        .then(new N4UIActionPromiseSuccessHandler<Void, Void>(scope,
                                     v -> N4ApplicationTask.impl_checkUserAccessRightsFor(scope, "functions_sales_voidPayment")
                                                               .then((isAllowed) -> {
                                                                   if (Boolean.TRUE.equals(isAllowed))
                                                                   {
                                                                      // The stream copy gives voidSelectedItems a plain
                                                                      // List with the same elements in the same order, and
                                                                      // no null check is made on invoiceLineItems first.
                                                                      return voidSelectedItems(incomeTransaction, invoiceLineItems.stream().collect(Collectors.toList()), cuwoSkipDetectionSet, scope, deviceData);
                                                                   }
                                                                   return null;
                                                               },
                                                               Promise.emptyFailureHandler()
                                 )
                              ),
                              Promise.emptyFailureHandler()
                    );
   }

   /**
    * Voids an income transaction.
    *
    * @param incomeTransaction  The income transaction which will be refunded
    * @param invoiceLineItems The invoice line items which will be refunded
    * @param cuwoSkipDetectionSet A list of CUWOs which should no be evaluated during the transaction fetching
    * @param scope The UI action scope
    * @param deviceData The device data instance
    * @return The promise that is fulfilled if void was not cancelled
    */
   public static Promise<Void, ?> voidSelectedItems(final IncomeTransaction incomeTransaction, final List<LineItemCDO> invoiceLineItems, final Set<String> cuwoSkipDetectionSet, final ActionBase scope, final N4RegisterData deviceData)
   {
      // Splits the selection. Items whose line item has explicit refund enabled become the
      // custom-workflow items. The full CDO list and its size are passed on for the guided void
      // flow. This method checks only that payment is possible; it performs no access-right check.
      return N4RegisterAction.checkPaymentPossible(deviceData)
                        .then(new N4UIActionPromiseSuccessHandler<Void, Void>(scope,
                                     v -> {
                                             // Example: three selected items, one of them with
                                             // explicit refund enabled, give one custom-workflow
                                             // item while numberOfItems is 3, so the guided void
                                             // flow still opens after the workflow. If all three
                                             // had explicit refund enabled, both counts would be 3
                                             // and the void would finish inside the workflow step.
                                             final List<LineItem> cuwoItems = invoiceLineItems.stream()
                                                                                              .filter(lineItemCDO -> N4LineItemCUWOHelper.isExplicitRefundEnabled(lineItemCDO.getImmutablePdo()))
                                                                                              .map(lineItemCDO -> lineItemCDO.getImmutablePdo())
                                                                                              .collect(Collectors.toList());
                                              return voidItemsFromIncomeTransaction(incomeTransaction, cuwoItems, invoiceLineItems, invoiceLineItems.size(), cuwoSkipDetectionSet, scope, deviceData);
                                     }
                              ),
                              Promise.emptyFailureHandler()
                    );
   }

   /**
    * Refunds the still-open quantities of the given line items on this transaction. If no matching
    * reference has anything left, it resolves with null and attempts no refund. Otherwise it calls
    * refundPartialIncomeTransaction with the given reason, the device account and the current
    * staff member. The returned promise resolves with null once that refund resolves.
    */
   public static Promise<Void, ?> voidCUWOLineItemOnTransaction(final IncomeTransaction incomeTransaction, final List<LineItem> lineItems, final LineItemCancelationReason reason, final ActionBase scope, final N4RegisterData deviceData)
   {
      final Map<String, LineItem> lineItemsDic = new HashMap<>();
      // Line items are keyed by ID. If two entries share an ID, the later one replaces the
      // earlier, which changes nothing because only the presence of an ID is tested below.
      lineItems.forEach(lineItem -> lineItemsDic.put(lineItem.getID(), lineItem));

      final DataList<FulfillmentUnitItem> lineItemReferences = new DataList<>();
      // Each line item reference of the transaction is looked up by its line item's ID. References
      // whose line item was not passed in are skipped. Each matching reference contributes at most
      // one FulfillmentUnitItem.
      incomeTransaction.getLineItemReferences().forEach(reference -> {
      final LineItem lineItem = lineItemsDic.get(reference.getLineItem().getID());
      if (lineItem == null)
      {
         // Not interested in this LineItem;
         return;
      }
      // Example: a reference with quantity 5 and refunded quantity 2 yields a unit of 3. With all
      // 5 refunded the difference is zero and the reference is left out. A missing refunded
      // quantity leaves the full quantity.
      Quantity quantity = reference.getQuantity();
      final Quantity refundedQuantity = reference.getRefundedQuantity();
      if (refundedQuantity != null)
      {
         quantity = quantity.subtract(refundedQuantity);
      }
      // Only a non-null, non-zero remainder produces a unit, so fully refunded references never
      // reach the partial refund.
      if (    (quantity != null)
           && !quantity.getValue().isZero() )
      {
         // The new unit points at the reference's own line item rather than the map entry, so the
         // refund targets the line item exactly as the transaction records it.
         FulfillmentUnitItem fulfillmentUnitItem = new FulfillmentUnitItem(quantity, reference.getLineItem());
         lineItemReferences.push(fulfillmentUnitItem);
      }
      });
      // Check if there are really line item references
      if (lineItemReferences.size() == 0)
      {
         // The cast fixes the resolved type for Promise.when. The callers in this class ignore the
         // resolved value and only wait for completion.
         return Promise.when((IncomeTransaction)null);
      }

      // The staff contact comes from the N4ApplicationData singleton, while the device account
      // reference is read from deviceData.applicationData.
      final N4ApplicationData applicationData = N4ApplicationData.getInstance();
      final Navigation navigation = scope.getNavigation();

      // Now refund
      return  IncomeTransactionHelper.refundPartialIncomeTransaction(incomeTransaction,
                                                       reason,
                                                       lineItemReferences,
                                                       deviceData.applicationData.getDeviceAccountRef(),
                                                       applicationData.getCurrentStaffMemberIndividualContact())
                                                       .then(refundedIncomeTransaction -> {
                                                         // A payment flow follows only when the refund
                                                         // produced an INCOME_DEBIT transaction. That flow,
                                                         // with the mode value 2 and the refund transaction,
                                                         // is scheduled on the UI thread with a delay value
                                                         // of 100 instead of being opened inside this
                                                         // handler. The returned promise does not wait for
                                                         // it.
                                                         if (   (refundedIncomeTransaction != null)
                                                             && (IncomeTransactionType.INCOME_DEBIT  == refundedIncomeTransaction.getType()))
                                                         {
                                                            // Start the payment flow for the refund delayed on the UI thread
                                                            N4UISyncWithUIThread.syncDelayedWithUIThread(scope, 100L, () ->  {
                                                               final N4RegisterOrderPaymentFlow paymentFlow = new N4RegisterOrderPaymentFlow(deviceData, 2, refundedIncomeTransaction);
                                                               navigation.presentAsContextPopup(paymentFlow, navigation.getTopLayer(), LayerSize.M, false);
                                                            });
                                                         }
                                                         // Resolving with null here lets the caller continue
                                                         // as soon as the refund promise resolves,
                                                         // independently of the refund payment popup
                                                         // scheduled above.
                                                         return null;
                                                      },
                                                      Promise.emptyFailureHandler()
                                          );

   }

   /**
    * Void path used by the action list. It receives no selection; instead it queries every root
    * line item of this sales invoice that requires a custom refund workflow, sorted by pkey.
    * numberOfItems is the count of all line item references on the transaction, and
    * invoiceLineItems is passed as null to the guided flow.
    */
   private static Promise<Void, ?> voidIncomeTransaction(final IncomeTransaction incomeTransaction, final Set<String> cuwoSkipDetectionSet, final ActionBase scope, final N4RegisterData deviceData)
   {
      final LineItemAllLineItemsScope lineItemAllLineItemsScope = new LineItemAllLineItemsScope();
      lineItemAllLineItemsScope.conditionsCustomRefundWorkflowRequired = Boolean.TRUE;
      lineItemAllLineItemsScope.conditionsIsRoot = Boolean.TRUE;
      lineItemAllLineItemsScope.conditionsSalesInvoice = Collections.singletonList(incomeTransaction.getDOReference(false));
      // The query matches on the invoice's DO reference, and the sort fixes the order in which
      // items reach the workflow popup. fetchAll loads every match before the handler runs.
      lineItemAllLineItemsScope.addSort("pkey");
      return lineItemAllLineItemsScope.createDataSource().fetchAll()
                        .then(lineItemsDataSource -> {
                           final long numberOfItems =lineItemsDataSource.getNumberOfItems();
                           // The list is pre-sized with an int cast of the item count. With no
                           // items, the immutable empty list is used instead; the loop below never
                           // adds to it, because it then runs zero times.
                           final List<LineItem> cuwoItems = (0L < numberOfItems) ? new ArrayList<>((int) numberOfItems)
                                                                                 : Collections.emptyList();
                           for (long i = 0L; i < numberOfItems; i++)
                           {
                              // Null entries from the data source are skipped rather than ending
                              // the loop.
                              final LineItem lineItem = lineItemsDataSource.get(i);
                              if (lineItem == null)
                              {
                              // Not interested in this LineItem;
                              continue;
                              }
                              // The open quantity is the quantity minus the claimed quantity.
                              // Example: quantity 4 with 1 claimed leaves 3, so the item joins the
                              // custom-workflow list; with 4 claimed the remainder is zero and it
                              // is left out.
                              Quantity quantity = lineItem.getQuantity();
                              final Quantity claimedQuantity = lineItem.getClaimedQuantity();
                              if (claimedQuantity != null)
                              {
                                 quantity = quantity.subtract(claimedQuantity);
                              }
                              if (    (quantity != null)
                                   && !quantity.getValue().isZero() )
                              {
                                cuwoItems.add(lineItem);
                              }
                           }

                        // Example: two of five references need a custom refund workflow, so 2
                        // differs from 5 and the guided void flow opens after the workflow. If all
                        // five did, the void completes inside the workflow step and the guided
                        // flow is skipped.
                        return voidItemsFromIncomeTransaction(incomeTransaction, cuwoItems, null, incomeTransaction.getLineItemReferences().size(), cuwoSkipDetectionSet, scope, deviceData);
                        },
                        Promise.emptyFailureHandler()
                     );
   }

   /**
    * Two-stage void. Stage one runs only when custom-workflow items exist: it opens a
    * refund-line-item CUWOContainer popup and takes the first cancellation reason that popup
    * reports. Stage two opens N4RegisterVoidOrderGuidedFlowController. The Boolean passed between
    * the stages says whether stage two is needed. The result resolves when the void finishes or is
    * skipped, and rejects with NoDisplayAsyncFailureInfo when the guided flow is cancelled.
    */
   private static Promise<Void, ?> voidItemsFromIncomeTransaction(final IncomeTransaction incomeTransaction, final List<LineItem> cuwoItems, final List<LineItemCDO> invoiceLineItems, final int numberOfItems, final Set<String> cuwoSkipDetectionSet, final ActionBase scope, final N4RegisterData deviceData)
   {
      final Navigation navigation = scope.getNavigation();
      final Promise<Boolean, Object> userLine;
      // A one-element array, so the lambdas below can store and read the reason even though
      // captured locals must be effectively final. It is non-null exactly when custom-workflow
      // items exist, and that later selects the dismiss handler that also voids those items on
      // cancel.
      final LineItemCancelationReason[] lineItemCancelationReason = (cuwoItems.isEmpty() == false) ? new LineItemCancelationReason[1]
                                                                                          : null;
      if (cuwoItems.isEmpty())
      {
         // No custom-workflow items: the guided void flow starts directly, with nothing voided
         // beforehand.
         userLine = Promise.when(Boolean.TRUE);
      }
      else
      {
         final CUWOContainer cuwoContainer = new CUWOContainer(CustomWorkflowTypeForLineItem.REFUND_LINEITEM, cuwoItems);
         // The skip detection set is installed before the popup is invoked, so it applies to this
         // run. A null set leaves the container's own default in place.
         if (cuwoSkipDetectionSet != null)
         {
            cuwoContainer.setSkipDetectionSet(cuwoSkipDetectionSet);
         }
         userLine = cuwoContainer.invokeAsPopup(LayerSize.L, false)
                           .then(salesRepContribution -> {
                                                                  Object lineItemWorkflowResult;
                                                                  RefundLineItemWorkflowResult refundLineItemWorkflowResult;
                                                                  // The workflow result is treated as a raw List of
                                                                  // per-item results. Entries that are not
                                                                  // RefundLineItemWorkflowResult are ignored.
                                                                  for (int i = 0, size = ((List) salesRepContribution).size(); i < size; ++i)
                                                                  {
                                                                     lineItemWorkflowResult = ((List) salesRepContribution).get(i);
                                                                     if (lineItemWorkflowResult instanceof RefundLineItemWorkflowResult)
                                                                     {
                                                                        refundLineItemWorkflowResult = (RefundLineItemWorkflowResult)lineItemWorkflowResult;
                                                                        // The loop stops at the first refund result that
                                                                        // carries a reason, so with several reasons only the
                                                                        // first is used for every voided item. If no result
                                                                        // carries a reason, the slot stays null and null is
                                                                        // passed as the cancellation reason.
                                                                        if (   (refundLineItemWorkflowResult.getReason() != null)
                                                                            && (lineItemCancelationReason[0] == null))
                                                                        {
                                                                           lineItemCancelationReason[0] = refundLineItemWorkflowResult.getReason();
                                                                           break;
                                                                        }
                                                                     }
                                                                  }

                                                               // When every item is a custom-workflow item, those
                                                               // items are voided right here and FALSE is returned,
                                                               // so stage two is skipped. Otherwise TRUE hands over
                                                               // to the guided flow for the rest. Example: 2
                                                               // workflow items out of 2 gives FALSE; 2 out of 3
                                                               // gives TRUE.
                                                               if (cuwoItems.size() == numberOfItems)
                                                               {
                                                                  // void is executed here
                                                                  return  voidCUWOLineItemOnTransaction(incomeTransaction, cuwoItems, lineItemCancelationReason[0], scope, deviceData)
                                                                                    .then(value -> Boolean.FALSE,
                                                                                          Promise.emptyFailureHandler()
                                                                                );
                                                               }
                                                               else
                                                               {
                                                                  return Boolean.TRUE;
                                                               }
                                                            },
                                                        Promise.emptyFailureHandler()
                                       );
      }

      // Stage two is wrapped in a hand-made promise so that the result depends on how the guided
      // flow is dismissed, not on when it is opened.
      return userLine
              .then(startRestOfTheFlow ->
                  new Promise<>(new PromiseExecutor<Void, Object>()
                  {
                     @Override
                     public void execute(final Promise<Void, Object> promise, final PromiseFunction<Void> resolve, final PromiseFunction<Object> reject)
                     {
                        // Anything but an explicit TRUE means the void already happened in stage
                        // one or is not wanted. The promise then resolves without opening the
                        // guided flow.
                        if (!Boolean.TRUE.equals(startRestOfTheFlow))
                        {
                           resolve.call(null);
                           return;
                        }

                        // The guided flow receives the selected invoice line items, which are null
                        // on the action-list path. Which dismiss handler it gets depends on
                        // whether custom-workflow items exist.
                        final N4RegisterVoidOrderGuidedFlowController voidOrderGuidedFlowController = new N4RegisterVoidOrderGuidedFlowController(deviceData,
                                                                                                                                                  navigation,
                                                                                                                                                  incomeTransaction,
                                                                                                                                                  invoiceLineItems,
                                                                                                                                                  // on-dismiss handler is only needed of custom work flows should continue
                                                                                                                                                  lineItemCancelationReason != null ?

                                                                                                                                                     isCanceled -> {
                                                                                                                                                        // With custom-workflow items present, cancelling the
                                                                                                                                                        // guided flow still voids those items, using the
                                                                                                                                                        // reason captured in stage one. Only afterwards does
                                                                                                                                                        // it reject, whether that void succeeded or failed.
                                                                                                                                                        // The custom items are therefore refunded even
                                                                                                                                                        // though the rest of the order is not.
                                                                                                                                                        if (Boolean.TRUE.equals(isCanceled))
                                                                                                                                                        {
                                                                                                                                                           voidCUWOLineItemOnTransaction(incomeTransaction, cuwoItems,
                                                                                                                                                                                         lineItemCancelationReason[0], scope, deviceData)
                                                                                                                                                                        .then(value -> {
                                                                                                                                                                                               // Both branches reject with the same
                                                                                                                                                                                               // NoDisplayAsyncFailureInfo, so the caller sees a
                                                                                                                                                                                               // cancelled flow however the custom-item void ended.
                                                                                                                                                                                               reject.call(new NoDisplayAsyncFailureInfo());
                                                                                                                                                                                               return value;
                                                                                                                                                                                             },
                                                                                                                                                                               error -> {
                                                                                                                                                                                           reject.call(new NoDisplayAsyncFailureInfo());
                                                                                                                                                                                           return error;
                                                                                                                                                                                        }
                                                                                                                                                           );
                                                                                                                                                        }
                                                                                                                                                        else
                                                                                                                                                        {
                                                                                                                                                           // A completed guided flow resolves the promise with
                                                                                                                                                           // null, with or without custom-workflow items.
                                                                                                                                                           resolve.call(null);
                                                                                                                                                        }
                                                                                                                                                     }
                                                                                                                                                   :isCanceled -> {
                                                                                                                                                        // Without custom-workflow items, a cancel simply
                                                                                                                                                        // rejects and a completion resolves; nothing else
                                                                                                                                                        // happens on dismissal.
                                                                                                                                                        if (Boolean.TRUE.equals(isCanceled))
                                                                                                                                                        {
                                                                                                                                                           reject.call(new NoDisplayAsyncFailureInfo());
                                                                                                                                                        }
                                                                                                                                                        else
                                                                                                                                                        {
                                                                                                                                                           resolve.call(null);
                                                                                                                                                        }

                                                                                                                                                  }
                                                                                                                                                );

                     // Presented on the current top layer with the medium layer size. The
                     // surrounding promise settles only from the dismiss handler.
                     navigation.presentAsContextPopup(voidOrderGuidedFlowController,
                                                         navigation.getTopLayer(),
                                                         LayerSize.M,
                                                         false
                                                      );
                     }
                  }),
                  Promise.emptyFailureHandler()
              );

   }

   /**
    * Prints Income transaction. It lets the user select the document to print via N4DunningDocumentPrintSelectionAction.
    *
    * @param orderData The order data.
    * @param uiActionScope The ActionBase for executing UI tasks asynchronously.
    * @param deviceData The device data instance
    *
    * @return The promise that is fulfilled once the print selection has been started.
    */
   public static Promise<Void, ?> printIncomeTransaction(final IncomeTransaction orderData, final ActionBase uiActionScope, final N4RegisterData deviceData)
   {
      // Checks only the order lock, then opens the document print selection for this transaction.
      // The returned promise resolves as soon as the selection popup has been invoked, because the
      // handler returns null without waiting for the selection's own promise.
      return checkAccessRightsAndOrderLock(null, orderData, uiActionScope, deviceData) // all users are allowed to print from history
               .then( new N4UIActionPromiseSuccessHandler<Void, Void>( uiActionScope,
                                                            v ->  {
                                                                     final Navigation navigation = uiActionScope.getNavigation();
                                                                     new N4DunningDocumentPrintSelectionAction(orderData,deviceData).invoke(navigation)
                                                                                                                                           .then(new N4UIActionPromiseSuccessHandler<>(uiActionScope,
                                                                                                                                                                                      v1 -> {
                                                                                                                                                                                                // When the selection resolves with an
                                                                                                                                                                                                // IncomeTransactionDORef, a payment flow with the
                                                                                                                                                                                                // mode value 3 opens for the same transaction. Any
                                                                                                                                                                                                // other result ends the flow with nothing more
                                                                                                                                                                                                // shown.
                                                                                                                                                                                                if (v1 instanceof IncomeTransactionDORef)
                                                                                                                                                                                                {
                                                                                                                                                                                                   final N4RegisterOrderPaymentFlow orderpaymentFlow = new N4RegisterOrderPaymentFlow(deviceData, 3, orderData);
                                                                                                                                                                                                   navigation.presentAsContextPopup(orderpaymentFlow, navigation.getTopLayer(), LayerSize.M, false);
                                                                                                                                                                                                }
                                                                                                                                                                                                return null;
                                                                                                                                                                                             }
                                                                                                                                                                                 ),
                                                                                                                                                 Promise.emptyFailureHandler()
                                                                                                                                           );
                                                                     return null;
                                                              }
                                 ),
                                 Promise.emptyFailureHandler()
                   );
   }

   /**
    * Pays the given income transaction.
    *
    * @param incomeTransaction The income transaction
    * @param parentAction The parent action
    * @param deviceData The device data instance
    * @return Promise that completes when flow is completed or aborted.
    */
   static Promise<Void, ?> payIncomeTransaction(final IncomeTransaction incomeTransaction, final ActionBase parentAction, final N4RegisterData deviceData)
   {
      // The same chain as adding a tip, but gated by the "functions_sales_unpaidInvoicePayment"
      // right, and it opens the payment flow with the mode value 2. The promise stays pending
      // while the popup is open: it resolves when the flow completes and rejects with
      // NoDisplayAsyncFailureInfo when the flow is cancelled. Unlike the other flow methods, this
      // one is package-private.
      return   N4RegisterAction.checkPaymentPossible(deviceData)
                  .then(new N4UIActionPromiseSuccessHandler<Void, Void>(parentAction,
                                    v -> checkAccessRightsAndOrderLock("functions_sales_unpaidInvoicePayment", incomeTransaction, parentAction, deviceData)
                                                  .then(new N4UIActionPromiseSuccessHandler<Void, Void>(parentAction,
                                                              v1 -> {
                                                                 return new Promise<Void, Object>(new PromiseExecutor<Void, Object>()
                                                                        {
                                                                           @Override
                                                                           public void execute(final Promise<Void, Object> promise, final PromiseFunction<Void> resolve, final PromiseFunction<Object> reject)
                                                                           {
                                                                              final Navigation navigation = parentAction.getNavigation();
                                                                              final N4RegisterOrderPaymentFlow orderpaymentFlow = new N4RegisterOrderPaymentFlow(deviceData, 2, incomeTransaction);
                                                                              // Only an explicit TRUE from the flow counts as a
                                                                              // cancel. The callback is set before the popup is
                                                                              // presented, as in the tip flow.
                                                                              orderpaymentFlow.setOnCompletionCallback(isCancelled -> {
                                                                                 if (Boolean.TRUE.equals(isCancelled))
                                                                                 {
                                                                                    reject.call(new NoDisplayAsyncFailureInfo());
                                                                                 }
                                                                                 else
                                                                                 {
                                                                                    resolve.call(null);
                                                                                 }

                                                                              });
                                                                              navigation.presentAsContextPopup(orderpaymentFlow, navigation.getTopLayer(), LayerSize.L, false);

                                                                           }
                                                                        });
                                                              }
                                                        ),
                                                        Promise.emptyFailureHandler()
                                             )
                                 ),

                                 Promise.emptyFailureHandler()
                        );
   }

   /**
    * Changes the given payment at the income transaction.
    *
    * @param incomeTransaction The income transaction
    * @param paymentToChange The payment to be changed
    * @param parentAction The parent action
    * @param deviceData The device data instance
    * @return Promise that completes when flow is completed or aborted.
    */
   public static Promise<Void, ?> changePaymentAtIncomeTransaction(final IncomeTransaction incomeTransaction, final Payment paymentToChange, final ActionBase parentAction, final N4RegisterData deviceData)
   {
      // preCheckChangePayment runs first, so a payment larger than the allowed amount fails with a
      // translated message before any access-right or lock check. Next the
      // "functions_sales_changeInvoicePayments" right is required. Then the payment flow opens
      // with the mode value 6 and the payment to change.
      return preCheckChangePayment(paymentToChange, deviceData)
                  .then(new N4UIActionPromiseSuccessHandler<Void, Void>(parentAction,
                                    v -> checkAccessRightsAndOrderLock("functions_sales_changeInvoicePayments", incomeTransaction, parentAction, deviceData)
                                                  .then(new N4UIActionPromiseSuccessHandler<Void, Void>(parentAction,
                                                              v1 -> {
                                                                 return new Promise<Void, Object>(new PromiseExecutor<Void, Object>()
                                                                        {
                                                                           @Override
                                                                           public void execute(final Promise<Void, Object> promise, final PromiseFunction<Void> resolve, final PromiseFunction<Object> reject)
                                                                           {
                                                                              final Navigation navigation = parentAction.getNavigation();
                                                                              // Besides the mode value, the transaction and the
                                                                              // payment, the extended constructor receives false
                                                                              // and four nulls.
                                                                              final N4RegisterOrderPaymentFlow orderpaymentFlow = new N4RegisterOrderPaymentFlow(deviceData, 6, incomeTransaction, paymentToChange, false, null, null, null, null);
                                                                              orderpaymentFlow.setOnCompletionCallback(isCancelled -> {
                                                                                 if (Boolean.TRUE.equals(isCancelled))
                                                                                 {
                                                                                    reject.call(new NoDisplayAsyncFailureInfo());
                                                                                 }
                                                                                 else
                                                                                 {
                                                                                    resolve.call(null);
                                                                                 }

                                                                              });
                                                                              navigation.presentAsContextPopup(orderpaymentFlow, navigation.getTopLayer(), LayerSize.L, false);

                                                                           }
                                                                        });
                                                              }
                                                        ),
                                                        Promise.emptyFailureHandler()
                                             )
                                 ),

                                 Promise.emptyFailureHandler()
                        );
   }

   /**
    * Prints a given payment related to the given incomeTransaction instance.
    *
    * @param incomeTransaction The income transaction object
    * @param paymentToPrint The payment which is to be printed.
    * @param uiAction The parent action
    * @param deviceData The device data
    */
   public static void printPaymentFromIncomeTransaction(final IncomeTransaction incomeTransaction, final Payment paymentToPrint, final ActionBase uiAction, final N4RegisterData deviceData)
   {
      // Returns nothing, so callers cannot observe the outcome. The payment transaction is
      // prepared on the async UI executor, then a business document printing flow opens for it on
      // the top layer. If preparation fails, the success handler does not run and no popup opens.
      uiAction.asyncUI.execute(() -> preparePaymentTransaction(incomeTransaction, paymentToPrint), null)
                  .then(new N4UIActionPromiseSuccessHandler<Transaction, Void>(uiAction,
                                                         printablePayment -> {
                                                                                final Navigation navigation = uiAction.getNavigation();
                                                                                navigation.presentAsContextPopup(new N4BusinessDocumentsPrintingFlowController(printablePayment), navigation.getTopLayer(), LayerSize.M, false);

                                                                                return null;
                                                                          }
                                   )
                      ,Promise.emptyFailureHandler()
                     );
   }

   /**
    * Resolves with the transaction that owns the payment, so it can be printed. The payment's
    * transaction is fetched if needed, and its parent PDO is taken as the Transaction. Its
    * references are scanned for existing payment receipts. For a PaymentTransaction, each missing
    * kind of receipt gets an issue command in one CommandBatch, which runs before the transaction
    * is returned.
    */
   private static Promise<Transaction, ?> preparePaymentTransaction(final IncomeTransaction incomeTransaction, final Payment payment)
   {
      return payment.getTransaction().getOrFetchObject()
                        .then( paymentTransaction -> {
                                                           Transaction transaction = (Transaction)paymentTransaction.getParentPDO();

                                                           // Two independent flags, one per receipt kind issued
                                                           // below. Both start false, so a transaction with no
                                                           // keyed references gets both receipts issued.
                                                           boolean paymentReceiptInExists  = false;
                                                           boolean paymentReceiptOutExists = false;

                                                           for (final Reference reference: transaction.getReferences())
                                                           {
                                                              // References without a key cannot be receipts and
                                                              // are skipped before the switch, since switching on
                                                              // a null enum throws.
                                                              if (reference.getKey() == null)
                                                              {
                                                                 continue;
                                                              }
                                                              switch (reference.getKey())
                                                              {
                                                                 // An incoming receipt reference marks the receipt
                                                                 // tracked by paymentReceiptInExists as present.
                                                                 case PAYMENT_RECEIPT_IN:
                                                                 {
                                                                    paymentReceiptInExists = true;
                                                                  break;
                                                                 }
                                                                 // Either merchant receipt key marks the receipt
                                                                 // tracked by paymentReceiptOutExists as present.
                                                                 case PAYMENT_RECEIPT_FOR_MERCHANT_IN:
                                                                 case PAYMENT_RECEIPT_FOR_MERCHANT_OUT:
                                                                 {
                                                                    paymentReceiptOutExists = true;
                                                                  break;
                                                                 }
                                                                 case PAYMENT_RECEIPT_OUT:
                                                                 {
                                                                    paymentReceiptInExists = true;
                                                                  break;
                                                                 }

                                                              }

                                                           }

                                                           // The batch is bound to the transaction and starts
                                                           // empty. Commands are added only for a
                                                           // PaymentTransaction with a missing receipt.
                                                           CommandBatch commands = new CommandBatch(transaction);

                                                           if (!paymentReceiptInExists)
                                                           {
                                                              if (transaction instanceof PaymentTransaction)
                                                              {
                                                                 // Issues the receipt with FALSE as its fourth
                                                                 // argument; the other arguments are null.
                                                                 commands.addCommand(((PaymentTransaction)transaction).getIssuePaymentReceiptCommand(null,
                                                                                                                                                     null,
                                                                                                                                                     null,
                                                                                                                                                     Boolean.FALSE,
                                                                                                                                                     null
                                                                                                                                                    )
                                                                                    );
                                                              }
                                                           }
                                                           if (!paymentReceiptOutExists)
                                                           {
                                                              if (transaction instanceof PaymentTransaction)
                                                              {
                                                                 // The same command with TRUE as its fourth argument,
                                                                 // for the receipt tracked by
                                                                 // paymentReceiptOutExists.
                                                                 commands.addCommand(((PaymentTransaction)transaction).getIssuePaymentReceiptCommand(null,
                                                                                                                                                     null,
                                                                                                                                                     null,
                                                                                                                                                     Boolean.TRUE,
                                                                                                                                                     null
                                                                                                                                                    )
                                                                                    );
                                                              }

                                                           }

                                                           // An empty batch skips command execution and
                                                           // resolves with the transaction at once. Otherwise
                                                           // the command results are discarded and the same
                                                           // transaction object is resolved after the batch
                                                           // succeeds.
                                                           return commands.isEmpty() ? Promise.when(transaction)
                                                                                    : CommandExecutor.executeCommand(commands)
                                                                                              .then(commandResults -> { return transaction ;}, Promise.emptyFailureHandler());

                                                        },
                                       Promise.emptyFailureHandler()
                     );
   }

   /**
    * Runs checkPaymentPossible, then loads the payment details through N4PaymentInfo.setup. When a
    * payment transaction exists, the payment to change may not exceed the amount
    * Money.subtractFrom derives from that transaction's refunded amount and amount. A larger
    * payment fails with a translated AsyncFailureInfo. Without a payment transaction no limit
    * applies and the check passes.
    */
   private static final Promise<Void, ?> preCheckChangePayment(final Payment paymentToChange, final N4RegisterData deviceData)
   {
      return N4RegisterAction.checkPaymentPossible(deviceData)
               .then(v -> {
                               final N4PaymentInfo paymentInfo = new N4PaymentInfo(paymentToChange);
                               return paymentInfo.setup()
                                             .then(v1 ->
                                                     {
                                                        final PaymentTransaction paymentTransaction = paymentInfo.getPaymentTransaction();
                                                        if (paymentTransaction != null)
                                                        {
                                                           final Money payedAmount = Money.subtractFrom(paymentTransaction.getRefundedAmount(), paymentTransaction.getAmount());
                                                           // greaterThan is strict, so a payment exactly equal
                                                           // to the derived amount still passes.
                                                           if (paymentToChange.getAmount().greaterThan(payedAmount))
                                                           {
                                                              return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.error.refundNotPossible.alreadyRefunded")));
                                                           }

                                                        }
                                                        return null;
                                                     },
                                                   Promise.emptyFailureHandler()

                                                  );

                         }, Promise.emptyFailureHandler()

                   );
   }

   /**
    * Sends a dunning letter for a given income transaction
    *
    * @param incomeTransaction The income transaction.
    * @param actionBase The UI action base
    * @param registerData The register data instance
    * @return Promise with resolved value of true if a document was generated or false if not.
    */
   public static Promise<Boolean, ?> sendDunningLetter(final IncomeTransaction incomeTransaction, final ActionBase actionBase, final N4RegisterData registerData)
   {
      // try to determine if we have an individual to send the letter to
      return incomeTransaction.getEntity().getOrFetchObject().then(
            new N4UIActionPromiseSuccessHandler<ContactBase, Boolean>(
               actionBase,
               contact -> {
                  // The contact is the transaction's entity, fetched if needed. The popup is
                  // wrapped in a hand-made promise: it resolves with TRUE after a send succeeds
                  // and any printing finishes, resolves with FALSE when the user cancels, and
                  // rejects with the error when sending or printing fails.
                  return new Promise<Boolean, Object>(new PromiseExecutor<Boolean, Object>()
                  {
                     @Override
                     public void execute(final Promise<Boolean, Object> promise, final PromiseFunction<Boolean> resolve, final PromiseFunction<Object> reject)
                     {

                        // E-mail and SMS are always offered for a single transaction. PRINT is
                        // added only when the printing flags derived from the device's cash
                        // register service call for a page printer.
                        EnumSet<N4SendOrPrintDistributeOptions> availableOptions = EnumSet.of(N4SendOrPrintDistributeOptions.EMAIL, N4SendOrPrintDistributeOptions.SMS);
                        N4SendOrPrintHelper.PrintingFlags printingFlags = N4SendOrPrintHelper.PrintingFlags.needToPrintOnlyOnPagePrinter(registerData.cashRegisterService);
                        if (printingFlags.printOnPagePrinter)
                        {
                           availableOptions.add(N4SendOrPrintDistributeOptions.PRINT);
                        }

                        // The send callback receives the document message, the target data source
                        // and whether the user chose to print instead. Printing flags apply only
                        // to the print choice.
                        final N4SendOrPrintOptionsController sendOrPrintOptionsController =  new N4SendOrPrintOptionsController(
                                                                                                 I18N.translate("n4.applications.enforePOS.dunning.dunning.sendPrintController.title"),
                                                                                                 I18N.translate("n4.applications.enforePOS.dunning.dunning.sendPrintController.sectionTitle"),

                                                                                                 contact,
                                                                                                 false,
                                                                                                 false,
                                                                                                 I18N.translate("n4.applications.enforePOS.dunning.dunning.sendPrintController.distributionName"),
                                                                                                 availableOptions,
                                                                                                 (documentMessage, targetDataSource, printInstead) -> {
                                                                                                    // currentPrintFlags is null unless the user chose to
                                                                                                    // print, so the dunning command receives a printer
                                                                                                    // reference only in that case.
                                                                                                    final N4SendOrPrintHelper.PrintingFlags currentPrintFlags = (printInstead) ? printingFlags
                                                                                                                                                                               : null;

                                                                                                    return CommandExecutor.executeCommand(incomeTransaction.getSendDunningLetterCommand(targetDataSource,
                                                                                                                                                                                        documentMessage,
                                                                                                                                                                                        currentPrintFlags != null
                                                                                                                                                                                           ? currentPrintFlags.printerRef
                                                                                                                                                                                           : null
                                                                                                                                                                                       )
                                                                                                                                   )
                                                                                                                   .then(commandResults -> {
                                                                                                                                              // Only a TRUE primary result counts as success.
                                                                                                                                              // Direct print jobs found in the secondary result
                                                                                                                                              // take priority. The dunning document is printed on
                                                                                                                                              // a page printer only when there are no such jobs
                                                                                                                                              // and the flags ask the system to print it.
                                                                                                                                              if (Boolean.TRUE.equals(commandResults.primaryResult))
                                                                                                                                              {
                                                                                                                                                 final List<PrintJob> printJobs = N4SendOrPrintHelper.PrintingFlags.filterPrintJobs((DataList)commandResults.secondaryResult);
                                                                                                                                                 if (printJobs.isEmpty() == false)
                                                                                                                                                 {
                                                                                                                                                    // Returning the print promise makes the next step
                                                                                                                                                    // wait until the direct print jobs are done.
                                                                                                                                                    return N4PrintingHelper.printDirectPrintJobs(printJobs);
                                                                                                                                                 }
                                                                                                                                                 if (    (currentPrintFlags != null)
                                                                                                                                                       && currentPrintFlags.printDocumentBySystem)
                                                                                                                                                 {
                                                                                                                                                    // getDunningDocument picks the transaction's
                                                                                                                                                    // highest-level dunning document. If there is none,
                                                                                                                                                    // nothing is printed and the flow continues as a
                                                                                                                                                    // success.
                                                                                                                                                    final DocumentDORef documentRef = getDunningDocument(incomeTransaction);
                                                                                                                                                    if (documentRef != null )
                                                                                                                                                    {
                                                                                                                                                       return N4PrintingHelper.printPageDocument(documentRef,
                                                                                                                                                                                                 currentPrintFlags.printerRef
                                                                                                                                                                                                );
                                                                                                                                                    }
                                                                                                                                                 }
                                                                                                                                              }
                                                                                                                                              else
                                                                                                                                              {
                                                                                                                                                 resolve.call(Boolean.FALSE);
                                                                                                                                              }
                                                                                                                                              // Returning a plain value instead of a promise lets
                                                                                                                                              // the next step run immediately when nothing needs
                                                                                                                                              // printing.
                                                                                                                                              return Boolean.TRUE;
                                                                                                                                           },
                                                                                                                                 Promise.emptyFailureHandler()
                                                                                                                           )
                                                                                                                     .then(resolveHelper -> {
                                                                                                                                            // Reached after the send step and any printing it
                                                                                                                                            // returned have finished; the popup's promise
                                                                                                                                            // resolves with TRUE.
                                                                                                                                            resolve.call(Boolean.TRUE);
                                                                                                                                            return Boolean.TRUE;
                                                                                                                                         },
                                                                                                                           error -> {
                                                                                                                                       // Errors from sending or printing are passed to the
                                                                                                                                       // caller as the rejection, unchanged.
                                                                                                                                       reject.call(error);
                                                                                                                                       return error;
                                                                                                                                    }
                                                                                                                       );
                                                                                                }
                                                                                             );
                                 // Closing the options popup without sending resolves with FALSE,
                                 // so the caller sees no letter produced.
                                 sendOrPrintOptionsController.setCancelHandler(v1 -> resolve.call(Boolean.FALSE));
                                 // A flexible, small header shows the transaction itself, bound as
                                 // a constant, using the shared SalesHistory template.
                                 final Header<IncomeTransaction> templateViewHeader = new Header<>();
                                 templateViewHeader.size = HeaderSize.FLEXIBLE;
                                 templateViewHeader.templateSize = TemplateSize.SMALL;
                                 templateViewHeader.value = Bindings.bindConstant(incomeTransaction);
                                 templateViewHeader.delegate = new HeaderDelegate<Header<IncomeTransaction>, IncomeTransaction>()
                                                                {
                                                                  @Override
                                                                  public TemplateConfig<IncomeTransaction> getTemplateConfigForValue(final Header<IncomeTransaction> header, final IncomeTransaction anIncomeTransaction) { return TEMPLATE_ID_SEND_PRINT_HEADER; }
                                                                };
                                 sendOrPrintOptionsController.setHeader(templateViewHeader);

                                 // Presented on the current top layer. The promise settles only
                                 // through the send callback or the cancel handler.
                                 final Navigation navigation = actionBase.getNavigation();
                                 navigation.presentAsContextPopup(sendOrPrintOptionsController, navigation.getTopLayer(), LayerSize.M, false);
                              }
                        });

                     }
                  ),
                  Promise.emptyFailureHandler()
      );
   }

   /**
    * Send dunning letters for a list of income transactions.
    *
    * @param transactionsToDun Income transactions to send dunning letters for.
    * @param actionBase The UI action base
    * @param registerData The register data instance
    *
    * @return Promise that completes when letters transmitted and printed.
    */
   public static Promise<?, ?> sendDunningLetters(final List<IncomeTransaction> transactionsToDun, final ActionBase actionBase, final N4RegisterData registerData)
   {
      // Check if all dunned orders come from the same customer. Simplest solution: loop through, if sender differs or null is already in the set: set to null.
      final int numberOfItems = transactionsToDun.size();
      // Example: entities A, A, B reset sender to null at the third item; A, A keep A. An empty
      // list leaves sender null. With a null sender there is no contact, so e-mail and SMS are not
      // offered. IDs are compared, so separate references to the same entity count as one sender.
      PDORef sender = null;
      for (int i = 0; i < numberOfItems; ++i) {
          final PDORef pdoRef = transactionsToDun.get(i).getEntity();
          if (sender == null) {
              sender = pdoRef;
          } else if (!pdoRef.getID().equals(sender.getID())) {
              sender = null;
              break;
          }
      }

      // A known sender is fetched. Otherwise the chain starts from a promise already resolved with
      // null.
      return (sender != null ? sender.getOrFetchObject() : Promise.<ContactBase, Object>when(null))
                  .then(
                     new N4UIActionPromiseSuccessHandler<ContactBase, Boolean>(
                        actionBase,
                        contact -> {
                              return new Promise<Boolean, Object>(new PromiseExecutor<Boolean, Object>()
                              {
                                 @Override
                                 public void execute(final Promise<Boolean, Object> promise, final PromiseFunction<Boolean> resolve, final PromiseFunction<Object> reject)
                                 {

                                    // Without a common contact no electronic channel is offered,
                                    // and the option set stays empty unless a page printer
                                    // applies.
                                    EnumSet<N4SendOrPrintDistributeOptions> availableOptions = (contact == null) ? EnumSet.noneOf(N4SendOrPrintDistributeOptions.class)
                                                                                                                 :EnumSet.of(N4SendOrPrintDistributeOptions.EMAIL, N4SendOrPrintDistributeOptions.SMS);
                                    // The same printing-flag rule as for a single letter decides
                                    // whether PRINT joins the options.
                                    N4SendOrPrintHelper.PrintingFlags printingFlags = N4SendOrPrintHelper.PrintingFlags.needToPrintOnlyOnPagePrinter(registerData.cashRegisterService);
                                    if (printingFlags.printOnPagePrinter)
                                    {
                                       availableOptions.add(N4SendOrPrintDistributeOptions.PRINT);
                                    }

                                       final N4SendOrPrintOptionsController sendOrPrintOptionsController = new N4SendOrPrintOptionsController(
                                                                                                                 I18N.translate("n4.applications.enforePOS.dunning.dunning.sendPrintController.title"),
                                                                                                                 I18N.translate("n4.applications.enforePOS.dunning.dunning.sendPrintController.sectionTitle"),
                                                                                                                 contact,
                                                                                                                 false,
                                                                                                                 false,
                                                                                                                 I18N.translate("n4.applications.enforePOS.dunning.dunning.sendPrintController.distributionName"),
                                                                                                                 availableOptions,
                                                                                                                 (documentMessage, targetDataSource, printInstead) -> {
                                                                                                                    // As for a single letter, print flags are used only
                                                                                                                    // when the user chose to print.
                                                                                                                    final N4SendOrPrintHelper.PrintingFlags currentPrintFlags = (printInstead) ? printingFlags
                                                                                                                                                                                               : null;
                                                                                                                    // The transactions are sent in one call as a
                                                                                                                    // DataList of their DO references, in list order.
                                                                                                                    final DataList<PDORef<IncomeTransaction>> transactionReferences = (DataList) transactionsToDun.stream()
                                                                                                                                                                                       .map(id -> id.getDOReference(false))
                                                                                                                                                                                       .collect(DataList.toDataList());

                                                                                                                    // printingFlags.printerRef is used when printing was
                                                                                                                    // chosen. currentPrintFlags is then that same
                                                                                                                    // object, so the printer reference matches the
                                                                                                                    // single-letter path.
                                                                                                                    return
                                                                                                                          IncomeTransaction.sendDunningLetters(transactionReferences,
                                                                                                                                                               targetDataSource,
                                                                                                                                                               documentMessage,
                                                                                                                                                               currentPrintFlags != null
                                                                                                                                                                  ? printingFlags.printerRef
                                                                                                                                                                  : null
                                                                                                                                                              )
                                                                                                                             .then(commandResults ->
                                                                                                                                             {
                                                                                                                                                // Direct print jobs are handled first. Otherwise
                                                                                                                                                // page printing happens only if at least one letter
                                                                                                                                                // succeeded, which findIndex reports with an index
                                                                                                                                                // other than -1.
                                                                                                                                                final List<PrintJob> printJobs = N4SendOrPrintHelper.PrintingFlags.filterPrintJobs((DataList)commandResults.secondaryResult);
                                                                                                                                                if (printJobs.isEmpty() == false)
                                                                                                                                                {
                                                                                                                                                   return N4PrintingHelper.printDirectPrintJobs(printJobs);
                                                                                                                                                }
                                                                                                                                                else if (-1 != ((DataList<Boolean>)(DataList<?>)commandResults.primaryResult)
                                                                                                                                                                                         .findIndex((isSuccess, index) -> Boolean.TRUE.equals(isSuccess))
                                                                                                                                                       )
                                                                                                                                                {


                                                                                                                                                   if (    (currentPrintFlags != null)
                                                                                                                                                      && currentPrintFlags.printDocumentBySystem)
                                                                                                                                                   {
                                                                                                                                                      // The list of documents to print can hold at most
                                                                                                                                                      // one document per transaction, so it is sized by
                                                                                                                                                      // the transaction count.
                                                                                                                                                      final List<DocumentDORef> documents = new ArrayList<>(numberOfItems);
                                                                                                                                                      // primaryResult is read by the same index as
                                                                                                                                                      // transactionsToDun, so the i-th flag belongs to the
                                                                                                                                                      // i-th transaction. Only successful transactions
                                                                                                                                                      // that have a dunning document are printed.
                                                                                                                                                      final DataList<Boolean> successFlags = commandResults.primaryResult;

                                                                                                                                                      for (int i = 0; i < numberOfItems; ++i)
                                                                                                                                                      {
                                                                                                                                                         if (Boolean.TRUE.equals(successFlags.get(i)))
                                                                                                                                                         {
                                                                                                                                                            final DocumentDORef documentRef = getDunningDocument(transactionsToDun.get(i));
                                                                                                                                                            if (documentRef != null)
                                                                                                                                                            {
                                                                                                                                                               documents.add(documentRef);
                                                                                                                                                            }
                                                                                                                                                         }
                                                                                                                                                      }

                                                                                                                                                      // Promise.forEach prints each collected document by
                                                                                                                                                      // index on the chosen printer. An empty list means
                                                                                                                                                      // nothing is printed.
                                                                                                                                                      return Promise.forEach(documents.size(),
                                                                                                                                                                             (i, additionalPromiseResults) -> N4PrintingHelper.printPageDocument(documents.get(i),
                                                                                                                                                                                                                                                 currentPrintFlags.printerRef
                                                                                                                                                                                                                                                ),
                                                                                                                                                                             null
                                                                                                                                                          );
                                                                                                                                                   }

                                                                                                                                                }
                                                                                                                                                else
                                                                                                                                                {
                                                                                                                                                   resolve.call(Boolean.FALSE);
                                                                                                                                                }

                                                                                                                                                return Boolean.TRUE;

                                                                                                                                             },
                                                                                                                                             Promise.emptyFailureHandler()
                                                                                                                           )
                                                                                                                           .then(sleepResult  -> {
                                                                                                                                                     // Settles the popup's promise with TRUE after
                                                                                                                                                     // sending and any printing have finished.
                                                                                                                                                     resolve.call(Boolean.TRUE);
                                                                                                                                                     return Boolean.TRUE;
                                                                                                                                                  },
                                                                                                                                                 error  -> {
                                                                                                                                                              reject.call(error);
                                                                                                                                                              return error;
                                                                                                                                                           }
                                                                                                                                             );
                                                                                                                 }
                                                                                                            );
                                       // Cancelling the options popup resolves with FALSE.
                                       sendOrPrintOptionsController.setCancelHandler(v1 -> resolve.call(Boolean.FALSE));


                                    // The popup opens on the current top layer with the medium
                                    // layer size, and the promise settles only through the send
                                    // callback or the cancel handler.
                                    final Navigation navigation = actionBase.getNavigation();
                                    navigation.presentAsContextPopup(sendOrPrintOptionsController, navigation.getTopLayer(), LayerSize.M, false);
                                 }
                              }
                           );
                       }
                       ),
                       Promise.emptyFailureHandler()
                  );
   }

   /**
    * Returns the correct dunning  document for printing, mailing or sms if any
    *
    * @param incomeTransaction The income transaction of which the dunning document should be determined
    * @return DocumentDORef of the correct dunning document (if any)
    */
   private static DocumentDORef getDunningDocument(final IncomeTransaction incomeTransaction)
   {
      // Walks every reference and keeps the one whose key has the highest dunning level.
      // DUNNING_ONE_OUT to DUNNING_FOUR_OUT map to priorities 0 to 3, and any other or missing key
      // maps to -1. Example: references keyed DUNNING_TWO_OUT, DUNNING_ONE_OUT, DUNNING_THREE_OUT
      // give the third one.
      final int numRefs = incomeTransaction.getReferences().size();
      // -1 means nothing has been kept yet, which is why a reference with priority -1 can never
      // replace it.
      int currentPriority = -1;
      DocumentDORef resultDocument = null;
      for (int i = 0; i < numRefs; ++i) {
          final Reference ref = incomeTransaction.getReferences().get(i);

          int refPriority;
          // Find dunning level
          if (ref.getKey() == null) {
              // A null key is handled before the switch because switching on a null enum throws.
              refPriority = -1;
          } else {
              switch (ref.getKey()) {
                  case DUNNING_ONE_OUT:
                      refPriority = 0;
                      break;
                  case DUNNING_TWO_OUT:
                      refPriority = 1;
                      break;
                  case DUNNING_THREE_OUT:
                      refPriority = 2;
                      break;
                  case DUNNING_FOUR_OUT:
                      refPriority = 3;
                      break;
                  default:
                      refPriority = -1;
              }
          }

              // Only care about dunning references and keep the one with the highest dunning level
              if (-1 != refPriority
                  && (-1 == currentPriority || refPriority > currentPriority)) {
                  // A later reference replaces the kept one only with a strictly higher priority,
                  // so among equal levels the first one found wins. The target is cast to
                  // DocumentDORef, so dunning references are expected to point at documents.
                  resultDocument = (DocumentDORef) ref.getRef();
                  currentPriority = refPriority;
              }
          }
      // null when no reference carries a dunning key; both callers check for it before printing.
      return resultDocument;
   }
}
