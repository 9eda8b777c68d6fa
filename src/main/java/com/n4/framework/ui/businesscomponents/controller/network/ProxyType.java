package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.util.I18N;

import java.util.Locale;

/**
 * Enumeration for proxy type.
 * 
 */
public enum ProxyType
    implements N4EnumObject
{
    NONE,
    MANUAL,
    AUTOMATIC;

    /**
     * <p>
     * Returns the localized user text representing this proxy type.
     * </p>
     * @return a clear user text to display in the applications
     */
    @Override
    public String getLocalizedString()
    {
        // The key ends in the lowercase name, for example AUTOMATIC gives
        // "...ethernet.proxyType.automatic".
        return I18N.translate( //
                              StringBuilder.class.cast(new StringBuilder(128) //
                                                                             .append("n4.applications.settings.network.flowController.step.ethernet.proxyType.")//
                                                                             .append(this.name().toLowerCase(Locale.ROOT))) //
                                                 .toString());
    }
}
