/*
 * Round-trips jobs objects through NFON text. Each test writes an Order, LineItem, Ticket or Task
 * to JSON with serializeToJSONString, parses the text back and compares the fields. The last test
 * parses a hand-written Date instead. Before each test the set-up installs the factory's storages
 * and a default user config, so they are in place before any object is built.
 */
package com.n4.framework.metacompany.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMass;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.persistence.NFON;

import java.math.BigDecimal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Orders and their line items travel to the server and into the local cache as NFON text:
 * what NFON writes must come back as the same values when it is parsed.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderNFONTest {

    /** The start installs the storages and a user config; here no one is signed in. */
    @Before
    public void setUpStorageAndUserConfig() {
        // All three storage levels come from one AndroidLocalStorageAccess over the Robolectric
        // application.
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        factory.setUserConfig(new N4DefaultUserConfig());
    }

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(Object written) {
        // The trip goes through the text form rather than an in-memory copy, so any field NFON
        // cannot write or read back shows up as a differing value.
        String json = NFON.serializeToJSONString(written);
        // The unchecked cast lets each caller name the type it expects; a wrong type surfaces as a
        // ClassCastException at the caller's assignment.
        T read = (T) NFON.parse(json);
        // A distinct instance shows the result was rebuilt from the text, so matching fields are
        // not just one object compared with itself.
        assertNotSame(written, read);
        return read;
    }

    @Test
    public void orderKeepsItsValues() {
        Order order = new Order();
        order.setType(OrderType.SALES_ORDER);
        order.setExternalID("EXT-4711");
        order.setOrderDate(new DateTime(2019, 8, 14, 17, 52, 31));
        order.setGuaranteePaymentAmount(Money.euros("12.50"));

        Order read = roundTrip(order);

        // The order's ID, read before writing, must come back unchanged.
        assertEquals(order.getID(), read.getID());
        assertSame(OrderType.SALES_ORDER, read.getType());
        assertEquals("EXT-4711", read.getExternalID());
        assertEquals(order.getOrderDate(), read.getOrderDate());
        // Compared with a freshly built euros("12.50"), so Money equality must hold across
        // separately built instances.
        assertEquals(Money.euros("12.50"), read.getGuaranteePaymentAmount());
    }

    @Test
    public void lineItemKeepsItsValuesAndTheReferenceToItsOrder() {
        Order order = new Order();
        LineItem item = new LineItem();
        // The reference stored in belongsTo is checked after parsing by its class, its ID and its
        // short name.
        item.setBelongsTo(order.getDOReference(true));
        item.setType(LineItemType.RESOURCE);
        item.setItemLabel("Espresso");
        item.setQuantity(new Quantity<>(UnitOfMass.KILOGRAMS, FixedPoint6.fromString("1.5")));

        LineItem read = roundTrip(item);

        assertEquals(item.getID(), read.getID());
        assertSame(LineItemType.RESOURCE, read.getType());
        assertEquals("Espresso", read.getItemLabel());
        assertSame(UnitOfMass.KILOGRAMS, read.getQuantity().getUnit());
        // compareTo is used instead of equals, so a BigDecimal with another scale or trailing
        // zeros still counts as 1.5.
        assertEquals(0, new BigDecimal("1.5").compareTo(read.getQuantity().getValue().toBigDecimal()));
        // the reference is read back through its URI: the short name leads to the Order's reference class
        PDORef<?> belongsTo = read.getBelongsTo();
        assertTrue(belongsTo instanceof OrderDORef);
        assertEquals(order.getID(), belongsTo.getID());
        assertEquals("jobs_order", belongsTo.getShortName());
    }

    @Test
    public void ticketAndTaskKeepTheirEstimatedTime() {
        Ticket ticket = new Ticket();
        // Ticket and Task each carry an estimated time, and both are written, so each class's
        // handling of the field is checked on its own.
        ticket.setEstimatedTime(new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromInt(90)));
        Task task = new Task();
        task.setEstimatedTime(new Quantity<>(UnitOfTime.MINUTES, FixedPoint6.fromInt(45)));

        Ticket readTicket = roundTrip(ticket);
        Task readTask = roundTrip(task);

        // Checked against 90 and 45 with compareTo, so a difference in scale does not matter.
        assertEquals(0, new BigDecimal("90").compareTo(readTicket.getEstimatedTime().getValue().toBigDecimal()));
        assertEquals(0, new BigDecimal("45").compareTo(readTask.getEstimatedTime().getValue().toBigDecimal()));
    }

    @Test
    public void dateWithAnOffsetIsReadAsTheSameInstant() {
        // A Date given at +02:00. The expected java.util.Date is built from milliseconds, so the
        // test passes only if the offset is applied to reach the instant, not if the local wall
        // time is kept.
        Object read = NFON.parse("{\"@type\":\"Date\",\"value\":\"2019-08-14T19:52:31.000+02:00\"}");

        assertEquals(new java.util.Date(1565805151000L), read);
    }
}
