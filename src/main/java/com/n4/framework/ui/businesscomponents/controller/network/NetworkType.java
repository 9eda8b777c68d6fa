package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

/**
 * This enumeration contains the different network types.
 * 
 */
public enum NetworkType
{
    ETHERNET,
    WIFI,
    MOBILE_DATA;
    
    /**
     * @return the label describing the instance of the enumeration.
     */
    public String getLabel()
    {
        // The key ends in the lowercase name, for example WIFI gives
        // "n4.applications.settings.network.flowController.step.type.wifi".
        return I18N.translate( //
                              StringBuilder.class.cast(new StringBuilder(80).append("n4.applications.settings.network.flowController.step.type.")//
                                                                            .append(StringHelper.toLowerCaseAscii(this.name()))) //
                                                 .toString());
    }
    
    /**
     * @return the URI of the image of the enumeration instance.
     */
    public String getImageName()
    {
        final StringBuilder result = new StringBuilder(128);
        result.append("res://cliparts/n4ui/");
        if (MOBILE_DATA == this)
        {
            result.append("LTE");
        }
        else
        {
            result.append(StringHelper.toLowerCaseAscii(this.name()));
        }
        return result.append(".png").toString();
    }
}
