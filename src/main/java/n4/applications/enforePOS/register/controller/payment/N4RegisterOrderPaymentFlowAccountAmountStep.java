/*
 * Runs a guided payment-flow step where the user picks an amount to charge to an account, either
 * from preset buttons or from one custom option entered in a popup money editor. getContent builds
 * a single-selection button section over N4AmountOption wrappers and binds the chosen Money both
 * ways to the flow CDO's accountAmount property. When the user changes or confirms a selection,
 * handleSelection refreshes the flow's actions and, if nextEnabled now holds, runs handleNext.
 * handleNext asks the CDO to create the account order and moves to the next step once that
 * succeeds. The custom option object lives in a field, so a custom amount entered earlier is still
 * on it when the content is built again.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowNavigationAction;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionButtonDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.ArrayList;
import java.util.List;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4RegisterOrderPaymentFlowAccountAmountStep extends N4RegisterOrderPaymentBasePaymentFlowStepController {

	private static final long serialVersionUID = -1850130127766759871L;
	
	/**
	 * Preset amounts in whole units of the register's currency unit; getContent turns each into a
	 * Money, e.g. 25 becomes new Money(FixedPoint6.fromInt(25), unit).
	 */
	private static final int[] amountSteps = new int[] { 
			  5, 10, 15, 20, 25, 30, 50, 75, 100, 125, 150, 200, 250, 500 
	};
	
	/**
	 * The one custom option, created with a null amount. The label and customization delegates
	 * recognize it by identity (==), so getContent must add this same instance to the options
	 * list.
	 */
	private N4AmountOption m_customAmount;
	
	public N4RegisterOrderPaymentFlowAccountAmountStep(N4RegisterData data,
			N4RegisterPaymentFlowCDO flowCDO) {
		super(1, data, flowCDO);
		this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.accountAmount"));
		m_customAmount = new N4AmountOption(null);
	}
	

	@Override
	public boolean nextEnabled() {
		// Next is offered only for a non-zero account amount, so selecting nothing or a zero
		// amount keeps the flow on this step.
		return Money.isNotZero(m_flowCDO.getAccountAmount());
	}

	@Override
	public Promise<Void, ?> setup() 
	{
		return super.setup();
	}
	
	@Override
	public Promise<Void, ?> dispose() 
	{
		return super.dispose();
	}
	
	
	/**
	 * Mutable holder for one selectable amount. A null amount marks the custom option before
	 * anything is entered.
	 */
	private static final class N4AmountOption extends N4Object {
		
		private static final long serialVersionUID = 1884277900642261555L;
		
		private Money m_amount;
		
		public N4AmountOption(Money amount) {
			m_amount = amount;
		}
		
		public void setAmount(Money amount) {
			// The property name "amount" matches the "value.amount" binding path used by the
			// editor's money field, so changes made through the field land here.
			checkAndSetChangedValue("amount", m_amount, amount, (m) -> m_amount = m);
		}
		
		public Money getAmount() {
			return m_amount;
		}
		
		@Override
		protected N4Object _createClone(int arg0) {
			// Cloning is refused outright, so options must never go through the framework's clone
			// path.
			throw new IllegalCloneCopyCallException(this.getClass(), arg0);
		}
	}
	
	

	/**
	 * Build the editor for the custom amount - basically a modal money input field.
	 */
	@SuppressWarnings("unused")
	public PopupFieldEditor<N4AmountOption, N4AmountOption> getAmountEditor(N4AmountOption amountOption) {
		PopupFieldEditor<N4AmountOption, N4AmountOption> editor = new PopupFieldEditor<>();
		
		MoneyInputField mif = new MoneyInputField();
		mif.label = I18N.translate("n4.applications.enforePOS.register.payment.chargeAccount.custom.editor.title");
		mif.prompt = I18N.translate("n4.applications.enforePOS.register.payment.chargeAccount.custom.editor.prompt");
		mif.callToAction = I18N.translate("n4.applications.enforePOS.register.payment.chargeAccount.custom.editor.enter");
		mif.callToActionIcon = "incomes";
		
		// Binds the input field to the editor value's amount, so typing edits the N4AmountOption
		// passed in rather than a separate copy held by the editor.
		mif.binding = Bindings.bidiBind(editor, "value.amount");
		
		Money amount = amountOption.getAmount();
		// The default currency comes from the option's current amount, or from the register's zero
		// money when the custom option is still empty.
		mif.defaultCurrency = (Currency)((amount != null) ? amount : m_data.zeroMoney).getUnit();
		mif.numericInputMode = NumericInputMode.ACCOUNTING;
		
		editor.setValue(amountOption);
		editor.field = mif;
		editor.delegate = new EditorDelegate<PopupFieldEditor<N4AmountOption, N4AmountOption>, N4AmountOption>() {
			@Override
			public Promise<N4AmountOption, ?> confirm(
					PopupFieldEditor<N4AmountOption, N4AmountOption> editor) {
				
				N4AmountOption value = editor.getValue();
				// Only a non-null, strictly positive amount confirms. Null, zero or negative input
				// fails the promise with the translated "amount required" message.
				if ( (value != null) && (value.getAmount() != null) && (value.getAmount().isPositive()) ) {
					return Promise.when((value));
				}
				
				return Promise.failure(new AsyncFailureInfo(I18N.translate("n4.applications.enforePOS.register.payment.chargeAccount.custom.editor.amountRequired")));
			}
			
			@Override
			public Promise<Void, ?> cancel(
					PopupFieldEditor<N4AmountOption, N4AmountOption> editor) {
				return Promise.when((Void)null);  //nothing to do...
			}
			
			@Override
			public boolean canConfirm(
					PopupFieldEditor<N4AmountOption, N4AmountOption> editor) {
				// The confirm button is never disabled; validation happens in confirm instead.
				return true;
			}
		};
		
		return editor;
	}
	

	/**
	 * Both arguments are ignored. The step reads the amount back from the CDO through nextEnabled,
	 * so it advances only if the bound accountAmount is non-zero.
	 */
	private void handleSelection(SectionSingleSelection<Money, N4AmountOption> selection, Money value) {
		this.getOrderPaymewntGuidedFlowController().invalidateActions();
		if (this.nextEnabled() )
			handleNext();
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities cap) 
	{
		// Uses the unit of the register's zero money so every preset shares the register's
		// accounting unit.
		AccountingUnit unit = m_data.zeroMoney.getUnit();
		
		
		// A fresh preset list is built on each call, with the kept custom option appended last,
		// after all fourteen presets.
		List<N4AmountOption> options = new ArrayList<>();
		for (int a : amountSteps) { 
			options.add(new N4AmountOption(new Money(FixedPoint6.fromInt(a), unit))); 
		}
		options.add(m_customAmount);
		
		SelectionSection section = new SelectionSection();
		section.title = I18N.translate("n4.applications.enforePOS.register.payment.accountAmount.section.title");
		
		EventDelegateHandler2<SectionSingleSelection<Money, N4AmountOption>, Money, UIEventCause> valueChanged = new EventDelegateHandler2<SectionSingleSelection<Money, N4AmountOption>, Money, UIEventCause>() {
			@Override
			public void onEvent(
					SectionSingleSelection<Money, N4AmountOption> source,
					Money value, UIEventCause cause) {
				// Only user-caused changes with a non-null value advance the flow, so values set
				// through the binding or by code do not trigger order creation.
				if (cause == UIEventCause.USER_INTERACTION) {
					if (value != null)
						handleSelection(source, value);
				}
			}
		};
		
		// A confirmed selection advances without checking the cause or the value, relying on
		// nextEnabled inside handleSelection.
		EventDelegateHandler1<SectionSingleSelection<Money, N4AmountOption>, Money> valueConfirmed = new EventDelegateHandler1<SectionSingleSelection<Money, N4AmountOption>, Money>() {
			
			@Override
			public void onEvent(SectionSingleSelection<Money, N4AmountOption> source,
					Money value) {
				handleSelection(source, value);
			}
		};
		
		SectionSingleSelection<Money, N4AmountOption> amountsSelection = new SectionSingleSelection<Money, N4AmountOption>();
		SelectionDisplayModeButtons displayMode = new SelectionDisplayModeButtons();
		displayMode.itemSize = ItemSize3.S;
		displayMode.displayMode = SelectionButtonDisplayMode.LABEL_ONLY;
		amountsSelection.displayMode = displayMode;
		amountsSelection.onSelectionChanged.add(valueChanged);
		amountsSelection.onSelectionConfirmed.add(valueConfirmed);
		amountsSelection.delegate = new SectionSelectionDelegate<Money, N4AmountOption>() {
			@Override
			public String getButtonLabelForOption(
					SectionSelection<Money, N4AmountOption> arg0,
					N4AmountOption option) {
				
				// The custom option shows a fixed translated label; presets show their formatted
				// money amount.
				if (option == m_customAmount) {
					return I18N.translate("n4.applications.enforePOS.register.payment.accountAmount.options.custom");
				
				} else {
					return FormatHelper.formatMoney(option.getAmount());
				}
				
			}
			
			@Override
			public boolean doesOptionMatchValue(
					SectionSelection<Money, N4AmountOption> arg0,
					N4AmountOption option, Money value) {
				// An empty custom option never matches a value, so it cannot appear selected until
				// an amount is entered.
				if (option.getAmount() != null) {
					return option.getAmount().equals(value);
				}
				return false;
			}
			
			@Override
			public Promise<Money, ?> convertToValue(
					SectionSelection<Money, N4AmountOption> arg0,
					N4AmountOption option) {
				// For an empty custom option this yields a null Money.
				return Promise.when(option.getAmount());
			}

			@Override
			public String getIconForOption(
					SectionSelection<Money, N4AmountOption> selection,
					N4AmountOption option) {
				return null;
			}
		};

		amountsSelection.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<Money,N4AmountOption>, N4AmountOption>() {
			@Override
			public OptionCustomizationState getCustomizationStateForOption(
					SectionSelection<Money, N4AmountOption> selection,
					N4AmountOption option) {
				
				// The custom option is customizable while empty and counts as customized once it
				// holds an amount. Presets cannot be customized.
				if (option == m_customAmount) {
					if (option.getAmount() == null) {
						return OptionCustomizationState.CUSTOMIZABLE;
					} else {
						return OptionCustomizationState.CUSTOMIZED;
					}
				}
				return OptionCustomizationState.NOT_CUSTOMIZABLE;
			}

			@SuppressWarnings("unchecked")
			@Override
			public ValueEditor<N4AmountOption, N4AmountOption> getCustomizationEditorForOption(
					SectionSelection<Money, N4AmountOption> selection,
					N4AmountOption option) {
				// Every customizable option gets the popup money editor, which edits the option in
				// place.
				return getAmountEditor(option);
			}
			
		};
		amountsSelection.options = options;
		// The selected Money goes straight to the CDO's accountAmount, which nextEnabled and order
		// creation then read.
		amountsSelection.binding = Bindings.bidiBind(m_flowCDO, "accountAmount");
			
		section.addSelection(amountsSelection);
		
		DetailContent content = new DetailContent();
		content.addSection(section);

		return content;
	}
	

	@Override
	public void onCustomAction(GuidedFlowNavigationAction action) {
		// Any custom navigation action follows the same path as an amount selection: create the
		// account order, then advance.
		handleNext();
	}
	
	private Promise<Void, ?> handleNext() {
		// Runs the order creation through the controller's asyncUI.execute rather than calling it
		// directly.
		return asyncUI.execute(() -> {
			
			return handleNextInternal();
		}, null);
	}

	private Promise<Void, ?> handleNextInternal() {
		
		// nextStep runs only when createAccountOrder succeeds. Failures go to the empty failure
		// handler, so this step takes no action on them and stays where it is.
		return m_flowCDO.createAccountOrder().then(new N4UIControllerPromiseSuccessHandler<>(this, (o) -> {
				// The account order has been created, move on to the next step.
				getOrderPaymewntGuidedFlowController().nextStep();

				return null;
			}), Promise.emptyFailureHandler());
	}

}
