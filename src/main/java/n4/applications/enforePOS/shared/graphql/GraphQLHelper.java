/*
 * Turns loosely typed GraphQL result trees, nested maps of plain objects, into display values for
 * summary entries, chart points and money. The get overloads walk maps by field name and yield
 * null for any missing or non-map step, so callers never throw on bad shapes. The converters read
 * a "name" field and an amount field, scale the integer amount by one million into a decimal, and
 * wrap it as money in the given currency. Each returns null when the name is not a String or the
 * amount has an unhandled type, leaving callers to filter those out.
 */
package n4.applications.enforePOS.shared.graphql;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.data.chart.series.SinglePointSeries;
import com.n4.framework.ui_api.ui.widgets.components.summary.SummaryComponentEntry;
import com.n4.framework.util.FormatHelper;

import java.math.BigDecimal;
import java.util.Map;

@SuppressWarnings("unchecked")
public final class GraphQLHelper {
    
    // GraphQL amounts are fixed-point values with six decimal places
    public static final BigDecimal FP6_DIVISOR = BigDecimal.valueOf(1_000_000L);
    
    public static final Object get(final Object o, final String field) {
        return (o instanceof Map) ? ((Map<String, Object>) o).get(field) : null;
    }
    
    /**
     * Walks the fields in order, so get(o, "a", "b") reads o.a.b; once a step is null or not a Map
     * every later step stays null, and an empty field list returns o unchanged.
     */
    public static final Object get(final Object o, final String... fields) {
        Object o2 = o;
        for (final String field : fields) {
            o2 = get(o2, field);
        }
        return o2;
    }
    
    /**
     * Example: name "Cash" with amount 12345000L divides to 12.345 and becomes an entry labelled
     * "Cash" showing that amount formatted as money.
     */
    public static final SummaryComponentEntry resultObject2summaryComponentEntry(
            final Object resultObject,
            final String amountFieldName,
            final Currency currency) {
        
        final Object name = get(resultObject, "name");
        final Object amount = get(resultObject, amountFieldName);
        // Only Long amounts pass; an Integer or Double in the amount field gives null here, unlike
        // constructMoney.
        if ((name instanceof String) && (amount instanceof Long)) {
            final Money tmpMoney = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Long) amount).divide(FP6_DIVISOR)),
                    currency);
            final SummaryComponentEntry summaryComponentEntry = new SummaryComponentEntry();
            summaryComponentEntry.label = (String) name;
            summaryComponentEntry.value = FormatHelper.formatMoney(tmpMoney);
            return summaryComponentEntry;
        }
        
        return null;
    }
    
    /**
     * Skips zero rows by returning null and flips the sign of the rest, so an amount of 2500000L
     * is shown as -2.5.
     */
    public static final SummaryComponentEntry resultObject2negatedSummaryComponentEntryIfNotZero(
            final Object resultObject,
            final String amountFieldName,
            final Currency currency) {
        
        final Object name = get(resultObject, "name");
        final Object amount = get(resultObject, amountFieldName);
        if ((name instanceof String) && (amount instanceof Long) && (((long) (Long) amount) != 0L)) {
            final Money tmpMoney = new Money(
                    FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Long) amount).divide(FP6_DIVISOR).negate()),
                    currency);
            final SummaryComponentEntry summaryComponentEntry = new SummaryComponentEntry();
            summaryComponentEntry.label = (String) name;
            summaryComponentEntry.value = FormatHelper.formatMoney(tmpMoney);
            return summaryComponentEntry;
        }
        
        return null;
    }
    
    /**
     * The point keeps the raw scaled number as a double for plotting, while the formatted money
     * text is set only when a currency is given.
     */
    public static final SinglePointSeries resultObject2singlePointSeries(
            final Object resultObject,
            final String amountFieldName,
            final Currency currency) {
        
        final Object name = get(resultObject, "name");
        final Object amount = get(resultObject, amountFieldName);
        if ((name instanceof String) && (amount instanceof Long)) {
            final BigDecimal bd = BigDecimal.valueOf((Long) amount).divide(FP6_DIVISOR);
            final SinglePointSeries seriesPoint = new SinglePointSeries();
            seriesPoint.setIcon("dot");
            seriesPoint.setLabel((String) name);
            seriesPoint.setPoint(bd.doubleValue());
            if (currency != null) {
                seriesPoint.setValue(FormatHelper.formatMoney(new Money(FixedPoint6.fromBigDecimal(bd),
                        currency)));
            }
            return seriesPoint;
        }
        
        return null;
    }
    
    /**
     * Accepts Long, Double and BigDecimal amounts, all divided by one million; any other type,
     * including Integer and null, returns null.
     */
    public static final Money constructMoney(final Object amount, final Currency currency) {
        if (amount instanceof Long) {
            return new Money(FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Long) amount).divide(FP6_DIVISOR)), currency);
        }
        if (amount instanceof Double) {
            return new Money(FixedPoint6.fromBigDecimal(BigDecimal.valueOf((Double) amount).divide(FP6_DIVISOR)), currency);
        }
        if (amount instanceof BigDecimal) {
            return new Money(FixedPoint6.fromBigDecimal(((BigDecimal) amount).divide(FP6_DIVISOR)), currency);
        }
        return null;
    }
    
}
