/*
 * Builds display values for an AbstractFeatureValueTemplate. The default method gives a two-line
 * value with the name, the joined feature values and an icon. The "BasicResourceFeatureCard"
 * template fills a FeatureTemplateValue with the same three pieces. Both paths get the joined
 * string from N4TemplateConversionHelper. Both get the icon by combining the scale type with the
 * measure type, which N4FeaturesHelper works out from the feature values.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.AbstractFeatureValueTemplate;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.resourcemodule.features.N4FeaturesHelper;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.sales.features.FeatureTemplateValue;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class AbstractFeatureValueTemplateTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate
{

    /**{@inheritDoc}**/
    public TemplateValue getTemplateValue(Object groupFeatureValueTemplate)
    {
        // The cast is unchecked, so any other type throws ClassCastException.
        AbstractFeatureValueTemplate abstractFeatureValueTemplate = (AbstractFeatureValueTemplate) groupFeatureValueTemplate;
        DoubleLineWithIdentityImageTemplateValue dl = new DoubleLineWithIdentityImageTemplateValue();
        dl.setPrimaryInfo(abstractFeatureValueTemplate.getName());
        // Every feature value becomes part of a single secondary line.
        dl.setSecondaryInfo(N4TemplateConversionHelper.joinedStringFor(abstractFeatureValueTemplate.getFeatureValues().iterator()));
        // The icon depends on both the scale type and the measure type of the values.
        dl.setIdentityIcon(N4IconHelper.getIconID(abstractFeatureValueTemplate.getScaleType(), N4FeaturesHelper.getMeasureType(abstractFeatureValueTemplate.getFeatureValues())));
        return dl;
    }

    /**
     * Does the same work as getTemplateValue but fills name, values and iconIdentifier on a
     * FeatureTemplateValue.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateBasicResourceFeatureCard(AbstractFeatureValueTemplate groupFeatureValue)
    {
        FeatureTemplateValue tv = new FeatureTemplateValue();
        tv.setName(groupFeatureValue.getName());
        tv.setValues(N4TemplateConversionHelper.joinedStringFor(groupFeatureValue.getFeatureValues().iterator()));
        tv.setIconIdentifier(N4IconHelper.getIconID(groupFeatureValue.getScaleType(), N4FeaturesHelper.getMeasureType(groupFeatureValue.getFeatureValues())));
        return new N4TemplateValueWithTemplateID(tv, null);
    }

    /**{@inheritDoc}**/
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance)
    {
        // Every other template name returns null.
        if ("BasicResourceFeatureCard".equals(templateName))
        {
            return convertInstanceForTemplateBasicResourceFeatureCard((AbstractFeatureValueTemplate) instance);
        }
        return null;
    }

}
