/*
 * Each test runs against its own back end with a demo user signed in. The first test makes a
 * private customer through the create-customer flow's first step and a business customer through
 * N4CreateCustomerCDO, then lists, searches and renames them. The second test highlights one
 * customer and revokes the other's customer role to see how the list modes split them. list
 * reaches the controller's query factory by reflection, and names fetches every item of that query
 * and returns sorted display names, so the assertions don't depend on fetch order.
 */
package com.n4.framework.ui.customerprofile.createflow;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.userenrichments.HighlightColor;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui.customerprofile.N4CustomerViewController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The customer lists: customers made by the create-customer flow's data, listed, searched and edited against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
public class N4CustomerListsTest {

    /**
     * Started in setUp and stopped in tearDown, so the lists hold only the customers a test
     * creates.
     */
    private Backend m_backend;

    @Before
    public void setUp() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        succeeded(N4DefaultUserConfigSignInTest.setUpProgram(m_backend).signInUser("demo@example.com", "demo1234"));
    }

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void privateAndBusinessCustomersAreCreatedListedSearchedAndEdited() throws Exception {
        // the private customer through the flow, as the list's add button opens it: without a name it can't be completed
        N4CreateCustomerFlowController flow = new N4CreateCustomerFlowController(null, false, true, ref -> { });
        GuidedFlowStepController step = flow.getFirstStep();
        // The step's CDO holds the data the flow persists. Its change listener is removed so edits
        // don't trigger the UI-thread refresh of the actions; the test asks for the actions
        // itself.
        N4CreateContactCDO person = ((N4CreateContactStep) step).m_cdo;
        person.removeChangeListener((N4CreateContactStep) step);
        person.getEmail().setAddress("anna@example.com");
        // An e-mail address alone leaves Complete disabled.
        assertFalse(flow.getActionsForStep(step).primary.isEnabled);
        flow.setUserInput("Anna Berg");
        // person is not changed between these two checks, so it is the name given to the flow that
        // enables Complete.
        assertTrue(flow.getActionsForStep(step).primary.isEnabled);
        // completing the flow persists its data (the flow's handler then needs the shown flow)
        IndividualContact anna = (IndividualContact) ((CommandResult<?, ?>) succeeded(person.persist())).primaryResult;

        // The business customer is built directly with the same CDO type the flow uses.
        N4CreateCustomerCDO business = new N4CreateCustomerCDO(null, false);
        business.setType(N4CreateContactType.PROFESSIONAL);
        business.setName("Acme Ltd");
        business.setRepresentativeName("Carl Dorn");
        business.getOrgPhone().setPhoneNumber("0405678");
        // A professional customer with a name, a representative and an organization phone is
        // enough for canBePersisted.
        assertTrue(business.canBePersisted());
        succeeded(business.persist());

        // the flow gives the business customer's representative a customer role too
        assertEquals(List.of("Acme Ltd", "Anna Berg", "Carl Dorn"), names(list(N4CustomerViewController.MODE_ALL)));
        // A fresh MODE_ALL query is narrowed by the lookup filter. The lowercase "acme" finds
        // "Acme Ltd", while the representative "Carl Dorn" is not matched.
        AllContacts search = list(N4CustomerViewController.MODE_ALL);
        search.setGeneralLookupFilter("acme");
        assertEquals(List.of("Acme Ltd"), names(search));

        // After the rename command, MODE_ACTIVE shows the new name and still lists all three
        // customers, and MODE_INACTIVE is empty.
        succeeded(CommandExecutor.executeCommand(anna.getSetNameCommand("Anna Bergmann")));
        assertEquals(List.of("Acme Ltd", "Anna Bergmann", "Carl Dorn"), names(list(N4CustomerViewController.MODE_ACTIVE)));
        assertEquals(List.of(), names(list(N4CustomerViewController.MODE_INACTIVE)));
    }

    @Test
    public void highlightedCustomersAreImportantAndRevokedOnesInactive() throws Exception {
        IndividualContact anna = createCustomer("Anna Berg");
        IndividualContact carl = createCustomer("Carl Dorn");
        // Anna's highlight puts her in MODE_IMPORTANT. Revoking Carl's customer role moves him
        // from MODE_ACTIVE to MODE_INACTIVE, while MODE_ALL still lists both.
        succeeded(CommandExecutor.executeCommand(anna.getSetHighlightColorCommand(HighlightColor.TEAL)));
        succeeded(CommandExecutor.executeCommand(carl.getRevokeCustomerRoleCommand()));

        assertEquals(List.of("Anna Berg"), names(list(N4CustomerViewController.MODE_IMPORTANT)));
        assertEquals(List.of("Anna Berg"), names(list(N4CustomerViewController.MODE_ACTIVE)));
        assertEquals(List.of("Carl Dorn"), names(list(N4CustomerViewController.MODE_INACTIVE)));
        assertEquals(List.of("Anna Berg", "Carl Dorn"), names(list(N4CustomerViewController.MODE_ALL)));

        // Renewing the role takes Carl out of the inactive list again.
        succeeded(CommandExecutor.executeCommand(carl.getRenewCustomerRoleCommand()));
        assertEquals(List.of(), names(list(N4CustomerViewController.MODE_INACTIVE)));
    }

    /**
     * Makes a private customer with only a name and a phone number, persists it, and returns the
     * command's primaryResult.
     */
    private static IndividualContact createCustomer(String name) {
        N4CreateCustomerCDO customer = new N4CreateCustomerCDO(null, false);
        customer.setType(N4CreateContactType.PRIVATE);
        customer.setName(name);
        customer.getPhone().setPhoneNumber("0301234");
        return (IndividualContact) ((CommandResult<?, ?>) succeeded(customer.persist())).primaryResult;
    }

    /** The query of the customer list of a kind, as N4CustomerViewController makes it. */
    private static AllContacts list(int mode) throws Exception {
        // createContactsQuery is looked up by name with one int parameter. A rename or a change to
        // the signature makes getDeclaredMethod throw NoSuchMethodException. setAccessible lets
        // the call through if the method isn't public, and invoking it with null as the receiver
        // requires it to be static.
        Method query = N4CustomerViewController.class.getDeclaredMethod("createContactsQuery", int.class);
        query.setAccessible(true);
        return (AllContacts) query.invoke(null, mode);
    }

    private static List<String> names(AllContacts scope) {
        // Each call builds a new data source from the query. fetchAll must succeed before the item
        // count and the items are read.
        DataSource<ContactBase> source = scope.createDataSource();
        succeeded(source.fetchAll());
        List<String> names = new ArrayList<>();
        // The index is a long to match getNumberOfItems and get.
        for (long i = 0; i < source.getNumberOfItems(); i++) {
            ContactBase contact = source.get(i);
            // Organizations give their common organization name. Every other contact is cast to
            // IndividualContact and gives its full name.
            names.add(contact instanceof OrganizationContact ? ((OrganizationContact) contact).getOrganizationName().getCommonName()
                    : ((IndividualContact) contact).getName().getFullName());
        }
        // sort with null uses natural String order, for example "Acme Ltd", "Anna Berg", "Carl
        // Dorn".
        names.sort(null);
        return names;
    }

}
