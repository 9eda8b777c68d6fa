/*
 * Checks that persisting a staff member reports failure when its edit set cannot turn a pending
 * change into commands. The test wires system, organization and user storage and a default user
 * config into N4Factory, builds a staff contact tied to an organization through a professional
 * identity, then edits an object unrelated to either.
 */
package com.n4.framework.ui.businessaccount.controller.staff;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.await;
import static org.junit.Assert.assertEquals;

import com.n4.android.framework.factory.AndroidLocalStorageAccess;
import com.n4.framework.factory.N4DefaultUserConfig;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.model.common.JobTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class N4StaffMemberCDOTest {

    @Test
    public void persistFailsWhenTheEditSetCannotBuildItsCommands() {
        N4Factory factory = N4Factory.getInstance();
        AndroidLocalStorageAccess storage = new AndroidLocalStorageAccess(RuntimeEnvironment.getApplication());
        // All three storage levels come from one AndroidLocalStorageAccess over the Robolectric
        // application.
        factory.setSystemLocalStorageAccess(storage);
        factory.setOrganizationLocalStorageAccess(storage.getOrganizationLocalStorageAccess());
        factory.setLocalStorageAccess(storage.getUserLocalStorageAccess());
        factory.setUserConfig(new N4DefaultUserConfig());
        OrganizationContact organization = new OrganizationContact();
        IndividualContact staff = new IndividualContact();
        ProfessionalIdentity identity = new ProfessionalIdentity();
        // The identity points at the organization by reference, linking the staff contact to the
        // organization passed to the CDO.
        identity.setOrganizationContact(organization.getDOReference(false));
        staff.getProfessionalIdentitySet().add(identity);
        N4StaffMemberCDO staffMember = new N4StaffMemberCDO(staff, organization);

        // a change on an object that no command maps makes the edit set throw while building commands
        JobTitle title = staffMember.getEditSet().getMutableObject(new JobTitle());
        title.setDescription("Barista");

        // persist is asynchronous; await waits for its result, whose first element is the outcome
        // string.
        assertEquals("failure", await(staffMember.persist()).get(0));
    }
}
