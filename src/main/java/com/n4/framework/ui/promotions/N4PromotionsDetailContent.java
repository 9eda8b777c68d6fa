/*
 * Builds the editing screen for one promotion (offer, coupon, reward or loyalty program) from a
 * configuration bit mask that PromotionCDOUIHelper derives from the promotion's sub-type and
 * target type. init tests that mask with check() to decide which sections and input fields exist,
 * and binds every field to the PromotionCDO, so edits go straight into the CDO. Optional
 * limitations such as a minimum basket amount, sales channels, customers, tags or redeem times are
 * picked in a separate editor, and their section is rebuilt after each edit. After construction,
 * setup() fetches the referenced target and free resources to fix quantity units and the old
 * price, then attaches a change listener. dispose() detaches that listener again.
 */
package com.n4.framework.ui.promotions;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.promotion.CouponPromotionCDO;
import com.n4.framework.cdo.metacompany.promotion.PromotionCDO;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.pricerules.PriceRuleTarget;
import com.n4.framework.metacompany.promotion.CouponPromotion;
import com.n4.framework.metacompany.promotion.CouponPromotionType;
import com.n4.framework.metacompany.promotion.CouponTarget;
import com.n4.framework.metacompany.promotion.CouponTargetType;
import com.n4.framework.metacompany.promotion.LoyaltyProgramPromotion;
import com.n4.framework.metacompany.promotion.Offer;
import com.n4.framework.metacompany.promotion.OfferTarget;
import com.n4.framework.metacompany.promotion.Promotion;
import com.n4.framework.metacompany.promotion.PromotionStatusType;
import com.n4.framework.metacompany.promotion.PromotionType;
import com.n4.framework.metacompany.promotion.RewardCollectionTarget;
import com.n4.framework.metacompany.promotion.RewardPromotion;
import com.n4.framework.metacompany.promotion.RewardTarget;
import com.n4.framework.metacompany.promotion.RewardType;
import com.n4.framework.metacompany.resources.QuantityBasedResource;
import com.n4.framework.metacompany.resources.QuantityBasedResourceDORef;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.PersistableDataObject;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.StatusHelper;
import com.n4.framework.model.common.TimeConstraints;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.data.N4QuantityUnitsInputMethodDataSource;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorAction;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorUsage;
import com.n4.framework.ui.businesscomponents.fields.N4SalesChannelsInputField;
import com.n4.framework.ui.promotions.createflow.N4CreatePromotionLimitationsEditor;
import com.n4.framework.ui.promotions.customerlists.N4CustomerListsInputField;
import com.n4.framework.ui.resourcemodule.N4ResourceObjectPickerDelegate;
import com.n4.framework.ui.resourcemodule.N4ResourceVariantMultiObjectPickerDelegate;
import com.n4.framework.ui.resourcemodule.tools.N4BrowseCategoryObjectPickerDelegate;
import com.n4.framework.ui.templates.DoubleLineTemplateValueWithIcon;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.ObjectPicker;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.DateInputField;
import com.n4.framework.ui_api.ui.fields.input.DateTimeInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.ObjectInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.identity.SimpleIdentitySection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.PathSelector;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import n4.applications.enforePOS.register.controller.N4TagsSelectionViewController;

/**
 * Bit flags for the limitations the user picked, as returned by getSelectedLimitItems; each is a
 * distinct power of two so several can be ORed into one int, for example sales channels plus tags
 * gives 2 | 8 = 10.
 */
public class N4PromotionsDetailContent extends DetailContent implements N4PromotionConfig {

	private static final int HAS_MIN_BASKET_AMOUNT = 1;
	private static final int HAS_SALES_CHANNELS = 2;
	private static final int HAS_CUSTOMERS_CONDITION = 4;
	private static final int HAS_TAG_CONDITION = 8;
	private static final int HAS_TIME_CONDITION = 16;

	/**
	 * The CDO all bindings read and write; dispose() sets it to null.
	 */
	private PromotionCDO m_cdo;

	/**
	 * READ_ONLY unless the promotion is still unsaved or a draft, otherwise NO; the helper methods
	 * copy it to most fields they create.
	 */
	private AccessLimitation m_accessLimitation;

	private Navigation m_navigation;
	/**
	 * Every limitation this promotion type offers, in the order init pushes them; m_selectedLimits
	 * is the subset currently chosen and is edited in place by the limitations editor.
	 */
	private DataList<DoubleLineTemplateValueWithIcon> m_availableLimits;
	private DataList<DoubleLineTemplateValueWithIcon> m_selectedLimits;
	/**
	 * Position where updateLimitationsSection inserts its section: 2 when a target section was
	 * added, 1 otherwise.
	 */
	private int m_limitationsSectionIndex;
	private InputSection m_limitationsSection;
	/**
	 * One template value per limitation, created only when its configuration bit is set;
	 * getSelectedLimitItems tells them apart by comparing primary info text, so a null entry means
	 * that limitation is not offered.
	 */
	private DoubleLineTemplateValueWithIcon m_minAmountPerBasketCondition;
	private DoubleLineTemplateValueWithIcon m_redeemTimesCondition;
	private DoubleLineTemplateValueWithIcon m_tagsCondition;
	private DoubleLineTemplateValueWithIcon m_salesChannelsCondition;
	private DoubleLineTemplateValueWithIcon m_customersCondition;
	/**
	 * Fetched target and free resources; they supply the unit for the matching quantity fields and
	 * stay null until setup or onCDOChanged loads a QuantityBasedResource.
	 */
	private QuantityBasedResource m_resource;
	private QuantityBasedResource m_freebie;
	/**
	 * Quantity fields whose unit follows m_resource and m_freebie; set only when the unit comes
	 * from a resource rather than from a unit picker.
	 */
	private QuantityInputField<UnitOfMeasure> m_targetQuantityInputField;
	private QuantityInputField<UnitOfMeasure> m_freebieQuantityInputField;
	/**
	 * Reads and writes the promotion's timeConstraints; a non-null value means the redeem-times
	 * limitation is in use.
	 */
	private PathSelector<TimeConstraints> m_timeConstraintsSelector;
	/**
	 * Backing values for two text fields that are bound to this object instead of the CDO and
	 * cannot be edited.
	 */
	private String m_dummyAllBasked;
	private String m_dummyRequiredDate;
	private N4BrowseCategoryObjectPickerDelegate m_browseCategoryPickerDelegate;
	/**
	 * Picker delegates are created lazily by their getters and reused by every field that needs
	 * them.
	 */
	private N4ResourceObjectPickerDelegate<DataList<PDORef<? extends Resource>>> m_targetResourcePickerDelegate;
	private N4ResourceObjectPickerDelegate<PDORef<? extends Resource>> m_resultResourcePickerDelegate;
	/**
	 * Set by any field that depends on fetched resources or CDO changes; setup() does nothing when
	 * it is false.
	 */
	private boolean m_needsObserving;
	private ChangeListener m_cdoChangeListener;

	/**
	 * Bit mask from PromotionCDOUIHelper that drives every check() call; the section and field
	 * choices in init depend on it alone, apart from promotion type and status.
	 */
	private long m_configuration;

	/**
	 * Works out the promotion type, target type and sub-type from the runtime class of the
	 * promotion, then hands them to init. The target type stays null when the promotion has no
	 * target.
	 */
	public N4PromotionsDetailContent(PromotionCDO cdo, Navigation navigation) {
		super();

		Promotion promotion = cdo.getPromotionPDO();

		N4EnumObject targetType = null;
		if (promotion instanceof Offer) {
			Offer offer = (Offer) promotion;
			OfferTarget offerTarget = offer.getOfferTarget();
			if (offerTarget != null) {
				targetType = offerTarget.getType();
			}

			init(cdo, PromotionType.OFFER, targetType, offer.getOfferType(), navigation);
		}
		else if (promotion instanceof CouponPromotion) {
			CouponPromotion couponPromotion = (CouponPromotion) promotion;
			CouponTarget couponTarget = couponPromotion.getCouponTarget();
			if (couponTarget != null) {
				targetType = couponTarget.getType();
			}

			init(cdo, PromotionType.COUPON, targetType, couponPromotion.getCouponPromotionType(), navigation);
		}
		else if (promotion instanceof RewardPromotion) {
			RewardPromotion rewardPromotion = (RewardPromotion) promotion;
			RewardTarget rewardTarget = rewardPromotion.getRewardTarget();
			if (rewardTarget != null) {
				targetType = rewardTarget.getType();
			}

			init(cdo, PromotionType.REWARD, targetType, rewardPromotion.getRewardPromotionType(), navigation);
		}
		else if (promotion instanceof LoyaltyProgramPromotion) {
			LoyaltyProgramPromotion loyaltyProgramPromotion = (LoyaltyProgramPromotion) promotion;
			RewardCollectionTarget rewardCollectionTarget = loyaltyProgramPromotion.getRewardCollectionTarget();
			if (rewardCollectionTarget != null) {
				targetType = rewardCollectionTarget.getType();
			}

			init(cdo, PromotionType.LOYALTY_PROGRAM, targetType, loyaltyProgramPromotion.getLoyaltyProgramPromotionType(), navigation);
		}
		else {
			// Any promotion class besides the four handled above ends construction with an
			// exception.
			throw new IllegalArgumentException("Called with unknwon Promotion class: " + promotion.getClass().getSimpleName());
		}
	}

	/**
	 * Lets the caller pass type, target type and sub-type directly instead of deriving them from
	 * the promotion's class.
	 */
	public N4PromotionsDetailContent(PromotionCDO cdo, PromotionType type, N4EnumObject targetType, N4EnumObject subType, Navigation navigation) {
		super();

		init(cdo, type, targetType, subType, navigation);
	}

	/**
	 * Builds all sections in a fixed order: identity (name), audience, target, reward conditions,
	 * result or reward, then availability. The limitations section is inserted last at
	 * m_limitationsSectionIndex. Every optional part depends on a bit of m_configuration. The
	 * configuration must be computed first, because the defaults, the limitation entries and the
	 * sections all read it through check().
	 */
	private void init(PromotionCDO cdo, PromotionType type, N4EnumObject targetType, N4EnumObject subType, Navigation navigation) {
		m_cdo = cdo;
		m_navigation = navigation;

		m_configuration = PromotionCDOUIHelper.getConfigurationForType(cdo, subType, targetType);

		Promotion promotion = cdo.getPromotionPDO();
		// TRANSIENT means the promotion has not been stored yet; only then are expiration defaults
		// applied, and such promotions stay editable.
		boolean transientMode = (ObjectState.TRANSIENT == promotion.getObjectState());

		Currency accountingCurrency = N4Environment.getAccountingCurrency();

		m_timeConstraintsSelector = new PathSelector<>(promotion, "timeConstraints");
		// For new promotions the coupon or reward expiration period defaults to 6 months. The else
		// keeps the two defaults exclusive. The 16777216 bit is also the one that selects the
		// reward section over the result section further down.
		if (check(2097152L) && transientMode) {
			promotion.setDefaultFor("couponExpirationPeriod", new Quantity(UnitOfTime.MONTHS, FixedPoint6.fromInt(6)));
		}
		else if (check(16777216L) && transientMode) {
			promotion.setDefaultFor("rewardExpirationPeriod", new Quantity(UnitOfTime.MONTHS, FixedPoint6.fromInt(6)));
		}

		// Each offered limitation is pushed to m_availableLimits and is also pre-selected when the
		// CDO already holds data for it. An existing promotion therefore reopens with its
		// limitations section filled in.
		m_availableLimits = new DataList<>();
		m_selectedLimits = new DataList<>();

		if (check(68719476736L)) {
			m_minAmountPerBasketCondition = new DoubleLineTemplateValueWithIcon();
			m_minAmountPerBasketCondition.setIconIdentifier("money");
			m_minAmountPerBasketCondition.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.minBasketAmount.label"));
			m_minAmountPerBasketCondition.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.minBasketAmount.additional"));

			m_availableLimits.push(m_minAmountPerBasketCondition);
			// A stored amount of zero counts as no minimum basket amount, so the condition is not
			// pre-selected.
			if (m_cdo.getRequiredAmount() != null && !m_cdo.getRequiredAmount().isZero()) {
				m_selectedLimits.push(m_minAmountPerBasketCondition);
			}
		}

		if (check(64L)) {
			m_salesChannelsCondition = new DoubleLineTemplateValueWithIcon();
			m_salesChannelsCondition.setIconIdentifier("saleschannels");
			m_salesChannelsCondition.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.salesChannels.label"));
			m_salesChannelsCondition.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.salesChannels.additional"));

			m_availableLimits.push(m_salesChannelsCondition);
			if (m_cdo.getApplicableSalesChannel().size() > 0) {
				m_selectedLimits.push(m_salesChannelsCondition);
			}
		}

		if (check(128L)) {
			m_customersCondition = new DoubleLineTemplateValueWithIcon();
			m_customersCondition.setIconIdentifier("customer");
			m_customersCondition.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.customers.label"));
			m_customersCondition.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.customers.additional"));

			m_availableLimits.push(m_customersCondition);
			if (m_cdo.getApplicableCustomer().size() > 0) {
				m_selectedLimits.push(m_customersCondition);
			}
		}

		if (check(256L)) {
			m_tagsCondition = new DoubleLineTemplateValueWithIcon();
			m_tagsCondition.setIconIdentifier("augmentationitemtag");
			m_tagsCondition.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.tags.label"));
			m_tagsCondition.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.tags.additional"));

			m_availableLimits.push(m_tagsCondition);
			if (m_cdo.getApplicableTags().size() > 0) {
				m_selectedLimits.push(m_tagsCondition);
			}
		}

		if (check(512L)) {
			m_redeemTimesCondition = new DoubleLineTemplateValueWithIcon();
			m_redeemTimesCondition.setIconIdentifier("clock2");
			m_redeemTimesCondition.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.redeemTimes.label"));
			m_redeemTimesCondition.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.promotions.createPromotion.conditions.selection.redeemTimes.additional"));

			m_availableLimits.push(m_redeemTimesCondition);
			// The redeem-times condition is pre-selected whenever any time constraints object is
			// stored, even one with no rules.
			if (m_timeConstraintsSelector.get() != null) {
				m_selectedLimits.push(m_redeemTimesCondition);
			}
		}

		PromotionStatusType statusType = StatusHelper.toStatusType(promotion.getStatus());
		final boolean isDraft = PromotionStatusType.DRAFT == statusType;
		// Access is NO (editable) for unsaved or draft promotions and READ_ONLY for all other
		// statuses. Example: an active, saved promotion has transientMode false and isDraft false,
		// so its fields become read-only.
		AccessLimitation fieldAccessLimitation = (!transientMode && !isDraft) ? AccessLimitation.READ_ONLY : AccessLimitation.NO;

		m_accessLimitation = fieldAccessLimitation;

		// The name can only be edited while the promotion is new or a draft; in other states no
		// identity section is set.
		if (transientMode || isDraft) {
			TextInputField nameField = new TextInputField();
			nameField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.name.label");
			nameField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.name.callToAction");
			nameField.binding = Bindings.bidiBind(m_cdo, "pdo.name");

			SimpleIdentitySection identitySection = new SimpleIdentitySection();
			identitySection.field = nameField;

			this.identitySection = identitySection;
		}

		// Audience lists bind to pdo.audience as a data list, so picks are written into that list.
		if (check(8388608L)) {
			N4CustomerListsInputField audienceInputField = new N4CustomerListsInputField();
			audienceInputField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.audience.label");
			audienceInputField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.audience.callToAction");

			InputSection audienceSection = new InputSection();
			audienceSection.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.audienceSection.title");

			audienceInputField.binding = Bindings.bindDataList(m_cdo, "pdo.audience");
			audienceInputField.accessLimitation = fieldAccessLimitation;

			InputFieldSet audienceFieldSet = new InputFieldSet(Collections.singleton(audienceInputField));
			audienceSection.addFieldSet(audienceFieldSet);

			addSection(audienceSection);
		}

		// Combined mask for the target section. When none of its bits is set, the whole section is
		// skipped, and the limitations section then goes to index 1 instead of 2.
		if (check(603414593599L)) {
			InputSection targetSection = new InputSection();

			switch (type) {
				case OFFER:
					targetSection.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.offer.title");
					break;

				case COUPON:
					targetSection.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.coupon.title");
					break;

				case REWARD:
					targetSection.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.reward.title");
					break;

				case LOYALTY_PROGRAM:
					targetSection.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.loyalty.title");
					break;
			}

			InputFieldSet fieldSet = new InputFieldSet();
			if (this.check(1048576L)) {
				TextInputField basketField = new TextInputField();
				basketField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.basket.label");
				basketField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.basket.callToAction");
				// Bound to this object and read-only, so the text shows but nothing is written to
				// the CDO.
				basketField.binding = Bindings.bidiBind(this, "dummyAllBasked");
				basketField.accessLimitation = AccessLimitation.READ_ONLY;

				fieldSet.addField(basketField);
			}

			if (check(1L)) {
				ObjectInputField salesItemField = this.createTargetSalesItemField("targetVariants");
				fieldSet.addField(salesItemField);
			}

			if (check(2L)) {
				ObjectInputField category = this.createTargetSalesCategoryInputField();
				fieldSet.addField(category);
			}

			// Tags need an AnchorFieldSet, so the input fields gathered so far are closed off into
			// their own set, the tag set follows, and a fresh InputFieldSet collects the fields
			// after it. This keeps the on-screen order.
			if (check(549755813888L)) {
				if (fieldSet.getFields().size() > 0) {
					targetSection.addFieldSet(fieldSet);
				}

				AnchorFieldSet tagsFieldSet = new AnchorFieldSet();
				TemplateAnchorField tagsField = this.createTagSelectionField(true);
				tagsFieldSet.addField(tagsField);

				targetSection.addFieldSet(tagsFieldSet);

				fieldSet = new InputFieldSet();
			}

			if (check(17179869184L)) {
				ObjectInputField targetResourcesField = createTargetSalesItemField("rewardTargetResources");
				fieldSet.addField(targetResourcesField);
			}

			if (check(34359738368L)) {
				ObjectInputField targetCategoryField = this.createTargetSalesCategoryInputField();
				// Reuses the category field builder but rebinds it from targetCategory to
				// rewardTargetCategory.
				targetCategoryField.binding = Bindings.bidiBind(m_cdo, "rewardTargetCategory");
				fieldSet.addField(targetCategoryField);
			}

			if (check(4L)) {
				MoneyInputField basketAmountField = new MoneyInputField();
				basketAmountField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredBaskedAmount.label");
				basketAmountField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredBaskedAmount.callToAction");
				basketAmountField.binding = Bindings.bidiBind(m_cdo, "requiredAmount");
				basketAmountField.defaultCurrency = accountingCurrency;
				basketAmountField.accessLimitation = fieldAccessLimitation;
				basketAmountField.numericInputMode = NumericInputMode.ACCOUNTING;

				fieldSet.addField(basketAmountField);
			}

			// Uses the shared required-amount builder, which already binds requiredAmount and sets
			// the access limitation, so only labels and currency are added here.
			if (check(4194304L)) {
				MoneyInputField requiredAmountField = createRequiredAmountField();
				requiredAmountField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredBaskedAmount.label");
				requiredAmountField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredAmount.callToAction");
				requiredAmountField.defaultCurrency = accountingCurrency;
				requiredAmountField.numericInputMode = NumericInputMode.ACCOUNTING;

				fieldSet.addField(requiredAmountField);
			}

			if (check(8L)) {
				QuantityInputField quantityField = new QuantityInputField<>();
				quantityField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredBaskedQuantity.label");
				quantityField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredBaskedQuantity.callToAction");
				quantityField.binding = Bindings.bidiBind(m_cdo, "requiredQuantity");
				quantityField.defaultUnit = UnitOfQuantity.PIECES;
				quantityField.unitInputConfiguration = new SelectionInputConfiguration<>(
						new FlatSelectionInputMethod(new N4QuantityUnitsInputMethodDataSource(), FlatSelectionInputDisplayMode.LIST)
				);
				quantityField.accessLimitation = fieldAccessLimitation;
				updateQuantityInputFieldFormat(quantityField);

				fieldSet.addField(quantityField);
			}

			if (check(32L) || check(16L)) {
				// With bit 32 the user picks the unit. With only bit 16 the unit comes from the
				// target resource and the field is registered for updates when that resource
				// loads.
				boolean hasSalesItems = check(32L);

				QuantityInputField quantityField = new QuantityInputField<>();
				quantityField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredUnits.label");
				quantityField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredUnits.callToAction");
				quantityField.binding = Bindings.bidiBind(m_cdo, "requiredQuantity");

				// Default unit lookup order: the fetched resource's unit (resource-driven case
				// only), then the stored requiredQuantity, then PIECES. During construction
				// m_resource is still null, so a resource-driven field starts with the stored
				// quantity's unit or PIECES.
				Quantity defaultQuantity = null;
				if (!hasSalesItems) {
					if (m_resource != null) {
						defaultQuantity = m_resource.getUnit();
					}
				}

				if (defaultQuantity == null) {
					defaultQuantity = m_cdo.getRequiredQuantity();
				}

				quantityField.defaultUnit = defaultQuantity != null ? defaultQuantity.getUnit() : UnitOfQuantity.PIECES;

				quantityField.accessLimitation = fieldAccessLimitation;
				if (hasSalesItems) {
					quantityField.unitInputConfiguration = new SelectionInputConfiguration<>(
							new FlatSelectionInputMethod(new N4QuantityUnitsInputMethodDataSource(), FlatSelectionInputDisplayMode.LIST)
					);
				}
				else {
					// The field must be stored before updateResourceUnit runs, because that method
					// writes to it. With no resource loaded yet it locks the field until setup()
					// supplies one.
					m_targetQuantityInputField = quantityField;
					updateResourceUnit();

					m_needsObserving = true;
				}
				updateQuantityInputFieldFormat(quantityField);

				fieldSet.addField(quantityField);
			}

			if (check(33554432L)) {
				NumericInputField numberOfVisits = new NumericInputField();
				numberOfVisits.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredVisits.label");
				numberOfVisits.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredVisits.callToAction");
				// Whole-number format, as visits are counted.
				numberOfVisits.format = NumberFormat.getNumberFormat("#0;", null);
				numberOfVisits.binding = Bindings.bidiBind(m_cdo, "numberOfVisits");
				numberOfVisits.accessLimitation = fieldAccessLimitation;

				fieldSet.addField(numberOfVisits);
			}

			if (check(67108864L)) {
				// Last-visit, next-visit and revenue-time-span fields all bind to the same
				// requiredDuration property.
				N4LastVisitInputField lastVisit = new N4LastVisitInputField(m_cdo, "requiredDuration");
				lastVisit.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredLastVisit.label");
				lastVisit.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredLastVisit.callToAction");
				lastVisit.accessLimitation = fieldAccessLimitation;

				fieldSet.addField(lastVisit);
			}

			if (check(134217728L)) {
				N4NextVisitInputField nextVisit = new N4NextVisitInputField(m_cdo, "requiredDuration");
				nextVisit.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredNextVisit.label");
				nextVisit.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredNextVisit.callToAction");
				nextVisit.accessLimitation = fieldAccessLimitation;

				fieldSet.addField(nextVisit);
			}

			if (this.check(268435456L)) {
				MoneyInputField lastLoyaltyRevenueField = createRequiredAmountField();
				lastLoyaltyRevenueField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredTotalRevenue.label");
				lastLoyaltyRevenueField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredTotalRevenue.callToAction");
				lastLoyaltyRevenueField.defaultCurrency = accountingCurrency;
				lastLoyaltyRevenueField.numericInputMode = NumericInputMode.ACCOUNTING;

				fieldSet.addField(lastLoyaltyRevenueField);
			}

			if (this.check(1073741824L)) {
				MoneyInputField nextLoyaltyRevenueField = createRequiredAmountField();
				nextLoyaltyRevenueField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredTotalRevenue.label");
				nextLoyaltyRevenueField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredTotalRevenue.callToAction");
				nextLoyaltyRevenueField.defaultCurrency = accountingCurrency;
				nextLoyaltyRevenueField.numericInputMode = NumericInputMode.ACCOUNTING;

				fieldSet.addField(nextLoyaltyRevenueField);
			}

			if (this.check(536870912L)) {
				N4RevenueTimeSpanInputField requiredDurationField = new N4RevenueTimeSpanInputField();
				requiredDurationField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredRevenueTimeSpan.label");
				requiredDurationField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.requiredRevenueTimeSpan.callToAction");
				requiredDurationField.binding = Bindings.bidiBind(m_cdo, "requiredDuration");
				requiredDurationField.accessLimitation = fieldAccessLimitation;

				fieldSet.addField(requiredDurationField);
			}

			if (check(2147483648L)) {
				TextInputField nameField = new TextInputField();
				nameField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.specialDate.label");
				nameField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.specialDate.callToAction");
				nameField.binding = Bindings.bidiBind(this, "dummyRequiredDate");
				nameField.accessLimitation = AccessLimitation.LOCKED;
				fieldSet.addField(nameField);
			}

			if (check(4294967296L)) {
				DateTimeInputField requiredDateField = new DateTimeInputField();
				requiredDateField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.customDate.label");
				requiredDateField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.customDate.callToAction");
				requiredDateField.binding = Bindings.bidiBind(m_cdo, "requiredDate");
				requiredDateField.accessLimitation = fieldAccessLimitation;

				fieldSet.addField(requiredDateField);
			}

			// The last field set is added only if it holds fields, so sections never end with an
			// empty set.
			if (fieldSet.getFields().size() > 0) {
				targetSection.addFieldSet(fieldSet);
			}

			addSection(targetSection);

			// The limitations section is inserted at this position later on, by index rather than
			// by appending.
			m_limitationsSectionIndex = 2;
		}
		else {
			m_limitationsSectionIndex = 1;
		}

		// 412316860416 is 2^37 + 2^38 (137438953472 + 274877906944), the two bits that
		// createRewardConditionsSection uses to pick its label.
		if (check(412316860416L)) {
			InputSection rewardConditionsSection = createRewardConditionsSection();
			addSection(rewardConditionsSection);
		}

		InputSection resultSection;
		// The same bit that set the reward expiration default chooses the reward section, built
		// from the reward type. Otherwise the generic result section is built from configuration
		// bits.
		if (check(16777216L)) {
			resultSection = createRewardSection();
		}
		else {
			resultSection = createResultSection(accountingCurrency);
		}
		addSection(resultSection);

		InputSection availabilitySection = new InputSection();
		availabilitySection.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.availabilitySection.title");

		DateInputField fromDateField = new DateInputField();
		fromDateField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.availabilitySection.from.label");
		fromDateField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.availabilitySection.from.callToAction");
		fromDateField.binding = BindingsHelper.dateTime2DateBinding(m_cdo, "pdo.startDate");
		fromDateField.accessLimitation = fieldAccessLimitation;

		DateInputField toDateField = new DateInputField();
		toDateField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.availabilitySection.to.label");
		toDateField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.availabilitySection.to.callToAction");
		toDateField.binding = BindingsHelper.dateTime2DateBinding(m_cdo, "pdo.endDate");
		// The end date stays editable in every status except ARCHIVED, even when the other fields
		// are read-only.
		toDateField.accessLimitation = (PromotionStatusType.ARCHIVED != StatusHelper.toStatusType(promotion.getStatus()))
				? AccessLimitation.NO : AccessLimitation.READ_ONLY;

		CompoundInputField datesField = new CompoundInputField();
		datesField.fields = new InputField[]{ fromDateField, toDateField };

		CompoundInputFieldSet datesFieldSet = new CompoundInputFieldSet();
		datesFieldSet.numberOfColumns = 2;

		datesFieldSet.addField(datesField);
		availabilitySection.addFieldSet(datesFieldSet);

		// The anonymous-redemption and multiple-usage switches appear only for coupons and
		// rewards.
		if ((PromotionType.COUPON == type) || (PromotionType.REWARD == type)) {
			InputFieldSet usageFieldSet = new InputFieldSet();
			BooleanInputField usageField = new BooleanInputField();
			usageField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.availabilitySection.anonymousRedemption.label");
			usageField.binding = Bindings.bidiBind(m_cdo, "pdo.allowAnonymousRedemption");
			usageField.accessLimitation = fieldAccessLimitation;
			usageFieldSet.addField(usageField);

			usageField = new BooleanInputField();
			usageField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.availabilitySection.multipleUsagesPerCustomer.label");
			usageField.binding = Bindings.bidiBind(m_cdo, "pdo.allowMultipleUsagesPerCustomer");
			usageField.accessLimitation = fieldAccessLimitation;
			usageFieldSet.addField(usageField);

			availabilitySection.addFieldSet(usageFieldSet);
		}

		addSection(availabilitySection);

		// Existing data pre-selected some limitations, so their section is built now rather than
		// waiting for the editor.
		if (m_selectedLimits.size() > 0) {
			updateLimitationsSection();
		}
	}

	/**
	 * Adds result fields in a fixed order (old price, price, discount, free product, free units,
	 * paid units, expiry, auto-apply). Each is gated by its configuration bit. The title is set
	 * only for offers and coupons.
	 */
	private InputSection createResultSection(Currency accountingCurrency) {
		Promotion promotion = m_cdo.getPromotionPDO();

		InputSection resultSection = new InputSection();

		PromotionType promotionType = promotion.getType();
		if (PromotionType.OFFER == promotionType) {
			resultSection.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.offer.title");
		}
		else if (PromotionType.COUPON == promotionType) {
			resultSection.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.coupon.title");
		}

		InputFieldSet resultFieldSet = new InputFieldSet();
		if (check(2048L)) {
			MoneyInputField oldPriceField = createOldPriceField();
			resultFieldSet.addField(oldPriceField);
		}

		// 78848 is 0x13400, i.e. 1024 + 4096 + 8192 + 65536. These are the four bits
		// createPriceField uses to choose its label, so any one of them adds the price field.
		if (check(78848L)) {
			MoneyInputField priceField = createPriceField(m_configuration);
			resultFieldSet.addField(priceField);
		}

		if (check(131072L)) {
			InputField discountField = createDiscountField();
			resultFieldSet.addField(discountField);
		}

		if (check(16384L)) {
			InputField freeProductField = createFreeProductField();
			resultFieldSet.addField(freeProductField);
		}

		if (check(32768L)) {
			InputField freeUnitsField = createFreeUnitsField();
			resultFieldSet.addField(freeUnitsField);
		}

		if (check(8589934592L)) {
			InputField paidUnitsField = createPaidUnitsField();
			resultFieldSet.addField(paidUnitsField);
		}

		// createExpiresField throws for types other than COUPON, REWARD and LOYALTY_PROGRAM, so
		// this bit must not appear in an offer's configuration.
		if (check(2097152L)) {
			InputField couponExpirationPeriodField = createExpiresField();
			resultFieldSet.addField(couponExpirationPeriodField);
		}

		if (check(262144L)) {
			BooleanInputField applyAutoField = new BooleanInputField();
			applyAutoField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.automaticallyApply.label");
			applyAutoField.displayMode = BooleanValueDisplayMode.CHECKMARK;
			applyAutoField.binding = Bindings.bidiBind(m_cdo, "pdo.applyAutomatically");
			// Like the end date, automatic application can still be toggled unless the promotion
			// is archived.
			applyAutoField.accessLimitation = (PromotionStatusType.ARCHIVED != StatusHelper.toStatusType(promotion.getStatus()))
					? AccessLimitation.NO : AccessLimitation.READ_ONLY;

			resultFieldSet.addField(applyAutoField);
		}

		resultSection.addFieldSet(resultFieldSet);

		return resultSection;
	}

	// true if any of the given bits is set in the configuration of this promotion type
	private boolean check(long mask) {
		// Example: with m_configuration = 4096, check(78848) is true because 4096 & 78848 = 4096,
		// while check(2048) is false.
		return (m_configuration & mask) != 0L;
	}

	/**
	 * Opens the limitations editor on the shared available and selected lists. After confirmation
	 * it rebuilds the section and clears CDO data for every limitation that was deselected.
	 * Cancelling changes nothing here.
	 */
	public void editLimitations() {
		// The bits are captured before the editor runs, because the editor changes
		// m_selectedLimits in place and the earlier state would otherwise be lost.
		int selectedLimitationsBeforeEditing = getSelectedLimitItems();

		N4CreatePromotionLimitationsEditor limitationEditor = new N4CreatePromotionLimitationsEditor(m_availableLimits, m_selectedLimits);

		m_navigation.presentValueEditor(limitationEditor).<Void, Object>then((result) -> {
			if (result.wasCanceled) {
				return null;
			}

			updateLimitationsSection();

			int selectedLimitationsAfterEditing = getSelectedLimitItems();

			// Data is cleared only for a limitation that was selected before and is gone now.
			// Example: before = 1 | 16 = 17, after = 16 — only the min-basket bit dropped, so
			// requiredAmount is set to null and the time constraints stay.
			if (((selectedLimitationsBeforeEditing & HAS_MIN_BASKET_AMOUNT) != 0)
					&& ((selectedLimitationsAfterEditing & HAS_MIN_BASKET_AMOUNT) == 0)) {
				if ((m_cdo.getRequiredAmount() != null) && !m_cdo.getRequiredAmount().isZero()) {
					m_cdo.setRequiredAmount(null);
				}
			}
			if (((selectedLimitationsBeforeEditing & HAS_SALES_CHANNELS) != 0)
					&& ((selectedLimitationsAfterEditing & HAS_SALES_CHANNELS) == 0)) {
				if (m_cdo.getApplicableSalesChannel().size() > 0) {
					m_cdo.getApplicableSalesChannel().clear();
				}
			}
			if (((selectedLimitationsBeforeEditing & HAS_CUSTOMERS_CONDITION) != 0)
					&& ((selectedLimitationsAfterEditing & HAS_CUSTOMERS_CONDITION) == 0)) {
				if (m_cdo.getApplicableCustomer().size() > 0) {
					m_cdo.getApplicableCustomer().clear();
				}
			}
			if (((selectedLimitationsBeforeEditing & HAS_TAG_CONDITION) != 0)
					&& ((selectedLimitationsAfterEditing & HAS_TAG_CONDITION) == 0)) {
				if (m_cdo.getApplicableTags().size() > 0) {
					m_cdo.getApplicableTags().clear();
				}
			}
			if (((selectedLimitationsBeforeEditing & HAS_TIME_CONDITION) != 0)
					&& ((selectedLimitationsAfterEditing & HAS_TIME_CONDITION) == 0)) {
				if (m_timeConstraintsSelector.get() != null) {
					m_timeConstraintsSelector.set(null);
				}
			}

			return null;
		}, Promise.emptyFailureHandler());
	}

	// Maps the selected limitations to HAS_* bits by comparing their primary info
	private int getSelectedLimitItems() {
		// Walks the selected limits and sets the HAS_* bit of the condition whose primary info
		// text matches. Each bit is set at most once, so duplicates in the list do not change the
		// result. Conditions that were never created are skipped by their null checks. Example:
		// selected [customers, tags] gives 4 | 8 = 12.
		int selectedLimitItems = 0;
		for (DoubleLineTemplateValueWithIcon limit : m_selectedLimits) {
			if (((selectedLimitItems & HAS_MIN_BASKET_AMOUNT) == 0)
					&& (m_minAmountPerBasketCondition != null)
					&& m_minAmountPerBasketCondition.getPrimaryInfo().equals(limit.getPrimaryInfo())) {
				selectedLimitItems |= HAS_MIN_BASKET_AMOUNT;
			}
			else if (((selectedLimitItems & HAS_SALES_CHANNELS) == 0)
					&& (m_salesChannelsCondition != null)
					&& m_salesChannelsCondition.getPrimaryInfo().equals(limit.getPrimaryInfo())) {
				selectedLimitItems |= HAS_SALES_CHANNELS;
			}
			else if (((selectedLimitItems & HAS_CUSTOMERS_CONDITION) == 0)
					&& (m_customersCondition != null)
					&& m_customersCondition.getPrimaryInfo().equals(limit.getPrimaryInfo())) {
				selectedLimitItems |= HAS_CUSTOMERS_CONDITION;
			}
			else if (((selectedLimitItems & HAS_TAG_CONDITION) == 0)
					&& (m_tagsCondition != null)
					&& m_tagsCondition.getPrimaryInfo().equals(limit.getPrimaryInfo())) {
				selectedLimitItems |= HAS_TAG_CONDITION;
			}
			else if (((selectedLimitItems & HAS_TIME_CONDITION) == 0)
					&& (m_redeemTimesCondition != null)
					&& m_redeemTimesCondition.getPrimaryInfo().equals(limit.getPrimaryInfo())) {
				selectedLimitItems |= HAS_TIME_CONDITION;
			}
		}

		return selectedLimitItems;
	}

	/**
	 * Builds a single numeric field bound to pdo.requiredNumber through a long-to-BigDecimal
	 * binding. Its label and call to action depend on which of the two reward-condition bits is
	 * set.
	 */
	private InputSection createRewardConditionsSection() {
		NumericInputField requiredNumberField = new NumericInputField();
		requiredNumberField.binding = BindingsHelper.long2BigDecimalBinding(m_cdo, "pdo.requiredNumber");

		// If neither bit below is set, these literal texts stay as label and description.
		String label = "???";
		String description = "???";

		if (check(137438953472L)) {
			label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.rewardConditionsSection.requiredPurchasesField.label");
			description = I18N.translate("n4.applications.enforePOS.promotions.detailContent.rewardConditionsSection.requiredPurchasesField.callToAction");
		}
		else if (check(274877906944L)) {
			label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.rewardConditionsSection.requiredUnitsField.label");
			description = I18N.translate("n4.applications.enforePOS.promotions.detailContent.rewardConditionsSection.requiredUnitsField.callToAction");
		}

		requiredNumberField.label = label;
		requiredNumberField.callToAction = description;

		InputSection section = new InputSection(Collections.singleton(new InputFieldSet(Collections.singleton(requiredNumberField))));
		section.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.rewardConditionsSection.title");

		return section;
	}

	/**
	 * Reads the reward type from a reward or loyalty promotion and fills the section for that
	 * voucher kind. For any other promotion type, or a null reward type, the section is returned
	 * with no title and no fields.
	 */
	private InputSection createRewardSection() {
		Promotion promotion = m_cdo.getPromotionPDO();

		InputSection section = new InputSection();

		PromotionType promotionType = promotion.getType();
		RewardType rewardType = null;

		if (PromotionType.REWARD == promotionType) {
			RewardPromotion rewardPromotion = (RewardPromotion) promotion;
			rewardType = rewardPromotion.getRewardType();
		}
		else if (PromotionType.LOYALTY_PROGRAM == promotionType) {
			LoyaltyProgramPromotion loyaltyProgramPromotion = (LoyaltyProgramPromotion) promotion;
			rewardType = loyaltyProgramPromotion.getRewardType();
		}

		if (rewardType != null) {
			switch (rewardType) {
				case PRODUCT_VOUCHER:
					section.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.rewardSection.productReward.title");
					fillRewardSectionForProductVoucher(section);
					break;

				case CATEGORY_VOUCHER:
					section.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.rewardSection.categoryReward.title");
					fillRewardSectionForCategoryVoucher(section);
					break;

				case CASH_VOUCHER:
					section.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.rewardSection.cashReward.title");
					fillRewardSectionForCashVoucher(section);
					break;

				case SPECIAL_COUPON:
					section.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.rewardSection.specialCouponReward.title");
					fillRewardSectionForSpecialCoupon(section);
					break;
			}
		}

		return section;
	}

	private void fillRewardSectionForProductVoucher(InputSection section) {
		// New voucher rewards default to one piece free; the category voucher does the same.
		m_cdo.setDefaultFor("quantity", new Quantity(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));

		InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
				createFreeProductField(),
				createFreeUnitsField(),
				createExpiresField()
		));

		section.addFieldSet(fieldSet);
	}

	private void fillRewardSectionForCategoryVoucher(InputSection section) {
		m_cdo.setDefaultFor("quantity", new Quantity(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)));

		InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
				this.createFreeSalesCategoryField(),
				createFreeUnitsField(),
				createExpiresField()
		));
		section.addFieldSet(fieldSet);
	}

	/**
	 * Cash vouchers reuse the price field bound to amount, but replace its label and call to
	 * action with the cash-amount texts.
	 */
	private void fillRewardSectionForCashVoucher(InputSection section) {
		InputField amountField = createPriceField(m_configuration);
		amountField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.rewardSection.cashAmount.label");
		amountField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.rewardSection.cashAmount.description");

		InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
				amountField,
				createExpiresField()
		));
		section.addFieldSet(fieldSet);
	}

	/**
	 * Special coupon rewards get a second configuration mask, computed from the coupon type and
	 * the value target's type. That mask is read with the same bit positions as m_configuration (1
	 * item, 2 category, 0x800 old price, 0x13400 price, 0x20000 discount). Exactly one target
	 * field is added at most, because the target checks are chained with else-if. The expiry field
	 * is always added.
	 */
	private void fillRewardSectionForSpecialCoupon(InputSection section) {
		InputFieldSet fieldSet = new InputFieldSet();

		CouponPromotionType specialCouponType = null;
		CouponTargetType couponTargetType = null;

		Promotion promotion = m_cdo.getPromotionPDO();
		if (promotion instanceof RewardPromotion) {
			RewardPromotion rewardPromotion = (RewardPromotion) promotion;
			specialCouponType = rewardPromotion.getSpecialCouponType();

			PriceRuleTarget valueTarget = rewardPromotion.getValueTarget();
			if (null != valueTarget) {
				couponTargetType = CouponPromotionCDO.convertPriceRuleTargetTypeToCouponTargetType(valueTarget.getType());
			}
		}
		else if (promotion instanceof LoyaltyProgramPromotion) {
			LoyaltyProgramPromotion loyaltyProgramPromotion = (LoyaltyProgramPromotion) promotion;
			specialCouponType = loyaltyProgramPromotion.getSpecialCouponType();

			PriceRuleTarget valueTarget = loyaltyProgramPromotion.getValueTarget();
			if (null != valueTarget) {
				couponTargetType = CouponPromotionCDO.convertPriceRuleTargetTypeToCouponTargetType(valueTarget.getType());
			}
		}
		else {
			// Only reward and loyalty promotions carry a special coupon type; for others the
			// section is left without fields.
			return;
		}

		// The CDO converts the price-rule target type into a coupon target type, because the
		// helper expects coupon types.
		long configurationMask = CouponPromotionCDOUIHelper.getConfigurationForType(specialCouponType, couponTargetType);

		if (0 != (1L & configurationMask)) {
			ObjectInputField targetItemsField = createFreeProductField();
			targetItemsField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.specialCouponRewardSection.salesItem.label");
			targetItemsField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.specialCouponRewardSection.salesItem.callToAction");
			targetItemsField.binding = Bindings.bidiBind(m_cdo, "targetResource");
			fieldSet.addField(targetItemsField);
		}
		else if (0 != (2L & configurationMask)) {
			ObjectInputField targetCategoryField = this.createTargetSalesCategoryInputField();
			targetCategoryField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.specialCouponRewardSection.salesCategory.label");
			targetCategoryField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.specialCouponRewardSection.salesCategory.callToAction");
			fieldSet.addField(targetCategoryField);
		}
		else if (0 != (0x8000000000L & configurationMask)) {
			ObjectInputField targetCategoryField = this.createTargetSalesCategoryInputField();
			targetCategoryField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.specialCouponRewardSection.salesCategory.label");
			targetCategoryField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.specialCouponRewardSection.salesCategory.callToAction");
			fieldSet.addField(targetCategoryField);
		}

		if (0 != (0x800L & configurationMask)) {
			fieldSet.addField(createOldPriceField());
		}

		if (0 != (0x13400L & configurationMask)) {
			// Passes the special coupon mask rather than m_configuration, so the price label
			// follows the coupon type.
			fieldSet.addField(createPriceField(configurationMask));
		}

		if (0 != (0x20000L & configurationMask)) {
			InputField discountField = createDiscountField();
			discountField.accessLimitation = m_accessLimitation;
			fieldSet.addField(discountField);
		}

		fieldSet.addField(createExpiresField());

		section.addFieldSet(fieldSet);
	}

	/**
	 * Removes any existing limitations section and builds a new one from the current selection. It
	 * returns with no section when nothing is selected. The money, sales-channel and customer
	 * fields go into an input set, while tags and redeem times need an anchor set. Empty sets are
	 * never added.
	 */
	private void updateLimitationsSection() {
		// The section is looked up by identity because its position may have shifted since it was
		// inserted.
		if (m_limitationsSection != null) {
			int limitationIndex = getSections().indexOf(m_limitationsSection);
			removeSection(limitationIndex);

			m_limitationsSection = null;
		}

		int selectedLimitItems = getSelectedLimitItems();
		if (selectedLimitItems == 0) {
			return;
		}

		InputSection limitationsSection = new InputSection();
		m_limitationsSection = limitationsSection;

		Promotion promotion = m_cdo.getPromotionPDO();
		if (PromotionType.LOYALTY_PROGRAM == promotion.getType()) {
			limitationsSection.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.title");
		}
		else {
			limitationsSection.title = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.title");
		}

		// The tag bit counts here, but the tag field goes into the anchor set. When only tags are
		// selected, the input set stays empty and is not added.
		boolean hasInputFields = (selectedLimitItems & (HAS_MIN_BASKET_AMOUNT | HAS_SALES_CHANNELS | HAS_CUSTOMERS_CONDITION | HAS_TAG_CONDITION)) != 0;
		if (hasInputFields) {
			InputFieldSet limitationsFieldSet = new InputFieldSet();

			if ((selectedLimitItems & HAS_MIN_BASKET_AMOUNT) != 0) {
				MoneyInputField minAmountField = new MoneyInputField();
				minAmountField.binding = Bindings.bidiBind(m_cdo, "requiredAmount");
				minAmountField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.minBasketAmount.label");
				minAmountField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.minBasketAmount.callToAction");
				minAmountField.defaultCurrency = N4Environment.getAccountingCurrency();
				minAmountField.accessLimitation = m_accessLimitation;
				minAmountField.numericInputMode = NumericInputMode.ACCOUNTING;

				limitationsFieldSet.addField(minAmountField);
			}

			if ((selectedLimitItems & HAS_SALES_CHANNELS) != 0) {
				N4SalesChannelsInputField salesChannelsField = new N4SalesChannelsInputField();
				salesChannelsField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.salesChannels.label");
				salesChannelsField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.salesChannels.callToAction");
				salesChannelsField.binding = Bindings.bindDataList(m_cdo, "applicableSalesChannel");
				salesChannelsField.accessLimitation = m_accessLimitation;

				limitationsFieldSet.addField(salesChannelsField);
			}

			if ((selectedLimitItems & HAS_CUSTOMERS_CONDITION) != 0) {
				N4CustomerListsInputField customerListsField = new N4CustomerListsInputField();
				customerListsField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.customers.label");
				customerListsField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.customers.callToAction");
				customerListsField.binding = Bindings.bindDataList(m_cdo, "applicableCustomer");
				customerListsField.accessLimitation = m_accessLimitation;

				limitationsFieldSet.addField(customerListsField);
			}

			if (limitationsFieldSet.getFields().size() > 0) {
				limitationsSection.addFieldSet(limitationsFieldSet);
			}
		}

		AnchorFieldSet anchorFieldSet = new AnchorFieldSet();
		if ((selectedLimitItems & HAS_TAG_CONDITION) != 0) {
			TemplateAnchorField tagsField = this.createTagSelectionField(false);
			anchorFieldSet.addField(tagsField);
		}

		if ((selectedLimitItems & HAS_TIME_CONDITION) != 0) {
			TemplateAnchorField<TimeConstraints> redeemTimesField = new TemplateAnchorField<>();
			redeemTimesField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.redeemTimes.label");
			redeemTimesField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.redeemTimes.callToAction");
			redeemTimesField.actionType = AnchorFieldAction.INFO_POPOVER;
			// Tapping the field opens the time-constraints editor instead of editing inline; the
			// handler ignores its argument and reads the current value through
			// m_timeConstraintsSelector.
			redeemTimesField.actionHandler = (timeConstraints) -> {
				showCustomRedeemTimeEditor();
			};
			redeemTimesField.binding = Bindings.bidiBind(m_cdo, "pdo.timeConstraints");
			redeemTimesField.accessLimitation = m_accessLimitation;

			anchorFieldSet.addField(redeemTimesField);
		}

		if (anchorFieldSet.getFields().size() > 0) {
			limitationsSection.addFieldSet(anchorFieldSet);
		}

		// Inserted at the stored index so it keeps its place between the other sections each time
		// it is rebuilt.
		addSection(limitationsSection, m_limitationsSectionIndex);
	}

	/**
	 * Edits the stored time constraints, or a new empty one, in a value editor that works on a
	 * one-element list. The result is written back only if the user confirms and the result
	 * differs.
	 */
	private void showCustomRedeemTimeEditor() {
		TimeConstraints timeConstraints = m_timeConstraintsSelector.get();
		if (timeConstraints == null) {
			timeConstraints = new TimeConstraints();
		}

		N4TimeConstraintsEditorAction timeConstraintsEditor = new N4TimeConstraintsEditorAction(
				new DataList<>(timeConstraints),
				N4TimeConstraintsEditorUsage.DEFAULT,
				I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.redeemTimes.editor.title"),
				I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.redeemTimes.editor.intro")
		);

		m_navigation.presentValueEditor(timeConstraintsEditor).<Void, Object>then((result) -> {
			if (!result.wasCanceled) {
				DataList<TimeConstraints> timeConstraintsList = (DataList<TimeConstraints>) result.value;
				// Only the first list entry is used. An empty list, or constraints with no rules,
				// are stored as null, so removing every rule also removes the redeem-times
				// limitation data.
				TimeConstraints timeConstraintsToSave = (timeConstraintsList.size() > 0) ? timeConstraintsList.get(0) : null;
				if ((timeConstraintsToSave != null) && (timeConstraintsToSave.getRules().size() == 0)) {
					timeConstraintsToSave = null;
				}

				// Compares references, so the selector is not written when the editor hands back
				// the very same object.
				if (m_timeConstraintsSelector.get() != timeConstraintsToSave) {
					m_timeConstraintsSelector.set(timeConstraintsToSave);
				}
			}
			return null;
		}, Promise.emptyFailureHandler());
	}


	/**
	 * Sets the display format from the field's current default unit: a whole-number pattern for
	 * UnitOfQuantity units such as PIECES, and up to six fraction digits for any other
	 * UnitOfMeasure. It has to be called again whenever defaultUnit changes.
	 */
	private static void updateQuantityInputFieldFormat(QuantityInputField<UnitOfMeasure> field) {
		boolean numericUnit = (field.defaultUnit instanceof UnitOfQuantity);
		field.format = NumberFormat.getQuantityFormat(numericUnit ? "##0 \u00a4;" : "###0.###### \u00a4;", null);
	}

	/**
	 * Multi-select variant picker that returns references. It is created once and shared by every
	 * target item field.
	 */
	private N4ResourceObjectPickerDelegate<DataList<PDORef<? extends Resource>>> getTargetResourcePickerDelegate() {
		if (m_targetResourcePickerDelegate == null) {
			m_targetResourcePickerDelegate = new N4ResourceVariantMultiObjectPickerDelegate<>();
			m_targetResourcePickerDelegate.setReferenceResult(true);
			m_targetResourcePickerDelegate.setUseVariantSelection(true);
		}

		return m_targetResourcePickerDelegate;
	}

	/**
	 * Single-resource picker with references and variant selection, shared by every free-product
	 * field.
	 */
	private N4ResourceObjectPickerDelegate<PDORef<? extends Resource>> getResultResourcePickerDelegate() {
		if (m_resultResourcePickerDelegate == null) {
			m_resultResourcePickerDelegate = new N4ResourceObjectPickerDelegate<>();
			m_resultResourcePickerDelegate.setReferenceResult(true);
			m_resultResourcePickerDelegate.setUseVariantSelection(true);
		}

		return m_resultResourcePickerDelegate;
	}

	/**
	 * One category picker delegate is shared by the target category and free category fields.
	 */
	private N4BrowseCategoryObjectPickerDelegate getBrowseCategoryPickerDelegate() {
		if (m_browseCategoryPickerDelegate == null) {
			m_browseCategoryPickerDelegate = new N4BrowseCategoryObjectPickerDelegate();
		}

		return m_browseCategoryPickerDelegate;
	}

	/**
	 * Builds a multi-item picker bound to the named list property of the CDO (targetVariants or
	 * rewardTargetResources). The display delegate shows one item by name and several as a joined
	 * string.
	 */
	private ObjectInputField<DataList<PDORef<? extends Resource>>> createTargetSalesItemField(final String listPropertyName) {
		ObjectInputField<DataList<PDORef<? extends Resource>>> targetItemsField = new ObjectInputField<>();
		targetItemsField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.salesItem.label");
		targetItemsField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.salesItem.callToAction");

		// empty lists are exposed and stored as null
		targetItemsField.binding = Bindings.bidiBindComputed(
				m_cdo,
				(context) -> {
					DataList<PDORef<? extends Resource>> variants = context.get(listPropertyName);
					if ((variants != null) && (variants.size() > 0)) {
						return variants;
					}

					return null;
				},
				(context, value) -> context.set(listPropertyName, ((value != null) && (value.size() > 0)) ? value : null)
		);

		ObjectPicker<DataList<PDORef<? extends Resource>>, Object> targetResourcePicker = new ObjectPicker<>();
		targetResourcePicker.delegate = getTargetResourcePickerDelegate();
		targetItemsField.picker = targetResourcePicker;

		targetItemsField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		targetItemsField.accessLimitation = m_accessLimitation;
		targetItemsField.displayModeDelegate = new ObjectValueDisplayDelegate<ObjectInputField<DataList<PDORef<? extends Resource>>>, DataList<PDORef<? extends Resource>>>() {

			@Override
			public TemplateConfig<DataList<PDORef<? extends Resource>>> getTemplateConfigForObject(
					ObjectInputField<DataList<PDORef<? extends Resource>>> field,
					DataList<PDORef<? extends Resource>> value) {
				// A null value, which the binding also returns for an empty list, gets no
				// template.
				if (value == null) {
					return null;
				}

				if (1 == value.size()) {
					PDORef<? extends Resource> item = value.get(0);
					final String name = N4CoreHelper.nameFromDataObject(item);

					String displayString = name;
					// When the single picked item is a variant root, the "all variants" text built
					// from its name is shown instead of the bare name.
					if (ResourceClassType.VARIANT_ROOT == PathSelector.select(item.getDisplayInfo(), "classType")) {
						displayString = I18N.translateWithParams(
								"n4.applications.enforePOS.promotions.detailContent.targetResource.allVariants",
								I18N.asParameterMap("name", name)
						);
					}

					TemplateConfig<DataList<PDORef<? extends Resource>>> singleLineTemplate = new TemplateConfig<>();
					singleLineTemplate.templateValue = new SingleLineTemplateValue(displayString);
					return singleLineTemplate;
				}
				else {
					// Two or more items are shown as one joined line built from the whole list.
					TemplateConfig<DataList<PDORef<? extends Resource>>> templateConfig = new TemplateConfig<>();
					templateConfig.templateValue = new SingleLineTemplateValue(N4TemplateConversionHelper.joinedStringFor(value.iterator()));
					return templateConfig;
				}
			}
		};

		return targetItemsField;
	}

	/**
	 * Category picker bound to targetCategory. Callers may rebind it, as init does for
	 * rewardTargetCategory, or change its labels.
	 */
	private ObjectInputField<PDORef<? extends AbstractCategory>> createTargetSalesCategoryInputField() {
		ObjectInputField<PDORef<? extends AbstractCategory>> categoryInputField = new ObjectInputField<>();
		categoryInputField.label = categoryInputField.prompt = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.salesCategory.label");
		categoryInputField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.salesCategory.callToAction");
		categoryInputField.binding = Bindings.bidiBind(m_cdo, "targetCategory");

		ObjectPicker<PDORef<? extends AbstractCategory>, Object> categoryPicker = new ObjectPicker<>();
		categoryPicker.delegate = getBrowseCategoryPickerDelegate();
		categoryInputField.picker = categoryPicker;

		categoryInputField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		categoryInputField.accessLimitation = m_accessLimitation;

		return categoryInputField;
	}

	/**
	 * Builds the tag field for the target section (bound to targetTags) or for the limitations
	 * section (bound to applicableTags). Only the labels and the property name differ between the
	 * two.
	 */
	private TemplateAnchorField<DataList<PDORef<? extends PersistableDataObject>>> createTagSelectionField(final boolean isTargetSection) {
		PromotionCDO cdo = m_cdo;

		TemplateAnchorField<DataList<PDORef<? extends PersistableDataObject>>> tagsAnchorField = new TemplateAnchorField<>();

		String listPropertyName;
		if (isTargetSection) {
			tagsAnchorField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.tag.label");
			tagsAnchorField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.tag.callToAction");
			tagsAnchorField.accessLimitation = m_accessLimitation;

			listPropertyName = "targetTags";
		}
		else {
			tagsAnchorField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.tag.label");
			tagsAnchorField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.limitationsSection.tag.callToAction");
			tagsAnchorField.accessLimitation = m_accessLimitation;

			listPropertyName = "applicableTags";

		}

		// The selector hands the live tag list of the CDO to the tag picker.
		final PathSelector<DataList<PDORef<? extends PersistableDataObject>>> tagsSelector = new PathSelector<>(cdo, listPropertyName);
		tagsAnchorField.actionType = AnchorFieldAction.INFO_POPOVER;
		// The popup receives the live list through tagsSelector, not the copy shown in the field.
		tagsAnchorField.actionHandler = (selectedTags) -> {
			N4TagsSelectionViewController tagSelectionVC = new N4TagsSelectionViewController(false, tagsSelector.get(), null);
			m_navigation.presentAsContextPopup(tagSelectionVC, m_navigation.getTopLayer(), LayerSize.S, false);
		};

		// the field shows a copy of the tags; only clearing (null) is written back
		tagsAnchorField.binding = Bindings.bidiBindComputed(
				cdo,
				(context) -> {
					DataList<PDORef<? extends PersistableDataObject>> tagsList = context.get(listPropertyName);
					// An empty list reads as null, so the anchor field shows no value.
					if (tagsList.size() > 0) {
						return new DataList<>(tagsList);
					}

					return null;
				},
				(context, value) -> {
					// Returning false rejects any non-null value. A null empties the existing list
					// in place rather than replacing it.
					if (value != null) {
						return false;
					}

					DataList<PDORef<? extends PersistableDataObject>> tagsList = context.get(listPropertyName);
					tagsList.clear();

					return true;
				}
		);

		// The same named template is used for every value.
		tagsAnchorField.templateConfigProvider = (list) -> {
			return new TemplateConfig<>("TagsAnchorFieldOutput");
		};

		return tagsAnchorField;
	}

	/**
	 * Category picker bound to freeCategory, used for category voucher rewards; its labels are the
	 * target section's category texts.
	 */
	private InputField createFreeSalesCategoryField() {
		ObjectInputField<PDORef<? extends AbstractCategory>> freeCategoryField = new ObjectInputField<>();
		freeCategoryField.label = freeCategoryField.prompt = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.salesCategory.label");
		freeCategoryField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.targetSection.salesCategory.callToAction");
		freeCategoryField.binding = Bindings.bidiBind(m_cdo, "freeCategory");

		ObjectPicker<PDORef<? extends AbstractCategory>, Object> freeCategoryPicker = new ObjectPicker<>();
		freeCategoryPicker.delegate = getBrowseCategoryPickerDelegate();
		freeCategoryField.picker = freeCategoryPicker;

		freeCategoryField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		freeCategoryField.accessLimitation = m_accessLimitation;

		return freeCategoryField;
	}

	private InputField createDiscountField() {
		NumericInputField discountField = new NumericInputField();
		discountField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.precentageDiscount.label");
		discountField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.precentageDiscount.callToAction");
		// Discount is stored as a fixed-point value in the CDO and converted to BigDecimal for the
		// numeric field; the display format comes from a translated pattern.
		discountField.binding = BindingsHelper.fixedPoint62BigDecimalBinding(m_cdo, "discount", true);
		discountField.format = NumberFormat.getNumberFormat(I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.precentageDiscount.format"), null);
		discountField.accessLimitation = m_accessLimitation;

		return discountField;
	}

	/**
	 * Single-resource picker bound to freeResource. The special coupon section reuses it and
	 * rebinds it to targetResource.
	 */
	private ObjectInputField<PDORef<? extends Resource>> createFreeProductField() {
		ObjectInputField<PDORef<? extends Resource>> resourceField = new ObjectInputField<>();
		resourceField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.freeProduct.label");
		resourceField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.freeProduct.callToAction");

		resourceField.binding = Bindings.bidiBind(m_cdo, "freeResource");

		ObjectPicker<PDORef<? extends Resource>, Object> resourcePicker = new ObjectPicker<>();
		resourcePicker.delegate = getResultResourcePickerDelegate();
		resourceField.picker = resourcePicker;

		resourceField.displayMode = ObjectValueDisplayMode.SINGLE_LINE;
		resourceField.accessLimitation = m_accessLimitation;

		return resourceField;
	}

	/**
	 * Quantity of free units, bound to quantity. Its default unit comes from the stored quantity,
	 * or PIECES when none is stored.
	 */
	private InputField createFreeUnitsField() {
		QuantityInputField<UnitOfMeasure> quantityField = new QuantityInputField<>();
		quantityField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.freeQuantity.label");
		quantityField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.freeQuantity.callToAction");
		quantityField.binding = Bindings.bidiBind(m_cdo, "quantity");

		Quantity savedQuantity = new PathSelector<Quantity>(m_cdo, "quantity").get();
		quantityField.defaultUnit = (savedQuantity != null) ? savedQuantity.getUnit() : UnitOfQuantity.PIECES;

		quantityField.accessLimitation = m_accessLimitation;

		// When a free product field exists (bit 16384), this field follows the free resource's
		// unit. Access is set just above, so the LOCKED state that updateFreebeUnit sets while
		// m_freebie is null is what remains until setup loads it.
		if (check(16384L)) {
			m_freebieQuantityInputField = quantityField;

			updateFreebeUnit();

			m_needsObserving = true;
		}

		updateQuantityInputFieldFormat(quantityField);

		return quantityField;
	}

	/**
	 * Paid units write to the same quantity property as free units and follow the free resource's
	 * unit in the same way.
	 */
	private InputField createPaidUnitsField() {
		QuantityInputField<UnitOfMeasure> quantityField = new QuantityInputField<>();
		quantityField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.paidQuantity.label");
		quantityField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.paidQuantity.callToAction");
		quantityField.binding = Bindings.bidiBind(m_cdo, "quantity");

		Quantity savedQuantity = new PathSelector<Quantity>(m_cdo, "quantity").get();
		quantityField.defaultUnit = (savedQuantity != null) ? savedQuantity.getUnit() : UnitOfQuantity.PIECES;

		if (check(16384L)) {
			m_freebieQuantityInputField = quantityField;

			updateFreebeUnit();

			m_needsObserving = true;
		}

		updateQuantityInputFieldFormat(quantityField);

		quantityField.accessLimitation = m_accessLimitation;

		return quantityField;
	}

	/**
	 * Chooses the expiration property by promotion type: couponExpirationPeriod for coupons,
	 * rewardExpirationPeriod for rewards and loyalty programs.
	 */
	private InputField createExpiresField() {
		PromotionType promotionType = m_cdo.getPromotionPDO().getType();

		String expirationPeriodPropertyPath = null;
		if (promotionType != null) {
			switch (promotionType) {
				case COUPON:
					expirationPeriodPropertyPath = "pdo.couponExpirationPeriod";
					break;

				case REWARD:
				case LOYALTY_PROGRAM:
					expirationPeriodPropertyPath = "pdo.rewardExpirationPeriod";
					break;
			}
		}

		// Offers and a null type reach this point with no path and end in an exception.
		if (expirationPeriodPropertyPath == null) {
			throw new IllegalArgumentException("Called for invalid type: " + promotionType);
		}

		N4ExpiresInputField couponExpirationPeriodField = new N4ExpiresInputField(m_cdo, expirationPeriodPropertyPath);
		couponExpirationPeriodField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.couponExpirationPeriod.label");
		couponExpirationPeriodField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.couponExpirationPeriod.callToAction");
		couponExpirationPeriodField.accessLimitation = m_accessLimitation;

		return couponExpirationPeriodField;
	}

	/**
	 * Sets m_needsObserving so that setup() runs and fills the old price from the fetched target
	 * resource's price per unit.
	 */
	private MoneyInputField createOldPriceField() {
		m_needsObserving = true;

		MoneyInputField oldPriceField = new MoneyInputField();
		oldPriceField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.oldPrice.label");
		oldPriceField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.oldPrice.callToAction");
		oldPriceField.binding = Bindings.bidiBind(m_cdo, "oldPrice");
		// The value is derived from the resource, so the user cannot change it.
		oldPriceField.accessLimitation = AccessLimitation.READ_ONLY;
		oldPriceField.numericInputMode = NumericInputMode.ACCOUNTING;

		return oldPriceField;
	}

	/**
	 * Price field bound to amount. Its label is chosen by the first set bit in the order 0x400,
	 * 0x1000, 0x2000, 0x10000, and when none is set the label is left unset. Example: a
	 * configuration holding 0x1000 and 0x2000 gets the price label, not the bundle-price one.
	 */
	private MoneyInputField createPriceField(long configuration) {
		MoneyInputField priceField = new MoneyInputField();
		priceField.binding = Bindings.bidiBind(m_cdo, "amount");

		String label = null;
		String description = null;

		Currency accountingCurrency = N4Environment.getAccountingCurrency();

		if (0 != (0x400L & configuration)) {
			label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.specialPrice.label");
			description = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.specialPrice.callToAction");
		}
		else if (0 != (0x1000L & configuration)) {
			label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.price.label");
			description = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.price.callToAction");
		}
		else if (0 != (0x2000L & configuration)) {
			label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.bundlePrice.label");
			description = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.bundlePrice.callToAction");
		}
		else if (0 != (0x10000L & configuration)) {
			label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.amountDiscount.label");
			// The amount-discount call to action puts the accounting currency's symbol into the
			// translated text.
			description = I18N.translateWithParams(
					"n4.applications.enforePOS.promotions.detailContent.resultSection.amountDiscount.callToAction",
					I18N.asParameterMap("currency", accountingCurrency.getSymbol())
			);
		}

		if (label != null) {
			priceField.label = label;
			priceField.callToAction = description;
		}

		priceField.defaultCurrency = accountingCurrency;
		priceField.accessLimitation = m_accessLimitation;
		priceField.numericInputMode = NumericInputMode.ACCOUNTING;

		return priceField;
	}

	/**
	 * Delivery-channel field bound to pdo.invitationDeliveryChannel.
	 */
	@SuppressWarnings("unused")
	private InputField createDeliveryField() {
		N4DeliveryInputField deliveryField = new N4DeliveryInputField();
		deliveryField.label = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.delivery.label");
		deliveryField.callToAction = I18N.translate("n4.applications.enforePOS.promotions.detailContent.resultSection.delivery.callToAction");

		deliveryField.binding = Bindings.bidiBind(m_cdo, "pdo.invitationDeliveryChannel");
		deliveryField.accessLimitation = m_accessLimitation;

		return deliveryField;
	}

	/**
	 * Shared base for fields bound to requiredAmount; callers add their own labels and currency.
	 */
	private MoneyInputField createRequiredAmountField() {
		MoneyInputField basketAmountField = new MoneyInputField();
		basketAmountField.binding = Bindings.bidiBind(m_cdo, "requiredAmount");
		basketAmountField.accessLimitation = m_accessLimitation;
		basketAmountField.numericInputMode = NumericInputMode.ACCOUNTING;

		return basketAmountField;
	}

	/**
	 * Has to run once after construction. It fetches the target and free resources so their
	 * quantity fields get the right unit and the old price is filled. When all fetches are done,
	 * it starts observing the CDO and routes its changes to onCDOChanged. When no field needs
	 * this, it returns an already resolved promise.
	 */
	public Promise<Void, ?> setup() {
		if (!m_needsObserving) {
			return Promise.when(null);
		}

		// At most two fetches are started: one for the target and one for the free resource.
		List<Promise<?, ?>> promises = new ArrayList<>(2);

		if ((m_targetQuantityInputField != null) || check(2048L)) {
			PDORef<? extends Resource> ref = null;

			// The first target variant wins over targetResource; with neither set, no target fetch
			// happens.
			if (m_cdo.getTargetVariants().size() > 0) {
				ref = m_cdo.getTargetVariants().get(0);
			}
			else {
				ref = m_cdo.getTargetResource();
			}
			if (ref != null) {
				// A quantity based resource supplies the unit, and the old price is taken from
				// the fetched resource.
				Promise<?, ?> p = ref.<Resource>getOrFetchObject().then((resource) -> {
					if (resource instanceof QuantityBasedResource) {
						m_resource = (QuantityBasedResource) resource;
						if (m_targetQuantityInputField != null) {
							updateResourceUnit();
							updateQuantityInputFieldFormat(m_targetQuantityInputField);
						}
					}
					if (check(2048L)) {
						m_cdo.setOldPrice(resource.getPricePerUnit());
					}

					return null;
				}, Promise.emptyFailureHandler());

				promises.add(p);
			}
		}

		// Fetched only when a quantity field follows the free resource and one is already picked.
		if ((m_freebieQuantityInputField != null) && (m_cdo.getFreeResource() != null)) {
			Promise<?, ?> p = m_cdo.getFreeResource().<Resource>getOrFetchObject().then((resource) -> {
				m_freebie = (QuantityBasedResource) resource;

				updateFreebeUnit();
				updateQuantityInputFieldFormat(m_freebieQuantityInputField);

				return null;
			}, Promise.emptyFailureHandler());

			promises.add(p);
		}

		final N4PromotionsDetailContent self = this;

		// The listener is attached only after both fetches have finished. The m_cdo check covers
		// dispose() having run before the fetches resolved.
		return Promise.all(promises).then((results) -> {
			if (null != m_cdo) {
				m_cdoChangeListener = new ChangeListener() {

					@Override
					public void onChanged(Event event) {
						if (event instanceof ChangeApplyToEvent) {
							ChangeApplyToEvent applyToEvent = (ChangeApplyToEvent) event;
							// A batched apply event carries several change events, and each of
							// them is passed on to onCDOChanged.
							applyToEvent.collectedChangeEvents.forEach(self::onCDOChanged);
						}
						else if (event instanceof ChangeEvent) {
							onCDOChanged((ChangeEvent) event);
						}
					}

				};
				// Observation is switched on only if it is off, so an observing state set
				// elsewhere is left as it is.
				if (!m_cdo.isObserving()) {
					m_cdo.observe(true);
				}
				m_cdo.addChangeListener(m_cdoChangeListener);
			}

			return null;
		}, Promise.emptyAllAnyFailureHandler());
	}

	/**
	 * Detaches the listener added by setup and drops the CDO reference; the returned promise is
	 * already resolved.
	 */
	public Promise<Void, ?> dispose() {
		if (null != m_cdoChangeListener) {
			m_cdo.removeChangeListener(m_cdoChangeListener);
			m_cdoChangeListener = null;
		}

		m_cdo = null;

		return Promise.when(null);
	}

	/**
	 * Syncs the target quantity field with m_resource. Without a resource the field is locked. The
	 * first branch writes to m_targetQuantityInputField unchecked, so callers must have set that
	 * field first, as init does right before calling.
	 */
	private void updateResourceUnit() {
		if (m_resource == null) {
			m_targetQuantityInputField.accessLimitation = AccessLimitation.LOCKED;
		}
		else if (m_targetQuantityInputField != null) {
			m_targetQuantityInputField.accessLimitation = m_accessLimitation;

			UnitOfMeasure unit = m_resource.getUnit().getUnit();
			if (unit != m_targetQuantityInputField.defaultUnit) {
				m_targetQuantityInputField.defaultUnit = unit;

				// When the unit changes, the default becomes one of the new unit and the stored
				// requiredQuantity is cleared, so no amount in the previous unit remains. Example:
				// switching from a piece-based to a weight-based resource resets the quantity and
				// reformats the field with fraction digits.
				m_cdo.setDefaultFor("requiredQuantity", new Quantity(unit, FixedPoint6.fromInt(1)));
				updateQuantityInputFieldFormat(m_targetQuantityInputField);

				m_cdo.setPropertyValue("requiredQuantity", null);
			}
		}
	}

	/**
	 * Same unit sync as updateResourceUnit for the free-units field, applied to the quantity
	 * property. The field must already be set, since it is written to without a null check.
	 */
	private void updateFreebeUnit() {
		if (m_freebie == null) {
			m_freebieQuantityInputField.accessLimitation = AccessLimitation.LOCKED;
		}
		else {
			m_freebieQuantityInputField.accessLimitation = m_accessLimitation;

			UnitOfMeasure unit = m_freebie.getUnit().getUnit();
			if (unit != m_freebieQuantityInputField.defaultUnit) {
				m_freebieQuantityInputField.defaultUnit = unit;

				m_cdo.setDefaultFor("quantity", new Quantity(unit, FixedPoint6.fromInt(1)));
				updateQuantityInputFieldFormat(m_freebieQuantityInputField);

				m_cdo.setPropertyValue("quantity", null);
			}
		}
	}

	/**
	 * Reacts to CDO changes from the listener that setup attaches. A new target resource or first
	 * variant is fetched to update the unit and old price, and a new free resource updates the
	 * free unit. Other selectors are ignored.
	 */
	final void onCDOChanged(ChangeEvent event) {
		String selectorString = event.selector;
		if (selectorString == null) {
			return;
		}

		if ("targetResource".equals(selectorString)) {
			PDORef<? extends Resource> resourceRef = m_cdo.getTargetResource();
			if (resourceRef != null) {
				resourceRef.getOrFetchObject().then(resource -> {
					if (resource instanceof QuantityBasedResource) {
						m_resource = (QuantityBasedResource) resource;

						updateResourceUnit();
					}

					if (check(2048L)) {
						m_cdo.setOldPrice(resource.getPricePerUnit());
					}

					return null;
				}, Promise.emptyFailureHandler());
			}
		}
		else if (selectorString.startsWith("targetVariants")) {
			if (m_cdo.getTargetVariants().size() > 0) {
				PDORef<? extends Resource> variantRef = (PDORef<? extends Resource>) m_cdo.getTargetVariants().get(0);
				variantRef.<Resource>getOrFetchObject().then(resource ->

				{
					if (resource instanceof QuantityBasedResource) {
						m_resource = (QuantityBasedResource) resource;

						updateResourceUnit();
					}

					if (check(2048L)) {
						m_cdo.setOldPrice(resource.getPricePerUnit());
					}

					return null;
				}, Promise.emptyFailureHandler()

				);
			}
		}
		else if ("freeResource".equals(selectorString)) {
			PDORef<? extends Resource> resourceRef = m_cdo.getFreeResource();
			// The free unit is updated only for references to quantity-based resources; other
			// references leave m_freebie unchanged.
			if (resourceRef instanceof QuantityBasedResourceDORef) {
				resourceRef.getOrFetchObject().then(resource -> {
					m_freebie = (QuantityBasedResource) resource;

					updateFreebeUnit();

					return null;
				}, Promise.emptyFailureHandler());
			}
		}
	}

}
