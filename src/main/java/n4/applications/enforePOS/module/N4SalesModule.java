/*
 * Builds the sales module and supplies its dashboard widgets. The constructor passes the module
 * prefix, icon and resource name to the base class, registers four groups of workflow declarations
 * and then builds the menu from them. Register data is created from the application data only when
 * first asked for, and is then reused. listWidgets chooses which widget identifiers to offer based
 * on a config flag, and the static getWidgetForIdentifier turns each identifier into a widget
 * promise from N4SalesModuleWidgetHelper. Any identifier it does not recognise gets an empty value
 * widget.
 */
package n4.applications.enforePOS.module;

import com.n4.framework.async.Promise;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponent;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentData;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentDelegate;
import com.n4.framework.util.N4Config;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.action.sales.N4InvoicingAction;
import n4.applications.enforePOS.action.sales.N4PromotionsAction;
import n4.applications.enforePOS.action.sales.N4RawMaterialAction;
import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.action.sales.N4RegisterReportsAction;
import n4.applications.enforePOS.action.sales.N4ReportsAction;
import n4.applications.enforePOS.action.sales.N4SalesCategoriesAction;
import n4.applications.enforePOS.action.sales.N4SalesChannelsAction;
import n4.applications.enforePOS.action.sales.N4SalesHistoryAction;
import n4.applications.enforePOS.action.sales.N4SalesItemsAction;
import n4.applications.enforePOS.action.sales.N4SalesSettingsAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.shared.module.N4WorkflowDeclaration;

public class N4SalesModule extends N4EnforePOSModule
{
    /**
     * Public, so other code can refer to the same prefix that this module passes as the first
     * base-constructor argument.
     */
    public static final String MODULE_MAIN_PREFIX = "n4.applications.enforePOS.modules.sales";

    private static final String ICON_NAME = "salesregister";
    /**
     * Only used with "module_" in front of it, which gives the base class the resource name
     * "module_sales".
     */
    private static final String RESOURCE_MODULE_NAME = "sales";

    // Widget identifiers for the sales module
    private static final String WIDGET_TOTAL_REVENUE = "total_revenue";
    /**
     * Each of the 26 identifiers declared here has its own branch in getWidgetForIdentifier. A new
     * identifier needs both a listWidgets entry and a branch there, or it will show the empty
     * fallback widget.
     */
    private static final String WIDGET_REVENUE_BY_TIME_OF_DAY = "revenue_by_time_of_day";
    private static final String WIDGET_REVENUE_BY_WEEKDAY = "revenue_by_weekday";
    private static final String WIDGET_TOP_SALES_CATEGORIES = "top_sales_categories";
    private static final String WIDGET_TOP_STAFF = "top_staff";
    private static final String WIDGET_ORDER_AVERAGE = "order_average";
    private static final String WIDGET_AVERAGE_REVENUE_PER_GUEST = "average_revenue_per_guest";
    private static final String WIDGET_TOP_ITEMS = "top_items";
    private static final String WIDGET_FLOP_ITEMS = "flop_items";
    private static final String WIDGET_REVENUE_BY_SALES_CHANNEL = "revenue_by_sales_channel";
    private static final String WIDGET_TOP_PAYMENT_METHODS = "top_payment_methods";
    private static final String WIDGET_PAYMENT_METHODS = "payment_methods";
    private static final String WIDGET_TIP = "tip";
    private static final String WIDGET_INHOUSE_VS_TAKE_AWAY = "inhouse_vs_take_away";
    private static final String WIDGET_REVENUE_BY_TAX_RATE = "revenue_by_tax_rate";
    private static final String WIDGET_TOP_PROMOTIONS = "top_promotions";
    private static final String WIDGET_GRANTED_DISCOUNTS= "granted_discounts";
    private static final String WIDGET_REFUNDS = "refunds";
    private static final String WIDGET_MOST_RETURNED = "most_returned";
    private static final String WIDGET_TOP_OPTIONS = "top_options";
    private static final String WIDGET_ESCROW = "escrow";
    private static final String WIDGET_INVOICES = "invoices";
    private static final String WIDGET_DUE_INVOICES = "due_invoices";
    private static final String WIDGET_OPEN_INVOICES = "open_invoices";
    private static final String WIDGET_SALES_VOUCHERS = "sales_vouchers";
    private static final String WIDGET_ACTIVE_SALES_VOUCHERS = "active_sales_vouchers";

    /**
     * Stays null until the first getRegisterData call and is reused after that.
     */
    private N4RegisterData m_data;
    /**
     * Set once in the constructor. It is returned as-is by getApplicationData and is also handed
     * to N4RegisterData when register data is built.
     */
    private N4ApplicationData m_applicationData;

    public N4SalesModule(N4ApplicationData applicationData)
    {
        // The third argument is built here rather than stored as a constant, so the resource name
        // is "module_sales".
        super(MODULE_MAIN_PREFIX, ICON_NAME, "module_" + RESOURCE_MODULE_NAME);

        m_applicationData = applicationData;

        // The explicit type argument fixes each element's type as Iterable<N4WorkflowDeclaration>,
        // so the three Arrays.asList lists and the singleton list fit into one outer list. The
        // groups are passed in this order: register, invoicing and history; then items, categories
        // and raw material; then promotions, channels and both report actions; then settings
        // alone.
        initWorkflows(Arrays.<Iterable<N4WorkflowDeclaration>>asList(

            Arrays.asList(N4RegisterAction.ACTION_WORKFLOW_DEFAULT,
                N4InvoicingAction.ACTION_WORKFLOW_DEFAULT,
                N4SalesHistoryAction.ACTION_WORKFLOW_DEFAULT),

            Arrays.asList(N4SalesItemsAction.ACTION_WORKFLOW_DEFAULT,
                N4SalesCategoriesAction.ACTION_WORKFLOW_DEFAULT,
                N4RawMaterialAction.ACTION_WORKFLOW_DEFAULT),

            Arrays.asList(N4PromotionsAction.ACTION_WORKFLOW_DEFAULT,
                N4SalesChannelsAction.ACTION_WORKFLOW_DEFAULT,
                N4ReportsAction.ACTION_WORKFLOW_DEFAULT,
                N4RegisterReportsAction.ACTION_WORKFLOW_DEFAULT),

            // settings
            Collections.singletonList(N4SalesSettingsAction.ACTION_WORKFLOW_DEFAULT)

        ));

        // Runs after initWorkflows, so the menu is built from the workflows registered just above.
        this.menu = this.createMenuFromWorkflows();
    }

    /**
     * The first call builds N4RegisterData from the application data given to the constructor.
     * Every later call returns that same instance.
     */
    public N4RegisterData getRegisterData()
    {
        if (m_data == null)
        {
            m_data = new N4RegisterData(m_applicationData);
        }

        return m_data;
    }

    public N4ApplicationData getApplicationData()
    {
        return m_applicationData;
    }

    @Override
    public String[] listWidgets()
    {
        // With the pickup/delivery flag on, only nine of the identifiers are offered, in a
        // different order. With the flag off, all 26 are listed. A new array is built on each
        // call, so changing the returned array does not affect later calls.
        if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS){
            return new String[] {
                    WIDGET_TOTAL_REVENUE,
                    WIDGET_REVENUE_BY_TIME_OF_DAY,
                    WIDGET_REVENUE_BY_WEEKDAY,
                    WIDGET_TOP_SALES_CATEGORIES,
                    WIDGET_TOP_ITEMS,
                    WIDGET_TOP_OPTIONS,
                    WIDGET_REVENUE_BY_TAX_RATE,
                    WIDGET_ESCROW,
                    WIDGET_INVOICES
            };
        }
        else {
            return new String[] {
                    WIDGET_TOTAL_REVENUE,
                    WIDGET_TOP_SALES_CATEGORIES,
                    WIDGET_TOP_STAFF,
                    WIDGET_ORDER_AVERAGE,
                    WIDGET_AVERAGE_REVENUE_PER_GUEST,
                    WIDGET_REVENUE_BY_WEEKDAY,
                    WIDGET_REVENUE_BY_TIME_OF_DAY,
                    WIDGET_TOP_ITEMS,
                    WIDGET_FLOP_ITEMS,
                    WIDGET_REVENUE_BY_SALES_CHANNEL,
                    WIDGET_TOP_PAYMENT_METHODS,
                    WIDGET_PAYMENT_METHODS,
                    WIDGET_TIP,
                    WIDGET_INHOUSE_VS_TAKE_AWAY,
                    WIDGET_REVENUE_BY_TAX_RATE,
                    WIDGET_TOP_PROMOTIONS,
                    WIDGET_GRANTED_DISCOUNTS,
                    WIDGET_REFUNDS,
                    WIDGET_MOST_RETURNED,
                    WIDGET_TOP_OPTIONS,
                    WIDGET_ESCROW,
                    WIDGET_DUE_INVOICES,
                    WIDGET_INVOICES,
                    WIDGET_OPEN_INVOICES,
                    WIDGET_SALES_VOUCHERS,
                    WIDGET_ACTIVE_SALES_VOUCHERS
        };
        }
    }

    /**
     * Static, so it uses no module instance state. Each comparison calls equals on the constant,
     * not on the argument. A null identifier therefore matches no branch and reaches the fallback
     * instead of throwing.
     */
    public static Promise<WidgetBase, ?> getWidgetForIdentifier(String identifier)
    {
        if (WIDGET_TOTAL_REVENUE.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetTotalRevenue();
        }
        else if (WIDGET_TOP_SALES_CATEGORIES.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetTopSalesCategories();
        }
        else if (WIDGET_TOP_STAFF.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetTopStaff();
        }
        else if (WIDGET_TOP_ITEMS.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetTopItems();
        }
        else if (WIDGET_FLOP_ITEMS.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetFlopItems();
        }
        else if (WIDGET_REVENUE_BY_SALES_CHANNEL.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetRevenueBySalesChannel();
        }
        else if (WIDGET_REFUNDS.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetRefunds();
        }
        else if (WIDGET_REVENUE_BY_TAX_RATE.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetRevenueByTaxRate();
        }
        else if (WIDGET_GRANTED_DISCOUNTS.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetGrantedDiscounts();
        }
        else if (WIDGET_MOST_RETURNED.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetMostReturned();
        }
        else if (WIDGET_ORDER_AVERAGE.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetOrderAverage();
        }
        else if (WIDGET_REVENUE_BY_TIME_OF_DAY.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetRevenueByTimeOfDay();
        }
        else if (WIDGET_REVENUE_BY_WEEKDAY.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetRevenueByWeekday();
        }
        else if (WIDGET_ESCROW.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetEscrow();
        }
        else if (WIDGET_INHOUSE_VS_TAKE_AWAY.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetInhouseVsTakeAway();
        }
        else if (WIDGET_TOP_OPTIONS.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetTopOptions();
        }
        else if (WIDGET_TOP_PROMOTIONS.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetTopPromotions();
        }
        else if (WIDGET_TOP_PAYMENT_METHODS.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetTopPaymentMethods();
        }
        else if (WIDGET_ACTIVE_SALES_VOUCHERS.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetActiveSalesVouchers();
        }
        else if (WIDGET_SALES_VOUCHERS.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetSalesVouchers();
        }
        else if (WIDGET_TIP.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetTip();
        }
        else if (WIDGET_INVOICES.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetInvoices();
        }
        else if (WIDGET_OPEN_INVOICES.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetOpenInvoices();
        }
        else if (WIDGET_DUE_INVOICES.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetDueInvoices();
        }
        else if (WIDGET_PAYMENT_METHODS.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetPaymentMethods();
        }
        else if (WIDGET_AVERAGE_REVENUE_PER_GUEST.equals(identifier))
        {
            return N4SalesModuleWidgetHelper.getWidgetAverageRevenuePerGuest();
        }
        else
        {
            // Fallback: return an empty widget if no implementation exists
            final ValueComponent component = new ValueComponent();
            // The fallback delegate answers a value request with null rather than a promise, and
            // does nothing when the component is activated.
            component.delegate = new ValueComponentDelegate()
            {
                @Override
                public Promise<ValueComponentData, ?> getValueData(ValueComponent component)
                {
                    // Return no data
                    return null;
                }

                @Override
                public void handleComponentActivation(ValueComponent component)
                {
                    //no op
                }
            };

            SingleComponentWidget widget = new SingleComponentWidget();
            widget.component= component;
            // The cast makes Promise.success produce the Promise<WidgetBase, ?> type the method
            // declares. The caller receives a promise that is already resolved with the bare
            // widget.
            return Promise.success((WidgetBase)widget);
        }
    }

}
