/*
 * Shows a tip-selection screen for a payment. It displays the total, the chosen tip and the
 * resulting payable amount, and offers cards for 10, 15, 20 and 25 percent, a custom amount and no
 * tip. The constructor stores the total and an incoming tip amount. getContent builds the
 * sections, preselects the card matching that amount and installs the footer. The selection is
 * bidirectionally bound to the "tip" property, and change events on it recompute "payableAmount",
 * which the heading displays. The confirm handler receives TRUE from the pay button and FALSE from
 * cancel or from disposal before any outcome, with m_resolved keeping dispose from reporting a
 * second time.
 */
package n4.applications.enforePOS.register.controller.payment.donner;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.jobs.orders.Tip;
import com.n4.framework.model.common.AccountingUnit;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.templates.generic.DoubleLineTemplateValue;
import com.n4.framework.ui.templates.sales.register.CenteredLabelWithSublineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.ViewPresentationMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AspectRatio;
import com.n4.framework.ui_api.ui.CancelActionLabel;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.TitleSection;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeCards;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;

import java.math.BigDecimal;
import java.util.function.Function;

public class N4DonnerTipController extends ContentViewController {

	private static final long serialVersionUID = -4790740546633608141L;
	/**
	 * Dereferenced without a null check in dispose and in both button handlers, so it must be set
	 * before the view is disposed or a button fires.
	 */
	private Function<Boolean, Promise<Void,?>> m_confirmHandler;
	private Tip m_tip;
	/**
	 * Total plus the selected tip's amount, kept as a change-tracked property so the heading's
	 * computed binding on "payableAmount" refreshes.
	 */
	private Money m_payableAmount;
	private Money m_totalAmount;
	/**
	 * Read only by getContent to preselect a matching percentage card or prefill the custom card;
	 * later selections do not update it.
	 */
	private Money m_tipAmount;
	/**
	 * Set once an outcome has been reported or close was called; it stops dispose from calling the
	 * handler with FALSE afterwards.
	 */
	private boolean m_resolved;
	/**
	 * Lets close skip popping the UI stack once this controller has already been disposed.
	 */
	private boolean m_disposed;
	private BigDecimal m_100 = new BigDecimal(100);
	
	/**
	 * Appends one option to the list, so call order fixes card order. A percentage of zero or more
	 * yields total × percentage / 100, rounded half-up to the currency's fraction digits. For
	 * example, 15% of 37.45 is 5.6175, which becomes 5.62. A negative percentage builds a custom
	 * tip with no percentage that copies the currently selected tip's amount, or has no amount
	 * when nothing is selected.
	 */
	private final Tip addTip(DataList<Tip> list, Money totalAmount, int percentage) {
		Tip tip = new Tip();
		if (percentage>=0) {
			// Dividing by 100 always terminates, so divide needs no rounding mode here.
			BigDecimal amount = totalAmount.getAmount().toBigDecimal().multiply(BigDecimal.valueOf(percentage)).divide(m_100);
			AccountingUnit unit = totalAmount.getUnit();
			if (unit instanceof Currency) {
				Currency currency = (Currency) unit;
				// Units that are not currencies keep the full unrounded scale of the product.
				amount = amount.setScale(currency.getFractionDigits().intValue(), BigDecimal.ROUND_HALF_UP);
			}
			tip.setAmount(new Money(FixedPoint6.fromBigDecimal(amount), unit));
			tip.setPercentage(FixedPoint6.fromInt(percentage));
		}
		else {
			// custom tip: keep the amount of the currently selected tip
			if (m_tip!=null) {
				tip.setAmount(m_tip.getAmount());				
			}
		}
		list.push(tip);
		return tip;
	}
	
	/**
	 * Carries the first match forward. It returns tip only when no earlier tip matched and its
	 * amount equals the given amount; otherwise it returns the earlier result, which may be null.
	 */
	private static final Tip checkTip(Tip tip, Tip currentTip, Money amount) {
		if (currentTip==null && amount!=null && CompareHelper.strictOrLooseEquals(tip.getAmount(), amount, true)) {
			return tip;
		}
		return currentTip;
	}
	
	/**
	 * m_tip is still null here, so updatePayableAmount initially sets payable equal to the total.
	 */
	public N4DonnerTipController(Money totalAmount, Money tipAmount) {
		super();
		setTotalAmount(totalAmount);
		m_tipAmount = tipAmount;
		updatePayableAmount();
		presentationMode = ViewPresentationMode.TOPLESS;
		setTitle(I18N.translate("n4.applications.enforePOS.register.payment.donner.title"));		
	}

	/**
	 * Marking resolved first keeps a later dispose from also reporting FALSE.
	 */
	public void close() {
		m_resolved = true;
		if (!m_disposed) {
			getUIStack().pop();
		}
	}
	public void setConfirmHandler(Function<Boolean, Promise<Void, ?>> confirmHandler) {
		m_confirmHandler = confirmHandler;
	}
	/**
	 * Registering itself as a listener routes its own property changes through onChanged, which
	 * keeps payableAmount in step with the tip.
	 */
	@Override
	public Promise<Void,?> setup() {
		addChangeListener(this);
		return Promise.when(null);
	}
	@Override
	public Promise<Void,?> dispose() {
		m_disposed = true;
		removeChangeListener(this);
		if (!m_resolved) {
			m_resolved = true;
			m_confirmHandler.apply(Boolean.FALSE);
		}
		return super.dispose();
	}
	public void setPayableAmount(Money payableAmount) {
		// The selector string is the property name that the heading's binding reads.
		checkAndSetChangedValue("payableAmount", m_payableAmount, payableAmount, value -> m_payableAmount=value);
	}
	public Money getPayableAmount() {
		return m_payableAmount;
	}
	public void setTotalAmount(Money totalAmount) {
		checkAndSetChangedValue("totalAmount", m_totalAmount, totalAmount, value -> m_totalAmount=value);		
	}
	public Money getTotalAmount() {
		return m_totalAmount;
	}
	public void setTip(Tip tip) {
		// The "tip" selector is what onChanged checks to recompute the payable amount.
		checkAndSetChangedValue("tip", m_tip, tip, value -> m_tip=value);
	}
	public Tip getTip() {
		return m_tip;
	}
	
	/**
	 * With a selected tip of 6.00 on a total of 40.00, this gives 46.00. Without a tip, the
	 * payable amount is the total.
	 */
	private void updatePayableAmount() {
		Tip tip = getTip();
		if (tip!=null) {
			setPayableAmount(Money.addTo(tip.getAmount(), getTotalAmount()));
		}
		else {
			setPayableAmount(getTotalAmount());
		}
	}
	
	@Override
	public void onChanged(Event event) {
		if (event instanceof ChangeEvent) {
			ChangeEvent changeEvent = (ChangeEvent)event;
			// The prefix test matches "tip" itself and any selector that begins with it, so all
			// such changes recompute the payable amount.
			if (changeEvent.selector!=null && changeEvent.selector.startsWith("tip")) {
				updatePayableAmount();
			}
		}
		super.onChanged(event);
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tabContext) {
		DetailContent content = new DetailContent();
		TitleSection<N4DonnerTipController> blankTitle = new TitleSection<>();
		// A title holding a single space acts as an empty leading section.
		blankTitle.title = Bindings.bindConstant(new StructuredText(" "));
		content.addSection(blankTitle);
		
		Money totalAmount = getTotalAmount(); 
		
		{
			TitleSection<N4DonnerTipController> heading = new TitleSection<>();
			
			// Recomputed from the bound "payableAmount". A null amount gives no title text.
			heading.title = Bindings.bindComputed(this, b -> {
				Money payableAmount = (Money) b.get("payableAmount");
				if (payableAmount==null) {
					return null;
				}
				return new StructuredText(FormatHelper.formatMoney(payableAmount));
			});
			heading.kicker = Bindings.bindConstant(new StructuredText(I18N.translate("n4.applications.enforePOS.register.payment.donner.tip.title")));
			heading.size = ItemSize3.L;
			heading.summary = Bindings.<N4DonnerTipController>bindConstant(this);
			// The summary lists the total and the tip. The tip line falls back to a zero amount in
			// the total's unit when no tip is selected or the selected tip has no amount.
			heading.summaryTemplateConfigProvider = new Function<N4DonnerTipController, TemplateConfig<N4DonnerTipController>>() {

				@Override
				public TemplateConfig<N4DonnerTipController> apply(N4DonnerTipController t) {
					DoubleLineTemplateValue templateValue = new DoubleLineTemplateValue();
					templateValue.setPrimaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.donner.message.amount"));
					templateValue.setSecondaryInfo(I18N.translate("n4.applications.enforePOS.register.payment.donner.message.tip"));
					templateValue.setPrimaryValue(FormatHelper.formatMoney(getTotalAmount()));
					Tip tip = getTip();
					Money money = null;
					if (tip!=null) {
						money = tip.getAmount();
					}
					templateValue.setSecondaryValue(FormatHelper.formatMoney(money!=null ? money : Money.zero(getTotalAmount())));
					
					TemplateConfig<N4DonnerTipController> config = new TemplateConfig<>();
					config.templateValue = templateValue;
					return config;
				}
				
			};
			
			content.addSection(heading);
		}
		{
			SectionSingleSelection<Tip, Tip> section = new SectionSingleSelection<>();
			section.displayMode = new SelectionDisplayModeCards();
			SelectionDisplayModeCards displayMode = (SelectionDisplayModeCards) section.displayMode;
			displayMode.itemSize = ItemSize5.S;
			displayMode.aspectRatio = AspectRatio.RATIO_16_9;
			
			section.delegate = new SectionSelectionDelegate<Tip, Tip>() {

				@Override
				public TemplateConfig<Tip> getTemplateConfigForOption(SectionSelection<Tip, Tip> bulkInput, Tip tip) {
					FixedPoint6 tipPercentage = tip.getPercentage();
					String label;
					if (tipPercentage!=null) {
						int perc = tipPercentage.toInt();
						if (perc==0) {
							label = I18N.translate("n4.applications.enforePOS.register.payment.donner.tip.no");
						}
						else {
							label = String.valueOf(perc)+" %";
						}
					}
					else {
						label = I18N.translate("n4.applications.enforePOS.register.payment.donner.tip.custom");
					}

					String amountLabel = FormatHelper.formatMoney(tip.getAmount());
					CenteredLabelWithSublineTemplateValue templateValue = new CenteredLabelWithSublineTemplateValue();
					templateValue.setText(label);
					if (amountLabel==null) {
						// A single space stands in when formatMoney yields null, as with a custom
						// tip that has no amount yet.
						templateValue.setSubline(" ");
					}
					else {
						templateValue.setSubline(amountLabel);
					}
					templateValue.setVariantID("Large");
					
					
					TemplateConfig<Tip> option = new TemplateConfig<>();
					option.templateValue = templateValue;
					return option;
				}

				@Override
				public Promise<Tip, ?> convertToValue(SectionSelection<Tip, Tip> bulkInput, Tip option) {
					return Promise.when(option);
				}
			};
			
			section.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<Tip,Tip>, Tip>() {
				@Override
				public OptionCustomizationState getCustomizationStateForOption(SectionSelection<Tip, Tip> bulkInput,
						Tip option) {
					// Only the custom card, the one without a percentage, is editable. It reports
					// CUSTOMIZED once it has an amount and CUSTOMIZABLE before that.
					if (option.getPercentage()==null) {
						if (option.getAmount() == null) {
							return OptionCustomizationState.CUSTOMIZABLE;
						}
						else {
							return OptionCustomizationState.CUSTOMIZED;
						}
					}
					else {
						return OptionCustomizationState.NOT_CUSTOMIZABLE;
					}
				}

				@Override
				public ValueEditor<Tip, Tip> getCustomizationEditorForOption(
						SectionSelection<Tip, Tip> bulkInput, Tip option) {
					// totalAmount is captured from getContent and supplies the editor's default
					// currency.
					return getAmountEditor(totalAmount, option);
				}
				
			};
			
			// After the chained checkTip calls, tip25 holds the first percentage card whose amount
			// equals m_tipAmount, or null. For example, a total of 40.00 with 6.00 incoming
			// matches the 15% card.
			DataList<Tip> tips = new DataList<>();
			Tip tip10 = addTip(tips, totalAmount, 10); 
			tip10 = checkTip(tip10, null, m_tipAmount);
			Tip tip15 = addTip(tips, totalAmount, 15); 
			tip15 = checkTip(tip15, tip10, m_tipAmount);
			Tip tip20 = addTip(tips, totalAmount, 20);
			tip20 = checkTip(tip20, tip15, m_tipAmount);
			Tip tip25 = addTip(tips, totalAmount, 25); 
			tip25 = checkTip(tip25, tip20, m_tipAmount);
			Tip customTip = addTip(tips, totalAmount, -1);
			Tip noTip = addTip(tips, totalAmount, 0);
					
			Tip defaultTip;
			// If no percentage card matched, a non-zero incoming amount goes onto the custom card;
			// for example, 3.00 on 40.00 selects custom with 3.00. Otherwise "no tip" is selected.
			if (tip25==null) {
				if (Money.isNotZero(m_tipAmount)) {
					customTip.setAmount(m_tipAmount);
					defaultTip = customTip;
				}
				else {
					defaultTip = noTip;
				}
			}			
			else {
				defaultTip = tip25;
			}
			
			section.options = tips;
			// The binding is attached before setTip, and setTip goes through the property setter
			// so onChanged recomputes the payable amount for the default choice.
			section.binding = Bindings.bidiBind(this, "tip");
			setTip(defaultTip);
			
			SelectionSection selection = new SelectionSection();
			selection.title = I18N.translate("n4.applications.enforePOS.register.payment.donner.tip.section.title");
			selection.addSelection(section);
			
			content.addSection(selection);
		}
		
		// Each getContent call rebuilds fresh Tip objects and resets the selection to the default.
		showFooterToolBar();
		return content;
	}

	/**
	 * Both button handlers set m_resolved before scheduling the handler on asyncUI, so a dispose
	 * that follows will not report FALSE again.
	 */
	private void showFooterToolBar() {
		TextButtonAction cancel = new TextButtonAction();
		cancel.label = CancelActionLabel.ABORT.getLocalizedString();
		cancel.type = ActionType.NORMAL;
		cancel.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase arg0) {
				m_resolved = true;
				asyncUI.execute(() -> m_confirmHandler.apply(Boolean.FALSE), null);
			}
		});
		
		TextButtonAction pay = new TextButtonAction();
		pay.label = I18N.translate("n4.applications.enforePOS.register.payment.donner.tip.action.pay");
		pay.type = ActionType.PRIMARY;
		pay.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
			@Override
			public void onEvent(GenericActionBase arg0) {
				m_resolved = true;
				asyncUI.execute(() -> m_confirmHandler.apply(Boolean.TRUE), null);
			}
		});
		
		TextButtonActionComponent cancelComponent = new TextButtonActionComponent();
		cancelComponent.actions = new TextButtonAction[] {cancel};
		cancelComponent.actionSize = ItemSize3.M;
		cancelComponent.size = ComponentSize.FILL;

		TextButtonActionComponent payComponent = new TextButtonActionComponent();
		payComponent.actions = new TextButtonAction[] {pay};
		payComponent.actionSize = ItemSize3.L;
		payComponent.size = ComponentSize.CONTENT;

		// Spacers on both sides place the pay component in the middle of the bar.
		Toolbar footerbar = new Toolbar(new AbstractToolbarElement[] {new ToolbarSpacer(), new ToolbarComponentGroup(payComponent), new ToolbarSpacer()});

		FooterArea footer = getFooterArea();
		// Clearing existing toolbars first keeps repeated getContent calls from stacking footers.
		footer.removeAllToolbars();
		footer.addToolbar(footerbar);
	}		
	
	/**
	 * Builds a popup money field bound to "value.amount" of the edited tip. The cast requires the
	 * total's unit to be a Currency, or a ClassCastException is thrown.
	 */
	public PopupFieldEditor<Tip,Tip> getAmountEditor(Money totalAmount, Tip value) {
		PopupFieldEditor<Tip,Tip> amountEditor = new PopupFieldEditor<>();
		MoneyInputField amountField = new MoneyInputField();
		amountField.label = I18N.translate("n4.applications.enforePOS.register.payment.donner.tip.editor.title");
		amountField.prompt = I18N.translate("n4.applications.enforePOS.register.payment.donner.tip.editor.prompt");
		amountField.callToAction = I18N.translate("n4.applications.enforePOS.register.payment.donner.tip.editor.callToAction");
		amountField.callToActionIcon = null;
		amountField.binding = Bindings.bidiBind(amountEditor, "value.amount");
		amountField.defaultCurrency = (Currency) totalAmount.getUnit();
		amountField.numericInputMode = NumericInputMode.DEFAULT;
		
		amountEditor.setValue(value);
		amountEditor.field = amountField;
		amountEditor.delegate = new EditorDelegate<PopupFieldEditor<Tip,Tip>, Tip>() {

			// Any entry can be confirmed. Confirm resolves with the edited tip, and cancel
			// resolves with no value.
			@Override
			public boolean canConfirm(PopupFieldEditor<Tip, Tip> editor) {
				return true;
			}

			@Override
			public Promise<Tip, ?> confirm(PopupFieldEditor<Tip, Tip> editor) {
				return Promise.when((Tip) editor.getValue());
			}

			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<Tip, Tip> editor) {
				return Promise.when(null);
			}
			
		};
		return amountEditor;
	}
		
}
