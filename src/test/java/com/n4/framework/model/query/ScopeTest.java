/*
 * Builds a minimal Scope subclass with one filter and one condition attribute, both able to take
 * ranges, and gives each a single value. It then checks that toTransportObject turns each single
 * value into a NumberScopeRange whose lower and upper bounds are both that value.
 */
package com.n4.framework.model.query;

import static org.junit.Assert.assertEquals;

import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.model.ReferenceableDataObject;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;

/**
 * A scope's filters and condition attributes take their values as their flags allow.
 */
public class ScopeTest {

    private static final class AmountScope extends Scope<ReferenceableDataObject> {
        private static final long serialVersionUID = 1L;
        /**
         * The amount filter carries both USES_CONDITION_TYPE and SUPPORTS_RANGES, the flag
         * combination under which the test expects a plain value to be widened to a range.
         */
        private final Map<String, Filter> m_filters = Collections.singletonMap("amount",
                new Filter("amount", ScopeAndFilterFlags.USES_CONDITION_TYPE, ScopeAndFilterFlags.SUPPORTS_RANGES));
        /**
         * Public field read as the price condition attribute; its value 7 is expected back in the
         * transport map as the range 7 to 7.
         */
        public Long price = 7L;

        AmountScope() {
            super("AmountScope", "n4.test.AmountScope", "n4.test.AmountScope");
        }

        @Override
        protected Map<String, Filter> _getFilters() {
            return m_filters;
        }

        @Override
        protected Map<String, DataEnumSet<ScopeAndFilterFlags>> _getConditionAttributes() {
            return Collections.singletonMap("price", new DataEnumSet<>(ScopeAndFilterFlags.SUPPORTS_RANGES));
        }

        @Override
        protected Scope<ReferenceableDataObject> _createClone(int cloneType) {
            throw new UnsupportedOperationException();
        }
    }

    @Test
    public void singleValueOfARangeConditionIsTakenAsARangeOfItself() {
        AmountScope scope = new AmountScope();

        scope._setFilter(scope._getFilters().get("amount"), 5L);

        Map<String, Object> transport = scope.toTransportObject();
        // The filter named amount appears in the transport map under the key filterAmount, while
        // the price attribute keeps its own name.
        NumberScopeRange<?> amount = (NumberScopeRange<?>) transport.get("filterAmount");
        assertEquals(5L, amount.getLower());
        assertEquals(5L, amount.getUpper());
        NumberScopeRange<?> price = (NumberScopeRange<?>) transport.get("price");
        assertEquals(7L, price.getLower());
        assertEquals(7L, price.getUpper());
    }
}
