/*
 * Shows a BooleanFeatureValue as one line of text, using the shared feature-value string
 * conversion.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.BooleanFeatureValue;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;

public class BooleanFeatureValueTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{

    /**{@inheritDoc}**/
    @Override
    public TemplateValue getTemplateValue(Object booleanFeatureValueObject)
    {
        BooleanFeatureValue booleanFeatureValue = (BooleanFeatureValue) booleanFeatureValueObject;
        // The text comes entirely from N4TemplateConversionHelper.stringFromFeatureValue.
        return new SingleLineTemplateValue(N4TemplateConversionHelper.stringFromFeatureValue(booleanFeatureValue));
    }

}
