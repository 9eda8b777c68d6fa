/*
 * Supplies rows to a summary widget from a GraphQL report built from a caller-supplied
 * configuration object. getSummaryEntries reads the configuration once, loads the query text and
 * sends it with its variables as one JSON request. An optional auxiliary promise runs alongside
 * it. processResults parses the report's primary result, passes it with the auxiliary value and
 * configuration to the converter, and pads the entry list to a minimum count with entries flagged
 * as missing. Constructor overloads funnel into the seven-argument one, and all four activation
 * methods depend on the same optional handler.
 */
package n4.applications.enforePOS.shared.graphql;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.reporting.GraphQLReporting;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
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

public class SalesReportsGraphQLSummaryComponentDelegate<AUX, CFG> implements SummaryComponentDelegate {
	
	/**
	 * Used on every request to map the configured query file name to query text.
	 */
	private final GraphQLQueryLoader m_queryLoader = new GraphQLQueryLoader();
	
	/**
	 * Queried at the start of each request; a null configuration fails the request before anything
	 * is sent.
	 */
	private final Supplier<CFG> m_configSupplier;
	
	private final Function<CFG, String> m_queryFileNameSupplier;
		
	private final Function<CFG, Map<String, Object>> m_queryVariableSupplier;

	/**
	 * Turns the parsed report plus auxiliary value and configuration into entries; a null or empty
	 * list produces no entries.
	 */
	private final TriFunction<Map<String, Object>, AUX, CFG, List<SummaryComponentEntry>> m_resultConverter;

	/**
	 * Optional; when null a resolved null promise fills its slot.
	 */
	private final Function<CFG, Promise<AUX, ?>> m_auxDataSupplier;
	
	/**
	 * Minimum number of entries in the array returned to the component; values at or below the
	 * converter's count leave the list as it is.
	 */
	private final int m_minimumNumberOfEntries;
	
	/**
	 * Optional callback shared by entry activation and empty-component activation.
	 */
	private final Consumer<Void> m_activationHandler;
	
	public SalesReportsGraphQLSummaryComponentDelegate(
			Supplier<CFG> configSupplier,
			Function<CFG, String> queryFileNameSupplier,
			Function<CFG, Map<String, Object>> queryVariableSupplier,
			BiFunction<Map<String, Object>, CFG, List<SummaryComponentEntry>> resultConverter,
			int minimumNumberOfSeries) {
		// No auxiliary data and no activation handler.
		this(
				configSupplier,
				queryFileNameSupplier,
				queryVariableSupplier,
				resultConverter,
				minimumNumberOfSeries,
				null
		);
	}
	
	public SalesReportsGraphQLSummaryComponentDelegate(
			final Supplier<CFG> configSupplier,
			final Function<CFG, String> queryFileNameSupplier,
			final Function<CFG, Map<String, Object>> queryVariableSupplier,
			final BiFunction<Map<String, Object>, CFG, List<SummaryComponentEntry>> resultConverter,
			final int minimumNumberOfSeries,
			final Consumer<Void> dataSourceSelectionHandler) {
		// Adapts the two-argument converter by ignoring the auxiliary value, and leaves the
		// auxiliary supplier null.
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
	
	public SalesReportsGraphQLSummaryComponentDelegate(
			Supplier<CFG> configSupplier,
			Function<CFG, String> queryFileNameSupplier,
			Function<CFG, Map<String, Object>> queryVariableSupplier,
			TriFunction<Map<String, Object>, AUX, CFG, List<SummaryComponentEntry>> resultConverter,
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
	
	public SalesReportsGraphQLSummaryComponentDelegate(
			Supplier<CFG> configSupplier,
			Function<CFG, String> queryFileNameSupplier,
			Function<CFG, Map<String, Object>> queryVariableSupplier,
			TriFunction<Map<String, Object>, AUX, CFG, List<SummaryComponentEntry>> resultConverter,
			Function<CFG, Promise<AUX, ?>> auxDataSupplier,
			int minimumNumberOfSeries,
			Consumer<Void> activationHandler) {
		// The minimum-count argument is stored as the entry minimum used by processResults.
		m_configSupplier = configSupplier;
		m_queryFileNameSupplier = queryFileNameSupplier;
		m_queryVariableSupplier = queryVariableSupplier;
		m_resultConverter = resultConverter;
		m_auxDataSupplier = auxDataSupplier;
		m_minimumNumberOfEntries = minimumNumberOfSeries;
		m_activationHandler = activationHandler;
	}
	
	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate#getSummaryEntries(com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent)
	 */
	@Override
	public Promise<SummaryComponentEntry[], ?> getSummaryEntries(SummaryComponent component) {
		// Captured once so the query, the auxiliary request and the converter all work from one
		// configuration per call.
		final CFG config = m_configSupplier.get();
		if (config == null) {
			// Fails with a null reason when no configuration is available; no query is issued.
			return Promise.failure(null);
		}
		
		/* prepare promises (GraphQL query and optional auxiliary data) */
		final String graphQlQuery = m_queryLoader.loadQuery(m_queryFileNameSupplier.apply(config));
		final Map<String, Object> queryVariables = m_queryVariableSupplier.apply(config);
		// The JSON body carries the query text under query and the variables map under variables.
		final Map<String, Object> jsonRequestMap = new HashMap<>();
		jsonRequestMap.put("query", graphQlQuery);
		jsonRequestMap.put("variables", queryVariables);
		final String jsonRequest = NFON.serializeToJSONString(jsonRequestMap);
		final List<Promise<?, ?>> promises = new ArrayList<>();
		// The report promise must stay first and the auxiliary promise second, because
		// processResults reads them by position.
		promises.add(GraphQLReporting.getReportForQuery(jsonRequest));
		// The placeholder keeps the list at two elements so the read of index 1 always succeeds.
		promises.add(m_auxDataSupplier != null ? m_auxDataSupplier.apply(config) : Promise.success(null));
		
		/* parse and transform results */
		return Promise.all(promises).then(
				queryResults -> {
					// Runs once both promises have resolved.
					return processResults(queryResults, config);
				},
				Promise.emptyFailureHandler()
		);
	}
	
	@SuppressWarnings("unchecked")
	private Promise<SummaryComponentEntry[], Object> processResults(final List<Object> results, final CFG config) {
		// The converter receives the same config that the query and auxiliary request were built from.
		/* parse and transform results */
		final CommandResult commandResult = (CommandResult)results.get(0);
		final AUX auxData = (AUX)results.get(1);
		// The report's primaryResult is read as a JSON string and parsed into a map for the
		// converter.
		final Map<String, Object> parsedResults = (Map<String, Object>)NFON.parse((String)commandResult.primaryResult, 6);
		final List<SummaryComponentEntry> entries = m_resultConverter.apply(parsedResults, auxData, config);
		
		/* check if entries available */
		if (entries == null || entries.isEmpty()) {
			return Promise.success(null);
		}
		
		/* create and return data */
		return Promise.success(fillUpWithEmptyEntries(entries, m_minimumNumberOfEntries));
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate#canActivateEntry(com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent, com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry)
	 */
	@Override
	public boolean canActivateEntry(SummaryComponent component, SummaryComponentEntry entry) {
		// Every entry is activatable exactly when a handler exists; the entry itself is not
		// inspected.
		return m_activationHandler != null;
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate#handleEntryActivation(com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent, com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry)
	 */
	@Override
	public void handleEntryActivation(SummaryComponent component, SummaryComponentEntry entry) {
		// The handler is called with null whichever entry was activated; it must be set, as
		// canActivateEntry reports.
		m_activationHandler.accept(null);
	}
	
	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate#canActivateEmptyComponent(com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent)
	 */
	@Override
	public boolean canActivateEmptyComponent(SummaryComponent component) {
		// Uses the same rule as canActivateEntry, so an empty summary is activatable under the
		// same condition.
		return m_activationHandler != null;
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentDelegate#handleEmptyComponentActivation(com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponent)
	 */
	@Override
	public void handleEmptyComponentActivation(SummaryComponent component) {
		// Shares the handler with entry activation, so both paths trigger the same action.
		m_activationHandler.accept(null);
	}
	
	/**
	 * Pads the given list with placeholder entries up to the minimum count and returns it as an array.
	 */
	private static final SummaryComponentEntry[] fillUpWithEmptyEntries(final List<SummaryComponentEntry> entries, final int minimumNumberOfEntries) {
		// Mutates the list the converter returned, which therefore must be mutable whenever
		// padding is needed. Each placeholder carries a translated label and the missing flag.
		while (entries.size() < minimumNumberOfEntries) {
			final SummaryComponentEntry emptyEntry = new SummaryComponentEntry();
			emptyEntry.label = I18N.translate("n4.ui.generic.widgets.summary.noDataEntry");
			emptyEntry.showAsMissing = true;
			entries.add(emptyEntry);
		}
		return entries.toArray(new SummaryComponentEntry[entries.size()]);
	}

}
