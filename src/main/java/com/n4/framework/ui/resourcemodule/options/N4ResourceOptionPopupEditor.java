/*
 * A popup editor for a resource option that works on a mutable clone of the option held by the cdo
 * and copies changed properties back only when the commit action runs. setup must resolve first,
 * because it fetches the option's resource, which getContent reads without a null check. The input
 * fields bind to the clone. The clone's change events come back through onChanged, which adds or
 * removes the default-configuration fields, refreshes the footer texts stored on the cdo, and
 * clears a default quantity whose unit no longer fits. The optional flag chooses between a reduced
 * form with only quantity and price and a full form with pricing mode, multiplicity and
 * default-option settings. dispose tells the complete handler whether the popup closed without a
 * commit.
 */
package com.n4.framework.ui.resourcemodule.options;

import com.n4.framework.async.Promise;
import com.n4.framework.event.ChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.graph.categories.AbstractCategory;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceOption;
import com.n4.framework.metacompany.resources.Service;
import com.n4.framework.metacompany.resources.options.DefaultOptionConfiguration;
import com.n4.framework.metacompany.resources.options.PricingMode;
import com.n4.framework.metacompany.resources.options.ReductionPricingMode;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfMeasure;
import com.n4.framework.model.common.UnitOfQuantity;
import com.n4.framework.model.query.InMemoryScope;
import com.n4.framework.text.NumberFormat;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.resourcemodule.tools.N4LocalUnitsInputMethodDataSource;
import com.n4.framework.ui.templates.metacompany.resources.ResourceOptionTemplateConvertAPI;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.async.AsyncFailureInfo;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.fields.PriceDisplayMode;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SalesPriceInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.inlinefooter.TextInlineFooter;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.SelectionInputMethod;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.TreeSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.FormatHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.template.N4TemplateValueWithTemplateID;

import java.util.Arrays;
import java.util.Collections;
import java.util.function.Consumer;

/**
 * Acts as the header's delegate, so the header's template comes from getTemplateConfigForValue.
 */
public class N4ResourceOptionPopupEditor extends ContentViewController implements HeaderDelegate<Header<ResourceOption>, ResourceOption> {

	private static final long serialVersionUID = -9076725067384797811L;
	/**
	 * Supplies the option being edited, the parent resource, the option group and the default
	 * currency, and stores the two footer texts that the field sets bind to.
	 */
	private N4ResourceOptionCDO m_cdo;
	/**
	 * Every binding targets this clone rather than the cdo's option, so edits are lost unless
	 * onCommit copies them across.
	 */
	private ResourceOption m_option;
	/**
	 * Null until the promise from setup resolves.
	 */
	private Resource m_optionResource;
	/**
	 * Set only by a successful onCommit and read by dispose to report whether the popup was
	 * cancelled.
	 */
	private boolean m_wasCommited;
	private Consumer<Boolean> m_completeHandler;
	private boolean m_optional;
	/**
	 * Assigned only in the non-optional form, and the add and remove methods below assume it is
	 * non-null.
	 */
	private InputFieldSet m_defaultOptionsUIFieldSet;
	/**
	 * Non-null only while the default-configuration fields are shown, so
	 * updateDefaultConfigurationUI uses it as the marker that those fields exist.
	 */
	private QuantityInputField<UnitOfMeasure> m_defaultQuantityIF;
	private BooleanInputField m_optionIsIncludedIF;
	private SingleSelectionInputField<ReductionPricingMode, ReductionPricingMode> m_reductionPricingModeIF;
	/**
	 * The unit the default quantity picker was last built for, which lets updateDefaultQuantityIF
	 * skip rebuilding the picker when the option's unit has not changed.
	 */
	private UnitOfMeasure m_lastUnit = null;
	
	public N4ResourceOptionPopupEditor(N4ResourceOptionCDO cdo, boolean optional) {
		m_cdo = cdo;
		m_optional = optional;
		// The clone is edited in place, so the cdo's option stays untouched until commit.
		m_option = (ResourceOption) cdo.getOption().createMutableClone();
		// Starts the pricing-mode selection from STANDARD when the source option has no mode.
		if (m_option.getPricingMode() == null)
			m_option.setPricingMode(PricingMode.STANDARD);
		
		// The title key depends on the optional flag and, in the optional form, on whether the
		// source option is mandatory.
		if (optional) {
			if (Boolean.TRUE.equals(cdo.getOption().getIsMandatory())) {
				title = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.deposit.title");
			} else {
				title = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.suggestion.title");
			}
		} else {
			title = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.title");
		}
		
		// The header shows the clone as a constant value, and its template is supplied by this
		// controller as delegate.
		Header headerAlias = new Header<>();
		headerAlias.value = Bindings.bindConstant(m_option);
		headerAlias.size = HeaderSize.FLEXIBLE;
		headerAlias.delegate = this;
		HeaderArea headerArea = this.getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(headerAlias);
		
		PlainPrimaryAction commitAction = new PlainPrimaryAction();
		commitAction.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.actions.commit");
		commitAction.icon = "checkmark";
		// commit and commitAction refer to the same action object.
		PlainPrimaryAction commit = commitAction;
		commit.onTriggered.add(e -> this.onCommit());
		ActionMenu menu = new ActionMenu();
		menu.primaryAction = commitAction;
		actionMenu = menu;
		
		// Listens to the clone, not to the cdo's option, so onChanged reacts to edits made through
		// the bound fields.
		m_option.addChangeListener(this);
	}
	
	/**
	 * The handler receives true when the popup closes without a commit, as computed in dispose.
	 */
	public void setCompleteHandler(Consumer<Boolean> handler) {
		m_completeHandler = handler;
	}
	
	private void onCommit() {
		// A default configuration without a quantity is rejected. The failure message is shown
		// through asyncUI, the popup stays open and m_wasCommited stays false.
		if (m_option.getDefaultOptionConfiguration() != null
				&& m_option.getDefaultOptionConfiguration().getQuantity() == null) {
			asyncUI.execute(() -> Promise.failure(new AsyncFailureInfo(I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.defaultQuantityRequired.message"))), null);
			return;
		}
		
		// Set before the copy so that dispose reports a commit even though the popup is popped at
		// the end of this method.
		m_wasCommited = true;
		ResourceOption option = m_cdo.getOption();
		// Each property is written to the cdo's option only when it differs under loose
		// comparison, so unchanged properties get no setter call. The tax category is not copied
		// here because its field binds directly to the resource.
		if (!CompareHelper.strictOrLooseEquals(option.getUnit(), m_option.getUnit(), true))
			option.setUnit(m_option.getUnit());
		if (!CompareHelper.strictOrLooseEquals(option.getPricePerUnit(), m_option.getPricePerUnit(), true))
			option.setPricePerUnit(m_option.getPricePerUnit());
		if (!CompareHelper.strictOrLooseEquals(option.getPriceIsGross(), m_option.getPriceIsGross(), true))
			option.setPriceIsGross(m_option.getPriceIsGross());
		if (!CompareHelper.strictOrLooseEquals(option.getPricingMode(), m_option.getPricingMode(), true))
			option.setPricingMode(m_option.getPricingMode());
		if (!CompareHelper.strictOrLooseEquals(option.getCanBeAddedMultipleTimes(), m_option.getCanBeAddedMultipleTimes(), true))
			option.setCanBeAddedMultipleTimes(m_option.getCanBeAddedMultipleTimes());
		// The clone's configuration object, or null, is handed to the cdo's option.
		if (!CompareHelper.strictOrLooseEquals(option.getDefaultOptionConfiguration(), m_option.getDefaultOptionConfiguration(), true)) {
			option.setDefaultOptionConfiguration(m_option.getDefaultOptionConfiguration());
		}
		
		// Closes the popup by removing this controller from the UI stack.
		this.getUIStack().pop();
	}
	
	@Override
	public void onChanged(Event event) {
		if (event instanceof ChangeEvent) {
			ChangeEvent changeEvent = (ChangeEvent) event;
			if (changeEvent.selector != null) {
				// startsWith also matches nested paths such as defaultOptionConfiguration.quantity
				// from the fields added in addDefaultConfigurationUI. The rebuild is posted rather
				// than run inline, so fields are added or removed outside the current change
				// notification.
				if (changeEvent.selector.startsWith("defaultOptionConfiguration")) {
					impl_postCallback(() -> {
						updateDefaultConfigurationUI();
					});
				} else if (changeEvent.selector.equals("pricingMode")) {
					// Refreshes only the pricing explanation footer, and does so synchronously.
					updateOptionsUI();
				} else if (changeEvent.selector.equals("unit") && m_option.getUnit() != null) {
					DefaultOptionConfiguration config = m_option.getDefaultOptionConfiguration();
					if (config != null && config.getQuantity() != null) {
						// Units are compared by class, so a default quantity stays when the new
						// unit is of the same class. When the classes differ, the quantity is
						// cleared, and onCommit then refuses to close until a new default quantity
						// is entered.
						if (config.getQuantity().getUnit().getClass() != m_option.getUnit().getUnit().getClass()) {
							config.setQuantity(null);
							updateDefaultQuantityIF();
						}
					}
				}
			}
		}
		// Local handling runs first, then the superclass still receives every event.
		super.onChanged(event);
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab tab) {
		InputFieldSet optionFieldSet1 = new InputFieldSet();
		QuantityInputField<UnitOfMeasure> quantityIF = new QuantityInputField<>();
		// Reads the resource fetched in setup, so getContent depends on setup having completed.
		boolean optionIsService =  m_optionResource instanceof Service;

		String quantityIFLabelKey;
		String quantityIFCTAKey;
		
		// The optional form uses a different pair of keys for the quantity label and call to
		// action.
		if (m_optional) {
			quantityIFLabelKey = "n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.quantityField.label";
			quantityIFCTAKey = "n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.quantityField.callToAction";
		} else {
			quantityIFLabelKey = "n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.fields.unit.label";
			quantityIFCTAKey = "n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.fields.unit.cta";
		}
		
		quantityIF.label = I18N.translate(quantityIFLabelKey);
		quantityIF.callToAction = I18N.translate(quantityIFCTAKey);
		// Services always default to pieces with no unit picker configured. Other resources in the
		// optional form get a flat list of units compatible with the resource's base unit when
		// that unit exists and is not pieces, and fall back to pieces otherwise. Other resources
		// in the full form get a tree of inventory units that defaults to its first entry.
		if (optionIsService) {
			quantityIF.defaultUnit = UnitOfQuantity.PIECES;
		} else {
			if (m_optional) {
				UnitOfMeasure optionResourceBaseUnit = m_optionResource.getUnit() != null ? m_optionResource.getUnit().getUnit() : null;
				if (optionResourceBaseUnit != null && optionResourceBaseUnit != UnitOfQuantity.PIECES) {
					N4LocalUnitsInputMethodDataSource.N4UnitsInputMethodDataSource units = N4LocalUnitsInputMethodDataSource
							.createCompatibleForUnit(optionResourceBaseUnit);
					SelectionInputConfiguration baseUnitSelectionConfiguration = new SelectionInputConfiguration<UnitOfMeasure>(new FlatSelectionInputMethod<UnitOfMeasure>(units, FlatSelectionInputDisplayMode.LIST));
					quantityIF.unitInputConfiguration = baseUnitSelectionConfiguration;
					quantityIF.defaultUnit = optionResourceBaseUnit;
				} else {
					quantityIF.defaultUnit = UnitOfQuantity.PIECES;
				}
			} else {
				N4LocalUnitsInputMethodDataSource units = N4LocalUnitsInputMethodDataSource.createForInventoryItems();
				TreeSelectionInputMethod<UnitOfMeasure> unitInputMethod = new TreeSelectionInputMethod<>(units, TreeSelectionInputDisplayMode.AA);
				quantityIF.unitInputConfiguration = new SelectionInputConfiguration<UnitOfMeasure>(unitInputMethod);
				quantityIF.defaultUnit = units.getOptionFor(0).value;
			}
		}
		// The bound unit value carries its own unit, which other methods read through
		// getUnit().getUnit().
		quantityIF.binding = Bindings.bidiBind(m_option, "unit");
		quantityIF.format = NumberFormat.getQuantityFormat("### \u00a4", null);
		optionFieldSet1.addField(quantityIF);
		
		SalesPriceInputField priceIF = new SalesPriceInputField();
		
		String priceIFLabelKey;
		String priceIFCTAKey;
		if (m_optional) {
			priceIFLabelKey = "n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.salesPriceField.label";
			priceIFCTAKey = "n4.ui.sharedappcomponents.resources.create.guidedflow.relatedProduct.edit.salesPriceField.callToAction";
		} else {
			priceIFLabelKey = "n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.fields.price.label";
			priceIFCTAKey = "n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.fields.price.cta";
		}
		
		priceIF.label = I18N.translate(priceIFLabelKey);
		priceIF.callToAction = I18N.translate(priceIFCTAKey);
		// Amount and gross flag go to the clone and are copied on commit.
		priceIF.amountBinding = Bindings.bidiBind(m_option, "pricePerUnit");
		priceIF.amountIsGrossBinding = Bindings.bidiBind(m_option, "priceIsGross");
		// The tax category binds to the fetched resource itself, so a change here bypasses the
		// clone and the commit copy.
		priceIF.taxCategoryBinding = Bindings.bidiBind(m_optionResource, "taxCategory");
		priceIF.defaultCurrency = m_cdo.getDefaultCurrency();
		priceIF.displayMode = PriceDisplayMode.SINGLE_LINE;
		priceIF.numericInputMode = NumericInputMode.ACCOUNTING;
		// Resolves to the resource's tax category, or to null when it has none.
		Promise promiseOfTaxCategory = (m_optionResource.getTaxCategory() != null) ?
				m_optionResource.getTaxCategory().getOrFetchObject() : Promise.when(null);
		
		// only the resource's own tax category is selectable
		priceIF.selectableTaxCategories = InMemoryScope.createWithPromiseOfDataList(promiseOfTaxCategory.then(taxCategory -> {
			// The list holds one category, or none when the resource has no tax category. A fetch
			// failure is passed to the empty failure handler.
			DataList list = new DataList<>();
			if (taxCategory != null) {
				list.push((AbstractCategory) taxCategory);
			}
			return list;
		}, Promise.emptyFailureHandler()));
		priceIF.prompt = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.fields.price.prompt");
		optionFieldSet1.addField(priceIF);
		
		// The pricing-mode selection and the multiple-times switch appear only in the full form.
		if (!m_optional) {
			SingleSelectionInputField<PricingMode, PricingMode> pricingModeSelectionIF = new SingleSelectionInputField<>();
			pricingModeSelectionIF.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.field.pricingMode.label");
			pricingModeSelectionIF.binding = Bindings.bidiBind(m_option, "pricingMode");
			// Only these two pricing modes can be chosen.
			pricingModeSelectionIF.options = Arrays.asList(PricingMode.STANDARD, PricingMode.CANNOT_USE_CREDIT);
			pricingModeSelectionIF.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
			pricingModeSelectionIF.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<PricingMode, PricingMode>, PricingMode>(){};
			// Each selected mode is used as the value unchanged.
			pricingModeSelectionIF.delegate = new SelectionInputFieldDelegate<SelectionInputField<PricingMode, PricingMode>, PricingMode, PricingMode>() {
				@Override
				public Promise<PricingMode, ?> convertToValue(SelectionInputField<PricingMode, PricingMode> inputField, PricingMode option) {
					return Promise.when(option);
				}};
			optionFieldSet1.addField(pricingModeSelectionIF);
		}
		
		if (!m_optional) {
			BooleanInputField canBeAddedMultipleTimesIF = new BooleanInputField();
			canBeAddedMultipleTimesIF.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.createResourceOptionContent.field.canBeAddedMultipleTimes.label");
			canBeAddedMultipleTimesIF.binding = Bindings.bidiBind(m_option, "canBeAddedMultipleTimes");
			optionFieldSet1.addField(canBeAddedMultipleTimesIF);
		}
		
		// An option group footer appears in both forms and takes priority. Otherwise only the full
		// form gets the pricing explanation footer, bound to the cdo's optionFooter, and the
		// optional form without a group gets no footer.
		if (m_cdo.getOptionGroup() != null) {
			StructuredText footerText = new StructuredText(I18N.translateWithParams("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.fields.footer.optionGroupChangeInfo", I18N.asParameterMap("name", StringHelper.ensureString(m_option.getResource().getDisplayInfo().getName()), "groupName", StringHelper.ensureString(m_cdo.getOptionGroup().getName()))));
			optionFieldSet1.footer = new TextInlineFooter(Bindings.bindConstant(footerText));
		} else if (!m_optional) {
			optionFieldSet1.footer = new TextInlineFooter(Bindings.bind(m_cdo, "optionFooter"));
		}
		
		
		InputSection section = new InputSection();
		section.addFieldSet(optionFieldSet1);
		
		// only show "default option options" in parent resource option edit mode
		if (!m_optional) {
			InputFieldSet optionFieldSet2 = new InputFieldSet();
			BooleanInputField isDefaultOptionIF = new BooleanInputField();
			isDefaultOptionIF.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.field.defaultOption.label");
			// The getter reports true exactly when a default configuration exists. The setter
			// creates or clears the configuration and returns false when the value already
			// matches, for example when true is set while a configuration is already present.
			isDefaultOptionIF.binding = Bindings.bidiBindComputed(m_option, (b) -> {
				DefaultOptionConfiguration defaultOptionConfig = (DefaultOptionConfiguration) b.get("defaultOptionConfiguration");
				return (defaultOptionConfig == null ? Boolean.FALSE : Boolean.TRUE);
			}
			, (b, o) -> {
				DefaultOptionConfiguration defaultOptionConfig = (DefaultOptionConfiguration) b.get("defaultOptionConfiguration");
				// Null and FALSE both count as switching the default off.
				boolean newValue = Boolean.TRUE.equals(o) ? true : false;
				if (newValue) {
					if (defaultOptionConfig != null) {
						return false;
					}
					Quantity<UnitOfQuantity> defaultQuantity = null;
					// the default quantity should be 1 if the base unit of measure for the parent resource is
					// pieces (i.e. we can be default for the quantity of 1)
					if (m_cdo.getResource() != null && m_cdo.getResource().getUnit() != null && m_cdo.getResource().getUnit().getUnit() == UnitOfQuantity.PIECES) {
						defaultQuantity = new Quantity<UnitOfQuantity>(UnitOfQuantity.PIECES, FixedPoint6.fromInt(1));
					}
					// New configurations are included in the price and use INCREMENT_CREDIT. For a
					// parent measured in pieces the quantity is 1 piece. For any other parent the
					// quantity stays null, and onCommit rejects it until the user enters one.
					defaultOptionConfig = new DefaultOptionConfiguration(Boolean.TRUE, defaultQuantity, ReductionPricingMode.INCREMENT_CREDIT);
					// Sets the configuration on the clone, and the resulting change reaches
					// onChanged, which posts updateDefaultConfigurationUI to add the extra fields.
					b.set("defaultOptionConfiguration", defaultOptionConfig);
				} else {
					if (defaultOptionConfig == null) {
						return false;
					}
					b.set("defaultOptionConfiguration", null);
				}
				return true;
			});
			optionFieldSet2.addField(isDefaultOptionIF);
			// Must be stored before updateDefaultConfigurationUI runs, because
			// addDefaultConfigurationUI adds its fields to this set.
			m_defaultOptionsUIFieldSet = optionFieldSet2;
			updateDefaultConfigurationUI(); // correctly update this fieldset in case it's created based on the current state of the base ResourceOption
			section.addFieldSet(optionFieldSet2);
		}
		// Runs in both forms and makes sure the cdo's option footer matches the current pricing
		// mode.
		updateOptionsUI();
		
		return new LightDetailContent(Collections.singleton(section));
	}
	
	/**
	 * Requires m_defaultQuantityIF to be non-null. It rebuilds the unit picker when needed and
	 * then sets whether the field is locked.
	 */
	void updateDefaultQuantityIF() {
		boolean theOptionHasBaseUnitOfMeasure = (m_option.getUnit() != null && m_option.getUnit().getUnit() instanceof UnitOfMeasure);
		// The picker is rebuilt on the first call, when the option's unit differs from the last
		// one used, or when the field has no unit configuration yet.
		if (m_lastUnit == null || (m_option.getUnit() != null && m_option.getUnit().getUnit() != m_lastUnit) || m_defaultQuantityIF.unitInputConfiguration == null) {
			SelectionInputMethod newMethod;
			UnitOfMeasure defaultUnit;
			// With an option unit, the picker lists the units compatible with it and defaults to
			// that unit. Without one, it shows the inventory unit tree and defaults to its first
			// entry.
			if (theOptionHasBaseUnitOfMeasure) {
				defaultUnit = m_option.getUnit().getUnit();
				newMethod = new FlatSelectionInputMethod<UnitOfMeasure>(N4LocalUnitsInputMethodDataSource.createCompatibleForUnit(defaultUnit), FlatSelectionInputDisplayMode.LIST);
			} else {
				N4LocalUnitsInputMethodDataSource units = N4LocalUnitsInputMethodDataSource.createForInventoryItems();
				defaultUnit = units.getOptionFor(0).value;
				newMethod = new TreeSelectionInputMethod<UnitOfMeasure>(units, TreeSelectionInputDisplayMode.AA);
			}

			m_defaultQuantityIF.setUnitInputConfiguration(new SelectionInputConfiguration<UnitOfMeasure>(newMethod));
			m_defaultQuantityIF.setDefaultUnit(defaultUnit);
			m_lastUnit = defaultUnit;
		}
		
		// lock the default quantity field unless the option has a base unit of measure and a default configuration
		m_defaultQuantityIF.setAccessLimitation(theOptionHasBaseUnitOfMeasure && m_option.getDefaultOptionConfiguration() != null ? AccessLimitation.NO : AccessLimitation.LOCKED);
	}
	
	/**
	 * Any mode other than CANNOT_USE_CREDIT, including null, gets the standard explanation text.
	 */
	void updateOptionsUI() {
		String optionExplanationText = null;
		if (m_option.getPricingMode() != PricingMode.CANNOT_USE_CREDIT) {
			optionExplanationText = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.footer.standard");
		} else {
			optionExplanationText = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.footer.cannotUseCredit");
		}
		// The footer is written only when its text differs, so the bound footer is not updated
		// with an identical value.
		String currentText = m_cdo.getOptionFooter() != null ? m_cdo.getOptionFooter().toString() : null;
		if (!StringHelper.equals(currentText, optionExplanationText)) {
			StructuredText st = new StructuredText(optionExplanationText);
			m_cdo.setOptionFooter(st);
		}
	}
	
	/**
	 * Requires m_defaultOptionsUIFieldSet. The new field is stored in m_defaultQuantityIF before
	 * updateDefaultQuantityIF runs, because that method configures the stored field.
	 */
	void addDefaultConfigurationUI() {
		InputFieldSet defaultOptionsFieldSet = m_defaultOptionsUIFieldSet;
		QuantityInputField<UnitOfMeasure> defaultQuantityIF = new QuantityInputField<>();
		m_defaultQuantityIF = defaultQuantityIF;
		defaultQuantityIF.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.field.defaultQuantityField.label");
		defaultQuantityIF.callToAction = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.field.defaultQuantityField.callToAction");
		// These nested binding paths fire change selectors that begin with
		// defaultOptionConfiguration, which route back to updateDefaultConfigurationUI.
		defaultQuantityIF.binding = Bindings.bidiBind(m_option, "defaultOptionConfiguration.quantity");
		defaultQuantityIF.format = NumberFormat.getQuantityFormat("### \u00a4", null);
		updateDefaultQuantityIF();
		defaultOptionsFieldSet.addField(defaultQuantityIF);
		
		BooleanInputField optionIsIncludedIF = new BooleanInputField();
		m_optionIsIncludedIF = optionIsIncludedIF;
		optionIsIncludedIF.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.field.optionIsIncludedIF.label");
		optionIsIncludedIF.binding = Bindings.bidiBind(m_option, "defaultOptionConfiguration.includedInPrice");
		defaultOptionsFieldSet.addField(optionIsIncludedIF);
		
		SingleSelectionInputField<ReductionPricingMode, ReductionPricingMode> reductionPricingModeIF = new SingleSelectionInputField<>();
		m_reductionPricingModeIF = reductionPricingModeIF;
		reductionPricingModeIF.label = I18N.translate("n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.field.recuctionPricingMode.label");
		reductionPricingModeIF.binding = Bindings.bidiBind(m_option, "defaultOptionConfiguration.reductionPricingMode");
		// Offers all three reduction modes, and each selection is used as the value unchanged by
		// the delegate below.
		reductionPricingModeIF.options = Arrays.asList(ReductionPricingMode.REDUCE_PRICE, ReductionPricingMode.INCREMENT_CREDIT, ReductionPricingMode.NO_CHANGE);
		reductionPricingModeIF.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		reductionPricingModeIF.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<ReductionPricingMode, ReductionPricingMode>, ReductionPricingMode>(){};
		reductionPricingModeIF.delegate = new SelectionInputFieldDelegate<SelectionInputField<ReductionPricingMode, ReductionPricingMode>, ReductionPricingMode, ReductionPricingMode>() {
			@Override
			public Promise<ReductionPricingMode, ?> convertToValue(SelectionInputField<ReductionPricingMode, ReductionPricingMode> inputField, ReductionPricingMode option) {
				return Promise.when(option);
			}};
			defaultOptionsFieldSet.addField(reductionPricingModeIF);
			// The footer binds to the cdo's defaultOptionFooter, which
			// updateDefaultConfigurationUI keeps current.
			defaultOptionsFieldSet.footer = new TextInlineFooter(Bindings.bind(m_cdo, "defaultOptionFooter"));
	}
	
	/**
	 * Looks up each field's current index just before removing it, because every removal shifts
	 * the later fields. The stored references are then set to null so the fields can be re-added
	 * later.
	 */
	void removeDefaultConfigurationUI() {
		InputFieldSet defaultOptionsFieldSet = m_defaultOptionsUIFieldSet;
		if (m_defaultQuantityIF != null) {
			int fieldIndex = defaultOptionsFieldSet.getFields().indexOf(m_defaultQuantityIF);
			if (fieldIndex != -1)
				defaultOptionsFieldSet.removeField(fieldIndex);
			m_defaultQuantityIF = null;
		}
		if (m_optionIsIncludedIF != null) {
			int fieldIndex = defaultOptionsFieldSet.getFields().indexOf(m_optionIsIncludedIF);
			if (fieldIndex != -1)
				defaultOptionsFieldSet.removeField(fieldIndex);
			m_optionIsIncludedIF = null;
		}
		if (m_reductionPricingModeIF != null) {
			int fieldIndex = defaultOptionsFieldSet.getFields().indexOf(m_reductionPricingModeIF);
			if (fieldIndex != -1)
				defaultOptionsFieldSet.removeField(fieldIndex);
			m_reductionPricingModeIF = null;
		}
	}
	
	/**
	 * When the option has a default configuration, this adds the fields if they are missing,
	 * refreshes the quantity field, locks the reduction mode unless the option is included in the
	 * price, and picks a footer text. Without a configuration, it removes the fields.
	 */
	void updateDefaultConfigurationUI() {
		DefaultOptionConfiguration defaultOptionConfig = m_option.getDefaultOptionConfiguration();
		boolean optionIsMarkedDefault = defaultOptionConfig != null;
		if (optionIsMarkedDefault) {
			if (m_defaultQuantityIF == null) {
				addDefaultConfigurationUI();
			}
			updateDefaultQuantityIF();
			m_reductionPricingModeIF.setAccessLimitation(Boolean.TRUE.equals(defaultOptionConfig.getIncludedInPrice()) ? AccessLimitation.NO : AccessLimitation.LOCKED);
			String optionExplanationStringKey = null;
			if (optionIsMarkedDefault) {
				// The footer key is chosen as follows. If the option is not included in the price
				// (null or FALSE), the "none" key is used. If it is included with REDUCE_PRICE,
				// the reduce-price key is used. If it is included but has no reduction mode, no
				// key is chosen and the footer becomes an empty string.
				if (!Boolean.TRUE.equals(defaultOptionConfig.getIncludedInPrice())) {
					optionExplanationStringKey = "n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.defaultOptionFooterNone";
				} else if (defaultOptionConfig.getReductionPricingMode() != null) {
					switch (defaultOptionConfig.getReductionPricingMode()) {
						case REDUCE_PRICE:
							optionExplanationStringKey = "n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.defaultOptionFooterReducePrice";
							break;
						case INCREMENT_CREDIT:
							optionExplanationStringKey = "n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.defaultOptionFooterIncrementCredit";
							break;
						case NO_CHANGE:
							optionExplanationStringKey = "n4.ui.sharedappcomponents.resources.options.popupEditViewController.option.defaultOptionFooterNoChanged";
							break;
					}
				}
			}
			String optionExplanationText = "";
			if (optionExplanationStringKey != null) {
				// The quantity parameter shows "?" while no default quantity has been entered.
				optionExplanationText = I18N.translateWithParams(optionExplanationStringKey, I18N.asParameterMap("quantity", defaultOptionConfig.getQuantity() != null ? FormatHelper.formatQuantityWithOnlyNumberForPieces(defaultOptionConfig.getQuantity()) : "?"));
			}
			String currentText = m_cdo.getDefaultOptionFooter() != null ? m_cdo.getDefaultOptionFooter().toString() : null;
			if (!StringHelper.equals(currentText, optionExplanationText)) {
				StructuredText st = new StructuredText(optionExplanationText);
				m_cdo.setDefaultOptionFooter(st);
			}
		} else {
			if (m_defaultQuantityIF != null) {
				removeDefaultConfigurationUI();
			}
		}
	}
	
	@Override
	public Promise<Void, ?> setup() {
		PDORef optionResource = m_option.getResource();
		// Without a resource reference the setup fails, and nothing that depends on
		// m_optionResource can run.
		if (optionResource == null) {
			return Promise.failure("ResourceOption.resource is missing");
		}
		return optionResource.getOrFetchObject().then((resource) -> {
			m_optionResource = (Resource)resource;
			// Only the full form registers the resource's unit, price and gross flag as defaults
			// for those properties on the clone.
			if (!m_optional) {
				m_option.setDefaultFor("unit", m_optionResource.getUnit());
				m_option.setDefaultFor("pricePerUnit", m_optionResource.getPricePerUnit());
				m_option.setDefaultFor("priceIsGross", m_optionResource.getPriceIsGross());
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		if (m_completeHandler != null) {
			// Sends true when the popup closed without a commit. The handler is then cleared, so
			// it is called once per handler that was set.
			m_completeHandler.accept(!m_wasCommited);
			m_completeHandler = null;
		}
		return super.dispose();
	}
	
	@Override
	public TemplateConfig<ResourceOption> getTemplateConfigForValue(Header<ResourceOption> header, ResourceOption value) {
		TemplateConfig<ResourceOption> config = null;
		// The optional form takes its template ID and value from the convert API, using the parent
		// resource. The full form uses a fixed template ID.
		if (m_optional) {
			N4TemplateValueWithTemplateID templateConfig = ResourceOptionTemplateConvertAPI.convertInstanceForTemplateOptionalResource(value, m_cdo.getResource());
			config = new TemplateConfig<>(templateConfig.templateID);
			config.templateValue = (N4Object) templateConfig.templateValue;
		} else
			config = new TemplateConfig<>("SalesOptionsOptionInstance");
		return config;
	}
	
}
