/*
 * Adapts an income transaction reference to the send-or-print handler interface, so documents for
 * the transaction can be texted, emailed or printed. Every request is delegated to that reference,
 * using the phone and email fixed at construction.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.metacompany.ledger.IncomeTransactionDORef;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.ui.controller.printing.N4SendOrPrintHandler;

class N4RegisterPaymentFlowCDOSendOrPrintHandler implements N4SendOrPrintHandler
{
	final N4RegisterPaymentFlowCDO flowCDO;
	final IncomeTransactionDORef incomeTransactionRef;
	final Phone finalPhone;
	final Email finalEmail;
	
	N4RegisterPaymentFlowCDOSendOrPrintHandler(N4RegisterPaymentFlowCDO flowCDO,
		IncomeTransactionDORef incomeTransactionRef, Phone finalPhone,
		Email finalEmail)
	{
		this.flowCDO = flowCDO;
		this.incomeTransactionRef = incomeTransactionRef;
		this.finalPhone = finalPhone;
		this.finalEmail = finalEmail;
	}
	
	@Override
	public CommandReceiver getCommandReceiver()
	{
		// The transaction reference itself receives the commands built below.
		return incomeTransactionRef;
	}

	@Override
	public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(
		String dummy, N4BusinessDocumentClassType docType)
	{
		// The string argument is ignored; the phone stored at construction is always the
		// recipient.
		return incomeTransactionRef.getSmsDocumentsCommand(finalPhone,
			docType);
	}

	@Override
	public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(
		String dummy, N4BusinessDocumentClassType docType)
	{
		// As with SMS, the string argument is ignored and the stored email is used instead.
		return incomeTransactionRef.getEmailDocumentsCommand(finalEmail,
			docType);
	}

	@Override
	public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>
		getGetDocumentsToPrintCommand(N4BusinessDocumentClassType docType)
	{
		// Printing needs no recipient, so only the document type is passed on.
		return incomeTransactionRef.getGetDocumentsToPrintCommand(
			docType);
	}
}
