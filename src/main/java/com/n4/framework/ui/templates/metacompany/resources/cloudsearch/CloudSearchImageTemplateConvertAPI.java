/*
 * Turns an image object into a single-line template value that shows only the image's description.
 */
package com.n4.framework.ui.templates.metacompany.resources.cloudsearch;

import com.n4.framework.metacompany.resources.cloudsearch.CloudSearchImage;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;

public class CloudSearchImageTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    @Override
    public TemplateValue getTemplateValue(Object object) {
        // Any argument that is not this image type fails the cast with a ClassCastException.
        final CloudSearchImage image = (CloudSearchImage) object;
        return new SingleLineTemplateValue(image.getDescription());
    }
}
