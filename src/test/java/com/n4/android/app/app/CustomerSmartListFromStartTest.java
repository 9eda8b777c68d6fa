/*
 * Seeds two customers and a user smart list holding only the first, starts the app on the customer
 * list, then sends an execute intent that opens the list workflow with the list's serialized
 * reference as its parameter. Assertions check the list's title and its card for the first
 * customer. The test adds the second customer through the inline add picker and opens the first
 * customer's profile. A screenshot is saved under target after each step. itemShowing walks the
 * view tree depth-first for the first view of a given class whose template text contains a string.
 */
package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.CustomersFromStartTest.createCustomer;
import static com.n4.android.app.app.CustomersFromStartTest.templateShows;
import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.smartlists.SmartList;
import com.n4.framework.metacompany.smartlists.SmartListElement;
import com.n4.framework.metacompany.smartlists.SmartListPurpose;
import com.n4.framework.metacompany.smartlists.SmartListType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.StringOrRef;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4CardCollectionItemView;
import com.n4.framework.view.templatebasedlists.N4ResultListView;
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
 * A smart list of customers (workflow_customer_customList), opened through the program's intent with the list as its
 * parameter, as the customer module's menu entry names it: the list shows its customer's card (name, "private"); its
 * inline add card offers the customers and the one picked joins the list; a card opens the customer's profile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomerSmartListFromStartTest {

    /**
     * Replaced before each test and stopped after it, so a test never outlives its back end.
     */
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
    public void aSmartListShowsItsCustomersAndOpensOne() throws Exception {
        // A one-element array, because the setup lambda cannot assign a captured local; the lambda
        // fills it and the intent afterwards reads it.
        SmartList[] regulars = new SmartList[1];
        N4MainActivityNative activity = RegisterFromStartTest.startOnOnboardedDevice(m_backend, channel -> {
            ContactBase anna = createCustomer("Anna Berg", "0407654");
            createCustomer("Ben Kurz", "0409876");
            // the list and its element as the module's add action and the list's inline add make them
            SmartList list = new SmartList("Regulars", SmartListPurpose.CONTACT_LIST);
            list.setType(SmartListType.USER_LIST);
            // The stored list is taken from the command's primary result, and all later references
            // use it rather than the local list.
            regulars[0] = (SmartList) ((CommandResult<?, ?>) N4DefaultUserConfigSignInTest.succeeded(CommandExecutor.executeCommand(list.getCreateSmartListCommand()))).primaryResult;
            SmartListElement element = new SmartListElement();
            // The value holder must be set before getValue() is dereferenced on the next line; it
            // carries a reference to the customer, not a string.
            element.setValue(new StringOrRef());
            element.getValue().setRefValue(anna.getDOReference(false));
            N4DefaultUserConfigSignInTest.succeeded(CommandExecutor.executeCommand(regulars[0].getAddElementsCommand(new DataList<>(element), new NewPosition(PositionType.AT_START))));
        }, "workflow_customer_allCustomers");
        // The intent goes to the running activity, so the list opens after the customer list that
        // the start showed; "params" holds the list reference as JSON.
        activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", "workflow_customer_customList")
                .putExtra("params", NFON.serializeToJSONString(regulars[0].getDOReference(false))));
        // Lets the workflow load and lay out; templateShows rejects views of zero width, so
        // checking before layout would fail.
        idle(5);
        RegisterFromStartTest.save(activity, "target/customers-smartlist.png");
        assertNotNull(find(root(activity), "Regulars"));
        assertTrue(templateShows(root(activity), "Anna Berg"));
        assertTrue(templateShows(root(activity), I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_contacts_ContactCustomerButtonTemplateValue.personal")));
        // the list's inline add card offers the customers; the one picked joins the list
        tap(activity, I18N.translate("n4.applications.enforePOS.customer.customList.inlineAddItemAction.label"));
        idle(3);
        RegisterFromStartTest.save(activity, "target/customers-smartlist-add.png");
        // The search is confined to the result list and its template rows, so the match is the
        // picker's row for the second customer, which is not yet on the list.
        tap(activity, itemShowing(findOf(root(activity), N4ResultListView.class), N4TemplateBasedListItemView.class, "Ben Kurz"));
        idle(3);
        RegisterFromStartTest.save(activity, "target/customers-smartlist-added.png");
        // The picked customer now appears as a card in the list itself.
        assertNotNull(itemShowing(root(activity), N4CardCollectionItemView.class, "Ben Kurz"));

        tap(activity, itemShowing(root(activity), N4CardCollectionItemView.class, "Anna Berg"));
        idle(3);
        RegisterFromStartTest.save(activity, "target/customers-smartlist-profile.png");
        // The personal-information section together with the first customer's phone number shows
        // that the profile of the tapped card opened.
        assertNotNull(find(root(activity), I18N.translate("n4.applications.enforePOS.customer.profile.details.personalInformation.title")));
        assertTrue(templateShows(root(activity), "0407654"));
    }

    /** The item of the kind whose template shows the text. */
    static View itemShowing(View view, Class<?> kind, String text) throws Exception {
        // Pre-order search: the view itself is matched before its children, so a matching card is
        // returned rather than the template view inside it; templateShows also skips invisible
        // views and views without width.
        if (kind.isInstance(view) && templateShows(view, text))
            return view;
        // The ViewGroup check sits in the loop condition, so a leaf view skips the loop and the
        // method falls through to null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = itemShowing(((ViewGroup) view).getChildAt(i), kind, text);
            if (found != null)
                return found;
        }
        return null;
    }
}
