/*
 * Converts a ServiceLocationPickup into a template value, and only for the "ChannelSettings"
 * template ID. The value shows the service location's name on one line, and puts the joined pickup
 * types on a second line when the pickup set is not empty.
 */
package com.n4.framework.ui.templates.metacompany.saleschannel;

import com.n4.framework.metacompany.saleschannel.ServiceLocationPickup;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.N4TemplateConvertAPIConvertInstanceForTemplate;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

public class ServiceLocationPickupTemplateConvertAPI implements N4TemplateConvertAPIConvertInstanceForTemplate {

    /**
     * Builds the value shown for a pickup. The first line is the name taken from its service
     * location.
     */
    private static N4TemplateValueWithTemplateID convertInstanceForTemplateChannelStettings(ServiceLocationPickup self) {
        String serviceLocationName = N4CoreHelper.nameFromDataObject(self.getServiceLocation());
        TemplateValue templateValueRetval;
        // With no pickup types the result stays single-line. With one or more types they are
        // joined into one string and shown beneath the name.
        if(self.getPickupTypes().size() > 0) {
            String pickupTypesAsString = N4TemplateConversionHelper.joinedStringFor(self.getPickupTypes().iterator());
            templateValueRetval = new DoubleLineTemplateValue(serviceLocationName, pickupTypesAsString);
        } else {
            templateValueRetval = new SingleLineTemplateValue(serviceLocationName);
        }
        // The attached template ID is null; only the value is supplied.
        return new N4TemplateValueWithTemplateID(templateValueRetval, null);
    }


    @Override
    public N4TemplateValueWithTemplateID convertInstanceForTemplate(String currentTemplateID, Object selfObject) {
        // Any template ID other than "ChannelSettings", including null, yields null.
        N4TemplateValueWithTemplateID retval = null;
        if ("ChannelSettings".equals(currentTemplateID)) {
            // The cast throws ClassCastException if selfObject is not a ServiceLocationPickup.
            retval = convertInstanceForTemplateChannelStettings((ServiceLocationPickup)selfObject);
        }
        return retval;
    }
}
