/*
 * Builds a single-line header with an icon that describes a StockChange, only for the
 * ReconcilingHeader template ID. The translation key is assembled from a fixed prefix, a verb that
 * depends on the intent, and for add, remove and reconcile an optional WithReason suffix. The
 * location and condition parameters come from the source and target stock items through the
 * getLocation and getCondition helpers, which substitute translated fallbacks for missing data.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.metacompany.resources.StockChange;
import com.n4.framework.metacompany.resources.StockChangeIntent;
import com.n4.framework.metacompany.resources.StockChangeReason;
import com.n4.framework.metacompany.resources.StockItem;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.HashMap;

public class StockChangeTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Returns the name of the stock item's location, or the fallbackLocationName text when the
     * item or its location is null.
     */
    private static String getLocation(final StockItem stockItem) {
        if (stockItem != null) {
            final PDORef<StorageLocation> locationRef = stockItem.getLocation();
            if (locationRef != null) {
                return N4CoreHelper.nameFromDataObject(locationRef);
            }
        }
        return I18N.translate("n4.ui.templates.templatevalues.n4_metacompany_resources_StockChange.modeSelectionHeader.fallbackLocationName");
    }

    /**
     * Returns the condition's localized string, or the fallbackCondition text when the item or its
     * condition is null.
     */
    private static String getCondition(final StockItem stockItem) {
        if (stockItem != null) {
            final ItemCondition condition = stockItem.getCondition();
            if (condition != null) {
                return condition.getLocalizedString();
            }
        }
        return I18N.translate("n4.ui.templates.templatevalues.n4_metacompany_resources_StockChange.modeSelectionHeader.fallbackCondition");
    }

    /**
     * With a null intent, no primary info or icon is set, but the value is still returned with the
     * line-wrap template ID.
     */
    public static N4TemplateValueWithTemplateID convertInstanceForTemplateReconcilingHeader(final StockChange obj) {

        final SingleLineTemplateValueWithIcon templateValue = new SingleLineTemplateValueWithIcon();
        final StockChangeIntent intent = obj.getIntent();

        if (intent != null) {

            final StringBuilder i18nTemplate = new StringBuilder(128);
            i18nTemplate.append("n4.ui.templates.templatevalues.n4_metacompany_resources_StockChange.modeSelectionHeader.");
            final HashMap<String, Object> parameterMap = new HashMap<>(9);

            String reason;
            StockChangeReason reasonEnum = obj.getReason();
            // The suffix selects the key variant that shows a reason; it is cleared below when no
            // reason exists.
            String extra = "WithReason";
            if (reasonEnum != null) {
                // The custom text is used only when the reason is CUSTOM and the custom text is
                // non-empty. For example, CUSTOM with empty custom text shows the enum's own
                // localized label.
                reason = (reasonEnum != StockChangeReason.CUSTOM || StringHelper.isEmpty(obj.getCustomReason())) ? reasonEnum.getLocalizedString() : obj.getCustomReason();
            } else {
                reason = I18N.translate("n4.ui.templates.templatevalues.n4_metacompany_resources_StockChange.modeSelectionHeader.fallbackReason");
                // Without a reason, the fallback text still goes into the map, but the suffix is
                // dropped. For example, STOCK_ADDED gives the key ending ".add" instead of
                // ".addWithReason".
                extra = "";
            }
            parameterMap.put("reason", reason);

            switch (intent) {
                case STOCK_ADDED:
                    i18nTemplate.append("add");
                    i18nTemplate.append(extra);
                    StockItem stockItem = obj.getTarget();
                    parameterMap.put("location", getLocation(stockItem));
                    parameterMap.put("condition", getCondition(stockItem));
                    templateValue.setIconIdentifier("modeincrease");
                    break;

                case STOCK_REMOVED:
                    i18nTemplate.append("remove");
                    i18nTemplate.append(extra);
                    stockItem = obj.getTarget();
                    parameterMap.put("location", getLocation(stockItem));
                    parameterMap.put("condition", getCondition(stockItem));
                    templateValue.setIconIdentifier("modedecrease");
                    break;

                case STOCK_RECONCILIATION:
                    i18nTemplate.append("reconcile");
                    i18nTemplate.append(extra);
                    stockItem = obj.getTarget();
                    parameterMap.put("location", getLocation(stockItem));
                    parameterMap.put("condition", getCondition(stockItem));
                    templateValue.setIconIdentifier("modereconcile");
                    break;

                // Transfer never appends the suffix, so the reason parameter is present but the
                // key has no WithReason variant. Both source and target supply location and
                // condition.
                case LOCATION_CHANGE:
                    i18nTemplate.append("transfer");
                    final StockItem from = obj.getSource();
                    final StockItem to = obj.getTarget();
                    parameterMap.put("locationFrom", getLocation(from));
                    parameterMap.put("locationTo", getLocation(to));
                    parameterMap.put("conditionFrom", getCondition(from));
                    parameterMap.put("conditionTo", getCondition(to));
                    templateValue.setIconIdentifier("modetransferlocation");
                    break;

                case CONDITION_CHANGE:
                    // Reclassify passes only the source location; the target contributes just its
                    // condition.
                    i18nTemplate.append("reclassify");
                    final StockItem from2 = obj.getSource();
                    final StockItem to2 = obj.getTarget();
                    parameterMap.put("locationFrom", getLocation(from2));
                    parameterMap.put("conditionFrom", getCondition(from2));
                    parameterMap.put("conditionTo", getCondition(to2));
                    templateValue.setIconIdentifier("modetransfercondition");
                    break;

                // Correction also ignores the suffix and takes its single location and condition
                // from the target.
                case COUNTED_STOCK_CORRECTION:
                    // Slightly different format string:
                    i18nTemplate.append("correction");
                    final StockItem target = obj.getTarget();
                    parameterMap.put("location", getLocation(target));
                    parameterMap.put("condition", getCondition(target));
                    templateValue.setIconIdentifier("inputfieldsmodifiernumpad");
                    break;
            }

            final String template = i18nTemplate.toString();
            // The assembled key is translated with all collected parameters; parameters that a
            // key's text does not use are simply carried along in the map.
            final String title = I18N.translateWithParams(template, parameterMap);
            templateValue.setPrimaryInfo(title);
        }

        return new N4TemplateValueWithTemplateID(templateValue, "n4.ui.templates.SingleLineTemplateValueWithIcon.withLineWrap");
    }

    /**
     * Only ReconcilingHeader is handled; any other ID returns null, because this class has no
     * superclass converter to fall back on.
     */
    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateId, Object obj) {

        if ("ReconcilingHeader".equals(templateId)) {
            return convertInstanceForTemplateReconcilingHeader((StockChange) obj);

        } else {
            return null;
        }
    }
}
