/*
 * Shows a NumericFeatureValue as a single line of text.
 */
package com.n4.framework.ui.templates.graph.features;

import com.n4.framework.graph.features.NumericFeatureValue;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;

public class NumericFeatureValueTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue
{
    /**{@inheritDoc}**/
    public TemplateValue getTemplateValue(Object accessedFromInstance)
    {
        NumericFeatureValue numericFeatureValue = (NumericFeatureValue)accessedFromInstance;
        SingleLineTemplateValue sl = new SingleLineTemplateValue();
        // The text is the value's own toString output. No secondary line is set.
        sl.setPrimaryInfo(numericFeatureValue.getValue().toString());
        return sl;
    }
}
