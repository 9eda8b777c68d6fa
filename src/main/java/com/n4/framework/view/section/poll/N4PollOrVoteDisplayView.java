package com.n4.framework.view.section.poll;

import android.content.Context;
import android.view.View;

import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.polls.PollResult;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PollOrVoteDisplayType;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4OnActionClickListener;
import com.n4.framework.view.text.N4TextBoxView;

/**
 * Read-only summary of a poll or vote: its question, then its top options with their votes. It is
 * filled either from a poll conversation item or from a poll result; clicks on an option are
 * passed on to this view's own listener.
 */
public class N4PollOrVoteDisplayView extends N4FlowLayout implements N4OnActionClickListener
{
	private N4TextBoxView m_descriptionView;
	private N4TopOptionsContainerView m_topOptionsView;

	public N4PollOrVoteDisplayView(Context context)
	{
		super(context);

		m_descriptionView = new N4TextBoxView(context);
		addView(m_descriptionView);

		m_topOptionsView = new N4TopOptionsContainerView(context);
		m_topOptionsView.setOnActionClickInternalListener(this);
		addView(m_topOptionsView);
	}

	/**
	 * Shows the subject of the poll item as its question and the poll's options, most votes first.
	 */
	public void setConversationItem(ConversationItem item)
	{
		setDescription(item.getSubject());
		m_topOptionsView.setN4UIPoll(new N4UIPoll(item.getPoll()));
	}

	/**
	 * A result has no question of its own, so only its options are shown.
	 */
	public void setPollResult(PollResult pollResult)
	{
		setDescription(null);
		m_topOptionsView.setN4UIPoll(new N4UIPoll(pollResult));
	}

	private void setDescription(String description)
	{
		if (StringHelper.isEmpty(description))
		{
			m_descriptionView.setViewVisibility(View.GONE);
		}
		else
		{
			m_descriptionView.setText(description);
			m_descriptionView.setViewVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onActionClick(View view)
	{
		forwardOnActionClick(view);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config)
	{
		N4PollOrVoteDisplayType pollOrVoteConfig = (N4PollOrVoteDisplayType) config;
		m_descriptionView.updateConfig(pollOrVoteConfig.get_Description());
		m_topOptionsView.updateConfig(pollOrVoteConfig.get_TopOptionsContainer());
		super.onUpdateConfig(config);
	}
}
