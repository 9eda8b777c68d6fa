/*
 * Converts a rule that turns one source resource into several targets into a
 * ConversionRuleTemplateValue paired with a template ID, choosing the layout from the template
 * name. convertInstanceForTemplate parses the name, extracting either a target restriction for
 * incoming views or a multiplication factor and bundle direction for execution headers, and passes
 * them to one shared builder. The builder formats the source line and one text pair per target,
 * splitting targets into main and additional lists when a restriction is given. Quantities are
 * formatted by SingleTargetConversionRuleTemplateConvertAPI.getFormattedQuantity, so both rule
 * kinds render amounts alike.
 */
package com.n4.framework.ui.templates.metacompany.resources.conversions;

import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.conversions.ConversionRuleTarget;
import com.n4.framework.metacompany.resources.conversions.MultiTargetConversionRule;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue;
import com.n4.framework.ui.templates.util.TextPairWithImage;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

@SuppressWarnings({"requires-i18n", "IOResourceOpenedButNotSafelyClosed"})
public class MultiTargetConversionRuleTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Decorate objects only for templates.
     *
     * @param templateName name of the template
     * @param object   the object
     * @return decorated instance
     */
    @Override
    @SuppressWarnings({"requires-i18n"})
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(final String templateName, final Object object) {
        // Any other object type fails here with a ClassCastException before the name is examined.
        final MultiTargetConversionRule conversionRule = (MultiTargetConversionRule) object;
        if (templateName != null && templateName.startsWith("ConversionRuleIncoming_")) {
            // Everything after the first underscore becomes the target restriction; for
            // "ConversionRuleIncoming_42" that is "42", later compared with each target resource
            // ID.
            return convertInstanceForTemplateConversionRuleIncoming(conversionRule, templateName.substring(templateName.indexOf('_') + 1));
        }
        if (templateName != null && templateName.startsWith("ExecuteConversionHeaderUnbundle_")) {
            // The suffix must parse as a long: "ExecuteConversionHeaderUnbundle_3" gives factor 3
            // with unbundle true, while a non-numeric suffix throws NumberFormatException.
            return convertInstanceForTemplateConversionRuleExecute(conversionRule, Long.parseLong(templateName.substring(templateName.indexOf('_') + 1)), true);
        }
        if (templateName != null && templateName.startsWith("ExecuteConversionHeaderBundle_")) {
            // Same parsing as above, with unbundle false for the bundle direction.
            return convertInstanceForTemplateConversionRuleExecute(conversionRule, Long.parseLong(templateName.substring(templateName.indexOf('_') + 1)), false);
        }

        // The plain incoming name passes no restriction, so every target lands in the main list.
        if ("ConversionRuleIncoming".equals(templateName)) {
            return convertInstanceForTemplateConversionRuleIncoming(conversionRule, null);
        } else if ("ConversionRuleOutgoing".equals(templateName)) {
            return convertInstanceForTemplateConversionRuleOutgoing(conversionRule);
        }
        // A null or unrecognised template name yields null rather than a value.
        return null;
    }

    // Builds the value shared by every layout: the source line from the source quantity and name,
    // then one text pair per target with its name, formatted quantity and identity image. A null
    // restriction puts every target in the main list; a null factor leaves quantities
    // unmultiplied.
    private static ConversionRuleTemplateValue createConversionRuleTemplateValue(final MultiTargetConversionRule conversionRule, final String targetRestriction, final Long multiplicationFactor, final boolean unbundle) {
        final ConversionRuleTemplateValue conversionRuleTemplateValue = new ConversionRuleTemplateValue();
        final Quantity<?> rawSourceQuantity = conversionRule.getSourceQuantity();
        final PDORef<QuantityBasedResource> rawSourceResource = conversionRule.getSourceResource();
        // The source quantity is formatted with forSource true, so the pieces-with-x form is used.
        conversionRuleTemplateValue.setSourceInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue.sourceInfo.format",
                I18N.asParameterMap("quantity", SingleTargetConversionRuleTemplateConvertAPI.getFormattedQuantity(rawSourceQuantity, true, multiplicationFactor, unbundle),
                        "name", N4CoreHelper.nameFromDataObject(rawSourceResource))));
        // Both lists belong to the new value and are filled in place, so nothing has to be set
        // back afterwards.
        final DataList<TextPairWithImage> firstTargets = conversionRuleTemplateValue.getTargetInfos();
        final DataList<TextPairWithImage> secondTargets = conversionRuleTemplateValue.getAdditionalTargetInfos();
        for (final ConversionRuleTarget singleTarget : conversionRule.getTargets()) {
            final Quantity<?> rawTargetQuantity = singleTarget.getTargetQuantity();
            final PDORef<QuantityBasedResource> rawTargetResource = singleTarget.getTargetResource();
            final PDORef<Document> rawIdentityImageDocument = N4TemplateConversionHelper.getIdentitiyImage(rawTargetResource);
            final TextPairWithImage textPairWithImage = new TextPairWithImage();
            textPairWithImage.setImage(rawIdentityImageDocument);
            textPairWithImage.setFallbackIcon("identityplaceholderresourcescommodityinventory");
            textPairWithImage.setLeft(N4CoreHelper.nameFromDataObject(rawTargetResource));
            textPairWithImage.setRight(SingleTargetConversionRuleTemplateConvertAPI.getFormattedQuantity(rawTargetQuantity, false, multiplicationFactor, unbundle));
            if (targetRestriction != null) {
                // A target whose resource ID equals the restriction goes to the main list; every
                // other target becomes an additional one.
                if (targetRestriction.equals(rawTargetResource.getID())) {
                    firstTargets.push(textPairWithImage);
                } else {
                    secondTargets.push(textPairWithImage);
                }
            } else {
                firstTargets.push(textPairWithImage);
            }
        }
        // no target matched the restriction: show all targets as main targets
        if (secondTargets.size() > 0 && firstTargets.size() == 0) {
            // Example: restriction "7" with targets whose IDs are "3" and "5" puts both in the
            // additional list, so they are moved to the main list and the additional list is
            // cleared so they are not shown twice.
            firstTargets.pushAll(secondTargets);
            secondTargets.clear();
        }
        return conversionRuleTemplateValue;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateConversionRuleIncoming(
            final MultiTargetConversionRule conversionRule, final String targetRestriction) {
        final ConversionRuleTemplateValue conversionRuleTemplateValue = createConversionRuleTemplateValue(conversionRule, targetRestriction, null, false);
        // Incoming views keep the restriction, so a matching target is shown as the main target
        // and the rest as additional.
        return new N4TemplateValueWithTemplateID(conversionRuleTemplateValue, "n4.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue.ConversionRuleIncoming");
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateConversionRuleOutgoing(
            final MultiTargetConversionRule conversionRule) {
        final ConversionRuleTemplateValue conversionRuleTemplateValue = createConversionRuleTemplateValue(conversionRule, null, null, false);
        return new N4TemplateValueWithTemplateID(conversionRuleTemplateValue, "n4.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue.ConversionRuleOutgoing");
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateConversionRuleExecute(
            final MultiTargetConversionRule conversionRule, final Long multiplicationFactor, final boolean unbundle) {
        final ConversionRuleTemplateValue conversionRuleTemplateValue = createConversionRuleTemplateValue(conversionRule, null, multiplicationFactor, unbundle);
        // Execution headers reuse the outgoing template ID; only the multiplied quantities differ
        // from the outgoing view.
        return new N4TemplateValueWithTemplateID(conversionRuleTemplateValue, "n4.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue.ConversionRuleOutgoing");
    }
}
