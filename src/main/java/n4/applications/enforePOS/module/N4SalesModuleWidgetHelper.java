/*
 * Builds the sales dashboard widgets. Each public getWidget method creates a widget holding one or
 * two UI components and gives every component a delegate made of several functions: a supplier of
 * the initialized home screen helper, a function that picks the GraphQL query file, a builder of
 * the query variables, and a processor that turns the raw result map into display data (most
 * delegates also get a click handler that opens the matching one-click report). The query file
 * name and the result path segment both depend on the effective query type (total, one sales
 * channel or several channels), so constructQueryFileName and getTotalOrChannelSegment have to
 * stay in step. Most processors read fields under data, salesReports and that segment, turn FP6
 * long amounts into Money by dividing by one million, and return null when the fields they need
 * are missing or of another type. The revenue-by-tax-rate widget also needs the sales taxes, which
 * are fetched once and kept in static state guarded by SYNC.
 */
package n4.applications.enforePOS.module;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.query.TaxAllTaxesScope;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.model.common.TaxType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartType;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeScaleStatusLevelConfig;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.TwoComponentWidget;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponent;
import com.n4.framework.ui_api.ui.widgets.components.circlegauge.CircleGaugeComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponent;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentData;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.homescreen.N4EnforePOSHomeScreenConfig;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSHomeScreenHelper;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSOneClickReportAction;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSOneClickReportType;
import n4.applications.enforePOS.shared.graphql.GraphQLHelper;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLCircleGaugeComponentDelegate;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLDeliveryType;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLHelper;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLInvoiceDueType;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLQueryType;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLSinglePointChartComponentDelegate;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLSummaryComponentDelegate;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLTimePeriod;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLValueComponentDelegate;

/**
 * Static-only holder of the widget factories and their result processors; the only mutable state
 * is the cached sales tax list and the promise that loads it.
 */
public class N4SalesModuleWidgetHelper {
    /**
     * Sales taxes once loaded; null until the first fetch completes. Written and read only while
     * holding SYNC, and stored as an unmodifiable list because every caller of fetchSalesTaxes
     * shares the same instance.
     */
    private static List<Tax> s_salesTaxes;
    /**
     * The single in-flight or finished load of the sales taxes. It is created at most once per
     * process under SYNC, so concurrent widgets that need taxes share one data source fetch
     * instead of starting several.
     */
    private static Promise<List<Tax>, ?> s_salesTaxesPromise;

    /**
     * Amounts in the report results are long values scaled by one million (FP6). Dividing a
     * BigDecimal by this exact power of ten always terminates, so the plain divide call used
     * throughout never throws for a non-terminating quotient; for example 12345670000 becomes
     * 12345.67.
     */
    private static final BigDecimal FP6_DIVISOR = BigDecimal.valueOf(1_000_000);
    /**
     * Turns a tax rate key into a fraction before it is formatted, so a key of 19 is passed to the
     * number format as 0.19.
     */
    private static final BigDecimal PERCENTAGE_DIVISOR = BigDecimal.valueOf(100);
    /**
     * Lock object for s_salesTaxes and s_salesTaxesPromise; the promise callback takes it again
     * when it publishes the fetched list.
     */
    private static final Object SYNC = new Object();

    /**
     * Private constructor that also throws, so the helper cannot be created even through
     * reflection; every member is static.
     */
    private N4SalesModuleWidgetHelper() {
        throw new IllegalStateException("Not instantiable!");
    }

    /**
     * Base variable set shared by all widgets: default variables for the configured time period,
     * then the sales channel limit from the configured POS locations, the channels the user may
     * see and whether the user may see all of them. The sort variants below start from this map
     * and add one sort entry to it.
     */
    private static Map<String, Object> constructQueryVariablesNoSort(final N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        // The time period comes from the home screen config, so changing the period there changes
        // the range every widget queries.
        final Map<String, Object> variables = SalesReportsGraphQLHelper.createDefaultVariables(config.getTimePeriod());
        // The channel limit is derived from the same three inputs that constructQueryFileName and
        // getTotalOrChannelSegment use to choose the query type, which keeps variables, query file
        // and result path consistent.
        SalesReportsGraphQLHelper.addSalesChannelLimit(variables, config.getPosLocations(), homeScreenHelper.getAllowedSalesChannels(), homeScreenHelper.userIsAllowedToAccessAllSalesChannels());
        return variables;
    }

    /**
     * Adds a revenue sort to the base variables; the sorted field follows the two display flags,
     * revenue after refunds and revenue including tax, the same flags the processors use to pick
     * the revenue field they read.
     */
    private static Map<String, Object> constructQueryVariablesSortByRevenueAmount(final N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final Map<String, Object> variables = constructQueryVariablesNoSort(homeScreenHelper);
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        // Both flags are passed so the server sorts by exactly the revenue figure that is shown;
        // sorting by another field would make the top and flop lists disagree with the values next
        // to them.
        SalesReportsGraphQLHelper.addSortForRevenue(variables, config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
        return variables;
    }

    /**
     * Adds a refund amount sort to the base variables, used by the refunds and most-returned
     * widgets.
     */
    private static Map<String, Object> constructQueryVariablesSortByRefundAmount(final N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final Map<String, Object> variables = constructQueryVariablesNoSort(homeScreenHelper);
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        // Only the tax flag matters here, matching getRefundFieldForFlags which likewise takes
        // only the tax flag.
        SalesReportsGraphQLHelper.addSortForRefundAmount(variables, config.getShowRevenueIncludingTax());
        return variables;
    }

    /**
     * Adds a sort by number of sales positions, used by the top options widget; the refunds flag
     * decides which count is sorted, mirroring getNumberOfPositionsField in
     * processTopOptionsResult.
     */
    private static Map<String, Object> constructQueryVariablesSortBySalesPositions(final N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final Map<String, Object> variables = constructQueryVariablesNoSort(homeScreenHelper);
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        SalesReportsGraphQLHelper.addSortForSalesPositions(variables, config.getShowRevenueAfterRefunds());
        return variables;
    }

    /**
     * Shorthand that puts every dashboard query under the graphql/dashboard folder; for example
     * "top_items" with a single-channel query type becomes
     * "graphql/dashboard/top_items__forChannel.graphql".
     */
    private static String constructQueryFileName(final String queryNameWithoutExt, final N4EnforePOSHomeScreenHelper homeScreenHelper) {
        return constructQueryFileName("graphql/dashboard", queryNameWithoutExt, homeScreenHelper);
    }

    /**
     * Constructs the query file name from the given path and query name, depending on the effective query type.
     *
     * @param graphQlPath path of the query files, e.g. "graphql/dashboard"
     * @param queryNameWithoutExt The name of the query without its file extension.
     * @param homeScreenHelper The home screen helper used to determine the effective query type; if null, the total query is used.
     * @return The constructed query file name.
     * @throws IllegalArgumentException If the effective query type is unhandled.
     */
    public static String constructQueryFileName(final String graphQlPath, final String queryNameWithoutExt, final N4EnforePOSHomeScreenHelper homeScreenHelper) {
        // A null helper selects the plain total file. The revenue-by-sales-channel widget passes
        // null on purpose so it always loads the total query, whatever channels are configured.
        if (homeScreenHelper == null) {
            return String.format("%s/%s.graphql", graphQlPath, queryNameWithoutExt);
        } else {
            // The query type is derived from the configured POS locations, the allowed sales
            // channels and whether the user may access all channels; getTotalOrChannelSegment
            // derives it the same way, so the file chosen here and the result segment read later
            // always match.
            SalesReportsGraphQLQueryType queryType = SalesReportsGraphQLHelper.getEffectiveQueryType(
                    homeScreenHelper.getConfig().getPosLocations(),
                    homeScreenHelper.getAllowedSalesChannels(),
                    homeScreenHelper.userIsAllowedToAccessAllSalesChannels());
            // Suffix rule: SALES_CHANNEL adds "__forChannel", SALES_CHANNELS adds "__forChannels",
            // TOTAL adds nothing. A new query type needs a case here and in
            // getTotalOrChannelSegment, otherwise both throw IllegalArgumentException.
            switch (queryType) {
                case SALES_CHANNEL:
                    return String.format("%s/%s__forChannel.graphql", graphQlPath, queryNameWithoutExt);
                case SALES_CHANNELS:
                    return String.format("%s/%s__forChannels.graphql", graphQlPath, queryNameWithoutExt);
                case TOTAL:
                    return String.format("%s/%s.graphql", graphQlPath, queryNameWithoutExt);
                default:
                    throw new IllegalArgumentException("Unhandled query type");
            }
        }
    }

    /**
     * Returns the key under data.salesReports where the chosen query puts its figures: "total",
     * "salesChannel" or "salesChannels". Almost every processor passes this as the third path
     * element, so it must follow the same mapping as constructQueryFileName.
     */
    public static String getTotalOrChannelSegment(final N4EnforePOSHomeScreenHelper homeScreenHelper) {
        // Without a helper the total query is used, so the total segment is read; this mirrors the
        // null branch of constructQueryFileName.
        if (homeScreenHelper == null) {
            return "total";
        } else {
            SalesReportsGraphQLQueryType queryType = SalesReportsGraphQLHelper
                    .getEffectiveQueryType(homeScreenHelper.getConfig().getPosLocations(),
                                           homeScreenHelper.getAllowedSalesChannels(),
                                           homeScreenHelper.userIsAllowedToAccessAllSalesChannels());
            // Same switch as in constructQueryFileName, with the segment name in place of the file
            // suffix; keep the two in step when query types change.
            switch (queryType) {
                case SALES_CHANNEL:
                    return "salesChannel";
                case SALES_CHANNELS:
                    return "salesChannels";
                case TOTAL:
                    return "total";
                default:
                    throw new IllegalArgumentException("Unhandled query type");
            }
        }
    }

    /**
     * Computes the percentage value that the portion takes from the absolute value.
     *
     * @param portion the absolute value of the partial amount
     * @param absoluteValue the absolute value
     * @return the percentage value that the portion takes from the absolute value (may be slightly higher or lower than 0%  or 100%) or 1.0 for special cases
     */
    private static double computePercentage(BigDecimal portion, BigDecimal absoluteValue) {
        // Gauge value as a fraction rounded to two decimals, nudged so that a partial amount never
        // shows as exactly 0% or 100%.
        final double valueCircleGauge;
        // A zero total would make the division throw ArithmeticException, so it yields a full
        // gauge (1.0) instead; compareTo is used because equals would treat 0 and 0.00 as
        // different.
        if (BigDecimal.ZERO.compareTo(absoluteValue) == 0) {
            valueCircleGauge = 1.0;
        } else {
            // HALF_EVEN to two decimals: 30 of 90 gives 0.33, and 1 of 8 (0.125) gives 0.12
            // because the neighbour digit 2 is even.
            BigDecimal valueBigDecimal = portion.divide(absoluteValue, 2, RoundingMode.HALF_EVEN);
            // Rounding can reach 1.00 while the portion is still below the total, for example 995
            // of 1000 (0.995 rounds to 1.00); then 0.99 is shown so the gauge does not look
            // complete. In the same way 4 of 1000 rounds to 0.00 but shows 0.01 because some part
            // exists. Negative or oversized portions fall through unchanged, so the result can lie
            // outside 0 to 1.
            if (valueBigDecimal.compareTo(BigDecimal.ONE) == 0 && portion.compareTo(absoluteValue) < 0) {
                valueCircleGauge = 0.99;
            } else if (valueBigDecimal.compareTo(BigDecimal.ZERO) == 0 && portion.compareTo(BigDecimal.ZERO) > 0) {
                valueCircleGauge = 0.01;
            } else {
                // Ordinary case, for example 30 of 90 returns 0.33.
                valueCircleGauge = valueBigDecimal.doubleValue();
            }
        }
        return valueCircleGauge;
    }

    // TOTAL REVENUE
    public static Promise<WidgetBase,?> getWidgetTotalRevenue() {
        // A single value component whose delegate loads "total_revenue" with unsorted variables
        // and renders it through processTotalRevenueResult; clicking opens the total revenue
        // one-click report.
        final ValueComponent component = new ValueComponent();
        component.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("total_revenue", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processTotalRevenueResult,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.TOTAL_REVENUE)
        );

        // The widget itself is ready at once, so it is returned as an already successful promise;
        // the data arrives later through the delegate.
        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.totalRevenue.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Reads the total revenue and order count for the current segment. The revenue field depends
     * on the after-refunds and including-tax flags. It calls getConfig directly, so it needs the
     * non-null helper supplied through getHomeScreenHelper.
     */
    private static final ValueComponentData processTotalRevenueResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        // The field name comes from getRevenueFieldForFlags, so the value read here is the same
        // figure the sort and other revenue widgets use.
        final Object totalRevenueFP6Obj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, SalesReportsGraphQLHelper.getRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax()));
        final Object totalNumberOfOrdersObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "numberOfOrders");
        // Only a Long amount is accepted; any other type, including a missing field, yields null
        // so the component gets no data.
        if (totalRevenueFP6Obj instanceof Long) {
            final Currency currency = N4Environment.getAccountingCurrency();
            final long totalRevenueFP6 = (Long) totalRevenueFP6Obj;
            // FP6 to Money in the accounting currency, for example 250000000 becomes 250.00.
            final Money totalRevenue = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf(totalRevenueFP6).divide(FP6_DIVISOR)),
                    currency);
            final ValueComponentData valueComponentData = new ValueComponentData();
            valueComponentData.value = FormatHelper.formatMoney(totalRevenue);
            // Negative revenue, possible after refunds, is marked red; zero and positive revenue
            // are green.
            valueComponentData.statusLevel = totalRevenue.isNegative() ? StatusLevel.RED : StatusLevel.GREEN;
            // The order count line is optional; without a Long count the value is shown without
            // the additional text.
            if (totalNumberOfOrdersObj instanceof Long) {
                valueComponentData.additionalValue =
                        I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.totalRevenue.additionalValue.format",
                                I18N.asParameterMap("numberOfOrders", totalNumberOfOrdersObj));
            }
            return valueComponentData;
        }
        return null;
    }

    // TOP SALES CATEGORIES
    public static Promise<WidgetBase,?> getWidgetTopSalesCategories() {
        // Bar chart of revenue per sales category, sorted by revenue on the server so the first
        // entries are the top ones.
        final SinglePointChartComponent component = new SinglePointChartComponent();
        component.type = SinglePointChartType.BAR;
        // The numeric argument after the processor is passed through to the chart delegate
        // unchanged; other chart widgets pass their own values here.
        component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("top_sales_categories", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesSortByRevenueAmount,
                N4SalesModuleWidgetHelper::processTopSalesCategoriesResult,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.TOP_SALES_CATEGORIES)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.topSalesCategories.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Turns each element of bySalesCategory into one chart series using the revenue field picked
     * by the display flags; elements the converter cannot turn into a series come back as null and
     * are dropped. A missing or non-list field yields null.
     */
    private static final List<SinglePointSeries> processTopSalesCategoriesResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final Object revenueBySalesCategoryObj = GraphQLHelper.get(result,
                "data", "salesReports", getTotalOrChannelSegment(homeScreenHelper), "bySalesCategory");
        if (revenueBySalesCategoryObj instanceof List) {
            final List<?> revenueBySalesCategoryList = (List<?>) revenueBySalesCategoryObj;
            final String revenueFieldForFlags = SalesReportsGraphQLHelper.getRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
            // Stream order is kept, so the chart shows categories in the order the server sorted
            // them.
            return revenueBySalesCategoryList.stream()
                    .map(object -> GraphQLHelper.resultObject2singlePointSeries(object, revenueFieldForFlags, null))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // TOP STAFF
    public static Promise<WidgetBase,?> getWidgetTopStaff() {
        // Doughnut chart of revenue per staff member, built exactly like the sales category chart
        // but with the "top_staff" query.
        final SinglePointChartComponent component = new SinglePointChartComponent();
        component.type = SinglePointChartType.DOUGHNUT;
        component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("top_staff", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesSortByRevenueAmount,
                N4SalesModuleWidgetHelper::processTopStaffResult,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.TOP_STAFF)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.topStaff.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Same conversion as processTopSalesCategoriesResult, applied to the byStaffMember list; no
     * currency is passed to the series converter here.
     */
    private static final List<SinglePointSeries> processTopStaffResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final Object revenueByStaffMemberObj = GraphQLHelper.get(result,
                "data", "salesReports", getTotalOrChannelSegment(homeScreenHelper), "byStaffMember");
        if (revenueByStaffMemberObj instanceof List) {
            final List<?> revenueByStaffMemberList = (List<?>) revenueByStaffMemberObj;
            final String revenueFieldForFlags = SalesReportsGraphQLHelper.getRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
            return revenueByStaffMemberList.stream()
                    .map(object -> GraphQLHelper.resultObject2singlePointSeries(object, revenueFieldForFlags, null))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // TOP ITEMS
    public static Promise<WidgetBase,?> getWidgetTopItems() {
        // Summary list of the best selling items; the flop widget below shares the processor and
        // sort variables and differs only in the "flop_items" query file.
        final SummaryComponent component = new SummaryComponent();
        component.delegate = new SalesReportsGraphQLSummaryComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("top_items", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesSortByRevenueAmount,
                N4SalesModuleWidgetHelper::processTopOrFlopItemsResult,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.TOP_ITEMS)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.topItems.title");
        widget.component = component;
        return Promise.success(widget);
    }

    // FLOP ITEMS
    public static Promise<WidgetBase,?> getWidgetFlopItems() {
        // Uses the same revenue-sorted variables as the top items widget, so any difference in the
        // list comes from the "flop_items" query itself.
        final SummaryComponent component = new SummaryComponent();
        component.delegate = new SalesReportsGraphQLSummaryComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("flop_items", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesSortByRevenueAmount,
                N4SalesModuleWidgetHelper::processTopOrFlopItemsResult,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.FLOP_ITEMS)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.flopItems.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Shared by the top and flop item widgets: each element of byItem becomes a summary entry with
     * its revenue and sold quantity, in the accounting currency. The after-refunds flag is passed
     * both to pick the revenue field and to the converter, so quantity and revenue are taken on
     * the same basis.
     */
    private static final List<SummaryComponentEntry> processTopOrFlopItemsResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        final Currency currency = N4Environment.getAccountingCurrency();
        final String revenueFieldForFlags = SalesReportsGraphQLHelper.getRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
        final Object salesPerItemObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "byItem");
        if (salesPerItemObj instanceof List) {
            final List<?> itemList = (List<?>) salesPerItemObj;
            // Elements the converter rejects map to null and are filtered out, so the list can be
            // shorter than the server result.
            return itemList.stream()
                    .map(itemObj -> SalesReportsGraphQLHelper.resultObject2summaryComponentEntryWithSoldQuantity(itemObj, revenueFieldForFlags, currency, config.getShowRevenueAfterRefunds()))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // REVENUE BY SALES CHANNEL
    public static Promise<WidgetBase,?> getWidgetRevenueBySalesChannel() {
        // Doughnut of revenue per sales channel. The query file is always the total one because
        // null is passed as the helper, while the variables still carry the configured channel
        // limit.
        final SinglePointChartComponent component = new SinglePointChartComponent();
        component.type = SinglePointChartType.DOUGHNUT;
        // The helper argument of the file lambda is ignored and null is passed instead, which pins
        // the query to the total file; processRevenueBySalesChannelResult relies on this by
        // reading the fixed "total" segment.
        component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("revenue_by_sales_channel", null),
                N4SalesModuleWidgetHelper::constructQueryVariablesSortByRevenueAmount,
                N4SalesModuleWidgetHelper::processRevenueBySalesChannelResult,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.REVENUE_BY_SALES_CHANNEL)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.revenueBySalesChannel.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Reads bySalesChannel from the fixed "total" segment rather than from
     * getTotalOrChannelSegment, because the widget always runs the total query.
     */
    private static final List<SinglePointSeries> processRevenueBySalesChannelResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        // Reading another segment here would find nothing, since the total query is forced by
        // passing null to constructQueryFileName.
        final Object revenueBySalesChannelObj = GraphQLHelper.get(result,
                "data", "salesReports", "total", "bySalesChannel");
        if (revenueBySalesChannelObj instanceof List) {
            final List<?> revenueBySalesChannelList = (List<?>) revenueBySalesChannelObj;
            final String revenueFieldForFlags = SalesReportsGraphQLHelper.getRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
            return revenueBySalesChannelList.stream()
                    .map(object -> GraphQLHelper.resultObject2singlePointSeries(object, revenueFieldForFlags, null))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // REFUNDS
    public static Promise<WidgetBase,?> getWidgetRefunds() {
        // Value component for refunds, using variables sorted by refund amount and the refunds
        // one-click report.
        final ValueComponent component = new ValueComponent();
        component.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("refunds", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesSortByRefundAmount,
                N4SalesModuleWidgetHelper::processRefundsResult,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.REFUNDS)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.refunds.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Reads the refund amount, whose field depends only on the including-tax flag, and the number
     * of refunds for the current segment.
     */
    private static final ValueComponentData processRefundsResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        // getRefundFieldForFlags takes only the tax flag; the after-refunds setting has no effect
        // on this widget.
        final Object refundsFP6Obj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, SalesReportsGraphQLHelper.getRefundFieldForFlags(config.getShowRevenueIncludingTax()));
        final Object numberOfRefundsObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "numberOfRefunds");
        if (refundsFP6Obj instanceof Long) {
            final Currency currency = N4Environment.getAccountingCurrency();
            final long refundsFP6 = (Long) refundsFP6Obj;
            final Money refunds = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf(refundsFP6).divide(FP6_DIVISOR)),
                    currency);
            final ValueComponentData valueComponentData = new ValueComponentData();
            valueComponentData.value = FormatHelper.formatMoney(refunds);
            // Any positive refund amount is marked red; zero or a negative value gets no status
            // colour.
            valueComponentData.statusLevel = refunds.isPositive() ? StatusLevel.RED : StatusLevel.NONE;
            // The refund count text is added only when numberOfRefunds is a Long.
            if (numberOfRefundsObj instanceof Long) {
                valueComponentData.additionalValue =
                        I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.refunds.additionalValue.format",
                                I18N.asParameterMap("numberOfRefunds", numberOfRefundsObj));
            }
            return valueComponentData;
        }
        return null;
    }

    // REVENUE BY TAX RATE
    public static Promise<WidgetBase,?> getWidgetRevenueByTaxRate() {
        // Summary of revenue per tax rate. Besides the query this delegate also receives
        // fetchSalesTaxes, whose tax list is handed to processRevenueByTaxRateResult together with
        // the result.
        final SummaryComponent component = new SummaryComponent();
        // Unlike the other summary widgets this delegate takes an extra loader, so the processor
        // gets both the query result and the cached sales taxes.
        component.delegate = new SalesReportsGraphQLSummaryComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("revenue_by_tax_rate", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processRevenueByTaxRateResult,
                N4SalesModuleWidgetHelper::fetchSalesTaxes,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.REVENUE_BY_TAX_RATE)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.revenueByTaxRate.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Groups the byTax revenues by tax rate with the help of the loaded taxes, sorts the groups
     * and formats each as a rate label with a money value. Both the result list and the tax list
     * must be present; if either is missing, null is returned.
     */
    private static final List<SummaryComponentEntry> processRevenueByTaxRateResult(Map<String, Object> result, List<Tax> taxes, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        final Currency currency = N4Environment.getAccountingCurrency();
        final boolean considerRefunds = config.getShowRevenueAfterRefunds();
        final boolean includeVat = config.getShowRevenueIncludingTax();
        final Object taxRevenuesObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "byTax");
        // The instanceof check on taxes also rejects null, which covers the case where the tax
        // fetch has produced no list.
        if (taxRevenuesObj instanceof List && taxes instanceof List) {
            final List<Object> taxRevenuesList = (List<Object>) taxRevenuesObj;
            // The number format pattern comes from a translation, so each locale controls how the
            // rate label looks.
            final NumberFormat numberFormat = NumberFormat.getNumberFormat(I18N.translate("n4.applications.enforePOS.dashboard.widgets.revenueByTaxRate.taxRate.format"), null);
            // createRate2RevenueMap receives the refunds and tax flags and returns rate keys with
            // revenue values; both are BigDecimal, the value in FP6 as
            // rateWithValue2summaryComponentEntry shows.
            return SalesReportsGraphQLHelper.createRate2RevenueMap(taxRevenuesList, taxes, considerRefunds, includeVat).entrySet().stream()
                    .sorted((o1, o2) -> {
                        // Descending by revenue, and for equal revenue descending by rate.
                        // Example: {7: 100, 19: 100, 0: 250} sorts to 0 (250), 19 (100), 7 (100).
                        final int valueComparison = o1.getValue().compareTo(o2.getValue());
                        if (valueComparison == 0) {
                            // Negating compareTo turns the ascending order into a descending one
                            // for the tie-break on the rate key.
                            return (o1.getKey().compareTo(o2.getKey())) * -1;
                        }
                        return (valueComparison) * -1;
                    })
                    .map(ke -> rateWithValue2summaryComponentEntry(ke, currency, numberFormat))
                    .collect(Collectors.toList());
        }
        return null;
    }

    // GRANTED DISCOUNTS
    public static Promise<WidgetBase,?> getWidgetGrantedDiscounts() {
        // Value component for granted discounts, with unsorted variables and the granted discounts
        // report on click.
        final ValueComponent component = new ValueComponent();
        component.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("granted_discounts", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processGrantedDiscountsResult,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.GRANTED_DISCOUNTS)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.grantedDiscounts.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Reads the discount amount, whose field depends only on the including-tax flag, and the
     * number of discounts for the current segment.
     */
    private static final ValueComponentData processGrantedDiscountsResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        // A missing or non-Long amount makes the whole component show no data, even when a
        // discount count is present.
        final Object grantedDiscountsFP6Obj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, SalesReportsGraphQLHelper.getDiscountFieldForFlags(config.getShowRevenueIncludingTax()));
        final Object discountedOrdersObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "numberOfDiscounts");
        if (grantedDiscountsFP6Obj instanceof Long) {
            final Currency currency = N4Environment.getAccountingCurrency();
            final Money grantedDiscounts = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Long) grantedDiscountsFP6Obj).divide(FP6_DIVISOR)),
                    currency);
            final ValueComponentData valueComponentData = new ValueComponentData();
            valueComponentData.value = FormatHelper.formatMoney(grantedDiscounts);
            // Discounts get no status colour, whatever their amount.
            valueComponentData.statusLevel = StatusLevel.NONE;
            if (discountedOrdersObj instanceof Long) {
                valueComponentData.additionalValue =
                        I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.grantedDiscounts.additionalValue.format",
                                I18N.asParameterMap("numberOfDiscountedOrders", discountedOrdersObj));
            }
            return valueComponentData;
        }
        return null;
    }

    // MOST RETURNED
    public static Promise<WidgetBase,?> getWidgetMostReturned() {
        // Summary of items with the highest refunds, sorted on the server by refund amount.
        final SummaryComponent component = new SummaryComponent();
        component.delegate = new SalesReportsGraphQLSummaryComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("most_returned", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesSortByRefundAmount,
                N4SalesModuleWidgetHelper::processMostReturnedResult,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.MOST_RETURNED)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.mostReturned.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Reads byItem and converts each element into a summary entry with refund amount and refunded
     * quantity; the refund field depends only on the tax flag.
     */
    private static final List<SummaryComponentEntry> processMostReturnedResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        final Currency currency = N4Environment.getAccountingCurrency();
        // The same refund field is used for the sort in constructQueryVariablesSortByRefundAmount,
        // so list order and shown values agree.
        final String refundFieldForFlags = SalesReportsGraphQLHelper.getRefundFieldForFlags(config.getShowRevenueIncludingTax());
        final Object salesPerItemObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "byItem");
        if (salesPerItemObj instanceof List) {
            final List<?> itemList = (List<?>) salesPerItemObj;
            return itemList.stream()
                    .map(o -> SalesReportsGraphQLHelper.resultObject2summaryComponentEntryWithRefundQuantity(o, refundFieldForFlags, currency))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // ORDER AVERAGE
    public static Promise<WidgetBase,?> getWidgetOrderAverage() {
        // Value component for the average order, using unsorted variables and the order average
        // report.
        final ValueComponent component = new ValueComponent();
        component.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("order_average", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processOrderAverageResult,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.ORDER_AVERAGE)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.orderAverage.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Reads the order count, the average revenue from orderStatistics and the average number of
     * items; the revenue field depends on both display flags.
     */
    private static final ValueComponentData processOrderAverageResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        // getAverageRevenueFieldForFlags picks an average field, unlike getRevenueFieldForFlags
        // which picks a total.
        final String averageRevenueFieldForFlags = SalesReportsGraphQLHelper.getAverageRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
        final Object numOrdersObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "numberOfOrders");
        final Object averageRevenueFP6Obj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "orderStatistics", averageRevenueFieldForFlags);
        // The count check that follows stops a zero-order period from showing averages, and also
        // rejects a missing count.
        final Object averageNumberOfItemsObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "orderStatistics", "averageNumberOfItems");
        // only if numberOfOrders > 0 the average order statistics are valid!
        if (averageRevenueFP6Obj instanceof Long && numOrdersObj instanceof Long && 0 != (Long) numOrdersObj) {
            // Averages are FP6 longs here, unlike the per-guest average, which arrives as a
            // Double.
            final Currency currency = N4Environment.getAccountingCurrency();
            final Money averageRevenue = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Long) averageRevenueFP6Obj).divide(FP6_DIVISOR)),
                    currency);
            final ValueComponentData valueComponentData = new ValueComponentData();
            valueComponentData.value = FormatHelper.formatMoney(averageRevenue);
            // The average is always shown in blue, without judging good or bad.
            valueComponentData.statusLevel = StatusLevel.BLUE;
            if (averageNumberOfItemsObj instanceof Double) {
                // Math.round rounds half up, so 3.5 items shows as 4 and 2.4 as 2; the per-guest
                // widget rounds with HALF_EVEN instead.
                final    long averageNumberOfItemsDisplayed = Math.round((Double) averageNumberOfItemsObj);
                valueComponentData.additionalValue =
                        I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.orderAverage.additionalValue.format",
                                I18N.asParameterMap("avgNumberOfPositions", averageNumberOfItemsDisplayed));
            }
            return valueComponentData;
        }
        return null;
    }

    // REVENUE BY TIME OF DAY
    public static Promise<WidgetBase,?> getWidgetRevenueByTimeOfDay() {
        // Bar chart of revenue per part of the day.
        final SinglePointChartComponent component = new SinglePointChartComponent();
        component.type = SinglePointChartType.BAR;
        component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("revenue_by_time_of_day", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processRevenueByTimeOfDayResult,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.REVENUE_BY_TIME_OF_DAY)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.revenueByTimeOfDay.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Needs at least one order. Each element gets a translated name from its timeOfDay value, then
     * elements are sorted with compareByTimeOfDay and turned into chart series in the accounting
     * currency.
     */
    private static final List<SinglePointSeries> processRevenueByTimeOfDayResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        final Object numOrdersObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "numberOfOrders");
        // byTimeOfDay is read from the same segment as the order count, so both figures describe
        // the same channel selection.
        final Object revenueByTimeOfDayObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "byTimeOfDay");
        // only if numberOfOrders > 0 the revenue by time of day statistics are valid!
        if (revenueByTimeOfDayObj instanceof List && numOrdersObj instanceof Long && 0 != (Long) numOrdersObj) {
            // The guard above has already ensured a list and a non-zero Long order count; a
            // missing count also yields null.
            final List<?> revenueByTimeOfDayList = (List<?>) revenueByTimeOfDayObj;
            // The series value field comes from getAverageRevenueFieldForFlags, so the bars show
            // the average field for the configured flags.
            final String revenueFieldForFlags = SalesReportsGraphQLHelper.getAverageRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
            final Currency currency = N4Environment.getAccountingCurrency();
            // Elements are sorted by time of day, so the bars appear in the order
            // compareByTimeOfDay defines, whatever order the server used.
            return revenueByTimeOfDayList.stream()
                    .map(o -> {
                        // The label key is built from the lower-cased timeOfDay value; an element
                        // without a String timeOfDay keeps whatever name it already had.
                        final Object timeOfDayObj = GraphQLHelper.get(o, "timeOfDay");
                        // The name is written into the result element itself, so the result map is
                        // changed in place; the weekday processor copies each element first
                        // instead.
                        if (timeOfDayObj instanceof String) {
                            ((Map<String,Object>)o).put("name", I18N.translate(
                                    String.format("n4.applications.enforePOS.dashboard.widgets.revenueByTimeOfDay.seriesLabel.%s", ((String) timeOfDayObj).toLowerCase())));
                        }
                        return o;
                    })
                    .sorted((o1, o2) -> SalesReportsGraphQLHelper.compareByTimeOfDay(o1, o2))
                    .map(o -> GraphQLHelper.resultObject2singlePointSeries(o, revenueFieldForFlags, currency))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // REVENUE BY WEEKDAY
    public static Promise<WidgetBase,?> getWidgetRevenueByWeekday() {
        // Bar chart of revenue per weekday, with custom variables because a single day cannot show
        // a weekday breakdown.
        final SinglePointChartComponent component = new SinglePointChartComponent();
        component.type = SinglePointChartType.BAR;
        // The numeric argument here differs from the other chart widgets; it is handed to the
        // delegate as given.
        component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("revenue_by_weekday", homeScreenHelper),
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> {
                    // the day time period is queried as week
                    final Map<String, Object> queryVars = constructQueryVariablesNoSort(homeScreenHelper);
                    // A day period is widened to the whole week for this query, so the chart can
                    // show every weekday; the processor then limits the bars to today and
                    // highlights today.
                    if (homeScreenHelper.getConfig().getTimePeriod() == SalesReportsGraphQLTimePeriod.DAY) {
                        // Only the timePeriod entry is replaced; the channel limit from
                        // constructQueryVariablesNoSort stays as it is.
                        queryVars.put("timePeriod", SalesReportsGraphQLHelper.mappedTimePeriod(SalesReportsGraphQLTimePeriod.WEEK));
                    }
                    return queryVars;
                },
                N4SalesModuleWidgetHelper::processRevenueByWeekdayResult,
                7,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.REVENUE_BY_WEEKDAY)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.revenueByWeekday.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Needs at least one order. Turns byWeekday elements into series named after the locale
     * weekday, optionally drops days after today, orders the days from the locale first weekday
     * and marks today in blue for day periods.
     */
    private static final List<SinglePointSeries> processRevenueByWeekdayResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        final Object numOrdersObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "numberOfOrders");
        final Object revenueByWeekdayObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "byWeekday");
        // only if numberOfOrders > 0 the revenue by weekday statistics are valid!
        if (revenueByWeekdayObj instanceof List && numOrdersObj instanceof Long && 0 != (Long) numOrdersObj) {
            // The series value field comes from getAverageRevenueFieldForFlags, the same choice as
            // in the time-of-day chart.
            final List<?> revenueByWeekdayList = (List<?>) revenueByWeekdayObj;
            final String revenueFieldForFlags = SalesReportsGraphQLHelper.getAverageRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
            final Currency currency = N4Environment.getAccountingCurrency();
            // One Calendar in the user locale serves three purposes: first day of the week,
            // today's weekday and weekday display names.
            final Calendar calendar = Calendar.getInstance(I18N.getLocale());
            // Read before the stream runs because the later clear() calls empty the calendar
            // fields.
            final int firstDayOfWeek = calendar.getFirstDayOfWeek();
            // Today must be read here, before clear() and set() in the mapping step change the
            // calendar, otherwise today would no longer be the current day.
            final int todayDow = calendar.get(Calendar.DAY_OF_WEEK);
            // if the time period is day or week, limit the series up to today; and also change the point style of today
            final boolean limitToToday = config.getTimePeriod() == SalesReportsGraphQLTimePeriod.DAY || config.getTimePeriod() == SalesReportsGraphQLTimePeriod.WEEK;
            // Only the day period highlights today, because there the user asked for today and the
            // week is shown as context.
            final boolean changePointStyleOfToday = config.getTimePeriod() == SalesReportsGraphQLTimePeriod.DAY;
            // Steps in order: name and number each weekday, drop unknown days, optionally drop
            // days after today, sort from the locale first weekday, then convert to series with
            // status colours.
            return revenueByWeekdayList.stream()
                    .map(o -> {
                        // dayOfWeek can be any Number type in the result, so intValue() is used
                        // before converting it to a Calendar constant.
                        final Object dayOfWeekObj = GraphQLHelper.get(o, "dayOfWeek");
                        if (dayOfWeekObj instanceof Number) {
                            // The server numbering is mapped to Calendar DAY_OF_WEEK values; -1
                            // marks a value that cannot be mapped.
                            int dowJava = SalesReportsGraphQLHelper.convertToCalendarDayOfWeek(((Number)dayOfWeekObj).intValue());
                            // Unmappable days return null and are removed by the filter that
                            // follows.
                            if (dowJava != -1) {
                                // clear() resets the fields so the next set() on DAY_OF_WEEK
                                // decides the day whose name is read, without other fields from
                                // the previous element getting in the way.
                                calendar.clear();
                                calendar.set(Calendar.DAY_OF_WEEK, dowJava);
                                final String dayOfWeekName = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, I18N.getLocale());
                                // A copy is made so the result element is not changed; "dow"
                                // stores the Calendar weekday as an Integer, which the filter and
                                // sort read back with a cast.
                                Map<String, Object> valueObjWithName = new HashMap<>((Map<String,Object>) o);
                                valueObjWithName.put("name", dayOfWeekName);
                                valueObjWithName.put("dow", dowJava);
                                return valueObjWithName;
                            }
                        }
                        return null;
                    })
                    .filter(Objects::nonNull)
                    .filter(o -> {
                        // Days are moved into one week starting at the locale first weekday by
                        // adding 7 to days before it. With Monday first, Sunday (1) becomes 8; if
                        // today is Wednesday (4), Monday to Wednesday stay and Thursday to Sunday
                        // are dropped.
                        if (limitToToday) {
                            final int dow = (Integer) GraphQLHelper.get(o, "dow");
                            // The same shift as for today, so a day and today are compared on the
                            // same scale.
                            final int halfWeek1 = (dow < firstDayOfWeek) ? (dow + 7) : dow;
                            final int halfTodayDow = (todayDow < firstDayOfWeek) ? (todayDow + 7) : todayDow;
                            // Days up to and including today pass; with Sunday first and today
                            // Monday only Sunday and Monday remain.
                            return halfWeek1 <= halfTodayDow;
                        }
                        return true;
                    })
                    .sorted((o1, o2) -> {
                        // Sorts on the shifted numbers, so with Monday as first weekday Sunday (8)
                        // comes last instead of first.
                        final int dow1 = (Integer) GraphQLHelper.get(o1, "dow");
                        final int halfWeek1 = (dow1 < firstDayOfWeek) ? (dow1 + 7) : dow1;
                        final int dow2 = (Integer) GraphQLHelper.get(o2, "dow");
                        final int halfWeek2 = (dow2 < firstDayOfWeek) ? (dow2 + 7) : dow2;
                        // The shifted values lie between 2 and 8, so the difference cannot
                        // overflow.
                        return (halfWeek1 - halfWeek2);
                    })
                    .map(o -> {
                        // Elements the series converter rejects become null and are removed by the
                        // final filter.
                        final SinglePointSeries series = GraphQLHelper.resultObject2singlePointSeries(o, revenueFieldForFlags, currency);
                        if (series == null) {
                            return null;
                        }
                        // Every bar starts with no status colour, so only today is marked when
                        // highlighting applies.
                        series.setStatusLevel(StatusLevel.NONE);
                        // Compared against today's Calendar weekday, which was read before the
                        // calendar was cleared.
                        if (changePointStyleOfToday) {
                            final int dow = (Integer) GraphQLHelper.get(o, "dow");
                            if (dow == todayDow) {
                                series.setStatusLevel(StatusLevel.BLUE);
                            }
                        }
                        return series;
                    })
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // ESCROW
    public static Promise<WidgetBase,?> getWidgetEscrow() {
        // Escrow widget with an "in" component on the left and an "out" component on the right.
        // Both share query, variables and processor and differ only in whether the fifth argument
        // resolves to true or false, which reaches processEscrowResult as isIn.
        final ValueComponent componentIn = new ValueComponent();
        // The fifth argument resolves to true here, so this component shows the incoming side in
        // green.
        componentIn.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("escrow", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                (result, isIn, homeScreenHelper) -> processEscrowResult(result, isIn, homeScreenHelper),
                homeScreenHelper -> Promise.success(true),
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.ESCROW)
        );

        // The fifth argument resolves to false, so this component shows the outgoing side in red.
        final ValueComponent componentOut = new ValueComponent();
        componentOut.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("escrow", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                (result, isIn, homeScreenHelper) -> processEscrowResult(result, isIn, homeScreenHelper),
                homeScreenHelper -> Promise.success(false),
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.ESCROW)
        );

        // Two components in one widget, each filled by its own delegate from the same "escrow"
        // query.
        final TwoComponentWidget widget = new TwoComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.escrow.title");
        widget.leftComponent = componentIn;
        widget.rightComponent = componentOut;
        return Promise.success(widget);
    }

    /**
     * Reads one side of the escrow figures: isIn picks the amount and count fields, and the amount
     * field also follows the tax flag.
     */
    private static final ValueComponentData processEscrowResult(Map<String, Object> result, Boolean isIn, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        // Field names come from the helper per side; isIn true and false read different escrow
        // fields, and the tax flag applies only to the amount.
        final String escrowAmountFieldName = SalesReportsGraphQLHelper.getEscrowAmountFieldForFlags(isIn, config.getShowRevenueIncludingTax());
        final String escrowCountFieldName = SalesReportsGraphQLHelper.getEscrowCountFieldForFlags(isIn);
        final Object escrowAmountFP6Obj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "escrow", escrowAmountFieldName);
        final Object escrowCountObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "escrow", escrowCountFieldName);
        if (escrowAmountFP6Obj instanceof Long) {
            final Currency currency = N4Environment.getAccountingCurrency();
            final Money escrowAmount = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Long) escrowAmountFP6Obj).divide(FP6_DIVISOR)),
                    currency);
            final ValueComponentData valueComponentData = new ValueComponentData();
            valueComponentData.value = FormatHelper.formatMoney(escrowAmount);
            // Boolean.TRUE.equals treats null like false, so a missing flag shows the red out
            // side.
            valueComponentData.statusLevel = Boolean.TRUE.equals(isIn) ? StatusLevel.GREEN: StatusLevel.RED;
            if (Boolean.TRUE.equals(isIn)) {
                valueComponentData.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.escrow.in");
            } else {
                valueComponentData.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.escrow.out");
            }
            if (escrowCountObj instanceof Long) {
                valueComponentData.additionalValue =
                        I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.escrow.additionalValue.format",
                                I18N.asParameterMap("numberOfPositions", escrowCountObj));
            }
            return valueComponentData;
        }
        return null;
    }

    // INHOUSE VS TAKE AWAY
    public static Promise<WidgetBase,?> getWidgetInhouseVsTakeAway() {
        // Doughnut comparing in-house and take-away revenue; the server result is padded so both
        // slices always appear when at least one exists.
        final SinglePointChartComponent component = new SinglePointChartComponent();
        component.type = SinglePointChartType.DOUGHNUT;
        component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("inhouse_vs_take_away", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processInhouseVsTakeAwayResult,
                0,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.INHOUSE_VS_TAKE_AWAY)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.inhouseVsTakeAway.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Converts byDeliveryType into series, adds an empty series for a missing in-house or
     * take-away entry, then translates the two known labels and drops any other delivery type.
     */
    private static final List<SinglePointSeries> processInhouseVsTakeAwayResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        final Object deliveryTypeObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "byDeliveryType");
        // A missing or non-list byDeliveryType yields null; the padding only helps when the list
        // exists.
        if (deliveryTypeObj instanceof List) {
            final List<?> deliveryTypeList = (List<?>) deliveryTypeObj;
            final String revenueFieldForFlags = SalesReportsGraphQLHelper.getRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
            // we ensure that actually all data points are provided (even if they are zero)
            boolean foundInHouse = false;
            // These flags matter only in the padding branch below, which scans the labels when
            // fewer than two series came back.
            boolean foundTakeAway=false;
            // Collected into an ArrayList because placeholder series may be appended later;
            // Collectors.toList does not promise a mutable list.
            final List<SinglePointSeries> seriesList = deliveryTypeList.stream()
                    .map(o -> GraphQLHelper.resultObject2singlePointSeries(o, revenueFieldForFlags, null))
                    .filter(Objects::nonNull)
                    .collect(Collectors.toCollection(ArrayList::new));
            // Padding applies only below two series. With two or more nothing is added, even if
            // the two are not in-house and take-away.
            if (seriesList.size() < 2) {
                for (final SinglePointSeries series : seriesList) {
                    final String seriesLabel = series.getLabel();
                    if (SalesReportsGraphQLDeliveryType.INHOUSE_CONSUMPTION.name().equals(seriesLabel)) {
                        foundInHouse = true;
                    } else if (SalesReportsGraphQLDeliveryType.TAKE_AWAY.name().equals(seriesLabel)) {
                        foundTakeAway = true;
                    }
                }
                // With no known delivery type there is nothing to compare, so the chart gets no
                // data instead of two empty slices.
                if (!foundInHouse && !foundTakeAway) {
                    // at least one series must exist
                    return null;
                }
                // The placeholder has only an icon and label, so the chart still shows the missing
                // type. Example: only TAKE_AWAY came back, so an in-house series is added and the
                // chart has two entries.
                if (!foundInHouse) {
                    final SinglePointSeries inhouseSeries = new SinglePointSeries();
                    inhouseSeries.setIcon("dot");
                    inhouseSeries.setLabel(SalesReportsGraphQLDeliveryType.INHOUSE_CONSUMPTION.name());
                    seriesList.add(inhouseSeries);
                }
                if (!foundTakeAway) {
                    final SinglePointSeries takeAwaySeries = new SinglePointSeries();
                    takeAwaySeries.setIcon("dot");
                    takeAwaySeries.setLabel(SalesReportsGraphQLDeliveryType.TAKE_AWAY.name());
                    seriesList.add(takeAwaySeries);
                }
            }
            // Known enum labels are replaced by translated text; series with any other label are
            // removed.
            return seriesList.stream()
                    .map(o -> {
                        final String seriesLabel = o.getLabel();
                        if (SalesReportsGraphQLDeliveryType.INHOUSE_CONSUMPTION.name().equals(seriesLabel)) {
                            o.setLabel(I18N.translate("n4.applications.enforePOS.dashboard.widgets.inhouseVsTakeAway.inhouse"));
                            return o;
                        } else if (SalesReportsGraphQLDeliveryType.TAKE_AWAY.name().equals(seriesLabel)) {
                            o.setLabel(I18N.translate("n4.applications.enforePOS.dashboard.widgets.inhouseVsTakeAway.takeaway"));
                            return o;
                        }
                        // Unknown delivery types map to null and the filter below removes them.
                        return null;
                    })
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // TOP OPTIONS
    public static Promise<WidgetBase,?> getWidgetTopOptions() {
        // Summary of the most sold options, sorted on the server by number of sales positions.
        final SummaryComponent component = new SummaryComponent();
        component.delegate = new SalesReportsGraphQLSummaryComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("top_options", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesSortBySalesPositions,
                N4SalesModuleWidgetHelper::processTopOptionsResult,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.TOP_OPTIONS)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.topOptions.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Each byOption element becomes a summary entry with revenue; when the position count is a
     * Long, the value is rebuilt as count plus revenue text.
     */
    private static final List<SummaryComponentEntry> processTopOptionsResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        final Currency currency = N4Environment.getAccountingCurrency();
        final String revenueFieldForFlags = SalesReportsGraphQLHelper.getRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
        // The count field follows the after-refunds flag, the same flag used for the sort in
        // constructQueryVariablesSortBySalesPositions.
        final String numberOfPositionsField = SalesReportsGraphQLHelper.getNumberOfPositionsField(config.getShowRevenueAfterRefunds());
        final Object salesPerOptionObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "byOption");
        if (salesPerOptionObj instanceof List) {
            final List<?> optionList = (List<?>) salesPerOptionObj;
            return optionList.stream()
                    .map(optionObj -> {
                        // The entry value first holds the formatted revenue; it is reused as the
                        // revenue parameter below.
                        final SummaryComponentEntry summaryComponentEntry = GraphQLHelper.resultObject2summaryComponentEntry(optionObj, revenueFieldForFlags, currency);
                        final Object numberOfPositionsObj = GraphQLHelper.get(optionObj, numberOfPositionsField);
                        // Without a Long count the entry keeps the plain revenue text instead of
                        // being dropped.
                        if (summaryComponentEntry != null && numberOfPositionsObj instanceof Long) {
                            summaryComponentEntry.value = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.topOptions.countAndRevenueFormat",
                                    I18N.asParameterMap("count", numberOfPositionsObj, "revenue", summaryComponentEntry.value));
                        }
                        return summaryComponentEntry;
                    })
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // TOP PROMOTIONS
    public static Promise<WidgetBase,?> getWidgetTopPromotions() {
        final SummaryComponent component = new SummaryComponent();
        component.delegate = new SalesReportsGraphQLSummaryComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("top_promotions", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processTopPromotionsResult,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.TOP_PROMOTIONS)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.topPromotions.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Lists promotions by name with a translated count text; elements without a String name and a
     * Long count are dropped. No display flags are needed, so the config is not read.
     */
    private static final List<SummaryComponentEntry> processTopPromotionsResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final Object promotionObj = GraphQLHelper.get(result,
                "data", "salesReports", getTotalOrChannelSegment(homeScreenHelper), "promotions");
        if (promotionObj instanceof List) {
            final List<?> promotionList = (List<?>) promotionObj;
            return promotionList.stream()
                    .map(o -> {
                        // Promotions are taken in server order; no sort variables are sent for
                        // this widget.
                        final Object label = GraphQLHelper.get(o, "name");
                        final Object numberOfPayments = GraphQLHelper.get(o, "count");
                        // Both values must have the expected types, otherwise the element yields
                        // null and is removed.
                        if (label instanceof String && numberOfPayments instanceof Long) {
                            final SummaryComponentEntry entry = new SummaryComponentEntry();
                            entry.label = (String) label;
                            entry.value = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.topPromotions.countFormat",
                                    I18N.asParameterMap("count", numberOfPayments));
                            return entry;
                        }
                        return null;
                    })
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // TOP PAYMENT METHODS
    public static Promise<WidgetBase,?> getWidgetTopPaymentMethods() {
        final SummaryComponent component = new SummaryComponent();
        component.delegate = new SalesReportsGraphQLSummaryComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("top_payment_methods", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processTopPaymentMethodsResult,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.TOP_PAYMENT_METHODS)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.topPaymentMethods.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Lists payment methods with their number of payments; known method names are replaced by
     * their localized text.
     */
    private static final List<SummaryComponentEntry> processTopPaymentMethodsResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final Object paymentMethodObj = GraphQLHelper.get(result,
                "data", "salesReports", getTotalOrChannelSegment(homeScreenHelper), "byPaymentMethod");
        if (paymentMethodObj instanceof List) {
            final List<?> paymentMethodList = (List<?>) paymentMethodObj;
            return paymentMethodList.stream()
                    .map(o -> {
                        final Object label = GraphQLHelper.get(o, "name");
                        final Object numberOfPayments = GraphQLHelper.get(o, "numberOfPayments");
                        // Elements without a String name and a Long count are skipped.
                        if (label instanceof String && numberOfPayments instanceof Long) {
                            String localizedLabel;
                            // Enum.valueOf throws IllegalArgumentException for a name with no
                            // matching PaymentMethod constant; the raw name is then shown, so new
                            // server methods still appear.
                            try {
                                localizedLabel = PaymentMethod.valueOf((String) label).getLocalizedString();
                            } catch (final IllegalArgumentException ex) {
                                localizedLabel = (String)label;
                            }
                            final SummaryComponentEntry entry = new SummaryComponentEntry();
                            entry.label = localizedLabel;
                            entry.value = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.topPaymentMethods.countFormat",
                                    I18N.asParameterMap("count", numberOfPayments));
                            return entry;
                        }
                        return null;
                    })
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // ACTIVE SALES VOUCHERS
    public static Promise<WidgetBase,?> getWidgetActiveSalesVouchers() {
        // Left part of the active vouchers widget: the open voucher amount. This delegate gets no
        // click handler.
        final ValueComponent valueComponent = new ValueComponent();
        valueComponent.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("active_sales_vouchers", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processActiveSalesVouchersValueResult
        );

        // Right part: a gauge with the redeemed share, loaded from the same query file and
        // variables as the value component.
        final CircleGaugeComponent circleGaugeComponent = new CircleGaugeComponent();
        circleGaugeComponent.delegate = new SalesReportsGraphQLCircleGaugeComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("active_sales_vouchers", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processActiveSalesVouchersGaugeResult
        );

        // Both components use "active_sales_vouchers" but each runs its own delegate and
        // processor.
        final TwoComponentWidget widget = new TwoComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.activeSalesVouchers.title");
        // The widget value holds a translated note about the time range.
        widget.value = I18N.translate("n4.applications.enforePOS.dashboard.widgets.activeSalesVouchers.timeRangeInfo");
        widget.leftComponent = valueComponent;
        widget.rightComponent = circleGaugeComponent;
        return Promise.success(widget);
    }

    /**
     * Active amount = sold minus refunded minus redeemed, each subtraction done only when both
     * operands are Longs. Example in FP6: 100000000 sold, 10000000 refunded, 30000000 redeemed
     * gives 60000000, shown as 60.00.
     */
    private static final ValueComponentData processActiveSalesVouchersValueResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final Object salesVouchersObj = GraphQLHelper.get(result,
                "data", "salesReports", getTotalOrChannelSegment(homeScreenHelper), "salesVouchers");
        // amountFP6Obj is not final because it is replaced by the remaining amount after each
        // subtraction.
        Object amountFP6Obj = GraphQLHelper.get(salesVouchersObj, "amountSoldFP6");
        final Object refunded = GraphQLHelper.get(salesVouchersObj, "amountRefundedFP6");
        final Object redeemed = GraphQLHelper.get(salesVouchersObj, "amountRedeemedFP6");
        final Object numberOfVouchersObj = null;
        // If the refunded amount is missing, the sold amount is kept and only the redeemed amount
        // is subtracted.
        if (amountFP6Obj instanceof Long && refunded instanceof Long) {
            amountFP6Obj = (Long) amountFP6Obj - (Long) refunded;
        }
        // Runs on the value left by the refund step, so the order of the two subtractions does not
        // change the result.
        if (amountFP6Obj instanceof Long && redeemed instanceof Long) {
            amountFP6Obj = (Long) amountFP6Obj - (Long) redeemed;
        }
        // A missing sold amount leaves nothing to show, so the component gets no data.
        if (amountFP6Obj instanceof Long) {
            final Currency currency = N4Environment.getAccountingCurrency();
            final Money activeVouchersAmount = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Long) amountFP6Obj).divide(FP6_DIVISOR)),
                    currency);
            final ValueComponentData valueComponentData = new ValueComponentData();
            valueComponentData.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.activeSalesVouchers.value.title");
            valueComponentData.value = FormatHelper.formatMoney(activeVouchersAmount);
            // The outstanding voucher amount is always shown in red.
            valueComponentData.statusLevel = StatusLevel.RED;
            if (numberOfVouchersObj instanceof Long) {
                valueComponentData.additionalValue =
                        I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.activeSalesVouchers.value.additionalValue.format",
                                I18N.asParameterMap("numberOfVouchers", numberOfVouchersObj));
            }
            return valueComponentData;
        }
        return null;
    }

    /**
     * Gauge of how much of the net sold voucher amount has been redeemed. Net sold is sold minus
     * refunded; the gauge shows (net sold minus active) divided by net sold, via
     * computePercentage.
     */
    private static final CircleGaugeData processActiveSalesVouchersGaugeResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final Object salesVouchersObj = GraphQLHelper.get(result,
                "data", "salesReports", getTotalOrChannelSegment(homeScreenHelper), "salesVouchers");
        // Reassigned to net sold once the refunds are subtracted; both values used later are based
        // on it.
        Object soldFP6Obj = GraphQLHelper.get(salesVouchersObj, "amountSoldFP6");
        final Object refunded = GraphQLHelper.get(salesVouchersObj, "amountRefundedFP6");
        final Object redeemed = GraphQLHelper.get(salesVouchersObj, "amountRedeemedFP6");
        // Refunds reduce the base of the gauge, so refunded vouchers count neither as redeemed nor
        // as active.
        if (soldFP6Obj instanceof Long && refunded instanceof Long) {
            soldFP6Obj = (Long) soldFP6Obj - (Long) refunded;
        }
        final Object activeFP6Obj;
        // Without a Long redeemed amount the active amount equals net sold, which gives a 0% gauge
        // unless net sold is zero.
        if (soldFP6Obj instanceof Long && redeemed instanceof Long) {
            activeFP6Obj = (Long) soldFP6Obj - (Long) redeemed;
        } else {
            activeFP6Obj = soldFP6Obj;
        }
        // Both must be Longs; a missing sold amount yields no gauge.
        if (activeFP6Obj instanceof Long && soldFP6Obj instanceof Long) {
            final long totalSold = (Long) soldFP6Obj;
            final BigDecimal totalSoldFP6 = BigDecimal.valueOf(totalSold).divide(FP6_DIVISOR);
            // Net sold minus active is the redeemed amount again. Example: net sold 90.00 and
            // active 60.00 give 30.00, so computePercentage returns 0.33.
            final BigDecimal redeemedAmountFP6 = BigDecimal.valueOf(totalSold - (Long) activeFP6Obj).divide(FP6_DIVISOR);
            // A zero net sold amount makes computePercentage return 1.0, a full gauge.
            final double valueCircleGauge = computePercentage(redeemedAmountFP6, totalSoldFP6);
            final NumberFormat numberFormat = NumberFormat.getNumberFormat(I18N.translate("n4.applications.enforePOS.dashboard.widgets.activeSalesVouchers.gauge.value.format"), null);
            final CircleGaugeData circleGaugeData = new CircleGaugeData();
            circleGaugeData.min = 0.0;
            circleGaugeData.max = 1.0;
            circleGaugeData.value = valueCircleGauge;
            circleGaugeData.valueString = numberFormat.format(valueCircleGauge);
            circleGaugeData.additionalValue = I18N.translate("n4.applications.enforePOS.dashboard.widgets.activeSalesVouchers.gauge.additionalValue");
            // Red, orange and green scale with thresholds at one and two thirds of the 0 to 1
            // range set above.
            circleGaugeData.scaleStatusLevelConfig = CircleGaugeScaleStatusLevelConfig.createROGConfig(0.33, 0.66);
            return circleGaugeData;
        }
        return null;
    }

    // SALES VOUCHERS
    public static Promise<WidgetBase,?> getWidgetSalesVouchers() {
        // Sales voucher widget: the left component shows sold vouchers, the right one redeemed
        // vouchers; the fifth argument (true or false) reaches processSalesVouchersResult as
        // isSold.
        final ValueComponent componentSold = new ValueComponent();
        componentSold.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("sales_vouchers", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                (result, isSold, homeScreenHelper) -> processSalesVouchersResult(result, isSold, homeScreenHelper),
                homeScreenHelper -> Promise.success(true),
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.SALES_VOUCHERS)
        );

        final ValueComponent componentRedeemed = new ValueComponent();
        componentRedeemed.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("sales_vouchers", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                (result, isSold, homeScreenHelper) -> processSalesVouchersResult(result, isSold, homeScreenHelper),
                homeScreenHelper -> Promise.success(false),
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.SALES_VOUCHERS)
        );

        final TwoComponentWidget widget = new TwoComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.salesVouchers.title");
        widget.leftComponent = componentSold;
        widget.rightComponent = componentRedeemed;
        return Promise.success(widget);
    }

    /**
     * Builds one side of the voucher widget. For sold vouchers, amount and count are reduced by
     * refunds when the config shows revenue after refunds; for redeemed vouchers the redeemed
     * figures are used unchanged.
     */
    private static final ValueComponentData processSalesVouchersResult(Map<String, Object> result, Boolean isSold, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final Object salesVouchersObj = GraphQLHelper.get(result,
                "data", "salesReports", getTotalOrChannelSegment(homeScreenHelper), "salesVouchers");
        Object amountFP6Obj;
        Object vouchersObj;
        //noinspection ConditionCoveredByFurtherCondition
        if (Boolean.TRUE.equals(isSold)) {
            // Sold amount and sold count are read first; the refund step below may replace them.
            amountFP6Obj = GraphQLHelper.get(salesVouchersObj, "amountSoldFP6");
            vouchersObj = GraphQLHelper.get(salesVouchersObj, "numberOfVouchersSold");
            // Refunds are subtracted only with the after-refunds setting; amount and count are
            // each adjusted separately, and only when both operands are Longs. Example: 12 sold
            // and 2 refunded vouchers show as 10.
            if (config.getShowRevenueAfterRefunds()) {
                final Object refunded = GraphQLHelper.get(salesVouchersObj, "amountRefundedFP6");
                final Object refundedVouchers = GraphQLHelper.get(salesVouchersObj, "numberOfVouchersRefunded");
                if (amountFP6Obj instanceof Long && refunded instanceof Long) {
                    amountFP6Obj = (Long) amountFP6Obj - (Long) refunded;
                }
                if (vouchersObj instanceof Long && refundedVouchers instanceof Long) {
                    vouchersObj = (Long) vouchersObj - (Long) refundedVouchers;
                }
            }
        } else {
            // Any isSold other than TRUE, including null, shows the redeemed side.
            amountFP6Obj = GraphQLHelper.get(salesVouchersObj, "amountRedeemedFP6");
            vouchersObj = GraphQLHelper.get(salesVouchersObj, "numberOfVouchersRedeemed");
        }
        // The count is optional, but the amount must be a Long for the component to show anything.
        if (amountFP6Obj instanceof Long) {
            final Currency currency = N4Environment.getAccountingCurrency();
            final Money money = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Long) amountFP6Obj).divide(FP6_DIVISOR)),
                    currency);
            final ValueComponentData valueComponentData = new ValueComponentData();
            valueComponentData.value = FormatHelper.formatMoney(money);
            //noinspection ConditionCoveredByFurtherCondition
            if (Boolean.TRUE.equals(isSold)) {
                valueComponentData.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.salesVouchers.sold.title");
                // Sold vouchers are red and redeemed vouchers green, each with its own title and
                // count text.
                valueComponentData.statusLevel = StatusLevel.RED;
                if (vouchersObj instanceof Long) {
                    valueComponentData.additionalValue =
                            I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.salesVouchers.sold.additionalValue.format",
                                    I18N.asParameterMap("numberOfVouchers", vouchersObj));
                }
            } else {
                valueComponentData.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.salesVouchers.redeemed.title");
                // Redeemed side: green status and the redeemed title and count text.
                valueComponentData.statusLevel = StatusLevel.GREEN;
                if (vouchersObj instanceof Long) {
                    valueComponentData.additionalValue =
                            I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.salesVouchers.redeemed.additionalValue.format",
                                    I18N.asParameterMap("numberOfVouchers", vouchersObj));
                }
            }
            return valueComponentData;
        }
        return null;
    }

    // TIP
    public static Promise<WidgetBase,?> getWidgetTip() {
        final ValueComponent component = new ValueComponent();
        component.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("tip", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processTipResult,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.TIP)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.tip.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Tip amount and number of tips for the current segment; needs no display flags, so the config
     * is not read.
     */
    private static final ValueComponentData processTipResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        final Object tipAmountFP6Obj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "tip", "tipAmountFP6");
        final Object numberOfTipsObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "tip", "numberOfTips");
        if (tipAmountFP6Obj instanceof Long) {
            final Currency currency = N4Environment.getAccountingCurrency();
            final Money money = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Long) tipAmountFP6Obj).divide(FP6_DIVISOR)),
                    currency);
            final ValueComponentData valueComponentData = new ValueComponentData();
            valueComponentData.value = FormatHelper.formatMoney(money);
            valueComponentData.statusLevel = StatusLevel.NONE;
            if (numberOfTipsObj instanceof Long) {
                valueComponentData.additionalValue =
                        I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.tip.additionalValue.format",
                                I18N.asParameterMap("count", numberOfTipsObj));
            }
            return valueComponentData;
        }
        return null;
    }

    // INVOICES
    public static Promise<WidgetBase,?> getWidgetInvoices() {
        // Invoice widget: left shows issued invoices (fifth argument true), right shows paid
        // invoices (false), both from the "invoices" query.
        final ValueComponent componentSold = new ValueComponent();
        componentSold.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("invoices", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                (result, isSold, homeScreenHelper) -> processInvoicesResult(result, isSold, homeScreenHelper),
                homeScreenHelper -> Promise.success(true),
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.INVOICES)
        );

        final ValueComponent componentRedeemed = new ValueComponent();
        componentRedeemed.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("invoices", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                (result, isSold, homeScreenHelper) -> processInvoicesResult(result, isSold, homeScreenHelper),
                homeScreenHelper -> Promise.success(false),
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.INVOICES)
        );

        final TwoComponentWidget widget = new TwoComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.invoices.title");
        widget.leftComponent = componentSold;
        widget.rightComponent = componentRedeemed;
        return Promise.success(widget);
    }

    /**
     * Picks the billed figures when isSold is TRUE and the paid figures otherwise, all from
     * invoicesOpen, then formats them with matching title, colour and count text.
     */
    private static final ValueComponentData processInvoicesResult(Map<String, Object> result, Boolean isSold, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final Object invoicesOpenObj = GraphQLHelper.get(result,
                "data", "salesReports", getTotalOrChannelSegment(homeScreenHelper), "invoicesOpen");
        final Object amountFP6Obj;
        final Object invoicesObj;
        //noinspection ConditionCoveredByFurtherCondition
        if (Boolean.TRUE.equals(isSold)) {
            // Billed amount and number of billed invoices feed the "issued" title in red.
            amountFP6Obj = GraphQLHelper.get(invoicesOpenObj, "billedAmountFP6");
            invoicesObj = GraphQLHelper.get(invoicesOpenObj, "numberOfInvoicesBilled");
        } else {
            // Paid amount and number of paid invoices feed the "paid" title in green; a null
            // isSold also ends here.
            amountFP6Obj = GraphQLHelper.get(invoicesOpenObj, "paidAmountFP6");
            invoicesObj = GraphQLHelper.get(invoicesOpenObj, "numberOfInvoicesPaid");
        }
        if (amountFP6Obj instanceof Long) {
            final Currency currency = N4Environment.getAccountingCurrency();
            final Money money = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Long) amountFP6Obj).divide(FP6_DIVISOR)),
                    currency);
            final ValueComponentData valueComponentData = new ValueComponentData();
            valueComponentData.value = FormatHelper.formatMoney(money);
            //noinspection ConditionCoveredByFurtherCondition
            if (Boolean.TRUE.equals(isSold)) {
                valueComponentData.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.invoices.issued.title");
                valueComponentData.statusLevel = StatusLevel.RED;
                if (invoicesObj instanceof Long) {
                    valueComponentData.additionalValue =
                            I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.invoices.issued.additionalValue.format",
                                    I18N.asParameterMap("numberOfInvoices", invoicesObj));
                }
            } else {
                valueComponentData.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.invoices.paid.title");
                valueComponentData.statusLevel = StatusLevel.GREEN;
                if (invoicesObj instanceof Long) {
                    valueComponentData.additionalValue =
                            I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.invoices.paid.additionalValue.format",
                                    I18N.asParameterMap("numberOfInvoices", invoicesObj));
                }
            }
            return valueComponentData;
        }
        return null;
    }

    // OPEN INVOICES
    public static Promise<WidgetBase,?> getWidgetOpenInvoices() {
        // Open invoices widget: the due amount on the left and a gauge on the right, both from the
        // "open_invoices" query and without click handlers.
        final ValueComponent valueComponent = new ValueComponent();
        valueComponent.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("open_invoices", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processOpenInvoicesValueResult
        );

        final CircleGaugeComponent circleGaugeComponent = new CircleGaugeComponent();
        circleGaugeComponent.delegate = new SalesReportsGraphQLCircleGaugeComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("open_invoices", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processOpenInvoicesGaugeResult
        );

        final TwoComponentWidget widget = new TwoComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.openInvoices.title");
        widget.value = I18N.translate("n4.applications.enforePOS.dashboard.widgets.openInvoices.timeRangeInfo");
        widget.leftComponent = valueComponent;
        widget.rightComponent = circleGaugeComponent;
        return Promise.success(widget);
    }

    /**
     * Shows the due amount from invoicesOpen in red with the number of outstanding invoices; a
     * missing or non-Long due amount yields null.
     */
    private static final ValueComponentData processOpenInvoicesValueResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        final Object dueAmountFP6Obj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "invoicesOpen", "dueAmountFP6");
        final Object numberOfInvoicesObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "invoicesOpen", "numberOfOutstandingInvoices");
        if (dueAmountFP6Obj instanceof Long) {
            final Currency currency = N4Environment.getAccountingCurrency();
            final Money openInvoices = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Long) dueAmountFP6Obj).divide(FP6_DIVISOR)),
                    currency);
            final ValueComponentData valueComponentData = new ValueComponentData();
            valueComponentData.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.openInvoices.value.title");
            valueComponentData.value = FormatHelper.formatMoney(openInvoices);
            valueComponentData.statusLevel = StatusLevel.RED;
            if (numberOfInvoicesObj instanceof Long) {
                valueComponentData.additionalValue =
                        I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.openInvoices.value.additionalValue.format",
                                I18N.asParameterMap("numberOfInvoices", numberOfInvoicesObj));
            }
            return valueComponentData;
        }
        return null;
    }

    /**
     * Gauge over the billed amount: the value is (billed minus due) divided by billed, so paying
     * invoices moves it up. Example in FP6: billed 200000000 and due 50000000 give 150.00 of
     * 200.00, a value of 0.75.
     */
    private static final CircleGaugeData processOpenInvoicesGaugeResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        final Object billedAmountFP6Obj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "invoicesOpen", "billedAmountFP6");
        final Object dueAmountFP6Obj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "invoicesOpen", "dueAmountFP6");
        if (dueAmountFP6Obj instanceof Long && billedAmountFP6Obj instanceof Long) {
            // Both amounts are needed; with either missing the gauge gets no data.
            final BigDecimal totalAmountFP6 = BigDecimal.valueOf((Long) billedAmountFP6Obj).divide(FP6_DIVISOR);
            // Billed minus due, still in FP6 before the division; the Long subtraction happens
            // before the value becomes a BigDecimal.
            final BigDecimal openAmountFP6 = BigDecimal.valueOf((Long) billedAmountFP6Obj - (Long) dueAmountFP6Obj).divide(FP6_DIVISOR);
            // A zero billed amount gives 1.0 from computePercentage, so the gauge shows full.
            final double valueCircleGauge = computePercentage(openAmountFP6, totalAmountFP6);
            final NumberFormat numberFormat = NumberFormat.getNumberFormat(I18N.translate("n4.applications.enforePOS.dashboard.widgets.openInvoices.gauge.value.format"), null);
            final CircleGaugeData circleGaugeData = new CircleGaugeData();
            circleGaugeData.min = 0.0;
            circleGaugeData.max = 1.0;
            circleGaugeData.value = valueCircleGauge;
            circleGaugeData.valueString = numberFormat.format(valueCircleGauge);
            circleGaugeData.additionalValue = I18N.translate("n4.applications.enforePOS.dashboard.widgets.openInvoices.gauge.additionalValue");
            circleGaugeData.scaleStatusLevelConfig = CircleGaugeScaleStatusLevelConfig.createROGConfig(0.33, 0.66);
            return circleGaugeData;
        }
        return null;
    }

    // DUE INVOICES
    public static Promise<WidgetBase,?> getWidgetDueInvoices() {
        // Summary with three rows (due, overdue, in dunning), no click handler and a time range
        // note as the widget value.
        final SummaryComponent component = new SummaryComponent();
        component.delegate = new SalesReportsGraphQLSummaryComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("due_invoices", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processDueInvoicesResult,
                0
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.dueInvoices.title");
        widget.value = I18N.translate("n4.applications.enforePOS.dashboard.widgets.dueInvoices.timeRangeInfo");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Always returns three entries, due, overdue and in dunning, and never null; rows without data
     * are shown as missing instead of being left out.
     */
    private static final List<SummaryComponentEntry> processDueInvoicesResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        final Currency currency = N4Environment.getAccountingCurrency();
        final Object dueObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "due");
        final Object overdueObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "overdue");
        final Object dunningObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "byDunning");
        // Filled in fixed order: due, overdue, then in dunning, so the rows always appear in the
        // same places.
        final List<SummaryComponentEntry> entries = new ArrayList<>();
        // we ensure that always data for due and overdue are provided (even if they are zero)
        entries.add(createDueInvoicesSummaryEntry(SalesReportsGraphQLInvoiceDueType.DUE, dueObj, currency));
        // Overdue is added even when absent; createDueInvoicesSummaryEntry turns a missing map
        // into a missing-data row.
        entries.add(createDueInvoicesSummaryEntry(SalesReportsGraphQLInvoiceDueType.OVERDUE, overdueObj, currency));
        // The dunning row sums all dunning levels other than NONE. Example: two levels with 2 and
        // 1 invoices and 50000000 and 20000000 due give 3 invoices and 70000000 (70.00).
        if (dunningObj instanceof List) {
            long accumulatedNumberOfInvoices = 0;
            long accumulatedDueAmountFP6 = 0;
            final List<?> dunningList = (List<?>) dunningObj;
            // Each level contributes only when both its count and its amount are Longs, so a level
            // never adds just one of the two.
            for (final Object dunningElement : dunningList) {
                // Levels that are not Strings are skipped, just like NONE.
                final Object dunningLevel = GraphQLHelper.get(dunningElement, "dunningLevel");
                // we do a lazy check and not check the list of all possible values, which could however be received in the future
                if (dunningLevel instanceof String && !"NONE".equals(dunningLevel)) {
                    final Object dunningNumberOfInvoicesObj = GraphQLHelper.get(dunningElement, "numberOfInvoices");
                    final Object dunningDueAmountFP6Obj = GraphQLHelper.get(dunningElement, "dueAmountFP6");
                    // The two sums grow together, so invoice count and amount always cover the
                    // same levels.
                    if (dunningNumberOfInvoicesObj instanceof Long && dunningDueAmountFP6Obj instanceof Long) {
                        accumulatedNumberOfInvoices = accumulatedNumberOfInvoices + (Long)dunningNumberOfInvoicesObj;
                        accumulatedDueAmountFP6 = accumulatedDueAmountFP6 + (Long)dunningDueAmountFP6Obj;
                    }
                }
            }
            // The sums are boxed as Long in this map, so the instanceof Long checks in
            // createDueInvoicesSummaryEntry accept them; an all-zero sum still gives an invoice
            // count row.
            final Map<String, Object> accumulatedInvoicesObj = new HashMap<>();
            accumulatedInvoicesObj.put("numberOfOutstandingInvoices", accumulatedNumberOfInvoices);
            accumulatedInvoicesObj.put("dueAmountFP6", accumulatedDueAmountFP6);
            entries.add(createDueInvoicesSummaryEntry(SalesReportsGraphQLInvoiceDueType.IN_DUNNING, accumulatedInvoicesObj, currency));
        }
        // Without a dunning list only two rows exist, so a missing-data dunning row is added to
        // keep three rows.
        if (entries.size() < 3) {
            entries.add(createDueInvoicesSummaryEntry(SalesReportsGraphQLInvoiceDueType.IN_DUNNING, null, currency));
        }
        return entries;
    }

    /**
     * Builds one summary row whose label comes from the due type and whose value shows count and
     * amount, only one of them, or a missing-data marker. A null invoiceMap is passed for the
     * placeholder dunning row.
     */
    private static SummaryComponentEntry createDueInvoicesSummaryEntry(final SalesReportsGraphQLInvoiceDueType invoiceDueType, final Object invoiceMap, final Currency currency) {
        final Object numberOfOutstandingInvoicesObj = GraphQLHelper.get(invoiceMap, "numberOfOutstandingInvoices");
        final Object dueAmountFP6Obj = GraphQLHelper.get(invoiceMap, "dueAmountFP6");
        String invoicesString = null;
        String amountString = null;
        // Count and amount must both be Longs; otherwise neither text is built and the row shows
        // as missing.
        if (numberOfOutstandingInvoicesObj instanceof Long && dueAmountFP6Obj instanceof Long) {
            final Money money = GraphQLHelper.constructMoney(dueAmountFP6Obj, currency);
            invoicesString = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.dueInvoices.invoices.format",
                    I18N.asParameterMap("numberOfInvoices", numberOfOutstandingInvoicesObj));
            // A zero amount is left out, so a row with invoices but nothing due shows only the
            // count text.
            if (Money.isNotZero(money)) {
                amountString = FormatHelper.formatMoney(money);
            }
        }
        final SummaryComponentEntry entry = new SummaryComponentEntry();
        // The key ends in the lower-cased enum name, for example DUE gives "...dueInvoices.due"
        // and IN_DUNNING gives "...dueInvoices.in_dunning".
        entry.label = I18N.translate(String.format("n4.applications.enforePOS.dashboard.widgets.dueInvoices.%s", invoiceDueType.name().toLowerCase()));
        // With both texts present they are joined by a translated pattern; a lone amount cannot
        // occur here because the amount is only set together with the count.
        if (amountString != null && invoicesString != null) {
            entry.value = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.dueInvoices.invoicesAndAmount.format",
                    I18N.asParameterMap("amount", amountString, "invoices", invoicesString));
        } else if (amountString != null) {
            entry.value = amountString;
        } else if (invoicesString != null) {
            entry.value = invoicesString;
        } else {
            // No usable data: the generic no-data text is shown and the entry is flagged as
            // missing for the summary component.
            entry.value = I18N.translate("n4.ui.generic.widgets.charts.noDataSeries");
            entry.showAsMissing = true;
        }
        return entry;
    }

    // PAYMENT METHODS
    public static Promise<WidgetBase,?> getWidgetPaymentMethods() {
        // Doughnut of payment methods sized by how often each was used, not by amount.
        final SinglePointChartComponent component = new SinglePointChartComponent();
        component.type = SinglePointChartType.DOUGHNUT;
        component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("payment_methods", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                N4SalesModuleWidgetHelper::processPaymentMethodsResult,
                6,
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.PAYMENT_METHODS)
        );

        final SingleComponentWidget widget = new SingleComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.paymentMethods.title");
        widget.component = component;
        return Promise.success(widget);
    }

    /**
     * Converts byPaymentMethod into chart series valued by numberOfPayments without a currency,
     * then localizes the label where it matches a PaymentMethod.
     */
    private static final List<SinglePointSeries> processPaymentMethodsResult(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final Object paymentMethodObj = GraphQLHelper.get(result,
                "data", "salesReports", getTotalOrChannelSegment(homeScreenHelper), "byPaymentMethod");
        if (paymentMethodObj instanceof List) {
            final List<?> paymentMethodList = (List<?>) paymentMethodObj;
            return paymentMethodList.stream()
                    .map(obj -> {
                        // The value field is the count of payments, so slice sizes compare usage,
                        // not revenue.
                        final SinglePointSeries series = GraphQLHelper.resultObject2singlePointSeries(obj, "numberOfPayments", null);
                        if (series != null) {
                            try {
                                // valueOf throws IllegalArgumentException for names with no
                                // matching PaymentMethod constant; the catch keeps the server
                                // label, so such methods still appear.
                                series.setLabel(PaymentMethod.valueOf(series.getLabel()).getLocalizedString());
                            } catch (final IllegalArgumentException ex) {
                                // keep the "old" label anyway
                            }
                        }
                        return series;
                    })
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
        }
        return null;
    }

    // AVERAGE REVENUE PER GUEST
    public static Promise<WidgetBase,?> getWidgetAverageRevenuePerGuest() {
        // Left component: average revenue per guest with average items, from
        // "sales/average_revenue_per_guest" under the dashboard folder.
        final ValueComponent componentAverage = new ValueComponent();
        componentAverage.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("sales/average_revenue_per_guest", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                (result, homeScreenHelper) -> processAverageRevenuePerGuestResultForAverages(result, homeScreenHelper),
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.AVERAGE_REVENUE_PER_GUEST)
        );

        // Right component: the number of guests, from the same query file and variables as the
        // left one.
        final ValueComponent componentGuests = new ValueComponent();
        componentGuests.delegate = new SalesReportsGraphQLValueComponentDelegate<>(
                N4SalesModuleWidgetHelper::getHomeScreenHelper,
                (N4EnforePOSHomeScreenHelper homeScreenHelper) -> constructQueryFileName("sales/average_revenue_per_guest", homeScreenHelper),
                N4SalesModuleWidgetHelper::constructQueryVariablesNoSort,
                (result, homeScreenHelper) -> processAverageRevenuePerGuestResultForGuests(result, homeScreenHelper),
                v -> invokeOneClickReport(N4EnforePOSOneClickReportType.AVERAGE_REVENUE_PER_GUEST)
        );

        final TwoComponentWidget widget = new TwoComponentWidget();
        widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.averageRevenuePerGuest.title");
        widget.leftComponent = componentAverage;
        widget.rightComponent = componentGuests;
        return Promise.success(widget);
    }

    /**
     * Average revenue per guest from revenuePerGuest, shown only when the guest count is a
     * non-zero Long. The refunds flag is fixed to false when picking the field, so only the tax
     * flag affects this value.
     */
    private static final ValueComponentData processAverageRevenuePerGuestResultForAverages(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final N4EnforePOSHomeScreenConfig config = homeScreenHelper.getConfig();
        final String totalOrChannelSegment = getTotalOrChannelSegment(homeScreenHelper);
        // Passing false ignores the after-refunds setting for this widget.
        final String averageRevenueFieldForFlags = SalesReportsGraphQLHelper.getAverageRevenueFieldForFlags(false, config.getShowRevenueIncludingTax());
        final Object numOrdersObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "revenuePerGuest", "guestCount");
        final Object averageRevenueFP6Obj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "revenuePerGuest", averageRevenueFieldForFlags);
        final Object averageNumberOfItemsObj = GraphQLHelper.get(result,
                "data", "salesReports", totalOrChannelSegment, "revenuePerGuest", "averageItemsOrderedPerGuest");
        // only if guestCount > 0 the average guest statistics are valid!
        if (averageRevenueFP6Obj instanceof Double && numOrdersObj instanceof Long && 0 != (Long) numOrdersObj) {
            final Currency currency = N4Environment.getAccountingCurrency();
            // The average arrives as a Double, unlike the Long averages elsewhere;
            // BigDecimal.valueOf uses its decimal text, and dividing by one million always
            // terminates.
            final Money averageRevenue = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Double) averageRevenueFP6Obj).divide(FP6_DIVISOR)),
                    currency);
            final ValueComponentData valueComponentData = new ValueComponentData();
            valueComponentData.value = FormatHelper.formatMoney(averageRevenue);
            valueComponentData.statusLevel = StatusLevel.BLUE;
            if (averageNumberOfItemsObj instanceof Double) {
                // HALF_EVEN to whole items: 2.5 shows as 2 and 3.5 as 4, unlike Math.round in
                // processOrderAverageResult, which would give 3 for 2.5.
                final BigDecimal averageNumberOfItems = BigDecimal.valueOf((Double) averageNumberOfItemsObj).setScale(0, RoundingMode.HALF_EVEN);
                valueComponentData.additionalValue =
                        I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.averageRevenuePerGuest.averages.additionalValue.format",
                                I18N.asParameterMap("avgNumberOfPositions", averageNumberOfItems));
            }
            return valueComponentData;
        }
        return null;
    }

    /**
     * Shows the guest count as plain text in blue with a translated count line; a zero or missing
     * count yields no data, like the averages component.
     */
    private static final ValueComponentData processAverageRevenuePerGuestResultForGuests(Map<String, Object> result, N4EnforePOSHomeScreenHelper homeScreenHelper) {
        final Object numOrdersObj = GraphQLHelper.get(result,
                "data", "salesReports", getTotalOrChannelSegment(homeScreenHelper), "revenuePerGuest", "guestCount");
        // A zero count yields null here too, so both components of the widget stay empty for a
        // period without guests.
        if (numOrdersObj instanceof Long && 0 != (Long) numOrdersObj) {
            final Long totalNumberOfGuests = (Long) numOrdersObj;
            final ValueComponentData valueComponentData = new ValueComponentData();
            //noinspection ObjectToString
            valueComponentData.value = totalNumberOfGuests.toString();
            valueComponentData.additionalValue =
                    I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.averageRevenuePerGuest.guests.additionalValue.format",
                            I18N.asParameterMap("numberOfGuests", numOrdersObj));
            valueComponentData.statusLevel = StatusLevel.BLUE;
            return valueComponentData;
        }
        return null;
    }

    // helpers

    private static SummaryComponentEntry rateWithValue2summaryComponentEntry(final Map.Entry<BigDecimal,BigDecimal> entry, final Currency currency, final NumberFormat numberFormat) {
        // Turns one rate-to-revenue entry into a summary row: the FP6 revenue becomes Money, and
        // the rate key is divided by 100 before formatting, so 19 is formatted as 0.19.
        final Money money = new Money(FixedPoint6.fromBigDecimal(entry.getValue().divide(FP6_DIVISOR)), currency);
        // Dividing by exactly 100 always terminates, so the plain BigDecimal divide is enough.
        final String labelPercentage = numberFormat.format(entry.getKey().divide(PERCENTAGE_DIVISOR));
        SummaryComponentEntry summaryComponentEntry = new SummaryComponentEntry();
        summaryComponentEntry.label = labelPercentage;
        summaryComponentEntry.value = FormatHelper.formatMoney(money);
        return summaryComponentEntry;
    }

    /**
     * Loads all sales-related taxes once per process and shares them: a cached list returns at
     * once, a running load returns its promise, and only the first caller creates the data source.
     */
    private static Promise<List<Tax>,?> fetchSalesTaxes(final N4EnforePOSHomeScreenHelper homeScreenHelper) {
        // Check and creation happen under the same lock, so two widgets asking at once cannot both
        // start a fetch.
        synchronized (SYNC) {
            // Once the list is published, callers get an already successful promise and no further
            // fetch happens.
            if (s_salesTaxes != null) {
                return Promise.success(s_salesTaxes);
            } else if (s_salesTaxesPromise == null) {
                final TaxAllTaxesScope taxesScope = new TaxAllTaxesScope();
                taxesScope.type = Arrays
                        .asList(TaxType.VAT, TaxType.SALES_TAX, TaxType.SALES_TAX_CITY, TaxType.SALES_TAX_COUNTY, TaxType.SALES_TAX_DISTRICT, TaxType.SALES_TAX_STATE);
                final DataSource taxesDataSource = taxesScope.createDataSource();
                taxesDataSource.observe(false);
                // The promise is stored before the fetch finishes, so callers arriving meanwhile
                // receive the same promise instead of starting another fetch.
                s_salesTaxesPromise = taxesDataSource
                        .fetchAll()
                        .then(fetchedDataSource -> {
                            // The item count is read after fetchAll has completed and gives the
                            // size of the list built below.
                            final long size = (int) taxesDataSource.getNumberOfItems();
                            final List<Tax> tmp = new ArrayList<>((int)size);
                            for (long i = 0; i < size; i++) {
                                final Tax nextTax = (Tax) taxesDataSource.get(i);
                                // elements of the data source may be null
                                if (nextTax != null) {
                                    // Null items are skipped, so the cached list holds only real
                                    // Tax objects and may be shorter than the item count.
                                    tmp.add(nextTax);
                                }
                            }
                            // Publishing takes SYNC again because this callback runs after the
                            // outer synchronized block has been left.
                            synchronized (SYNC) {
                                // Wrapped as unmodifiable because the same list is handed to every
                                // later caller.
                                s_salesTaxes = Collections.unmodifiableList(tmp);
                                return s_salesTaxes;
                            }
                        }, Promise.emptyFailureHandler());
            }
            // Returned to the first caller and to any caller while the load is still running.
            return s_salesTaxesPromise;
        }
    }

    /**
     * Opens the one-click report for the given type as a popup of size L; all click handlers in
     * this class go through this method.
     */
    private static void invokeOneClickReport(final N4EnforePOSOneClickReportType reportType) {
        new N4EnforePOSOneClickReportAction(reportType).invokeAsPopup(LayerSize.L, false);
    }

    /**
     * Supplier passed to every delegate: the shared home screen helper, or null while it is
     * missing or not yet initialized. The processors call getConfig on the helper without a null
     * check, so they depend on receiving a non-null helper.
     */
    private static N4EnforePOSHomeScreenHelper getHomeScreenHelper() {
        final N4EnforePOSHomeScreenHelper helper = N4EnforePOSHomeScreenHelper.getInstance();
        // Handing out an uninitialized helper would let processors read a config that is not
        // ready, so it is treated like a missing helper.
        if (helper != null && helper.isInitialized()) {
            return helper;
        } else {
            return null;
        }
    }
}
