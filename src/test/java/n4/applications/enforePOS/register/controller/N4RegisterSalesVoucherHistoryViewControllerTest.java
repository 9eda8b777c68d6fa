/*
 * Sets a date range on the controller's nested filter entry and checks the search scope that the
 * controller builds from it. The entry is created by reflection and gets a closed range from new
 * Date(2024, 3, 1) to new Date(2024, 3, 31) through a two-way binding on "dateRange". The entry
 * and "giftcard" then go to the private static getSearchScope. The test collects the member name
 * of each range condition in the scope's first target and expects exactly one, on "otherDateTime".
 */
package n4.applications.enforePOS.register.controller;

import static org.junit.Assert.assertEquals;

import com.n4.framework.lang.ObjectRange;
import com.n4.framework.lang.RangeSpecifier;
import com.n4.framework.model.common.Date;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.RangeCondition;
import com.n4.framework.search.SearchCondition;
import com.n4.framework.ui_api.ui.binding.Bindings;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** History > Sales vouchers: the filter entry and the search scope that it gives. */
@RunWith(RobolectricTestRunner.class)
public class N4RegisterSalesVoucherHistoryViewControllerTest {

    /** A date range set through the mobile filter popup's binding ("dateRange") limits the gift card search. */
    @Test
    public void aDateRangeFromTheMobileFilterLimitsTheSearch() throws Exception {
        // The nested class is looked up by its binary name, outer class name plus
        // "$SearchFilterEntry", so renaming it makes Class.forName throw ClassNotFoundException.
        Class<?> entryClass = Class.forName(N4RegisterSalesVoucherHistoryViewController.class.getName() + "$SearchFilterEntry");
        Constructor<?> newEntry = entryClass.getDeclaredConstructor();
        newEntry.setAccessible(true);
        Object entry = newEntry.newInstance();

        ObjectRange<Date> range = new ObjectRange<>(new Date(2024, 3, 1), new Date(2024, 3, 31), RangeSpecifier.CLOSED);
        // Writing through the binding makes the value take the same property path that the filter
        // popup uses, not a direct setter.
        Bindings.bidiBind(entry, "dateRange").setValue(range);

        Method getSearchScope = N4RegisterSalesVoucherHistoryViewController.class.getDeclaredMethod("getSearchScope", String.class, entryClass);
        getSearchScope.setAccessible(true);
        // The receiver is null because getSearchScope is static.
        Object scope = getSearchScope.invoke(null, "giftcard", entry);
        List<String> members = new ArrayList<>();
        Field member = RangeCondition.class.getDeclaredField("m_member");
        member.setAccessible(true);
        // Only the first target is inspected, and conditions that are not range conditions are
        // skipped.
        for (SearchCondition condition : ((BrowseScope2) scope).targets.get(0).getConditions()) {
            if (condition instanceof RangeCondition) members.add((String) member.get(condition));
        }
        // A singleton list means a second range condition, or one on another member, fails the
        // test.
        assertEquals(Collections.singletonList("otherDateTime"), members);
    }
}
