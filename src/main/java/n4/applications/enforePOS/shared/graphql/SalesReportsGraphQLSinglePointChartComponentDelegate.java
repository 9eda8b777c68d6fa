/*
 * Feeds a single-point chart widget from a GraphQL report driven by a caller-supplied
 * configuration object. getChartData reads the configuration once and loads the query text for it.
 * It sends the query and its variables as one JSON request, alongside an optional auxiliary
 * promise. processResults then parses the report's primary result, hands it to the converter
 * together with the auxiliary value and configuration, and pads the resulting series to a minimum
 * count. Every constructor overload ends in the seven-argument one, and activation is offered only
 * when an activation handler was given.
 */
package n4.applications.enforePOS.shared.graphql;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.reporting.GraphQLReporting;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui_api.ui.data.chart.singlepoint.SinglePointChartData;
import com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponent;
import com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponentDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.TriFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SalesReportsGraphQLSinglePointChartComponentDelegate<AUX, CFG> implements SinglePointChartComponentDelegate {
	
	/**
	 * Owned by this delegate and used once per getChartData call to turn the configured file name
	 * into query text.
	 */
	private final GraphQLQueryLoader m_queryLoader = new GraphQLQueryLoader();
	
	/**
	 * Called at the start of every data request; a null result aborts the request before any query
	 * is built.
	 */
	private final Supplier<CFG> m_configSupplier;
	
	private final Function<CFG, String> m_queryFileNameSupplier;
		
	private final Function<CFG, Map<String, Object>> m_queryVariableSupplier;

	/**
	 * Receives the parsed report map, the auxiliary value (null when no auxiliary supplier is set)
	 * and the configuration; a null or empty list yields no chart data.
	 */
	private final TriFunction<Map<String, Object>, AUX, CFG, List<SinglePointSeries>> m_resultConverter;

	/**
	 * May be null, in which case a resolved null promise takes its slot so the result list keeps
	 * two elements.
	 */
	private final Function<CFG, Promise<AUX, ?>> m_auxDataSupplier;
	
	/**
	 * Lower bound on series in the produced chart; zero or a negative value disables padding.
	 */
	private final int m_minimumNumberOfSeries;
	
	/**
	 * May be null; both activation methods key off whether it is set.
	 */
	private final Consumer<Void> m_activationHandler;
	
	public SalesReportsGraphQLSinglePointChartComponentDelegate(
			Supplier<CFG> configSupplier,
			Function<CFG, String> queryFileNameSupplier,
			Function<CFG, Map<String, Object>> queryVariableSupplier,
			BiFunction<Map<String, Object>, CFG, List<SinglePointSeries>> resultConverter,
			int minimumNumberOfSeries) {
		// Convenience form with no auxiliary data and no activation handler.
		this(
				configSupplier,
				queryFileNameSupplier,
				queryVariableSupplier,
				resultConverter,
				minimumNumberOfSeries,
				null
		);
	}
	
	public SalesReportsGraphQLSinglePointChartComponentDelegate(
			final Supplier<CFG> configSupplier,
			final Function<CFG, String> queryFileNameSupplier,
			final Function<CFG, Map<String, Object>> queryVariableSupplier,
			final BiFunction<Map<String, Object>, CFG, List<SinglePointSeries>> resultConverter,
			final int minimumNumberOfSeries,
			final Consumer<Void> dataSourceSelectionHandler) {
		// Wraps the two-argument converter into the three-argument form by dropping the auxiliary
		// value, and passes a null auxiliary supplier.
		this(
				configSupplier,
				queryFileNameSupplier,
				queryVariableSupplier,
				(result, auxData, config) -> resultConverter.apply(result, config),
				null,
				minimumNumberOfSeries,
				dataSourceSelectionHandler
		);
	}
	
	public SalesReportsGraphQLSinglePointChartComponentDelegate(
			Supplier<CFG> configSupplier,
			Function<CFG, String> queryFileNameSupplier,
			Function<CFG, Map<String, Object>> queryVariableSupplier,
			TriFunction<Map<String, Object>, AUX, CFG, List<SinglePointSeries>> resultConverter,
			Function<CFG, Promise<AUX, ?>> auxDataSupplier,
			int minimumNumberOfSeries) {
		// Auxiliary data without an activation handler.
		this(
				configSupplier,
				queryFileNameSupplier,
				queryVariableSupplier,
				resultConverter,
				auxDataSupplier,
				minimumNumberOfSeries,
				null
		);
	}
	
	public SalesReportsGraphQLSinglePointChartComponentDelegate(
			Supplier<CFG> configSupplier,
			Function<CFG, String> queryFileNameSupplier,
			Function<CFG, Map<String, Object>> queryVariableSupplier,
			TriFunction<Map<String, Object>, AUX, CFG, List<SinglePointSeries>> resultConverter,
			Function<CFG, Promise<AUX, ?>> auxDataSupplier,
			int minimumNumberOfSeries,
			Consumer<Void> activationHandler) {
		// Stores the callbacks as given; nothing is invoked until getChartData runs.
		m_configSupplier = configSupplier;
		m_queryFileNameSupplier = queryFileNameSupplier;
		m_queryVariableSupplier = queryVariableSupplier;
		m_resultConverter = resultConverter;
		m_auxDataSupplier = auxDataSupplier;
		m_minimumNumberOfSeries = minimumNumberOfSeries;
		m_activationHandler = activationHandler;
	}
	
	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponentDelegate#getChartData(com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponent)
	 */
	@Override
	public Promise<SinglePointChartData, ?> getChartData(SinglePointChartComponent component) {
		// Read once and captured by the continuation, so a supplier that changes between calls
		// cannot mix two configurations within one request.
		final CFG config = m_configSupplier.get();
		if (config == null) {
			// A missing configuration resolves as a failure with a null reason instead of sending
			// an incomplete query.
			return Promise.failure(null);
		}
		
		/* prepare promises (GraphQL query and optional auxiliary data) */
		final String graphQlQuery = m_queryLoader.loadQuery(m_queryFileNameSupplier.apply(config));
		final Map<String, Object> queryVariables = m_queryVariableSupplier.apply(config);
		// The request body is a map with keys query and variables, serialized to a single JSON
		// string for the reporting call.
		final Map<String, Object> jsonRequestMap = new HashMap<>();
		jsonRequestMap.put("query", graphQlQuery);
		jsonRequestMap.put("variables", queryVariables);
		final String jsonRequest = NFON.serializeToJSONString(jsonRequestMap);
		final List<Promise<?, ?>> promises = new ArrayList<>();
		// Order matters: processResults reads index 0 as the report result and index 1 as the
		// auxiliary value.
		promises.add(GraphQLReporting.getReportForQuery(jsonRequest));
		// Keeping a placeholder here guarantees that index 1 exists even without auxiliary data.
		promises.add(m_auxDataSupplier != null ? m_auxDataSupplier.apply(config) : Promise.success(null));
		
		/* parse and transform results */
		return Promise.all(promises).then(
				queryResults -> {
					// Runs only after both promises resolve; the report and auxiliary requests run
					// side by side.
					return processResults(queryResults, config);
				},
				Promise.emptyFailureHandler()
		);
	}
	
	@SuppressWarnings("unchecked")
	private Promise<SinglePointChartData, Object> processResults(final List<Object> results, final CFG config) {
		// The converter receives the config the query was built from.
		/* parse and transform results */
		final CommandResult commandResult = (CommandResult)results.get(0);
		final AUX auxData = (AUX)results.get(1);
		final Map<String, Object> parsedResults = (Map<String, Object>)NFON.parse((String)commandResult.primaryResult, 6);
		final List<SinglePointSeries> series = m_resultConverter.apply(parsedResults, auxData, config);
		
		/* check if series available */
		if (series == null || series.isEmpty()) {
			return Promise.success(null);
		}
		
		/* create and return data */
		final SinglePointChartData chartData = new SinglePointChartData();
		// Example: with 2 series and a minimum of 4, two placeholders are appended, giving an
		// array of 4.
		chartData.series = fillUpWithEmptySeries(series, m_minimumNumberOfSeries);
		return Promise.success(chartData);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponentDelegate#handleComponentActivation(com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponent)
	 */
	@Override
	public void handleComponentActivation(SinglePointChartComponent component) {
		// Passes null because the handler is typed on Void; the handler must be set, which
		// canActivateComponent reports.
		m_activationHandler.accept(null);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponentDelegate#canActivateComponent(com.n4.framework.ui_api.ui.widgets.components.chart.singlepoint.SinglePointChartComponent)
	 */
	@Override
	public boolean canActivateComponent(SinglePointChartComponent component) {
		// Activation depends only on whether a handler was supplied, not on the component or its
		// data.
		return m_activationHandler != null;
	}
	
	/**
	 * Pads the given list with placeholder series up to the minimum count and returns it as an array.
	 */
	private static final SinglePointSeries[] fillUpWithEmptySeries(final List<SinglePointSeries> series, final int minimumNumberOfSeries) {
		// Appends to the converter's own list, so the converter must return a mutable list
		// whenever padding is needed. A list already at or above the minimum is returned unchanged
		// as an array.
		while (series.size() < minimumNumberOfSeries) {
			final SinglePointSeries emptySeries = new SinglePointSeries();
			emptySeries.setIcon("dot");
			emptySeries.setLabel(I18N.translate("n4.ui.generic.widgets.charts.noDataSeries"));
			series.add(emptySeries);
		}
		return series.toArray(new SinglePointSeries[series.size()]);
	}

}
