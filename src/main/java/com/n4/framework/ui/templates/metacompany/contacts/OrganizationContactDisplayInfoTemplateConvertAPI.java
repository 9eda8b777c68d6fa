/*
 * Turns an organization contact into a generic template value: the name becomes primary info, the
 * identity image is set when present, and the full address text becomes secondary info.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.metacompany.contacts.OrganizationContactDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIJTLToTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.util.N4CoreHelper;

public class OrganizationContactDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIJTLToTemplateValue {

    @Override
    public TemplateValue getTemplateValueFromJTL(final Object value) {
        // The value must be a non-null OrganizationContactDisplayInfo. A null image or address
        // leaves that part of the result unset, while the name is passed to setPrimaryInfo even
        // when null.
        OrganizationContactDisplayInfo orgInfoValue = (OrganizationContactDisplayInfo)value;
        PlatformTemplateValue t = new PlatformTemplateValue();
        t.setPrimaryInfo(orgInfoValue.getName());
        if (orgInfoValue.getIdentityImage() != null) {
            t.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(orgInfoValue.getIdentityImage()));
        }
        if (orgInfoValue.getAddress() != null ) {
            t.setSecondaryInfo(orgInfoValue.getAddress().getFullAddress());
        }

        return t;
    }
}
