package com.n4.android.app.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.ui.customerprofile.createflow.N4CreateContactType;
import com.n4.framework.ui.customerprofile.createflow.N4CreateCustomerCDO;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.template.content.N4TemplateContentView;
import com.n4.framework.view.template.content.N4TemplateSpannable;
import com.n4.framework.view.fields.input.N4InputFieldView;
import com.n4.framework.view.fields.input.N4TextInputFieldWithSuggestionsView;
import com.n4.framework.view.toolbar.N4ToolbarActionComponentView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * The customer list from the start, as another program asks for it through the program's intent
 * (workflow_customer_allCustomers) on an onboarded device: after the licence and the sign-in the list opens with its
 * search field, add action and two customers made before; a search shows only the customer it names; the add action opens the create-customer flow, whose private
 * customer step refuses a customer without a name; once the flow is left, the customer's card opens its profile with
 * its name and details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomersFromStartTest {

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
    public void theCustomerListOpensACustomersProfileAndRefusesACustomerWithoutAName() throws Exception {
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            createCustomer("Anna Berg", "0407654");
            createCustomer("Ben Kurz", "0409876");
        }, "workflow_customer_allCustomers");

        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.customer.list.title.1")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.customer.list.search.callToAction")));
        assertTrue(templateShows(root(activity), "Anna Berg"));
        assertTrue(templateShows(root(activity), "Ben Kurz"));
        RegisterFromStartTest.save(activity, "target/customers-list.png");

        // a search in the list shows only the customer whose name matches
        tap(activity, I18N.translate("n4.applications.enforePOS.customer.list.search.callToAction"));
        type(activity, "anna\n");
        idle(3);
        RegisterFromStartTest.save(activity, "target/customers-search.png");
        assertTrue(templateShows(root(activity), "Anna Berg"));
        assertFalse(templateShows(root(activity), "Ben Kurz"));

        tap(activity, findOf(root(activity), N4ToolbarActionComponentView.class));
        tap(activity, I18N.translate("n4.applications.enforePOS.customer.createCustomer.type.private"));
        String title = I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.private.title");
        assertNotNull(find(root(activity), title));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.privateStep.field.name.label")));
        // a phone number but no name: the flow's primary action creates nothing and the step stays
        View phone = find(root(activity), I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.steps.field.mobilePhone.label"));
        while (!(phone instanceof N4TextInputFieldWithSuggestionsView))
            phone = (View) phone.getParent();
        tap(activity, phone);
        type(activity, "0301234");
        tap(activity, I18N.translate("n4.applications.enforePOS.customer.createCustomer.flow.action.complete.title"));
        assertNotNull(find(root(activity), title));
        assertNotNull(find(root(activity), "0301234"));
        RegisterFromStartTest.save(activity, "target/customers-create-refused.png");
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.prev.label"));
        tap(activity, I18N.translate("n4.ui.generic.guidedflow.abort.label"));

        // a customer's card opens its profile, with the customer's name and details
        tap(activity, findOf(root(activity), N4CardCollectionItemView.class));
        idle(5);
        RegisterFromStartTest.save(activity, "target/customers-profile.png");
        assertNull(findOf(root(activity), N4CardCollectionItemView.class));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.customer.profile.title")));
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.title")));
        assertTrue(templateShows(root(activity), "Anna Berg"));
        assertTrue(templateShows(root(activity), "0407654"));
    }

    static String customerNumber(String number) {
        return I18N.translateWithParams("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerHeaderTemplateValue.customerNumber.format", I18N.asParameterMap("number", number));
    }

    /** Types the text into the input field with the label (as its key) and ends the editing with the return key, which hands the value on. */
    static void enter(N4MainActivityNative activity, String label, String text) {
        View field = find(root(activity), I18N.translate(label));
        while (!(field instanceof N4InputFieldView))
            field = (View) field.getParent();
        tap(activity, field);
        type(activity, text + "\n");
    }

    /** Whether a template on the screen (a card, a profile's identity) shows the text; templates draw their text themselves. */
    static boolean templateShows(View view, String text) throws Exception {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0)
            return false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (templateShows(((ViewGroup) view).getChildAt(i), text))
                    return true;
        }
        if (!(view instanceof N4TemplateContentView))
            return false;
        Field content = N4TemplateContentView.class.getDeclaredField("m_templateSpannableText");
        content.setAccessible(true);
        N4TemplateSpannable shown = (N4TemplateSpannable) content.get(view);
        return shown != null && shown.getCharSequence().toString().contains(text);
    }

    /** A private customer as the create-customer flow's data makes it (its constructor is the flow's own); the contact created. */
    static ContactBase createCustomer(String name, String phone) {
        return createCustomer(name, phone, null);
    }

    /** The same, with the address that the flow's address field takes (none when null). */
    static ContactBase createCustomer(String name, String phone, Address address) {
        try {
            Constructor<N4CreateCustomerCDO> make = N4CreateCustomerCDO.class.getDeclaredConstructor(ContactBase.class, boolean.class);
            make.setAccessible(true);
            N4CreateCustomerCDO customer = make.newInstance(null, false);
            customer.setType(N4CreateContactType.PRIVATE);
            customer.setName(name);
            customer.getPhone().setPhoneNumber(phone);
            if (address != null) customer.setAddress(address);
            return (ContactBase) ((CommandResult<?, ?>) N4DefaultUserConfigSignInTest.succeeded(customer.persist())).primaryResult;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
