package com.n4.android.app.app;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.content.Intent;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.query.ConversationItemAllConversationsScope;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.query.ItemsResult;
import com.n4.framework.ui.businesscomponents.controller.chat.N4ChatDetailsViewController;
import com.n4.framework.ui_api.ui.editors.value.InlineFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.quickadd.QuickAddOption;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;
import com.n4.framework.view.fields.input.N4PasswordInputFieldView;
import com.n4.framework.view.content.chat.N4TopicChatComplexValueEditor;

import n4.applications.enfore.controller.chat.N4ChatDemoCollectionViewController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * enfore's chat, signed in against the back-end replacement: a topic chat with a colleague (another user of the
 * organization) started from the chat list's quick add, two messages sent from the conversation's footer, an empty
 * one refused, and the conversation's messages listed from what the back end stored.
 */
@RunWith(RobolectricTestRunner.class)
public class N4EnforeChatTest {

    private Backend m_backend;

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void aTopicChatWithAColleagueListsTheMessagesSentInIt() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        StartProgram.startActivity("Enfore");
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        succeeded(N4Factory.getInstance().getUserConfig().signInUser("demo@example.com", "demo1234"));
        ConversationItem chat = topicChatWithColleague("Opening hours", "", "We open at nine.", "And close at six.");

        // the conversation's messages, oldest first, as its view lists them
        ConversationItemAllConversationsScope messages = new ConversationItemAllConversationsScope();
        messages.targetsRoot = List.of(chat.getDOReference(false));
        messages.addSort("sendDate", SortOrder.ASCENDING);
        List<String> bodies = new ArrayList<>();
        DataSource<ConversationItem> listed = messages.createDataSource();
        succeeded(listed.fetchAll());
        for (long i = 0; i < listed.getNumberOfItems(); i++)
            bodies.add(listed.get(i).getBody());
        assertEquals(List.of("We open at nine.", "And close at six."), bodies.subList(bodies.size() - 2, bodies.size()));
        assertFalse(bodies.contains(""));
    }

    @Test
    public void aConversationOpenedFromItsItemIsTitledWithItsSubject() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        StartProgram.startActivity("Enfore");
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        succeeded(N4Factory.getInstance().getUserConfig().signInUser("demo@example.com", "demo1234"));
        ConversationItem chat = topicChatWithColleague("Opening hours");

        assertEquals("Opening hours", new N4ChatDetailsViewController(chat).title);
    }

    /**
     * The application of the launcher (Enfore, ConnectedCustomer), with the program's intent for the workflow where one
     * is given; what the seed makes as the signed-in user stands in the back end before the licence agreement and the
     * sign-in in the login dialog.
     */
    static N4MainActivity startSignedIn(Backend backend, String launcher, String workflow, Callable<?> seed) throws Exception {
        N4MainActivity activity = StartProgram.startActivity(launcher).get();
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + backend.port());
        succeeded(N4Factory.getInstance().getUserConfig().signInUser("demo@example.com", "demo1234"));
        seed.call();
        succeeded(N4Factory.getInstance().getUserConfig().logout(true, true));
        if (workflow != null)
            activity.onNewIntent(new Intent("com.enfore.action.EXECUTE").putExtra("action", workflow));
        String agree = I18N.translate("n4.applications.licenseAgreementVC.button.agree");
        tap(activity, agree);
        tap(activity, agree);
        // the login dialog offers the user who signed in last
        tap(activity, findOf(root(activity), N4PasswordInputFieldView.class));
        type(activity, "demo1234");
        tap(activity, I18N.translate("n4.ui.auth.login.login.label"));
        assertTrue(N4Factory.getInstance().getUserConfig().isLoggedIn());
        idle(10);
        return activity;
    }

    /**
     * A topic chat with the colleague (another user of the organization, as its staff gives him) started from the chat
     * list's quick add, and the given messages sent from the conversation's footer; an empty one is refused.
     */
    @SuppressWarnings("unchecked")
    static ConversationItem topicChatWithColleague(String subject, String... messages) throws Exception {
        // the colleague, as the organization's staff (its internal contacts) gives him
        AllContacts staff = new AllContacts();
        staff.conditionsIsInternal = true;
        ContactRef colleague = null;
        for (ContactBase contact : ((ItemsResult<ContactBase>) succeeded(staff.fetchRange(0, 10))).getItems()) {
            if (contact instanceof IndividualContact && "Alex".equals(((IndividualContact) contact).getName().getFirstName()))
                colleague = (ContactRef) succeeded(ContactsHelper.fetchContactRef(contact.getDOReference(false)));
        }

        // the chat list's quick add: a topic chat with the colleague
        QuickAddOption topicChat = new QuickAddOption();
        topicChat.identifier = "topicchat";
        N4TopicChatComplexValueEditor editor = (N4TopicChatComplexValueEditor) new N4ChatDemoCollectionViewController(true).getEditorForOption(null, topicChat);
        editor.getValue().setSubject(subject);
        Participant participant = new Participant();
        participant.setContactRef(colleague);
        editor.getValue().getParticipants().push(participant);
        assertTrue(editor.canConfirm(editor));
        Object created = succeeded(editor.confirm(editor));
        ConversationItem chat = created instanceof CommandResult ? ((CommandResult<ConversationItem, ?>) created).primaryResult : (ConversationItem) created;

        // the conversation's footer: the messages sent, an empty one refused
        N4ChatDetailsViewController details = new N4ChatDetailsViewController(chat);
        Field footerEditor = FooterArea.class.getDeclaredField("m_inlineFieldEditor");
        footerEditor.setAccessible(true);
        for (String message : messages) {
            InlineFieldEditor<Object, Object> footer = (InlineFieldEditor<Object, Object>) footerEditor.get(details.m_implFooterArea);
            ((TextInputField) footer.field).binding.setValue(message);
            assertEquals(!message.isEmpty(), details.canConfirm(null));
            if (!message.isEmpty())
                succeeded(details.confirm(null));
        }

        return chat;
    }
}
