/*
 * Turns a QuantityBasedResource into UI template values, choosing the shape by template ID.
 * convertInstanceForTemplate is the entry point. The IDs "InventoryItem_…" and "PurchaseItem_…"
 * carry a storage location or supplier ID after the first underscore. Each known exact ID goes to
 * one private builder, and any other ID goes to the superclass. Every private builder returns its
 * value paired with an explicit template ID or with null. The inventory item builders, including
 * the public one for sets of storage locations, share createInventoryItemTemplateValue, which
 * reads stock counts from one KPI or sums them over several and converts them from the tracking
 * unit to the display unit.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.AvailabilityStatusType;
import com.n4.framework.metacompany.resources.IntendedUse;
import com.n4.framework.metacompany.resources.InventoryKPI;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.ResourceOptionGroup;
import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.Supplier;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIJTLToTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.inventory.InventoryItemTemplateValue;
import com.n4.framework.ui.templates.inventory.ResourceVariantInventoryTemplateValue;
import com.n4.framework.ui.templates.resources.QuantityBasedResourceVariantTemplateValue;
import com.n4.framework.ui.templates.resources.ResourceOptionGroupTemplateValue;
import com.n4.framework.ui.templates.resources.ResourceOptionTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Conversion implementation of {@link N4TemplateConvertAPIGetTemplateValue} and
 * {@link N4TemplateConvertAPIJTLToTemplateValue} for {@link QuantityBasedResource}s.
 */
public class QuantityBasedResourceTemplateConvertAPI extends
		ResourceTemplateConvertAPI implements
		N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIJTLToTemplateValue {

	/**
	 * Conversion of {@link QuantityBasedResource}s for templateID "InventoryItem_" - part.
	 * </p>
	 * 
	 * @param instance the instance to convert
	 * @param storageLocationID storage location ID to use for data
	 * @return conversion result
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateInventoryItem(QuantityBasedResource instance, String storageLocationID) {
		//get the suitable storage location
		ResourceStorageLocation suitableLocationKPI = instance.getStorageLocations().stream()
				.filter(location -> storageLocationID.equals(location.getLocation().getID()))
				.findAny()
				.orElse(null);
		
		// When a storage location matches the ID, its KPI is used and its decommissioned flag
		// counts as true only if it is Boolean.TRUE, so null reads as false. When nothing matches,
		// no KPI is passed, so all stock fields stay unset and the item is shown as
		// decommissioned.
		InventoryItemTemplateValue templateValue = (suitableLocationKPI != null)
				? createInventoryItemTemplateValue(instance, suitableLocationKPI.getKpi(), null, Boolean.TRUE.equals(suitableLocationKPI.getDecommissioned()))
				: createInventoryItemTemplateValue(instance, null, null, true);
		
		// Both inventory item conversions, with and without a storage location, use this same
		// explicit template ID.
		String templateID = "n4.ui.templates.inventory.InventoryItemTemplateValue.InventoryItem";
		
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}
	
	/**
	 * Conversion of {@link QuantityBasedResource}s for templateID "InventoryItem" - part.
	 * </p>
	 * 
	 * @param instance the instance to convert
	 * @return conversion result
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateInventoryItem(QuantityBasedResource instance) {
		// Uses the resource-wide inventory KPI rather than a per-location one, and never marks the
		// item as decommissioned.
		InventoryItemTemplateValue templateValue = createInventoryItemTemplateValue(instance, instance.getInventoryKPI(), null, false);
		
		String templateID = "n4.ui.templates.inventory.InventoryItemTemplateValue.InventoryItem";
		
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}

	
	/**
	 * Conversion of {@link QuantityBasedResource}s for templateID "CreateFlowHeader" - part.
	 * </p>
	 * 
	 * @param instance the instance to convert
	 * @return conversion result
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateCreateFlowHeader(QuantityBasedResource instance) {
		PlatformTemplateValue templateValue = new PlatformTemplateValue();
		
		templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(instance.getDOReference(false)));
		// An empty or null name is replaced by a translated placeholder, so the header's primary
		// line always has text.
		templateValue.setPrimaryInfo(StringHelper.isEmpty(instance.getName()) ? 
				I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.flowHeader.noName") : instance.getName());
		
		// ask intended use
		if (IntendedUse.SOURCE_MATERIAL == instance.getIntendedUse()) {
			templateValue.setSecondaryInfo(N4CoreHelper.nameFromDataObject(instance.getCategory()));
		} else {
			if (instance.getBrowseCategories().size() > 0) {
				templateValue.setSecondaryInfo(instance.getBrowseCategories().stream()
						.map(category -> N4CoreHelper.nameFromDataObject(category))
						.collect(N4TemplateConversionHelper.getJoiningCollector()));
			} else {
				templateValue.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.flowHeader.noCategories"));
			}
			
			// if set, use sales category as additional info
			if (instance.getCategory() != null) {
				// The category is added here only for non-source-material resources; for source
				// materials it already fills the secondary line.
				templateValue.getAdditionalInfos().push(N4CoreHelper.nameFromDataObject(instance.getCategory()));
			}
		}
		
		return new N4TemplateValueWithTemplateID(templateValue, null);
	}
	
	/**
	 * Conversion of {@link QuantityBasedResource}s for templateID "SelectFirstOptionGroup" - part.
	 * </p>
	 * 
	 * @param instance the instance to convert
	 * @return conversion result
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateSelectFirstOptionGroup(QuantityBasedResource instance) {
		// A null first option group means the resource has no available option groups.
		ResourceOptionGroup firstOptionGroup = instance.getAvailableOptionGroups().getFirstValue();
		
		// Without an option group, only a single line holding a translated message is returned,
		// with no explicit template ID.
		if (firstOptionGroup == null) {
			SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
			
			templateValue.setPrimaryInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.selectFirstOptionGroup.noOptionGroup"));
			return new N4TemplateValueWithTemplateID(templateValue, null);
		}
		
		ResourceOptionGroupTemplateValue templateValue = 
				ResourceOptionGroupTemplateConvertAPI.templateValueForResourceOptionGroup(firstOptionGroup);
		
		templateValue.setValueLabel(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.selectFirstOptionGroup.label"));
		// A null usage count is shown as "0" rather than left blank.
		templateValue.setValue((firstOptionGroup.getUsageCount() == null) ? String.valueOf(0) : firstOptionGroup.getUsageCount().toString());
		
		String templateID = null;
		
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}
	
	/**
	 * Conversion of {@link QuantityBasedResource}s for templateID "ResourceOptions" - part.
	 * </p>
	 * 
	 * @param instance the instance to convert
	 * @return conversion result
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateResourceOptions(QuantityBasedResource instance) {
		ResourceOptionTemplateValue templateValue = new ResourceOptionTemplateValue();
		
		templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(instance.getDOReference(false)));
		templateValue.setName(instance.getName());
		templateValue.setText(instance.getDescription());
		
		// Placeholder name and text are filled in only while the object state is TRANSIENT; for
		// any other state, empty values are shown as they are.
		if (ObjectState.TRANSIENT == instance.getObjectState()) {
			if (StringHelper.isEmpty(templateValue.getName())) {
				templateValue.setName(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.resourceOptions.emptyName"));
			}
			
			if (StringHelper.isEmpty(templateValue.getText())) {
				templateValue.setText(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.resourceOptions.emptyText"));
			}
		}
		
		templateValue.setValueLabel(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.resourceOptions.pricePerUnit"));
		
		Money pricePerUnit = instance.getPricePerUnit();
		// Null and zero prices both show the same translated text instead of a formatted amount of
		// zero.
		if (pricePerUnit == null || pricePerUnit.isZero()) {
			templateValue.setValue(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.resourceOptions.zeroPricePreUnit"));
		} else {
			templateValue.setValue(FormatHelper.formatMoney(pricePerUnit));
		}
		
		// getInventoryKPI() is dereferenced without a null check, so the resource must carry an
		// inventory KPI for this template.
		Long confirmedSales = instance.getInventoryKPI().getConfirmedSales();
		// The units-sold row appears only for a positive count. For example, 3 confirmed sales are
		// passed as "value"=3 together with the short symbol of the resource's unit, which must
		// then be non-null.
		if (confirmedSales != null && 0L < confirmedSales) {
			templateValue.setSecondaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.resourceOptions.unitsSold"));
			String pluralKey = "n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.resourceOptions.unitsSoldFormat";
			String secondaryValue = I18N.translateWithParams(pluralKey, I18N.asParameterMap(
					  "value", confirmedSales
					, "symbol", FormatHelper.formatShortUnitSymbol(instance.getUnit().getUnit())
					));
			templateValue.setSecondaryValue(secondaryValue);
		}
		
		// get group descriptions...
		String groups = instance.getOptionFor().stream()
				.filter(group -> group.getBaseDisplayInfo() instanceof QuantityBasedResourceDisplayInfo
								 && ResourceClassType.OPTION_TEMPLATE == ((QuantityBasedResourceDisplayInfo) group.getBaseDisplayInfo()).getClassType()
								 && group.getBaseDisplayInfo().getName() != null)
				.map(group -> group.getBaseDisplayInfo().getName())
				.collect(N4TemplateConversionHelper.getJoiningCollector());
		
		// compile additional info
		if (groups.isEmpty()) {
			// groups is empty when no option-for entry has a QuantityBasedResourceDisplayInfo of
			// class type OPTION_TEMPLATE with a non-null name, and then a placeholder is shown
			// instead.
			templateValue.setAdditionalInfo(I18N.translate("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.resourceOptions.emptyOptionGroups"));
		} else {
			// Otherwise the joined group names are inserted into the translation through the
			// "groups" parameter.
			String translation = I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.resourceOptions.optionGroups",
					I18N.asParameterMap("groups", groups));
			templateValue.setAdditionalInfo(translation);
		}
		
		// explicit template ID
		String templateID = "n4.ui.templates.resources.ResourceOptionTemplateValue.ResourceOptions";
		
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}
	
	/**
	 * Conversion of {@link QuantityBasedResource}s for templateID "ObjectExplorer" - part.
	 * </p>
	 * 
	 * @param instance the instance to convert
	 * @return conversion result
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateObjectExplorer(QuantityBasedResource instance) {
		DoubleLineTemplateValueWithIdentityImage templateValue = new DoubleLineTemplateValueWithIdentityImage();
		
		templateValue.setPrimaryInfo(instance.getName());
		
		// The category reference and its display info may each be null; in either case the
		// secondary line stays unset.
		DisplayInfo category = (instance.getCategory() != null) ? instance.getCategory().getDisplayInfo() : null;
		if (category != null) {
			templateValue.setSecondaryInfo(category.getName());
		}
		
		// Only the first identity image is used; with no images the identity image stays unset.
		if (instance.getIdentityImages().size() > 0) {
			templateValue.setIdentityImage(instance.getIdentityImages().get(0));
		}
		
		return new N4TemplateValueWithTemplateID(templateValue, null);
	}
	
	
	/**
	 * Conversion of {@link QuantityBasedResource}s for templateID "InventoryHeader" - part.
	 * </p>
	 * 
	 * @param instance the instance to convert
	 * @return conversion result
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateInventoryHeader(QuantityBasedResource instance) {
		QuantityBasedResourceVariantTemplateValue templateValue = new QuantityBasedResourceVariantTemplateValue();
		
		templateValue.setName(instance.getName());
		// The brand name comes from nameFromDataObject, which is also called here when the
		// resource has no brand.
		templateValue.setBrandName(N4CoreHelper.nameFromDataObject(instance.getBrand()));
		
		if (instance.getIdentityImages().size() > 0) {
			templateValue.setIdentityImage(instance.getIdentityImages().get(0));
		}
		
		// add variant defining features
		List<String> variantFeatures = N4TemplateConversionHelper.variantDefiningFeaturesFromResource(instance);
		// Variant-defining features are appended in the order the helper returns them.
		templateValue.getVariantDefiningFeatures().pushAll(variantFeatures);
		
		return new N4TemplateValueWithTemplateID(templateValue, null);
	}
	
	/**
	 * Conversion of {@link QuantityBasedResource}s for templateID "ForIdentityHeader" - part.
	 * 
	 * @param instance the instance to convert
	 * @return conversion result
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateForIdentityHeader(QuantityBasedResource instance) {
		// Passing false means a resource without identity images gets no image, unlike
		// getTemplateValue, which falls back to the resource's own reference.
		QuantityBasedResourceVariantTemplateValue templateValue = QuantityBasedResourceTemplateConvertAPI.toTemplateValue(instance, false);
		final String templateID = "n4.ui.templates.resources.QuantityBasedResourceVariantTemplateValue.forIdentityHeader"; 
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}
	
	/**
	 * Conversion of {@link QuantityBasedResource}s for templateID "InventoryVariantMultiSelection" - part.
	 * </p>
	 * 
	 * @param instance the instance to convert
	 * @return conversion result
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateInventoryVariantMultiSelection(QuantityBasedResource instance) {
		ResourceVariantInventoryTemplateValue templateValue = new ResourceVariantInventoryTemplateValue();
		
		templateValue.setName(instance.getName());
		
		List<String> variantDefiningFeatures = N4TemplateConversionHelper.variantDefiningFeaturesFromResource(instance);
		
		// The variant-defining features, joined by the shared joining collector, fill the size
		// field.
		templateValue.setSize(variantDefiningFeatures.stream()
				.collect(N4TemplateConversionHelper.getJoiningCollector()));
		
		templateValue.setColumn1Title(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.inventory.title"));
		Long currentStock = instance.getInventoryKPI().getCurrentStock();
		
		// A null current stock is shown as 0. The KPI itself is dereferenced unchecked, so it must
		// be present.
		templateValue.setColumn1Value(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.inventory.value", 
				I18N.asParameterMap("value", (currentStock != null) ? currentStock.longValue() : 0)));
		
		templateValue.setColumn2Title(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.price.title"));
		Money pricePerUnit = instance.getPricePerUnit();
		// Only a null price gets the "no value" text; a zero price is still formatted as money,
		// unlike the ResourceOptions template.
		if (pricePerUnit != null) {
			templateValue.setColumn2Value(FormatHelper.formatMoney(pricePerUnit));
		} else {
			templateValue.setColumn2Value(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.price.noVvalue"));
		}
		
		templateValue.setColumn3Title(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.available.title"));
		// The availability status is mapped to a status type, and anything other than AVAILABLE,
		// including an unmapped status, reads as not available.
		if (AvailabilityStatusType.AVAILABLE == StatusHelper.toStatusType(instance.getAvailabilityStatus())) {
			templateValue.setColumn3Value(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.available.value.available"));
		} else {
			templateValue.setColumn3Value(I18N.translate("n4.ui.templates.templatevalues.ui.templates.resource.inventoryVariantMultiSelection.available.value.notAvailable"));
		}
		
		String templateID = "n4.ui.templates.inventory.ResourceVariantInventoryTemplateValue.columns3";
		
		return new N4TemplateValueWithTemplateID(templateValue, templateID);
	}	
	

	/**
	 * Used for templateID "InventoryItem", "InventoryItem_" and for sets of storage locations.
	 */
	private static InventoryItemTemplateValue createInventoryItemTemplateValue(QuantityBasedResource instance, InventoryKPI singleLocationKPI, List<InventoryKPI> multipleLocationKPIs, boolean isDecommissioned) {
		// Stock comes either from singleLocationKPI or from the sum over multipleLocationKPIs.
		// When both are given the single KPI wins, and when neither is given no stock field is
		// set.
		InventoryItemTemplateValue templateValue = new InventoryItemTemplateValue();
		
		templateValue.setIdentityImage(N4TemplateConversionHelper.getIdentitiyImage(instance));
		
		templateValue.setItemName(instance.getName());
		templateValue.setSalesCategoryName(N4CoreHelper.nameFromDataObject(instance.getCategory()));
		templateValue.setIsDecommissioned(isDecommissioned);
		
		// Variant roots get the variant ID "VariantRoot" and a variant count; every other class
		// type gets "Generic" and no count.
		if (instance.getClassType() == ResourceClassType.VARIANT_ROOT) {
			templateValue.setVariantID("VariantRoot"); 
		} else {
			templateValue.setVariantID("Generic"); 
		}
		
		if (instance.getClassType() == ResourceClassType.VARIANT_ROOT) {
			templateValue.setVariantCount(instance.getVariantsCount());
		}
		
		UnitOfMeasure displayUnit = N4ResourceUIHelper.getDisplayUnit(instance);
		UnitOfMeasure trackingUnit = N4ResourceUIHelper.getTrackingUnit(instance);
		
		// The stock block needs at least one KPI and both a tracking unit and a display unit. If
		// any is missing, all quantity fields stay unset and only names, image and article ID are
		// filled.
		if ((singleLocationKPI != null || (multipleLocationKPIs != null && !multipleLocationKPIs.isEmpty()))
				&& trackingUnit != null && displayUnit != null) {
			// use the single KPI, or sum up over all given locations
			long currentStockCount = 0L;
			long outgoingStockCount = 0L;
			long availableCount = 0L;
			
			// A single KPI takes precedence; the list is read only when no single KPI was passed.
			if (singleLocationKPI != null){
				currentStockCount = N4ResourceUIHelper.getCurrentStockCountForConditionNew(singleLocationKPI);
				outgoingStockCount = N4ResourceUIHelper.getDisposedOutgoingStockCountForConditionNew(singleLocationKPI);
				availableCount = N4ResourceUIHelper.getAvailableOrShortageStockCountForConditionNew(singleLocationKPI);
			} else {
				// Each count is summed across locations. For example, current stocks of 5 and 7 at
				// two locations give 12.
				currentStockCount = multipleLocationKPIs.stream()
						.mapToLong(kpi -> N4ResourceUIHelper.getCurrentStockCountForConditionNew(kpi)).sum();
				outgoingStockCount = multipleLocationKPIs.stream()
						.mapToLong(kpi -> N4ResourceUIHelper.getDisposedOutgoingStockCountForConditionNew(kpi)).sum();
				availableCount = multipleLocationKPIs.stream()
						.mapToLong(kpi -> N4ResourceUIHelper.getAvailableOrShortageStockCountForConditionNew(kpi)).sum();
			}
			
			// Counts are kept in the tracking unit and converted to the display unit before
			// formatting, so every figure is shown in the unit chosen for display.
			Quantity currentStockQuantity = new Quantity(trackingUnit, FixedPoint6.fromLong(currentStockCount)).convertTo(displayUnit);
			Quantity disposedQuantity = new Quantity(trackingUnit, FixedPoint6.fromLong(outgoingStockCount)).convertTo(displayUnit);
			Quantity availableQuantity = new Quantity(trackingUnit, FixedPoint6.fromLong(availableCount)).convertTo(displayUnit);
			
			templateValue.setCurrentStockQuantity(FormatHelper.formatQuantity(currentStockQuantity));
			
			// A disposed count of exactly zero shows the translated fallback text instead of a
			// formatted zero quantity.
			if (outgoingStockCount != 0L) {
				templateValue.setDisposedQuantity(FormatHelper.formatQuantity(disposedQuantity));
			} else {
				templateValue.setDisposedQuantity(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.fallbackQuantity"));
			}
			
			// A positive available count gets GREEN and zero gets ORANGE. A negative count means a
			// shortage: the available quantity and its status level stay unset and the shortage is
			// shown as a positive amount, so -4 shows as 4.
			if (availableCount > 0L) {
				templateValue.setAvailableQuantity(FormatHelper.formatQuantity(availableQuantity));
				templateValue.setAvailableQuantityStatusLevel(StatusLevel.GREEN);
			} else if (availableCount == 0L) {
				templateValue.setAvailableQuantity(FormatHelper.formatQuantity(availableQuantity));
				templateValue.setAvailableQuantityStatusLevel(StatusLevel.ORANGE);
			} else {
				// we are in a shortage, store the value positive
				templateValue.setShortageQuantity(FormatHelper.formatQuantity(availableQuantity.multiply(-1)));
			}

			// virtual stock is only shown for resources with incoming conversion rules
			if (instance.getHasIncomingConversionRules() != null && instance.getHasIncomingConversionRules()) {
				// Reached only when getHasIncomingConversionRules() is non-null and true. A null
				// flag is treated like false, so no virtual stock is shown.
				long virtual;
				// The same precedence applies: the single KPI's virtual stock, otherwise the sum
				// over all KPIs, each converted by N4UIUtilities.toLong.
				if (singleLocationKPI != null){
					virtual = N4UIUtilities.toLong(singleLocationKPI.getVirtualStock());
				} else {
					virtual = multipleLocationKPIs.stream().mapToLong(kpi -> N4UIUtilities.toLong(kpi.getVirtualStock())).sum();
				}
				Quantity vQuantity = new Quantity(trackingUnit, FixedPoint6.fromLong(virtual)).convertTo(displayUnit);
				templateValue.setVirtualStockQuantity(FormatHelper.formatQuantity(vQuantity));
			}
		} 

		String articleID = instance.getArticleID();
		// The article ID is always set through the format key. A null or empty article ID is
		// replaced by a translated fallback before being inserted as "id".
		templateValue.setArticleID(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.articleID.format", 
				StringHelper.isEmpty(articleID) ? 
				  I18N.asParameterMap("id", I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_InventoryItemTemplateValue.articleID.fallback"))
				: I18N.asParameterMap("id", articleID)));
		
		return templateValue;
	}

	
	/**
	 * Conversion of {@link QuantityBasedResource}s for templateID "PurchaseItem" - part.
	 * </p>
	 * 
	 * @param instance the instance to convert
	 * @param supplierID common id to select correct supplier
	 * @return conversion result
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplatePurchaseItem(QuantityBasedResource instance, String supplierID) {
		TripleLineWithIdentityImageTemplateValue templateValue = new TripleLineWithIdentityImageTemplateValue();
		
		templateValue.setIdentityImageReference(N4TemplateConversionHelper.getIdentitiyImage(instance));
		templateValue.setIdentityIcon(N4IconHelper.getIconIDForObject(instance));
		
		templateValue.setPrimaryInfo(instance.getName());
		
		Supplier supplier = null;
		// A supplier is looked up only when an ID came from a "PurchaseItem_…" template ID; plain
		// "PurchaseItem" passes null and goes straight to the generic price.
		if(supplierID!=null){
			supplier = instance.getSuppliers().stream()
					.filter(sup -> supplierID.equals(sup.getSupplier().getID()))
					.findAny().orElse(null);
		}
		
		// The supplier-specific price is used only if that supplier has both a price per unit and
		// a unit.
		if(supplier != null){
			Money purchasePrice = supplier.getPricePerUnit();
			Quantity purchaseUnit = supplier.getUnit();
			if(purchasePrice!=null && purchaseUnit!=null){
				templateValue.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseItemTemplateValue.purchasePriceLabel.supplierSpecific"));
				templateValue.setPrimaryValue(N4TemplateConversionHelper.formatPricePerUnit(purchasePrice,purchaseUnit));
			}
			
		}
		// Falls back to the resource's generic purchase price when no supplier-specific value was
		// set. This covers no supplier ID, no matching supplier, or a supplier missing its price
		// or unit. If the generic price or unit is also null, the primary value stays unset.
		if(templateValue.getPrimaryValue() == null){
			Money purchasePrice = instance.getPurchasePrice();
			Quantity purchaseUnit = instance.getPurchaseUnit();
			if(purchasePrice!=null && purchaseUnit!=null){
				templateValue.setPrimaryValueLabel(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseItemTemplateValue.purchasePriceLabel.generic"));
				templateValue.setPrimaryValue(N4TemplateConversionHelper.formatPricePerUnit(purchasePrice,purchaseUnit));
			}
		}
		
		String brandName = N4CoreHelper.nameFromDataObject(instance.getBrand());
		String manufacturerName = instance.getManufacturer();

		// The brand name is preferred; otherwise the manufacturer is used, even when that is null
		// as well.
		if(brandName!=null){
			templateValue.setSecondaryInfo(brandName);
		}
		else{
			templateValue.setSecondaryInfo(manufacturerName);
		}

		String productID = instance.getArticleID();
		// The supplier's own article ID exists only when a matching supplier was found.
		String supplierProductDI = supplier == null ? null : supplier.getArticleID();
		
		// Each combination of product ID and supplier article ID picks its own translation key;
		// when both are null the additional info stays unset.
		if(productID!=null && supplierProductDI!=null){
			templateValue.setAdditionalInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseItemTemplateValue.productIDInfo.both",
					I18N.asParameterMap("productID",productID,"supplierProductID",supplierProductDI)));
		}
		else if(productID!=null && supplierProductDI==null){
			templateValue.setAdditionalInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseItemTemplateValue.productIDInfo.onlyProductID",
					I18N.asParameterMap("productID",productID)));
		}
		else if (productID==null&& supplierProductDI!=null){
			templateValue.setAdditionalInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_purchasing_PurchaseItemTemplateValue.productIDInfo.onlySupplierProductID",
					I18N.asParameterMap("supplierProductID",supplierProductDI)));
		}
		
		return new N4TemplateValueWithTemplateID(templateValue, null);
	}
	
	
	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object instance) {
		
		// The prefix checks run before the exact matches, and plain "InventoryItem" does not match
		// the prefix because the underscore is required. The ID is everything after the first
		// underscore: "InventoryItem_LOC1" gives "LOC1" and "PurchaseItem_A_B" gives "A_B". Each
		// branch casts the instance without checking its type.
		if(templateID!=null && templateID.startsWith("InventoryItem_")) {
			
			// template IDs with a suffix carry an extra ID after the first '_'
			String storageLocationID = templateID.substring(templateID.indexOf('_') + 1);
			return convertInstanceForTemplateInventoryItem((QuantityBasedResource) instance, storageLocationID);
			
		} 
		else if(templateID!=null && templateID.startsWith("PurchaseItem_")){
			String supplierID = templateID.substring(templateID.indexOf('_') + 1);
			return convertInstanceForTemplatePurchaseItem((QuantityBasedResource) instance, supplierID);
		}
		else if("CreateFlowHeader".equals(templateID)) {
			return convertInstanceForTemplateCreateFlowHeader((QuantityBasedResource) instance);
		} else if ("SelectFirstOptionGroup".equals(templateID)) {
			return convertInstanceForTemplateSelectFirstOptionGroup((QuantityBasedResource) instance);
		} else if ("ResourceOptions".equals(templateID)) {
			return convertInstanceForTemplateResourceOptions((QuantityBasedResource) instance);
		} else if ("ObjectExplorer".equals(templateID)) {
			return convertInstanceForTemplateObjectExplorer((QuantityBasedResource) instance);
		} else if ("InventoryHeader".equals(templateID)) {
			return convertInstanceForTemplateInventoryHeader((QuantityBasedResource) instance);
		} else if ("ForIdentityHeader".equals(templateID)) {
			return convertInstanceForTemplateForIdentityHeader((QuantityBasedResource) instance);
		} else if ("InventoryVariantMultiSelection".equals(templateID)) {
			return convertInstanceForTemplateInventoryVariantMultiSelection((QuantityBasedResource) instance);
		} else if ("InventoryItem".equals(templateID)) {
			return convertInstanceForTemplateInventoryItem((QuantityBasedResource) instance);
		} else if ("PurchaseItem".equals(templateID)) {
			return convertInstanceForTemplatePurchaseItem((QuantityBasedResource) instance, null);
		} else {
			// A null template ID and any ID not recognized here are handled by the superclass.
			return super.convertInstanceForTemplate(templateID, instance);
		}
	}

	/**
	 * Builds the default variant template value. defaultToResourceReferenceAsImage decides whether
	 * a resource without identity images uses its own reference as the image.
	 */
	private static QuantityBasedResourceVariantTemplateValue toTemplateValue(QuantityBasedResource instance, boolean defaultToResourceReferenceAsImage) {
		QuantityBasedResourceVariantTemplateValue templateValue = new QuantityBasedResourceVariantTemplateValue();
		
		templateValue.setName(instance.getName());
		templateValue.setNumber(instance.getArticleID());
		
		String brandName = N4CoreHelper.nameFromDataObject(instance.getBrand());
		String categoryName = N4CoreHelper.nameFromDataObject(instance.getCategory());
		
		// Brand and category together use a combined translation. When only one of them is present
		// it is shown on its own, and when neither is present the info stays unset.
		if (brandName != null && categoryName != null) {
			templateValue.setInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.quantitybasedresource.templateValue.brandAndCategory"
					, I18N.asParameterMap("brand", brandName, "category", categoryName)));
		} else if (brandName != null) {
			templateValue.setInfo(brandName);
		} else if (categoryName != null) {
			templateValue.setInfo(categoryName);
		}
		
		DORef iconRef;
		// The first identity image wins. Otherwise the resource's own reference is used only if
		// requested, and the result, null included, goes through toIdentityImageRefHACK.
		if (instance.getIdentityImages().size() > 0) {
			iconRef = instance.getIdentityImages().get(0);
		} else {
			iconRef = defaultToResourceReferenceAsImage ? instance.getDOReference(false) : null;
		}
		templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(iconRef));
		
		// add variant defining features
		List<String> variantFeatures = N4TemplateConversionHelper.variantDefiningFeaturesFromResource(instance);
		templateValue.getVariantDefiningFeatures().pushAll(variantFeatures); 
		return templateValue;
	}
	
	@Override
	public TemplateValue getTemplateValue(Object instance) {
		// The default template value falls back to the resource's own reference as its image.
		return toTemplateValue((QuantityBasedResource) instance, true);
	}

	@Override
	public TemplateValue getTemplateValueFromJTL(Object instance) {
		// The JTL value carries the name, the first identity image if any, and the brand's name,
		// which is set only when both the brand and its display info are present.
		QuantityBasedResource quantityBasedResource = (QuantityBasedResource) instance;

		PlatformTemplateValue templateValue = new PlatformTemplateValue();
		
		templateValue.setPrimaryInfo(quantityBasedResource.getName());
		
		if (quantityBasedResource.getIdentityImages().size() > 0) {
			templateValue.setIdentityImage(quantityBasedResource.getIdentityImages().get(0));
		}
		
		DORef resourceBrand = quantityBasedResource.getBrand();
		if (resourceBrand != null) {
			DisplayInfo resourceBrandDisplayInfo = resourceBrand.getDisplayInfo();
			if (resourceBrandDisplayInfo != null) {
				templateValue.setSecondaryInfo(resourceBrandDisplayInfo.getName());
			}
		}
		
		return templateValue;
	}
	
	/**
	 * Creates an inventory item template for a set of storage locations
	 * @param instance the resource to create the template value for
	 * @param storageLocations the set of storage location IDs to create the template value for
	 * @return the inventory item template value
	 */
	public static InventoryItemTemplateValue createInventoryItemTemplateValueForStorageLocations (QuantityBasedResource instance, Set<String> storageLocations) {
		// Keeps the KPIs of storage locations whose IDs are in the set, in the resource's
		// storage-location order; IDs without a matching location are ignored. An empty result
		// leaves all stock fields unset.
		List<InventoryKPI> kpis = instance.getStorageLocations().stream()
				.filter(sl -> storageLocations.contains(sl.getLocation().getID()))
				.map(sl -> sl.getKpi())
				.collect(Collectors.toList());
		// Passing a null single KPI makes the shared builder sum over the list, and the item is
		// never marked as decommissioned.
		return createInventoryItemTemplateValue(instance, null, kpis, false);
	}
}
