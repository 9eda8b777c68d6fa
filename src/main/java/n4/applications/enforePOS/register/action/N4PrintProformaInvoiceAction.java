/*
 * Prints a pro-forma invoice for a register order, choosing one of two routes from the register's
 * printing flags. When a direct receipt printer is configured and the system is not set to print
 * the document, the invoice is built here as EDI data. It is then printed on a locally reachable
 * printer or queued as a print job, and the document is recorded on the order or transaction.
 * Otherwise the default income transaction is created or updated and a command issues the
 * pro-forma invoice. After that, the print jobs it returns are printed directly, or the stored
 * documents are fetched and printed.
 */
package n4.applications.enforePOS.register.action;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.cdo.metacompany.jobs.ReceiptEDIConverter;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.PaymentDataEDIFormat;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.EntityRef;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.common.Money;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui.controller.printing.N4OrderPrinting;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHelper;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.N4MultiFetchHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoiceHelper;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4PrintProformaInvoiceAction  {

	/**
	 * Supplies the cash register service whose printer configuration decides the printing route.
	 */
	private N4RegisterData m_data;
	/**
	 * Action handed to the UI success handler and to receipt printing.
	 */
	private ActionBase m_action;
	/**
	 * Order whose pro-forma invoice run prints.
	 */
	private OrderCDO m_orderCDO;

	
	public N4PrintProformaInvoiceAction(ActionBase action, N4RegisterData data, OrderCDO orderCDO) {
		m_action = action;
		m_data = data;
		m_orderCDO = orderCDO;
	}

	/**
	 * Resolves with null without printing when the helper returns no income transactions to print
	 * from.
	 */
	public Promise<Void, ?> run() {
		
		CashRegisterService cashRegisterService = m_data.cashRegisterService;
		OrderCDO orderCDO = m_orderCDO;
		boolean printerIsAlwaysLocal = false;
		N4SendOrPrintHelper.PrintingFlags flags = new N4SendOrPrintHelper.PrintingFlags(cashRegisterService, printerIsAlwaysLocal);
		
		// Local generation from the order is chosen only while the order has no income
		// transactions yet; once any exist, printing goes through an income transaction instead.
		if (flags.printerRef != null && !flags.printOnPagePrinter && !flags.printDocumentBySystem && !N4RegisterInvoiceHelper.hasOrderIncomeTransactions(orderCDO, false)) {
			return generateProformaInvoiceLocally(m_action, orderCDO, cashRegisterService, flags.printerRef);
		}
		else {
			return N4RegisterInvoiceHelper.createOrUpdateDefaultIncomeTransactions(orderCDO, true).then(iTrs -> {
				IncomeTransaction iTr = null;
				Order pdoOrder = orderCDO.getPdo();
				// The first transaction is kept as a fallback and replaced when a later one
				// matches the default invoice, e.g. for [A, B] with default B, A is held, then B
				// matches and the loop stops; an empty list leaves iTr null.
				for (IncomeTransaction fitr : iTrs) {					
					if (CompareHelper.looseEqualsDOOrRef(pdoOrder.getDefaultInvoice(), fitr)) {
						iTr = fitr;
						break;
					}
					else if (iTr == null) {
						//no default one found, as a fall back take the first one as default
						iTr = fitr;
					}						
				}
				if (iTr == null) return Promise.when(null);

				IncomeTransaction incomeTransaction = iTr;
				return printProFormaInvoice(m_action, m_data, incomeTransaction, false);
			}, Promise.emptyFailureHandler());
		}

	}
	
	/**
	 * Public entry for an existing income transaction; reevaluate requests reevaluation before the
	 * invoice is issued. Unlike run, the local route here does not depend on whether income
	 * transactions exist.
	 */
	public static final Promise<Void, ?> printProFormaInvoice(ActionBase action, N4RegisterData data, final IncomeTransaction transaction, boolean reevaluate) {
		N4SendOrPrintHelper.PrintingFlags flags = new N4SendOrPrintHelper.PrintingFlags(data.cashRegisterService, false);
		
		if (flags.printerRef != null && !flags.printOnPagePrinter && !flags.printDocumentBySystem) {
			return generateProformaInvoiceLocally(action, reevaluate, transaction, flags.printerRef);
		}
		else {
			// Built before the branch because its secondary value, read after execution, holds the
			// print jobs produced; printerRef may be null here when no printer is configured.
			final BatchableQueueableCommand issueProFormaInvoiceCommand = transaction.getIssueProFormaInvoiceCommand(flags.printerRef);
			Promise promise;
			if(reevaluate){
				// Reevaluation and issue run in one batch in this order, so issuing follows
				// reevaluation within a single command execution.
				CommandBatch batch = new CommandBatch(transaction);
				batch.addCommand(transaction.getReevaluateCommand());
				batch.addCommand(issueProFormaInvoiceCommand);
				promise = CommandExecutor.executeCommand(batch);
			}else{
				promise = CommandExecutor.executeCommand(issueProFormaInvoiceCommand);
			}
			return promise
			
			.then(new N4UIActionPromiseSuccessHandler<>(action, (result)->{
				// When the system prints the document, the stored documents are fetched and
				// printed instead; true here selects page printing in the private overload, not a
				// second reevaluation.
				if (flags.printDocumentBySystem) {
					return printProFormaInvoice(0, transaction, true, flags.printerRef);
				}
				else {
					// Otherwise the jobs the issue command returned are filtered and printed
					// directly; an empty filtered list prints nothing.
					List<PrintJob> printJobs = N4SendOrPrintHelper.PrintingFlags.filterPrintJobs((DataList<PrintJob>)issueProFormaInvoiceCommand.getSecondaryValue());
					if (!printJobs.isEmpty()) N4PrintingHelper.printDirectPrintJobs(printJobs);
				}
				return null;
			}), Promise.emptyFailureHandler());
		}
	}
	
	/**
	 * countRepeat counts retries after a lock failure, and only 0 allows another attempt. The cmds
	 * list mirrors the batch order so each result can be read back by index after execution.
	 */
	private final static Promise<Void, ?> printProFormaInvoice(final int countRepeat, final IncomeTransaction transacton, boolean reevaluate,
			final IDORef<Device2, PrintingService> ref) {
		CommandBatch batch = new CommandBatch(transacton);
		final List<BatchableQueueableCommand> cmds = new ArrayList<>();
		final BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> proformaCmd = transacton.getGetDocumentsToPrintCommand(N4BusinessDocumentClassType.SALES_PROFORMA_INVOICE);
		cmds.add(proformaCmd);
		batch.addCommand(proformaCmd);
		
		// Settlement documents are requested only when the transaction settles related invoices.
		if(transacton.getRelatedInvoices().size() > 0) {
		    final BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> settlementCmd = transacton.getGetDocumentsToPrintCommand(N4BusinessDocumentClassType.SETTLEMENT);
		    cmds.add(settlementCmd);
		    batch.addCommand(settlementCmd);
		}
		
		return CommandExecutor.executeCommand(batch).then(futureResult -> {
			// Walks the commands by index: 0 for the pro-forma command, and 1 for the settlement
			// command when it was added.
			return Promise.forEach(cmds.size(), (export, next) -> {
				final BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> cmd = cmds.get(export);
				final DataList<DocumentPrintInfo> printInfoList = cmd.getValue();
				final int nPrintInfo = printInfoList.size();
				if(nPrintInfo > 0){
					// Only the last DocumentPrintInfo of each list is printed, e.g. a list of
					// three entries prints the entry at index 2.
					final DocumentPrintInfo lastEntry = printInfoList.get(nPrintInfo - 1);
					// reevaluate true prints the page document through the helper; false asks the
					// printer device itself to print the referenced document.
					if(reevaluate){
						return N4PrintingHelper.printPageDocumentPrintInfo(lastEntry, ref);
					} else {
						return CommandExecutor.executeCommand(ref.getObject().getPrintDocumentCommand(lastEntry.getReference()))
								.then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
					}
				}
				
				// A command that returned no document contributes nothing.
				return Promise.when(null);
			}, null).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
		}, fe -> {
			// A locked object gets exactly one retry: the first failure (countRepeat 0) calls
			// again with 1, and a second lock failure is returned as is, like any other error.
			if(fe.getCode() == ErrorCode.OBJECT_LOCKED) {
				if(countRepeat == 0) {
					return printProFormaInvoice(countRepeat + 1, transacton, reevaluate, ref);
					
				}
			}
			return fe;
		});
	}
	
	/**
	 * Builds the pro-forma and settlement EDI data for a transaction on the client and prints
	 * them. It then issues the pro-forma invoice command without a printer.
	 */
	private static Promise<Void, ?> generateProformaInvoiceLocally(ActionBase action, boolean reevaluate, IncomeTransaction transaction, IDORef<Device2, PrintingService> printerRef) {
		
		Promise alertPromise;
		// Related invoices are fetched before conversion; the fetched results are not read below.
		if (transaction.getRelatedInvoices().size() > 0) {
			
			N4MultiFetchHelper fetchRelatedInvoicesHelper = new N4MultiFetchHelper();
			transaction.getRelatedInvoices().forEach(invoiceRef -> fetchRelatedInvoicesHelper.getReference(invoiceRef, null));
			alertPromise = fetchRelatedInvoicesHelper.fetch();
		}
		else {
			alertPromise = Promise.success(null);
		}
		
		// Reevaluation, when requested, and the fetch run side by side; conversion waits for both.
		return Promise
			.all(Arrays.asList(
				reevaluate ? CommandExecutor.executeCommand(transaction.getReevaluateCommand()) : Promise.success(null)
				, alertPromise))
			.then(alertResults -> {
		return ReceiptEDIConverter.createConverter(transaction).then(converter -> {
			PaymentDataEDIFormat invoice = null;
			OrderEDIFormat proformaInvoice = null;

			// A pro-forma document is produced only when the transaction has items, billed at its
			// due amount.
			if (transaction.getItems().size() > 0) {
				proformaInvoice = converter.edi4RecordPaymentIncomeTransaction(transaction, transaction.getDue().getAmount(), null, null, null, null, null, null, null, null, null, null, transaction.getNr().toString(), true, null);
			}
			// The settlement document covers the transaction's due amount plus the due amounts of
			// its related invoices, e.g. 40 due plus 60 on related invoices gives 100.
			if (transaction.getRelatedInvoices().size() > 0) {
				invoice = converter.edi4RelatedInvoices(transaction, Money.addTo(transaction.getDue().getAmount(), transaction.getDueAmountOfRelatedInvoices()), null, null, null, null, transaction.getNr().toString());
			}
			
			
			Promise resultPromise;
			// A printer not reachable from this device gets queued print jobs instead of direct
			// printing.
			if (!NFDeviceManagerService.isLocalReachable(printerRef)) {
				DataList<IDORef<Device2, PrintingService>> printers = new DataList<>(printerRef);
			
				// With both documents, both print jobs are created together and either failure
				// fails the result; with neither, nothing is printed.
				if(null != invoice && null != proformaInvoice)
                     resultPromise = Promise.all(Arrays.asList(CommandExecutor.executeCommand(PrintJob.getAddFromEDICommand(N4BusinessDocumentClassType.SALES_PROFORMA_INVOICE, proformaInvoice, printers)),
                                                           CommandExecutor.executeCommand(PrintJob.getAddFromEDICommand(N4BusinessDocumentClassType.SETTLEMENT, invoice, printers))))
                                                           .then(Promise.emptySuccessHandler(),Promise.emptyAllAnyFailureHandler());
				else if(null != invoice)
				    resultPromise = CommandExecutor.executeCommand(PrintJob.getAddFromEDICommand(N4BusinessDocumentClassType.SETTLEMENT, invoice, printers));
				else if(null != proformaInvoice)
                    resultPromise = CommandExecutor.executeCommand(PrintJob.getAddFromEDICommand(N4BusinessDocumentClassType.SALES_PROFORMA_INVOICE, proformaInvoice, printers));	
				else
				    resultPromise = Promise.success(null);
			}
			else {
			    
				// Starts resolved so a settlement alone can be chained onto it.
				resultPromise = Promise.success(null);
				//reihenfolge definiert
				if (null != proformaInvoice) {
					HashMap<String, Object> root;
					try {
						root = N4OrderPrinting.createRootValue(proformaInvoice);
					}
					catch (Exception e) {
						return Promise.failure("Can't create PROFORMA EDIData, " + e.getMessage());
					}
					resultPromise = N4PrintingHelper.startReceiptPrinting(action
						, printerRef
						, "directPrinting"
						, root
						, N4BusinessDocumentClassType.SALES_PROFORMA_INVOICE
					);
				} 
				// Chained after the pro-forma printing so the settlement prints second, and only
				// if the pro-forma printing succeeded.
				if(null != invoice) {
					// Effectively final copy for the lambda, since invoice is reassigned above.
					final PaymentDataEDIFormat invoiceF = invoice;
					resultPromise = resultPromise.then(o -> {
						HashMap<String, Object> root;
						try {
							root = N4OrderPrinting.createRootValue(invoiceF);
						}
						catch (Exception e) {
							return Promise.failure("Can't create SETTLEMENT EDIData, " + e.getMessage());
						}
						return N4PrintingHelper.startReceiptPrinting(action
							, printerRef
							, "directPrinting"
							, root
							, N4BusinessDocumentClassType.SETTLEMENT
						);
					}, Promise.emptyFailureHandler());
				}
			}
			
			return resultPromise
				.then(e -> {
					// Issued after printing succeeds, but its promise is not chained, so the
					// returned promise resolves with null without waiting for it.
					CommandExecutor.executeCommand(transaction.getIssueProFormaInvoiceCommand(null));//the real command
					return null;
				}, Promise.emptyFailureHandler());
			
		}, Promise.emptyFailureHandler());
				}, Promise.emptyFailureHandler());
	}
	
	

	/**
	 * Order-based variant that run uses before any income transaction exists; it prints the
	 * pro-forma invoice and attaches it to the order as a document.
	 */
	private static Promise<Void, ?> generateProformaInvoiceLocally(ActionBase action, OrderCDO order, CashRegisterService cashRegisterService, IDORef<Device2, PrintingService> printerRef) {
		
		return Promise
			.all(Arrays.asList(
				ReceiptEDIConverter.createConverter(order, cashRegisterService.getAssemblySlipConfiguration())
				, ContactsHelper.fetchAlternativePayerEntityRef(order.getPdo().getEntity())))
			.then(results -> {
		
		// Results come back in list order: the converter first, the alternative payer second.
		ReceiptEDIConverter converter = (ReceiptEDIConverter)results.get(0);
		EntityRef payerRef = (EntityRef)results.get(1);
			
		Order pdoOrder = order.getPdo();
		// The invoice covers the order's open amount and applied price adjustments and names the
		// alternative payer fetched above.
		OrderEDIFormat proformaInvoice = converter.edi4RecordOrderInvoice(order, null, order.getOpenAmount(), null, null, null, null, null, null, order.getAppliedPriceAdjustments(), null, null, null, pdoOrder.getNumber(), true, null, null, payerRef);
		// Without EDI data nothing is printed or recorded, and the chain resolves with null.
		if(proformaInvoice == null) {
			return null;
		}
		
		Promise resultPromise;
		// Same reachability split as the transaction variant: a queued print job for a remote
		// printer, direct receipt printing otherwise.
		if (!NFDeviceManagerService.isLocalReachable(printerRef)) {
			DataList<IDORef<Device2, PrintingService>> printers = new DataList<>(printerRef);
			resultPromise = CommandExecutor.executeCommand(PrintJob.getAddFromEDICommand(N4BusinessDocumentClassType.SALES_PROFORMA_INVOICE, proformaInvoice, printers));	
		}
		else {
			HashMap<String, Object> root;
			try {
				root = N4OrderPrinting.createRootValue(proformaInvoice);
			}
			catch (Exception e) {
				return Promise.failure("Can't create PROFORMA EDIData, " + e.getMessage());
			}
			resultPromise = N4PrintingHelper.startReceiptPrinting(action
				, printerRef
				, "directPrinting"
				, root
				, N4BusinessDocumentClassType.SALES_PROFORMA_INVOICE
			);
		}
		
		
		
		return resultPromise
			.then(e -> {
				// Records the printed pro-forma on the order; this command's promise is not
				// awaited either.
				CommandExecutor.executeCommand(order.getImmutablePdo().getAddDocumentFromEDICommand(N4BusinessDocumentClassType.SALES_PROFORMA_INVOICE, proformaInvoice));
				return null;
			}, Promise.emptyFailureHandler());
		
			}, Promise.emptyFailureHandler());
	}

}
