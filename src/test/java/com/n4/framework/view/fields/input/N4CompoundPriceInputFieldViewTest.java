/*
 * Checks the tax line that a compound price input field builds for a gross amount of 100 euros
 * with two bound taxes of 19 and 7 euros. The helper binds computed constants, so the field always
 * reads the same amount, gross flag and tax map, and the two tests differ only in display mode.
 * The expected strings are built from the view's own tax formatting and money format, so only the
 * wording and the sum are fixed here.
 */
package com.n4.framework.view.fields.input;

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
import com.n4.framework.ui_api.ui.toolbar.input.fields.CompoundPriceInputField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A gross amount with taxes 19 % and 7 % bound in the tax map.
 */
@RunWith(RobolectricTestRunner.class)
public class N4CompoundPriceInputFieldViewTest {

    /**
     * Tax map returned by the tax binding; JUnit makes a new test instance for each test method,
     * so every test starts with an empty map that view() fills.
     */
    private final DataMap<PDORef<Tax>, Money> m_taxes = new DataMap<>();

    /**
     * Builds a tax reference that carries only a display rate, given as a whole number such as 19,
     * and a URI ending in the given id.
     */
    private static TaxDORef tax(int rate, String id) {
        TaxDisplayInfo info = new TaxDisplayInfo();
        info.setRate(FixedPoint6.fromInt(rate));
        return new TaxDORef(null, info, new N4URI("n4://graph/taxes_tax/" + id));
    }

    private N4CompoundPriceInputFieldView view(PriceDisplayMode displayMode) {
        m_taxes.set(tax(19, "t1"), Money.euros(19));
        m_taxes.set(tax(7, "t2"), Money.euros(7));
        CompoundPriceInputField api = new CompoundPriceInputField();
        api.displayMode = displayMode;
        // The setter lambdas accept every write without storing it, so the amount always stays at
        // 100 euros.
        api.amountBinding = Bindings.bidiBindComputed(null, c -> Money.euros(100), (c, v) -> true);
        api.amountIsGrossBinding = Bindings.bidiBindComputed(null, c -> Boolean.TRUE, (c, v) -> true);
        api.taxBinding = Bindings.bindComputedDataMap(null, c -> m_taxes, (c, k, v) -> true, (c, k) -> true);
        N4CompoundPriceInputFieldView view = new N4CompoundPriceInputFieldView(RuntimeEnvironment.getApplication());
        view.setAPI(api);
        return view;
    }

    @Test
    public void aDoubleLineFieldShowsTheTaxText() {
        N4CompoundPriceInputFieldView view = view(PriceDisplayMode.DOUBLE_LINE);

        // In double-line mode the text names the taxes but, unlike single-line mode, carries no
        // amount.
        assertEquals("incl. " + view.taxValueToString(m_taxes.keys()) + " tax", view.getTaxText(Money.euros(100)));
    }

    @Test
    public void aSingleLineFieldShowsTheTaxAmountOfAllBoundTaxes() {
        N4CompoundPriceInputFieldView view = view(PriceDisplayMode.SINGLE_LINE);

        // The expected amount of 26 euros is the sum 19 + 7 of the two bound taxes.
        assertEquals("incl. " + view.taxValueToString(m_taxes.keys()) + " tax: " + view.m_format.format(Money.euros(26)),
                view.getTaxText(Money.euros(100)));
    }
}
