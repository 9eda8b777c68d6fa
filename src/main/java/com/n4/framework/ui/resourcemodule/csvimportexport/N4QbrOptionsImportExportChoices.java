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
 * Options import/export choices for quantity based resources.
 *
 * <p>The configuration:</p>
 *
 * <ul>
 * <li><b>importGuidedFlowControllerTitleKey</b> – title of import controller.</li>
 * <li><b>exportSubjectI18nKey</b> – name of export job.</li>
 * <li><b>types</b> – list of all resource types that can be involved in the import/export.</li>
 * <li>
 * <b>selectionOption</b> – the option shown in the type selection.<ul>
 * <li>title – name of the type.</li>
 * <li>description – additional description of the type.</li>
 * <li>image – image resource identifier for the type.</li>
 * </ul></li>
 * <li><b>headersAndExpressions</b> – string array defining the mapping. The order is important. The first item is a header, the second item is the expression to be evaluated, the third and fourth items are again a header-expression pair and so on.</li>
 * <li><b>transformation</b> – the name of transformation used by this option.</li>
 * </ul>
 */
public enum N4QbrOptionsImportExportChoices
{

    /**
     * Each headersAndExpressions array holds header and expression pairs, so its length must be
     * even: 21 pairs here and 5 in OPTION_GROUP.
     */
    OPTION(Arrays.asList(ResourceClassType.OPTION),
            // the import title key
            "n4.applications.enforePOS.actions.sales.options.importBtoOptions",
            // the export subject key
            "n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.btoOptions.label",
            // select option title, description and image
            "n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.btoOptions.label",
            "n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.btoOptions.description",
            "res://cliparts/n4applications/enforePOS/Sales/Options.png",
            "basic",
            new String[]
            { "Product ID", "articleID", "Name", "name", "Sale Unit Value", "quantity", "Sale Unit Type", "unit",
                    "Sales Price Per Unit",
                    "price", "Currency", "currency", "Sales Price Is Gross", "priceIsGross", "Sales Tax Category", "taxCategory",
                    "Sales Category", "category", "Short Description",
                    "description", "Long Description", "descriptionDetails", "Direct Sale",
                    "Direct_Sale", "PickUp Sale", "PickUp_Sale", "Delivery Sale",
                    "Delivery_Sale", "Can be ordered", "canBeOrdered", "Manufacturer", "manufacturer", "Brand", "brand",
                    "Tags", "tags", "image", "image", "imageURLs", "imageURLs",
                    "Option", "isOption" }),

    OPTION_GROUP(Arrays.asList(ResourceClassType.OPTION_TEMPLATE),
            // the import title key
            "n4.applications.enforePOS.actions.sales.options.importBtoOptionGroups",
            // the export subject key
            "n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.btoOptionGroups.label",
            // select option title, description and image
            "n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.btoOptionGroups.label",
            "n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.btoOptionGroups.description",
            "res://cliparts/n4applications/enforePOS/Sales/OptionGroup.png",
            "optionGroup",
            new String[]
            { "Group ID", "id", "Group Name", "name",
                    "Multi Selection Allowed", "multiSelectionAllowed", "Selection Required", "selectionRequired",
                    "Usage Count", "usageCount" }),

    /**
     * This choice has no header mapping, so getHeadersAndExpressions returns null for it.
     */
    OPTIONS_MAPPING(Arrays.asList(ResourceClassType.RESOURCE, ResourceClassType.VARIANT_ROOT, ResourceClassType.VARIANT, ResourceClassType.OPTION_TEMPLATE),
                    // the import title key
                    "n4.applications.enforePOS.actions.sales.options.importBtoOptionMappings",
                    // the export subject key
                    "n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.btoOptionMappings.label",
                    // select option title, description and image
                    "n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.btoOptionMappings.label",
                    "n4.applications.enforePOS.actions.sales.importexport.typeSwitcher.options.btoOptionMappings.description",
                    "res://cliparts/n4ui/Mapping.png",
                    "options",
                    // no header names and expressions
                    null);

    private final List<ResourceClassType> types;

    private final String importGuidedFlowControllerTitleKey;

    private final String exportSubjectI18nKey;

    private final OptionWithDescriptionContextAndImageTemplateValue selectionOption;

    private final String transformation;

    private final String[] headersAndExpressions;

    N4QbrOptionsImportExportChoices(List<ResourceClassType> types,
            String importGuidedFlowControllerTitleKey,

            String exportSubjectI18nKey,

            String selectionTitleKey,
            String selectionDescriptionKey,
            String selectionImage,

            String transformation,

            String[] headersAndExpressions)
    {
        this.types = types;

        this.importGuidedFlowControllerTitleKey = importGuidedFlowControllerTitleKey;

        this.exportSubjectI18nKey = exportSubjectI18nKey;

        this.selectionOption = new OptionWithDescriptionContextAndImageTemplateValue();
        // Title and description are translated once, when the enum is initialised, so they keep
        // the locale that was active at that moment.
        this.selectionOption.setTitle(I18N.translate(selectionTitleKey));
        this.selectionOption.setDescription(I18N.translate(selectionDescriptionKey));
        this.selectionOption.setImageIdentifier(selectionImage);

        this.transformation = transformation;

        this.headersAndExpressions = headersAndExpressions;
    }

    public String getImportGuidedFlowControllerTitleKey()
    {
        return this.importGuidedFlowControllerTitleKey;
    }

    public String getExportSubjectI18nKey()
    {
        return this.exportSubjectI18nKey;
    }

    public List<ResourceClassType> getTypes()
    {
        // Arrays.asList gives a fixed-size list; callers can replace entries but cannot add or
        // remove them.
        return this.types;
    }

    public OptionWithDescriptionContextAndImageTemplateValue getSelectionOption()
    {
        return selectionOption;
    }

    public String getTransformation()
    {
        return transformation;
    }

    public String[] getHeadersAndExpressions()
    {
        // The array is returned as is, not copied, so any change a caller makes affects this
        // constant everywhere.
        return headersAndExpressions;
    }

    /**
     * Returns corresponding import/export settings for selected option. Selected option has to be one of N4QbrOptionsImportExportChoices.
     *
     * @param selection - selected export type
     * @return corresponding import/export settings
     */
    public static N4QbrOptionsImportExportChoices forSelection(OptionWithDescriptionContextAndImageTemplateValue selection)
    {
        for ( N4QbrOptionsImportExportChoices choice : N4QbrOptionsImportExportChoices.values() )
        {
            // Matching is by identity. Only the instance returned by getSelectionOption matches;
            // an equal copy falls through to the exception.
            if ( choice.getSelectionOption() == selection )
            {
                return choice;
            }
        }

        throw new IllegalArgumentException("Invalid selection option!");
    }

    public static SelectionEditor<OptionWithDescriptionContextAndImageTemplateValue, OptionWithDescriptionContextAndImageTemplateValue> createSelectionEditor(
            String title, String description)
    {
        // The editor receives the same option instances in declaration order, so a value chosen in
        // it can be passed to forSelection.
        final List<OptionWithDescriptionContextAndImageTemplateValue> options = Stream.of(values())
                .map(N4QbrOptionsImportExportChoices::getSelectionOption)
                .collect(Collectors.toList());
        return new ImportExportOptionSelection(options, title, description);
    }
}
