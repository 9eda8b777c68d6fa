/*
 * Builds a poll element from a translated header, an intro that is hidden once a poll is set, the
 * poll body, and a vote footer added on demand. setUIPoll binds the view to a poll, moves the
 * change listener off any earlier poll, wires the footer button to performVote and sets its label.
 * When the poll reports a participantVote change, the label and visual states are refreshed.
 * onUpdateStates turns the voting and participant states into state flags, taking the poll's
 * values and using the local ones only when no poll is bound.
 */
package com.n4.framework.view.section.poll;

import android.content.Context;
import android.view.View;

import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PollElementType;
import com.n4.framework.util.I18N;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.fieldset.N4FieldSetIntroView;
import com.n4.framework.view.section.N4FieldSetAndSelectionHeaderView;

public class N4PollElementView extends N4FlowLayout implements ChangeListener {

	private N4UIPoll							m_uiPoll;

	/**
	 * Local fallback states, read by onUpdateStates only while m_uiPoll is null.
	 */
	private N4ParticipantVote					m_stateParticipantVote	= N4ParticipantVote.HasNotVoted;
	private N4PollVoting						m_statePollVoting		= N4PollVoting.VotingAllowed;

	private N4FieldSetAndSelectionHeaderView	m_headerView;
	private N4FieldSetIntroView					m_introView;
	private N4PollElementBodyView				m_bodyView;
	private N4PollSectionBodyFooterView			m_footerView;

	public N4PollElementView(Context context) {
		super(context);

		m_headerView = new N4FieldSetAndSelectionHeaderView(context);
		m_headerView.getTextView().setText(I18N.translate("n4.ui.polls.section.element.header.title"));
		addView(m_headerView);

		m_introView = new N4FieldSetIntroView(context);
		addView(m_introView);

		m_bodyView = new N4PollElementBodyView(context);
		addView(m_bodyView);

	}

	/**
	 * uiPoll must be non-null since a listener is added to it; the old poll's listener is removed
	 * first so only the current poll's changes reach onChanged.
	 */
	void setUIPoll(N4UIPoll uiPoll) {
		N4UIPoll old_uiPoll = m_uiPoll;
		if (old_uiPoll != null) {
			old_uiPoll.removeChangeListener(this);
		}
		m_uiPoll = uiPoll;
		m_uiPoll.addChangeListener(this);

		m_introView.setViewVisibility(View.GONE);
		m_bodyView.setUIPoll(uiPoll);

		// Slot View for footer
		showFooterView(true);
		// showFooterView(true) just above ensures m_footerView is set before it is used here.
		m_footerView.setUIPoll(m_uiPoll);
		m_footerView.getActionView().setOnActionClickInternalListener(v -> performVote());
		m_footerView.getActionView().showIconView(true);
		updateFooterButtonLabel();
		requestUpdateStates();
	}

	N4UIPoll getUIPoll() {
		return m_uiPoll;
	}

	private void performVote() {
		if (m_uiPoll != null) {
			executeLock(() -> m_uiPoll.performVote());
		}
	}

	/**
	 * Picks the label key from the poll, not from the local states. For example, VotingAllowed
	 * with HasVoted gives the edit-vote label, and IsVoting gives the cast-vote label whatever the
	 * voting state is. Needs m_uiPoll and m_footerView, which setUIPoll sets before calling it.
	 */
	private void updateFooterButtonLabel() {
		String key = null;

		// Get vote state
		N4ParticipantVote participantVote = m_uiPoll.getParticipantVote();

		if (N4ParticipantVote.IsVoting == participantVote) {
			key = "n4.ui.polls.section.footer.buttonlabel_castVote";
		}
		else {  // from N4PollVoting enum
			switch (m_uiPoll.getPollVoting()) {
			case VotingAllowed:
				if (N4ParticipantVote.HasNotVoted == participantVote) {
					key = "n4.ui.polls.section.footer.buttonlabel_selectToCastVote";
				}
				else {
					key = "n4.ui.polls.section.footer.buttonlabel_editVote";
				}
				break;
			case VotingFinished:
				key = "n4.ui.polls.section.footer.buttonlabel_voteClosed";
				break;
			case VotingBlocked:
				if (N4ParticipantVote.HasNotVoted == participantVote) {
					key = "n4.ui.polls.section.footer.buttonlabel_votingNotAllowed";
				}
				else {
					key = "n4.ui.polls.section.footer.buttonlabel_voteCast";
				}
				break;
			default:
				break;
			}
		}
		m_footerView.getActionView().getTextView().setText(I18N.translate(key));
	}

	public N4FieldSetAndSelectionHeaderView getHeaderView() {
		return m_headerView;
	}

	public N4FieldSetIntroView getIntroView() {
		return m_introView;
	}

	public N4PollElementBodyView getBodyView() {
		return m_bodyView;
	}

	public N4PollSectionBodyFooterView showFooterView(boolean show) {
		m_footerView = show ? _addN4View(m_footerView, N4PollSectionBodyFooterView.class, 17, -1)
				: _removeN4View(m_footerView);
		return m_footerView;
	}

	public N4PollSectionBodyFooterView getFooterView() {
		return m_footerView;
	}

	/**
	 * Ignores a repeated value, and while the local participant state is IsVoting it refuses
	 * VotingBlocked and VotingFinished so the running vote stays open.
	 */
	public void setStatePollVoting(N4PollVoting pollVoting) {
		if (m_statePollVoting == pollVoting) {
			return;
		}
		if (N4ParticipantVote.IsVoting == m_stateParticipantVote) {
			if (N4PollVoting.VotingBlocked == pollVoting || N4PollVoting.VotingFinished == pollVoting) {
				return; // a running vote keeps the voting open
			}
		}
		m_statePollVoting = pollVoting;
		requestUpdateStates();
	}

	public N4PollVoting getStatePollVoting() {
		return m_statePollVoting;
	}

	/**
	 * Mirrors setStatePollVoting by refusing IsVoting while the local poll state is blocked or
	 * finished. Through these two setters, the local states never pair IsVoting with a closed
	 * poll.
	 */
	public void setStateParticipantVote(N4ParticipantVote participantVote) {
		if (m_stateParticipantVote == participantVote) {
			return;
		}
		if (N4ParticipantVote.IsVoting == participantVote) {
			if (N4PollVoting.VotingBlocked == m_statePollVoting || N4PollVoting.VotingFinished == m_statePollVoting) {
				return; // no voting on blocked or finished polls
			}
		}
		m_stateParticipantVote = participantVote;
		requestUpdateStates();
	}

	@Override
	public void onChanged(Event event) {
		// Only change events whose selector is participantVote refresh the label and states; other
		// events are ignored.
		if (event instanceof ChangeEvent) {
			// participantVote changed
			if ("participantVote".equals(((ChangeEvent) event).selector)) {
				updateFooterButtonLabel();
				requestUpdateStates();
			}
		}
	}

	@Override
	protected void onUpdateStates(N4BoxType boxType, N4States states) {
		// Each switch adds at most one flag, so one voting flag and one participant flag are added
		// per update.
		N4PollVoting pollVoting;
		N4ParticipantVote participantVote;
		if (m_uiPoll != null) {
			pollVoting = m_uiPoll.getPollVoting();
			participantVote = m_uiPoll.getParticipantVote();
		} else {
			pollVoting = m_statePollVoting;
			participantVote = m_stateParticipantVote;
		}
		switch (pollVoting) {
			case VotingAllowed:
				states.addState(1099511627776L);
				break;
			case VotingBlocked:
				states.addState(2199023255552L);
				break;
			case VotingFinished:
				states.addState(3298534883328L);
				break;
			default:
				break;
		}
		switch (participantVote) {
			case HasNotVoted:
				states.addState(13194139533312L);
				break;
			case HasVoted:
				states.addState(4398046511104L);
				break;
			case IsVoting:
				states.addState(8796093022208L);
				break;
			default:
				break;
		}

		super.onUpdateStates(boxType, states);
	}

	@Override
	protected void onUpdateConfig(N4BoxType config) {
		N4PollElementType pcfg = (N4PollElementType) config;
		m_headerView.updateConfig(pcfg.get_Header());
		m_introView.updateConfig(pcfg.get_Intro());
		m_bodyView.updateConfig(pcfg.get_Body());
		// The footer config is optional and applies only once setUIPoll has added the footer.
		if (m_footerView != null) {
			m_footerView.updateConfig(pcfg.opt_Footer());
		}
		super.onUpdateConfig(config);
	}

}
