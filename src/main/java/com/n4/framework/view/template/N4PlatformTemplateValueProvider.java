/*
 * Supplies the raw value for a platform template box, and by default converts it into a template
 * value through N4TemplateProvider's static converter.
 */
package com.n4.framework.view.template;

import com.n4.framework.ui.templates.N4TemplateProvider;

public interface N4PlatformTemplateValueProvider<T> {
    T getTemplateOriginalValue();
    default Object convertTemplateOriginalToTemplateValue(final T originalValue, final String platformTemplateID){
        return N4TemplateProvider.convertPlatformTemplateOriginalToTemplateValue(originalValue, platformTemplateID);
    }
}
