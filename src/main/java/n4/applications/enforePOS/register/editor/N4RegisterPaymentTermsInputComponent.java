/*
 * Multi-selection field for an order's payment terms. Its selected values are a DataList stored at
 * ordersSelector inside objectValue, and its options are the order singleton's payment options,
 * sorted at construction. The component is its own selection, display and option-set delegate.
 * Selecting pushes a copy of an option into the bound list, while adding or removing an option
 * replaces the singleton's whole payment option list through a command. When allowsSkonto is
 * false, the bound list is shown through PaymentOptionHelper.filterSkonto, and the add action
 * opens N4CustomPaymentTermsNoSkontoEditor. The collection summary shows one term as its due
 * period plus any cash discount, and several as a count.
 */
package n4.applications.enforePOS.register.editor;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.ledger.PaymentOption;
import com.n4.framework.metacompany.ledger.PaymentOptionHelper;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.ui.templates.DoubleLineTemplateValue;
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
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

public class N4RegisterPaymentTermsInputComponent extends MultiSelectionInputField<PaymentOption, PaymentOption> implements
        SelectionInputFieldDelegate<SelectionInputField<PaymentOption, PaymentOption>, PaymentOption, PaymentOption>,
        CollectionValueDisplayDelegate<MultiSelectionInputField<PaymentOption, PaymentOption>, PaymentOption>,
        OptionSetModificationDelegate<SelectionInputField<PaymentOption, PaymentOption>, PaymentOption> {
	
    /**
     * Source of the option set; canRemoveOption reads its size, and add and remove rewrite its
     * payment options by command.
     */
    private OrderSingleton orderSingleton;
    /**
     * Chooses both the getter's filtering and which editor the add action opens.
     */
    private boolean m_allowsSkonto; 
	
    public N4RegisterPaymentTermsInputComponent(OrderSingleton orderSingleton, String ordersSelector, Object objectValue, boolean allowsSkonto) 
    {
        this.orderSingleton = orderSingleton;
        this.m_allowsSkonto = allowsSkonto;
        this.delegate = this;
        this.displayModeDelegate = this;
        // Options are read from the singleton and sorted once, when the field is built.
        this.options = PaymentOptionHelper.sort(orderSingleton.getPaymentOptions());
        this.optionSetModificationDelegate = this;
        this.displayMode = CollectionValueDisplayMode.TEMPLATE;
        // Selected terms cannot be deselected through the field itself.
        this.deselectionEnabled = false;

        this.binding = Bindings.bindComputedDataList(objectValue,  

        		// Getter
                (context) -> {

                    // The getter's result is what the field shows as the current selection.
                    DataList dataList = (DataList) context.get(ordersSelector);
                    
                    if (!allowsSkonto) {
                        // When the flag is off, the result of filterSkonto is returned instead of
                        // the list as stored.
                        dataList = PaymentOptionHelper.filterSkonto(dataList);
                    }

                    return dataList;
                },

                // Selection
                (context, paymentOption, positionedIn) -> {
                	
                    DataList dataList = (DataList) context.get(ordersSelector);
                    
                    // An option that matches an entry already present by paymentOptionsMatch is
                    // refused with false; for example, a list holding a 14-day net term ignores a
                    // second matching 14-day net term.
                    for (PaymentOption payment: (DataList<PaymentOption>) dataList) {
                        if (PaymentOptionHelper.paymentOptionsMatch(payment, paymentOption))
                            return false;
                    }

                    // The list receives cloneObject()'s result rather than the option itself, and
                    // push's result becomes the selection handler's result.
                    return dataList.push(paymentOption.cloneObject());
                },

                // Deselection
                (context, positionedIn) -> {
                    DataList dataList = (DataList) context.get(ordersSelector);

                 	// Reports success only when delete returned an entry for the given position.
                 	return (dataList.delete(positionedIn) == null ) ? false : true;
               });
    }

    @SuppressWarnings("deprecation")
	@Override
    public Object getTemplateValueForCollection(MultiSelectionInputField<PaymentOption, PaymentOption> multiSelectionInputField, Iterable<PaymentOption> values) 
    {
        DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
        int paymentOptionsSize = 0;
        PaymentOption paymentOption = null;

        // Counts the non-null values and keeps the first one; null entries are skipped for both.
        for (PaymentOption option : values) {
            if (option == null)
                continue;

            if (paymentOption == null)
                paymentOption = option;

            paymentOptionsSize++;
        }

        // Exactly one term gets a detailed text; any other count, including zero, shows the count
        // message. For example, values [A, null, B] give a count of 2 and the multiple-terms text
        // with number 2.
        if (paymentOptionsSize == 1) {
            Quantity duration = null;

            if (paymentOption.getTarget() != null)
                duration = paymentOption.getTarget().getDuration();

            String durationText;
            // A null or zero duration value means due immediately. Days, weeks, months and years
            // use a translated text with the count as a double, so 30 DAYS passes count 30.0. Any
            // other unit falls back to formatQuantity.
            if (duration == null)
                durationText = "0";
            else if (duration.getValue() == null || FixedPoint6.fromInt(0).equals(duration.getValue()))
                durationText = I18N.translate("n4.ui.templates.templatevalues.sales.paymentOption.dueImmediately");
            else if (duration.getUnit() == UnitOfTime.DAYS)
                durationText = I18N.translateWithParams("n4.ui.templates.templatevalues.sales.paymentOption.dueInDays", I18N.asParameterMap("count", duration.getValue().toDouble()));
            else if (duration.getUnit() == UnitOfTime.WEEKS)
                durationText = I18N.translateWithParams("n4.ui.templates.templatevalues.sales.paymentOption.dueInWeeks", I18N.asParameterMap("count", duration.getValue().toDouble()));
            else if (duration.getUnit() == UnitOfTime.MONTHS)
                durationText = I18N.translateWithParams("n4.ui.templates.templatevalues.sales.paymentOption.dueInMonths", I18N.asParameterMap("count", duration.getValue().toDouble()));
            else if (duration.getUnit() == UnitOfTime.YEARS)
                durationText = I18N.translateWithParams("n4.ui.templates.templatevalues.sales.paymentOption.dueInYears", I18N.asParameterMap("count", duration.getValue().toDouble()));
            else
                durationText = FormatHelper.formatQuantity(duration);

            // A non-null, non-zero cash discount rate selects the discount text with the duration
            // and the formatted rate; otherwise the net text with only the duration is used.
            if (paymentOption.getCashDiscountRate() != null && !paymentOption.getCashDiscountRate().isZero())
                templateValue.setPrimaryInfo(I18N.translateWithParams("n4.applications.enforePOS.sales.invoicePaymentTermsInputComponent.dueCashDiscount", I18N.asParameterMap("duration", durationText, "discount", FormatHelper.formatNumber(paymentOption.getCashDiscountRate()))));
            else
                templateValue.setPrimaryInfo(I18N.translateWithParams("n4.applications.enforePOS.sales.invoicePaymentTermsInputComponent.dueNet", I18N.asParameterMap("duration", durationText)));
        } else {
            templateValue.setPrimaryInfo(
                    I18N.translateWithParams("n4.applications.enforePOS.sales.invoicePaymentTermsInputComponent.multiplePaymentTerms",
                            I18N.asParameterMap("number", paymentOptionsSize)));
        }

        // The secondary line is the same label for every count.
        templateValue.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.sales.invoicePaymentTermsInputComponent.due"));
        return templateValue;
    }

    @Override
    public Promise<PaymentOption, ?> convertToValue(SelectionInputField<PaymentOption, PaymentOption> selectionInputField, PaymentOption paymentOption) {
        // Options and values share one type, so conversion just wraps the option in a resolved
        // promise.
        return Promise.when(paymentOption);
    }

    @Override
    public boolean doesOptionMatchValue(SelectionInputField<PaymentOption, PaymentOption> selectionInputField, PaymentOption paymentOption, PaymentOption paymentOption2) {
        return PaymentOptionHelper.paymentOptionsMatch(paymentOption, paymentOption2);
    }

    @Override
    public boolean canRemoveOption(SelectionInputField<PaymentOption, PaymentOption> selectionInputField, PaymentOption paymentOption) {
        return orderSingleton.getPaymentOptions().size() > 1; // only remove payment terms when more than one is available
    }

    @Override
    public Promise<Void, ?> handleRemoveOption(SelectionInputField<PaymentOption, PaymentOption> selectionInputField, PaymentOption paymentOption) {
        // The first stored term matching the removed option is dropped from a fresh copy of the
        // list, and the whole list is set by one command; success maps to void and a failure is
        // absorbed.
        for (PaymentOption existingPaymentTerm : orderSingleton.getPaymentOptions()) {
            if (PaymentOptionHelper.paymentOptionsMatch(existingPaymentTerm, paymentOption)) {
                DataList<PaymentOption> paymentOptions = new DataList<>();
                paymentOptions.pushAll(orderSingleton.getPaymentOptions());
                paymentOptions.deleteByValue(existingPaymentTerm);

                return CommandExecutor.executeCommand(orderSingleton.getSetPaymentOptionsCommand(paymentOptions)).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
            }
        }

        // When no stored term matches, a failed promise carrying null is returned and nothing
        // changes.
        return Promise.failure(null);
    }

    @Override
    public AddItemAction getAddOptionAction(SelectionInputField<PaymentOption, PaymentOption> selectionInputField) {
        PlainAddItemAction addAction = new PlainAddItemAction();
        // The add entry is of type CREATE, so it opens the editor from getEditorForAddOption.
        addAction.type = AddItemActionType.CREATE;
        addAction.label = I18N.translate("n4.applications.enforePOS.ordermanagement.configurePaymentTermsEditor.addCustom.label");
        return addAction;
    }

    @Override
    public ValueEditor<?, PaymentOption> getEditorForAddOption(SelectionInputField<PaymentOption, PaymentOption> selectionInputField, AddItemOption addItemOption) {
    	
    	// The editor offered for a new term follows the same flag that filters the bound list.
    	if ( m_allowsSkonto )
    	{
	        return new N4CustomPaymentTermsEditor();
    	}
    	else
    		return new N4CustomPaymentTermsNoSkontoEditor();
    }

    @SuppressWarnings("deprecation")
	@Override
    public Promise<Void, ?> handleAddOption(SelectionInputField<PaymentOption, PaymentOption> selectionInputField, PaymentOption paymentOption) {
        // A term that matches an existing one resolves with null and runs no command.
        for (PaymentOption existingPaymentTerm : orderSingleton.getPaymentOptions()) {
            if (PaymentOptionHelper.paymentOptionsMatch(existingPaymentTerm, paymentOption))
                return Promise.when(null); // payment term is already available in list of payment terms
        }

        // The new list is the existing options plus the result of cloneObject on the new term, set
        // in a single command.
        DataList paymentOptions = new DataList<>();
        paymentOptions.pushAll(orderSingleton.getPaymentOptions());
        paymentOptions.push(paymentOption.cloneObject());

        return CommandExecutor.executeCommand(orderSingleton.getSetPaymentOptionsCommand(paymentOptions)).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
    }

    @Override
    public TemplateConfig<PaymentOption> getTemplateConfigForOption(SelectionInputField<PaymentOption, PaymentOption> selectionInputField, PaymentOption paymentOption) {
        // No template config is supplied for individual options.
        return null;
    }
}
