/*
 * Shows a preview in which the user picks a rounding type and sees a sample amount next to its
 * rounded result, then confirms the choice or aborts. The selector, amount field and read-only
 * result field are bound by property name to the getter and setter pairs here. Setting the type or
 * the amount recomputes the rounded amount through N4BulkActionCDO.roundAmount, which feeds
 * setRoundedAmount. The CDO's rounding type is copied at construction and written back only by the
 * confirm button. setup supplies the currency and the starting amount that getContent and the
 * fields rely on.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.CompoundInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.CompoundInputFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;

import java.util.Arrays;

import n4.applications.enforePOS.app.N4ApplicationData;

class N4RoundingExampleViewController extends ContentViewController
{
	@SuppressWarnings ("unused") private static final long serialVersionUID = -7464806259629248922L;
	
	/**
	 * Shared with the caller; read once in the constructor and written only when the user
	 * confirms.
	 */
	private final N4BulkActionCDO m_cdo;
	/**
	 * Working copy edited by the selector, so changes stay local until confirm.
	 */
	private N4RoundingType m_roundingType;
	
	private Money m_amount;
	/**
	 * Derived value only: it is set from calculateRoundedAmount and shown in a read-only field.
	 */
	private Money m_roundedAmount;
	/**
	 * Stays null until setup runs, so fields built before then get no default currency.
	 */
	private Currency m_defaultCurrency;
	
	N4RoundingExampleViewController(final N4BulkActionCDO cdo)
	{
		m_cdo = cdo;
		m_roundingType = m_cdo.getRoundingType();
		title = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionExampleVC.title");
	}
	
	public void setRoundingType(final N4RoundingType roundingType)
	{
		// The property name must match the binding string used in getContent; the lambda stores
		// the new type and refreshes the preview.
		checkAndSetChangedValue("roundingType", m_roundingType, roundingType, n -> {
			m_roundingType = n;
			calculateRoundedAmount(m_roundingType);
		});
	}
	
	public N4RoundingType getRoundingType()
	{
		return m_roundingType;
	}
	
	public void setAmount(final Money amount)
	{
		// A new amount is rounded with the current type, so the result field follows each edit.
		checkAndSetChangedValue("amount", m_amount, amount, n -> {
			m_amount = n;
			calculateRoundedAmount(m_roundingType);
		});
	}
	
	public Money getAmount()
	{
		return m_amount;
	}
	
	public void setRoundedAmount(final Money roundedAmount)
	{
		checkAndSetChangedValue("roundedAmount", m_roundedAmount, roundedAmount, n -> m_roundedAmount = n);
	}
	
	public Money getRoundedAmount()
	{
		return m_roundedAmount;
	}
	
	private void calculateRoundedAmount(final N4RoundingType roundingType)
	{
		// With no rounding type, roundAmount is skipped and the result field is cleared to null
		// instead.
		final Money rounded = null == roundingType ? null : N4BulkActionCDO.roundAmount(roundingType, m_amount);
		setRoundedAmount(rounded);
	}
	
	private Toolbar createFooterToolbar()
	{
		//Abort button
		TextButtonAction action = new TextButtonAction();
		action.label = I18N.translate("n4.ui.generic.guidedflow.abort.label");
		// Abort only pops the view, so any type picked here is dropped and the CDO keeps its old
		// value.
		action.onTriggered.add(a -> getUIStack().pop());
		
		TextButtonActionComponent button = new TextButtonActionComponent();
		button.actions                   = new TextButtonAction[] {action};
		button.actionDisplayMode         = TextButtonActionDisplayMode.TEXT_ONLY;
		
		final ToolbarComponentGroup abortGroup = new ToolbarComponentGroup(button);
		//spacer
		final ToolbarSpacer spacer = new ToolbarSpacer();
		//continue button
		action = new TextButtonAction();
		action.label = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionExampleVC.confirmAction.label");
		// The type is written to the CDO before the pop, so the caller sees the confirmed value
		// once this view is gone.
		action.onTriggered.add(a -> {
			m_cdo.setRoundingType(m_roundingType);
			getUIStack().pop();
		});
		
		button = new TextButtonActionComponent();
		button.actions = new TextButtonAction[] {action};
		button.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;
		
		final ToolbarComponentGroup contnueGroup = new ToolbarComponentGroup(button);
		
		// Element order is abort group, spacer, then continue group.
		return new Toolbar(new AbstractToolbarElement[] {abortGroup, spacer, contnueGroup});
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab)
	{
		DetailContent content = new DetailContent();
		
		InputSection   section  = new InputSection();
		content.addSection(section);
		
		InputFieldSet fieldset   = new InputFieldSet();
		section.addFieldSet(fieldset);
		
		//Drop-down
		SingleSelectionInputField<N4RoundingType, N4RoundingType> roundingSelector = new SingleSelectionInputField<>();
		
		roundingSelector.label      = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionExampleVC.rounding.label");
		// Offers every rounding constant in declaration order.
		roundingSelector.options    = Arrays.asList(N4RoundingType.values());
		// The string names the property served by getRoundingType and setRoundingType, so it must
		// change together with those methods.
		roundingSelector.binding    = Bindings.bidiBind(this, "roundingType");
		// The user cannot clear the choice; a null type can only come from the CDO at
		// construction.
		roundingSelector.deselectionEnabled = false;
		roundingSelector.delegate = new SelectionInputFieldDelegate<SelectionInputField<N4RoundingType,N4RoundingType>, N4RoundingType, N4RoundingType>()
		{
			@Override
			public Promise<N4RoundingType, ?> convertToValue(SelectionInputField<N4RoundingType, N4RoundingType> field, N4RoundingType option)
			{
				// Options and values are the same enum constants, so conversion is immediate.
				return Promise.success(option);
			}
			
			@Override
			public TemplateConfig<N4RoundingType> getTemplateConfigForOption(SelectionInputField<N4RoundingType, N4RoundingType> field, N4RoundingType option)
			{
				// Each option is shown as one line of text built from the constant by
				// N4CoreHelper.nameFromDataObject.
				return new TemplateConfig<>(new SingleLineTemplateValue(N4CoreHelper.nameFromDataObject(option)));
			}
			
			@Override
			public String getOptionListLabel(SelectionInputField<N4RoundingType, N4RoundingType> field)
			{
				// The popup list reuses the field's own label as its heading.
				return field.label;
			}
		};
		
		roundingSelector.onSelectionChanged.add((field, type, cause) -> {
			// Only user picks are handled here; the handler rounds with the type carried by the
			// event rather than m_roundingType, and programmatic changes go through
			// setRoundingType instead.
			if (UIEventCause.USER_INTERACTION == cause)
			{
				calculateRoundedAmount(type);
			}
		});
		
		fieldset.addField(roundingSelector);
		
		//Amount
		final MoneyInputField amountField = new MoneyInputField();
		amountField.label            = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionExampleVC.amount.label");
		amountField.binding          = Bindings.bidiBind(this, "amount");
		amountField.defaultCurrency  = m_defaultCurrency;
		amountField.numericInputMode = NumericInputMode.ACCOUNTING;
		
		final MoneyInputField roundedAmountField = new MoneyInputField();
		roundedAmountField.label           = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionExampleVC.roundedAmount.label");
		// Read-only, so the value only changes when setRoundedAmount is called from
		// calculateRoundedAmount.
		roundedAmountField.binding         = Bindings.bidiBind(this, "roundedAmount");
		roundedAmountField.defaultCurrency = m_defaultCurrency;
		roundedAmountField.accessLimitation = AccessLimitation.READ_ONLY;
		
		CompoundInputFieldSet compoundFieldSet = new CompoundInputFieldSet();
		CompoundInputField compoundField = new CompoundInputField();
		// Groups the input amount and its rounded result into one compound field.
		compoundField.fields = new InputField[] {amountField, roundedAmountField};
		
		compoundFieldSet.addField(compoundField);
		
		InputSection calculatedSection = new InputSection();
		calculatedSection.title = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionExampleVC.section.calculated.title");
		calculatedSection.addFieldSet(compoundFieldSet);
		
		content.addSection(calculatedSection);
		
		return content;
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		// Must come before setAmount and before content is built, since both the sample amount and
		// the fields use this currency.
		m_defaultCurrency = N4ApplicationData.getInstance().getOrganizationFile().getAccountCurrency();
		// Starts the preview with a sample amount; going through the setter also computes the
		// first rounded value with the CDO's type.
		setAmount(new Money(FixedPoint6.fromString("7.58"), m_defaultCurrency));
		//Add toolbar
		getFooterArea().addToolbar(createFooterToolbar());
		
		// Setup has no asynchronous work, so it reports success right away.
		return Promise.success(null);
	}
}
