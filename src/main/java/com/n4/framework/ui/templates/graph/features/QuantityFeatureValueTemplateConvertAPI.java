/*
 * Shows a QuantityFeatureValue as one line, formatted by the shared quantity formatter.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.QuantityFeatureValue;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.FormatHelper;

public class QuantityFeatureValueTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{

    /**{@inheritDoc}**/
    @Override
    public TemplateValue getTemplateValue(Object quantityFeatureValueObject)
    {
        QuantityFeatureValue quantityFeatureValue = (QuantityFeatureValue) quantityFeatureValueObject;
        SingleLineTemplateValue singleLineTemplateValue =  new SingleLineTemplateValue();
        // FormatHelper.formatQuantity turns the quantity into the displayed text.
        singleLineTemplateValue.setPrimaryInfo(FormatHelper.formatQuantity(quantityFeatureValue.getValue()));
        return singleLineTemplateValue;
    }

}
