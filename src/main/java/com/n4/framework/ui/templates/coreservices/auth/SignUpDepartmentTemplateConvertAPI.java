/*
 * Turns a SignUpDepartment into display values for templates, reading everything from the
 * Department it wraps. getTemplateValue builds a two-line value from the name or description, the
 * code and the area. convertInstanceForTemplate serves only the "SingleLine" template name through
 * the static single-line builder and yields null for any other name. Both paths cast the incoming
 * object, so a value of another type ends in a ClassCastException.
 */
package com.n4.framework.ui.templates.coreservices.auth;

import com.n4.framework.coreservices.auth.SignUpDepartment;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Department;
import com.n4.framework.model.common.DepartmentArea;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class SignUpDepartmentTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue,
        N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * The primary line falls back to the description when the name is empty; for example, name ""
     * and description "Sales" gives "Sales".
     */
    public TemplateValue getTemplateValue(Object aValue) {
        SignUpDepartment department = (SignUpDepartment) aValue;
        Department depatment = department.getDepartment();

        DoubleLineTemplateValue retval = new DoubleLineTemplateValue();

        // Display line 1: name or description
        String primary = depatment.getName();
        if (StringHelper.isEmpty(primary)) {
            primary = depatment.getDescription(); // Use description as fallback
        }

        retval.setPrimaryInfo(primary);

        // Display line 2: code, department area
        StringBuilder secondaryBuilder = new StringBuilder(40);

        // Code and localized area are joined through appendWithSeparator, so a code with an area
        // yields both parts on one line, and an empty code leaves only the area.
        String code = depatment.getCode();
        if (!StringHelper.isEmpty(code)) {
            N4TemplateConversionHelper.appendWithSeparator(secondaryBuilder, code);
        }

        DepartmentArea area = depatment.getDepartmentArea();
        if (area != null) {
            N4TemplateConversionHelper.appendWithSeparator(secondaryBuilder, area.getLocalizedString());
        }

        // Secondary info stays unset when neither code nor area contributed text.
        if (secondaryBuilder.length() > 0) {
            retval.setSecondaryInfo(secondaryBuilder.toString());
        }

        return retval;
    }

    /**
     * Unlike getTemplateValue, the single-line form shows only the name, with no description
     * fallback, and pairs it with a null template ID.
     */
    public static final N4TemplateValueWithTemplateID convertInstanceForTemplateSingleLine(
            final SignUpDepartment signUpDepartment) {

        N4TemplateValueWithTemplateID retval = null;

        SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
        templateValue.setPrimaryInfo(signUpDepartment.getDepartment().getName());

        retval = new N4TemplateValueWithTemplateID(templateValue, null);
        return retval;
    }

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(
            String aTemplateName, Object aValue) {
        if ("SingleLine".equals(aTemplateName)) {
            return convertInstanceForTemplateSingleLine((SignUpDepartment) aValue);
        }
        return null;
    }
}
