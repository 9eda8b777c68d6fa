/*
 * Provides a typed persistable reference to a RewardInvitationRule that can issue the tag and
 * reference commands without holding the full rule. Command IDs and map keys match the ones the
 * rule uses, with the keys reusing its protected property constants through package access. Add
 * commands are built as SecondaryBatchQueueCommand; update and remove commands are built as
 * BatchableQueueableCommand.
 */
package com.n4.framework.metacompany.promotion;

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

public class RewardInvitationRuleDORef extends PDORef<RewardInvitationRule>
{
	private static final long serialVersionUID = 20181204122712337L;

	/**
	 * The no-arg form has no target; the three-argument form passes the object, the display info
	 * and the URI to PDORef.
	 */
	public RewardInvitationRuleDORef()
	{
	}
	
	public RewardInvitationRuleDORef(RewardInvitationRule persistableDataObject, DisplayInfo displayInfo, N4URI targetURI)
	{
		super(persistableDataObject, displayInfo, targetURI);
	}

	protected RewardInvitationRuleDORef(RewardInvitationRuleDORef original, int cloneMode)
	{
		super(original, cloneMode);
	}

	/**
	 * Narrows the stored display info by cast; a display info of another type throws
	 * ClassCastException here.
	 */
	@Override
	public RewardInvitationRuleDisplayInfo getDisplayInfo()
	{
		return (RewardInvitationRuleDisplayInfo)super.getDisplayInfo();
	}

	/**
	 * Follows the rule's command shape: the tags go into the map under the tags key and are also
	 * registered as the single apply parameter.
	 */
	public SecondaryBatchQueueCommand<Void ,Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(RewardInvitationRule.PROPERTY_TAGS, tags);


		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this,
				"n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
		return result;
	}
	public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(RewardInvitationRule.PROPERTY_TAGS, tags);


		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
		return result;
	}
	public SecondaryBatchQueueCommand<Void ,Void> getAddReferencesCommand(DataList<Reference> references)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(RewardInvitationRule.PROPERTY_REFERENCES, references);


		SecondaryBatchQueueCommand<Void, Void> result = new SecondaryBatchQueueCommand<Void, Void>(this,
				"n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
		return result;
	}
	/**
	 * Updates one reference, passed under the singular "reference" key to match the PATH parameter
	 * in the rule's mapping.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(Reference reference)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("reference", reference);


		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, reference) });
		return result;
	}
	/**
	 * Removal identifies references through IDORef handles, in line with the REFPATH parameter in
	 * the rule's mapping.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(DataList<IDORef<? extends PersistableDataObject, Reference>> references)
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put(RewardInvitationRule.PROPERTY_REFERENCES, references);


		BatchableQueueableCommand<Void, Void> result = new BatchableQueueableCommand<Void, Void>(this,
				"n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences",
				true, map);

		result.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
		return result;
	}

	/**
	 * Cloning keeps the subclass type so that copies still offer the typed command builders.
	 */
	@Override
	protected DORef<RewardInvitationRule> _createClone(int cloneMode)
	{
		return new RewardInvitationRuleDORef(this, cloneMode);
	}
}
