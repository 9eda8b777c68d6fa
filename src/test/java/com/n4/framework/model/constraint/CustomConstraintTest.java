package com.n4.framework.model.constraint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.n4.framework.model.common.Email;

import java.util.List;

import org.junit.Test;

/**
 * The email entry of the report email picker (N4EmailPickerEditor) is validated before it is used:
 * an address that is not an email address makes validateConstraints fail with the constraint's
 * failure; a valid one lets it resolve.
 */
public class CustomConstraintTest {

    private static Object[] validate(Email email) {
        final Object[] outcome = new Object[2];
        email.validateConstraints().then(ok -> { outcome[0] = Boolean.TRUE; return null; }, failures -> { outcome[1] = failures; return null; });
        return outcome;
    }

    @Test
    public void invalidEmailAddressFailsWithTheEmailConstraintFailure() {
        Email email = new Email("max.mustermann@");
        email.addCustomConstraint(CustomConstraint.createEmailConstraint(""));

        Object[] outcome = validate(email);

        assertNull(outcome[0]);
        List<?> failures = (List<?>) outcome[1];
        assertEquals(1, failures.size());
        ConstraintFailure failure = (ConstraintFailure) failures.get(0);
        assertEquals("n4.ui.constraints.requiresEmail", failure.getErrorIdentifier());
        assertEquals("address", failure.getAttributes().get(0));
    }

    @Test
    public void validEmailAddressPasses() {
        Email email = new Email("max.mustermann@example.de");
        email.addCustomConstraint(CustomConstraint.createEmailConstraint(""));

        Object[] outcome = validate(email);

        assertTrue(Boolean.TRUE.equals(outcome[0]));
        assertNull(outcome[1]);
    }
}
