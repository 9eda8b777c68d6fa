/*
 * Popup editor for custom payment terms: the user picks either the net option or the cash-discount
 * option, enters a payment period as a time quantity, and, for the cash-discount option, a
 * discount value. The editor acts as its own delegate, so canConfirm, confirm and cancel read the
 * same properties that the three input fields bind to by name: type, quantity and cashDiscount. A
 * change listener locks the discount field unless the cash-discount option is selected. On
 * confirm, a PaymentOption is built with an on-due-date target spanning the period, an empty
 * method set, and a discount rate only for the cash-discount option.
 */
package n4.applications.enforePOS.register.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeListener;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.data.ArrayBasedFlatInputDataSource;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class N4CustomPaymentTermsEditor extends ComplexValueEditor<PaymentOption, PaymentOption> 
							implements EditorDelegate<ComplexValueEditor<PaymentOption, PaymentOption>, PaymentOption> {
	
	private static final long serialVersionUID = -6449166910500008845L;
	
	/**
	 * Bound to the discount field through a FixedPoint6-to-BigDecimal binding; null until a value
	 * is entered.
	 */
	private FixedPoint6 m_cashDiscount;
	
	private Quantity<UnitOfTime> m_quantity;
	
	/**
	 * Holds the selected option's translated text, so the type is identified by equals against
	 * typeNet or typeCashDiscount; it starts as typeNet.
	 */
	private String m_type;
	
	/**
	 * These translated strings are both the option labels and the option values.
	 */
	private String typeNet;
	private String typeCashDiscount;
	
	public N4CustomPaymentTermsEditor() {
		super();
		
		title = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.title");
		// Acting as its own delegate lets the confirm logic read the editor's bound properties
		// directly.
		this.delegate = this;
		
		typeNet = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.net.option");
		m_type = typeNet;
		typeCashDiscount = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.cashDiscount.option");
		
		// The registered default for the quantity property is zero days.
		this.setDefaultFor("quantity", new Quantity(UnitOfTime.DAYS, FixedPoint6.fromInt(0)));
		
		final List<InputField> fieldList = new ArrayList<InputField>();
		
		// configure payment type selection
		SingleSelectionInputField<String, String> typeField = new SingleSelectionInputField<String, String>();
		typeField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.typeField.label");
		typeField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.typeField.callToAction");
		typeField.prompt = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.typeField.prompt");
		typeField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		// Selecting an option stores the option string itself into type through the binding below.
		typeField.options = Arrays.asList(typeNet, typeCashDiscount);
		
		// The property name must match getType and setType, and the name passed to
		// checkAndSetChangedValue in setType.
		typeField.binding = Bindings.bidiBind(this, "type");
		
		typeField.delegate = new SelectionInputFieldDelegate<SelectionInputField<String, String>, String, String>() {
			
			@Override
			public Promise<String, ?> convertToValue(SelectionInputField<String, String> field, String object) {
				// Option and value are the same string, so the conversion returns it unchanged.
				return Promise.when(object);
			}
			
			@Override
			public TemplateConfig<String> getTemplateConfigForOption(
					SelectionInputField<String, String> field, String options) {
				final SingleLineTemplateValue value = new SingleLineTemplateValue();
				
				// A null option yields a template with no primary info rather than failing.
				if(null != options) {
					value.setPrimaryInfo(options);
				}
				
				return new TemplateConfig<String>(value);
			}
			
		};
		
		fieldList.add(typeField);
		
		// configure payment period entry
		QuantityInputField periodField = new QuantityInputField<>();
		periodField.defaultUnit = UnitOfTime.DAYS;
		periodField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.periodField.label");
		periodField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.periodField.callToAction");
		periodField.prompt = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.periodField.prompt");
		
		periodField.binding = Bindings.bidiBind(this, "quantity");
		
		// Units are offered as a flat list of days, weeks, months and years, each labeled with its
		// localized name.
		periodField.unitInputConfiguration = new SelectionInputConfiguration<>(
				new FlatSelectionInputMethod(
						new ArrayBasedFlatInputDataSource(Arrays.asList(
								new InputOption<>(UnitOfTime.DAYS.getLocalizedString(), UnitOfTime.DAYS),
								new InputOption<>(UnitOfTime.WEEKS.getLocalizedString(), UnitOfTime.WEEKS),
								new InputOption<>(UnitOfTime.MONTHS.getLocalizedString(), UnitOfTime.MONTHS),
								new InputOption<>(UnitOfTime.YEARS.getLocalizedString(), UnitOfTime.YEARS)
								)), FlatSelectionInputDisplayMode.LIST));
		
		periodField.defaultUnit = UnitOfTime.DAYS;
		periodField.format = NumberFormat.getQuantityFormat("0 ¤", null);
		
		fieldList.add(periodField);
		
		// configure cash discount
		NumericInputField discountField = new NumericInputField();
		discountField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.cashDiscountField.label");
		discountField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.cashDiscountField.callToAction");
		discountField.prompt = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.cashDiscountField.prompt");
		
		// Converts between the FixedPoint6 property and the BigDecimal that the numeric field
		// works with.
		discountField.binding = BindingsHelper.fixedPoint62BigDecimalBinding(this, "cashDiscount", false);
		discountField.format = NumberFormat.getNumberFormat("#0;", null);
		// Starts locked to match the initial net type; the listener below keeps the lock in step
		// with later changes.
		discountField.accessLimitation = AccessLimitation.LOCKED;
		
		this.addChangeListener(new ChangeListener() {
			
			@Override
			public void onChanged(Event e) {
				// A null type or the net type locks the field, and any other type unlocks it. The
				// field is updated only when the limit actually differs, so repeated change events
				// cause no redundant calls.
				final AccessLimitation limit = 
						getType() == null || getType().equals(typeNet) ? 
								AccessLimitation.LOCKED :
									AccessLimitation.NO;
				
				if(limit != discountField.accessLimitation) {
					discountField.setAccessLimitation(limit);
				}
				
			}
		});
		
		fieldList.add(discountField);
		
		// Fields appear in the order type, period, discount.
		fields = fieldList.toArray(new InputField[fieldList.size()]);
	}

	public String getType() {
		return m_type;
	}

	public void setType(String type) {
		// The name "type" matches the binding created in the constructor.
		checkAndSetChangedValue("type", m_type, type, v -> m_type = v);
	}

	public Quantity<UnitOfTime> getQuantity() {
		return m_quantity;
	}

	public void setQuantity(Quantity<UnitOfTime> quantity) {
		checkAndSetChangedValue("quantity", m_quantity, quantity, v -> m_quantity = v);
	}

	public FixedPoint6 getCashDiscount() {
		return m_cashDiscount;
	}

	public void setCashDiscount(FixedPoint6 cashDiscount) {
		checkAndSetChangedValue("cashDiscount", m_cashDiscount, cashDiscount, v -> m_cashDiscount = v);
	}

	@Override
	public boolean canConfirm(
			ComplexValueEditor<PaymentOption, PaymentOption> editor) {
		
		// Confirming is refused while no type is selected.
		if(null == getType()) {
			return false;
		}
		
		// The net type is always confirmable. The cash-discount type needs a non-null, non-zero
		// discount: for example, a discount of 0 gives false and a discount of 2 gives true.
		return !getType().equals(typeCashDiscount) ||
				(null != getCashDiscount() && !getCashDiscount().isZero());
	}

	@Override
	public Promise<PaymentOption, ?> confirm(
			ComplexValueEditor<PaymentOption, PaymentOption> editor) {
		PaymentOption paymentOption = new PaymentOption();
		
		// A discount entered earlier stays in m_cashDiscount after switching back to net, but is
		// applied only for the cash-discount type.
		if(getType().equals(typeCashDiscount)) {
			paymentOption.setCashDiscountRate(getCashDiscount());
		}
		
		// The period entered becomes the duration of an on-due-date target.
		PaymentTarget target = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
		target.setDuration(getQuantity());
		paymentOption.setTarget(target);
		// Methods are set to an empty set.
		paymentOption.setMethods(new DataEnumSet<>());

		return Promise.when(paymentOption);
	}

	@Override
	public Promise<Void, ?> cancel(
			ComplexValueEditor<PaymentOption, PaymentOption> editor) {
		// Cancel has nothing to undo and resolves at once.
		return Promise.when((Void)null);
	}

	
}
