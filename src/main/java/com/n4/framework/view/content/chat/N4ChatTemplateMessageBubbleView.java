/*
 * A message bubble whose body is a custom template box. The template's value comes from the
 * provider given at construction, which N4ChatMessageView supplies as itself, so the template
 * always sees the chat view's current item unless a later provider replaces it. Config updates
 * pass the template sub-config down first, then apply the base bubble config.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatTemplateMessageBubbleType;
import com.n4.framework.view.template.N4CustomTemplateBoxView;
import com.n4.framework.view.template.N4CustomTemplateValueProvider;

public class N4ChatTemplateMessageBubbleView extends N4ChatMessageBubbleBaseView
{
	private N4CustomTemplateBoxView m_templateView;
	
	public N4ChatTemplateMessageBubbleView(Context context, N4CustomTemplateValueProvider<ConversationItem> templateValueProvider)
	{
		super(context);
		
		// The provider is handed to the template view at creation and is not kept by the bubble.
		m_templateView = new N4CustomTemplateBoxView(context, templateValueProvider);
		addView(m_templateView);
	}

	public N4CustomTemplateBoxView getTemplateView()
	{
		return m_templateView;
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		final N4ChatTemplateMessageBubbleType chatTmplMsgBubType = (N4ChatTemplateMessageBubbleType)config;
		m_templateView.updateConfig(chatTmplMsgBubType.get_Template());
		super.onUpdateConfig(config);
	}
}
