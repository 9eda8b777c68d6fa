package com.n4.framework.metacompany.resources;

import com.n4.framework.lang.DataList;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.commands.mapping.Mapping;
import com.n4.framework.model.commands.mapping.MappingCommandDefinition;
import com.n4.framework.model.commands.mapping.MappingCommandEntry;
import com.n4.framework.model.commands.mapping.MappingCommandHint;
import com.n4.framework.model.commands.mapping.MappingCommandParameterEntry;
import com.n4.framework.model.commands.mapping.MappingCommandParameterType;
import com.n4.framework.model.commands.mapping.MappingCommandType;
import com.n4.framework.model.commands.mapping.MappingEntry;
import com.n4.framework.model.persistence.PersistenceOperation;

/**
 * A product-like resource whose editable properties are each bound, by name, to the command that
 * changes them. The type name it reports is set in getTypeShortName and does not follow the class
 * name.
 */
public class QuantityBasedResource extends CompositeResource implements SupportsNFON
{
	/**
	 * The returned string is fixed and unrelated to the class name, so renaming or moving the
	 * class leaves it unchanged. Changing the string changes how the type is named wherever this
	 * method's result is used.
	 */
	@Override
	protected String getTypeShortName() {
		return "resources_commodity";
	}
	
	// Maps each property name to the commands that change it.
	private static Mapping getClassCommandMappings() {
		// Each call builds a new Mapping from fresh arrays and a fresh DataList, so callers never
		// share the objects of an earlier call. Command classes are named only by strings here, in
		// the form "package.ClassName", next to a method name such as "setBrand". The compiler
		// does not check these strings, so renaming a command class or method must be mirrored
		// here by hand.
		return new Mapping(new MappingEntry[]{
				
				new MappingEntry("articleID", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetArticleIDCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "articleID")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETARTICLEID, PersistenceOperation.OTHER, true, false, "setArticleID", false, null, null)}, null, null)}),
				
				new MappingEntry("assemblyAreas", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateResourceAssemblyAreaSetCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATEASSEMBLYAREASET, PersistenceOperation.OTHER, true, false, "updateAssemblyAreaSet", false, null, null)}, null, null)}),
				
				new MappingEntry("brand", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetBrandCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "brandCategory")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETBRAND, PersistenceOperation.OTHER, false, false, "setBrand", false, null, s_allowedSecondaryCommands_setBrand)}, null, null)}),
				
				new MappingEntry("browseCategories", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.AddBrowseCategoriesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDBROWSECATEGORIES, PersistenceOperation.OTHER, false, false, "addBrowseCategories", true, null, s_allowedSecondaryCommands_addBrowseCategories)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.RemoveBrowseCategoriesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "browseCategories")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVEBROWSECATEGORIES, PersistenceOperation.OTHER, false, false, "removeBrowseCategories", true, null, null)})}),
				
				new MappingEntry("canBeOrdered", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCanBeOrderedCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBeOrdered")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCANBEORDERED, PersistenceOperation.OTHER, false, false, "setCanBeOrdered", false, null, null)}, null, null)}),
				
				new MappingEntry("canBePurchased", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCanBePurchasedCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "canBePurchased")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCANBEPURCHASED, PersistenceOperation.OTHER, true, false, "setCanBePurchased", false, null, null)}, null, null)}),
				
				new MappingEntry("canTrackUniqueItems", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.AllowUniqueItemsTrackingCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "allowUniqueItemsTracking")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ALLOWUNIQUEITEMSTRACKING, PersistenceOperation.OTHER, false, false, "allowUniqueItemsTracking", false, null, null)}, null, null)}),
				
				new MappingEntry("category", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCategoryCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "category")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCATEGORY, PersistenceOperation.OTHER, false, false, "setCategory", false, null, s_allowedSecondaryCommands_setCategory)}, null, null)}),
				
				new MappingEntry("costPerUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCostPerQuantityUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "costPerQuantityUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCOSTPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setCostPerQuantityUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("countryOfOrigin", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCountryOfOriginCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "countryOfOrigin")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCOUNTRYOFORIGIN, PersistenceOperation.OTHER, true, false, "setCountryOfOrigin", false, null, null)}, null, null)}),
				
				new MappingEntry("customWorkflowConfig", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetCustomWorkflowConfigCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "config")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETCUSTOMWORKFLOWCONFIG, PersistenceOperation.OTHER, true, false, "setCustomWorkflowConfig", false, null, null)}, null, null)}),
				
				new MappingEntry("data", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.DataBagModificationCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.CHANGESET, "changes")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATEDATABAG, PersistenceOperation.OTHER, true, false, "updateDataBag", false, null, null)}, null, null)}),
				
				new MappingEntry("description", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetResourceDescriptionCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "description")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETDESCRIPTION, PersistenceOperation.OTHER, true, false, "setDescription", false, null, null)}, null, null)}),
				
				new MappingEntry("discontinuationDate", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetDiscontinuedCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "discontinuationDate"),
						new MappingCommandParameterEntry(MappingCommandParameterType.VALUE, "supersededBy", new DataList())},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETDISCONTINUED, PersistenceOperation.OTHER, false, false, "setDiscontinued", false, null, null)}, null, null)}),
				
				new MappingEntry("displayUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetDisplayUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "displayUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETDISPLAYUNIT, PersistenceOperation.OTHER, true, false, "setDisplayUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("excludeFromDiscounts", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetExcludeFromDiscounts",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "excludeFromDiscounts")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETEXCLUDEFROMDISCOUNTS, PersistenceOperation.OTHER, false, false, "setExcludeFromDiscounts", false, null, null)}, null, null)}),
				
				new MappingEntry("features", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, null, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.AddFeaturesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "features")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDFEATURES, PersistenceOperation.OTHER, false, false, "addFeatures", true, null, s_allowedSecondaryCommands_addFeatures)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.RemoveFeaturesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "features")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVEFEATURES, PersistenceOperation.OTHER, false, false, "removeFeatures", true, null, null)})}),
				
				new MappingEntry("identityImages", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.AddIdentityImagesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "addIdentityImages", true, null, new String[]{
						"n4.metacompany.documents.commands.CreateDocumentCommand#createDocument",
						"n4.metacompany.documents.commands.UploadDocumentCommand#upload"})}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.RemoveIdentityImagesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "identityImages")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVEIDENTITYIMAGES, PersistenceOperation.OTHER, true, false, "removeIdentityImages", true, null, null)})}),
				
				new MappingEntry("longDescription", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetResourceLongDescriptionCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "longDescription")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETLONGDESCRIPTION, PersistenceOperation.OTHER, false, false, "setLongDescription", false, null, null)}, null, null)}),
				
				new MappingEntry("managedBy", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetManagedByCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "managedBy")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETMANAGEDBY, PersistenceOperation.OTHER, false, false, "setManagedBy", false, null, null)}, null, null)}),
				
				new MappingEntry("manufacturer", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetManufacturerCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "manufacturer")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETMANUFACTURER, PersistenceOperation.OTHER, true, false, "setManufacturer", false, null, null)}, null, null)}),
				
				new MappingEntry("manufacturerProductID", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetManufacturerProductIDCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "manufacturerProductID")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETMANUFACTURERPRODUCTID, PersistenceOperation.OTHER, true, false, "setManufacturerProductID", false, null, null)}, null, null)}),
				
				new MappingEntry("maximumManualPricePerUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetMaximumManualPricePerUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "maximumManualPricePerUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETMAXIMUMMANUALPRICEPERUNIT, PersistenceOperation.OTHER, false, false, "setMaximumManualPricePerUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("modelTree", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetModelTreeCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "modelTree")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETMODELTREE, PersistenceOperation.OTHER, false, false, "setModelTree", false, null, null)}, null, null)}),
				
				new MappingEntry("name", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetQuantityBasedResourceNameCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "name")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETNAME, PersistenceOperation.OTHER, true, false, "setName", false, null, null)}, null, null)}),
				
				new MappingEntry("priceIsGross", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit", "pricePerUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETPRICEPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setPricePerQuantityUnit", false, null, s_allowedSecondaryCommands_setPricePerQuantityUnit)}, null, null)}),
				
				new MappingEntry("pricePerUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetPricePerQuantityUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "pricePerQuantityUnit"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "priceIsGross", "priceIsGross")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETPRICEPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setPricePerQuantityUnit", false, null, s_allowedSecondaryCommands_setPricePerQuantityUnit)}, null, null)}),
				
				new MappingEntry("productIdentifiers", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetProductIdentifiersCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "productIdentifiers")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETPRODUCTIDENTIFIERS, PersistenceOperation.OTHER, true, false, "setProductIdentifiers", false, null, null)}, null, null)}),
				
				new MappingEntry("purchasePrice", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetPurchasePriceCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "purchasePrice")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETPURCHASEPRICE, PersistenceOperation.OTHER, true, false, "setPurchasePrice", false, null, null)}, null, null)}),
				
				new MappingEntry("purchaseUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetPurchaseUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "purchaseUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETPURCHASEUNIT, PersistenceOperation.OTHER, true, false, "setPurchaseUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("recommendedRetailPriceIsGross", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetRecommendedRetailPricePerUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recommendedRetailPriceIsGross"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recommendedRetailPricePerUnit", "recommendedRetailPricePerUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETRECOMMENDEDRETAILPRICEPERUNIT, PersistenceOperation.OTHER, false, false, "setRecommendedRetailPricePerUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("recommendedRetailPricePerUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetRecommendedRetailPricePerUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recommendedRetailPricePerUnit"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "recommendedRetailPriceIsGross", "recommendedRetailPriceIsGross")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETRECOMMENDEDRETAILPRICEPERUNIT, PersistenceOperation.OTHER, false, false, "setRecommendedRetailPricePerUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("referencePriceConversionUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetReferencePriceUnitsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "referencePriceConversionUnit"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "referencePriceUnit", "referencePriceUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETREFERENCEPRICEUNITS, PersistenceOperation.OTHER, true, false, "setReferencePriceUnits", false, null, null)}, null, null)}),
				
				new MappingEntry("referencePriceUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetReferencePriceUnitsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "referencePriceUnit"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "referencePriceConversionUnit", "referencePriceConversionUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETREFERENCEPRICEUNITS, PersistenceOperation.OTHER, true, false, "setReferencePriceUnits", false, null, null)}, null, null)}),
				
				new MappingEntry("references", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.UpdateReferenceCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "reference")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATEREFERENCE, PersistenceOperation.OTHER, true, false, "updateReference", false, null, null)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.AddReferencesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "references")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDREFERENCES, PersistenceOperation.OTHER, true, false, "addReferences", true, null, null)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.RemoveReferencesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "references")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVEREFERENCES, PersistenceOperation.OTHER, true, false, "removeReferences", true, null, null)})}),
				
				new MappingEntry("requireLotForSalesFulfillment", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetRequireLotForSalesFulfillmentCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "requireLotForSalesFulfillment")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETREQUIRELOTFORSALESFULFILLMENT, PersistenceOperation.OTHER, true, false, "setRequireLotForSalesFulfillment", false, null, null)}, null, null)}),
				
				new MappingEntry("resourceDimensions", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetDimensionsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "resourceDimensions")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETDIMENSIONS, PersistenceOperation.OTHER, false, false, "setDimensions", false, null, null)}, null, null)}),
				
				new MappingEntry("restockingLimit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetRestockingLimitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "restockingLimit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETRESTOCKINGLIMIT, PersistenceOperation.OTHER, false, false, "setRestockingLimit", false, null, null)}, null, null)}),
				
				new MappingEntry("restockingTime", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetRestockingTimeCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "restockingTime")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETRESTOCKINGTIME, PersistenceOperation.OTHER, false, false, "setRestockingTime", false, null, null)}, null, null)}),
				
				new MappingEntry("salesTypes", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetSalesTypesCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "salesTypes")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETSALESTYPES, PersistenceOperation.OTHER, true, false, "setSalesTypes", false, null, null)}, null, null)}),
				
				new MappingEntry("shippingDimensions", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetDimensionsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "shippingDimensions")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETDIMENSIONS, PersistenceOperation.OTHER, false, false, "setDimensions", false, null, null)}, null, null)}),
				
				new MappingEntry("soldOn", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateSoldOnCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATESOLDON, PersistenceOperation.OTHER, false, false, "updateSoldOn", false, null, null)}, null, null)}),
				
				new MappingEntry("soldOnSalesChannels", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateSoldOnSalesChannelsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATESOLDONSALESCHANNELS, PersistenceOperation.OTHER, false, false, "updateSoldOnSalesChannels", false, null, null)}, null, null)}),
				
				new MappingEntry("sourceMaterials", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateCompositeSourceMaterialSetCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATECOMPOSITESOURCEMATERIALSET, PersistenceOperation.OTHER, true, false, "updateCompositeSourceMaterialSet", false, null, s_allowedSecondaryCommands_updateCompositeSourceMaterialSet)}, null, null)}),
				
				new MappingEntry("storageLocations", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, null, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.AddStorageLocationCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "storageLocation")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDSTORAGELOCATION, PersistenceOperation.OTHER, false, false, "addStorageLocation", false, null, null)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.RemoveStorageLocationsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.REFPATH, "storageLocations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVESTORAGELOCATIONS, PersistenceOperation.OTHER, false, false, "removeStorageLocations", true, null, null)})}),
				
				new MappingEntry("substitutes", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetSubstitutedByCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "substitutes")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETSUBSTITUTEDBY, PersistenceOperation.OTHER, false, false, "setSubstitutedBy", false, null, null)}, null, null)}),
				
				new MappingEntry("supersededBy", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetSupersededByCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "supersededBy")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETSUPERSEDEDBY, PersistenceOperation.OTHER, false, false, "setSupersededBy", false, null, null)}, null, null)}),
				
				new MappingEntry("suppliers", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateSuppliersCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATESUPPLIERS, PersistenceOperation.OTHER, true, false, "updateSuppliers", false, null, null)}, null, null)}),
				
				new MappingEntry("tags", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.COLLECTION, null, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.AddTagsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_ADDTAGS, PersistenceOperation.OTHER, true, false, "addTags", true, null, null)}, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.common.commands.RemoveTagsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "tags")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_REMOVETAGS, PersistenceOperation.OTHER, true, false, "removeTags", true, null, null)})}),
				
				new MappingEntry("takeAwayPricePerUnit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetTakeAwayPricePerQuantityUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "takeAwayPricePerQuantityUnit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETTAKEAWAYPRICEPERQUANTITYUNIT, PersistenceOperation.OTHER, false, false, "setTakeAwayPricePerQuantityUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("taxCategory", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetTaxCategoryCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption", "taxExemption")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETTAXCATEGORY, PersistenceOperation.OTHER, false, false, "setTaxCategory", false, null, s_allowedSecondaryCommands_setTaxCategory)}, null, null)}),
				
				new MappingEntry("taxExemption", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetTaxCategoryCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxExemption"),
						new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "taxCategory", "taxCategory")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETTAXCATEGORY, PersistenceOperation.OTHER, false, false, "setTaxCategory", false, null, s_allowedSecondaryCommands_setTaxCategory)}, null, null)}),
				
				new MappingEntry("trackInventory", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetTrackInventoryCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "trackInventory")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETTRACKINVENTORY, PersistenceOperation.OTHER, true, false, "setTrackInventory", false, null, null)}, null, null)}),
				
				new MappingEntry("uniqueItemsManufacturerIDConstraintsList", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetUniqueItemsManufacturerIDConstraintsListCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "uniqueItemsManufacturerIDConstraintsList")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETUNIQUEITEMSMANUFACTURERIDCONSTRAINTSLIST, PersistenceOperation.OTHER, false, false, "setUniqueItemsManufacturerIDConstraintsList", false, null, null)}, null, null)}),
				
				new MappingEntry("unit", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetUnitCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "unit")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETUNIT, PersistenceOperation.OTHER, true, false, "setUnit", false, null, null)}, null, null)}),
				
				new MappingEntry("useLots", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.VALUE, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.SetUseLotsCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "useLots")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_SETUSELOTS, PersistenceOperation.OTHER, true, false, "setUseLots", false, null, null)}, null, null)}),
				
				new MappingEntry("variantDefiningFeatureDefinitions", new MappingCommandEntry[]{new MappingCommandEntry(MappingCommandType.SET, new MappingCommandDefinition[]{new MappingCommandDefinition(
						"n4.metacompany.resources.commands.UpdateVariantDefiningFeatureDefinitionSetCommand",
						new MappingCommandParameterEntry[]{new MappingCommandParameterEntry(MappingCommandParameterType.PATH, "operations")},
						MappingCommandHint.QUANTITYBASEDRESOURCE_UPDATEVARIANTDEFININGFEATUREDEFINITIONSET, PersistenceOperation.OTHER, true, false, "updateVariantDefiningFeatureDefinitionSet", false, null, s_allowedSecondaryCommands_updateVariantDefiningFeatureDefinitionSet)}, null, null)})
		});
	}

	/**
	 * Secondary commands listed for setBrand: the two category-creation commands. Each string
	 * pairs a command class with a method name, separated by "#". This mirrors the class and
	 * method strings of a definition, as in the inline list given for addIdentityImages. Like the
	 * class names in the table, these strings are not checked by the compiler.
	 */
	protected static final String[] s_allowedSecondaryCommands_setBrand = new String[]
		{
				"n4.graph.categories.commands.CreateNewGlobalCategoryCommand#createGlobalCategory",
				"n4.metacompany.categories.commands.CreateNewCategoryCommand#createCategory"
		};

}
