/*
 * A message bubble that shows plain structured text. The chat message view sets the text, and a
 * config update passes the text sub-config to it before applying the base bubble config.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatTextMessageBubbleType;
import com.n4.framework.view.text.N4StructuredTextBoxView;

public class N4ChatTextMessageBubbleView extends N4ChatMessageBubbleBaseView
{
	private N4StructuredTextBoxView m_textView;
	
	public N4ChatTextMessageBubbleView(Context context)
	{
		super(context);
		
		m_textView = new N4StructuredTextBoxView(context);
		addView(m_textView);
	}

	public N4StructuredTextBoxView getTextView()
	{
		return m_textView;
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The config must be a N4ChatTextMessageBubbleType.
		final N4ChatTextMessageBubbleType chatTxtMsgBubType = (N4ChatTextMessageBubbleType)config;
		m_textView.updateConfig(chatTxtMsgBubType.get_Text());
		super.onUpdateConfig(config);
	}
}
