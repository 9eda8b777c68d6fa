/*
 * Typed reference to a SalesChannel that builds commands aimed at that channel but does not run
 * them. Each get...Command method puts its arguments into a new map under fixed keys. It wraps
 * that map in a BatchableQueueableCommand or SecondaryBatchQueueCommand, naming the command class
 * and operation by string, with PersistenceOperation.OTHER and true. It then attaches the same
 * argument objects again as ApplyCommandParameter entries with flag 128 and a null middle
 * argument. Cloning runs through _createClone and the protected copy constructor, so a clone keeps
 * this subclass type.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.SalesItemType;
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

public class SalesChannelDORef extends PDORef<SalesChannel> {

	private static final long serialVersionUID = 20181204122712874L;

	public SalesChannelDORef() {
	}

	public SalesChannelDORef(SalesChannel salesChannel, DisplayInfo displayInfo, N4URI uri) {
		super(salesChannel, displayInfo, uri);
	}

	/**
	 * Copy constructor reached only through _createClone; the clone mode is passed to the
	 * superclass unchanged.
	 */
	protected SalesChannelDORef(SalesChannelDORef source, int cloneMode) {
		super(source, cloneMode);
	}

	/**
	 * Covariant override: the cast throws ClassCastException if the stored display info is not a
	 * SalesChannelDisplayInfo.
	 */
	@Override
	public SalesChannelDisplayInfo getDisplayInfo() {
		return (SalesChannelDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * Both lists go into the map under "add" and "remove", and into the apply parameter array in
	 * that same order, add first. A null list is stored as a null map value, since HashMap accepts
	 * nulls.
	 */
	public BatchableQueueableCommand<Void,Void> getAssignSalesItemsCommand(final DataList<String> addSalesItems, final DataList<String> removeSalesItems) {
		final Map<String,Object> commandData = new HashMap<>();
		commandData.put("add", addSalesItems);
		commandData.put("remove", removeSalesItems);
		final BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.saleschannel.commands.AssignSalesItemsChannelCommand", PersistenceOperation.OTHER, "assignSalesItems", true, commandData);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, addSalesItems), new ApplyCommandParameter(128, null, removeSalesItems) });
		return command;
	}

	/**
	 * Only assignAll becomes an apply parameter; the SalesItemType filter travels solely in the
	 * data map under "salesItemTypes".
	 */
	public BatchableQueueableCommand<Void,Void> getAssignAllSalesItemsCommand(final Boolean assignAll, final DataList<SalesItemType> salesItemFilter) {
		final Map<String,Object> commandData = new HashMap<>();
		commandData.put("assign", assignAll);
		commandData.put("salesItemTypes", salesItemFilter);
		final BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.saleschannel.commands.AssignAllSalesItemsChannelCommand", PersistenceOperation.OTHER, "assignAllSalesItems", true, commandData);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, assignAll) });
		return command;
	}

	/**
	 * Same command class and operation name as the overload above, but the map holds no
	 * "salesItemTypes" key at all, rather than a null one.
	 */
	public BatchableQueueableCommand<Void,Void> getAssignAllSalesItemsCommand(final Boolean assignAll) {
		final Map<String,Object> commandData = new HashMap<>();
		commandData.put("assign", assignAll);
		final BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.saleschannel.commands.AssignAllSalesItemsChannelCommand", PersistenceOperation.OTHER, "assignAllSalesItems", true, commandData);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, assignAll) });
		return command;
	}

	/**
	 * Adding tags builds a SecondaryBatchQueueCommand, while removing tags below builds a
	 * BatchableQueueableCommand; both use the key "tags".
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags) {
		final Map<String,Object> commandData = new HashMap<>();
		commandData.put("tags", tags);
		final SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, commandData);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
		return command;
	}

	public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags) {
		final Map<String,Object> commandData = new HashMap<>();
		commandData.put("tags", tags);
		final BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, commandData);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, tags) });
		return command;
	}

	/**
	 * Like adding tags, adding references uses SecondaryBatchQueueCommand; update and remove use
	 * BatchableQueueableCommand.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand(final DataList<Reference> references) {
		final Map<String,Object> commandData = new HashMap<>();
		commandData.put("references", references);
		final SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(this, "n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, commandData);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
		return command;
	}

	/**
	 * Takes a single Reference value, unlike the add and remove methods, which take lists.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(final Reference reference) {
		final Map<String,Object> commandData = new HashMap<>();
		commandData.put("reference", reference);
		final BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, commandData);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, reference) });
		return command;
	}

	/**
	 * Removal identifies references through IDORef handles rather than the Reference values used
	 * by add and update.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(final DataList<IDORef<? extends PersistableDataObject,Reference>> references) {
		final Map<String,Object> commandData = new HashMap<>();
		commandData.put("references", references);
		final BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(this, "n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, commandData);
		command.setApplyCommandParameters(new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, references) });
		return command;
	}

	@Override
	protected DORef<SalesChannel> _createClone(int mode) {
		return new SalesChannelDORef(this, mode);
	}

}
