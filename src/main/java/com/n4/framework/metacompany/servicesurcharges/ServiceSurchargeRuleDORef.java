/*
 * Typed reference to a ServiceSurchargeRule that builds commands to change its tags and
 * references. Each get…Command method puts its argument into a fresh map under one key. It wraps
 * that map in a command that names a command type and an operation and uses
 * PersistenceOperation.OTHER. It then attaches the same argument again as the command's single
 * apply parameter. Add commands come back as SecondaryBatchQueueCommand, while update and remove
 * commands come back as BatchableQueueableCommand. The methods only build and return commands and
 * never run them, so the caller decides when and how to queue them.
 */
package com.n4.framework.metacompany.servicesurcharges;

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
 * DORef for ServiceSurchargeRule
 */
public class ServiceSurchargeRuleDORef extends PDORef<ServiceSurchargeRule> {

    private static final long serialVersionUID = 20181204122712889L;

    /**
     * No-argument constructor with no body; the reference holds only what the superclass sets up
     * by default.
     */
    public ServiceSurchargeRuleDORef() { }

    /**
     * Hands the rule, its display info and its path unchanged to PDORef.
     */
    public ServiceSurchargeRuleDORef(ServiceSurchargeRule ref, DisplayInfo info, N4URI path) {
        super(ref, info, path);
    }

    /**
     * constructor used by cloneCopy ...
     */
    protected ServiceSurchargeRuleDORef( final ServiceSurchargeRuleDORef src, final int cloneMode ) {
        // This class adds no fields, so the superclass copy carries the whole state of the clone.
        super(src, cloneMode);
    }

    /**
     * Narrows the return type for callers.
     */
    @Override
    public ServiceSurchargeRuleDisplayInfo getDisplayInfo() {
        // The cast throws ClassCastException if this reference was built with any DisplayInfo
        // other than a ServiceSurchargeRuleDisplayInfo.
        return (ServiceSurchargeRuleDisplayInfo) super.getDisplayInfo();
    }

    /**
     * Returns a command that adds the given tag references to this rule, queued through the
     * secondary batch queue type, unlike removal.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
        // A new map on each call keeps separately built commands from sharing one parameter map.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tags", tags);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this,
            "n4.metacompany.common.commands.AddTagsCommand",
            PersistenceOperation.OTHER,
            "addTags",
            true,
            params);
        // The same tag list is supplied twice: by name in the parameter map and as the only apply
        // parameter.
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, tags)});
        return command;
    }

    /**
     * Counterpart of getAddTagsCommand, built as a BatchableQueueableCommand rather than a
     * secondary batch one.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("tags", tags);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
            this,
            "n4.metacompany.common.commands.RemoveTagsCommand",
            PersistenceOperation.OTHER,
            "removeTags",
            true,
            params);
        // Same one-element apply parameter layout as the add command, so both see the tag list in
        // the same position.
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, tags)});
        return command;
    }

    /**
     * Returns a command that adds whole Reference objects to this rule; the map key is
     * "references", not "reference" as in the update command.
     */
    public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("references", references);
        SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<Void, Void>(
            this,
            "n4.metacompany.common.commands.AddReferencesCommand",
            PersistenceOperation.OTHER,
            "addReferences",
            true,
            params);
        // The list of references is attached both as the named parameter and as the apply
        // parameter.
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, references)});
        return command;
    }

    /**
     *
     * @param reference
     *            reference containing the new information.
     * @return a queueable command to update a reference. This command is batchable.
     */
    public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference) {
        // The key is the singular "reference" because this command carries one Reference object,
        // not a list.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("reference", reference);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
            this,
            "n4.metacompany.common.commands.UpdateReferenceCommand",
            PersistenceOperation.OTHER,
            "updateReference",
            true,
            params);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, reference)});
        return command;
    }

    /**
     * Removal takes IDORef handles to existing references rather than Reference values, unlike
     * getAddReferencesCommand.
     */
    public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("references", references);
        BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<Void, Void>(
            this,
            "n4.metacompany.common.commands.RemoveReferencesCommand",
            PersistenceOperation.OTHER,
            "removeReferences",
            true,
            params);
        command.setApplyCommandParameters(new ApplyCommandParameter[] {new ApplyCommandParameter(128, null, references)});
        return command;
    }

    /**
     * Cloning goes through the protected copy constructor, so the clone keeps this class and its
     * narrowed getDisplayInfo.
     */
    @Override
    protected DORef<ServiceSurchargeRule> _createClone(int cloneMode) {
        return new ServiceSurchargeRuleDORef(this, cloneMode);
    }

}
