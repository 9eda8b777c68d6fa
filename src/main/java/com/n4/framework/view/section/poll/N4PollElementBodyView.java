/*
 * Lays out a poll body, made of an option container that is always present and an optional vote
 * privacy toggle. setUIPoll shows the toggle only when the poll lets voters choose privacy. It
 * binds the toggle both ways to the poll's anonymous-voting flag, then passes the poll to the
 * container. Config updates reach both children before the superclass.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;

import com.n4.framework.metacompany.conversations.VotePrivacyType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PollElementBodyType;
import com.n4.framework.view.fieldset.N4FieldSetContentView;

public class N4PollElementBodyView extends N4FieldSetContentView {

	private N4PollOptionContainerView	m_containerView;

	private N4VotePrivacyToggleView		m_votePrivacyToggleView;

	public N4PollElementBodyView(Context context) {
		super(context);
		m_containerView = new N4PollOptionContainerView(context);
		addView(m_containerView);
	}

	/**
	 * uiPoll must be non-null because it is dereferenced at once.
	 */
	void setUIPoll(N4UIPoll uiPoll) {
		// Set whether to vote anonymously or not.
		if (VotePrivacyType.VOTER_CHOICE == uiPoll.getVotePrivacyType()) {
			N4VotePrivacyToggleView toggle = showVotePrivacyToggleView(true);
			toggle.setValue(uiPoll.getShouldVoteAnonymously());
			toggle.setChangeListener(value -> uiPoll.setShouldVoteAnonymously(value));
		} else {
			showVotePrivacyToggleView(false);
		}
		m_containerView.setUIPoll(uiPoll);
	}

	public N4VotePrivacyToggleView showVotePrivacyToggleView(boolean show) {
		// Stores whatever _addN4View or _removeN4View returns, and callers of setUIPoll rely on a
		// non-null toggle when show is true.
		m_votePrivacyToggleView = show ? _addN4View(m_votePrivacyToggleView, N4VotePrivacyToggleView.class,
				13, 0) : _removeN4View(m_votePrivacyToggleView);
		return m_votePrivacyToggleView;
	}

	public N4VotePrivacyToggleView getVotePrivacyToggleView() {
		return m_votePrivacyToggleView;
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4PollElementBodyType pcfg = (N4PollElementBodyType) config;
		// The toggle config is optional and is passed only while the toggle exists.
		if (m_votePrivacyToggleView != null) {
			m_votePrivacyToggleView.updateConfig(pcfg.opt_VotePrivacyToggle());
		}
		m_containerView.updateConfig(pcfg.get_OptionContainer());
		super.onUpdateConfig(config);
	}
}
