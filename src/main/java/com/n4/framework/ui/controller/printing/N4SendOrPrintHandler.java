/*
 * Declares the commands an implementation supplies for distributing business documents of a given
 * class type: one that gets document print information, one that emails to an address and one that
 * sends to an SMS number, plus a CommandReceiver.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;

public interface N4SendOrPrintHandler
{
    public CommandReceiver getCommandReceiver();

    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(final N4BusinessDocumentClassType businessDocumentClassType);

    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(final String eMailAddress, final N4BusinessDocumentClassType businessDocumentClassType);

    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(final String smsNumber, final N4BusinessDocumentClassType businessDocumentClassType);
}
