/*
 * Turns a feature object into a two-line template value whose first argument is the feature text
 * formatted by the shared conversion helper and whose second argument is null.
 */
package com.n4.framework.ui.templates.metacompany.resources.cloudsearch;

import com.n4.framework.metacompany.resources.ResourceFeature;
import com.n4.framework.metacompany.resources.cloudsearch.CloudSearchFeature;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;

public class CloudSearchFeatureTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    @Override
    public TemplateValue getTemplateValue(final Object theObject) {
        final CloudSearchFeature feature = (CloudSearchFeature) theObject;
        // The raw feature is wrapped in a new ResourceFeature so the helper's formatting for
        // resource features can be applied to it.
        return new DoubleLineTemplateValue(N4TemplateConversionHelper.valueFromResourceFeature(new ResourceFeature(feature.getFeature())), null);
    }
}
