package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import static com.n4.android.app.app.RegisterFromStartTest.save;
import static com.n4.android.app.app.RegisterFromStartTest.startOnOnboardedDevice;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.jobs.JobStatusType;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.resources.ProductIdentifier;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.resourcemodule.createflow.N4CreateResourceGuidedFlowController;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.view.widget.N4IconActionsMenuAnchorView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import n4.applications.enforePOS.action.salesitems.SalesItemsTest;
import n4.applications.enforePOS.register.controller.N4AbstractRegisterOrderViewController;
import n4.applications.enforePOS.register.controller.N4RegisterOrderViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.Backend;

/**
 * Paying an order in cash from the start: on an onboarded device whose register keeps its cash in a drawer, the day is
 * opened, two sales items (made through the sales items' create flow) are added to the order through the register's own
 * controller (as its selection adds them), and the register's payment takes cash: the amount given, the change due, then
 * the receipt step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
@SuppressWarnings({ "unchecked", "rawtypes" })
public class CashPaymentFromStartTest {

    private Backend m_backend;

    @Before
    public void startBackend() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
    }

    @After
    public void stopBackend() {
        m_backend.stop();
    }

    @Test
    public void twoItemsArePaidInCashWithTheChangeDue() throws Exception {
        List<QuantityBasedResource> items = new ArrayList<>();
        N4MainActivityNative activity = startOnOnboardedDevice(m_backend, cashDrawerAndItems(items));
        Order order = payInCash(activity, items);
        // the order is stored paid and handed over, and the register is ready for the next order
        Order stored = (Order) succeeded(((PDORef<Order>) order.getDOReference(false)).fetch());
        assertEquals(JobStatusType.COMPLETED, stored.getStatus().getType());
        assertEquals(Money.euros(6), stored.getHandledAmount());
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.controller.vieworder.emptyCollection")));
    }

    /** What the onboarding leaves for a cash payment: the register's cash drawer started, and two sales items (2 and 4 €). */
    static Consumer<InternalSalesChannel> cashDrawerAndItems(List<QuantityBasedResource> items) {
        return channel -> {
            Device2 device = (Device2) succeeded(DeviceHelper.fetchThisDevice());
            succeeded(CommandExecutor.executeCommand(DeviceHelper.getCashRegisterService(device).getStartCashManagementCommand()));
            items.add(item(channel, "Espresso", 2));
            items.add(item(channel, "Cheesecake", 4));
        };
    }

    /** Opens the day in the register, adds the items through its controller and pays them with 10.00 € in cash to Done. */
    static Order payInCash(N4MainActivity activity, List<QuantityBasedResource> items) throws Exception {
        return payInCash(activity, items, register -> { });
    }

    /** The same, with what the given step does in the register (such as assigning a customer) before the payment. */
    static Order payInCash(N4MainActivity activity, List<QuantityBasedResource> items, Consumer<N4RegisterOrderViewController> beforePayment) throws Exception {
        Order order = payInCashToTheReceipt(activity, items, beforePayment);
        tap(activity, I18N.translate("n4.applications.enforePOS.register.controller.payment.flow.button.finish"));
        idle(5);
        save(activity, "target/payment-5-done.png");
        return order;
    }

    /** The same up to the receipt step, which then shows. */
    static Order payInCashToTheReceipt(N4MainActivity activity, List<QuantityBasedResource> items, Consumer<N4RegisterOrderViewController> beforePayment) throws Exception {
        Order order = registerData(openThePayment(activity, items, beforePayment)).data.getOrder().getPdo();
        save(activity, "target/payment-2-options.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.payment.flow.step.paymentOptions")));
        tap(activity, FormatHelper.formatMoney(Money.euros(10)));
        idle(3);
        save(activity, "target/payment-3-cash-given.png");
        // 10.00 given for 6.00: the change due
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.payment.cash.requestedChange.label")));
        assertNotNull(find(root(activity), FormatHelper.formatMoney(Money.euros(4))));
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.next.label"));
        idle(3);
        save(activity, "target/payment-4-receipt.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.register.payment.flow.step.receipt")));
        return order;
    }

    /** Opens the day in the register, adds the items through its controller and opens the payment; returns the register. */
    static N4RegisterOrderViewController openThePayment(N4MainActivity activity, List<QuantityBasedResource> items) throws Exception {
        return openThePayment(activity, items, register -> { });
    }

    /** The same, with what the given step does in the register before the payment. */
    static N4RegisterOrderViewController openThePayment(N4MainActivity activity, List<QuantityBasedResource> items, Consumer<N4RegisterOrderViewController> beforePayment) throws Exception {
        tap(activity, I18N.translate("n4.applications.enforePOS.registerReports.controller.periodViewController.button.device.start.label"));
        idle(3);
        N4RegisterOrderViewController register = controller(root(activity), N4RegisterOrderViewController.class, new IdentityHashMap<>());
        for (QuantityBasedResource item : items) {
            register.addLineItemWithResource(item);
            idle(2);
        }
        beforePayment.accept(register);
        save(activity, "target/payment-1-order.png");
        // the register's primary action (the header's checkmark) opens the payment: cash, and the amounts to give
        tap(activity, primaryAction(root(activity)));
        idle(3);
        return register;
    }

    static N4RegisterData registerData(N4RegisterOrderViewController register) throws Exception {
        Field data = N4AbstractRegisterOrderViewController.class.getDeclaredField("m_data");
        data.setAccessible(true);
        return (N4RegisterData) data.get(register);
    }

    /** A sales item sold on the channel, made through the sales items' create flow, with the given product identifiers (barcodes). */
    static QuantityBasedResource item(InternalSalesChannel channel, String name, int euros, ProductIdentifier... identifiers) {
        try {
            N4CreateResourceGuidedFlowController flow = SalesItemsTest.createFlow();
            QuantityBasedResource item = SalesItemsTest.cdo(flow).getPdo();
            item.setName(name);
            item.setPricePerUnit(Money.euros(euros));
            item.getSoldOn().add((PDORef) channel.getDOReference(false));
            item.getProductIdentifiers().pushAll(Arrays.asList(identifiers));
            SalesItemsTest.persist(SalesItemsTest.cdo(flow));
            return item;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** The register's primary action: the icon at the right of its header, topmost. */
    static View primaryAction(View view) {
        View found = null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = primaryAction(((ViewGroup) view).getChildAt(i));
            if (child != null && (found == null || right(child) > right(found))) found = child;
        }
        return found == null && view instanceof N4IconActionsMenuAnchorView && view.isShown() && view.getWidth() > 0 ? view : found;
    }

    private static int right(View view) {
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        return place[0] + view.getWidth() - 10 * place[1];
    }

    /** The register's controller of the given kind, found from the views that it shows (through the objects they hold). */
    static <T> T controller(Object object, Class<T> kind, Map<Object, Object> seen) throws Exception {
        if (kind.isInstance(object)) return kind.cast(object);
        if (object == null || seen.put(object, object) != null || seen.size() > 20000 || !(object instanceof View || object.getClass().getName().contains("n4."))) return null;
        for (int i = 0; object instanceof ViewGroup && i < ((ViewGroup) object).getChildCount(); i++) {
            T found = controller(((ViewGroup) object).getChildAt(i), kind, seen);
            if (found != null) return found;
        }
        for (Class<?> type = object.getClass(); type != null && type.getName().contains("n4."); type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.getType().isPrimitive() || Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                T found = controller(field.get(object), kind, seen);
                if (found != null) return found;
            }
        }
        return null;
    }
}
