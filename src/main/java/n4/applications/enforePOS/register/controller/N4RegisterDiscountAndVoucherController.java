/*
 * Edits an order's discounts, vouchers and dining option in one screen, then writes the result
 * back to the register handler on confirm. The constructor stores the data and handler and builds
 * the confirm header item. setup() copies the handler's totals, discounts, coupons, rewards and
 * sales vouchers into observable properties and fetches the referenced objects asynchronously into
 * arrays. getContent() builds sections whose bindings read and write those properties by name.
 * onEvent() pushes the edited state to the handler, applies a changed delivery type, starts
 * evaluation and pops the view. The coupon, reward and voucher grids appear only if setup() filled
 * their arrays before getContent() ran.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.jobs.DeliveryType;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentAmount;
import com.n4.framework.metacompany.jobs.orders.PriceAdjustmentApplication;
import com.n4.framework.metacompany.ledger.SalesVoucher;
import com.n4.framework.metacompany.ledger.SalesVoucherType;
import com.n4.framework.metacompany.promotion.Coupon;
import com.n4.framework.metacompany.promotion.PreIssuedCoupon;
import com.n4.framework.metacompany.promotion.PreIssuedReward;
import com.n4.framework.metacompany.promotion.Reward;
import com.n4.framework.model.DORef;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.ReferenceableDataObject;
import com.n4.framework.model.TemplateValue;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.SingleLineTemplateValueWithIcon;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.DiscountDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.DiscountInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.selections.section.SelectionCollapsionMode;
import com.n4.framework.ui_api.ui.selections.section.SelectionExpansionMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * "Discount and voucher" specification.
 * 
 */
public class N4RegisterDiscountAndVoucherController extends ContentViewController implements EventDelegateHandler<ActionItem> {

	private static final long serialVersionUID = -4223112194812798513L;
	
	// ---------------------------------------------------------------------------------
	// Statics
	// ---------------------------------------------------------------------------------
	
	/** Template Config to show discounts */
	private static final TemplateConfig<PriceAdjustmentApplication> TEMPLATE_CONFIG_DISCOUNT = new TemplateConfig<>("ActiveDiscounts");
	/** Template Config to show coupons */
	private static final TemplateConfig<Coupon> TEMPLATE_CONFIG_COUPON = new TemplateConfig<>("Coupon");
	/** Template Config to show rewards */
	private static final TemplateConfig<Reward> TEMPLATE_CONFIG_REWARD = new TemplateConfig<>("Reward");
	/** Template Config to show sales vouchers */
	private static final TemplateConfig<SalesVoucher> TEMPLATE_CONFIG_VOUCHER = new TemplateConfig<>("SalesVoucherActiveOrder");
	
	// ---------------------------------------------------------------------------------
	// Members
	// ---------------------------------------------------------------------------------
	
	/** Data to be referred to */
	private N4RegisterData m_data;
	/** Register Handler to be referred to */
	private N4RegisterHelperHandler m_registerHandler;
	
	/** Copy of the available discounts */// @propertyName availableDiscounts
	private DataList<PriceAdjustmentApplication> m_availableDiscounts = new DataList<>();
	
	/** User manually set total amount of the order */// @propertyName totalAmount
	private Money m_totalAmount;
	/** Manual discount of the order */// @propertyName manualDiscount
	private Money m_manualDiscount;
	/** Computed discount sum of all selected discounts, see #calculateSelectedDiscount() */// @propertyName selectedDiscount
	private Money m_selectedDiscount;
	
	/** Copy of currently selected discounts */// @propertyName selectedDiscounts
	private DataList<PriceAdjustmentApplication> m_selecetedDiscounts = new DataList<>();
	/** A copy of initial state of selected discounts */ 
	private DataList<PriceAdjustmentApplication> m_previousSelecetedDiscounts = new DataList<>();
	/** Copy of currently user selected coupons */// @propertyName userSelectedCoupons
	private DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedCoupons = new DataList<>();
	/** Copy of currently user selected rewards */// @propertyName userSelectedRewards
	private DataList<DORef<? extends ReferenceableDataObject>> m_userSelectedRewards = new DataList<>();
	/** Copy of currently user selected sales vouchers */// @propertyName userSelectedSalesVouchers
	private DataList<PDORef<SalesVoucher>> m_userSelectedSalesVouchers = new DataList<>();
	
	/** Coupons of the order offered in the selection section */
	private Coupon[] m_coupons;
	/** Rewards of the order offered in the selection section */
	private Reward[] m_rewards;
	/** Sales vouchers of the order offered in the selection section */
	private SalesVoucher[] m_salesVouchers;

	/** All sales vouchers of the order, including filtered ones, passed on when confirming */
	private SalesVoucher[] m_allSalesVouchers;
	
	/** Header-bar Action item to confirm and trigger back transfer of data */
	private ActionItem m_confirmActionItem;
	/** Whether product vouchers are handled */
	private boolean m_showProductVouchers;
	
	/** Whether has dining options */
	private boolean m_hasDinningOptions;
	/** Current delivery type */// @propertyName deliveryType
	private DeliveryType m_deliveryType;
	/** Delivery type originally */
	private DeliveryType m_originalDeliveryType;
	
	/*
	 * Precondition: data and registerHandler are not null
	 */
	public N4RegisterDiscountAndVoucherController(N4RegisterData data, N4RegisterHelperHandler registerHandler,
			boolean showProductVouchers, boolean hasDiningOptions, DeliveryType deliveryType) {
		m_data = data;
		m_registerHandler = registerHandler;
		m_showProductVouchers = showProductVouchers;
		m_hasDinningOptions = hasDiningOptions;
		// The delivery type is tracked only when dining options exist; a null type falls back to
		// SHIPMENT, which getContent shows as the "mixed" none option. Without dining options both
		// delivery fields stay null, and getContent and onEvent never read them.
		if(hasDiningOptions) { 
			m_deliveryType = deliveryType == null ? DeliveryType.SHIPMENT : deliveryType;
			m_originalDeliveryType = m_deliveryType;
		}
		
		title = I18N.translate("n4.applications.enforePOS.register.controller.order.title");
		// The confirm item registers this controller as its handler, so triggering it reaches
		// onEvent; it is the only entry in the header menu.
		ActionItem ai = new ActionItem();
		ai.icon = "checkmark2";
		ai.onTriggered.add(this);
		m_confirmActionItem = ai;
		menu = new ActionItem[] {m_confirmActionItem};
	}
	
	/**
	 * Set current order total amount.
	 * 
	 * @param amount
	 */
	public void setTotalAmount(Money amount) {
		// The property name passed here is the key the bindings in getContent read through
		// ctx.get("totalAmount"), so the two strings must stay identical or the money field stops
		// updating.
		checkAndSetChangedValue("totalAmount", m_totalAmount, amount, arg -> m_totalAmount = arg);
	}

	/**
	 * Get current order total amount
	 * 
	 * @return
	 */
	public Money getTotalAmount() {
		return m_totalAmount;
	}

	/**
	 * Set current manual discount.
	 * 
	 * @param manualDiscount
	 */
	public void setManualDiscount(Money manualDiscount) {
		// "manualDiscount" is read by the discount field bindings in getContent; keep the name in
		// sync with them.
		checkAndSetChangedValue("manualDiscount", m_manualDiscount, manualDiscount, arg -> m_manualDiscount = arg);
	}
	
	/**
	 * 
	 * Get the current manual discount set for the order
	 * 
	 * @return
	 */
	public Money getManualDiscount() {
		return m_manualDiscount;
	}
	
	/**
	 * Set current selected discount
	 * 
	 * @param amount
	 */
	public void setSelectedDiscount(Money amount) {
		// No binding in getContent reads this property; it only holds the last computed sum so
		// that updateTotalFromSelectedDiscount can derive the delta to the next one.
		checkAndSetChangedValue("selectedDiscount", m_selectedDiscount, amount, arg -> m_selectedDiscount = arg);
	}
	
	/**
	 * Retrieves current delivery type.
	 * 
	 * @return
	 */
	public DeliveryType getDeliveryType() {
		return m_deliveryType;
	}
	
	/**
	 * Set delivery type.
	 * 
	 * @param deliveryType
	 */
	public void setDeliveryType(DeliveryType deliveryType) {
		// "deliveryType" is the key read and written by the dining option binding; a value equal
		// to the current one leaves the field as it is.
		checkAndSetChangedValue("deliveryType", m_deliveryType, deliveryType, arg -> m_deliveryType = arg);
	}

	public Money getSelectedDiscount() {
		return m_selectedDiscount;
	}
	
	public DataList<PriceAdjustmentApplication> getAvailableDiscounts() {
		// Returns the live list rather than a copy; setup fills it and the discount selection
		// reads it as its options.
		return m_availableDiscounts;
	}

	public DataList<PriceAdjustmentApplication> getSelectedDiscounts() {
		// The live list is bound as the discount selection's value, so user selections change it
		// directly; onEvent diffs it against the snapshot taken in setup.
		return m_selecetedDiscounts;
	}

	public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedCoupons() {
		// Live list bound to the coupon grid; its entries are references, not Coupon objects.
		return m_userSelectedCoupons;
	}

	public DataList<DORef<? extends ReferenceableDataObject>> getUserSelectedRewards() {
		// Live list bound to the reward grid; like the coupon list it holds references produced by
		// the grid delegate.
		return m_userSelectedRewards;
	}

	public DataList<PDORef<SalesVoucher>> getUserSelectedSalesVouchers() {
		// Live list bound to the sales voucher grid and passed to the handler on confirm.
		return m_userSelectedSalesVouchers;
	}

	/**
	 * When order total change manually, we need to set the manual discount accordingly.
	 * 
	 * @param newTotal new order total; the difference to the current total is added to the manual discount
	 */
	private void updateDiscountForNewAmount(Money newTotal) {
		// Both current values are read before either setter runs, so the order of the two setters
		// below does not change the arithmetic. Per the method comment, manual becomes manual +
		// (newTotal − currentTotal): total 100 with manual −10 and a typed total of 90 gives
		// manual −20 and total 90.
		Money currentTotal = this.getTotalAmount();
		Money currentManual = this.getManualDiscount();
		this.setManualDiscount(Money.addTo(Money.subtractFrom(newTotal, currentTotal), currentManual));
		this.setTotalAmount(newTotal);
	}
	
	/**
	 * Update the total by the difference between the old and the new discount amount.
	 * 
	 * @param oldAmount
	 * @param discountAmount
	 */
	private void updateTotalFromDiscount(Money oldAmount, Money discountAmount) {
		// The total moves by the change of the discount, so a selected discount going from −5 to
		// −8 lowers the total by 3.
		this.setTotalAmount(Money.addTo(Money.subtractFrom(discountAmount, oldAmount), this.getTotalAmount()));
	}
	
	/**
	 * Calculate total selected discount.
	 *
	 * @return Money
	 */
	private Money calculateSelectedDiscount() {
		// Stays null until the first selected discount with a non-null amount is added, so an
		// empty selection, or one whose amounts are all null, yields null.
		Money totalAmount = null;
		
		// sum up gross amount of all selected discounts
		for(PriceAdjustmentApplication paa : getSelectedDiscounts()) {
			PriceAdjustmentAmount paaAmount = paa.getAmount();
			if(paaAmount != null) {
				// The running sum is passed as the second operand; on the first hit it is still
				// null.
				totalAmount = Money.addTo(paaAmount.getGrossAmount(), totalAmount);
			}
		}
		return totalAmount;
	}
	
	/**
	 * Update selected discount based on change of selected options in discount section while updating the total out of discount delta
	 */
	private void updateTotalFromSelectedDiscount() {
		// The old value must be read before setSelectedDiscount overwrites it, otherwise the delta
		// handed to updateTotalFromDiscount would be zero.
		Money oldSelectedDiscount = this.getSelectedDiscount();
		Money newSelectedDiscount = this.calculateSelectedDiscount();
		
		this.setSelectedDiscount(newSelectedDiscount);
		this.updateTotalFromDiscount(oldSelectedDiscount, newSelectedDiscount);
	}
	
	@Override
	protected void observingChanged(boolean wasStarted) {
		// Registers or unregisters each observable list under the property name that the
		// bindDataList calls in getContent use; the scalar properties are covered by
		// checkAndSetChangedValue instead.
		checkForObserving(wasStarted, "availableDiscounts", m_availableDiscounts);
		checkForObserving(wasStarted, "selectedDiscounts", m_selecetedDiscounts);
		checkForObserving(wasStarted, "userSelectedCoupons", m_userSelectedCoupons);
		checkForObserving(wasStarted, "userSelectedRewards", m_userSelectedRewards);
		checkForObserving(wasStarted, "userSelectedSalesVouchers", m_userSelectedSalesVouchers);
		
		super.observingChanged(wasStarted);
	}

	@Override
	public Promise<Void, ?> setup() {
		// Total and manual discount are taken from the handler first, so later edits are deltas
		// against the register's own values.
		setTotalAmount(m_registerHandler.getTotalDiscountedAmount());
		setManualDiscount(m_registerHandler.getManualDiscount());
		
		// push the available discounts
		m_availableDiscounts.pushAll(m_registerHandler.getPriceAdjustments(false, false));
		// push the selected discounts
		m_selecetedDiscounts.pushAll(m_registerHandler.getPriceAdjustments(true, false));
		
		// The selected sum is computed from the copied list rather than read from the handler, so
		// it matches what updateTotalFromSelectedDiscount later compares against.
		Money selectedDiscount = this.calculateSelectedDiscount();
		this.setSelectedDiscount(selectedDiscount);
		// Snapshot of the initial selection, taken after the list was filled; onEvent diffs
		// against it to find added and removed discounts.
		m_previousSelecetedDiscounts.pushAll(getSelectedDiscounts());
		
		// push data for selected models
		this.getUserSelectedCoupons().pushAll(m_registerHandler.getUserSelectedCoupons());
		// These copies are what the grids bind to, while the loops below resolve the same handler
		// lists into displayable objects.
		this.getUserSelectedRewards().pushAll(m_registerHandler.getUserSelectedRewards());
		this.getUserSelectedSalesVouchers().pushAll(m_registerHandler.getUserSelectedSalesVouchers());
		
		// Collects the fetch promises of coupons, rewards and sales vouchers alike; it stays null
		// only when none of the three lists has entries, which leads to the immediate
		// Promise.when(null) at the end.
		List<Promise<?, ?>> coupReferences = null;
		
		// get references for coupons
		DataList<DORef<? extends ReferenceableDataObject>> couponRefs = m_registerHandler.getUserSelectedCoupons();
		// The array is created only for a non-empty list, so a null m_coupons tells getContent to
		// omit the coupon grid.
		if(couponRefs.size() > 0) {
			coupReferences = new ArrayList<>();
			m_coupons = new Coupon[couponRefs.size()];
			
			int i = 0;
			for(DORef<? extends ReferenceableDataObject> dor : couponRefs) {
				// Capturing the index lets each asynchronous result land in the slot of its
				// reference whatever order the fetches complete in, keeping the array in list
				// order.
				final int arrayslot = i;
				coupReferences.add(dor.getOrFetchObject().then(couponObj -> {
					// A pre-issued coupon is unwrapped to its underlying coupon; any other object
					// is cast directly. The slot is written only in the success callback.
					if(couponObj instanceof PreIssuedCoupon) {
						// manage pre issued coupons
						m_coupons[arrayslot] = ((PreIssuedCoupon)couponObj).getCoupon();
					} else {
						m_coupons[arrayslot] = (Coupon)couponObj;
					}
					
					return null;
				}, Promise.emptyFailureHandler()));
				i++;
			}
		}
		
		// get references for rewards
		DataList<DORef<? extends ReferenceableDataObject>> rewardRefs = m_registerHandler.getUserSelectedRewards();
		if(rewardRefs.size() > 0) {
			if(coupReferences == null) {
				coupReferences = new ArrayList<>();
			}
			// Same scheme as the coupons: the array exists only for a non-empty list and slots are
			// filled by index as fetches complete.
			m_rewards = new Reward[rewardRefs.size()];
			
			int i = 0;
			for(DORef<? extends ReferenceableDataObject> dor : rewardRefs) {
				final int arrayslot = i;
				coupReferences.add(dor.getOrFetchObject().then(rewardObj -> {
					// A pre-issued reward is unwrapped to its reward; any other object is cast to
					// Reward.
					if(rewardObj instanceof PreIssuedReward) {
						// manage pre issued rewards
						m_rewards[arrayslot] = ((PreIssuedReward)rewardObj).getReward();
					} else {
						m_rewards[arrayslot] = (Reward)rewardObj;
					}
					
					return null;
				}, Promise.emptyFailureHandler()));
				i++;
			}
		}
		
		// get references for sales vouchers
		DataList<PDORef<SalesVoucher>> salesVoucherRefs = m_registerHandler.getUserSelectedSalesVouchers();
		if(salesVoucherRefs.size() > 0) {
			if(coupReferences == null) {
				coupReferences = new ArrayList<>();
			}
			// Same indexed filling as above; sales vouchers need no unwrapping.
			m_salesVouchers = new SalesVoucher[salesVoucherRefs.size()];
			
			int i = 0;
			for(PDORef<SalesVoucher> dor : salesVoucherRefs) {
				final int arrayslot = i;
				coupReferences.add(dor.getOrFetchObject().then(saleVoucher -> {
					m_salesVouchers[arrayslot] = saleVoucher;
					return null;
				}, Promise.emptyFailureHandler()));
				i++;
			}
		}
		
		// Assigned before the fetches finish, but both fields share the same array object, so the
		// callbacks' writes show through both. Only the filtering below replaces m_salesVouchers
		// with a new array, leaving this one unfiltered.
		m_allSalesVouchers = m_salesVouchers; // keep reference to all sales vouchers for processing later on
		
		if(coupReferences != null) {
			// when product vouchers are not shown, remove them from the offered vouchers
			return Promise.all(coupReferences).then(arg -> {
				if(!m_showProductVouchers && m_salesVouchers != null) {
					// filter out product vouchers
					List<SalesVoucher> filteredArray = new ArrayList<>(m_salesVouchers.length);
					for(SalesVoucher sv : m_salesVouchers) {
						if(sv.getType() != SalesVoucherType.PRODUCT_VOUCHER) {
							filteredArray.add(sv);
						}
					}
					
					// The array is replaced only when something was removed; otherwise both
					// voucher fields keep pointing to the same array. If every voucher is a
					// product voucher the result is an empty, non-null array, so getContent still
					// adds the voucher grid with no options.
					if(m_salesVouchers.length > filteredArray.size()) {
						m_salesVouchers = new SalesVoucher[filteredArray.size()];
						filteredArray.toArray(m_salesVouchers);
					}
				}
				
				return null;
			}, Promise.emptyAllAnyFailureHandler());
		} else {
			// Nothing to fetch, so setup completes at once.
			return Promise.when(null);
		}
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		DetailContent result = new DetailContent();
	
		// check for dinning options setup
		if(m_hasDinningOptions) {
			SelectionSection selectionSection = new SelectionSection();
			SingleLineTemplateValueWithIcon inhouseTransfer = new SingleLineTemplateValueWithIcon();
			inhouseTransfer.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.controller.order.diningOption.inhouse.label"));
			inhouseTransfer.setIconIdentifier("inhouse");
			SingleLineTemplateValueWithIcon takeAwayTransfer = new SingleLineTemplateValueWithIcon();
			takeAwayTransfer.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.controller.order.diningOption.takeAway.label"));
			takeAwayTransfer.setIconIdentifier("takeaway");
			
			// options
			SectionSingleSelection<TemplateValue, TemplateValue> singleSelection = new SectionSingleSelection<>();
			// The binding below compares selections by identity against these two instances, so
			// the same objects must serve as options and as binding results.
			singleSelection.options = Arrays.asList(inhouseTransfer, takeAwayTransfer);
			singleSelection.displayMode = new SelectionDisplayModeList();
			singleSelection.delegate = new SectionSelectionDelegate<TemplateValue, TemplateValue>() {
				@Override
				public Promise<TemplateValue, ?> convertToValue(SectionSelection<TemplateValue, TemplateValue> selection, TemplateValue option) {
					return Promise.when(option);
				}};
			
			// mixed delivery types are shown as none option
			SingleLineTemplateValueWithIcon noneOptionTemplate;
			// The "mixed" none option is offered only when the type is SHIPMENT when the content
			// is built; otherwise the none template is null and no none option delegate is set.
			if(m_deliveryType == DeliveryType.SHIPMENT) {
				noneOptionTemplate = new SingleLineTemplateValueWithIcon();
				noneOptionTemplate.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.controller.order.diningOption.mixed.label"));
				singleSelection.noneOptionDelegate = new NoneOptionDelegate<SectionSelection<TemplateValue, TemplateValue>, TemplateValue>() {
	
					@Override
					public TemplateValue getNoneOption(SectionSelection<TemplateValue, TemplateValue> selection) {
						return noneOptionTemplate;
					}
	
					@Override
					public String getLabelForNoneOption(SectionSelection<TemplateValue, TemplateValue> selection,
							TemplateValue option) {
						return I18N.translate("n4.applications.enforePOS.register.controller.order.diningOption.mixed.label");
					}
	
					@Override
					public String getIconForNoneOption(SectionSelection<TemplateValue, TemplateValue> selection,
							TemplateValue option) {
						return null;
					}
					
				};
				singleSelection.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
			} else {
				noneOptionTemplate = null;
			}
			
			// Getter: INHOUSE_CONSUMPTION maps to the in-house option, DIRECT_SALE to take-away,
			// and any other type to the none template.
			singleSelection.binding = Bindings.bidiBindComputed(this, ctx -> {
				DeliveryType deliveryType = (DeliveryType)ctx.get("deliveryType");
				
				// any other delivery type maps to the none option
				switch(deliveryType) {
				case INHOUSE_CONSUMPTION:
					return inhouseTransfer;
				case DIRECT_SALE:
					return takeAwayTransfer;
				default:
					return noneOptionTemplate;
				}
			}, (ctx, value) -> {
				// Setter: the in-house instance maps to INHOUSE_CONSUMPTION, take-away to
				// DIRECT_SALE, and anything else, including the none option, to SHIPMENT. It
				// reports true only when the type actually changed.
				DeliveryType deliveryType = value == inhouseTransfer ? DeliveryType.INHOUSE_CONSUMPTION : 
					value == takeAwayTransfer ? DeliveryType.DIRECT_SALE : DeliveryType.SHIPMENT;
				if(deliveryType != ctx.get("deliveryType")) {
					ctx.set("deliveryType", deliveryType);
					return true;
				}
				
				return false;
			});
			
			// finalize section
			selectionSection.title = I18N.translate("n4.applications.enforePOS.register.controller.order.diningOption.title");
			selectionSection.addSelection(singleSelection);
			result.addSection(selectionSection);
		}
		
		// discounts
		InputSection discounntSection = new InputSection();
		InputFieldSet inputSet = new InputFieldSet();

		// unlock action and the fields it unlocks
		ActionItem action = null;
		List<InputField> lockedTypes = null;
		
		// without the right, the discount fields stay locked until the right is granted via the unlock action
		if(!N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection("functions_sales_userDefinedPriceDiscount")) {
			action = new ActionItem();
			action.icon = "unlock";
			action.title = I18N.translate("n4.applications.enforePOS.settings.functions.actions.unlock");
			lockedTypes = new ArrayList<>();
			// lockedTypes is assigned twice in this method, so it is not effectively final; this
			// alias is what the lambda can capture.
			List<?> reflock = lockedTypes;
			action.onTriggered.add(triggered -> {
				// nothing to unlock
				if(reflock.isEmpty()) {
					return;
				}
				
				// request privileges to unlock
				N4ApplicationTask.impl_checkUserAccessRightsFor(this.getAction(), "functions_sales_userDefinedPriceDiscount").then(new N4UIControllerPromiseSuccessHandler<>(this, result2 -> {
					if(Boolean.TRUE.equals(result2)) {
						reflock.forEach(arg -> {
							((InputField)arg).setAccessLimitation(AccessLimitation.NO);
						});
						reflock.clear();
					}
					
					return null;
				}), Promise.emptyFailureHandler());
			});
		}
		
		MoneyInputField moneyField = new MoneyInputField();
		moneyField.label = I18N.translate("n4.applications.enforePOS.register.controller.order.amount.label");
		moneyField.callToAction = I18N.translate("n4.applications.enforePOS.register.controller.order.amount.cta");
		moneyField.callToActionIcon = "incomes";
		moneyField.prompt = I18N.translate("n4.applications.enforePOS.register.controller.order.amount.prompt");
		// Shows the total; a typed value goes through updateDiscountForNewAmount, so the manual
		// discount absorbs the change instead of the total being overwritten silently.
		moneyField.binding = Bindings.bidiBindComputed(this, ctx -> {
			return (Money)ctx.get("totalAmount");
		}, (ctx, value) -> {
			this.updateDiscountForNewAmount(value);
			return true;
		});
		moneyField.numericInputMode = NumericInputMode.ACCOUNTING;
		moneyField.defaultCurrency = m_data.defaultCurrency;
		
		// Without custom discounts the field is locked for good, since it is never added to
		// lockedTypes; with them it is locked only when the unlock action exists.
		if(!m_data.customDiscountsAvailable) {
			moneyField.accessLimitation = AccessLimitation.LOCKED;
		} else if(action != null) {
			moneyField.setCustomAction(action);
			moneyField.setShowCustomActionWhenEmpty(true);
			moneyField.setAccessLimitation(AccessLimitation.LOCKED);
			lockedTypes.add(moneyField);
		}
		
		inputSet.addField(moneyField);
		
		// The discount field is built only when custom discounts are available, so the unlock
		// action then covers both fields.
		if(m_data.customDiscountsAvailable) {
			DiscountInputField dif = new DiscountInputField();
			// The base amount is total plus manual discount: total 90 with manual −10 shows a base
			// of 100. A written base is handed to updateDiscountForNewAmount as the new total.
			dif.baseAmountBinding = Bindings.bidiBindComputed(this, context -> {
				Money amount = (Money)context.get("totalAmount");
				return Money.addTo((Money)context.get("manualDiscount"), amount);
			}, (context, value) -> {
				this.updateDiscountForNewAmount(value);
				return true;
			});
			// The write side shifts the total by the new manual discount minus the old one, then
			// stores the new value; the old one is read before the setter runs. Manual −10 changed
			// to −15 moves a total of 90 to 85.
			dif.discountedAmountBinding = Bindings.bidiBindComputed(this, context -> (Money)context.get("manualDiscount"), (context, value) -> {
				// adjust the total by the change of the manual discount
				this.updateTotalFromDiscount(this.getManualDiscount(), value);
				// store the new manual discount
				this.setManualDiscount(value);
				return true;
			});
			dif.label = I18N.translate("n4.applications.enforePOS.register.controller.order.editor.discount.title");
			dif.displayMode = DiscountDisplayMode.PLAIN;
			dif.numericInputMode = NumericInputMode.ACCOUNTING;
			
			if(action != null) {
				dif.setCustomAction(action);
				dif.setShowCustomActionWhenEmpty(true);
				dif.setAccessLimitation(AccessLimitation.LOCKED);
				lockedTypes.add(dif);
			}
			
			inputSet.addField(dif);
		}
		
		discounntSection.addFieldSet(inputSet);
		

		// selection section
		SelectionSection selectionSection = new SelectionSection();
		
		// selection discounts that can be only selected from a set of options
		SectionMultiSelection<PriceAdjustmentApplication, PriceAdjustmentApplication> discountsSection = new SectionMultiSelection<PriceAdjustmentApplication, PriceAdjustmentApplication>();
		discountsSection.displayMode = new SelectionDisplayModeList();
		discountsSection.title = I18N.translate("n4.applications.enforePOS.register.controller.order.discount.allOptions.label");
		// Both lists are bound by property name, so the strings must match those registered in
		// observingChanged.
		discountsSection.binding = Bindings.bindDataList(this, "selectedDiscounts");
		discountsSection.options = Bindings.bindDataList(this, "availableDiscounts");
		discountsSection.delegate = new SectionSelectionDelegate<PriceAdjustmentApplication, PriceAdjustmentApplication>() {

			@Override
			public TemplateConfig<PriceAdjustmentApplication> getTemplateConfigForOption(SectionSelection<PriceAdjustmentApplication, PriceAdjustmentApplication> selection,
					PriceAdjustmentApplication value) {
				return TEMPLATE_CONFIG_DISCOUNT;
			}

			@Override
			public Promise<PriceAdjustmentApplication, ?> convertToValue(SectionSelection<PriceAdjustmentApplication, PriceAdjustmentApplication> selection, PriceAdjustmentApplication option) {
				return Promise.when(option);
			}

			@Override
			public Object getFavoriteOptions(SectionSelection<PriceAdjustmentApplication, PriceAdjustmentApplication> selection) {
				return null;
			}

			@Override
			public String getFavoriteOptionsLabel(SectionSelection<PriceAdjustmentApplication, PriceAdjustmentApplication> selection) {
				return null;
			}

			@Override
			public String getAllOptionsLabel(SectionSelection<PriceAdjustmentApplication, PriceAdjustmentApplication> selection) {
				return null;
			}
			
		};
		// Every selection change recomputes the selected sum and moves the total by its delta.
		discountsSection.onSelectionChanged.add((selection, data, cause) -> {
			this.updateTotalFromSelectedDiscount();
		});
		discountsSection.collapsedAnchorCallToAction = I18N.translate("n4.applications.enforePOS.register.controller.order.discount.allOptions.cta");
		discountsSection.expansionMode = SelectionExpansionMode.IN_PLACE;
		discountsSection.collapsionMode = SelectionCollapsionMode.ALWAYS;
		discountsSection.collapsedDisplayMode = CollectionValueDisplayMode.SOFT_WRAPPED_OBJECT_ENUMERATION;
		discountsSection.collapsedDisplayModeDelegate = new CollectionValueDisplayDelegate<SectionMultiSelection<PriceAdjustmentApplication, PriceAdjustmentApplication>, PriceAdjustmentApplication>() {
			@Override
			public String getTextForValue(SectionMultiSelection<PriceAdjustmentApplication, PriceAdjustmentApplication> selection, PriceAdjustmentApplication value) {
				// Builds the collapsed label from the promotion name and the negated gross amount
				// in parentheses, or from the amount alone when the name is empty; with no amount
				// only the name is shown.
				if(value == null) {
					return "";
				}
				
				String text = N4CoreHelper.nameFromDataObject(value.getPromotion());
				PriceAdjustmentAmount paa = value.getAmount();
				if(paa != null) {
					Money amount = paa.getGrossAmount();
					if(amount != null) {
						String amountText = FormatHelper.formatMoney(amount.negate());
						if(StringHelper.isEmpty(text)) {
							text = amountText;
						} else {
							text = text + " (" + amountText + ")";
						}
					}
				}
				
				return text;
			}
		};
		selectionSection.addSelection(discountsSection);
		
		// offer coupons
		if(m_coupons != null) {
			SectionMultiSelection<IDORef<? extends ContactBase, Coupon>, Coupon> couponGrid = new SectionMultiSelection<IDORef<? extends ContactBase, Coupon>, Coupon>();
			couponGrid.displayMode = new SelectionDisplayModeList();
			couponGrid.title = I18N.translate("n4.applications.enforePOS.register.controller.order.coupons.selection.title");
			couponGrid.binding = Bindings.bindDataList(this, "userSelectedCoupons");
			// The list is built from the array when the content is created, so it holds the
			// objects fetched by setup.
			couponGrid.options = Arrays.asList(m_coupons);
			couponGrid.delegate = new SectionSelectionDelegate<IDORef<? extends ContactBase, Coupon>, Coupon>() {
				@Override
				public Promise<IDORef<? extends ContactBase, Coupon>, ?> convertToValue(SectionSelection<IDORef<? extends ContactBase, Coupon>, Coupon> selection, Coupon option) {
					return Promise.when(option.getDOReference(false));
				}

				@Override
				public TemplateConfig<Coupon> getTemplateConfigForOption(SectionSelection<IDORef<? extends ContactBase, Coupon>, Coupon> selection, Coupon value) {
					return TEMPLATE_CONFIG_COUPON;
				}
			};
			couponGrid.collapsionMode = SelectionCollapsionMode.DEFAULT;
			selectionSection.addSelection(couponGrid);
		}
		
		// offer rewards
		if(m_rewards != null) {
			SectionMultiSelection<IDORef<? extends ContactBase, ? extends Reward>, Reward> rewardGrid = new SectionMultiSelection<IDORef<? extends ContactBase, ? extends Reward>, Reward>();
			rewardGrid.displayMode = new SelectionDisplayModeList();
			rewardGrid.title = I18N.translate("n4.applications.enforePOS.register.controller.order.rewards.selection.title");
			rewardGrid.binding = Bindings.bindDataList(this, "userSelectedRewards");
			rewardGrid.options = Arrays.asList(m_rewards);
			rewardGrid.delegate = new SectionSelectionDelegate<IDORef<? extends ContactBase, ? extends Reward>, Reward>() {
				@Override
				public Promise<IDORef<? extends ContactBase, ? extends Reward>, ?> convertToValue(SectionSelection<IDORef<? extends ContactBase, ? extends Reward>, Reward> selection, Reward option) {
					return Promise.when(option.getDOReference(false));
				}

				@Override
				public TemplateConfig<Reward> getTemplateConfigForOption(SectionSelection<IDORef<? extends ContactBase, ? extends Reward>, Reward> selection, Reward value) {
					return TEMPLATE_CONFIG_REWARD;
				}
			};
			rewardGrid.collapsionMode = SelectionCollapsionMode.DEFAULT;
			selectionSection.addSelection(rewardGrid);
		}
		
		// offer sales vouchers
		if(m_salesVouchers != null) {
			SectionMultiSelection<PDORef<SalesVoucher>, SalesVoucher> salesVouchersGrid = new SectionMultiSelection<PDORef<SalesVoucher>, SalesVoucher>();
			salesVouchersGrid.displayMode = new SelectionDisplayModeList();
			salesVouchersGrid.title = I18N.translate("n4.applications.enforePOS.register.controller.order.voucher.selection.title");
			salesVouchersGrid.binding = Bindings.bindDataList(this, "userSelectedSalesVouchers");
			salesVouchersGrid.options = Arrays.asList(m_salesVouchers);
			salesVouchersGrid.delegate = new SectionSelectionDelegate<PDORef<SalesVoucher>, SalesVoucher>() {
				@Override
				public Promise<PDORef<SalesVoucher>, ?> convertToValue(SectionSelection<PDORef<SalesVoucher>, SalesVoucher> selection, SalesVoucher option) {
					return Promise.when(option.getDOReference(false));
				}

				@Override
				public TemplateConfig<SalesVoucher> getTemplateConfigForOption(SectionSelection<PDORef<SalesVoucher>, SalesVoucher> selection, SalesVoucher value) {
					return TEMPLATE_CONFIG_VOUCHER;
				}
			};
			salesVouchersGrid.collapsionMode = SelectionCollapsionMode.DEFAULT;
			selectionSection.addSelection(salesVouchersGrid);
		}
		
		// build content
		result.addSection(discounntSection);
		result.addSection(selectionSection);
		return result;
	}

	@Override
	public void onEvent(ActionItem actionItem) {
		// Only the confirm item is handled here; the unlock action is served by its own lambda.
		if(actionItem == m_confirmActionItem) {
			// changed discounts
			DataList<PriceAdjustmentApplication> added = new DataList<>();
			DataList<PriceAdjustmentApplication> removed = new DataList<>();
			// Compares the current selection with the snapshot from setup and fills the added and
			// removed lists.
			N4RegisterHelper.getDataListChanges(this.getSelectedDiscounts(), m_previousSelecetedDiscounts, added, removed);
			m_registerHandler.updatePriceAdjustments(added, removed);
			// manual discount is always updated
			m_registerHandler.setManualDiscount(this.getManualDiscount());
			m_registerHandler.updateCoupons(this.getUserSelectedCoupons());
			m_registerHandler.updateRewards(this.getUserSelectedRewards());
			// The handler gets the selected references together with every fetched voucher,
			// including product vouchers filtered out of the grid.
			m_registerHandler.updateSalesVouchers(this.getUserSelectedSalesVouchers(), m_allSalesVouchers);

			// apply dinning option settings
			if(m_hasDinningOptions && m_deliveryType != m_originalDeliveryType) {
				// Applied only when the type differs from the one at construction; DIRECT_SALE
				// passes TRUE, and any other type, in-house or mixed, passes FALSE.
				m_data.applyDeliveryTypeForFullOrder(m_deliveryType == DeliveryType.DIRECT_SALE ? Boolean.TRUE : Boolean.FALSE);
			}
			
			// now run evaluation to check new state
			m_registerHandler.startEvaluation();
			
			// pop
			getUIStack().pop();
		}
	}
}
