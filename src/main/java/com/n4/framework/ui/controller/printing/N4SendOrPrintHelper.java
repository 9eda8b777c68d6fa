/*
 * Sends business documents by e-mail or SMS through a distributor's command batch, and prints them
 * on a receipt, page or system printer. The public sendOrPrint entry points turn the cash register
 * service's printers into PrintingFlags, execute the batched send commands and then pass
 * DocumentPrintInfo lists to printDocuments. Each document is printed in one of three ways:
 * through the printer's own command, by the page-print helper, or by fetching it and printing its
 * latest revision's EDI data as a receipt, followed by an order's attachments. A batch that fails
 * with OBJECT_LOCKED is retried once.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.common.CouponEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.RewardEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.SalesVoucherEDIFormat;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.printing.PrintJob;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.documents.Revision;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ErrorCode;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.organization.devices.DeviceServiceType;
import com.n4.framework.organization.devices.PrintingService;
import com.n4.framework.servicemessage.NFDeviceManagerService;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.N4Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.N4ApplicationData;

public class N4SendOrPrintHelper {

	/**
	 * Writes the EDI data as JSON to a new temp file and prints the file's path to standard
	 * output. It does nothing unless developer options are enabled, and nothing for null data. Any
	 * I/O or serialization error is swallowed, so logging never fails a print.
	 */
	public static final void logEDIData(EDIFormat ediData) {
		if (!N4Config.DEVELOPER_OPTIONS_ENABLED) {
			return;
		}

		if (ediData == null) return;

		try {
			File file = File.createTempFile("edi_", ".json");
			try (FileOutputStream os = new FileOutputStream(file)) {
				NFON.serializeToJSON(os, ediData);
			}
			System.out.println("EDI-Log-File written to: " + file.getAbsolutePath());
		}
		catch (Exception e) {
			// logging is best-effort only
		}
	}

	/**
	 * A null ediData resolves at once without printing. An exception while building the template
	 * root value becomes a failed promise rather than being thrown to the caller.
	 */
	private static Promise<Void, ?> printReceiptEDIFormat(final ActionBase action, EDIFormat ediData, String documentName, N4BusinessDocumentClassType type, IDORef<Device2, PrintingService> printerRef) {
		if (ediData == null) {
			return Promise.when(null);
		}

		HashMap<String, Object> rootValue;
		try {
			rootValue = N4OrderPrinting.createRootValue(ediData);
		}
		catch (Exception e) {
			return Promise.failure(e);
		}

		if (type == N4BusinessDocumentClassType.SALES_INVOICE) type = N4BusinessDocumentClassType.RECEIPT;

		return N4PrintingHelper.startReceiptPrinting(action, printerRef, documentName, rootValue, type);
	}

	/**
	 * The EDI subclass overrides the caller's type: SalesVoucherEDIFormat becomes SALES_VOUCHER,
	 * RewardEDIFormat becomes VOUCHER and CouponEDIFormat becomes COUPON. The first matching check
	 * wins, and any other format keeps the type that was passed in.
	 */
	public static Promise<Void, ?> printReceiptDocument(final ActionBase action, EDIFormat ediData, String documentName, N4BusinessDocumentClassType type, IDORef<Device2, PrintingService> printerRef) {
		if (ediData instanceof SalesVoucherEDIFormat) {
			type = N4BusinessDocumentClassType.SALES_VOUCHER;
		}
		else if (ediData instanceof RewardEDIFormat) {
			type = N4BusinessDocumentClassType.VOUCHER;
		}
		else if (ediData instanceof CouponEDIFormat) {
			type = N4BusinessDocumentClassType.COUPON;
		}

		return printReceiptEDIFormat(action, ediData, documentName, type, printerRef);
	}


	/**
	 * Each attachment goes through printReceiptDocument, so a coupon attached to an order still
	 * prints as COUPON even though the order's type is passed in.
	 */
	private static Promise<Void, ?> printReceiptAttachments(final ActionBase action, DataList<EDIFormat> attachments, String documentName, N4BusinessDocumentClassType type, IDORef<Device2, PrintingService> printerRef) {
		return Promise.forEach(attachments.size(), (i, output) -> {
			EDIFormat attachment = attachments.get(i);
			logEDIData(attachment);
			return printReceiptDocument(action, attachment, documentName, type, printerRef);
		}, null);
	}


	/**
	 * Attachments of an OrderEDIFormat are moved into a local list and cleared from the passed
	 * ediData before the main print, so they are not part of the order data when its root value is
	 * built. Formats other than orders print without attachments.
	 */
	private static Promise<Void, ?> printReceiptDcoumentWithAttachments(final ActionBase action, EDIFormat ediData, String documentName, N4BusinessDocumentClassType type, IDORef<Device2, PrintingService> printerRef) {
		DataList<EDIFormat> attachments = new DataList<>();

		if (ediData instanceof OrderEDIFormat) {
			OrderEDIFormat orderEDIData = (OrderEDIFormat) ediData;
			DataList<? extends EDIFormat> eData = orderEDIData.getAttachments();
			if (eData.size() > 0) {
				attachments.pushAll(eData.stream().map(i -> (EDIFormat)i).collect(Collectors.toList()));
				eData.clear();
			}
		}

		logEDIData(ediData);

		// attachments are printed after the main document has been printed
		return printReceiptEDIFormat(action, ediData, documentName, type, printerRef).then(v -> {
			// Reads the list captured before clearing, because by this point the order data no
			// longer holds its attachments.
			if (attachments.size() > 0) {
				return printReceiptAttachments(action, attachments, documentName, type, printerRef);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	/**
	 * When system printing or queueing is on, a document may be printed through the printer's own
	 * command or as a page document. In every other case the document is fetched, and its EDI data
	 * is printed as a receipt together with its attachments.
	 */
	private static Promise<Void, ?> printSingleDocument(final ActionBase action, DocumentPrintInfo printInfo, N4BusinessDocumentClassType type, PrintingFlags flags) {
		IDORef<Device2, PrintingService> printer = flags.printerRef;

		if (flags.printDocumentBySystem || flags.sendToPrintQueue) {
			if (!flags.printDocumentBySystem && printer != null) {
				if (printer.getBase() != null) {
					// This path is taken only for queueing without system printing. When the
					// device manager has no device for the printer's base, the printer object's
					// print-document command does the printing, and its result is reduced to void.
					if (NFDeviceManagerService.getDeviceForPDO(printer.getBase()) == null) {
						return CommandExecutor.executeCommand(printer.getObject().getPrintDocumentCommand(printInfo.getReference())).then(
								Promise.emptyVoidSuccessHandler(),
								Promise.emptyFailureHandler()
						);
					}
				}
			}
			
			// Any service other than RECEIPT_PRINTING renders the print info as a page document. A
			// receipt printer, or a ref with no loaded object, falls through to receipt printing.
			if (printer.getObject() != null && DeviceServiceType.RECEIPT_PRINTING != printer.getObject().getDeviceServiceType()) {
				return N4PrintingHelper.printPageDocumentPrintInfo(printInfo, printer);
			}
		}

		return printInfo.getReference().fetch().then(
				new N4UIActionPromiseSuccessHandler<>(
						action,
						(Document document) -> {
							DataList<Revision> revisions = document.getDocumentRevisionLog();
							// The newest revision is the last one in the log. A document with no
							// revisions gives null EDI data, which resolves without printing.
							EDIFormat ediData = revisions.size() > 0 ? revisions.get(revisions.size() - 1).getEdiData() : null;
							return printReceiptDcoumentWithAttachments(action, ediData, document.getName(), type, printer).then(v -> null, Promise.emptyFailureHandler());
						}
				),
				Promise.emptyFailureHandler()
		);
	}

	/**
	 * Waits until the printer object is fetched, or until nothing when printerRef is null. Then it
	 * prints every print info with its own business document type, all using the same flags.
	 */
	public static Promise<Void, ?> printDocuments(final ActionBase action, DataList<DocumentPrintInfo> printInfos, PrintingFlags flags) {
		return (flags.printerRef == null ? Promise.<PrintingService, Object>when(null) : flags.printerRef.getOrFetchObject()).then(
				printer -> {
					return Promise.forEach(printInfos.size(), (i, output) -> {
						DocumentPrintInfo printInfo = printInfos.get(i);
						return printSingleDocument(action, printInfo, printInfo.getBizDocumentType(), flags);
					}, null);
				},
				Promise.emptyFailureHandler()
		);
	}

	/**
	 * One batch holds an e-mail command per type when eMail is set, an SMS command per type when
	 * phone is set, and a get-documents-to-print command per type when printing is on. The first
	 * call passes invokeCount 0, so a lock is retried with 1, and a second lock returns the error.
	 * An empty batch resolves at once, for example when there is no e-mail, no phone and flags is
	 * null, or when types is empty.
	 */
	public static Promise<Void, ?> sendOrPrintBusinessDocuments(final ActionBase action, N4SendOrPrintHandler distributor, List<N4BusinessDocumentClassType> types, String phone, String eMail, PrintingFlags flags, int invokeCount) {
		CommandBatch sendBatch = new CommandBatch(distributor.getCommandReceiver());

		if (eMail != null) {
			types.forEach(type -> sendBatch.addCommand(distributor.getEmailDocumentsCommand(eMail, type)));
		}
		if (phone != null) {
			types.forEach(type -> {
				sendBatch.addCommand(distributor.getSmsDocumentsCommand(phone, type));
			});
		}

		List<BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>> getDocumentsToPrintCommands = null;
		if (flags != null && (flags.printDocumentBySystem || flags.sendToPrintQueue)) {
			getDocumentsToPrintCommands = new ArrayList<>();
			final List<BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>> cmds = getDocumentsToPrintCommands;

			// One command is added per type, in order, so theCommands.get(i) below matches
			// types.get(i).
			types.forEach(type -> {
				BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getCmd =  distributor.getGetDocumentsToPrintCommand(type);
				sendBatch.addCommand(getCmd);
				cmds.add(getCmd);
			});
		}

		if (!sendBatch.isEmpty()) {
			List<BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>> theCommands = getDocumentsToPrintCommands;
			return CommandExecutor.executeCommand(sendBatch).then(
					cmd -> {
						if (theCommands != null) {
							return Promise.forEach(types.size(), (i, output) -> {
								// getValue is read only after the whole batch has executed
								// successfully.
								DataList<DocumentPrintInfo> printInfos = theCommands.get(i).getValue();
								return printDocuments(action, printInfos, flags);
							}, null);
						}

						return null;
					},
					e -> {
						// retry once if the object is locked
						if (e.getCode() == ErrorCode.OBJECT_LOCKED && invokeCount == 0) {
							return sendOrPrintBusinessDocuments(action, distributor, types, phone, eMail, flags, invokeCount + 1);
						}
						return e;
					}
			);
		}

		return Promise.when(null);
	}

	/**
	 * With usePrinters, the application data is set up first so that its cash register service can
	 * supply printers. Page printers are allowed, and queueing is turned on whenever a printer was
	 * found. Without usePrinters, flags stay null and only the send commands run.
	 */
	public static Promise<Void, ?> sendOrPrintBusinessDocuments(final ActionBase action, N4SendOrPrintHandler distributor, List<N4BusinessDocumentClassType> types, String phone, String eMail, boolean usePrinters) {
		if (usePrinters) {
			N4ApplicationData applicationData = N4ApplicationData.getInstance();
			return applicationData.setup().then(
					success -> {
						CashRegisterService service = applicationData.getCashRegisterService();
						PrintingFlags flags = new PrintingFlags(service, true);
						if (flags.printerRef != null) flags.sendToPrintQueue = true;
						return sendOrPrintBusinessDocuments(action, distributor, types, phone, eMail, flags, 0);
					},
					Promise.emptyFailureHandler()
			);
		}
		else {
			return sendOrPrintBusinessDocuments(action, distributor, types, phone, eMail, null, 0);
		}
	}

	/**
	 * Same as the type-based flow, except that the print infos are already known. The batch
	 * therefore holds only e-mail and SMS commands, one per print info using its document type.
	 * When nothing is to be sent but printing is on, the infos are printed without executing a
	 * batch.
	 */
	private static Promise<Void, ?> sendOrPrintBusinessDocumentInfos(final ActionBase action, N4SendOrPrintHandler distributor, DataList<DocumentPrintInfo> printInfos, String phone, String eMail, PrintingFlags flags, int invokeCount) {
		CommandBatch sendBatch = new CommandBatch(distributor.getCommandReceiver());

		if (eMail != null) {
			printInfos.forEach(printInfo -> sendBatch.addCommand(distributor.getEmailDocumentsCommand(eMail, printInfo.getBizDocumentType())));
		}
		if (phone != null) {
			printInfos.forEach(printInfo -> sendBatch.addCommand(distributor.getSmsDocumentsCommand(phone, printInfo.getBizDocumentType())));
		}

		if (!sendBatch.isEmpty()) {
			return CommandExecutor.executeCommand(sendBatch).then(
					cmd -> {
						if (flags != null && (flags.sendToPrintQueue || flags.printDocumentBySystem)) {
							return printDocuments(action, printInfos, flags);
						}
						return null;
					},
					e -> {
						// retry once if the object is locked
						if (e.getCode() == ErrorCode.OBJECT_LOCKED && invokeCount == 0) {
							return sendOrPrintBusinessDocumentInfos(action, distributor, printInfos, phone, eMail, flags, invokeCount + 1);
						}
						return e;
					}
			);
		}
		else if (flags != null && (flags.sendToPrintQueue || flags.printDocumentBySystem)) {
			return printDocuments(action, printInfos, flags);
		}

		return Promise.when(null);
	}

	public static Promise<Void, ?> sendOrPrintBusinessDocumentInfos(final ActionBase action, N4SendOrPrintHandler distributor, DataList<DocumentPrintInfo> printInfos, String phone, String eMail, boolean usePrinters) {
		if (usePrinters) {
			N4ApplicationData applicationData = N4ApplicationData.getInstance();
			return applicationData.setup().then(
					success -> {
						CashRegisterService service = applicationData.getCashRegisterService();
						PrintingFlags flags = new PrintingFlags(service, true);
						if (flags.printerRef != null) flags.sendToPrintQueue = true;
						return sendOrPrintBusinessDocumentInfos(action, distributor, printInfos, phone, eMail, flags, 0);
					},
					Promise.emptyFailureHandler()
			);
		}
		else {
			return sendOrPrintBusinessDocumentInfos(action, distributor, printInfos, phone, eMail, null, 0);
		}
	}

	/**
	 * printerRef is the chosen printer, and printSingleDocument prints only when sendToPrintQueue
	 * or printDocumentBySystem is set. The fields are public and may be changed after
	 * construction, as the sendOrPrint overloads do with sendToPrintQueue.
	 */
	public static class PrintingFlags {
		public boolean sendToPrintQueue;
		public IDORef<Device2, PrintingService> printerRef;
		public boolean printOnPagePrinter;
		public boolean printDocumentBySystem;

		private PrintingFlags() {

		}

		/**
		 * The receipt printer is taken first. The page printer replaces it when one exists and
		 * either there is no receipt printer or allowPagePrinter is true; if neither gives a
		 * printer, the system printer is used. For example, with receipt printer R and page
		 * printer P, false keeps R and true picks P. A null service goes straight to the system
		 * printer, and sendToPrintQueue is never set here.
		 */
		public PrintingFlags(CashRegisterService service, boolean allowPagePrinter) {
			printerRef = service != null ? service.getReceiptPrinter() : null;
			if (service != null && service.getPagePrinter() != null && (printerRef == null || allowPagePrinter)) {
				printerRef = service.getPagePrinter();
				printOnPagePrinter = true;
			}
			else if (printerRef == null) {
				PrintingService printingService = N4Factory.getInstance().getSystemPrinter();
				printerRef = printingService != null ? (IDORef<Device2, PrintingService>) printingService.getDOReference(false) : null;
				// When there is no system printer, printerRef stays null and both flags stay
				// false.
				printDocumentBySystem = printerRef != null;
				printOnPagePrinter = printerRef != null;
			}
		}

		/**
		 * Never uses the receipt printer: it takes the page printer if one is configured,
		 * otherwise the system printer with system printing on. service must not be null, and
		 * sendToPrintQueue stays false.
		 */
		public static PrintingFlags needToPrintOnlyOnPagePrinter(CashRegisterService service) {
			PrintingFlags flags = new PrintingFlags();
			if (service.getPagePrinter() != null) {
				flags.printerRef = service.getPagePrinter();
				flags.printOnPagePrinter = true;
			}
			else {
				PrintingService systemPrinter = N4Factory.getInstance().getSystemPrinter();
				flags.printerRef = systemPrinter != null ? (IDORef<Device2, PrintingService>) systemPrinter.getDOReference(false) : null;
				flags.printOnPagePrinter = flags.printerRef != null;
				flags.printDocumentBySystem = flags.printerRef != null;
			}
			return flags;
		}

		/**
		 * Keeps only the PrintJob entries, in list order. A null list gives an immutable empty
		 * list.
		 */
		public static List<PrintJob> filterPrintJobs(DataList<? extends PersistableDataObject> dataList) {
			if (dataList != null) {
				return dataList.stream()
						.filter(object -> object instanceof PrintJob)
						.map(object -> (PrintJob) object)
						.collect(Collectors.toList());
			}

			return Collections.emptyList();
		}
	}
}
