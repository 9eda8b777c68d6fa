/*
 * Lets the cashier choose how much of the selected invoice's due amount to charge now, either by
 * typing an amount or by picking a per-person share, and hands that amount to a completion
 * handler. The "partialAmount" property is the shared state: the money field and the option
 * selection both bind to it in both directions, and the header reads it. Once setup has run, every
 * change to it re-checks the confirm action. Confirming calls the handler and pops the controller
 * off the UI stack.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.RegisterPaymentHeaderTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderActionDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionButtonDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import n4.applications.enforePOS.register.controller.settlement.N4RegisterInvoice;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterPartialPaymentController extends ContentViewController
	implements
		SectionSelectionDelegate<Money, N4MoneyWithNumber>,
		OptionCustomizationDelegate<SectionSelection<Money, N4MoneyWithNumber>,
			N4MoneyWithNumber>,
		EventDelegateHandler<PlainPrimaryAction>,
		HeaderDelegate<Header<N4RegisterPartialPaymentController>,
			N4RegisterPartialPaymentController>
{
	private static final long serialVersionUID = 8741779966840325645L;
	
	/**
	 * The "custom" option instance, recognised by reference identity in the delegate callbacks; it
	 * is replaced each time getContent runs.
	 */
	private N4MoneyWithNumber m_customMoney;
	private N4RegisterData m_data;
	private N4RegisterPaymentFlowCDO m_flowCDO;
	
	private Consumer<Money> m_completionHandler;
	
	private Money m_partialAmount;
	/**
	 * Captured once from the selected invoice at construction; used for the footer's remaining
	 * amount and to drop split options that exceed it.
	 */
	private Money m_originalDueAmount;
	private Money m_totalAmount;
	
	private PlainPrimaryAction m_confirmAction;
	
	public N4RegisterPartialPaymentController(N4RegisterData data,
		N4RegisterPaymentFlowCDO cdo, Consumer<Money> completionHandler)
	{
		m_data = data;
		m_flowCDO = cdo;
		m_completionHandler = completionHandler;
		
		m_partialAmount = m_flowCDO.getPartialAmount();
		N4RegisterInvoice invoice = m_flowCDO.getSelectedInvoice();
		m_originalDueAmount = invoice.getDueAmount();
		m_totalAmount = invoice.getTotalAmount();
		
		setTitle(I18N.translate("n4.applications.enforePOS.register.payment.partialPayment.title"));
		
		Header<N4RegisterPartialPaymentController> header = new Header<>();
		header.size = HeaderSize.FLEXIBLE;
		header.value = Bindings.bindConstant(this);
		header.delegate = this;
		header.actionDelegate = new HeaderActionDelegate<Header<N4RegisterPartialPaymentController>, N4RegisterPartialPaymentController>()
		{
			@Override
			public boolean canActivateHeaderValue(
				Header<N4RegisterPartialPaymentController> header,
				N4RegisterPartialPaymentController context)
			{
				// The header is only tappable while the chosen amount differs from the total due;
				// tapping it resets the amount to the full total due.
				Money partialAmount = m_partialAmount;
				return !m_flowCDO.getTotalDueAmount().equals(partialAmount);
			}
			
			@Override
			public void handleHeaderValueActivation(
				Header<N4RegisterPartialPaymentController> header,
				N4RegisterPartialPaymentController context)
			{
				Money totalDueAmount = m_flowCDO.getTotalDueAmount();
				setPartialAmount(totalDueAmount);
			}
		};
		
		HeaderArea headerArea = getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(header);
		
		PlainPrimaryAction confirmAction = new PlainPrimaryAction();
		confirmAction.icon = "checkmark2";
		confirmAction.onTriggered.add(this);
		m_confirmAction = confirmAction;
		
		ActionMenu actionMenu = new ActionMenu();
		actionMenu.primaryAction = m_confirmAction;
		setActionMenu(actionMenu);
	}
	
	public void setPartialAmount(Money amount)
	{
		// Goes through checkAndSetChangedValue with the property name rather than assigning
		// directly, so the bindings and the listener in onChanged see "partialAmount" as a change.
		checkAndSetChangedValue("partialAmount", m_partialAmount, amount,
			p -> m_partialAmount = p);
	}
	
	public Money getPartialAmount()
	{
		return m_partialAmount;
	}
	
	
	
	@Override
	public Promise<Void, ?> setup()
	{
		// The controller listens to its own changes; dispose removes this listener, so setup and
		// dispose must be paired.
		addChangeListener(this);
		observe(true);
		
		// Starts the amount at the flow's total due, so an untouched screen charges everything.
		setDefaultFor("partialAmount", m_flowCDO.getTotalDueAmount());
		return Promise.when(null);
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		removeChangeListener(this);
		return super.dispose();
	}
	
	@Override
	public void onChanged(Event event)
	{
		if (event instanceof ChangeEvent)
		{
			ChangeEvent ce = (ChangeEvent)event;
			// Matches by prefix, so any selector beginning with "partialAmount" counts. The update
			// is posted as a callback rather than run inline, and the event still reaches super
			// either way.
			if (ce.selector != null && ce.selector.startsWith("partialAmount"))
			{
				impl_postCallback(() -> updateAction());
			}
		}
		
		super.onChanged(event);
	}

	/**
	 * Enables confirm only for a non-null, non-zero amount no larger than the flow's total due.
	 * With 100 due, 0 or 120 disables it and 40 enables it.
	 */
	private void updateAction()
	{
		boolean actionEnabled = false;
		
		Money partialAmount = getPartialAmount();
		if (partialAmount != null)
		{
			Money dueAmount = m_flowCDO.getTotalDueAmount();
			actionEnabled = !partialAmount.isZero() &&
				partialAmount.lessThanOrEqual(dueAmount);
		}
		
		m_confirmAction.setEnabled(actionEnabled);
	}
	
	public Money getTotalCalculationAmount()
	{
		return m_flowCDO.getTotalInvoiceAmount();
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities,
		ContentSwitcherTab activeTab)
	{
		DetailContent content = new DetailContent();
		
		Money totalAmount = m_totalAmount;
		Money originalDueAmount = m_originalDueAmount;
		
		// Sets the action's state for the initial render, before any change event has arrived.
		updateAction();
		
		//MARK: Custom 
		InputSection input = new InputSection();
		InputFieldSet inputs = new InputFieldSet();
		MoneyInputField customAmountField = new MoneyInputField();
		customAmountField.label = I18N.translate(
			"n4.applications.enforePOS.register.payment.partialPayment."
				+ "amount.label");
		customAmountField.binding = Bindings.bidiBind(this, "partialAmount");
		customAmountField.defaultCurrency = m_data.defaultCurrency;
		customAmountField.numericInputMode = NumericInputMode.ACCOUNTING;
		inputs.footer = new TextInlineFooter(Bindings.bindComputed(this,
			(context) ->
			{
				String label;
				Money amount = context.get("partialAmount");
				// Shows the remaining balance whenever the amount differs from the invoice's
				// original due amount, otherwise a prompt. With 90 due and 30 entered, the footer
				// reads 60 remaining. An amount above the due gives a negative difference.
				if (amount != null && !amount.equals(originalDueAmount))
				{
					Money difference = originalDueAmount.subtract(amount);
					
					label = I18N.translateWithParams(
						"n4.applications.enforePOS.register.payment."
						+ "partialPayment.footer.remaining",
						I18N.asParameterMap("remaining",
							FormatHelper.formatMoney(difference)));
					
				}
				else
				{
					label = I18N.translate(
						"n4.applications.enforePOS.register.payment."
						+ "partialPayment.footer.cta");
				}
				
				return new StructuredText(label);
			}));
		inputs.addField(customAmountField);
		input.addFieldSet(inputs);
		content.addSection(input);
		
		//MARK: By number of people
		if (!totalAmount.isZero())
		{
			SelectionSection optionsSection = new SelectionSection();
			
			SelectionDisplayModeButtons displayMode = new
				SelectionDisplayModeButtons();
			displayMode.displayMode = SelectionButtonDisplayMode.LABEL_ONLY;
			displayMode.itemSize = ItemSize3.M;
			
			SectionSingleSelection<Money, N4MoneyWithNumber> options = new
				SectionSingleSelection<>();
			options.title = I18N.translateWithParams(
				"n4.applications.enforePOS.register.payment.partialPayment."
					+ "options.header",
				I18N.asParameterMap("amount", FormatHelper.formatMoney(
					totalAmount)));
			options.delegate = this;
			options.optionCustomizationDelegate = this;
			options.displayMode = displayMode;
			
			List<N4MoneyWithNumber> optionList = new ArrayList<>(5);
			// Builds options for 2, 3 and 4 people from the invoice total. Any share larger than
			// the original due amount is left out, so a partly paid invoice may show fewer than
			// three.
			for (int i = 2; i < 5; i++)
			{
				Money calculated = N4MoneyWithNumber.calcAmount(totalAmount, i);
				N4MoneyWithNumber number = new
					N4MoneyWithNumber(calculated, i);
				//Make sure we don't display an option that overflows
				if (!number.amount.greaterThan(originalDueAmount))
					optionList.add(number);
				
			}
			
			// The custom option is always added last. It starts with a count of 5 and the full
			// invoice total as its amount until its editor is confirmed.
			m_customMoney = new N4MoneyWithNumber(totalAmount, 5);
			optionList.add(m_customMoney);
			
			options.options = optionList;
			// Binds to the same property as the money field, so choosing an option overwrites a
			// typed amount and the reverse.
			options.binding = Bindings.bidiBind(this, "partialAmount");
			
			optionsSection.addSelection(options);
			
			content.addSection(optionsSection);
		}
		
		return content;
	}
	
	@Override
	public String getButtonLabelForOption(
		SectionSelection<Money, N4MoneyWithNumber> selection,
		N4MoneyWithNumber option)
	{
		String label;
		// Identity comparison, not equals: an option with the same amount and count as the custom
		// one would still get the per-person label.
		if (option == m_customMoney)
		{
			label = I18N.translate("n4.applications.enforePOS.register."
				+ "payment.partialPayment.options.label.custom");
		}
		else
		{
			label = I18N.translateWithParams("n4.applications.enforePOS."
				+ "register.payment.partialPayment.options.label."
				+ "byNumberOfPeople", I18N.asParameterMap("number", option.number,
				"amount", FormatHelper.formatMoney(option.amount)));
		}
		
		return label;
	}
	
	@Override
	public boolean doesOptionMatchValue(
		SectionSelection<Money, N4MoneyWithNumber> selection,
		N4MoneyWithNumber option, Money value)
	{
		if (value == null)
			return false;
		
		// An option is shown as selected whenever its amount equals the current value, so a typed
		// amount that matches a share highlights that share. A null value matches nothing.
		return value.equals(option.amount);
	}
	
	@Override
	public Promise<Money, ?> convertToValue(
		SectionSelection<Money, N4MoneyWithNumber> selection,
		N4MoneyWithNumber option)
	{
		return Promise.when(option.amount);
	}
	
	@Override
	public OptionCustomizationState getCustomizationStateForOption(
		SectionSelection<Money, N4MoneyWithNumber> selection,
		N4MoneyWithNumber option)
	{
		if (option == m_customMoney)
			return OptionCustomizationState.CUSTOMIZABLE;
		
		return OptionCustomizationState.NOT_CUSTOMIZABLE;
	}
	
	@Override
	public ValueEditor<?, N4MoneyWithNumber> getCustomizationEditorForOption(
		SectionSelection<Money, N4MoneyWithNumber> selection,
		N4MoneyWithNumber option)
	{
		return getCustomEditor(option);
	}
	
	public PopupFieldEditor<BigDecimal, N4MoneyWithNumber> getCustomEditor(
		N4MoneyWithNumber option)
	{
		// The editor opens on the custom option's current person count, stepping by one with no
		// upper stepper limit.
		BigDecimal initialValue = BigDecimal.valueOf(option.number);
		
		PopupFieldEditor<BigDecimal, N4MoneyWithNumber> editor = new
			PopupFieldEditor<>();
		NumericInputField field = new NumericInputField();
		field.label = I18N.translate(
			"n4.applications.enforePOS.register.payment.partialPayment."
				+ "options.label.custom");
		field.binding = Bindings.bidiBind(editor, "value");
		field.numericInputMode = NumericInputMode.FIXED;
		field.setStepperConfig(StepperConfig.createNumericStepper(
			BigDecimal.ONE, BigDecimal.ONE, null));
		field.format = NumberFormat.getEnhancedQuantityFormat(0, 0, 2, null);
		
		editor.setValue(initialValue);
		editor.field = field;
		editor.delegate = new EditorDelegate<PopupFieldEditor<BigDecimal, N4MoneyWithNumber>, N4MoneyWithNumber>()
		{
			@Override
			public boolean canConfirm(
				PopupFieldEditor<BigDecimal, N4MoneyWithNumber> editor)
			{
				BigDecimal value = editor.getValue();
				if (value == null)
					return false;
				
				// Uses intValue, so any fraction is dropped: 0.5 is rejected as zero, and 2.7 is
				// treated as 2.
				if (value.intValue() == 0)
					return false;
				
				Money totalAmount = getTotalCalculationAmount();
				Money amount = N4MoneyWithNumber.calcAmount(totalAmount,
					value.intValue());
				Money dueAmount = m_flowCDO.getTotalDueAmount();
				
				// The resulting share may not exceed the total due, or the invoice total if no due
				// amount is set.
				return !amount.greaterThan(dueAmount != null ? dueAmount :
					totalAmount);
			}
			
			@Override
			public Promise<N4MoneyWithNumber, ?> confirm(
				PopupFieldEditor<BigDecimal, N4MoneyWithNumber> editor)
			{
				BigDecimal newValue = editor.getValue();
				
				Money totalAmount = getTotalCalculationAmount();
				// Mutates the custom option in place with the truncated count and its recalculated
				// amount, so m_customMoney stays the same object and keeps its custom label.
				option.number = newValue.intValue();
				option.amount = N4MoneyWithNumber.calcAmount(totalAmount,
					option.number);
				return Promise.when(option);
			}
			
			@Override
			public Promise<Void, ?> cancel(
				PopupFieldEditor<BigDecimal, N4MoneyWithNumber> editor)
			{
				return Promise.when(null);
			}
		};
		
		return editor;
	}
	
	@Override
	public void onEvent(PlainPrimaryAction event)
	{
		// The handler is optional, but the screen is popped either way.
		if (m_completionHandler != null)
			m_completionHandler.accept(getPartialAmount());
		
		getUIStack().pop();
	}
	
	@Override
	public TemplateConfig<N4RegisterPartialPaymentController>
		getTemplateConfigForValue(
			Header<N4RegisterPartialPaymentController> header,
			N4RegisterPartialPaymentController value)
	{
		RegisterPaymentHeaderTemplateValue headerValue = new
			RegisterPaymentHeaderTemplateValue();
		Money partialAmount = m_partialAmount;
		Money dueAmount = m_flowCDO.getTotalDueAmount();
		Money totalAmount = m_flowCDO.getTotalInvoiceAmount();
		
		headerValue.setTitle(I18N.translate("n4.applications.enforePOS."
			+ "register.payment.header.charge.amount"));
		
		String partialFormatted = FormatHelper.formatMoney(partialAmount);
		String dueFormatted = FormatHelper.formatMoney(dueAmount);
		String totalFormatted = FormatHelper.formatMoney(totalAmount);
		
		// Shows the bare amount when charging the full due, otherwise a "partial of due" text such
		// as 30 of 90.
		if (dueAmount.equals(partialAmount))
		{
			headerValue.setAmount(partialFormatted);
		}
		else
		{
			headerValue.setAmount(I18N.translateWithParams(
				"n4.applications.enforePOS.register.payment.partialPayment."
					+ "header.partialAmountOfDueAmount.text", I18N
						.asParameterMap("partial", partialFormatted, "due",
							dueFormatted)));
		}
		
		// The full invoice amount is added as a subtitle only when it differs from what is
		// currently due.
		if (!dueAmount.equals(totalAmount))
			headerValue.setSubtitle(I18N.translateWithParams(
				"n4.applications.enforePOS.register.payment.partialPayment."
					+ "header.fullAmount.text",
				I18N.asParameterMap("full", totalFormatted)));
		
		return new TemplateConfig<>(headerValue);
	}
	
}
