/*
 * Renders a SourceMaterial as a two-line value: the primary line and identity image come from the
 * referenced resource, and the secondary line shows the material's quantity.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.AbstractResourceRef;
import com.n4.framework.metacompany.resources.SourceMaterial;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.util.N4CoreHelper;

public class SourceMaterialTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    @Override
    public TemplateValue getTemplateValue(Object object) {

        final SourceMaterial sourceMaterial = (SourceMaterial) object;
        final AbstractResourceRef materialRef = sourceMaterial.getResource();
        final DoubleLineTemplateValueWithIdentityImage templateValue = new DoubleLineTemplateValueWithIdentityImage();

        // Both the outer resource reference and its inner PDORef may be null. In either case the
        // primary info and image stay unset, while the quantity is still filled.
        if (materialRef != null) {
            final PDORef resourceRef = materialRef.getResource();
            if (resourceRef != null) {
                templateValue.setPrimaryInfo(N4CoreHelper.nameFromDataObject(resourceRef));
                templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageFromObject(resourceRef)));
            }
        }

        // The quantity line is set whether or not a resource was found.
        templateValue.setSecondaryInfo(N4TemplateConversionHelper.quantity2string(sourceMaterial.getQuantity()));

        return templateValue;
    }
}
