/*
 * Builds and refreshes the details step of the guided void flow: a quantity input, a read-only
 * prorated price and a cancelation reason, all bound to the shared void CDO. getContent picks a
 * plain numeric field when the line item is counted in pieces and a unit-aware quantity field
 * otherwise, and keeps the chosen field. Each time the content is shown, onUpdateContent takes the
 * quantity and amount limits from the selected income transaction and clears the fulfilled
 * quantity, setting the limit as its default. It also locks the kept quantity field when the limit
 * is exactly one piece. The stepper handlers keep stepped values at least 1 and at most the limit.
 */
package n4.applications.enforePOS.register.controller.voidflow;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.FulfillmentUnitItem;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.metacompany.ledger.EarnedLineItemAmount;
import com.n4.framework.metacompany.ledger.IncomeTransaction;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.function.Function;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterVoidLineItemDetailsStepController extends GuidedFlowStepController {
	private static final long serialVersionUID = -1716711782498760496L;
	
	private N4RegisterData m_data;
	/**
	 * Set by getContent and read by onUpdateContent; while it is still null, the read-only toggle
	 * is skipped.
	 */
	private InputField m_quantityInputField;
	
	private N4RegisterVoidLineItemCDO m_cdo;

	public N4RegisterVoidLineItemDetailsStepController(N4RegisterData data, N4RegisterVoidLineItemCDO cdo) {
		m_data = data;
		m_cdo = cdo;
		
		info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.title"));
		// Runs onUpdateContent on every show, so the limits and the default quantity are reset
		// each time the step appears.
		onShowContent.add(new EventDelegateHandler1<GuidedFlowStepController, GuidedFlowContent>() {
			@Override
			public void onEvent(GuidedFlowStepController sender, GuidedFlowContent content) {
				onUpdateContent();
			}
		});
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// Nothing is loaded up front; the promise resolves at once.
		return Promise.when(null);
	}
	
	/**
	 * Returns null for a null quantity, the full limit amount when the quantity equals the limit,
	 * and zero money based on the limit amount when the limit is zero. Otherwise it scales the
	 * limit amount by quantity divided by limit. Example: limit 4 pieces and 20.00, quantity 1
	 * gives 20.00 × 0.25 = 5.00. A non-null quantity needs both limits set.
	 */
	private Money priceForQuantity(Quantity<?> quantity) {
		if(quantity != null) {
			Money price = m_cdo.getMaxAmount();
			Quantity maxQuantity = m_cdo.getMaxQuantity();
			if(quantity.equals(maxQuantity)) {
				return price;
			}
			FixedPoint6 max = maxQuantity.getValue();
			if(max.isZero()) {
				return Money.zero(price);
			}
			return price.multiply(quantity.getValue().divide(max).toBigDecimal());
		}
		return null;
	}
	
	private void onUpdateContent() {
		N4RegisterVoidLineItemCDO cdo = m_cdo;

		// update price based on selected income transaction
		IncomeTransaction incomeTransaction = cdo.getSelectedIncomeTransaction();
		// Only the first reference whose line item loosely matches this line item's PDO supplies
		// the limits; if none matches, the earlier limits stay.
		if(incomeTransaction != null) {
			LineItem lineItemPDO = cdo.getLineItem().getPdo();
			for(EarnedLineItemAmount amount : incomeTransaction.getLineItemReferences()) {
				if(CompareHelper.looseEqualsDOOrRef(amount.getLineItem(), lineItemPDO)) {
					cdo.setMaxQuantity(amount.getQuantity());
					cdo.setMaxAmount(amount.getGrossAmount());
					break;
				}
			}
		}
		
		FulfillmentUnitItem unitItem = cdo.getUnitItem();
		// Clears any earlier entry so the field starts empty, with the limit recorded as the
		// default below.
		unitItem.setFulfilledQuantity(null);
		
		Quantity maxQuantity = m_cdo.getMaxQuantity();
		if(maxQuantity != null) {
			unitItem.setDefaultFor("fulfilledQuantity", maxQuantity);
			if(m_quantityInputField != null) {
				// A limit of exactly one piece leaves nothing to choose, so the field becomes
				// read-only; any other limit makes it editable. A null limit leaves the access
				// limitation as it was.
				if(maxQuantity.equals(new Quantity(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1)))) {
					m_quantityInputField.setAccessLimitation(AccessLimitation.READ_ONLY);
				} else {
					m_quantityInputField.setAccessLimitation(AccessLimitation.NO);
				}
			}
		}
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		DetailContent details = new DetailContent();
		N4RegisterVoidLineItemCDO cdo = m_cdo;

		InputSection inputSection = new InputSection();
		CompoundInputFieldSet fieldSet = new CompoundInputFieldSet();
		fieldSet.numberOfColumns = 2;
		
		LineItemCDO lineItemCDO = m_cdo.getLineItem();
		// Falls back to pieces when the line item has no quantity; the unit decides which field
		// type is built.
		UnitOfMeasure unit = (lineItemCDO.getQuantity() != null) ? lineItemCDO.getQuantity().getUnit() : UnitOfQuantity.PIECES;
		
		boolean isPieces = unit == UnitOfQuantity.PIECES;
		InputField quantityInputField;
		
		if (isPieces) {
			NumericInputField inputField = new NumericInputField();
			quantityInputField = inputField;
			inputField.label = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.details.quantity.label");
			inputField.prompt = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.details.quantity.label.prompt");
			// Converts between a pieces Quantity on the unit item and a BigDecimal in the field;
			// clearing the field clears the quantity, and the write always returns true.
			inputField.binding = Bindings.bidiBindComputed(cdo, context -> {
				Quantity quantity = (Quantity) context.get("unitItem.fulfilledQuantity");
				return (quantity != null) ? quantity.getValue().toBigDecimal() : null;
			}, (context, value) -> {
				if (value == null) {
					m_cdo.getUnitItem().setFulfilledQuantity(null);
				} else {
					Quantity quantity = new Quantity(UnitOfQuantity.PIECES, FixedPoint6.fromBigDecimal(value));
					m_cdo.getUnitItem().setFulfilledQuantity(quantity);
				}
				return true;
			});
			inputField.numericInputMode = NumericInputMode.FIXED;
			StepperConfig stepperConfig = new StepperConfig<BigDecimal>();
			// An empty field steps to 1. Otherwise the value goes up by one, is raised to at least
			// 1 and is then capped at the limit, so a value of 3 with a limit of 3 stays 3. The
			// cap comes last, so a limit below 1 wins over the floor.
			stepperConfig.incrementHandler = new Function<BigDecimal, BigDecimal>() {
				@Override
				public BigDecimal apply(BigDecimal bigDecimal) {
					if (bigDecimal == null) {
						return BigDecimal.ONE;
					}
					BigDecimal result = bigDecimal.add(BigDecimal.ONE).max(BigDecimal.ONE);
					BigDecimal maxValue = getMaxValueForStepper();
					if (maxValue != null) {
						result = result.min(maxValue);
					}
					return result;
				}
				
			};
			// An empty field stays empty. Otherwise the value goes down by one, never below 1,
			// then is capped at the limit; 1 stays 1 and 5 with a limit of 3 gives 3.
			stepperConfig.decrementHandler = new Function<BigDecimal, BigDecimal>() {

				@Override
				public BigDecimal apply(BigDecimal bigDecimal) {
					if (bigDecimal == null) {
						return null;
					}
					BigDecimal result = bigDecimal.subtract(BigDecimal.ONE).max(BigDecimal.ONE);
					BigDecimal maxValue = getMaxValueForStepper();
					if (maxValue != null) {
						result = result.min(maxValue);
					}
					return result;
				}

			};
			inputField.setStepperConfig(stepperConfig);
			inputField.format = NumberFormat.getEnhancedQuantityFormat(0, 0, 2, null);
		} else {
			QuantityInputField<UnitOfMeasure> inputField = new QuantityInputField<>();
			quantityInputField = inputField;
			inputField.label = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.details.quantity.label");
			inputField.prompt = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.details.quantity.label.prompt");
			// Binds the Quantity directly, keeping whatever unit the user picks.
			inputField.binding = Bindings.bidiBind(cdo, "unitItem.fulfilledQuantity");
			inputField.numericInputMode = NumericInputMode.FIXED;
			inputField.defaultUnit = unit;
			StepperConfig stepperConfig = new StepperConfig<Quantity<UnitOfMeasure>>();
			// Unlike the numeric field, an empty value stays empty here. The step is one of the
			// value's own unit, floored at 1 and capped at the limit: 2.5 kg with a 3 kg limit
			// gives 3 kg.
			stepperConfig.incrementHandler = new Function<Quantity<UnitOfMeasure>, Quantity<UnitOfMeasure>>() {

				@Override
				public Quantity<UnitOfMeasure> apply(Quantity<UnitOfMeasure> quantity) {
					if (quantity == null) {
						return null;
					}
					Quantity one = new Quantity<UnitOfMeasure>(quantity.getUnit(), FixedPoint6.fromInt(1));
					Quantity result = quantity.add(one);
					if (result.lessThan(one)) {
						result = one;
					}
					Quantity max = m_cdo.getMaxQuantity();
					if (max != null && result.greaterThan(max)) {
						result = max;
					}
					return result;
				}

			};
			// Steps down by one of the value's unit, floored at 1 and capped at the limit: 1.5 kg
			// gives 0.5 kg, which is raised to 1 kg.
			stepperConfig.decrementHandler = new Function<Quantity<UnitOfMeasure>, Quantity<UnitOfMeasure>>() {

				@Override
				public Quantity<UnitOfMeasure> apply(Quantity<UnitOfMeasure> quantity) {
					if (quantity == null) {
						return null;
					}
					Quantity one = new Quantity<UnitOfMeasure>(quantity.getUnit(), FixedPoint6.fromInt(1));
					Quantity result = quantity.subtract(one);
					if (result.lessThan(one)) {
						result = one;
					}
					Quantity max = m_cdo.getMaxQuantity();
					if (max != null && result.greaterThan(max)) {
						result = max;
					}
					return result;
				}

			};
			inputField.setStepperConfig(stepperConfig);
		}
		// Kept so onUpdateContent can switch its access limitation on later shows.
		m_quantityInputField = quantityInputField;

		MoneyInputField priceInputField = new MoneyInputField();
		priceInputField.label = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.details.price.label");
		priceInputField.defaultCurrency = m_data.defaultCurrency;
		priceInputField.numericInputMode =  NumericInputMode.ACCOUNTING;
		priceInputField.accessLimitation = AccessLimitation.READ_ONLY;
		// The price is recomputed from the fulfilled quantity on every read; the write returns
		// false, so edits are not accepted.
		priceInputField.binding = Bindings.bidiBindComputed(cdo, 
				context -> priceForQuantity((Quantity) context.get("unitItem.fulfilledQuantity")), 
				(context, value) -> false);
		
		CompoundInputField quantityCompoundField = new CompoundInputField();
		quantityCompoundField.fields = new InputField[]{quantityInputField, priceInputField};
		fieldSet.addField(quantityCompoundField);
		inputSection.addFieldSet(fieldSet);
		
		SingleSelectionInputField reasonInputField = new SingleSelectionInputField<LineItemCancelationReason, LineItemCancelationReason>();
		reasonInputField.label = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.details.reason.label");
		// Every cancelation reason is offered, and the delegate passes the chosen reason through
		// unchanged as the bound value.
		reasonInputField.options = Arrays.asList(LineItemCancelationReason.values());
		reasonInputField.delegate = new SelectionInputFieldDelegate<SelectionInputField<LineItemCancelationReason, LineItemCancelationReason>, LineItemCancelationReason, LineItemCancelationReason>() {
			@Override
			public Promise<LineItemCancelationReason, ?> convertToValue(SelectionInputField<LineItemCancelationReason, LineItemCancelationReason> sender, LineItemCancelationReason selection) {
				return Promise.when(selection);
			}
		};
		reasonInputField.binding = Bindings.bidiBind(cdo, "cancelationReason");
		reasonInputField.colSpan = 2;
		CompoundInputField reasonCompoundField = new CompoundInputField();
		reasonCompoundField.fields = new InputField[]{reasonInputField};
		fieldSet.addField(reasonCompoundField);
		
		details.addSection(inputSection);

		return details;
	}
	/**
	 * The quantity limit as a BigDecimal for the pieces stepper, or null when no limit is set,
	 * which leaves stepping uncapped.
	 */
	private BigDecimal getMaxValueForStepper() {
		Quantity max = m_cdo.getMaxQuantity();
		return (max != null) ? max.getValue().toBigDecimal() : null;
	}
}
