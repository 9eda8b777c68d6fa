/*
 * Gives a typed reference to an RKSVFiscalMemoryEntry and builds command objects that target that
 * entry. Each command method copies its arguments into a fresh map keyed by parameter name. It
 * then constructs a command from this reference, a dotted command id, PersistenceOperation.OTHER,
 * a method name, a boolean flag and that map. All methods except getFetchDepEntryCommand also
 * attach ApplyCommandParameter entries, each built with 128 and null. The methods only build the
 * command; none runs it, so the caller decides when and how it is executed.
 */
package com.n4.framework.metacompany.fiscalmemory;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.documents.N4BusinessDocumentClassType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.organization.devices.PrintingService;

import java.util.HashMap;
import java.util.Map;

/**
 * The type argument ties the inherited PDORef machinery to RKSVFiscalMemoryEntry, so the
 * referenced object is typed as that entry.
 */
public class RKSVFiscalMemoryEntryDORef extends PDORef<RKSVFiscalMemoryEntry>{

	/**
	 * Fixed serialization id; changing it makes Java serialization reject instances written with
	 * the old value.
	 */
	private static final long serialVersionUID = 20200129110423156L;

	public RKSVFiscalMemoryEntryDORef() {
		super();
	}
	
	/**
	 * Passes the object, its display info and its URI straight to PDORef without checks;
	 * getDisplayInfo later casts whatever display info was given here.
	 */
	public RKSVFiscalMemoryEntryDORef(RKSVFiscalMemoryEntry object, DisplayInfo displayInfo, N4URI uri) {
		super(object, displayInfo, uri);
	}

	@Override
	protected DORef<RKSVFiscalMemoryEntry> _createClone(int instanceNumber) {
		// Uses the copy constructor below so that a clone keeps this subclass and its command
		// methods, not just a plain DORef.
		return new RKSVFiscalMemoryEntryDORef(this, instanceNumber);
	}
	
	/**
	 * Protected so that it is reached through _createClone; the instance number is passed on
	 * unchanged to PDORef.
	 */
	protected RKSVFiscalMemoryEntryDORef(RKSVFiscalMemoryEntryDORef copy, int instanceNumber) {
		super(copy, instanceNumber);
	}
	
	@Override
	public RKSVFiscalMemoryEntryDisplayInfo getDisplayInfo()
    {

        // Narrows the inherited result; if the reference was built with a DisplayInfo of another
        // class, this cast throws ClassCastException.
        return (RKSVFiscalMemoryEntryDisplayInfo )super.getDisplayInfo();

    }


    //#Commands

    public BatchableQueueableCommand<Object, Void> getFetchDepEntryCommand() {
        // The map stays empty because fetchDepEntry takes no arguments, and unlike the other
        // methods no apply parameters are set.
        Map params = new HashMap();
        // Uses false for the boolean flag, as getSetDescriptionCommand does; every other command
        // here passes true.
        return new BatchableQueueableCommand(this, "n4.metacompany.fiscalmemory.rksv_entries.commands.FetchDepEntry", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "fetchDepEntry", false, params);
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSetDescriptionCommand(String description) {
        Map params = new HashMap();
        // The map key "description" must match the name the command handler reads; a null
        // description is stored as a null value under that key.
        params.put("description", description);
        com.n4.framework.model.command.BatchableQueueableCommand comm = new com.n4.framework.model.command.BatchableQueueableCommand(this, "n4.metacompany.fiscalmemory.entries.commands.SetDescription", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "setDescription", false, params);
        // The same description is also registered as the single apply parameter, so it appears
        // both in the map and in this array.
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, description)});
        return comm;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        Map params = new HashMap();
        params.put("address", address);
        params.put("bizDocumentType", bizDocumentType);
        // Only this overload puts a "subObject" key in the map; the two-argument overload leaves
        // the key out instead of storing null.
        params.put("subObject", subObject);
        com.n4.framework.model.command.BatchableQueueableCommand comm = new com.n4.framework.model.command.BatchableQueueableCommand(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "emailDocuments", true, params);
        // The apply parameters list only address and bizDocumentType; subObject reaches the
        // command solely through the map.
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, address), new ApplyCommandParameter(128, null, bizDocumentType)});
        return comm;
    }

    /**
     * Same command id and method name as the three-argument overload, with no "subObject" key in
     * the map.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getEmailDocumentsCommand(Email address, N4BusinessDocumentClassType bizDocumentType) {
        Map params = new HashMap();
        params.put("address", address);
        params.put("bizDocumentType", bizDocumentType);
        com.n4.framework.model.command.BatchableQueueableCommand comm = new com.n4.framework.model.command.BatchableQueueableCommand(this, "n4.metacompany.documents.commands.EmailDocumentsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "emailDocuments", true, params);
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, address), new ApplyCommandParameter(128, null, bizDocumentType)});
        return comm;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        Map params = new HashMap();
        params.put("phone", phone);
        params.put("bizDocumentType", bizDocumentType);
        // As with email, subObject is put in the map but left out of the apply-parameter array
        // below.
        params.put("subObject", subObject);
        com.n4.framework.model.command.BatchableQueueableCommand comm = new com.n4.framework.model.command.BatchableQueueableCommand(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "smsDocuments", true, params);
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, phone), new ApplyCommandParameter(128, null, bizDocumentType)});
        return comm;
    }

    /**
     * Two-argument variant: the map holds only "phone" and "bizDocumentType".
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getSmsDocumentsCommand(Phone phone, N4BusinessDocumentClassType bizDocumentType) {
        Map params = new HashMap();
        params.put("phone", phone);
        params.put("bizDocumentType", bizDocumentType);
        com.n4.framework.model.command.BatchableQueueableCommand comm = new com.n4.framework.model.command.BatchableQueueableCommand(this, "n4.metacompany.documents.commands.SmsDocumentsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "smsDocuments", true, params);
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, phone), new ApplyCommandParameter(128, null, bizDocumentType)});
        return comm;
    }

    /**
     * The printer is an IDORef to a Device2 seen as a PrintingService, stored under "printer" and
     * also listed as the first apply parameter.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(IDORef<Device2, PrintingService> printer, N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        Map params = new HashMap();
        params.put("printer", printer);
        params.put("bizDocumentType", bizDocumentType);
        params.put("subObject", subObject);
        com.n4.framework.model.command.BatchableQueueableCommand comm = new com.n4.framework.model.command.BatchableQueueableCommand(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "printDocuments", true, params);
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, printer), new ApplyCommandParameter(128, null, bizDocumentType)});
        return comm;
    }

    /**
     * Two-argument variant of the print command; the map carries no "subObject" key.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getPrintDocumentsCommand(IDORef<Device2, PrintingService> printer, N4BusinessDocumentClassType bizDocumentType) {
        Map params = new HashMap();
        params.put("printer", printer);
        params.put("bizDocumentType", bizDocumentType);
        com.n4.framework.model.command.BatchableQueueableCommand comm = new com.n4.framework.model.command.BatchableQueueableCommand(this, "n4.metacompany.documents.commands.PrintDocumentsCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "printDocuments", true, params);
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, printer), new ApplyCommandParameter(128, null, bizDocumentType)});
        return comm;
    }

    /**
     * Unlike the other document commands, the declared result type is a DataList of
     * DocumentPrintInfo, and only bizDocumentType is listed as an apply parameter.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<com.n4.framework.lang.DataList<com.n4.framework.metacompany.documents.DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType, DORef<? extends ReferenceableDataObject> subObject) {
        Map params = new HashMap();
        params.put("bizDocumentType", bizDocumentType);
        params.put("subObject", subObject);
        com.n4.framework.model.command.BatchableQueueableCommand comm = new com.n4.framework.model.command.BatchableQueueableCommand(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "getDocumentsToPrint", true, params);
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, bizDocumentType)});
        return comm;
    }

    /**
     * Same command as above without the "subObject" map entry; the apply parameters are identical
     * in both overloads.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<com.n4.framework.lang.DataList<com.n4.framework.metacompany.documents.DocumentPrintInfo>, Void> getGetDocumentsToPrintCommand(N4BusinessDocumentClassType bizDocumentType) {
        Map params = new HashMap();
        params.put("bizDocumentType", bizDocumentType);
        com.n4.framework.model.command.BatchableQueueableCommand comm = new com.n4.framework.model.command.BatchableQueueableCommand(this, "n4.metacompany.documents.commands.GetDocumentsToPrintCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "getDocumentsToPrint", true, params);
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, bizDocumentType)});
        return comm;
    }

    /**
     * The only method that builds a SecondaryBatchQueueCommand rather than a
     * BatchableQueueableCommand; the whole references list is passed as one apply parameter.
     */
    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references) {
        Map params = new HashMap();
        params.put("references", references);
        com.n4.framework.model.command.SecondaryBatchQueueCommand comm = new com.n4.framework.model.command.SecondaryBatchQueueCommand(this, "n4.metacompany.common.commands.AddReferencesCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "addReferences", true, params);
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, references)});
        return comm;
    }

    /**
     * Takes a single Reference, while the add and remove commands take lists.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference) {
        Map params = new HashMap();
        params.put("reference", reference);
        com.n4.framework.model.command.BatchableQueueableCommand comm = new com.n4.framework.model.command.BatchableQueueableCommand(this, "n4.metacompany.common.commands.UpdateReferenceCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "updateReference", true, params);
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, reference)});
        return comm;
    }

    /**
     * Removal is keyed by references to existing Reference objects, not by Reference values as in
     * getAddReferencesCommand.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
        Map params = new HashMap();
        params.put("references", references);
        com.n4.framework.model.command.BatchableQueueableCommand comm = new com.n4.framework.model.command.BatchableQueueableCommand(this, "n4.metacompany.common.commands.RemoveReferencesCommand", com.n4.framework.model.persistence.PersistenceOperation.OTHER, "removeReferences", true, params);
        comm.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, references)});
        return comm;
    }

}
