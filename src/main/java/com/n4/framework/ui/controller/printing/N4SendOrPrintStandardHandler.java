/*
 * Implements N4SendOrPrintHandler by passing each request on to a HasBusinessDocuments source. Raw
 * phone numbers and email addresses are first turned into Phone and Email objects. When a
 * sub-object reference was supplied, every command request passes it along as an extra argument;
 * otherwise the overload without it is used.
 */
package com.n4.framework.ui.controller.printing;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.HasBusinessDocuments;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.commands.CommandReceiver;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;

public class N4SendOrPrintStandardHandler implements N4SendOrPrintHandler
{
 // External input
    private CommandReceiver m_commandReceiver;
    private HasBusinessDocuments m_hasBusinessDocuments;
    /**
     * Set only by the three-argument constructor. A null value selects the overloads without a
     * sub-object.
     */
    private DORef<? extends ReferenceableDataObject> m_subObject;

    public N4SendOrPrintStandardHandler(CommandReceiver commandReceiver, HasBusinessDocuments hasDocuments)
    {
        m_commandReceiver = commandReceiver;
        m_hasBusinessDocuments = hasDocuments;

    }

    /**
     * The customer reference is stored as m_subObject and handed to every document command this
     * handler requests.
     */
    public N4SendOrPrintStandardHandler(CommandReceiver commandReceiver, HasBusinessDocuments hasDocuments, DORef<? extends ReferenceableDataObject> customer)
    {
        m_commandReceiver = commandReceiver;
        m_hasBusinessDocuments = hasDocuments;
        m_subObject = customer;
    }

    @Override
    public CommandReceiver getCommandReceiver()
    {
        return m_commandReceiver;
    }

    @Override
    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(String phoneNumber, N4BusinessDocumentClassType documentType)
    {
        // The number is wrapped as a MOBILE phone whatever its source, since the type is fixed
        // here.
        Phone phone = new Phone(phoneNumber, PhoneType.MOBILE);

        if (m_subObject != null)
        {
            return m_hasBusinessDocuments.getSmsDocumentsCommand(phone, documentType, m_subObject);
        }

        return m_hasBusinessDocuments.getSmsDocumentsCommand(phone, documentType);
    }

    @Override
    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(String emailAddress, N4BusinessDocumentClassType documentType)
    {
        Email email = new Email(emailAddress);

        if (m_subObject != null)
        {
            return m_hasBusinessDocuments.getEmailDocumentsCommand(email, documentType, m_subObject);
        }

        return m_hasBusinessDocuments.getEmailDocumentsCommand(email, documentType);
    }

    @Override
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType documentType)
    {
        // The resulting command yields the list of DocumentPrintInfo to print. It follows the same
        // sub-object rule as the SMS and email commands.
        if (m_subObject != null)
        {
            return m_hasBusinessDocuments.getGetDocumentsToPrintCommand(documentType, m_subObject);
        }

        return m_hasBusinessDocuments.getGetDocumentsToPrintCommand(documentType);

    }
}
