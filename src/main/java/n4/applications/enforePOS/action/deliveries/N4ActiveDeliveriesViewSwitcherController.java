/*
 * A view switcher controller for active deliveries that keeps the application and register data it
 * is constructed with and shows its switcher entries with icon and label. Its setup does no
 * loading and completes at once.
 */
package n4.applications.enforePOS.action.deliveries;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;

import java.util.ArrayList;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ActiveDeliveriesViewSwitcherController extends ViewSwitcherController
{
    private static final long serialVersionUID = -7625304202969169467L;
    
    private N4ApplicationData m_appData;
    private N4RegisterData m_data;
    
    public N4ActiveDeliveriesViewSwitcherController(N4ApplicationData appData, N4RegisterData data, DataList<AssemblyLocation> availableLocations)
    {
    	m_appData = appData;
    	m_data = data;
    	
    	new ArrayList<>();

    	// Entries show both an icon and a text label.
    	displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;
    }
    
    @Override
    public Promise<Void, ?> setup()
    {
    	// Resolves immediately with null, so anything chained on setup continues without waiting.
    	return Promise.when(null);
    }
}
