/*
 * Builds a four-tab settings screen for the account numbers held in a DatevExportConfiguration,
 * and saves them when the confirm action fires. The constructor creates the settings object m_cdo,
 * the tabs, the confirm button and an info header. setup() must finish before any tab content is
 * built. It loads m_cdo, fills in suggested account numbers, and fills the device, bank, vault,
 * sales-channel and sales-category lists that the content builders iterate. getContent hands each
 * tab to one builder, and every field it makes is bound to m_cdo, either by a property path under
 * editSettings or through getter and setter lambdas over the configuration's maps; commit()
 * persists m_cdo and closes the view on success.
 */
package n4.applications.enforePOS.register.controller.registerReports.accounting;

import com.n4.framework.async.Promise;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataMap;
import com.n4.framework.lang.N4EnumObject;
import com.n4.framework.metacompany.categories.CategoryDisplayObject;
import com.n4.framework.metacompany.ledger.CashAccount;
import com.n4.framework.metacompany.ledger.CashContainerType;
import com.n4.framework.metacompany.ledger.DatevExportConfiguration;
import com.n4.framework.metacompany.ledger.MoneyAccount;
import com.n4.framework.metacompany.ledger.MoneyAccountPurpose;
import com.n4.framework.metacompany.ledger.query.MoneyAccountAllMoneyAccountsScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.query.InternalSalesChannelAllInternalSalesChannelsScope;
import com.n4.framework.model.DisplayObject;
import com.n4.framework.model.common.CreditCardType;
import com.n4.framework.model.common.DebitCardType;
import com.n4.framework.model.common.Month;
import com.n4.framework.model.common.categories.CategoryType;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.persistence.ObjectState;
import com.n4.framework.search.BrowseScope2;
import com.n4.framework.search.SearchResultObject;
import com.n4.framework.search.SearchableCategory;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4EnumPickerDataSource;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.BooleanValueDisplayMode;
import com.n4.framework.ui_api.ui.RelativeIconSize;
import com.n4.framework.ui_api.ui.actions.menu.ActionMenu;
import com.n4.framework.ui_api.ui.actions.menu.primary.PlainPrimaryAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.ReadContext;
import com.n4.framework.ui_api.ui.binding.WriteContext;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.ElementInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.messages.InfoMessage;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4CoreHelper;
import com.n4.framework.util.StringHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class N4DatevAccountsSettingsViewController extends ContentViewController
{
  private static final long serialVersionUID = 3104983717557703869L;

  /**
   * Identifiers of the four switcher tabs. getContent compares the selected tab's identifier
   * against these, and any identifier that matches none of the first three is shown as the
   * transfer tab.
   */
  private static final String s_tabBasic    = "basic";
  private static final String s_tabInbound  = "inbound";
  private static final String s_tabOutbound = "outbound";
  private static final String s_tabTransfer = "transfer";

  /**
   * Card types that get an individual account field when the card-account switcher is on. The
   * array is paired by index with s_cardAccountTypeI18NKeys, so both must keep the same length and
   * order. The first three entries are CreditCardType and the remaining five DebitCardType, which
   * decides which map each field writes to in addCardAccountsFields.
   */
  private static final N4EnumObject[] s_cardAccountTypes =
    new N4EnumObject[]
    {
      CreditCardType.VISA,
      CreditCardType.MASTERCARD,
      CreditCardType.AMERICAN_EXPRESS,
      DebitCardType.GIROCARD,
      DebitCardType.MAESTRO,
      DebitCardType.V_PAY,
      DebitCardType.VISA_ELECTRON,
      DebitCardType.ECCARD
    };
  /**
   * Label keys for s_cardAccountTypes, where entry i labels card type i. A new card type needs its
   * key added at the same position.
   */
  private static final String[] s_cardAccountTypeI18NKeys =
    new String[]
    {
      "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cardAccounts.Visa.label",
      "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cardAccounts.Mastercard.label",
      "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cardAccounts.AmericanExpress.label",
      "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cardAccounts.Girocard.label",
      "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cardAccounts.Maestro.label",
      "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cardAccounts.VPay.label",
      "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cardAccounts.VisaElectron.label",
      "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cardAccounts.ECCard.label"
    };

  /**
   * Settings object being edited. Every field binding reads and writes through it, and commit
   * persists it. It is created in the constructor so that setup can load it.
   */
  private N4DatevAccountsSettingsCDO m_cdo;
  /**
   * Active device, bank and vault money accounts, filled by setup. They stay null until setup's
   * promise resolves, so the content builders must not run before that.
   */
  private List<MoneyAccount> m_deviceAccounts;
  private List<MoneyAccount> m_bankAccounts;
  private List<MoneyAccount> m_vaults;
  /**
   * Sales channels and active, non-global categories of the resource browse type, also filled by
   * setup and sorted by name through their scopes' sort settings.
   */
  private List<InternalSalesChannel> m_salesChannels;
  private List<CategoryDisplayObject> m_salesCategories;

  //--------------------------------------------------------------------------
  public N4DatevAccountsSettingsViewController()
  {
    m_cdo = new N4DatevAccountsSettingsCDO();
    title = I18N.translate(
      "n4.applications.enforePOS.reports.datevAccountsSettingsAction.title"
    );

    // The confirm button is the menu's primary action. costCenterFieldSetter later enables or
    // disables this same action, through the inherited actionMenu field, according to field
    // validity.
    PlainPrimaryAction confirmButton = new PlainPrimaryAction();
    confirmButton.label = I18N.translate(
      "n4.ui.generic.editors.basic.popupfield.actioncontainer.confirm.label"
    );
    confirmButton.icon = "checkmark";

    // The lambda ignores its action argument and only calls commit, which persists and then pops
    // the view.
    confirmButton.onTriggered.add((action) -> this.commit());

    ActionMenu actionMenu = new ActionMenu();
    actionMenu.primaryAction = confirmButton;
    setActionMenu(actionMenu);

    // The identifiers given here are what getContent receives back in switcherTab.identifier. The
    // icon arguments are null, and the switcher is set to text-only display below.
    ContentSwitcherTab[] contentSwitcherTabs =
      new ContentSwitcherTab[] 
      {
        new ContentSwitcherTab(
          s_tabBasic,
          null, 
          null,
          I18N.translate(
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.switcher.basic.title"
          )
        ),
        new ContentSwitcherTab(
          s_tabInbound,
          null, 
          null,
          I18N.translate(
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.switcher.inbound.title"
          )
        ),
        new ContentSwitcherTab(
          s_tabOutbound,
          null, 
          null,
          I18N.translate(
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.switcher.outbound.title"
          )
        ),
        new ContentSwitcherTab(
          s_tabTransfer,
          null, 
          null,
          I18N.translate(
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.switcher.transfer.title"
          )
        )
      }
    ;
    // TEXT_ONLY shows the translated tab titles without icons.
    contentSwitcher = new ContentSwitcher(contentSwitcherTabs);
    contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;

    // The info message is set once on the header area, not per tab, so it stays whichever tab is
    // selected.
    InfoMessage info = new InfoMessage();
    info.body = new StructuredText(I18N.translate(
      "n4.applications.enforePOS.reports.datevAccountsSettingsAction.info.msg"
    ));
    info.icon = "info";
    info.iconSize = RelativeIconSize.LARGE;
    getHeaderArea().showInfo(info);
  }

  //--------------------------------------------------------------------------
  @Override
  public Promise<Void, ?> setup()
  {
    // Money accounts limited to device, bank and cash purposes and sorted by name. Inactive
    // accounts can still arrive here; they are filtered out in the loop further down.
    MoneyAccountAllMoneyAccountsScope maDS = new MoneyAccountAllMoneyAccountsScope();
    maDS.conditionsMoneyAccountPurpose = Arrays.asList(new MoneyAccountPurpose[] { 
      MoneyAccountPurpose.DEVICE, 
      MoneyAccountPurpose.BANK,
      MoneyAccountPurpose.CASH 
    });
    maDS.addSort("name");
    // All internal sales channels, sorted by name. Each one becomes a cost-center field on the
    // basic tab.
    InternalSalesChannelAllInternalSalesChannelsScope locDS =
      new InternalSalesChannelAllInternalSalesChannelsScope()
    ;
    locDS.addSort("name");
    BrowseScope2 browseScope = new BrowseScope2();
    // Category search limited to active categories of the resource browse type. Results arrive
    // wrapped in SearchResultObject and are unpacked after the fetch.
    SearchableCategory searchCategory = new SearchableCategory();
    searchCategory.
      matchIsActive(Boolean.TRUE).
      matchType(CategoryType.RESOURCE_BROWSE_TYPE)
    ;
    // This narrows the same search as the chained calls above, so global categories never reach
    // m_salesCategories.
    searchCategory.matchIsGlobal(Boolean.FALSE);
    // A single browse target is built from the search, sorted by name. That order is the one the
    // per-category summary uses when it lists category names.
    browseScope.targets = Collections.singletonList(searchCategory.createBrowseTarget());
    browseScope.addSort("name");
    
    // The four requests run together, and their results come back in this list order: index 0 is
    // the settings load, 1 the money accounts, 2 the sales channels and 3 the categories. The
    // blocks below read by these indexes, so reordering the array means changing them too. If any
    // request fails, the block does not run and the lists stay unset.
    return Promise.all(Arrays.asList(new Promise[] {
      m_cdo.setup(),
      maDS.createDataSource().fetchAll(),
      locDS.createDataSource().fetchAll(),
      browseScope.createDataSource().fetchAll()
    })).then((dataSources) -> 
    {
      // This runs after m_cdo.setup() has resolved, so getEditSettings returns the loaded
      // configuration that the suggestions below apply to.
      final DatevExportConfiguration config = m_cdo.getEditSettings();

      /* default/suggest values */
      config.setDefaultFor("cashAccount", "1000");
      // The debit card and ELV accounts are suggested from the credit card account as read at this
      // moment, so they take whatever value setup loaded for that property.
      config.setDefaultFor("debitCardAccount", config.getCreditCardAccount());
      config.setDefaultFor("elvAccount", config.getCreditCardAccount());
      config.setDefaultFor("debtorCollectiveAccount", "1400");
      config.setDefaultFor("startMonthOfFiscalYear", Month.JANUARY);
      // Each call names a configuration property and the account number to suggest for it. Several
      // properties share one number: fullTax and vat_16 get the same value, and so do reducedTax
      // and vat_5, agricultureTax and sylvicultureTax, and tip and escrowIn.
      config.setDefaultFor("fullTax", "8400");
      config.setDefaultFor("vat_16", "8400");
      config.setDefaultFor("reducedTax", "8300");
      config.setDefaultFor("vat_5", "8300");
      config.setDefaultFor("takeAwayTax", "8301");
      config.setDefaultFor("takeAwayTax_5", "8001");
      config.setDefaultFor("agricultureTax", "8190");
      config.setDefaultFor("sylvicultureTax", "8190");
      config.setDefaultFor("noTax", "8100");
      config.setDefaultFor("tip", "1590");
      config.setDefaultFor("prePaidFullTax", "1718");
      config.setDefaultFor("prePaidReducedTax", "1711");
      config.setDefaultFor("valueVoucherAccount", "1796");
      config.setDefaultFor("externalVoucherAccount", "1797");
      config.setDefaultFor("voucherRevenueFullTax", "8404");
      config.setDefaultFor("voucherRevenueVAT16", "8002");
      config.setDefaultFor("voucherRevenueReducedTax", "8304");
      config.setDefaultFor("voucherRevenueVAT5", "8003");
      config.setDefaultFor("voucherRevenueAgriculture", "8004");
      config.setDefaultFor("voucherRevenueSylviculture", "8005");
      config.setDefaultFor("incomeExtra", "2709");
      config.setDefaultFor("deposit", "8540");
      // Suggestions for the four tax accounts shown in the inbound tab's taxes section.
      config.setDefaultFor("tax5", "1773");
      config.setDefaultFor("tax7", "1771");
      config.setDefaultFor("tax16", "1775");
      config.setDefaultFor("tax19", "1776");
      // Suggestions from here down to expenseExtra feed the outbound tab's fields, and the last
      // four feed the transfer tab's other-accounts section.
      config.setDefaultFor("expenseGoodsAndMaterial", "3200");
      config.setDefaultFor("expenseTravelCosts", "4670");
      config.setDefaultFor("expenseOfficeSupplies", "4930");
      config.setDefaultFor("expensePostageAndShipment", "4910");
      config.setDefaultFor("expenseSalary", "4100");
      config.setDefaultFor("expenseEntertainment", "4650");
      config.setDefaultFor("expenseFixedAssets", "0485");
      config.setDefaultFor("expenseExternalServices", "4909");
      config.setDefaultFor("expenseMagazinesAndBooks", "4940");
      config.setDefaultFor("expenseEducation", "4945");
      config.setDefaultFor("expensePackagingMaterials", "4710");
      config.setDefaultFor("expenseMiscellaneous", "4905");
      config.setDefaultFor("expenseExtra", "2309");
      config.setDefaultFor("escrowIn", "1590");
      config.setDefaultFor("cashTransit", "1360");
      config.setDefaultFor("customerAccount", "1799");
      config.setDefaultFor("voucherClearingAccount", "1723");

      {
        // Sorts the money accounts into three lists by purpose. An account is kept only if it is
        // non-null, in ACTIVE object state and its active flag is Boolean.TRUE. The lists are
        // created empty on each setup run, so repeated runs do not duplicate entries.
        DataSource ds = (DataSource) dataSources.get(1);
        m_deviceAccounts = new ArrayList<>();
        m_bankAccounts = new ArrayList<>();
        m_vaults = new ArrayList<>();
        // Items are read by long index from 0 up to the reported count, and null entries are
        // skipped.
        long max = ds.getNumberOfItems();
        for (long l = 0; l < max; l++)
        {
          MoneyAccount ma = (MoneyAccount) ds.get(l);
          if (   ma != null 
              && ma.getObjectState() == ObjectState.ACTIVE 
              && ma.getIsActive() == Boolean.TRUE)
          {
            final MoneyAccountPurpose purpose = ma.getPurpose();
            // Device and bank accounts are kept by purpose alone. A cash account is cast to
            // CashAccount and kept only if its container type is VAULT, so other cash containers
            // get no field.
            if (MoneyAccountPurpose.DEVICE == purpose)
            {
              m_deviceAccounts.add(ma);
            }
            else if (MoneyAccountPurpose.BANK == purpose)
            {
              m_bankAccounts.add(ma);
            }
            else if (   MoneyAccountPurpose.CASH == purpose 
                     && ((CashAccount) ma).getContainerType() == CashContainerType.VAULT )
            {
              m_vaults.add(ma);
            }
          }
        }
      }

      {
        // Every non-null sales channel is kept, without the active filter applied to money
        // accounts.
        DataSource ds = (DataSource) dataSources.get(2);
        m_salesChannels = new ArrayList<>();
        long max = ds.getNumberOfItems();
        for (long l = 0; l < max; l++)
        {
          final InternalSalesChannel location = (InternalSalesChannel) ds.get(l);
          if (location != null)
          {
            m_salesChannels.add(location);
          }
        }
      }
      
      {
        // Only results whose display object is a CategoryDisplayObject are kept, in search order.
        // Null results and other display kinds are dropped.
        final DataSource ds = (DataSource) dataSources.get(3);
        m_salesCategories = new ArrayList<>();
        long max = ds.getNumberOfItems();
        for (long l = 0; l < max; l++)
        {
          final SearchResultObject resultObject = (SearchResultObject) ds.get(l);
          if (resultObject != null)
          {
            final DisplayObject displayObject = resultObject.getDisplayObject();
            if (displayObject instanceof CategoryDisplayObject)
            {
              m_salesCategories.add((CategoryDisplayObject)displayObject);
            }
          }
        }
      }

      // The resolved value carries nothing; callers only wait until the defaults and lists are
      // ready.
      return null;

    }, Promise.emptyFailureHandler());
  }

  //--------------------------------------------------------------------------
  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab switcherTab)
  {
    // Each call builds a fresh DetailContent through one of the four builders, so the fields are
    // created anew from the current lists and settings.
    if (s_tabBasic.equals(switcherTab.identifier))
    {
      return getBasicContent();
    }
    else if (s_tabInbound.equals(switcherTab.identifier))
    {
      return getInboundContent();
    }
    else if (s_tabOutbound.equals(switcherTab.identifier))
    {
      return getOutboundContent();
    }
    else
    {
      return getTransferContent();
    }
  }

  //--------------------------------------------------------------------------
  private ElementInputField<Month> createMonthInputField(final String labelKey,
                                                         final String ctaKey, 
                                                         final String bindingPath)
  {
    // Offers every Month constant as a flat list and binds the chosen value to the given path on
    // m_cdo.
    ElementInputField<Month> field = new ElementInputField<>();
    field.label = I18N.translate(labelKey);
    field.callToAction = I18N.translate(ctaKey);
    field.inputConfiguration = 
      new SelectionInputConfiguration<>(
        new FlatSelectionInputMethod(
          new N4EnumPickerDataSource(Month.values()), 
          FlatSelectionInputDisplayMode.LIST
        )
      )
    ;
    field.binding = Bindings.bidiBind(m_cdo, bindingPath);
    return field;
  }

  //--------------------------------------------------------------------------
  private ContentViewContent getBasicContent()
  {
    // Builds six sections in order: master data, one field per device account, one per vault, one
    // cost center per sales channel, card payment accounts, and other accounts. The device, vault
    // and channel sections read the lists filled by setup.
    DetailContent content = new DetailContent();
    InputSection section, section2, section3, section4;

    {
      section = new InputSection();
      section.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.basic.masterdata.title")
      ;

      // Client and adviser numbers are free text bound by path. The fiscal-year start uses the
      // month picker and gets January as its suggestion in setup.
      InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.clientField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.clientField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.clientField.prompt", 
          "editSettings.clientNumber"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.adviserField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.adviserField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.adviserField.prompt", 
          "editSettings.adviserNumber"
        ),
        createMonthInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.fiscalYearStart.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.fiscalYearStart.callToAction", 
          "editSettings.startMonthOfFiscalYear" 
        )
      ));

      section.addFieldSet(fieldSet);
      content.addSection(section);
    }

    {
      section2 = new InputSection();
      section2.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.basic.cashRegister.title")
      ;

      // The call to action and prompt are translated once and shared by all device fields; only
      // the label differs, carrying each account's name.
      String cta =
        I18N.translate(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cashRegisterField.callToAction"
        );
      String prompt =
        I18N.translate(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cashRegisterField.prompt"
        );

      final InputFieldSet fieldSet = new InputFieldSet();
      // Adds one field per active device account, in the name order from setup. With no device
      // accounts the section is still added, just without fields.
      m_deviceAccounts.forEach( (account) ->
      {
        // Builds an indexed path into the moneyAccounts map, which is keyed by account ID. For an
        // account with ID abc this gives editSettings.moneyAccounts[abc]. The capacity of 60 is
        // only the builder's initial size.
        final String path = new StringBuilder(60).
          append("editSettings.moneyAccounts[").
          append(account.getID()).
          append(']').
          toString()
        ;
        TextInputField field = new TextInputField();
        field.label = I18N.translateWithParams(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cashRegisterField.label", 
          I18N.asParameterMap("name", account.getName())
        );
        field.callToAction = cta;
        field.prompt = prompt;
        // The getter passes the stored string through StringHelper.ensureString with 1000 as the
        // fallback. The setter writes 1000 whenever the input is empty, so erasing a device field
        // stores 1000 rather than removing the entry.
        field.binding = Bindings.bidiBindComputed(
          m_cdo, 
          ctx -> StringHelper.ensureString((String) ctx.get(path), "1000"),
          (ctx, value) -> ctx.set(path, StringHelper.isEmpty(value) ? "1000" : value)
        );
        fieldSet.addField(field);
      });

      section2.addFieldSet(fieldSet);
      content.addSection(section2);
    }

    {
      section3 = new InputSection();
      section3.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.basic.vaults.title")
      ;

      String cta =
        I18N.translate(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.vaultField.callToAction"
        );
      String prompt =
        I18N.translate(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.vaultField.prompt"
        );

      // Vault fields share the moneyAccounts map with device and bank accounts, keyed by account
      // ID. The map is fetched once here and captured by every vault binding.
      DataMap<String, String> moneyAccounts = m_cdo.getEditSettings().getMoneyAccounts();
      final InputFieldSet fieldSet = new InputFieldSet();
      // Adds one field per vault found in setup. The section is added even when there are none.
      m_vaults.forEach( (account) ->
      {
        final String accountID = account.getID();
        TextInputField field = new TextInputField();
        field.label = account.getName();;
        field.callToAction = cta;
        field.prompt = prompt;
        // The getter reads the map entry directly. The setter stores any non-null value, including
        // an empty string, and deletes the entry only for null. It always reports the write as
        // accepted.
        field.binding = Bindings.bidiBindComputed(
          m_cdo, 
          ctx -> moneyAccounts.get(accountID), 
          (ctx, value) ->
          {
            if (value != null)
            {
              moneyAccounts.set(accountID, value);
            }
            else
            {
              moneyAccounts.delete(accountID);
            }
            return true;
          }
        );
        fieldSet.addField(field);
      });

      section3.addFieldSet(fieldSet);
      content.addSection(section3);
    }

    {
      section4 = new InputSection();
      section4.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.basic.costCenters.title")
      ;

      String cta =
        I18N.translate(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.costCenterField.callToAction"
        );
      String prompt =
        I18N.translate(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.costCenterField.prompt"
        );

      // Cost centers are keyed by sales channel ID, while each field's label shows the name of the
      // channel's location.
      DataMap<String, String> costCenters = m_cdo.getEditSettings().getCostCenters();
      final InputFieldSet fieldSet = new InputFieldSet();
      // Adds one cost-center field per sales channel from setup; the section is added even with no
      // channels.
      m_salesChannels.forEach( (channel) ->
      {
        final String channelID = channel.getID();
        TextInputField field = new TextInputField();
        field.label = I18N.translateWithParams(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.costCenterField.label", 
          I18N.asParameterMap("name", N4CoreHelper.nameFromDataObject(channel.getLocation()))
        );
        field.callToAction = cta;
        field.prompt = prompt;
        // Reads go through costCenterFieldGetter. Writes go through costCenterFieldSetter, which
        // also receives the field so it can mark the field invalid and toggle the confirm action.
        field.binding = Bindings.bidiBindComputed(
          m_cdo, 
          ctx -> costCenterFieldGetter(costCenters, channelID), 
          (ctx, value) -> costCenterFieldSetter(field, costCenters, channelID, value)
        );
        fieldSet.addField(field);
      });

      section4.addFieldSet(fieldSet);
      content.addSection(section4);
    }

    {
      // Card payment section: the general credit card, debit card and ELV accounts, then the
      // switcher and, when it is on, eight per-card-type override fields.
      InputSection section5 = new InputSection();
      section5.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.basic.cardpayments.title")
      ;

      // Field positions matter in this set, because card account fields are inserted starting at
      // index 3 and later removed at index 3.
      final InputFieldSet fieldSet = new InputFieldSet();
      section5.addFieldSet(fieldSet);

      fieldSet.addField(createInputField(
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.creditCardAccount.label", 
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.creditCardAccount.callToAction", 
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.creditCardAccount.prompt", 
        "editSettings.creditCardAccount"
      ));
      fieldSet.addField(createInputField(
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.debitCardAccount.label", 
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.debitCardAccount.callToAction", 
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.debitCardAccount.prompt", 
        "editSettings.debitCardAccount"
      ));
      fieldSet.addField(createInputField(
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.elvAccount.label", 
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.elvAccount.callToAction", 
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.elvAccount.prompt", 
        "editSettings.elvAccount"
      ));

      // The switcher is added at index 3, right after the credit card, debit card and ELV fields.
      // Turning it on inserts the eight card fields at indexes 3 to 10 and pushes the switcher to
      // index 11. Turning it off removes index 3 eight times, because each removal shifts the next
      // card field down into that slot, which leaves the switcher at index 3 again.
      BooleanInputField switcher = new BooleanInputField();
      switcher.displayMode = BooleanValueDisplayMode.SWITCHER;
      switcher.label = I18N.translate(
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cardAccountSwitcher.label"
      );
      // The setter both stores the flag on m_cdo and changes the field set, so the card fields
      // follow the switcher without the content being rebuilt. Any value other than Boolean.TRUE
      // counts as off, and the setter always accepts.
      switcher.binding = Bindings.bidiBindComputed(
        m_cdo, 
        ctx -> (Boolean) ctx.get("individualCardAccounts"), 
        (ctx, value) ->
        {
          if (Boolean.TRUE.equals(value))
          {
            ctx.set("individualCardAccounts", Boolean.TRUE);
            addCardAccountsFields(fieldSet, 3);
          }
          else
          {
            ctx.set("individualCardAccounts", Boolean.FALSE);
            for (int l = s_cardAccountTypes.length; l > 0; l--)
            {
              fieldSet.removeField(3);
            }
          }
          return true;
        }
      );
      fieldSet.addField(switcher);
      // If the flag is already on when the content is built, the card fields are inserted at index
      // 3, ahead of the switcher just added. This matches the layout the switcher's setter
      // produces.
      if (m_cdo.getIndividualCardAccounts())
      {
        addCardAccountsFields(fieldSet, 3);
      }

      content.addSection(section5);
    }

    {
      // Holds only the debtor collective account field, which setup gives a suggested number.
      InputSection section6 = new InputSection();
      section6.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.basic.other.title")
      ;

      InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.debtorCollectiveAccount.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.debtorCollectiveAccount.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.debtorCollectiveAccount.prompt", 
          "editSettings.debtorCollectiveAccount"
        )
      ));
      section6.addFieldSet(fieldSet);

      content.addSection(section6);
    }

    return content;
  }

  //--------------------------------------------------------------------------
  private ContentViewContent getInboundContent()
  {
    InputSection section, section2, section3;
    // Builds the revenue section, with the tax-per-category summary attached to it when categories
    // exist, then the taxes and other-income sections.
    DetailContent content = new DetailContent();
    AnchorFieldSet anchors;

    {
      section = new InputSection();
      section.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.inbound.revenue.title")
      ;

      // Several fields share a label key and differ only in the rate that createRateInputField
      // appends. For example, the regular VAT label appears with 19 for fullTax and with 16 for
      // vat_16.
      final InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
        createRateInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.label", 19,
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.prompt", 
          "editSettings.fullTax"
        ),
        createRateInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.label", 16,
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.regularVatField.prompt", 
          "editSettings.vat_16"
        ),
        createRateInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.label", 7,
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.prompt", 
          "editSettings.reducedTax"
        ),
        createRateInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.label", 5,
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatField.prompt", 
          "editSettings.vat_5"
        ),
        createRateInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.label", 7,
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.prompt", 
          "editSettings.takeAwayTax"
        ),
        createRateInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.label", 5,
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.reducedVatToGoField.prompt", 
          "editSettings.takeAwayTax_5"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.agricultureTax.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.agricultureTax.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.agricultureTax.prompt", 
          "editSettings.agricultureTax"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.sylvicultureTax.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.sylvicultureTax.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.sylvicultureTax.prompt", 
          "editSettings.sylvicultureTax"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.noVatField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.noVatField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.noVatField.prompt", 
          "editSettings.noTax"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.deposit.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.deposit.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.deposit.prompt", 
          "editSettings.deposit"
        )
      ));

      section.addFieldSet(fieldSet);
      content.addSection(section);
    }

    // The tax-per-category summary is offered only when setup found sales categories. Otherwise
    // the else branch clears every per-category map.
    if (m_salesCategories.isEmpty() == false)
    {
      final DatevExportConfiguration config = m_cdo.getEditSettings();
      // Collects the nine per-category maps in a fixed order: full tax, 16 percent, reduced, 5
      // percent, take-away, take-away at 5 percent, agriculture, sylviculture and no tax. The
      // binding below checks entries [0] to [8], so this order and count must match it.
      final DataList<DataMap<String, String>> refList = new DataList<>();
      refList.push(config.getFullTaxPerCategory());
      refList.push(config.getVat_16PerCategory());
      refList.push(config.getReducedTaxPerCategory());
      refList.push(config.getVat_5PerCategory());
      refList.push(config.getTakeAwayTaxPerCategory());
      refList.push(config.getTakeAwayTax_5_PerCategory());
      refList.push(config.getAgricultureTaxPerCategory());
      refList.push(config.getSylvicultureTaxPerCategory());
      refList.push(config.getNoTaxPerCategory());
      refList.observe(true);
      TemplateAnchorField<DataList<DataMap<String, String>>> field = 
        new TemplateAnchorField<>()
      ;
      field.label = I18N.translate(
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.vatPerCategoryField.label"
      );
      field.callToAction = I18N.translate(
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.vatPerCategoryField.cta"
      );
      field.actionType = AnchorFieldAction.INFO_POPOVER;
      // Activating the field presents the per-category editor as a sheet, handing it the loaded
      // categories and the nine-map list.
      field.actionHandler = (current) ->
      {
        N4DatevExportSettingsTaxPerSalesCategoryFramesetViewController framesetViewController =
          new N4DatevExportSettingsTaxPerSalesCategoryFramesetViewController(m_salesCategories, refList)
        ;
        getAction().getNavigation().presentAsSheet(framesetViewController);
      };
      // This binding is built on refList itself rather than on m_cdo. Its getter yields null when
      // all nine maps are empty. Otherwise it yields a list that templateConfigProvider turns into
      // category names.
      field.binding = Bindings.impl_bidiBindComputed(
        refList,
        ctx ->
        {
          // Each entry is read through the binding context and the result is discarded; only the
          // size checks below use refList directly.
          ctx.get("[0]");ctx.get("[1]");
          ctx.get("[2]");ctx.get("[3]");
          ctx.get("[4]");ctx.get("[5]");
          ctx.get("[6]");ctx.get("[7]");
          ctx.get("[8]");
          if (   refList.get(0).size() == 0
              && refList.get(1).size() == 0
              && refList.get(2).size() == 0
              && refList.get(3).size() == 0
              && refList.get(4).size() == 0
              && refList.get(5).size() == 0
              && refList.get(6).size() == 0
              && refList.get(7).size() == 0
              && refList.get(8).size() == 0
          )
          {
            return null;
          }
          else
          {
            // returns a new list instance on every read
            return new DataList<>(refList);
          }
        },
        (ctx, value) -> 
        {
          // The setter accepts only clearing. A non-null value is refused with false, while null
          // empties all nine per-category maps of the configuration and is accepted.
          boolean res;

          if (value != null)
          {
            res = false;
          }
          else
          {
            // we clear the config lists
            config.getFullTaxPerCategory().clear();
            config.getVat_16PerCategory().clear();
            config.getReducedTaxPerCategory().clear();
            config.getVat_5PerCategory().clear();
            config.getTakeAwayTaxPerCategory().clear();
            config.getTakeAwayTax_5_PerCategory().clear();
            config.getAgricultureTaxPerCategory().clear();
            config.getSylvicultureTaxPerCategory().clear();
            config.getNoTaxPerCategory().clear();
            res = true;
          }

          return res;
        },
        (ctx, baseline, value) -> 
        {
          // The third callback answers false for every baseline and value.
          return false;
        }
      );
      // The displayed text comes from templateConfigForTaxPerCategory, which lists the names of
      // the categories that have any per-category account.
      field.templateConfigProvider = (value) ->
        templateConfigForTaxPerCategory(value)
      ;

      // The anchor fieldset goes into the revenue section, below its rate fields, rather than into
      // a section of its own.
      anchors = new AnchorFieldSet();
      String description = I18N.translate(
        "n4.applications.enforePOS.reports.datevAccountsSettingsAction.vatPerCategoryField.description"
      );
      anchors.setDescription(new StructuredText(description));
      anchors.addField(field);
      section.addFieldSet(anchors);
    }
    else
    {
      // without sales categories, the per-category config is cleared
      final DatevExportConfiguration config = m_cdo.getEditSettings();
      // This runs each time the inbound content is built while no categories are loaded, so the
      // edited configuration loses its per-category entries before any save.
      config.getFullTaxPerCategory().clear();
      config.getVat_16PerCategory().clear();
      config.getReducedTaxPerCategory().clear();
      config.getVat_5PerCategory().clear();
      config.getTakeAwayTaxPerCategory().clear();
      config.getTakeAwayTax_5_PerCategory().clear();
      config.getAgricultureTaxPerCategory().clear();
      config.getSylvicultureTaxPerCategory().clear();
      config.getNoTaxPerCategory().clear();
    }

    {
      // Tax accounts for the 5, 7, 16 and 19 percent rates, each given a suggested number in
      // setup.
      section2 = new InputSection();
      section2.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.inbound.taxes.title")
      ;

      InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax5.label", 
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax5.callToAction", 
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax5.prompt", 
            "editSettings.tax5"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax7.label", 
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax7.callToAction", 
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax7.prompt", 
            "editSettings.tax7"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax16.label", 
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax16.callToAction", 
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax16.prompt", 
            "editSettings.tax16"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax19.label", 
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax19.callToAction", 
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tax19.prompt", 
            "editSettings.tax19"
        )
      ));

      section2.addFieldSet(fieldSet);
      content.addSection(section2);
    }

    {
      // Other income accounts. The 16 and 5 percent voucher revenue fields reuse the full-tax and
      // reduced-tax voucher label keys, with the rate appended in brackets.
      section3 = new InputSection();
      section3.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.inbound.other.title")
      ;

      InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tipField.label", 
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tipField.callToAction", 
            "n4.applications.enforePOS.reports.datevAccountsSettingsAction.tipField.prompt", 
          "editSettings.tip"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.prePaidFullTaxField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.prePaidFullTaxField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.prePaidFullTaxField.prompt", 
          "editSettings.prePaidFullTax"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.prePaidReducedTaxField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.prePaidReducedTaxField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.prePaidReducedTaxField.prompt", 
          "editSettings.prePaidReducedTax"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.valueVouchersField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.valueVouchersField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.valueVouchersField.prompt", 
          "editSettings.valueVoucherAccount"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.externalVoucherAccount.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.externalVoucherAccount.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.externalVoucherAccount.prompt", 
          "editSettings.externalVoucherAccount"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueFullTax.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueFullTax.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueFullTax.prompt", 
          "editSettings.voucherRevenueFullTax"
        ),
        createRateInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueFullTax.label", 16,
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueFullTax.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueFullTax.prompt", 
          "editSettings.voucherRevenueVAT16"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueReducedTax.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueReducedTax.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueReducedTax.prompt", 
          "editSettings.voucherRevenueReducedTax"
        ),
        createRateInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueReducedTax.label", 5,
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueReducedTax.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueReducedTax.prompt", 
          "editSettings.voucherRevenueVAT5"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueAgriculture.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueAgriculture.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueAgriculture.prompt", 
          "editSettings.voucherRevenueAgriculture"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueSylviculture.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueSylviculture.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherRevenueSylviculture.prompt", 
          "editSettings.voucherRevenueSylviculture"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.incomeExtraField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.incomeExtraField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.incomeExtraField.prompt", 
          "editSettings.incomeExtra"
        )
      ));

      section3.addFieldSet(fieldSet);
      content.addSection(section3);
    }

    return content;
  }

  //--------------------------------------------------------------------------
  private ContentViewContent getOutboundContent()
  {
    // Expense accounts, then one extra expense account in a second section. Every field binds by
    // plain path to a property that setup gives a suggested number.
    InputSection section, section2;
    DetailContent content = new DetailContent();

    {
      section = new InputSection();
      section.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.outbound.expense.title")
      ;

      InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseGoodsAndMaterialField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseGoodsAndMaterialField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseGoodsAndMaterialField.prompt", 
          "editSettings.expenseGoodsAndMaterial"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseTravelCostsField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseTravelCostsField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseTravelCostsField.prompt", 
          "editSettings.expenseTravelCosts"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseOfficeSuppliesField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseOfficeSuppliesField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseOfficeSuppliesField.prompt", 
          "editSettings.expenseOfficeSupplies"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expensePostageAndShipmentField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expensePostageAndShipmentField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expensePostageAndShipmentField.prompt", 
          "editSettings.expensePostageAndShipment"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseSalaryField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseSalaryField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseSalaryField.prompt", 
          "editSettings.expenseSalary"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseEntertainmentField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseEntertainmentField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseEntertainmentField.prompt", 
          "editSettings.expenseEntertainment"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseFixedAssetsField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseFixedAssetsField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseFixedAssetsField.prompt", 
          "editSettings.expenseFixedAssets"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseExternalServicesField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseExternalServicesField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseExternalServicesField.prompt", 
          "editSettings.expenseExternalServices"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseMagazinesAndBooksField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseMagazinesAndBooksField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseMagazinesAndBooksField.prompt", 
          "editSettings.expenseMagazinesAndBooks"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseEducationField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseEducationField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseEducationField.prompt", 
          "editSettings.expenseEducation"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expensePackagingMaterialsField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expensePackagingMaterialsField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expensePackagingMaterialsField.prompt", 
          "editSettings.expensePackagingMaterials"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseMiscellaneousField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseMiscellaneousField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseMiscellaneousField.prompt", 
          "editSettings.expenseMiscellaneous"
        )
      ));

      section.addFieldSet(fieldSet);
      content.addSection(section);
    }

    {
      section2 = new InputSection();
      section2.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.outbound.other.title")
      ;

      InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseExtraField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseExtraField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.expenseExtraField.prompt", 
          "editSettings.expenseExtra"
        )
      ));

      section2.addFieldSet(fieldSet);
      content.addSection(section2);
    }

    return content;
  }

  //--------------------------------------------------------------------------
  private ContentViewContent getTransferContent()
  {
    InputSection section, section2;
    DetailContent content = new DetailContent();

    // The bank account section is left out entirely when setup found no active bank accounts,
    // while the other-accounts section below is always present.
    if (m_bankAccounts.isEmpty() == false)
    {
      section = new InputSection();
      section.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.basic.bankAccounts.title")
      ;

      String cta =
        I18N.translate(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.bankAccountField.callToAction"
        );
      String prompt =
        I18N.translate(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.bankAccountField.prompt"
        );
      // Bank fields use the same moneyAccounts map and the same set-or-delete setter as the vault
      // fields, keyed by bank account ID. An empty string is stored, and only null deletes the
      // entry.
      final DataMap<String, String> moneyAccounts = m_cdo.getEditSettings().getMoneyAccounts();
      final InputFieldSet fieldSet = new InputFieldSet();
      m_bankAccounts.forEach( (account) ->
      {
        final String accountID = account.getID();
        TextInputField field = new TextInputField();
        field.label = account.getName();
        field.callToAction = cta;
        field.prompt = prompt;
        field.binding = Bindings.bidiBindComputed(
          m_cdo, 
          ctx -> moneyAccounts.get(accountID), 
          (ctx, value) ->
          {
            if (value != null)
            {
              moneyAccounts.set(accountID, value);
            }
            else
            {
              moneyAccounts.delete(accountID);
            }
            return true;
          }
        );
        fieldSet.addField(field);
      });

      section.addFieldSet(fieldSet);
      content.addSection(section);
    }

    {
      // Customer, escrow, cash transit and voucher clearing accounts, all given suggested numbers
      // in setup.
      section2 = new InputSection();
      section2.title = 
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.transfer.other.title")
      ;

      InputFieldSet fieldSet = new InputFieldSet(Arrays.asList(
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.customerAccountField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.customerAccountField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.customerAccountField.prompt", 
          "editSettings.customerAccount"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.escrowField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.escrowField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.escrowField.prompt", 
          "editSettings.escrowIn"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cashTransitField.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cashTransitField.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.cashTransitField.prompt", 
          "editSettings.cashTransit"
        ),
        createInputField(
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherClearingAccount.label", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherClearingAccount.callToAction", 
          "n4.applications.enforePOS.reports.datevAccountsSettingsAction.voucherClearingAccount.prompt", 
          "editSettings.voucherClearingAccount"
        )
      ));

      section2.addFieldSet(fieldSet);
      content.addSection(section2);
    }

    return content;
  }

  //--------------------------------------------------------------------------
  private void addCardAccountsFields(InputFieldSet fieldSet, int idxFrom)
  {
    // Inserts one field per entry of s_cardAccountTypes into fieldSet, starting at idxFrom, in
    // array order. It is called from the switcher's setter and from getBasicContent when the flag
    // is already on.
    final String cta = 
      I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.cardAccounts.callToAction")
    ;
    final String prompt =
      I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.cardAccounts.prompt")
    ;
    
    // Credit and debit card overrides live in two separate maps keyed by card type. Both are
    // fetched once and captured by the bindings created in the loop.
    final DataMap<CreditCardType, String> ccAccounts =
      m_cdo.getEditSettings().getCreditCardTypeAccounts();
    final DataMap<DebitCardType, String> dcAccounts =
      m_cdo.getEditSettings().getDebitCardTypeAccounts();

    for (int i = 0, max = s_cardAccountTypes.length; i < max; i++)
    {
      final TextInputField field = new TextInputField();
      field.label = I18N.translate(
        I18N.translate(
          s_cardAccountTypeI18NKeys[i]
        )
      );
      field.callToAction = I18N.translate(cta);
      field.prompt = I18N.translate(prompt);
      final N4EnumObject cardType = s_cardAccountTypes[i];
      // The type test sends the first three entries to the credit card map and the other five to
      // the debit card map.
      if (cardType instanceof CreditCardType)
      {
        final CreditCardType ccType = (CreditCardType) cardType;
        field.binding = Bindings.bidiBindComputed(
          m_cdo,
          ctx -> ccAccounts.get(ccType),
          (ctx, value) ->
          {
            // A null or empty value deletes the card type's key, so a cleared field drops the
            // override instead of storing an empty string. The setter always accepts.
            if (StringHelper.isEmpty(value))
            {
              ccAccounts.delete(ccType);
            }
            else
            {
              ccAccounts.set(ccType, value);
            }
            return true;
          }
        );
      }
      else
      {
        // Same set-or-delete rule as the credit branch, applied to the debit card map.
        final DebitCardType dcType = (DebitCardType) cardType;
        field.binding = Bindings.bidiBindComputed(
          m_cdo,
          ctx -> dcAccounts.get(dcType),
          (ctx, value) ->
          {
            if (StringHelper.isEmpty(value))
            {
              dcAccounts.delete(dcType);
            }
            else
            {
              dcAccounts.set(dcType, value);
            }
            return true;
          }
        );
      }
      // idxFrom is incremented after each insert so the fields keep array order. Starting at 3,
      // the eight fields land at indexes 3 to 10, ahead of whatever previously sat at 3.
      fieldSet.addField(field, idxFrom++);
    }
  }
  //--------------------------------------------------------------------------
  private TextInputField createInputField(String labelKey, String ctaKey, String txtKey, String bindPath)
  {
    // Plain text field with translated label, call to action and prompt, bound both ways to a
    // property path on m_cdo, such as editSettings.tip.
    TextInputField field = new TextInputField();
    field.label = I18N.translate(labelKey);
    field.callToAction = I18N.translate(ctaKey);
    field.prompt = I18N.translate(txtKey);
    field.binding = Bindings.bidiBind(m_cdo, bindPath);
    return field;
  }

  //--------------------------------------------------------------------------
  private TextInputField createRateInputField(String labelKey, int rate, String ctaKey, String txtKey, String bindPath)
  {
    TextInputField field = new TextInputField();
    // Appends the rate in brackets to the translated label, so with rate 19 a label X becomes X
    // (19%). Binding works the same as in createInputField.
    field.label = I18N.translate(labelKey) + " (" + String.valueOf(rate) + "%)";
    field.callToAction = I18N.translate(ctaKey);
    field.prompt = I18N.translate(txtKey);
    field.binding = Bindings.bidiBind(m_cdo, bindPath);
    return field;
  }

  // ---------------------------------------------------------------------------
  private static String costCenterFieldGetter(DataMap<String, String> costCenters, String locID)
  {
    // Static because it needs only the cost-center map and the sales channel ID.
    return costCenters.get(locID);
  }

  //--------------------------------------------------------------------------
  private Boolean costCenterFieldSetter(
            final TextInputField field, 
            final DataMap<String, String> costCenters, 
            final String locID,
            final String value
          )
  {
    // Empty input removes the channel's entry and counts as valid. Non-empty input is stored first
    // and checked afterwards: up to 8 characters is valid, so 12345678 passes, while 123456789 is
    // stored but marked invalid.
    final boolean valid;
    if (StringHelper.isEmpty(value))
    {
      costCenters.delete(locID);
      valid = true;
    }
    else
    {
      costCenters.set(locID, value);
      valid = 8 >= value.length();
    }

    // Validity is reported on the field itself. The method returns TRUE in both cases, so the
    // binding never rejects the input.
    field.impl_setValid(valid);
    if (valid)
    {
      field.impl_setContextualPrompt(null);
      // With this field valid, the confirm action's enabled state comes from
      // m_cdo.checkIfValidToPersist rather than being set to true outright.
      actionMenu.primaryAction.setEnabled(m_cdo.checkIfValidToPersist());
    }
    else
    {
      final String errorMsg =
        I18N.translate("n4.applications.enforePOS.reports.datevAccountsSettingsAction.costCenterField.error.maxChars")
      ;
      field.impl_setContextualPrompt(new StructuredText(errorMsg));
      // An over-long cost center shows the translated max-characters message as the field's
      // contextual prompt and disables the confirm action.
      actionMenu.primaryAction.setEnabled(false);
    }

    return Boolean.TRUE;
  }

  // --------------------------------------------------------------------------
  private <T> TemplateConfig<T> templateConfigForTaxPerCategory(T model)
  {
    // Gathers the union of the keys from all nine per-category maps, so a category used in several
    // maps is counted once.
    Set<String> refs = new HashSet<>();
    DatevExportConfiguration config = m_cdo.getEditSettings();
    config.getFullTaxPerCategory().keys().forEach(refs::add); 
    config.getVat_16PerCategory().keys().forEach(refs::add);
    config.getReducedTaxPerCategory().keys().forEach(refs::add);
    config.getVat_5PerCategory().keys().forEach(refs::add);
    config.getTakeAwayTaxPerCategory().keys().forEach(refs::add);
    config.getTakeAwayTax_5_PerCategory().keys().forEach(refs::add);
    config.getAgricultureTaxPerCategory().keys().forEach(refs::add);
    config.getSylvicultureTaxPerCategory().keys().forEach(refs::add);
    config.getNoTaxPerCategory().keys().forEach(refs::add);
    List<String> categories = new ArrayList<>(refs.size());
    // Names are taken in m_salesCategories order, which is by name from setup, and only for
    // categories whose reference ID is among the keys; keys with no loaded category are left out.
    // For example, key c1 in the full-tax map plus keys c1 and c2 in the reduced map give refs
    // {c1, c2}, and therefore two names.
    m_salesCategories.forEach((cat) -> 
    {
      if (refs.contains(cat.getReference().getID()))
      {
        categories.add(cat.getName());
      }
    });
    // The model argument is not read. The text is rebuilt from the configuration on each call and
    // joined into a single line.
    TemplateConfig<T> config2 = new TemplateConfig<>();
    config2.templateValue = new SingleLineTemplateValue(
      N4TemplateConversionHelper.joinedStringFor(categories.iterator())
    );

    return config2;
  }
  // --------------------------------------------------------------------------
  private void commit()
  {
    // Runs m_cdo.persist through asyncUI. On success the handler pops the UI stack, closing this
    // view. A failure goes to the empty failure handler, so the view is not popped.
    asyncUI.
      execute(
        () -> m_cdo.persist(), 
        null
      ).
      then(new N4UIControllerPromiseSuccessHandler<>(this, (v) ->
      {
        getUIStack().pop();
        return null;
      }), Promise.emptyFailureHandler());
  }

}
