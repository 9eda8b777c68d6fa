/*
 * Runs the customer smart list against the in-process back end after a demo sign-in. The test
 * creates two customers and a smart list, opens the list's view controller, adds each customer at
 * the list's start with the commands the list's inline add sends, and then removes the first
 * element. Reading the list back from the back end after each step shows that adding at the start
 * reverses the order, and that removing an element leaves the other customer. The back end is
 * started before each test and stopped after it, so each test signs in fresh.
 */
package n4.applications.enforePOS.action.customer;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Name;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.StringOrRef;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A smart list of customers (N4CustomListAction's list view): loaded with its name, customers added at its start and removed, against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
public class N4CustomListActionTest {

    /**
     * Back end started in setUp; tearDown stops it so the next test gets a new one.
     */
    private Backend m_backend;

    @Before
    public void setUp() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        // Every later command runs as the signed-in demo user, so the sign-in must finish here.
        succeeded(N4DefaultUserConfigSignInTest.setUpProgram(m_backend).signInUser("demo@example.com", "demo1234"));
    }

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void customersAreAddedToTheSmartListAtItsStartAndRemoved() {
        IndividualContact anna = createCustomer("Anna Berg");
        IndividualContact carl = createCustomer("Carl Dorn");
        // The created list is taken from the command result's primary result, not from the object
        // that was sent.
        SmartList created = (SmartList) ((CommandResult<?, ?>) succeeded(CommandExecutor.executeCommand(
                new SmartList("Regulars", SmartListPurpose.CONTACT_LIST).getCreateSmartListCommand()))).primaryResult;

        N4CustomListAction.CustomerListViewController list = open(created);
        // The controller's title comes from the name of the loaded smart list.
        assertEquals("Regulars", list.title);
        // the commands that the list's inline add sends for each picked customer
        for (IndividualContact customer : List.of(anna, carl)) {
            SmartListElement element = new SmartListElement();
            // The element's value has to exist before a reference can be set on it.
            element.setValue(new StringOrRef());
            element.getValue().setRefValue(customer.getDOReference(false));
            // Each customer is added AT_START, so the customer added last ends up first.
            succeeded(CommandExecutor.executeCommand(list.m_smartList.getAddElementsCommand(new DataList<>(element), new NewPosition(PositionType.AT_START))));
        }

        // Fetched fresh so the check sees what the back end stored, not the local object.
        SmartList stored = fetch(created);
        assertEquals(2, stored.getElements().size());
        SmartListElement first = stored.getElements().getFirstValue();
        // The second customer created, added last at the start, is now the first element.
        assertEquals(carl.getTargetURI().toString(), first.getValue().getRefValue().getTargetURI().toString());
        assertTrue(list.canActivateItem(null, first));

        // the list's remove
        succeeded(CommandExecutor.executeCommand(list.m_smartList.getRemoveElementsCommand(new DataList<>(first.getID()))));
        stored = fetch(created);
        assertEquals(1, stored.getElements().size());
        // After the first element is removed, only the customer added first is left.
        assertEquals(anna.getTargetURI().toString(), stored.getElements().getFirstValue().getValue().getRefValue().getTargetURI().toString());
    }

    private static N4CustomListAction.CustomerListViewController open(SmartList smartList) {
        N4CustomListAction.CustomerListViewController list = new N4CustomListAction.CustomerListViewController(
                smartList.getDOReference(false));
        // setup() loads the list and must succeed before title and m_smartList are read.
        succeeded(list.setup());
        return list;
    }

    /** The smart list as the back end holds it. */
    private static SmartList fetch(SmartList smartList) {
        // Fetches by the list's URI string, so the result comes from the back end rather than from
        // the local instance.
        return (SmartList) succeeded(PDORef.fromURI(smartList.getTargetURI().toString()).fetch());
    }

    private static IndividualContact createCustomer(String name) {
        // All eight optional arguments of the create command are null; only the name is set.
        return (IndividualContact) ((CommandResult<?, ?>) succeeded(CommandExecutor.executeCommand(
                new IndividualContact(new Name(name)).getCreateIndividualContactCommand(null, null, null, null, null, null, null, null)))).primaryResult;
    }

}
