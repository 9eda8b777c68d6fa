package com.n4.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.TimeSpan;
import com.n4.framework.model.common.UnitOfTime;

import org.junit.Test;

public class FormatHelperTest {

    /** Prices, totals and receipts show money in the currency pattern of the format bundle n4_formats. */
    @Test
    public void moneyShowsInTheCurrencyPatternWithItsSymbol() {
        assertEquals("1,234.50\u00a0€", FormatHelper.formatMoney(Money.euros("1234.5")).replace(' ', '\u00a0'));
    }

    /** A duration in minutes keeps its seconds, also when it is negative. */
    @Test
    public void minutesShowTheirSecondsForBothSigns() {
        assertEquals("2:30 min", FormatHelper.formatQuantity(new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromString("2.5"))));
        assertEquals("-2:30 min", FormatHelper.formatQuantity(new Quantity<UnitOfTime>(UnitOfTime.MINUTES, FixedPoint6.fromString("-2.5"))));
    }

    /** A time span without a start (only a duration) has no date to show. */
    @Test
    public void timeSpanWithoutStartShowsNoDate() {
        assertNull(FormatHelper.formatTimeSpan(new TimeSpan(null, new Quantity<UnitOfTime>(UnitOfTime.HOURS, FixedPoint6.fromInt(1)))));
    }
}
