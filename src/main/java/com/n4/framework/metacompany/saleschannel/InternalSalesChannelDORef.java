/*
 * Typed reference to an InternalSalesChannel that builds command objects for it rather than
 * changing the object directly. Each getXCommand method packs its arguments into a fresh
 * name-to-value map. It then creates a command bound to this reference with a fully qualified
 * command name, PersistenceOperation.OTHER, a short method name and true. Most methods also attach
 * ApplyCommandParameter entries for the same arguments. The caller receives the command and
 * decides how to run or queue it, since nothing here executes it. Cloning goes through
 * _createClone and the protected mode constructor, so copies keep this subclass.
 */
package com.n4.framework.metacompany.saleschannel;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.marketing.campaigns.actions.customerdisplay.CustomerDisplayDeviceType;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.ServiceLocation;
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

public class InternalSalesChannelDORef extends PDORef<InternalSalesChannel> {

	private static final long serialVersionUID = 20200721124624005L;

	public InternalSalesChannelDORef() {
		super();
	}

	public InternalSalesChannelDORef(InternalSalesChannel pdo, DisplayInfo displayInfo, N4URI uri) {
		super(pdo, displayInfo, uri);
	}

	/**
	 * Copy constructor reached through _createClone; mode is passed to PDORef unchanged and its
	 * meaning is defined there.
	 */
	protected InternalSalesChannelDORef(InternalSalesChannelDORef canonical, int mode) {
		super(canonical, mode);
	}

	@Override
	public InternalSalesChannelDisplayInfo getDisplayInfo() {
		// Narrows the stored display info to the internal-channel type; a different DisplayInfo
		// subtype given to the constructor would fail here with ClassCastException.
		return (InternalSalesChannelDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * The location is placed only in the parameter map under 'location'; unlike most builders
	 * here, no apply parameters are set.
	 */
	public BatchableQueueableCommand<Void, Void> getSetLocationCommand(PDORef<ServiceLocation> location) {
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("location", location);
		return new BatchableQueueableCommand<>(this, "n4.metacompany.saleschannel.commands.SetLocationCommand",
				PersistenceOperation.OTHER, "setLocation", true, parameters);
	}

	/**
	 * The result type carries the customer display action; the second type argument is Void.
	 */
	public BatchableQueueableCommand<GetCustomerDisplayActionForSalesChannelCommandResult, Void> getGetCustomerDisplayActionCommand(
			CustomerDisplayDeviceType deviceType) {
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("deviceType", deviceType);
		final BatchableQueueableCommand<GetCustomerDisplayActionForSalesChannelCommandResult, Void> command = new BatchableQueueableCommand<>(
				this, "n4.metacompany.saleschannel.commands.GetCustomerDisplayActionForSalesChannelCommand",
				PersistenceOperation.OTHER, "getCustomerDisplayAction", true, parameters);
		// The device type is sent twice, once in the map under 'deviceType' and once as an apply
		// parameter with flag 128 and a null second argument.
		command.setApplyCommandParameters(
				new ApplyCommandParameter[] { new ApplyCommandParameter(128, null, deviceType) });
		return command;
	}

	/**
	 * Takes no arguments, so the parameter map stays empty but is still passed, and no apply
	 * parameters are set.
	 */
	public BatchableQueueableCommand<GetReceiptActionForSalesChannelCommandResult, Void> getGetReceiptActionCommand() {
		final Map<String, Object> parameters = new HashMap<>();
		return new BatchableQueueableCommand<>(this,
				"n4.metacompany.saleschannel.commands.GetReceiptActionForSalesChannelCommand",
				PersistenceOperation.OTHER, "getReceiptAction", true, parameters);
	}

	public BatchableQueueableCommand<Void, Void> getAssignSalesItemsCommand(DataList<String> add,
			DataList<String> remove) {
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("add", add);
		parameters.put("remove", remove);
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
				"n4.metacompany.saleschannel.commands.AssignSalesItemsChannelCommand", PersistenceOperation.OTHER,
				"assignSalesItems", true, parameters);
		// Apply parameters list add before remove, each with flag 128 and a null second argument.
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, add),
				new ApplyCommandParameter(128, null, remove) });
		return command;
	}

	/**
	 * This overload also puts salesItemTypes in the map, but only assign is registered as an apply
	 * parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getAssignAllSalesItemsCommand(Boolean assign, DataList<SalesItemType> salesItemTypes) {
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("assign", assign);
		parameters.put("salesItemTypes", salesItemTypes);
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
				"n4.metacompany.saleschannel.commands.AssignAllSalesItemsChannelCommand", PersistenceOperation.OTHER,
				"assignAllSalesItems", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, assign)});
		return command;
	}

	/**
	 * Same command name and method name as the overload above, but the map holds only 'assign', so
	 * no item types are sent.
	 */
	public BatchableQueueableCommand<Void, Void> getAssignAllSalesItemsCommand(Boolean assign) {
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("assign", assign);
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
				"n4.metacompany.saleschannel.commands.AssignAllSalesItemsChannelCommand", PersistenceOperation.OTHER,
				"assignAllSalesItems", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, assign)});
		return command;
	}

	/**
	 * Tag addition is built as a SecondaryBatchQueueCommand, while tag removal below uses
	 * BatchableQueueableCommand.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(
			DataList<PDORef<? extends PersistableDataObject>> tags) {
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("tags", tags);
		final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this,
				"n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true,
				parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, tags) });
		return command;
	}

	public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(
			DataList<PDORef<? extends PersistableDataObject>> tags) {
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("tags", tags);
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
				"n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true,
				parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, tags) });
		return command;
	}

	/**
	 * Adding references is also built as a SecondaryBatchQueueCommand, while update and removal
	 * use BatchableQueueableCommand.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(DataList<Reference> references) {
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("references", references);
		final SecondaryBatchQueueCommand<Void, Void> command = new SecondaryBatchQueueCommand<>(this,
				"n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences",
				true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, references) });
		return command;
	}

	/**
	 * Takes a single Reference, unlike the list-based add and remove builders.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(Reference reference) {
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("reference", reference);
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
				"n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference",
				true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, reference) });
		return command;
	}

	/**
	 * Removal takes references as IDORef entries rather than Reference values, so callers pass
	 * references to the stored objects.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(
			DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
		final Map<String, Object> parameters = new HashMap<>();
		parameters.put("references", references);
		final BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
				"n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER,
				"removeReferences", true, parameters);
		command.setApplyCommandParameters(new ApplyCommandParameter[] {
				new ApplyCommandParameter(128, null, references) });
		return command;
	}

	@Override
	protected DORef<InternalSalesChannel> _createClone(int mode) {
		// Returns this subclass so cloned references keep the typed command builders and display
		// info.
		return new InternalSalesChannelDORef(this, mode);
	}


}
