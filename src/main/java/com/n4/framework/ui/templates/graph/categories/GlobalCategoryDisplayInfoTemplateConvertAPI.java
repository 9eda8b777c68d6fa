/*
 * Builds display values for a GlobalCategoryDisplayInfo from its name alone. The default value
 * comes from the shared category helper. The "SearchFilterSelection" template gets a plain
 * single-line value instead.
 */
package com.n4.framework.ui.templates.graph.categories;

import com.n4.framework.graph.categories.GlobalCategoryDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.metacompany.categories.CategoryTemplateConvertAPI;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class GlobalCategoryDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate
{
    public TemplateValue getTemplateValue(Object accessedFromInstance)
    {
        // The default value uses the same helper as the other category converters.
        return CategoryTemplateConvertAPI.templateValueForCategory(((GlobalCategoryDisplayInfo)accessedFromInstance).getName());
    }

    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance)
    {
        // Only this template name is handled; every other name returns null.
        if ("SearchFilterSelection".equals(templateName))
            return new N4TemplateValueWithTemplateID(new SingleLineTemplateValue(((GlobalCategoryDisplayInfo)instance).getName()), null);
        return null;
    }
}
