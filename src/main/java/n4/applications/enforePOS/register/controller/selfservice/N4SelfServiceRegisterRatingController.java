/*
 * Shows a self-service page where a customer rates a payment by tapping one of five faces, and
 * records that choice as a vote on a shared poll conversation. setup first finds or creates the
 * poll item for the current staff member and stores it in m_pollItem before the page is built,
 * because the image grid and both exit paths read that poll's options. Tapping a face votes YES
 * for that option against the order and replaces this page with the thank-you page. The products
 * button and the idle timer instead vote the neutral option as NOT_ANSWERED and pop the stack to
 * this page's identifier.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.cache.bitmap.N4ResourceBitmapCache;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.conversations.ConversationItem;
import com.n4.framework.metacompany.conversations.ConversationType;
import com.n4.framework.metacompany.conversations.Poll;
import com.n4.framework.metacompany.conversations.PollOption;
import com.n4.framework.metacompany.conversations.VoteItem;
import com.n4.framework.metacompany.conversations.VotePrivacyType;
import com.n4.framework.metacompany.conversations.VoteType;
import com.n4.framework.metacompany.conversations.query.ConversationItemAllConversationsScope;
import com.n4.framework.metacompany.jobs.Order;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridDisplayMode;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridSection;
import com.n4.framework.ui_api.ui.sections.imagegrid.ImageGridSectionDelegate;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4SelfServiceRegisterRatingController extends N4AbstractSelfServicePageContentController {
	private static final long serialVersionUID = -1547903154087423146L;

	/**
	 * Option texts in rating order. Index i pairs with pollOptionImageName[i], so both arrays must
	 * keep the same length and order. These strings are matched both when the poll is created and
	 * when images are looked up.
	 */
	private static final String[] pollOptionDescriptions = new String[] {
			"Very Bad",
			"Bad",
			"Neutral",
			"Good",
			"Very Good"
	};
	/**
	 * Must equal one entry of pollOptionDescriptions, because backToProducts finds the neutral
	 * option by this text.
	 */
	private static final String s_neutralDescription = "Neutral";

	private static final String[] pollOptionImageName = new String[] {
			"RatingVeryBad.png",
			"RatingBad.png",
			"RatingNeutral.png",
			"RatingGood.png",
			"RatingVeryGood.png",
	};

	/**
	 * The same subject is used to create the poll and to recognise an existing one in
	 * ensurePollItem. Changing it leaves existing polls unmatched, so a new poll would be created.
	 */
	private static final String s_pollSubject = "Rating of SelfService Payment";

	private static PollOption getPollOption(String description) {
		PollOption result = new PollOption();
		result.setDescription(description);
		return result;
	}

	/**
	 * Builds one option per description in array order and allows YES and NOT_ANSWERED votes, with
	 * vote changes permitted. It then sends the create command and resolves to the command's
	 * primary result cast to ConversationItem.
	 */
	private Promise<ConversationItem, ?> createPoll() {
		DataList<PollOption> pollOptions = new DataList<>();
		for (String pollOptionDescription : pollOptionDescriptions) {
			pollOptions.push(getPollOption(pollOptionDescription));
		}
		Poll poll = new Poll(new DataList<>(Arrays.asList(VoteType.YES, VoteType.NOT_ANSWERED)), pollOptions, VotePrivacyType.ALL_PUBLIC);
		poll.setChangeVote(Boolean.TRUE);
		ConversationItem conversationItem = new ConversationItem(ConversationType.POLL);
		conversationItem.setSubject(s_pollSubject);
		conversationItem.setOriginator(m_data.applicationData.getCurrentStaffMemberContactRef());
		return CommandExecutor.executeCommand(conversationItem.getCreatePollCommand(poll))
				.then(result -> (ConversationItem) result.primaryResult, Promise.emptyFailureHandler());
	}

	// Reuses the current staff member's rating poll, creating it if none exists yet.
	private Promise<ConversationItem, ?> ensurePollItem() {
		ConversationItemAllConversationsScope scope = new ConversationItemAllConversationsScope();
		scope.type = Collections.singletonList(ConversationType.POLL);
		scope.conditionsOriginator = Collections.singletonList(m_data.applicationData.getCurrentStaffMemberContactRef().getContactObjRef());
		return scope.createDataSource().fetchAll()
				.then(pollItemSource -> {
					// Scans the fetched poll conversations of this originator, skipping null
					// entries. It takes the first one that has a poll, is a root item and carries
					// the rating subject. When none matches, the resolved value comes from
					// createPoll instead.
					for (long pollItemIndex = 0, pollItemCount = pollItemSource.getNumberOfItems(); pollItemIndex < pollItemCount; ++pollItemIndex) {
						ConversationItem pollItem = pollItemSource.get(pollItemIndex);
						if (pollItem != null && pollItem.getPoll() != null && Boolean.TRUE.equals(pollItem.getIsRoot())) {
							if (StringHelper.equals(pollItem.getSubject(), s_pollSubject)) {
								return pollItem;
							}
						}
					}
					return createPoll();
				}, Promise.emptyFailureHandler());
	}

	/**
	 * Builds a fresh POLL item holding a single vote for the given option and ties it to the
	 * current order through setRecordedAt. It then submits it with m_pollItem's answer command on
	 * the async UI executor, with the success handler wrapped for this controller. m_pollItem must
	 * already be set by setup.
	 */
	private Promise<Void, ?> persistAnswer(PollOption option, VoteType voteType) {
		IDORef<? extends PersistableDataObject, PollOption> pollOptionRef = option.getDOReference(false);
		ConversationItem item = new ConversationItem(ConversationType.POLL);
		item.setRecordedAt(m_orderRef);
		item.getVote().push(new VoteItem((IDORef) pollOptionRef, voteType));
		return asyncUI.execute(() -> {
			return CommandExecutor.executeCommand(m_pollItem.getAnswerPollCommand(item));
		}, null).then(new N4UIControllerPromiseSuccessHandler<>(this, Promise.emptyVoidSuccessHandler()), Promise.emptyFailureHandler());
	}

	// Leaving without rating records the neutral option as not answered.
	private void backToProducts() {
		// With the default options, "Neutral" is the third entry and is found. If the stored poll
		// has no such option, the page is left without recording anything.
		PollOption neutralOption = m_pollItem.getPoll().getPollOptions().stream().filter(candidate -> StringHelper.equals(s_neutralDescription, candidate.getDescription())).findAny().orElse(null);
		if (neutralOption == null) {
			getUIStack().popTo(identifier);
		} else {
			persistAnswer(neutralOption, VoteType.NOT_ANSWERED).then(v -> {
				// Navigation happens only after the NOT_ANSWERED vote has been persisted.
				getUIStack().popTo(identifier);
				return null;
			}, Promise.emptyFailureHandler());
		}
	}

	private void handleRating(PollOption option) {
		persistAnswer(option, VoteType.YES)
				.then(v -> {
					// The thank-you page takes this page's place only after the YES vote has been
					// persisted.
					getUIStack().replaceTo(identifier, new N4SelfServiceRegisterRatingSuccessController());
					return null;
				}, Promise.emptyFailureHandler());
	}

	private N4RegisterData m_data;
	private PDORef<Order> m_orderRef;
	private ConversationItem m_pollItem;

	N4SelfServiceRegisterRatingController(N4RegisterData data, PDORef<Order> orderRef) {
		m_data = data;
		m_orderRef = orderRef;
		m_idleScreenHandler = new N4SelfServiceIdleHandler();
		// The idle timeout runs the same path as the products button, so an abandoned page still
		// records a NOT_ANSWERED vote.
		m_idleScreenHandler.setIdleRunHandler(handler -> { backToProducts(); }, true);
	}

	@Override
	protected String getTitleString() {
		return I18N.translate("n4.applications.enforePOS.register.selfservice.ratingController.title");
	}

	@Override
	protected String getSubTitleString() {
		return I18N.translate("n4.applications.enforePOS.register.selfservice.ratingController.subTitle");
	}

	@Override
	protected ImageGridSection<?> getImageSection() {
		ImageGridSection<PollOption> result = new ImageGridSection<>();
		// One row of five columns, matching the five rating options.
		result.numberOfColumns = 5;
		result.numberOfRows = 1;
		result.displayMode = ImageGridDisplayMode.SQUARE;
		result.delegate = new ImageGridSectionDelegate<PollOption>() {
			@Override
			public Object getImageForItem(ImageGridSection<PollOption> section, PollOption item) {
				String description = item.getDescription();
				String imageName = null;
				// Maps an option to its image through the index of its description. For example,
				// "Good" is index 3 and gives RatingGood.png, while unknown text falls back to
				// Placeholder.png.
				for (int i = 0, l = pollOptionDescriptions.length; i < l; ++i) {
					if (StringHelper.equals(description, pollOptionDescriptions[i])) {
						imageName = pollOptionImageName[i];
						break;
					}
				}
				return N4ResourceBitmapCache.getClipartResourceName(imageName == null ? "Placeholder.png" : imageName);
			}

			@Override
			public boolean canTriggerItem(ImageGridSection<PollOption> section, PollOption item) {
				String description = item.getDescription();
				// Only options whose text is one of the five known descriptions can be tapped. Any
				// other option on a reused poll shows the placeholder and stays inert.
				for (int i = 0, l = pollOptionDescriptions.length; i < l; ++i) {
					if (StringHelper.equals(description, pollOptionDescriptions[i])) {
						return true;
					}
				}
				return false;
			}
		};
		// Reads m_pollItem, so this section must be built after setup has stored the poll item.
		result.items = Bindings.bindConstant(m_pollItem.getPoll().getPollOptions());
		result.onItemTriggered.add((itemGrid, item) -> handleRating(item));
		return result;
	}

	@Override
	protected ActionSection getActionSection() {
		TextButtonAction action = new TextButtonAction();
		action.label = I18N.translate("n4.applications.enforePOS.register.selfservice.ratingController.productsAction");
		action.onTriggered.add(actionItem -> backToProducts());

		ActionSection result = new ActionSection();
		result.actions = new TextButtonAction[] { action };
		return result;
	}

	@Override
	public Promise<Void, ?> setup() {
		return ensurePollItem().then(pollItem -> {
			// m_pollItem is assigned before super.setup runs, because getImageSection and
			// backToProducts dereference it.
			m_pollItem = pollItem;
			return super.setup();
		}, Promise.emptyFailureHandler());
	}
}
