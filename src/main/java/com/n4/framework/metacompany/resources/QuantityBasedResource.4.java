package com.n4.framework.metacompany.resources;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.log.GoodsLogEntry;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.BatchableQueueableCommand;
import com.n4.framework.model.command.PrimaryBatchQueueCommand;
import com.n4.framework.model.command.PrimarySecondaryBatchQueueCommand;
import com.n4.framework.model.command.SecondaryBatchQueueCommand;
import com.n4.framework.model.common.LinkedExtendedReferences;
import com.n4.framework.model.common.PhysicalDimensions;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.internal.ApplyCommandParameter;
import com.n4.framework.model.persistence.PersistenceOperation;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents a {@link Resource} that is measured in terms
 * of a particular quantity.
 */
public class QuantityBasedResource extends CompositeResource
		implements SupportsNFON
{

	/**
	 * Entries take the form "command class#method", the same naming as the command strings below.
	 * The array is handed to the setBrand command as its list of allowed secondary commands.
	 */
	protected static final String[] s_allowedSecondaryCommands_setBrand = {
		"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
		"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory"
	};

	/**
	 * This is passed to the convertToVariant command and lists the create, add-features and
	 * set-name commands in the same "class#method" form.
	 */
	protected static final String[] s_allowedSecondaryCommands_convertToVariant = {
		"n4.metacompany.resources.commands.CreateQuantityBasedResourceCommand#createQuantityBasedResource",
		"n4.metacompany.resources.commands.AddFeaturesCommand#addFeatures",
		"n4.metacompany.resources.commands.SetQuantityBasedResourceNameCommand#setName"
	};

	public PrimaryBatchQueueCommand<Void, Void> getSetBrandCommand(final PDORef<? extends AbstractCategory> brandCategory)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("brandCategory", brandCategory);

		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this,
			"n4.metacompany.resources.commands.SetBrandCommand",
			PersistenceOperation.OTHER, "setBrand", false, fieldMap, s_allowedSecondaryCommands_setBrand);

		// The source name "brandCategory" is the key put into the field map above, and THIS.brand
		// is filled from that entry. Keep the two strings in step.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			ApplyCommandParameter.withDynamicValue(256, "THIS.brand", "brandCategory"),
			ApplyCommandParameter.withDynamicValue(256, "THIS.brand", "brandCategory")
		});
		return command;
	}
	
	/**
	 * Creates the given variants of this {@link QuantityBasedResource}.
	 * If {@code makeAvailable} is {@code null}, it is treated as {@code true}.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateQuantityBasedResourceVariantsCommand(final DataList<QuantityBasedResource> variants, Boolean makeAvailable)
	{
		// Null is normalised to true before it goes into both the field map and the apply
		// parameters, so neither ever holds a null makeAvailable.
		if (makeAvailable == null)
			makeAvailable = true;
		
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("variants", variants);
		fieldMap.put("makeAvailable", makeAvailable);

		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
			"n4.metacompany.resources.commands.CreateQuantityBasedResourceVariantsCommand",
			PersistenceOperation.OTHER, "createQuantityBasedResourceVariants", false, fieldMap, s_allowedSecondaryCommands_createQuantityBasedResourceVariants);

        // THIS.variantsCount is derived from "variants.length", the length of the list stored
        // under "variants" rather than a value passed in directly.
        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, variants),
                new ApplyCommandParameter(128, null, makeAvailable),
                ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", 1L),
                ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", 1L)
        });
        // This names the "variants" field map entry, so keep it in step with the key put into the
        // map above.
        command.applyCreateParameterToPersistenceCoordinator("variants");

		return command;
	}

	/**
	 * See {@link #getCreateQuantityBasedResourceVariantsCommand(DataList, Boolean)} with {@code makeAvailable} being {@code true} by default.
	 */
	public PrimarySecondaryBatchQueueCommand<Void, Void> getCreateQuantityBasedResourceVariantsCommand(final DataList<QuantityBasedResource> variants)
	{
		// The map always holds makeAvailable = true, the same field value the two-argument form
		// stores when given null or true.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("variants", variants);
		fieldMap.put("makeAvailable", true);

		PrimarySecondaryBatchQueueCommand<Void, Void> command = new PrimarySecondaryBatchQueueCommand<>(this,
			"n4.metacompany.resources.commands.CreateQuantityBasedResourceVariantsCommand",
			PersistenceOperation.OTHER, "createQuantityBasedResourceVariants", false, fieldMap, s_allowedSecondaryCommands_createQuantityBasedResourceVariants);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
                new ApplyCommandParameter(128, null, variants),
                ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", 1L),
                ApplyCommandParameter.withDynamicValue(1024, "THIS.variantsCount", "variants.length", 1L)
        });
        command.applyCreateParameterToPersistenceCoordinator("variants");

		return command;
	}

	/**
	 * Converts this {@link QuantityBasedResource} into a variant of the given root and links the given companions.
	 *
	 * @param composite The root the converted resource becomes a variant of
	 * @param companionsToLink Companions that should be linked
	 * @return a command that converts this QuantityBasedResource to a variant
	 */
	public PrimaryBatchQueueCommand<Void, Void> getConvertToVariantCommand(final PDORef<QuantityBasedResource> composite, final DataList<LinkedExtendedReferences> companionsToLink)
	{
		// The field keys are "variantRoot" and "companionReferences", not the Java parameter
		// names. The dynamic value below reads "variantRoot" from this map, so renaming a key here
		// means renaming it in the apply parameters too.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("variantRoot", composite);
		fieldMap.put("companionReferences", companionsToLink);

		PrimaryBatchQueueCommand<Void, Void> command = new PrimaryBatchQueueCommand<>(this,
				"n4.metacompany.resources.commands.ConvertQuantityBasedResourceToVariantCommand",
				PersistenceOperation.OTHER, "convertToVariant", false, fieldMap, s_allowedSecondaryCommands_convertToVariant);

		// Each apply parameter is either a fixed value or, through withDynamicValue, a path on
		// THIS paired with a field map key. Here THIS.classType gets the constant
		// ResourceClassType.VARIANT, and THIS.variantRoot gets whatever was stored under
		// "variantRoot".
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, composite),
				new ApplyCommandParameter(128, null, companionsToLink),
				new ApplyCommandParameter(256, "THIS.classType", ResourceClassType.VARIANT),
				ApplyCommandParameter.withDynamicValue(256, "THIS.variantRoot", "variantRoot"),
				new ApplyCommandParameter(256, "THIS.classType", ResourceClassType.VARIANT),
				ApplyCommandParameter.withDynamicValue(256, "THIS.variantRoot", "variantRoot")
		});
		return command;
	}

	/**
	 * Both overloads build the same "reserveQuantity" command, which yields a GoodsLogEntry. Only
	 * quantity and recordedFor become apply parameters; the other three values travel in the field
	 * map alone.
	 */
	public BatchableQueueableCommand<GoodsLogEntry, Void> getReserveQuantityCommand(
		final Quantity<?> quantity, final DataList<PDORef<? extends PersistableDataObject>> recordedFor, final String description, final Quantity<UnitOfTime> expirationPeriod,
		final PDORef<StorageLocation> storageLocation)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("quantity", quantity);
		fieldMap.put("recordedFor", recordedFor);
		fieldMap.put("description", description);
		fieldMap.put("expirationPeriod", expirationPeriod);
		fieldMap.put("storageLocation", storageLocation);
		
		BatchableQueueableCommand<GoodsLogEntry, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.ReserveQuantityCommand", 
			PersistenceOperation.OTHER, "reserveQuantity", false, fieldMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, quantity),
            new ApplyCommandParameter(128, null, recordedFor)
        });
		return command;
	}

	/**
	 * This overload puts only "quantity" and "recordedFor" into the map. "description",
	 * "expirationPeriod" and "storageLocation" are absent keys rather than keys mapped to null, so
	 * a reader using containsKey sees a difference between the two overloads.
	 */
	public BatchableQueueableCommand<GoodsLogEntry, Void> getReserveQuantityCommand(
		final Quantity<?> quantity, final DataList<PDORef<? extends PersistableDataObject>> recordedFor)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("quantity", quantity);
		fieldMap.put("recordedFor", recordedFor);
		
		BatchableQueueableCommand<GoodsLogEntry, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.ReserveQuantityCommand", 
			PersistenceOperation.OTHER, "reserveQuantity", false, fieldMap);

        command.setApplyCommandParameters(new ApplyCommandParameter[]{
            new ApplyCommandParameter(128, null, quantity),
            new ApplyCommandParameter(128, null, recordedFor)
        });
		return command;
	}
	
	
	/**
	 * No apply parameters are set, unlike the other setters in this class. Both dimensions reach
	 * the command only through the field map.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDimensionsCommand(final PhysicalDimensions resourceDimensions, final PhysicalDimensions shippingDimensions)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("resourceDimensions", resourceDimensions);
		fieldMap.put("shippingDimensions", shippingDimensions);

		return new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetDimensionsCommand", 
			PersistenceOperation.OTHER, "setDimensions", false, fieldMap);
	}
	
	public BatchableQueueableCommand<Void, Void> getSetRestockingTimeCommand(final Quantity<UnitOfTime> restockingTime)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("restockingTime", restockingTime);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
				"n4.metacompany.resources.commands.SetRestockingTimeCommand", 
				PersistenceOperation.OTHER, "setRestockingTime", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, restockingTime)});
		return command;
	}

	/**
	 * The boxed Long is stored and applied as given, and a null limit is not replaced.
	 */
	public BatchableQueueableCommand<Void, Void> getSetRestockingLimitCommand(final Long restockingLimit)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("restockingLimit", restockingLimit);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetRestockingLimitCommand", 
			PersistenceOperation.OTHER, "setRestockingLimit", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, restockingLimit)});
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getSetSalesTypesCommand(final DataEnumSet<SalesType> salesTypes)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("salesTypes", salesTypes);

		// This command passes true as the fourth constructor argument, as the track-inventory and
		// assembly-area commands do, while the other commands in this class pass false.
		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetSalesTypesCommand", 
			PersistenceOperation.OTHER, "setSalesTypes", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, salesTypes)});
		return command;
	}
	
	/**
	 * Sets whether inventory is tracked. If {@code updateVariants} is {@code null}, it is treated as {@code false}.
	 */
	public BatchableQueueableCommand<Void, Void> getSetTrackInventoryCommand(final Boolean trackInventory, Boolean updateVariants)
	{
		// This follows the same pattern with false, so updateVariants is never null in the field
		// map or the apply parameters.
		if (updateVariants == null)
			updateVariants = false;
		
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("trackInventory", trackInventory);
		fieldMap.put("updateVariants", updateVariants);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetTrackInventoryCommand", 
			PersistenceOperation.OTHER, "setTrackInventory", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, trackInventory),
			new ApplyCommandParameter(128, null, updateVariants)
		});
		return command;
	}

	/**
	 * Convenience version of {@link #getSetTrackInventoryCommand(Boolean, Boolean)} with {@code updateVariants} param
	 * being {@code false}
	 */
	public BatchableQueueableCommand<Void, Void> getSetTrackInventoryCommand(final Boolean trackInventory)
	{
		
		// updateVariants is stored as false, matching the two-argument form called with null or
		// false.
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("trackInventory", trackInventory);
		fieldMap.put("updateVariants", false);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetTrackInventoryCommand", 
			PersistenceOperation.OTHER, "setTrackInventory", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, trackInventory)
		});
		return command;
	}

	/**
	 * Registers a new storage location with the {@link QuantityBasedResource}. The command returns the new
	 * {@link ResourceStorageLocation}; see {@link #getRemoveStorageLocationsCommand(DataList)}.
	 *
	 * @param storageLocation The storage location to add
	 * @param makeDefault If true, also assigns the new storage location as the default storage location; {@code null} is treated as {@code false}
	 * @param tokens Tokens for the default storage location; {@code null} is treated as an empty list
	 */
	public SecondaryBatchQueueCommand<ResourceStorageLocation, Void> getAddStorageLocationCommand(final ResourceStorageLocation storageLocation, Boolean makeDefault, DataList<String> tokens)
	{
		// Null becomes false, so the map never holds a null makeDefault.
		if (makeDefault == null)
			makeDefault = false;
		
		// A fresh empty list is created on each call, so no two commands share one tokens list.
		if (tokens == null)
			tokens = new DataList<>();
		
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocation", storageLocation);
		fieldMap.put("makeDefault", makeDefault);
		fieldMap.put("tokens", tokens);

		SecondaryBatchQueueCommand<ResourceStorageLocation, Void> command = new SecondaryBatchQueueCommand<>(this,
			"n4.metacompany.resources.commands.AddStorageLocationCommand", 
			PersistenceOperation.OTHER, "addStorageLocation", false, fieldMap);

		// Here the dynamic source is the single "storageLocation" entry, not a list path as in
		// getAddStorageLocationsCommand.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, storageLocation), 
			new ApplyCommandParameter(128, null, makeDefault), 
			new ApplyCommandParameter(128, null, tokens), 
			ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocation"),		
			ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocation")		
		});
		return command;
	}
	
	/**
	 * Convenience version of {@link #getAddStorageLocationCommand(ResourceStorageLocation, Boolean, DataList)}
	 * with {@code makeDefault} being {@code false} and an empty {@code tokens} list.
	 *
	 * @param storageLocation The storage location to add
	 */
	public SecondaryBatchQueueCommand<ResourceStorageLocation, Void> getAddStorageLocationCommand(final ResourceStorageLocation storageLocation)
	{
		
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocation", storageLocation);
		fieldMap.put("makeDefault", false);
		// A new list is created on each call for the same reason as in the three-argument form.
		// These defaults mirror how that form treats a null makeDefault and a null tokens.
		fieldMap.put("tokens", new DataList<>());

		SecondaryBatchQueueCommand<ResourceStorageLocation, Void> command = new SecondaryBatchQueueCommand<>(this,
			"n4.metacompany.resources.commands.AddStorageLocationCommand", 
			PersistenceOperation.OTHER, "addStorageLocation", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, storageLocation), 
			ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocation"),		
			ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocation")
		});
		return command;
	}

	/**
	 * Adds this {@link QuantityBasedResource} to the given {@link StorageLocation}.
	 *
	 * @param storageLocation The storage location
	 */
	public BatchableQueueableCommand<Void, Void> getAddToStorageLocationCommand(final PDORef<StorageLocation> storageLocation)
	{
		
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocation", storageLocation);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.AddToStorageLocationCommand", 
			PersistenceOperation.OTHER, "addToStorageLocation", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, storageLocation)
		});
		return command;
	}
	
	/**
	 * Registers the given storage locations with the {@link QuantityBasedResource}.
	 *
	 * @param storageLocations The storage locations to register
	 */
	public BatchableQueueableCommand<Void, Void> getAddStorageLocationsCommand(final DataList<ResourceStorageLocation> storageLocations)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocations", storageLocations);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.AddStorageLocationsCommand", 
			PersistenceOperation.OTHER, "addStorageLocations", false, fieldMap);

		// "storageLocations.[*]" addresses every element of the list stored under
		// "storageLocations", whereas the single-location command uses the plain key
		// "storageLocation".
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
				new ApplyCommandParameter(128, null, storageLocations), 
				ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocations.[*]"),		
				ApplyCommandParameter.withDynamicValue(4096, "THIS.storageLocations", "storageLocations.[*]")		
			});
		return command;
	}
	
	/**
	 * The map keys are "storageLocation" and "tokens", the same keys AddStorageLocationCommand
	 * uses, not the parameter names defaultStorageLocation and consumptionTokens.
	 */
	public BatchableQueueableCommand<Void, Void> getSetDefaultStorageLocationCommand(final IDORef<QuantityBasedResource, ResourceStorageLocation> defaultStorageLocation, final DataList<String> consumptionTokens)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocation", defaultStorageLocation);
		fieldMap.put("tokens", consumptionTokens);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.SetDefaultStorageLocationCommand", 
			PersistenceOperation.OTHER, "setDefaultStorageLocation", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, defaultStorageLocation),
			new ApplyCommandParameter(128, null, consumptionTokens)
		});
		return command;
	}

	/**
	 * consumptionTokens is stored under "tokens", matching getSetDefaultStorageLocationCommand.
	 */
	public BatchableQueueableCommand<Void, Void> getClearDefaultStorageLocationCommand(final DataList<String> consumptionTokens)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("tokens", consumptionTokens);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.ClearDefaultStorageLocationCommand", 
			PersistenceOperation.OTHER, "clearDefaultStorageLocation", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, consumptionTokens)
		});
		return command;
	}
	
	/**
	 * Removes the given storage locations - specified using refs - from this {@link Resource}.
	 *
	 * @see	#getAddStorageLocationsCommand(DataList)
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveStorageLocationsCommand(final DataList<IDORef<QuantityBasedResource, ResourceStorageLocation>> storageLocations)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("storageLocations", storageLocations);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.RemoveStorageLocationsCommand", 
			PersistenceOperation.OTHER, "removeStorageLocations", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, storageLocations)
		});
		return command;
	}

	/**
	 * Adds the given {@link ResourceAssemblyArea}s to this {@link Resource}.
	 *
	 * @see	#getMoveAssemblyAreasCommand(DataList)
	 * @see	#getRemoveAssemblyAreasCommand(DataList)
	 */
	public BatchableQueueableCommand<Void, Void> getAddAssemblyAreasCommand(final DataList<PositionedItems<ResourceAssemblyArea>> assemblyAreas)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("assemblyAreas", assemblyAreas);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.AddResourceAssemblyAreasCommand",
			PersistenceOperation.OTHER, "addAssemblyAreas", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, assemblyAreas)
		});
		return command;
	}

	/**
	 * Removes the given {@link ResourceAssemblyArea}s - specified by ID - from this {@link Resource}.
	 */
	public BatchableQueueableCommand<Void, Void> getRemoveAssemblyAreasCommand(final DataList<String> ids)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("ids", ids);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.RemoveResourceAssemblyAreasCommand", 
			PersistenceOperation.OTHER, "removeAssemblyAreas", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, ids)
		});
		return command;
	}

	/**
	 * Re-sorts the given {@link ResourceAssemblyArea}s - specified by ID - on this {@link Resource}.
	 */
	public BatchableQueueableCommand<Void, Void> getMoveAssemblyAreasCommand(final DataList<PositionedItems<String>> positions)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("positions", positions);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.MoveResourceAssemblyAreasCommand", 
			PersistenceOperation.OTHER, "moveAssemblyAreas", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, positions)
		});
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getUpdateAssemblyAreaSetCommand(final DataList<SetOperation<ResourceAssemblyArea>> operations)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("operations", operations);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.UpdateResourceAssemblyAreaSetCommand", 
			PersistenceOperation.OTHER, "updateAssemblyAreaSet", true, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, operations)
		});
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getAddComponentsCommand(final DataList<Component> components)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("components", components);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.AddComponentsCommand", 
			PersistenceOperation.OTHER, "addComponents", false, fieldMap);

		// Each element of the "components" list is addressed through "components.[*]" against
		// THIS.components.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, components), 
			ApplyCommandParameter.withDynamicValue(4096, "THIS.components", "components.[*]"),		
			ApplyCommandParameter.withDynamicValue(4096, "THIS.components", "components.[*]")	
		});
		return command;
	}
	
	public BatchableQueueableCommand<Void, Void> getRemoveComponentsCommand(final DataList<IDORef<? extends Resource, Component>> components)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("components", components);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.RemoveComponentsCommand", 
			PersistenceOperation.OTHER, "removeComponents", false, fieldMap);

		// The removal entries target the same THIS.components path as getAddComponentsCommand, but
		// with 32768 where the add command uses 4096. Keep the two values distinct when editing
		// either command.
		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, components), 
			ApplyCommandParameter.withDynamicValue(32768, "THIS.components", "components.[*]"),		
			ApplyCommandParameter.withDynamicValue(32768, "THIS.components", "components.[*]")	
		});
		return command;
	}
	
	/**
	 * All four values go into the field map, but only the component ref becomes an apply
	 * parameter.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateComponentCommand(final IDORef<QuantityBasedResource, Component> component,
			final String name, final PhysicalDimensions physicalDimensions, final PhysicalDimensions shippingDimensions)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("component", component);
		fieldMap.put("name", name);
		fieldMap.put("physicalDimensions", physicalDimensions);
		fieldMap.put("shippingDimensions", shippingDimensions);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.UpdateComponentCommand", 
			PersistenceOperation.OTHER, "updateComponent", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, component)
		});
		return command;
	}
	
	/**
	 * This overload stores only "component". The "name" key and both dimension keys are absent
	 * from the map, not null.
	 */
	public BatchableQueueableCommand<Void, Void> getUpdateComponentCommand(final IDORef<QuantityBasedResource, Component> component)
	{
		Map<String, Object> fieldMap = new HashMap<>();
		fieldMap.put("component", component);

		BatchableQueueableCommand<Void, Void> command = new BatchableQueueableCommand<>(this,
			"n4.metacompany.resources.commands.UpdateComponentCommand", 
			PersistenceOperation.OTHER, "updateComponent", false, fieldMap);

		command.setApplyCommandParameters(new ApplyCommandParameter[]{
			new ApplyCommandParameter(128, null, component)
		});
		return command;
	}

}
