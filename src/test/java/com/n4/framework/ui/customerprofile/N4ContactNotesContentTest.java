/*
 * Each test runs against its own back end with a demo user signed in, and the back end is stopped
 * afterwards. The test creates an individual contact through its create command and fetches it
 * again by URI. It then sets notes on that fetched object, saves them through
 * N4ContactNotesContent, and fetches a fresh copy to read the stored notes back.
 */
package com.n4.framework.ui.customerprofile;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static org.junit.Assert.assertEquals;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Name;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** A customer's notes, as the notes tab of its details edits and saves them, against the back-end replacement. */
@RunWith(RobolectricTestRunner.class)
public class N4ContactNotesContentTest {

    /**
     * Started in setUp and stopped in tearDown, so no customer carries over from one test to the
     * next.
     */
    private Backend m_backend;

    @Before
    public void setUp() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        // No command below may run until the sign-in has succeeded. The value returned by
        // succeeded is used as the promise's result, as the casts further down show.
        succeeded(N4DefaultUserConfigSignInTest.setUpProgram(m_backend).signInUser("demo@example.com", "demo1234"));
    }

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void notesWrittenInTheCustomersDetailsAreSavedOnTheCustomer() {
        // Every optional argument of the create command is null, so the contact carries only its
        // name. The new contact is the command result's primaryResult.
        IndividualContact created = (IndividualContact) ((CommandResult<?, ?>) succeeded(CommandExecutor.executeCommand(
                new IndividualContact(new Name("Anna Berg")).getCreateIndividualContactCommand(null, null, null, null, null, null, null, null)))).primaryResult;
        // The contact is fetched by URI so the notes are edited on the copy the back end returns,
        // not on the object the command was built from.
        IndividualContact anna = (IndividualContact) succeeded(PDORef.fromURI(created.getTargetURI().toString()).fetch());

        // The content is built before the notes are set. persist must then pick up the change made
        // on the same anna object.
        N4ContactNotesContent notes = new N4ContactNotesContent(anna);
        anna.setNotes("Prefers oat milk");
        succeeded(notes.persist());

        // A fresh fetch reads what the back end stored, not the in-memory anna that was just
        // edited.
        IndividualContact fetched = (IndividualContact) succeeded(PDORef.fromURI(anna.getTargetURI().toString()).fetch());
        assertEquals("Prefers oat milk", fetched.getNotes());
    }

}
