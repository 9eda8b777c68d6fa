/*
 * Builds the guided-flow step that collects what to void: a quantity with a read-only price when a
 * line item is being partly canceled, and always a cancelation reason. getContent works out the
 * item's remaining quantity, stores it in m_maxQuantity and presets it on the shared CDO. That
 * bound then drives checkNextEnabled, the stepper limit and the proportional price from
 * priceForQuantity, so those give bounded results only after getContent has run. Every input
 * writes straight into the CDO, and quantity edits also invalidate the flow's actions.
 */
package n4.applications.enforePOS.register.controller.voidflow;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.LineItem;
import com.n4.framework.metacompany.jobs.LineItemCancelationReason;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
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
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

/*package*/class N4RegisterVoidOrderGuidedFlowStepController extends GuidedFlowStepController implements SelectionInputFieldDelegate<SelectionInputField<LineItemCancelationReason, LineItemCancelationReason>, LineItemCancelationReason, LineItemCancelationReason>
{
    private static final long serialVersionUID = -5319387372736606365L;

    /**
     * Remaining voidable quantity of the partly canceled item, set only in getContent; it stays
     * null when there is no item or nothing is left, which lifts every quantity limit below.
     */
    private Quantity<?> m_maxQuantity;

    private N4RegisterVoidOrderCDO  m_cdo;
    private LineItem m_partlyCancelItem;
    private Money m_maxAmount;
    private Currency m_defaultCurrency;

    /*package*/ N4RegisterVoidOrderGuidedFlowStepController(N4RegisterVoidOrderCDO cdo, LineItem partlyCancelItem, Money maxAmount, Currency defaultCurrency)
    {
        m_cdo = cdo;
        m_partlyCancelItem = partlyCancelItem;
        m_maxAmount = maxAmount;
        m_defaultCurrency = defaultCurrency;
        info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.voidOrderPopupEditor.title"));
    }

    /**
     * Upper bound for the quantity stepper; null gives the stepper no maximum.
     */
    private BigDecimal getMaxValueForStepper()
    {
        return (m_maxQuantity != null) ? m_maxQuantity.getValue().toBigDecimal() : null;
    }

    /**
     * With no maximum, Next is always allowed; otherwise the CDO quantity must be present,
     * positive and not above the maximum, e.g. with a maximum of 3 pieces, 0 or 4 gives false and
     * 2 gives true.
     */
    boolean checkNextEnabled()
    {
        if (m_maxQuantity == null)
            return true;

        N4RegisterVoidOrderCDO cdo = m_cdo;
        Quantity quantity = cdo.getQuantity();
        if (quantity == null)
            return false;
        FixedPoint6 qty = quantity.getValue();
        if (qty.isZero() || qty.isNegative())
            return false;

        return !quantity.greaterThan((Quantity) m_maxQuantity);
    }

    /**
     * Scales m_maxAmount by the share of the maximum quantity being voided, e.g. with a maximum of
     * 4 and an amount of 20.00, a quantity of 1 gives 20.00 × 1/4 = 5.00.
     */
    private Money priceForQuantity(Quantity<?> quantity)
    {
        final Money amount = quantity != null ? m_maxAmount : null;
        if (quantity == null)
            return null;

        final Quantity<?> maxQuantity = m_maxQuantity;

        // When the whole remainder is voided, the full amount is returned unchanged instead of
        // being recomputed through the division.
        if (quantity.equals(maxQuantity))
            return amount;
        FixedPoint6 availableAmount = maxQuantity.getValue();
        // A zero maximum would divide by zero, so a zero amount in the same currency is returned
        // instead.
        return availableAmount.isZero() ? Money.zero(amount) :
            amount.multiply(quantity.getValue().divide(availableAmount).toBigDecimal());
    }

    @Override
    public Promise<Void, ?> setup()
    {
        // Nothing needs preparing, so an already resolved promise is returned.
        return Promise.when(null);
    }

    @Override
    public GuidedFlowContent getContent(ContentUICapabilities context)
    {
        DetailContent content = new DetailContent();

        InputSection section = new InputSection();
        final LineItem partlyCancelItem = m_partlyCancelItem;
        if (partlyCancelItem != null)
        {
            final Quantity fullQuantity = partlyCancelItem.getQuantity();
            final Quantity<?> claimedQuantity = partlyCancelItem.getClaimedQuantity();
            // Remaining quantity is the full quantity minus what has already been claimed, e.g. 5
            // ordered with 2 claimed leaves 3.
            final Quantity<?> quantity = claimedQuantity == null ? fullQuantity : fullQuantity.subtract((Quantity) claimedQuantity);

            InputField quantityField = null;
            // A zero remainder gets no quantity field, no maximum and no price field.
            if (quantity != null && !quantity.getValue().isZero())
            {
                m_maxQuantity = quantity;
                // Presetting the CDO to the whole remainder makes voiding everything left the
                // default.
                m_cdo.setQuantity(quantity);

                // For pieces an editable field exists only when more than one piece remains; with
                // a single piece the preset quantity stands and no price field is shown.
                if(UnitOfQuantity.PIECES == quantity.getUnit())
                {
                    if(BigDecimal.ONE.compareTo(quantity.getValue().toBigDecimal()) < 0)
                    {
                        NumericInputField quantityNumericField = new NumericInputField();
                        quantityField = quantityNumericField;
                        quantityNumericField.label = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.details.quantity.label");
                        quantityNumericField.prompt = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.details.quantity.label.prompt");
                        // The numeric field edits a plain number, so the getter unwraps the CDO
                        // quantity and the setter wraps the entered value back into a PIECES
                        // quantity.
                        quantityNumericField.binding = Bindings.bidiBindComputed(m_cdo,
                                               (ctx) -> {
                                                              Quantity<?> q = (Quantity<?>) ctx.get("quantity");
                                                              return (q != null) ? q.getValue().toBigDecimal() : null;
                                                         },
                                               (ctx, val) -> {
                                                               if(val == null)
                                                                   m_cdo.setQuantity(null);
                                                               else
                                                                   m_cdo.setQuantity(new Quantity<>(UnitOfQuantity.PIECES,FixedPoint6.fromBigDecimal(val)));
                                                               // Invalidating actions after each edit lets the Next
                                                               // state follow the new quantity.
                                                               getGuidedFlowController().invalidateActions();
                                                               return true;
                                                       });
                        quantityNumericField.numericInputMode = NumericInputMode.FIXED;
                        // Stepper starts at 1, steps by 1 and stops at the remaining quantity.
                        quantityNumericField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ONE, getMaxValueForStepper()));
                        quantityNumericField.format = NumberFormat.getEnhancedQuantityFormat(0, 0, 2, null);
                    }

                }
                else
                {
                    // Units other than pieces get a unit-aware quantity field, defaulting to the
                    // item's own unit.
                    QuantityInputField quantityInputField = new QuantityInputField();
                    quantityField = quantityInputField;
                    quantityInputField.label = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.details.quantity.label");
                    quantityInputField.prompt = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.details.quantity.label.prompt");
                    quantityInputField.binding = Bindings.bidiBindComputed(m_cdo,
                                                                (ctx) -> (Quantity<?>) ctx.get("quantity"),
                                                                (ctx, val) -> {
                                                                                 // The result of the CDO write is passed back so a
                                                                                 // rejected value is reported to the field.
                                                                                 boolean ok = ctx.set("quantity", val);
                                                                                 getGuidedFlowController().invalidateActions();
                                                                                 return ok;
                                                                              });
                    quantityInputField.numericInputMode = NumericInputMode.FIXED;
                    quantityInputField.defaultUnit = quantity.getUnit();
                    quantityInputField.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.ONE, BigDecimal.ONE, getMaxValueForStepper()));
                }

            }
            // The price is shown only next to an editable quantity field.
            if (quantityField != null)
            {
                MoneyInputField priceField = new MoneyInputField();
                priceField.label = I18N.translate("n4.applications.enforePOS.register.voidLineItemPopupEditor.details.price.label");
                priceField.defaultCurrency = m_defaultCurrency;
                priceField.numericInputMode = NumericInputMode.ACCOUNTING;
                priceField.accessLimitation = AccessLimitation.READ_ONLY;
                priceField.binding = Bindings.bidiBindComputed(m_cdo,
                                            (ctx) -> priceForQuantity((Quantity<?>)ctx.get("quantity")),
                                            (ctx, val) -> Boolean.FALSE);

                CompoundInputField quantityAndPriceField = new CompoundInputField();
                quantityAndPriceField.fields = new InputField[]
                    {
                        quantityField,
                        priceField
                    };
                section.addFieldSet(new CompoundInputFieldSet(Collections.singleton(quantityAndPriceField)));
            }
        }
        {
            // The flow controller is cast to N4RegisterVoidOrderGuidedFlowController to read its
            // usage, so this step works only inside that flow.
            final SingleSelectionInputField<LineItemCancelationReason, LineItemCancelationReason> reasonField = new SingleSelectionInputField<>();

            // usage 1: cancel, 2: reject
            switch (((N4RegisterVoidOrderGuidedFlowController)getGuidedFlowController()).getUsage())
            {
                case 1:
                    reasonField.label = I18N.translate("n4.applications.enforePOS.register.voidOrderPopupEditor.usageCancel.reason.label");
                    break;

                case 2:
                    reasonField.label = I18N.translate("n4.applications.enforePOS.register.voidOrderPopupEditor.usageReject.reason.label");
                    break;

                // Any usage other than 1 or 2 falls back to the generic reason label.
                default:
                    reasonField.label = I18N.translate("n4.applications.enforePOS.register.voidOrderPopupEditor.reason.label");
                    break;
            }
            // Every cancelation reason constant is offered as an option.
            reasonField.options = Arrays.asList(LineItemCancelationReason.values());
            reasonField.delegate = this;

            // The chosen reason is written straight to the CDO's cancelationReason property.
            reasonField.binding = Bindings.bidiBind(m_cdo, "cancelationReason");
            section.addFieldSet(new InputFieldSet(Collections.singleton(reasonField)));
        }
        content.addSection(section);
        return content;
    }

    @Override
    public Promise<LineItemCancelationReason, ?> convertToValue(
                    SelectionInputField<LineItemCancelationReason, LineItemCancelationReason> field, LineItemCancelationReason reason)
    {
            // Options are already reasons, so the selected value is returned as is in a resolved
            // promise.
            return Promise.when(reason);
    }

}
