/*
 * Wraps one poll option for display and derives what is shown next to it: the vote-state label,
 * the share of votes, whether it is the winner, and whether its selection handle is hidden. The
 * three constructors build it from a live poll option, from a result entry (label only, shown as a
 * percentage), or from a single vote item whose vote type supplies the label. Every derived value
 * first checks resultsHidden(), so private results, and public-after-vote results the current user
 * has not voted on, show no counts or winner. Activation goes through the package-visible delegate
 * field, which no constructor sets.
 */
package com.n4.framework.view.section.poll;

import com.n4.framework.metacompany.conversations.PollOption;
import com.n4.framework.metacompany.conversations.PollOptionDisplayInfo;
import com.n4.framework.metacompany.conversations.PollOptionDisplayObject;
import com.n4.framework.metacompany.conversations.ResultPrivacyType;
import com.n4.framework.metacompany.conversations.VoteItem;
import com.n4.framework.metacompany.conversations.VoteType;
import com.n4.framework.metacompany.conversations.polls.PollOptionResult;
import com.n4.framework.ui_api.ui.sections.poll.VoteDisplayMode;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

public class N4UIPollOption {
	final String title;
	final Object image;
	final PollOption option;
	N4UIPollOptionDelegate delegate;
	final N4UIPollOptionDisplayMode optionDisplayMode;
	final VoteDisplayMode voteDisplayMode;
	final long numberOfVotes;
	final long totalNumberOfVotes;
	final boolean pollAllowsMultipleChoice;
	private ResultPrivacyType m_resultPrivacy;
	private boolean m_currentUserDidVote;
	private boolean m_hasMostVotes;
	private N4PollVoting m_pollVoting;
	private VoteType m_concreteVote;

	N4UIPollOption(PollOption option, String title, Object image, N4UIPollOptionDisplayMode optionDisplayMode,
			VoteDisplayMode voteDisplayMode, long numberOfVotes, long totalNumberOfVotes,
			boolean pollAllowsMultipleChoice, N4PollVoting pollVoting, boolean currentUserDidVote, boolean hasMostVotes,
			ResultPrivacyType resultPrivacy) {
		this.title = title;
		this.image = image;
		this.option = option;
		this.optionDisplayMode = optionDisplayMode;
		this.voteDisplayMode = voteDisplayMode;
		this.numberOfVotes = numberOfVotes;
		this.totalNumberOfVotes = totalNumberOfVotes;
		this.pollAllowsMultipleChoice = pollAllowsMultipleChoice;
		m_resultPrivacy = resultPrivacy;
		m_currentUserDidVote = currentUserDidVote;
		m_hasMostVotes = hasMostVotes;
		m_pollVoting = pollVoting;
	}

	/**
	 * Builds a results-only option. When the description is empty, the name of the referenced data
	 * object is used instead. m_pollVoting stays null, so getSelectionHandleHidden() returns true:
	 * null is neither VotingAllowed nor VotingFinished.
	 */
	N4UIPollOption(PollOptionResult result, long numberOfVotes, long totalNumberOfVotes, boolean hasMostVotes,
			ResultPrivacyType resultPrivacy) {
		PollOptionDisplayObject displayObject = result.getDisplayObject();
		String description = displayObject.getDescription();

		if (StringHelper.isEmpty(description) && displayObject.getDataObjectRef() != null) {
			description = N4CoreHelper.nameFromDataObject(displayObject.getDataObjectRef());
		}

		this.title = description;
		this.image = null;
		this.numberOfVotes = numberOfVotes;
		this.totalNumberOfVotes = totalNumberOfVotes;
		this.voteDisplayMode = VoteDisplayMode.PERCENTAGE;
		this.optionDisplayMode = N4UIPollOptionDisplayMode.LabelOnly;
		this.m_hasMostVotes = hasMostVotes;
		this.m_resultPrivacy = resultPrivacy;
		this.option = null;
		this.pollAllowsMultipleChoice = false;
	}

	/**
	 * Builds an option for one cast vote. m_concreteVote is set, and m_resultPrivacy is null so
	 * results are never hidden, which makes getVoteStateText() return the vote type's localized
	 * string. The poll option's display info must be a PollOptionDisplayInfo, or the cast fails.
	 */
	N4UIPollOption(VoteItem voteItem, N4UIPollOptionDisplayMode optionDisplayMode) {
		this.m_concreteVote = voteItem.getVoteType();
		PollOptionDisplayInfo optionDisplayInfo = (PollOptionDisplayInfo) voteItem.getPollOption().getDisplayInfo();
		this.title = optionDisplayInfo.getDescription();
		this.image = optionDisplayInfo.getDataObjectRef();
		this.optionDisplayMode = optionDisplayMode;
		this.option = null;
		this.voteDisplayMode = null;
		this.numberOfVotes = 0;
		this.totalNumberOfVotes = 0;
		this.pollAllowsMultipleChoice = false;
	}

	/**
	 * Returns a fraction, not a percent: 3 of 12 votes gives 0.25. A zero total returns 0 rather
	 * than dividing, so 0 of 0 never gives NaN.
	 */
	float getPercentageOfVotes() {
		if (0 == this.totalNumberOfVotes || resultsHidden()) {
			return 0;
		}
		return (float) this.numberOfVotes / this.totalNumberOfVotes;
	}

	/**
	 * The checks run in priority order: hidden results give null, then a concrete vote's text
	 * wins. Under PUBLIC_WINNER, only the winner label is shown, and only once voting has
	 * finished. Otherwise the display mode picks a count, where a count of zero gives null, or a
	 * percentage.
	 */
	String getVoteStateText() {
		if (resultsHidden()) {
			return null;
		}

		if (null != this.m_concreteVote) {
			return this.m_concreteVote.getLocalizedString();
		}

		if (ResultPrivacyType.PUBLIC_WINNER == m_resultPrivacy) {
			if (N4PollVoting.VotingFinished == this.m_pollVoting && this.m_hasMostVotes) {
				return I18N.translate("n4.ui.polls.section.optionvotestateindicator.winner");
			}
			return null;
		}

		switch (voteDisplayMode) {
		case COUNT:
			long count = this.numberOfVotes;
			return 0 != count ? I18N.translateWithParams("n4.ui.polls.section.optionvotestateindicator.count",
					I18N.asParameterMap("count", count)) : null;
		case PERCENTAGE:
			return I18N.translateWithParams("n4.ui.polls.section.optionvotestateindicator.percentage",
					I18N.asParameterMap("percentage", getPercentageOfVotes()));
		default:
			return null;
		}
	}

	/**
	 * The handle shows while voting is allowed, and after voting finished only if the user voted.
	 * Example: VotingFinished with didVote false gives true && !(false), so the handle is hidden.
	 */
	boolean getSelectionHandleHidden() {
		return N4PollVoting.VotingAllowed != m_pollVoting && !(N4PollVoting.VotingFinished == m_pollVoting && m_currentUserDidVote);
	}

	boolean isWinner() {
		if (resultsHidden()) {
			return false;
		}
		return m_hasMostVotes;
	}

	boolean canActivate() {
		return null != this.delegate && this.delegate.optionCanActivate(this);
	}

	void handleActivation() {
		if (null != this.delegate) {
			this.delegate.optionDidActivate(this);
		}
	}

	/**
	 * A null privacy, as from the vote-item constructor, counts as not hidden.
	 */
	private boolean resultsHidden() {
		return ResultPrivacyType.PRIVATE == m_resultPrivacy
				|| (ResultPrivacyType.PUBLIC_AFTER_VOTE == m_resultPrivacy && !m_currentUserDidVote);
	}
}
