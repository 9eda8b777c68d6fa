/*
 * Converts a Department for display in two ways. getTemplateValue builds a two-line value with the
 * name or description on top and the code plus area below. convertInstanceForTemplate serves the
 * SingleLine template with the name alone.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Department;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class DepartmentTemplateConvertAPI
    implements N4TemplateConvertAPIConvertInstanceForTemplate, N4TemplateConvertAPIGetTemplateValue
{
    @Override
    public TemplateValue getTemplateValue(Object object)
    {
        final Department dept = (Department) object;
        final DoubleLineTemplateValue result = new DoubleLineTemplateValue();
        // An empty or missing name falls back to the description.
        result.setPrimaryInfo(
            !StringHelper.isEmpty(dept.getName()) ? dept.getName()
                : dept.getDescription());
        // The code comes before the area. With code "D7" and no area the line is just "D7"; with
        // neither part it is an empty string, because joining an empty stream gives one.
        List<String> parts = new ArrayList<>(2);
        if (!StringHelper.isEmpty(dept.getCode()))
        {
            parts.add(dept.getCode());
        }
        if (dept.getDepartmentArea() != null)
        {
            parts.add(dept.getDepartmentArea().getLocalizedString());
        }
        result.setSecondaryInfo(
            parts.stream().collect(Collectors.joining(N4TemplateConversionHelper.separator())));
        return result;
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object object)
    {
        // Only SingleLine is answered; any other name returns null.
        if ("SingleLine".equals(templateName))
        {
            return new N4TemplateValueWithTemplateID(new SingleLineTemplateValue(((Department) object).getName()),
                null);
        }

        return null;
    }
}
