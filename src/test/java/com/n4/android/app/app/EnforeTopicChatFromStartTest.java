package com.n4.android.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.idle;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import android.view.KeyEvent;
import android.view.View;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.lang.DataList;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantLeftOnInfo;
import com.n4.framework.ui.businesscomponents.fields.N4ParticipantsInputField;
import com.n4.framework.ui_api.ui.binding.DataListBinding;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;
import com.n4.framework.view.editorspickers.N4InlineFieldEditorView;
import com.n4.framework.view.quickadd.N4QuickAddBarView;
import com.n4.framework.view.templatebasedlists.N4SubEntitySelectionListView;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;
import com.n4.framework.view.widget.N4IconBoxView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * enfore's chat from its launcher and the program's intent, signed in in the login dialog: the chat list's quick add
 * "New topic chat" opens the topic chat's editor (the topic, the participants, and the settings bar with the tags and
 * references); the participants picker finds the colleague by name and, in its second step, one of his identities;
 * Confirm starts the conversation, which opens from the chat list; two messages sent from its footer (with the
 * keyboard's return) are listed, and the footer's confirm stays off for an empty message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnforeTopicChatFromStartTest {

    private Backend m_backend;

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void aTopicChatWithTheColleagueIsStartedAndItsMessagesAreListed() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        N4MainActivity activity = N4EnforeChatTest.startSignedIn(m_backend, "Enfore", "workflow.chat.chat", () -> null);
        tap(activity, I18N.translate("n4.ui.chat.quickadd.topicchat.label"));
        tap(activity, I18N.translate("n4.ui.generic.editors.preconfigured.topicchat.textfield.callToAction"));
        type(activity, "Opening hours");
        RegisterFromStartTest.save(activity, "target/enfore-chat-topic-editor.png");
        for (String field : new String[] { "participants.callToAction", "tags.collection.callToAction", "references.callToAction" })
            assertNotNull(find(root(activity), I18N.translate("n4.ui.generic.fields.preconfigured." + field)));

        // the participants picker finds the colleague by name, then offers his identities
        tap(activity, I18N.translate("n4.ui.generic.fields.preconfigured.participants.callToAction"));
        type(activity, "Alex");
        RegisterFromStartTest.save(activity, "target/enfore-chat-participants.png");
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        RegisterFromStartTest.save(activity, "target/enfore-chat-identity.png");
        assertNotNull(findOf(root(activity), N4SubEntitySelectionListView.class));
        tap(activity, findOf(root(activity), N4TemplateBasedListItemView.class));
        tap(activity, I18N.translate("n4.ui.generic.editors.preconfigured.topicchat.textfield.label"));
        assertNotNull(find(root(activity), "Alex Colleague"));

        // Confirm starts the conversation, which opens from the chat list
        tap(activity, ((N4QuickAddBarView) findOf(root(activity), N4QuickAddBarView.class)).getConfirmView());
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        send(activity, "We open at nine.");
        send(activity, "And close at six.");
        RegisterFromStartTest.save(activity, "target/enfore-chat-messages.png");
        assertNotNull(find(root(activity), "We open at nine."));
        assertNotNull(find(root(activity), "And close at six."));

        // a message typed and deleted again leaves the footer's confirm off
        tap(activity, I18N.translate("n4.ui.chat.footer.message.label"));
        type(activity, "x");
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        idle(2);
        assertFalse(footerConfirm(activity).isEnabled());
    }

    /** Types the message into the conversation's footer and sends it with the keyboard's return. */
    static void send(N4MainActivity activity, String message) {
        tap(activity, I18N.translate("n4.ui.chat.footer.message.label"));
        type(activity, message);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle(3);
    }

    /** The footer's confirm: the last icon of its message editor. */
    private static View footerConfirm(N4MainActivity activity) {
        return findOf(findOf(root(activity), N4InlineFieldEditorView.class), N4IconBoxView.class);
    }

    @Test
    public void removingAParticipantAfterOneWhoLeftRemovesTheChosenOne() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        Participant left = new Participant(), first = new Participant(), second = new Participant();
        left.setLeftOn(new ParticipantLeftOnInfo());
        DataList<Participant> participants = new DataList<>(Arrays.asList(left, first, second));
        N4ParticipantsInputField<?> field = new N4ParticipantsInputField<>(Collections.singletonMap("participants", participants), "participants");
        // The field shows first and second; removing the second one shown must not touch first.
        ((DataListBinding<?>) field.binding).removeValue(1);
        assertEquals(2, participants.size());
        assertSame(first, participants.get(1));
    }
}
