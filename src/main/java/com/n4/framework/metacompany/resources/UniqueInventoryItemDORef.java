package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Typed reference to a UniqueInventoryItem. Each command factory below passes this reference as
 * the command target.
 */
public class UniqueInventoryItemDORef extends PDORef<UniqueInventoryItem> {
    private static final long serialVersionUID = 20181204122712722L;

    /**
     * Creates a new dataobject reference without initialization
     */
    public UniqueInventoryItemDORef() {
        super();
    }

    public UniqueInventoryItemDORef(UniqueInventoryItem dataObject, DisplayInfo displayInfo, N4URI n4URI) {
        super(dataObject, displayInfo, n4URI);
    }

    @Override
    public UniqueInventoryItemDisplayInfo getDisplayInfo() {
        // This assumes the display info given at construction is a UniqueInventoryItemDisplayInfo.
        // Any other DisplayInfo makes this cast throw ClassCastException.
        return (UniqueInventoryItemDisplayInfo) super.getDisplayInfo();
    }

    /**
     * A command that adds new references to this UniqueInventoryItem
     * 
     * @param references The list of references that should be added to this object
     * @return A command that adds new references to this object
     */

    public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references) {
        // The same list instance goes into the map under "references" and into the apply parameter
        // below.
        Map<String, Object> commandMap = new HashMap<String, Object>();
        commandMap.put("references", references);
        // Unlike update and remove, this factory builds a SecondaryBatchQueueCommand. The type is
        // part of the return signature that callers see.
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(
                this,
                "n4.metacompany.common.commands.AddReferencesCommand",
                PersistenceOperation.OTHER,
                "addReferences",
                true,
                commandMap);
        // The code 128 and the null argument are identical in all three factories. Only the value
        // passed differs.
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
                128,
                null,
                references) });
        return command;
    }

    /**
     * A command that updates a contained reference.
     * 
     * @param reference The reference that should be updated
     * @return A command that updates a reference.
     */

    public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference) {
        // A single reference is stored, under the singular key "reference".
        Map<String, Object> commandMap = new HashMap<String, Object>();
        commandMap.put("reference", reference);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
                this,
                "n4.metacompany.common.commands.UpdateReferenceCommand",
                PersistenceOperation.OTHER,
                "updateReference",
                true,
                commandMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
                128,
                null,
                reference) });
        return command;
    }

    /**
     * A command that removes references from this UniqueInventoryItem
     * 
     * @param references The list of references that should be removed from this object
     * @return A command that removes references from this object
     */

    public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(
            DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
        // Removal takes references to any persistable type, not the Reference values that adding
        // takes.
        Map<String, Object> commandMap = new HashMap<String, Object>();
        commandMap.put("references", references);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(
                this,
                "n4.metacompany.common.commands.RemoveReferencesCommand",
                PersistenceOperation.OTHER,
                "removeReferences",
                true,
                commandMap);
        command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(
                128,
                null,
                references) });
        return command;
    }

    protected UniqueInventoryItemDORef(UniqueInventoryItemDORef clone, int cloneMode) {
        super(clone, cloneMode);
    }

    @Override
    protected DORef<UniqueInventoryItem> _createClone(int cloneMode) {
        // The clone is created as this subtype, so getDisplayInfo keeps its narrowed return type
        // on clones.
        return new UniqueInventoryItemDORef(this, cloneMode);
    }

}
