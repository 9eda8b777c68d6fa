/*
 * Converts a rule with one target resource into a ConversionRuleTemplateValue paired with a
 * template ID, choosing the layout from the template name. convertInstanceForTemplate recognises
 * execution-header names that carry a multiplication factor, plus the plain incoming and outgoing
 * names, and then calls one shared builder. The builder fills the source line and a single target
 * pair through getFormattedQuantity, which is public and static so the multi-target converter
 * formats quantities the same way.
 */
package com.n4.framework.ui.templates.metacompany.resources.conversions;

import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.conversions.SingleTargetConversionRule;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue;
import com.n4.framework.ui.templates.util.TextPairWithImage;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

@SuppressWarnings({"requires-i18n", "IOResourceOpenedButNotSafelyClosed"})
public class SingleTargetConversionRuleTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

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
        // Fails with a ClassCastException for any other object type.
        final SingleTargetConversionRule conversionRule = (SingleTargetConversionRule) object;

        if (templateName != null && templateName.startsWith("ExecuteConversionHeaderUnbundle_")) {
            // The text after the first underscore must parse as a long:
            // "ExecuteConversionHeaderUnbundle_4" yields factor 4 with unbundle true, and a
            // non-numeric suffix throws NumberFormatException.
            return convertInstanceForTemplateConversionRuleExecute(conversionRule, Long.parseLong(templateName.substring(templateName.indexOf('_') + 1)), true);
        }
        if (templateName != null && templateName.startsWith("ExecuteConversionHeaderBundle_")) {
            return convertInstanceForTemplateConversionRuleExecute(conversionRule, Long.parseLong(templateName.substring(templateName.indexOf('_') + 1)), false);
        }

        // No underscore-suffixed incoming form is handled here, so no target restriction is ever
        // applied.
        if ("ConversionRuleIncoming".equals(templateName)) {
            return convertInstanceForTemplateConversionRuleIncoming(conversionRule);
        } else if ("ConversionRuleOutgoing".equals(templateName)) {
            return convertInstanceForTemplateConversionRuleOutgoing(conversionRule);
        }
        // Null or unknown template names return null.
        return null;
    }

    // Formats q for display, multiplied when a factor other than 1 is given. Example: factor 3 and
    // q of 2 pieces gives the formatted 6 pieces followed by " (3 x " plus the formatted 2 pieces
    // and ")"; factor 3 and q of 1 piece gives just the formatted 3 pieces. A null factor or a
    // factor of 1 formats q unchanged.
    public static final String getFormattedQuantity(Quantity<?> q, boolean forSource, Long multiplicationFactor, boolean unbundle) {
        String quantity;
        // Comparing the Long with 1 unboxes it, so the null check must come first to avoid a
        // NullPointerException.
        if (multiplicationFactor != null && multiplicationFactor != 1) {
            Quantity<?> valueQuantity = q.multiply(multiplicationFactor);
            // Source quantities use the pieces-with-x format and target quantities the plain one.
            quantity = forSource ? FormatHelper.formatQuantityWithXForPieces(valueQuantity) : FormatHelper.formatQuantity(valueQuantity);
            // a single piece needs no breakdown of the multiplied quantity
            if (!(q.getUnit() == UnitOfQuantity.PIECES && q.getValue().toLong() == 1L)) {
                quantity += " (" + multiplicationFactor + " x " + FormatHelper.formatQuantity(q) + ")";
            }
        } else {
            quantity = forSource ? FormatHelper.formatQuantityWithXForPieces(q) : FormatHelper.formatQuantity(q);
        }
        return quantity;
    }

    // Builds the source line from the source quantity and resource name, then one text pair for
    // the single target holding its identity image, fallback icon name, name and formatted
    // quantity.
    private static ConversionRuleTemplateValue createConversionRuleTemplateValue(final SingleTargetConversionRule conversionRule, final Long multiplicationFactor, final boolean unbundle) {
        final ConversionRuleTemplateValue conversionRuleTemplateValue = new ConversionRuleTemplateValue();
        final Quantity<?> rawSourceQuantity = conversionRule.getSourceQuantity();
        final PDORef<QuantityBasedResource> rawSourceResource = conversionRule.getSourceResource();
        conversionRuleTemplateValue.setSourceInfo(I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_inventory_conversionrules_ConversionRuleTemplateValue.sourceInfo.format",
                I18N.asParameterMap("quantity", getFormattedQuantity(rawSourceQuantity, true, multiplicationFactor, unbundle),
                        "name", N4CoreHelper.nameFromDataObject(rawSourceResource))));
        final Quantity<?> rawTargetQuantity = conversionRule.getTargetQuantity();
        final PDORef<QuantityBasedResource> rawTargetResource = conversionRule.getTargetResource();
        final PDORef<Document> rawIdentityImageDocument = N4TemplateConversionHelper.getIdentitiyImage(rawTargetResource);
        final TextPairWithImage textPairWithImage = new TextPairWithImage();
        textPairWithImage.setImage(rawIdentityImageDocument);
        textPairWithImage.setFallbackIcon("identityplaceholderresourcescommodityinventory");
        textPairWithImage.setLeft(N4CoreHelper.nameFromDataObject(rawTargetResource));
        textPairWithImage.setRight(getFormattedQuantity(rawTargetQuantity, false, multiplicationFactor, unbundle));
        // Only the main target list receives an entry; the additional target list is not touched.
        conversionRuleTemplateValue.getTargetInfos().push(textPairWithImage);
        return conversionRuleTemplateValue;
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateConversionRuleIncoming(
            final SingleTargetConversionRule conversionRule) {
        final ConversionRuleTemplateValue conversionRuleTemplateValue = createConversionRuleTemplateValue(conversionRule, null, false);
        // Incoming and outgoing build identical values and differ only in the template ID
        // attached.
        return new N4TemplateValueWithTemplateID(conversionRuleTemplateValue, "n4.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue.ConversionRuleIncoming");
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateConversionRuleOutgoing(
            final SingleTargetConversionRule conversionRule) {
        final ConversionRuleTemplateValue conversionRuleTemplateValue = createConversionRuleTemplateValue(conversionRule, null, false);
        return new N4TemplateValueWithTemplateID(conversionRuleTemplateValue, "n4.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue.ConversionRuleOutgoing");
    }

    private static N4TemplateValueWithTemplateID convertInstanceForTemplateConversionRuleExecute(
            final SingleTargetConversionRule conversionRule, final Long multiplicationFactor, final boolean unbundle) {
        final ConversionRuleTemplateValue conversionRuleTemplateValue = createConversionRuleTemplateValue(conversionRule, multiplicationFactor, unbundle);
        // Execution headers reuse the outgoing template ID, with quantities multiplied by the
        // parsed factor.
        return new N4TemplateValueWithTemplateID(conversionRuleTemplateValue, "n4.ui.templates.inventory.conversionrules.ConversionRuleTemplateValue.ConversionRuleOutgoing");
    }
}
