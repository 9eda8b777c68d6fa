/*
 * Builds the tab set for one service's detail screen, but only after the order settings are
 * available. setup fetches the order singleton settings for the SALES_ORDER_MOTO subtype and reads
 * whether sales reports should show gross amounts. It then fills an array of two or three tabs and
 * hands it to setTabs. The details tab is always first, a variants tab follows only for
 * variant-root services, and a performance sales report is always last. The tabs therefore exist
 * only once the promise returned by setup has resolved.
 */
package n4.applications.enforePOS.service.controller.services;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.ReportConfiguration;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.ui.resourcemodule.N4ResourceVariantsViewController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.controller.reports.N4SalesReportViewController;

public class N4ServiceDetailsViewSwitcherController extends ViewSwitcherController
{
private static final long serialVersionUID = 1468017876983777334L;

		private final Service m_service;

		public N4ServiceDetailsViewSwitcherController(Service service)
		{	
			m_service = service;
			// Each tab shows both its icon and its label.
			this.displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;
		}

		@Override
		public Promise<Void, ?> setup()
		{
			// This context map selects which order settings to fetch. It is keyed by the SUBTYPE
			// context name.
			DataMap<String, String> orderContextData = new DataMap<>();
			orderContextData.set(ContextName.SUBTYPE.toString(), OrderSubtype.SALES_ORDER_MOTO.toString());

			return JobsHelper.getOrFetchOrderSingletonSettings(5, orderContextData).then(orderSettings -> {
				
				ReportConfiguration config = orderSettings.getReportConfiguration();
				// Gross amounts are used only when a report configuration exists and its flag is
				// exactly TRUE. A null configuration or a null flag both give false.
				boolean grossAmounts = config != null && Boolean.TRUE.equals(config.getShowSalesReportsWithGrossAmounts());	

				boolean isVariantRoot = (ResourceClassType.VARIANT_ROOT == m_service.getClassType());
				// The array size must equal the number of tabs filled below: 3 for a variant root
				// (details, variants, performance), otherwise 2.
				int nbTabs = isVariantRoot ? 3 : 2;

				ViewSwitcherTab[] tabs = new ViewSwitcherTab[nbTabs];

				// Details
				String id = "details";
				String icon = "resource";
				String label = I18N.translate("n4.applications.enforePOS.service.services.details.viewswitcher.tab.details");
				N4ServiceDetailsViewController detailsViewController = new N4ServiceDetailsViewController(m_service);

				tabs[0] = new ViewSwitcherTab(id, icon, label, detailsViewController);

				// This is the next free slot after details. For a variant root, variants takes 1
				// and performance takes 2; otherwise performance takes 1.
				int next = 1;

				// Variants
				if (isVariantRoot) {
					id = "variants";
					icon = "list";
					label = I18N.translate("n4.applications.enforePOS.service.services.details.viewswitcher.tab.variants");
					
					N4ResourceVariantsViewController variantsViewController = new N4ResourceVariantsViewController(m_service);

					tabs[next++] = new ViewSwitcherTab(id, icon, label, variantsViewController);
				}

				// Performance
				id = "performance";
				icon = "report";
				label = I18N.translate("n4.applications.enforePOS.service.services.details.viewswitcher.tab.performance");

				// The report context type follows the same variant-root test that decides whether
				// the variants tab exists.
				N4SalesReportViewController performanceViewController =
						new N4SalesReportViewController(isVariantRoot ? SalesReportContextType.SALES_ITEM_ROOT : SalesReportContextType.SALES_ITEM_SIMPLE, HeaderStyle.ACTIVE, m_service, grossAmounts);
				performanceViewController.title = m_service.getName();

				tabs[next++] = new ViewSwitcherTab(id, icon, label, performanceViewController);

				this.setTabs(tabs);
		
				// The success handler produces a Void result, so it returns null.
				return null;
			}, Promise.emptyFailureHandler());
		
		}
		
}
