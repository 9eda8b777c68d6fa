/*
 * Typed reference to a LoyaltyRewardRule that also builds tag and reference commands aimed at the
 * rule it points to. Each of the five command factories puts its argument into a new one-entry map
 * under a fixed key. It then builds a command bound to this reference with a command type name,
 * PersistenceOperation.OTHER, an operation name and the flag true, and attaches the same argument
 * as the only apply parameter, with code 128. The factories only build and return commands;
 * running them is up to the caller, and no state is shared between calls. Cloning goes through
 * _createClone and the protected copy constructor, so copies keep this subtype.
 */
package com.n4.framework.metacompany.loyaltyprogram;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * Base code for the strongly typed PDORef for the loyaltyRewardRule metamodel element
 */
public class LoyaltyRewardRuleDORef extends PDORef<LoyaltyRewardRule>
{
    /// constructors ///

    public LoyaltyRewardRuleDORef()
    {
        super();
    }

    public LoyaltyRewardRuleDORef(LoyaltyRewardRule persistableDO, com.n4.framework.model.DisplayInfo displayInfo, N4URI displayURI)
    {
        // Wraps a loaded rule with its display data and URI. Pass a LoyaltyRewardRuleDisplayInfo
        // here, because getDisplayInfo casts to that type and throws ClassCastException for any
        // other DisplayInfo subclass.
        super(persistableDO, displayInfo, displayURI);
    }

    protected LoyaltyRewardRuleDORef(LoyaltyRewardRuleDORef source, int cloneHint)
    {
        // Copy constructor used by _createClone; the clone hint goes to the base unchanged.
        super(source, cloneHint);
    }

    @Override
    protected DORef<LoyaltyRewardRule> _createClone(int cloneHint)
    {
        // Returning this subtype means a clone taken through the DORef API can still be used as a
        // LoyaltyRewardRuleDORef.
        return new LoyaltyRewardRuleDORef(this, cloneHint);
    }


    /// public methods ///

    @Override
    public LoyaltyRewardRuleDisplayInfo getDisplayInfo()
    {
        // Narrows the base result to the rule's display type; a null display info passes the cast
        // and comes back as null.
        return (LoyaltyRewardRuleDisplayInfo)super.getDisplayInfo();
    }

    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(com.n4.framework.lang.DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        // The map is created with the list value type and then viewed as Map<String, Object>
        // through a wildcard cast, as the command constructor requires. The cast is unchecked and
        // erased, so nothing is tested at runtime.
        @SuppressWarnings("unchecked")
        final Map<String, Object> parameterMap = (Map<String, Object>)(Map<?, ?>)new HashMap<String, DataList<PDORef<? extends PersistableDataObject>>>();
        // HashMap accepts a null value, so a null tags list is not rejected at this point.
        parameterMap.put("tags", tags);

        // Adding tags yields a SecondaryBatchQueueCommand while removing them yields a
        // BatchableQueueableCommand, so callers holding these results must use the matching type.
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> addTagsCommand = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, parameterMap);
        addTagsCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, tags)});

	    return addTagsCommand;
    }

    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(com.n4.framework.lang.DataList<PDORef<? extends PersistableDataObject>> tags)
    {
        @SuppressWarnings("unchecked")
        final Map<String, Object> parameterMap = (Map<String, Object>)(Map<?, ?>)new HashMap<String, DataList<PDORef<? extends PersistableDataObject>>>();
        parameterMap.put("tags", tags);

        com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> removeTagsCommand = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, parameterMap);
        removeTagsCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, tags)});

	    return removeTagsCommand;
    }

    public com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(com.n4.framework.lang.DataList<Reference> references)
    {
        // Unlike the tag factories, this map is declared with Object values directly, so no cast
        // is needed.
        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("references", references);
        com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void> addReferencesCommand = new com.n4.framework.model.command.SecondaryBatchQueueCommand<Void, Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, parameterMap);
        addReferencesCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, references)});

	    return addReferencesCommand;
    }

    /**
     * Takes one Reference instead of a list and stores it under the singular key reference.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference)
    {
        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("reference", reference);
        com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> updateReferenceCommand = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, parameterMap);
        updateReferenceCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, reference)});

	    return updateReferenceCommand;
    }

    /**
     * Removal identifies references through IDORef handles, while addReferences takes the
     * Reference values themselves.
     */
    public com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(com.n4.framework.lang.DataList<IDORef<? extends PersistableDataObject, Reference>> references)
    {
        Map<String, Object> parameterMap = new HashMap<String, Object>();
        parameterMap.put("references", references);
        com.n4.framework.model.command.BatchableQueueableCommand<Void, Void> removeReferencesCommand = new com.n4.framework.model.command.BatchableQueueableCommand<Void, Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, parameterMap);
        removeReferencesCommand.setApplyCommandParameters(new ApplyCommandParameter[]{new ApplyCommandParameter(128, null, references)});

	    return removeReferencesCommand;
    }


    /// private fields ///

    private static final long serialVersionUID = 20181204122712153L;
}
