/*
 * Turns an AbstractCategory into display values. By default it gives a two-line value with the
 * category's name and description. For the "SingleLineNoImage" template it uses the shared
 * category helper, built from the name only. Both methods cast their argument without checking it.
 */
package com.n4.framework.ui.templates.graph.categories;

import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.metacompany.categories.CategoryTemplateConvertAPI;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class AbstractCategoryTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIGetTemplateValue
{
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object instance)
    {
        // Any other template name gives null, not the default value.
        if(!"SingleLineNoImage".equals(templateName)) return null;
        AbstractCategory category = (AbstractCategory)instance;
        // The value is wrapped with a null second argument.
        return new N4TemplateValueWithTemplateID(CategoryTemplateConvertAPI.templateValueForCategory(category.getName()), null);
    }

    public TemplateValue getTemplateValue(Object accessedFromInstance)
    {
        AbstractCategory category = (AbstractCategory)accessedFromInstance;
        // Primary info holds the name and secondary info holds the description.
        DoubleLineTemplateValue tv = new DoubleLineTemplateValue();
        tv.setPrimaryInfo(category.getName());
        tv.setSecondaryInfo(category.getDescription());
        return tv;
    }
}
