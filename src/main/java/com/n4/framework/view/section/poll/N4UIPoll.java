/*
 * Turns poll data into display-ready option lists with YES-vote counts, totals, a most-votes flag
 * and a per-option display mode. It builds from any of four sources: a poll result, a bare poll, a
 * list of vote items, or a full poll conversation. Only the conversation path, reached through
 * createUIPoll, keeps the poll section and voting state. That path first fetches the current
 * user's latest answer to learn which options they picked, then asks whether they may vote, then
 * builds the object. Afterwards togglePollOption edits the selection, performVote sends it as a
 * new answer and notifies pollDelegate, and deriveUpdatedPoll rebuilds from the same conversation
 * while keeping the selection.
 */
package com.n4.framework.view.section.poll;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.conversations.Poll;
import com.n4.framework.metacompany.conversations.PollOption;
import com.n4.framework.metacompany.conversations.PollOptionDisplayInfo;
import com.n4.framework.metacompany.conversations.VoteItem;
import com.n4.framework.metacompany.conversations.VotePrivacyType;
import com.n4.framework.metacompany.conversations.VoteType;
import com.n4.framework.metacompany.conversations.polls.PollOptionResult;
import com.n4.framework.metacompany.conversations.polls.PollResult;
import com.n4.framework.metacompany.conversations.query.ConversationItemAllConversationsScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.sections.poll.PollSection;
import com.n4.framework.ui_api.ui.sections.poll.VoteDisplayMode;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.SortOrder;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Enriches a plain model ConversationItem of type POLL with additional info used for display
 */
public class N4UIPoll extends N4Object implements N4UIPollOptionDelegate
{
	/**
	 * Optional listener told before and after performVote sends a vote; no constructor sets it, so
	 * callers assign it directly.
	 */
	N4UIPollDelegate pollDelegate;
	private PollSection m_pollSection;
	private ConversationItem m_pollConversation;
	private List<N4UIPollOption> m_pollOptions;
	private N4PollVoting m_pollVoting;
	private N4ParticipantVote m_participantVote;
	/**
	 * True only when the conversation constructor finds the poll's multiple-choice flag set to
	 * TRUE; every other constructor sets false.
	 */
	final boolean isMultipleChoice;
	/**
	 * Options the current user has picked; the conversation constructor preloads it from their
	 * earlier answer, the other constructors leave it null, and togglePollOption creates it if
	 * needed.
	 */
	private Set<N4UIPollOption> m_selectedPollOptions;
	/**
	 * Null means the user has not chosen yet, which blocks performVote on VOTER_CHOICE polls.
	 */
	private Boolean m_shouldVoteAnonymously;
	/**
	 * Stays null unless the user may add options and the poll is still open, and addPollOption
	 * then throws.
	 */
	private AddItemAction m_addOptionAction;
	private boolean m_currentUserCanVote;

	N4UIPoll(final PollResult source)
	{
		if (null == source) throw new IllegalArgumentException("Called without a PollResult");

		// Totals are computed in a first pass so each option can be given its share and a leader
		// flag; for YES counts 3, 5 and none, the total is 8 and the max is 5, and the third
		// option counts as 0.
		long totalVotes = 0;
		long maxVotes = 0;

		for (final PollOptionResult optionResult : source.getResults())
		{
			final Long optionVotes = optionResult.getVotes().get(VoteType.YES);
			if (null != optionVotes)
			{
				final long votes = optionVotes.longValue();
				totalVotes += votes;
				if (maxVotes < votes)
					maxVotes = votes;
			}
		}

		m_pollOptions = new ArrayList<N4UIPollOption>(source.getResults().size());
		for (final PollOptionResult optionResult : source.getResults())
		{
			final Long optionVotes = optionResult.getVotes().get(VoteType.YES);
			final long votes = (null != optionVotes ? optionVotes.longValue() : 0);
			// Ties with the maximum are all flagged, and when no option has votes the max stays 0,
			// so every option is flagged.
			m_pollOptions.add(new N4UIPollOption(optionResult, votes, totalVotes, (votes == maxVotes), source.getResultPrivacy()));
		}

		// Sorts by descending vote count, so 5 comes before 3; the long difference is mapped to
		// its sign rather than cast to int, so large counts cannot overflow the result.
		Collections.sort(m_pollOptions, (option0, option1) -> {
			final long votes =  option1.numberOfVotes - option0.numberOfVotes;
			return (0L == votes ? 0 : (0L > votes ? -1 : 1));
		});

		isMultipleChoice = false;
	}

	N4UIPoll(final Poll source)
	{
		if (null == source) throw new IllegalArgumentException("Called without a Poll");

		// One option that has a YES entry and a data object ref switches every option to
		// ImageAndLabel.
		N4UIPollOptionDisplayMode optionDisplayMode = N4UIPollOptionDisplayMode.LabelOnly;

		long totalVotes = 0;
		long maxVotes = 0;

		for (final PollOption option : source.getPollOptions())
		{
			final Long optionVotes = option.getVote().get(VoteType.YES);
			if (null != optionVotes)
			{
				final long votes = optionVotes.longValue();
				totalVotes += votes;
				if (maxVotes < votes)
					maxVotes = votes;

				if (null != option.getDataObjectRef())
					optionDisplayMode = N4UIPollOptionDisplayMode.ImageAndLabel;
			}
		}

		m_pollOptions = new ArrayList<N4UIPollOption>(source.getPollOptions().size());
		for (final PollOption option : source.getPollOptions())
		{
			String optionLabel = option.getDescription();
			final PDORef optionRef = option.getDataObjectRef();
			// The label falls back to the data object's name only when the description is empty.
			if (StringHelper.isEmpty(optionLabel) && (null != optionRef))
			{
				optionLabel = N4CoreHelper.nameFromDataObject(optionRef.getDisplayInfo());
			}

			final Long optionVotes = option.getVote().get(VoteType.YES);
			final long votes = (null != optionVotes ? optionVotes.longValue() : 0);
			// Options are built read-only: count display, VotingBlocked, not voted, and no
			// delegate.
			m_pollOptions.add(new N4UIPollOption(option, optionLabel, optionRef,
					optionDisplayMode, VoteDisplayMode.COUNT, votes, totalVotes, (Boolean.TRUE.equals(source.getMultipleChoice())),
					N4PollVoting.VotingBlocked, false, (votes == maxVotes), source.getResultPrivacy()));
		}
		Collections.sort(m_pollOptions, (option0, option1) -> {
			final long votes =  option1.numberOfVotes - option0.numberOfVotes;
			return (0L == votes ? 0 : (0L > votes ? -1 : 1));
		});
		isMultipleChoice = false;
	}
	
	/**
	 * The source is iterated twice, so it must be re-iterable. Options here get no totals and no
	 * sorting. The cast throws ClassCastException if an option's display info is of another type.
	 */
	N4UIPoll(final Iterable<VoteItem> source)
	{
		N4UIPollOptionDisplayMode optionDisplayMode = N4UIPollOptionDisplayMode.LabelOnly;

		for (final VoteItem option : source)
		{
			final PDORef optionDORef = ((PollOptionDisplayInfo) option.getPollOption().getDisplayInfo()).getDataObjectRef();
			if (null != optionDORef)
			{
				optionDisplayMode = N4UIPollOptionDisplayMode.ImageAndLabel;
				break;
			}
		}

		m_pollOptions = new ArrayList<>();
		for (final VoteItem option : source)
		{
			N4UIPollOption pollOption = new N4UIPollOption(option, optionDisplayMode);
			m_pollOptions.add(pollOption);
		}

		isMultipleChoice = false;
	}

	/**
	 * votedOptionRefs holds the ref strings of options chosen in the user's latest answer; an
	 * empty set means the user has not voted.
	 */
	private N4UIPoll(final ConversationItem source, final Set<String> votedOptionRefs, final boolean currentUserCanVote, final PollSection pollSection)
	{
		if (ConversationType.POLL != source.getType()) throw new IllegalArgumentException("Called with invalid type; POLL != " + source.getType());
		if (null == pollSection) throw new IllegalArgumentException("Called without a PollSection instance");

		m_pollSection = pollSection;
		m_pollConversation = source;
		final Poll pollItem = m_pollConversation.getPoll();
		isMultipleChoice = Boolean.TRUE.equals(pollItem.getMultipleChoice());

		m_selectedPollOptions = new HashSet<>();

		m_currentUserCanVote = currentUserCanVote;

		if (N4UIConversationItemHelper.currentUserCanAddPollOption(m_pollConversation)
				&&
				!N4UIConversationItemHelper.pollIsClosed(m_pollConversation))
		{
			m_addOptionAction = m_pollSection.delegate.getAddOptionAction(m_pollSection);
		}

		N4UIPollOptionDisplayMode optionDisplayMode = N4UIPollOptionDisplayMode.LabelOnly;

		long totalVotes = 0;
		long maxVotes = 0;

		for (final PollOption option : pollItem.getPollOptions())
		{
			final Long optionVotes = option.getVote().get(VoteType.YES);
			if (null != optionVotes)
			{
				final long votes = optionVotes.longValue();
				totalVotes += votes;
				if (maxVotes < votes)
					maxVotes = votes;

				if (null != option.getDataObjectRef())
					optionDisplayMode = N4UIPollOptionDisplayMode.ImageAndLabel;
			}
		}

		// Precedence matters: a closed poll is Finished even for users who could vote, and a user
		// who may not vote is Blocked before any earlier vote is considered.
		if (N4UIConversationItemHelper.pollIsClosed(m_pollConversation))
			m_pollVoting = N4PollVoting.VotingFinished;
		else if (!currentUserCanVote)
			m_pollVoting = N4PollVoting.VotingBlocked;
		else if (votedOptionRefs.isEmpty() || Boolean.TRUE.equals(pollItem.getChangeVote()))
			m_pollVoting = N4PollVoting.VotingAllowed;
		else
			// the user has already voted, and the change-vote setting doesn't allow them to change their vote
			m_pollVoting = N4PollVoting.VotingBlocked;

		m_pollOptions = new ArrayList<N4UIPollOption>(pollItem.getPollOptions().size());
		for (final PollOption option : pollItem.getPollOptions())
		{
			// The label comes from the section delegate first, then the option description, then
			// the data object's name.
			String optionLabel = m_pollSection.delegate.getLabelForOption(m_pollSection, option);
			if (StringHelper.isEmpty(optionLabel)) optionLabel = option.getDescription();
			final PDORef optionRef = option.getDataObjectRef();
			if (StringHelper.isEmpty(optionLabel) && (null != optionRef))
			{
				optionLabel = N4CoreHelper.nameFromDataObject(optionRef.getDisplayInfo());
			}

			// The delegate is asked for an image only in ImageAndLabel mode; otherwise, or if it
			// returns null, the raw data object ref (possibly null) is used.
			Object optionImage = null;
			if (N4UIPollOptionDisplayMode.ImageAndLabel == optionDisplayMode)
				optionImage = m_pollSection.delegate.getImageForOption(m_pollSection, option);
			if (null == optionImage) optionImage = optionRef;

			final Long optionVotes = option.getVote().get(VoteType.YES);
			final long votes = (null != optionVotes ? optionVotes.longValue() : 0);

			final N4UIPollOption uiPollOption = new N4UIPollOption(option, optionLabel, optionImage,
					optionDisplayMode, m_pollSection.voteDisplayMode, votes, totalVotes, isMultipleChoice,
					m_pollVoting, !votedOptionRefs.isEmpty(), (votes == maxVotes), pollItem.getResultPrivacy());
			// Activation from the option comes back through optionCanActivate and
			// optionDidActivate to the section delegate.
			uiPollOption.delegate = this;
			// Earlier choices are restored by matching each option's ref string against
			// votedOptionRefs.
			if (votedOptionRefs.contains(option.getDOReference(false).getRef())) m_selectedPollOptions.add(uiPollOption);

			m_pollOptions.add(uiPollOption);
		}
		// Only finished polls are ranked by votes; open polls keep the poll's own option order so
		// options do not move while the user is choosing.
		if (N4PollVoting.VotingFinished == m_pollVoting)
			Collections.sort(m_pollOptions, (option0, option1) -> {
				final long votes = option1.numberOfVotes - option0.numberOfVotes;
				return (0L == votes ? 0 : (0L > votes ? -1 : 1));
			});

		// Goes through the setter so the change from null is reported through the participantVote
		// property.
		setParticipantVote(m_selectedPollOptions.size() == 0
				? N4ParticipantVote.HasNotVoted
				: N4ParticipantVote.HasVoted);
	}
	
	/**
	 * For a POLL conversation item create a corresponding N4UIPoll object.
	 * Promise is set with the ui poll object or with an error object.
	 *
	 * @param pollConv the ConversationItem to use as the base for the N4UIPoll object
	 * @return Promise for a N4UIPoll object
	 */
	public static Promise<N4UIPoll, ?> createUIPoll(final ConversationItem pollConv,
													final PollSection pollSection)
	{
		// Queries poll answers rooted at this poll, newest first; the originator filter is filled
		// in once the current contact ref is known.
		ConversationItemAllConversationsScope scope = new ConversationItemAllConversationsScope();
        scope.targetsRoot = Collections.singletonList(pollConv.getDOReference(false));
        scope.addSort("sendDate", SortOrder.DESCENDING);
        // Filled inside the second step and read by the third, which runs only after it.
        final Set<String> votedOptionRefs = new HashSet<>();

        return ContactsHelper.fetchCurrentAccessInfoContactRef()
                .<DataSource.FetchResult<ConversationItem>, Object>then(myContactRef -> {
                    scope.conditionsOriginator = Collections.singletonList(myContactRef.getContactObjRef());
                    return scope.createDataSource().fetchRange(0L, 0L);
                }, Promise.emptyFailureHandler())
                .<Boolean, Object>then(fetchResult -> {
                    // Because of the descending sendDate sort, item 0 is the user's latest answer,
                    // and its vote items give the chosen option refs.
                    if (0L < fetchResult.source.getNumberOfItems())
					{
						final ConversationItem myVote = fetchResult.source.get(0L);
                        for (final VoteItem voteItem : myVote.getVote())
						{
							final String optionRef = voteItem.getPollOption().getRef();
							votedOptionRefs.add(optionRef);
						}
					}
                    return N4UIConversationItemHelper.currentUserCanVote(pollConv);
                }, Promise.emptyFailureHandler())
                .then(canVote -> new N4UIPoll(pollConv, votedOptionRefs, canVote, pollSection), Promise.emptyFailureHandler());
	}
	
	// ----------------------------------------------------------------------
	
	List<N4UIPollOption> getPollOptions() { return m_pollOptions; }
	N4PollVoting getPollVoting() { return m_pollVoting; }
	N4ParticipantVote getParticipantVote() { return m_participantVote; }
	/**
	 * Sets the value under the property name "participantVote", which observers listen on.
	 */
	void setParticipantVote(N4ParticipantVote vote) { checkAndSetChangedValue("participantVote", m_participantVote, vote, value -> m_participantVote = value); }
	/**
	 * Null for polls not built from a conversation.
	 */
	VotePrivacyType getVotePrivacyType() { return (null != m_pollConversation ? m_pollConversation.getPoll().getPrivacy() : null); }
	AddItemAction getAddOptionAction() { return m_addOptionAction; }
	Date getExpirationDate()
	{
		// Null when there is no conversation or the conversation has no expiration date.
		if ((null != m_pollConversation) && (null != m_pollConversation.getExpirationDate()))
		{
			return m_pollConversation.getExpirationDate().toDate();
		}
		return null;
	}


	/**
	 * These three forward to the section delegate, so they need a poll built from a conversation;
	 * m_pollSection is null otherwise.
	 */
	ValueEditor<?, PollOption> getEditorForAddOption(final AddItemOption addOption)
	{
		return m_pollSection.delegate.getEditorForAddOption(m_pollSection, addOption);
	}
	ObjectPicker<PollOption, ?> getPickerForAddOption(final AddItemOption addOption)
	{
		return m_pollSection.delegate.getPickerForAddOption(m_pollSection, addOption);
	}
	Promise<PollOption, ?> getOptionForAddOption(final AddItemOption addOption)
	{
		return m_pollSection.delegate.getOptionForAddOption(m_pollSection, addOption);
	}
	/**
	 * Sends a single-option add command and resolves with null; this object's option list is left
	 * unchanged.
	 */
	Promise<Void, ?> addPollOption(final PollOption newOption)
	{
		if (null == m_pollConversation) throw new IllegalArgumentException("Cant add poll option because pollConversation is null");
		if (null == m_addOptionAction) throw new IllegalArgumentException("Cant add poll option because add action is null");
		if (null == newOption) throw new IllegalArgumentException("Cant add poll option because new Option is null");

		return CommandExecutor.executeCommand(m_pollConversation.getAddPollOptionsCommand(new DataList<>(newOption)))
				.then(commandResult -> null, Promise.emptyFailureHandler());
	}

	Set<N4UIPollOption> getSelectedPollOptions() { return m_selectedPollOptions; }

	/**
	 * Does nothing unless voting is allowed. The first toggle moves HasNotVoted to IsVoting, but
	 * HasVoted returns early, so a past voter can edit only after performVote has moved them to
	 * IsVoting.
	 */
	void togglePollOption(final N4UIPollOption option)
	{
		if (N4PollVoting.VotingAllowed != m_pollVoting) return;

		if (N4ParticipantVote.IsVoting != m_participantVote)
		{
			if (N4ParticipantVote.HasVoted == m_participantVote) return;
			setParticipantVote(N4ParticipantVote.IsVoting);
		}
		
		// Options from another poll are ignored; the lookup uses equals.
		if (-1 == m_pollOptions.indexOf(option)) return;
		
		if (null == m_selectedPollOptions) m_selectedPollOptions = new HashSet<N4UIPollOption>();

		if (m_selectedPollOptions.contains(option))
			m_selectedPollOptions.remove(option);
		else
		{
			// In single choice, picking B while A is selected leaves only B, and toggling the
			// selected option again leaves the set empty.
			if (!isMultipleChoice) m_selectedPollOptions.clear();
			m_selectedPollOptions.add(option);
		}

		// NOTE: We always send a change-notification for this, even though the set instance
		//		itself stays the same
		fireChangeNotification("selectedPollOptions", m_selectedPollOptions, m_selectedPollOptions);
	}
	
	void setShouldVoteAnonymously(final Boolean value)
	{
		if (m_shouldVoteAnonymously != value) m_shouldVoteAnonymously = value;
	}
	Boolean getShouldVoteAnonymously() { return m_shouldVoteAnonymously; }

	/**
	 * Works in two phases. A call while not in IsVoting only enters IsVoting and resolves with
	 * null, and the next call sends the vote. The empty-selection check runs before the
	 * voting-state checks, so it throws even when voting is blocked.
	 */
	Promise<Void, ?> performVote()
	{
		if (null == m_pollConversation) throw new IllegalArgumentException("Cant performVote because pollConversation is null");
		if ((null == m_selectedPollOptions) || m_selectedPollOptions.isEmpty()) throw new IllegalArgumentException("Cant performaVote because no option is selected");

		if (N4PollVoting.VotingAllowed != m_pollVoting) return Promise.when(null);
		if (N4ParticipantVote.IsVoting != m_participantVote)
		{
			setParticipantVote(N4ParticipantVote.IsVoting);
			return Promise.when(null);
		}
		
		// VOTER_CHOICE polls need an explicit anonymity choice; without one the promise fails with
		// a translated message.
		if ((VotePrivacyType.VOTER_CHOICE == m_pollConversation.getPoll().getPrivacy()) && (null == m_shouldVoteAnonymously))
			return Promise.failure(new RuntimeException(I18N.translate("n4.ui.polls.section.popupalert.errortext_missingVotePrivacy")));

        if (pollDelegate != null) {
            pollDelegate.willPerformVote(this);
        }

		return ContactsHelper.fetchCurrentAccessInfoContactRef()
				.then(originatorRef -> {
					// The answer is a new POLL item from the current contact, with one YES vote
					// per selected option in set iteration order.
					final ConversationItem pollAnswer = new ConversationItem(ConversationType.POLL);
					pollAnswer.setOriginator(originatorRef);
					for (final N4UIPollOption uiOption : m_selectedPollOptions)
					{
						final IDORef optionRef = uiOption.option.getDOReference(false);
						pollAnswer.getVote().push(new VoteItem(optionRef, VoteType.YES));
					}
					// The vote is sent anonymously when the user chose to be anonymous or when the
					// poll makes all votes private.
					return CommandExecutor.executeCommand(m_pollConversation.getAnswerPollCommand(
							pollAnswer,
							Boolean.valueOf(
									Boolean.TRUE.equals(m_shouldVoteAnonymously)
									||
									VotePrivacyType.ALL_PRIVATE == m_pollConversation.getPoll().getPrivacy())));
				}, Promise.emptyFailureHandler())
                .then(x -> {
                    if (this.pollDelegate != null) {
                        this.pollDelegate.didPerformVote(this);
                    }
                    return Promise.when(null);
                }, Promise.emptyFailureHandler());
	}
	
	/**
	 * Rebuilds from the same conversation object and treats the current selection as the earlier
	 * vote, so a non-empty selection yields HasVoted. This needs a conversation-built poll. The
	 * anonymity choice is carried over, but pollDelegate is not.
	 */
	N4UIPoll deriveUpdatedPoll()
	{
		final Set<String> selectedOptions = new HashSet<>();
		if (null != m_selectedPollOptions)
		{
			for (final N4UIPollOption option : m_selectedPollOptions)
				selectedOptions.add(option.option.getDOReference(false).getRef());
		}
		final N4UIPoll result = new N4UIPoll(m_pollConversation, selectedOptions, m_currentUserCanVote, m_pollSection);
		result.m_shouldVoteAnonymously = m_shouldVoteAnonymously;
		return result;
	}

	// -- N4UIPollOptionDelegate methods
	@Override
	public boolean optionCanActivate(final N4UIPollOption option)
	{
		// Without a section no option can be activated.
		return ((null == m_pollSection) ? false : m_pollSection.delegate.canActivateOption(m_pollSection, option.option));
	}

	@Override
	public void optionDidActivate(final N4UIPollOption option)
	{
		if (null != m_pollSection) m_pollSection.delegate.handleOptionActivation(m_pollSection, option.option);
	}
	
	// Overriding N4Object methods
	// ----------------------------------------------------------------------

	@Override
	protected N4Object _createClone(final int detailLevel)
	{
		// Cloning is unsupported; every call throws.
		throw new IllegalCloneCopyCallException(getClass(), detailLevel);
	}
	
	
	private static final long serialVersionUID = 5048072827958615927L;

}
