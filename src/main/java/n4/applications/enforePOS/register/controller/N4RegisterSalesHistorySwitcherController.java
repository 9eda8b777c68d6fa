/*
 * Builds the sales history tab switcher entirely in its constructor. A sales tab is always added,
 * a sales voucher tab is added when the pickup-delivery feature flag is off, and a debug orders
 * tab is added when developer options are enabled. Tab controllers are created eagerly, so setup
 * has no work left.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterSalesHistorySwitcherController extends ViewSwitcherController {

	private static final long serialVersionUID = 769765625444584990L;
	
	/** Constructor.
     * @param appData 
     * @param data 
     */
    public N4RegisterSalesHistorySwitcherController(N4ApplicationData appData, N4RegisterData data) {
        
        List<ViewSwitcherTab> tabs = new ArrayList<ViewSwitcherTab>();
        
        // The sales tab is added first, so it leads in every configuration.
        tabs.add(new ViewSwitcherTab("items", "invoice", I18N.translate("n4.applications.enforePOS.register.controller.orders.history.viewswitcher.sales.tab"), new N4RegisterSalesHistoryViewController(appData, data, false)));
        
        if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
            // The voucher history controller receives only the default currency from the register
            // data.
            tabs.add(new ViewSwitcherTab("features", "salesvoucher",
                    I18N.translate("n4.applications.enforePOS.register.controller.orders.history.viewswitcher.salesVouchers.tab"),
                    new N4RegisterSalesVoucherHistoryViewController(data.defaultCurrency)));
        }

        if (N4Config.DEVELOPER_OPTIONS_ENABLED) {
            // The debug tab label is a literal and is not translated.
            tabs.add(new ViewSwitcherTab("debug", "apptitledebug", "Debug", new N4DebugOrdersCollectionViewController()));
        }
        
        this.setTabs(tabs.toArray(new ViewSwitcherTab[tabs.size()]));               
                
    }    
    

	@Override
	public Promise<Void, ?> setup() {
		// Tabs were already set in the constructor, so the promise resolves immediately.
		return Promise.when(null);
	}

	

}
