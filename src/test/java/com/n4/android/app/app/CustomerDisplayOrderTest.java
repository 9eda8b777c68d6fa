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

import java.time.Duration;

import n4.applications.enforePOS.action.sales.N4RegisterAction;
import n4.applications.enforePOS.app.N4ApplicationData;
import n4.applications.enforePOS.app.N4EnforePOSApplication;
import n4.applications.enforePOS.customerdisplay.data.CustomerDisplayLineItemCDO;
import n4.applications.enforePOS.register.data.N4RegisterData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomerDisplayOrderTest {

    @Test
    public void aLineAddedToTheRegistersOrderShowsOnTheCustomerDisplay() {
        StartProgram.startActivity("Dasher2");
        // the register's data joined to the customer display, as the application joins them when it opens the
        // register (its sales module is set up after sign-in)
        N4EnforePOSApplication app = (N4EnforePOSApplication) N4ApplicationTask.impl_get_mainTask().impl_getApplication();
        N4RegisterData register = new N4RegisterData(N4ApplicationData.getInstance());
        register.init();
        new N4RegisterAction(N4ApplicationData.getInstance(), register, app.getCustomerDisplayAPI());
        OrderCDO order = new OrderCDO();
        register.data.setOrder(order);

        // two espressos at 2.00 are added to the order, and the register hands the line to the display
        LineItem item = new LineItem();
        item.setName("Espresso");
        item.setQuantity(new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(2)));
        LineItemCDO line = new LineItemCDO(item);
        line.setPricePerUnit(new Money(FixedPoint6.fromInt(2), Currency.getInstance("EUR")));
        order.addLineItem(line);
        register.customerDisplayHandler.updateOrderLineItem(line);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // the display's list shows the line, its template filled with its name, amount and quantity
        View display = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        N4ListCollectionItemView<?> row = N4MainActivityDasher2Test.find(display, N4ListCollectionItemView.class);
        assertTrue(row != null && row.isShown() && row.getHeight() > 0);
        CustomerDisplayLineItemCDO shown = (CustomerDisplayLineItemCDO) row.getTemplateOriginalValue();
        assertEquals("Espresso", shown.getName());
        assertEquals("4.00 \u20AC", FormatHelper.formatMoney(shown.getTotalAmount()));
        assertEquals(2, shown.getQuantity().getValue().toInt());
        assertTrue(filledTexts(row) >= 3);
        assertFalse(N4MainActivityNativeTest.showsText(display,
                I18N.translate("n4.applications.enforePOS.register.customerDisplay.main.empty.lineitems")));
    }

    private static int filledTexts(View view) {
        if (view instanceof N4TemplateContentView)
            return ((N4TemplateContentView) view).isEmptyText() ? 0 : 1;
        int count = 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            count += filledTexts(((ViewGroup) view).getChildAt(i));
        return count;
    }
}
