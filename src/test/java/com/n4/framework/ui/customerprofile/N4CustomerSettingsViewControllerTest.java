/*
 * Each test starts its own back end and signs in a demo user. The test sets up a settings
 * controller, sets a default credit limit of 250 EUR and saves it by calling onPersist itself. A
 * second controller's setup then reads the limit back.
 */
package com.n4.framework.ui.customerprofile;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** The customer settings (workflow_customer_settings): the default credit limit is saved on the organization's contact singleton. */
@RunWith(RobolectricTestRunner.class)
public class N4CustomerSettingsViewControllerTest {

    /**
     * Started in setUp and stopped in tearDown, so each test begins with no saved settings.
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
    public void defaultCreditLimitIsSavedAndShownAgain() {
        N4CustomerSettingsViewController settings = new N4CustomerSettingsViewController();
        succeeded(settings.setup());
        // The back end is fresh, so nothing has been saved yet and the limit starts out null.
        assertNull(settings.getDefaultCustomerCreditLimit());
        // a shown view schedules the save on the UI thread on each change; here the test saves
        settings.removeChangeListener(settings);
        settings.setDefaultCustomerCreditLimit(new Money(FixedPoint6.fromInt(250), Currency.getInstance("EUR")));
        // This call does the save that a shown view would otherwise schedule on each change.
        succeeded(settings.onPersist());

        // A new controller is used so the value comes from what setup loads, not from the first
        // controller's fields.
        N4CustomerSettingsViewController again = new N4CustomerSettingsViewController();
        succeeded(again.setup());
        // Only the amount is compared; the currency is not checked.
        assertEquals(FixedPoint6.fromInt(250), again.getDefaultCustomerCreditLimit().getAmount());
    }

}
