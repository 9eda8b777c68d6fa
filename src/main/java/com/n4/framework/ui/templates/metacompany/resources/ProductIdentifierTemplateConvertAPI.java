/*
 * Shows a ProductIdentifier on two lines: its value first and the localized name of its type
 * second, with the second line null when the identifier has no type.
 */
package com.n4.framework.ui.templates.metacompany.resources;

import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;

public class ProductIdentifierTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {
	@Override
	public TemplateValue getTemplateValue(Object instance) {
		ProductIdentifier productIdentifier = (ProductIdentifier) instance;
		return new DoubleLineTemplateValue(productIdentifier.getValue(),
				productIdentifier.getType() != null ? productIdentifier.getType().getLocalizedString() : null);
	}
}
