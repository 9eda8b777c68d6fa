/*
 * Lets the user choose a register's default payment terms in a multi-select over the payment
 * options stored on the order singleton. The selection is bound to the settings'
 * "defaultPaymentOptions" list, so picking or unpicking an entry replaces that list. Adding or
 * removing an option in the picker instead replaces the singleton's option set through a command.
 * The field acts as its own display, selection and option-set delegate. The discount flag decides
 * both whether stored defaults with a cash discount are shown and which editor creates new terms.
 */
package n4.applications.enforePOS.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.OrderSingletonSettings;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentOptionHelper;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.ui.templates.metacompany.ledger.PaymentOptionTemplateConvertAPI;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.selections.OptionSetModificationDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.register.editor.N4CustomPaymentTermsEditor;
import n4.applications.enforePOS.register.editor.N4CustomPaymentTermsNoSkontoEditor;

public class N4RegisterPaymentTermsInputField
		extends MultiSelectionInputField<PaymentOption, PaymentOption>
		implements CollectionValueDisplayDelegate<MultiSelectionInputField<PaymentOption, PaymentOption>, PaymentOption>,
			SelectionInputFieldDelegate<SelectionInputField<PaymentOption, PaymentOption>, PaymentOption, PaymentOption>,
			OptionSetModificationDelegate<SelectionInputField<PaymentOption, PaymentOption>, PaymentOption>{

	/**
	 * Source of the option list and target of the add and remove commands; its payment options are
	 * read again on each add, remove or can-remove check.
	 */
	OrderSingleton m_orderSingleton;
	/**
	 * Holds the "defaultPaymentOptions" list that the binding reads and replaces.
	 */
	OrderSingletonSettings m_settings;
	/**
	 * Only chooses the add editor; the binding lambdas capture the constructor argument instead.
	 */
	private boolean m_allowsSkonto;

	N4RegisterPaymentTermsInputField(OrderSingleton orderSingleton, OrderSingletonSettings settings, boolean allowsSkonto) {
		super();

		m_allowsSkonto = allowsSkonto;
		m_orderSingleton = orderSingleton;
		m_settings = settings;

		// The field answers its own display, selection and option-set callbacks; the options are
		// taken once, sorted, from the singleton at construction.
		displayMode = CollectionValueDisplayMode.SOFT_WRAPPED_TEXT_ENUMERATION;
		delegate = this;
		displayModeDelegate = this;
		optionSetModificationDelegate = this;
		options = PaymentOptionHelper.sort(m_orderSingleton.getPaymentOptions());		
		
		// Getter: returns the stored defaults as they are, or, when discounts are not allowed, a
		// new list holding only entries whose cash discount rate is null or zero; a null stored
		// list stays null.
		binding = Bindings.bindComputedDataList(m_settings, context -> {
			DataList<PaymentOption> defaultPaymentOptions = (DataList<PaymentOption>)context.get("defaultPaymentOptions");
			
			DataList<PaymentOption> result = defaultPaymentOptions;
			if (!allowsSkonto && defaultPaymentOptions != null) {
				// filter out all with cash discount
				result = new DataList<PaymentOption>();
				for (PaymentOption paymentOption : defaultPaymentOptions) {
					if (paymentOption.getCashDiscountRate()==null || paymentOption.getCashDiscountRate().isZero())
						result.push(paymentOption);
				}
			}
			
			return result;
		}
		,(context, value, index) -> {
			// Adder: a value matching any stored default returns false and leaves the list
			// unchanged; otherwise a new list with a clone appended is written back, so the old
			// list instance is not mutated.
			DataList<PaymentOption> defaultPaymentOptions = (DataList<PaymentOption>)context.get("defaultPaymentOptions");
			DataList<PaymentOption> newPaymentOptions;
			
			// A missing list starts fresh, holding just the new value.
			if (defaultPaymentOptions == null){
				newPaymentOptions = new DataList<PaymentOption>();
			}else{
				for (PaymentOption existingOption : defaultPaymentOptions) {
					if (PaymentOptionHelper.paymentOptionsMatch(existingOption, value))
						// we already have it..
						return false;
					
				}
				newPaymentOptions = new DataList<>(defaultPaymentOptions);
			}
			
			// A clone is stored rather than the option instance, which is why matching uses
			// paymentOptionsMatch instead of identity.
			newPaymentOptions.push(value.cloneObject());
			
			context.set("defaultPaymentOptions", newPaymentOptions);
			
			
			return true;
		}, (context, index) -> {
			// Remover: the index is a position in the displayed list, so when discounts are
			// filtered it is mapped back to the stored list. Example: stored [A no discount, B 2%
			// discount, C no discount] displays [A, C]; index 1 skips A, passes B without counting
			// it, and lands on C, so storedIndex becomes 2.
			DataList<PaymentOption> defaultPaymentOptions = (DataList<PaymentOption>)context.get("defaultPaymentOptions");
			if (defaultPaymentOptions!=null) {
				// the index refers to the displayed list, which is filtered when skonto is not allowed
				int storedIndex = index;
				if (!allowsSkonto) {
					storedIndex = -1;
					int filteredPosition = 0;
					int position = 0;
					for (PaymentOption paymentOption : defaultPaymentOptions) {
						if (paymentOption.getCashDiscountRate()==null || paymentOption.getCashDiscountRate().isZero()) {
							if (filteredPosition == index) {
								storedIndex = position;
								break;
							}
							filteredPosition++;
						}
						position++;
					}
					// An index past the visible entries leaves storedIndex at -1, and nothing is
					// removed.
					if (storedIndex < 0)
						return false;
				}
				// Deletes from a copy and writes the copy back; a null from delete counts as
				// nothing removed.
				DataList<PaymentOption> newPaymentOptions = new DataList<PaymentOption>(defaultPaymentOptions);
				if (newPaymentOptions.delete(storedIndex) != null) {
					context.set("defaultPaymentOptions", newPaymentOptions);
					return true;
				} else {
					return false;
				}
				
			}
			// No stored list means there is nothing to remove.
			return false;
		});
		
		
	}
	
	
	/**
	 * Options and values share one type, so the chosen option resolves at once as the value.
	 */
	@Override
	public Promise<PaymentOption, ?> convertToValue(SelectionInputField<PaymentOption, PaymentOption> inputField, PaymentOption value) {
		return Promise.when(value);
	}

	/**
	 * Matches by content, not identity, because stored defaults are clones of the options.
	 */
	@Override
	public boolean doesOptionMatchValue(SelectionInputField<PaymentOption, PaymentOption> inputField, PaymentOption valueFromOptionSet, PaymentOption selectedValue) {
		return PaymentOptionHelper.paymentOptionsMatch(valueFromOptionSet, selectedValue);
	}

	/**
	 * Removal is offered only while the singleton has more than one option, so at least one always
	 * remains.
	 */
	@Override
	public boolean canRemoveOption(SelectionInputField<PaymentOption, PaymentOption> inputField, PaymentOption valueFromOptionSet) {
		return m_orderSingleton.getPaymentOptions().size() > 1;
	}

	/**
	 * Finds the first singleton option matching the given one and issues a set-payment-options
	 * command with that entry deleted from a copy; the command's result is reduced to a Void
	 * promise.
	 */
	@Override
	public Promise<Void, ?> handleRemoveOption(SelectionInputField<PaymentOption, PaymentOption> inputField, PaymentOption valueFromOptionSet) {
		for (PaymentOption paymentOption : m_orderSingleton.getPaymentOptions()) {
			if (PaymentOptionHelper.paymentOptionsMatch(paymentOption, valueFromOptionSet)) {
				DataList<PaymentOption> newPaymentOptions = new DataList<>(m_orderSingleton.getPaymentOptions());
				newPaymentOptions.deleteByValue(paymentOption);
				return CommandExecutor.executeCommand(m_orderSingleton.getSetPaymentOptionsCommand(newPaymentOptions)).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
			}
		}

		// When no option matches, the promise fails with a null error.
		return Promise.failure(null);
	}

	@Override
	public AddItemAction getAddOptionAction(SelectionInputField<PaymentOption, PaymentOption> inputField) {
		// Offers a single create action, labelled from the translation key.
		PlainAddItemAction plain = new PlainAddItemAction();
		plain.type = AddItemActionType.CREATE;
		plain.label = I18N.translate("n4.applications.enforePOS.ordermanagement.configurePaymentTermsEditor.addCustom.label");
		return plain;
	}

	/**
	 * The editor for new terms follows the discount flag given at construction.
	 */
	@Override
	public ValueEditor<?, PaymentOption> getEditorForAddOption(SelectionInputField<PaymentOption, PaymentOption> inputField, AddItemOption addItemOption) {
		if (m_allowsSkonto) {
			return new N4CustomPaymentTermsEditor();
		}else {
			return new N4CustomPaymentTermsNoSkontoEditor();		
		}
	}

	/**
	 * Adding a term equal to an existing one resolves successfully without issuing a command.
	 */
	@Override
	public Promise<Void, ?> handleAddOption(SelectionInputField<PaymentOption, PaymentOption> inputField, PaymentOption value) {
		for (PaymentOption paymentOption : m_orderSingleton.getPaymentOptions()) {
			if (PaymentOptionHelper.paymentOptionsMatch(paymentOption, value))
				// we already have it..
				return Promise.when(null);
		}
		DataList<PaymentOption> newPaymentOptions = new DataList<PaymentOption>(m_orderSingleton.getPaymentOptions());

		// Appends a clone, then sorts the whole list with the same helper used for the initial
		// options before sending it in one command.
		newPaymentOptions.push(value.cloneObject());
		return CommandExecutor.executeCommand(m_orderSingleton.getSetPaymentOptionsCommand(PaymentOptionHelper.sort(newPaymentOptions))).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
	}

	/**
	 * The text for each selected default in the wrapped enumeration comes from the option's
	 * localized description.
	 */
	@Override
	public String getTextForValue(MultiSelectionInputField<PaymentOption, PaymentOption> collectionInputField, PaymentOption valueFromValueSet) {
		return PaymentOptionTemplateConvertAPI.localizedDescription(valueFromValueSet);
	}
	

	@Override
	public TemplateConfig<PaymentOption> getTemplateConfigForOption(SelectionInputField<PaymentOption, PaymentOption> inputField, PaymentOption value) {
		return null;
	}

}
