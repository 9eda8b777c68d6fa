/*
 * Converts a Phone into template values: a default two-line value with an icon, the number and the
 * description, and single-line values for the "Description" and "IssueContent" templates.
 * convertInstanceForTemplate picks the builder by template name and returns null for any name it
 * does not handle, and both builders return their value with a null template ID.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Phone;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4IconHelper;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class PhoneTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue, N4TemplateConvertAPIConvertInstanceForTemplate {

	/**
	 * The description goes into the template as returned by the Phone, so a null or empty
	 * description reaches the template as it is.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateDescription(Phone  obj){
		String desc = obj.getDescription();
		SingleLineTemplateValue tpl = new SingleLineTemplateValue(desc);
		return new N4TemplateValueWithTemplateID(tpl, null);
	}
	
	/**
	 * Builds the translated mobile-phone label, then the translated dot separator and the number.
	 * For a number such as "555 0100" the text is label, separator, "555 0100"; with no number
	 * only the label is shown. The 80 passed to StringBuilder is only its starting capacity, and
	 * longer text still fits.
	 */
	private static N4TemplateValueWithTemplateID convertInstanceForTemplateIssueContent(Phone obj) {
		StringBuilder builder = new StringBuilder(80);
		
		builder.append(I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.issueCustomerCard.template.mobilePhone.label"));
		String number = obj.getPhoneNumber();
        // The separator is added only together with the number, so an empty number leaves no
        // trailing separator.
        if (!StringHelper.isEmpty(number)) {
            builder.append(I18N.translate("n4.ui.templates.content.join.dotSeparator"));
            builder.append(number);
        }
        
		// The icon identifier is fixed here instead of being derived from the phone, unlike in
		// getTemplateValue.
		SingleLineTemplateValueWithIcon tpl = new SingleLineTemplateValueWithIcon("identityplaceholderphonemobile", builder.toString()); 
		return new N4TemplateValueWithTemplateID(tpl, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateName, Object obj) {
		if ("Description".equals(templateName))
			return convertInstanceForTemplateDescription((Phone)obj);
		if ("IssueContent".equals(templateName))
			return convertInstanceForTemplateIssueContent((Phone)obj);
		return null;
	}
	
	@Override
	public TemplateValue getTemplateValue(Object obj) {
		Phone ph = (Phone)obj;
		DoubleLineTemplateValueWithIcon results = new DoubleLineTemplateValueWithIcon();
		results.setIconIdentifier(N4IconHelper.getIconIDForObject(ph, true));
		// The number is the primary line and the description the secondary line, the reverse of
		// what the "Description" template shows.
		results.setPrimaryInfo(ph.getPhoneNumber());
		results.setSecondaryInfo(ph.getDescription());
		return results;
	}
}
