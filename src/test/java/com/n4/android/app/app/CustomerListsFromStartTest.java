/*
 * Checks that a customer can be put on a customer list from the profile and that the choice
 * persists. The setup stores one customer and one user list. The test opens the first customer
 * card, climbs from the field's label to its input field and taps it, then picks the popover's
 * first option. It then leaves for the register, comes back and reopens the customer to look for
 * the list's name.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.CustomersFromStartTest.createCustomer;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.SmartListType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.templatebasedlists.N4SelectionOptionsListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * A customer's customer lists (smart lists of the purpose CONTACT_LIST) from the customer list
 * (workflow_customer_allCustomers): the profile's customer lists field offers the organization's lists in a popover, and
 * the list picked there shows in the field, and again when the customer is reopened after another module.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomerListsFromStartTest {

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
    public void aCustomerIsAddedToACustomerListInItsProfile() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            createCustomer("Anna Berg", "0407654");
            // a customer list as the customer module's add action makes it
            SmartList list = new SmartList("Regulars", SmartListPurpose.CONTACT_LIST);
            list.setType(SmartListType.USER_LIST);
            // The list is created through its own command, with the result checked by succeeded.
            N4DefaultUserConfigSignInTest.succeeded(CommandExecutor.executeCommand(list.getCreateSmartListCommand()));
        }, "workflow_customer_allCustomers");
        tap(activity, findOf(root(activity), N4CardCollectionItemView.class));
        idle(3);
        // The translated label is a text inside the field, not the field itself; the loop below
        // climbs its parents to the N4InputFieldView, so the label must sit inside one.
        View field = find(root(activity), I18N.translate("n4.applications.enforePOS.customer.profile.details.customerLists.label"));
        while (!(field instanceof N4InputFieldView))
            field = (View) field.getParent();
        tap(activity, field);
        RegisterFromStartTest.save(activity, "target/customers-lists-choice.png");
        // The first option is the only list the setup made, Regulars.
        tap(activity, findOf(findOf(root(activity), N4SelectionOptionsListView.class), N4TemplateBasedListItemView.class));
        RegisterFromStartTest.save(activity, "target/customers-lists-added.png");

        // Searched inside the field, so the match is the field's value and not the popover's
        // option.
        assertNotNull(find(field, "Regulars"));
        // kept: the customer read again from the back end, after another module, shows it
        for (String workflow : new String[] { "workflow_sales_register", "workflow_customer_allCustomers" }) {
            // Each workflow gets four seconds to load before the next intent is sent.
            activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", workflow));
            idle(4);
        }
        // The first card is again the only customer, Anna Berg.
        tap(activity, findOf(root(activity), N4CardCollectionItemView.class));
        idle(3);
        RegisterFromStartTest.save(activity, "target/customers-lists-reopened.png");
        // Searched over the whole screen, since the field found earlier belongs to the profile
        // shown before leaving.
        assertNotNull(find(root(activity), "Regulars"));
    }
}
