/*
 * Lists the three kinds of contact the create flow can make and maps each to a translated label
 * and a clipart image path.
 */
package com.n4.framework.ui.customerprofile.createflow;

import java.util.Locale;

import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.util.I18N;

public enum N4CreateContactType implements N4EnumObject
{
    PRIVATE, PROFESSIONAL, PLACEHOLDER;

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLocalizedString()
    {
        // The key is the prefix plus the lower-cased name, e.g. PLACEHOLDER gives
        // "...type.placeholder"; Locale.ROOT keeps this independent of the default locale.
        return I18N.translate(new StringBuilder(80).append("n4.applications.enforePOS.customer.createCustomer.type.").append(name().toLowerCase(Locale.ROOT)).toString());
    }

    public String getImagePath()
    {
        StringBuilder sb = new StringBuilder(80);
        sb.append("res://cliparts/n4ui/");
        sb.append("Contacts/");
        // PROFESSIONAL falls through to the else branch and uses CorporateCustomer.png.
        if (PRIVATE.ordinal() == this.ordinal())
        {
            sb.append("PrivateCustomer.png");
        }
        else if (PLACEHOLDER.ordinal() == this.ordinal())
        {
            sb.append("PlaceholderCustomer.png");
        }
        else
        {
            sb.append("CorporateCustomer.png");
        }

        return sb.toString();
    }
}
