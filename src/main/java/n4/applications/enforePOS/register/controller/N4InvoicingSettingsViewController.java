/*
 * Builds a three-tab invoicing settings screen for a register: a general tab for the sales report
 * amount mode, dining options and the receipt requirement, a payment terms tab and a dunning tab.
 * getContent depends on setup having run first, because setup loads the order singleton, its
 * sales-order-moto settings and the income transaction defaults, singleton and settings in
 * parallel and stores them in the fields the tabs read. The dining and receipt fields edit the
 * working RegisterConfiguration in m_registerConfig. Each real change marks m_registerCfgUpdater,
 * whose callback persistRegisterConfig sends the whole configuration and copies the stored values
 * back. The sales report choice writes to m_orderSettings instead.
 */
package n4.applications.enforePOS.register.controller;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataMap;
import com.n4.framework.metacompany.jobs.DiningOptionDefault;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.jobs.OrderSingletonSettings;
import com.n4.framework.metacompany.jobs.OrderSubtype;
import com.n4.framework.metacompany.jobs.RegisterConfiguration;
import com.n4.framework.metacompany.jobs.ReportConfiguration;
import com.n4.framework.metacompany.ledger.IncomeTransactionSingleton;
import com.n4.framework.metacompany.ledger.IncomeTransactionSingletonSettings;
import com.n4.framework.metacompany.settings.OrgObjectDefaults;
import com.n4.framework.metacompany.settings.OrgObjectSettings;
import com.n4.framework.model.Singleton;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.settings.ContextName;
import com.n4.framework.ui.controller.util.N4BatchUpdater;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.selections.section.SectionSingleSelection;
import com.n4.framework.util.I18N;

import java.util.Arrays;

import n4.applications.enforePOS.controller.dunning.N4DunningSection;
import n4.applications.enforePOS.register.data.N4RegisterData;
import n4.applications.enforePOS.shared.PaymentTermsSection;

public class N4InvoicingSettingsViewController extends ContentViewController {

	/*
		Tabs
	 */
	private static final String CONTENTTAB_GENERAL = "general";
	/**
	 * getContent matches the general and dunning identifiers exactly and sends every other tab,
	 * this one included, to the payment terms section.
	 */
	private static final String CONTENTTAB_PAYMENT = "payment";
	private static final String CONTENTTAB_DUNNING = "dunning";

	private static final long serialVersionUID = 5363316509634514878L;

	private N4RegisterData m_data;
	private OrderSingleton m_orderSingleton;
	private OrderSingletonSettings m_orderSettings;
	private OrgObjectDefaults m_invoicesOrgDefaults;
	private IncomeTransactionSingleton m_invoicesSingleton;
	private IncomeTransactionSingletonSettings m_invoicesSettings;
	/**
	 * Working copy that the dining and receipt bindings edit. setup fills it with cloneObject()'s
	 * result of the stored configuration, or with a new one if none is stored, and
	 * persistRegisterConfig sends it as a whole.
	 */
	private RegisterConfiguration m_registerConfig;
	/**
	 * Built with persistRegisterConfig as its callback, so the bindings and setup only call
	 * setNeedsUpdate and never save directly.
	 */
	private N4BatchUpdater m_registerCfgUpdater;

	public N4InvoicingSettingsViewController(String title, N4RegisterData data) {
		this.title = title;
		m_data = data;

		m_registerCfgUpdater = new N4BatchUpdater(this, this::persistRegisterConfig);

		// Tabs appear in this order: general, payment, dunning.
		contentSwitcher = new ContentSwitcher(new ContentSwitcherTab[] {
				new ContentSwitcherTab(
						CONTENTTAB_GENERAL,
						null,
						null,
						I18N.translate("n4.applications.enforePOS.sales.settings.invoicing.tab.general")
				),
				new ContentSwitcherTab(
						CONTENTTAB_PAYMENT,
						null,
						null,
						I18N.translate("n4.applications.enforePOS.sales.settings.invoicing.tab.payment")
				),
				new ContentSwitcherTab(
						CONTENTTAB_DUNNING,
						null,
						null,
						I18N.translate("n4.applications.enforePOS.sales.settings.invoicing.tab.dunning")
				)
		});
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
	}

	/**
	 * Fills content with three sections: the sales report choice, the dining options and the
	 * receipt requirement. It reads m_orderSettings and m_registerConfig, so it needs the values
	 * setup assigns.
	 */
	private void fillGeneralSections(DetailContent content) {
		// 1. Sales Report
		// ==========================
		SingleLineTemplateValue grossValue = new SingleLineTemplateValue();
		grossValue.setPrimaryInfo(I18N.translate(
				"n4.applications.enforePOS.sales.settings.invoicing.salesReport.option.brutto"
		));

		SingleLineTemplateValue netValue = new SingleLineTemplateValue();
		netValue.setPrimaryInfo(I18N.translate(
				"n4.applications.enforePOS.sales.settings.invoicing.salesReport.option.netto"
		));

		SectionSingleSelection selection = new SectionSingleSelection();
		// The binding below compares against these two exact instances with ==, so the options
		// list must hold them and not copies.
		selection.options = Arrays.asList(grossValue, netValue);
		selection.displayMode = new SelectionDisplayModeList();
		// Returns the chosen option unchanged, so the binding's setter gets the same instance it
		// compares by identity.
		selection.delegate = new SectionSelectionDelegate<SingleLineTemplateValue, SingleLineTemplateValue>() {
			@Override
			public Promise<SingleLineTemplateValue, ?> convertToValue(
					SectionSelection<SingleLineTemplateValue, SingleLineTemplateValue> selection,
					SingleLineTemplateValue value
			) {
				return Promise.success(value);
			}
		};
		// Read: gross is shown only when a report configuration exists and its gross flag is
		// exactly TRUE. A null configuration or a null or false flag shows net. Write: choosing
		// gross always stores a new ReportConfiguration with the flag true. Choosing net stores
		// one with the flag false only if a configuration already existed; with none stored, net
		// stays implicit. Each write keeps only the gross flag, and the setter always returns
		// true.
		selection.binding = Bindings.bidiBindComputed(
				m_orderSettings,
				(context) -> {
					ReportConfiguration config = context.get("reportConfiguration");
					if (config == null
						|| !Boolean.valueOf(true).equals(config.getShowSalesReportsWithGrossAmounts())) {
						return netValue;
					}

					// return brutto value
					return grossValue;
				},
				(context, value) -> {
					ReportConfiguration config = new ReportConfiguration();
					if (grossValue == value) {
						config.setShowSalesReportsWithGrossAmounts(true);
						m_orderSettings.setReportConfiguration(config);
					} else {
						ReportConfiguration oldConfig = context.get("reportConfiguration");
						if (oldConfig != null) {
							config.setShowSalesReportsWithGrossAmounts(false);
							m_orderSettings.setReportConfiguration(config);
						}
					}
					return true;
				}
		);

		SelectionSection section = new SelectionSection();
		section.title = I18N.translate("n4.applications.enforePOS.sales.settings.invoicing.salesReport.title");
		section.addSelection(selection);
		content.addSection(section);

		// 3. Dining Options (small form)
		// ==============================
		InputFieldSet diningSet = new InputFieldSet();
		// 3.1 Inhouse Consumption
		BooleanInputField inhouseField = new BooleanInputField();
		// Declared before the bindings because the in-house and takeaway lambdas capture them to
		// switch their access limitations.
		BooleanInputField takeAwayField = new BooleanInputField();
		SingleSelectionInputField<DiningOptionDefault, DiningOptionDefault> diningOptionField = new SingleSelectionInputField<>();
		inhouseField.label = I18N.translate("n4.applications.enforePOS.sales.settings.invoicing.diningOptions.inhouseConsumption.label");
		// Besides returning the flag, the getter sets the lock state of the dependent fields.
		// Takeaway is editable only when in-house is TRUE, and the dining default only when both
		// are TRUE. For example, in-house true with takeaway false gives takeaway NO and dining
		// default LOCKED. The setter repeats this logic only when context.set reports a change,
		// then marks the updater and returns that change flag.
		inhouseField.binding = Bindings.bidiBindComputed(
				m_registerConfig,
				(context) -> {
					Boolean inhouseValue = context.get("hasInhouseConsumption");
					if (Boolean.TRUE.equals(inhouseValue)) {
						takeAwayField.setAccessLimitation(AccessLimitation.NO);
						Boolean takeAwayValue = context.get("allowTakeAway");
						diningOptionField.setAccessLimitation(Boolean.TRUE.equals(takeAwayValue) ? AccessLimitation.NO : AccessLimitation.LOCKED);
					}
					else {
						takeAwayField.setAccessLimitation(AccessLimitation.LOCKED);
						diningOptionField.setAccessLimitation(AccessLimitation.LOCKED);
					}
					return inhouseValue;
				},
				(context, value) -> {
					boolean changed = context.set("hasInhouseConsumption", value);
					if (changed) {
						if (Boolean.TRUE.equals(value)) {
							takeAwayField.setAccessLimitation(AccessLimitation.NO);
							Boolean takeAwayValue = context.get("allowTakeAway");
							diningOptionField.setAccessLimitation(Boolean.TRUE.equals(takeAwayValue) ? AccessLimitation.NO : AccessLimitation.LOCKED);
						}
						else {
							takeAwayField.setAccessLimitation(AccessLimitation.LOCKED);
							diningOptionField.setAccessLimitation(AccessLimitation.LOCKED);
						}
						m_registerCfgUpdater.setNeedsUpdate();
					}
					return changed;
				}
		);
		diningSet.addField(inhouseField);
		// 3.2 Takeaway
		takeAwayField.label = I18N.translate("n4.applications.enforePOS.sales.settings.invoicing.diningOptions.takeaway.label");
		// Unlocks the dining default only when takeaway and in-house are both TRUE. It leaves the
		// takeaway field's own lock to the in-house binding.
		takeAwayField.binding = Bindings.bidiBindComputed(
				m_registerConfig,
				(context) -> {
					Boolean takeAwayValue = context.get("allowTakeAway");
					if (Boolean.TRUE.equals(takeAwayValue)) {
						Boolean inhouseValue = context.get("hasInhouseConsumption");
						diningOptionField.setAccessLimitation(Boolean.TRUE.equals(inhouseValue) ? AccessLimitation.NO : AccessLimitation.LOCKED);
					}
					else {
						diningOptionField.setAccessLimitation(AccessLimitation.LOCKED);
					}
					return takeAwayValue;
				},
				(context, value) -> {
					boolean changed = context.set("allowTakeAway", value);
					if (changed) {
						if (Boolean.TRUE.equals(value)) {
							Boolean inhouseValue = context.get("hasInhouseConsumption");
							diningOptionField.setAccessLimitation(Boolean.TRUE.equals(inhouseValue) ? AccessLimitation.NO : AccessLimitation.LOCKED);
						}
						else {
							diningOptionField.setAccessLimitation(AccessLimitation.LOCKED);
						}
						m_registerCfgUpdater.setNeedsUpdate();
					}
					return changed;
				}
		);
		diningSet.addField(takeAwayField);
		// 3.3 Dining option default
		diningOptionField.label = I18N.translate(
				"n4.applications.enforePOS.register.controller.settings.register.section.device.settings.diningOptionDefault.label"
		);
		// Read: a null diningOptionDefault falls back to TAKEAWAY_IS_DEFAULT when the
		// takeAwayIsDefault flag is TRUE, and otherwise stays null. Write: keeps both properties
		// in step, with takeAwayIsDefault true only for TAKEAWAY_IS_DEFAULT. Unlike the other
		// setters, it marks the updater and returns true even when nothing changed.
		diningOptionField.binding = Bindings.bidiBindComputed(
				m_registerConfig,
				(context) -> {
					DiningOptionDefault value = context.get("diningOptionDefault");
					if (value == null) {
						if (Boolean.TRUE.equals(context.get("takeAwayIsDefault"))) {
							value = DiningOptionDefault.TAKEAWAY_IS_DEFAULT;
						}
					}
					return value;
				},
				(context, value) -> {
					context.set("takeAwayIsDefault",
							(value == DiningOptionDefault.TAKEAWAY_IS_DEFAULT ? true : false));
					context.set("diningOptionDefault", value);
					m_registerCfgUpdater.setNeedsUpdate();
					return true;
				}
		);
		// Offers every DiningOptionDefault constant in declaration order.
		diningOptionField.options = Arrays.asList(DiningOptionDefault.values());
		diningOptionField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		diningOptionField.displayModeDelegate = new ObjectValueDisplayDelegate<
				SingleSelectionInputField<DiningOptionDefault, DiningOptionDefault>,
				DiningOptionDefault>() { };
		diningOptionField.delegate = new SelectionInputFieldDelegate<
				SelectionInputField<DiningOptionDefault, DiningOptionDefault>,
				DiningOptionDefault,
				DiningOptionDefault>() {
			@Override
			public String getOptionListLabel(SelectionInputField<DiningOptionDefault, DiningOptionDefault> field) {
				return "";
			}

			@Override
			public Promise<DiningOptionDefault, ?> convertToValue(
					SelectionInputField<DiningOptionDefault, DiningOptionDefault> field,
					DiningOptionDefault value) {
				// Hands the chosen constant straight to the binding without conversion.
				return Promise.when(value);
			}
		};
		diningSet.addField(diningOptionField);

		InputSection diningSection = new InputSection();
		diningSection.title = I18N.translate("n4.applications.enforePOS.sales.settings.invoicing.diningOptions.title");
		diningSection.addFieldSet(diningSet);
		content.addSection(diningSection);

		// 3.4 Receipt
		InputSection receiptSection = new InputSection();
		receiptSection.title = I18N.translate("n4.applications.enforePOS.sales.settings.global.receipt.title");
		InputFieldSet receiptSet = new InputFieldSet();
		BooleanInputField receiptRequiredField = new BooleanInputField();
		receiptRequiredField.label = I18N.translate("n4.applications.enforePOS.sales.settings.global.receipt.receiptIsRequired.label");
		// Plain pass-through to receiptIsRequired. The updater is marked only when the value
		// actually changes.
		receiptRequiredField.binding = Bindings.bidiBindComputed(
				m_registerConfig,
				(context) -> {
					return context.get("receiptIsRequired");
				},
				(context, value) -> {
					boolean changed = context.set("receiptIsRequired", value);
					if (changed) {
						m_registerCfgUpdater.setNeedsUpdate();
					}
					return changed;
				}
		);
		receiptSet.addField(receiptRequiredField);

		receiptSection.addFieldSet(receiptSet);
		content.addSection(receiptSection);
	}

	/**
	 * Runs on asyncUI. It executes the singleton's set-register-configuration command with the
	 * working copy. It then copies the five dining and receipt fields from
	 * m_orderSingleton.getRegisterConfiguration() back into the working copy, so the form shows
	 * what the singleton holds afterwards. Failures go to the empty failure handler.
	 */
	private void persistRegisterConfig() {
		asyncUI.execute(() -> {
			return CommandExecutor.executeCommand(m_orderSingleton.getSetRegisterConfigurationCommand(m_registerConfig))
				.then((result) -> {
					RegisterConfiguration registerConfiguration = m_orderSingleton.getRegisterConfiguration();
					m_registerConfig.setHasInhouseConsumption(registerConfiguration.getHasInhouseConsumption());
					m_registerConfig.setAllowTakeAway(registerConfiguration.getAllowTakeAway());
					m_registerConfig.setTakeAwayIsDefault(registerConfiguration.getTakeAwayIsDefault());
					m_registerConfig.setDiningOptionDefault(registerConfiguration.getDiningOptionDefault());
					m_registerConfig.setReceiptIsRequired(registerConfiguration.getReceiptIsRequired());
					return null;
				}, Promise.emptyFailureHandler());
		}, null);
	}

	/**
	 * Builds a fresh DetailContent on each call. General gets the fillGeneralSections sections.
	 * Dunning gets an N4DunningSection fed with the invoice settings, defaults and the register's
	 * default currency. Any other tab gets the payment terms section.
	 */
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		DetailContent content = new DetailContent();
		if (CONTENTTAB_GENERAL.equals(tab.identifier)) {
			fillGeneralSections(content);
		}
		else if (CONTENTTAB_DUNNING.equals(tab.identifier)) {
			content.addSection(new N4DunningSection(m_invoicesSettings, m_invoicesOrgDefaults,
					m_data.defaultCurrency));
		}
		else {
			// Payment Terms
			content.addSection(new PaymentTermsSection(m_orderSingleton, m_orderSettings, true));
		}
		return content;
	}

	@Override
	public Promise<Void, ?> setup() {
		Promise orderSingletonPromise = JobsHelper.getOrFetchOrderSingleton(5);
		DataMap<String, String> map = new DataMap<String, String>();
		// The order settings are fetched for the SALES_ORDER_MOTO subtype, which is passed as a
		// context map.
		map.set(ContextName.SUBTYPE.toString(), OrderSubtype.SALES_ORDER_MOTO.toString());
		Promise orderSingletonSettingsPromise = JobsHelper.getOrFetchOrderSingletonSettings(5, map);

		Promise<OrgObjectDefaults, ?> defaultsPromise = IncomeTransactionSingleton
				.getDefaults()
				.then((result) -> {
					return (OrgObjectDefaults) result.primaryResult;
				}, Promise.emptyFailureHandler());

		Promise singletonPromise = IncomeTransactionSingleton
				.getSingleton()
				.then((result) -> {
					return (Singleton) result.primaryResult;
				}, Promise.emptyFailureHandler());

		// Chained on singletonPromise because it needs the loaded singleton to run its
		// get-settings command. The other loads start independently.
		Promise<OrgObjectSettings, ?> invoiceSettingsPromise = singletonPromise.then(
				(Promise.SuccessHandler<IncomeTransactionSingleton>) (singleton) -> {
					return CommandExecutor
							.executeCommand(singleton.getGetSettingsCommand())
							.then((result) -> {
								return (OrgObjectSettings) result.primaryResult;
							}, Promise.emptyFailureHandler());
				},
				Promise.emptyFailureHandler()
		);

		// Promise.all yields results in list order, so indices 0 to 4 below must match the order
		// of this list.
		return Promise.all(Arrays.asList(orderSingletonPromise, orderSingletonSettingsPromise,
				defaultsPromise, singletonPromise, invoiceSettingsPromise)
		).then((list) -> {
			m_orderSingleton = (OrderSingleton) list.get(0);
			m_orderSettings = (OrderSingletonSettings) list.get(1);
			m_invoicesOrgDefaults = (OrgObjectDefaults) list.get(2);
			m_invoicesSingleton = (IncomeTransactionSingleton) list.get(3);
			// Wraps the raw settings with an empty context map.
			m_invoicesSettings = new IncomeTransactionSingletonSettings((OrgObjectSettings) list.get(4), new DataMap<String, String>());

			// With no stored configuration, a new one set to NO_DEFAULT is marked for saving.
			// Otherwise edits go to cloneObject()'s result rather than the singleton's instance. A
			// missing diningOptionDefault is then derived from takeAwayIsDefault: TRUE gives
			// TAKEAWAY_IS_DEFAULT and anything else gives NO_DEFAULT, and the result is marked for
			// saving.
			m_registerConfig = m_orderSingleton.getRegisterConfiguration();
			if (m_registerConfig == null) {
				// no configuration stored yet: start without a dining option default
				m_registerConfig = new RegisterConfiguration();
				m_registerConfig.setDiningOptionDefault(DiningOptionDefault.NO_DEFAULT);
				m_registerCfgUpdater.setNeedsUpdate();
			}
			else {
				m_registerConfig = (RegisterConfiguration) m_registerConfig.cloneObject();
				if (m_registerConfig.getDiningOptionDefault() == null) {
					m_registerConfig.setDiningOptionDefault(Boolean.TRUE.equals(m_registerConfig.getTakeAwayIsDefault())
							? DiningOptionDefault.TAKEAWAY_IS_DEFAULT
							: DiningOptionDefault.NO_DEFAULT);
					m_registerCfgUpdater.setNeedsUpdate();
				}
			}
			m_registerConfig.observe(true);

			return null;
		}, Promise.emptyFailureHandler());
	}
}
