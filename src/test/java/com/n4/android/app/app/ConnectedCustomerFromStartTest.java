package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.metacompany.conversations.ContactConversation;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.editorspickers.N4EditorOverlayHeaderView;
import com.n4.framework.view.headercontainers.N4ViewHeaderView;
import com.n4.framework.view.selections.N4ListItemContainerView;
import com.n4.framework.view.topbar.N4LeftActionAreaView;
import com.n4.framework.view.text.edit.N4StructuredTextEditView;

import com.n4.framework.model.common.DateTime;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.view.ViewGroup;

import backend.Backend;

/**
 * connectedCustomer from its launcher, signed in in the login dialog: its first screen is the communication module's
 * list of customer conversations with the header's tabs (all, unassigned, mine, due), which the back end answers from what it holds.
 * Nothing in the program starts a conversation with a customer: the customer does, on the customer's own channel, so the
 * test puts one with the customer's message into the back end as that channel would. The conversation opens with the
 * message; the message's Reply sends an answer, which the back end stores and the conversation then lists; a second one
 * goes from the conversation's footer, which refuses an empty one; assigned to the signed-in user from the conversation's
 * header, it is listed under Mine, and opened again its header counts three messages.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConnectedCustomerFromStartTest {

    private Backend m_backend;

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void aCustomersConversationIsAnsweredAndAssignedToTheUser() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        N4MainActivity activity = N4EnforeChatTest.startSignedIn(m_backend, "ConnectedCustomer", null, () -> {
            // a customer writes from the customer's own channel: the conversation and its message arrive from outside
            ContactBase customer = CustomersFromStartTest.createCustomer("Mia Kunde", "+49 30 1234567");
            ContactConversation conversation = new ContactConversation(customer.getDOReference(false), new DateTime());
            m_backend.receive(ContactConversation.getN4URI(), NFON.serializeToJSONString(conversation));
            ConversationItem message = new ConversationItem(ConversationType.MESSAGE);
            message.setBody("Is my order ready?");
            message.setSendDate(new DateTime());
            message.setOriginator((ContactRef) N4DefaultUserConfigSignInTest.succeeded(ContactsHelper.fetchContactRef(customer.getDOReference(false))));
            m_backend.receive(ConversationItem.getN4URI(), NFON.serializeToJSONString(message));
            return null;
        });
        RegisterFromStartTest.save(activity, "target/connectedcustomer-communication.png");
        assertNotNull(find(root(activity), I18N.translate("n4.applications.ConnectedCustomer.communication.sourcecontroller.title")));
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "Mia Kunde"));
        // the header's tabs narrow the list, each answered by the back end: nobody is assigned to it and nothing is due
        tap(activity, I18N.translate("n4.applications.ConnectedCustomer.communication.contentswitcher.unassigned.label"));
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "Mia Kunde"));
        for (String tab : new String[] { "my", "due" }) {
            tap(activity, I18N.translate("n4.applications.ConnectedCustomer.communication.contentswitcher." + tab + ".label"));
            assertNotNull(find(root(activity), I18N.translate("n4.ui.chat.emptyitems")));
        }
        RegisterFromStartTest.save(activity, "target/connectedcustomer-tabs.png");

        // the conversation opens with the customer's message
        tap(activity, I18N.translate("n4.applications.ConnectedCustomer.communication.contentswitcher.all.label"));
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        RegisterFromStartTest.save(activity, "target/connectedcustomer-conversation.png");
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "Is my order ready?"));

        // a reply to the message: its editor shows the message, the reply is sent and listed in the conversation
        tap(activity, I18N.translate("n4.ui.chat.message.any.action.reply"));
        tap(activity, findOf(root(activity), N4StructuredTextEditView.class));
        type(activity, "Yes, you can pick it up today.");
        RegisterFromStartTest.save(activity, "target/connectedcustomer-reply.png");
        tap(activity, ((N4EditorOverlayHeaderView) findOf(root(activity), N4EditorOverlayHeaderView.class)).getConfirmView());
        idle(3);
        RegisterFromStartTest.save(activity, "target/connectedcustomer-replied.png");
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "Yes, you can pick it up today."));

        // a second message from the conversation's own footer (the chat test's way); an empty one sends nothing
        EnforeTopicChatFromStartTest.send(activity, "");
        EnforeTopicChatFromStartTest.send(activity, "It waits at the counter.");
        RegisterFromStartTest.save(activity, "target/connectedcustomer-footer.png");
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "It waits at the counter."));

        // the header's menu assigns the conversation (its swipe-in menu, whose action is triggered here as the inventory
        // test does) to the signed-in user, the first of the staff; back in the list it is under Mine, no longer unassigned
        for (ActionItem item : ((N4ViewHeaderView<?>) findOf(root(activity), N4ViewHeaderView.class)).getContextMenuActionItems())
            item.onTriggered.onEvent(item);
        idle(3);
        RegisterFromStartTest.save(activity, "target/connectedcustomer-assign.png");
        tap(activity, ((ViewGroup) findOf(root(activity), N4ListItemContainerView.class)).getChildAt(0));
        tap(activity, findOf(root(activity), N4LeftActionAreaView.class));
        tap(activity, I18N.translate("n4.applications.ConnectedCustomer.communication.contentswitcher.my.label"));
        RegisterFromStartTest.save(activity, "target/connectedcustomer-mine.png");
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "Mia Kunde"));
        tap(activity, I18N.translate("n4.applications.ConnectedCustomer.communication.contentswitcher.unassigned.label"));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.chat.emptyitems")));
        // opened again, its header counts the customer's message and the two answers, none empty
        tap(activity, I18N.translate("n4.applications.ConnectedCustomer.communication.contentswitcher.all.label"));
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        RegisterFromStartTest.save(activity, "target/connectedcustomer-count.png");
        assertTrue(CustomersFromStartTest.templateShows(root(activity), "3 messages"));
    }
}
