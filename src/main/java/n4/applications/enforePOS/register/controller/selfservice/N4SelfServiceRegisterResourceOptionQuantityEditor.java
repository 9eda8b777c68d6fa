/*
 * Edits the quantity of one line item in the self-service register and resolves with the edited
 * quantity when confirmed. The constructor picks the starting value: the item's own quantity, or
 * one piece if it has none. Pieces quantities are first scaled down by the configured options
 * multiplicator. It then builds a header for the item and one input field bound to the editor's
 * "value" property, so typing or stepping in the field writes straight back into that value. The
 * editor is its own delegate, which is what routes confirm, cancel and canConfirm to the methods
 * below.
 */
package n4.applications.enforePOS.register.controller.selfservice;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.headerandfooter.header.BasicHeader;

import java.math.BigDecimal;

import n4.applications.enforePOS.register.controller.lineitem.N4ConfigureLineItemContext;

class N4SelfServiceRegisterResourceOptionQuantityEditor
		extends ComplexValueEditor<Quantity<?>, Quantity<?>>
		implements EditorDelegate<ComplexValueEditor<Quantity<?>, Quantity<?>>, Quantity<?>> {

	private static final long serialVersionUID = 2090725281004801846L;

	private LineItemCDO m_lineItem;
	private N4SelfServiceRegisterContext m_context;

	N4SelfServiceRegisterResourceOptionQuantityEditor(LineItemCDO lineItem,
			N4SelfServiceRegisterContext context,
			N4ConfigureLineItemContext configContext) {
		m_lineItem = lineItem;
		m_context = context;

		// A missing quantity falls back to one piece, so setValue and getUnitInputField always
		// receive a non-null unit.
		Quantity<?> value = m_lineItem.getQuantity();
		if (value == null) {
			value = new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1));
		}
		else if (value.getUnit() == UnitOfQuantity.PIECES) {
			// A pieces quantity is shown per options multiplicator, e.g. 6 pieces with a
			// multiplicator of 2 shows as 3. Values below the multiplicator are shown
			// unchanged.
			FixedPoint6 min = configContext.getLineItem().getOptionsMultiplicator();
			// The division also runs when the value equals the multiplicator, so 2 pieces with a
			// multiplicator of 2 shows as 1.
			if (!min.greaterThan(value.getValue())) {
				value = new Quantity<>(value.getUnit(), value.getValue().divide(min));
			}
		}
		setValue(value);

		BasicHeader<LineItemCDO> header = new BasicHeader<>();
		header.value = Bindings.bindConstant(m_lineItem);
		// The provider returns null for any item passed in.
		header.templateConfigProvider = cdo -> null;
		this.header = header;

		// The field type depends on the starting unit: pieces get a plain number field, any other
		// unit gets a quantity field.
		InputField unitInputField = getUnitInputField(value.getUnit());
		this.fields = new InputField[] {
			unitInputField
		};

		// Without this assignment the editor would not call this class's confirm, cancel and
		// canConfirm.
		this.delegate = this;
	}

	@Override
	public Promise<Quantity<?>, ?> confirm(ComplexValueEditor<Quantity<?>, Quantity<?>> component) {
		// Resolves immediately with whatever the field binding last wrote into the value, which
		// may be null if the field was cleared.
		return Promise.when(component.getValue());
	}

	@Override
	public Promise<Void, ?> cancel(ComplexValueEditor<Quantity<?>, Quantity<?>> component) {
		// Cancelling does no work and resolves at once.
		return Promise.when(null);
	}

	private InputField getUnitInputField(UnitOfMeasure defaultUnit) {
		if (defaultUnit == UnitOfQuantity.PIECES) {
			NumericInputField unitInputField;
			unitInputField = new NumericInputField();

			unitInputField.label = m_context.getData().lineItemContentQuantityLabel;
			unitInputField.prompt = m_context.getData().lineItemContentQuantityPrompt;

			// The read side turns the editor's Quantity into a bare BigDecimal for display. The
			// write side wraps each entered number back into a PIECES quantity, or stores null
			// when the input is empty. It reports every write as accepted.
			unitInputField.binding = Bindings.bidiBindComputed(N4SelfServiceRegisterResourceOptionQuantityEditor.this,
					readContext -> {
						Quantity<?> currentQuantity = (Quantity<?>) readContext.get("value");
						if (currentQuantity != null) {
							return currentQuantity.getValue().toBigDecimal();
						}

						return null;
					}, (writeContext, newValue) -> {
						writeContext.set("value",
								newValue == null ? null : new Quantity<>(UnitOfQuantity.PIECES,
										FixedPoint6.fromBigDecimal(newValue)));
						return true;
					});

			unitInputField.numericInputMode = NumericInputMode.FIXED;
			unitInputField.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ZERO, null));
			unitInputField.format = NumberFormat.getEnhancedQuantityFormat(0, 0, 2, null);

			return unitInputField;
		}
		else {
			QuantityInputField unitInputField;
			unitInputField = new QuantityInputField<>();

			unitInputField.label = m_context.getData().lineItemContentQuantityLabel;
			unitInputField.prompt = m_context.getData().lineItemContentQuantityPrompt;

			// Binds the whole Quantity, unit included, directly to the editor's value, with no
			// conversion.
			unitInputField.binding = Bindings.bidiBind(N4SelfServiceRegisterResourceOptionQuantityEditor.this, "value");

			unitInputField.numericInputMode = NumericInputMode.FIXED;
			// Uses the line item's existing unit as the field's default unit.
			unitInputField.defaultUnit = defaultUnit;
			unitInputField.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.ONE, BigDecimal.ONE, null));

			return unitInputField;
		}
	}

	@Override
	public boolean canConfirm(ComplexValueEditor<Quantity<?>, Quantity<?>> component) {
		// Confirmation is never blocked.
		return true;
	}

}
