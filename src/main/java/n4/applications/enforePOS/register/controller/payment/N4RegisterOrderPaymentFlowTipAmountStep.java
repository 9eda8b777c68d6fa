/*
 * Lets the operator add a tip to the order payment, either by typing an amount or by tapping one
 * of a set of suggested amounts, and moves the guided flow on once the tip is non-zero. getContent
 * builds a detail view with a money input field and a button selection. Both are bound in both
 * directions to the flow CDO's tip property, so either control writes the same value. The
 * suggested amounts depend on the income transaction's gross total. Picking one runs
 * handleSelection, which refreshes the flow's actions and moves to the next step when nextEnabled
 * holds.
 */
package n4.applications.enforePOS.register.controller.payment;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.IllegalCloneCopyCallException;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowController;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepInfo;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler1;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler2;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionButtonDisplayMode;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeButtons;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.util.ArrayList;

import n4.applications.enforePOS.register.data.N4RegisterData;

/**
 * Step in payment flow to add a tip amount.
 */
public class N4RegisterOrderPaymentFlowTipAmountStep extends N4RegisterOrderPaymentBasePaymentFlowStepController {

	private static final long serialVersionUID = 7994206912461440298L;

	public N4RegisterOrderPaymentFlowTipAmountStep(N4RegisterData data, N4RegisterPaymentFlowCDO cdo) {
		super(3, data, cdo);

		this.info = new GuidedFlowStepInfo(I18N.translate("n4.applications.enforePOS.register.payment.flow.step.addTip"));
	}

	@Override
	public boolean nextEnabled() {
		// Next is available only for a non-zero tip, and handleSelection uses this same check
		// before advancing.
		return Money.isNotZero(m_flowCDO.getTip());
	}

	@Override
	public Promise<Void, ?> setup() {
		return super.setup();
	}

	@Override
	public Promise<Void, ?> dispose() {
		return super.dispose();
	}

	@Override
	public GuidedFlowContent getContent(ContentUICapabilities caps) {
        InputSection inputSection = new InputSection();

        InputFieldSet fieldSet = new InputFieldSet();
        MoneyInputField amountField = new MoneyInputField();
        amountField.label = I18N.translate("n4.applications.enforePOS.register.addTip.tipAmount.label");
        // The predefined-amount selection further down binds to this same tip property, so a typed
        // amount and a tapped option both update one value.
        amountField.binding = Bindings.bidiBind(m_flowCDO, "tip");
        amountField.defaultCurrency = (Currency) (m_data.zeroMoney != null ? m_data.zeroMoney : m_data.zeroMoney).getUnit();
        amountField.numericInputMode = NumericInputMode.ACCOUNTING;
        fieldSet.addField(amountField);
        inputSection.addFieldSet(fieldSet);

        // Prepare predefined amount option buttons
        AccountingUnit unit = m_data.zeroMoney.getUnit();
        Money dueAmount = null;
        // The unit for the suggested amounts starts as the register's zero-money unit and is
        // replaced by the gross total's unit when an income transaction with a total exists;
        // otherwise dueAmount stays null.
        if (m_flowCDO.incomeTransaction != null) {
            dueAmount = m_flowCDO.incomeTransaction.getTotalGrossAmount();
            if (dueAmount != null) {
            	unit = dueAmount.getUnit();
            }
        }
        ArrayList<N4AmountOption> amountOptions = new ArrayList<>();

		int[] inputOptions;
		double dueAmountInt;
		// Totals of at least 100 get larger suggestions (1 to 50 units) than smaller or missing
		// totals (0.50 to 20). Amounts are handled in hundredths of the unit, so a due of 12.34
		// gives dueAmountInt 1234, while a null or zero total gives 0, which suppresses the extra
		// suggestions below.
		if (Money.isNotZero(dueAmount) && !dueAmount.getAmount().lessThan(FixedPoint6.fromInt(100))) {
			inputOptions = new int[]{100, 200, 500, 1000, 2000, 5000};
			dueAmountInt =(dueAmount.getAmount().toDouble() * 100);
		} else {
			inputOptions = new int[]{50, 100, 200, 500, 1000, 2000};
			dueAmountInt = Money.isNotZero(dueAmount) ? dueAmount.getAmount().toDouble()* 100 : 0;
		}



		// Each base option is always added. When the due amount is positive, it is followed by an
		// extra option made of the base option plus the cents missing to reach the next multiple
		// of that option. Take a due of 1234: option 50 gives remainder 34, missing 16 and rounded
		// 66, so 0.50 and 0.66 are offered. Option 200 gives remainder 34, missing 166 and rounded
		// 366, so 2.00 and 3.66 are offered.
		for (int inputOption : inputOptions) {
			double centValue = inputOption;
			amountOptions.add(new N4AmountOption(new Money(FixedPoint6.fromDouble(centValue / 100), unit)));

			if(dueAmountInt>0) {
				double remainder = dueAmountInt % centValue;

				double missingCentsToRound = centValue - remainder;
				double roundedCents = centValue + missingCentsToRound;

				// The extra option is dropped exactly when the due amount is already a multiple of
				// the option. The remainder is then 0, missing equals the option and rounded is
				// twice the option, which fails the strict upper bound.
				if(roundedCents>centValue && roundedCents<centValue*2) {
					amountOptions.add(new N4AmountOption(new Money(FixedPoint6.fromDouble(roundedCents / 100), unit)));
				}

			}
		}

        // And create a section with the predefined options
        SelectionSection predefinedSectionMulti = new SelectionSection();
        predefinedSectionMulti.title = I18N.translate("n4.applications.enforePOS.register.addTip.predefinedTipAmountSection.title");

		EventDelegateHandler2<SectionSingleSelection<Money, N4AmountOption>, Money, UIEventCause> amountSelectionHandler =
				new EventDelegateHandler2<SectionSingleSelection<Money, N4AmountOption>, Money, UIEventCause>() {
					@Override
					public void onEvent(SectionSingleSelection<Money, N4AmountOption> sender1, Money newValue, UIEventCause cause) {
						// Changes from any cause other than user interaction, and a change to
						// null, do not run handleSelection.
						if (cause == UIEventCause.USER_INTERACTION && newValue != null) {
							handleSelection(sender1, newValue);
						}
					}
				};

		EventDelegateHandler1<SectionSingleSelection<Money, N4AmountOption>, Money> amountConfirmationHandler =
				new EventDelegateHandler1<SectionSingleSelection<Money, N4AmountOption>, Money>() {
					@Override
					public void onEvent(SectionSingleSelection<Money, N4AmountOption> sender, Money value) {
						// Confirming an option always runs handleSelection, whatever its value.
						handleSelection(sender, value);
					}
				};

        SectionSingleSelection<Money, N4AmountOption> amountOption= new SectionSingleSelection<Money, N4AmountOption>();
        SelectionDisplayModeButtons displayModeButtonsMulti = new SelectionDisplayModeButtons();
        displayModeButtonsMulti.itemSize= ItemSize3.M;
        displayModeButtonsMulti.displayMode = SelectionButtonDisplayMode.LABEL_ONLY;
        amountOption.displayMode = displayModeButtonsMulti;
        amountOption.onSelectionChanged.add(amountSelectionHandler);
		amountOption.onSelectionConfirmed.add(amountConfirmationHandler);
        amountOption.delegate = new SectionSelectionDelegate<Money, N4AmountOption>() {

			@Override
			public String getButtonLabelForOption(SectionSelection<Money, N4AmountOption> selection, N4AmountOption option) {
				return FormatHelper.formatMoney(option.getAmount());
			}

			@Override
			public boolean doesOptionMatchValue(SectionSelection<Money, N4AmountOption> selection, N4AmountOption option, Money value) {
				// An option matches the bound tip by Money equality; an option without an amount
				// never matches.
				if (option.getAmount() != null) {
					return option.getAmount().equals(value);
				} else {
					return false;
				}
			}

			@Override
			public Promise<Money, ?> convertToValue(SectionSelection<Money, N4AmountOption> selection, N4AmountOption option) {
				// Choosing an option resolves at once to its stored amount, which the tip binding
				// then holds.
				return Promise.when(option.getAmount());
			}

			@Override
			public String getIconForOption(SectionSelection<Money, N4AmountOption> selection, N4AmountOption option) {
				return null;
			}
		};

        amountOption.options = amountOptions;
        amountOption.binding = Bindings.bidiBind(m_flowCDO, "tip");
        predefinedSectionMulti.addSelection(amountOption);

		DetailContent content = new DetailContent();
        content.addSection(inputSection);
        content.addSection(predefinedSectionMulti);

        return content;
	}

	private void handleSelection(SectionSingleSelection<Money, N4AmountOption> sender, Money newValue) {
		GuidedFlowController controller = this.getOrderPaymewntGuidedFlowController();
		// Actions are invalidated first so the flow re-reads nextEnabled for the new tip; the step
		// then advances only when that tip is non-zero.
		controller.invalidateActions();
		if (this.nextEnabled()) {
			controller.nextStep();
		}
	}

    /**
     * Wraps one suggested Money amount as an N4Object so it can serve as a selection option; its
     * label, its match and the selected value all come from that amount.
     */
    private static final class N4AmountOption extends N4Object {

		private static final long serialVersionUID = 1884277900642261555L;

		public N4AmountOption(Money amount) {
			m_amount = amount;
		}

		public void setAmount(Money newValue) {
			// Changes go through checkAndSetChangedValue under the property name "amount", and the
			// lambda assigns the field.
			this.<Money>checkAndSetChangedValue("amount", this.m_amount, newValue, (newValue1) -> m_amount = newValue1);
		}

		public Money getAmount() {
			return m_amount;
		}

		private Money m_amount;

		@Override
		protected N4Object _createClone(int maxDepth) {
			// Cloning is refused at any depth by throwing IllegalCloneCopyCallException.
			throw new IllegalCloneCopyCallException(this.getClass(), maxDepth);
		}
	}

}
