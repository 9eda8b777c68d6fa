package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.N4ListCollectionItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * enfore's chat from its launcher and the program's intent, signed in in the login dialog: a topic chat with a colleague
 * and two messages in it (sent through the program's controllers before) opens from the chat list with both messages
 * and the footer's message field (a group of messages marks its first one with its handled state).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EnforeConversationFromStartTest {

    private Backend m_backend;

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void aConversationWithTwoMessagesOpensFromTheChatList() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        N4MainActivity activity = N4EnforeChatTest.startSignedIn(m_backend, "Enfore", "workflow.chat.chat",
                () -> N4EnforeChatTest.topicChatWithColleague("Opening hours", "We open at nine.", "And close at six."));
        RegisterFromStartTest.save(activity, "target/enfore-chat-list.png");
        tap(activity, findOf(root(activity), N4ListCollectionItemView.class));
        RegisterFromStartTest.save(activity, "target/enfore-chat-conversation.png");
        assertNotNull(find(root(activity), "We open at nine."));
        assertNotNull(find(root(activity), "And close at six."));
        assertNotNull(find(root(activity), I18N.translate("n4.ui.chat.footer.message.label")));
    }
}
