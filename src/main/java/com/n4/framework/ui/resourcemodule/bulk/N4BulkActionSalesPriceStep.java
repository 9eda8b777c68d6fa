/*
 * Collects the parameters of a bulk sales-price change on the shared N4BulkActionCDO: an optional
 * sales price type and sales channels, a change type, and either a rounding type plus a percentage
 * or a money amount. setup restores the last used values from local storage, or sets defaults, and
 * fetches the flags that decide which configuration fields appear, so it must finish before
 * getContent builds the form. While the form is shown, the selected change type swaps the
 * percentage and amount field sets in place. dispose writes the current values back to local
 * storage, and the step is always final.
 */
package com.n4.framework.ui.resourcemodule.bulk;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.IDataList;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.RegisterConfiguration;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.Money;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4SalesChannelsInputField;
import com.n4.framework.ui.controller.util.GuidedFlowStepHandler;
import com.n4.framework.ui.resourcemodule.tools.N4ResourceUIHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.guided.GuidedFlowStepController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.content.GuidedFlowContent;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.NumericInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.FieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.selections.NoneOptionDelegate;
import com.n4.framework.ui_api.ui.selections.NoneOptionDisplayMode;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.function.Consumer;

import n4.applications.enforePOS.app.N4ApplicationData;

class N4BulkActionSalesPriceStep extends GuidedFlowStepController implements GuidedFlowStepHandler {

	private static final long serialVersionUID = 3989494329001601656L;
	
	/**
	 * The class name serves as the local storage key under which saveSettings and loadSettings
	 * exchange the last used values.
	 */
	private static final String STORAGE_KEY = N4BulkActionSalesPriceStep.class.getName();
	
	private final N4BulkActionCDO m_cdo;
	
	private boolean m_hasTakeAwayEnabled;
	private boolean m_hasMultipleSalesChannels;
	/**
	 * Null until updateFields first runs, then TRUE while the percentage set is shown and FALSE
	 * while the amount set is shown, which lets updateFields skip switches that change nothing.
	 */
	private Boolean m_wasPercentageFields;
	
	private void saveSettings() {
		// Builds a semicolon-separated record holding a leading 1, then the price type, change
		// type, rounding type, percentage and amount, each followed by ';'. A null optional value
		// leaves its slot empty, so in-house, fixed value, no rounding and no values give
		// 1;INHOUSE;FIX_VALUE;;;;.
		StringBuilder stringBuilder = new StringBuilder(128);
		stringBuilder.append(1);
		stringBuilder.append(';');
		stringBuilder.append(m_cdo.getSalesPriceType().name());
		stringBuilder.append(';');
		stringBuilder.append(m_cdo.getSalesPriceChangeType().name());
		stringBuilder.append(';');
		if (null != m_cdo.getRoundingType())
			stringBuilder.append(m_cdo.getRoundingType().name());
		stringBuilder.append(';');
		if (null != m_cdo.getChangePercentageValue()) {
			stringBuilder.append(m_cdo.getChangePercentageValue().toString());
		}
		stringBuilder.append(';');
		if (null != m_cdo.getChangeAmountValue()) {
			Money money = m_cdo.getChangeAmountValue();
			// The amount is stored as its base amount and the currency's numCode joined by ','; a
			// Money whose unit is not a Currency leaves the slot empty and is therefore not
			// restored.
			if (money.getUnit() instanceof Currency) {
				stringBuilder.append(money.toBaseAmount());
				stringBuilder.append(',');
				stringBuilder.append(((Currency)money.getUnit()).numCode);
			}
		}
		stringBuilder.append(';');
		
		N4Factory.getInstance().getLocalStorageAccess().setStringItem(STORAGE_KEY, stringBuilder.toString());
	}
	
	private boolean loadSettings() {
		// Returns false when nothing is stored or the record cannot be parsed, and setup then
		// applies defaults instead.
		String value =  N4Factory.getInstance().getLocalStorageAccess().getStringItem(STORAGE_KEY, null);
		if (StringHelper.isEmpty(value))
			return false;
		
		String[] values = StringHelper.split(value, ';');
		// Rejects here only a record that has neither six parts nor a leading 1; other malformed
		// records fail below through an exception that the catch turns into false.
		if (6 != values.length && !"1".equals(values[0]))
			return false;
		
		try {
			// valueOf throws IllegalArgumentException for a name the enum does not contain, which
			// ends in the catch below.
			N4SalesPriceType salesPriceType = N4SalesPriceType.valueOf(values[1]);
			N4SalesPriceChangeType salesPriceChangeType = N4SalesPriceChangeType.valueOf(values[2]);
			N4RoundingType roundingType = null;
			if (!StringHelper.isEmpty(values[3])) {
				roundingType = N4RoundingType.valueOf(values[3]);
			}
			BigDecimal percentageValue = null;
			if (!StringHelper.isEmpty(values[4]))
				percentageValue = new BigDecimal(values[4]);
			
			Money amountValue = null;
			if (!StringHelper.isEmpty(values[5])) {
				String[] ma = StringHelper.split(values[5], ',');
				if (2 == ma.length && !StringHelper.isEmpty(ma[0]) && !StringHelper.isEmpty(ma[1])) {
					long base = Long.parseLong(ma[0]);
					// Rebuilds the Money from the base amount and the stored numCode, the reverse
					// of what saveSettings writes.
					amountValue = Money.fromBaseAmount(base, Integer.parseInt(ma[1]));
				}
			}
			
			// Every slot is parsed before any setter runs, so a parse failure never applies part
			// of a record. Empty optional slots skip their setter and keep the CDO's current
			// value.
			m_cdo.setSalesPriceType(salesPriceType);
			m_cdo.setSalesPriceChangeType(salesPriceChangeType);
			if (null != roundingType)
				m_cdo.setRoundingType(roundingType);
			if (null != percentageValue)
				m_cdo.setChangePercentageValue(percentageValue);
			if (null != amountValue)
				m_cdo.setChangeAmountValue(amountValue);
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}
	
	N4BulkActionSalesPriceStep(N4BulkActionCDO cdo) {
		m_cdo = cdo;
	}
	
	@Override
	public GuidedFlowContent getContent(ContentUICapabilities capabilities) {
		DetailContent content = new DetailContent();
		
		{
			InputFieldSet fs = new InputFieldSet();
			
			// Both flags are filled in by setup; while they are false, the matching configuration
			// field is not created.
			if(m_hasTakeAwayEnabled) {
				N4SalesPriceTypeInputField salesType = new N4SalesPriceTypeInputField();
				salesType.label = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesPriceStep.salesPriceType.label");
				salesType.binding = Bindings.bidiBind(m_cdo, "salesPriceType");
				salesType.deselectionEnabled = false;
				fs.addField(salesType);
			}
			
			if (m_hasMultipleSalesChannels) {
				// None option for the sales channel selection
				final SalesChannel noneOption = new InternalSalesChannel();
				noneOption.setName(I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesPriceStep.salesChannels.noneOption"));
				
				N4SalesChannelsInputField salesChannel = new N4SalesChannelsInputField();
				salesChannel.label = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesPriceStep.salesChannels.label");
				salesChannel.callToAction = noneOption.getName(); 
				salesChannel.prompt = noneOption.getName(); 
				
				// Binds to the CDO's salesChannels list: picking the none option clears the list
				// instead of adding itself, any other channel is pushed, and removal deletes by
				// index and reports whether an element was removed.
				salesChannel.binding = Bindings.bindComputedDataList(m_cdo, ctx -> (DataList)ctx.get("salesChannels"),
						(ctx, ref, idx) -> {
							DataList list = (DataList)ctx.get("salesChannels");
							if (CompareHelper.looseEqualsDOOrRef(ref, noneOption)) {
								list.clear();
								return true;
							}
							return list.push(ref); 
						}, 
						(ctx, idx) -> ((DataList)ctx.get("salesChannels")).delete(idx) != null);
				
				salesChannel.noneOptionDelegate = new NoneOptionDelegate<SelectionInputField<PDORef<SalesChannel>, SalesChannel>, SalesChannel>() {

					@Override
					public SalesChannel getNoneOption(SelectionInputField<PDORef<SalesChannel>, SalesChannel> sourceField) {
						return noneOption;
					}

					@Override
					public String getLabelForNoneOption(SelectionInputField<PDORef<SalesChannel>, SalesChannel> sourceField, SalesChannel currentNoneOption) {
						return currentNoneOption.getName();
					}

					@Override
					public String getIconForNoneOption(SelectionInputField<PDORef<SalesChannel>, SalesChannel> sourceField, SalesChannel currentNoneOption) {
						return null;
					}
				};
				salesChannel.noneOptionDisplayMode = NoneOptionDisplayMode.LABEL;
				
				fs.addField(salesChannel);
			}

			// The configuration section is added only when at least one of the two fields above
			// was created.
			if (fs.getFields().size() > 0) {
				InputSection section = new InputSection();
				section.title = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesPriceStep.section.config.title");
				section.addFieldSet(fs);
				
				content.addSection(section);
			}
		}
		
		InputSection changeSection = new InputSection();
		changeSection.title = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesPriceStep.section.changePrice.title");
		content.addSection(changeSection);
		
		InputFieldSet changeTypeSet = new InputFieldSet();
		changeSection.addFieldSet(changeTypeSet);
		
		// Change type
		SingleSelectionInputField<N4SalesPriceChangeType, N4SalesPriceChangeType> changeType = new SingleSelectionInputField<>();
		changeType.label = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesPriceStep.changeType.label");
		changeType.options = Arrays.asList(N4SalesPriceChangeType.values());
		changeType.binding = Bindings.bidiBind(m_cdo, "salesPriceChangeType");
		changeType.deselectionEnabled = false;
		changeType.delegate = new SelectionInputFieldDelegate<SelectionInputField<N4SalesPriceChangeType,N4SalesPriceChangeType>, N4SalesPriceChangeType, N4SalesPriceChangeType>() {

			@Override
			public TemplateConfig<N4SalesPriceChangeType> getTemplateConfigForOption(SelectionInputField<N4SalesPriceChangeType, N4SalesPriceChangeType> sourceField,
					N4SalesPriceChangeType dataObject) {
				return new TemplateConfig<>(new SingleLineTemplateValue(N4CoreHelper.nameFromDataObject(dataObject)));
			}

			@Override
			public Promise<N4SalesPriceChangeType, ?> convertToValue(SelectionInputField<N4SalesPriceChangeType, N4SalesPriceChangeType> sourceField,
					N4SalesPriceChangeType dataObject) {
				return Promise.success(dataObject);
			}

			@Override
			public String getOptionListLabel(SelectionInputField<N4SalesPriceChangeType, N4SalesPriceChangeType> sourceField) {
				return sourceField.label;
			}
		};
		changeTypeSet.addField(changeType);

		// Percentage Fields
		
		InputFieldSet percentageSet = new InputFieldSet();
		StructuredText text = new StructuredText(I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesPriceStep.percentageFS.footer"));
		// The footer's action opens the rounding example for the current CDO as a small popup on
		// the top navigation layer.
		text.onAction = ctx -> {
			Navigation nav = getAction().getNavigation();
			nav.presentAsContextPopup(new N4RoundingExampleViewController(m_cdo), nav.getTopLayer(), LayerSize.S, true);
			return null;
		};
		percentageSet.footer = new TextInlineFooter(Bindings.bindConstant(text));
		
		{
			// Rounding
			SingleSelectionInputField<N4RoundingType, N4RoundingType> rounding = new SingleSelectionInputField<>();
			rounding.label = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesPriceStep.rounding.label");
			rounding.options = Arrays.asList(N4RoundingType.values());
			rounding.binding = Bindings.bidiBind(m_cdo, "roundingType");
			rounding.deselectionEnabled = false;
			rounding.delegate = new SelectionInputFieldDelegate<SelectionInputField<N4RoundingType,N4RoundingType>, N4RoundingType, N4RoundingType>() {

				@Override
				public TemplateConfig<N4RoundingType> getTemplateConfigForOption(SelectionInputField<N4RoundingType, N4RoundingType> sourceField,
						N4RoundingType dataObject) {
					return new TemplateConfig<>(new SingleLineTemplateValue(N4CoreHelper.nameFromDataObject(dataObject)));
				}

				@Override
				public Promise<N4RoundingType, ?> convertToValue(SelectionInputField<N4RoundingType, N4RoundingType> sourceField,
						N4RoundingType dataObject) {
					return Promise.success(dataObject);
				}

				@Override
				public String getOptionListLabel(SelectionInputField<N4RoundingType, N4RoundingType> sourceField) {
					return sourceField.label;
				}
			};
			percentageSet.addField(rounding);
		}
		{
			// Percent Change
			NumericInputField percentage = new NumericInputField();
			percentage.label = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesPriceStep.percentValue.label");
			percentage.binding = Bindings.bidiBind(m_cdo, "changePercentageValue");
			percentage.format = NumberFormat.getNumberFormat("0.0\u00A0%", null);
			percentage.numericInputMode = NumericInputMode.ACCOUNTING;
			percentageSet.addField(percentage);
		}
		
		// Amount Fields
		
		InputFieldSet amountSet = new InputFieldSet();
		MoneyInputField money = new MoneyInputField();
		money.label = I18N.translate("n4.ui.sharedappcomponents.resources.bulkActionGuidedFlow.salesPriceStep.amountValue.label");
		money.binding = Bindings.bidiBind(m_cdo, "changeAmountValue");
		money.defaultCurrency = N4ApplicationData.getInstance().getOrganizationFile().getAccountCurrency();
		money.numericInputMode = NumericInputMode.ACCOUNTING;
		amountSet.addField(money);
		
		// Keeps exactly one of percentageSet and amountSet in changeSection after changeTypeSet.
		// Percentage types show rounding and percent, and every other type shows the amount.
		// Because m_wasPercentageFields starts null, the first call always adds a set, and later
		// calls return early when the kind has not changed.
		Consumer<N4SalesPriceChangeType> updateFields = type -> {
			// Switch field sets based on type
			IDataList<FieldSet> fieldSets = changeSection.getFieldSets();
			if (N4SalesPriceChangeType.DEC_PERCENT == type || N4SalesPriceChangeType.INC_PERCENT == type) {
				// Percentage
				if (Boolean.TRUE.equals(m_wasPercentageFields))
					// No need to switch fields
					return;
					
				m_wasPercentageFields = Boolean.TRUE;
				// Remove amount set from section
				int i = fieldSets.size();
				while (i > 0) {
					--i;
					if (fieldSets.get(i) == amountSet) {
						changeSection.removeFieldSet(i);
						break;
					}
				}
				// Add percentage set to section
				changeSection.addFieldSet(percentageSet);
			}
			else {
				// Amount
				if (Boolean.FALSE.equals(m_wasPercentageFields))
					// No need to switch fields
					return;
					
				m_wasPercentageFields = Boolean.FALSE;
				// Remove percentage set from section
				int i = fieldSets.size();
				while (i > 0) {
					--i;
					if (fieldSets.get(i) == percentageSet) {
						changeSection.removeFieldSet(i);
						break;
					}
				}
				// Add amount set to section
				changeSection.addFieldSet(amountSet);
			}			
		};
		
		changeType.onSelectionChanged.add((SingleSelectionInputField<N4SalesPriceChangeType, N4SalesPriceChangeType> sourceField, N4SalesPriceChangeType selectedOption, UIEventCause uiEventCause) -> updateFields.accept(selectedOption));
		// Places the field set matching the current change type, whether restored or defaulted,
		// before the content is returned.
		updateFields.accept(m_cdo.getSalesPriceChangeType());
		
		return content;
	}
	
	@Override
	public Promise<Void, ?> setup() {
		// Defaults are applied only when no stored record could be loaded, so restored values are
		// not overwritten.
		if (!loadSettings()) {
			// Set defaults if no last used are stored
			m_cdo.setDefaultFor("salesPriceChangeType", N4SalesPriceChangeType.FIX_VALUE);
			m_cdo.setDefaultFor("salesPriceType", N4SalesPriceType.INHOUSE);
		}
		
		// Both requests run together, and their results come back in list order: index 0 is the
		// order singleton and index 1 is the multiple-channels flag.
		return Promise.all(Arrays.asList(new Promise[] {
				JobsHelper.getOrFetchOrderSingleton(5),
				N4ResourceUIHelper.hasMultipleSalesChannels()}))
				.then(params -> {
					OrderSingleton singleton = (OrderSingleton) params.get(0);
					Boolean multipleSalesChannels =	(Boolean) params.get(1);
			
					RegisterConfiguration registerConfiguration = singleton.getRegisterConfiguration();
					if (null != registerConfiguration) {
						// The price type field appears only when the register both allows
						// take-away and has in-house consumption. Boolean.TRUE.equals treats null
						// as false, and a missing register configuration leaves the flag false.
						m_hasTakeAwayEnabled = Boolean.TRUE.equals(registerConfiguration.getAllowTakeAway()) && Boolean.TRUE.equals(registerConfiguration.getHasInhouseConsumption());
					}
					m_hasMultipleSalesChannels = Boolean.TRUE.equals(multipleSalesChannels);
					return null;
				}, Promise.emptyAllAnyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		// Stores the current choices so that the next setup of this step starts from them.
		saveSettings();
		return super.dispose();
	}
	
	@Override
	public boolean nextEnabled() {
		// Check if it is percentage (rounding, percentage), or amount value
		if (null == m_cdo.getSalesPriceChangeType())
			return false;
		// Percentage types need both a rounding type and a percentage; every other non-null change
		// type needs only an amount.
		if (N4SalesPriceChangeType.DEC_PERCENT == m_cdo.getSalesPriceChangeType() || N4SalesPriceChangeType.INC_PERCENT == m_cdo.getSalesPriceChangeType()) 
			return null != m_cdo.getRoundingType() && null != m_cdo.getChangePercentageValue();
		return null != m_cdo.getChangeAmountValue();
	}
	
	@Override
	public boolean isFinal() {
		// Always final, so the flow controller shows its complete action on this step.
		return true;
	}

}
