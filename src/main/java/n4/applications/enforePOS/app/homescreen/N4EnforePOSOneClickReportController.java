/*
 * Builds one dashboard report as a data grid, with one column per recent time period and rows
 * chosen by the report type given to the constructor. setup() chains three steps: an optional base
 * query (staff contacts or the BTO list for TOP_OPTIONS) that shapes the rows, then building
 * column, row and summary headers, then a GraphQL reporting query whose JSON response updateModel
 * turns into one cell map per column. The tax-based reports first load the sales taxes and insert
 * tax rows into m_rowIDs as they meet tax refs or rates in the response. The controller is also
 * the grid's delegate and summary delegate, so every header, cell and summary lookup reads the
 * maps and lists filled during setup.
 */
package n4.applications.enforePOS.app.homescreen;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.query.TaxAllTaxesScope;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.DORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.CreditCardType;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.DayOfWeek;
import com.n4.framework.model.common.DebitCardType;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.PaymentMethod;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TaxType;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.reporting.GraphQLReporting;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.text.wrapper.N4DateTimePatternGenerator;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.graph.taxes.TaxTemplateConvertAPI;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.HorizontalAlignment;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize9;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.GridContent;
import com.n4.framework.ui_api.ui.data.DoubleLineValueData;
import com.n4.framework.ui_api.ui.data.SingleLineValueData;
import com.n4.framework.ui_api.ui.data.complex.ComplexTextValueData;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.GridGroupHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridHeaderInfo;
import com.n4.framework.ui_api.ui.grids.GridRowHeaderSize;
import com.n4.framework.ui_api.ui.grids.GridSummaryType;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;
import com.n4.framework.ui_api.ui.grids.data.DataGridDelegate;
import com.n4.framework.ui_api.ui.grids.data.content.DataGrid;
import com.n4.framework.ui_api.ui.grids.data.providers.DataGridDataProvider;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryConfig;
import com.n4.framework.ui_api.ui.grids.data.summaries.DataGridSummaryDelegate;
import com.n4.framework.util.FileHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.N4Log;

import java.io.IOException;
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
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.stream.Collectors;

import n4.applications.enforePOS.module.N4SalesModuleWidgetHelper;
import n4.applications.enforePOS.register.controller.reports.helpers.GridRow;
import n4.applications.enforePOS.register.controller.reports.helpers.GridRowGroup;
import n4.applications.enforePOS.shared.graphql.GraphQLHelper;
import n4.applications.enforePOS.shared.graphql.RefWithName;
import n4.applications.enforePOS.shared.graphql.RefWithValue;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLDeliveryType;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLHelper;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLResourceType;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLTimePeriod;

/**
 * The grid calls back into this one object for column, row and group headers, cell values and
 * column-total summaries, so those callbacks depend on the state that setup() fills. The ID lists
 * handed to the grid in getContent are only assigned once the setup chain has reached its header
 * step.
 */
class N4EnforePOSOneClickReportController extends ContentViewController implements DataGridDelegate<String, String, GridCellDisplayValue>, DataGridSummaryDelegate<String, String, GridCellDisplayValue>
{
  private static final long serialVersionUID = -4008720849102952448L;

  private static final String LOG_TAG = "N4EnforePOSOneClickReportController";

  // All IDs starting with R__ are raw keys into the dictionary
  private static final String R__TOTAL_REVENUE__SALES__ALL = "total_revenue__sales__all";
  /**
   * Row keys in the R__ family become both the m_rowIDs entries and the suffix of the
   * "rowHeader.%s" translation key in setupRowHeaders, so renaming one also changes which label is
   * looked up.
   */
  private static final String R__TOTAL_REVENUE__SALES__INVENTORY = "total_revenue__sales__inventory";
  private static final String R__TOTAL_REVENUE__SALES__BTO = "total_revenue__sales__bto";
  private static final String R__TOTAL_REVENUE__SALES__SERVICES = "total_revenue__sales__services";
  /**
   * The %s is filled with the tax's ID in getRowIDForTaxRef, so each distinct tax gets its own row
   * in the sales group.
   */
  private static final String R__TOTAL_REVENUE__SALES__TAX_RATE = "total_revenue__sales__tax_rate_%s";
  private static final String R__TOTAL_REVENUE__REFUNDS__ALL = "total_revenue__refunds__all";
  private static final String R__TOTAL_REVENUE__REFUNDS__INVENTORY = "total_revenue__refunds__inventory";
  private static final String R__TOTAL_REVENUE__REFUNDS__BTO = "total_revenue__refunds__bto";
  private static final String R__TOTAL_REVENUE__REFUNDS__SERVICES = "total_revenue__refunds__services";
  private static final String R__TOTAL_REVENUE__DISCOUNTS__ALL = "total_revenue__discounts__all";
  private static final String R__TOTAL_REVENUE__DISCOUNTS__INVENTORY = "total_revenue__discounts__inventory";
  private static final String R__TOTAL_REVENUE__DISCOUNTS__BTO = "total_revenue__discounts__bto";
  private static final String R__TOTAL_REVENUE__DISCOUNTS__SERVICES = "total_revenue__discounts__services";

  /**
   * %02d pads the hour to two digits: hour 4 becomes "revenue_by_time_of_day__04". setupRowHeaders
   * and constructColumnForRevenueByTimeOfDay both format with this pattern, which is how response
   * hours find their rows.
   */
  private static final String R__REVENUE_BY_TIME_OF_DAY__FORMAT = "revenue_by_time_of_day__%02d";

  private static final String R__ORDER_AVERAGE__ORDER_AVERAGE = "order_average__order_average";

  private static final String R__INHOUSE_VS_TAKE_AWAY__INHOUSE__ALL = "inhouse_vs_take_away__inhouse__all";
  private static final String R__INHOUSE_VS_TAKE_AWAY__INHOUSE__INVENTORY = "inhouse_vs_take_away__inhouse__inventory";
  private static final String R__INHOUSE_VS_TAKE_AWAY__INHOUSE__BTO = "inhouse_vs_take_away__inhouse__bto";
  private static final String R__INHOUSE_VS_TAKE_AWAY__INHOUSE__SERVICES = "inhouse_vs_take_away__inhouse__services";
  private static final String R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__ALL = "inhouse_vs_take_away__take_away__all";
  private static final String R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__INVENTORY = "inhouse_vs_take_away__take_away__inventory";
  private static final String R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__BTO = "inhouse_vs_take_away__take_away__bto";
  private static final String R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__SERVICES = "inhouse_vs_take_away__take_away__services";
  /**
   * Filled with the tax ID like the sales variant; the in-house and take-away blocks use separate
   * patterns so one tax can own a row in each block.
   */
  private static final String R__INHOUSE_VS_TAKE_AWAY__INHOUSE__TAX_RATE = "inhouse_vs_take_away__inhouse__tax_rate_%s";
  private static final String R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__TAX_RATE = "inhouse_vs_take_away__take_away__tax_rate_%s";

  private static final String R__REFUNDS__BTO = "refunds__bto";
  private static final String R__REFUNDS__INVENTORY = "refunds__inventory";
  private static final String R__REFUNDS__SERVICES = "refunds__services";

  private static final String R__ESCROW__IN = "escrow__in";
  private static final String R__ESCROW__OUT = "escrow__out";

  private static final String R__GRANTED_DISCOUNTS__AMOUNT = "granted_discounts__amount";
  private static final String R__GRANTED_DISCOUNTS__NUMBER_OF_ORDERS = "granted_discounts__number_of_orders";

  /**
   * Filled with the rate text produced by m_taxRateFormat rather than with a tax ID, so
   * REVENUE_BY_TAX_RATE gets one row per distinct rate.
   */
  private static final String R__REVENUE_BY_TAX_RATE__TAX_RATE = "revenue_by_tax_rate__tax_rate_%s";

  private static final String R__PAYMENT_METHODS__CASH = "payment_methods__cash";
  /**
   * The %s is a lower-cased PaymentMethod name. setupRowHeaders lower-cases enum names and
   * constructColumnForPaymentMethods lower-cases response names, so both sides produce the same
   * key.
   */
  private static final String R__PAYMENT_METHODS__FORMAT = "payment_methods__t%s";
  /**
   * Filled with a lower-cased card type name, e.g. "visa" gives
   * "payment_methods__credit_card__tvisa". The response's card name is lower-cased the same way
   * before lookup.
   */
  private static final String R__PAYMENT_METHODS__CREDIT_CARD__FORMAT = "payment_methods__credit_card__t%s";
  private static final String R__PAYMENT_METHODS__CREDIT_CARD__OTHER = "payment_methods__credit_card__other";
  private static final String R__PAYMENT_METHODS__CREDIT_CARD__TOTAL = "payment_methods__credit_card__total";
  /**
   * Same scheme as the credit card pattern, for DebitCardType values.
   */
  private static final String R__PAYMENT_METHODS__DEBIT_CARD__FORMAT = "payment_methods__debit_card__t%s";
  private static final String R__PAYMENT_METHODS__DEBIT_CARD__OTHER = "payment_methods__debit_card__other";
  private static final String R__PAYMENT_METHODS__DEBIT_CARD__TOTAL = "payment_methods__debit_card__total";

  private static final String R__INVOICES__ISSUED = "invoices__issued";
  private static final String R__INVOICES__PAID = "invoices__paid";

  private static final String R__SALES_VOUCHERS__SOLD = "sales_vouchers__sold";
  private static final String R__SALES_VOUCHERS__REDEEMED = "sales_vouchers__redeemed";

  private static final String R__AVERAGE_REVENUE_PER_GUEST__REVENUE = "average_revenue_per_guest__revenue";
  private static final String R__AVERAGE_REVENUE_PER_GUEST__ITEMS = "average_revenue_per_guest__items";
  private static final String R__AVERAGE_REVENUE_PER_GUEST__GUESTS = "average_revenue_per_guest__guests";

  /**
   * Ranked reports use indices 0 to rowCount-1, so 25 rows give "top_list_0" to "top_list_24".
   */
  private static final String R__TOP_LIST__FORMAT = "top_list_%d";
  private static final String R__FLOP_LIST__FORMAT = "flop_list_%d";

  /**
   * The %s is a BTO ref and %d a rank from 0 to 2, so each BTO in m_topOptionsBTOs owns three
   * rows.
   */
  private static final String R__TOP_OPTIONS__FORMAT = "top_options__%s_%d";

  // All IDs starting with RG__ are raw group keys into the dictionary
  private static final String RG__TOTAL_REVENUE__SALES = "total_revenue__sales";
  /**
   * Group IDs double as the suffix of the "headerGroup.%s" translation key whenever a group has no
   * explicit label.
   */
  private static final String RG__TOTAL_REVENUE__REFUNDS = "total_revenue__refunds";
  private static final String RG__TOTAL_REVENUE__DISCOUNTS = "total_revenue__discounts";

  private static final String RG__REVENUE_BY_TIME_OF_DAY__MORNING = "revenue_by_time_of_day__morning";
  private static final String RG__REVENUE_BY_TIME_OF_DAY__FORENOON = "revenue_by_time_of_day__forenoon";
  private static final String RG__REVENUE_BY_TIME_OF_DAY__NOON = "revenue_by_time_of_day__noon";
  private static final String RG__REVENUE_BY_TIME_OF_DAY__AFTERNOON = "revenue_by_time_of_day__afternoon";
  private static final String RG__REVENUE_BY_TIME_OF_DAY__EVENING = "revenue_by_time_of_day__evening";
  private static final String RG__REVENUE_BY_TIME_OF_DAY__NIGHT = "revenue_by_time_of_day__night";
  /**
   * The single group for the weekday report; its rows are the DayOfWeek names.
   */
  private static final String RG__REVENUE_BY_WEEKDAY__DAYS = "revenue_by_weekday__days";

  private static final String RG__ORDER_AVERAGE = "order_average";
  private static final String RG__INHOUSE_VS_TAKE_AWAY__INHOUSE = "inhouse_vs_take_away__inhouse";
  private static final String RG__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY = "inhouse_vs_take_away__take_away";
  private static final String RG__REFUNDS = "refunds";
  private static final String RG__ESCROW = "escrow";
  private static final String RG__GRANTED_DISCOUNTS = "granted_discounts";
  private static final String RG__TOP_LIST = "top_list";
  private static final String RG__FLOP_LIST = "flop_list";
  private static final String RG__PAYMENT_METHODS__CASH = "payment_methods__cash";
  private static final String RG__PAYMENT_METHODS__DEBIT_CARD = "payment_methods__debit_card";
  private static final String RG__PAYMENT_METHODS__CREDIT_CARD = "payment_methods__credit_card";
  private static final String RG__PAYMENT_METHODS__OTHER = "payment_methods__other";
  private static final String RG__TIP = "tip";
  private static final String RG__REVENUE_BY_TAX_RATE__RATES = "revenue_by_tax_rate__rates";
  private static final String RG__INVOICES = "invoices";
  private static final String RG__SALES_VOUCHERS = "sales_vouchers";
  private static final String RG__AVERAGE_REVENUE_PER_GUEST = "average_revenue_per_guest";

  // All IDs starting with SR__ are raw keys into the dictionary
  private static final String SR__INHOUSE_VS_TAKE_AWAY__TOTAL = "inhouse_vs_take_away__total";
  private static final String SR__REFUNDS__TOTAL = "refunds__total";
  private static final String SR__TIP__TOTAL = "tip__total";

  /**
   * getRowIDForTaxRate divides each rate by this before formatting, so a rate of 19 reaches
   * m_taxRateFormat as 0.19. Dividing by 100 always terminates, so BigDecimal.divide without a
   * MathContext cannot throw here.
   */
  private static final BigDecimal PERCENTAGE_DIVISOR = BigDecimal.valueOf(100L);

  /**
   * Fixed at construction; almost every method branches on it to pick rows, queries, parsers and
   * grid layout.
   */
  private final N4EnforePOSOneClickReportType m_reportType;
  /**
   * Created in setup() in the accounting currency and used by constructColumnForRefunds when a
   * resource-type entry carries no amount.
   */
  private Money m_zeroMoney;

  /**
   * Holds "0", "1", … in period order; the same strings key m_columnAndRows, and index n matches
   * the "t"+n object of the response.
   */
  private List<String> m_columnIDs;
  private Map<String, GridHeaderInfo> m_columnHeaders;
  /**
   * Display order of the rows. Built in setupRowHeaders, grown in place by the two tax-row methods
   * during parsing, and finally pruned by cleanEmptyRows. The ranked parsers also read it by
   * position while it still holds every row.
   */
  private List<String> m_rowIDs;
  /**
   * Rows kept by cleanEmptyRows even when no column has a value for them; only PAYMENT_METHODS
   * adds to it.
   */
  private List<String> m_protectedRowIDs;
  /**
   * Also holds the summary header under the SR__ key, which getHeaderInfoForColumnTotalSummaries
   * reads back.
   */
  private Map<String, GridHeaderInfo> m_rowHeaders;
  private Map<String, GridGroupHeaderInfo> m_groupHeaders;
  /**
   * Stays null for every report except INHOUSE_VS_TAKE_AWAY, REFUNDS and TIP, so the grid gets no
   * summary for the others.
   */
  private DataGridSummaryConfig<String, String, GridCellDisplayValue> m_summaryConfig;
  /**
   * SR__ key of the summary cell inside each column map; null means no summary row.
   */
  private String m_columnTotalSummaryID;

  /**
   * Column ID to a map of row ID to cell. Cleared at the start of updateModel; a column whose
   * response object is missing gets no entry at all.
   */
  private Map<String, Map<String, GridCellDisplayValue>> m_columnAndRows;

  /**
   * Filled by queryTaxes, which the tax-based reports chain before their data query, so it is set
   * before those responses are parsed. It is an unmodifiable list.
   */
  private List<Tax> m_salesTaxes;
  /**
   * Created in setupRowHeaders only for REVENUE_BY_TAX_RATE, from a pattern taken from the
   * translations.
   */
  private NumberFormat m_taxRateFormat;
  /**
   * Key is the tax ref, prefixed with the block ID when one is given ("ih" + ref or "ta" + ref),
   * so one tax can own a separate row in each block. Created only for TOTAL_REVENUE and
   * INHOUSE_VS_TAKE_AWAY.
   */
  private Map<String, String> m_taxRef2RowIDs;
  /**
   * Maps a rate to its row ID so every column reuses the row the first column created for that
   * rate.
   */
  private Map<BigDecimal, String> m_taxRate2RowIDs;
  /**
   * Keyed by block ID; only REVENUE_BY_TAX_RATE uses it, under "". Each set holds the rates that
   * already have a row in that block and determines where the next row goes.
   */
  private Map<String, SortedSet<BigDecimal>> m_blockID2sortedTaxRates; // Sorted in descending order

  /**
   * Filled from the base query. Its order fixes both the itemRefN query variables and the
   * "i"+index response lists read in constructColumnForTopOptions, so it must not be reordered
   * between the two.
   */
  private List<RefWithName> m_topOptionsBTOs;
  /**
   * Filled in processBaseData for TIP and ORDER_AVERAGE; setupRowHeaders creates one row per
   * entry, keyed by the contact reference.
   */
  private List<PDORef<? extends ContactBase>> m_staffMembers;

  /**
   * Picks the translated title by report type; a type with no branch keeps whatever title the
   * superclass set. When POS locations are configured, the title is then wrapped with either the
   * one location's name or the number of locations.
   */
  public N4EnforePOSOneClickReportController(N4EnforePOSOneClickReportType reportType)
  {
    super();

    m_reportType = reportType;
    if (m_reportType == N4EnforePOSOneClickReportType.TOTAL_REVENUE)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.totalRevenue.title");
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.TOP_SALES_CATEGORIES)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.topSalesCategories.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.TOP_STAFF)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.topStaff.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.TOP_ITEMS)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.topItems.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.FLOP_ITEMS)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.flopItems.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_TIME_OF_DAY)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.revenueByTimeOfDay.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_WEEKDAY)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.revenueByWeekday.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.ORDER_AVERAGE)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.orderAverage.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.INHOUSE_VS_TAKE_AWAY)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.inhouseVsTakeAway.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_SALES_CHANNEL)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.revenueBySalesChannel.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.REFUNDS)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.refunds.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.ESCROW)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.escrow.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.GRANTED_DISCOUNTS)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.grantedDiscounts.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.MOST_RETURNED)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.mostReturned.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_TAX_RATE)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.revenueByTaxRate.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.TOP_PROMOTIONS)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.topPromotions.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.TOP_PAYMENT_METHODS)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.topPaymentMethods.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.TOP_OPTIONS)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.topOptions.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.TIP)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.tip.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.PAYMENT_METHODS)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.paymentMethods.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.INVOICES)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.invoices.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.SALES_VOUCHERS)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.salesVouchers.title");
    }
    else if(m_reportType == N4EnforePOSOneClickReportType.AVERAGE_REVENUE_PER_GUEST)
    {
      title = I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.averageRevenuePerGuest.title");
    }

    // A null DataSet counts as zero locations, so the title is left unwrapped.
    int numberOfPOSLocations;
    DataSet posLocations = N4EnforePOSHomeScreenHelper.getInstance().getConfig().getPosLocations();
    if (posLocations == null)
    {
      numberOfPOSLocations = 0;
    }
    else
    {
      numberOfPOSLocations = posLocations.size();
    }

    // REVENUE_BY_SALES_CHANNEL is excluded from this wrapping, so its title never names locations.
    if (numberOfPOSLocations > 0 && m_reportType != N4EnforePOSOneClickReportType.REVENUE_BY_SALES_CHANNEL)
    {
      String reportName = title;
      // One location fills the "salesChannel" parameter with that location's name; with three
      // locations, "count" is 3 and the plural format is used instead.
      if (numberOfPOSLocations == 1)
      {
        title = I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.titleWithSalesChannel.format",
                                         I18N.asParameterMap("report", reportName, "salesChannel", N4CoreHelper.nameFromDataObject(posLocations.getFirstValue())));
      }
      else
      {
        title = I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.titleWithSalesChannels.format",
                                         I18N.asParameterMap("report", reportName, "count", numberOfPOSLocations));
      }
    }
  }

  /**
   * Step order matters. Base data must be processed before setupRowHeaders because ORDER_AVERAGE
   * and TIP build a row per staff member and TOP_OPTIONS a group per BTO. The headers must exist
   * before updateModel, because the ranked parsers index into m_rowIDs and the tax parsers insert
   * into it.
   */
  @Override
  public Promise<Void, ?> setup()
  {
    // Zero in the accounting currency, used as the fallback amount for refund rows.
    m_zeroMoney = new Money(FixedPoint6.fromInt(0), N4Environment.getAccountingCurrency());

    m_groupHeaders = new HashMap<>();
    m_columnAndRows = new HashMap<>();
    // m_protectedRowIDs must exist before setupRowHeaders, which adds the PAYMENT_METHODS entries
    // to it.
    m_protectedRowIDs = new ArrayList<>();

    N4EnforePOSHomeScreenHelper helper = N4EnforePOSHomeScreenHelper.getInstance();
    SalesReportsGraphQLTimePeriod timeFrameType = helper.getConfig().getTimePeriod();
    List<DORef<? extends SalesChannel>> allowedSalesChannels = helper.getAllowedSalesChannels();
    boolean includeAllSalesChannels = helper.userIsAllowedToAccessAllSalesChannels();
    // Computed once and shared by the column headers, the query's start-date variables and the
    // column count passed to updateModel, so all three agree on how many periods there are.
    List<Date> timeFrameDates = computeTimePeriodStarts(timeFrameType);
    // queryBaseData resolves with null for reports that need no base data, and processBaseData is
    // then skipped.
    return queryBaseData(helper, allowedSalesChannels, includeAllSalesChannels).then(new N4UIControllerPromiseSuccessHandler<>(this, (baseData) -> {

      if (baseData != null)
      {
        processBaseData(baseData, helper);
      }

      // Column headers come before row headers only by choice; neither reads the other's state.
      setupColumnHeaders(timeFrameType, timeFrameDates);
      setupRowHeaders();
      setupSummaries();

      // The returned promise's result, a command result holding the response string, is what the
      // next then receives.
      return queryData(helper, timeFrameDates, allowedSalesChannels, includeAllSalesChannels);
    }), Promise.emptyFailureHandler()).then(result -> {
      // queryData resolves with null when the report type has no query or its query file failed to
      // load; the model is then left empty.
      if (result instanceof CommandResult<?, ?>) {
        // The number of start dates tells updateModel how many "tN" objects to read, e.g. 7 for
        // DAY gives t0 to t6.
        return updateModel((String)((CommandResult<?, ?>)result).primaryResult, helper, timeFrameDates.size());
      }
      return null;
    }, Promise.emptyFailureHandler());
  }

  /**
   * Chooses how many periods become columns: 7 for DAY, 12 for MONTH and 4 for every other period
   * type, all relative to the current time.
   */
  private static List<Date> computeTimePeriodStarts(SalesReportsGraphQLTimePeriod timeFrameType)
  {
    if (timeFrameType == SalesReportsGraphQLTimePeriod.DAY)
    {
      return SalesReportsGraphQLHelper.computeTimePeriodStarts(new DateTime(), timeFrameType, 7, true);
    }
    else if (timeFrameType == SalesReportsGraphQLTimePeriod.MONTH)
    {
      return SalesReportsGraphQLHelper.computeTimePeriodStarts(new DateTime(), timeFrameType, 12, true);
    }
    else
    {
      return SalesReportsGraphQLHelper.computeTimePeriodStarts(new DateTime(), timeFrameType, 4, true);
    }
  }

  /**
   * One header per start date; with 12 months the IDs run from "0" to "11" in the order the dates
   * were returned.
   */
  private void setupColumnHeaders(SalesReportsGraphQLTimePeriod timeFrameType, List<Date> timeFrameDates)
  {
    m_columnIDs = new ArrayList<>();
    m_columnHeaders = new HashMap<>();
    int index = 0;
    for (Date timeFrameDate : timeFrameDates)
    {
      GridHeaderInfo header = new GridHeaderInfo();
      header.label = createStructuredText(formatTimePeriodStart(timeFrameDate, timeFrameType), false);

      // Column header IDs are the index
      String columnID = Integer.toString(index);
      m_columnIDs.add(columnID);
      m_columnHeaders.put(columnID, header);

      ++index;
    }
  }

  /**
   * DAY, MONTH and YEAR turn a translated skeleton into a locale pattern and format the date
   * directly; WEEK wraps the formatted date in a translated format, and QUARTER computes the
   * quarter number itself.
   */
  private static String formatTimePeriodStart(Date value, SalesReportsGraphQLTimePeriod timeFrameType)
  {
    switch (timeFrameType)
    {
      case DAY:
      {
        DateFormat dateFormat = DateFormat.getDateFormat(N4DateTimePatternGenerator.getPattern(I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.columnHeader.day.skeleton"),
                                                                                               I18N.getLocale()),
                                                         null);
        return dateFormat.format(value);
      }
      case WEEK:
      {
        DateFormat dateFormat = DateFormat.getDateFormat(N4DateTimePatternGenerator.getPattern(I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.columnHeader.week.skeleton"),
                                                                                               I18N.getLocale()),
                                                         null);
        return I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.columnHeader.week.format", I18N.asParameterMap("week", dateFormat.format(value)));
      }
      case MONTH:
      {
        DateFormat dateFormat = DateFormat.getDateFormat(N4DateTimePatternGenerator.getPattern(I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.columnHeader.month.skeleton"),
                                                                                               I18N.getLocale()),
                                                         null);
        return dateFormat.format(value);
      }
      case QUARTER:
      {
        // A Calendar in the UI locale is used only to read the month of the period start.
        Calendar calendar = Calendar.getInstance(I18N.getLocale());
        calendar.setTime(value.toDate());
        // Calendar.MONTH is zero-based, so August (7) gives 7 / 3 + 1 = 3, and January (0) gives
        // quarter 1.
        int quarter = calendar.get(Calendar.MONTH) / 3 + 1;

        DateFormat dateFormat = DateFormat.getDateFormat(N4DateTimePatternGenerator.getPattern(I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.columnHeader.quarter.skeletonForYear"),
                                                                                               I18N.getLocale()),
                                                         null);
        // Only the year is formatted here, using a skeleton separate from the YEAR case.
        String year = dateFormat.format(value);

        return I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.columnHeader.quarter.format",
                                        I18N.asParameterMap("quarter", quarter,
                                                            "year", year));
      }
      case YEAR:
      {
        DateFormat dateFormat = DateFormat.getDateFormat(N4DateTimePatternGenerator.getPattern(I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.columnHeader.year.skeleton"),
                                                                                               I18N.getLocale()),
                                                         null);
        return dateFormat.format(value);
      }
    }

    // Reached for any period type without a case; the column header label is then built from null.
    return null;
  }

  /**
   * Builds the row groups in display order, then flattens them into m_rowIDs and the header maps.
   * Labels come from the "headerGroup.%s" and "rowHeader.%s" translation keys unless a label was
   * set on the group or row. REVENUE_BY_TAX_RATE starts with no rows at all; its rows appear only
   * during parsing.
   */
  private void setupRowHeaders()
  {
    List<GridRowGroup> rowGroups = new ArrayList<>();
    if (m_reportType == N4EnforePOSOneClickReportType.TOTAL_REVENUE)
    {
      GridRowGroup revenueRowGroup = new GridRowGroup(RG__TOTAL_REVENUE__SALES);
      // The true flag is read back through isEmphasised below, which wraps the row label in <em>;
      // each group's total row uses it.
      revenueRowGroup.addRow(R__TOTAL_REVENUE__SALES__ALL, true);
      revenueRowGroup.addRow(R__TOTAL_REVENUE__SALES__INVENTORY);
      revenueRowGroup.addRow(R__TOTAL_REVENUE__SALES__BTO);
      revenueRowGroup.addRow(R__TOTAL_REVENUE__SALES__SERVICES);

      GridRowGroup refundRowGroup = new GridRowGroup(RG__TOTAL_REVENUE__REFUNDS);
      refundRowGroup.addRow(R__TOTAL_REVENUE__REFUNDS__ALL, true);
      refundRowGroup.addRow(R__TOTAL_REVENUE__REFUNDS__INVENTORY);
      refundRowGroup.addRow(R__TOTAL_REVENUE__REFUNDS__BTO);
      refundRowGroup.addRow(R__TOTAL_REVENUE__REFUNDS__SERVICES);

      GridRowGroup discountRowGroup = new GridRowGroup(RG__TOTAL_REVENUE__DISCOUNTS);
      discountRowGroup.addRow(R__TOTAL_REVENUE__DISCOUNTS__ALL, true);
      discountRowGroup.addRow(R__TOTAL_REVENUE__DISCOUNTS__INVENTORY);
      discountRowGroup.addRow(R__TOTAL_REVENUE__DISCOUNTS__BTO);
      discountRowGroup.addRow(R__TOTAL_REVENUE__DISCOUNTS__SERVICES);

      rowGroups.add(revenueRowGroup);
      rowGroups.add(refundRowGroup);
      rowGroups.add(discountRowGroup);

      // Only the reports with per-tax rows create this map; getRowIDForTaxRef returns null while
      // it is null.
      m_taxRef2RowIDs = new HashMap<>();
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_TIME_OF_DAY)
    {
      GridRowGroup morningRowGroup = new GridRowGroup(RG__REVENUE_BY_TIME_OF_DAY__MORNING);
      // The six groups cover the hours 4–8, 9–11, 12–14, 15–17, 18–23 and 0–3, each hour once, so
      // all 24 hourly rows exist before cleanEmptyRows removes the ones without revenue.
      fillHourlyRowGroup(morningRowGroup, 4, 8);

      GridRowGroup forenoonRowGroup = new GridRowGroup(RG__REVENUE_BY_TIME_OF_DAY__FORENOON);
      fillHourlyRowGroup(forenoonRowGroup, 9, 11);

      GridRowGroup noonRowGroup = new GridRowGroup(RG__REVENUE_BY_TIME_OF_DAY__NOON);
      fillHourlyRowGroup(noonRowGroup, 12, 14);

      GridRowGroup afternoonRowGroup = new GridRowGroup(RG__REVENUE_BY_TIME_OF_DAY__AFTERNOON);
      fillHourlyRowGroup(afternoonRowGroup, 15, 17);

      GridRowGroup eveningRowGroup = new GridRowGroup(RG__REVENUE_BY_TIME_OF_DAY__EVENING);
      fillHourlyRowGroup(eveningRowGroup, 18, 23);

      GridRowGroup nightRowGroup = new GridRowGroup(RG__REVENUE_BY_TIME_OF_DAY__NIGHT);
      // Night is listed last, so hours 0 to 3 appear after 23 rather than at the top.
      fillHourlyRowGroup(nightRowGroup, 0, 3);

      rowGroups.add(morningRowGroup);
      rowGroups.add(forenoonRowGroup);
      rowGroups.add(noonRowGroup);
      rowGroups.add(afternoonRowGroup);
      rowGroups.add(eveningRowGroup);
      rowGroups.add(nightRowGroup);
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_WEEKDAY)
    {
      GridRowGroup daysRowGroup = new GridRowGroup(RG__REVENUE_BY_WEEKDAY__DAYS);
      // Row IDs are DayOfWeek names; constructColumnForRevenueByWeekday keys its cells the same
      // way after converting the response's day number.
      for (DayOfWeek day : I18N.getDaysOfWeek())
      {
        daysRowGroup.addRow(day.name()).setLabel(day.getLocalizedString());
      }

      rowGroups.add(daysRowGroup);
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.ORDER_AVERAGE)
    {
      GridRowGroup averageRowGroup = new GridRowGroup(RG__ORDER_AVERAGE);
      // The overall average comes first, followed by one row per staff member keyed by the contact
      // ref, which matches the "ref" field of the byStaffMember entries.
      averageRowGroup.addRow(R__ORDER_AVERAGE__ORDER_AVERAGE);

      // Iterates the list filled by processBaseData, so the staff base query must have completed
      // first.
      for (PDORef<? extends ContactBase> staffMember : m_staffMembers)
      {
        averageRowGroup.addRow(staffMember.getRef()).setLabel(N4CoreHelper.nameFromDataObject(staffMember));
      }

      rowGroups.add(averageRowGroup);
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.INHOUSE_VS_TAKE_AWAY)
    {
      GridRowGroup inhouseRowGroup = new GridRowGroup(RG__INHOUSE_VS_TAKE_AWAY__INHOUSE);
      inhouseRowGroup.addRow(R__INHOUSE_VS_TAKE_AWAY__INHOUSE__ALL, true);
      inhouseRowGroup.addRow(R__INHOUSE_VS_TAKE_AWAY__INHOUSE__INVENTORY);
      inhouseRowGroup.addRow(R__INHOUSE_VS_TAKE_AWAY__INHOUSE__BTO);
      inhouseRowGroup.addRow(R__INHOUSE_VS_TAKE_AWAY__INHOUSE__SERVICES);

      GridRowGroup takeAwayRowGroup = new GridRowGroup(RG__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY);
      takeAwayRowGroup.addRow(R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__ALL, true);
      takeAwayRowGroup.addRow(R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__INVENTORY);
      takeAwayRowGroup.addRow(R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__BTO);
      takeAwayRowGroup.addRow(R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__SERVICES);

      rowGroups.add(inhouseRowGroup);
      rowGroups.add(takeAwayRowGroup);

      m_taxRef2RowIDs = new HashMap<>();
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.REFUNDS)
    {
      GridRowGroup refundsRowGroup = new GridRowGroup(RG__REFUNDS);
      refundsRowGroup.addRow(R__REFUNDS__INVENTORY);
      refundsRowGroup.addRow(R__REFUNDS__BTO);
      refundsRowGroup.addRow(R__REFUNDS__SERVICES);

      rowGroups.add(refundsRowGroup);
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.ESCROW)
    {
      GridRowGroup escrowRowGroup = new GridRowGroup(RG__ESCROW);
      escrowRowGroup.addRow(R__ESCROW__IN);
      escrowRowGroup.addRow(R__ESCROW__OUT);

      rowGroups.add(escrowRowGroup);
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.GRANTED_DISCOUNTS)
    {
      GridRowGroup grantedDiscountsRowGroup = new GridRowGroup(RG__GRANTED_DISCOUNTS);
      grantedDiscountsRowGroup.addRow(R__GRANTED_DISCOUNTS__AMOUNT);
      grantedDiscountsRowGroup.addRow(R__GRANTED_DISCOUNTS__NUMBER_OF_ORDERS);

      rowGroups.add(grantedDiscountsRowGroup);
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.FLOP_ITEMS)
    {
      // Uses the flop group with 25 positional rows, filled in response order by
      // constructColumnForTopOrFlopItems.
      createFlopListRows(rowGroups, 25);
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_TAX_RATE)
    {
      // No fixed rows: getRowIDForTaxRate inserts one row per distinct rate while the columns are
      // parsed.
      m_taxRateFormat = NumberFormat.getNumberFormat(I18N.translate("n4.applications.enforePOS.dashboard.oneClickReports.revenueByTaxRate.taxRate.format"), null);
      m_taxRate2RowIDs = new HashMap<>();
      m_blockID2sortedTaxRates = new HashMap<>();
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.TOP_OPTIONS)
    {
      // One group per BTO, labelled with its name; if the base query yielded two BTOs, the grid
      // gets two groups of three rows.
      for (RefWithName bto : m_topOptionsBTOs)
      {
        GridRowGroup rowGroup = new GridRowGroup(bto.ref);
        rowGroup.setLabel(bto.name);
        for (int i = 0; i < 3; i++)
        {
          GridRow row = rowGroup.addRow(String.format(R__TOP_OPTIONS__FORMAT, bto.ref, i));
          // The rank labels reuse the top-list translation keys, so rank 0 of every BTO shows the
          // same label as "top_list_0".
          row.setLabel(I18N.translate(String.format("n4.applications.enforePOS.dashboard.oneClickReports.rowHeader.%s", String.format(R__TOP_LIST__FORMAT, i))));
        }
        rowGroups.add(rowGroup);
      }
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.TIP)
    {
      GridRowGroup tipRowGroup = new GridRowGroup(RG__TIP);
      for (PDORef<? extends ContactBase> staffMember : m_staffMembers)
      {
        // Same row keying as ORDER_AVERAGE; constructColumnForTip matches the response's "ref" to
        // these IDs.
        tipRowGroup.addRow(staffMember.getRef()).setLabel(N4CoreHelper.nameFromDataObject(staffMember));
      }

      rowGroups.add(tipRowGroup);
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.PAYMENT_METHODS)
    {
      GridRowGroup cashRowGroup = new GridRowGroup(RG__PAYMENT_METHODS__CASH);
      // A non-null empty label skips the translation fallback below, so this group's header shows
      // no text.
      cashRowGroup.setLabel("");
      cashRowGroup.addRow(R__PAYMENT_METHODS__CASH);
      rowGroups.add(cashRowGroup);

      GridRowGroup debitCardRowGroup = new GridRowGroup(RG__PAYMENT_METHODS__DEBIT_CARD);
      debitCardRowGroup.addRow(R__PAYMENT_METHODS__DEBIT_CARD__TOTAL, true);
      // Card type rows are sorted by localized name and sit between the emphasised total row and
      // the "other" row.
      addEnumRows(debitCardRowGroup, DebitCardType.values(), R__PAYMENT_METHODS__DEBIT_CARD__FORMAT);
      debitCardRowGroup.addRow(R__PAYMENT_METHODS__DEBIT_CARD__OTHER);
      rowGroups.add(debitCardRowGroup);

      GridRowGroup creditCardRowGroup = new GridRowGroup(RG__PAYMENT_METHODS__CREDIT_CARD);
      creditCardRowGroup.addRow(R__PAYMENT_METHODS__CREDIT_CARD__TOTAL, true);
      addEnumRows(creditCardRowGroup, CreditCardType.values(), R__PAYMENT_METHODS__CREDIT_CARD__FORMAT);
      creditCardRowGroup.addRow(R__PAYMENT_METHODS__CREDIT_CARD__OTHER);
      rowGroups.add(creditCardRowGroup);

      GridRowGroup otherRowGroup = new GridRowGroup(RG__PAYMENT_METHODS__OTHER);
      otherRowGroup.setLabel("");
      // Cash and the two card kinds have their own groups, so they are filtered out here; the rest
      // are sorted by localized name and keyed with the lower-cased enum name.
      Arrays.stream(PaymentMethod.values())
      .filter(paymentMethod -> paymentMethod != PaymentMethod.CASH && paymentMethod != PaymentMethod.CREDIT_CARD && paymentMethod != PaymentMethod.DEBIT_CARD)
      .sorted((e1, e2) -> e1.getLocalizedString().compareTo(e2.getLocalizedString()))
      .forEachOrdered(paymentMethod -> {
        otherRowGroup.addRow(String.format(R__PAYMENT_METHODS__FORMAT, paymentMethod.name().toLowerCase())).setLabel(paymentMethod.getLocalizedString());
      });
      rowGroups.add(otherRowGroup);

      // These rows survive cleanEmptyRows even with no payments. For example, a period with no
      // Visa payments still shows the Visa row, while rows for other card types disappear.
      m_protectedRowIDs.add(R__PAYMENT_METHODS__CASH);
      m_protectedRowIDs.add(String.format(R__PAYMENT_METHODS__CREDIT_CARD__FORMAT, CreditCardType.VISA.name().toLowerCase()));
      m_protectedRowIDs.add(String.format(R__PAYMENT_METHODS__CREDIT_CARD__FORMAT, CreditCardType.MASTERCARD.name().toLowerCase()));
      m_protectedRowIDs.add(R__PAYMENT_METHODS__CREDIT_CARD__OTHER);
      m_protectedRowIDs.add(R__PAYMENT_METHODS__CREDIT_CARD__TOTAL);
      m_protectedRowIDs.add(String.format(R__PAYMENT_METHODS__DEBIT_CARD__FORMAT, DebitCardType.MAESTRO.name().toLowerCase()));
      m_protectedRowIDs.add(R__PAYMENT_METHODS__DEBIT_CARD__OTHER);
      m_protectedRowIDs.add(R__PAYMENT_METHODS__DEBIT_CARD__TOTAL);
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.INVOICES)
    {
      GridRowGroup invoicesRowGroup = new GridRowGroup(RG__INVOICES);
      invoicesRowGroup.addRow(R__INVOICES__ISSUED);
      invoicesRowGroup.addRow(R__INVOICES__PAID);

      rowGroups.add(invoicesRowGroup);
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.SALES_VOUCHERS)
    {
      GridRowGroup salesVouchersRowGroup = new GridRowGroup(RG__SALES_VOUCHERS);
      salesVouchersRowGroup.addRow(R__SALES_VOUCHERS__SOLD);
      salesVouchersRowGroup.addRow(R__SALES_VOUCHERS__REDEEMED);

      rowGroups.add(salesVouchersRowGroup);
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.AVERAGE_REVENUE_PER_GUEST)
    {
      GridRowGroup revenuePerGuestGroup = new GridRowGroup(RG__AVERAGE_REVENUE_PER_GUEST);
      revenuePerGuestGroup.addRow(R__AVERAGE_REVENUE_PER_GUEST__REVENUE);
      revenuePerGuestGroup.addRow(R__AVERAGE_REVENUE_PER_GUEST__ITEMS);
      revenuePerGuestGroup.addRow(R__AVERAGE_REVENUE_PER_GUEST__GUESTS);

      rowGroups.add(revenuePerGuestGroup);
    }
    else
    {
      // Every remaining report type gets 25 positional rows that the ranked parsers fill in
      // response order.
      createTopListRows(rowGroups, 25);
    }

    m_rowIDs = new ArrayList<>();
    m_rowHeaders = new HashMap<>();
    for (GridRowGroup rowGroup : rowGroups)
    {
      String groupID = rowGroup.getIdentifier();
      // An explicit group label wins, even when it is empty; otherwise the group ID picks the
      // translation key.
      String groupLabel = rowGroup.getLabel() != null ? rowGroup.getLabel() : I18N.translate(String.format("n4.applications.enforePOS.dashboard.oneClickReports.headerGroup.%s", groupID));
      GridGroupHeaderInfo groupHeader = new GridGroupHeaderInfo();
      groupHeader.label = createStructuredText(groupLabel, false);
      m_groupHeaders.put(groupID, groupHeader);

      for (GridRow row : rowGroup.getRows())
      {
        String rowID = row.getIdentifier();
        // Rows labelled in code (weekdays, staff, enum rows) keep their label; the rest look up
        // "rowHeader." + row ID.
        String label = row.getLabel() != null ? row.getLabel() : I18N.translate(String.format("n4.applications.enforePOS.dashboard.oneClickReports.rowHeader.%s", rowID));
        GridHeaderInfo header = new GridHeaderInfo();
        header.label = createStructuredText(label, row.isEmphasised());
        // Linking each row to its group lets the grid draw grouped headers when getContent enables
        // them.
        header.headerGroupID = groupID;

        m_rowIDs.add(rowID);
        m_rowHeaders.put(rowID, header);
      }
    }
  }

  /**
   * Adds one row per enum value, sorted by localized name with case-sensitive String.compareTo.
   * The row ID is the format filled with the lower-cased enum name, e.g. MAESTRO gives
   * "payment_methods__debit_card__tmaestro".
   */
  private static <T extends N4EnumObject> void addEnumRows(GridRowGroup group, T[] enumValues, String formatString)
  {
    Arrays.stream(enumValues)
    .sorted((e1, e2) -> e1.getLocalizedString().compareTo(e2.getLocalizedString()))
    .forEachOrdered(enumValue -> {
      String rowID = String.format(formatString, enumValue.name().toLowerCase());
      GridRow row = group.addRow(rowID);
      row.setLabel(enumValue.getLocalizedString());
    });
  }

  /**
   * Adds one row per hour from firstHour to lastHour inclusive, e.g. 9 and 11 give rows _09, _10
   * and _11.
   */
  private static void fillHourlyRowGroup(GridRowGroup group, int firstHour, int lastHour)
  {
    // When the range crosses midnight, 24 is added so the loop still runs forward; 22 and 2 would
    // give the hours 22 to 26.
    if (lastHour < firstHour)
    {
      lastHour += 24;
    }

    for (int i = firstHour; i <= lastHour; ++i)
    {
      group.addRow(String.format(R__REVENUE_BY_TIME_OF_DAY__FORMAT, i));
    }
  }

  /**
   * Rows "top_list_0" to "top_list_{rowCount-1}" in one group; parsers assign them in the order
   * valid response entries arrive.
   */
  private static void createTopListRows(List<GridRowGroup> rowGroups, int rowCount)
  {
    GridRowGroup rowGroup = new GridRowGroup(RG__TOP_LIST);
    for (int i = 0; i < rowCount; ++i)
    {
      rowGroup.addRow(String.format(R__TOP_LIST__FORMAT, i));
    }

    rowGroups.add(rowGroup);
  }

  /**
   * Same as the top list, with flop keys, so the flop report gets its own row and group labels.
   */
  private static void createFlopListRows(List<GridRowGroup> rowGroups, int rowCount)
  {
    GridRowGroup rowGroup = new GridRowGroup(RG__FLOP_LIST);
    for (int i = 0; i < rowCount; ++i)
    {
      rowGroup.addRow(String.format(R__FLOP_LIST__FORMAT, i));
    }

    rowGroups.add(rowGroup);
  }

  /**
   * INHOUSE_VS_TAKE_AWAY, REFUNDS and TIP get a PER_ITEM column-total summary. Its header is
   * stored in m_rowHeaders under the SR__ key, and its value is the cell each column parser stores
   * under that same key. The other reports leave the summary config and ID null.
   */
  private void setupSummaries()
  {
    if (m_reportType == N4EnforePOSOneClickReportType.INHOUSE_VS_TAKE_AWAY)
    {
      String label = I18N.translate(String.format("n4.applications.enforePOS.dashboard.oneClickReports.rowHeader.%s", SR__INHOUSE_VS_TAKE_AWAY__TOTAL));
      GridHeaderInfo header = new GridHeaderInfo();
      header.label = createStructuredText(label, false);
      m_rowHeaders.put(SR__INHOUSE_VS_TAKE_AWAY__TOTAL, header);

      m_summaryConfig = new DataGridSummaryConfig<>();
      m_summaryConfig.columnTotalSummaryType = GridSummaryType.PER_ITEM;
      m_summaryConfig.delegate = this;

      m_columnTotalSummaryID = SR__INHOUSE_VS_TAKE_AWAY__TOTAL;
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.REFUNDS)
    {
      String label = I18N.translate(String.format("n4.applications.enforePOS.dashboard.oneClickReports.rowHeader.%s", SR__REFUNDS__TOTAL));
      GridHeaderInfo header = new GridHeaderInfo();
      header.label = createStructuredText(label, false);
      m_rowHeaders.put(SR__REFUNDS__TOTAL, header);

      m_summaryConfig = new DataGridSummaryConfig<>();
      m_summaryConfig.columnTotalSummaryType = GridSummaryType.PER_ITEM;
      m_summaryConfig.delegate = this;

      m_columnTotalSummaryID = SR__REFUNDS__TOTAL;
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.TIP)
    {
      String label = I18N.translate(String.format("n4.applications.enforePOS.dashboard.oneClickReports.rowHeader.%s", SR__TIP__TOTAL));
      GridHeaderInfo header = new GridHeaderInfo();
      header.label = createStructuredText(label, false);
      m_rowHeaders.put(SR__TIP__TOTAL, header);

      m_summaryConfig = new DataGridSummaryConfig<>();
      m_summaryConfig.columnTotalSummaryType = GridSummaryType.PER_ITEM;
      m_summaryConfig.delegate = this;

      m_columnTotalSummaryID = SR__TIP__TOTAL;
    }
  }

  /**
   * TOP_OPTIONS runs its own "top_options_BASE" GraphQL query, sorted by positions, to learn which
   * BTOs to show. TIP and ORDER_AVERAGE fetch non-internal staff contacts sorted by sortName.
   * Every other report resolves at once with null.
   */
  private Promise<?, ?> queryBaseData(N4EnforePOSHomeScreenHelper helper, List<DORef<? extends SalesChannel>> allowedSalesChannels, boolean includeAllSalesChannels)
  {
    if (m_reportType == N4EnforePOSOneClickReportType.TOP_OPTIONS)
    {
      N4EnforePOSHomeScreenConfig config = helper.getConfig();
      DataSet posLocations = config.getPosLocations();
      Map<String, Object> variables = SalesReportsGraphQLHelper.createDefaultVariables(config.getTimePeriod());
      SalesReportsGraphQLHelper.addSalesChannelLimit(variables, posLocations, allowedSalesChannels, includeAllSalesChannels);
      // Uses the same channel limit and positions sort as the TOP_OPTIONS branch of queryData, so
      // the BTO list and the later per-BTO option lists refer to the same ranking.
      SalesReportsGraphQLHelper.addSortForSalesPositions(variables, config.getShowRevenueAfterRefunds());

      String queryString = loadQuery("top_options_BASE", helper);

      Map<String, Object> bodyData = new HashMap<>();
      bodyData.put("query", queryString);
      bodyData.put("variables", variables);

      return GraphQLReporting.getReportForQuery(NFON.serializeToJSONString(bodyData));
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.TIP || m_reportType == N4EnforePOSOneClickReportType.ORDER_AVERAGE)
    {
      AllContacts query = new AllContacts();
      // Only staff contacts are fetched, and internal contacts are excluded.
      query.type = Collections.singletonList(ContactType2.STAFF);
      query.addSort("sortName");
      query.conditionsIsInternal = Boolean.FALSE;

      return query.createDataSource().fetchAll();
    }
    else
    {
      return Promise.success(null);
    }
  }

  /**
   * The casts depend on the branch queryBaseData took for the same report type: a CommandResult
   * with a JSON string for TOP_OPTIONS, a DataSource for TIP and ORDER_AVERAGE. The two methods
   * must stay in step.
   */
  @SuppressWarnings("unchecked")
  private void processBaseData(Object object, N4EnforePOSHomeScreenHelper helper)
  {
    if (m_reportType == N4EnforePOSOneClickReportType.TOP_OPTIONS)
    {
      CommandResult<String, Void> result = (CommandResult<String, Void>)object;
      String data = result.primaryResult;
      Map<String, Object> response = (Map<String, Object>)NFON.parse(data, 6);

      // Reads either the total or the channel segment, chosen by the helper, matching the segment
      // later read for the main query.
      String segment = N4SalesModuleWidgetHelper.getTotalOrChannelSegment(helper);
      Object byBTOValue = GraphQLHelper.get(response, "data", "salesReports", segment, "byBTO");
      // When byBTO is missing or not a list, m_topOptionsBTOs stays null.
      if (byBTOValue instanceof List)
      {
        // Entries without a string ref and a string name are dropped. The remaining order is kept,
        // and it decides the index of each itemRefN variable and each "i"+index result list.
        m_topOptionsBTOs = ((List<?>)byBTOValue).stream().map((obj) -> {
          Object refValue = GraphQLHelper.get(obj, "ref");
          Object nameValue = GraphQLHelper.get(obj, "name");
          if (!(refValue instanceof String && nameValue instanceof String))
          {
            return null;
          }

          return new RefWithName((String)refValue, (String)nameValue);
        })
        .filter(obj -> Objects.nonNull(obj))
        .collect(Collectors.toList());
      }
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.TIP || m_reportType == N4EnforePOSOneClickReportType.ORDER_AVERAGE)
    {
      DataSource dataSource = (DataSource)object;
      m_staffMembers = new ArrayList<>();

      // Null entries in the data source are skipped, so the staff list may be shorter than the
      // item count.
      long size = dataSource.getNumberOfItems();
      for (long i = 0L; i < size; ++i)
      {
        ContactBase contact = (ContactBase)dataSource.get(i);
        if (contact != null)
        {
          m_staffMembers.add(contact.getDOReference(false));
        }
      }
    }
  }

  /**
   * Builds the query variables (default variables for the period, the sales channel limit, a sort,
   * the per-column start dates and, for TOP_OPTIONS, the item slots) and then loads the report's
   * query file. Tax-based reports chain queryTaxes first, so m_salesTaxes is loaded before the
   * response is parsed.
   */
  private Promise<CommandResult<String, Void>, ?> queryData(N4EnforePOSHomeScreenHelper helper, List<Date> timeFrameDates, List<DORef<? extends SalesChannel>> allowedSalesChannels, boolean includeAllSalesChannels)
  {
    N4EnforePOSHomeScreenConfig config = helper.getConfig();
    DataSet posLocations = config.getPosLocations();
    Map<String, Object> variables = SalesReportsGraphQLHelper.createDefaultVariables(config.getTimePeriod());
    SalesReportsGraphQLHelper.addSalesChannelLimit(variables, posLocations, allowedSalesChannels, includeAllSalesChannels);

    {
      // MOST_RETURNED sorts by refund amount and TOP_OPTIONS by positions; all other reports sort
      // by revenue with the user's refund and tax flags.
      if (m_reportType == N4EnforePOSOneClickReportType.MOST_RETURNED)
      {
        SalesReportsGraphQLHelper.addSortForRefundAmount(variables, config.getShowRevenueIncludingTax());
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.TOP_OPTIONS)
      {
        SalesReportsGraphQLHelper.addSortForSalesPositions(variables, config.getShowRevenueAfterRefunds());
      }
      else
      {
        SalesReportsGraphQLHelper.addSortForRevenue(variables, config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
      }
    }

    // Adds one start date per column; updateModel then reads the response objects t0, t1, … in the
    // same order.
    SalesReportsGraphQLHelper.addOneClickStartDates(variables, timeFrameDates);
    if(m_reportType==N4EnforePOSOneClickReportType.TOP_OPTIONS) {
      int btoIndex = 0;
      // Each BTO takes the next slot: with two BTOs, withItem0 and withItem1 are true and carry
      // their refs, and the loop below switches off slots 2 to 4.
      for (RefWithName btoRef : this.m_topOptionsBTOs)
      {
        variables.put(String.format("withItem%d", btoIndex), Boolean.TRUE);
        variables.put(String.format("itemRef%d", btoIndex), btoRef.ref);
        ++btoIndex;
      }

      // Disable the unused item slots of the query, up to five.
      for (int i = btoIndex; i < 5; ++i)
      {
        variables.put(String.format("withItem%d", i), Boolean.FALSE);
        variables.put(String.format("itemRef%d", i), "");
      }
    }

    // Stays null unless the report needs tax data; it decides below whether the report request
    // waits for the tax fetch.
    Promise<Void, Void> extraPromise = null;
    String queryString;
    {
      if (m_reportType == N4EnforePOSOneClickReportType.TOTAL_REVENUE)
      {
        queryString = loadQuery("total_revenue", helper);
        // TOTAL_REVENUE, INHOUSE_VS_TAKE_AWAY and REVENUE_BY_TAX_RATE need m_salesTaxes while
        // parsing, so they are the ones that fetch taxes.
        extraPromise = queryTaxes();
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.TOP_SALES_CATEGORIES)
      {
        queryString = loadQuery("top_sales_categories", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.TOP_STAFF)
      {
        queryString = loadQuery("top_staff", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.TOP_ITEMS)
      {
        queryString = loadQuery("top_items", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.FLOP_ITEMS)
      {
        queryString = loadQuery("flop_items", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_TIME_OF_DAY)
      {
        queryString = loadQuery("revenue_by_time_of_day", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_WEEKDAY)
      {
        queryString = loadQuery("revenue_by_weekday", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.ORDER_AVERAGE)
      {
        queryString = loadQuery("order_average", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.INHOUSE_VS_TAKE_AWAY)
      {
        queryString = loadQuery("inhouse_vs_take_away", helper);
        extraPromise = queryTaxes();
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_SALES_CHANNEL)
      {
        // A null helper is passed here, and updateModel likewise reads the segment with a null
        // helper for this report, so the query file and the parsed segment match.
        queryString = loadQuery("revenue_by_sales_channel", null);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.REFUNDS)
      {
        queryString = loadQuery("refunds", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.ESCROW)
      {
        queryString = loadQuery("escrow", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.GRANTED_DISCOUNTS)
      {
        queryString = loadQuery("granted_discounts", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.MOST_RETURNED)
      {
        queryString = loadQuery("most_returned", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_TAX_RATE)
      {
        queryString = loadQuery("revenue_by_tax_rate", helper);
        extraPromise = queryTaxes();
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.TOP_PROMOTIONS)
      {
        queryString = loadQuery("top_promotions", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.TOP_PAYMENT_METHODS)
      {
        queryString = loadQuery("top_payment_methods", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.TOP_OPTIONS)
      {
        queryString = loadQuery("top_options", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.TIP)
      {
        queryString = loadQuery("tip", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.PAYMENT_METHODS)
      {
        queryString = loadQuery("payment_methods", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.INVOICES)
      {
        queryString = loadQuery("invoices", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.SALES_VOUCHERS)
      {
        queryString = loadQuery("sales_vouchers", helper);
      }
      else if (m_reportType == N4EnforePOSOneClickReportType.AVERAGE_REVENUE_PER_GUEST)
      {
        // This template name includes a subfolder; loadQuery passes it on unchanged to the path
        // construction.
        queryString = loadQuery("sales/average_revenue_per_guest", helper);
      }
      else
      {
        queryString = null;
      }
    }

    // Covers both an unknown report type and a query file that failed to load; setup's next step
    // then receives null and leaves the grid empty.
    if (queryString == null)
    {
      return Promise.success(null);
    }

    Map<String, Object> bodyData = new HashMap<>();
    bodyData.put("query", queryString);
    bodyData.put("variables", variables);
    // The GraphQL request body is a JSON object with "query" and "variables", serialized once and
    // reused by either request path.
    String body = NFON.serializeToJSONString(bodyData);

    if (extraPromise == null)
    {
      return GraphQLReporting.getReportForQuery(body);
    }
    else
    {
      // The report request starts only after the taxes are loaded; if the tax fetch fails, the
      // empty failure handler takes over and no report request is made.
      return extraPromise.then(va -> GraphQLReporting.getReportForQuery(body), Promise.emptyFailureHandler());
    }
  }

  /**
   * Fetches the VAT and sales tax types (state, county, city and district included) once, without
   * observing later changes. Non-null entries are copied into an unmodifiable list stored in
   * m_salesTaxes.
   */
  private Promise<Void, Void> queryTaxes()
  {
    TaxAllTaxesScope query = new TaxAllTaxesScope();
    query.type = Arrays.asList(TaxType.VAT, TaxType.SALES_TAX, TaxType.SALES_TAX_CITY, TaxType.SALES_TAX_COUNTY, TaxType.SALES_TAX_DISTRICT, TaxType.SALES_TAX_STATE);

    DataSource dataSource = query.createDataSource();
    dataSource.observe(false);

    return dataSource.fetchAll().then(new N4UIControllerPromiseSuccessHandler<>(this, va -> {

      // The item count is read after fetchAll completes, so it reflects the loaded result.
      int size = (int)dataSource.getNumberOfItems();
      List<Tax> taxes = new ArrayList<>(size);
      for (int i = 0; i < size; ++i)
      {
        Tax tax = (Tax)dataSource.get(i);
        if (tax != null)
        {
          taxes.add(tax);
        }
      }

      m_salesTaxes = Collections.unmodifiableList(taxes);

      return null;
      }), Promise.emptyFailureHandler());
  }

  /**
   * Builds the resource path from the oneclick folder and the template name, with the helper also
   * passed in; the file is read as UTF-8. On IOException the failure is logged and null is
   * returned, which queryData treats as "no query".
   */
  private static String loadQuery(String queryTemplateName, N4EnforePOSHomeScreenHelper helper)
  {
    String resourcePath = N4SalesModuleWidgetHelper.constructQueryFileName("graphql/dashboard/oneclick", queryTemplateName, helper);
    try
    {
      return FileHelper.readStreamAsUtf8String(N4Factory.getInstance().getResourceFileAccess().openAssetResource(resourcePath), true);
    }
    catch(IOException e)
    {
      N4Log.e(LOG_TAG, e, "Failed to load GraphQL query '%s'", resourcePath);
      return null;
    }
  }

  /**
   * Rebuilds m_columnAndRows from the response string. For each column index it reads
   * data.tN.segment, hands that object to the report's column parser, and stores the result under
   * the column ID. It then prunes rows that no column filled, except for the report types listed
   * below.
   */
  @SuppressWarnings("unchecked")
  private Promise<Void, ?> updateModel(String data, N4EnforePOSHomeScreenHelper helper, int numberOfColumns)
  {
    m_columnAndRows.clear();
    // REVENUE_BY_SALES_CHANNEL reads the segment chosen with a null helper, matching how its query
    // file was loaded in queryData.
    String segment = m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_SALES_CHANNEL
                   ? N4SalesModuleWidgetHelper.getTotalOrChannelSegment(null)
                   : N4SalesModuleWidgetHelper.getTotalOrChannelSegment(helper);
    {
      Map<String, Object> response = (Map<String, Object>)NFON.parse(data, 6);
      Object rootObject = GraphQLHelper.get(response, "data");

      for (int index = 0; index < numberOfColumns ; ++index)
      {
        // For index 2 this reads data → "t2" → segment. A missing or non-map value skips the
        // column, so its cells stay empty and getDisplayCellInfo returns null for them.
        Object value = GraphQLHelper.get(rootObject, "t" + index, segment);
        if (!(value instanceof Map))
        {
          continue;
        }

        Map<String, Object> columnData = (Map<String, Object>)value;

        N4EnforePOSHomeScreenConfig config = helper.getConfig();

        Map<String, GridCellDisplayValue> columnAndRows;
        {
          if (m_reportType == N4EnforePOSOneClickReportType.TOTAL_REVENUE)
          {
            columnAndRows = constructColumnForTotalRevenue(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.TOP_SALES_CATEGORIES)
          {
            columnAndRows = constructColumnForTopSalesCategories(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.TOP_STAFF)
          {
            columnAndRows = constructColumnForTopStaff(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.TOP_ITEMS)
          {
            columnAndRows = constructColumnForTopOrFlopItems(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.FLOP_ITEMS)
          {
            columnAndRows = constructColumnForTopOrFlopItems(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_TIME_OF_DAY)
          {
            columnAndRows = constructColumnForRevenueByTimeOfDay(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_WEEKDAY)
          {
            columnAndRows = constructColumnForRevenueByWeekday(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.ORDER_AVERAGE)
          {
            columnAndRows = constructColumnForOrderAverage(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.INHOUSE_VS_TAKE_AWAY)
          {
            columnAndRows = constructColumnForInhouseVsTakeAway(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_SALES_CHANNEL)
          {
            columnAndRows = constructColumnForRevenueBySalesChannel(columnData);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.REFUNDS)
          {
            columnAndRows = constructColumnForRefunds(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.ESCROW)
          {
            columnAndRows = constructColumnForEscrow(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.GRANTED_DISCOUNTS)
          {
            columnAndRows = constructColumnForGrantedDiscounts(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.MOST_RETURNED)
          {
            columnAndRows = constructColumnForMostReturned(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_TAX_RATE)
          {
            columnAndRows = constructColumnForRevenueByTaxRate(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.TOP_PROMOTIONS)
          {
            columnAndRows = constructColumnForTopPromotions(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.TOP_PAYMENT_METHODS)
          {
            columnAndRows = constructColumnForTopPaymentMethods(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.TOP_OPTIONS)
          {
            columnAndRows = constructColumnForTopOptions(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.TIP)
          {
            columnAndRows = constructColumnForTip(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.PAYMENT_METHODS)
          {
            columnAndRows = constructColumnForPaymentMethods(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.INVOICES)
          {
            columnAndRows = constructColumnForInvoices(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.SALES_VOUCHERS)
          {
            columnAndRows = constructColumnForSalesVouchers(columnData, config);
          }
          else if (m_reportType == N4EnforePOSOneClickReportType.AVERAGE_REVENUE_PER_GUEST)
          {
            columnAndRows = constructColumnForAverageRevenuePerGuest(columnData, config);
          }
          else
          {
            columnAndRows = null;
          }
        }

        // Only a report type with no parser yields null; those columns are left out of the map.
        if (columnAndRows != null)
        {
          m_columnAndRows.put(Integer.toString(index), columnAndRows);
        }
      }
    }

    // Remove rows that haven't been filled because there is no data for them,
    // except for reports whose rows are always shown.
    if (m_reportType != N4EnforePOSOneClickReportType.REVENUE_BY_WEEKDAY
        && m_reportType != N4EnforePOSOneClickReportType.TOP_OPTIONS
        && m_reportType != N4EnforePOSOneClickReportType.INVOICES
        && m_reportType != N4EnforePOSOneClickReportType.SALES_VOUCHERS
        && m_reportType != N4EnforePOSOneClickReportType.AVERAGE_REVENUE_PER_GUEST)
    {
      cleanEmptyRows();
    }

    return Promise.success(null);
  }

  /**
   * Fills the sales, refund and discount groups, each with an emphasised total and inventory, BTO
   * and service rows, then adds one sales row per tax from the byTax list.
   */
  private Map<String, GridCellDisplayValue> constructColumnForTotalRevenue(Map<String, Object> rootObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> columnAndRows = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    boolean includeTax = config.getShowRevenueIncludingTax();
    // The first flag is false, so the sales figures use the before-refunds revenue field whatever
    // the after-refunds setting is; refunds are shown in their own group below.
    String revenueField = SalesReportsGraphQLHelper.getRevenueFieldForFlags(false, includeTax);
    String refundField = SalesReportsGraphQLHelper.getRefundFieldForFlags(includeTax);
    String discountField = SalesReportsGraphQLHelper.getDiscountFieldForFlags(includeTax);
    Object resourceTypeValues = GraphQLHelper.get(rootObject, "byResourceType");
    Object byTaxValues = GraphQLHelper.get(rootObject, "byTax");

    Object revenueValue = GraphQLHelper.get(rootObject, revenueField);
    columnAndRows.put(R__TOTAL_REVENUE__SALES__ALL, createSingleLineValue(GraphQLHelper.constructMoney(revenueValue, currency), true));

    {
      // A resource type missing from the response gives a null Money and therefore a null cell.
      // The row key is still put in the map, so cleanEmptyRows keeps that row and it shows empty.
      Map<SalesReportsGraphQLResourceType, Money> moneyByResourceType = parseByResourceType(resourceTypeValues, revenueField, currency);

      Money inventoryValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.INVENTORY);
      Money btoValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.BUILD_TO_ORDER);
      Money serviceValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.SERVICE);
      columnAndRows.put(R__TOTAL_REVENUE__SALES__INVENTORY, createSingleLineValue(inventoryValue));
      columnAndRows.put(R__TOTAL_REVENUE__SALES__BTO, createSingleLineValue(btoValue));
      columnAndRows.put(R__TOTAL_REVENUE__SALES__SERVICES, createSingleLineValue(serviceValue));
    }

    Object refundValue = GraphQLHelper.get(rootObject, refundField);
    columnAndRows.put(R__TOTAL_REVENUE__REFUNDS__ALL, createSingleLineValue(GraphQLHelper.constructMoney(refundValue, currency), true));

    {
      Map<SalesReportsGraphQLResourceType, Money> moneyByResourceType = parseByResourceType(resourceTypeValues, refundField, currency);

      Money inventoryValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.INVENTORY);
      Money btoValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.BUILD_TO_ORDER);
      Money serviceValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.SERVICE);
      columnAndRows.put(R__TOTAL_REVENUE__REFUNDS__INVENTORY, createSingleLineValue(inventoryValue));
      columnAndRows.put(R__TOTAL_REVENUE__REFUNDS__BTO, createSingleLineValue(btoValue));
      columnAndRows.put(R__TOTAL_REVENUE__REFUNDS__SERVICES, createSingleLineValue(serviceValue));
    }

    Object discountValue = GraphQLHelper.get(rootObject, discountField);
    columnAndRows.put(R__TOTAL_REVENUE__DISCOUNTS__ALL, createSingleLineValue(GraphQLHelper.constructMoney(discountValue, currency), true));

    {
      Map<SalesReportsGraphQLResourceType, Money> moneyByResourceType = parseByResourceType(resourceTypeValues, discountField, currency);

      Money inventoryValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.INVENTORY);
      Money btoValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.BUILD_TO_ORDER);
      Money serviceValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.SERVICE);
      columnAndRows.put(R__TOTAL_REVENUE__DISCOUNTS__INVENTORY, createSingleLineValue(inventoryValue));
      columnAndRows.put(R__TOTAL_REVENUE__DISCOUNTS__BTO, createSingleLineValue(btoValue));
      columnAndRows.put(R__TOTAL_REVENUE__DISCOUNTS__SERVICES, createSingleLineValue(serviceValue));
    }

    {
      // A null block ID keys the tax rows by bare ref and places them in the sales group after the
      // services row.
      Map<String, Money> moneyByRowID = parseByTax(byTaxValues, currency, config.getShowRevenueIncludingTax(), null);
      for (Map.Entry<String, Money> entry : moneyByRowID.entrySet())
      {
        columnAndRows.put(entry.getKey(), createSingleLineValue(entry.getValue()));
      }
    }

    return columnAndRows;
  }

  /**
   * Turns each byTax entry into a ref and an amount through SalesReportsGraphQLHelper; unreadable
   * entries are skipped. getRowIDForTaxRef both resolves the row ID and, on first sight of a ref,
   * inserts the row into m_rowIDs and m_rowHeaders.
   */
  private Map<String, Money> parseByTax(Object byTaxValues, Currency currency, boolean showRevenueIncludingTax, String blockID)
  {
    Map<String, Money> moneyByRowID = new HashMap<>();

    if (!(byTaxValues instanceof List))
    {
      return moneyByRowID;
    }

    for (Object byTaxValue : (List<?>)byTaxValues)
    {
      RefWithValue pair = SalesReportsGraphQLHelper.taxObject2refWithValue(byTaxValue, false, showRevenueIncludingTax);
      if (pair == null)
      {
        continue;
      }

      String ref = pair.ref;
      BigDecimal value = pair.value;

      String rowID = getRowIDForTaxRef(ref, blockID);
      moneyByRowID.put(rowID, GraphQLHelper.constructMoney(value, currency));
    }

    return moneyByRowID;
  }

  /**
   * Returns the cached row for a tax ref, or creates one inserted in descending rate order after
   * the block's services row. It returns null without creating anything when the tax maps are
   * missing or when the report type has no per-tax rows.
   */
  private String getRowIDForTaxRef(String taxRef, String blockID)
  {
    if (m_taxRef2RowIDs == null || m_salesTaxes == null)
    {
      return null;
    }

    // With block "ih" the key is "ih" followed by the ref, so the same tax gets one row in the
    // in-house block and another in the take-away block.
    String key = blockID == null ? taxRef : blockID + taxRef;
    String rowID = m_taxRef2RowIDs.get(key);
    if (rowID != null)
    {
      return rowID;
    }

    // Taxes are matched by the string form of their target URI, so the ref in the response must
    // equal that string exactly.
    Tax tax = m_salesTaxes.stream().filter(t -> taxRef.equals(t.getTargetURI().toString())).findAny().orElse(null);
    if (tax == null)
    {
      // A ref with no matching loaded tax aborts parsing of the whole response, since the
      // exception leaves updateModel.
      throw new IllegalStateException(String.format("Unknown tax: %s", taxRef));
    }

    String name = TaxTemplateConvertAPI.getTaxNameWithRate(tax);

    // A tax without a rate sorts as rate zero, both here and in the count of larger-rate rows.
    FixedPoint6 fp6Rate = tax.getValue().getRate();
    BigDecimal rate;
    if (fp6Rate == null)
    {
      rate = BigDecimal.ZERO;
    }
    else
    {
      rate = fp6Rate.toBigDecimal();
    }

    // Counts the tax rows already placed in this block whose rate is larger than this one, each
    // tax counted on its own even when rates are equal; that is the number of tax rows that go
    // above the new row. Example: with 19 and 7 already placed after the services row at index s,
    // a new rate 10 gives a count of 1, so headIndex is s + 2 and the new row lands between the 19
    // and 7 rows.
    int largerRateRows = (int)m_salesTaxes.stream()
      .filter(t -> m_taxRef2RowIDs.containsKey(blockID == null ? t.getTargetURI().toString() : blockID + t.getTargetURI().toString())
                   && (t.getValue().getRate() == null ? BigDecimal.ZERO : t.getValue().getRate().toBigDecimal()).compareTo(rate) > 0)
      .count();
    int headIndex;
    String headerGroupID;

    // Both branches compute the insertion index from the current position of the services row, so
    // earlier insertions into other groups are accounted for automatically.
    if (m_reportType == N4EnforePOSOneClickReportType.TOTAL_REVENUE)
    {
      headIndex = m_rowIDs.indexOf(R__TOTAL_REVENUE__SALES__SERVICES) + largerRateRows + 1;
      rowID = String.format(R__TOTAL_REVENUE__SALES__TAX_RATE, tax.getID());
      headerGroupID = RG__TOTAL_REVENUE__SALES;
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.INHOUSE_VS_TAKE_AWAY)
    {
      // "ih" selects the in-house block; any other block ID, including "ta", falls to the
      // take-away block.
      if ("ih".equals(blockID))
      {
        headIndex = m_rowIDs.indexOf(R__INHOUSE_VS_TAKE_AWAY__INHOUSE__SERVICES) + largerRateRows + 1;
        rowID = String.format(R__INHOUSE_VS_TAKE_AWAY__INHOUSE__TAX_RATE, tax.getID());
        headerGroupID = RG__INHOUSE_VS_TAKE_AWAY__INHOUSE;
      }
      else
      {
        headIndex = m_rowIDs.indexOf(R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__SERVICES) + largerRateRows + 1;
        rowID = String.format(R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__TAX_RATE, tax.getID());
        headerGroupID = RG__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY;
      }
    }
    else
    {
      return null;
    }

    // Inserting into m_rowIDs shifts every later row down by one. The ranked parsers never run for
    // these report types, so no positional lookups are disturbed.
    m_rowIDs.add(headIndex, rowID);

    // Cached only after the insert, so the larger-rate count for the next new tax includes this
    // row.
    m_taxRef2RowIDs.put(key, rowID);

    GridHeaderInfo rowHeader = new GridHeaderInfo();
    rowHeader.label = createStructuredText(name, false);
    rowHeader.headerGroupID = headerGroupID;
    m_rowHeaders.put(rowID, rowHeader);

    return rowID;
  }

  /**
   * Creates one row per distinct rate in the single REVENUE_BY_TAX_RATE block, ordered from the
   * highest to the lowest rate, and caches it so later columns reuse it. It returns null when the
   * rate maps or the taxes are missing, or for any other report type.
   */
  private String getRowIDForTaxRate(BigDecimal rate)
  {
    if (m_taxRate2RowIDs == null || m_salesTaxes == null)
    {
      return null;
    }

    String rowID = m_taxRate2RowIDs.get(rate);
    if (rowID != null)
    {
      return rowID;
    }

    // The label is the rate divided by 100 and formatted, e.g. 7 is formatted from 0.07; the same
    // text also becomes part of the row ID.
    String name = m_taxRateFormat.format(rate.divide(PERCENTAGE_DIVISOR));

    SortedSet<BigDecimal> sortedRates;
    // Only the empty-string block ID is used, so all rates share one sorted set.
    if (m_blockID2sortedTaxRates.containsKey(""))
    {
      sortedRates = m_blockID2sortedTaxRates.get("");
    }
    else
    {
      sortedRates = new TreeSet<>((a, b) -> a.compareTo(b) * -1); // Sort the values in descending order
      m_blockID2sortedTaxRates.put("", sortedRates);
    }
    // In a descending set, headSet(rate) holds the rates greater than rate. With {19, 7} already
    // placed, rate 10 gives {19}, so the new row goes to index 1, between the 19 and 7 rows.
    SortedSet<BigDecimal> smallerRates = sortedRates.headSet(rate);
    int headIndex;
    String headerGroupID;

    if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_TAX_RATE)
    {
      // The index counts from the top of m_rowIDs, which is correct only because this report has
      // no fixed rows before the rate rows.
      headIndex = smallerRates.size();
      rowID = String.format(R__REVENUE_BY_TAX_RATE__TAX_RATE, name);
      headerGroupID = RG__REVENUE_BY_TAX_RATE__RATES;
    }
    else
    {
      return null;
    }

    m_rowIDs.add(headIndex, rowID);

    m_taxRate2RowIDs.put(rate, rowID);
    // Added after the row is inserted, so the next new rate counts this one when computing its
    // position.
    sortedRates.add(rate);

    GridHeaderInfo rowHeader = new GridHeaderInfo();
    rowHeader.label = createStructuredText(name, false);
    rowHeader.headerGroupID = headerGroupID;
    m_rowHeaders.put(rowID, rowHeader);

    return rowID;
  }

  /**
   * Maps each entry's resourceType to its amount under the given key. An entry needs a string type
   * and a Long amount; names that are not SalesReportsGraphQLResourceType constants are skipped,
   * and a repeated type keeps the last amount.
   */
  private static Map<SalesReportsGraphQLResourceType, Money> parseByResourceType(Object data, String keyInObject, Currency currency)
  {
    Map<SalesReportsGraphQLResourceType, Money> moneyByResourceType = new HashMap<>();

    if (!(data instanceof List))
    {
      return moneyByResourceType;
    }

    for (Object obj : (List<?>)data)
    {
      Object resourceType = GraphQLHelper.get(obj, "resourceType");
      Object moneyValue = GraphQLHelper.get(obj, keyInObject);
      if (!(resourceType instanceof String && moneyValue instanceof Long))
      {
        continue;
      }

      SalesReportsGraphQLResourceType type;
      try
      {
        type = SalesReportsGraphQLResourceType.valueOf((String)resourceType);
        if (type == null)
        {
          continue;
        }
      }
      catch (IllegalArgumentException e)
      {
        continue;
      }

      moneyByResourceType.put(type, GraphQLHelper.constructMoney(moneyValue, currency));
    }

    return moneyByResourceType;
  }

  /**
   * Like the single-key overload, but each value is a two-slot array: [0] the Money from the first
   * key and [1] the raw Long from the second key, left null when the second value is not a Long.
   * Only the first key is required.
   */
  private static Map<SalesReportsGraphQLResourceType, Object[]> parseByResourceType(Object data, String keyInObject, String keyInObject2, Currency currency)
  {
    Map<SalesReportsGraphQLResourceType, Object[]> moneyByResourceType = new HashMap<>();

    if (!(data instanceof List))
    {
      return moneyByResourceType;
    }

    for (Object obj : (List<?>)data)
    {
      Object resourceType = GraphQLHelper.get(obj, "resourceType");
      Object key1Value = GraphQLHelper.get(obj, keyInObject);
      Object key2Value = GraphQLHelper.get(obj, keyInObject2);
      if (!(resourceType instanceof String && key1Value instanceof Long))
      {
        continue;
      }

      SalesReportsGraphQLResourceType type;
      try
      {
        type = SalesReportsGraphQLResourceType.valueOf((String)resourceType);
        if (type == null)
        {
          continue;
        }
      }
      catch (IllegalArgumentException e)
      {
        continue;
      }

      Object[] values = new Object[2];
      values[0] = GraphQLHelper.constructMoney(key1Value, currency);
      if (key2Value instanceof Long)
      {
        values[1] = key2Value;
      }

      moneyByResourceType.put(type, values);
    }

    return moneyByResourceType;
  }

  /**
   * Fills the positional top-list rows in response order. The n-th valid entry goes to
   * m_rowIDs.get(n), because cellInfos.size() counts only the entries already placed; skipped
   * entries take no row.
   */
  private Map<String, GridCellDisplayValue> constructColumnForTopSalesCategories(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    boolean afterRefunds = config.getShowRevenueAfterRefunds();
    String revenueField = SalesReportsGraphQLHelper.getRevenueFieldForFlags(afterRefunds, config.getShowRevenueIncludingTax());
    String positionsField = SalesReportsGraphQLHelper.getNumberOfPositionsField(afterRefunds);

    Object listValue = GraphQLHelper.get(dataObject, "bySalesCategory");
    if (listValue instanceof List)
    {
      for (Object obj : (List<?>)listValue)
      {
        Object nameValue = GraphQLHelper.get(obj, "name");
        Object revenueValue = GraphQLHelper.get(obj, revenueField);
        Object positionsValue = GraphQLHelper.get(obj, positionsField);
        if (!(nameValue instanceof String && revenueValue instanceof Long))
        {
          continue;
        }

        Money money = GraphQLHelper.constructMoney(revenueValue, currency);

        ComplexTextValueData data = new ComplexTextValueData();
        data.label = (String)nameValue;
        data.value = FormatHelper.formatMoney(money);
        if(positionsValue instanceof Long)
        {
          // The positions count is shown only when present as a Long; the name and revenue are
          // required.
          data.additionalValue = I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.topSalesCategories.additionalValue.format", I18N.asParameterMap("numberOfPositions", positionsValue));
        }

        // Runs before cleanEmptyRows, so m_rowIDs still lists all 25 ranked rows in order.
        String rowID = m_rowIDs.get(cellInfos.size());
        cellInfos.put(rowID, GridCellDisplayValue.createComplexValue(data));
      }
    }

    return cellInfos;
  }

  private Map<String, GridCellDisplayValue> constructColumnForTopStaff(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    String revenueField = SalesReportsGraphQLHelper.getRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());

    Object listValue = GraphQLHelper.get(dataObject, "byStaffMember");
    if (listValue instanceof List)
    {
      for (Object obj : (List<?>)listValue)
      {
        Object nameValue = GraphQLHelper.get(obj, "name");
        Object revenueValue = GraphQLHelper.get(obj, revenueField);
        Object ordersValue = GraphQLHelper.get(obj, "numberOfOrders");
        if (!(nameValue instanceof String && revenueValue instanceof Long))
        {
          continue;
        }

        Money money = GraphQLHelper.constructMoney(revenueValue, currency);

        ComplexTextValueData data = new ComplexTextValueData();
        data.label = (String)nameValue;
        data.value = FormatHelper.formatMoney(money);
        if(ordersValue instanceof Long)
        {
          data.additionalValue = I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.topStaff.additionalValue.format", I18N.asParameterMap("numberOfOrders", ordersValue));
        }

        String rowID = m_rowIDs.get(cellInfos.size());
        cellInfos.put(rowID, GridCellDisplayValue.createComplexValue(data));
      }
    }

    return cellInfos;
  }

  /**
   * Used for both the top and the flop report, since each has its own 25 positional rows built in
   * setupRowHeaders. The response order of byItem, set by the query's sort, decides the ranks.
   */
  private Map<String, GridCellDisplayValue> constructColumnForTopOrFlopItems(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    boolean afterRefunds = config.getShowRevenueAfterRefunds();
    String revenueField = SalesReportsGraphQLHelper.getRevenueFieldForFlags(afterRefunds, config.getShowRevenueIncludingTax());

    Object listValue = GraphQLHelper.get(dataObject, "byItem");
    if (listValue instanceof List)
    {
      for (Object obj : (List<?>)listValue)
      {
        Object nameValue = GraphQLHelper.get(obj, "name");
        Object revenueValue = GraphQLHelper.get(obj, revenueField);
        Object unitType = GraphQLHelper.get(obj, "unitType");
        Object unitName = GraphQLHelper.get(obj, "unitName");
        Object salesUnitsValue = GraphQLHelper.get(obj, "salesUnits");
        if (!(nameValue instanceof String && revenueValue instanceof Long))
        {
          continue;
        }

        Money money = GraphQLHelper.constructMoney(revenueValue, currency);

        ComplexTextValueData data = new ComplexTextValueData();
        data.label = (String)nameValue;
        data.value = FormatHelper.formatMoney(money);

        // A quantity is shown only when salesUnits is a Double and the unit type and name are
        // strings.
        if (salesUnitsValue instanceof Double && unitType instanceof String && unitName instanceof String)
        {
          BigDecimal units;
          if (afterRefunds)
          {
            Object refundUnitsValue = GraphQLHelper.get(obj, "refundUnits");
            if (refundUnitsValue instanceof Double)
            {
              // After refunds the unit count is net: 5.0 sold and 2.0 refunded give 3.0.
              units = BigDecimal.valueOf((Double)salesUnitsValue).subtract(BigDecimal.valueOf((Double)refundUnitsValue));
            }
            else
            {
              // When refundUnits is missing, null units are passed on, and the quantity is shown
              // only if the conversion returns a non-null value.
              units = null;
            }
          }
          else
          {
            units = BigDecimal.valueOf((Double)salesUnitsValue);
          }

          Quantity<UnitOfMeasure> quantity = SalesReportsGraphQLHelper.convertToIDLQuantity(units, (String)unitType, (String)unitName);
          if (quantity != null)
          {
            data.additionalValue = FormatHelper.formatQuantity(quantity);
          }
        }

        String rowID = m_rowIDs.get(cellInfos.size());
        cellInfos.put(rowID, GridCellDisplayValue.createComplexValue(data));
      }
    }

    return cellInfos;
  }

  /**
   * Each byHourOfDay entry fills the row for its hour, with the average revenue on the first line
   * and the rounded average order count on the second. Hours absent from every column are later
   * pruned by cleanEmptyRows.
   */
  private static Map<String, GridCellDisplayValue> constructColumnForRevenueByTimeOfDay(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    String revenueField = SalesReportsGraphQLHelper.getAverageRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());

    Object listValue = GraphQLHelper.get(dataObject, "byHourOfDay");
    if (listValue instanceof List)
    {
      for (Object obj : (List<?>)listValue)
      {
        Object hourValue = GraphQLHelper.get(obj, "hourOfDay");
        Object revenueValue = GraphQLHelper.get(obj, revenueField);
        Object ordersValue= GraphQLHelper.get(obj, "averageNumberOfOrders");
        if (!(hourValue instanceof Long && revenueValue instanceof Long))
        {
          continue;
        }

        Money money = GraphQLHelper.constructMoney(revenueValue, currency);

        DoubleLineValueData data = new DoubleLineValueData();
        data.firstLine = createStructuredText(FormatHelper.formatMoney(money), false);
        if(ordersValue instanceof Double)
        {
          // Math.round rounds half up, so 2.5 average orders are shown as 3 and 2.4 as 2.
          long rounded = Math.round((Double)ordersValue);
          data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.revenueByTimeOfDay.additionalValue.format", I18N.asParameterMap("avgNumberOfOrders", rounded)), false);
        }

        // The Long hour is formatted with %02d, so 9 matches row "revenue_by_time_of_day__09".
        String rowID = String.format(R__REVENUE_BY_TIME_OF_DAY__FORMAT, hourValue);
        cellInfos.put(rowID, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
      }
    }

    return cellInfos;
  }

  /**
   * Each byWeekday entry fills the row named after its DayOfWeek. This report skips
   * cleanEmptyRows, so days without data stay as empty rows.
   */
  private static Map<String, GridCellDisplayValue> constructColumnForRevenueByWeekday(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    String revenueField = SalesReportsGraphQLHelper.getAverageRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
    Object listValue = GraphQLHelper.get(dataObject, "byWeekday");
    if (listValue instanceof List)
    {
      for (Object obj : (List<?>)listValue)
      {
        Object dayValue = GraphQLHelper.get(obj, "dayOfWeek");
        Object revenueValue = GraphQLHelper.get(obj, revenueField);
        Object ordersValue= GraphQLHelper.get(obj, "averageNumberOfOrders");
        if (!(dayValue instanceof Long && revenueValue instanceof Long))
        {
          continue;
        }

        Money money = GraphQLHelper.constructMoney(revenueValue, currency);

        DoubleLineValueData data = new DoubleLineValueData();
        data.firstLine = createStructuredText(FormatHelper.formatMoney(money), false);
        if(ordersValue instanceof Double)
        {
          long rounded = Math.round((Double)ordersValue);
          data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.revenueByWeekday.additionalValue.format", I18N.asParameterMap("avgNumberOfOrders", rounded)), false);
        }

        // The response's numeric day is converted by SalesReportsGraphQLHelper; numbers it cannot
        // convert return null and are dropped.
        DayOfWeek dayOfWeek = SalesReportsGraphQLHelper.convertToIDLDayOfWeek(((Long)dayValue).intValue());
        if(dayOfWeek != null)
        {
          String rowId = dayOfWeek.name();
          cellInfos.put(rowId, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
        }
      }
    }

    return cellInfos;
  }

  /**
   * Filled only when numberOfOrders is a non-zero Long; otherwise the column stays empty. The
   * overall row uses the period's average revenue field, while the staff rows use the
   * average-order revenue field with the rounded average number of line items.
   */
  private static Map<String, GridCellDisplayValue> constructColumnForOrderAverage(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    boolean afterRefunds = config.getShowRevenueAfterRefunds();
    boolean includeTax = config.getShowRevenueIncludingTax();
    String revenueField = SalesReportsGraphQLHelper.getAverageRevenueFieldForFlags(afterRefunds, includeTax);
    String aoRevenueField = SalesReportsGraphQLHelper.getAverageOrderRevenueFieldForFlags(afterRefunds, includeTax);

    Object orderCountValue = GraphQLHelper.get(dataObject, "numberOfOrders");
    // A zero order count skips the whole column, so no averages are shown for a period without
    // orders.
    if (orderCountValue instanceof Long && ((Long)orderCountValue).longValue() != 0L)
    {
      Object overallRevenueValue = GraphQLHelper.get(dataObject, "orderStatistics", revenueField);
      Object overallPositionsValue = GraphQLHelper.get(dataObject, "orderStatistics", "averageNumberOfItems");
      Object byStaffMemberValues = GraphQLHelper.get(dataObject, "byStaffMember");
      // The overall row needs both a Long revenue and a Double item average; if either is missing,
      // only staff rows can appear.
      if (overallRevenueValue instanceof Long && overallPositionsValue instanceof Double)
      {
        Money money = GraphQLHelper.constructMoney(overallRevenueValue, currency);

        DoubleLineValueData data = new DoubleLineValueData();
        data.firstLine = createStructuredText(FormatHelper.formatMoney(money), false);
        long rounded = Math.round((Double)overallPositionsValue);
        data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.orderAverage.additionalValue.format", I18N.asParameterMap("avgNumberOfPositions", rounded)), false);

        String rowId = R__ORDER_AVERAGE__ORDER_AVERAGE;
        cellInfos.put(rowId, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
      }

      if (byStaffMemberValues instanceof List)
      {
        for (Object obj : (List<?>)byStaffMemberValues)
        {
          Object referenceValue = GraphQLHelper.get(obj, "ref");
          Object nameValue = GraphQLHelper.get(obj, "name");
          Object revenueValue = GraphQLHelper.get(obj, aoRevenueField);
          Object positionsValue = GraphQLHelper.get(obj, "averageOrderNumberOfLineItems");

          if (revenueValue instanceof Double)
          {
            // Averages may be delivered as Double; they are truncated to Long
            revenueValue = ((Double) revenueValue).longValue();
          }

          // A staff entry needs its ref, name, revenue and line-item average; the ref is used
          // directly as the row ID built in setupRowHeaders.
          if (!(referenceValue instanceof String && nameValue instanceof String && revenueValue instanceof Long && positionsValue instanceof Double))
          {
            continue;
          }

          Money money = GraphQLHelper.constructMoney(revenueValue, currency);

          DoubleLineValueData data = new DoubleLineValueData();
          data.firstLine = createStructuredText(FormatHelper.formatMoney(money), false);

          long rounded = Math.round((Double)positionsValue);
          data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.orderAverage.additionalValue.format", I18N.asParameterMap("avgNumberOfPositions", rounded)), false);

          String rowId = (String)referenceValue;
          cellInfos.put(rowId, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
        }
      }
    }

    return cellInfos;
  }

  /**
   * Finds the INHOUSE_CONSUMPTION and TAKE_AWAY entries of byDeliveryType by name and fills each
   * block's total, resource-type rows and per-tax rows; the overall total becomes the summary
   * cell. Nothing is filled when byDeliveryType is not a list.
   */
  private Map<String, GridCellDisplayValue> constructColumnForInhouseVsTakeAway(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    // The first flag is false, so every figure here uses the before-refunds revenue field.
    String revenueField = SalesReportsGraphQLHelper.getRevenueFieldForFlags(false, config.getShowRevenueIncludingTax());
    Object listValue = GraphQLHelper.get(dataObject, "byDeliveryType");
    if (listValue instanceof List)
    {
      List<?> list = (List<?>)listValue;

      {
        Object deliveryTypeObject = list.stream().filter(obj -> {
          Object nameValue = GraphQLHelper.get(obj, "name");
          return SalesReportsGraphQLDeliveryType.INHOUSE_CONSUMPTION.name().equals(nameValue);
        }).findAny().orElse(null);

        Object revenueValue = GraphQLHelper.get(deliveryTypeObject, revenueField);
        cellInfos.put(R__INHOUSE_VS_TAKE_AWAY__INHOUSE__ALL, createSingleLineValue(GraphQLHelper.constructMoney(revenueValue, currency), true));

        Object resourceTypeValue = GraphQLHelper.get(deliveryTypeObject, "byResourceType");
        {
          Map<SalesReportsGraphQLResourceType, Money> moneyByResourceType = parseByResourceType(resourceTypeValue, revenueField, currency);

          Money inventoryValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.INVENTORY);
          Money btoValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.BUILD_TO_ORDER);
          Money serviceValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.SERVICE);
          cellInfos.put(R__INHOUSE_VS_TAKE_AWAY__INHOUSE__INVENTORY, createSingleLineValue(inventoryValue));
          cellInfos.put(R__INHOUSE_VS_TAKE_AWAY__INHOUSE__BTO, createSingleLineValue(btoValue));
          cellInfos.put(R__INHOUSE_VS_TAKE_AWAY__INHOUSE__SERVICES, createSingleLineValue(serviceValue));
        }

        Object byTaxValue = GraphQLHelper.get(deliveryTypeObject, "byTax");
        {
          // "ih" keys and places these tax rows in the in-house block through getRowIDForTaxRef.
          Map<String, Money> taxCellInfos = parseByTax(byTaxValue, currency, config.getShowRevenueIncludingTax(), "ih");
          for (Map.Entry<String, Money> entry : taxCellInfos.entrySet())
          {
            cellInfos.put(entry.getKey(), createSingleLineValue(entry.getValue()));
          }
        }
      }

      {
        Object deliveryTypeObject = list.stream().filter(obj -> {
          Object nameValue = GraphQLHelper.get(obj, "name");
          return SalesReportsGraphQLDeliveryType.TAKE_AWAY.name().equals(nameValue);
        }).findAny().orElse(null);

        Object revenueValue = GraphQLHelper.get(deliveryTypeObject, revenueField);
        cellInfos.put(R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__ALL, createSingleLineValue(GraphQLHelper.constructMoney(revenueValue, currency), true));

        Object resourceTypeValue = GraphQLHelper.get(deliveryTypeObject, "byResourceType");
        {
          Map<SalesReportsGraphQLResourceType, Money> moneyByResourceType = parseByResourceType(resourceTypeValue, revenueField, currency);

          Money inventoryValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.INVENTORY);
          Money btoValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.BUILD_TO_ORDER);
          Money serviceValue = moneyByResourceType.get(SalesReportsGraphQLResourceType.SERVICE);
          cellInfos.put(R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__INVENTORY, createSingleLineValue(inventoryValue));
          cellInfos.put(R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__BTO, createSingleLineValue(btoValue));
          cellInfos.put(R__INHOUSE_VS_TAKE_AWAY__TAKE_AWAY__SERVICES, createSingleLineValue(serviceValue));
        }

        Object byTaxValue = GraphQLHelper.get(deliveryTypeObject, "byTax");
        {
          // "ta" keeps the take-away tax rows apart from the in-house rows for the same tax.
          Map<String, Money> taxCellInfos = parseByTax(byTaxValue, currency, config.getShowRevenueIncludingTax(), "ta");
          for (Map.Entry<String, Money> entry : taxCellInfos.entrySet())
          {
            cellInfos.put(entry.getKey(), createSingleLineValue(entry.getValue()));
          }
        }
      }

      {
        Object totalRevenueValue = GraphQLHelper.get(dataObject, revenueField);
        // Stored under the SR__ key, which is not in m_rowIDs, so it reaches the grid only through
        // getSummaryValueForColumnTotal.
        cellInfos.put(SR__INHOUSE_VS_TAKE_AWAY__TOTAL, createSingleLineValue(GraphQLHelper.constructMoney(totalRevenueValue, currency), true));
      }
    }

    return cellInfos;
  }

  /**
   * Puts each channel's name, in response order, into the next positional top-list row; no amounts
   * are shown, only the ranking of names per period.
   */
  private Map<String, GridCellDisplayValue> constructColumnForRevenueBySalesChannel(Map<String, Object> dataObject)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Object bySalesChannelValue = GraphQLHelper.get(dataObject, "bySalesChannel");
    if (bySalesChannelValue instanceof List)
    {
      for (Object obj : (List<?>)bySalesChannelValue)
      {
        Object nameValue = GraphQLHelper.get(obj, "name");
        if (!(nameValue instanceof String))
        {
          continue;
        }

        SingleLineValueData data = new SingleLineValueData();
        data.value = createStructuredText((String)nameValue, false);

        String rowID = m_rowIDs.get(cellInfos.size());
        cellInfos.put(rowID, GridCellDisplayValue.createSingleLineValue(data, HorizontalAlignment.CENTERED));
      }
    }

    return cellInfos;
  }

  /**
   * Builds one two-line cell per resource type (refunded amount plus refund count) from
   * byResourceType, then the total refund amount as the summary cell. Resource types missing from
   * the response get no cell, so cleanEmptyRows can drop their rows.
   */
  private Map<String, GridCellDisplayValue> constructColumnForRefunds(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    String pricePerResourceType = SalesReportsGraphQLHelper.getRefundFieldForFlags(config.getShowRevenueIncludingTax());

    Object byResourceTypeValue = GraphQLHelper.get(dataObject, "byResourceType");
    // The amount key follows the tax setting; "numberOfRefundPositions" supplies the optional
    // count in slot [1].
    Map<SalesReportsGraphQLResourceType, Object[]> byResourceType = parseByResourceType(byResourceTypeValue, pricePerResourceType, "numberOfRefundPositions", currency);
    Object[] inventoryPair = byResourceType.get(SalesReportsGraphQLResourceType.INVENTORY);
    Object[] btoPair = byResourceType.get(SalesReportsGraphQLResourceType.BUILD_TO_ORDER);
    Object[] servicesPair = byResourceType.get(SalesReportsGraphQLResourceType.SERVICE);

    if (inventoryPair != null)
    {
      Money revenue = (Money)inventoryPair[0];
      Long refundCount = (Long)inventoryPair[1];
      // Falls back to zero money if slot [0] is null, so the first line always shows an amount.
      String revenueString = FormatHelper.formatMoney(revenue == null ? m_zeroMoney : revenue);

      DoubleLineValueData data = new DoubleLineValueData();
      data.firstLine = createStructuredText(revenueString, false);
      if (refundCount != null)
      {
        data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.refunds.additionalValue.format", I18N.asParameterMap("numberOfRefunds", refundCount)), false);
      }
      cellInfos.put(R__REFUNDS__INVENTORY, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
    }

    if (btoPair != null)
    {
      Money revenue = (Money)btoPair[0];
      Long refundCount = (Long)btoPair[1];
      String revenueString = FormatHelper.formatMoney(revenue == null ? m_zeroMoney : revenue);

      DoubleLineValueData data = new DoubleLineValueData();
      data.firstLine = createStructuredText(revenueString, false);
      if (refundCount != null)
      {
        data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.refunds.additionalValue.format", I18N.asParameterMap("numberOfRefunds", refundCount)), false);
      }
      cellInfos.put(R__REFUNDS__BTO, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
    }

    if (servicesPair != null)
    {
      Money revenue = (Money)servicesPair[0];
      Long refundCount = (Long)servicesPair[1];
      String revenueString = FormatHelper.formatMoney(revenue == null ? m_zeroMoney : revenue);

      DoubleLineValueData data = new DoubleLineValueData();
      data.firstLine = createStructuredText(revenueString, false);
      if (refundCount != null)
      {
        data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.refunds.additionalValue.format", I18N.asParameterMap("numberOfRefunds", refundCount)), false);
      }
      cellInfos.put(R__REFUNDS__SERVICES, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
    }

    {
      // The total is read from the same field name at the column level.
      Object value = GraphQLHelper.get(dataObject, pricePerResourceType);
      cellInfos.put(SR__REFUNDS__TOTAL, createSingleLineValue(GraphQLHelper.constructMoney(value, currency), true));
    }

    return cellInfos;
  }

  /**
   * Fills the escrow "in" row from the fields chosen with the first flag true and the "out" row
   * from the fields chosen with it false, each with the amount on the first line and the count on
   * the second. A row gets a cell only when its amount is a Long.
   */
  private static Map<String, GridCellDisplayValue> constructColumnForEscrow(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    boolean includeTax = config.getShowRevenueIncludingTax();
    String revenueFieldAfterRefunds = SalesReportsGraphQLHelper.getEscrowAmountFieldForFlags(true, includeTax);
    String numberOfItemsFieldAfterRefunds = SalesReportsGraphQLHelper.getEscrowCountFieldForFlags(true);
    String revenueField = SalesReportsGraphQLHelper.getEscrowAmountFieldForFlags(false, includeTax);
    String numberOfItemsField = SalesReportsGraphQLHelper.getEscrowCountFieldForFlags(false);

    {
      Object revenueValue = GraphQLHelper.get(dataObject, "escrow", revenueFieldAfterRefunds);
      Object numberOfItemsValue = GraphQLHelper.get(dataObject, "escrow", numberOfItemsFieldAfterRefunds);
      if (revenueValue instanceof Long)
      {
        Money money = GraphQLHelper.constructMoney(revenueValue, currency);

        DoubleLineValueData data = new DoubleLineValueData();
        data.firstLine = createStructuredText(FormatHelper.formatMoney(money), false);
        if (numberOfItemsValue instanceof Long)
        {
          data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.escrow.additionalValue.format", I18N.asParameterMap("numberOfPositions", numberOfItemsValue)), false);
        }
        cellInfos.put(R__ESCROW__IN, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
      }
    }

    {
      Object revenueValue = GraphQLHelper.get(dataObject, "escrow", revenueField);
      Object numberOfItemsValue = GraphQLHelper.get(dataObject, "escrow", numberOfItemsField);
      if (revenueValue instanceof Long)
      {
        Money money = GraphQLHelper.constructMoney(revenueValue, currency);

        DoubleLineValueData data = new DoubleLineValueData();
        data.firstLine = createStructuredText(FormatHelper.formatMoney(money), false);
        if (numberOfItemsValue instanceof Long)
        {
          data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.escrow.additionalValue.format", I18N.asParameterMap("numberOfPositions", numberOfItemsValue)), false);
        }
        cellInfos.put(R__ESCROW__OUT, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
      }
    }

    return cellInfos;
  }

  /**
   * Always writes both cells: the amount cell is null when the amount is missing, and the count
   * falls back to "0". Because the keys are present, cleanEmptyRows keeps both rows.
   */
  private static Map<String, GridCellDisplayValue> constructColumnForGrantedDiscounts(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    String revenueField = SalesReportsGraphQLHelper.getDiscountFieldForFlags(config.getShowRevenueIncludingTax());

    Object amountValue = GraphQLHelper.get(dataObject, revenueField);
    Object countValue = GraphQLHelper.get(dataObject, "numberOfDiscounts");
    if (amountValue instanceof Long)
    {
      Money money = GraphQLHelper.constructMoney(amountValue, currency);
      cellInfos.put(R__GRANTED_DISCOUNTS__AMOUNT, createSingleLineValue(money, HorizontalAlignment.CENTERED));
    }
    else
    {
      cellInfos.put(R__GRANTED_DISCOUNTS__AMOUNT, createSingleLineValue((Money)null, HorizontalAlignment.CENTERED));
    }

    if (countValue instanceof Long)
    {
      // The count is rendered with Long.toString, without locale formatting.
      cellInfos.put(R__GRANTED_DISCOUNTS__NUMBER_OF_ORDERS, createSingleLineValue(Long.toString(((Long)countValue).longValue()), HorizontalAlignment.CENTERED));
    }
    else
    {
      cellInfos.put(R__GRANTED_DISCOUNTS__NUMBER_OF_ORDERS, createSingleLineValue(Long.toString(0L), HorizontalAlignment.CENTERED));
    }

    return cellInfos;
  }

  /**
   * Fills the positional top-list rows with the items in response order, showing refund amount and
   * refunded quantity; the query is sorted by refund amount in queryData.
   */
  private Map<String, GridCellDisplayValue> constructColumnForMostReturned(Map<String, Object> rootObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    String revenueField = SalesReportsGraphQLHelper.getRefundFieldForFlags(config.getShowRevenueIncludingTax());

    Object listValue = GraphQLHelper.get(rootObject, "byItem");
    if (listValue instanceof List)
    {
      for (Object obj : (List<?>)listValue)
      {
        Object nameValue = GraphQLHelper.get(obj, "name");
        Object refundValue = GraphQLHelper.get(obj, revenueField);
        Object unitType = GraphQLHelper.get(obj, "unitType");
        Object unitName = GraphQLHelper.get(obj, "unitName");
        Object refundUnitsValue = GraphQLHelper.get(obj, "refundUnits");
        if (!(nameValue instanceof String && refundValue instanceof Long))
        {
          continue;
        }

        Money money = GraphQLHelper.constructMoney(refundValue, currency);

        ComplexTextValueData data = new ComplexTextValueData();
        data.label = (String)nameValue;
        data.value = FormatHelper.formatMoney(money);

        if (refundUnitsValue instanceof Double && unitType instanceof String && unitName instanceof String)
        {
          // The raw refunded units are shown, not netted against sales, unlike the after-refunds
          // case in constructColumnForTopOrFlopItems.
          Quantity<UnitOfMeasure> quantity = SalesReportsGraphQLHelper.convertToIDLQuantity(BigDecimal.valueOf((Double)refundUnitsValue), (String)unitType, (String)unitName);
          if (quantity != null)
          {
            data.additionalValue = FormatHelper.formatQuantity(quantity);
          }
        }

        String rowID = m_rowIDs.get(cellInfos.size());
        cellInfos.put(rowID, GridCellDisplayValue.createComplexValue(data));
      }
    }

    return cellInfos;
  }

  /**
   * Groups byTax revenue by rate through SalesReportsGraphQLHelper, using m_salesTaxes to look up
   * rates, then writes each rate's amount into the row from getRowIDForTaxRate. The map's
   * iteration order does not matter, because the row positions come from the sorted rate set.
   */
  private Map<String, GridCellDisplayValue> constructColumnForRevenueByTaxRate(Map<String, Object> responseObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    boolean afterRefunds = config.getShowRevenueAfterRefunds();
    boolean includeTax = config.getShowRevenueIncludingTax();

    Object listValue = GraphQLHelper.get(responseObject, "byTax");
    if (listValue instanceof List)
    {
      Map<BigDecimal, BigDecimal> rate2revenue = SalesReportsGraphQLHelper.createRate2RevenueMap((List<Object>)listValue, m_salesTaxes, afterRefunds, includeTax);
      for (Map.Entry<BigDecimal, BigDecimal> entry : rate2revenue.entrySet())
      {
        BigDecimal rate = entry.getKey();
        Money money = GraphQLHelper.constructMoney(entry.getValue(), currency);

        String rowID = getRowIDForTaxRate(rate);
        cellInfos.put(rowID, createSingleLineValue(money));
      }
    }

    return cellInfos;
  }

  /**
   * Fills the positional top-list rows with promotions in response order: discount amount as the
   * value and the optional "count" as the additional text.
   */
  private Map<String, GridCellDisplayValue> constructColumnForTopPromotions(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    String revenueField = SalesReportsGraphQLHelper.getDiscountFieldForFlags(config.getShowRevenueIncludingTax());

    Object listValue = GraphQLHelper.get(dataObject, "promotions");
    if (listValue instanceof List)
    {
      for (Object obj : (List<?>)listValue)
      {
        Object nameValue = GraphQLHelper.get(obj, "name");
        Object resourceCountValue = GraphQLHelper.get(obj, revenueField);
        Object orderCountValue = GraphQLHelper.get(obj, "count");
        if (!(nameValue instanceof String && resourceCountValue instanceof Long))
        {
          continue;
        }

        Money money = GraphQLHelper.constructMoney(resourceCountValue, currency);

        ComplexTextValueData data = new ComplexTextValueData();
        data.label = (String)nameValue;
        data.value = FormatHelper.formatMoney(money);
        if(orderCountValue instanceof Long)
        {
          data.additionalValue = I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.topPromotions.additionalValue.format", I18N.asParameterMap("numberOfOrders", orderCountValue));
        }

        String rowID = m_rowIDs.get(cellInfos.size());
        cellInfos.put(rowID, GridCellDisplayValue.createComplexValue(data));
      }
    }

    return cellInfos;
  }

  /**
   * Fills the positional rows with payment methods in response order, showing the payment count as
   * the value and the paid amount as the additional text; the count is required.
   */
  private Map<String, GridCellDisplayValue> constructColumnForTopPaymentMethods(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();

    Object listValue = GraphQLHelper.get(dataObject, "byPaymentMethod");
    if (listValue instanceof List)
    {
      for (Object obj : (List<?>)listValue)
      {
        Object nameValue = GraphQLHelper.get(obj, "name");
        Object positionsValue = GraphQLHelper.get(obj, "paidAmountFP6");
        Object countValue = GraphQLHelper.get(obj, "numberOfPayments");
        if (!(nameValue instanceof String && countValue instanceof Long))
        {
          continue;
        }

        String label;
        try
        {
          // Names are matched to PaymentMethod exactly as delivered, without upper-casing; names
          // that do not match are shown raw.
          label = PaymentMethod.valueOf((String)nameValue).getLocalizedString();
        }
        catch (IllegalArgumentException e)
        {
          label = (String)nameValue;
        }

        ComplexTextValueData data = new ComplexTextValueData();
        data.label = label;
        data.value = I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.topPaymentMethods.value.format", I18N.asParameterMap("numberOfPayments", countValue));
        {
          if(positionsValue instanceof Long)
          {
            data.additionalValue = FormatHelper.formatMoney(GraphQLHelper.constructMoney(positionsValue, currency));
          }
        }

        String rowID = m_rowIDs.get(cellInfos.size());
        cellInfos.put(rowID, GridCellDisplayValue.createComplexValue(data));
      }
    }

    return cellInfos;
  }

  /**
   * Reads the option list "i"+index for each BTO in m_topOptionsBTOs order and puts entry i into
   * that BTO's rank-i row. Only ranks 0 to 2 exist in m_rowIDs. An invalid entry leaves its rank
   * empty instead of shifting later entries up, unlike the top-list parsers.
   */
  private Map<String, GridCellDisplayValue> constructColumnForTopOptions(Map<String, Object> responseObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();
    String revenueField = SalesReportsGraphQLHelper.getRevenueFieldForFlags(config.getShowRevenueAfterRefunds(), config.getShowRevenueIncludingTax());
    String positionsField = SalesReportsGraphQLHelper.getNumberOfPositionsField(config.getShowRevenueAfterRefunds());

    int index = 0;
    for (RefWithName bto : m_topOptionsBTOs)
    {
      Object segmentValue = GraphQLHelper.get(responseObject, "i" + index);
      if (segmentValue instanceof List)
      {
        List<?> list = (List<?>)segmentValue;
        for (int i = 0; i < list.size(); ++i)
        {
          Object itemObject = list.get(i);
          Object nameValue = GraphQLHelper.get(itemObject, "name");
          Object positionsValue = GraphQLHelper.get(itemObject, positionsField);

          Object revenueValue = GraphQLHelper.get(itemObject, revenueField);
          if (!(nameValue instanceof String && positionsValue instanceof Long))
          {
            continue;
          }

          String rowID = String.format(R__TOP_OPTIONS__FORMAT, bto.ref, i);
          ComplexTextValueData data = new ComplexTextValueData();
          data.label = (String)nameValue;
          // The positions count is the main value and the revenue the optional additional text.
          data.value = I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.topOptions.count.format", I18N.asParameterMap("count", positionsValue));
          if(revenueValue instanceof Long)
          {
            data.additionalValue = FormatHelper.formatMoney(GraphQLHelper.constructMoney(revenueValue, currency));
          }

          cellInfos.put(rowID, GridCellDisplayValue.createComplexValue(data));
        }
      }

      ++index;
    }

    return cellInfos;
  }

  /**
   * Writes the total tip as the summary cell, then one two-line cell per staff member keyed by
   * ref: amount on the first line, number of tips on the second. Staff entries missing any of the
   * four fields are skipped.
   */
  private static Map<String, GridCellDisplayValue> constructColumnForTip(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();

    Object staffValues = GraphQLHelper.get(dataObject, "tip", "byStaffMember");
    Object totalTipValue = GraphQLHelper.get(dataObject, "tip", "tipAmountFP6");

    {
      if(totalTipValue instanceof Long)
      {
        Money money = GraphQLHelper.constructMoney(totalTipValue, currency);
        SingleLineValueData data = new SingleLineValueData();
        data.value = createStructuredText(FormatHelper.formatMoney(money), false);
        cellInfos.put(SR__TIP__TOTAL, GridCellDisplayValue.createSingleLineValue(data, HorizontalAlignment.CENTERED));
      }
    }

    if (staffValues instanceof List)
    {
      for (Object obj : (List<?>)staffValues)
      {
        Object referenceValue = GraphQLHelper.get(obj, "ref");
        Object nameValue = GraphQLHelper.get(obj, "name");
        Object tipValue = GraphQLHelper.get(obj, "tipAmountFP6");
        Object presetsValue = GraphQLHelper.get(obj, "numberOfTips");

        if (!(referenceValue instanceof String && nameValue instanceof String && tipValue instanceof Long && presetsValue instanceof Long))
        {
          continue;
        }

        Money money = GraphQLHelper.constructMoney(tipValue, currency);

        DoubleLineValueData data = new DoubleLineValueData();
        data.firstLine = createStructuredText(FormatHelper.formatMoney(money), false);
        data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.tip.numberOfTips.format",
                                                                        I18N.asParameterMap("numberOfTips", presetsValue)), false);

        String rowID = (String)referenceValue;
        cellInfos.put(rowID, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
      }
    }

    return cellInfos;
  }

  /**
   * The first pass over byPaymentMethod writes cash and the other methods directly and remembers
   * the credit and debit totals. The second pass over byCardType writes each listed card type and
   * subtracts it from those totals to get the "other" rows. Example: credit 10 payments of 500
   * with Visa 6 of 300 and Mastercard 3 of 150 leaves other at 1 payment of 50.
   */
  private Map<String, GridCellDisplayValue> constructColumnForPaymentMethods(Map<String, Object> responseObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();

    Long creditCardCount = Long.valueOf(0L);
    // Totals start at zero, so a period without card payments still shows zero in the total and
    // "other" rows.
    Money creditCardRevenue = new Money(FixedPoint6.fromInt(0), currency);
    Long debitCardCount = Long.valueOf(0L);
    Money debitCardRevenue = new Money(FixedPoint6.fromInt(0), currency);

    // Card payments not covered by a listed card type
    Long creditCardOtherCount;
    Money creditCardOtherRevenue;
    Long debitCardOtherCount;
    Money debitCardOtherRevenue;
    {
      {
        Object listValue = GraphQLHelper.get(responseObject, "byPaymentMethod");
        if (listValue instanceof List)
        {
          for (Object obj : (List<?>)listValue)
          {
            Object nameValue = GraphQLHelper.get(obj, "name");
            Object countValue = GraphQLHelper.get(obj, "numberOfPayments");
            Object moneyValue = GraphQLHelper.get(obj, "paidAmountFP6");
            if (!(nameValue instanceof String && countValue instanceof Long && moneyValue instanceof Long))
            {
              continue;
            }

            PaymentMethod paymentMethod;
            Money revenue;
            try
            {
              // The name is upper-cased to find the enum constant, and lower-cased again for the
              // row ID, matching setupRowHeaders' name().toLowerCase().
              paymentMethod = PaymentMethod.valueOf(((String)nameValue).toUpperCase());
              revenue = GraphQLHelper.constructMoney(moneyValue, currency);
            }
            catch (IllegalArgumentException e)
            {
              continue;
            }

            try
            {
              if (paymentMethod == PaymentMethod.CREDIT_CARD)
              {
                // A repeated entry for the same card method replaces the earlier count and amount
                // rather than adding to them.
                creditCardCount = (Long)countValue;
                creditCardRevenue = revenue;
              }
              else if (paymentMethod == PaymentMethod.DEBIT_CARD)
              {
                debitCardCount = (Long)countValue;
                debitCardRevenue = revenue;
              }
              else
              {
                String rowID;
                if (paymentMethod == PaymentMethod.CASH)
                {
                  rowID = R__PAYMENT_METHODS__CASH;
                }
                else
                {
                  rowID = String.format(R__PAYMENT_METHODS__FORMAT, ((String)nameValue).toLowerCase());
                }

                DoubleLineValueData data = new DoubleLineValueData();
                data.firstLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.paymentMethods.numberOfPayments.format",
                                                                               I18N.asParameterMap("numberOfPayments", countValue)), false);
                data.secondLine = createStructuredText(FormatHelper.formatMoney(revenue), false);
                cellInfos.put(rowID, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
              }
            }
            catch (IllegalArgumentException e)
            {
              continue;
            }
          }
        }
      }

      // The "other" values start as copies of the totals taken after the first pass, so the first
      // loop must run before this point.
      creditCardOtherCount = creditCardCount;
      creditCardOtherRevenue = creditCardRevenue;
      debitCardOtherCount = debitCardCount;
      debitCardOtherRevenue = debitCardRevenue;

      {
        Object listValue = GraphQLHelper.get(responseObject, "byCardType");
        if (listValue instanceof List)
        {
          for (Object obj : (List<?>)listValue)
          {
            Object alternativeNameValue = GraphQLHelper.get(obj, "name");
            Object nameValue = GraphQLHelper.get(obj, "paymentMethod");
            Object countValue = GraphQLHelper.get(obj, "numberOfPayments");
            Object moneyValue = GraphQLHelper.get(obj, "paidAmountFP6");
            if (!(alternativeNameValue instanceof String && nameValue instanceof String && countValue instanceof Long && moneyValue instanceof Long))
            {
              continue;
            }

            PaymentMethod paymentMethod;
            Money revenue;
            try
            {
              paymentMethod = PaymentMethod.valueOf(((String)nameValue).toUpperCase());
              revenue = GraphQLHelper.constructMoney(moneyValue, currency);
            }
            catch (IllegalArgumentException e)
            {
              continue;
            }

            try
            {
              String rowID;
              if (paymentMethod == PaymentMethod.CREDIT_CARD)
              {
                rowID = String.format(R__PAYMENT_METHODS__CREDIT_CARD__FORMAT, ((String)alternativeNameValue).toLowerCase());

                // Only card types with a row from setupRowHeaders are written and subtracted; any
                // other card type stays counted in "other".
                if (!m_rowHeaders.containsKey(rowID))
                {
                  continue;
                }

                // Subtracting each listed type leaves only the payments not attributed to a listed
                // card type.
                creditCardOtherCount = Long.valueOf(creditCardOtherCount - (Long)countValue);
                creditCardOtherRevenue = creditCardOtherRevenue.subtract(revenue);
              }
              else if (paymentMethod == PaymentMethod.DEBIT_CARD)
              {
                rowID = String.format(R__PAYMENT_METHODS__DEBIT_CARD__FORMAT, ((String)alternativeNameValue).toLowerCase());

                if (!m_rowHeaders.containsKey(rowID))
                {
                  continue;
                }

                debitCardOtherCount = Long.valueOf(debitCardOtherCount - (Long)countValue);
                debitCardOtherRevenue = debitCardOtherRevenue.subtract(revenue);
              }
              else
              {
                continue;
              }

              DoubleLineValueData data = new DoubleLineValueData();
              data.firstLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.paymentMethods.numberOfPayments.format",
                                                                             I18N.asParameterMap("numberOfPayments", countValue)), false);
              data.secondLine = createStructuredText(FormatHelper.formatMoney(revenue), false);
              cellInfos.put(rowID, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
            }
            catch (IllegalArgumentException e)
            {
              continue;
            }
          }
        }
      }
    }

    {
      DoubleLineValueData data = new DoubleLineValueData();
      data.firstLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.paymentMethods.numberOfPayments.format",
                                                                     I18N.asParameterMap("numberOfPayments", creditCardOtherCount)), false);
      data.secondLine = createStructuredText(FormatHelper.formatMoney(creditCardOtherRevenue), false);
      cellInfos.put(R__PAYMENT_METHODS__CREDIT_CARD__OTHER, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
    }

    {
      DoubleLineValueData data = new DoubleLineValueData();
      // The total rows are emphasised on both lines, while "other" uses plain text.
      data.firstLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.paymentMethods.numberOfPayments.format",
                                                                     I18N.asParameterMap("numberOfPayments", creditCardCount)), true);
      data.secondLine = createStructuredText(FormatHelper.formatMoney(creditCardRevenue), true);
      cellInfos.put(R__PAYMENT_METHODS__CREDIT_CARD__TOTAL, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
    }

    {
      DoubleLineValueData data = new DoubleLineValueData();
      data.firstLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.paymentMethods.numberOfPayments.format",
                                                                     I18N.asParameterMap("numberOfPayments", debitCardOtherCount)), false);
      data.secondLine = createStructuredText(FormatHelper.formatMoney(debitCardOtherRevenue), false);
      cellInfos.put(R__PAYMENT_METHODS__DEBIT_CARD__OTHER, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
    }

    {
      DoubleLineValueData data = new DoubleLineValueData();
      data.firstLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.paymentMethods.numberOfPayments.format",
                                                                     I18N.asParameterMap("numberOfPayments", debitCardCount)), true);
      data.secondLine = createStructuredText(FormatHelper.formatMoney(debitCardRevenue), true);
      cellInfos.put(R__PAYMENT_METHODS__DEBIT_CARD__TOTAL, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
    }

    return cellInfos;
  }

  /**
   * Writes the issued and paid rows, each needing a non-zero Long count and a Long amount.
   * INVOICES skips cleanEmptyRows, so a row without a cell is still shown, just empty.
   */
  private static Map<String, GridCellDisplayValue> constructColumnForInvoices(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();

    {
      Object invoicesOpenObject = GraphQLHelper.get(dataObject, "invoicesOpen");
      Object moneyValue = GraphQLHelper.get(invoicesOpenObject, "billedAmountFP6");
      Object invoiceCount = GraphQLHelper.get(invoicesOpenObject, "numberOfInvoicesBilled");

      if ((invoiceCount instanceof Long && ((Long) invoiceCount).longValue() != 0L) && moneyValue instanceof Long)
      {
        Money money = GraphQLHelper.constructMoney(moneyValue, currency);

        DoubleLineValueData data = new DoubleLineValueData();
        data.firstLine = createStructuredText(FormatHelper.formatMoney(money), false);
        data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.invoices.issued.numberOfInvoices.format",
                I18N.asParameterMap("numberOfInvoices", invoiceCount)), false);
        cellInfos.put(R__INVOICES__ISSUED, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
      }
    }

    {
      Object invoicesPaidObject = GraphQLHelper.get(dataObject, "invoicesOpen");
      Object moneyValue = GraphQLHelper.get(invoicesPaidObject, "paidAmountFP6");
      Object invoiceCount = GraphQLHelper.get(invoicesPaidObject, "numberOfInvoicesPaid");

      if ((invoiceCount instanceof Long && ((Long) invoiceCount).longValue() != 0L) && moneyValue instanceof Long)
      {
        Money money = GraphQLHelper.constructMoney(moneyValue, currency);

        DoubleLineValueData data = new DoubleLineValueData();
        data.firstLine = createStructuredText(FormatHelper.formatMoney(money), false);
        data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.invoices.paid.numberOfInvoices.format",
                I18N.asParameterMap("numberOfInvoices", invoiceCount)), false);
        cellInfos.put(R__INVOICES__PAID, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
      }
    }

    return cellInfos;
  }

  /**
   * Shows the sold and redeemed vouchers. With the after-refunds setting, refunded amounts and
   * counts are subtracted from the sold figures first. Each row is filled only when its activity
   * condition holds.
   */
  private static Map<String, GridCellDisplayValue> constructColumnForSalesVouchers(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();

    Object salesVouchersObject = GraphQLHelper.get(dataObject, "salesVouchers");
    Object soldValue = GraphQLHelper.get(salesVouchersObject, "amountSoldFP6");
    Object soldCount = GraphQLHelper.get(salesVouchersObject, "numberOfVouchersSold");
    Object refundedValue = GraphQLHelper.get(salesVouchersObject, "amountRefundedFP6");
    Object refundedCount = GraphQLHelper.get(salesVouchersObject, "numberOfVouchersRefunded");

    boolean soldVouchersHorRefunds;
    if (config.getShowRevenueAfterRefunds())
    {
      if (soldValue instanceof Long && refundedValue instanceof Long)
      {
        // Net amount: 200 sold and 40 refunded gives 160.
        soldValue = Long.valueOf((Long)soldValue - (Long)refundedValue);
      }

      if (soldCount instanceof Long && refundedCount instanceof Long)
      {
        Long originalSoldCount = (Long)soldCount;
        soldCount = Long.valueOf(originalSoldCount - (Long)refundedCount);
        // The sold row stays visible when there was any sale or refund, even if the net is zero: 2
        // sold and 2 refunded give count 0, yet the row is filled.
        if (originalSoldCount.longValue() != 0L || ((Long) refundedCount).longValue() != 0L)
        {
          soldVouchersHorRefunds = true;
        }
        else
        {
          soldVouchersHorRefunds = false;
        }
      }
      else if (soldCount instanceof Long && ((Long) soldCount).longValue() != 0L)
      {
        soldVouchersHorRefunds = true;
      }
      else
      {
        soldVouchersHorRefunds = false;
      }
    }
    else
    {
      if (soldCount instanceof Long && ((Long) soldCount).longValue() != 0L)
      {
        soldVouchersHorRefunds = true;
      }
      else
      {
        soldVouchersHorRefunds = false;
      }
    }

    // The amount must still be a Long after the subtraction step; the count shown may be the net
    // value.
    if ((soldVouchersHorRefunds) && soldValue instanceof Long)
    {
      Money money = GraphQLHelper.constructMoney(soldValue, currency);

      DoubleLineValueData data = new DoubleLineValueData();
      data.firstLine = createStructuredText(FormatHelper.formatMoney(money), false);
      data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.salesVouchers.sold.numberOfVouchers.format",
              I18N.asParameterMap("numberOfVouchers", soldCount)), false);
      cellInfos.put(R__SALES_VOUCHERS__SOLD, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
    }

    {
      Object redeemedValue = GraphQLHelper.get(salesVouchersObject, "amountRedeemedFP6");
      Object redeemedCount = GraphQLHelper.get(salesVouchersObject, "numberOfVouchersRedeemed");

      if ((redeemedCount instanceof Long && ((Long) redeemedCount).longValue() != 0L) && redeemedValue instanceof Long)
      {
        Money money = GraphQLHelper.constructMoney(redeemedValue, currency);

        DoubleLineValueData data = new DoubleLineValueData();
        data.firstLine = createStructuredText(FormatHelper.formatMoney(money), false);
        data.secondLine = createStructuredText(I18N.translateWithParams("n4.applications.enforePOS.dashboard.oneClickReports.salesVouchers.redeemed.numberOfVouchers.format",
                I18N.asParameterMap("numberOfVouchers", redeemedCount)), false);
        cellInfos.put(R__SALES_VOUCHERS__REDEEMED, GridCellDisplayValue.createDoubleLineValue(data, HorizontalAlignment.CENTERED));
      }
    }

    return cellInfos;
  }

  /**
   * Fills the guest count (when it is a non-zero Long), the average revenue per guest (when it is
   * a Double) and the average items per guest rounded to a whole number. The revenue field is
   * chosen with the first flag false.
   */
  private static Map<String, GridCellDisplayValue>  constructColumnForAverageRevenuePerGuest(Map<String, Object> dataObject, N4EnforePOSHomeScreenConfig config)
  {
    Map<String, GridCellDisplayValue> cellInfos = new HashMap<>();

    Currency currency = N4Environment.getAccountingCurrency();

    boolean afterRefunds = config.getShowRevenueAfterRefunds();
    boolean includeTax = config.getShowRevenueIncludingTax();
    String revenueField = SalesReportsGraphQLHelper.getAverageRevenueFieldForFlags(false, includeTax);

    Object guestCount = GraphQLHelper.get(dataObject, "revenuePerGuest", "guestCount");
    Object revenueField2 = GraphQLHelper.get(dataObject, "revenuePerGuest", revenueField);
    Object numberOfItemsPerGuest = GraphQLHelper.get(dataObject, "revenuePerGuest", "averageItemsOrderedPerGuest");

    if (guestCount instanceof Long && 0L != (Long)guestCount)
    {
      SingleLineValueData data = new SingleLineValueData();
      data.value = createStructuredText(guestCount.toString(), false);
      cellInfos.put(R__AVERAGE_REVENUE_PER_GUEST__GUESTS, GridCellDisplayValue.createSingleLineValue(data, HorizontalAlignment.CENTERED));
    }

    if (revenueField2 instanceof Double)
    {
      Money money = GraphQLHelper.constructMoney(revenueField2, currency);
      SingleLineValueData data = new SingleLineValueData();
      data.value = createStructuredText(FormatHelper.formatMoney(money), false);
      cellInfos.put(R__AVERAGE_REVENUE_PER_GUEST__REVENUE, GridCellDisplayValue.createSingleLineValue(data, HorizontalAlignment.CENTERED));
    }

    if (numberOfItemsPerGuest instanceof Double)
    {
      // HALF_EVEN rounding sends 2.5 to 2 and 3.5 to 4 before the value is formatted as a number.
      FixedPoint6 fp6Value = FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Double)numberOfItemsPerGuest).setScale(0, RoundingMode.HALF_EVEN));
      SingleLineValueData data = new SingleLineValueData();
      data.value = createStructuredText(FormatHelper.formatNumber(fp6Value), false);
      cellInfos.put(R__AVERAGE_REVENUE_PER_GUEST__ITEMS, GridCellDisplayValue.createSingleLineValue(data, HorizontalAlignment.CENTERED));
    }

    return cellInfos;
  }

  /**
   * Keeps a row only if at least one column map has a key for it or if it is protected. A key
   * whose cell is null still counts. retainAll preserves row order, and the header maps keep their
   * entries.
   */
  private void cleanEmptyRows()
  {
    // Remove all rows for which we have no values, except protected ones
    List<String> rowIDsToKeep = new ArrayList<>();
    for (Map<String, GridCellDisplayValue> m : m_columnAndRows.values())
    {
      rowIDsToKeep.addAll(m.keySet());
    }

    rowIDsToKeep.addAll(m_protectedRowIDs);
    m_rowIDs.retainAll(rowIDsToKeep);
  }

  /**
   * The shorter overloads default to non-emphasised text and right alignment. A null Money gives a
   * null cell rather than an empty one.
   */
  private static GridCellDisplayValue createSingleLineValue(Money money)
  {
    return createSingleLineValue(money, false);
  }

  private static GridCellDisplayValue createSingleLineValue(Money money, HorizontalAlignment horizontalAlignment)
  {
    return createSingleLineValue(money, false, horizontalAlignment);
  }

  private static GridCellDisplayValue createSingleLineValue(Money money, boolean emphasised)
  {
    return createSingleLineValue(money, emphasised, HorizontalAlignment.RIGHT);
  }

  private static GridCellDisplayValue createSingleLineValue(Money money, boolean emphasised, HorizontalAlignment horizontalAlignment)
  {
    if (money == null)
    {
      return null;
    }

    return createSingleLineValue(FormatHelper.formatMoney(money), emphasised, horizontalAlignment);
  }

  /**
   * Used for plain strings such as counts, always non-emphasised.
   */
  private static GridCellDisplayValue createSingleLineValue(String string, HorizontalAlignment horizontalAlignment)
  {
    return createSingleLineValue(string, false, horizontalAlignment);
  }

  private static GridCellDisplayValue createSingleLineValue(String string, boolean emphasised, HorizontalAlignment horizontalAlignment)
  {
    SingleLineValueData data = new SingleLineValueData();
    data.value = createStructuredText(string, emphasised);

    return GridCellDisplayValue.createSingleLineValue(data, horizontalAlignment);
  }

  /**
   * Emphasis is expressed by wrapping the text in <em> inside the StructuredText; the text is not
   * escaped.
   */
  private static StructuredText createStructuredText(String string, boolean emphasised)
  {
    if (emphasised)
    {
      return new StructuredText("<em>" + string + "</em>");
    }

    return new StructuredText(string);
  }

  /**
   * Builds the grid from the current column and row ID lists, with this controller as delegate.
   * Layout varies by report: grouped headers for the reports with row groups, and larger row
   * header sizes for reports with long labels. It should be called after setup has finished, once
   * the lists have their final contents.
   */
  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab contentSwitcherTab)
  {
    DataGrid<String, String, GridCellDisplayValue> dataGrid = new DataGrid<>();
    // The cell provider is a lambda, so each cell is read from m_columnAndRows when the grid asks
    // for it.
    dataGrid.dataProvider = DataGridDataProvider.createFromCellValueProvider(ref -> getDisplayCellInfo(ref), m_columnIDs, m_rowIDs);
    dataGrid.delegate = this;

    dataGrid.itemSize = ItemSize9.M;
    dataGrid.itemValueSize = ItemSize3.M;

    dataGrid.rowHeaderSize = GridRowHeaderSize.SMALL;

    if (m_reportType == N4EnforePOSOneClickReportType.TOTAL_REVENUE)
    {
      dataGrid.rowHeaderSize = GridRowHeaderSize.MEDIUM;
      dataGrid.useGroupedRowHeaders = true;
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.REVENUE_BY_TIME_OF_DAY)
    {
      dataGrid.useGroupedRowHeaders = true;
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.INHOUSE_VS_TAKE_AWAY)
    {
      dataGrid.rowHeaderSize = GridRowHeaderSize.MEDIUM;
      dataGrid.useGroupedRowHeaders = true;
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.REFUNDS)
    {
      dataGrid.rowHeaderSize = GridRowHeaderSize.MEDIUM;
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.GRANTED_DISCOUNTS)
    {
      dataGrid.rowHeaderSize = GridRowHeaderSize.LARGE;
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.TOP_OPTIONS)
    {
      dataGrid.useGroupedRowHeaders = true;
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.PAYMENT_METHODS)
    {
      dataGrid.rowHeaderSize = GridRowHeaderSize.MEDIUM;
      dataGrid.useGroupedRowHeaders = true;
    }
    else if (m_reportType == N4EnforePOSOneClickReportType.AVERAGE_REVENUE_PER_GUEST)
    {
      dataGrid.rowHeaderSize = GridRowHeaderSize.LARGE;
    }
    // Null except for the three reports set up in setupSummaries.
    dataGrid.summaryConfig = m_summaryConfig;

    GridContent content = new GridContent();
    content.grid = dataGrid;

    return content;
  }

  /**
   * Returns null both for a column that updateModel skipped and for a row the column has no value
   * for.
   */
  private GridCellDisplayValue getDisplayCellInfo(DataGridCellRef<String, String> ref)
  {
    Map<String, GridCellDisplayValue> m = m_columnAndRows.get(ref.column);
    if (m != null)
    {
      return m.get(ref.row);
    }

    return null;
  }

  @Override
  public GridHeaderInfo getHeaderInfoForColumn(DataGrid<String, String, GridCellDisplayValue> grid, String columnID)
  {
    return m_columnHeaders.get(columnID);
  }

  @Override
  public GridHeaderInfo getHeaderInfoForRow(DataGrid<String, String, GridCellDisplayValue> grid, String rowID)
  {
    return m_rowHeaders.get(rowID);
  }

  @Override
  public GridGroupHeaderInfo getInfoForHeaderGroup(DataGrid<String, String, GridCellDisplayValue> grid, String groupID)
  {
    return m_groupHeaders.get(groupID);
  }

  /**
   * Returns the summary header stored under the SR__ key in m_rowHeaders, or null when the report
   * has no summary.
   */
  @Override
  public GridHeaderInfo getHeaderInfoForColumnTotalSummaries(DataGrid<String, String, GridCellDisplayValue> grid)
  {
    if(m_columnTotalSummaryID != null)
    {
      return m_rowHeaders.get(m_columnTotalSummaryID);
    }
    else
    {
      return null;
    }
  }

  /**
   * Row totals reuse the column-total header, so both summary directions share one label.
   */
  @Override
  public GridHeaderInfo getHeaderInfoForRowTotalSummaries(DataGrid<String, String, GridCellDisplayValue> grid)
  {
    return getHeaderInfoForColumnTotalSummaries(grid);
  }

  /**
   * Ignores the cells passed in and returns the total the column parser stored under the SR__ key,
   * e.g. column "0" returns m_columnAndRows["0"]["refunds__total"]. A column without data returns
   * null.
   */
  @Override
  public GridCellDisplayValue getSummaryValueForColumnTotal(DataGrid<String, String, GridCellDisplayValue> grid, String columnID, Iterable<GridCellDisplayValue> iterable, boolean b)
  {
    if (m_columnTotalSummaryID != null)
    {
      Map<String, GridCellDisplayValue> m = m_columnAndRows.get(columnID);
      if (m != null)
      {
        return m.get(m_columnTotalSummaryID);
      }
    }

    return null;
  }

  /**
   * Cells are shown exactly as the parsers built them.
   */
  @Override
  public GridCellDisplayValue getDisplayValueForCell(DataGrid<String, String, GridCellDisplayValue> grid, DataGridCellRef<String, String> cell, GridCellDisplayValue value)
  {
    return value;
  }
}
