/*
 * Lets the user pick one of six coupon options as tiles: a cash or percentage discount, each aimed
 * at a sales item, a sales category or the whole basket. The choice is bound both ways to the
 * promotion's special coupon type and value target. createSelection builds the options through
 * createOptionGroups, which also fills m_allItems. customGetter scans m_allItems to map the stored
 * promotion values back to an option. Any change or confirmation of the selection advances the
 * guided flow, and nextEnabled allows moving on only once both values are set on a reward or
 * loyalty program promotion.
 */
package com.n4.framework.ui.promotions.createflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.CouponPromotionCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.pricerules.PriceRuleTargetType;
import com.n4.framework.metacompany.promotion.CouponPromotionType;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.model.DORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.SupportsNFON;
import com.n4.framework.model.command.CommandError;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.uri.N4URI;
import com.n4.framework.model.internal.CommandObject;
import com.n4.framework.model.query.Group;
import com.n4.framework.model.query.InMemoryGroupScope;
import com.n4.framework.ui.templates.metacompany.promotion.CouponPromotionTemplateConvertAPI;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ComplexLabel;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeTiles;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class N4CreatePromotionCouponSelectionStepController extends N4CreatePromotionAbstractStepController {

	private static final long serialVersionUID = 6706549607093205171L;
	/**
	 * Flat list of all options in group order (item, category, basket). It stays null until
	 * createOptionGroups runs, and customGetter depends on it being filled.
	 */
	private List<TargetAndType> m_allItems;

	N4CreatePromotionCouponSelectionStepController(N4CreatePromotionCDO cdo) {
		super(cdo, getStepInfo());
	}

	static GuidedFlowStepInfo getStepInfo() {
		return new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.couponSelection.title"));
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		// Each call rebuilds the selection, so the option objects and m_allItems are recreated on
		// every content request.
		SelectionSection section = new SelectionSection(Collections.singleton(createSelection()));
		section.title = I18N.translate("n4.applications.enforePOS.promotions.createPromotion.couponSelection.section.title");
		return new DetailContent(Collections.singleton(section));
	}

	/**
	 * Each group pairs a translated label with its option list and that list's size. As a side
	 * effect the method refills m_allItems with the same option instances, so the binding getter
	 * returns objects that are actually in the options scope.
	 */
	private List<Group<TargetAndType>> createOptionGroups() {
		/* Sales Item Options ************* */
		List<TargetAndType> SALES_ITEM_OPTIONS = Arrays.asList(
				new TargetAndType(CouponPromotionType.DEFINED_CASH_DISCOUNT_ON_PRICE, PriceRuleTargetType.RESOURCE),
				new TargetAndType(CouponPromotionType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE, PriceRuleTargetType.RESOURCE)
				);
		/* Sales Item Options ************* */

		/* Sales Category Options ************* */
		List<TargetAndType> SALES_CATEGORY_OPTIONS = Arrays.asList(
				new TargetAndType(CouponPromotionType.DEFINED_CASH_DISCOUNT_ON_PRICE, PriceRuleTargetType.RESOURCE_CATEGORY),
				new TargetAndType(CouponPromotionType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE, PriceRuleTargetType.RESOURCE_CATEGORY)
				);
		/* Sales Category Options ************* */

		/* Basket Options ************* */
		List<TargetAndType> BASKET_OPTIONS = Arrays.asList(
				new TargetAndType(CouponPromotionType.DEFINED_CASH_DISCOUNT_ON_PRICE, PriceRuleTargetType.ANY_ORDER),
				new TargetAndType(CouponPromotionType.DEFINED_PERCENTAGE_DISCOUNT_ON_PRICE, PriceRuleTargetType.ANY_ORDER)
				);
		/* Basket Options ************* */

		List<Group<TargetAndType>> groups = Arrays.asList(
				new Group<>(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.salesItem.label"),
						new DataList(SALES_ITEM_OPTIONS), Long.valueOf(SALES_ITEM_OPTIONS.size())),
				new Group<>(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.salesCategory.label"),
						new DataList(SALES_CATEGORY_OPTIONS), Long.valueOf(SALES_CATEGORY_OPTIONS.size())),
				new Group<>(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.target.selection.options.basket.label"),
						new DataList(BASKET_OPTIONS), Long.valueOf(BASKET_OPTIONS.size())));
		// Capacity is 2 + 2 + 2 = 6, one slot per option.
		m_allItems = new ArrayList<>(SALES_ITEM_OPTIONS.size() + SALES_CATEGORY_OPTIONS.size() + BASKET_OPTIONS.size());
		m_allItems.addAll(SALES_ITEM_OPTIONS);
		m_allItems.addAll(SALES_CATEGORY_OPTIONS);
		m_allItems.addAll(BASKET_OPTIONS);
		return groups;
	}

	private SectionSingleSelection<TargetAndType, TargetAndType> createSelection() {
		// Must run before the binding is created, because the binding's getter calls customGetter,
		// which reads m_allItems.
		List<Group<TargetAndType>> groups = createOptionGroups();
		SectionSingleSelection<TargetAndType, TargetAndType> selection = new SectionSingleSelection<TargetAndType, TargetAndType>();
		selection.options = new InMemoryGroupScope<>(groups);
		// The getter turns pdo.specialCouponType and pdo.valueTarget into the matching option, or
		// null. The setter writes the chosen option's coupon type and target back into those two
		// paths.
		selection.binding = Bindings.bidiBindComputed(
				m_cdo.getPromotion(),
				ctx -> customGetter((CouponPromotionType) ctx.get("pdo.specialCouponType"),
						(PriceRuleTarget) ctx.get("pdo.valueTarget")),
				(ctx, val) -> {
					// A null selection clears both the coupon type and the value target.
					CouponPromotionType templateTypeToSet = null;
					PriceRuleTarget mdoToSet;
					if (val != null) {
						templateTypeToSet = val.type;
						// A new PriceRuleTarget is built from the target type alone, so a cleared
						// selection or a new choice always replaces the old target object.
						mdoToSet = new PriceRuleTarget(val.target);
					}
					else {
						mdoToSet = null;
					}
					// The && short-circuits, so if setting the coupon type fails, the value target
					// is left unchanged and the binding reports failure.
					return ctx.set("pdo.specialCouponType", templateTypeToSet)
							&& ctx.set("pdo.valueTarget", mdoToSet);
				});
		// Both a change and a confirmation advance the flow, so picking a tile moves straight on
		// to the next step.
		selection.onSelectionChanged.add((source, newSelection, uiEventCause) -> selectionChanged());
		selection.onSelectionConfirmed.add((source, newSelection) -> selectionChanged());
		selection.delegate = new SectionSelectionDelegate<TargetAndType, TargetAndType>() {
				            
            @Override
            public String getImageForOption(SectionSelection<TargetAndType, TargetAndType>  selection, TargetAndType option) {
            	// The tile image is chosen from the coupon type plus the price rule target type,
            	// converted to a coupon target type.
            	return CouponPromotionTemplateConvertAPI.getImagePath(option.type, CouponPromotionCDO.convertPriceRuleTargetTypeToCouponTargetType(option.target));
            }
            
            @Override
            public ComplexLabel getLabelForOption(SectionSelection< TargetAndType, TargetAndType>  selection, TargetAndType option) {
            	// The label also uses the CDO's default currency, which the guided flow's setup
            	// fills from the organization file.
            	return CouponPromotionTemplateConvertAPI.getLabelForType(option.type, CouponPromotionCDO.convertPriceRuleTargetTypeToCouponTargetType(option.target), m_cdo.getDefaultCurrency());
           
            }
            
            @Override
            public Promise<TargetAndType, ?>  convertToValue(  SectionSelection< TargetAndType, TargetAndType>  selectionX,  TargetAndType option) {
            	// The option itself serves as the value and is wrapped in an already resolved
            	// promise.
            	return Promise.<TargetAndType, Object>when(option); 
            
            }
            
            @Override
            public String getGroupLabel(SectionSelection< TargetAndType, TargetAndType>  selection, Object group){
            	// The group label comes from the group's own toString.
            	return group.toString(); 
            }
			};
		
		// Large tiles with up to two lines each for primary and additional info.
		ItemSize5 itemSize = ItemSize5.L;

		SelectionDisplayModeTiles tiles = new SelectionDisplayModeTiles();
		tiles.itemSize = itemSize;
		tiles.labelConfig.numberOfLinesForPrimaryInfo = 2;
		tiles.labelConfig.numberOfLinesForAdditionalInfo = 2;
		selection.displayMode = tiles;
		return selection;
	}
	
	// Finds the option matching the given coupon type and target type
	private TargetAndType customGetter(CouponPromotionType templateType, PriceRuleTarget val) {
		// If either stored value is missing, no option matches, so no tile shows as selected.
		if (templateType == null || val == null || val.getType() == null) {
			return null;
		}

		final PriceRuleTargetType valTarget = val.getType();
		final int count = m_allItems.size();
		// All six options are distinct type/target pairs, so at most one can match. For example, a
		// percentage discount with RESOURCE_CATEGORY matches the fourth entry, at index 3.
		for (int i = 0; i < count; i++) {
			TargetAndType single = m_allItems.get(i);

			if (single.isEqualsTo(templateType, valTarget)) {
				return single;
			}
		}

		return null;
	}

	private void selectionChanged() {
		// Delegates to the owning guided flow controller, whose getNextStep decides which step
		// follows.
		getGuidedFlowController().nextStep();
	}

	@Override
	Boolean nextEnabled() {
		// The next action is enabled only for REWARD and LOYALTY_PROGRAM promotions that have a
		// value target with a non-null type and a special coupon type. Every other class type
		// returns false.
		switch (m_cdo.getClassType()) { 
		case REWARD:
			RewardPromotion currentPromotion = (RewardPromotion) m_cdo.getPromotion().getPromotionPDO();
			return currentPromotion.getValueTarget() != null && currentPromotion.getValueTarget().getType() != null && currentPromotion.getSpecialCouponType() != null;
		case LOYALTY_PROGRAM:
			LoyaltyProgramPromotion loyaltyPromotion = (LoyaltyProgramPromotion) m_cdo.getPromotion().getPromotionPDO();
			return loyaltyPromotion.getValueTarget() != null && loyaltyPromotion.getValueTarget().getType() != null && loyaltyPromotion.getSpecialCouponType() != null;
		default: 
			return false;

		}
	}

	/**
	 * Immutable option value pairing a coupon type with a price rule target type. It acts as a
	 * data object only so it can be used as a selection value: it runs no commands, has no URI or
	 * reference, reports revision 0 and writes nothing when serialized.
	 */
	private static final class TargetAndType extends ReferenceableDataObject {

		private static final long serialVersionUID = 4719647465853474215L;
		final PriceRuleTargetType target;
		final CouponPromotionType type;

		TargetAndType(CouponPromotionType type, PriceRuleTargetType newTarget) {
			target = newTarget;
			this.type = type;
		}

		boolean isEqualsTo(CouponPromotionType type, PriceRuleTargetType newTarget) {
			// Compares both enums by identity.
			return this.type == type && target == newTarget;
		}

		@Override
		public <PRIMARY_TYPE, SECONDARY_TYPE> Promise<CommandResult<PRIMARY_TYPE, SECONDARY_TYPE>, CommandError> _applyCommand(CommandObject command) {
			// Always throws, so any command applied to an option fails at once.
			throw new IllegalArgumentException("Not allowed to exectute any commands");
		}

		@Override
		public boolean strictEquals(Object otherObject) {
			if (this == otherObject) {
				return true;
			}

			// Any object that is not a TargetAndType, including null, is never equal.
			if (otherObject == null || (otherObject instanceof TargetAndType) == false) {
				return false;
			}

			return this.attributesEquals((TargetAndType) otherObject, true);
		}

		@Override
		public boolean looseEquals(Object otherObject) {
			if (this == otherObject) {
				return true;
			}

			if (otherObject == null || (otherObject instanceof TargetAndType) == false) {
				return false;
			}

			return this.attributesEquals((TargetAndType) otherObject, false);
		}

		/**
		 * Loose equality compares only the coupon type and target. Strict equality also requires
		 * the superclass's attribute comparison to pass.
		 */
		protected boolean attributesEquals(TargetAndType otherObject, boolean strict) {
			if (type != otherObject.type) {
				return false;
			}

			if (target != otherObject.target) {
				return false;
			}

			return strict ? super.attributesEquals(otherObject, strict) : true;
		}

		@Override
		protected N4Object _createClone(int containerCaseConstFlags) {
			// A clone is rebuilt from the two fields alone.
			return new TargetAndType(type, target);
		}

		@Override
		public N4URI getTargetURI() {
			return null;
		}

		@Override
		public long getRevision() {
			return 0;
		}

		@Override
		public long getMinorRevision() {
			return 0;
		}

		@Override
		protected String getTypeShortName() {
			return null;
		}

		@Override
		public DORef<? extends ReferenceableDataObject> getDOReference(boolean sameOrgOnly) {
			return null;
		}

		@Override
		public void toNFON(SupportsNFON.NFONSerializerAPI serializer) throws IOException {
		
		}
	}
}
