/*
 * Distributes business documents by email, SMS and printing. The public sendOrPrint entry points
 * turn the cash register's printers into PrintingFlags when printing is required. They then gather
 * email, SMS and print-info commands from an N4SendOrPrintHandler into one CommandBatch and run
 * it, retrying once if it fails with OBJECT_LOCKED. After the batch succeeds, printDocuments loads
 * the printer object and passes each DocumentPrintInfo to printSingleDocument. That method sends a
 * print command to the printer, prints a page document, or fetches the latest revision's EDI data
 * and prints it as a receipt with any order attachments. logEDIData writes EDI data to a temp JSON
 * file when developer options are on.
 */
package n4.applications.enforePOS.shared.printing.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.datainterchangeformat.common.CouponEDIFormat;
import com.n4.framework.datainterchangeformat.common.EDIFormat;
import com.n4.framework.datainterchangeformat.common.RewardEDIFormat;
import com.n4.framework.datainterchangeformat.jobs.OrderEDIFormat;
import com.n4.framework.datainterchangeformat.ledger.SalesVoucherEDIFormat;
import com.n4.framework.lang.DataList;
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
import com.n4.framework.ui.businesscomponents.data.N4Device2AndDeviceAccountData;
import com.n4.framework.ui.controller.util.N4UIActionPromiseSuccessHandler;
import com.n4.framework.ui_api.app.actions.ActionBase;
import com.n4.framework.util.N4Config;
import com.n4.framework.view.N4GlobalConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import n4.applications.enforePOS.register.controller.payment.N4OrderPrinting;
import com.n4.framework.ui.controller.printing.N4PrintingHelper;

public class N4SendOrPrintHelper
{

    /**
     * Writes the EDI data as JSON to a new temp file named edi_*.json and prints its path to
     * standard output. It does this only when developer options are enabled and data is non-null.
     * Any exception while creating or writing the file is swallowed, so a logging failure does not
     * fail the print.
     */
    public static final void logEDIData(EDIFormat data)
    {
        if (N4Config.DEVELOPER_OPTIONS_ENABLED == false)
        {
            return;
        }

        if (data == null)
        {
            return;
        }

        try
        {
            File tempFile = File.createTempFile("edi_", ".json");
            FileOutputStream f = new FileOutputStream(tempFile);
            NFON.serializeToJSON(f, data);
            f.close();
            System.out.println("EDI-Log-File written to: " + tempFile.getAbsolutePath());
        }
        catch (Exception ex)
        {
            /* ignore */
        }
    }

    /**
     * Chooses the print layout type from the EDI class rather than the caller's type:
     * SalesVoucherEDIFormat prints as SALES_VOUCHER, RewardEDIFormat as VOUCHER and
     * CouponEDIFormat as COUPON, and any other data keeps the given documentType. For example, an
     * order attachment that is a RewardEDIFormat prints as VOUCHER even when the order was passed
     * as SALES_INVOICE.
     */
    public static Promise<Void,?> printReceiptDocument(ActionBase context, EDIFormat data, String documentNumber, N4BusinessDocumentClassType documentType, IDORef<com.n4.framework.metacompany.devices.Device2, PrintingService> printerRef)
    {
        if(data instanceof SalesVoucherEDIFormat)
        {
            documentType = N4BusinessDocumentClassType.SALES_VOUCHER;
        }
        else if(data instanceof RewardEDIFormat)
        {
            documentType = N4BusinessDocumentClassType.VOUCHER;
        }
        else if(data instanceof CouponEDIFormat)
        {
            documentType = N4BusinessDocumentClassType.COUPON;
        }

        return printReceiptEDIFormat(context, data, documentNumber, documentType, printerRef);
    }
    
    /**
     * Converts the EDI data into the template root map and starts receipt printing. Null data
     * resolves at once with nothing printed, and an exception from createRootValue becomes a
     * failed promise instead of being thrown. SALES_INVOICE is printed with the RECEIPT layout,
     * and every other type is passed through unchanged.
     */
    private static Promise<Void,?> printReceiptEDIFormat(ActionBase context, EDIFormat data, String documentNumber, N4BusinessDocumentClassType documentType, IDORef<com.n4.framework.metacompany.devices.Device2, PrintingService> printerRef)
    {
        if (data == null)
        {
            return Promise.when(null);
        }

        HashMap<String, Object> rootValue;
        try
        {
            rootValue = N4OrderPrinting.createRootValue(data);
        }
        catch (Exception e)
        {
            return Promise.failure(e);
        }

        return N4PrintingHelper.startReceiptPrinting(
            context, 
            printerRef, 
            documentNumber, 
            rootValue, 
            documentType == N4BusinessDocumentClassType.SALES_INVOICE ? N4BusinessDocumentClassType.RECEIPT:documentType);
    }

    /**
     * Logs and prints each attachment through printReceiptDocument, so each one's layout type
     * comes from its own EDI class. All attachments share the same document number and printer.
     */
    private static Promise<Void,?> printReceiptAttachments(ActionBase context, DataList<EDIFormat> receiptAttachments, String documentNumber, N4BusinessDocumentClassType documentType, IDORef<com.n4.framework.metacompany.devices.Device2, PrintingService> printerRef)
    {
        return Promise.forEach(receiptAttachments.size(), (i, j) -> {
            EDIFormat att = receiptAttachments.get(i);
            
            logEDIData(att);
            return printReceiptDocument(context, att, documentNumber, documentType, printerRef);
        }, null);
    }

    private static Promise<Void, ?> printReceiptDcoumentWithAttachments(ActionBase context, EDIFormat data, String documentNumber, N4BusinessDocumentClassType documentType, IDORef<com.n4.framework.metacompany.devices.Device2, PrintingService> printerRef)
    {
        DataList<EDIFormat> receiptAttachments = new DataList<EDIFormat>();

        // Only OrderEDIFormat carries attachments; for any other data the attachment list stays
        // empty and only the main data is printed.
        if(data instanceof OrderEDIFormat)
        {
            DataList<EDIFormat> ediAttachments = (DataList<EDIFormat>) ((OrderEDIFormat)data).getAttachments();
            if(ediAttachments.size() > 0)
            {
                // Attachments are copied out and then cleared from the order's own list, so the
                // main print's root value is built without them and each attachment prints as its
                // own receipt. This empties the attachment list on the OrderEDIFormat the caller
                // passed in.
                receiptAttachments.pushAll(ediAttachments.stream().map(i -> i).collect(Collectors.toList()));
                ediAttachments.clear();
            }
        }

        logEDIData(data);
        return printReceiptEDIFormat(context, data, documentNumber, documentType, printerRef).then(v -> 
        {
            // The attachment step runs only after the main receipt has printed successfully; with
            // no attachments the chain resolves with null.
            if (receiptAttachments.size() > 0)
            {
                return printReceiptAttachments(context, receiptAttachments, documentNumber, documentType, printerRef);
            }
            else
            {
                return null;
            }
        }, Promise.emptyFailureHandler());
    }

    /**
     * Prints one document by one of three routes, chosen from the flags and from the printer that
     * printDocuments has already loaded into printerRef.
     */
    private static Promise<Void,?> printSingleDocument(ActionBase context, DocumentPrintInfo printInfo, N4BusinessDocumentClassType documentType, PrintingFlags printingFlags)
    {
        IDORef<com.n4.framework.metacompany.devices.Device2, PrintingService> printerRef = printingFlags.printerRef;
        // The device routes apply only when system or queue printing is requested; otherwise the
        // document is printed from its EDI data below.
        if(printingFlags.printDocumentBySystem || printingFlags.sendToPrintQueue)
        {
            // A printer whose base object has no device known to NFDeviceManagerService is asked,
            // through its own print command, to print the document by reference, and the command's
            // result is discarded. getObject() here relies on printDocuments having fetched the
            // printer first.
            if(printerRef != null && printerRef.getBase() != null && NFDeviceManagerService.getDeviceForPDO(printerRef.getBase()) == null)
            {
                    return CommandExecutor.executeCommand(printerRef.getObject().getPrintDocumentCommand(printInfo.getReference()))
                    .then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
            }
            else if(printerRef == null || (printerRef.getObject() != null && DeviceServiceType.RECEIPT_PRINTING != printerRef.getObject().getDeviceServiceType()))
            {
                return N4PrintingHelper.printPageDocumentPrintInfo(printInfo, printerRef);
            }
            
        }
        
        // Receipt route: fetches the document and prints the EDI data of its newest revision, the
        // last entry of the revision log, using the document name as the document number. An empty
        // log passes null, which resolves without printing.
        return printInfo.getReference().fetch()
        .then(new N4UIActionPromiseSuccessHandler<>(context, doc -> {
            DataList<Revision> documentRevisionLog = doc.getDocumentRevisionLog();
            return printReceiptDcoumentWithAttachments(context, 
                documentRevisionLog.size() > 0 ? documentRevisionLog.get(documentRevisionLog.size() - 1).getEdiData() : null, 
                doc.getName(), 
                documentType, 
                printerRef).then(v -> null, Promise.emptyFailureHandler());
            }),
        Promise.emptyFailureHandler());
    }

    /**
     * Requires non-null printingFlags. The printer object is fetched once before any document is
     * printed so that printSingleDocument can read it with getObject(); with no printer the chain
     * starts from an already resolved promise. Each print info is then printed with its own
     * business document type.
     */
    public static Promise<Void,?> printDocuments(ActionBase context, DataList<DocumentPrintInfo> printInfos, PrintingFlags printingFlags)
    {
        return (printingFlags.printerRef == null ? Promise.when((Void)null) : printingFlags.printerRef.getOrFetchObject())
        .then(v -> {
            return Promise.forEach(printInfos.size(), (i, j) -> {
                DocumentPrintInfo printInfo = printInfos.get(i);

                return printSingleDocument(context, printInfo, printInfo.getBizDocumentType(), printingFlags);
            }, null);
        }, Promise.emptyFailureHandler());
    }

    /**
     * Builds one batch for all requested channels and document types and runs it in a single
     * execution. For example, types [A, B] with an email address, no SMS number and printing
     * requested give the batch emailA, emailB, printA, printB, and printCommands then holds printA
     * and printB.
     */
    public static Promise<Void,?> sendOrPrintBusinessDocuments(ActionBase context, N4SendOrPrintHandler sendOrPrintHandler, List<N4BusinessDocumentClassType> documentTypes, String smsNumber, String eMailAddr, PrintingFlags printingFlags, int retryCount)
    {
        //  Email and SMS
        CommandBatch batch = new CommandBatch(sendOrPrintHandler.getCommandReceiver());
        if(eMailAddr != null)
        {
            documentTypes.forEach(type -> {
                batch.addCommand(sendOrPrintHandler.getEmailDocumentsCommand(eMailAddr, type));
            });
        }

        if(smsNumber != null)
        {
            documentTypes.forEach(type -> {
                batch.addCommand(sendOrPrintHandler.getSmsDocumentsCommand(smsNumber, type));
            });
        }

        // Print-info commands are added only when flags are given and ask for system or queue
        // printing; a null printCommands means no printing follows the batch.
        List<BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>> printCommands = (printingFlags != null && (printingFlags.printDocumentBySystem || printingFlags.sendToPrintQueue)) ? new ArrayList<>() : null;
        
        if(printCommands != null)
        {
            List<BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>> cmds = printCommands;
            documentTypes.forEach(type -> {
                BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> cmd = sendOrPrintHandler.getGetDocumentsToPrintCommand(type);
                batch.addCommand(cmd);
                cmds.add(cmd);
            });
        }

        if (!batch.isEmpty())
        {
            return CommandExecutor.executeCommand(batch)
            .then(res -> {
                if (printCommands != null)
                {
                    // printCommands was filled in documentTypes order, so index i yields the print
                    // infos fetched for the i-th type, which are then printed.
                    return Promise.forEach(documentTypes.size(), (i, j) -> {
                        DataList<DocumentPrintInfo> printInfos = printCommands.get(i).getValue();
                        return printDocuments(context, printInfos, printingFlags);
                    }, null);
                }
                return null;
            }, 
            error -> {
                // An OBJECT_LOCKED failure on the first attempt rebuilds and reruns the whole
                // batch once with retryCount 1, which also resends the email and SMS commands. A
                // second failure, or any other error, is returned unchanged.
                if (error.getCode() == ErrorCode.OBJECT_LOCKED && retryCount == 0)
                {
                    return sendOrPrintBusinessDocuments(context, sendOrPrintHandler, documentTypes, smsNumber, eMailAddr, printingFlags, retryCount + 1);
                }
                else
                {
                    return error;
                }
            });
        }

        // Reached when no channel was requested or documentTypes is empty, so there is nothing to
        // send or print.
        return Promise.when(null);
    }

    /**
     * When printing by the cash register is required, its service is loaded and flags are built
     * that prefer the page printer, and any printer found also turns on queue printing. With no
     * printer, printing happens only if the constructor set printDocumentBySystem. Without the
     * requirement the flags are null, so only email and SMS are sent.
     */
    public static Promise<Void,?> sendOrPrintBusinessDocuments(ActionBase context, N4SendOrPrintHandler sendOrPrintHandler, List<N4BusinessDocumentClassType> documentTypes, String smsNumber, String eMailAddr, boolean requirePrintingByCashReg)
    {
        if(requirePrintingByCashReg)
        {
            return new N4Device2AndDeviceAccountData().getDeviceCashRegisterService().then(cashRegService -> {
                PrintingFlags printingFlags = new PrintingFlags(cashRegService, true);
                if(printingFlags.printerRef != null)
                {
                    printingFlags.sendToPrintQueue = true;
                }
                return sendOrPrintBusinessDocuments(context, sendOrPrintHandler, documentTypes, smsNumber, eMailAddr, printingFlags, 0);
            }, Promise.emptyFailureHandler());
        }
        return sendOrPrintBusinessDocuments(context, sendOrPrintHandler, documentTypes, smsNumber, eMailAddr, null, 0);
    }

    /**
     * Uses the same batch and retry scheme as sendOrPrintBusinessDocuments, but for print infos
     * that are already known. Email and SMS commands use each info's document type, and printing
     * uses the given infos directly instead of fetching them through the batch.
     */
    private static Promise<Void,?> sendOrPrintBusinessDocumentInfos(ActionBase context, N4SendOrPrintHandler sendOrPrintHandler, DataList<DocumentPrintInfo> printInfos, String smsNumber, String eMailAddr, PrintingFlags printingFlags, int retryCount)
    {
        //  Email and SMS
        CommandBatch batch = new CommandBatch(sendOrPrintHandler.getCommandReceiver());
        if(eMailAddr != null)
        {
            printInfos.forEach(info -> {
                batch.addCommand(sendOrPrintHandler.getEmailDocumentsCommand(eMailAddr, info.getBizDocumentType()));
            });
        }

        if(smsNumber != null)
        {
            printInfos.forEach(info -> {
                batch.addCommand(sendOrPrintHandler.getSmsDocumentsCommand(smsNumber, info.getBizDocumentType()));
            });
        }

        if (!batch.isEmpty())
        {
            return CommandExecutor.executeCommand(batch)
            .then(res -> {
                if(printingFlags != null && (printingFlags.sendToPrintQueue || printingFlags.printDocumentBySystem))
                {
                    return printDocuments(context, printInfos, printingFlags);
                }
                return null;
            }, 
            error -> {
                if (error.getCode() == ErrorCode.OBJECT_LOCKED && retryCount == 0)
                {
                    return sendOrPrintBusinessDocumentInfos(context, sendOrPrintHandler, printInfos, smsNumber, eMailAddr, printingFlags, retryCount + 1);
                }
                else
                {
                    return error;
                }
            });
        }
        else if(printingFlags != null && (printingFlags.sendToPrintQueue || printingFlags.printDocumentBySystem))
        {
            return printDocuments(context, printInfos, printingFlags);
        }

        return Promise.when(null);
    }

    /**
     * Resolves printing flags from the cash register the same way as the overload that takes
     * document types, then sends and prints the given infos.
     */
    public static Promise<Void,?> sendOrPrintBusinessDocumentInfos(ActionBase context, N4SendOrPrintHandler sendOrPrintHandler, DataList<DocumentPrintInfo> printInfos, String smsNumber, String eMailAddr, boolean requirePrintingByCashReg)
    {
        if(requirePrintingByCashReg)
        {
            return new N4Device2AndDeviceAccountData().getDeviceCashRegisterService().then(cashRegService -> {
                PrintingFlags printingFlags = new PrintingFlags(cashRegService, true);
                if(printingFlags.printerRef != null)
                {
                    printingFlags.sendToPrintQueue = true;
                }
                return sendOrPrintBusinessDocumentInfos(context, sendOrPrintHandler, printInfos, smsNumber, eMailAddr, printingFlags, 0);
            }, Promise.emptyFailureHandler());
        }
        return sendOrPrintBusinessDocumentInfos(context, sendOrPrintHandler, printInfos, smsNumber, eMailAddr, null, 0);
    }

    /**
     * Holds the chosen printer and the switches that the send entry points and printSingleDocument
     * read to decide whether and by which route to print.
     */
    public static class PrintingFlags
    {
        /**
         * Set by the send entry points when a printer was found; either this or
         * printDocumentBySystem enables printing.
         */
        public boolean sendToPrintQueue;
        public IDORef<com.n4.framework.metacompany.devices.Device2, PrintingService> printerRef;
        public boolean printOnPagePrinter;
        /**
         * Enables printing without a configured printer; the constructor and
         * needToPrintOnlyOnPagePrinter set it only when SYSTEM_TYPE is 2 or 3.
         */
        public boolean printDocumentBySystem;

        /**
         * Used by needToPrintOnlyOnPagePrinter, which fills the fields itself.
         */
        private PrintingFlags()
        {
        }

        /**
         * Starts from the receipt printer and switches to the page printer when one exists and
         * either no receipt printer is set or preferPagePrinter is true. With both printers and
         * preferPagePrinter true, the page printer is chosen. With only a receipt printer, it is
         * kept and no flag is set. With neither, printerRef stays null, printOnPagePrinter is set
         * and printDocumentBySystem depends on SYSTEM_TYPE.
         */
        public PrintingFlags(CashRegisterService cashRegService, boolean preferPagePrinter)
        {
            printerRef = cashRegService.getReceiptPrinter();

            IDORef<com.n4.framework.metacompany.devices.Device2,PrintingService> printingService = cashRegService.getPagePrinter();
            if(printingService != null && (printerRef == null || preferPagePrinter))
            {
                printerRef = cashRegService.getPagePrinter();
                printOnPagePrinter = true;
            }
            else if(printerRef == null)
            {
                printOnPagePrinter = true;
                printDocumentBySystem = (N4GlobalConfig.SYSTEM_TYPE == 3 || N4GlobalConfig.SYSTEM_TYPE == 2);
            }
        }

        /**
         * Builds flags that ignore the receipt printer: the page printer when one is configured,
         * otherwise system printing when SYSTEM_TYPE is 2 or 3, with printOnPagePrinter following
         * that choice.
         */
        public static PrintingFlags needToPrintOnlyOnPagePrinter(CashRegisterService cashRegService)
        {
            PrintingFlags f = new PrintingFlags();

            IDORef<com.n4.framework.metacompany.devices.Device2,PrintingService> printingService = cashRegService.getPagePrinter();
            if(printingService != null)
            {
                f.printerRef = cashRegService.getPagePrinter();
                f.printOnPagePrinter = true;
            }
            else
            {
                f.printDocumentBySystem = (N4GlobalConfig.SYSTEM_TYPE == 3 || N4GlobalConfig.SYSTEM_TYPE == 2);
                f.printOnPagePrinter = f.printDocumentBySystem;
            }

            return f;
        }

        /**
         * Keeps only the PrintJob elements as a new list; a null list gives an empty, unmodifiable
         * list.
         */
        public static List<PrintJob> filterPrintJobs(DataList<? extends PersistableDataObject> printJobList)
        {
            return printJobList != null ? printJobList.stream()
                                                                 .filter(i -> i instanceof PrintJob)
                                                                 .map(i -> (PrintJob) i)
                                                                 .collect(Collectors.toList()) : Collections.emptyList();
        }
    }
    
}
