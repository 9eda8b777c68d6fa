/*
 * Offers two renderings of a QuantityBasedResourceDisplayInfo. Both share the name and identity
 * image but differ in the second line and the value type: getTemplateValue gives a double-line
 * value with the description, while getTemplateValueFromJTL gives a PlatformTemplateValue with the
 * brand.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.QuantityBasedResourceDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIdentityImage;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIJTLToTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.util.N4CoreHelper;

public class QuantityBasedResourceDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue,
		N4TemplateConvertAPIJTLToTemplateValue {

	@Override
	public TemplateValue getTemplateValue(Object instance) {
		QuantityBasedResourceDisplayInfo quantityBasedResourceDisplayInfo = (QuantityBasedResourceDisplayInfo) instance;
		DoubleLineTemplateValueWithIdentityImage templateValue = new DoubleLineTemplateValueWithIdentityImage();
		// The identity image is converted to an identity-image reference before it is stored, the
		// same way in both methods.
		templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(quantityBasedResourceDisplayInfo.getIdentityImage()));
		templateValue.setPrimaryInfo(quantityBasedResourceDisplayInfo.getName());
		templateValue.setSecondaryInfo(quantityBasedResourceDisplayInfo.getDescription());
		return templateValue;
	}

	@Override
	public TemplateValue getTemplateValueFromJTL(Object instance) {
		QuantityBasedResourceDisplayInfo displayInfo = (QuantityBasedResourceDisplayInfo) instance;
		PlatformTemplateValue templateValue = new PlatformTemplateValue();
		templateValue.setPrimaryInfo(displayInfo.getName());
		templateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(displayInfo.getIdentityImage()));
		// Brand takes the place that the description holds in getTemplateValue, so callers that
		// need the description must use that method.
		templateValue.setSecondaryInfo(displayInfo.getBrand());
		return templateValue;
	}
}
