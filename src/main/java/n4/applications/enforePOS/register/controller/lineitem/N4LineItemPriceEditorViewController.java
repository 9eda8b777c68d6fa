/*
 * Shows an editor for one line item's price: a total money field, a custom discount field and a
 * list for picking predefined discounts. All three are bound to a mutable copy of the line item
 * held in an in-memory edit set. Each edit either rewrites the primary discount's manual price
 * adjustment or changes the selected discount list, and then re-evaluates the order through the
 * register data. setup installs the confirm action and returns a promise for loading the resource
 * and taxes. confirm commits the edit set and pops the view, while dispose re-runs the order
 * update when edits were evaluated but never committed.
 */
package n4.applications.enforePOS.register.controller.lineitem;

import com.n4.framework.app.task.N4ApplicationTask;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.DiscountCDO;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.orders.DiscountType;
import com.n4.framework.metacompany.jobs.orders.ItemDiscount;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustment;
import com.n4.framework.metacompany.jobs.orders.ManualPriceAdjustmentType;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.editing.InMemoryEditSet;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.DiscountDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.DiscountInputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.util.I18N;

import java.util.Arrays;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4LineItemPriceEditorViewController extends ContentViewController {

	private static final long serialVersionUID = 2106754334468175378L;

	/**
	 * Selector keys used with the binding context to read the line item amount and to read or
	 * replace its primary discount.
	 */
	private final String m_selectorAmount = "amount";
	private final String m_selectorDiscount = "pdo.primaryDiscount";

	private N4RegisterData m_data;

	private LineItemCDO m_cdo;

	/**
	 * Called from dispose with true when the editor closes without confirm and with false after
	 * confirm.
	 */
	private Consumer<Boolean> m_completeHandler;
	/**
	 * Every edit lands on the edit set's mutable object, and confirm commits it through this edit
	 * set.
	 */
	private InMemoryEditSet m_editSet;

	/**
	 * m_didCommit is set by confirm and m_didEvaluateOrder by evaluateLineItem; dispose uses both
	 * to decide whether to re-run the order update.
	 */
	private boolean m_didCommit;
	private boolean m_didEvaluateOrder;
	private boolean m_customDiscountsAvailable;
	/**
	 * When set, the total field is always shown and editing depends on the user-defined price
	 * discount access right.
	 */
	private boolean m_handleProcessedLineItem;

	public N4LineItemPriceEditorViewController(LineItemCDO cdo, N4RegisterData data, boolean handleProcessedLineItem) {
		m_data = data;
		m_handleProcessedLineItem = handleProcessedLineItem;

		m_editSet = new InMemoryEditSet();
		m_cdo = m_editSet.getMutableObject(cdo);
		// Boolean.TRUE.equals turns a null answer from the service into false.
		m_customDiscountsAvailable = Boolean.TRUE.equals(data.cashRegisterService.getCustomDiscountsAvailable());
	}

	public void setCompleteHandler(Consumer<Boolean> handler) {
		m_completeHandler = handler;
	}

	// Content

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		DetailContent content = new DetailContent();
		InputFieldSet inputFieldSet = null;
		boolean handleTotalField = m_customDiscountsAvailable;
		boolean userHasAccess = true;

		// processed line items always show the total field, but editing requires the discount access right
		if(m_handleProcessedLineItem) {
			userHasAccess = N4ApplicationTask.impl_checkUserAccessRightsForWithoutStaffSelection(
					"functions_sales_userDefinedPriceDiscount");
			handleTotalField = true;
		}

		// custom discounts also start handleTotalField as true, so the field set exists exactly
		// when the total field is added and addField below never sees null.
		if(handleTotalField || m_customDiscountsAvailable) {
			inputFieldSet = new InputFieldSet();
		}

		// Effectively final copy so the unlock callback can reach the field set.
		InputFieldSet finalInputFieldSet = inputFieldSet;
		if(handleTotalField) {
			MoneyInputField totalField = new MoneyInputField();
			totalField.defaultCurrency = m_data.cashRegisterService.getDefaultCurrency();
			totalField.label = I18N.translate("n4.applications.enforePOS.register.controller.lineitem.editor.total.title");
			// The getter shows the current amount; the setter turns the entered total into a
			// manual discount.
			totalField.binding = Bindings.bidiBindComputed(
					m_cdo,
					context -> (Money) context.get(m_selectorAmount),
					(context, o) -> {
						ItemDiscount primaryDiscount = (ItemDiscount) context.get(m_selectorDiscount);

						// update manual price adjustment (discount)
						Money itemAmount = (Money) context.get(m_selectorAmount);

						if(primaryDiscount != null && primaryDiscount.getManualValue() != null
								&& primaryDiscount.getManualValue().getAmount() != null) {
							itemAmount = Money.addTo(itemAmount, primaryDiscount.getManualValue().getAmount());
						}

						// The discount is the gap between base and entered total, clamped to the
						// range 0 to base: base 10 with total 7 gives 3, total 12 gives 0, total
						// -5 gives 10.
						Money discountAmount = Money.subtractFrom(o, itemAmount);
						if(discountAmount != null && discountAmount.isNegative()) {
							discountAmount = Money.zero(itemAmount);
						}
						if(discountAmount != null && discountAmount.greaterThan(itemAmount)) {
							discountAmount = itemAmount;
						}

						Money.subtractFrom(discountAmount, itemAmount);

						// A nonzero discount becomes a tax-inclusive, compoundable AMOUNT
						// adjustment, either on the existing primary discount or on a new PRIMARY
						// discount stored on the item; a zero or null discount clears any existing
						// manual value.
						if(Money.isNotZero(discountAmount)) {
							ManualPriceAdjustment manualPriceAdjustment = new ManualPriceAdjustment();
							manualPriceAdjustment.setType(ManualPriceAdjustmentType.AMOUNT);
							manualPriceAdjustment.setAmount(discountAmount);
							manualPriceAdjustment.setAmountIncludesTax(true);
							manualPriceAdjustment.setCompoundable(true);
							if(primaryDiscount != null) {
								primaryDiscount.setManualValue(manualPriceAdjustment);
							}
							else {
								// manual primary discount
								primaryDiscount = new ItemDiscount(DiscountType.PRIMARY);
								primaryDiscount.setManualValue(manualPriceAdjustment);
								context.set(m_selectorDiscount, primaryDiscount);
							}
						}
						else if(primaryDiscount != null && primaryDiscount.getManualValue() != null) {
							primaryDiscount.setManualValue(null);
						}

						// Re-evaluates the order with the edited copy after each change and marks
						// that an evaluation happened.
						evaluateLineItem();

						return true;
					});
			// lock the field unless the user has the access right
			if(!userHasAccess) {
				totalField.accessLimitation = AccessLimitation.LOCKED;
				// unlock all fields once the access right check succeeds
				ActionItem unlockByApprovalAction = new ActionItem();
				unlockByApprovalAction.icon = "unlock";
				unlockByApprovalAction.title = I18N.translate("n4.applications.enforePOS.settings.functions.actions.unlock");
				unlockByApprovalAction.onTriggered.add(item -> N4ApplicationTask
						.impl_checkUserAccessRightsFor(getAction(), "functions_sales_userDefinedPriceDiscount")
						.then(new N4UIControllerPromiseSuccessHandler<>(this, overrideActionPerformed -> {
									if(Boolean.TRUE.equals(overrideActionPerformed)) {
										finalInputFieldSet.getFields().forEach(
												field -> field.setAccessLimitation(AccessLimitation.NO));
									}
									return null;
								}),
								Promise.emptyFailureHandler()
						));
				totalField.setCustomAction(unlockByApprovalAction);
				totalField.setShowCustomActionWhenEmpty(true);
			}
			inputFieldSet.addField(totalField);
		}
		if(m_customDiscountsAvailable) {
			DiscountInputField discountField = new DiscountInputField();
			discountField.baseAmountBinding = Bindings.bindComputed(
					m_cdo,
					context -> {
						ItemDiscount primaryDiscount = (ItemDiscount) context.get(m_selectorDiscount);
						Money itemAmount = (Money) context.get(m_selectorAmount);

						// Only AMOUNT-type manual adjustments are added back, giving the base the
						// discount field works against.
						if(primaryDiscount != null && primaryDiscount.getManualValue() != null
								&& primaryDiscount.getManualValue().getType() == ManualPriceAdjustmentType.AMOUNT) {
							itemAmount = Money.addTo(itemAmount, primaryDiscount.getManualValue().getAmount());
						}
						return itemAmount;
					}
			);
			discountField.discountedAmountBinding = Bindings.bidiBindComputed(
					m_cdo,
					context -> {
						ItemDiscount primaryDiscount = (ItemDiscount) context.get(m_selectorDiscount);
						if(primaryDiscount != null) {
							ManualPriceAdjustment manualPriceAdjustment = primaryDiscount.getManualValue();
							if(manualPriceAdjustment != null) {
								return manualPriceAdjustment.getAmount();
							}
						}
						return null;
					},
					(context, o) -> {
						ItemDiscount primaryDiscount = (ItemDiscount) context.get(m_selectorDiscount);

						// Same shape as the total setter, but the entered value is used directly
						// as the discount with no clamping.
						if(Money.isNotZero(o)) {
							ManualPriceAdjustment manualPriceAdjustment = new ManualPriceAdjustment();
							manualPriceAdjustment.setAmount(o);
							manualPriceAdjustment.setType(ManualPriceAdjustmentType.AMOUNT);
							manualPriceAdjustment.setAmountIncludesTax(true);
							manualPriceAdjustment.setCompoundable(true);
							if(primaryDiscount != null) {
								primaryDiscount.setManualValue(manualPriceAdjustment);
							}
							else {
								// manual primary discount
								primaryDiscount = new ItemDiscount(DiscountType.PRIMARY);
								primaryDiscount.setManualValue(manualPriceAdjustment);
								context.set(m_selectorDiscount, primaryDiscount);
							}
						}
						else if(primaryDiscount != null && primaryDiscount.getManualValue() != null) {
							primaryDiscount.setManualValue(null);
						}

						evaluateLineItem();

						return true;
					});
			discountField.displayMode = DiscountDisplayMode.PLAIN;
			discountField.numericInputMode = NumericInputMode.ACCOUNTING;
			discountField.label = I18N.translate("n4.applications.enforePOS.register.controller.lineitem.section.discount.title");
			// Locked under the same access rule as the total field, and unlocked by that field's
			// unlock action.
			if(!userHasAccess) {
				discountField.accessLimitation = AccessLimitation.LOCKED;
			}
			inputFieldSet.addField(discountField);
		}

		// The input section is added only when at least one field exists; the discount selection
		// below is always shown.
		if(inputFieldSet != null) {
			InputSection inputSection = new InputSection();
			inputSection.addFieldSet(inputFieldSet);
			content.addSection(inputSection);
		}

		DiscountSelection discountSelection = new DiscountSelection(m_data);
		discountSelection.binding = Bindings.bindComputedDataList(
				m_cdo,
				context -> (DataList<DiscountCDO>) context.get("selectedDiscounts"),
				(context, discountCDO, index) -> {
					DataList<DiscountCDO> dataList = (DataList<DiscountCDO>) context
							.get("selectedDiscounts");
					dataList.push(discountCDO);
					evaluateLineItem();
					return true;
				},
				(context, index) -> {
					DataList<DiscountCDO> dataList = (DataList<DiscountCDO>) context
							.get("selectedDiscounts");
					DiscountCDO discountCDO = dataList.delete(index);
					if(discountCDO != null) {
						evaluateLineItem();
						return true;
					}
					return false;
				}
		);
		// Choices come from the item's availableDiscounts list.
		discountSelection.options = Bindings.bindDataList(m_cdo, "availableDiscounts");
		SelectionSection selectionSection = new SelectionSection();
		selectionSection.addSelection(discountSelection);
		content.addSection(selectionSection);
		return content;
	}

	private void evaluateLineItem() {
		// Passes the edited copy, not the committed item, to the order update.
		m_data.startOrderUpdate(0, m_cdo);
		m_didEvaluateOrder = true;
	}

	// Setup

	@Override
	public Promise<Void, ?> setup() {
		title = I18N.translate("n4.applications.enforePOS.register.controller.lineItemPriceEditor.title");

		// action
		PlainPrimaryAction confirmAction = new PlainPrimaryAction();
		confirmAction.label = I18N.translate("n4.ui.generic.editors.basic.ConfirmActionLabel.CONFIRM");
		confirmAction.icon = "checkmark";
		confirmAction.isAddAction = true;
		confirmAction.onTriggered.add(actionItem -> confirm());
		ActionMenu actionMenu = new ActionMenu();
		actionMenu.primaryAction = confirmAction;
		this.actionMenu = actionMenu;

		// make resource available
		Promise<Void, ?> getResource = Promise.when(null);
		// The resource is fetched only when the item has none and its pdo does; the fetch result
		// is copied onto the edited item, and a failed fetch is passed to an empty handler.
		if(m_cdo.getResource() == null && m_cdo.getPdo().getResource() != null) {
			getResource = m_cdo.getPdo().getResource().getOrFetchObject()
					.then(o -> {
						m_cdo.setResource(o);
						return null;
					}, Promise.emptyFailureHandler());
		}

		// Loads the organisation's taxes, throwing away the result.
		Promise<Void, ?> getAllTaxes = m_data.getAllTaxesForOrg()
				.then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());

		// The returned promise waits for both loads, and failures go to empty handlers.
		return Promise.all(Arrays.asList(
				getResource,
				getAllTaxes
		)).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	// Lifecycle

	@Override
	public Promise<Void, ?> dispose() {
		// Detaches this controller as a change listener of the edited item.
		m_cdo.removeChangeListener(this);

		// Leaving after evaluation without confirming runs an order update with no edited copy
		// passed, since the copy's changes were never committed.
		if(!m_didCommit && m_didEvaluateOrder) {
			m_data.startOrderUpdate();
		}

		if(m_completeHandler != null) {
			// Reports true for a cancelled edit and false for a confirmed one.
			m_completeHandler.accept(m_didCommit ? false : true);
		}
		return super.dispose();
	}

	void confirm() {
		// The flag is set first, so dispose skips the extra order update and reports false
		// whenever it runs after this.
		m_didCommit = true;
		m_editSet.commitChanges();

		getUIStack().pop();
	}

}
