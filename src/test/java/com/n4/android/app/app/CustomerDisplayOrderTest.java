/*
 * Checks that an order line, and then a cash payment's change, handed to the register's customer
 * display handler show on the customer display. The program is started and register data is joined
 * to the application's display API. After each handler call the main looper runs for two seconds
 * before the latest dialog's view tree is read. Two recursive helpers search that tree: one finds
 * a shown structured text box with an exact text, the other counts filled template texts.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.template.content.N4TemplateContentView;
import com.n4.framework.view.text.N4StructuredTextBoxView;

import java.time.Duration;

import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.customerdisplay.controller.CustomerDisplayPaymentMode;
import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayLineItemCDO;
import n4.applications.enforePOS.register.controller.payment.N4RegisterPaymentFlowCDO;
import n4.applications.enforePOS.register.data.N4RegisterData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerDisplayOrderTest {

    @Test
    public void aLineAddedToTheRegistersOrderAndThePaymentsChangeShowOnTheCustomerDisplay() {
        StartProgram.startActivity("Dasher2");
        // the register's data joined to the customer display, as the application joins them when it opens the
        // register (its sales module is set up after sign-in)
        N4EnforePOSApplication app = (N4EnforePOSApplication) N4ApplicationTask.impl_get_mainTask().impl_getApplication();
        N4RegisterData register = new N4RegisterData(N4ApplicationData.getInstance());
        // The data is initialised before the action takes it; the action object is not kept, so
        // only its construction matters here.
        register.init();
        new N4RegisterAction(N4ApplicationData.getInstance(), register, app.getCustomerDisplayAPI());
        OrderCDO order = new OrderCDO();
        register.data.setOrder(order);

        // two espressos at 2.00 are added to the order, and the register hands the line to the display
        LineItem item = new LineItem();
        item.setName("Espresso");
        // Two pieces at 2.00 each give the total asserted below: 2 × 2.00 = 4.00.
        item.setQuantity(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(2)));
        LineItemCDO line = new LineItemCDO(item);
        line.setPricePerUnit(euros(2));
        order.addLineItem(line);
        register.customerDisplayHandler.updateOrderLineItem(line);
        // Runs the main looper's queued work, including anything posted up to two seconds ahead,
        // so the display is updated before its views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the display's list shows the line, its template filled with its name, amount and quantity
        View display = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        N4ListCollectionItemView<?> row = N4MainActivityDasher2Test.find(display, N4ListCollectionItemView.class);
        assertTrue(row != null && row.isShown() && row.getHeight() > 0);
        // The row's template holds the display's own line object, not the LineItemCDO handed in,
        // so this cast fails if rows are filled with another type.
        CustomerDisplayLineItemCDO shown = (CustomerDisplayLineItemCDO) row.getTemplateOriginalValue();
        assertEquals("Espresso", shown.getName());
        assertEquals("4.00 \u20AC", FormatHelper.formatMoney(shown.getTotalAmount()));
        assertEquals(2, shown.getQuantity().getValue().toInt());
        // At least three template texts in the row are non-empty, one each for name, amount and
        // quantity.
        assertTrue(filledTexts(row) >= 3);
        assertFalse(N4MainActivityNativeTest.showsText(display,
                I18N.translate("n4.applications.enforePOS.register.customerDisplay.main.empty.lineitems")));

        // paid in cash with 10.00, the receipt step hands the payment to the display, which shows the change due
        N4RegisterPaymentFlowCDO payment = new N4RegisterPaymentFlowCDO();
        // 4.00 is due, and with 10.00 given in cash the change shown must be 10.00 − 4.00 = 6.00,
        // as the last assertion checks.
        payment.setDueAmount(euros(4));
        payment.setTotalDueAmount(euros(4));
        payment.initCashPaymentValues(euros(10), euros(4));
        register.customerDisplayHandler.showPayment(CustomerDisplayPaymentMode.RECEIPT, payment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The label and the amount are each matched as the whole text of one box, so they must sit
        // in separate boxes.
        assertTrue(showsStructuredText(display,
                I18N.translate("n4.applications.enforePOS.register.customerDisplay.payment.receipt.cash.change")));
        assertTrue(showsStructuredText(display, "6.00 \u20AC"));
    }

    private static Money euros(int amount) {
        return new Money(FixedPoint6.fromInt(amount), Currency.getInstance("EUR"));
    }

    /**
     * Depth-first search for a shown N4StructuredTextBoxView with a height whose text equals the
     * given one exactly. A text box ends the search on its branch, a null text compares as the
     * string null, and plain views give false.
     */
    private static boolean showsStructuredText(View view, String text) {
        if (view instanceof N4StructuredTextBoxView)
            return view.isShown() && view.getHeight() > 0 && text.equals(String.valueOf(((N4StructuredTextBoxView) view).getText()));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsStructuredText(((ViewGroup) view).getChildAt(i), text))
                return true;
        }
        return false;
    }

    /**
     * Counts N4TemplateContentView instances with non-empty text under the view. A template
     * content view is counted as a leaf, so anything nested in it is not counted, and a tree
     * without any gives 0.
     */
    private static int filledTexts(View view) {
        if (view instanceof N4TemplateContentView)
            return ((N4TemplateContentView) view).isEmptyText() ? 0 : 1;
        int count = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            count += filledTexts(((ViewGroup) view).getChildAt(i));
        return count;
    }
}
