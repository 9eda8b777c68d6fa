/*
 * Checks how a duration field takes a custom option: the first added duration is appended after
 * the preset ones, and a second one replaces it in place instead of becoming a fourth option.
 */
package com.n4.framework.ui.businesscomponents.fields;

import static org.junit.Assert.assertEquals;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui.customerprofile.N4CustomerEditCustomerIdentityEditorCDO;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class N4CustomizeableDurationInputFieldTest {

    /**
     * Builds an option whose value is the given whole number of units as a FixedPoint6 quantity.
     */
    private static InputOption<Quantity<UnitOfTime>> option(String label, int value, UnitOfTime unit) {
        return new InputOption<>(label, new Quantity<>(unit, FixedPoint6.fromInt(value)));
    }

    @Test
    public void anAddedCustomDurationIsAmongTheFieldsOptionsAndReplacesTheEarlierOne() {
        InputOption<Quantity<UnitOfTime>> oneWeek = option("1 week", 1, UnitOfTime.WEEKS);
        InputOption<Quantity<UnitOfTime>> oneMonth = option("1 month", 1, UnitOfTime.MONTHS);
        // The presets are copied into an ArrayList, since the list from Arrays.asList is fixed in
        // size and cannot grow.
        N4CustomizeableDurationInputField field = new N4CustomizeableDurationInputField(new N4CustomerEditCustomerIdentityEditorCDO(), "duration",
                new ArrayList<>(Arrays.asList(oneWeek, oneMonth)));

        InputOption<Quantity<UnitOfTime>> tenDays = option("10 days", 10, UnitOfTime.DAYS);
        field.handleAddOption(field, tenDays);
        assertEquals(Arrays.asList(oneWeek, oneMonth, tenDays), asList(field.options));

        InputOption<Quantity<UnitOfTime>> twoYears = option("2 years", 2, UnitOfTime.YEARS);
        field.handleAddOption(field, twoYears);
        // Worked through: [1 week, 1 month, 10 days] becomes [1 week, 1 month, 2 years], the
        // presets untouched.
        assertEquals(Arrays.asList(oneWeek, oneMonth, twoYears), asList(field.options));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object options) {
        List<Object> result = new ArrayList<>();
        for (Object option : (Iterable<Object>) options) {
            result.add(option);
        }
        return result;
    }
}
