/*
 * Builds display values for lots in the "manageLots" template and returns null for any other
 * template name. The primary line shows the translated lot number. The secondary line lists the
 * lot's storage locations, sorted by location name, and the additional line holds the formatted
 * production and expiration dates when they are known. The finished value is wrapped with a null
 * template ID.
 */
package com.n4.framework.ui.templates.metacompany.resources.lots;

import com.n4.framework.metacompany.resources.ResourceStorageLocation;
import com.n4.framework.metacompany.resources.lots.Lot;
import com.n4.framework.model.DORef;
import com.n4.framework.model.DisplayInfo;
import com.n4.framework.model.common.Date;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;

public class LotTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate
{
    /**
     * Returns the display name of the location's referenced object, or null when either the
     * reference or its display info is missing; the location comparator uses it only as the sort
     * key.
     */
    private static String getLocationRefName(ResourceStorageLocation location)
    {
        DORef ref = location.getLocation();
        DisplayInfo displayInfo = ref != null ? ref.getDisplayInfo() : null;
        return displayInfo != null ? displayInfo.getName() : null;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateManageLot(final Lot lot)
    {
        TripleLineWithIdentityImageTemplateValue mgLotTemplate = new TripleLineWithIdentityImageTemplateValue();

        mgLotTemplate.setPrimaryInfo(
                I18N.translateWithParams(
                        "n4.ui.templates.templatevalues.n4_ui_templates_resources_lots_manageLots.number",
                        I18N.asParameterMap("number", lot.getNumber())));

        mgLotTemplate.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Inventory/InventoryLot.png");

        // The leading icon and the location list are set only when the lot has at least one
        // storage location. size() is called directly, so getStorageLocations must not return
        // null.
        if (lot.getStorageLocations().size() > 0)
        {
            mgLotTemplate.setSecondaryInfoLeadingIcon("storagelocation");
            // The iterator yields the ResourceStorageLocation objects themselves, so the text for
            // each entry comes from joinedStringFor; the referenced names are used only for
            // ordering.
            mgLotTemplate.setSecondaryInfo(
                    N4TemplateConversionHelper.joinedStringFor(
                            lot.getStorageLocations()
                                    .stream()
                                    .sorted((loc0, loc1) ->
                                    {
                                        String refName0 = getLocationRefName(loc0);
                                        String refName1 = getLocationRefName(loc1);
                                        // Sorts by name in ascending order and puts locations
                                        // without a name after named ones; two unnamed locations
                                        // compare equal. Example: names "B", null, "A" sort to
                                        // "A", "B", null.
                                        return ((refName0 != null) && (refName1 != null)) ? refName0.compareTo(refName1) : (refName0 == null) ? ((refName1 == null) ? 0 : 1) : -1;
                                    })
                                    .iterator()));
        }

        // add production and expiration date, if known, to additional info section of object template
        Date productionDate = lot.getProductionDate();
        // When neither date is known the additional info is never set, rather than being set to an
        // empty string.
        Date expirationDate = lot.getExpirationDate();
        if ((productionDate != null) || (expirationDate != null))
        {
            // The production date is added first, so it always comes before the expiration date in
            // the joined text.
            List<String> additionalInfos = new ArrayList<>(2);

            if (productionDate != null)
            {
                additionalInfos.add(I18N.translateWithParams(
                        "n4.ui.templates.templatevalues.n4_ui_templates_resources_lots_manageLots.productionDate",
                        I18N.asParameterMap("date", FormatHelper.formatShortDate(productionDate))));
            }
            if (expirationDate != null)
            {
                additionalInfos.add(I18N.translateWithParams(
                        "n4.ui.templates.templatevalues.n4_ui_templates_resources_lots_manageLots.expirationDate",
                        I18N.asParameterMap("date", FormatHelper.formatShortDate(expirationDate))));
            }

            // The dates are joined with the helper's standard separator.
            mgLotTemplate.setAdditionalInfo(N4TemplateConversionHelper.joinedStringFor(additionalInfos.iterator(), N4TemplateConversionHelper.separator(), null));
        }

        return new N4TemplateValueWithTemplateID(mgLotTemplate, null);
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance)
    {
        // The instance is cast without a check, so passing a non-Lot for "manageLots" throws
        // ClassCastException.
        if ("manageLots".equals(templateName))
        {
            return convertInstanceForTemplateManageLot((Lot) instance);
        }
        return null;
    }
}
