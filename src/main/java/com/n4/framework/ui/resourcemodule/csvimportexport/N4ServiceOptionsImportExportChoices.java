package com.n4.framework.ui.resourcemodule.csvimportexport;

import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.ui.templates.OptionWithDescriptionContextAndImageTemplateValue;
import com.n4.framework.ui_api.ui.editors.value.SelectionEditor;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Different types of options are:
 * 1. Basic option based on {@link ResourceClassType#OPTION} class.
 * 2. Option Groups based on {@link ResourceClassType#OPTION_TEMPLATE} class.
 * 3. Option Mappings based on {@link ResourceClassType#RESOURCE}, {@link ResourceClassType#VARIANT_ROOT},
 *    {@link ResourceClassType#VARIANT} and {@link ResourceClassType#OPTION_TEMPLATE} classes.
 */
public enum N4ServiceOptionsImportExportChoices {
	/**
	 * For {@link ResourceClassType#OPTION}
	 */
	OPTION(
		Arrays.asList(ResourceClassType.OPTION),
		"n4.applications.enforePOS.actions.sales.options.importServiceOptions",
		"n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.serviceOptions.label",
		"n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.serviceOptions.label",
		"n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.serviceOptions.description",
		"res://cliparts/n4applications/enforePOS/Sales/Options.png",
		"basic",
		new String[]{
			"Service ID", "serviceID",
			"Name", "name",
			"Reservable", "reservable",
			"For Sale", "isSaleItem",
			"ProviderType", "providerType",
			"Service Unit Value", "quantity",
			"Service Unit Type","unit",
			"Service Duration", "serviceDuration",
			"Sales Price Per Service Unit", "pricePerUnit",
			"Currency", "currency",
			"Sales Price Is Gross", "priceIsGross",
			"Sales Tax Category", "taxCategory",
			"Sales Category", "category",
			"Tags", "Tags",
			"Short Description", "description",
			"Long Description", "descriptionDetails",
			"Option", "isOption"
		}
	),
	/**
	 * For {@link ResourceClassType#OPTION_TEMPLATE}
	 */
	OPTION_GROUP(
		Arrays.asList(ResourceClassType.OPTION_TEMPLATE),
		"n4.applications.enforePOS.actions.sales.options.importServiceOptionGroups",
		"n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.serviceOptionGroups.label",
		"n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.serviceOptionGroups.label",
		"n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.serviceOptionGroups.description",
		"res://cliparts/n4applications/enforePOS/Sales/OptionGroup.png",
		"optionGroup",
		N4QbrOptionsImportExportChoices.OPTION_GROUP.getHeadersAndExpressions()
	),

	/**
	 * For {@link ResourceClassType#RESOURCE}, {@link ResourceClassType#VARIANT_ROOT},
	 * {@link ResourceClassType#VARIANT} and {@link ResourceClassType#OPTION_TEMPLATE}
	 */
	OPTIONS_MAPPING(
		Arrays.asList(
			ResourceClassType.RESOURCE,
			ResourceClassType.VARIANT_ROOT,
			ResourceClassType.VARIANT,
			ResourceClassType.OPTION_TEMPLATE
		),
		"n4.applications.enforePOS.actions.sales.options.importServiceOptionMappings",
		"n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.serviceOptionMappings.label",
		"n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.serviceOptionMappings.label",
		"n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.serviceOptionMappings.description",
		"res://cliparts/n4ui/Mapping.png",
		"options",
		null
	);

	/**
	 * Fixed-size list from Arrays.asList: elements can be replaced, but adding or removing throws
	 * UnsupportedOperationException. OPTION_TEMPLATE appears in both OPTION_GROUP and
	 * OPTIONS_MAPPING, so a type does not map to a single constant.
	 */
	private final List<ResourceClassType> types;
	private final String importGuidedFlowControllerTitleKey;
	private final String exportSubjectI18nKey;
	private final OptionWithDescriptionContextAndImageTemplateValue selectionOption;
	private final String transformation;
	/**
	 * Alternating header and expression pairs, as in the sales item options. OPTIONS_MAPPING
	 * passes null, so users of this field must handle a missing array.
	 */
	private final String[] headersAndExpressions;

	N4ServiceOptionsImportExportChoices(
		List<ResourceClassType> types,
		String importGuidedFlowControllerTitleKey,
		String exportSubjectI18nKey,
		String titleI18nKey,
		String descriptionI18nKey,
		String imageIdentifier,
		String transformation,
		String[] headersAndExpressions) {
		this.types = types;
		this.importGuidedFlowControllerTitleKey = importGuidedFlowControllerTitleKey;
		this.exportSubjectI18nKey = exportSubjectI18nKey;
		// Created once per constant at enum initialization. forSelection depends on the identity
		// of this instance.
		this.selectionOption = new OptionWithDescriptionContextAndImageTemplateValue();
		// Translated once at class initialization, so the text stays in the language active at
		// that moment.
		this.selectionOption.setTitle(I18N.translate(titleI18nKey));
		this.selectionOption.setDescription(I18N.translate(descriptionI18nKey));
		// Unlike the sales item options, the full resource identifier is passed in rather than a
		// file name under a shared folder.
		this.selectionOption.setImageIdentifier(imageIdentifier);
		this.transformation = transformation;
		this.headersAndExpressions = headersAndExpressions;
	}

	public String getImportGuidedFlowControllerTitleKey() {
		return importGuidedFlowControllerTitleKey;
	}

	public String getExportSubjectI18nKey() {
		return exportSubjectI18nKey;
	}

	/**
	 * Get the resource class types
	 * @return resource class types
	 */
	public List<ResourceClassType> getTypes() {
		return types;
	}

	/**
	 * Get the Option for this choice
	 * @return Option for this choice
	 */
	public OptionWithDescriptionContextAndImageTemplateValue getSelectionOption() {
		return selectionOption;
	}

	public String getTransformation() {
		return transformation;
	}

	/**
	 * Headers and expressions, as alternating header and expression entries
	 * @return Headers and expressions array, or null if none
	 */
	public String[] getHeadersAndExpressions() {
		// Returned as stored. OPTION_GROUP hands out the very array of
		// N4QbrOptionsImportExportChoices.OPTION_GROUP, and OPTIONS_MAPPING yields null.
		return headersAndExpressions;
	}

	/**
	 * Returns the corresponding {@link N4ServiceOptionsImportExportChoices} for the provided option.
	 *
	 * @param option The {@link OptionWithDescriptionContextAndImageTemplateValue} for which we want the corresponding
	 *               choice for.
	 * @return the matching N4ServiceOptionsImportExportChoices
	 * @throws IllegalArgumentException when option being passed does not match a resource class type import export option
	 */
	public static N4ServiceOptionsImportExportChoices forSelection(final OptionWithDescriptionContextAndImageTemplateValue option) {
		// Reference comparison: only options handed out by getSelectionOption or
		// createSelectionEditor match. Copies and null end in the exception.
		for (N4ServiceOptionsImportExportChoices value : N4ServiceOptionsImportExportChoices.values()) {
			if (value.getSelectionOption() == option) {
				return value;
			}
		}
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
		// Choices appear in the declaration order of the constants, each backed by that constant's
		// shared option object.
		List<OptionWithDescriptionContextAndImageTemplateValue> options = Stream.of(values())
			.map(N4ServiceOptionsImportExportChoices::getSelectionOption)
			.collect(Collectors.toList());
		return new ImportExportOptionSelection(options, title, selectionPrompt);
	}
}
