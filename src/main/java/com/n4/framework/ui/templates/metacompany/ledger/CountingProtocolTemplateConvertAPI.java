/*
 * Renders a cash counting protocol as a two-line template value. It shows the counting protocol
 * icon with a fixed translated label, the formatted total as primary value, the name of the
 * counting user as secondary info and the counting time as secondary value. It answers only the
 * CashCountingProtocol template name and returns a null template ID with the value.
 */
package com.n4.framework.ui.templates.metacompany.ledger;

import com.n4.framework.metacompany.ledger.CountingProtocol;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class CountingProtocolTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    private static final String TEMPLATE_NAME_CASH_COUNTING_PROTOCOL = "CashCountingProtocol";

    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String name, Object instance) {
        if (TEMPLATE_NAME_CASH_COUNTING_PROTOCOL.equals(name)) {
            // Unchecked cast; any other template name, including null, returns null.
            return convertInstanceForTemplateCashCountingProtocol((CountingProtocol) instance);
        }
        return null;
    }

    private static final N4TemplateValueWithTemplateID convertInstanceForTemplateCashCountingProtocol(CountingProtocol instance) {
        DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();
        templateValue.setIdentityIcon("countingprotocol");
        templateValue.setPrimaryInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_reports_CashCountingProtocol.cashCountingProtocol"));
        // Total and counting time go to the formatters without null checks, so the formatters
        // decide what a missing value yields.
        templateValue.setPrimaryValue(FormatHelper.formatMoney(instance.getTotal()));
        templateValue.setSecondaryInfo(N4CoreHelper.nameFromDataObject(instance.getCountedBy()));
        templateValue.setSecondaryValue(FormatHelper.formatShortDateTime(instance.getCountedOn()));
        return new N4TemplateValueWithTemplateID(templateValue, null);
    }

}
