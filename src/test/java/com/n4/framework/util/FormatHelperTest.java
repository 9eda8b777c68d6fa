package com.n4.framework.util;

import static org.junit.Assert.assertEquals;

import com.n4.framework.model.common.Money;

import org.junit.Test;

public class FormatHelperTest {

    /** Prices, totals and receipts show money in the currency pattern of the format bundle n4_formats. */
    @Test
    public void moneyShowsInTheCurrencyPatternWithItsSymbol() {
        assertEquals("1,234.50\u00a0€", FormatHelper.formatMoney(Money.euros("1234.5")).replace(' ', '\u00a0'));
    }
}
