/*
 * A message bubble that wraps a single poll-or-vote display view. The chat message view passes it
 * the conversation item and an action listener, and a config update forwards the poll-or-vote
 * display sub-config before the base bubble config is applied.
 */
package com.n4.framework.view.content.chat;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4ChatPollOrVoteMessageBubbleType;
import com.n4.framework.view.section.poll.N4PollOrVoteDisplayView;

public class N4ChatPollOrVoteMessageBubbleView extends N4ChatMessageBubbleBaseView
{
	private N4PollOrVoteDisplayView m_pollOrVoteView;
	
	public N4ChatPollOrVoteMessageBubbleView(Context context)
	{
		super(context);
		
		m_pollOrVoteView = new N4PollOrVoteDisplayView(context);
		addView(m_pollOrVoteView);
	}

	public N4PollOrVoteDisplayView getPollOrVoteDisplayView()
	{
		return m_pollOrVoteView;
	}
	
	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		// The config must be a N4ChatPollOrVoteMessageBubbleType.
		final N4ChatPollOrVoteMessageBubbleType chatPollOrVoteMsgBubType = (N4ChatPollOrVoteMessageBubbleType)config;
		m_pollOrVoteView.updateConfig(chatPollOrVoteMsgBubType.get_PollOrVoteDisplay());
		super.onUpdateConfig(config);
	}
}
