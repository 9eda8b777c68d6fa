package com.n4.framework.model.constraint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.n4.framework.N4Instance;
import com.n4.framework.model.common.Email;
import com.n4.framework.util.LocalStorageAccess;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The email entry of the report email picker (N4EmailPickerEditor) is validated before it is used:
 * an address that is not an email address makes validateConstraints fail with the constraint's
 * failure; a valid one lets it resolve.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomConstraintTest {

    /**
     * A new Email draws its ID from MongoID, which keeps the machine part in the local storage
     * that the host installs on N4Instance at start; here a plain map stands for it.
     */
    @BeforeClass
    public static void installLocalStorage() {
        final Map<String, Object> items = new HashMap<>();
        N4Instance.getInstance().setLocalStorageAccess(new LocalStorageAccess() {
            public int getIntItem(String key, int defaultValue) { return (Integer) items.getOrDefault(key, defaultValue); }
            public void setIntItem(String key, int value) { items.put(key, value); }
            public long getLongItem(String key, long defaultValue) { return (Long) items.getOrDefault(key, defaultValue); }
            public void setLongItem(String key, long value) { items.put(key, value); }
            public String getStringItem(String key, String defaultValue) { return (String) items.getOrDefault(key, defaultValue); }
            public void setStringItem(String key, String value) { items.put(key, value); }
            public void removeItem(String key) { items.remove(key); }
            public boolean flush() { return true; }
            public File getTempFilesRoot() { return new File(System.getProperty("java.io.tmpdir")); }
        });
    }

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
