/*
 * Collects the details of the item being returned: quantity, an optional fee, a price, the item
 * condition and the return reason. The input set shown depends on the line-item type chosen via
 * setSelectedType and on whether the return is a delivery. Quantity, condition and reason are
 * bound to the line item's first part. The price and fee are bound to properties of the flow
 * controller. getContent creates the field set, and the update methods then add or remove the
 * price, condition and reason fields so the set matches the current type. getEditorForValue
 * supplies popup editors for value-anchor fields created by getField, chosen by field identifier.
 */
package n4.applications.enforePOS.ordermgmt.controller.itemreturn;

import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.jobs.LineItemCDO;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.lang.IDataList;
import com.n4.framework.metacompany.jobs.LineItemPart;
import com.n4.framework.metacompany.jobs.LineItemType;
import com.n4.framework.metacompany.jobs.orders.ReturnReason;
import com.n4.framework.metacompany.resources.ItemCondition;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.fields.N4EnumInputMethodDataSource;
import com.n4.framework.ui.businesscomponents.fields.N4EnumValueSingleSelectionInputField;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.CollectionSelectionMode;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SimplePriceInputField;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorDisplayMode;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorField;
import com.n4.framework.ui_api.ui.fields.valueanchor.ValueAnchorFieldDelegate;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.Arrays;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4ConfigureReturnItemQualifyStep extends N4ConfigureReturnItemFlowStep
		implements ValueAnchorFieldDelegate<Object> {

	private static final long serialVersionUID = -1632315977297369868L;

	/**
	 * These identifiers link a field made by getField to the editor that getEditorForValue returns
	 * for it.
	 */
	private static final String QUANTITY = "quantity";
	private static final String CONDITION = "condition";
	private static final String REASON = "reason";

	/**
	 * m_isDelivery is fixed at construction, while m_isRefund, m_hasPrices and m_lineItemType
	 * follow the type passed to setSelectedType.
	 */
	private boolean m_isDelivery;
	private boolean m_isRefund;
	private N4RegisterData m_data;
	private boolean m_hasPrices;
	private LineItemPart m_part;
	private LineItemType m_lineItemType;

	/**
	 * The field references below are non-null exactly while their field is in m_fieldSet. The
	 * update methods rely on this to avoid adding a field twice.
	 */
	private InputFieldSet m_fieldSet;
	private InputField m_priceField;
	private N4EnumValueSingleSelectionInputField<ItemCondition> m_conditionField;
	private InputField m_reasonField;

	N4ConfigureReturnItemQualifyStep(LineItemCDO item, N4RegisterData dataInputText, boolean isDelivery) {
		// This step sits at index 3 of the flow. Before any type is selected, prices are shown
		// unless the return is a delivery.
		super(item, 3);
		this.m_data = dataInputText;
		this.m_isDelivery = isDelivery;
		m_hasPrices = !isDelivery;

		DataList<LineItemPart> parts = item.getPdo().getParts();
		// Only the first part is edited. With no parts, m_part stays null and every binding below
		// targets null.
		if (parts.size() > 0) {
			m_part = parts.get(0);

		}
		info = getStepInfo();
		// Seeds the item's default quantity from the part, so the part's existing quantity is kept
		// as the starting value.
		if (m_part != null && m_part.getQuantity() != null) {
			item.setDefaultFor("quantity", m_part.getQuantity());
		}
	}

	public static GuidedFlowStepInfo getStepInfo() {
		return new GuidedFlowStepInfo(
				I18N.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.qualifyStep.title"));
	}

	/**
	 * Re-selecting the current type is a no-op. Example: REPAIR removes the price, reason and
	 * condition fields. CREDIT_REQUEST removes only the condition field, and keeps the price
	 * unless this is a delivery. Before getContent has run, the update calls only record state,
	 * because m_fieldSet is still null.
	 */
	void setSelectedType(LineItemType lineItem) {
		if (lineItem == m_lineItemType)
			return;

		m_lineItemType = lineItem;
		m_isRefund = lineItem == LineItemType.CREDIT_REQUEST;
		m_hasPrices = !m_isDelivery && lineItem != LineItemType.REPAIR;
		updatePriceField();
		updateReasonField();
		updateConditionField();
	}

	/**
	 * Builds a single-line anchor field bidirectionally bound to a property of m_part. Its label
	 * key is derived from translationKey, and its identifier selects the popup editor in
	 * getEditorForValue.
	 */
	private ValueAnchorField<Object> getField(String bindingProperty, String translationKey, String identifer) {
		ValueAnchorField<Object> field = new ValueAnchorField<Object>();
		field.delegate = this;
		field.binding = Bindings.bidiBind(m_part, bindingProperty);
		field.label = I18N.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.qualifyStep.inputSection."
				+ translationKey + ".label");
		field.displayMode = ValueAnchorDisplayMode.SINGLE_LINE;
		field.identifier = identifer;
		return field;
	}

	/**
	 * The unit field goes in first and the optional fee second. The update calls then insert the
	 * price at index 0, put the condition before the reason, and append the reason last. Example:
	 * a non-repair, non-refund, non-delivery return with a fee yields price, quantity, fee,
	 * condition, reason. Each update method adds a field only when its reference is still null.
	 */
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		InputFieldSet inputFieldSetGrid = new InputFieldSet();

		inputFieldSetGrid.addField(getUnitInputField());

		// the fee field is only offered when the flow has a fee gross setting
		if (((N4ConfigureReturnItemFlow) getGuidedFlowController()).getFeeIsGross() != null) {
			inputFieldSetGrid.addField(getFeeInputField());
		}
		m_fieldSet = inputFieldSetGrid;
		updatePriceField();

		updateConditionField();
		updateReasonField();

		InputSection inputSection = new InputSection();
		inputSection.addFieldSet(inputFieldSetGrid);

		DetailContent detailContent = new DetailContent();
		detailContent.addSection(inputSection);
		return detailContent;
	}

	/**
	 * Matches by identity and removes only the first match. If the field is not in the set,
	 * nothing happens.
	 */
	private void removeField(InputField field) {
		IDataList<InputField> fields = m_fieldSet.getFields();
		for (int i = 0; i < fields.size(); i++) {
			if (fields.get(i) != field)
				continue;

			m_fieldSet.removeField(i);
			break;
		}
	}

	private void updateConditionField() {
		// Condition is not asked for refunds or repairs. The field is created only once a field
		// set exists.
		if (m_isRefund || m_lineItemType == LineItemType.REPAIR) {
			if (m_conditionField != null) {
				removeField(m_conditionField);
				m_conditionField = null;
			}
		} else if (m_conditionField == null && m_fieldSet != null) {
			m_conditionField = new N4EnumValueSingleSelectionInputField<>(Arrays.asList(ItemCondition.values()));
			m_conditionField.label = I18N.translate(
					"n4.applications.enforePOS.ordermanagement.returnItemFlow.qualifyStep.inputSection.condition.label");
			m_conditionField.binding = Bindings.bidiBind(m_part, "itemCondition");
			// keep the reason field last
			int index = m_fieldSet.getFields().size();
			if (m_reasonField != null)
				--index;
			m_fieldSet.addField(m_conditionField, index);
		}
	}

	private void updateReasonField() {
		// The reason is dropped only for repairs, and it is always appended at the end of the set.
		if (m_lineItemType == LineItemType.REPAIR) {
			if (m_reasonField != null) {
				removeField(m_reasonField);
				m_reasonField = null;
			}
		} else if (m_reasonField == null && m_fieldSet != null) {
			N4EnumValueSingleSelectionInputField<ReturnReason> reasonField = new N4EnumValueSingleSelectionInputField<>(
					Arrays.asList(ReturnReason.values()));
			reasonField.label = I18N.translate(
					"n4.applications.enforePOS.ordermanagement.returnItemFlow.qualifyStep.inputSection.reason.label");
			reasonField.binding = Bindings.bidiBind(m_part, "returnReason");
			m_fieldSet.addField(reasonField, m_fieldSet.getFields().size());
			m_reasonField = reasonField;
		}
	}

	private void updatePriceField() {
		// Removal by index 0 depends on the price field always being inserted at index 0, with
		// nothing inserted before it afterwards.
		if (!m_hasPrices) {
			if (m_priceField != null) {
				m_fieldSet.removeField(0);
				m_priceField = null;
			}
		} else if (m_priceField == null && m_fieldSet != null) {
			Currency currency = m_data.defaultCurrency;
			SimplePriceInputField price = new SimplePriceInputField();
			price.label = m_data.lineItemContentPriceLabel;
			price.prompt = m_data.lineItemContentPricePrompt;
			// The amount, tax and gross flag are held on the flow controller rather than on the
			// part, so the flow reads the price from there.
			price.amountBinding = Bindings.bidiBind(getFlowController(), "pricePerUnit");
			price.taxBinding = Bindings.bindDataSet(getFlowController(), "taxes");
			price.taxSelectionMode = CollectionSelectionMode.SINGLE_SELECTION;
			price.amountIsGrossBinding = Bindings.bidiBind(getFlowController(), "priceIsGross");
			price.defaultCurrency = currency;
			price.displayMode = PriceDisplayMode.SINGLE_LINE;
			price.numericInputMode = NumericInputMode.ACCOUNTING;
			m_priceField = price;
			m_fieldSet.addField(m_priceField, 0);
		}
	}

	/**
	 * The fee amount and its gross flag are bound to the flow controller's fee and feeIsGross
	 * properties. Its tax choices, however, come from the item's own pdo.taxes rather than the
	 * controller's taxes.
	 */
	private InputField getFeeInputField() {

		Currency currency = m_data.defaultCurrency;
		SimplePriceInputField fee = new SimplePriceInputField();
		fee.label = I18N.translate(
				"n4.applications.enforePOS.ordermanagement.returnItemFlow.qualifyStep.inputSection.fee.label");
		fee.callToAction = I18N
				.translate("n4.applications.enforePOS.ordermanagement.returnItemFlow.qualifyStep.inputSection.fee.cta");
		fee.prompt = I18N.translate(
				"n4.applications.enforePOS.ordermanagement.returnItemFlow.qualifyStep.inputSection.fee.prompt");
		fee.amountBinding = Bindings.bidiBind(getFlowController(), "fee");
		fee.taxBinding = Bindings.bindDataSet(item, "pdo.taxes");
		fee.taxSelectionMode = CollectionSelectionMode.SINGLE_SELECTION;
		fee.amountIsGrossBinding = Bindings.bidiBind(getFlowController(), "feeIsGross");
		fee.defaultCurrency = currency;
		fee.displayMode = PriceDisplayMode.SINGLE_LINE;
		fee.numericInputMode = NumericInputMode.ACCOUNTING;
		return fee;
	}

	/**
	 * Falls back to pieces when the item has no source unit. Otherwise it returns the source
	 * unit's unit, which may itself be null.
	 */
	private UnitOfMeasure getDefaultUnitFromResourceOrLineItem() {

		UnitOfMeasure unit = null;
		unit = item.getPdo().getSourceUnit() == null ? UnitOfQuantity.PIECES : item.getPdo().getSourceUnit().getUnit();

		return unit;
	}

	private InputField getUnitInputField() {

		UnitOfMeasure unit = getDefaultUnitFromResourceOrLineItem();

		// Pieces are edited as a plain number with a stepper, while any other unit gets a full
		// quantity field.
		if (unit == UnitOfQuantity.PIECES) {
			NumericInputField quantity = new NumericInputField();
			quantity.label = m_data.lineItemContentQuantityLabel;
			quantity.prompt = m_data.lineItemContentQuantityPrompt;
			// The part stores a Quantity, but the numeric field edits a BigDecimal. Reading
			// unwraps the value, and writing wraps it back into a PIECES quantity. Null passes
			// through in both directions, and the setter always reports success.
			quantity.binding = Bindings.bidiBindComputed(m_part, it -> {
				Quantity<?> qty = (Quantity<?>) it.get("quantity");
				return qty != null ? qty.getValue().toBigDecimal() : null;
			}, (it, val) -> {
				it.set("quantity",
						val != null ? new Quantity<>(UnitOfQuantity.PIECES, FixedPoint6.fromBigDecimal(val)) : null);
				return true;
			});
			quantity.numericInputMode = NumericInputMode.FIXED;
			quantity.setStepperConfig(StepperConfig.createNumericStepper(BigDecimal.ONE, BigDecimal.ONE, null));

			quantity.format = NumberFormat.getEnhancedQuantityFormat(0, 0, 2, null);
			return quantity;
		} else {
			// This branch also runs when the source unit exists but its unit is null, so null
			// becomes pieces as the default unit of the quantity field.
			unit = unit == null ? UnitOfQuantity.PIECES : unit;
			QuantityInputField quantity = new QuantityInputField<>();
			quantity.label = m_data.lineItemContentQuantityLabel;
			quantity.prompt = m_data.lineItemContentQuantityPrompt;
			quantity.binding = Bindings.bidiBind(m_part, QUANTITY);
			quantity.numericInputMode = NumericInputMode.FIXED;
			quantity.defaultUnit = unit;
			return quantity;
		}
	}

	@Override
	public Promise<Void, ?> setup() {
		return Promise.when(null);
	}

	/**
	 * Each branch builds a popup editor seeded with the part's current value, with the inner field
	 * bound to the editor's value. Confirm resolves with the edited value, cancel resolves empty,
	 * and confirming is always allowed. An unknown identifier yields null.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public ValueEditor<?, Object> getEditorForValue(ValueAnchorField<Object> field, Object value) {
		if (QUANTITY.equals(field.identifier)) {
			QuantityInputField<UnitOfQuantity> quantityField = new QuantityInputField<>();
			quantityField.label = field.label;
			PopupFieldEditor<Quantity<?>, Object> popupFieldEditor = new PopupFieldEditor<Quantity<?>, Object>();
			popupFieldEditor.field = quantityField;
			// The editor is seeded before the binding is created, so the field opens showing the
			// part's current quantity.
			popupFieldEditor.setValue(m_part.getQuantity());
			quantityField.binding = Bindings.bidiBind(popupFieldEditor, "value");
			popupFieldEditor.delegate = new EditorDelegate<PopupFieldEditor<Quantity<?>, Object>, Object>() {
				@Override
				public Promise<Object, ?> confirm(PopupFieldEditor<Quantity<?>, Object> editor) {
					return Promise.when((Object) editor.getValue());
				}

				@Override
				public Promise<Void, ?> cancel(PopupFieldEditor<Quantity<?>, Object> editor) {
					return Promise.when(null);
				}

				@Override
				public boolean canConfirm(PopupFieldEditor<Quantity<?>, Object> editor) {
					return true;
				}
			};
			return popupFieldEditor;
		} else if (CONDITION.equals(field.identifier)) {
			ElementInputField<ItemCondition> conditionField = new ElementInputField<>();
			conditionField.label = field.label;
			conditionField.inputConfiguration = new SelectionInputConfiguration<>(
					new FlatSelectionInputMethod(new N4EnumInputMethodDataSource(ItemCondition.class),
							FlatSelectionInputDisplayMode.LIST));
			PopupFieldEditor<ItemCondition, Object> popupFieldEditor = new PopupFieldEditor<ItemCondition, Object>();
			popupFieldEditor.field = conditionField;
			popupFieldEditor.setValue(m_part.getItemCondition());
			conditionField.binding = Bindings.bidiBind(popupFieldEditor, "value");
			popupFieldEditor.delegate = new EditorDelegate<PopupFieldEditor<ItemCondition, Object>, Object>() {
				@Override
				public Promise<Object, ?> confirm(PopupFieldEditor<ItemCondition, Object> editor) {
					return Promise.when((Object) editor.getValue());
				}

				@Override
				public Promise<Void, ?> cancel(PopupFieldEditor<ItemCondition, Object> editor) {
					return Promise.when(null);
				}

				@Override
				public boolean canConfirm(PopupFieldEditor<ItemCondition, Object> editor) {
					return true;
				}
			};
			return popupFieldEditor;
		} else if (REASON.equals(field.identifier)) {
			ElementInputField<ReturnReason> reasonField = new ElementInputField<>();
			reasonField.label = field.label;
			reasonField.inputConfiguration = new SelectionInputConfiguration<>(
					new FlatSelectionInputMethod(new N4EnumInputMethodDataSource(ReturnReason.class),
							FlatSelectionInputDisplayMode.LIST));
			PopupFieldEditor<ReturnReason, Object> popupFieldEditor = new PopupFieldEditor<ReturnReason, Object>();
			popupFieldEditor.field = reasonField;
			popupFieldEditor.setValue(m_part.getReturnReason());
			reasonField.binding = Bindings.bidiBind(popupFieldEditor, "value");
			popupFieldEditor.delegate = new EditorDelegate<PopupFieldEditor<ReturnReason, Object>, Object>() {
				@Override
				public Promise<Object, ?> confirm(PopupFieldEditor<ReturnReason, Object> editor) {
					return Promise.when((Object) editor.getValue());
				}

				@Override
				public Promise<Void, ?> cancel(PopupFieldEditor<ReturnReason, Object> editor) {
					return Promise.when(null);
				}

				@Override
				public boolean canConfirm(PopupFieldEditor<ReturnReason, Object> editor) {
					return true;
				}
			};
			return popupFieldEditor;
		}
		return null;
	}

	/**
	 * Every field on this step is optional as far as the step is concerned, so it never blocks
	 * advancing.
	 */
	@Override
	boolean nextEnabled() {
		return true;
	}

}
