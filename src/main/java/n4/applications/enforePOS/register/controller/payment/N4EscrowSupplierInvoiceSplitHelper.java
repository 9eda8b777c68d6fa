/*
 * Splits one order payment into several invoices: one income transaction for each non-empty group
 * of line items that belongs to an escrow supplier, plus one issue-and-pay invoice for the line
 * items being paid. separateByEscrowSupplier builds a helper. The helper creates an EDI converter,
 * reserves invoice and transaction numbers and fetches supplier contacts, then builds one
 * create-and-process command per supplier group. _lambda$separateByEscrowSupplier$10 then builds
 * the final invoice, attaches those commands as secondaries of its create-process-pay command, and
 * queues or executes it. The helper's fields carry state between these asynchronous steps, so the
 * steps must run in that order.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.AbstractSecondaryResultHandler;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.commandqueues.CommandQueue;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderAddress;
import com.n4.framework.metacompany.jobs.orders.EscrowSupplierInfo;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.ledger.DeviceAccount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.metacompany.ledger.IncomeTransactionHelper;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.N4MergedLineItem;
import com.n4.framework.metacompany.ledger.Payment;
import com.n4.framework.metacompany.ledger.PaymentInfo;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentRequestData;
import com.n4.framework.metacompany.ledger.PaymentTransaction;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.promotion.RewardIdentifier;
import com.n4.framework.metacompany.util.IDGenerator;
import com.n4.framework.metacompany.util.IdentifierType;
import com.n4.framework.metacompany.util.TypedIdentifier;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.command.ISecondaryCommand;
import com.n4.framework.model.command.PrimarySecondaryQueueCommand;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoiceHelper;

class N4EscrowSupplierInvoiceSplitHelper {

  private final OrderCDO m_orderCDO;
  private final boolean m_isLastPayment;
  private final EntityRef m_paymentEntity;
  private final OrderAddress m_invoiceAddress;
  private final PaymentInfo m_paymentInfo;
  private final String m_receiptEmail;
  private final String m_receiptPhone;
  private final IDORef<Device2, PrintingService> m_printerRef;
  private final Boolean m_entertainmentExpenseReceipt;
  private final Boolean m_formalInvoice;
  private final DateTime m_sourceDocumentDate;
  private final PDORef<DeviceAccount> m_deviceAccountRef;
  private final PDORef<IndividualContact> m_staffMemberRef;
  /**
   * One list per escrow supplier group. Position i of this list matches m_invoiceNumbers[i] and
   * m_escrowSupplierContacts[i]. An empty group gets no invoice, but its invoice number is still
   * reserved.
   */
  private final List<List<LineItemCDO>> m_lineItemsSplittedByEscrowSuppliers;
  private final boolean m_shouldMergeLineItemsOnInvoice;
  private final boolean m_useNetAmounts;
  /**
   * Assigned only when the converter promise in createEDIConverterAndRequiredIDs resolves, so
   * createEscrowInvoice and generateIssueAndPayEDI must not run before that chain completes.
   */
  private ReceiptEDIConverter m_converter;
  private String m_transactionID;
  /**
   * Holds the numbered payment transaction's number when there is one; otherwise it holds the
   * first generated TRANSACTION identifier. _lambda$separateByEscrowSupplier$10 later parses it as
   * a long.
   */
  private String m_paidTransactionID;
  /**
   * Has one slot per supplier group plus a last slot for the request line item's supplier, which
   * the issue-and-pay EDI uses. A slot stays null when its group is empty, the supplier is not on
   * the order, or no separate invoice is required.
   */
  private ContactBase[] m_escrowSupplierContacts;
  /**
   * Filled in the order the generator returns INVOICE_NUMBER entries. The last entry is reserved
   * for the issue-and-pay invoice.
   */
  private String[] m_invoiceNumbers;
  /**
   * Stays null unless the generated IDs include REWARD entries. The request list built here
   * contains only invoice numbers and transaction IDs.
   */
  private DataList<RewardIdentifier> m_rewardIDs;
  /**
   * Read from the cached organization file in the constructor. It is left null when the file, its
   * contact reference or the contact object is missing, and every invoice then receives that null
   * issuer.
   */
  private EntityRef m_issuer;
  /**
   * Holds one create-with-process command per non-empty supplier group, in group order. These
   * commands are collected here and only later added as secondaries of the final pay command.
   */
  private List<ISecondaryCommand> m_splittedCreateCommands;
  /**
   * Per-tax-ID net amounts for a partial issue-and-pay invoice. generateIssueAndPayEDI fills this
   * map, and _lambda$separateByEscrowSupplier$10 passes the same map object on to
   * createFromPartialOrder.
   */
  private final DataMap<String, Money> m_issueAndPayNetAmounts = new DataMap<>();

  private N4EscrowSupplierInvoiceSplitHelper(OrderCDO orderCDO, boolean isLastPayment, EntityRef paymentEntity, OrderAddress invoiceAddress,
                                             PaymentInfo paymentInfo, String receiptEmail, String receiptPhone,
                                             IDORef<Device2, PrintingService> printerRef, Boolean entertainmentExpenseReceipt,
                                             Boolean formalInvoice, DateTime sourceDocumentDate, PDORef<DeviceAccount> deviceAccountRef, PDORef<IndividualContact> staffMemberRef,
                                             List<List<LineItemCDO>> lineItemsSplittedByEscrowSuppliers, boolean shouldMergeLineItemsOnInvoice, boolean useNetAmounts) {
    m_orderCDO = orderCDO;
    m_isLastPayment = isLastPayment;
    m_paymentEntity = paymentEntity;
    m_invoiceAddress = invoiceAddress;
    m_paymentInfo = paymentInfo;
    m_receiptEmail = receiptEmail;
    m_receiptPhone = receiptPhone;
    m_printerRef = printerRef;
    m_entertainmentExpenseReceipt = entertainmentExpenseReceipt;
    m_formalInvoice = formalInvoice;
    m_sourceDocumentDate = sourceDocumentDate;
    m_deviceAccountRef = deviceAccountRef;
    m_staffMemberRef = staffMemberRef;
    m_lineItemsSplittedByEscrowSuppliers = lineItemsSplittedByEscrowSuppliers;
    m_shouldMergeLineItemsOnInvoice = shouldMergeLineItemsOnInvoice;
    m_useNetAmounts = useNetAmounts;

    //m_issuer is sync due to caching
    OrganizationFile organizationFile = N4Factory.getInstance().getUserConfig().getCurrentCachedOrganizationFile();
    if (organizationFile != null && organizationFile.getOrganizationContact() != null &&
            organizationFile.getOrganizationContact().getObject() != null)
      m_issuer = ContactsHelper.getOrganizationEntityRef(organizationFile.getOrganizationContact().getObject(), null, null, false);

    // The capacity is only a sizing hint; entries are added by createEscrowInvoice for non-empty
    // groups only.
    m_splittedCreateCommands = new ArrayList<>(lineItemsSplittedByEscrowSuppliers.size());
  }

  /**
   * Runs three chained steps: create the converter; reserve IDs and fetch supplier contacts in
   * parallel; then distribute the returned IDs into the fields. Callers must wait for the returned
   * promise before using m_converter, m_invoiceNumbers or m_escrowSupplierContacts.
   */
  private Promise<Void, ?> createEDIConverterAndRequiredIDs(PaymentTransaction paymentTransaction, LineItem requestLineItem) {

    //we need invoice for every separate escrow supplier + 1 invoice for other lineItems
    final int numberOfNeededInvoices = m_lineItemsSplittedByEscrowSuppliers.size() + 1;

    return ReceiptEDIConverter.createConverter(m_orderCDO, null)
            .then((converter) -> {
              m_converter = converter;
              return null;
            }, Promise.emptyFailureHandler())
            .then((aVoid) -> {

              // The request list holds the invoice numbers first, then one TRANSACTION, and a
              // second TRANSACTION only when the branch below adds it.
              DataList<IdentifierType> identifiers = new DataList<>();

              for (int i = 0; i < numberOfNeededInvoices; i++)
                identifiers.push(IdentifierType.INVOICE_NUMBER);

              identifiers.push(IdentifierType.TRANSACTION);

              //Without a numbered payment transaction one more transaction ID is needed
              if (paymentTransaction == null || paymentTransaction.getNr() == null) {
                identifiers.push(IdentifierType.TRANSACTION);
              } else {
                m_paidTransactionID = paymentTransaction.getNr().toString();
              }

              m_escrowSupplierContacts = new ContactBase[numberOfNeededInvoices];
              DataSet escrowSuppliers = m_orderCDO.getPdo().getEscrowSuppliers();
              N4MultiFetchHelper fetchHelper = new N4MultiFetchHelper();
              // Equals the last group index, so the loop below visits every group. For example,
              // two groups give 3 needed invoices, an index of 1, and the loop runs i = 0, 1.
              int invoiceNumberIndex = numberOfNeededInvoices - 2;

              for (int i = 0; i <= invoiceNumberIndex; i++) {
                // A final copy of i is captured by the callback, so each fetched contact lands in
                // the slot of its own group once fetchHelper.fetch() completes.
                final int index = i;
                List<LineItemCDO> lineItemCDOS = m_lineItemsSplittedByEscrowSuppliers.get(index);
                if (lineItemCDOS.isEmpty())
                  continue;

                // The supplier is taken from the group's first line item alone. Every item in a
                // group is therefore expected to share that supplier, and the first item must
                // carry escrow supplier info.
                PDORef<ContactBase> escrowSupplier = (PDORef) escrowSuppliers.getByID(lineItemCDOS.get(0).getPdo().getEscrowSupplierInfo().getSupplierID());
                // If the supplier ID is not among the order's escrow suppliers, the slot stays
                // null and that group's invoice is built with no supplier contact.
                if (escrowSupplier == null)
                  continue;

                fetchHelper.get(escrowSupplier, (supplier) -> {
                  m_escrowSupplierContacts[index] = supplier;
                  return Promise.success(null);
                });
              }

              //the last invoice gets the request line item's escrow supplier if that one requires a separate invoice
              if (requestLineItem != null) {
                EscrowSupplierInfo escrowSupplierInfo = requestLineItem.getEscrowSupplierInfo();

                // Boolean.TRUE.equals treats a null flag as false, so the last slot is filled only
                // when separate invoicing is explicitly required.
                if (escrowSupplierInfo != null && Boolean.TRUE.equals(escrowSupplierInfo.getSeparateInvoiceRequired())) {
                  PDORef<ContactBase> escrowSupplier = (PDORef) escrowSuppliers.getByID(escrowSupplierInfo.getSupplierID());
                  if (escrowSupplier != null) {
                      fetchHelper.get(escrowSupplier, (supplier) -> {
                        m_escrowSupplierContacts[numberOfNeededInvoices - 1] = supplier;
                        return Promise.success(null);
                      });
                  }
                }
              }

              // The next step reads element 0 as the ID command result, so the ID request must
              // stay first in this list.
              return Promise.all(
                      Arrays.asList(IDGenerator.createIDs(identifiers),
                              fetchHelper.fetch())
              );
            }, Promise.emptyFailureHandler())
            .then((results) -> {
              CommandResult result = (CommandResult) ((List) results).get(0);
              DataList<TypedIdentifier> ids = (DataList<TypedIdentifier>) result.primaryResult;

              m_invoiceNumbers = new String[numberOfNeededInvoices];

              // Invoice numbers are assigned in the order the generator returns them, which is
              // expected to match the requested order.
              int invoiceNumberIndex = 0;
              for (TypedIdentifier id : ids) {
                switch (id.getType()) {
                  case INVOICE_NUMBER:
                    m_invoiceNumbers[invoiceNumberIndex] = id.getIdentifier();
                    invoiceNumberIndex++;
                    break;
                  // Trace for a numbered payment transaction: m_paidTransactionID is already set,
                  // so the single generated ID goes to m_transactionID. Without a number, two IDs
                  // are generated; the first becomes m_paidTransactionID and the second becomes
                  // m_transactionID.
                  case TRANSACTION:
                    if (m_paidTransactionID == null) {
                      m_paidTransactionID = id.getIdentifier();
                    } else if (m_transactionID == null) {
                      m_transactionID = id.getIdentifier();
                    }
                    break;
                  case REWARD:
                    if (m_rewardIDs == null)
                      m_rewardIDs = new DataList<>();

                    RewardIdentifier rewardIdentifier = new RewardIdentifier();
                    rewardIdentifier.setRewardID(id.getIdentifier());
                    m_rewardIDs.push(rewardIdentifier);
                    break;
                }
              }

              return null;
            }, Promise.emptyFailureHandler());
  }

  /**
   * Builds the income transaction for one supplier group and records its create command, with a
   * process command added as a secondary, in m_splittedCreateCommands. The command is collected
   * here, not executed. index must be the group's position so the invoice number and supplier
   * contact line up with it.
   */
  private IncomeTransaction createEscrowInvoice(PDORef<DeviceAccount> deviceAccountRef, List<LineItemCDO> lineItemCDOS, int index) {

    DataList<LineItemCDO> lineItems = new DataList<>(lineItemCDOS);
    DataList<FulfillmentUnitItem> fulfillmentUnitItems = new DataList<>();

    DataMap<String, Money> taxAmounts = new DataMap<>();
    DataMap<String, Money> netAmounts = new DataMap<>();
    Money totalNetAmount = null;
    Money nonTaxableAmount = null;
    Money totalAmount = null;

    for (LineItemCDO lineItemCDO : lineItems) {
      LineItem lineItem = lineItemCDO.getPdo();

      fulfillmentUnitItems.push(new FulfillmentUnitItem(N4RegisterInvoiceHelper.getNoneInvoicedQuantity(lineItem), lineItem.getDOReference(false)));

      Money grossAmount = lineItemCDO.getAmount();
      Money netAmount = lineItemCDO.calculateTotalNetAmount();

      // Totals start as null and are accumulated with Money.addTo. The gross total and net total
      // cover every root line item of the group.
      totalAmount = Money.addTo(grossAmount, totalAmount);
      totalNetAmount = Money.addTo(netAmount, totalNetAmount);

      // Untaxed line items add their gross amount to the non-taxable total. Taxed line items add
      // to the per-tax maps through updateTaxAmounts.
      if (lineItem.getTaxes().size() == 0) {
        nonTaxableAmount = Money.addTo(grossAmount, nonTaxableAmount);
      } else {
        updateTaxAmounts(lineItem, taxAmounts, netAmounts);
      }

      // An option line item becomes a fulfillment unit item only when it still has a non-invoiced
      // quantity. Its taxes are always passed to updateTaxAmounts, which ignores items that have
      // no tax.
      for (LineItemCDO optionCDO : lineItemCDO.getOptions()) {
        LineItem optionLineItem = optionCDO.getPdo();
        Quantity<UnitOfMeasure> invoiceQuantity = N4RegisterInvoiceHelper.getNoneInvoicedQuantity(optionLineItem);
        if (invoiceQuantity != null)
          fulfillmentUnitItems.push(new FulfillmentUnitItem(invoiceQuantity, optionLineItem.getDOReference(false)));

        updateTaxAmounts(optionLineItem, taxAmounts, netAmounts);
      }
    }

    String invoiceNumber = m_invoiceNumbers[index];

    ContactBase escrowSupplier = m_escrowSupplierContacts[index];

    List<N4MergedLineItem> mergedLineItems = N4MergedLineItem.getMergedLineItems(
            lineItems, m_shouldMergeLineItemsOnInvoice);

    // The group total is passed in both total-amount positions, and the due period is zero days.
    OrderEDIFormat orderEDIFormat = m_converter.edi4RecordOrderInvoice(m_orderCDO.getPdo(), lineItems, mergedLineItems,
            totalAmount, totalNetAmount, nonTaxableAmount, null, taxAmounts, netAmounts, totalAmount,
            null, m_invoiceAddress,
            new Quantity<>(UnitOfTime.DAYS, FixedPoint6.fromInt(0)),
            m_paymentInfo, null, m_sourceDocumentDate, null, null, m_entertainmentExpenseReceipt,
            m_formalInvoice, null, invoiceNumber, false, null, escrowSupplier,
            m_orderCDO.getPdo().getAdditionalInvoiceInformation(), null);

    // The partial-order flag is always true for supplier invoices. The payment entity falls back
    // to the order's entity when none was given.
    IncomeTransaction incomeTransaction = IncomeTransactionHelper.createFromPartialOrder(m_orderCDO.getPdo().getDOReference(false), true, lineItems, deviceAccountRef,
            orderEDIFormat.getTotalAmount(), orderEDIFormat.getNetAmount(), m_useNetAmounts, taxAmounts, netAmounts,
            m_paymentEntity == null ? m_orderCDO.getPdo().getEntity() : m_paymentEntity, m_staffMemberRef,
            m_orderCDO.getPdo().getNumber(), invoiceNumber, null, m_shouldMergeLineItemsOnInvoice,
            mergedLineItems, m_orderCDO.getPdo().getRecordedFor(), m_orderCDO.getPdo().getSalesChannel(),
            m_orderCDO.getPdo().getSalesOrderType(), m_orderCDO.getPdo().getLastExternalPricingInformation(),
            m_orderCDO.getPdo().getAdditionalInvoiceInformation(), null);
    incomeTransaction.setIssuer(m_issuer);
    incomeTransaction.setSourceDocumentDate(m_sourceDocumentDate);
    incomeTransaction.setInvoiceAddress(m_invoiceAddress);
    incomeTransaction.setEntertainmentExpenseReceipt(m_entertainmentExpenseReceipt);
    incomeTransaction.setFormalInvoice(m_formalInvoice);

    // The secondary process command receives the receipt email, phone, printer, invoice number and
    // this invoice's EDI, so each supplier invoice is processed together with its creation.
    PrimarySecondaryQueueCommand<IncomeTransaction, Void> command = incomeTransaction.getCreateWithOrderUpdatesCommand();
    command.addSecondaryCommand(incomeTransaction.getProcessCommand(null, m_receiptEmail, m_receiptPhone, m_printerRef, m_deviceAccountRef,
                  invoiceNumber, null, m_sourceDocumentDate, orderEDIFormat));
    m_splittedCreateCommands.add(command);

    return incomeTransaction;
  }

  /**
   * Waits for the IDs and contacts, then builds one invoice per non-empty group. Result positions
   * can differ from group positions: groups [A, empty, B] yield [invoice for A, invoice for B],
   * built with indices 0 and 2.
   */
  private Promise<List<IncomeTransaction>, ?> createSeparatedInvoices(final PDORef<DeviceAccount> deviceAccountRef, PaymentTransaction paymentTransaction,
                                                    LineItem requestLineItem) {

    return createEDIConverterAndRequiredIDs(paymentTransaction, requestLineItem)
            .then(
                (aVoid) -> {

                  int numberOfInvoices = m_lineItemsSplittedByEscrowSuppliers.size();

                  List<IncomeTransaction> result = new ArrayList<>(numberOfInvoices);

                  for (int i = 0; i < numberOfInvoices; i++) {
                    List<LineItemCDO> lineItems = m_lineItemsSplittedByEscrowSuppliers.get(i);
                    if (!lineItems.isEmpty()) {
                      IncomeTransaction incomeTransaction = createEscrowInvoice(deviceAccountRef, lineItems, i);
                      result.add(incomeTransaction);
                    }
                  }

                  return Promise.success(result);
                }, Promise.emptyFailureHandler());
  }

  /**
   * Builds the EDI for the issue-and-pay invoice. All root line items are passed to the
   * whole-order converter overload. A subset is passed with totals computed here, and the per-tax
   * maps are filled as a side effect.
   */
  private OrderEDIFormat generateIssueAndPayEDI(DataList<LineItemCDO> splitedLineItems, List<N4MergedLineItem> splitedMergedLineItems,
                                                Money totalAmount, Money tipAmount, PaymentTransaction transaction,
                                                Quantity<UnitOfTime> dueDays, DataList<PaymentOption> paymentOptions,
                                                DataList<PriceAdjustmentApplication> priceAdjustments,
                                                Money amountToRecord, String invoiceNumber,
                                                SalesVoucher voucher, DataMap<String, Money> taxAmounts) {

    // When the transaction carries payment request data, its tip and requested amount override the
    // arguments. For example, a requested 50.00 with a 5.00 tip gives a total of 55.00.
    if (transaction != null && transaction.getPaymentRequestData() != null) {
      PaymentRequestData data = transaction.getPaymentRequestData();
      tipAmount = data.getTipAmount();
      totalAmount = Money.addTo(tipAmount, data.getRequestedAmount());
    }

    // The last contact slot is the request line item's supplier when it requires a separate
    // invoice, otherwise null.
    ContactBase escrowSupplier = m_escrowSupplierContacts[m_escrowSupplierContacts.length - 1];

    // With every root line item selected, the order's own totals are used and taxAmounts is left
    // untouched. The caller passes the order's tax maps in this case.
    if (splitedLineItems.size() == m_orderCDO.getRootLineItems().size()) {
      return m_converter.edi4RecordOrderInvoice(m_orderCDO, splitedMergedLineItems, totalAmount, tipAmount,
              m_invoiceAddress, dueDays, m_paymentInfo, paymentOptions, m_sourceDocumentDate,
              priceAdjustments, m_entertainmentExpenseReceipt, m_formalInvoice, amountToRecord,
              invoiceNumber, false, voucher, escrowSupplier, null);
    }

    Money totalNonTaxedAmount = null;
    Money totalAmountWithoutTax = null;
    Money aggregatedAmount = null;

    // Writes into the shared field rather than a local map, so the caller can hand the same net
    // amounts to the income transaction.
    DataMap<String, Money> netAmounts = m_issueAndPayNetAmounts;

    for (LineItemCDO lineItemCDO : splitedLineItems) {
      LineItem lineItem = lineItemCDO.getPdo();

      Money grossAmount = lineItemCDO.getAmount();
      Money netAmount = lineItemCDO.calculateTotalNetAmount();

      aggregatedAmount = Money.addTo(grossAmount, aggregatedAmount);
      totalAmountWithoutTax = Money.addTo(netAmount, totalAmountWithoutTax);

      if (lineItem.getTaxes().size() == 0) {
        totalNonTaxedAmount = Money.addTo(grossAmount, totalNonTaxedAmount);
      } else {
        updateTaxAmounts(lineItem, taxAmounts, netAmounts);
      }

      for (LineItemCDO optionCDO : lineItemCDO.getOptions()) {
        updateTaxAmounts(optionCDO.getPdo(), taxAmounts, netAmounts);
      }
    }
    Order orderPdo = m_orderCDO.getPdo();

    // The aggregated gross amount of the selected items is passed in both total-amount positions.
    return m_converter.edi4RecordOrderInvoice(orderPdo, splitedLineItems, splitedMergedLineItems,
            aggregatedAmount, totalAmountWithoutTax, totalNonTaxedAmount, null, taxAmounts, netAmounts,
            aggregatedAmount, null, m_invoiceAddress, dueDays, m_paymentInfo, paymentOptions,
            m_sourceDocumentDate, priceAdjustments, orderPdo.getApplicableSalesVouchers(),
            m_entertainmentExpenseReceipt, m_formalInvoice, amountToRecord, invoiceNumber, false, null,
            escrowSupplier, orderPdo.getAdditionalInvoiceInformation(), null);
  }

  /**
   * Adds a line item's tax and net amounts under the ID of its first tax only; line items with no
   * tax change nothing. For example, two items under tax "T" with taxes of 1.90 and 2.10 leave
   * taxAmounts["T"] at 4.00.
   */
  private static void updateTaxAmounts(LineItem lineItem, DataMap<String, Money> taxAmounts, DataMap<String, Money> netAmounts) {

    PDORef<Tax> tax = lineItem.getTaxes().getFirstValue();

    if (tax != null) {
      String taxID = tax.getID();

      taxAmounts.set(taxID, Money.addTo(lineItem.getTaxAmount(), taxAmounts.get(taxID)));
      netAmounts.set(taxID, Money.addTo(lineItem.getNetAmount(), netAmounts.get(taxID)));
    }
  }

  /**
   * Entry point. The line item of the first fulfillment unit item decides who the issue-and-pay
   * invoice's supplier is, so fulfillmentUnitItems must not be empty. The returned promise
   * resolves with payment results only when queue is null.
   */
  static Promise<OrderCDO.RecordOrderPaymentResults, ?> separateByEscrowSupplier(
          CommandQueue queue, OrderCDO orderCDO, Money totalAmount, Money requestedAmount,
          EntityRef paymentEntity, OrderAddress invoiceAddress, PDORef<? extends MoneyAccount> accountRef,
          PaymentInfo paymentInfo, Quantity<UnitOfTime> dueDays, DataList<PaymentOption> paymentOptions,
          DataList<FulfillmentUnitItem> fulfillmentUnitItems, List<List<LineItemCDO>> lineItemsSplittedByEscrowSuppliers,
          String receiptEmail, String receiptPhone, Boolean entertainmentExpenseReceipt,
          Boolean formalInvoice, Boolean autoPay, DataList<PDORef<SalesVoucher>> vouchers,
          Money dueAmount, PDORef<PaymentTransaction> paymentTransactionRef, boolean usePaymentTransaction,
          List<AbstractSecondaryResultHandler> resultHandlers, IDORef<Device2, PrintingService> printerRef, boolean addPointsFromRewards,
          DateTime sourceDocumentDate, PDORef<DeviceAccount> deviceAccountRef, PDORef<IndividualContact> staffMemberRef,
          SalesVoucher salesVoucher, DataList<PDORef<IncomeTransaction>> allCreatedIncomeTransactions,
          List<ISecondaryCommand> splittedCreateCommands, boolean shouldMergeLineItems, boolean useNetAmounts) {

    // The last-payment flag checks the amount left after this payment. For example, a total of 100
    // with 40 requested checks a remainder of 60.
    final N4EscrowSupplierInvoiceSplitHelper helper = new N4EscrowSupplierInvoiceSplitHelper (
            orderCDO, orderCDO.isRemainingReconcileAmount(totalAmount.subtract(requestedAmount)),
            paymentEntity, invoiceAddress, paymentInfo, receiptEmail, receiptPhone, printerRef, entertainmentExpenseReceipt,
            formalInvoice, sourceDocumentDate, deviceAccountRef, staffMemberRef, lineItemsSplittedByEscrowSuppliers,
            shouldMergeLineItems, useNetAmounts);

    // With no transaction reference, the helper reserves an extra transaction ID for the paid
    // transaction.
    PaymentTransaction paymentTransaction = paymentTransactionRef == null ? null : paymentTransactionRef.getObject();

    return helper.createSeparatedInvoices(deviceAccountRef, paymentTransaction, fulfillmentUnitItems.get(0).getLineItem().getObject())
            .then(new EscrowSupplierInvoiceSplitSuccessHandler(allCreatedIncomeTransactions, orderCDO, helper, fulfillmentUnitItems,
                    shouldMergeLineItems, totalAmount, requestedAmount, usePaymentTransaction, paymentTransaction, dueDays, paymentOptions,
                    dueAmount, salesVoucher, deviceAccountRef, useNetAmounts, paymentEntity, staffMemberRef, sourceDocumentDate, invoiceAddress,
                    entertainmentExpenseReceipt, formalInvoice, accountRef, paymentInfo, receiptEmail, receiptPhone, printerRef, autoPay,
                    vouchers, paymentTransactionRef, addPointsFromRewards, splittedCreateCommands, queue), Promise.emptyFailureHandler());
  }

  /**
   * Continues separateByEscrowSupplier once the escrow invoices are created: builds and runs the
   * issue-and-pay invoice for the selected line items.
   */
  static Object _lambda$separateByEscrowSupplier$10(DataList<PDORef<IncomeTransaction>> allCreatedIncomeTransactions,
          OrderCDO orderCDO, N4EscrowSupplierInvoiceSplitHelper helper, DataList<FulfillmentUnitItem> fulfillmentUnitItems,
          boolean shouldMergeLineItems, Money totalAmount, Money requestedAmount, boolean usePaymentTransaction,
          PaymentTransaction paymentTransaction, Quantity<UnitOfTime> dueDays, DataList<PaymentOption> paymentOptions,
          Money dueAmount, SalesVoucher salesVoucher, PDORef<DeviceAccount> deviceAccountRef, boolean useNetAmounts,
          EntityRef paymentEntity, PDORef<IndividualContact> staffMemberRef, DateTime sourceDocumentDate,
          OrderAddress invoiceAddress, Boolean entertainmentExpenseReceipt, Boolean formalInvoice,
          PDORef<? extends MoneyAccount> accountRef, PaymentInfo paymentInfo, String receiptEmail, String receiptPhone,
          IDORef<Device2, PrintingService> printerRef, Boolean autoPay, DataList<PDORef<SalesVoucher>> vouchers,
          PDORef<PaymentTransaction> paymentTransactionRef, boolean addPointsFromRewards,
          List<ISecondaryCommand> splittedCreateCommands, CommandQueue queue, List<IncomeTransaction> transactions) {

    // The references of the supplier invoices are appended to the caller's list before the final
    // invoice is built.
    for (IncomeTransaction incomeTransaction : transactions) {
      allCreatedIncomeTransactions.push(incomeTransaction.getDOReference(false));
    }

    Order orderPdo = orderCDO.getPdo();
    // The last reserved invoice number always belongs to the issue-and-pay invoice.
    String lastInvoiceNumber = helper.m_invoiceNumbers[helper.m_invoiceNumbers.length - 1];
    DataList<LineItemCDO> rootLineItems;
    DataMap<String, Money> taxAmounts, netAmounts;
    boolean paysPartialLineItems = false;

    // When the fulfillment unit items cover as many items as the order has line items, the whole
    // order is invoiced with the order's own tax and net maps. Otherwise only the root line items
    // whose IDs are listed are invoiced.
    if (fulfillmentUnitItems.size() == orderCDO.getLineItems().size()) {
      rootLineItems = orderCDO.getRootLineItems();

      taxAmounts = orderPdo.getTaxAmounts();
      netAmounts = orderPdo.getNetAmounts();

    } else {
      Set<String> lineItemIDs = fulfillmentUnitItems.stream().map((fulfillment) -> {

        return fulfillment.getLineItem().getID();

      }).collect(Collectors.toSet());

      // Filtering keeps the order of the root line items, which the merged line items and EDI
      // follow.
      rootLineItems = orderCDO.getRootLineItems().stream().filter((lineItemCDO) -> {

        return lineItemIDs.contains(lineItemCDO.getPdo().getID());

      }).collect(DataList.toDataList());

      // Starts an empty tax map that generateIssueAndPayEDI fills. The net map is the helper's
      // field, which that call fills in place, so both maps hold the subset's totals afterwards.
      taxAmounts = new DataMap<>();
      netAmounts = helper.m_issueAndPayNetAmounts;
      paysPartialLineItems = true;
    }

    List<N4MergedLineItem> mergedLineItems = N4MergedLineItem.getMergedLineItems(rootLineItems,
            shouldMergeLineItems);
    // The payment transaction is used to override the total and tip only when
    // usePaymentTransaction is set.
    PaymentTransaction reqTransaction = usePaymentTransaction ? paymentTransaction : null;

    OrderEDIFormat ediFormat = helper.generateIssueAndPayEDI(rootLineItems, mergedLineItems, totalAmount,
            requestedAmount, reqTransaction, dueDays, paymentOptions,
            orderCDO.getAppliedPriceAdjustments(), dueAmount, lastInvoiceNumber, salesVoucher, taxAmounts);

    // Pricing evaluation data is attached only when the whole order is invoiced. For a partial
    // payment, the tax and net maps computed for the subset are used instead of the order's.
    IncomeTransaction incomeTransaction = IncomeTransactionHelper.createFromPartialOrder(orderPdo.getDOReference(false),
            paysPartialLineItems, rootLineItems, deviceAccountRef, ediFormat.getTotalAmount(), ediFormat.getNetAmount(), useNetAmounts,
            paysPartialLineItems ? taxAmounts : orderPdo.getTaxAmounts(), paysPartialLineItems ? netAmounts : orderPdo.getNetAmounts(),
            paymentEntity == null ? orderPdo.getEntity() : paymentEntity, staffMemberRef, orderPdo.getNumber(),
            lastInvoiceNumber, null, shouldMergeLineItems, mergedLineItems,
            orderPdo.getRecordedFor(), orderPdo.getSalesChannel(), orderPdo.getSalesOrderType(),
            orderPdo.getLastExternalPricingInformation(), orderPdo.getAdditionalInvoiceInformation(),
            paysPartialLineItems ? null : IncomeTransactionHelper.getPricingEvaluationData(orderPdo));

    incomeTransaction.setIssuer(helper.m_issuer);
    incomeTransaction.setSourceDocumentDate(sourceDocumentDate);
    incomeTransaction.setInvoiceAddress(invoiceAddress);
    incomeTransaction.setEntertainmentExpenseReceipt(entertainmentExpenseReceipt);
    incomeTransaction.setFormalInvoice(formalInvoice);

    // The pay command is given the order's immutable PDO.
    Order order = orderCDO.getImmutablePdo();
    String paidTransactionID = helper.m_paidTransactionID;
    // The paid transaction ID must parse as a long; a non-numeric identifier throws
    // NumberFormatException here.
    PrimarySecondaryQueueCommand<IncomeTransaction, Void> command = IncomeTransactionHelper.getCreateWithProcessAndPayCommand(incomeTransaction, order, totalAmount,
            requestedAmount, accountRef, paymentInfo, receiptEmail, receiptPhone, printerRef,
            autoPay, vouchers, paymentTransactionRef, dueDays, paymentOptions,
            paidTransactionID == null ? null : Long.parseLong(paidTransactionID),
            lastInvoiceNumber, helper.m_rewardIDs, addPointsFromRewards, null,
            null, null, sourceDocumentDate, ediFormat,
            deviceAccountRef, true, splittedCreateCommands);

    // The supplier invoice commands become secondaries of the pay command, so they run as part of
    // the same command.
    for (ISecondaryCommand splittedCommand : helper.m_splittedCreateCommands)
      command.addSecondaryCommand(splittedCommand);

    // With a queue, the command is only queued and the promise resolves with null instead of
    // payment results.
    if(queue != null) {
      return CommandExecutor.addCommand(queue, command)
              .then((createResult) -> {

                return null;

              }, Promise.emptyFailureHandler());
    } else {
      return CommandExecutor.executeCommand(command)
              .then((createResult) -> {

                OrderCDO.RecordOrderPaymentResults result = new OrderCDO.RecordOrderPaymentResults();
                result.incomeTransaction = incomeTransaction;

                DataList<Payment> payments = incomeTransaction.getPayments();

                int paymentCount = payments.size();

                // The result's payment transaction comes from the last payment on the invoice;
                // with no payments it stays unset.
                if (paymentCount > 0) {
                  result.paymentTransaction = payments.get(paymentCount - 1).getTransaction().getBaseReference();
                }

                return result;

              }, Promise.emptyFailureHandler());
    }
  }
}
