/*
 * A typed reference to a PreIssuedReward that also builds document commands aimed at the
 * referenced object: emailing, sending by SMS, printing, and listing the documents to print. Each
 * builder puts its arguments into a fresh HashMap under fixed keys and creates a
 * BatchableQueueableCommand with this reference as its target, a command type name and a short
 * operation name. It then attaches ApplyCommandParameter entries. The builders come in pairs, one
 * taking a subObject and one leaving it out. Nothing is run here; the caller decides what to do
 * with the returned command.
 */
package com.n4.framework.metacompany.promotion;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.DocumentPrintInfo;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import com.n4.framework.organization.devices.PrintingService;

import java.util.HashMap;
import java.util.Map;

public class PreIssuedRewardDORef extends PDORef<PreIssuedReward> {

    private static final long serialVersionUID = 20181204122712317L;

    public PreIssuedRewardDORef() {
    }

    /**
     * Wraps a loaded object together with its display info and target URI; the other constructors
     * exist for empty creation and for cloning.
     */
    public PreIssuedRewardDORef(PreIssuedReward p_preIssuedReward, DisplayInfo p_displayInfo, N4URI p_targetURI) {
        super(p_preIssuedReward, p_displayInfo, p_targetURI);
    }

    protected PreIssuedRewardDORef(PreIssuedRewardDORef p_source, int p_mode) {
        super(p_source, p_mode);
    }

    @Override
    public PreIssuedRewardDisplayInfo getDisplayInfo() {
        // The stored display info is cast, so a display info of another class raises a
        // ClassCastException here.
        return (PreIssuedRewardDisplayInfo) super.getDisplayInfo();
    }

    /**
     * The subObject is stored in the parameter map but is not listed among the apply parameters,
     * which hold only the address and then the document type.
     */
    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        // A new map is made on each call, so commands built from the same reference never share a
        // parameter map.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("address", address);
        params.put("bizDocumentType", bizDocumentType);
        params.put("subObject", subObject);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, params);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, address), new ApplyCommandParameter(128, null, bizDocumentType)});
        return command;
    }

    /**
     * Unlike the three-argument form, this map has no subObject key at all, whereas calling the
     * other overload with a null subObject stores the key with a null value, since HashMap accepts
     * null values.
     */
    public BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("address", address);
        params.put("bizDocumentType", bizDocumentType);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", PersistenceOperation.OTHER, "emailDocuments", true, params);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, address), new ApplyCommandParameter(128, null, bizDocumentType)});
        return command;
    }

    /**
     * Same shape as the email command, with the phone under the key phone and the SMS command
     * type; again the subObject appears only in the map.
     */
    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", phone);
        params.put("bizDocumentType", bizDocumentType);
        params.put("subObject", subObject);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, params);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, phone), new ApplyCommandParameter(128, null, bizDocumentType)});
        return command;
    }

    /**
     * Phone and document type only; no subObject key is created.
     */
    public BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("phone", phone);
        params.put("bizDocumentType", bizDocumentType);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", PersistenceOperation.OTHER, "smsDocuments", true, params);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, phone), new ApplyCommandParameter(128, null, bizDocumentType)});
        return command;
    }

    /**
     * The printer reference takes the place of the address, and the apply parameters are the
     * printer and then the document type.
     */
    public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(IDORef<Device2, PrintingService> printer, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("printer", printer);
        params.put("bizDocumentType", bizDocumentType);
        params.put("subObject", subObject);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, params);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, printer), new ApplyCommandParameter(128, null, bizDocumentType)});
        return command;
    }

    /**
     * Printer and document type only, with no subObject key.
     */
    public BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(IDORef<Device2, PrintingService> printer, N4BusinessDocumentClassType bizDocumentType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("printer", printer);
        params.put("bizDocumentType", bizDocumentType);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", PersistenceOperation.OTHER, "printDocuments", true, params);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, printer), new ApplyCommandParameter(128, null, bizDocumentType)});
        return command;
    }

    /**
     * The only builder whose command has a result type, a DataList of DocumentPrintInfo. Its apply
     * parameters list just the document type, because there is no recipient or device argument.
     */
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bizDocumentType", bizDocumentType);
        params.put("subObject", subObject);
        BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> command = new BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, params);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, bizDocumentType)});
        return command;
    }

    /**
     * Same command without the subObject key.
     */
    public BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("bizDocumentType", bizDocumentType);
        BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void> command = new BatchableQueueableCommand<DataList<DocumentPrintInfo>, Void>(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", PersistenceOperation.OTHER, "getDocumentsToPrint", true, params);
        command.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, bizDocumentType)});
        return command;
    }

    /**
     * Cloning keeps the concrete reference class, so clones still offer the document command
     * builders.
     */
    protected DORef<PreIssuedReward> _createClone(int p_mode) {
        return new PreIssuedRewardDORef(this, p_mode);
    }
}
