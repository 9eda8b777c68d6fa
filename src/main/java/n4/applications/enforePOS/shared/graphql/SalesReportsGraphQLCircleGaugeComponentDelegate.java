/*
 * Feeds a circle gauge from a GraphQL report query built out of caller-supplied functions. Each
 * data request first obtains a configuration, uses it to choose the query asset and its variables,
 * and posts both as one JSON body. The report request and an optional auxiliary data request run
 * together; once both succeed, the parsed report map, the auxiliary result and the same
 * configuration go to the converter that builds the gauge data. Activation is delegated to an
 * optional handler, and the component counts as activatable only when one was supplied.
 */
package n4.applications.enforePOS.shared.graphql;

import com.n4.framework.async.Promise;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.reporting.GraphQLReporting;
import com.n4.framework.ui_api.ui.data.circlegauge.CircleGaugeData;
import com.n4.framework.ui_api.ui.widgets.components.circlegauge.CircleGaugeComponent;
import com.n4.framework.ui_api.ui.widgets.components.circlegauge.CircleGaugeComponentDelegate;
import com.n4.framework.util.TriFunction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

public class SalesReportsGraphQLCircleGaugeComponentDelegate<AUX, CFG>
        implements CircleGaugeComponentDelegate {
    
    /**
     * Each delegate owns its loader, so its cache of the last query text is not shared between
     * gauges.
     */
    private final GraphQLQueryLoader m_queryLoader = new GraphQLQueryLoader();
    private final Supplier<CFG> m_configSupplier;
    private final Function<CFG, String> m_queryFileNameSupplier;
    private final Function<CFG, Map<String, Object>> m_queryVariableSupplier;
    private final TriFunction<Map<String, Object>, AUX, CFG, CircleGaugeData> m_resultConverter;
    private final Function<CFG, Promise<AUX, ?>> m_auxDataSupplier;
    private final Consumer<Void> m_activationHandler;
    
    public SalesReportsGraphQLCircleGaugeComponentDelegate(
            final Supplier<CFG> configSupplier,
            final Function<CFG, String> queryFileNameSupplier,
            final Function<CFG, Map<String, Object>> queryVariableSupplier,
            final BiFunction<Map<String, Object>, CFG, CircleGaugeData> resultConverter) {
        this(configSupplier,
                queryFileNameSupplier,
                queryVariableSupplier,
                resultConverter,
                null);
    }
    
    public SalesReportsGraphQLCircleGaugeComponentDelegate(
            final Supplier<CFG> configSupplier,
            final Function<CFG, String> queryFileNameSupplier,
            final Function<CFG, Map<String, Object>> queryVariableSupplier,
            final BiFunction<Map<String, Object>, CFG, CircleGaugeData> resultConverter,
            final Consumer<Void> activationHandler) {
        // Adapts the two-argument converter to the three-argument form by ignoring the auxiliary
        // value; with no auxiliary supplier that value is always null.
        this(configSupplier,
                queryFileNameSupplier,
                queryVariableSupplier,
                (graphqlResultData, dummy, cfg) -> resultConverter.apply(graphqlResultData, cfg),
                null,
                activationHandler);
    }
    
    public SalesReportsGraphQLCircleGaugeComponentDelegate(
            final Supplier<CFG> configSupplier,
            final Function<CFG, String> queryFileNameSupplier,
            final Function<CFG, Map<String, Object>> queryVariableSupplier,
            final TriFunction<Map<String, Object>, AUX, CFG, CircleGaugeData> resultConverter,
            final Function<CFG, Promise<AUX, ?>> auxDataSupplier) {
        this(configSupplier,
                queryFileNameSupplier,
                queryVariableSupplier,
                resultConverter,
                auxDataSupplier,
                null);
    }
    
    public SalesReportsGraphQLCircleGaugeComponentDelegate(
            final Supplier<CFG> configSupplier,
            final Function<CFG, String> queryFileNameSupplier,
            final Function<CFG, Map<String, Object>> queryVariableSupplier,
            final TriFunction<Map<String, Object>, AUX, CFG, CircleGaugeData> resultConverter,
            final Function<CFG, Promise<AUX, ?>> auxDataSupplier,
            final Consumer<Void> activationHandler) {
        this.m_configSupplier = configSupplier;
        this.m_queryFileNameSupplier = queryFileNameSupplier;
        this.m_queryVariableSupplier = queryVariableSupplier;
        this.m_resultConverter = resultConverter;
        this.m_auxDataSupplier = auxDataSupplier;
        this.m_activationHandler = activationHandler;
    }
    
    @Override
    public Promise<CircleGaugeData, ?> getGaugeData(final CircleGaugeComponent component) {
        
        final CFG cfg = m_configSupplier.get();
        // Without a configuration no query can be built, so the request fails with a null reason.
        if (cfg == null) {
            return Promise.<CircleGaugeData, Object>failure(null);
        }
        
        final String gqlQuery = m_queryLoader.loadQuery(m_queryFileNameSupplier.apply(cfg));
        final Map<String, Object> gqlQueryVariables = m_queryVariableSupplier.apply(cfg);
        
        // The request body is a JSON object with "query" holding the loaded text and "variables"
        // holding the supplied map.
        final Map<String, Object> params = new HashMap<>();
        params.put("query", gqlQuery);
        params.put("variables", gqlQueryVariables);
        final String postData = NFON.serializeToJSONString(params);
        
        // Order matters: processResults reads the report result at index 0 and the auxiliary
        // result at index 1.
        final List<Promise<?, ?>> promises = new ArrayList<>();
        promises.add(GraphQLReporting.getReportForQuery(postData));
        // An already-successful null keeps the list at two entries when no auxiliary data is
        // wanted.
        promises.add((m_auxDataSupplier != null) ? m_auxDataSupplier.apply(cfg) : Promise.success(null));
        
        return Promise.all(promises)
                .then(x -> processResults(x, cfg), Promise.emptyFailureHandler());
    }
    
    @SuppressWarnings("unchecked")
    private final Promise<CircleGaugeData, Object> processResults(final List<Object> promiseResults, final CFG cfg) {
        
        // The converter receives the config the query was built from.
        final CommandResult reportPromiseResult = (CommandResult) promiseResults.get(0);
        final AUX auxData = (AUX) promiseResults.get(1);
        
        // The report's primary result is expected to be a JSON string; it is parsed into a map
        // before conversion.
        final Map<String, Object> resultData = (Map<String, Object>) NFON.parse((String) reportPromiseResult.primaryResult, 6);
        
        return Promise.<CircleGaugeData, Object>success(m_resultConverter.apply(
                resultData,
                auxData,
                cfg));
        
    }
    
    /**
     * Calls the handler with null since it takes no real argument; it needs a handler to have been
     * supplied, which canActivateComponent reports.
     */
    @Override
    public void handleComponentActivation(final CircleGaugeComponent component) {
        m_activationHandler.accept(null);
    }
    
    @Override
    public boolean canActivateComponent(final CircleGaugeComponent component) {
        return (m_activationHandler != null);
    }
    
}
