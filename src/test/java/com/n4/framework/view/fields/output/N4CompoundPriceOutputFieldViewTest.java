/*
 * Checks that a compound price output field in single-line mode, with a gross amount of 100 euros
 * and taxes of 19 and 7 euros bound in its tax map, shows the tax names followed by the summed tax
 * amount. Unlike the input field, the gross flag here is a plain field set to true rather than a
 * binding.
 */
package com.n4.framework.view.fields.output;

import static org.junit.Assert.assertEquals;

import com.n4.framework.graph.taxes.Tax;
import com.n4.framework.graph.taxes.TaxDORef;
import com.n4.framework.graph.taxes.TaxDisplayInfo;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.output.CompoundPriceOutputField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A gross amount with taxes 19 % and 7 % bound in the tax map, shown on a single line.
 */
@RunWith(RobolectricTestRunner.class)
public class N4CompoundPriceOutputFieldViewTest {

    /**
     * Builds a tax reference that carries only a display rate and a URI made from the given id.
     */
    private static TaxDORef tax(int rate, String id) {
        TaxDisplayInfo info = new TaxDisplayInfo();
        info.setRate(FixedPoint6.fromInt(rate));
        return new TaxDORef(null, info, new N4URI("n4://graph/taxes_tax/" + id));
    }

    @Test
    public void aSingleLineFieldShowsTheTaxAmountOfAllBoundTaxes() {
        DataMap<PDORef<Tax>, Money> taxes = new DataMap<>();
        taxes.set(tax(19, "t1"), Money.euros(19));
        taxes.set(tax(7, "t2"), Money.euros(7));
        CompoundPriceOutputField api = new CompoundPriceOutputField();
        api.displayMode = PriceDisplayMode.SINGLE_LINE;
        api.amountIsGross = true;
        api.amountBinding = Bindings.bidiBindComputed(null, c -> Money.euros(100), (c, v) -> true);
        // The getter always returns the same local map, and the put and remove callbacks accept
        // every change without applying it.
        api.taxBinding = Bindings.bindComputedDataMap(null, c -> taxes, (c, k, v) -> true, (c, k) -> true);
        N4CompoundPriceOutputFieldView view = new N4CompoundPriceOutputFieldView(RuntimeEnvironment.getApplication());
        view.setAPI(api);

        // 26 euros is 19 + 7, formatted by the view's own money format so that only the sum is
        // fixed by the test.
        assertEquals("incl. " + view.taxValueToString(taxes.keys()) + " tax: " + view.m_format.format(Money.euros(26)),
                view.getTaxText(Money.euros(100)));
    }
}
