/*
 * Builds the one-line label for a tax, which is its rate as a percentage placed in front of its
 * name. getTaxNameWithRate is public and static, and getTemplateValue only wraps its result in a
 * single-line template value.
 */
package com.n4.framework.ui.templates.graph.taxes;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxValue;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;

public class TaxTemplateConvertAPI implements N4TemplateConvertAPIGetTemplateValue {

    public static final String getTaxNameWithRate(Tax tax) {
        String taxName = tax.getName();
        TaxValue taxValue = tax.getValue();
        // With no value or no rate, the name is returned unchanged, and it may be null.
        if (taxValue != null) {
            FixedPoint6 taxRate = taxValue.getRate();
            if (taxRate != null) {
                BigDecimal taxRateBig = taxRate.toBigDecimal();
                String taxRateString;
                // intValueExact throws for any nonzero fraction or a value outside int range; for
                // example 19.000000 gives "19%", while 7.5 falls to the catch and comes out as
                // "7.5%".
                try {
                    taxRateString = String.valueOf(taxRateBig.intValueExact()) + "%";
                } catch (Exception ignore) {
                    // not a whole number: format with up to one fraction digit
                    taxRateString = NumberFormat.getEnhancedNumberFormat(0, 1, true, null).format(taxRateBig) + "%";
                }

                // An empty name yields only the rate, e.g. "19%"; otherwise the result reads like
                // "19% Standard".
                if (StringHelper.isEmpty(taxName)) {
                    taxName = taxRateString;
                } else {
                    taxName = taxRateString + " " + taxName;
                }
            }
        }
        return taxName;
    }

    @Override
    public TemplateValue getTemplateValue(Object object) {
        Tax tax = (Tax) object;
        SingleLineTemplateValue templateValue = new SingleLineTemplateValue();
        templateValue.setPrimaryInfo(getTaxNameWithRate(tax));
        return templateValue;
    }

}
