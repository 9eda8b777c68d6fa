/*
 * Turns a ResourceRef into a one-line template value that shows the referenced resource's identity
 * image and name. Both are looked up from the inner PDORef.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ResourceRef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIdentityImage;
import com.n4.framework.util.N4CoreHelper;

public class ResourceRefTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

	@Override
	public TemplateValue getTemplateValue(Object obj) {
		// The caller must pass a ResourceRef, or this cast throws.
		final ResourceRef resourceRef = (ResourceRef)obj;
		final PDORef<?> resource = resourceRef.getResource();
		return new SingleLineTemplateValueWithIdentityImage(N4CoreHelper.toIdentityImageRefHACK(N4CoreHelper.getIdentityImageFromObject(resource)), N4CoreHelper.nameFromDataObject(resource));
	}

}
