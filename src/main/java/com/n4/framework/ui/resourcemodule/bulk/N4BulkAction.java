/*
 * Lists the bulk changes that can be run on resources and builds each one's translated label,
 * description and subject from one key prefix plus the constant's name.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.util.I18N;

enum N4BulkAction implements N4EnumObject
{
    CHANGE_SALES_PRICE,
    CHANGE_SALES_TAX;

    /**
     * The key is the prefix, then name(), then the optional postfix; for example, CHANGE_SALES_TAX
     * with ".subject" ends in "actionType.CHANGE_SALES_TAX.subject".
     */
    private String getI18NString(String postfix)
    {
        StringBuilder sb = new StringBuilder(80);
        sb.append("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.actionType.");
        sb.append(name());
        if (postfix != null)
        {
            sb.append(postfix);
        }
        return I18N.translate(sb.toString());
    }

    @Override
    public String getLocalizedString()
    {
        return getI18NString(null);
    }

    public String getLocalizedDescription()
    {
        return getI18NString(".description");
    }

    public String getLocalizedSubject()
    {
        return getI18NString(".subject");
    }

}
