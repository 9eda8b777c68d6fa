/*
 * Typed reference to a LoyaltyProgram that also builds tag and external-reference commands aimed
 * at the referenced program. Each command method puts its single argument into a fresh parameter
 * map under one key, creates a command with this reference as target, a command type name,
 * PersistenceOperation.OTHER, a method name, true and that map, then sets one
 * ApplyCommandParameter carrying the same argument. The commands are returned to the caller;
 * nothing here submits or runs them. Add commands come back as SecondaryBatchQueueCommand, update
 * and remove commands as BatchableQueueableCommand.
 */
package com.n4.framework.metacompany.loyaltyprogram;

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

public class LoyaltyProgramDORef extends PDORef<LoyaltyProgram>
{
    private static final long serialVersionUID = 20181204122712138L;

    public LoyaltyProgramDORef()
    {
    }

    public LoyaltyProgramDORef(LoyaltyProgram referenceObject, DisplayInfo displayInfo, N4URI ref)
    {
        super(referenceObject, displayInfo, ref);
    }

    protected LoyaltyProgramDORef(LoyaltyProgramDORef source, int cloneKind)
    {
        super(source, cloneKind);
    }

    /**
     * Narrows the superclass result with a cast, so a display info of any other non-null type
     * would raise ClassCastException here.
     */
    public LoyaltyProgramDisplayInfo getDisplayInfo()
    {
        return (LoyaltyProgramDisplayInfo)super.getDisplayInfo();
    }

    /**
     * Adds tags to this entity.
     * 
     * @param tags - List of tags to be added.
     * 
     * @return AddTagsCommand
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        // A new map per call, so commands built from the same reference do not share a parameter
        // map.
        Map<String, Object> commandParameter = new HashMap();
        commandParameter.put("tags", tags);
        SecondaryBatchQueueCommand<Void, Void> resultCommand = (new SecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, commandParameter));

        // The tags list is placed both in the parameter map and in the single
        // ApplyCommandParameter, the pattern every command method here follows.
        resultCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, tags)});
        return resultCommand;
    }


    /**
     * Removes tags from this entity.
     * 
     * @param tags - List of tags to be removed.
     * 
     * @return RemoveTagsCommand
     */
    public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        Map<String, Object> commandParameter = new HashMap();
        commandParameter.put("tags", tags);
        // Built like the add command, but with the RemoveTagsCommand type and removeTags method,
        // and returned as a BatchableQueueableCommand.
        BatchableQueueableCommand<Void, Void> resultCommand = (new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, commandParameter));

        resultCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, tags)});
        return resultCommand;
    }


    /**
     * Adds a list of given external references to this entity.
     * 
     * @param references the references to be added.
     * 
     * @return AddReferencesCommand
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references)
    {
        Map<String, Object> commandParameter = new HashMap();
        commandParameter.put("references", references);
        // Built like getAddTagsCommand but keyed references, with the AddReferencesCommand type
        // and addReferences method.
        SecondaryBatchQueueCommand<Void, Void> resultCommand = (new SecondaryBatchQueueCommand<>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, commandParameter));

        resultCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, references)});
        return resultCommand;
    }


    /**
     * Updates the given external reference.
     * 
     * @param reference the updated version of a reference.
     * 
     * @return UpdateReferenceCommand
     */
    public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
    {
        Map<String, Object> commandParameter = new HashMap();
        commandParameter.put("reference", reference);
        // Takes a single Reference rather than a list, stored under the key reference.
        BatchableQueueableCommand<Void, Void> resultCommand = (new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, commandParameter));

        resultCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, reference)});
        return resultCommand;
    }


    /**
     * Removes a list of given external references of this entity.
     * 
     * @param references the references to be removed.
     * 
     * @return RemoveReferencesCommand
     */
    public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
    {
        Map<String, Object> commandParameter = new HashMap();
        commandParameter.put("references", references);
        // Removal takes IDORef entries pointing at existing references rather than Reference
        // values, unlike the add command.
        BatchableQueueableCommand<Void, Void> resultCommand = (new BatchableQueueableCommand<>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, commandParameter));

        resultCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, references)});
        return resultCommand;
    }


    /**
     * Returns the subclass so clones keep the LoyaltyProgramDORef type, its typed display info and
     * its command methods.
     */
    protected DORef<LoyaltyProgram> _createClone(int cloneKind)
    {
        return new LoyaltyProgramDORef(this, cloneKind);
    }
}
