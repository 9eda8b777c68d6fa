/*
 * Builds command objects aimed at the referenced managed asset, one factory method per operation;
 * the rest of the reference's behaviour comes from PDORef. Each factory fills a fresh map of named
 * arguments. It then wraps that map, this reference, a command class name and a method name in a
 * BatchableQueueableCommand, SecondaryBatchQueueCommand or PrimarySecondaryBatchQueueCommand. Most
 * factories also attach an ApplyCommandParameter array built from some of the same argument
 * values. No factory runs its command or stores anything on the reference, so the caller decides
 * what happens to the returned command. Cloning goes through _createClone and the protected copy
 * constructor, so a clone stays a ManagedAssetDORef.
 */
package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.metacompany.ledger.ExpenseItem;
import com.n4.framework.metacompany.ledger.ExpenseTransaction;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Place;
import com.n4.framework.model.common.Recurrence;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * PDORef implementation for ManagedAsset.
 *
 */
public class ManagedAssetDORef
		extends PDORef<ManagedAsset>
{
	// * Field Summary
	// **************************************************************

	/** Serial version UID */
	private static final long serialVersionUID = 20181204122712504L;

	// * Constructor Summary
	// **************************************************************

	/**
	 * Constructor with no args.
	 */
	public ManagedAssetDORef()
	{
		// Adds no state of its own, so every field holds whatever the PDORef no-argument
		// constructor gives it.
		super();
	}

	/**
	 * Creates a reference to the specified ManagedAsset.
	 *
	 * @param info The referenced managed asset.
	 * @param type The display info.
	 * @param n4URI The URI of the referenced object.
	 */
	public ManagedAssetDORef(ManagedAsset info, DisplayInfo type, N4URI n4URI)
	{
		// Passes the asset, its display info and its URI straight to PDORef, which takes no
		// separate owner display info, unlike the four-argument IDORef form.
		super(info, type, n4URI);
	}

	/**
	 * Internal constructor that is used primarily for cloning.
	 *
	 * @param src Source to clone the association from.
	 * @param flags Clone flags.
	 */
	protected ManagedAssetDORef(ManagedAssetDORef src, int flags)
	{
		// Called by _createClone in this class; what gets copied for a given flags value is
		// decided in PDORef.
		super(src, flags);
	}

	// * Methods
	// **************************************************************

	/**
	 * @see com.n4.framework.model.DORef#getDisplayInfo()
	 */
	@Override
	public ManagedAssetDisplayInfo getDisplayInfo()
	{
		// Narrows the inherited display info to the asset-specific type. A non-null value of any
		// other type throws ClassCastException, while null passes through as null.
		return (ManagedAssetDisplayInfo) super.getDisplayInfo();
	}

	/**
	 * UpdateManagedAssetIdentity.
	 *
	 * @param name The new name of the asset.
	 * @param description The new description of the asset.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateManagedAssetIdentityCommand(String name, String description)
	{
		// A new map is made on every call, so two commands built from the same reference never
		// share argument state. Keys are plain strings that match the Java argument names.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("name", name);
		parameters.put("description", description);
		// Arguments are, in order: this reference as the target, the command class name,
		// PersistenceOperation.OTHER, the method name, false and the map. The identity update
		// attaches no ApplyCommandParameter array, unlike most other factories in this class.
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.UpdateManagedAssetIdentityCommand", 
				PersistenceOperation.OTHER, "updateManagedAssetIdentity", false, parameters );

		return command;
	}

	/**
	 * SetManagedBy.
	 *
	 * @param managedBy The manager of the asset.
	 */
	public BatchableQueueableCommand<Void,Void> getSetManagedByCommand(IDORef<IndividualContact,ProfessionalIdentity> managedBy)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("managedBy", managedBy);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetSetManagedByCommand", 
				PersistenceOperation.OTHER, "setManagedBy", false, parameters );

		// Lists managedBy with the value 128 and a null second argument. Every apply parameter
		// built in this class has this same shape, with only the third argument varying.
		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, managedBy)
			});

		return command;
	}

	/**
	 * SetInServiceOrRepair.
	 *
	 */
	public BatchableQueueableCommand<Void,Void> getSetInServiceOrRepairCommand()
	{
		// The map stays empty because this operation takes no arguments, and no apply parameters
		// are set either.
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetSetInServiceOrRepairCommand", 
				PersistenceOperation.OTHER, "setInServiceOrRepair", false, parameters );

		return command;
	}

	/**
	 * SetInUse.
	 *
	 * @param inUseSince The date & time since when the asset is in use.
	 * @param assignee The contact to which the managed asset was assigned.
	 * @param location The location where the managed asset was assigned.
	 */
	public BatchableQueueableCommand<Void,Void> getSetInUseCommand(DateTime inUseSince,ContactRef assignee,Place location)
	{
		// All three keys are put even when an argument is null, so the map always holds
		// inUseSince, assignee and location.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("inUseSince", inUseSince);
		parameters.put("assignee", assignee);
		parameters.put("location", location);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetSetInUseCommand", 
				PersistenceOperation.OTHER, "setInUse", false, parameters );

		// Only inUseSince is listed as an apply parameter; assignee and location travel in the map
		// alone.
		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, inUseSince)
			});

		return command;
	}

	/**
	 * SetInUse.
	 *
	 * @param inUseSince The date & time since when the asset is in use.
	 */
	public BatchableQueueableCommand<Void,Void> getSetInUseCommand(DateTime inUseSince)
	{
		// The short overload leaves out the assignee and location keys entirely rather than
		// mapping them to null. Its command class and method name match the three-argument form,
		// but its map has one key instead of three.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("inUseSince", inUseSince);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetSetInUseCommand", 
				PersistenceOperation.OTHER, "setInUse", false, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, inUseSince)
			});

		return command;
	}

	/**
	 * SetOutOfUse.
	 *
	 * @param outOfUseOn The date & time from which the asset is no longer used.
	 */
	public BatchableQueueableCommand<Void,Void> getSetOutOfUseCommand(DateTime outOfUseOn)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("outOfUseOn", outOfUseOn);
		// Same pattern as the one-argument setInUse: outOfUseOn is both the only map entry and the
		// only apply parameter.
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetSetOutOfUseCommand", 
				PersistenceOperation.OTHER, "setOutOfUse", false, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, outOfUseOn)
			});

		return command;
	}

	/**
	 * AssignTo.
	 *
	 * @param assignedOn Date when the managed asset was assigned.
	 * @param assignee The contact to which the managed asset was assigned.
	 * @param location The location where the managed asset was assigned.
	 */
	public BatchableQueueableCommand<Void,Void> getAssignToCommand(DateTime assignedOn,ContactRef assignee,Place location)
	{
		// Puts all three keys, including location even when it is null.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("assignedOn", assignedOn);
		parameters.put("assignee", assignee);
		parameters.put("location", location);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetAssignToCommand", 
				PersistenceOperation.OTHER, "assignTo", false, parameters );

		// assignedOn and assignee are apply parameters, in that order; location is in the map but
		// not listed here.
		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, assignedOn),
				new ApplyCommandParameter(128, null, assignee)
			});

		return command;
	}

	/**
	 * AssignTo.
	 *
	 * @param assignedOn Date when the managed asset was assigned.
	 * @param assignee The contact to which the managed asset was assigned.
	 */
	public BatchableQueueableCommand<Void,Void> getAssignToCommand(DateTime assignedOn,ContactRef assignee)
	{
		// Matches the three-argument overload except that no location key is added at all; the
		// apply parameter array holds the same two entries.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("assignedOn", assignedOn);
		parameters.put("assignee", assignee);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetAssignToCommand", 
				PersistenceOperation.OTHER, "assignTo", false, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, assignedOn),
				new ApplyCommandParameter(128, null, assignee)
			});

		return command;
	}

	/**
	 * ChangeLocation.
	 *
	 * @param usedInLocationSince Date from which the managed asset has a new location.
	 * @param location The new location of the managed asset.
	 */
	public BatchableQueueableCommand<Void,Void> getChangeLocationCommand(DateTime usedInLocationSince,Place location)
	{
		// Both the date and the new place go into the map.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("usedInLocationSince", usedInLocationSince);
		parameters.put("location", location);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetChangeLocationCommand", 
				PersistenceOperation.OTHER, "changeLocation", false, parameters );

		// Unlike assignTo, the location is listed as an apply parameter here, after the date, so
		// both map entries appear in the array.
		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, usedInLocationSince),
				new ApplyCommandParameter(128, null, location)
			});

		return command;
	}

	/**
	 * AddPurchaseTransactionItem.
	 *
	 * @param purchaseTransactionItem The purchase transaction item of the managed asset.
	 * @param value The purchase value of the managed asset.
	 */
	public BatchableQueueableCommand<Void,Void> getAddPurchaseTransactionItemCommand(IDORef<ExpenseTransaction,ExpenseItem> purchaseTransactionItem,Money value)
	{
		// The purchase item reference and its Money value both go into the map.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("purchaseTransactionItem", purchaseTransactionItem);
		parameters.put("value", value);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetAddPurchaseTransactionItemCommand", 
				PersistenceOperation.OTHER, "addPurchaseTransactionItem", false, parameters );

		// Both values are also listed as apply parameters, item first and value second, the same
		// order in which they are put into the map.
		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, purchaseTransactionItem),
				new ApplyCommandParameter(128, null, value)
			});

		return command;
	}

	/**
	 * ActivateAsset.
	 *
	 */
	public BatchableQueueableCommand<Void,Void> getActivateAssetCommand()
	{
		// Empty map, and no apply parameters are set, the same as setInServiceOrRepair.
		HashMap<String, Object> parameters = new HashMap<String, Object>();
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetActivateCommand", 
				PersistenceOperation.OTHER, "activateAsset", false, parameters );

		return command;
	}

	/**
	 * RemoveAsset.
	 *
	 * @param removalCause The removal cause of the managed asset.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveAssetCommand(ManagedAssetRemovalCause removalCause)
	{
		// The removal cause is the single argument, stored in the map and listed once as an apply
		// parameter.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("removalCause", removalCause);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetRemoveCommand", 
				PersistenceOperation.OTHER, "removeAsset", false, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, removalCause)
			});

		return command;
	}

	/**
	 * SetValuationProcess.
	 *
	 * @param recoveryPeriod The recovery period.
	 * @param schedule The valuation schedule.
	 * @param method The valuation method.
	 */
	public BatchableQueueableCommand<Void,Void> getSetValuationProcessCommand(TimeSpan recoveryPeriod,Recurrence schedule,ValuationMethod method)
	{
		// Every valuation setting is put into the map, null or not.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("recoveryPeriod", recoveryPeriod);
		parameters.put("schedule", schedule);
		parameters.put("method", method);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetSetValuationProcessCommand", 
				PersistenceOperation.OTHER, "setValuationProcess", false, parameters );

		// The three settings are listed in the order recoveryPeriod, schedule, method, matching
		// the order they go into the map.
		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, recoveryPeriod),
				new ApplyCommandParameter(128, null, schedule),
				new ApplyCommandParameter(128, null, method)
			});

		return command;
	}

	/**
	 * SetRecoveryPeriod.
	 *
	 * @param recoveryPeriod The recovery period.
	 */
	public BatchableQueueableCommand<Void,Void> getSetRecoveryPeriodCommand(TimeSpan recoveryPeriod)
	{
		// Sets only the recovery period, through its own command class rather than the one used by
		// setValuationProcess.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("recoveryPeriod", recoveryPeriod);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetSetRecoveryPeriodCommand", 
				PersistenceOperation.OTHER, "setRecoveryPeriod", false, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, recoveryPeriod)
			});

		return command;
	}

	/**
	 * AllowSpecialDepreciation.
	 *
	 * @param allowSpecialDepreciation Whether special depreciation is allowed for the managed asset.
	 */
	public BatchableQueueableCommand<Void,Void> getAllowSpecialDepreciationCommand(Boolean allowSpecialDepreciation)
	{
		// The argument is a boxed Boolean, so null can be stored in the map alongside true and
		// false.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("allowSpecialDepreciation", allowSpecialDepreciation);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.AllowSpecialDepreciationCommand", 
				PersistenceOperation.OTHER, "allowSpecialDepreciation", false, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, allowSpecialDepreciation)
			});

		return command;
	}

	/**
	 * AddManualAssetValuationChange.
	 *
	 * @param manualValuationChange The manually entered change of the asset's value.
	 */
	public BatchableQueueableCommand<Void,Void> getAddManualAssetValuationChangeCommand(Money manualValuationChange)
	{
		// The manual change is a Money value, stored in the map and listed as the only apply
		// parameter.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("manualValuationChange", manualValuationChange);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.resources.commands.ManagedAssetAddManualValuationChangeCommand", 
				PersistenceOperation.OTHER, "addManualAssetValuationChange", false, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, manualValuationChange)
			});

		return command;
	}

	/**
	 * AddReferences.
	 *
	 * @param references List of references to be added to the object.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddReferencesCommand(DataList<Reference> references)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("references", references);
		// Uses SecondaryBatchQueueCommand and a command class from the common commands package,
		// and passes true as the fifth constructor argument where the asset-specific commands pass
		// false.
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(
				this, "n4.metacompany.common.commands.AddReferencesCommand", 
				PersistenceOperation.OTHER, "addReferences", true, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, references)
			});

		return command;
	}

	/**
	 * UpdateReference.
	 *
	 * @param reference Reference updates.
	 */
	public BatchableQueueableCommand<Void,Void> getUpdateReferenceCommand(Reference reference)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("reference", reference);
		// Goes back to BatchableQueueableCommand but keeps true as the fifth constructor argument,
		// like the other reference and tag commands.
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.common.commands.UpdateReferenceCommand", 
				PersistenceOperation.OTHER, "updateReference", true, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, reference)
			});

		return command;
	}

	/**
	 * RemoveReferences.
	 *
	 * @param references List of references to be removed.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveReferencesCommand(DataList<IDORef<?extends PersistableDataObject,Reference>> references)
	{
		// Takes IDORef values that point at Reference objects, while AddReferences takes the
		// Reference values themselves.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("references", references);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.common.commands.RemoveReferencesCommand", 
				PersistenceOperation.OTHER, "removeReferences", true, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, references)
			});

		return command;
	}

	/**
	 * List of allowed secondary commands for "addIdentityImages" method
	 */
	protected final static String[] s_allowedSecondaryCommands_addIdentityImages = new String[] {
		"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
		"n4.metacompany.documents.commands.UploadDocumentCommand#upload"
	};

	/**
	 * AddIdentityImages.
	 *
	 * @param identityImages List of documents to be associated with the object as identity images. 
	 */
	public PrimarySecondaryBatchQueueCommand<Void,Void> getAddIdentityImagesCommand(DataList<PDORef<Document>> identityImages)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("identityImages", identityImages);
		// The only factory that passes an allowed-secondary-commands list,
		// s_allowedSecondaryCommands_addIdentityImages. Each of its entries joins a command class
		// name and a method name with '#', the same two strings other factories pass as separate
		// arguments.
		PrimarySecondaryBatchQueueCommand<Void,Void> command = new PrimarySecondaryBatchQueueCommand<Void,Void>(
				this, "n4.metacompany.common.commands.AddIdentityImagesCommand", 
				PersistenceOperation.OTHER, "addIdentityImages", true, parameters, s_allowedSecondaryCommands_addIdentityImages );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, identityImages)
			});

		return command;
	}

	/**
	 * RemoveIdentityImages.
	 *
	 * @param identityImages List of identity images to be removed.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveIdentityImagesCommand(DataList<PDORef<Document>> identityImages)
	{
		// Removal builds a plain BatchableQueueableCommand with no allowed-secondary list, even
		// though it takes the same list type as the add factory.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("identityImages", identityImages);
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.common.commands.RemoveIdentityImagesCommand", 
				PersistenceOperation.OTHER, "removeIdentityImages", true, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, identityImages)
			});

		return command;
	}

	/**
	 * Star.
	 *
	 */
	public SecondaryBatchQueueCommand<Void,Void> getStarCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isStarred", Boolean.TRUE);
		// Star and unstar build the same StarCommand with method name star; only the isStarred
		// value differs. Neither one sets apply parameters.
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(
				this, "n4.coreservices.userenrichments.commands.StarCommand", 
				PersistenceOperation.OTHER, "star", false, parameters );

		return command;
	}

	/**
	 * Unstar.
	 *
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnstarCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isStarred", Boolean.FALSE);
		// Boolean.FALSE is the only difference from getStarCommand.
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(
				this, "n4.coreservices.userenrichments.commands.StarCommand", 
				PersistenceOperation.OTHER, "star", false, parameters );

		return command;
	}

	/**
	 * Mute.
	 *
	 */
	public SecondaryBatchQueueCommand<Void,Void> getMuteCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isMuted", Boolean.TRUE);
		// Mute and unmute share MuteCommand and the method name mute; only isMuted changes between
		// them.
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(
				this, "n4.coreservices.userenrichments.commands.MuteCommand", 
				PersistenceOperation.OTHER, "mute", false, parameters );

		return command;
	}

	/**
	 * Unmute.
	 *
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnmuteCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isMuted", Boolean.FALSE);
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(
				this, "n4.coreservices.userenrichments.commands.MuteCommand", 
				PersistenceOperation.OTHER, "mute", false, parameters );

		return command;
	}

	/**
	 * Like.
	 *
	 */
	public SecondaryBatchQueueCommand<Void,Void> getLikeCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isLiked", Boolean.TRUE);
		// Like and unlike share LikeCommand and the method name like; only isLiked changes, and no
		// apply parameters are set.
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(
				this, "n4.coreservices.userenrichments.commands.LikeCommand", 
				PersistenceOperation.OTHER, "like", false, parameters );

		return command;
	}

	/**
	 * Unlike.
	 *
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnlikeCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isLiked", Boolean.FALSE);
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(
				this, "n4.coreservices.userenrichments.commands.LikeCommand", 
				PersistenceOperation.OTHER, "like", false, parameters );

		return command;
	}

	/**
	 * Archive.
	 *
	 */
	public SecondaryBatchQueueCommand<Void,Void> getArchiveCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isArchived", Boolean.TRUE);
		// Archive and unarchive share ArchiveCommand and the method name archive, with isArchived
		// set to TRUE here and FALSE in the unarchive factory.
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(
				this, "n4.coreservices.userenrichments.commands.ArchiveCommand", 
				PersistenceOperation.OTHER, "archive", false, parameters );

		return command;
	}

	/**
	 * Unarchive.
	 *
	 */
	public SecondaryBatchQueueCommand<Void,Void> getUnarchiveCommand()
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("isArchived", Boolean.FALSE);
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(
				this, "n4.coreservices.userenrichments.commands.ArchiveCommand", 
				PersistenceOperation.OTHER, "archive", false, parameters );

		return command;
	}

	/**
	 * AddComment.
	 *
	 * @param comment Comment to be added to the object.
	 * @param originator The contact that originated the comment.
	 */
	public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String comment,ContactRef originator)
	{
		// originator goes into the map, but only the comment text is listed as an apply parameter.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("comment", comment);
		parameters.put("originator", originator);
		// The first type argument is ConversationItem rather than Void, unlike the asset commands.
		SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<ConversationItem,Void>(
				this, "n4.metacompany.conversations.commands.AddCommentCommand", 
				PersistenceOperation.OTHER, "addComment", false, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, comment)
			});

		return command;
	}

	/**
	 * AddComment.
	 *
	 * @param comment Comment to be added to the object.
	 */
	public SecondaryBatchQueueCommand<ConversationItem,Void> getAddCommentCommand(String comment)
	{
		// Without an originator no originator key is added; the command class, method name and
		// apply parameters match the two-argument form.
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("comment", comment);
		SecondaryBatchQueueCommand<ConversationItem,Void> command = new SecondaryBatchQueueCommand<ConversationItem,Void>(
				this, "n4.metacompany.conversations.commands.AddCommentCommand", 
				PersistenceOperation.OTHER, "addComment", false, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, comment)
			});

		return command;
	}

	/**
	 * AddTodo.
	 *
	 * @param name The task name.
	 * @param dueDate The due date for the task.
	 * @param assignedTo The contact that is assigned to it.
	 * @param status The status of the task; ACTIVE if null.
	 */
	public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name,DateTime dueDate,ContactRef assignedTo,Status<JobStatusType> status)
	{
		// A null status is replaced with a new ACTIVE status before the map is filled, so the map
		// and the apply parameters always hold a non-null status. For example, name "x" with all
		// other arguments null yields status ACTIVE, with dueDate and assignedTo mapped to null.
		if (status == null)
			status = new Status<JobStatusType>(JobStatusType.ACTIVE);
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("name", name);
		parameters.put("dueDate", dueDate);
		parameters.put("assignedTo", assignedTo);
		parameters.put("status", status);
		SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<Task,Void>(
				this, "n4.metacompany.jobs.commands.AddTodoCommand", 
				PersistenceOperation.OTHER, "addTodo", false, parameters );

		// name and status are apply parameters, in that order; dueDate and assignedTo stay as map
		// entries only.
		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, name),
				new ApplyCommandParameter(128, null, status)
			});

		return command;
	}

	/**
	 * AddTodo.
	 *
	 * @param name The task name.
	 */
	public SecondaryBatchQueueCommand<Task,Void> getAddTodoCommand(String name)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("name", name);
		// Always stores a fresh ACTIVE status, like the four-argument overload given a null
		// status, but leaves out the dueDate and assignedTo keys.
		parameters.put("status", new Status<JobStatusType>(JobStatusType.ACTIVE));
		SecondaryBatchQueueCommand<Task,Void> command = new SecondaryBatchQueueCommand<Task,Void>(
				this, "n4.metacompany.jobs.commands.AddTodoCommand", 
				PersistenceOperation.OTHER, "addTodo", false, parameters );

		// Unlike the four-argument form, only name is listed; the default status stays in the map
		// alone.
		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, name)
			});

		return command;
	}

	/**
	 * AddTags.
	 *
	 * @param tags List of tags to be added to the object.
	 */
	public SecondaryBatchQueueCommand<Void,Void> getAddTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("tags", tags);
		// Adding tags uses SecondaryBatchQueueCommand with true as the fifth argument, like
		// AddReferences.
		SecondaryBatchQueueCommand<Void,Void> command = new SecondaryBatchQueueCommand<Void,Void>(
				this, "n4.metacompany.common.commands.AddTagsCommand", 
				PersistenceOperation.OTHER, "addTags", true, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, tags)
			});

		return command;
	}

	/**
	 * RemoveTags.
	 *
	 * @param tags List of tags to be removed from the object.
	 */
	public BatchableQueueableCommand<Void,Void> getRemoveTagsCommand(DataList<PDORef<? extends PersistableDataObject>> tags)
	{
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("tags", tags);
		// Removal takes the same list type as AddTags but builds a BatchableQueueableCommand,
		// matching the pattern of the other remove factories.
		BatchableQueueableCommand<Void,Void> command = new BatchableQueueableCommand<Void,Void>(
				this, "n4.metacompany.common.commands.RemoveTagsCommand", 
				PersistenceOperation.OTHER, "removeTags", true, parameters );

		command.setApplyCommandParameters(new ApplyCommandParameter[] 
			{
				new ApplyCommandParameter(128, null, tags)
			});

		return command;
	}

	/**
	 * @see com.n4.framework.model.DORef#_createClone(int)
	 */
	@Override
	protected DORef<ManagedAsset> _createClone(int flags)
	{
		// Creates the copy through the protected constructor, so a clone keeps this subclass's
		// command factories and its narrowed getDisplayInfo.
		return new ManagedAssetDORef(this, flags);
	}
}
