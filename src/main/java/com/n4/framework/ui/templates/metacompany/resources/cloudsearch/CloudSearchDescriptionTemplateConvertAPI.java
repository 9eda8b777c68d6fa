/*
 * Turns a description object into a two-line template value, passing its value as the first
 * argument and its source as the second, through the template conversion interface it implements.
 */
package com.n4.framework.ui.templates.metacompany.resources.cloudsearch;

import com.n4.framework.metacompany.resources.cloudsearch.CloudSearchDescription;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;

public class CloudSearchDescriptionTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    @Override
    public TemplateValue getTemplateValue(Object object) {
        // Any argument that is not this description type fails here with a ClassCastException.
        CloudSearchDescription description = (CloudSearchDescription) object;
        return new DoubleLineTemplateValue(description.getValue(), description.getSource());
    }
}
