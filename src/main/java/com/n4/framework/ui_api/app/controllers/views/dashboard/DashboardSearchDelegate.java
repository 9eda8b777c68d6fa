/*
 * Drives the search of a dashboard: it finds items for a search term and handles the item the user
 * activates. Every other hook defaults to null, so an implementation overrides only what it uses.
 */
package com.n4.framework.ui_api.app.controllers.views.dashboard;

import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.GroupHandlingDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;

public interface DashboardSearchDelegate<T> extends GroupHandlingDelegate<DashboardController<T>, T>
{
    default TemplateConfig<T> getTemplateConfigForItem(DashboardController<T> dashboardController, T item)
    {
        return null;
    }

    default ActionItem[] getContextMenu(DashboardController<T> dashboardController, T item)
    {
        return null;
    }

    default String getSearchItemsListLabel(DashboardController<T> dashboardController)
    {
        return null;
    }

    /**
     * The result is typed as Object, so the caller decides which shapes it accepts.
     */
    public Object getSearchItems(DashboardController<T> dashboardController, String searchTerm);
    /**
     * Called with the chosen item from the search results.
     */
    public void handleItemActivation(DashboardController<T> dashboardController, T item);

    default String getCallToAction(DashboardController<T> dashboardController)
    {
        return null;
    }

    default String getPrompt(DashboardController<T> dashboardController)
    {
        return null;
    }
}
