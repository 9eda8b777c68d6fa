/*
 * Defines where the commands for distributing business documents come from: one command receiver,
 * plus commands built for a single document type that email it, send it by SMS, or return the
 * print infos needed to print it. Callers add one command per document type to a batch that runs
 * against this receiver.
 */
package n4.applications.enforePOS.shared.printing.controller;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;

public interface N4SendOrPrintHandler {
    
    CommandReceiver getCommandReceiver();

    BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(String eMailAddr, N4BusinessDocumentClassType documentType);
    BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(String smsNumber, N4BusinessDocumentClassType documentType);
    BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType documentType);
    
}
