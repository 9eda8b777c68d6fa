/*
 * Shows one promotion, held by a PromotionCDO, in an editor view with a header, a tab switcher and
 * a footer toolbar whose buttons depend on the promotion's status. The constructor sets the title
 * and a description updater for the promotion type, builds the header and tabs, and builds the
 * first toolbar. setup() then registers a change listener on the CDO. For a draft, start-date
 * changes rebuild the toolbar through a batch updater. For a scheduled or active promotion, each
 * reported change instead triggers a validate-then-persist. Toolbar actions validate, persist with
 * a status command and pop the view; dispose() undoes what setup() and the constructor attached to
 * the CDO.
 */
package n4.applications.enforePOS.register.promotions;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.PromotionCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.CommandExecutionEvent;
import com.n4.framework.event.Event;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.DateTime;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.promotions.CouponPromotionCDOUIHelper;
import com.n4.framework.ui.promotions.LoyaltyProgramPromotionCDOUIHelper;
import com.n4.framework.ui.promotions.N4PromotionMediaContent;
import com.n4.framework.ui.promotions.N4PromotionsDetailContent;
import com.n4.framework.ui.promotions.OfferCDOUIHelper;
import com.n4.framework.ui.promotions.RewardPromotionCDOUIHelper;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.view.util.N4UIUtilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Acts as its own header delegate, so getTemplateConfigForValue below picks the header template
 * for the promotion.
 */
public class N4PromotionsDetailsViewController extends ContentViewController implements HeaderDelegate<Header<Promotion>, Promotion>
{
	private static final long															serialVersionUID	= 1436772611383822978L;

	/**
	 * Tab identifiers; getContent compares them with ==, so the switcher tabs must be built from
	 * these same constants.
	 */
	private static final String													CONTENTTAB_DETAILS						= "details";
	private static final String													CONTENTTAB_MEDIA							= "media";
	private static final String													CONTENTTAB_BENEFICIARIES			= "beneficiaries";
	private static final String													CONTENTTAB_CAMPAIGN						= "campaign";

	/**
	 * Header templates, one per promotion subtype, returned by getTemplateConfigForValue.
	 */
	private final static TemplateConfig<Promotion>			TEMPLATE_ID_PROMOTION_OFFER							= new TemplateConfig<Promotion>("PromotionOffer");
	private final static TemplateConfig<Promotion>			TEMPLATE_ID_PROMOTION_COUPON						= new TemplateConfig<Promotion>("PromotionCoupon");
	private final static TemplateConfig<Promotion>			TEMPLATE_ID_PROMOTION_REWARD						= new TemplateConfig<Promotion>("PromotionReward");
	private final static TemplateConfig<Promotion>			TEMPLATE_ID_PROMOTION_LOYALTY_PROGRAM	= new TemplateConfig<Promotion>("PromotionLoyaltyProgram");

	/**
	 * The promotion being edited; shared with the detail and media contents and observed for
	 * changes after setup().
	 */
	private PromotionCDO						m_cdo;

	/**
	 * The current details tab content, kept so it can be disposed when the tab is rebuilt or the
	 * controller is disposed.
	 */
	private N4PromotionsDetailContent	m_content;

	/**
	 * Kept so dispose() can remove it; stays null for archived promotions, which get no listener.
	 */
	private ChangeListener						m_cdoChangeListener;
	/**
	 * Created only for drafts; while null, onCDOChanged skips the toolbar rebuild.
	 */
	private N4BatchUpdater						m_toolbarUpdater;
	/**
	 * Created only for promotions that are neither draft nor archived; batches change
	 * notifications into onPersist calls.
	 */
	private N4BatchUpdater						m_persistUpdater;

	public N4PromotionsDetailsViewController(PromotionCDO cdo)
	{
		m_cdo = cdo;

		Promotion promotion = m_cdo.getPromotionPDO();
		// Each known type gets its own title and an updater that recomputes the condition and
		// value descriptions with the type's helper and writes both back onto the promotion; an
		// unknown type gets neither.
		switch (promotion.getType())
		{
			case OFFER:
				title = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.offer.title"); //$NON-NLS-1$
				// The lambda captures the promotion read above, so the descriptions are always
				// written to that object; dispose() clears this updater again.
				m_cdo.setUpdateConditionAndValueDescriptionUpdater(v -> OfferCDOUIHelper.updateConditionAndValueDescription((Offer) promotion,
						(conditionDescription, valueDescription) ->
						{
							promotion.setConditionDescription(conditionDescription);
							promotion.setValueDescription(valueDescription);
						}));
				break;
			case COUPON:
				title = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.coupon.title"); //$NON-NLS-1$
				m_cdo.setUpdateConditionAndValueDescriptionUpdater(v -> CouponPromotionCDOUIHelper.updateConditionAndValueDescription((CouponPromotion) promotion,
						(conditionDescription, valueDescription) ->
						{
							promotion.setConditionDescription(conditionDescription);
							promotion.setValueDescription(valueDescription);
						}));
				break;
			case REWARD:
				title = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.reward.title"); //$NON-NLS-1$
				m_cdo.setUpdateConditionAndValueDescriptionUpdater(v -> RewardPromotionCDOUIHelper.updateConditionAndValueDescription((RewardPromotion) promotion,
						(conditionDescription, valueDescription) ->
						{
							promotion.setConditionDescription(conditionDescription);
							promotion.setValueDescription(valueDescription);
						}));
				break;
			case LOYALTY_PROGRAM:
				title = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.loyaltyProgram.title"); //$NON-NLS-1$
				m_cdo.setUpdateConditionAndValueDescriptionUpdater(
						v -> LoyaltyProgramPromotionCDOUIHelper.updateConditionAndValueDescription((LoyaltyProgramPromotion) promotion,
								(conditionDescription, valueDescription) ->
								{
									promotion.setConditionDescription(conditionDescription);
									promotion.setValueDescription(valueDescription);
								}));
				break;
			default:
				break;
		}

		Header<Promotion> header = new Header<Promotion>();
		// The header is bound to this fixed promotion object rather than to a changing value, so
		// it shows whichever fields that object holds.
		header.value = Bindings.bindConstant(promotion);
		header.size = HeaderSize.FLEXIBLE;
		header.delegate = this;
		getHeaderArea().setHeader(header);

		// Only the label differs for loyalty programs; the identifier stays
		// CONTENTTAB_BENEFICIARIES, so getContent builds the same contact list.
		String beneficiariesTab = (m_cdo.getPromotionPDO() instanceof LoyaltyProgramPromotion)
				? I18N.translate("n4.applications.enforePOS.promotions.editPromotion.contentswitcher.members.tab") //$NON-NLS-1$
				: I18N.translate("n4.applications.enforePOS.promotions.editPromotion.contentswitcher.beneficiaries.tab"); //$NON-NLS-1$
		contentSwitcher = new ContentSwitcher(new ContentSwitcherTab[] {
				new ContentSwitcherTab(CONTENTTAB_DETAILS, null, null, I18N.translate("n4.applications.enforePOS.promotions.editPromotion.contentswitcher.details.tab")), //$NON-NLS-1$
				new ContentSwitcherTab(CONTENTTAB_MEDIA, null, null, I18N.translate("n4.applications.enforePOS.promotions.editPromotion.contentswitcher.media.tab")), //$NON-NLS-1$
				new ContentSwitcherTab(CONTENTTAB_BENEFICIARIES, null, null, beneficiariesTab)
		});
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

		// Builds the first toolbar before setup(); later rebuilds happen only through
		// m_toolbarUpdater, which exists only for drafts.
		onUpdateToolbar();
	}

	/**
	 * Called for each change event from the CDO listener; both updaters may be null depending on
	 * status, hence the checks.
	 */
	private void onCDOChanged(ChangeEvent event)
	{
		if (m_toolbarUpdater != null)
		{
			// Only start-date changes matter for the toolbar, because the start date decides
			// between the Schedule and Activate buttons.
			if (event.selector != null && event.selector.startsWith("pdo.startDate")) //$NON-NLS-1$
			{
				m_toolbarUpdater.setNeedsUpdate();
			}
		}
		if (m_persistUpdater != null)
		{
			// Any reported change, whatever its selector, marks the promotion for another
			// validate-and-persist pass.
			m_persistUpdater.setNeedsUpdate();
		}
	}

	private void onUpdateToolbar()
	{
		// Clears the old toolbars first so repeated rebuilds replace the footer instead of
		// stacking toolbars.
		getFooterArea().removeAllToolbars();

		List<AbstractToolbarElement> elements = new ArrayList<>();

		Promotion promotion = m_cdo.getPromotionPDO();
		PromotionStatusType statusType = StatusHelper.toStatusType(promotion.getStatus());
		// A missing status is handled as a draft, matching the isDraft test in setup().
		if (statusType == null)
		{
			statusType = PromotionStatusType.DRAFT;
		}
		switch (statusType)
		{
			case DRAFT:
			{
				// Delete is offered only once the promotion has been stored, that is, when it is
				// not transient.
				if (ObjectState.TRANSIENT != promotion.getObjectState())
				{
					TextButtonAction actionDelete = new TextButtonAction();
					actionDelete.label = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.actions.delete.label"); //$NON-NLS-1$
					actionDelete.onTriggered.add(n -> onDelete());
					actionDelete.type = ActionType.DESTRUCTIVE;

					TextButtonActionComponent c = new TextButtonActionComponent();
					c.actions = new TextButtonAction[] { actionDelete };
					elements.add(new ToolbarComponentGroup(c));
				}

				elements.add(new ToolbarSpacer());

				TextButtonAction actionSave = new TextButtonAction();
				actionSave.label = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.actions.saveDraft.label"); //$NON-NLS-1$
				actionSave.onTriggered.add(n -> onSaveDraft());

				TextButtonAction actionActivate = new TextButtonAction();
				actionActivate.type = ActionType.PRIMARY;
				// Schedule is chosen only when the start date is more than 60000 ms ahead; a start
				// two minutes ahead gives Schedule, one 30 seconds ahead or in the past gives
				// Activate.
				if (promotion.getStartDate() != null && 60000 < promotion.getStartDate().toDate().getTime() - new Date().getTime())
				{
					actionActivate.label = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.actions.schedule.label"); //$NON-NLS-1$
					actionActivate.onTriggered.add(n -> onSchedule());
				}
				// A null label means the schedule branch was skipped, so exactly one label and one
				// handler are set on this button.
				if (actionActivate.label == null)
				{
					actionActivate.label = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.actions.activate.label"); //$NON-NLS-1$
					actionActivate.onTriggered.add(n -> onActivate());
				}

				TextButtonActionComponent c = new TextButtonActionComponent();
				c.actions = new TextButtonAction[] { actionSave, actionActivate };
				elements.add(new ToolbarComponentGroup(c));
				break;
			}
			// A scheduled promotion can only be activated now; no delete or save is offered.
			case SCHEDULED:
			{
				elements.add(new ToolbarSpacer());

				TextButtonAction actionActivate = new TextButtonAction();
				actionActivate.label = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.actions.activate.label"); //$NON-NLS-1$
				actionActivate.onTriggered.add(n -> onActivate());
				actionActivate.type = ActionType.PRIMARY;

				TextButtonActionComponent c = new TextButtonActionComponent();
				c.actions = new TextButtonAction[] { actionActivate };
				elements.add(new ToolbarComponentGroup(c));
				break;
			}
			// An active promotion can be copied into a new one or deactivated, and deactivation
			// archives it.
			case ACTIVE:
			{
				elements.add(new ToolbarSpacer());

				TextButtonAction actionCreateNew = new TextButtonAction();
				actionCreateNew.label = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.actions.createNew.label"); //$NON-NLS-1$
				actionCreateNew.onTriggered.add(n -> onCreateNewWithThis());

				TextButtonAction actionDeactivate = new TextButtonAction();
				actionDeactivate.label = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.actions.deactivate.label"); //$NON-NLS-1$
				actionDeactivate.onTriggered.add(n -> onDeactivate());
				actionDeactivate.type = ActionType.PRIMARY;

				TextButtonActionComponent c = new TextButtonActionComponent();
				c.actions = new TextButtonAction[] { actionCreateNew, actionDeactivate };
				elements.add(new ToolbarComponentGroup(c));
				break;
			}
			// Archived layout puts Delete on the left and, after the spacer, Create New on the
			// right.
			case ARCHIVED:
			{
				TextButtonAction actionDelete = new TextButtonAction();
				actionDelete.label = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.actions.delete.label"); //$NON-NLS-1$
				actionDelete.onTriggered.add(n -> onDelete());
				actionDelete.type = ActionType.DESTRUCTIVE;

				TextButtonActionComponent c = new TextButtonActionComponent();
				c.actions = new TextButtonAction[] { actionDelete };
				elements.add(new ToolbarComponentGroup(c));

				elements.add(new ToolbarSpacer());

				TextButtonAction actionCreateNew = new TextButtonAction();
				actionCreateNew.label = I18N.translate("n4.applications.enforePOS.promotions.editPromotion.actions.createNew.label"); //$NON-NLS-1$
				actionCreateNew.onTriggered.add(n -> onCreateNewWithThis());

				c = new TextButtonActionComponent();
				c.actions = new TextButtonAction[] { actionCreateNew };
				elements.add(new ToolbarComponentGroup(c));
				break;
			}
			// Any other status adds nothing, so the check below leaves the footer without a
			// toolbar.
			default:
				break;
		}

		if (!elements.isEmpty())
		{
			Toolbar toolbar = new Toolbar(elements.toArray(new AbstractToolbarElement[elements.size()]));
			getFooterArea().addToolbar(toolbar);
		}
	}

	/**
	 * Runs the delete command of the immutable PDO and pops this view on success; the empty
	 * failure handler leaves the view open if deletion fails.
	 */
	private void onDelete()
	{
		N4PromotionsDetailsViewController self = this;

		asyncUI.execute(() ->
		{
			return CommandExecutor.executeCommand(m_cdo.getImmutablePDO().getDeleteObjectCommand())
					.then(new N4UIControllerPromiseSuccessHandler<>(self, n ->
					{
						self.getUIStack().pop();
						return null;
					}), Promise.emptyFailureHandler());
		}, null);
	}

	/**
	 * Auto-save used by m_persistUpdater: validates, then persists without leaving the view or
	 * changing status.
	 */
	private void onPersist()
	{
		N4PromotionsDetailsViewController self = this;

		asyncUI.execute(() ->
		{
			return m_cdo.validateConstraints()
					.then(new N4UIControllerPromiseSuccessHandler<>(self, n ->
					{
						// The persist runs as a second UI async step, started only after
						// validation succeeded; if validation fails nothing is written.
						return self.asyncUI.execute(() ->
						{
							return m_cdo.cmdPersist();
						},
								null);
					}), Promise.emptyFailureHandler());
		}, null);
	}

	/**
	 * Same validate-then-persist sequence as onPersist, but the view is popped once the persist
	 * succeeds.
	 */
	private void onSaveDraft()
	{
		N4PromotionsDetailsViewController self = this;

		asyncUI.execute(() ->
		{
			return m_cdo.validateConstraints()
					.then(new N4UIControllerPromiseSuccessHandler<>(self, n ->
					{
						return self.asyncUI.execute(() ->
						{
							return m_cdo.cmdPersist()
									.then(new N4UIControllerPromiseSuccessHandler<>(self, nn ->
									{
										self.getUIStack().pop();
										return null;
									}), Promise.emptyFailureHandler());
						},
								null);
					}), Promise.emptyFailureHandler());
		}, null);
	}

	/**
	 * Validates, then persists together with a schedule command, and pops the view on success.
	 */
	private void onSchedule()
	{
		N4PromotionsDetailsViewController self = this;

		asyncUI.execute(() ->
		{
			return m_cdo.validateConstraints()
					.then(new N4UIControllerPromiseSuccessHandler<>(self, n ->
					{
						return self.asyncUI.execute(() ->
						{
							// The dates are read inside the inner step, so the schedule command
							// gets the values current after validation, not those from when the
							// button was built.
							Promotion promotion = m_cdo.getPromotionPDO();
							DateTime startDate = promotion.getStartDate();
							DateTime endDate = promotion.getEndDate();
							// cmdPersist receives a function that maps the PDO to the extra
							// commands to run with the persist, here only the schedule command.
							return m_cdo.cmdPersist(pdo -> Collections.singletonList(pdo.getScheduleCommand(startDate, endDate)))
									.then(new N4UIControllerPromiseSuccessHandler<>(self, nn ->
									{
										self.getUIStack().pop();
										return null;
									}), Promise.emptyFailureHandler());
						},
								null);
					}), Promise.emptyFailureHandler());
		}, null);
	}

	/**
	 * Validates, then persists with the activate command and pops the view on success.
	 */
	private void onActivate()
	{
		N4PromotionsDetailsViewController self = this;

		asyncUI.execute(() ->
		{
			return m_cdo.validateConstraints()
					.then(new N4UIControllerPromiseSuccessHandler<>(self, n ->
					{
						return self.asyncUI.execute(() ->
						{
							return m_cdo.cmdPersist(pdo -> Collections.singletonList(pdo.getActivateCommand()))
									.then(new N4UIControllerPromiseSuccessHandler<>(self, nn ->
									{
										self.getUIStack().pop();
										return null;
									}), Promise.emptyFailureHandler());
						},
								null);
					}), Promise.emptyFailureHandler());
		}, null);
	}

	/**
	 * Unlike the other status actions, deactivation skips constraint validation and persists
	 * straight away with the archive command.
	 */
	private void onDeactivate()
	{
		N4PromotionsDetailsViewController self = this;

		asyncUI.execute(() ->
		{
			return self.asyncUI.execute(() ->
			{
				return m_cdo.cmdPersist(pdo -> Collections.singletonList(pdo.getArchiveCommand()))
						.then(new N4UIControllerPromiseSuccessHandler<>(self, nn ->
						{
							self.getUIStack().pop();
							return null;
						}), Promise.emptyFailureHandler());
			},
					null);
		}, null);
	}

	/**
	 * Replaces the whole UI stack, not just this view, with an editor for the copy returned by
	 * newFromThis().
	 */
	private void onCreateNewWithThis()
	{
		getUIStack().replaceAll(new N4PromotionsDetailsViewController(m_cdo.newFromThis()));
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		// Reference comparison holds because the switcher tabs were created with these same string
		// constants.
		if (CONTENTTAB_DETAILS == tab.identifier)
		{
			// A new details content is built on every request for the tab; the previous one is
			// disposed first so it stops working on the shared CDO.
			if (m_content != null)
			{
				m_content.dispose();
			}
			m_content = new N4PromotionsDetailContent(m_cdo, getAction().getNavigation());
			m_content.setup();
			return m_content;
		}
		else if (CONTENTTAB_MEDIA == tab.identifier)
		{
			return new N4PromotionMediaContent(m_cdo, getAction().getNavigation());
		}
		else if (CONTENTTAB_CAMPAIGN == tab.identifier)
		{
			// An empty list whose add handler resolves at once without adding anything.
			CollectionContent c = new CollectionContent<String>();
			c.setCollection(Collections.emptyList());
			c.delegate = new CollectionContentDelegate<String>()
			{
				@Override
				public Promise<Void, ?> handleAddItem(CollectionContent<String> content, String item)
				{
					return Promise.when(null);
				}
			};
			c.displayModes = N4UIUtilities.getListCollectionDisplayModes();
			return c;
		}
		else
		// CONTENTTAB_BENEFICIARIES
		{
			// Lists non-internal contacts; the condition below further limits them to those that
			// used this promotion, through the field matching its subtype.
			AllContacts collection = new AllContacts();
			collection.conditionsIsInternal = Boolean.FALSE;
			Promotion promotion = m_cdo.getPromotionPDO();
			PDORef promotionRef = promotion.getDOReference(false);
			// Only one condition field is set; a promotion that fits none of these subtypes leaves
			// only the internal filter in place.
			if (promotion instanceof Offer)
			{
				collection.conditionsUsedOffer = Collections.singletonList(promotionRef);
			}
			else if (promotion instanceof RewardPromotion)
			{
				collection.conditionsUsedRewardPromotion = Collections.singletonList(promotionRef);
			}
			else if (promotion instanceof CouponPromotion)
			{
				collection.conditionsUsedCouponPromotion = Collections.singletonList(promotionRef);
			}
			else if (promotion instanceof LoyaltyProgramPromotion)
			{
				collection.conditionsUsedLoyaltyProgramPromotion = Collections.singletonList(promotionRef);
			}

			CollectionContent c = new CollectionContent<ContactBase>();
			c.setCollection(collection);
			c.delegate = new CollectionContentDelegate<ContactBase>()
			{
				@Override
				public TemplateConfig<ContactBase> getTemplateConfigForItem(CollectionContent<ContactBase> content, ContactBase item, CollectionTemplateUseCase useCase)
				{
					// Only individual contacts get a template; any other contact gets null.
					if (item instanceof IndividualContact)
					{
						return new TemplateConfig<>("ContactCustomerCollection"); //$NON-NLS-1$
					}
					return null;
				}

				@Override
				public Promise<Void, ?> handleAddItem(CollectionContent<ContactBase> content, ContactBase item)
				{
					// Adding contacts from this list does nothing and reports success immediately.
					return Promise.when(null);
				}
			};
			// The beneficiaries list offers card display only.
			c.displayModes = new CollectionDisplayMode[] { new CollectionDisplayModeCards<>() };
			return c;
		}
	}

	/**
	 * The status decides what is wired up: archived gets no listener or updater, a draft gets the
	 * toolbar updater, and any other status gets the persist updater.
	 */
	@Override
	public Promise<Void, ?> setup()
	{
		Promotion promotion = m_cdo.getPromotionPDO();
		PromotionStatusType statusType = StatusHelper.toStatusType(promotion.getStatus());
		// A null status counts as draft here, as it does in onUpdateToolbar.
		boolean isDraft = (statusType == null || PromotionStatusType.DRAFT == statusType);
		boolean isArchived = (PromotionStatusType.ARCHIVED == statusType);

		if (!isArchived)
		{
			final N4PromotionsDetailsViewController self = this;

			m_cdoChangeListener = new ChangeListener()
			{
				@Override
				public void onChanged(Event event)
				{
					// A ChangeApplyToEvent carries a batch of changes, so each collected event is
					// handled on its own.
					if (event instanceof ChangeApplyToEvent)
					{
						((ChangeApplyToEvent) event).collectedChangeEvents.forEach(e -> self.onCDOChanged(e));
					}
					else if (event instanceof ChangeEvent && !(event instanceof CommandExecutionEvent))
					{
						// CommandExecutionEvent instances are skipped, so events raised by
						// executed commands don't mark the updaters.
						N4PromotionsDetailsViewController.this.onCDOChanged((ChangeEvent) event);
					}
				}
			};
			m_cdo.addChangeListener(m_cdoChangeListener);

			// Starts observation only if the CDO isn't already observing, so an observation set up
			// elsewhere is left as it is.
			if (!m_cdo.isObserving())
			{
				m_cdo.observe(true);
			}

			if (!isDraft)
			{
				// Each batch of changes on a scheduled or active promotion leads to onPersist, so
				// edits are saved without a save button.
				m_persistUpdater = new N4BatchUpdater(this, () -> onPersist());
			}
		}

		if (isDraft)
		{
			m_toolbarUpdater = new N4BatchUpdater(this, () -> onUpdateToolbar());
		}

		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> dispose()
	{
		// Disposes the last details content built by getContent, if any.
		if (m_content != null)
		{
			m_content.dispose();
		}

		// Removes the listener so the CDO stops calling back into this disposed controller;
		// nulling it keeps a second dispose() from removing it twice.
		if (m_cdoChangeListener != null)
		{
			m_cdo.removeChangeListener(m_cdoChangeListener);
			m_cdoChangeListener = null;
		}

		// Drops the type-specific description updater installed by the constructor, so the CDO no
		// longer holds lambdas of this controller.
		m_cdo.setUpdateConditionAndValueDescriptionUpdater(null);

		return Promise.when(null);
	}

	/**
	 * Checks the subtypes in a fixed order and returns null for a promotion matching none of them.
	 */
	@Override
	public TemplateConfig<Promotion> getTemplateConfigForValue(Header<Promotion> header, Promotion value)
	{
		if (value instanceof Offer)
		{
			return TEMPLATE_ID_PROMOTION_OFFER;
		}
		if (value instanceof CouponPromotion)
		{
			return TEMPLATE_ID_PROMOTION_COUPON;
		}
		if (value instanceof RewardPromotion)
		{
			return TEMPLATE_ID_PROMOTION_REWARD;
		}
		if (value instanceof LoyaltyProgramPromotion)
		{
			return TEMPLATE_ID_PROMOTION_LOYALTY_PROGRAM;
		}
		return null;
	}
}
