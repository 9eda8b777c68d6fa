/*
 * Builds the reservation and service widgets of a dashboard from GraphQL reports. Each public
 * getWidget method creates a value, gauge or chart component and gives it a delegate. The delegate
 * is built from a supplier of the home screen helper and three lambdas: one picks the query file,
 * one builds the query variables, and one turns the response map into ValueComponentData,
 * CircleGaugeData or a list of SinglePointSeries. The two over-time bar charts keep two static
 * part-of-day tables. Each chart's variable builder and result processor compute the same six time
 * slots, so each bar's label matches its data alias.
 */
package n4.applications.enforePOS.module;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StatusLevel;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.wrapper.N4DateTimePatternGenerator;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartType;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeScaleStatusLevelConfig;
import com.n4.framework.ui_api.ui.widgets.SingleComponentWidget;
import com.n4.framework.ui_api.ui.widgets.TwoComponentWidget;
import com.n4.framework.ui_api.ui.widgets.WidgetBase;
import com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponent;
import com.n4.framework.ui_api.ui.widgets.components.circlegauge.CircleGaugeComponent;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponent;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentData;
import com.n4.framework.util.CalendarHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import n4.applications.enforePOS.app.homescreen.N4EnforePOSHomeScreenConfig;
import n4.applications.enforePOS.app.homescreen.N4EnforePOSHomeScreenHelper;
import n4.applications.enforePOS.shared.graphql.GraphQLHelper;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLCircleGaugeComponentDelegate;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLHelper;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLSinglePointChartComponentDelegate;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLTimePeriod;
import n4.applications.enforePOS.shared.graphql.SalesReportsGraphQLValueComponentDelegate;

/**
 * Only static members. All state is in the constants and the two part-of-day tables, which are
 * filled once in static blocks and only read afterwards.
 */
public class N4ServiceModuleWidgetHelper {

	/**
	 * Name of the response object holding no-show counts. It is the last path segment in every
	 * no-show lookup, including the per-slot lookups of the over-time chart.
	 */
	private static final String NO_SHOW = "noShow";

	/**
	 * Number of series shown in the charts of this module.
	 */
	private static final int NUMBER_OF_BAR_CHART_SERIES = 6;

	/**
	 * Count field read from no-show objects, cancellation-reason entries, upcoming slots and
	 * origin entries.
	 */
	private static final String NUMBER_OF_RESERVATIONS = "numberOfReservations";

	/**
	 * Used both as the response field to read and as the parameter name handed to the translation
	 * of the service cancellations text.
	 */
	private static final String NUMBER_OF_RESERVATIONS_CANCELLED = "numberOfReservationsCancelled";

	/**
	 * Root object under "data" for every non-sliced report. The over-time charts read their slots
	 * directly under "data" instead.
	 */
	private static final String RESERVATIONS_REPORTS = "reservationsReports";

	/**
	 * Written by the over-time builders after the defaults are created; Map.put replaces any value
	 * the defaults stored under this key.
	 */
	private static final String TIME_PERIOD = "timePeriod";

	/**
	 * Name of the GraphQL field holding the upcoming reservations.
	 */
	private static final String UPCOMING = "upComing";

	/**
	 * Boxed zero, so equals compares by value against counts taken from the response. It is also
	 * the identity for the origin sums and the default text of empty bars.
	 */
	private static final Long ZERO_LONG = 0L;

	/**
	 * Blocks instantiation; every member is static.
	 */
	private N4ServiceModuleWidgetHelper() {
		// this class should not be instantiated
	}

	/**
	 * Common start for every query: the default variables for the configured time period, plus a
	 * sales channel limit. The limit is built from the configured POS locations, the channels the
	 * helper allows, and whether the user may access all channels. Every widget, including the
	 * over-time charts, starts from this map.
	 */
	private static Map<String, Object> constructQueryVariablesNoSort(N4EnforePOSHomeScreenHelper helper) {
		final N4EnforePOSHomeScreenConfig config = helper.getConfig();

		// The over-time builders call put on the returned map, so createDefaultVariables must hand
		// back a mutable map.
		final Map<String, Object> queryVariables = SalesReportsGraphQLHelper.createDefaultVariables(config.getTimePeriod());

		SalesReportsGraphQLHelper.addSalesChannelLimit(queryVariables, config.getPosLocations(), helper.getAllowedSalesChannels(),
				helper.userIsAllowedToAccessAllSalesChannels());

		return queryVariables;
	}

	/**
	 * All reservation queries share this directory prefix; only the report name differs per
	 * widget.
	 */
	private static String constructQueryFileName(String reportName, N4EnforePOSHomeScreenHelper helper) {
		return N4SalesModuleWidgetHelper.constructQueryFileName("graphql/dashboard/reservations", reportName, helper);
	}

	// Service Cancellations //

	public static Promise<WidgetBase, Void> getWidgetServiceCancellations() {
		final ValueComponent valueComponent = new ValueComponent();
		// Each lambda receives the helper h from getHomeScreenHelper; the processor also receives
		// the response map d.
		valueComponent.delegate = new SalesReportsGraphQLValueComponentDelegate<>(N4ServiceModuleWidgetHelper::getHomeScreenHelper,
				h -> constructQueryFileName("service_cancellations", h), h -> constructQueryVariablesNoSort(h),
				(d, h) -> processServiceCancellationsResult(d, h));

		final SingleComponentWidget widget = new SingleComponentWidget();
		widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.serviceCancellations.title");
		widget.component = valueComponent;

		// No data is read here. The widget only holds a component whose delegate carries the query
		// lambdas, so the promise can be resolved at once.
		return Promise.success(widget);
	}

	/**
	 * Reads data.reservationsReports.<segment>.service and returns null unless
	 * numberOfReservationsCancelled is a Long. The main value is the cancelled proportion, or 0 if
	 * it is not a Double; the count goes into the additional text. For example, count 3 and
	 * proportion 0.12 give the format of 0.12, status RED and count 3 in the text, while count 0
	 * gives status NONE.
	 */
	private static final ValueComponentData processServiceCancellationsResult(Map<String, Object> data,
			N4EnforePOSHomeScreenHelper helper) {
		final Object service = GraphQLHelper.get(data, "data", RESERVATIONS_REPORTS,
				N4SalesModuleWidgetHelper.getTotalOrChannelSegment(helper), "service");

		final Object obj = GraphQLHelper.get(service, NUMBER_OF_RESERVATIONS_CANCELLED);

		final Object proportion = GraphQLHelper.get(service, "proportionOfReservationsCancelled");

		if (obj instanceof Long) {
			final long value = (obj instanceof Long) ? (Long) obj : 0L;
			final double gaugeValue = (proportion instanceof Double) ? (Double) proportion : 0;
			// The number pattern comes from a translation, so its shape can differ per locale.
			final NumberFormat formatter = NumberFormat
					.getNumberFormat(I18N.translate("n4.applications.enforePOS.dashboard.widgets.serviceCancellations.gauge.value.format"), null);
			final ValueComponentData gaugeData = new ValueComponentData();
			gaugeData.value = formatter.format(gaugeValue);
			// Any cancellation at all turns the value red; zero leaves it without a status.
			gaugeData.statusLevel = (value > 0) ? StatusLevel.RED : StatusLevel.NONE;

	    // The count is passed as a translation parameter named after the response field.
	    final Map<String, Object> params = I18N.asParameterMap(NUMBER_OF_RESERVATIONS_CANCELLED, value);
	    gaugeData.additionalValue = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.serviceCancellations.gauge.additionalValue.format", params);

			return gaugeData;
	  }
    // Reached when the count is missing or not a Long.
    return null;
	}

	// Cancellations By Service //

	public static Promise<WidgetBase, Void> getWidgetCancellationsByService() {
		final SinglePointChartComponent component = new SinglePointChartComponent();
		component.type = SinglePointChartType.DOUGHNUT;
		// Doughnut chart of cancelled reservations per service. The last argument passes the
		// shared series count of 6.
		component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(N4ServiceModuleWidgetHelper::getHomeScreenHelper, h -> constructQueryFileName("cancellations_by_service", h), h -> constructQueryVariablesNoSort(h),
        (d, h) -> processCancellationsByServiceResult(d, h), NUMBER_OF_BAR_CHART_SERIES);

		final SingleComponentWidget widget = new SingleComponentWidget();
		widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.cancellationsByService.title");
		widget.component = component;

		return Promise.success(widget);
	}

	/**
	 * Takes the byService list under the channel segment and drops entries whose cancelled count
	 * equals zero. The rest are converted to series, and entries the conversion turns into null
	 * are discarded. For example, [{A, 2}, {B, 0}] yields one series for A. An entry with no count
	 * is not equal to zero, so it reaches the conversion. A response without a list yields an
	 * empty list.
	 */
	private static final List<SinglePointSeries> processCancellationsByServiceResult(Map<String, Object> data,
      N4EnforePOSHomeScreenHelper helper) {
		final Object obj = GraphQLHelper.get(data, "data", RESERVATIONS_REPORTS,
				N4SalesModuleWidgetHelper.getTotalOrChannelSegment(helper), "byService");

		if(obj instanceof List) {
			// Boxed equals is used, so a null count is not filtered here.
			return ((List<?>) obj).stream().filter(o -> !ZERO_LONG.equals(GraphQLHelper.get(o, NUMBER_OF_RESERVATIONS_CANCELLED)))
					.map(o -> GraphQLHelper.resultObject2singlePointSeries(o, NUMBER_OF_RESERVATIONS_CANCELLED, null))
					.filter(s -> Objects.nonNull(s))
					.collect(Collectors.toList());
		}

		return Collections.emptyList();
	}

	// Cancellation Reasons //

	public static Promise<WidgetBase, Void> getWidgetCancellationReasons() {
		final SinglePointChartComponent component = new SinglePointChartComponent();
		component.type = SinglePointChartType.DOUGHNUT;
		// Same delegate setup as the service chart, reading the cancellation_reasons report.
		component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(N4ServiceModuleWidgetHelper::getHomeScreenHelper, h -> constructQueryFileName("cancellation_reasons", h), h -> constructQueryVariablesNoSort(h),
        (d, h) -> processCancellationReasonsResult(d, h), NUMBER_OF_BAR_CHART_SERIES);

		final SingleComponentWidget widget = new SingleComponentWidget();
		widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.cancellationReasons.title");
		widget.component = component;

		return Promise.success(widget);
	}

	/**
	 * Converts each cancellationByReason entry into a series keyed on numberOfReservations, not on
	 * the cancelled count. Unlike the byService chart, entries with zero are kept. Elements that
	 * are not maps are skipped before any lookup.
	 */
	private static final List<SinglePointSeries> processCancellationReasonsResult(Map<String, Object> data,
      N4EnforePOSHomeScreenHelper helper) {
		final Object obj = GraphQLHelper.get(data, "data", RESERVATIONS_REPORTS,
				N4SalesModuleWidgetHelper.getTotalOrChannelSegment(helper), "cancellationByReason");

		if(obj instanceof List<?>) {
			return ((List<?>) obj).stream()
					.filter(Map.class::isInstance)
					.map(Map.class::cast)
					.map(o -> {
						final Object reasonCode = o.get("reason");
						// Entries whose reason is missing or not a String keep whatever "name"
						// they already had.
						if (reasonCode instanceof String) {
							Object text = reasonCode;
							try {
								// valueOf throws IllegalArgumentException when no enum constant
								// matches. The catch then leaves text as the raw code, so unknown
								// codes are still shown.
								text = LineItemCancelationReason.valueOf((String) reasonCode).getLocalizedString();
							} catch (IllegalArgumentException e) {
								// do nothing, just show the code in the UI
							}
							// Writes into the response map itself, before the same map is handed
							// to the conversion below. The map must therefore accept put.
							o.put("name", text);
						}
						return GraphQLHelper.resultObject2singlePointSeries(o, NUMBER_OF_RESERVATIONS, null);
					})
					.filter(s -> Objects.nonNull(s)).collect(Collectors.toList());
		}

		return Collections.emptyList();
	}

	// No Shows //

	/**
	 * Both components of the widget are fed by the same query.
	 */
	public static Promise<WidgetBase, Void> getWidgetNoShows() {
		final ValueComponent valueComponent = new ValueComponent();
		// Both delegates are built with the same query file and variables lambdas; only the
		// processor differs.
		valueComponent.delegate = new SalesReportsGraphQLValueComponentDelegate<>(N4ServiceModuleWidgetHelper::getHomeScreenHelper,
				h -> constructQueryFileName("no_shows", h), h -> constructQueryVariablesNoSort(h),
				(d, h) -> processNoShowsValueResult(d, h));

		final CircleGaugeComponent circleGaugeComponent = new CircleGaugeComponent();
		circleGaugeComponent.delegate = new SalesReportsGraphQLCircleGaugeComponentDelegate<>(N4ServiceModuleWidgetHelper::getHomeScreenHelper,
				h -> constructQueryFileName("no_shows", h), h -> constructQueryVariablesNoSort(h),
				(d, h) -> processNoShowsGaugeResult(d, h));

		final TwoComponentWidget widget = new TwoComponentWidget();
		widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.noShows.title");
		// Count on the left, share on the right.
		widget.leftComponent = valueComponent;
		widget.rightComponent = circleGaugeComponent;

		return Promise.success(widget);
	}

	/**
	 * Reads data.reservationsReports.<segment>.noShow.numberOfReservations and returns null unless
	 * it is a Long. When present, the status is red regardless of the count, zero included.
	 */
	private static final ValueComponentData processNoShowsValueResult(Map<String, Object> data,
			N4EnforePOSHomeScreenHelper helper) {
		// Two nested lookups: the inner one reaches the no-show object, and the outer one reads
		// its count.
		final Object obj = GraphQLHelper.get(GraphQLHelper.get(data, "data", RESERVATIONS_REPORTS,
				N4SalesModuleWidgetHelper.getTotalOrChannelSegment(helper), NO_SHOW), NUMBER_OF_RESERVATIONS);

		if (obj instanceof Long) {
			final ValueComponentData valueData = new ValueComponentData();
			valueData.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.noShows.value.title");
			valueData.value = FormatHelper.formatNumber((Long) obj);
			valueData.statusLevel = StatusLevel.RED;
			return valueData;
    	}
    return null;
	}

	/**
	 * Whether a gauge is returned depends only on the absolute count being a Long. The gauge
	 * itself shows the proportion, or 0 if the proportion is not a Double. For example, count 5
	 * with proportion 0.3 gives value 0.3 and the format of 0.3, while a missing proportion gives
	 * 0.
	 */
	private static final CircleGaugeData processNoShowsGaugeResult(Map<String, Object> data,
			N4EnforePOSHomeScreenHelper helper) {
		final Object obj = GraphQLHelper.get(data, "data", RESERVATIONS_REPORTS,
				N4SalesModuleWidgetHelper.getTotalOrChannelSegment(helper), NO_SHOW);

		final Object absoluteValue = GraphQLHelper.get(obj, NUMBER_OF_RESERVATIONS);
		final Object relativeValue = GraphQLHelper.get(obj, "proportionOfReservations");
		if (absoluteValue instanceof Long) {
			final double value = (relativeValue instanceof Double) ? (Double) relativeValue : 0;

			final NumberFormat formatter = NumberFormat
					.getNumberFormat(I18N.translate("n4.applications.enforePOS.dashboard.widgets.noShows.gauge.value.format"), null);

			final CircleGaugeData gaugeData = new CircleGaugeData();
			// A scale from 0 to 1 treats the proportion as a fraction; the 0.25 scale threshold
			// below lies on that same range.
			gaugeData.min = 0;
			gaugeData.max = 1.0;
			gaugeData.value = value;
			gaugeData.valueString = formatter.format(value);
			gaugeData.additionalValue = I18N.translate("n4.applications.enforePOS.dashboard.widgets.noShows.gauge.additionalValue");
			gaugeData.scaleStatusLevelConfig = CircleGaugeScaleStatusLevelConfig.createORConfig(0.25);
			return gaugeData;
	  }
    return null;
	}

	// No Shows Over Time //

	static final TreeMap<Integer, CalendarHelper.PartOfDayConfig> POD_CFG_NO_SHOWS_OVER_TIME = new TreeMap<>();
	static {
		// Hour pairs forming the contiguous ranges 4–9, 9–11, 11–14, 14–17, 17–23 and the wrapping
		// 23–4. Here each key equals the end hour of its part. The night part starting at 23 is
		// keyed 99 and listed again under 4, so night sits at both ends of the ascending key
		// order.
		POD_CFG_NO_SHOWS_OVER_TIME.put(99, new CalendarHelper.PartOfDayConfig(23, 4, "n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.intraDay.night"));
		POD_CFG_NO_SHOWS_OVER_TIME.put(23, new CalendarHelper.PartOfDayConfig(17, 23, "n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.intraDay.evening"));
		POD_CFG_NO_SHOWS_OVER_TIME.put(17, new CalendarHelper.PartOfDayConfig(14, 17, "n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.intraDay.afternoon"));
		POD_CFG_NO_SHOWS_OVER_TIME.put(14, new CalendarHelper.PartOfDayConfig(11, 14, "n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.intraDay.noon"));
		POD_CFG_NO_SHOWS_OVER_TIME.put(11, new CalendarHelper.PartOfDayConfig(9, 11, "n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.intraDay.forenoon"));
		POD_CFG_NO_SHOWS_OVER_TIME.put(9, new CalendarHelper.PartOfDayConfig(4, 9, "n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.intraDay.morning"));
		POD_CFG_NO_SHOWS_OVER_TIME.put(4, new CalendarHelper.PartOfDayConfig(23, 4, "n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.intraDay.night"));
	};

	public static Promise<WidgetBase, Void> getWidgetNoShowsOverTime() {
		final SinglePointChartComponent component = new SinglePointChartComponent();
		component.type = SinglePointChartType.BAR;
		// A DAY period selects the _CUSTOM query, which matches the date-time range variables
		// built for DAY.
		component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(N4ServiceModuleWidgetHelper::getHomeScreenHelper, h -> constructQueryFileName(
				(h.getConfig().getTimePeriod() == SalesReportsGraphQLTimePeriod.DAY) ? "no_shows_over_time_CUSTOM" : "no_shows_over_time", h), h -> constructQueryVariablesForNoShowsOverTime(h),
        (d, h) -> processNoShowsOverTimeResult(d, h), NUMBER_OF_BAR_CHART_SERIES);

		final SingleComponentWidget widget = new SingleComponentWidget();
		widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.title");
		widget.component = component;

		return Promise.success(widget);
	}

	/**
	 *  For the time period 'Day', custom date-time ranges of the past parts of the day are passed as
	 *        'startDateTime'/'endDateTime' variables.
	 *  For all other time periods, the starts of the past periods of the next smaller time period are passed as
	 *        'startDate' variables, with that smaller time period as 'timePeriod'.
	 */
	private static final Map<String, Object> constructQueryVariablesForNoShowsOverTime(N4EnforePOSHomeScreenHelper helper) {
		// Starts from the common variables, so the sales channel limit stays in place.
		final Map<String, Object> queryVariables = constructQueryVariablesNoSort(helper);

		// One counter numbers the variables in either branch; only one branch runs, so suffixes
		// always start at 0.
		int itN = 0;
		final SalesReportsGraphQLTimePeriod timePeriod = helper.getConfig().getTimePeriod();

		if (timePeriod == SalesReportsGraphQLTimePeriod.DAY) {
			// Replaces the default time period with "Custom", paired with the explicit ranges
			// below.
			queryVariables.put(TIME_PERIOD, "Custom");

			// Asks for six past parts of the day. The processor recomputes them with its own new
			// DateTime(), and bar labels line up with the data only while both calls return the
			// same parts.
			for (CalendarHelper.PartOfDay pdpa : CalendarHelper.computePartsOfDayIntoThePast(new DateTime(), NUMBER_OF_BAR_CHART_SERIES,
					POD_CFG_NO_SHOWS_OVER_TIME)) {
				queryVariables.put("startDateTime" + itN, pdpa.getStart().toISOString());
				queryVariables.put("endDateTime" + itN, pdpa.getEnd().toISOString());
				itN++;
			}
		} else {
			// Each bar covers one period of the next smaller unit.
			final SalesReportsGraphQLTimePeriod resolution = SalesReportsGraphQLHelper.getNextSmallerTimePeriod(timePeriod);
			// Passes true, where the upcoming builder passes false; otherwise the two builders
			// match.
			final List<Date> startDATES = SalesReportsGraphQLHelper.computeTimePeriodStarts(new DateTime(), resolution, NUMBER_OF_BAR_CHART_SERIES, true);

			// The query gets the mapped form of the resolution, not the enum itself.
			queryVariables.put(TIME_PERIOD, SalesReportsGraphQLHelper.mappedTimePeriod(resolution));

			for (Date startDATE : startDATES) {
				queryVariables.put("startDate" + itN, startDATE.toISOString());
        itN++;
			}
		}

		return queryVariables;
	}

	 /**
	  * Constructs one labelled series per time slot for SinglePointChartType.BAR.
	  * Slots without data get the value zero.
	  */
	private static final List<SinglePointSeries> processNoShowsOverTimeResult(Map<String, Object> obj,
      N4EnforePOSHomeScreenHelper helper) {
		// Builds exactly six series in slot order, whether or not the response has data for each
		// slot.
		final String salesChannel = N4SalesModuleWidgetHelper.getTotalOrChannelSegment(helper);
		// Slots are read directly under "data" as t0 to t5, not under reservationsReports.
		final Object noShows = GraphQLHelper.get(obj, "data");
		final List<SinglePointSeries> list = new ArrayList<>();

		final SalesReportsGraphQLTimePeriod timePeriod = helper.getConfig().getTimePeriod();
		// Computed for every period but only used outside the DAY branch.
		final SalesReportsGraphQLTimePeriod resolution = SalesReportsGraphQLHelper.getNextSmallerTimePeriod(timePeriod);

		List<CalendarHelper.PartOfDay> pdpas = null;
		List<Date> startDATES = null;
		if (timePeriod == SalesReportsGraphQLTimePeriod.DAY) {
			// The lists are indexed 0 to 5 below, so each must hold at least six entries.
			pdpas = CalendarHelper.computePartsOfDayIntoThePast(new DateTime(), NUMBER_OF_BAR_CHART_SERIES, POD_CFG_NO_SHOWS_OVER_TIME);
		} else {
			startDATES = SalesReportsGraphQLHelper.computeTimePeriodStarts(new DateTime(), resolution, NUMBER_OF_BAR_CHART_SERIES, true);
		}

		for(int itN = 0; itN < NUMBER_OF_BAR_CHART_SERIES; itN++) {
			// Path t<i>.<segment>.noShow. A missing slot leaves this null, and the series then
			// shows zero.
			final Object valuesForChannelByTimePeriod = GraphQLHelper.get(noShows, "t" + itN, salesChannel, NO_SHOW);

			// Stays empty only if the slot helper returned null.
			String label = "";
			if (timePeriod == SalesReportsGraphQLTimePeriod.DAY) {
				if (pdpas != null) {
					label = I18N.translate(pdpas.get(itN).getLabelKey());
				}
			} else {
				if (startDATES != null) {
					label = formatNoShowsOverTimeTimePeriodStart(startDATES.get(itN), resolution);
				}
			}

			list.add(createSeriesForNoShowsOverTimeItem(valuesForChannelByTimePeriod, label));
    }

		return list;
	}

	/**
	 * Starts every bar as text "0" with no point, then overwrites both when a Long count is found.
	 * For example, 4 gives text "4" and point 4.0, while a missing slot keeps "0" and no point.
	 */
	private static SinglePointSeries createSeriesForNoShowsOverTimeItem(Object valuesForChannelByTimePeriod,
			String label) {
		final SinglePointSeries itemSeries = new SinglePointSeries();
		itemSeries.setIcon("dot");
		itemSeries.setLabel(label);
		itemSeries.setValue(FormatHelper.formatNumber(ZERO_LONG));
		itemSeries.setPoint(null);

		final Object value = GraphQLHelper.get(valuesForChannelByTimePeriod, NUMBER_OF_RESERVATIONS);
		if (value instanceof Long) {
			itemSeries.setValue(FormatHelper.formatNumber((Long) value));
			// The chart point is the numeric count; the value is only its formatted text.
			itemSeries.setPoint(((Long) value).doubleValue());
    }
		return itemSeries;
	}

	/**
	 * Formats time period start dates as time period labels
	 */
	private static String formatNoShowsOverTimeTimePeriodStart(Date startDATE, SalesReportsGraphQLTimePeriod resolution) {
		String label;

		// Current date, compared against each slot start to pick the "today", "this week" and
		// similar labels.
		final Date now = new Date();
		// Any resolution other than DAY, WEEK, MONTH or QUARTER falls through to the year branch.
		if (resolution == SalesReportsGraphQLTimePeriod.DAY) {
			// Today's label is used only when compareTo returns exactly 0.
			if (now.compareTo(startDATE) == 0) {
				label = I18N.translate("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.day.today");
			} else {
				// The translated skeleton is turned into a locale-specific pattern, so field order
				// follows the user's locale.
				final String dayMonthSkeleton = I18N
						.translate("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.day.skeleton");
				final DateFormat format = DateFormat
						.getDateFormat(N4DateTimePatternGenerator.getPattern(dayMonthSkeleton, I18N.getLocale()), null);
				label = format.format(startDATE);
      }
		} else if (resolution == SalesReportsGraphQLTimePeriod.WEEK) {
			if (CalendarHelper.isSameWeekOfSameYear(now, startDATE)) {
				label = I18N.translate("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.week.thisWeek");
			} else {
				final String weekDayMonthSkeleton = I18N
						.translate("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.week.skeleton");
				final DateFormat formatter = DateFormat
						.getDateFormat(N4DateTimePatternGenerator.getPattern(weekDayMonthSkeleton, I18N.getLocale()), null);
        // The formatted start date is inserted into the translated week text under the parameter
        // "week".
        final Map<String, Object> params = I18N.asParameterMap("week", formatter.format(startDATE));
				label = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.week.format", params);
      }
		} else if (resolution == SalesReportsGraphQLTimePeriod.MONTH) {
			// Month and year must both match; the month alone would also match the same month of
			// an earlier year.
			if (now.getMonth().equals(startDATE.getMonth()) && now.getYear().equals(startDATE.getYear())) {
				label = I18N.translate("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.month.thisMonth");
			} else {
				final String monthSkeleton = I18N
						.translate("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.month.skeleton");
				final DateFormat formatter = DateFormat
						.getDateFormat(N4DateTimePatternGenerator.getPattern(monthSkeleton, I18N.getLocale()), null);
				label = formatter.format(startDATE);
      }
		} else if (resolution == SalesReportsGraphQLTimePeriod.QUARTER) {
			if (CalendarHelper.isSameQuarterAndYear(now, startDATE)) {
				label = I18N.translate("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.quarter.thisQuarter");
			} else {
				final Calendar cal = Calendar.getInstance(I18N.getLocale());
				cal.setTime(startDATE.toDate());
				// Calendar.MONTH counts from 0, so August (7) gives 7 / 3 + 1 = 3, the third
				// quarter.
				final int quarter = cal.get(Calendar.MONTH) / 3 + 1;
				final String yearSkeleton = I18N
						.translate("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.quarter.skeletonForYear");
				final DateFormat formatter = DateFormat
						.getDateFormat(N4DateTimePatternGenerator.getPattern(yearSkeleton, I18N.getLocale()), null);
				// The quarter number and the formatted year are passed as the parameters "quarter"
				// and "year".
				final Map<String, Object> params = I18N.asParameterMap("quarter", quarter, "year", formatter.format(startDATE));
				label = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.quarter.format",
						params);
			}
		} else {
			// Same year means the current year's label; otherwise the year is formatted from its
			// skeleton.
			if (now.getYear().equals(startDATE.getYear())) {
				label = I18N.translate("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.year.thisYear");
			} else {
				final String yearSkeleton = I18N
						.translate("n4.applications.enforePOS.dashboard.widgets.noShowsOverTime.legend.year.skeleton");
				final DateFormat formatter = DateFormat
						.getDateFormat(N4DateTimePatternGenerator.getPattern(yearSkeleton, I18N.getLocale()), null);
				label = formatter.format(startDATE);
      }
    }
    return label;
	}

	// Upcoming Reservations //

	static final TreeMap<Integer, CalendarHelper.PartOfDayConfig> POD_CFG_UPCOMING_RESERVATIONS = new TreeMap<>();
	static {
		// Same hour ranges as the no-show table, but here each key equals the start hour. The
		// night part ending at 4 is keyed -1, and night appears both first and last in ascending
		// order.
		POD_CFG_UPCOMING_RESERVATIONS.put(-1, new CalendarHelper.PartOfDayConfig(23, 4, "n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.intraDay.night"));
		POD_CFG_UPCOMING_RESERVATIONS.put(4, new CalendarHelper.PartOfDayConfig(4, 9, "n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.intraDay.morning"));
		POD_CFG_UPCOMING_RESERVATIONS.put(9, new CalendarHelper.PartOfDayConfig(9, 11, "n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.intraDay.forenoon"));
		POD_CFG_UPCOMING_RESERVATIONS.put(11, new CalendarHelper.PartOfDayConfig(11, 14, "n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.intraDay.noon"));
		POD_CFG_UPCOMING_RESERVATIONS.put(14, new CalendarHelper.PartOfDayConfig(14, 17, "n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.intraDay.afternoon"));
		POD_CFG_UPCOMING_RESERVATIONS.put(17, new CalendarHelper.PartOfDayConfig(17, 23, "n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.intraDay.evening"));
		POD_CFG_UPCOMING_RESERVATIONS.put(23, new CalendarHelper.PartOfDayConfig(23, 4, "n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.intraDay.night"));
	};

	public static Promise<WidgetBase, Void> getWidgetUpcomingReservations() {
		final SinglePointChartComponent component = new SinglePointChartComponent();
		component.type = SinglePointChartType.BAR;
		// A DAY period selects the _CUSTOM query, which matches the date-time range variables.
		component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(N4ServiceModuleWidgetHelper::getHomeScreenHelper, h -> constructQueryFileName(
				(h.getConfig().getTimePeriod() == SalesReportsGraphQLTimePeriod.DAY) ? "upcoming_reservations_CUSTOM" : "upcoming_reservations", h),
				h -> constructQueryVariablesForUpcomingReservations(h),
				(d, h) -> processUpcomingReservationsResult(d, h), NUMBER_OF_BAR_CHART_SERIES);

		final SingleComponentWidget widget = new SingleComponentWidget();
		widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.title");
		widget.component = component;

		return Promise.success(widget);
	}

	/**
	 *  For the time period 'Day', custom date-time ranges of the coming parts of the day are passed as
	 *        'startDateTime'/'endDateTime' variables.
	 *  For all other time periods, the starts of the coming periods of the next smaller time period are passed as
	 *        'startDate' variables, with that smaller time period as 'timePeriod'.
	 */
	private static final Map<String, Object> constructQueryVariablesForUpcomingReservations(N4EnforePOSHomeScreenHelper helper) {
		// Mirrors the no-show builder but moves forward in time, starting again from the common
		// variables.
		final Map<String, Object> queryVariables = constructQueryVariablesNoSort(helper);

		int itN = 0;
		final SalesReportsGraphQLTimePeriod timePeriod = helper.getConfig().getTimePeriod();

		if (timePeriod == SalesReportsGraphQLTimePeriod.DAY) {
			queryVariables.put(TIME_PERIOD, "Custom");

			// Six coming parts of the day; the processor recomputes them the same way to label the
			// bars.
			for (CalendarHelper.PartOfDay pdpa : CalendarHelper.computePartsOfDayIntoTheFuture(new DateTime(), NUMBER_OF_BAR_CHART_SERIES,
					POD_CFG_UPCOMING_RESERVATIONS)) {
				queryVariables.put("startDateTime" + itN, pdpa.getStart().toISOString());
				queryVariables.put("endDateTime" + itN, pdpa.getEnd().toISOString());
				itN++;
			}
		} else {
			final SalesReportsGraphQLTimePeriod resolution = SalesReportsGraphQLHelper.getNextSmallerTimePeriod(timePeriod);
			// Passes false, where the no-show builder passes true.
			final List<Date> startDates = SalesReportsGraphQLHelper.computeTimePeriodStarts(new DateTime(), resolution, NUMBER_OF_BAR_CHART_SERIES, false);

			queryVariables.put(TIME_PERIOD, SalesReportsGraphQLHelper.mappedTimePeriod(resolution));

			for (Date startDate : startDates) {
				queryVariables.put("startDate" + itN, startDate.toISOString());
        itN++;
			}
		}

		return queryVariables;
	}

	 /**
	  * Constructs one labelled series per time slot for SinglePointChartType.BAR.
	  * Slots without data get the value zero.
	  */
	private static final List<SinglePointSeries> processUpcomingReservationsResult(Map<String, Object> obj,
            N4EnforePOSHomeScreenHelper helper) {
		// Builds six series, read from t<i>.<segment>.upComing under "data".
		final String salesChannel = N4SalesModuleWidgetHelper.getTotalOrChannelSegment(helper);
		final Object upcomingReservations = GraphQLHelper.get(obj, "data");
		final List<SinglePointSeries> list = new ArrayList<>();

		final SalesReportsGraphQLTimePeriod timePeriod = helper.getConfig().getTimePeriod();
		final SalesReportsGraphQLTimePeriod resolution = SalesReportsGraphQLHelper.getNextSmallerTimePeriod(timePeriod);

		List<CalendarHelper.PartOfDay> pdpas = null;
		List<Date> startDates = null;
		if (timePeriod == SalesReportsGraphQLTimePeriod.DAY) {
			// The result is indexed 0 to 5 below, so the helper must return at least six parts.
			pdpas = CalendarHelper.computePartsOfDayIntoTheFuture(new DateTime(), NUMBER_OF_BAR_CHART_SERIES, POD_CFG_UPCOMING_RESERVATIONS);
		} else {
			startDates = SalesReportsGraphQLHelper.computeTimePeriodStarts(new DateTime(), resolution, NUMBER_OF_BAR_CHART_SERIES, false);
		}

		for(int itN = 0; itN < NUMBER_OF_BAR_CHART_SERIES; itN++) {
			// Unlike the no-show slots, this value is expected to be a list.
			final Object valuesForChannelByTimePeriod = GraphQLHelper.get(upcomingReservations, "t" + itN, salesChannel,
					UPCOMING);

			String label = "";
			if (timePeriod == SalesReportsGraphQLTimePeriod.DAY) {
				if (pdpas != null) {
					label = I18N.translate(pdpas.get(itN).getLabelKey());
				}
			} else {
				if (startDates != null) {
					label = formatUpcomingReservationsTimePeriodStart(startDates.get(itN), resolution);
				}
			}

			list.add(createSeriesForUpcomingReservationsItem(valuesForChannelByTimePeriod, label));
    }

		return list;
	}

	/**
	 * Covers the cast of the slot value to List<Object>.
	 */
	@SuppressWarnings("unchecked")
	private static SinglePointSeries createSeriesForUpcomingReservationsItem(Object valuesForChannelByTimePeriod,
			String label) {
		final SinglePointSeries itemSeries = new SinglePointSeries();
		itemSeries.setIcon("dot");
		itemSeries.setLabel(label);
		itemSeries.setValue(FormatHelper.formatNumber(ZERO_LONG));
		itemSeries.setPoint(null);

		// Only the first list element is read; further elements are ignored. An empty list or a
		// non-Long count keeps the zero default. For example, [{numberOfReservations: 7},
		// {numberOfReservations: 2}] gives "7" and point 7.0.
		if (valuesForChannelByTimePeriod instanceof List) {
			final List<Object> listItems = (List<Object>) valuesForChannelByTimePeriod;

			if (!listItems.isEmpty()) {
				final Object value = GraphQLHelper.get(listItems.get(0), NUMBER_OF_RESERVATIONS);
				if (value instanceof Long) {
					itemSeries.setValue(FormatHelper.formatNumber((Long) value));
					itemSeries.setPoint(((Long) value).doubleValue());
			  }
      }
		}

		return itemSeries;
	}

	/**
	 * Formats time period start dates as time period labels
	 */
	private static String formatUpcomingReservationsTimePeriodStart(Date startDate,
			SalesReportsGraphQLTimePeriod resolution) {
		String label;

		// Mirrors formatNoShowsOverTimeTimePeriodStart branch for branch, differing only in
		// translation keys.
		final Date now = new Date();
		if (resolution == SalesReportsGraphQLTimePeriod.DAY) {
			if (now.compareTo(startDate) == 0) {
				label = I18N.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.day.today");
			} else {
				final String dayMonthSkeleton = I18N
						.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.day.skeleton");
				final DateFormat format = DateFormat
						.getDateFormat(N4DateTimePatternGenerator.getPattern(dayMonthSkeleton, I18N.getLocale()), null);
				label = format.format(startDate);
      }
		} else if (resolution == SalesReportsGraphQLTimePeriod.WEEK) {
			if (CalendarHelper.isSameWeekOfSameYear(now, startDate)) {
				label = I18N.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.week.thisWeek");
			} else {
				final String weekDayMonthSkeleton = I18N
						.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.week.skeleton");
				final DateFormat formatter = DateFormat
						.getDateFormat(N4DateTimePatternGenerator.getPattern(weekDayMonthSkeleton, I18N.getLocale()), null);
        final Map<String, Object> params = I18N.asParameterMap("week", formatter.format(startDate));
				label = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.week.format",
						params);
      }
		} else if (resolution == SalesReportsGraphQLTimePeriod.MONTH) {
			// Month and year must both match to count as this month.
			if (now.getMonth().equals(startDate.getMonth()) && now.getYear().equals(startDate.getYear())) {
				label = I18N.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.month.thisMonth");
			} else {
				final String monthSkeleton = I18N
						.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.month.skeleton");
				final DateFormat formatter = DateFormat
						.getDateFormat(N4DateTimePatternGenerator.getPattern(monthSkeleton, I18N.getLocale()), null);
				label = formatter.format(startDate);
      }
		} else if (resolution == SalesReportsGraphQLTimePeriod.QUARTER) {
			if (CalendarHelper.isSameQuarterAndYear(now, startDate)) {
				label = I18N.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.quarter.thisQuarter");
			} else {
				final Calendar cal = Calendar.getInstance(I18N.getLocale());
				cal.setTime(startDate.toDate());
				// Calendar.MONTH starts at 0, so November (10) gives 10 / 3 + 1 = 4.
				final int quarter = cal.get(Calendar.MONTH) / 3 + 1;
				final String yearSkeleton = I18N
						.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.quarter.skeletonForYear");
				final DateFormat formatter = DateFormat
						.getDateFormat(N4DateTimePatternGenerator.getPattern(yearSkeleton, I18N.getLocale()), null);
        final Map<String, Object> params = I18N.asParameterMap("quarter", quarter, "year", formatter.format(startDate));
				label = I18N.translateWithParams("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.quarter.format",
						params);
			}
		} else {
			if (now.getYear().equals(startDate.getYear())) {
				label = I18N.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.year.thisYear");
			} else {
				final String yearSkeleton = I18N
						.translate("n4.applications.enforePOS.dashboard.widgets.upcomingReservations.legend.year.skeleton");
				final DateFormat formatter = DateFormat
						.getDateFormat(N4DateTimePatternGenerator.getPattern(yearSkeleton, I18N.getLocale()), null);
				label = formatter.format(startDate);
      }
    }
    return label;
	}

	// Reservations By Origin //

	public static Promise<WidgetBase, Void> getWidgetReservationsByOrigin() {
		final SinglePointChartComponent component = new SinglePointChartComponent();
		component.type = SinglePointChartType.DOUGHNUT;
		// Passes 0 as the last argument, where the other doughnut charts pass the series count.
		component.delegate = new SalesReportsGraphQLSinglePointChartComponentDelegate<>(N4ServiceModuleWidgetHelper::getHomeScreenHelper, h -> constructQueryFileName("reservations_by_origin", h),
        h -> constructQueryVariablesNoSort(h), (d, h) -> processReservationsByOrigin(d, h), 0);

		final SingleComponentWidget widget = new SingleComponentWidget();
		widget.title = I18N.translate("n4.applications.enforePOS.dashboard.widgets.reservationsByOrigin.title");
		widget.component = component;

		return Promise.success(widget);
	}

	/**
	 * Splits byOrderChannel entries into two buckets by orderOrigin and always returns two series
	 * when the field is a list, even an empty one: POS first, online second. Entries with no
	 * orderOrigin land in the POS bucket. For example, origins [other 3, online 2, online 1] give
	 * POS 3 and online 3.
	 */
	private static final List<SinglePointSeries> processReservationsByOrigin(Map<String, Object> data,
      N4EnforePOSHomeScreenHelper helper) {
		final Object obj = GraphQLHelper.get(data, "data", RESERVATIONS_REPORTS,
				N4SalesModuleWidgetHelper.getTotalOrChannelSegment(helper), "byOrderChannel");

		if(obj instanceof List<?>) {
			// Unchecked cast; elements are only read through GraphQLHelper.get, so their types are
			// never assumed.
			@SuppressWarnings("unchecked")
			final List<Object> filteredList = (List<Object>) obj;

			// Store the reservations in two lists - POS reservations and online presence reservations
			final Map<Boolean, List<Object>> bucketCountMap = filteredList.stream().collect(
					Collectors.groupingBy(o -> "ENFORE_ONLINE_PRESENCE".equals(GraphQLHelper.get(o, "orderOrigin"))));

			// Create chart series from the two buckets
			final List<SinglePointSeries> series = new ArrayList<>();
			// A null bucket from the map is handled in createReservationsByOriginSeries.
			series.add(createReservationsByOriginSeries("n4.applications.enforePOS.dashboard.widgets.reservationsByOrigin.legend.pos.label",
					bucketCountMap.get(Boolean.FALSE)));
			series.add(createReservationsByOriginSeries("n4.applications.enforePOS.dashboard.widgets.reservationsByOrigin.legend.online.label",
					bucketCountMap.get(Boolean.TRUE)));
			return series;
		}

		return Collections.emptyList();
	}

	/**
	 * Sums the Long counts of a bucket and skips values that are not Long. For example, counts [2,
	 * missing, 5] give 7, shown as "7" with point 7.0.
	 */
	private static SinglePointSeries createReservationsByOriginSeries(String key, List<Object> bucketContent) {
		final SinglePointSeries bucketSeries = new SinglePointSeries();
		bucketSeries.setLabel(I18N.translate(key));
		bucketSeries.setIcon("dot");

		if (bucketContent != null && !bucketContent.isEmpty()) {
			// ZERO_LONG is the identity for the sum, so a bucket holding only non-Long counts sums
			// to 0.
			final long bucketValue = bucketContent.stream().map(o -> GraphQLHelper.get(o, NUMBER_OF_RESERVATIONS))
					.filter(Long.class::isInstance).map(Long.class::cast).reduce(ZERO_LONG, Long::sum);
			bucketSeries.setValue(FormatHelper.formatNumber(Long.valueOf(bucketValue)));
			bucketSeries.setPoint((double) bucketValue);
		} else {
			// An empty or null bucket sets only the text "0"; the point is not set on this path.
			bucketSeries.setValue(FormatHelper.formatNumber(ZERO_LONG));
    }

		return bucketSeries;
	}

	/**
	 * Supplied as a method reference to every delegate, so the singleton is looked up at each call
	 * rather than when the widget is built. Returns null while there is no instance or it is not
	 * yet initialized.
	 */
	private static N4EnforePOSHomeScreenHelper getHomeScreenHelper() {
		final N4EnforePOSHomeScreenHelper helper = N4EnforePOSHomeScreenHelper.getInstance();
		if (helper != null && helper.isInitialized()) {
			return helper;
    }

		return null;
	}

}
