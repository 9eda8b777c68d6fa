/*
 * Popup editor that asks only for a payment period and turns it into a PaymentOption. It uses a
 * single quantity field, has no discount choice, and acts as its own delegate. The field binds to
 * the quantity property, which defaults to zero days. On confirm, the quantity becomes the
 * duration of an on-due-date target, with an empty method set. Confirm is always allowed, and
 * cancel resolves immediately.
 */
package n4.applications.enforePOS.register.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentTarget;
import com.n4.framework.metacompany.ledger.PaymentTargetType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.ui.businesscomponents.data.ArrayBasedFlatInputDataSource;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.datasource.InputOption;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.util.I18N;

import java.util.Arrays;

public class N4CustomPaymentTermsNoSkontoEditor extends PopupFieldEditor<PaymentOption, PaymentOption> 
							implements EditorDelegate<PopupFieldEditor<PaymentOption, PaymentOption>, PaymentOption> {
	
	private static final long serialVersionUID = -2802462001351029412L;
	
	/**
	 * The period bound to the single input field; the registered default is zero days.
	 */
	private Quantity<UnitOfTime> m_quantity;

	public N4CustomPaymentTermsNoSkontoEditor() {
		super();
		
		// As its own delegate, confirm reads the quantity property directly.
		this.delegate = this;
		this.setDefaultFor("quantity", new Quantity(UnitOfTime.DAYS, FixedPoint6.fromInt(0)));
		
		QuantityInputField periodField = new QuantityInputField<>();
		periodField.defaultUnit = UnitOfTime.DAYS;
		// The label uses the same translation key as the full payment terms editor's title; the
		// call-to-action and prompt use the period field keys.
		periodField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.title");
		periodField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.periodField.callToAction");
		periodField.prompt = I18N.translate("n4.applications.enforePOS.ordermanagement.customPaymentTermsEditor.periodField.prompt");
		
		// The property name matches getQuantity and setQuantity.
		periodField.binding = Bindings.bidiBind(this, "quantity");
		
		// Offers the same unit list as the full editor: days, weeks, months and years, each
		// labeled with its localized name.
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
		
		// This one field is the whole content of the popup.
		this.field = periodField;
	}

	public Quantity<UnitOfTime> getQuantity() {
		return m_quantity;
	}

	public void setQuantity(Quantity<UnitOfTime> quantity) {
		// The name "quantity" matches the field binding.
		checkAndSetChangedValue("quantity", m_quantity, quantity, v -> m_quantity = v);
	}

	@Override
	public Promise<PaymentOption, ?> confirm(
			PopupFieldEditor<PaymentOption, PaymentOption> editor) {
		PaymentOption paymentOption = new PaymentOption();

		// Builds the same target as the full editor, with no cash discount rate.
		PaymentTarget target = new PaymentTarget(PaymentTargetType.ON_DUEDATE);
		target.setDuration(getQuantity());
		paymentOption.setTarget(target);
		// Methods are set to an empty set.
		paymentOption.setMethods(new DataEnumSet<>());

		return Promise.when(paymentOption);
	}

	@Override
	public Promise<Void, ?> cancel(
			PopupFieldEditor<PaymentOption, PaymentOption> editor) {
		// Cancel has no state to undo and resolves at once.
		return Promise.when((Void)null);
	}

	@Override
	public boolean canConfirm(
			PopupFieldEditor<PaymentOption, PaymentOption> editor) {
		// No validation is done, so a zero duration can be confirmed.
		return true;
	}
}
