/*
 * Builds a two-line value with the "department" icon from an OrganizationDepartment, showing the
 * department's name as primary info and its description as secondary info.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.metacompany.contacts.OrganizationDepartment;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Department;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;

public class OrganizationDepartmentTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

	@Override
	public TemplateValue getTemplateValue(Object impl) {
		final OrganizationDepartment orgDep = (OrganizationDepartment) impl;
		final DoubleLineTemplateValueWithIcon doubleLineTemplateValue = new DoubleLineTemplateValueWithIcon();
		final Department department = orgDep.getDepartmentName();
		// Without a Department both lines stay unset, but the icon is still set.
		if (department != null) {
			doubleLineTemplateValue.setPrimaryInfo(department.getName());
			doubleLineTemplateValue.setSecondaryInfo(department.getDescription());
		}
		doubleLineTemplateValue.setIconIdentifier("department");
		return doubleLineTemplateValue;
	}

}
