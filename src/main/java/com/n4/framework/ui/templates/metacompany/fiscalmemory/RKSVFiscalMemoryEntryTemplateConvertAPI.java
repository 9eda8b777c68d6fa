/*
 * Turns fiscal memory entries into display values for two template IDs: "FiscalMemory" gets a
 * three-line value with an icon, description, creation time and responsible contact's name, and
 * "HeaderFiscalMemoryEntry" gets a two-line value without the contact. Both builders call
 * checkLocale first, which keeps one shared static date formatter in step with the current locale.
 * Any other template ID yields null.
 */
package com.n4.framework.ui.templates.metacompany.fiscalmemory;

import com.n4.framework.metacompany.fiscalmemory.FiscalMemoryEntry;
import com.n4.framework.metacompany.fiscalmemory.RKSVFiscalMemoryEntry;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.text.DateFormat;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.TripleLineTemplateValueWithIcon;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.Locale;

public class RKSVFiscalMemoryEntryTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

	/**
	 * Shared formatter for creation times; it is built by checkLocale, so it must not be read
	 * before that method has run.
	 */
	private static DateFormat<DateTime> s_dateFormatter;
	/**
	 * Locale the cached formatter was built for; it starts null, so the first checkLocale call
	 * always builds a formatter.
	 */
	private static Locale s_locale;

	private static void checkLocale() {
		Locale locale = I18N.getLocale();
		// A rebuild happens only when the locale differs from the cached one; on the first call
		// s_locale is null, so equals returns false.
		if (!locale.equals(s_locale)) {
			s_locale = locale;
			s_dateFormatter = DateFormat.getDateTimeFormat(
					I18N.translate("n4.ui.templates.helpers.n4_metacompany_fiscalmemory_RKSVFiscalMemory.fiscalMemory.datePattern"),
					null);
		}
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateFiscalMemory(FiscalMemoryEntry cValue) {
		TripleLineTemplateValueWithIcon convertedValue = new TripleLineTemplateValueWithIcon();
		checkLocale();
		convertedValue.setIconIdentifier("zboncurrent");
		convertedValue.setPrimaryInfo(cValue.getDescription());
		convertedValue.setSecondaryInfo(s_dateFormatter.format(cValue.getCreatedOn()));
		// The third line shows the responsible contact's name.
		convertedValue.setContext(N4CoreHelper.nameFromDataObject(cValue.getResponsibleContact()));
		return new N4TemplateValueWithTemplateID(convertedValue, null);
	}

	private static N4TemplateValueWithTemplateID convertInstanceForTemplateHeaderFiscalMemoryEntry(FiscalMemoryEntry cValue) {
		DoubleLineTemplateValueWithIcon convertedValue = new DoubleLineTemplateValueWithIcon();
		checkLocale();
		convertedValue.setIconIdentifier("fiscalstatusdocument");
		convertedValue.setPrimaryInfo(cValue.getDescription());
		convertedValue.setSecondaryInfo(s_dateFormatter.format(cValue.getCreatedOn()));
		return new N4TemplateValueWithTemplateID(convertedValue, null);
	}

	@Override
	public N4TemplateValueWithTemplateID convertInstanceForTemplate(String templateID, Object cInstance) {
		// The instance is cast to RKSVFiscalMemoryEntry, so another type for a known ID throws
		// ClassCastException.
		if ("FiscalMemory".equals(templateID)) {
			return convertInstanceForTemplateFiscalMemory((RKSVFiscalMemoryEntry) cInstance);
		} else if ("HeaderFiscalMemoryEntry".equals(templateID)) {
			return convertInstanceForTemplateHeaderFiscalMemoryEntry((RKSVFiscalMemoryEntry) cInstance);
		} else {
			return null;
		}
	}

}
