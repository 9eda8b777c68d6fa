/*
 * Runs a create, update, query and fetch cycle against a back end started for each test. setUp
 * starts it, configures the program and signs in, and tearDown stops it. Every command goes
 * through CommandExecutor and is wrapped in succeeded, so a failing step fails the test where it
 * happens.
 */
package com.n4.framework.model.command;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static org.junit.Assert.assertEquals;

import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.resources.ResourceType;
import com.n4.framework.metacompany.resources.ResourceTypeType;
import com.n4.framework.metacompany.resources.query.ResourceTypeAllResourceTypesScope;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.DataSource;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Create, edit, query and fetch of an object through the program's CommandExecutor and DataSource against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
public class CommandExecutorRoundTripTest {

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own back end.
     */
    private Backend m_backend;

    @Before
    public void setUp() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        N4DefaultUserConfig userConfig = N4DefaultUserConfigSignInTest.setUpProgram(m_backend);
        // If sign-in does not succeed, the test fails at set-up, before any command is sent.
        succeeded(userConfig.signInUser("demo@example.com", "demo1234"));
    }

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void createdObjectIsEditedFoundByTheQueryAndFetched() {
        ResourceType chair = new ResourceType("Chair", ResourceTypeType.QUANTITY_BASED);
        succeeded(CommandExecutor.executeCommand(chair.getCreateResourceTypeCommand()));
        ResourceType table = new ResourceType("Table", ResourceTypeType.HUMAN);
        // The table is created with a different type, HUMAN, so that the filtered query below has
        // something to leave out.
        succeeded(CommandExecutor.executeCommand(table.getCreateResourceTypeCommand()));
        // Renames the chair to Armchair and sets its identifier and description; the table is left
        // as it was.
        succeeded(CommandExecutor.executeCommand(chair.getUpdateResourceTypeIdentityCommand("RT-1", "Armchair", "with arms")));

        ResourceTypeAllResourceTypesScope scope = new ResourceTypeAllResourceTypesScope();
        // Only QUANTITY_BASED types are asked for, and the table is HUMAN, so the chair alone
        // should match.
        scope.type = List.of(ResourceTypeType.QUANTITY_BASED);
        DataSource<ResourceType> source = scope.createDataSource();
        // fetchRange(0, 9) loads the first items; getNumberOfItems then shows that exactly one
        // matched.
        succeeded(source.fetchRange(0, 9));
        assertEquals(1, source.getNumberOfItems());
        // The query sees the name after the update, not the name the chair was created with.
        assertEquals("Armchair", source.get(0).getName());

        // The chair is fetched again from its URI string through PDORef.fromURI. Its identifier
        // and description show the update reached the stored object.
        ResourceType fetched = (ResourceType) succeeded(PDORef.fromURI(chair.getTargetURI().toString()).fetch());
        assertEquals("RT-1", fetched.getIdentifier());
        assertEquals("with arms", fetched.getDescription());
    }

}
