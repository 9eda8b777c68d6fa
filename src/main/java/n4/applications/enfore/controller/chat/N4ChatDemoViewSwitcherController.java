/*
 * Builds the chat demo's tabbed view. Six tabs are added in order: chats, comments, topic chats,
 * messages, questions and answers, and polls. The chats tab is a standalone conversation list.
 * Each other tab is an N4ChatDetailsViewController over a scope of certain conversation types,
 * sorted by send date, oldest first. Each controller's title and its tab label share one
 * translated string.
 */
package n4.applications.enfore.controller.chat;

import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.conversations.query.ConversationItemAllConversationsScope;
import com.n4.framework.ui.businesscomponents.controller.chat.N4ChatDetailsViewController;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherController;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.viewswitcher.ViewSwitcherTab;
import com.n4.framework.util.I18N;
import com.n4.framework.util.SortOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class N4ChatDemoViewSwitcherController extends ViewSwitcherController {

	private static final long serialVersionUID = -3866764365296459463L;

	public N4ChatDemoViewSwitcherController() {
		super();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Promise<Void, ?> setup() {
		// Tabs are collected in a list and converted to an array at the end; their insertion order
		// is the order passed to setTabs.
		List<ViewSwitcherTab> tabs = new ArrayList<>();

		ViewSwitcherTab chatsTab = new ViewSwitcherTab();
		tabs.add(chatsTab);

		// True lets activating a chat push its details onto the UI stack.
		ContentViewController chatViewController = new N4ChatDemoCollectionViewController(true);
		chatsTab.controller = chatViewController;
		// Chained assignment: the translated text goes to the tab label and then to the controller
		// title.
		chatViewController.title = chatsTab.label = I18N.translate("n4.ui.chat.viewswitcher.label.chats");
		chatsTab.icon = "identityplaceholderconversationsitemchat";

		ViewSwitcherTab commentsTab = new ViewSwitcherTab();
		tabs.add(commentsTab);

		ConversationItemAllConversationsScope commentScope = new ConversationItemAllConversationsScope();
		commentScope.type = Collections.<ConversationType>singletonList(ConversationType.COMMENT);
		// Comments and messages set this flag to false. The topic chat, question and poll scopes
		// leave it unset, so the scope's own default applies.
		commentScope.conditions = false;
		// Sorting on "sendDate" ascending puts the oldest items first. The same sort is used by
		// every details tab below.
		commentScope.addSort("sendDate", SortOrder.ASCENDING);
		
		N4ChatDetailsViewController commentController = new N4ChatDetailsViewController(commentScope);
		commentsTab.controller = commentController;
		commentController.title = commentsTab.label = I18N.translate("n4.ui.chat.viewswitcher.label.comments");
		commentsTab.icon = "identityplaceholderconversationsitemcomment";
	

		ViewSwitcherTab topicChatsTab = new ViewSwitcherTab();
		tabs.add(topicChatsTab);

		ConversationItemAllConversationsScope topicChatScope = new ConversationItemAllConversationsScope();
		// Topic chats include those of groups as well.
		topicChatScope.type = Arrays.<ConversationType>asList(ConversationType.TOPIC_CHAT, ConversationType.TOPIC_CHAT_OF_GROUP);
		topicChatScope.addSort("sendDate", SortOrder.ASCENDING);
		
		N4ChatDetailsViewController topicChatController = new N4ChatDetailsViewController(topicChatScope);
		topicChatsTab.controller = topicChatController;
		topicChatController.title = topicChatsTab.label = I18N.translate("n4.ui.chat.viewswitcher.label.topicchats");
		topicChatsTab.icon = "identityplaceholderconversationsitemtopicchat";


		ViewSwitcherTab messagesTab = new ViewSwitcherTab();
		tabs.add(messagesTab);

		ConversationItemAllConversationsScope messageScope = new ConversationItemAllConversationsScope();
		messageScope.type = Collections.<ConversationType>singletonList(ConversationType.MESSAGE);
		messageScope.conditions = false;
		messageScope.addSort("sendDate", SortOrder.ASCENDING);

		N4ChatDetailsViewController messagesController = new N4ChatDetailsViewController(messageScope);
		messagesTab.controller = messagesController;
		messagesController.title = messagesTab.label = I18N.translate("n4.ui.chat.viewswitcher.label.messages");
		messagesTab.icon = "identityplaceholderconversationsitemmessage";
		
		
		ViewSwitcherTab questionAnswerTab = new ViewSwitcherTab();
		tabs.add(questionAnswerTab);

		ConversationItemAllConversationsScope questionAnswerScope = new ConversationItemAllConversationsScope();
		// Questions, their answers and answer suggestions share one tab.
		questionAnswerScope.type = Arrays.<ConversationType>asList(ConversationType.QUESTION, ConversationType.QUESTION_ANSWER, ConversationType.QUESTION_ANSWER_SUGGESTION);
		questionAnswerScope.addSort("sendDate", SortOrder.ASCENDING);

		N4ChatDetailsViewController questionAnswerController = new N4ChatDetailsViewController(questionAnswerScope);
		questionAnswerTab.controller = questionAnswerController;
		questionAnswerController.title = questionAnswerTab.label = I18N.translate("n4.ui.chat.viewswitcher.label.questionanswer");
		questionAnswerTab.icon = "identityplaceholderconversationsitemquestion";
		
		
		ViewSwitcherTab pollTab = new ViewSwitcherTab();
		tabs.add(pollTab);

		ConversationItemAllConversationsScope pollScope = new ConversationItemAllConversationsScope();
		pollScope.type = Collections.<ConversationType>singletonList(ConversationType.POLL);
		pollScope.addSort("sendDate", SortOrder.ASCENDING);
		
		N4ChatDetailsViewController pollViewController = new N4ChatDetailsViewController(pollScope);
		pollTab.controller = pollViewController;
		pollViewController.title = pollTab.label = I18N.translate("n4.ui.chat.viewswitcher.label.poll");
		pollTab.icon = "identityplaceholderconversationsitempoll";
		

		// The display mode is set before the tabs are installed, so icons and labels are both
		// shown.
		displayMode = ViewSwitcherDisplayMode.ICON_AND_LABEL;
		// The array is sized from the list, so all six tabs are copied in order.
		setTabs(tabs.toArray(new ViewSwitcherTab[tabs.size()]));

		return Promise.when(null);
	}
	
}
