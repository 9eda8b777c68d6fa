/*
 * Checks which customers each customer list shows. The setup lambda stores three customers in
 * different states, and the activity starts on the important list. The active, returning and
 * inactive lists are then opened one after another through the EXECUTE intent in the same
 * activity. For each list a screenshot is saved, and each of the three known names is checked for
 * in a shown template.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;

import static com.n4.android.app.app.CustomersFromStartTest.createCustomer;
import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import com.n4.framework.cdo.metacompany.jobs.OrderCDO;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.metacompany.jobs.OrderClassType;
import com.n4.framework.metacompany.jobs.OrderType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Date;
import com.n4.framework.model.common.DateTime;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The customer module's other lists, each opened through the program's intent: Anna, highlighted, a customer for two
 * months who ordered today, is important, active and returning; Ben, whose customer role was revoked, is inactive
 * alone; Carla, a new customer without orders, is active alone.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomerKindsFromStartTest {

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
    public void eachListShowsItsKindOfCustomer() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            ContactBase anna = createCustomer("Anna Berg", "0407654");
            // Every command here goes through succeeded; Carla is only created, and no further
            // command is run on her.
            succeeded(CommandExecutor.executeCommand(anna.getSetHighlightColorCommand(HighlightColor.GOLDEN)));
            succeeded(CommandExecutor.executeCommand(anna.getSetCustomerSinceCommand(new Date(-60))));
            // today's order for Anna, with her as its customer as the register assigns one
            OrderCDO cdo = new OrderCDO();
            // The order's PDO is edited in place and then saved through its CDO's cmdPersist.
            Order order = cdo.getPdo();
            order.setType(OrderType.SALES_ORDER);
            order.setClassType(OrderClassType.SALES);
            order.setOrderDate(new DateTime());
            // Anna becomes the order's customer through the same entity-reference form that the
            // register's assignCustomer takes in the history test.
            order.setEntity(ContactsHelper.getIndividualEntityRef((IndividualContact) anna, null, null, null, false));
            succeeded(cdo.cmdPersist());
            succeeded(CommandExecutor.executeCommand(createCustomer("Ben Kurz", "0409876").getRevokeCustomerRoleCommand()));
            createCustomer("Carla Roth", "0401111");
        }, "workflow_customer_important");
        // The important list is the starting workflow, so it is read without another intent.
        assertEquals(List.of("Anna Berg"), shown(activity, "important"));
        assertEquals(List.of("Anna Berg", "Carla Roth"), open(activity, "active"));
        assertEquals(List.of("Anna Berg"), open(activity, "returning"));
        assertEquals(List.of("Ben Kurz"), open(activity, "inactive"));
    }

    /** Opens the list through the program's intent (workflow_customer_<kind>) and tells which customers it shows. */
    private static List<String> open(N4MainActivityNative activity, String kind) throws Exception {
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_customer_" + kind));
        // Five seconds of idling let the list load before its names are read.
        idle(5);
        return shown(activity, kind);
    }

    private static List<String> shown(N4MainActivityNative activity, String kind) throws Exception {
        // The screenshot is saved before the names are checked, so it exists even when the
        // caller's assertion then fails.
        RegisterFromStartTest.save(activity, "target/customers-kind-" + kind + ".png");
        List<String> names = new ArrayList<>();
        // The names are tested in this fixed order, so the result keeps that order whatever the
        // screen shows, and a name outside these three is never reported; the expected lists above
        // follow the same order.
        for (String name : new String[] { "Anna Berg", "Ben Kurz", "Carla Roth" })
            if (templateShows(root(activity), name))
                names.add(name);
        return names;
    }
}
