package com.n4.framework.metacompany.resources;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.graph.features.AbstractFeatureValue;
import com.n4.framework.graph.features.FeatureDisplayConfiguration;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.documents.DocumentFolder;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Task;
import com.n4.framework.metacompany.ledger.TaxExemption;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.metacompany.resources.log.TimeLogEntry;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.AbstractTimeSpan;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.LinkedExtendedReferences;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.Reference;
import com.n4.framework.model.common.Status;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;

import java.util.HashMap;
import java.util.Map;

/**
 * A typed reference to a Service. Each get...Command method only assembles a command object from a
 * map of named values, a command class name, a method name, a flag and, for primary commands, a
 * list of permitted secondary commands. Nothing is executed until the returned command is run.
 */
public class ServiceDORef extends PDORef<Service> {
	/**
	 * Changing this value makes previously serialized instances fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 20200714163728024L;

	/**
	 * Creates an empty reference.
	 */
	public ServiceDORef() {
		super();
	}

	/**
	 * Creates a reference to the given service.
	 */
	public ServiceDORef(final Service referencedObject, final DisplayInfo displayInfo, final N4URI uri) {
		super(referencedObject, displayInfo, uri);
	}
	/**
	 * Instance cloning constructor.
	 *
	 * @param original the object to clone
	 * @param mode the clone mode passed on to the parent
	 */
	protected ServiceDORef(final ServiceDORef original, final int mode) {
		// The mode is passed to the parent unchanged. This class adds no state of its own to copy.
		super(original, mode);
	}
	/**
	 * Specialized form of the parent method guaranteed to return an instance of
	 * com.n4.framework.metacompany.resources.ServiceDisplayInfo.
	 * @see com.n4.framework.model.PDORef#getDisplayInfo()
	 */
	@Override
	public ServiceDisplayInfo getDisplayInfo(){
		// The cast throws ClassCastException if the parent holds display info of any other type.
		// The result is null when the parent returns null, because a cast of null succeeds.
		return (ServiceDisplayInfo)super.getDisplayInfo();
	}

	/**
	 * Secondary commands allowed within the "createServiceVariants" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_createServiceVariants = new String[] {
		"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
		"n4.metacompany.resources.commands.CreateFeatureCommand#create",
		"n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
		"n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
		"n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues",
		"n4.metacompany.resources.commands.SetFeatureValueDefinitionCommand#setValueDefinition",
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
		"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
		"n4.metacompany.resources.commands.CreateServiceCommand#createService",
		"n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType",
		"n4.metacompany.common.commands.AddIdentityImagesCommand#addIdentityImages",
	};

	/**
	 * Creates service variants based upon this one.
	 *
	 * @param variants The variants being created
	 * @param makeAvailable Whether the variants are made available. Defaults to true when null.
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateServiceVariantsCommand(final DataList<Service> variants, final Boolean makeAvailable) {
		// A null makeAvailable re-enters this method once with TRUE. TRUE is never null, so the
		// second call always builds the command and the recursion is exactly one level deep. The
		// default is therefore recorded as an apply parameter here, unlike in the one-argument
		// overload.
		if (makeAvailable == null) {
			final Boolean default_makeAvailable = Boolean.TRUE;
			return getCreateServiceVariantsCommand(variants, default_makeAvailable);
		}
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("variants", variants);
		params.put("makeAvailable", makeAvailable);
		// Entries in an allowed-secondary list take the form command class name, then '#', then
		// method name. They match the second and fourth constructor arguments of the command each
		// entry names. For example, "UpdateServiceIdentityCommand#updateServiceIdentity" matches
		// the command built in getUpdateServiceIdentityCommand, so renaming either string there
		// means editing the entry too. The boolean after the method name differs between factory
		// methods in this class, so copy it from the method being changed rather than from a
		// neighbour.
		final PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.CreateServiceVariantsCommand", PersistenceOperation.OTHER, "createServiceVariants", false, params, s_allowedSecondaryCommands_createServiceVariants);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, variants),
			new ApplyCommandParameter(128, null, makeAvailable)
		});
		// The string must equal the map key "variants" put above. If either one is renamed on its
		// own, the create parameter no longer names any value in the map.
		cmd.applyCreateParameterToPersistenceCoordinator("variants");
		return cmd;
	}

	/**
	 * Creates service variants based upon this one, making them available.
	 *
	 * @param variants The variants being created
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateServiceVariantsCommand(final DataList<Service> variants) {
		// This overload copies the body of the two-argument form instead of delegating to it, so
		// the two do not build identical commands. The map still carries makeAvailable as TRUE,
		// but the apply-parameter list holds only variants, whereas
		// getCreateServiceVariantsCommand(variants, null) lists both variants and makeAvailable.
		// Keep both bodies in step whenever a key, flag or allowed list changes.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("variants", variants);
		params.put("makeAvailable", Boolean.TRUE);
		final PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.CreateServiceVariantsCommand", PersistenceOperation.OTHER, "createServiceVariants", false, params, s_allowedSecondaryCommands_createServiceVariants);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, variants)
		});
		cmd.applyCreateParameterToPersistenceCoordinator("variants");
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "convertToVariant" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_convertToVariant = new String[] {
		"n4.metacompany.resources.commands.CreateServiceCommand#createService",
		"n4.metacompany.resources.commands.AddFeaturesCommand#addFeatures",
		"n4.metacompany.resources.commands.UpdateServiceIdentityCommand#updateServiceIdentity",
	};

	/**
	 * Converts the service to a variant of another service.
	 *
	 * @param variantRoot Reference to the root service
	 * @param companionReferences A list of extended links which may be created alongside the conversion
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getConvertToVariantCommand(final PDORef<Service> variantRoot, final DataList<LinkedExtendedReferences> companionReferences) {
		// Both values are put in the map even when null, since HashMap permits null values. Both
		// are also apply parameters.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("variantRoot", variantRoot);
		params.put("companionReferences", companionReferences);
		final PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.ConvertServiceToVariantCommand", PersistenceOperation.OTHER, "convertToVariant", false, params, s_allowedSecondaryCommands_convertToVariant);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, variantRoot),
			new ApplyCommandParameter(128, null, companionReferences)
		});
		return cmd;
	}

	/**
	 * Updates the identity of the service.
	 *
	 * @param identifier New value for the identifier
	 * @param name New value for the name
	 * @param description New value for the description
	 * @param serviceID New value for the service ID
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUpdateServiceIdentityCommand(final String identifier, final String name, final String description, final String serviceID) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("identifier", identifier);
		params.put("name", name);
		params.put("description", description);
		params.put("serviceID", serviceID);
		// Built with neither apply parameters nor an allowed-secondary list. Its class and method
		// name appear as an entry in the convertToVariant allowed list, so both strings must stay
		// equal to that entry.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.UpdateServiceIdentityCommand", PersistenceOperation.OTHER, "updateServiceIdentity", true, params);
		return cmd;
	}

	/**
	 * Changes the classification type of the service.
	 *
	 * @param classification The new classification type of the service
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getChangeClassificationCommand(final ServiceClassificationType classification) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("classification", classification);
		// This is built as a BatchableQueueableCommand with the flag set to true, like the
		// identity, description, tag, image, note and reference commands.
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.ChangeServiceClassificationCommand", PersistenceOperation.OTHER, "changeClassification", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, classification)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "addSourceMaterials" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addSourceMaterials = new String[] {
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
		"n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType",
	};

	/**
	 * Adds one or more source materials to the service.
	 *
	 * @param sourceMaterials The source materials to add
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddSourceMaterialsCommand(final DataList<SourceMaterial> sourceMaterials) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("sourceMaterials", sourceMaterials);
		final PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.AddSourceMaterialsCommand", PersistenceOperation.OTHER, "addSourceMaterials", false, params, s_allowedSecondaryCommands_addSourceMaterials);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, sourceMaterials)
		});
		return cmd;
	}

	/**
	 * Removes one or more source materials from the service.
	 *
	 * @param sourceMaterialIdentifiers The identifiers of the source materials to remove
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveSourceMaterialsCommand(final DataList<IDORef<? extends CompositeResource, SourceMaterial>> sourceMaterialIdentifiers) {
		final Map<String, Object> params = new HashMap<String, Object>();
		// The key is "sourceMaterials", the same key the add command uses, even though the values
		// here are identifiers. The map key, not the Java parameter name, is what is sent.
		params.put("sourceMaterials", sourceMaterialIdentifiers);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.RemoveSourceMaterialsCommand", PersistenceOperation.OTHER, "removeSourceMaterials", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, sourceMaterialIdentifiers)
		});
		return cmd;
	}

	/**
	 * Updates the specified source material.
	 *
	 * @param sourceMaterial Source material identifier
	 * @param quantity The new quantity of the source material
	 * @param includedInPricePerUnit Whether the source material price is included in the price per unit
	 * @param assemblyComponent The component that this source material is associated with
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateSourceMaterialCommand(final IDORef<? extends CompositeResource, SourceMaterial> sourceMaterial, final Quantity<?> quantity, final Boolean includedInPricePerUnit, final IDORef<QuantityBasedResource, Component> assemblyComponent) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("sourceMaterial", sourceMaterial);
		params.put("quantity", quantity);
		params.put("includedInPricePerUnit", includedInPricePerUnit);
		// The assembly component is sent under the key "component". Only sourceMaterial is listed
		// as an apply parameter. The quantity, price flag and component travel in the map only.
		params.put("component", assemblyComponent);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.UpdateSourceMaterialCommand", PersistenceOperation.OTHER, "updateSourceMaterial", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, sourceMaterial)
		});
		return cmd;
	}

	/**
	 * Updates the specified source material.
	 *
	 * @param sourceMaterial Source material identifier
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateSourceMaterialCommand(final IDORef<? extends CompositeResource, SourceMaterial> sourceMaterial) {
		// Only sourceMaterial is put into the map. The quantity, includedInPricePerUnit and
		// component keys are absent rather than mapped to null, which is not the same map as the
		// four-argument overload called with nulls.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("sourceMaterial", sourceMaterial);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.UpdateSourceMaterialCommand", PersistenceOperation.OTHER, "updateSourceMaterial", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, sourceMaterial)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "addPeopleAndEquipment" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addPeopleAndEquipment = new String[] {
		"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
		"n4.metacompany.resources.commands.CreateResourceTypeCommand#createResourceType",
	};

	/**
	 * Adds people and equipment to the service.
	 *
	 * @param peopleAndEquipments The people and equipment to add
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddPeopleAndEquipmentCommand(final DataList<PeopleAndEquipment> peopleAndEquipments) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("peopleAndEquipment", peopleAndEquipments);
		final PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.AddPeopleAndEquipmentCommand", PersistenceOperation.OTHER, "addPeopleAndEquipment", false, params, s_allowedSecondaryCommands_addPeopleAndEquipment);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, peopleAndEquipments)
		});
		return cmd;
	}

	/**
	 * Removes people and equipment from the service.
	 *
	 * @param peopleAndEquipmentsIdentifiers The identifiers of the people and equipment to remove
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getRemovePeopleAndEquipmentCommand(final DataList<IDORef<? extends CompositeResource, PeopleAndEquipment>> peopleAndEquipmentsIdentifiers) {
		final Map<String, Object> params = new HashMap<String, Object>();
		// The same key "peopleAndEquipment" is used for the identifiers here and for the objects
		// in the add command.
		params.put("peopleAndEquipment", peopleAndEquipmentsIdentifiers);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.RemovePeopleAndEquipmentCommand", PersistenceOperation.OTHER, "removePeopleAndEquipment", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, peopleAndEquipmentsIdentifiers)
		});
		return cmd;
	}

	/**
	 * Updates the specified people and equipment.
	 *
	 * @param peopleAndEquipment People and equipment identifier
	 * @param quantity The new quantity of the people and equipment
	 * @param time The new duration of the people and equipment
	 * @param includedInPricePerUnit Whether the people and equipment price is included in the price per unit
	 * @param assemblyComponent The component that this people and equipment is associated with
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdatePeopleAndEquipmentCommand(final IDORef<? extends CompositeResource, PeopleAndEquipment> peopleAndEquipment, final Quantity<?> quantity, final AbstractTimeSpan time, final Boolean includedInPricePerUnit, final IDORef<QuantityBasedResource, Component> assemblyComponent) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("peopleAndEquipment", peopleAndEquipment);
		params.put("quantity", quantity);
		// The time span is sent under the key "duration", not "time".
		params.put("duration", time);
		params.put("includedInPricePerUnit", includedInPricePerUnit);
		params.put("component", assemblyComponent);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.UpdatePeopleAndEquipmentCommand", PersistenceOperation.OTHER, "updatePeopleAndEquipment", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, peopleAndEquipment)
		});
		return cmd;
	}

	/**
	 * Updates the specified people and equipment.
	 *
	 * @param peopleAndEquipment People and equipment identifier
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdatePeopleAndEquipmentCommand(final IDORef<? extends CompositeResource, PeopleAndEquipment> peopleAndEquipment) {
		// Only the peopleAndEquipment key is present. The quantity, duration, price flag and
		// component keys are left out of the map rather than set to null.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("peopleAndEquipment", peopleAndEquipment);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.UpdatePeopleAndEquipmentCommand", PersistenceOperation.OTHER, "updatePeopleAndEquipment", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, peopleAndEquipment)
		});
		return cmd;
	}

	/**
	 * Sets the extra charge type of the resource.
	 *
	 * @param extraChargeType The new extra charge type of the service
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getSetExtraChargeTypeCommand(final ExtraChargeType extraChargeType) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("extraChargeType", extraChargeType);
		// This is a secondary command whose identifier appears in the addOptionalResources allowed
		// list. Its class and method strings must stay equal to that entry.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetExtraChargeTypeCommand", PersistenceOperation.OTHER, "setExtraChargeType", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, extraChargeType)
		});
		return cmd;
	}

	/**
	 * Sets the description of the resource.
	 *
	 * @param description The new description of the resource
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDescriptionCommand(final String description) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("description", description);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetResourceDescriptionCommand", PersistenceOperation.OTHER, "setDescription", true, params);
		return cmd;
	}

	/**
	 * Sets whether the resource can be ordered.
	 *
	 * @param canBeOrdered Whether the resource can be ordered
	 * @param updateVariants Whether the variants are updated accordingly. Defaults to false when null.
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCanBeOrderedCommand(final Boolean canBeOrdered, final Boolean updateVariants) {
		// A null updateVariants re-enters this method once with FALSE, so the recursion is one
		// level deep. The resulting command lists updateVariants as an apply parameter.
		if (updateVariants == null) {
			final Boolean default_updateVariants = Boolean.FALSE;
			return getSetCanBeOrderedCommand(canBeOrdered, default_updateVariants);
		}
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("canBeOrdered", canBeOrdered);
		params.put("updateVariants", updateVariants);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetCanBeOrderedCommand", PersistenceOperation.OTHER, "setCanBeOrdered", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, canBeOrdered),
			new ApplyCommandParameter(128, null, updateVariants)
		});
		return cmd;
	}

	/**
	 * Sets whether the resource can be ordered, without updating the variants.
	 *
	 * @param canBeOrdered Whether the resource can be ordered
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCanBeOrderedCommand(final Boolean canBeOrdered) {
		// The map carries updateVariants as FALSE, but only canBeOrdered is listed as an apply
		// parameter. This differs from calling the two-argument form with null, which lists both.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("canBeOrdered", canBeOrdered);
		params.put("updateVariants", Boolean.FALSE);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetCanBeOrderedCommand", PersistenceOperation.OTHER, "setCanBeOrdered", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, canBeOrdered)
		});
		return cmd;
	}

	/**
	 * Sets whether this resource is excluded from discounts.
	 *
	 * @param excludeFromDiscounts Whether the resource is excluded from discounts
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetExcludeFromDiscountsCommand(final Boolean excludeFromDiscounts) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("excludeFromDiscounts", excludeFromDiscounts);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetExcludeFromDiscounts", PersistenceOperation.OTHER, "setExcludeFromDiscounts", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, excludeFromDiscounts)
		});
		return cmd;
	}

	/**
	 * Makes the resource available.
	 *
	 * @param comment Optional comment, sent as the description (i.e. &quot;available again after re-stocking&quot;)
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetAvailableCommand(final String comment) {
		final Map<String, Object> params = new HashMap<String, Object>();
		// The comment is sent under the key "description". No apply parameters are set, so a null
		// comment is only a null map value.
		params.put("description", comment);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetAvailableCommand", PersistenceOperation.OTHER, "setAvailable", false, params);
		return cmd;
	}

	/**
	 * Sets the resource temporarily unavailable until the date and time provided.
	 *
	 * @param until The date and time when the resource will be available again
	 * @param description Optional descriptive comment
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetTemporarilyUnavailableCommand(final DateTime until, final String description) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("until", until);
		params.put("description", description);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetTemporarilyUnavailableCommand", PersistenceOperation.OTHER, "setTemporarilyUnavailable", false, params);
		return cmd;
	}

	/**
	 * Sets the resource to be discontinued with the given date, with optional resources to be used in place of this resource.
	 *
	 * @param discontinuationDate The date and time of the discontinuation
	 * @param supersededBy A list of resources which will be used in place of the one being discontinued. Defaults to an empty list when null.
	 * @param description Optional descriptive comment
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDiscontinuedCommand(final DateTime discontinuationDate, final DataList<PDORef<? extends Resource>> supersededBy, final String description) {
		// A new empty list is built on every call, even when supersededBy is non-null and the list
		// goes unused. Each command therefore gets its own default list, never a shared one. The
		// recursion with this list ends after one level because the list is non-null.
		final DataList<PDORef<? extends Resource>> default_supersededBy = new DataList<PDORef<? extends Resource>>();
		if (supersededBy == null) {
			return getSetDiscontinuedCommand(discontinuationDate, default_supersededBy, description);
		}
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("discontinuationDate", discontinuationDate);
		params.put("supersededBy", supersededBy);
		params.put("description", description);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetDiscontinuedCommand", PersistenceOperation.OTHER, "setDiscontinued", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, discontinuationDate),
			new ApplyCommandParameter(128, null, supersededBy)
		});
		return cmd;
	}

	/**
	 * Sets the resource to be discontinued with the given date, with no superseding resources.
	 *
	 * @param discontinuationDate The date and time of the discontinuation
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDiscontinuedCommand(final DateTime discontinuationDate) {
		// The map carries a fresh empty supersededBy list, but only the date is an apply
		// parameter. That differs from passing null to the three-argument form, which also lists
		// the empty list. No description key is put.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("discontinuationDate", discontinuationDate);
		params.put("supersededBy", new DataList<PDORef<? extends Resource>>());
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetDiscontinuedCommand", PersistenceOperation.OTHER, "setDiscontinued", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, discontinuationDate)
		});
		return cmd;
	}

	/**
	 * Sets the resource to be not orderable until the date and time provided.
	 *
	 * @param until The date and time when the resource can be ordered again
	 * @param description Optional descriptive comment
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCannotBeOrderedCommand(final DateTime until, final String description) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("until", until);
		params.put("description", description);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetCannotBeOrderedCommand", PersistenceOperation.OTHER, "setCannotBeOrdered", false, params);
		return cmd;
	}

	/**
	 * Sets the &quot;managedBy&quot; field of the resource.
	 *
	 * @param managedByPID The professional identity the resource will be managed by
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetManagedByCommand(final IDORef<IndividualContact, ProfessionalIdentity> managedByPID) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("managedBy", managedByPID);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetManagedByCommand", PersistenceOperation.OTHER, "setManagedBy", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, managedByPID)
		});
		return cmd;
	}

	/**
	 * Sets the resources that can substitute this one.
	 *
	 * @param substitutedBy List of resources that can be used as a substitute for this one
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetSubstitutedByCommand(final DataList<PDORef<? extends Resource>> substitutedBy) {
		final Map<String, Object> params = new HashMap<String, Object>();
		// The key "substitutes" is shared by the set, add and remove substitute commands. Only the
		// command class and method name tell them apart.
		params.put("substitutes", substitutedBy);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetSubstitutedByCommand", PersistenceOperation.OTHER, "setSubstitutedBy", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, substitutedBy)
		});
		return cmd;
	}

	/**
	 * Adds a collection of resources as substitutes of this one.
	 *
	 * @param alternatives A list of resources which can be used as a substitute for this one
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getAddSubstitutesCommand(final DataList<PDORef<? extends Resource>> alternatives) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("substitutes", alternatives);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.AddSubstitutesCommand", PersistenceOperation.OTHER, "addSubstitutes", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, alternatives)
		});
		return cmd;
	}

	/**
	 * Removes a collection of resources as substitutes of this one.
	 *
	 * @param alternativesToRemove A list of resources which will no longer be substitutes for this one
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveSubstitutesCommand(final DataList<PDORef<? extends Resource>> alternativesToRemove) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("substitutes", alternativesToRemove);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.RemoveSubstitutesCommand", PersistenceOperation.OTHER, "removeSubstitutes", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, alternativesToRemove)
		});
		return cmd;
	}

	/**
	 * Sets the &quot;supersededBy&quot; field of the resource.
	 *
	 * @param supersededBy List of resources that supersede this one
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetSupersededByCommand(final DataList<PDORef<? extends Resource>> supersededBy) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("supersededBy", supersededBy);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetSupersededByCommand", PersistenceOperation.OTHER, "setSupersededBy", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, supersededBy)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "setPricePerQuantityUnit" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_setPricePerQuantityUnit = new String[] {
		"n4.metacompany.resources.commands.ChangeResourceOptionsCommand#changeOptions",
	};

	/**
	 * Sets the price per quantity unit of the resource.
	 *
	 * @param pricePerQuantityUnit The new price per unit of the resource
	 * @param priceIsGross Whether the new price is gross
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getSetPricePerQuantityUnitCommand(final Money pricePerQuantityUnit, final Boolean priceIsGross) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("pricePerQuantityUnit", pricePerQuantityUnit);
		params.put("priceIsGross", priceIsGross);
		// Returned without apply parameters. Both the price and the gross flag travel in the map
		// only.
		return new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand", PersistenceOperation.OTHER, "setPricePerQuantityUnit", false, params, s_allowedSecondaryCommands_setPricePerQuantityUnit);
	}

	/**
	 * Sets the maximum manual price per unit of the resource.
	 *
	 * @param maximumManualPricePerUnit The new maximum manual price per unit
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetMaximumManualPricePerUnitCommand(final Money maximumManualPricePerUnit) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("maximumManualPricePerUnit", maximumManualPricePerUnit);
		// No apply parameters are set. The value travels only in the map.
		return new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand", PersistenceOperation.OTHER, "setMaximumManualPricePerUnit", false, params);
	}

	/**
	 * Sets the take-away price per quantity unit of the resource.
	 *
	 * @param takeAwayPricePerQuantityUnit The new take-away price per unit of the resource
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetTakeAwayPricePerQuantityUnitCommand(final Money takeAwayPricePerQuantityUnit) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("takeAwayPricePerQuantityUnit", takeAwayPricePerQuantityUnit);
		return new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand", PersistenceOperation.OTHER, "setTakeAwayPricePerQuantityUnit", false, params);
	}

	/**
	 * Sets the cost per quantity unit of the resource.
	 *
	 * @param costPerQuantityUnit The new cost per unit of the resource
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetCostPerQuantityUnitCommand(final Money costPerQuantityUnit) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("costPerQuantityUnit", costPerQuantityUnit);
		return new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand", PersistenceOperation.OTHER, "setCostPerQuantityUnit", false, params);
	}

	/**
	 * Secondary commands allowed within the "setCategory" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_setCategory = new String[] {
		"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
		"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
	};

	/**
	 * Sets the resource category.
	 *
	 * @param category The category
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getSetCategoryCommand(final PDORef<? extends AbstractCategory> category) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("category", category);
		// No apply parameters are set, unlike setTaxCategory, which lists its category.
		return new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetCategoryCommand", PersistenceOperation.OTHER, "setCategory", false, params, s_allowedSecondaryCommands_setCategory);
	}

	/**
	 * Secondary commands allowed within the "setTaxCategory" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_setTaxCategory = new String[] {
		"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
		"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
	};

	/**
	 * Sets the resource tax category.
	 *
	 * @param taxCategory The tax category
	 * @param taxExemption The tax exemption
	 * @param overwriteVariants Whether the variants are overwritten. Defaults to false when null.
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getSetTaxCategoryCommand(final PDORef<? extends AbstractCategory> taxCategory, final TaxExemption taxExemption, final Boolean overwriteVariants) {
		// A null overwriteVariants re-enters this method once with FALSE. taxExemption is sent in
		// the map but is never listed as an apply parameter.
		if (overwriteVariants == null) {
			final Boolean default_overwriteVariants = Boolean.FALSE;
			return getSetTaxCategoryCommand(taxCategory, taxExemption, default_overwriteVariants);
		}
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("taxCategory", taxCategory);
		params.put("taxExemption", taxExemption);
		params.put("overwriteVariants", overwriteVariants);
		final PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetTaxCategoryCommand", PersistenceOperation.OTHER, "setTaxCategory", false, params, s_allowedSecondaryCommands_setTaxCategory);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, taxCategory),
			new ApplyCommandParameter(128, null, overwriteVariants)
		});
		return cmd;
	}

	/**
	 * Sets the resource tax category without overwriting the variants.
	 *
	 * @param taxCategory The tax category
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getSetTaxCategoryCommand(final PDORef<? extends AbstractCategory> taxCategory) {
		// The taxExemption key is not put at all here. Only taxCategory is an apply parameter,
		// although overwriteVariants is still sent as FALSE.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("taxCategory", taxCategory);
		final Boolean  default_overwriteVariants = Boolean.FALSE;
		params.put("overwriteVariants", default_overwriteVariants);
		final PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetTaxCategoryCommand", PersistenceOperation.OTHER, "setTaxCategory", false, params, s_allowedSecondaryCommands_setTaxCategory);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, taxCategory)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "addBrowseCategories" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addBrowseCategories = new String[] {
		"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
		"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
	};

	/**
	 * Adds browse categories to the resource.
	 *
	 * @param browseCategories The categories to add
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddBrowseCategoriesCommand(final DataList<PDORef<? extends AbstractCategory>> browseCategories) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("browseCategories", browseCategories);
		final PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.AddBrowseCategoriesCommand", PersistenceOperation.OTHER, "addBrowseCategories", false, params, s_allowedSecondaryCommands_addBrowseCategories);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, browseCategories)
		});
		return cmd;
	}

	/**
	 * Removes these browse categories from the resource.
	 *
	 * @param browseCategories Categories to remove from this resource
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveBrowseCategoriesCommand(final DataList<PDORef<? extends AbstractCategory>> browseCategories) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("browseCategories", browseCategories);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand", PersistenceOperation.OTHER, "removeBrowseCategories", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, browseCategories)
		});
		return cmd;
	}

	/**
	 * Defines the resource as sold on a set of sales channels.
	 *
	 * @param salesChannels A list of sales channels
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getAddSoldOnCommand(final DataList<PDORef<SalesChannel>> salesChannels) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("salesChannels", salesChannels);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.AddSoldOnCommand", PersistenceOperation.OTHER, "addSoldOn", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, salesChannels)
		});
		return cmd;
	}

	/**
	 * Removes these sales channels from the resource.
	 *
	 * @param salesChannelsToRemove Sales channels to remove from this resource
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveSoldOnCommand(final DataList<PDORef<SalesChannel>> salesChannelsToRemove) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("salesChannels", salesChannelsToRemove);
		// The same key "salesChannels" is used for adding and removing.
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.RemoveSoldOnCommand", PersistenceOperation.OTHER, "removeSoldOn", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, salesChannelsToRemove)
		});
		return cmd;
	}

	/**
	 * Updates the list of sales channels that the resource is sold on.
	 *
	 * @param operations A list of operations to perform on the set of values
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateSoldOnCommand(final DataList<SetOperation<PDORef<SalesChannel>>> operations) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("operations", operations);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.UpdateSoldOnCommand", PersistenceOperation.OTHER, "updateSoldOn", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, operations)
		});
		return cmd;
	}

	/**
	 * Updates the information of the sales channels where this resource is sold on.
	 *
	 * @param operations A list of operations to perform on the set
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateSoldOnSalesChannelsCommand(final DataList<SetOperation<ResourceSalesChannelInformation>> operations) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("operations", operations);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand", PersistenceOperation.OTHER, "updateSoldOnSalesChannels", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, operations)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "addFeatures" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addFeatures = new String[] {
		"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
		"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory",
		"n4.graph.features.commands.CreateGlobalFeatureCommand#create",
		"n4.metacompany.resources.commands.CreateFeatureCommand#create",
		"n4.metacompany.resources.commands.CreateFeatureValueTemplateCommand#create",
		"n4.metacompany.resources.commands.AddFeatureValuesCommand#addFeatureValues",
		"n4.metacompany.resources.commands.SetFeatureValuesCommand#setFeatureValues",
	};

	/**
	 * Adds features to the resource.
	 *
	 * @param features The features to be added to the resource
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddFeaturesCommand(final DataList<ResourceFeature> features) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("features", features);
		// The identifier "AddFeaturesCommand#addFeatures" appears in the convertToVariant allowed
		// list, which ties these two strings to that entry.
		final PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.AddFeaturesCommand", PersistenceOperation.OTHER, "addFeatures", false, params, s_allowedSecondaryCommands_addFeatures);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, features)
		});
		return cmd;
	}

	/**
	 * Removes these features from the resource.
	 *
	 * @param featuresToRemove Features to remove from this resource
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveFeaturesCommand(final DataList<IDORef<? extends Resource, ResourceFeature>> featuresToRemove) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("features", featuresToRemove);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.RemoveFeaturesCommand", PersistenceOperation.OTHER, "removeFeatures", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, featuresToRemove)
		});
		return cmd;
	}

	/**
	 * Updates the specified feature value of the resource.
	 *
	 * @param feature Identifier of the feature to be updated
	 * @param value The new feature value
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateFeatureValueCommand(final IDORef<? extends Resource, ResourceFeature> feature, final AbstractFeatureValue value) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("feature", feature);
		// The value is sent in the map only. The feature is the sole apply parameter.
		params.put("value", value);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.UpdateFeatureValueCommand", PersistenceOperation.OTHER, "updateFeatureValue", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, feature)
		});
		return cmd;
	}

	/**
	 * Updates the specified feature of the resource without a value.
	 *
	 * @param feature Identifier of the feature to be updated
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateFeatureValueCommand(final IDORef<? extends Resource, ResourceFeature> feature) {
		// The value key is absent here rather than set to null, so this differs from calling the
		// two-argument form with a null value.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("feature", feature);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.UpdateFeatureValueCommand", PersistenceOperation.OTHER, "updateFeatureValue", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, feature)
		});
		return cmd;
	}

	/**
	 * Updates the display configuration of the specified feature of the resource.
	 *
	 * @param feature Identifier of the feature
	 * @param displayConfiguration The new display configuration
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDisplayConfigurationCommand(final IDORef<? extends Resource, ResourceFeature> feature, final FeatureDisplayConfiguration displayConfiguration) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("feature", feature);
		params.put("displayConfiguration", displayConfiguration);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetResourceFeatureDisplayConfigurationCommand", PersistenceOperation.OTHER, "setFeatureDisplayConfiguration", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, feature)
		});
		return cmd;
	}

	/**
	 * Updates the display configuration of the specified feature of the resource without a configuration.
	 *
	 * @param feature Identifier of the feature
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDisplayConfigurationCommand(final IDORef<? extends Resource, ResourceFeature> feature) {
		// The displayConfiguration key is absent here rather than mapped to null.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("feature", feature);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetResourceFeatureDisplayConfigurationCommand", PersistenceOperation.OTHER, "setFeatureDisplayConfiguration", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, feature)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "addOptions" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addOptions = new String[] {
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
		"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
		"n4.metacompany.resources.commands.CreateServiceCommand#createService",
	};

	/**
	 * Adds options to the resource.
	 *
	 * @param options The options to be added to the resource
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddOptionsCommand(final DataList<ResourceOption> options) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("options", options);
		final PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.AddResourceOptionsCommand", PersistenceOperation.OTHER, "addOptions", false, params, s_allowedSecondaryCommands_addOptions);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, options)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "addOptionalResources" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addOptionalResources = new String[] {
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
		"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
		"n4.metacompany.resources.commands.CreateServiceCommand#createService",
		"n4.metacompany.resources.commands.SetExtraChargeTypeCommand#setExtraChargeType",
	};

	/**
	 * Adds optional resources to the resource.
	 *
	 * @param options The optional resources to be added to the resource
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddOptionalResourcesCommand(final DataList<ResourceOption> options) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("options", options);
		final PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.AddOptionalResourcesCommand", PersistenceOperation.OTHER, "addOptionalResources", false, params, s_allowedSecondaryCommands_addOptionalResources);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, options)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "addGroupedOptions" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addGroupedOptions = new String[] {
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
		"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
		"n4.metacompany.resources.commands.CreateServiceCommand#createService",
		"n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand#addGroupedOptions",
	};

	/**
	 * Adds options to an option group.
	 *
	 * @param options The options to be added
	 * @param group The option group
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddGroupedOptionsCommand(final DataList<ResourceOption> options, final IDORef<? extends Resource, ResourceOptionGroup> group) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("options", options);
		params.put("group", group);
		// The allowed list for addGroupedOptions contains its own identifier. The same identifier
		// also appears in the addOptionsToGroup list, so renaming "addGroupedOptions" or its class
		// string touches both lists.
		final PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand", PersistenceOperation.OTHER, "addGroupedOptions", false, params, s_allowedSecondaryCommands_addGroupedOptions);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, options),
			new ApplyCommandParameter(128, null, group)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "addOptionsToGroup" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addOptionsToGroup = new String[] {
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
		"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
		"n4.metacompany.resources.commands.CreateServiceCommand#createService",
		"n4.metacompany.resources.commands.AddGroupedResourceOptionsCommand#addGroupedOptions",
	};

	/**
	 * Adds positioned options to an option group.
	 *
	 * @param options The options to be added, with their positions
	 * @param group The option group
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddOptionsToGroupCommand(final DataList<PositionedItems<ResourceOption>> options, final IDORef<? extends Resource, ResourceOptionGroup> group) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("options", options);
		params.put("group", group);
		// This command's allowed list admits "AddGroupedResourceOptionsCommand#addGroupedOptions",
		// the command built in getAddGroupedOptionsCommand, but not its own identifier.
		final PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.AddOptionsToGroupCommand", PersistenceOperation.OTHER, "addOptionsToGroup", false, params, s_allowedSecondaryCommands_addOptionsToGroup);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, options),
			new ApplyCommandParameter(128, null, group)
		});
		return cmd;
	}

	/**
	 * Moves option(s) within an option group.
	 *
	 * @param positions Positions of the options
	 * @param group The option group
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveOptionsInGroupCommand(final DataList<PositionedItems<String>> positions, final IDORef<? extends Resource, ResourceOptionGroup> group) {
		final Map<String, Object> params = new HashMap<String, Object>();
		// positions and group are both apply parameters, in that order.
		params.put("positions", positions);
		params.put("group", group);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.MoveOptionsInGroupCommand", PersistenceOperation.OTHER, "moveOptionsInGroup", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, positions),
			new ApplyCommandParameter(128, null, group)
		});
		return cmd;
	}

	/**
	 * Moves option groups within the option group list.
	 *
	 * @param positions Positions of the option groups
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveResourceOptionGroupsCommand(final DataList<PositionedItems<String>> positions) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("positions", positions);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.MoveResourceOptionGroupsCommand", PersistenceOperation.OTHER, "moveResourceOptionGroups", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, positions)
		});
		return cmd;
	}

	/**
	 * Moves options within the option list.
	 *
	 * @param positions Positions of the options
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveResourceOptionsCommand(final DataList<PositionedItems<String>> positions) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("positions", positions);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.MoveResourceOptionsCommand", PersistenceOperation.OTHER, "moveResourceOptions", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, positions)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "removeOptions" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_removeOptions = new String[] {
		"n4.metacompany.resources.commands.RemoveResourceOptionGroupsCommand#removeOptionGroups",
		"n4.metacompany.resources.commands.RemoveResourceOptionsCommand#removeOptions",
	};

	/**
	 * Removes options from the resource.
	 *
	 * @param optionKeys Option keys
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getRemoveOptionsCommand(final DataList<String> optionKeys) {
		final Map<String, Object> params = new HashMap<String, Object>();
		// The option keys are sent under "options", the same key the add and change commands use
		// for option objects.
		params.put("options", optionKeys);
		// The removeOptions allowed list contains this command's own identifier as well as
		// "removeOptionGroups". Both must match the strings passed to the respective constructors
		// here and in getRemoveOptionGroupsCommand.
		final PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.RemoveResourceOptionsCommand", PersistenceOperation.OTHER, "removeOptions", false, params, s_allowedSecondaryCommands_removeOptions);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, optionKeys)
		});
		return cmd;
	}

	/**
	 * Removes optional resources from the resource.
	 *
	 * @param optionKeys Option keys
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveOptionalResourcesCommand(final DataList<String> optionKeys) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("options", optionKeys);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.RemoveOptionalResourcesCommand", PersistenceOperation.OTHER, "removeOptionalResources", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, optionKeys)
		});
		return cmd;
	}

	/**
	 * Changes options of the resource.
	 *
	 * @param optionTemplates The changes to apply, as templates
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getChangeOptionsCommand(final DataList<ResourceOption> optionTemplates) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("options", optionTemplates);
		// This is a secondary command, and its identifier
		// "ChangeResourceOptionsCommand#changeOptions" is the only entry in the
		// setPricePerQuantityUnit allowed list. Renaming the class string or "changeOptions"
		// requires the same change in that list.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.ChangeResourceOptionsCommand", PersistenceOperation.OTHER, "changeOptions", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, optionTemplates)
		});
		return cmd;
	}

	/**
	 * Changes optional resources of the resource.
	 *
	 * @param optionTemplates The changes to apply, as templates
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getChangeOptionalResourcesCommand(final DataList<ResourceOption> optionTemplates) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("options", optionTemplates);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.ChangeOptionalResourcesCommand", PersistenceOperation.OTHER, "changeOptionalResources", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, optionTemplates)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "addOptionGroups" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addOptionGroups = new String[] {
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
		"n4.metacompany.resources.commands.CreateTimeBasedResourceCommand#createTimeBasedResource",
		"n4.metacompany.resources.commands.CreateServiceCommand#createService",
	};

	/**
	 * Adds option groups to the resource.
	 *
	 * @param optionGroups The option groups to add
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimaryBatchQueueCommand<Void, Void> getAddOptionGroupsCommand(final DataList<ResourceOptionGroup> optionGroups) {
		final Map<String, Object> params = new HashMap<String, Object>();
		// Option groups are sent under the key "groups". The remove command uses the same key for
		// group keys.
		params.put("groups", optionGroups);
		final PrimaryBatchQueueCommand<Void, Void> cmd = new PrimaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.AddResourceOptionGroupsCommand", PersistenceOperation.OTHER, "addOptionGroups", false, params, s_allowedSecondaryCommands_addOptionGroups);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, optionGroups)
		});
		return cmd;
	}

	/**
	 * Removes option groups from the resource.
	 *
	 * @param optionGroupKeys Option group keys
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getRemoveOptionGroupsCommand(final DataList<String> optionGroupKeys) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("groups", optionGroupKeys);
		// This is a secondary command whose identifier appears in the removeOptions allowed list.
		// The key "groups" is also the key used when option groups are added, even though the
		// values here are keys rather than group objects.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.resources.commands.RemoveResourceOptionGroupsCommand", PersistenceOperation.OTHER, "removeOptionGroups", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, optionGroupKeys)
		});
		return cmd;
	}

	/**
	 * Changes an option group.
	 *
	 * @param group The reference to an option group
	 * @param name Name of the option group
	 * @param multiSelectionAllowed If more than 1 option can be selected at the same time in this option group
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getChangeOptionGroupCommand(final IDORef<? extends Resource, ResourceOptionGroup> group, final String name, final Boolean multiSelectionAllowed) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("group", group);
		params.put("name", name);
		// name and multiSelectionAllowed are sent in the map only. The group is the sole apply
		// parameter.
		params.put("multiSelectionAllowed", multiSelectionAllowed);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.ChangeResourceOptionGroupCommand", PersistenceOperation.OTHER, "changeOptionGroup", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, group)
		});
		return cmd;
	}

	/**
	 * Changes an option group.
	 *
	 * @param group The reference to an option group
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getChangeOptionGroupCommand(final IDORef<? extends Resource, ResourceOptionGroup> group) {
		// Only the group key is put. The name and multiSelectionAllowed keys are absent, unlike
		// the three-argument overload.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("group", group);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.ChangeResourceOptionGroupCommand", PersistenceOperation.OTHER, "changeOptionGroup", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, group)
		});
		return cmd;
	}

	/**
	 * Sets whether the specified resource feature requires a value at instantiation.
	 *
	 * @param feature The resource feature
	 * @param booleanElement Whether a value is required at instantiation
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getSetFeatureRequiresValueAtInstantiationCommand(final IDORef<? extends Resource, ResourceFeature> feature, final Boolean booleanElement) {
		final Map<String, Object> params = new HashMap<String, Object>();
		// The feature is sent under the key "resourceFeature", not the "feature" key the other
		// feature commands use. The flag goes under "requiresValueAtInstantiation".
		params.put("resourceFeature", feature);
		params.put("requiresValueAtInstantiation", booleanElement);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.resources.commands.SetFeatureRequiresValueAtInstantiationCommand", PersistenceOperation.OTHER, "setFeatureRequiresValueAtInstantiation", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, feature),
			new ApplyCommandParameter(128, null, booleanElement)
		});
		return cmd;
	}

	/**
	 * Marks the entity as starred.
	 *
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getStarCommand() {
		final Boolean default_isStarred = Boolean.TRUE;
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("isStarred", default_isStarred);
		// Starring and unstarring build the same command class under the same method name "star".
		// They differ only in the isStarred value, so a change to either string must be made in
		// both methods.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, params);
		return cmd;
	}

	/**
	 * Removes the star mark from the entity.
	 *
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnstarCommand() {
		final Boolean default_isStarred = Boolean.FALSE;
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("isStarred", default_isStarred);
		// The same class and method name as in getStarCommand, with isStarred set to FALSE.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.coreservices.userenrichments.commands.StarCommand", PersistenceOperation.OTHER, "star", false, params);
		return cmd;
	}

	/**
	 * Marks the entity as muted.
	 *
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getMuteCommand() {
		final Boolean default_isMuted = Boolean.TRUE;
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("isMuted", default_isMuted);
		// Muting and unmuting share the class and the method name "mute". Only the isMuted value
		// differs.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, params);
		return cmd;
	}

	/**
	 * Removes the mute mark from the entity.
	 *
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnmuteCommand() {
		final Boolean default_isMuted = Boolean.FALSE;
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("isMuted", default_isMuted);
		// The same command as in getMuteCommand, with isMuted set to FALSE.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.coreservices.userenrichments.commands.MuteCommand", PersistenceOperation.OTHER, "mute", false, params);
		return cmd;
	}

	/**
	 * Marks the entity as liked.
	 *
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getLikeCommand() {
		final Boolean default_isLiked = Boolean.TRUE;
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("isLiked", default_isLiked);
		// Liking and unliking share the class and the method name "like". Only the isLiked value
		// differs.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, params);
		return cmd;
	}

	/**
	 * Removes the like mark from the entity.
	 *
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnlikeCommand() {
		final Boolean default_isLiked = Boolean.FALSE;
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("isLiked", default_isLiked);
		// The same command as in getLikeCommand, with isLiked set to FALSE.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.coreservices.userenrichments.commands.LikeCommand", PersistenceOperation.OTHER, "like", false, params);
		return cmd;
	}

	/**
	 * Marks the entity as archived.
	 *
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getArchiveCommand() {
		final Boolean default_isArchived = Boolean.TRUE;
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("isArchived", default_isArchived);
		// Archiving and unarchiving share the class and the method name "archive". Only the
		// isArchived value differs.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, params);
		return cmd;
	}

	/**
	 * Removes the archived mark from the entity.
	 *
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getUnarchiveCommand() {
		final Boolean default_isArchived = Boolean.FALSE;
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("isArchived", default_isArchived);
		// The same command as in getArchiveCommand, with isArchived set to FALSE.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.coreservices.userenrichments.commands.ArchiveCommand", PersistenceOperation.OTHER, "archive", false, params);
		return cmd;
	}

	/**
	 * Adds a comment to the entity.
	 *
	 * @param comment The comment being added
	 * @param originator Originator of the comment
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(final String comment, final ContactRef originator) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("comment", comment);
		params.put("originator", originator);
		// The first type argument is ConversationItem, unlike the Void results of most commands
		// here.
		final SecondaryBatchQueueCommand<ConversationItem, Void> cmd = new SecondaryBatchQueueCommand<ConversationItem, Void>(this ,"n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, comment)
		});
		return cmd;
	}

	/**
	 * Adds a comment to the entity.
	 *
	 * @param comment The comment being added
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<ConversationItem, Void> getAddCommentCommand(final String comment) {
		// The originator key is absent here rather than set to null.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("comment", comment);
		final SecondaryBatchQueueCommand<ConversationItem, Void> cmd = new SecondaryBatchQueueCommand<ConversationItem, Void>(this ,"n4.metacompany.conversations.commands.AddCommentCommand", PersistenceOperation.OTHER, "addComment", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, comment)
		});
		return cmd;
	}

	/**
	 * Adds a task to the To Do list of the entity.
	 *
	 * @param name Title of the task
	 * @param dueDate Due date of the task
	 * @param assignedTo Contact the task is assigned to
	 * @param status Status of the task. Defaults to ACTIVE when null.
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(final String name, final DateTime dueDate, final ContactRef assignedTo, final Status<JobStatusType> status) {
		// A new Status is built on every call, so commands never share one default instance. A
		// null status re-enters this method once with it, so the recursion is one level deep.
		final Status<JobStatusType> default_status = new Status<JobStatusType>(JobStatusType.ACTIVE);
		if (status == null) {
			return getAddTodoCommand(name, dueDate, assignedTo, default_status);
		}
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("name", name);
		params.put("dueDate", dueDate);
		params.put("assignedTo", assignedTo);
		params.put("status", status);
		final SecondaryBatchQueueCommand<Task, Void> cmd = new SecondaryBatchQueueCommand<Task, Void>(this ,"n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, params);
		// Only name and status are apply parameters. dueDate and assignedTo are sent in the map
		// only, and HashMap keeps them as keys even when their values are null.
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, name),
			new ApplyCommandParameter(128, null, status)
		});
		return cmd;
	}

	/**
	 * Adds an active task to the To Do list of the entity.
	 *
	 * @param name Title of the task
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Task, Void> getAddTodoCommand(final String name) {
		// The map holds just name and an ACTIVE status. The dueDate and assignedTo keys are
		// absent, unlike the four-argument overload, which always puts them.
		final Status<JobStatusType> default_status = new Status<JobStatusType>(JobStatusType.ACTIVE);
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("name", name);
		params.put("status", default_status);
		final SecondaryBatchQueueCommand<Task, Void> cmd = new SecondaryBatchQueueCommand<Task, Void>(this ,"n4.metacompany.jobs.commands.AddTodoCommand", PersistenceOperation.OTHER, "addTodo", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, name)
		});
		return cmd;
	}

	/**
	 * Adds a list of tags to the entity.
	 *
	 * @param tags A list of references of objects for this tag
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("tags", tags);
		// Built with the flag set to true, as is the remove-tags command. Keep the two in step if
		// either changes.
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.common.commands.AddTagsCommand", PersistenceOperation.OTHER, "addTags", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, tags)
		});
		return cmd;
	}

	/**
	 * Removes a list of tags from the entity.
	 *
	 * @param tags A list of references to objects for this tag
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveTagsCommand(final DataList<PDORef<? extends PersistableDataObject>> tags) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("tags", tags);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.common.commands.RemoveTagsCommand", PersistenceOperation.OTHER, "removeTags", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, tags)
		});
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "addIdentityImages" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_addIdentityImages = new String[] {
		"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
		"n4.metacompany.documents.commands.UploadDocumentCommand#upload",
	};

	/**
	 * Adds images that represent this entity.
	 *
	 * @param identityImages The images to add
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getAddIdentityImagesCommand(final DataList<PDORef<Document>> identityImages) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("identityImages", identityImages);
		// The identifier of this command appears in the createServiceVariants allowed list, so its
		// class and method strings must match that entry. Its allowed list admits only document
		// creation and upload.
		final PrimarySecondaryBatchQueueCommand<Void, Void> cmd = new PrimarySecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.common.commands.AddIdentityImagesCommand", PersistenceOperation.OTHER, "addIdentityImages", true, params, s_allowedSecondaryCommands_addIdentityImages);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, identityImages)
		});
		return cmd;
	}

	/**
	 * Removes image(s) from the entity.
	 *
	 * @param identityImages Images to remove from the object
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveIdentityImagesCommand(final DataList<PDORef<Document>> identityImages) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("identityImages", identityImages);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.common.commands.RemoveIdentityImagesCommand", PersistenceOperation.OTHER, "removeIdentityImages", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, identityImages)
		});
		return cmd;
	}

	/**
	 * Adds a note to the entity.
	 *
	 * @param note The note document
	 * @param content Text content of the note
	 * @param originator The contact reference of the creator of the note
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getAddNoteCommand(final Document note, final String content, final ContactRef originator) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("note", note);
		params.put("content", content);
		// The originator is sent under the key "creator".
		params.put("creator", originator);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, note),
			new ApplyCommandParameter(128, null, content)
		});
		// The string must equal the map key "note". Renaming either one alone leaves the create
		// parameter naming nothing in the map.
		cmd.applyCreateParameterToPersistenceCoordinator("note");
		return cmd;
	}

	/**
	 * Adds a note to the entity.
	 *
	 * @param note The note document
	 * @param content Text content of the note
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getAddNoteCommand(final Document note, final String content) {
		// No creator key is put, which differs from the three-argument overload with a null
		// originator, where the key exists with a null value.
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("note", note);
		params.put("content", content);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.common.commands.AddNoteCommand", PersistenceOperation.OTHER, "addNote", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, note),
			new ApplyCommandParameter(128, null, content)
		});
		// The string must stay equal to the "note" key put above.
		cmd.applyCreateParameterToPersistenceCoordinator("note");
		return cmd;
	}

	/**
	 * Adds a notebook section to the entity.
	 *
	 * @param section Notebook section to add to the entity
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getAddNotebookSectionCommand(final DocumentFolder section) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("section", section);
		// The flag is true here, as for the note commands. The section is both an apply parameter
		// and the create parameter.
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.common.commands.AddNotebookSectionCommand", PersistenceOperation.OTHER, "addNotebookSection", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, section)
		});
		// The string must equal the map key "section" put above.
		cmd.applyCreateParameterToPersistenceCoordinator("section");
		return cmd;
	}

	/**
	 * Secondary commands allowed within the "recordMaterial" command.
	 */
	protected static final String[] s_allowedSecondaryCommands_recordMaterial = new String[] {
		"n4.metacompany.resources.commands.AddStorageLocationCommand#addStorageLocation",
	};

	/**
	 * Records material consumption on the entity.
	 *
	 * @param logEntry The goods log entry
	 * @return A command which can be queued up for batch execution.
	 */
	public PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> getRecordMaterialCommand(final GoodsLogEntry logEntry) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("logEntry", logEntry);
		final PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void> cmd = new PrimarySecondaryBatchQueueCommand<GoodsLogEntry, Void>(this ,"n4.metacompany.common.commands.RecordMaterialCommand", PersistenceOperation.OTHER, "recordMaterial", false, params, s_allowedSecondaryCommands_recordMaterial);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, logEntry)
		});
		// The string must equal the map key "logEntry". The command's first type argument,
		// GoodsLogEntry, matches the entry type passed in.
		cmd.applyCreateParameterToPersistenceCoordinator("logEntry");
		return cmd;
	}

	/**
	 * Records time on the entity.
	 *
	 * @param logEntry The time log entry
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<TimeLogEntry, Void> getRecordTimeCommand(final TimeLogEntry logEntry) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("logEntry", logEntry);
		final SecondaryBatchQueueCommand<TimeLogEntry, Void> cmd = new SecondaryBatchQueueCommand<TimeLogEntry, Void>(this ,"n4.metacompany.common.commands.RecordTimeCommand", PersistenceOperation.OTHER, "recordTime", false, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, logEntry)
		});
		// The string must equal the map key "logEntry" put above.
		cmd.applyCreateParameterToPersistenceCoordinator("logEntry");
		return cmd;
	}

	/**
	 * Adds individual reference(s) to the entity.
	 *
	 * @param references The references to add
	 * @return A command which can be queued up for batch execution.
	 */
	public SecondaryBatchQueueCommand<Void, Void> getAddReferencesCommand(final DataList<Reference> references) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("references", references);
		final SecondaryBatchQueueCommand<Void, Void> cmd = new SecondaryBatchQueueCommand<Void, Void>(this ,"n4.metacompany.common.commands.AddReferencesCommand", PersistenceOperation.OTHER, "addReferences", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, references)
		});
		return cmd;
	}

	/**
	 * Updates a reference of the entity.
	 *
	 * @param reference The reference to update
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateReferenceCommand(final Reference reference) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("reference", reference);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.common.commands.UpdateReferenceCommand", PersistenceOperation.OTHER, "updateReference", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, reference)
		});
		return cmd;
	}

	/**
	 * Removes references from the entity.
	 *
	 * @param references The references to remove
	 * @return A command which can be queued up for batch execution.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveReferencesCommand(final DataList<IDORef<? extends PersistableDataObject, Reference>> references) {
		final Map<String, Object> params = new HashMap<String, Object>();
		params.put("references", references);
		final BatchableQueueableCommand<Void, Void> cmd = new BatchableQueueableCommand<Void, Void>(this ,"n4.metacompany.common.commands.RemoveReferencesCommand", PersistenceOperation.OTHER, "removeReferences", true, params);
		cmd.setApplyCommandParameters(new ApplyCommandParameter[] {
			new ApplyCommandParameter(128, null, references)
		});
		return cmd;
	}

	/**
	 * The cloning hook of the parent. Any subclass of this class needs its own override, or its
	 * clones come back as ServiceDORef.
	 */
	@Override
	protected DORef<Service> _createClone(final int typeReplacement) {
		// Returns a ServiceDORef rather than a plain reference, so a clone keeps the Service type
		// and all of these command factory methods. typeReplacement is handed to the parent as the
		// clone mode unchanged.
		return new ServiceDORef(this, typeReplacement);
	}
}
