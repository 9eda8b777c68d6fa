package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DirectPrintJobResultHandler;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.CustomerRole;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.ledger.BankAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentItem;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.TransactionProcessingStatusType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressUseFor;
import com.n4.framework.model.common.BankAccountInfo;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.IndividualEntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.OrganizationalEntityRef;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.customerprofile.N4CustomerAccountContent;
import com.n4.framework.ui.customerprofile.address.N4AddressCDO;
import com.n4.framework.ui.customerprofile.address.N4AddressSelectionEditor;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.ui_api.ui.async.NoDisplayAsyncFailureInfo;
import com.n4.framework.util.StringHelper;
import java.util.List;
import java.util.stream.Collectors;
import n4.applications.enforePOS.register.controller.invoicing.N4PaymentInfo;
import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoice;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterPaymentFlowCDO
	extends N4Object
	implements NotificationCenterDelegate
{
	private Boolean m_showNewInvoiceRecipient;
	private Date    m_valueDate;
	private BankAccount m_bankAccount;
	private BankAccountInfo           m_customerBankAccount;
	private DataList<BankAccountInfo> m_availableCustomerBankAccounts = new DataList<>();
	private SalesVoucher  m_salesVoucher;

	private ContactBase m_customer;
	private EntityRef   m_entity;
	private EntityRef   m_orderOrInvoiceEntity;
	public N4AddressCDO entityAddressCDO;
	private OrderAddress        m_invoiceAddress;
	private QuantityBasedResource m_refundGiftCard;
	private String                m_refundGiftCardID;
	private boolean               m_salesChannelRequiresFormalReceipt;
	private OrderSingleton        m_orderSingleton;

	public N4RegisterData  registerData;
	public N4PaymentInfo paymentInfo;
	public PaymentTransaction paymentRequest;
	public boolean            payTerminalPaymentSuccessful;
	public OrderCDO orderCDO;
	public IncomeTransaction incomeTransaction;
	public ContactBase defaultCustomer;

	public boolean deletePaymentRequest;
	public boolean dontDeletePaymentRequest;
	public boolean isMyDonner;

	public Boolean getShowNewInvoiceRecipient() { return m_showNewInvoiceRecipient; }

	public void setValueDate(final Date valueDate)
	{
		checkAndSetChangedValue("valueDate",
		                        this.m_valueDate,
		                        valueDate,
		                        (v) -> this.m_valueDate = v);
	} // setValueDate

	public Date getValueDate() { return this.m_valueDate; }

	public void setBankAccount(final BankAccount bankAccount)
	{

		checkAndSetChangedValue("bankAccount",
		                        this.m_bankAccount,
		                        bankAccount,
		                        (v) -> this.m_bankAccount = v);
	} // setBankAccount

	public BankAccount getBankAccount() { return this.m_bankAccount; }

	public void setCustomerBankAccount(final BankAccountInfo customerBankAccount)
	{
		checkAndSetChangedValue("customerBankAccount",
		                        this.m_customerBankAccount,
		                        customerBankAccount,
		                        (v) -> this.m_customerBankAccount = v);

	} // setCustomerBankAccount

	public BankAccountInfo getCustomerBankAccount() { return this.m_customerBankAccount; }

	public DataList<BankAccountInfo> getAvailableCustomerBankAccounts() { return this.m_availableCustomerBankAccounts; }

	public void setSalesVoucher(final SalesVoucher salesVoucher)
	{
		checkAndSetChangedValue("salesVoucher",
		                        this.m_salesVoucher,
		                        salesVoucher,
		                        (v) -> this.m_salesVoucher = v);

	} // void setSalesVoucher(final SalesVoucher salesVoucher)

	public SalesVoucher getSalesVoucher() { return this.m_salesVoucher; }

	public void setCustomer(final ContactBase c)
	{
		checkAndSetChangedValue("customer",
		                        this.m_customer,
		                        c,
		                        (v) -> this.m_customer = v);

	} // setCustomer

	public ContactBase getCustomer() { return this.m_customer; }

	public void setEntity(final EntityRef e)
	{
		checkAndSetChangedValue("entity",
		                        this.m_entity,
		                        e,
		                        (v) -> this.m_entity = v);

	} // setEntity

	public EntityRef getEntity() { return this.m_entity; }

	public void setInvoiceAddress(final OrderAddress a)
	{
		checkAndSetChangedValue("invoiceAddress",
		                        this.m_invoiceAddress,
		                        a,
		                        (v) -> this.m_invoiceAddress = v);

	} // setInvoiceAddress

	public OrderAddress getInvoiceAddress() { return this.m_invoiceAddress; }

	public void setRefundGiftCard(final QuantityBasedResource qbr)
	{
		checkAndSetChangedValue("refundGiftCard",
		                        this.m_refundGiftCard,
		                        qbr,
		                        (v) -> this.m_refundGiftCard = v);
	} // setRefundGiftCard

	public QuantityBasedResource getRefundGiftCard() { return this.m_refundGiftCard; }

	public void setRefundGiftCardID(final String giftCardID)
	{
		checkAndSetChangedValue("refundGiftCardID",
		                        this.m_refundGiftCardID,
		                        giftCardID,
		                        (v) -> this.m_refundGiftCardID = v);
	} // setRefundGiftCardID

	public String getRefundGiftCardID() { return this.m_refundGiftCardID; }

	public OrderSingleton getOrderSingleton() { return this.m_orderSingleton; }

	/**
	 * A missing entity or contact reference counts as the default customer. defaultCustomer must
	 * be set before these checks run.
	 */
	public boolean isDefaultCustomer(final EntityRef entityRef)
	{
		if (entityRef == null) { return true; }

		return this.isDefaultCustomer(ContactsHelper.getContactRef(entityRef));
	} // isDefaultCustomer

	public boolean isDefaultCustomer(final PDORef<? extends ContactBase> contactRef)
	{
		if (contactRef == null) { return true; }

		if (StringHelper.equals(contactRef.getTargetURI()
		                                  .toString(),
		                        this.defaultCustomer.getTargetURI()
		                                            .toString())) { return true; }

		return false;
	} // isDefaultCustomer

	/**
	 * Two nulls, or the same reference, are the same customer. A single null is not. If either
	 * side resolves to no contact reference, the pair counts as the same customer.
	 */
	public static boolean isSameCustomer(final EntityRef leftEntity,
	                                     final EntityRef rightEntity)
	{
		if (leftEntity == rightEntity) { return true; }
		if (leftEntity == null) { return false; }
		if (rightEntity == null) { return false; }

		final PDORef<? extends ContactBase> leftContactRef = ContactsHelper.getContactRef(leftEntity);
		if (leftContactRef == null) return true;
		final PDORef<? extends ContactBase> rightContactRef = ContactsHelper.getContactRef(rightEntity);
		if (rightContactRef == null) return true;
		if (StringHelper.equals(leftContactRef.getTargetURI()
		                                      .toString(),
		                        rightContactRef.getTargetURI()
		                                       .toString())) { return true; }

		return false;
	} // isSameCustomer

	public DataList<PaymentItem> m_selectedPaymentItemOptions		= new DataList<>();
	private DataList<PDORef<SalesVoucher>> m_salesVouchers			= new DataList<>();
	private final DataList<N4ReceiptType> m_availableReceiptOptions	= new DataList<>();
	private final DataList<N4ReceiptType> m_selectedReceiptOptions	= new DataList<>();
	public int paymentFlowType;

	/**
	 * Fallback order is the accepted entity, then a clone of the order or invoice entity, then an
	 * entity built from the default customer. The clone keeps callers from altering the stored
	 * reference.
	 */
	private EntityRef getPaymentEntity()
	{
		final EntityRef entity = this.getEntity();
		if (entity != null) { return entity; }

		if (this.m_orderOrInvoiceEntity != null) { return (EntityRef) this.m_orderOrInvoiceEntity.cloneObject(); }

		return ContactsHelper.getEntityRefFromContactBase(this.defaultCustomer, null, null, false);
	} // getPaymentEntity

	/**
	 * Null contacts, internal contacts, and the default customer are not kept as customer. Neither
	 * are active customers whose role has a placeholder customer. In those cases the customer is
	 * cleared and false is returned.
	 */
	public boolean updateCustomerContact(final ContactBase contact)
	{
		if (contact == null || Boolean.TRUE.equals(contact.getIsInternal()) ||
		    this.defaultCustomer.getTargetURI().toString().equals(contact.getTargetURI().toString()) ||
		    (contact.getCustomerRole() != null && contact.getCustomerRole().getPlaceholderCustomer() != null &&
		     Boolean.TRUE.equals(contact.getCustomerRole().getIsActiveCustomer())))
		{
			this.setCustomer(null);
			return false;
		} else
		{
			this.setCustomer(contact);
			return true;
		}

	} // updateCustomerContact

	/**
	 * Returns null when there is no customer or no customer role.
	 */
	public Money getCustomerAccountBalance()
	{
		final ContactBase customer = this.getCustomer();
		if (customer == null) { return null; }

		final CustomerRole role = customer.getCustomerRole();
		if (role == null) { return null; }

		return role.getCustomerDepositBalance();
	} // getCustomerAccountBalance

	public Money getCustomerCreditLimit()
	{
		return N4CustomerAccountContent.getCustomerCreditLimit(this.getCustomer(),
		                                                       this.getDefaultCreditLimit(),
		                                                       this.getCustomersAreEligibleForPayLater());
	} // getCustomerCreditLimit

	public Money getCustomerUsedCreditLimit()
	{
		final ContactBase customer = this.getCustomer();
		if (customer == null) { return null; }

		final CustomerRole role = customer.getCustomerRole();
		if (role == null) { return null; }

		// When nothing is due but a credit limit exists, a zero amount derived from the limit is
		// returned instead of null.
		Money result            = role.getAmountDue();
		if (result == null)
		{
			final Money creditLimit = role.getCreditLimit();
			if (creditLimit != null) { result = Money.zero(creditLimit); }
		}

		return result;
	} // getCustomerUsedCreditLimit

	public Money getCustomerAvailableCreditLimit()
	{
		final ContactBase customer = this.getCustomer();
		if (customer == null) { return null; }

		final CustomerRole role = customer.getCustomerRole();
		if (role == null) { return null; }

		final Money creditLimit = this.getCustomerCreditLimit();
		if (creditLimit == null) { return null; }

		final Money amountDue   = role.getAmountDue();
		// Available credit is the limit minus the amount due. For example, a limit of 500 with 120
		// due leaves 380. With nothing due, the full limit is available.
		if (Money.isNotZero(amountDue)) { return Money.subtractFrom(amountDue, creditLimit); }

		return creditLimit;
	} // getCustomerAvailableCreditLimit

	public StatusLevel getCustomerCreditLimitStatusLevel()
	{
		return N4CustomerAccountContent.getCreditLimitStatusLevel(this.getCustomerAvailableCreditLimit(),
		                                                          this.getCustomerCreditLimit()
		                                                         );
	} // getCustomerCreditLimitStatusLevel

	/**
	 * A null entity clears customer and entity and resolves at once. Fetch failures are swallowed.
	 */
	private Promise<Void, ?> updateEntity(final EntityRef entity)
	{
		if (entity == null)
		{
			this.updateCustomerContact(null);
			this.setEntity(null);
			return Promise.when(null);
		}

		return N4AddressCDO.fetchFromEntityRef(entity).then(addressCDO ->
				{
					// This is recorded even when the contact is rejected, so the formal invoice
					// check and the payment entity fallback still see it.
					this.m_orderOrInvoiceEntity = entity;
					final ContactBase organizationContact = addressCDO.getOrganizationContact();
					// The organization contact is preferred over the individual contact.
					final ContactBase cb        = organizationContact == null ?
					                              addressCDO.getContact() : organizationContact;
					if (this.updateCustomerContact(cb))
					{
						this.entityAddressCDO = addressCDO;
						this.setEntity(entity);
					} else { this.setEntity(null); }

					return null;
				},
				            Promise.emptyFailureHandler()
				           );
	} // updateEntity

	/**
	 * The decision uses the order or invoice entity rather than the accepted customer. A default
	 * or rejected customer can therefore still force a formal invoice.
	 */
	boolean requiresFormalInvoice()
	{
		// flow types 3 to 7 never require a formal invoice
		if (this.paymentFlowType == 3 ||
		    this.paymentFlowType == 4 ||
		    this.paymentFlowType == 5 ||
		    this.paymentFlowType == 6 ||
		    this.paymentFlowType == 7)
		{
			return false;
		} // if

		// A sales channel that requires formal receipts overrides the customer's own setting.
		if (m_salesChannelRequiresFormalReceipt) { return true; }

		// Entity references of any other kind have no contact and yield false.
		final ContactBase contact = this.m_orderOrInvoiceEntity instanceof IndividualEntityRef ?
		                            (ContactBase) ((IndividualEntityRef) this.m_orderOrInvoiceEntity).getIndividualContact().getObject()
				: this.m_orderOrInvoiceEntity instanceof OrganizationalEntityRef ?
				  (ContactBase) ((OrganizationalEntityRef) this.m_orderOrInvoiceEntity).getOrganizationContact().getObject()
				: null;

		final CustomerRole role    = contact == null ? null : contact.getCustomerRole();

		return role != null && Boolean.TRUE.equals(role.getIsActiveCustomer()) &&
		       Boolean.TRUE.equals(role.getRequiresFormalInvoice());
	} // requiresFormalInvoice

	/**
	 * Without an address CDO, a blank address is returned that is usable only for invoices and not
	 * attached to any contact. Otherwise a clone is returned, so editing it leaves the stored CDO
	 * untouched.
	 */
	public N4AddressCDO initInvoiceAddressCDO()
	{
		if (this.entityAddressCDO == null)
		{
			final Address a = new Address();
			a.setUseTypes(new DataEnumSet<>(AddressUseFor.INVOICES));
			return new N4AddressCDO(null, null, a);
		} else
		{
			ContactsHelper.updateEntityRefDataFromContact(this.getEntity(),
			                                              this.entityAddressCDO.getIndividualContact(),
			                                              this.entityAddressCDO.getOrganizationContact(),
			                                              false);

			// A default invoice address is preselected only for pay-later payments and only when
			// none is set yet.
			if (this.getSelectedPaymentMethod() == N4PaymentMethodType.PAY_LATER && this.getInvoiceAddress() == null)
			{
				final OrderAddress defaultAddress = N4AddressSelectionEditor.getDefaultAddress(this.entityAddressCDO.getIndividualContact(),
				                                                                               this.entityAddressCDO.getProfessionalIdentity(),
				                                                                               this.entityAddressCDO.getOrganizationContact(),
				                                                                               AddressUseFor.INVOICES,
				                                                                               this.m_customer,
				                                                                               false
				                                                                              );
				if (defaultAddress != null) { this.setInvoiceAddress(defaultAddress); }
			} // if

			return (N4AddressCDO) this.entityAddressCDO.cloneObject();
		} // else
	} // initInvoiceAddressCDO

	/**
	 * An invoice with an income transaction supplies the entity and representative. Otherwise the
	 * entity comes from the invoice's order. Vouchers and prices are recalculated only after the
	 * entity has been updated.
	 */
	private Promise<Void, ?> updateSelectedInvoice(final N4RegisterInvoice invoice)
	{
		final IncomeTransaction invoiceIncomeTransaction = invoice.getIncomeTransaction();

		return (invoiceIncomeTransaction != null ? ContactsHelper.createEntityRef(invoiceIncomeTransaction.getEntity(),
		                                                                          invoiceIncomeTransaction.getRepresentative(),
		                                                                          false
		                                                                         ).then((EntityRef entity) ->
				                                                                                {
					                                                                                final OrderAddress oldInvoiceAddress = invoiceIncomeTransaction.getInvoiceAddress();
					                                                                                // The invoice's existing address is applied first.
					                                                                                // Because of that, initInvoiceAddressCDO does not
					                                                                                // replace it with a default address.
					                                                                                if (oldInvoiceAddress != null) { this.setInvoiceAddress(oldInvoiceAddress); }
					                                                                                return this.updateEntity(entity);
				                                                                                },
				                                                                                Promise.emptyFailureHandler()
			)
		                                            : this.updateEntity(invoice.getOrderCDO().getPdo().getEntity()))

				.then((Void ignore) -> this.updateVouchersAndPrices(),
					 Promise.emptyFailureHandler()
				);
	} // updateSelectedInvoice

	/**
	 * Notifications for the request are dropped before anything else happens. A request that is
	 * already deleted or cancelled is only forgotten. dontDeletePaymentRequest is checked before
	 * deletePaymentRequest, so it wins when both are set. Otherwise the payment is cancelled, with
	 * an optional cancellation receipt.
	 */
	public Promise<Void, ?> cancelPaymentRequest(final ActionBase action)
	{
		final PaymentTransaction pr = this.paymentRequest;
		if (pr == null) { return Promise.when(null); }

		return this.unregisterPaymentNotification().then((Void v) ->
				{
					if (pr.getObjectState() == ObjectState.DELETED)
					{
						this.paymentRequest = null;
						return null;
					} else if (StatusHelper.toStatusType(pr.getStatus()) == TransactionProcessingStatusType.CANCELLED)
					{
						this.paymentRequest = null;
						return null;
					} else if (this.dontDeletePaymentRequest)
					{
						this.paymentRequest = null;
						return null;
					} else if (this.deletePaymentRequest)
					{
						// If the delete command fails, the failure is swallowed and paymentRequest
						// stays set, so a later call tries again.
						return CommandExecutor.executeCommand(pr.getDeleteObjectCommand()).then((v2) ->
								{
									this.paymentRequest = null;
									return null;
								},
								                      (v2) -> Promise.when(null)
								                     );
					} else
					{
						// A cancellation receipt is only considered when the terminal reported a
						// successful payment. When printingFlags is null, nothing is printed
						// either before or after the cancel command.
						final N4SendOrPrintHelper.PrintingFlags printingFlags = this.payTerminalPaymentSuccessful ? new N4SendOrPrintHelper.PrintingFlags(this.registerData.cashRegisterService, false) : null;
						final IDORef<Device2, PrintingService> assignedPrinter = printingFlags != null ? printingFlags.printerRef : null;
						final Promise printPromise;
						// The receipt is printed here from client-built EDI only for an assigned
						// receipt printer. Page-printer and system-printed documents are handled
						// after the cancel command instead.
						if (assignedPrinter != null &&
						    !printingFlags.printOnPagePrinter &&
						    !printingFlags.printDocumentBySystem)
						{
							final Promise converterPromise = this.orderCDO != null ? ReceiptEDIConverter.createConverter(this.orderCDO,
							                                                                                             null
							                                                                                            )
									: ReceiptEDIConverter.createConverter(this.incomeTransaction);
							printPromise = converterPromise
								.then((Promise.SuccessHandler<ReceiptEDIConverter>) receiptEDIConverter ->
										{
											Money amount = pr.getAmount();
											// Refunds carry a negative amount, and the receipt
											// always shows it as positive. For example, -25.00
											// prints as 25.00. A null inner amount is passed
											// through unchanged.
											if (amount.getAmount() != null && amount.getAmount().isNegative())
											{
												amount = amount.negate();
											} // if
											final Money tip = pr.getTip();

											final PaymentInfo paymentInfo = pr.getPaymentInfo();

											final DateTime paymentTime = pr.getTransactionDate();

											final String paymentAuditRef = pr.getNr().toString();

											return triggerSinglePrintOfClientCreatedEDI(receiptEDIConverter.edi4RecordOrderPayment(amount,
											                                                                                       tip,
											                                                                                       paymentInfo,
											                                                                                       paymentTime,
											                                                                                       paymentAuditRef,
											                                                                                       null,
											                                                                                       this.orderCDO != null ?
											                                                                                       this.orderCDO.getPdo()
													                                                                                       .getSalesChannel()
												                                                                                       :
											                                                                                       this.incomeTransaction
													                                                                                       .getSalesChannel()
											                                                                                      ),
											                                            assignedPrinter,
											                                            N4BusinessDocumentClassType.PAYMENT_CANCELATION_RECEIPT,
											                                            action
											                                           ).then((v2) -> Boolean.TRUE,
											                                                  Promise.emptyFailureHandler()
											                                                 );
										},
										                      Promise.emptyFailureHandler()
										                     );
						} else
						{
							printPromise = Promise.success(null);
						}

						return printPromise.then((Promise.SuccessHandler<Boolean>) printSucessFull ->
								{
									// The printer is handed to the cancel command only when the
									// client-side print did not report success. After a successful
									// local print it receives null.
									return CommandExecutor.executeCommand(pr.getCancelPaymentCommand(Boolean.TRUE.equals(printSucessFull) ? null :
											                                                                 assignedPrinter
											                                                                )
									                                     ).then(c ->
											{
												this.paymentRequest             = null;
												this.payTerminalPaymentSuccessful = false;
												if (printingFlags == null) { return null; }

												final DirectPrintJobResultHandler directPrint = new DirectPrintJobResultHandler();
												// Print jobs returned in the command's secondary
												// result take precedence. System printing is used
												// only when there are none.
												directPrint.handleResult((DataList) c.secondaryResult);

												if (!directPrint.getDirectPrintJobs()
												                .isEmpty()) { return N4PrintingHelper.printDirectPrintJobs(directPrint.getDirectPrintJobs()); } else if (printingFlags.printDocumentBySystem)
												{
													return CommandExecutor.executeCommand(pr.getGetDocumentsToPrintCommand(N4BusinessDocumentClassType.PAYMENT_CANCELATION_RECEIPT))
													                      .then(c2 -> Promise.all((List) ((DataList) c2.primaryResult)
													                                                                .stream()
													                                                                .map(pdpi -> N4PrintingHelper.printPageDocumentPrintInfo(pdpi,
													                                                                                                                      null
													                                                                                                                     )
													                                                                     )
													                                                                .collect(Collectors.toList())
													                                                               )
															                            .then(Promise.emptySuccessHandler(),
															                                  Promise.emptyAllAnyFailureHandler()
															                                 ),
															 Promise.emptyFailureHandler()
															);
												}

												return null;
											},
											                   (r) -> this.payTerminalPaymentSuccessful ? r : new NoDisplayAsyncFailureInfo()
											                  );
								}, Promise.emptyFailureHandler());
					}
				},
				            Promise.emptyFailureHandler()
				           );
	} // cancelPaymentRequest

	/**
	 * Every DataList property must be listed here, or changes inside it are not reported to
	 * observers.
	 */
	@Override
	protected void observingChanged(final boolean observing)
	{
		this.checkForObserving(observing,
		                       "salesVouchers",
		                       this.m_salesVouchers
		                      );
		this.checkForObserving(observing,
		                       "selectedPaymentItemOptions",
		                       this.m_selectedPaymentItemOptions
		                      );
		this.checkForObserving(observing,
		                       "availableReceiptOptions",
		                       this.m_availableReceiptOptions
		                      );
		this.checkForObserving(observing,
		                       "selectedReceiptOptions",
		                       this.m_selectedReceiptOptions
		                      );
		this.checkForObserving(observing,
		                       "availableCustomerBankAccounts",
		                       this.m_availableCustomerBankAccounts
		                      );

		super.observingChanged(observing);
	} // observingChanged

	/**
	 * This flow object cannot be cloned in any mode. Callers needing a copy must clone individual
	 * values, as getPaymentEntity and initInvoiceAddressCDO do.
	 */
	@Override
	protected N4Object _createClone(int cloneMode) { throw new IllegalCloneCopyCallException(this.getClass(), cloneMode); }

	/**
	 * The notification center may renumber a registration. Tracking the new identifier keeps
	 * unregisterForChanges pointed at the live registration.
	 */
	@Override
	public void registrationIdentifierChanged(final String oldRegistrationIdentifier,
	                                          final String newRegistrationIdentifier)
	{
		if (StringHelper.equals(this.m_paymentChangeNotificationIdentifier, oldRegistrationIdentifier))
		{
			this.m_paymentChangeNotificationIdentifier = newRegistrationIdentifier;
		}
	} // registrationIdentifierChanged

	private N4RegisterOrderPaymentFlowStepController m_paymentNotificationController;
	private String m_paymentChangeNotificationIdentifier;

	/**
	 * The controller and identifier are stored only after registration succeeds. Unless isMyDonner
	 * is set, a notification critical section is opened here. It is closed only by
	 * unregisterForChanges under the same flag, so the flag must not change between the two calls.
	 */
	public Promise<Void, ?> registerForChanges(final N4RegisterOrderPaymentFlowStepController controller,
	                                           final PDORef<PaymentTransaction> pdoRef)
	{
		final NotificationCenter notificationCenter = NotificationCenter.getInstance();

		return notificationCenter.registerDelegate(this, pdoRef, false)
		                         .then((String id) ->
				                               {
					                               this.m_paymentNotificationController = controller;
					                               this.m_paymentChangeNotificationIdentifier = id;

					                               if (!this.isMyDonner) { notificationCenter.startCriticalSection(); }
					                               return null;
				                               },
				                               Promise.emptyFailureHandler()
				                              );
	} // registerForChanges

	public Promise<Void, ?> unregisterForChanges(final PDORef<PaymentTransaction> pdoRef)
	{
		final String id = this.m_paymentChangeNotificationIdentifier;

		if (id != null)
		{
			final NotificationCenter notificationCenter = NotificationCenter.getInstance();

			// The critical section is closed before unregistering starts, so it ends even if
			// unregistering fails.
			if (!this.isMyDonner) { notificationCenter.endCriticalSection(); }

			return notificationCenter.unregisterDelegate(this, id)
			                         .then(resultId ->
					                               {
						                               // This is a reference comparison. The field is
						                               // cleared only if no newer identifier replaced it
						                               // while the unregister was pending. A failed
						                               // unregister is swallowed and leaves the identifier
						                               // set.
						                               if (this.m_paymentChangeNotificationIdentifier == id)
						                               {
							                               this.m_paymentChangeNotificationIdentifier = null;
						                               }

						                               return null;
					                               },
					                               (r) -> Promise.when(null)
					                              );
		} // if

		return Promise.when(null);
	} // unregisterForChanges

} // class N4RegisterPaymentFlowCDO
