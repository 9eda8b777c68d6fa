/*
 * A single chat message is laid out as a flow of three children: an identity area holding an
 * optional thumbnail, a swappable message bubble, and a spacer that shows the handled state.
 * setItem reads the conversation item's type and body and picks a text, template, image or poll
 * bubble, then fills it with headers and action bars. Every action the user triggers is wrapped
 * with this view and the current item and sent up as a view request. The sender-type and handled
 * flags feed onUpdateStates, and box configs are passed down to whichever bubble is current. Call
 * setOverviewMode and setStateSenderTypeOther before setItem, because both are read only while an
 * item is being configured.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;
import android.view.View;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationItemDisplayInfo;
import com.n4.framework.metacompany.conversations.ConversationItemHandledState;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.model.DORef;
import com.n4.framework.model.persistence.NFON;
import com.n4.framework.text.DateFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Binding;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatMessageType;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.CompareToResult;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.N4RequestViewActionHandling;
import com.n4.framework.view.N4ViewHelper;
import com.n4.framework.view.template.N4CustomTemplateValueProvider;
import com.n4.framework.view.template.N4PlatformTemplateValueProvider;
import com.n4.framework.view.widget.N4ActionTemplateBoxView;
import com.n4.framework.view.widget.N4ThumbnailImageBoxView;

/**
 * Also acts as the template value provider for template bubbles, handing them the current item,
 * and listens to the item's handled state once the indicator is shown.
 */
public class N4ChatMessageView extends N4FlowLayout implements N4CustomTemplateValueProvider<ConversationItem>, BindingChangeListener<ConversationItemHandledState>
{
	private N4FlowLayout m_identityAreaView;
	private N4ThumbnailImageBoxView m_imageView;
	private N4ChatMessageSpacerView m_spacerView;
	private N4ChatMessageBubbleBaseView m_messageBubbleView;
	/**
	 * Null until the first bubble is shown; onUpdateConfig and the typed getters use it to tell
	 * which subclass m_messageBubbleView is.
	 */
	private MessageBubbleType m_messageBubbleType;
	/**
	 * Compared by reference in setItem, so passing the same instance again rebuilds nothing.
	 */
	private ConversationItem m_item;
	/**
	 * Read only by setItem for TOPIC_CHAT, TOPIC_CHAT_OF_GROUP and MESSAGE items, so changing it
	 * later has no effect until a different item is set.
	 */
	private boolean m_overviewMode;
	/**
	 * Decides whether action bars are built, but only while configuring an item; later changes
	 * just request a state update.
	 */
	private boolean m_stateSenderTypeOther;
	private boolean m_stateHandled;
	/**
	 * Created at most once while the indicator is shown and dropped when it is hidden.
	 */
	private Binding<ConversationItemHandledState> m_handledStateBinding;
	
	public N4ChatMessageView(Context context)
	{
		super(context);
		
		m_identityAreaView = new N4FlowLayout(context);
		addView(m_identityAreaView);
		
		m_spacerView = new N4ChatMessageSpacerView(context);
		addView(m_spacerView);
	}

	/**
	 * Adds the thumbnail to the identity area or removes it, keeping the field in step with the
	 * returned view.
	 */
	public N4ThumbnailImageBoxView showImageView(boolean show)
	{
		m_imageView = show ? m_identityAreaView._addN4View(m_imageView, N4ThumbnailImageBoxView.class, 8, 0) : m_identityAreaView._removeN4View(m_imageView);
		return m_imageView;
	}
	
	public N4ThumbnailImageBoxView getImageView()
	{
		return m_imageView;
	}
	
	/**
	 * Rebuilds the bubble only when the type changes; asking again for the same type returns the
	 * existing bubble, with any text, header or actions it already has.
	 */
	public N4ChatMessageBubbleBaseView showMessageBubbleView(MessageBubbleType messageBubbleType)
	{
		if (m_messageBubbleType != messageBubbleType)
		{
			int configtype = 0;
			if (m_messageBubbleView != null)
			{
				final N4ChatMessageBubbleBaseView messageBubbleView = m_messageBubbleView; 
				m_messageBubbleView = null;
				removeView(messageBubbleView);
			}
			m_messageBubbleType = messageBubbleType;
			switch(messageBubbleType)
			{
			case TEXT:
				configtype = 14;
				m_messageBubbleView = new N4ChatTextMessageBubbleView(getContext());
				break;
			case TEMPLATE:
				configtype = 15;
				m_messageBubbleView = new N4ChatTemplateMessageBubbleView(getContext(), this);
				break;
			case IMAGE:
				configtype = 16;
				m_messageBubbleView = new N4ChatImageMessageBubbleView(getContext());
				break;
			case POLL_OR_VOTE:
				configtype = 17;
				m_messageBubbleView = new N4ChatPollOrVoteMessageBubbleView(getContext());
				break;
			}
			// Inserting at the spacer's index keeps the order identity area, bubble, spacer.
			addView(m_messageBubbleView, indexOfChild(m_spacerView));
			// With no box config yet, the new bubble is not configured here.
			N4BoxType config = getBoxConfig();
			if (config != null)
			{
				m_messageBubbleView.updateConfig((N4BoxType)config.get(configtype));
			}
		}
		return m_messageBubbleView;
	}
	
	public N4ChatMessageBubbleBaseView getMessageBubbleView()
	{
		return m_messageBubbleView;
	}
	
	/**
	 * The typed getters return null unless the current bubble is of that type, so callers can test
	 * for the type instead of casting.
	 */
	public N4ChatImageMessageBubbleView getImageMessageBubbleView()
	{
		return MessageBubbleType.IMAGE == m_messageBubbleType ? (N4ChatImageMessageBubbleView)m_messageBubbleView : null;
	}
	
	public N4ChatPollOrVoteMessageBubbleView getPollOrVoteMessageBubbleView()
	{
		return MessageBubbleType.POLL_OR_VOTE == m_messageBubbleType ? (N4ChatPollOrVoteMessageBubbleView)m_messageBubbleView : null;
	}
	
	public N4ChatTemplateMessageBubbleView getTemplateMessageBubbleView()
	{
		return MessageBubbleType.TEMPLATE == m_messageBubbleType ? (N4ChatTemplateMessageBubbleView)m_messageBubbleView : null;
	}
	
	public N4ChatTextMessageBubbleView getTextMessageBubbleView()
	{
		return MessageBubbleType.TEXT == m_messageBubbleType ? (N4ChatTextMessageBubbleView)m_messageBubbleView : null;
	}
	
	public MessageBubbleType getMessageBubbleType()
	{
		return m_messageBubbleType;
	}
	
	/**
	 * Setting null keeps the old bubble and its content; only the template invalidation below
	 * still runs.
	 */
	public void setItem(ConversationItem item)
	{
		if (m_item != item)
		{
			m_item = item;
			if (m_item != null)
			{
				// The handled flag is set before the bubble is built, so the state update covers
				// the new item.
				setStateHandled(ConversationItemHandledState.HANDLED == m_item.getHandledState());
				
				switch (m_item.getType())
				{
				case CHAT:
					configureChatItem();
					break;
				case COMMENT:
				case COMMENT_CHAT:
					configureCommentItem();
					break;
				case TOPIC_CHAT:
				case TOPIC_CHAT_OF_GROUP:
				case MESSAGE:
					// The same types give a template bubble in overview mode and a plain chat body
					// otherwise.
					if (m_overviewMode)
						configureTopicChatItem();
					else
						configureChatItem();
					break;
				case QUESTION:
				case QUESTION_ANSWER:
				case QUESTION_ANSWER_SUGGESTION:
					configureQuestionOrAnswerItem();
					break;
				case POLL:
					configurePollItem();
					break;
				case REVIEW:
					configureReviewItem();
					break;
				case FOLLOW:
					configureFollowItem();
					break;
				default:
					addChatBody();
					break;
				}
				
				// Every branch above has shown a bubble, so m_messageBubbleView is set here.
				if (m_item.getAttachments().size() > 0)
					m_messageBubbleView.showAttachmentInfoView(true).setAttachments(m_item.getAttachments());
				else
					m_messageBubbleView.showAttachmentInfoView(false);
				
				// The reply and assign entries are rebuilt each time the handler runs.
				m_messageBubbleView.setContextActionItemHandler(view ->
				{
					ActionItem rereply = new ActionItem();
					ActionItem assign = new ActionItem();
					rereply.title = I18N.translate("n4.ui.chat.messagebubble.contextaction.reply.label");
					rereply.icon = "reply";
					rereply.onTriggered.add(r -> handleAction(8));
					assign.title = I18N.translate("n4.ui.chat.messagebubble.contextaction.assign.label");
					assign.icon = "assigned";
					assign.onTriggered.add(a -> handleAction(9));
					return new ActionItem[] { rereply, assign };
				});
				
				m_spacerView.setHandledState(m_item.getHandledState());
				m_spacerView.setOnActionClickInternalListener(n4view ->
				{
					handleAction(7);
				});
			}
			// A reused template bubble still holds the earlier item's template, so it is marked
			// invalid after every item change.
			if (MessageBubbleType.TEMPLATE == m_messageBubbleType)
				((N4ChatTemplateMessageBubbleView)m_messageBubbleView).getTemplateView().setTempateInvalid();
		}
	}
	
	public ConversationItem getItem()
	{
		return m_item;
	}
	
	/**
	 * A header naming the parent's sender and send date is shown only when the item has a root and
	 * its parent is not that root, that is, when it replies to something other than the thread
	 * start; a null name becomes an empty string.
	 */
	private void configureChatItem()
	{
		addChatBody();
		
		if (m_item.getRoot() != null && CompareToResult.EQUAL != CompareHelper.compareValueTo(m_item.getParent(), m_item.getRoot()))
		{
			final ConversationItemDisplayInfo parentDisplayInfo = (ConversationItemDisplayInfo)m_item.getParent().getDisplayInfo();
			final StructuredText headerText = new StructuredText(I18N.translateWithParams("n4.ui.chat.message.chat.header.text", I18N.asParameterMap(
					"identityIcon", "identityplaceholderconversationsitem",
					"originator", parentDisplayInfo.getName() != null ? parentDisplayInfo.getName() : "",
					"dotIcon", "separatordot",
					"date", DateFormat.getDateTimeFormat(null).format(parentDisplayInfo.getSendDate()))));
			
			final N4ReferenceHeaderView headerView = m_messageBubbleView.showHeaderView(true).showTextHeaderView(true);
			headerView.getTextView().setText(headerText);
			headerView.showNavigationIndicatorView(true).showSlideInNavigation();
		}
		
		addCreateTopicChatAndReplyActions();
	}
	
	private void configureCommentItem()
	{
		addChatBody();

		final N4ReferenceHeaderView headerView = m_messageBubbleView.showHeaderView(true).showTextHeaderView(true);
		headerView.getTextView().setText(new StructuredText(I18N.translate("n4.ui.chat.message.comment.header.text")));
		headerView.showNavigationIndicatorView(true);
	}
	
	/**
	 * Picks a template key from three facts: whether there is a root, whether the parent differs
	 * from the root, and the body prefix. For example, a body starting with "##img##" whose parent
	 * is not the root gives replyWithImageContent, and an item with no root always gives root.
	 */
	private void configureTopicChatItem()
	{
		String tplKey;
		if (m_item.getRoot() == null)
			tplKey = "n4.ui.templates.chatcontent.MessageBubbleTemplateValue.root";
		else
		{
			final String body = m_item.getBody() == null ? "" : m_item.getBody();
			if (CompareToResult.EQUAL != CompareHelper.compareValueTo(m_item.getParent(), m_item.getRoot()))
				tplKey = body.startsWith(OBJECT_PREFIX) ? "n4.ui.templates.chatcontent.MessageBubbleTemplateValue.replyWithObjectContent" :
							body.startsWith(IMAGE_PREFIX) ? "n4.ui.templates.chatcontent.MessageBubbleTemplateValue.replyWithImageContent" :
							"n4.ui.templates.chatcontent.MessageBubbleTemplateValue.reply";
			else
				tplKey = body.startsWith(OBJECT_PREFIX) ? "n4.ui.templates.chatcontent.MessageBubbleTemplateValue.itemWithObjectContent" :
							body.startsWith(IMAGE_PREFIX) ? "n4.ui.templates.chatcontent.MessageBubbleTemplateValue.itemWithImageContent" :
							"n4.ui.templates.chatcontent.MessageBubbleTemplateValue.item";
		}
		
		final N4ChatTemplateMessageBubbleView tmplMsgBubble = (N4ChatTemplateMessageBubbleView)showMessageBubbleView(MessageBubbleType.TEMPLATE);
		tmplMsgBubble.getTemplateView().setTemplateConfig(new TemplateConfig<ConversationItem>(tplKey));
		// MESSAGE items get no click action on the template.
		if (ConversationType.MESSAGE != m_item.getType())
		{
			tmplMsgBubble.getTemplateView().setOnActionClickInternalListener(new N4OnActionClickListener()
			{
				@Override
				public void onActionClick(View view)
				{
					handleAction(3);
				}
			});
		}
		addCreateTopicChatAndReplyActions();
	}
	
	/**
	 * Always uses the item template; questions from the other side get share and answer actions,
	 * and answers or suggestions get a header with the parent's subject and send date, which needs
	 * a non-null parent.
	 */
	private void configureQuestionOrAnswerItem()
	{
		final N4ChatTemplateMessageBubbleView tmplMsgBubble = (N4ChatTemplateMessageBubbleView)showMessageBubbleView(MessageBubbleType.TEMPLATE);
		tmplMsgBubble.getTemplateView().setTemplateConfig(new TemplateConfig<ConversationItem>("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.item"));
		if (ConversationType.QUESTION == m_item.getType())
		{
			if (m_stateSenderTypeOther)
			{
				final ActionItem[] items = new ActionItem[2];
				final ActionItem share = new ActionItem();
				share.title = I18N.translate("n4.ui.chat.message.question.action.sharequestion");
				share.onTriggered.add(a -> handleAction(999));
				items[0] = share;
				final ActionItem answer = new ActionItem();
				answer.title = I18N.translate("n4.ui.chat.message.question.action.answer");
				answer.onTriggered.add(a -> handleAction(999));
				items[1] = answer;
				tmplMsgBubble.showActionBarView(true).setActions(items);
			}
		}
		else
		{
			final ConversationItemDisplayInfo parentDisplayInfo = (ConversationItemDisplayInfo)m_item.getParent().getDisplayInfo();
			final StructuredText headerText = new StructuredText(I18N.translateWithParams("n4.ui.chat.message.chat.header.text", I18N.asParameterMap(
					"identityIcon", "identityplaceholderconversationsitemquestion",
					"subject", parentDisplayInfo.getSubject(),
					"dotIcon", "separatordot",
					"date", DateFormat.getDateTimeFormat(null).format(parentDisplayInfo.getSendDate()))));
			
			final N4ReferenceHeaderView headerView = tmplMsgBubble.showHeaderView(true).showTextHeaderView(true);
			headerView.getTextView().setText(headerText);
			headerView.showNavigationIndicatorView(true);
		}
	}
	
	/**
	 * The poll display receives the item directly, while the header template gets it through a
	 * provider that reads m_item each time it is asked.
	 */
	private void configurePollItem()
	{
		final N4ChatPollOrVoteMessageBubbleView pollMsgBubble = (N4ChatPollOrVoteMessageBubbleView)showMessageBubbleView(MessageBubbleType.POLL_OR_VOTE);
		pollMsgBubble.getPollOrVoteDisplayView().setConversationItem(m_item);
		pollMsgBubble.getPollOrVoteDisplayView().setOnActionClickInternalListener(n4view ->
		{
			handleAction(6);
		});
		final N4ActionTemplateBoxView headerView = pollMsgBubble.showHeaderView(true).showTemplateHeaderView(true);
		headerView.setTemplateConfig(new TemplateConfig<ConversationItem>("n4.ui.templates.chatcontent.MessageBubbleHeaderTemplateValue.asOutputLabel"));
		headerView.setTemplateValueProvider(new N4PlatformTemplateValueProvider<ConversationItem>()
		{
			@Override
			public ConversationItem getTemplateOriginalValue()
			{
				return m_item;
			}
		});
	}
	
	/**
	 * A body starting with "*" counts as a rating: "***" is at most five characters and ends with
	 * "*", so it gives rating; "**** great" gives ratingWithReview. Any other body, including
	 * empty, uses the item template.
	 */
	private void configureReviewItem()
	{
		String tplKey = "n4.ui.templates.chatcontent.MessageBubbleTemplateValue.item";
		
		final String body = m_item.getBody() == null ? "" : m_item.getBody();
		if (body.startsWith("*"))
			tplKey = body.length() <= 5 && body.endsWith("*") ? "n4.ui.templates.chatcontent.MessageBubbleTemplateValue.rating" : "n4.ui.templates.chatcontent.MessageBubbleTemplateValue.ratingWithReview";
		
		final N4ChatTemplateMessageBubbleView tmplMsgBubble = (N4ChatTemplateMessageBubbleView)showMessageBubbleView(MessageBubbleType.TEMPLATE);
		tmplMsgBubble.getTemplateView().setTemplateConfig(new TemplateConfig<ConversationItem>(tplKey));
		
		if (m_stateSenderTypeOther)
		{
			// A link in the body adds a view-review action, so the bar has three entries (create
			// ticket, view review, reply) instead of two.
			final boolean viewReviewAction = !(body.indexOf("http://") == -1 && body.indexOf("https://") == -1);
			final ActionItem[] items = new ActionItem[viewReviewAction ? 3 : 2];
			
			int idx = 0;
			final ActionItem createTicket = new ActionItem();
			createTicket.title = I18N.translate("n4.ui.chat.message.review.action.createticket");
			createTicket.onTriggered.add(c -> handleAction(2));
			items[idx++] = createTicket;
			if (viewReviewAction)
			{
				final ActionItem viewReview = new ActionItem();
				viewReview.title = I18N.translate("n4.ui.chat.message.review.action.viewreview");
				viewReview.onTriggered.add(c -> handleAction(4));
				items[idx++] = viewReview;
			}
			final ActionItem reply = new ActionItem();
			reply.title = I18N.translate("n4.ui.chat.message.any.action.reply");
			reply.onTriggered.add(c -> handleAction(8));
			items[idx++] = reply;
			tmplMsgBubble.showActionBarView(true).setActions(items);
		}
	}
	
	private void configureFollowItem()
	{
		final N4ChatTemplateMessageBubbleView tmplMsgBubble = (N4ChatTemplateMessageBubbleView)showMessageBubbleView(MessageBubbleType.TEMPLATE);
		tmplMsgBubble.getTemplateView().setTemplateConfig(new TemplateConfig<ConversationItem>("n4.ui.templates.chatcontent.MessageBubbleTemplateValue.follow"));
	}
	
	/**
	 * A null body is treated as empty and shows an empty text bubble.
	 */
	private void addChatBody()
	{
		final String body = m_item.getBody() == null ? "" : m_item.getBody();
		if (body.startsWith(OBJECT_PREFIX))
		{
			// Both prefixes are seven characters long, so substring(7) keeps only the NFON text
			// after the prefix.
			Object obj = NFON.parse(m_item.getBody().substring(7));
			final ConversationItem objItem = m_item;
			N4ChatTemplateMessageBubbleView tmplMsgBubble = (N4ChatTemplateMessageBubbleView)showMessageBubbleView(MessageBubbleType.TEMPLATE);
			// The provider returns the parsed object only while the item configured here is still
			// current; after setItem switches items it falls back to the new item.
			tmplMsgBubble.getTemplateView().setTemplateValueProvider(() -> m_item == objItem ? obj : m_item);
		}
		else if (body.startsWith(IMAGE_PREFIX))
		{
			// The parsed value is cast to DORef, so an image body must hold an NFON object
			// reference.
			Object obj = NFON.parse(m_item.getBody().substring(7));
			N4ChatImageMessageBubbleView tmplMsgBubble = (N4ChatImageMessageBubbleView)showMessageBubbleView(MessageBubbleType.IMAGE);
			tmplMsgBubble.getImageView().setImageAndFallbackIcon((DORef)obj, null);
		}
		else
		{
			N4ChatTextMessageBubbleView textMsgBubble = (N4ChatTextMessageBubbleView)showMessageBubbleView(MessageBubbleType.TEXT);
			textMsgBubble.getTextView().setText(new StructuredText(body));
		}
	}
	
	/**
	 * Used by chat and topic-chat items; nothing is added when the message is from the user.
	 */
	private void addCreateTopicChatAndReplyActions()
	{
		if (m_stateSenderTypeOther)
		{
			final ActionItem[] items = new ActionItem[2];
			final ActionItem createTopicChat = new ActionItem();
			createTopicChat.title = I18N.translate("n4.ui.chat.message.any.action.createtopicchat");
			createTopicChat.onTriggered.add(c -> handleAction(1));
			items[0] = createTopicChat;
			final ActionItem reply = new ActionItem();
			reply.title = I18N.translate("n4.ui.chat.message.any.action.reply");
			reply.onTriggered.add(c -> handleAction(8));
			items[1] = reply;
			m_messageBubbleView.showActionBarView(true).setActions(items);
		}
	}

	/**
	 * Wraps the action code, this view and the current item into a request passed up through
	 * N4ViewHelper.
	 */
	private void handleAction(int action)
	{
		N4ViewHelper.requestViewContextInfo(this, new N4RequestViewActionHandling(action, this, m_item));
	}

	public void setOverviewMode(boolean value)
	{
		m_overviewMode = value;
	}
	
	/**
	 * The spacer shows the given value, but the handled flag is re-read from the item itself, so
	 * the two can differ if the item has not changed yet.
	 */
	public void setHandledState(ConversationItemHandledState value)
	{
		m_spacerView.setHandledState(value);
		if (m_item != null)
			setStateHandled(ConversationItemHandledState.HANDLED == m_item.getHandledState());
	}
	
	public ConversationItemHandledState getHandledState()
	{
		return m_spacerView.getHandledState();
	}
	
	/**
	 * The setters request a state update only when the flag actually changes.
	 */
	public void setStateSenderTypeOther(boolean value)
	{
		if (m_stateSenderTypeOther != value)
		{
			m_stateSenderTypeOther = value;
			requestUpdateStates();
		}
	}
	
	public boolean getStateSenderTypeOther()
	{
		return m_stateSenderTypeOther;
	}
	
	public void setStateHandled(boolean value)
	{
		if (m_stateHandled != value)
		{
			m_stateHandled = value;
			requestUpdateStates();
		}
	}
	
	public boolean getStateHandled()
	{
		return m_stateHandled;
	}
	
	/**
	 * The binding is made only if an item is set at call time; showing the indicator before
	 * setItem leaves it without a listener.
	 */
	public void showHandleStateInidicatorView(boolean show)
	{
		m_spacerView.showHandleStateInidicatorView(show);
		if (m_item != null)
		{
			if (show)
			{
				if (m_handledStateBinding == null)
				{
					// Binds the path item.handledState on this view, which getItem serves.
					m_handledStateBinding = Bindings.bind(this, "item.handledState");
					m_handledStateBinding.addListener(this);
				}
			}
			else
			{
				if (m_handledStateBinding != null)
				{
					m_handledStateBinding.removeListener(this);
					m_handledStateBinding = null;
				}
			}
		}
	}

	/**
	 * Forwards the new handled state from the binding to the spacer and flag.
	 */
	@Override
	public void onChanged(BindingChangeEvent<ConversationItemHandledState> evt)
	{
		setHandledState(evt.getValue());
	}
	
	/**
	 * Returned to template bubbles, which get this view as their value provider.
	 */
	@Override
	public ConversationItem getTemplateOriginalValue()
	{
		return m_item;
	}
	
	/**
	 * Adds exactly one sender-type state and one handled state before the base states.
	 */
	@Override
	protected void onUpdateStates(N4BoxType config, N4States states)
	{
		// sender type other / user
		states.addState(m_stateSenderTypeOther ? 137438953472L : 68719476736L);
		// handled / not handled
		states.addState(m_stateHandled ? 1099511627776L : 2199023255552L);
		super.onUpdateStates(config, states);
	}
	
	/**
	 * The config must be an N4ChatMessageType; each part takes its own sub-config.
	 */
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		final N4ChatMessageType chatMsgType = (N4ChatMessageType)config;
		
		final N4ChatMessageType.N4IdentityAreaConfig identityAreaTypeConf = chatMsgType.get_IdentityArea();
		// The thumbnail is configured only when it has been shown.
		if (m_imageView != null)
			m_imageView.updateConfig(identityAreaTypeConf.opt_Image());
		m_identityAreaView.updateConfig(identityAreaTypeConf);
		
		// With no bubble yet, none of the bubble configs is applied.
		if (m_messageBubbleType != null)
		switch (m_messageBubbleType)
		{
		case TEXT:
			m_messageBubbleView.updateConfig(chatMsgType.get_TextMessageBubble());
			break;
		case TEMPLATE:
			m_messageBubbleView.updateConfig(chatMsgType.get_TemplateMessageBubble());
			break;
		case IMAGE:
			m_messageBubbleView.updateConfig(chatMsgType.get_ImageMessageBubble());
			break;
		case POLL_OR_VOTE:
			m_messageBubbleView.updateConfig(chatMsgType.get_PollOrVoteMessageBubble());
			break;
		}
		m_spacerView.updateConfig(chatMsgType.get_Spacer());
		
		super.onUpdateConfig(config);
	}
	
	public enum MessageBubbleType
	{
		TEXT,
		TEMPLATE,
		IMAGE,
		POLL_OR_VOTE
	}
	
	/**
	 * The body prefixes checked by addChatBody and configureTopicChatItem.
	 */
	public final static String OBJECT_PREFIX = "##obj##";
	public final static String IMAGE_PREFIX = "##img##";
}
