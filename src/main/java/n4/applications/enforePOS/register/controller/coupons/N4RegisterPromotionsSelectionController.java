/*
 * Runs a register screen where the user picks active coupon promotions to issue to a customer or,
 * when N4Config.FEATUREPREVIEW_KLIER is set, can switch to a tab of active offers to activate.
 * setup resolves the customer first, and getContent then builds the collection for the chosen tab.
 * For coupons, getContent hides promotions the customer already holds, issued, redeemed or
 * expired, unless they allow multiple usages. Each getContent call rebuilds the footer toolbar,
 * and the complete action picks its branch from whether m_content is set: it presents
 * N4DistributeCouponAction for coupons or passes offers to the handler, then pops this controller.
 */
package n4.applications.enforePOS.register.controller.coupons;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.ProfessionalIdentity;
import com.n4.framework.metacompany.promotion.Coupon;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.GrantedPromotions;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.query.CouponPromotionAllCouponPromotionsScope;
import com.n4.framework.metacompany.promotion.query.OfferAllOffersScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.datasource.GroupInfo;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.GroupByConfiguration;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.model.query.Scope;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.CollectionUIInteractionMode;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayMode;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeCards;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.register.controller.N4RegisterHelperHandler;

public class N4RegisterPromotionsSelectionController extends ContentViewController implements CollectionContentDelegate<CouponPromotion>
{
	private static final long serialVersionUID = -8196849000120717341L;
	private static final TemplateConfig<CouponPromotion> s_templateConfigCoupon = new TemplateConfig<>("Coupon");
	private static final TemplateConfig<Offer> s_templateConfigOffer = new TemplateConfig<>("Collection");
	private static final String CONTENTTAB_COUPONS = "coupons";
	private static final String CONTENTTAB_OFFERS = "offers";
	/**
	 * Replaced on every createFooterToolbar call; the selection listeners always reference the
	 * latest instance and enable it only while something is selected.
	 */
	private TextButtonAction m_completeAction;

	/**
	 * Non-null only while the coupons collection is shown; the complete action and its label use
	 * this to choose between issuing coupons and activating offers.
	 */
	private CollectionContent<CouponPromotion> m_content;
	private CollectionContent<Offer> m_offerContent;
	private PDORef<? extends ContactBase> m_contactRef;
	/**
	 * Stays null until setup's fetch resolves, and also when neither ref was given or the fetch
	 * failed; while null, getContent shows every active promotion unfiltered.
	 */
	private IndividualContact m_customer;
	private IDORef<IndividualContact, ProfessionalIdentity> m_professionalIdentityRef;
	
	private N4RegisterHelperHandler m_handler;

	public N4RegisterPromotionsSelectionController(PDORef<? extends ContactBase> contactRef, IDORef<IndividualContact, ProfessionalIdentity> professionalIdentityRef, N4RegisterHelperHandler handler)
	{
		super();
		m_contactRef = contactRef;
		m_professionalIdentityRef = professionalIdentityRef;
		m_handler = handler;

		// Without the switcher no tab is offered, and getContent treats a null tab as the coupons
		// tab.
		if (N4Config.FEATUREPREVIEW_KLIER) {
			contentSwitcher = new ContentSwitcher(new ContentSwitcherTab[] {
					new ContentSwitcherTab(CONTENTTAB_COUPONS, null, null, I18N.translate("n4.applications.enforePOS.register.coupons.issueCoupons.title")),
					new ContentSwitcherTab(CONTENTTAB_OFFERS, null, null, I18N.translate("n4.applications.enforePOS.register.offers.redeemOffers.title")) 
			});
			contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
			title = I18N.translate("n4.applications.enforePOS.register.promotions.activatePromotion.title");
		}
		else {
			title = I18N.translate("n4.applications.enforePOS.register.coupons.issueCoupons.title");
		}
	}

	private void normalExit()
	{
		UIStack stack;
		stack = getUIStack();
		if (stack == null) {
			return;
		}

		// Pops only when this controller is the top of the stack, so a repeated or late call
		// cannot remove another controller that was pushed above it.
		if (stack.getSize() > 0 && this == stack.getControllerAtIndex(stack.getSize() - 1)) {
			stack.pop();
		}
	}

	private Toolbar createFooterToolbar()
	{
		TextButtonAction cancelAction;
		cancelAction = new TextButtonAction();
		cancelAction.label = I18N.translate("n4.ui.generic.editors.basic.CancelActionLabel.CANCEL");
		cancelAction.onTriggered.add(action -> {
			normalExit();
		});
		TextButtonActionComponent cancelActionComponent = new TextButtonActionComponent();
		cancelActionComponent.actions = new TextButtonAction[] {cancelAction};
		cancelActionComponent.actionSize = ItemSize3.S;

		m_completeAction = new TextButtonAction();
		m_completeAction.type = ActionType.PRIMARY;
		// The label is fixed when the toolbar is built, so the toolbar must be created after
		// m_content is set or cleared for the tab being shown.
		if (m_content != null) {
			m_completeAction.label = I18N.translate("n4.applications.enforePOS.register.coupons.issueCoupons.footer.action.issue.label");
		}
		else {
			m_completeAction.label = I18N.translate("n4.applications.enforePOS.register.promotions.footer.action.activate.label");			
		}
		
		m_completeAction.onTriggered.add(action -> {
			// -------------- ISSUE COUPONS
			if (m_content != null) {
				// No selection means nothing to issue; the screen simply closes.
				if (m_content.getSelectedItems() == null) {
					normalExit();
					return;
				}
	
				N4DistributeCouponAction couponAction;
				couponAction = new N4DistributeCouponAction(m_customer, new DataList<>(m_content.getSelectedItems()));
				couponAction.preferredLayerSize = LayerSize.XS;
				// The stack is popped only after the coupon editor's promise resolves; on failure
				// the empty handler leaves this screen open.
				getAction().getNavigation().presentValueEditor(couponAction).then(res -> {
					normalExit();
					return null;
				}, Promise.emptyFailureHandler());
			}
			
			// -------------- APPLY OFFERS
			else {
				if (m_offerContent.getSelectedItems() == null) {
					normalExit();
					return;
				}

				// The selected offers are copied into a new DataList and handed to the handler;
				// the screen closes right away without waiting on any result.
				m_handler.activateOffers(new DataList<>(m_offerContent.getSelectedItems()));				
				normalExit();
			}
		});
		// Starts disabled; the collection's onSelectionChanged listener turns it on once the
		// selection is non-empty.
		m_completeAction.setEnabled(false);
		TextButtonActionComponent completeActionComponent = new TextButtonActionComponent();
		completeActionComponent.actions = new TextButtonAction[] {m_completeAction};
		completeActionComponent.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;

		return new Toolbar(
				new ToolbarComponentGroup(cancelActionComponent),
				new ToolbarSpacer(),
				new ToolbarComponentGroup(completeActionComponent)
				);
	}

	/**
	 * True when any coupon's promotion looseEquals the given promotion; an empty list yields
	 * false.
	 */
	private static boolean contains(DataList<Coupon> list, CouponPromotion it)
	{
		return list.stream()
				.filter(c -> it.looseEquals(c.getPromotion()))
				.findAny()
				.orElse(null) != null;
	}
	/**
	 * Because && binds tighter than ||, this reads "allows multiple usages OR held in none of the
	 * three lists". A null flag counts as false, so a promotion with a null flag found among
	 * redeemed coupons is rejected, while one with the flag TRUE passes even if already issued.
	 */
	private static boolean isValid(GrantedPromotions promotions, CouponPromotion promotion)
	{
		return Boolean.TRUE.equals(promotion.getAllowMultipleUsagesPerCustomer())
				|| !contains(promotions.getIssuedCoupons(), promotion)
				&& !contains(promotions.getRedeemedCoupons(), promotion)
				&& !contains(promotions.getExpiredCoupons(), promotion);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		CouponPromotionAllCouponPromotionsScope baseScope;
		Scope scope = null;

		// This uses reference comparison, so it matches because the constructor built the tab with
		// this same constant; any other tab, or null, falls through to coupons.
		if (tab != null && CONTENTTAB_OFFERS == tab.identifier) {
			// Clearing m_content sends the complete action to the offers branch and gives the
			// footer the activate label.
			m_content = null;
			
			OfferAllOffersScope offerScope = new OfferAllOffersScope();
			offerScope.conditionsStatusType = Collections.singletonList(PromotionStatusType.ACTIVE);
			offerScope.conditionsRequiresRedemption = Boolean.TRUE; // only offers marked for redemption
			offerScope.addSort("name");
			
			m_offerContent = new CollectionContent<>();
			m_offerContent.setCollection(offerScope);
			m_offerContent.delegate = new CollectionContentDelegate<Offer>() {
				@Override
				public TemplateConfig<Offer> getTemplateConfigForItem(CollectionContent<Offer> sender, Offer item, CollectionTemplateUseCase templateUseCase)
				{
					return s_templateConfigOffer;
				}
			};
			m_offerContent.setInteractionMode(CollectionUIInteractionMode.MULTI_SELECTION);
			m_offerContent.onSelectionChanged.add((content, selection, cause) -> {
				// Enabled when the selection iterator yields at least one item, disabled when the
				// selection becomes empty.
				m_completeAction.setEnabled(selection.iterator().hasNext());
			});
			
			CollectionDisplayModeCards cardsDisplayMode = new CollectionDisplayModeCards<Offer>();
			cardsDisplayMode.itemSize = ItemSize5.L;
			cardsDisplayMode.aspectRatio = AspectRatio.RATIO_16_9;
			cardsDisplayMode.showAugmentationRow = N4Config.DEVELOPER_OPTIONS_ENABLED;

			m_offerContent.displayModes = new CollectionDisplayMode[] {cardsDisplayMode};

			// The old toolbar holds a complete action wired to the previous tab, so it is swapped
			// for a fresh one.
			getFooterArea().removeAllToolbars();
			getFooterArea().addToolbar(createFooterToolbar());
			return m_offerContent;
		}
		
		// Coupons (default)
		baseScope = new CouponPromotionAllCouponPromotionsScope();
		scope = baseScope;
		// Groups by target type; getGroupLabel relies on this, casting every group value to
		// CouponTargetType.
		baseScope.groupBy = new GroupByConfiguration("couponTargetType");
		baseScope.conditionsStatusType = Collections.singletonList(PromotionStatusType.ACTIVE);
		baseScope.addSort("name");

		// Filtering needs a loaded customer with a customer role and at least one held coupon;
		// otherwise the plain scope is used.
		if (m_customer != null) {
			if (m_customer.getCustomerRole() != null) {
				GrantedPromotions promotions = m_customer.getCustomerRole().getGrantedPromotions();
				if (promotions != null && (promotions.getRedeemedCoupons().size() > 0
						|| promotions.getIssuedCoupons().size() > 0
						|| promotions.getExpiredCoupons().size() > 0)) {
					// hide promotions the customer already holds unless they allow multiple usages
					scope =	new InMemoryGroupScope<>(baseScope.createDataSource().fetchAll().then(couponPromotions -> {
						// The long group count is clamped to int for the list capacity, for
						// example 3 stays 3 and anything at or above Integer.MAX_VALUE becomes
						// Integer.MAX_VALUE.
						long numberOfGroups = couponPromotions.getNumberOfGroups();
						int sizeOfGroups = (int)(numberOfGroups >= Integer.MAX_VALUE ? Integer.MAX_VALUE : numberOfGroups);
						List<Group> filteredGroups = new ArrayList<>(sizeOfGroups);
						couponPromotions.getMarkers().forEach(marker -> {
							GroupInfo markerGroup = marker.getGroup();
							// Empty groups are skipped before any list is allocated for them.
							if (markerGroup.size == 0) {
								return;
							}
							List<CouponPromotion> groupOrder = new ArrayList<>(markerGroup.size);
							long end = marker.getLastItemIndex();
							// Both marker indices are inclusive: first 3 and last 5 visit items 3,
							// 4 and 5.
							for (long i = marker.getFirstItemIndex(); i <= end; i++) {
								CouponPromotion couponPromotion = couponPromotions.get(i);
								// Entries that come back null are skipped rather than passed to
								// isValid.
								if (couponPromotion == null) {
									continue;
								}
								if (isValid(promotions, couponPromotion)) {
									groupOrder.add(couponPromotion);
								}
							}
							// A group whose promotions are all filtered out is dropped, and a kept
							// group's count is its filtered size, not the original marker size.
							if (!groupOrder.isEmpty()) {
								filteredGroups.add(new Group(markerGroup.groupValue, new DataList<>(groupOrder), Long.valueOf(groupOrder.size())));
							}
						});
						// All promotions are fetched once into memory; the in-memory scope then
						// serves these groups with the base scope's name sort.
						return filteredGroups;
					}, Promise.emptyFailureHandler()), baseScope.getSorts());
				}
			}
		}
		// This controller acts as the delegate, supplying the coupon template and group labels.
		m_content = new CollectionContent<>();
		m_content.setCollection(scope);
		m_content.delegate = this;
		m_content.setInteractionMode(CollectionUIInteractionMode.MULTI_SELECTION);
		m_content.onSelectionChanged.add((content, selection, cause) -> {
			m_completeAction.setEnabled(selection.iterator().hasNext());
		});
		
		// Rebuilt after m_content is set so the complete action gets the issue label and coupon
		// branch.
		getFooterArea().removeAllToolbars();
		getFooterArea().addToolbar(createFooterToolbar());
		
		CollectionDisplayModeCards cardsDisplayMode = new CollectionDisplayModeCards<CouponPromotion>();
		cardsDisplayMode.itemSize = ItemSize5.L;
		cardsDisplayMode.aspectRatio = AspectRatio.RATIO_16_9;
		cardsDisplayMode.showAugmentationRow = N4Config.DEVELOPER_OPTIONS_ENABLED;

		m_content.displayModes = new CollectionDisplayMode[] {cardsDisplayMode};

		return m_content;
	}

	@Override
	public TemplateConfig<CouponPromotion>	getTemplateConfigForItem(CollectionContent<CouponPromotion> sender, CouponPromotion item, CollectionTemplateUseCase templateUseCase)
	{
		return s_templateConfigCoupon;
	}
	
	@Override
	public String getGroupLabel(CollectionContent<CouponPromotion> content, Object groupValue)
	{
		// The group value is cast to CouponTargetType, which holds only while the scope groups by
		// couponTargetType.
		return I18N.translateWithParams("n4.applications.enforePOS.register.coupons.issueCoupons.groupLabel", I18N.asParameterMap("type", ((CouponTargetType)groupValue).getLocalizedString()));
	}

	@Override
	public Promise<Void, ?> handleAddItem(CollectionContent<CouponPromotion> sender, CouponPromotion newItem)
	{
		// Adding items is not handled; the promise resolves immediately with nothing added.
		return Promise.when(null);
	}

	@Override
	public Promise<Void, ?> setup()
	{
		// A toolbar is added here before any content exists, so at this point m_content is null
		// and the label is the activate one; getContent later replaces it.
		getFooterArea().addToolbar(createFooterToolbar());
		if (m_professionalIdentityRef != null) {
			// The professional identity ref takes precedence: the customer is its parent PDO cast
			// to IndividualContact.
			return m_professionalIdentityRef.getOrFetchObject().then(pi -> {
				m_customer = (IndividualContact)pi.getParentPDO();
				return null;
			}, Promise.emptyFailureHandler());
		}
		else if (m_contactRef != null) {
			return m_contactRef.getOrFetchObject().then(customer -> {
				// The fetched contact is cast to IndividualContact, so the ref is expected to
				// point at an individual; fetch failures are swallowed and leave m_customer null.
				m_customer = (IndividualContact)customer;
				return null;
			}, Promise.emptyFailureHandler());
		}
		// With neither ref, setup finishes at once and coupons are shown unfiltered.
		return Promise.when(null);
	}

}
