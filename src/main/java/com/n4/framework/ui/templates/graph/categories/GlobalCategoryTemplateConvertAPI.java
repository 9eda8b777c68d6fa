/*
 * Builds a rich category value for a GlobalCategory: the name, a translated count of
 * sub-categories, an identity image, an icon, and extra lines for the resource count, read-only
 * state and inactive state. The "AsSingleLine" template instead uses the shared helper with the
 * name only.
 */
package com.n4.framework.ui.templates.graph.categories;

import com.n4.framework.graph.categories.GlobalCategory;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.metacompany.categories.CategoryTemplateConvertAPI;
import com.n4.framework.ui.templates.resources.CategoryTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class GlobalCategoryTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate
{

    public TemplateValue getTemplateValue(Object globalCategoryObj)
    {
        GlobalCategory globalCategory = (GlobalCategory) globalCategoryObj;
        // The count parameter is the number of direct children, so three children give count 3.
        CategoryTemplateValue gc = new CategoryTemplateValue(globalCategory.getName(), I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.category.subCategoriesCount", I18N.asParameterMap("count", Integer.valueOf(globalCategory.getChildren().size()))),
                "Output");
        // The identity image comes from the category's reference, fetched with the argument false.
        gc.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(globalCategory.getDOReference(false)));
        // A null total count is shown as 0. This line is always the first extra line.
        gc.getAdditionalInfos().push(I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.category.resourcesCount", I18N.asParameterMap("count", globalCategory.getTotalCount() != null ? globalCategory.getTotalCount().longValue() : 0L)));
        // An icon set on the category wins; otherwise the icon is looked up from the object.
        if (globalCategory.getIcon() == null)
            gc.setIdentityIcon(N4IconHelper.getIconIDForObject(globalCategory));
        else
            gc.setIdentityIcon(globalCategory.getIcon());
        // A null read-only flag is treated as not read-only.
        if (Boolean.TRUE.equals(globalCategory.getReadOnly()))
            gc.getAdditionalInfos().push(I18N.translate("n4.ui.templates.templatevalues.ui.templates.category.readOnly"));
        // A null active flag counts as inactive, so the inactive line is added whenever the flag
        // is not TRUE.
        if (!Boolean.TRUE.equals(globalCategory.getIsActive()))
            gc.getAdditionalInfos().push(I18N.translate("n4.ui.templates.templatevalues.ui.templates.category.innactive"));
        return gc;
    }

    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object globalCategoryObj)
    {
        // Only this template name is handled; every other name returns null.
        if ("AsSingleLine".equals(templateName))
            return new N4TemplateValueWithTemplateID(CategoryTemplateConvertAPI.templateValueForCategory(((GlobalCategory) globalCategoryObj).getName()), null);
        return null;
    }

}
