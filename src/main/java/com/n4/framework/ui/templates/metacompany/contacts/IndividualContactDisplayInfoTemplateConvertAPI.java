/*
 * Turns an individual contact's display info into a generic platform template value. The name
 * becomes the primary info and the first professional identity's organization becomes the
 * secondary info. The identity image and the full address are added when present.
 */
package com.n4.framework.ui.templates.metacompany.contacts;

import com.n4.framework.metacompany.contacts.IndividualContactDisplayInfo;
import com.n4.framework.metacompany.contacts.display.ProfessionalIdentityForDisplayInfo;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.N4TemplateConvertAPIJTLToTemplateValue;
import com.n4.framework.ui.templates.PlatformTemplateValue;
import com.n4.framework.util.N4CoreHelper;

public class IndividualContactDisplayInfoTemplateConvertAPI implements N4TemplateConvertAPIJTLToTemplateValue {
    @Override
    public TemplateValue getTemplateValueFromJTL( Object jtl ) {
        // The cast throws ClassCastException for any other object type, so the argument must be an
        // IndividualContactDisplayInfo.
        IndividualContactDisplayInfo jtlObject = (IndividualContactDisplayInfo) jtl;
        PlatformTemplateValue platformTemplateValue = new PlatformTemplateValue();
        platformTemplateValue.setPrimaryInfo(jtlObject.getName());
        if ( jtlObject.getProfessionalIdentities().size() > 0)
            platformTemplateValue.setSecondaryInfo(jtlObject.getProfessionalIdentities().get(0).getOrganizationName());
        if( jtlObject.getIdentityImage() != null )
            platformTemplateValue.setIdentityImage(N4CoreHelper.toIdentityImageRefHACK(jtlObject.getIdentityImage()));
        // The address is added only when both the address and its full-address text are non-null.
        // It is pushed onto the existing additional-infos collection.
        if ( jtlObject.getAddress() != null && jtlObject.getAddress().getFullAddress() != null )
            platformTemplateValue.getAdditionalInfos().push(jtlObject.getAddress().getFullAddress());

        return platformTemplateValue;
    }
}
