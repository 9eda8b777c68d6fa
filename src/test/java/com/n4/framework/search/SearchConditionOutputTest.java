/*
 * Serializes search conditions, a search target and a global search scope with NFON and compares
 * the exact JSON. Any change to property names, property order, @type names or which bounds are
 * written shows up here. Conditions are built in three ways: through the generated searchable
 * type's match and check methods, through SearchScopeHelper, and by hand.
 */
package com.n4.framework.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.n4.framework.lang.DataList;
import com.n4.framework.lang.NumberRange;
import com.n4.framework.lang.RangeSpecifier;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.search.SearchScopeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

/**
 * The NFON that the search conditions put into the targets and scopes sent to the search.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchConditionOutputTest {

    /**
     * JSON fragment for the EXACT search mode, which value conditions built without an explicit
     * operation type are expected to carry.
     */
    private static final String EXACT = "\"mode\":{\"@type\":\"n4.search.SearchOperationType\",\"value\":\"EXACT\"}";

    @Test
    public void rangeMatchSendsMemberAndBothBounds() {
        SearchableContactRoleIndividualCustomer customers = new SearchableContactRoleIndividualCustomer();
        customers.matchNumberOfOrdersRange(new NumberRange<Long>(5L, 10L));

        // In the expected strings, the properties after @type appear in alphabetical order, for
        // example from, member, to. The comparison therefore relies on the serializer writing them
        // that way.
        assertEquals("{\"@type\":\"n4.search.SearchTarget\",\"conditions\":["
                + "{\"@type\":\"n4.search.RangeCondition\",\"from\":5,\"member\":\"numberOfOrders\",\"to\":10}],"
                + "\"type\":\"n4.search.SearchableContactRoleIndividualCustomer\"}",
                NFON.serializeToJSONString(customers.createBrowseTarget()));
    }

    @Test
    public void openRangeLeavesTheMissingBoundOut() {
        SearchableContactRoleIndividualCustomer customers = new SearchableContactRoleIndividualCustomer();
        // With a null lower bound and OPEN, the serialized condition is expected to have no from
        // property at all, only to.
        customers.matchNumberOfOrdersRange(new NumberRange<Long>(null, 3L, RangeSpecifier.OPEN));

        assertEquals("[{\"@type\":\"n4.search.RangeCondition\",\"member\":\"numberOfOrders\",\"to\":3}]",
                NFON.serializeToJSONString(customers.getConditions()));
    }

    @Test
    public void severalValuesBecomeOneOrCondition() {
        DataList<SearchCondition> conditions = new DataList<SearchCondition>();
        // Two values for one member are expected to produce a single OrCondition that holds one
        // EXACT ValueCondition per value, in list order.
        SearchScopeHelper.addOrConditionTo(conditions, Arrays.asList("A", "B"), "status");

        assertEquals("[{\"@type\":\"n4.search.OrCondition\",\"conditions\":["
                + "{\"@type\":\"n4.search.ValueCondition\",\"member\":\"status\"," + EXACT + ",\"value\":\"A\"},"
                + "{\"@type\":\"n4.search.ValueCondition\",\"member\":\"status\"," + EXACT + ",\"value\":\"B\"}]}]",
                NFON.serializeToJSONString(conditions));
    }

    @Test
    public void notConditionNestsTheNegatedCondition() {
        SearchableContactRoleIndividualCustomer customers = new SearchableContactRoleIndividualCustomer();
        // A condition pushed straight into the conditions list is still expected to appear in the
        // target that createBrowseTarget builds.
        customers.getConditions().push(new NotCondition(new ValueCondition("category", "c1")));

        assertEquals("[{\"@type\":\"n4.search.NotCondition\",\"condition\":"
                + "{\"@type\":\"n4.search.ValueCondition\",\"member\":\"category\"," + EXACT + ",\"value\":\"c1\"}}]",
                NFON.serializeToJSONString(customers.createBrowseTarget().getConditions()));
    }

    @Test
    public void missingCheckSendsTheMember() {
        SearchableContactRoleIndividualCustomer customers = new SearchableContactRoleIndividualCustomer();
        // The missing check writes only the member name, with no mode and no value.
        customers.checkCostObjectIsMissing();

        assertEquals("[{\"@type\":\"n4.search.MissingCondition\",\"member\":\"costObject\"}]",
                NFON.serializeToJSONString(customers.getConditions()));
    }

    @Test
    public void globalSearchSendsTheContentFilter() {
        // As the object pickers build it: name or other content matches the typed text.
        GlobalSearchScope2 scope = new GlobalSearchScope2();
        // Both content fields are matched with FREETEXT against the same typed text and joined by
        // OR, so either field may match.
        OrCondition condition = new OrCondition();
        condition.getConditions().push(new ValueCondition("name", SearchOperationType.FREETEXT, "abc"));
        condition.getConditions().push(new ValueCondition("otherContent", SearchOperationType.FREETEXT, "abc"));
        scope.groupBy = new GroupByConfiguration("BusinessObjectGroups");
        scope.itemLimitPerGroup = 8;
        scope.setContentFilter(condition);

        Map<String, Object> transport = scope.toTransportObject();
        assertEquals("n4.search.GlobalSearchScope2", transport.get("@type"));
        assertSame(condition, transport.get("filterContent"));
        assertSame(scope.groupBy, transport.get("groupBy"));
        // itemLimitPerGroup is set as a field and read back through getMaxItemsPerGroup.
        assertEquals(8, scope.getMaxItemsPerGroup());
    }
}
