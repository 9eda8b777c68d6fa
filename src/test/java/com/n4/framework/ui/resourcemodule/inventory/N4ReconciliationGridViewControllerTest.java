/*
 * Builds a reconciliation grid controller on a proxy delegate, then asks for the display value of
 * column 3 for an inventory item whose value has been changed to -3. The test checks that the cell
 * shows the new value on the first line and the original on the second.
 */
package com.n4.framework.ui.resourcemodule.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.n4.framework.ui_api.ui.data.DoubleLineValueData;
import com.n4.framework.ui_api.ui.grids.GridCellDisplayValue;
import com.n4.framework.ui_api.ui.grids.data.DataGridCellRef;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;

import org.junit.Test;

public class N4ReconciliationGridViewControllerTest {

    /** A difference changed from its original shows the original on a second line. */
    @Test
    public void changedDifferenceShowsItsPreviousValue() {
        // The proxy answers only formatKpiValueForGrid, with the plain decimal string of its
        // BigDecimal argument, and returns null for every other call.
        N4InventoryManagmentDelegate delegate = (N4InventoryManagmentDelegate) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { N4InventoryManagmentDelegate.class },
                (proxy, method, args) -> "formatKpiValueForGrid".equals(method.getName()) ? ((BigDecimal) args[0]).toPlainString() : null);
        N4ReconciliationGridViewController controller = new N4ReconciliationGridViewController(delegate, null);

        N4InventoryItemInfo difference = new N4InventoryItemInfo(2L);
        difference.setValue(BigDecimal.valueOf(-3));
        // The cell reference has column 3 and no row.
        GridCellDisplayValue cell = controller.getDisplayValueForCell(null, new DataGridCellRef<>(3, null), difference);

        assertTrue(cell.data instanceof DoubleLineValueData);
        DoubleLineValueData lines = (DoubleLineValueData) cell.data;
        // toPlainString of -3 gives "-3", which the first line wraps in em.
        assertEquals("<em>-3</em>", lines.firstLine.asN4ML());
        // The second line must contain "+2", the value passed to the constructor, written with an
        // explicit plus sign. The N4ML is the failure message, so a mismatch shows the actual
        // text.
        assertTrue(lines.secondLine.asN4ML(), lines.secondLine.asN4ML().contains("+2"));
    }
}
