/*
 * Builds a tabbed view for one quantity-based resource. The tabs depend on two things: whether the
 * view is shown in an inventory context, and whether the resource is a variant root. In inventory
 * context the tabs are details and movements. Outside it they are details, then variants for
 * variant roots, then a performance tab. The performance tab starts without a controller; setup()
 * fetches order settings and attaches a sales report controller to it.
 */
package n4.applications.enforePOS.register.controller.resource;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.ReportConfiguration;
import com.n4.framework.metacompany.reports.sales.SalesReportContextType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.StorageLocation;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.ui.resourcemodule.N4ResourceVariantsViewController;
import com.n4.framework.ui.resourcemodule.details.N4QuantityBasedResourceDetailsViewController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.util.I18N;

import java.util.List;

import n4.applications.enforePOS.inventory.controller.list.N4GoodsLogEntryListViewController;
import n4.applications.enforePOS.register.controller.reports.N4SalesReportViewController;

public class N4ResourceDetailViewSwitcherController extends ViewSwitcherController
{
    private static final long serialVersionUID = -861697446498502330L;

    private final QuantityBasedResource m_resource;
    /**
     * Null in inventory context, which is how setup() knows it has no report to attach.
     */
    private ViewSwitcherTab             m_reportingViewTab;

    public N4ResourceDetailViewSwitcherController(QuantityBasedResource resource, boolean inInventoryContext,
            List<StorageLocation> storageLocations)
    {
        m_resource = resource;

        this.displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;

        boolean isVariant = false;

        if (ResourceClassType.VARIANT_ROOT == resource.getClassType())
        {
            isVariant = true;
        }

        // The array length matches the branches below. Outside inventory, a variant root gets 3
        // tabs (details, variants, performance). In inventory context there are 2 (details,
        // movements). A non-variant outside inventory also gets 2 (details, performance).
        ViewSwitcherTab[] tabs = new ViewSwitcherTab[(!inInventoryContext && isVariant) ? 3 : 2];

        N4QuantityBasedResourceDetailsViewController details = new N4QuantityBasedResourceDetailsViewController(resource);
        if (inInventoryContext)
        {
            // Storage locations are passed on only in inventory context; otherwise the argument is
            // not used.
            details.setInventoryContext(true, storageLocations);
        }

        int index = 0;
        // index counts the tabs filled so far, so each optional tab lands in the next free slot.
        tabs[index++] = new ViewSwitcherTab("details", "resource",
                I18N.translate("n4.applications.enforePOS.sales.salesitems.viewSwitcher.details.tab"), details);
        if (inInventoryContext == false && isVariant == true)
        {
            tabs[index++] = new ViewSwitcherTab("variants", "list",
                    I18N.translate("n4.applications.enforePOS.sales.salesitems.viewSwitcher.variants.tab"),
                    new N4ResourceVariantsViewController(resource));
        }

        if (inInventoryContext == true)
        {
            tabs[index++] = new ViewSwitcherTab("movements", "transferring",
                    I18N.translate("n4.applications.enforePOS.sales.salesitems.viewSwitcher.movements.tab"),
                    new N4GoodsLogEntryListViewController(resource));
        }

        if (inInventoryContext == false)
        {
            String title = I18N.translate("n4.applications.enforePOS.sales.salesitems.viewSwitcher.performance.tab");

            // The report controller is attached later in setup()
            m_reportingViewTab = new ViewSwitcherTab("peformance", "report", title, null);
            tabs[index++] = m_reportingViewTab;
        }

        this.setTabs(tabs);
    }

    @Override
    public Promise<Void, ?> setup()
    {
        if (m_reportingViewTab == null)
        {
            return Promise.when(null);
        }

        // The settings request carries the subtype SALES_ORDER_MOTO in its context map.
        DataMap<String, String> context = new DataMap<String, String>();
        context.set(ContextName.SUBTYPE.toString(), OrderSubtype.SALES_ORDER_MOTO.toString());
        return JobsHelper.getOrFetchOrderSingletonSettings(5, context)
                .then((settings) -> {
                    ReportConfiguration reportConfiguration = settings.getReportConfiguration();
                    // Reports are allowed only when a configuration exists and its gross-amount
                    // flag is Boolean.TRUE. A null flag counts as false.
                    boolean canViewReports = reportConfiguration != null
                            && Boolean.TRUE.equals(reportConfiguration.getShowSalesReportsWithGrossAmounts());
                    boolean isVariant = false;

                    if (ResourceClassType.VARIANT_ROOT == m_resource.getClassType())
                    {
                        isVariant = true;
                    }

                    // The report's context type follows the same variant-root test as the
                    // constructor.
                    N4SalesReportViewController report = new N4SalesReportViewController(
                            isVariant ? SalesReportContextType.SALES_ITEM_ROOT : SalesReportContextType.SALES_ITEM_SIMPLE,
                            HeaderStyle.ACTIVE, m_resource, canViewReports);
                    report.title = m_resource.getName();

                    // The tab gets its controller only when the settings request succeeds.
                    m_reportingViewTab.controller = report;

                    return null;
                }, Promise.emptyFailureHandler());
    }
}
