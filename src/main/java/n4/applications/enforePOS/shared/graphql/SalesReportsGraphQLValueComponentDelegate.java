/*
 * Supplies a single value widget from a GraphQL report built from a caller-supplied configuration
 * object. getValueData reads the configuration once, loads the query text and sends it with its
 * variables as one JSON request, alongside an optional auxiliary promise. processResults parses
 * the report's primary result and returns whatever the converter builds from it, the auxiliary
 * value and the configuration, without padding or empty checks. Constructor overloads funnel into
 * the six-argument one, and activation is offered only when a handler was given.
 */
package n4.applications.enforePOS.shared.graphql;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.reporting.GraphQLReporting;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponent;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentData;
import com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentDelegate;
import com.n4.framework.util.TriFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SalesReportsGraphQLValueComponentDelegate<AUX, CFG> implements ValueComponentDelegate {
	
	/**
	 * Maps the configured file name to query text on each request.
	 */
	private final GraphQLQueryLoader m_queryLoader = new GraphQLQueryLoader();
	
	/**
	 * Called per request; returning null fails the request before any query is built.
	 */
	private final Supplier<CFG> m_configSupplier;
	
	private final Function<CFG, String> m_queryFileNameSupplier;
		
	private final Function<CFG, Map<String, Object>> m_queryVariableSupplier;

	/**
	 * Produces the widget data directly; its result, including null, is passed through unchanged.
	 */
	private final TriFunction<Map<String, Object>, AUX, CFG, ValueComponentData> m_resultConverter;

	/**
	 * Optional; when null a resolved null promise keeps the auxiliary slot in the result list.
	 */
	private final Function<CFG, Promise<AUX, ?>> m_auxDataSupplier;
	
	/**
	 * Optional callback; canActivateComponent reports whether it is set.
	 */
	private final Consumer<Void> m_activationHandler;
	
	public SalesReportsGraphQLValueComponentDelegate(
			Supplier<CFG> configSupplier,
			Function<CFG, String> queryFileNameSupplier,
			Function<CFG, Map<String, Object>> queryVariableSupplier,
			BiFunction<Map<String, Object>, CFG, ValueComponentData> resultConverter) {
		// No auxiliary data and no activation handler.
		this(
				configSupplier,
				queryFileNameSupplier,
				queryVariableSupplier,
				resultConverter,
				null
		);
	}
	
	public SalesReportsGraphQLValueComponentDelegate(
			final Supplier<CFG> configSupplier,
			final Function<CFG, String> queryFileNameSupplier,
			final Function<CFG, Map<String, Object>> queryVariableSupplier,
			final BiFunction<Map<String, Object>, CFG, ValueComponentData> resultConverter,
			final Consumer<Void> activationHandler) {
		// Adapts the two-argument converter by discarding the auxiliary value, with a null
		// auxiliary supplier.
		this(
				configSupplier,
				queryFileNameSupplier,
				queryVariableSupplier,
				(result, auxData, config) -> resultConverter.apply(result, config),
				null,
				activationHandler
		);
	}
	
	public SalesReportsGraphQLValueComponentDelegate(
			Supplier<CFG> configSupplier,
			Function<CFG, String> queryFileNameSupplier,
			Function<CFG, Map<String, Object>> queryVariableSupplier,
			TriFunction<Map<String, Object>, AUX, CFG, ValueComponentData> resultConverter,
			Function<CFG, Promise<AUX, ?>> auxDataSupplier) {
		// Auxiliary data without an activation handler.
		this(
				configSupplier,
				queryFileNameSupplier,
				queryVariableSupplier,
				resultConverter,
				auxDataSupplier,
				null
		);
	}
	
	public SalesReportsGraphQLValueComponentDelegate(
			Supplier<CFG> configSupplier,
			Function<CFG, String> queryFileNameSupplier,
			Function<CFG, Map<String, Object>> queryVariableSupplier,
			TriFunction<Map<String, Object>, AUX, CFG, ValueComponentData> resultConverter,
			Function<CFG, Promise<AUX, ?>> auxDataSupplier,
			Consumer<Void> dataSourceSelectionHandler) {
		m_configSupplier = configSupplier;
		m_queryFileNameSupplier = queryFileNameSupplier;
		m_queryVariableSupplier = queryVariableSupplier;
		m_resultConverter = resultConverter;
		m_auxDataSupplier = auxDataSupplier;
		// The last constructor argument becomes the activation handler used by both activation
		// methods.
		m_activationHandler = dataSourceSelectionHandler;
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentDelegate#getValueData(com.n4.framework.ui_api.ui.widgets.components.value.ValueComponent)
	 */
	@Override
	public Promise<ValueComponentData, ?> getValueData(ValueComponent component) {
		// Captured once so every later step of this request uses the same configuration.
		final CFG config = m_configSupplier.get();
		if (config == null) {
			// Resolves as a failure with a null reason when no configuration exists, without
			// contacting the report service.
			return Promise.failure(null);
		}

		/* prepare promises (GraphQL query and optional auxiliary data) */
		final String graphQlQuery = m_queryLoader.loadQuery(m_queryFileNameSupplier.apply(config));
		final Map<String, Object> queryVariables = m_queryVariableSupplier.apply(config);
		
		// Builds a body with a query key and a variables key, serialized to one JSON string.
		final Map<String, Object> jsonRequestMap = new HashMap<>();
		jsonRequestMap.put("query", graphQlQuery);
		jsonRequestMap.put("variables", queryVariables);
		final String jsonRequest = NFON.serializeToJSONString(jsonRequestMap);
		final List<Promise<?, ?>> promises = new ArrayList<>();
		
		// Position matters: processResults expects the report result at index 0 and the auxiliary
		// value at index 1.
		promises.add(GraphQLReporting.getReportForQuery(jsonRequest));
		// The placeholder ensures index 1 exists when no auxiliary supplier is set.
		promises.add(m_auxDataSupplier != null ? m_auxDataSupplier.apply(config) : Promise.success(null));
		
		/* parse and transform results */
		return Promise.all(promises).then(
				queryResults -> {
					// Invoked only after both the report and the auxiliary promise resolve.
					return processResults(queryResults, config);
				},
				Promise.emptyFailureHandler()
		);
	}
	
	@SuppressWarnings("unchecked")
	private Promise<ValueComponentData, Object> processResults(final List<Object> results, final CFG config) {
		// The converter receives the config the query was built from.
		/* parse and transform results */
		final CommandResult commandResult = (CommandResult)results.get(0);
		final AUX auxData = (AUX)results.get(1);
		// The report's primaryResult is read as a JSON string and parsed into a map.
		final Map<String, Object> parsedResults = (Map<String, Object>)NFON.parse((String)commandResult.primaryResult, 6);
		final ValueComponentData data = m_resultConverter.apply(parsedResults, auxData, config);
		// Unlike the list-based delegates, a null from the converter resolves successfully as null
		// data.
		return Promise.success(data);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentDelegate#handleComponentActivation(com.n4.framework.ui_api.ui.widgets.components.value.ValueComponent)
	 */
	@Override
	public void handleComponentActivation(ValueComponent component) {
		// Calls the handler with null since it is typed on Void; it must be set, as
		// canActivateComponent reports.
		m_activationHandler.accept(null);
	}

	/* (non-Javadoc)
	 * @see com.n4.framework.ui_api.ui.widgets.components.value.ValueComponentDelegate#canActivateComponent(com.n4.framework.ui_api.ui.widgets.components.value.ValueComponent)
	 */
	@Override
	public boolean canActivateComponent(ValueComponent component) {
		// Activation depends solely on whether a handler was supplied.
		return m_activationHandler != null;
	}

}
