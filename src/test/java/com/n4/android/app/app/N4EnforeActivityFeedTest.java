/*
 * Runs the Enfore application against a local back end and checks its activity feed. The test
 * starts the back end, points the runtime configuration at its port and signs in. It then creates
 * two chat conversations with commands, so the back end has two entries to report, and accepts the
 * licence agreement. Because the feed loads over the network, the test polls: it advances the main
 * looper and sleeps in real time until the expected views appear or 30 s pass. Text lookups use
 * `findAll`, which collects matches in tree order; `find` takes the last of them.
 */
package com.n4.android.app.app;

import static com.n4.framework.factory.N4DefaultUserConfigSignInTest.succeeded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.n4.framework.factory.N4DefaultUserConfigSignInTest;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.ContactRef;
import com.n4.framework.model.common.Participant;
import com.n4.framework.model.common.ParticipantRole;
import com.n4.framework.util.I18N;
import com.n4.framework.view.content.chat.N4ChatContentView;
import com.n4.framework.view.template.content.N4TemplateContentView;
import com.n4.framework.view.template.content.N4TemplateSpannable;
import com.n4.framework.view.text.N4StructuredTextView;
import com.n4.framework.view.text.N4TextView;
import com.n4.framework.view.widget.N4ActionTemplateBoxView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/**
 * The enfore application from its launcher, signed in against the back-end replacement: its first screen, the
 * activity feed, shows what the back end logged for the organization, here the two conversations that the run
 * started through the program's commands; opening an entry shows its conversation.
 */
@RunWith(RobolectricTestRunner.class)
public class N4EnforeActivityFeedTest {

    /**
     * Set inside the test and stopped in `tearDown`.
     */
    private Backend m_backend;

    @After
    public void tearDown() {
        m_backend.stop();
    }

    @Test
    public void theActivityFeedShowsTheConversationsThatTheRunStarted() throws Exception {
        m_backend = N4DefaultUserConfigSignInTest.startBackend();
        N4MainActivity activity = StartProgram.startActivity("Enfore").get();
        // Set before sign-in, so the sign-in and the commands below reach the back end started
        // above.
        N4Factory.getInstance().getRuntimeConfig().setEnforeHost("localhost:" + m_backend.port());
        succeeded(N4Factory.getInstance().getUserConfig().signInUser("demo@example.com", "demo1234"));
        // Two subjects, hence the two feed entries expected below.
        for (String subject : new String[] { "Opening hours", "Delivery on Monday" }) {
            ConversationItem chat = new ConversationItem();
            chat.setType(ConversationType.CHAT);
            chat.setSubject(subject);
            // a chat has its participants, at least the one who starts it (its header shows them)
            Participant owner = new Participant();
            owner.setContactRef((ContactRef) succeeded(ContactsHelper.fetchCurrentAccessInfoContactRef()));
            owner.setRole(ParticipantRole.OWNER);
            // The owner is the signed-in user's own contact, fetched from the current access info.
            chat.getParticipants().push(owner);
            succeeded(CommandExecutor.executeCommand(chat.getCreateCommand(false, null)));
        }

        // behind the licence agreement: Agree, then Agree in its alert
        String agree = I18N.translate("n4.applications.licenseAgreementVC.button.agree");
        tap(activity, agree);
        // The first tap hits the agreement's Agree. The second hits the alert's, because `find`
        // returns the last match in tree order.
        tap(activity, agree);

        View screen = activity.getWindow().getDecorView();
        // The story text that each entry for a created conversation shows.
        String started = I18N.translate("n4.ui.activity.story.ConversationItemCreated");
        List<View> entries = new ArrayList<>();
        // the application starts and the feed loads over the network
        for (long end = System.currentTimeMillis() + 30000; entries.size() < 2 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            entries.clear();
            findAll(screen, started, entries);
        }
        assertNotNull(find(screen, I18N.translate("n4.applications.Enfore.actions.activityFeed")));
        // Exactly two: the loop stops as soon as two are found, so this also rules out extra
        // entries in that round.
        assertEquals(2, entries.size());
        // each entry's object reads as its own template (the activity object's): the conversation's subject, then its
        // sender and date; no line names a Java class, as the generic fallback does
        assertNotNull(RegisterOrderFromStartTest.shown(screen, "Opening hours"));
        List<String> texts = new ArrayList<>();
        templateTexts(screen, texts);
        // The list itself is the failure message, so a broken run shows what was read.
        assertTrue(texts.toString(), texts.size() >= 4 && texts.stream().noneMatch(t -> t.startsWith("com.n4.")));
        RegisterFromStartTest.save(activity, "target/activity-feed.png");

        // opening an entry (its object's template) shows its conversation in a popup, with the footer's message field
        tap(activity, firstOf(screen, N4ActionTemplateBoxView.class));
        String message = I18N.translate("n4.ui.chat.footer.message.label");
        // Same polling as for the feed, until the chat footer's message label shows.
        for (long end = System.currentTimeMillis() + 30000; find(screen, message) == null && System.currentTimeMillis() < end; Thread.sleep(50))
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNotNull(firstOf(screen, N4ChatContentView.class));
        assertNotNull(find(screen, message));
    }

    /**
     * Children are visited first, even when this view has zero width; only the view's own text is
     * then skipped.
     */
    private static void templateTexts(View view, List<String> texts) throws Exception {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            templateTexts(((ViewGroup) view).getChildAt(i), texts);
        if (!(view instanceof N4TemplateContentView) || view.getWidth() == 0)
            return;
        // The spannable text is read from a private field by reflection; a null value adds
        // nothing.
        Field content = N4TemplateContentView.class.getDeclaredField("m_templateSpannableText");
        content.setAccessible(true);
        if (content.get(view) != null)
            texts.add(String.valueOf(((N4TemplateSpannable) content.get(view)).getCharSequence()));
    }

    private static View firstOf(View view, Class<?> type) {
        // Matches only a visible, laid-out instance. An invisible parent's children are still
        // searched, unlike in `findAll`.
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE && view.getWidth() > 0)
            return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstOf(((ViewGroup) view).getChildAt(i), type);
            if (found != null)
                return found;
        }
        return null;
    }


    private static void tap(N4MainActivity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, view);
        tap(activity, view);
    }

    private static void tap(N4MainActivity activity, View view) {
        int[] place = new int[2];
        view.getLocationOnScreen(place);
        float x = place[0] + view.getWidth() / 2f, y = place[1] + view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        // Each tap gives the main looper 5 s to settle the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The topmost visible view that shows the text. */
    private static View find(View view, String text) {
        List<View> found = new ArrayList<>();
        findAll(view, text, found);
        // The last match in tree order is the one drawn last, so it is on top.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void findAll(View view, String text, List<View> found) {
        // Hidden or zero-width views are pruned with their subtree.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0)
            return;
        // A structured text view matches on its text's string form; a null text never matches.
        if (view instanceof N4TextView && text.equals(((N4TextView) view).getText())
                || view instanceof N4StructuredTextView && ((N4StructuredTextView) view).getText() != null && text.equals(((N4StructuredTextView) view).getText().asString()))
            found.add(view);
        // A parent is added before its children, giving tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                findAll(((ViewGroup) view).getChildAt(i), text, found);
        }
    }
}
