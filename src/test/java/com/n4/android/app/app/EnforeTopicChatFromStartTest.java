package com.n4.android.app.app;

import static org.junit.Assert.assertNotNull;

import static com.n4.android.app.app.SignInTest.find;
import static com.n4.android.app.app.SignInTest.findOf;
import static com.n4.android.app.app.SignInTest.root;
import static com.n4.android.app.app.SignInTest.tap;
import static com.n4.android.app.app.SignInTest.type;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.util.I18N;
import com.n4.framework.view.templatebasedlists.N4TemplateBasedListItemView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/**
 * enfore's chat from its launcher and the program's intent, signed in in the login dialog: the chat list's quick add
 * "New topic chat" opens the topic chat's editor under it (the topic, the participants, and the settings bar with the
 * tags and references), the topic can be typed, and the participants picker lists the colleague found by name.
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
    public void newTopicChatOpensTheTopicChatEditor() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        N4MainActivity activity = N4EnforeChatTest.startSignedIn(m_backend, "Enfore", "workflow.chat.chat", () -> null);
        tap(activity, I18N.translate("n4.ui.chat.quickadd.topicchat.label"));
        tap(activity, I18N.translate("n4.ui.generic.editors.preconfigured.topicchat.textfield.callToAction"));
        type(activity, "Opening hours");
        RegisterFromStartTest.save(activity, "target/enfore-chat-topic-editor.png");
        assertNotNull(find(root(activity), "Opening hours"));
        for (String field : new String[] { "participants.callToAction", "tags.collection.callToAction", "references.callToAction" })
            assertNotNull(find(root(activity), I18N.translate("n4.ui.generic.fields.preconfigured." + field)));
        // the participants picker finds the colleague by name and lists it in its popover
        tap(activity, I18N.translate("n4.ui.generic.fields.preconfigured.participants.callToAction"));
        type(activity, "Alex");
        RegisterFromStartTest.save(activity, "target/enfore-chat-participants.png");
        assertNotNull(findOf(root(activity), N4TemplateBasedListItemView.class));
    }
}
