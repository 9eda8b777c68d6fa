/*
 * Lists the four kinds of sales item offered for CSV import and export, and ties each to a
 * quantity-based resource type, two i18n keys for the import flow title and export subject, a
 * ready-built selection option, and a column table. createSelectionEditor offers every constant's
 * option to the user in declaration order. forSelection maps the chosen option object back to its
 * constant by identity. For that round trip to work, each option must be built once in the
 * constructor and shared, never recreated.
 */
package com.n4.framework.ui.resourcemodule.csvimportexport;

import com.n4.framework.metacompany.resources.QuantityBasedResourceType;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.util.I18N;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Different types of sales items that N4 supports to be imported and exported.
 */
public enum N4SalesItemsImportExportOption {
	/**
	 * For {@link QuantityBasedResourceType#PRODUCT}
	 */
	INVENTORY(
		QuantityBasedResourceType.PRODUCT,
		"n4.applications.enforePOS.inventory.import.inventoryItems.flow.guidedFlowController.title",
		"n4.applications.enforePOS.inventory.export.inventoryItems.subjectInventory",
		"n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.inventoryItem.label",
		"n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.inventoryItem.description",
		"Sales/SalesItemInventory.png",
		new String[]{
				"Product ID", "articleID",
				"Name", "name",
				"EAN", "EAN",
				"EAN#2", "EAN2",
				"EAN#3", "EAN3",
				"EAN#4", "EAN4",
				"EAN#5", "EAN5",
				"EAN#6", "EAN6",
				"EAN#7", "EAN7",
				"EAN#8", "EAN8",
				"EAN#9", "EAN9",
				"Sale Unit Value", "quantity",
				"Sale Unit Type","unit",
				"Sales Price Per Unit", "price",
				"Take Away Price Per Unit", "takeAwayPricePerUnit",
				"Currency", "currency",
				"Sales Price Is Gross", "priceIsGross",
				"Sales Tax Category", "taxCategory",
				"Sales Category", "category",
				"Short Description", "description",
				"Long Description", "descriptionDetails",
				"Direct Sale", "Direct_Sale",
				"PickUp Sale", "PickUp_Sale",
				"Delivery Sale", "Delivery_Sale",
				"Track Inventory", "trackInventory",
				"Can be ordered", "canBeOrdered",
				"Manufacturer", "manufacturer",
				"Brand", "brand",
				"Tags", "tags",
				"image", "image",
				"imageURLs", "imageURLs"
		}
	),
	/**
	 * For {@link QuantityBasedResourceType#BUILD_TO_ORDER}
	 */
	BUILD_TO_ORDER(
		QuantityBasedResourceType.BUILD_TO_ORDER,
		"n4.applications.enforePOS.inventory.import.btos.flow.guidedFlowController.title",
		"n4.applications.enforePOS.inventory.export.btos.subjectBto",
		"n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.builtToOrderItem.label",
		"n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.builtToOrderItem.description",
		"Sales/SalesItemBuildToOrder.png",
		new String[]{
				"Product ID", "articleID",
				"Name", "name",
				"Sale Unit Value", "quantity",
				"Sale Unit Type","unit",
				"Sales Price Per Unit", "price",
				"Take Away Price Per Unit", "takeAwayPricePerUnit",
				"Currency", "currency",
				"Sales Price Is Gross", "priceIsGross",
				"Sales Tax Category", "taxCategory",
				"Sales Category", "category",
				"Short Description", "description",
				"Long Description", "descriptionDetails",
				"Direct Sale", "Direct_Sale",
				"PickUp Sale", "PickUp_Sale",
				"Delivery Sale", "Delivery_Sale",
				"Can be ordered", "canBeOrdered",
				"Manufacturer", "manufacturer",
				"Brand", "brand",
				"Tags", "tags",
				"image", "image",
				"imageURLs", "imageURLs"
		}
	),

	/**
	 * For {@link QuantityBasedResourceType#ESCROW}
	 */
	ESCROW(
		QuantityBasedResourceType.ESCROW,
		"n4.applications.enforePOS.inventory.import.escrow.flow.guidedFlowController.title",
		"n4.applications.enforePOS.inventory.export.escrow.subjectEscrow",
		"n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.escrow.label",
		"n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.escrow.description",
		"Sales/SalesItemEscrow.png",
		new String[]{
				"Product ID", "articleID",
				"Name", "name",
				"EAN", "EAN",
				"EAN#2", "EAN2",
				"EAN#3", "EAN3",
				"EAN#4", "EAN4",
				"EAN#5", "EAN5",
				"EAN#6", "EAN6",
				"EAN#7", "EAN7",
				"EAN#8", "EAN8",
				"EAN#9", "EAN9",
				"Sale Unit Value", "quantity",
				"Sale Unit Type","unit",
				"Sales Price Per Unit", "price",
				"Take Away Price Per Unit", "takeAwayPricePerUnit",
				"Currency", "currency",
				"Sales Price Is Gross", "priceIsGross",
				"Sales Tax Category", "taxCategory",
				"Sales Category", "category",
				"Short Description", "description",
				"Long Description", "descriptionDetails",
				"Direct Sale", "Direct_Sale",
				"PickUp Sale", "PickUp_Sale",
				"Delivery Sale", "Delivery_Sale",
				"Track Inventory", "trackInventory",
				"Can be ordered", "canBeOrdered",
				"Manufacturer", "manufacturer",
				"Brand", "brand",
				"Tags", "tags",
				"image", "image",
				"Supplier SupplierID", "supplier_supplierID",
				"Supplier Unit", "supplier_unit",
				"Supplier PricePerUnit", "supplier_pricePerUnit",
				"Supplier ArticleID", "supplier_articleID",
				"Tax Exemption", "taxExemption"
		}
	),

	/**
	 * For {@link QuantityBasedResourceType#GIFT_CARD}
	 */
	GIFT_CARD(
		QuantityBasedResourceType.GIFT_CARD,
		"n4.applications.enforePOS.inventory.import.giftcard.flow.guidedFlowController.title",
		"n4.applications.enforePOS.inventory.export.giftcard.subjectGiftcard",
		"n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.giftcard.label",
		"n4.applications.enforePOS.actions.sales.createItem.typeSwitcher.options.giftcard.description",
		"Sales/SalesItemVoucherGiftCard.png",
		new String[]{
				"Product ID", "articleID",
				"Name", "name",
				"EAN", "EAN",
				"EAN#2", "EAN2",
				"EAN#3", "EAN3",
				"EAN#4", "EAN4",
				"EAN#5", "EAN5",
				"EAN#6", "EAN6",
				"EAN#7", "EAN7",
				"EAN#8", "EAN8",
				"EAN#9", "EAN9",
				"Sale Unit Value", "quantity",
				"Sale Unit Type","unit",
				"Sales Price Per Unit", "price",
				"Take Away Price Per Unit", "takeAwayPricePerUnit",
				"Currency", "currency",
				"Sales Price Is Gross", "priceIsGross",
				"Sales Tax Category", "taxCategory",
				"Sales Category", "category",
				"Short Description", "description",
				"Long Description", "descriptionDetails",
				"Direct Sale", "Direct_Sale",
				"PickUp Sale", "PickUp_Sale",
				"Delivery Sale", "Delivery_Sale",
				"Track Inventory", "trackInventory",
				"Can be ordered", "canBeOrdered",
				"Can Track Unique Items", "canTrackUniqueItems",
				"ManufacturerId Lower", "uniqueItemsManufacturerIDConstraints_lower",
				"ManufacturerId Upper", "uniqueItemsManufacturerIDConstraints_upper",
				"Manufacturer ID Prefix", "manufacturerIdPrefix",
				"Manufacturer", "manufacturer",
				"Brand", "brand",
				"Tags", "tags",
				"image", "image",
				"imageURLs", "imageURLs"
		}
	);

	/**
	 * Each constant passes a different resource type: PRODUCT, BUILD_TO_ORDER, ESCROW or
	 * GIFT_CARD.
	 */
	private final QuantityBasedResourceType type;
	private final String importGuidedFlowControllerTitleKey;
	private final String exportSubjectI18nKey;
	/**
	 * Holds one instance per constant for the enum's whole life, and every caller receives that
	 * same object. A change made through a setter by any caller is therefore seen everywhere.
	 */
	private final OptionWithDescriptionContextAndImageTemplateValue selectionOption;
	/**
	 * Alternates a CSV header at each even index with its expression at the next odd index. In
	 * INVENTORY, index 6 is "EAN#2" and index 7 is "EAN2". The array is kept by reference, not
	 * copied, and the getter returns it as is.
	 */
	private final String[] headersAndExpressions;

	/**
	 * Runs once per constant when the enum class is initialized, so the translations below are
	 * fixed with whatever I18N returns at that moment.
	 */
	N4SalesItemsImportExportOption(
			QuantityBasedResourceType type,
			String importGuidedFlowControllerTitleKey,
			String exportSubjectI18nKey,
			String titleI18nKey,
			String descriptionI18nKey,
			String imageFileName,
			String[] headersAndExpressions) {
		this.type = type;
		this.importGuidedFlowControllerTitleKey = importGuidedFlowControllerTitleKey;
		this.exportSubjectI18nKey = exportSubjectI18nKey;
		// Builds the option object that forSelection later matches by reference; replacing it per
		// call would break that lookup.
		this.selectionOption = new OptionWithDescriptionContextAndImageTemplateValue();
		// Only the translated text is kept, not the title and description keys themselves.
		this.selectionOption.setTitle(I18N.translate(titleI18nKey));
		this.selectionOption.setDescription(I18N.translate(descriptionI18nKey));
		this.selectionOption.setImageIdentifier("res://cliparts/n4applications/enforePOS/" + imageFileName);
		// Stores the caller's array directly, so the constant and its declaration share one array.
		this.headersAndExpressions = headersAndExpressions;
	}

	/**
	 * Returns the key untranslated, unlike the selection option's title, which was translated at
	 * construction.
	 */
	public String getImportGuidedFlowControllerTitleKey() {
		return importGuidedFlowControllerTitleKey;
	}

	/**
	 * Returns the untranslated i18n key given to the constructor.
	 */
	public String getExportSubjectI18nKey() {
		return exportSubjectI18nKey;
	}

	/**
	 * Get the Quantity based resource type
	 * @return Quantity based resource type
	 */
	public QuantityBasedResourceType getType() {
		// Returns the resource type passed as the first constructor argument.
		return type;
	}

	/**
	 * Get the Option for this Quantity Based resource type
	 * @return Option for this sales item
	 */
	public OptionWithDescriptionContextAndImageTemplateValue getSelectionOption() {
		// Always non-null, because the constructor creates it.
		return selectionOption;
	}

	/**
	 * Headers and expressions, as alternating header and expression entries
	 * @return Headers and expressions array
	 */
	public String[] getHeadersAndExpressions() {
		// Returns the stored array itself, so writing into it changes the columns for all later
		// uses of this constant.
		return headersAndExpressions;
	}

	/**
	 * Returns the corresponding N4SalesItemsImportExportOption for the provided OptionWithDescriptionContextAndImageTemplateValue option.
	 *
	 * @param option The OptionWithDescriptionContextAndImageTemplateValue for which we want the corresponding N4SalesItemsImportExportOption for.
	 * @return the matching N4SalesItemsImportExportOption
	 * @throws IllegalArgumentException when option being passed does not match a sales items import export option
	 */
	public static N4SalesItemsImportExportOption forSelection(final OptionWithDescriptionContextAndImageTemplateValue option) {
			// Scans the constants in declaration order and stops at the first whose option is the
			// very object passed in.
			for (N4SalesItemsImportExportOption value : N4SalesItemsImportExportOption.values()) {
				// Compares by reference, so an option with the same title and image but created
				// elsewhere does not match. A null argument never matches either, since each
				// constant's option is non-null.
				if (value.getSelectionOption() == option) {
					return value;
				}
			}
		// Reached when no constant holds the given instance, including for null or a copied
		// option.
		throw new IllegalArgumentException("Invalid selection option!");
	}

	/**
	 * Creates a {@link SelectionEditor} instance, based on given title and selection prompt.
	 *
	 * @param title           the editor's title
	 * @param selectionPrompt the editor's selection prompt
	 * @return a new instance of SelectionEditor
	 */
	public static SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> createSelectionEditor(String title, String selectionPrompt) {
		// Collects the shared option instances in declaration order, giving INVENTORY,
		// BUILD_TO_ORDER, ESCROW, GIFT_CARD. Whatever the editor hands back can then be passed to
		// forSelection.
		List<OptionWithDescriptionContextAndImageTemplateValue> options = Stream.of(values())
				.map(N4SalesItemsImportExportOption::getSelectionOption)
				.collect(Collectors.toList());
		// Builds a new editor on each call, but the options inside it are the same objects every
		// time.
		return new ImportExportOptionSelection(options, title, selectionPrompt);
	}
}
