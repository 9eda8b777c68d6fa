/*
 * Renders a Currency as a single line holding its localized string.
 */
package com.n4.framework.ui.templates.model.common;

import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Currency;
import com.n4.framework.ui.templates.N4TemplateConvertAPIGetTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;

public class CurrencyTemplateConvertAPI
    implements N4TemplateConvertAPIGetTemplateValue
{
    @Override
    public TemplateValue getTemplateValue(Object object)
    {
        final Currency value = (Currency) object;
        // The cast requires a Currency instance, and only a one-line value is produced.
        return new SingleLineTemplateValue(value.getLocalizedString());
    }
}
