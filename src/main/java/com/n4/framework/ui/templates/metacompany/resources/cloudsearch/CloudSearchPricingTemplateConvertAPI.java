/*
 * Turns a pricing object into a two-line template value: the first argument is the formatted money
 * amount, combined with a recording date when one is known, and the second is the price source.
 */
package com.n4.framework.ui.templates.metacompany.resources.cloudsearch;

import com.n4.framework.metacompany.resources.cloudsearch.CloudSearchPricing;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

public class CloudSearchPricingTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    @Override
    public TemplateValue getTemplateValue(Object theObject) {
        final CloudSearchPricing pricing = (CloudSearchPricing) theObject;
        DateTime lastRecorded = pricing.getLastRecorded();
        // Falling back to the first recorded date lets a price that has only a first date still
        // show one.
        if (lastRecorded == null) {
            lastRecorded = pricing.getFirstRecorded();
        }
        String moneyString = FormatHelper.formatMoney(pricing.getValue());
        // When neither date is set the first line is the bare money string; otherwise the
        // translated pattern receives the amount and the short-formatted date as named parameters.
        String primary = lastRecorded != null ? I18N.translateWithParams("n4.ui.templates.templatevalues.ui.templates.cloudsearch.pricing.primary", I18N.asParameterMap("amount", moneyString, "date", FormatHelper.formatShortDateTime(lastRecorded))) : moneyString;
        return new DoubleLineTemplateValue(primary, pricing.getSource());
    }
}
