/*
 * Base for dashboard screens: a subclass builds the content for the given UI capabilities, and may
 * also refresh existing content or supply its own search handling.
 */
package com.n4.framework.ui_api.app.controllers.views.dashboard;

import com.n4.framework.ui_api.app.controllers.UIController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.dashboard.DashboardContent;

public abstract class DashboardController<T> extends UIController
{
    private static final long serialVersionUID = 2576843430909333307L;

    public abstract DashboardContent getContent(ContentUICapabilities capabilities);
    public void updateContent(DashboardContent c, ContentUICapabilities capabilities)
    {

    }

    /**
     * Returning null means the dashboard has no custom search delegate.
     */
    public DashboardSearchDelegate<T> getCustomSearchDelegate()
    {
        return null;
    }
}
