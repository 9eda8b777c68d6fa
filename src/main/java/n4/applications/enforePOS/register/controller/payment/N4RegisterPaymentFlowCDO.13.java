package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.orders.CheckoutStatus;
import com.n4.framework.metacompany.jobs.orders.SalesOrderType;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.MoneyTransferDORef;
import com.n4.framework.metacompany.ledger.PaymentData;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentRequestCreationOptions;
import com.n4.framework.metacompany.ledger.PaymentRequestTransactionType;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.PaymentTransactionDORef;
import com.n4.framework.metacompany.ledger.Transaction;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.AbstractPaymentTransactionService;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHandler;
import com.n4.framework.view.N4GlobalConfig;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoice;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterPaymentFlowCDO extends N4Object implements NotificationCenterDelegate
{
  // ----------------------------------------------------------------------------------------------
  // Public methods
  // ----------------------------------------------------------------------------------------------

  public Promise<Void, ?> createAccountOrder()
  {
    // Any previous account order is cancelled or dropped first, so this object holds at most one
    // account order at a time.
    return cancelAccountOrder().then(n -> JobsHelper.getOrFetchResourceSingleton(30).then(resourceSingleton -> {
      Order order = new Order();
      DateTime now = new DateTime();
      order.setName("Charge Account: " + DateFormat.getDateTimeFormat(DateFormat.FORMAT.SHORT, DateFormat.FORMAT.SHORT, null).format(now));
      order.setResponsibleContact(registerData.applicationData.getCurrentStaffMemberContactRef());
      order.setDeviceAccount(deviceAccountRef);
      order.setOrderDate(now);
      order.setSalesOrderType(SalesOrderType.POS);
      order.setSalesChannel((PDORef) registerData.cashRegisterService.getSalesChannel());
      order.setClassType(OrderClassType.SALES);
      order.setLimitDiscountsToItemsOnInvoice(Boolean.TRUE);
      order.setDeliveryType(DeliveryType.DIRECT_SALE);

      ContactBase customer = getCustomer();
      if (customer instanceof IndividualContact) {
        order.setEntity(ContactsHelper.createEntityRef((IndividualContact) customer, null, false));
      } else if (customer instanceof OrganizationContact) {
        order.setEntity(ContactsHelper.createEntityRef(null, (OrganizationContact) customer, false));
      }

      PaymentInfo paymentInfo = new PaymentInfo();
      PaymentTarget paymentTarget = new PaymentTarget(PaymentTargetType.ON_DELIVERY);
      PaymentData paymentData = new PaymentData(paymentTarget);
      paymentInfo.setMethod(PaymentMethod.CASH);
      paymentData.setPaymentInfo(paymentInfo);
      order.setPaymentData(paymentData);
      order.setUseClientSidePrinting(Boolean.TRUE);
      OrderCDO orderCDO = new OrderCDO(order);
      orderCDO.getSalesOrderSettings().setTrackConfirmation(Boolean.FALSE);
      orderCDO.getSalesOrderSettings().setInvoiceOnDemand(Boolean.TRUE);

      initWithOrder(orderCDO);
      PDORef accountResourceRef = resourceSingleton.getCustomerAccountResource();
      // If the singleton has no customer account resource yet, a command fetches it and its
      // primary result is used as the reference. Otherwise the stored reference is wrapped in an
      // already resolved promise.
      return (accountResourceRef == null ?
              CommandExecutor.executeCommand(resourceSingleton.getGetCustomerAccountResourceCommand()).then(r -> r.primaryResult, Promise.emptyFailureHandler()) :
              Promise.when(accountResourceRef))
              .then(accountRef -> registerData.resourceCache.getResource(accountRef).then(accountResource -> {
                Money price = getAccountAmount();
                LineItemCDO lineItemCDO = LineItemCDO.orderLineItemFromResource(accountResource, null, Boolean.FALSE);

                // The price is gross and the quantity is one piece, so the line total equals
                // getAccountAmount(). For example, an amount of 20.00 gives one line of 20.00
                // gross.
                lineItemCDO.setPriceIsGross(Boolean.TRUE);
                lineItemCDO.setPricePerUnit(price);
                lineItemCDO.setQuantity(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));
                // Flow type 4 marks the line as ACCOUNT_INCOMING and 5 as ACCOUNT_OUTGOING. Any
                // other value keeps the type that came from the resource.
                int flowType = paymentFlowType;

                if (flowType == 4) {
                  lineItemCDO.getPdo().setType(LineItemType.ACCOUNT_INCOMING);
                } else if (flowType == 5) {
                  lineItemCDO.getPdo().setType(LineItemType.ACCOUNT_OUTGOING);
                }
                lineItemCDO.getPdo().setSalesType(SalesType.OTC);

                this.orderCDO.addLineItem(lineItemCDO);
                // The persist promise is kept in a field so other code can wait for the saved
                // order.
                persistPromise = orderCDO.cmdPersist();

                // The invoice is built only after the order has been persisted, then selected and
                // refreshed.
                return persistPromise.then(n2 -> {
                  N4RegisterInvoice invoice = new N4RegisterInvoice(N4RegisterPaymentFlowCDO.this.orderCDO);

                  setSelectedInvoice(invoice);
                  return updateSelectedInvoice(invoice);
                }, Promise.emptyFailureHandler());
              }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
    }, Promise.emptyFailureHandler()), Promise.emptyFailureHandler());
  }

  public Promise<Void, ?> cancelAccountOrder()
  {
    if (orderCDO != null) {
      // Only an active order that is neither cancelled nor completed gets a cancel command. If the
      // cancel fails, orderCDO is not cleared.
      if (orderCDO.getPdo().getObjectState() == ObjectState.ACTIVE && StatusHelper.toStatusType(orderCDO.getPdo().getStatus()) != JobStatusType.CANCELLED && StatusHelper.toStatusType(orderCDO.getPdo().getStatus()) != JobStatusType.COMPLETED) {
        return CommandExecutor.executeCommand(orderCDO.getImmutablePdo().getCancelCommand(null)).then(o -> {
          orderCDO = null;
          return null;
        }, Promise.emptyFailureHandler());
      }
      // Inactive, cancelled or completed orders are dropped without running a command.
      orderCDO = null;
    }
    // With no order to cancel, this resolves at once, so callers can always chain on it.
    return Promise.when(null);
  }
  public Promise<PDORef<PaymentTransaction>, ?> createPaymentTransaction()
  {
    PaymentRequestCreationOptions options = new PaymentRequestCreationOptions();

    if (refund) {
      options.setTransactionType(PaymentRequestTransactionType.REFUND);
    }
    options.setTipAmount(getTip());

    // Only when SYSTEM_IS_DONNER is set is NFC requested; otherwise the option is left at its
    // default.
    if (N4GlobalConfig.SYSTEM_IS_DONNER) {
      options.setEnableNFC(Boolean.TRUE);
    }

    PDORef<Device2> deviceRef = registerData.applicationData.getDeviceRef();
    IDORef<Device2, ? extends AbstractPaymentTransactionService> paymentDeviceRef = registerData.cashRegisterService.getPaymentDevice();
    Money dueAmount = getDueAmount();
    IncomeTransaction incomeTransaction = getSelectedInvoice().getIncomeTransaction();
    // The due amount is read when this method is called, before any pending refund command runs.
    // The request is raised against the selected invoice's income transaction when it has one,
    // otherwise against the order.
    BatchableQueueableCommand<PDORef<PaymentTransaction>, Void> primaryCommand =
            incomeTransaction != null ? incomeTransaction.getCreatePaymentRequestCommand(dueAmount, getPaymentEntity(), deviceRef, paymentDeviceRef.getBaseReference(), options) :
            orderCDO.getImmutablePdo().getCreatePaymentRequestCommand(dueAmount, getPaymentEntity(), deviceRef, paymentDeviceRef.getBaseReference(), options);
    // A pending refund command runs before the payment request. Its result is kept in
    // paymentRefundTransaction and the field is cleared, so a later call does not run it again.
    Promise executeInitialCommand = (secondaryRefundCommand != null ? CommandExecutor.executeCommand(secondaryRefundCommand).then(r -> {
      paymentRefundTransaction = (PDORef) r.primaryResult;
      secondaryRefundCommand = null;
      return Boolean.TRUE;
    }, Promise.emptyFailureHandler()) : Promise.when(null));

    return executeInitialCommand.then(o -> CommandExecutor.executeCommand(primaryCommand)
            .then(results -> (PDORef) results.primaryResult, Promise.emptyFailureHandler()),
            Promise.emptyFailureHandler());
  }


  // ----------------------------------------------------------------------------------------------
  // Private methods
  // ----------------------------------------------------------------------------------------------

  // With localOnly the status is only set on the object; otherwise a checkout command is executed.
  private static Promise<?, ?> exceuteOrderCheckout(boolean localOnly, OrderCDO orderCDO, CommandQueue commandQueue)
  {
    // In localOnly mode the status is set without a change event and no command runs, so listeners
    // are not notified.
    if (localOnly) {
      orderCDO.getPdo().setPropertyValueWithoutChangeEvent("checkoutStatus", CheckoutStatus.CHECKED_OUT);
      return Promise.success(null);
    } else {
      PrimarySecondaryBatchQueueCommand<Void, Void> checkoutCommand = orderCDO.getImmutablePdo().getSetCheckoutStatusCommand(CheckoutStatus.CHECKED_OUT);

      // The command queue is processed as a secondary command in the same batch as the checkout.
      if (commandQueue != null) {
        checkoutCommand.addSecondaryCommand(commandQueue.getProcessCommand());
      }
      return CommandExecutor.executeCommand(checkoutCommand);
    }
  }

  /**
   * Routes send and print requests to the most specific source available: first the payment
   * transaction, then the money transfer, then the business documents holder. That holder must be
   * non-null whenever both refs are null.
   */
  private static class N4PaymentSendOrPrintStandardHandler implements N4SendOrPrintHandler
  {
    private final CommandReceiver m_commandReceiver;
    private final HasBusinessDocuments m_hasBusinessDocuments;
    private final PaymentTransactionDORef m_paymentTransactionRef;
    private final MoneyTransferDORef m_moneyTransferRef;
    private final Email m_email;
    private final Phone m_phone;

    private N4PaymentSendOrPrintStandardHandler(CommandReceiver commandReceiver, HasBusinessDocuments hasBusinessDocuments, PaymentTransactionDORef paymentTransactionRef, MoneyTransferDORef moneyTransferRef, Email email, Phone phone)
    {
      m_commandReceiver = commandReceiver;
      m_hasBusinessDocuments = hasBusinessDocuments;
      m_paymentTransactionRef = paymentTransactionRef;
      m_moneyTransferRef = moneyTransferRef;
      m_email = email;
      m_phone = phone;
    }

    @Override
    public CommandReceiver getCommandReceiver()
    {
      return m_commandReceiver;
    }

    @Override
    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(String subscription, N4BusinessDocumentClassType documentClassType)
    {
      // SMS goes to the phone given at construction. The subscription argument does not affect the
      // result.
      if (m_paymentTransactionRef != null)
        return m_paymentTransactionRef.getSmsDocumentsCommand(m_phone, documentClassType);
      else if (m_moneyTransferRef != null)
        return m_moneyTransferRef.getSmsDocumentsCommand(m_phone, documentClassType);
      else
        return m_hasBusinessDocuments.getSmsDocumentsCommand(m_phone, documentClassType);
    }

    @Override
    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(String subscription, N4BusinessDocumentClassType documentClassType)
    {
      // Email goes to the address given at construction. The subscription argument does not affect
      // the result.
      if (m_paymentTransactionRef != null)
        return m_paymentTransactionRef.getEmailDocumentsCommand(m_email, documentClassType);
      else if (m_moneyTransferRef != null)
        return m_moneyTransferRef.getEmailDocumentsCommand(m_email, documentClassType);
      else
        return m_hasBusinessDocuments.getEmailDocumentsCommand(m_email, documentClassType);
    }

    @Override
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType documentClassType)
    {
      if (m_paymentTransactionRef != null)
        return m_paymentTransactionRef.getGetDocumentsToPrintCommand(documentClassType);
      else if (m_moneyTransferRef != null)
        return m_moneyTransferRef.getGetDocumentsToPrintCommand(documentClassType);
      else
        return m_hasBusinessDocuments.getGetDocumentsToPrintCommand(documentClassType);
    }
  }

  public PDORef<DeviceAccount> deviceAccountRef;

  /**
   * When true, payment requests are created with the REFUND transaction type.
   */
  public boolean refund;

  public OrderCDO orderCDO;
  public PDORef<? extends Transaction> paymentRefundTransaction;

  public Promise<OrderCDO, ?> persistPromise;
  /**
   * Set before createPaymentTransaction to run a refund first. It is cleared once it succeeds.
   */
  public PrimarySecondaryBatchQueueCommand<PDORef<PaymentTransaction>, Void> secondaryRefundCommand;
  public N4RegisterData registerData;
  /**
   * Read by createAccountOrder to choose the account line item type (4 or 5).
   */
  public int paymentFlowType;
}
