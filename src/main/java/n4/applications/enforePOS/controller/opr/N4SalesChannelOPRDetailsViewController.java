/*
 * Drives the settings screen of an external sales channel that is backed by a Site. setup()
 * fetches staff contacts, the channel's sites, organization data and the order singleton in
 * parallel. It then makes the first site mutable in the edit set, fills in business-config
 * defaults, and reuses or creates a default managed shipping service. getContent() builds the
 * content for each switcher tab; updateContentSwitcher() inserts or removes the deliveries and
 * pickup tabs as the channel's sales types change. Fields bind to the mutable site, its business
 * config, its custom pages and three local web-address copies, which getAdditionalCommand() turns
 * into commands on the organization contact. onChanged() requests persisting and refreshes the
 * legal-documents alert.
 */
package n4.applications.enforePOS.controller.opr;

import com.n4.framework.N4Environment;
import com.n4.framework.async.Promise;
import com.n4.framework.event.CollectionChangeEvent;
import com.n4.framework.event.Event;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.EditSetChange;
import com.n4.framework.metacompany.contacts.ContactBase;
import com.n4.framework.metacompany.contacts.IndividualContact;
import com.n4.framework.metacompany.contacts.IndividualContactDORef;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.query.AllContacts;
import com.n4.framework.metacompany.contacts.query.ContactType2;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.jobs.JobsHelper;
import com.n4.framework.metacompany.jobs.OrderSingleton;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.metacompany.organizationprofiles.OrganizationProfile;
import com.n4.framework.metacompany.regions.AbstractRegion;
import com.n4.framework.metacompany.regions.CountryRegion;
import com.n4.framework.metacompany.regions.query.AbstractRegionAllRegionsScope;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.saleschannel.ExternalSalesChannel;
import com.n4.framework.metacompany.shipping.AbstractShippingCarrier;
import com.n4.framework.metacompany.shipping.AbstractShippingService;
import com.n4.framework.metacompany.shipping.ManagedShippingCarrier;
import com.n4.framework.metacompany.shipping.ManagedShippingService;
import com.n4.framework.metacompany.shipping.ManagedShippingServiceDORef;
import com.n4.framework.metacompany.shipping.ShippingType;
import com.n4.framework.metacompany.shipping.prices.StagedShippingPrices;
import com.n4.framework.metacompany.shipping.query.AbstractShippingCarrierAllShippingCarrierScope;
import com.n4.framework.metacompany.shipping.query.AbstractShippingServiceAllShippingServicesScope;
import com.n4.framework.metacompany.shipping.times.AbstractShippingTimeConfig;
import com.n4.framework.metacompany.shipping.times.NoShippingTimeConfig;
import com.n4.framework.metacompany.shipping.times.query.AbstractShippingTimeConfigAllShippingTimeConfigsScope;
import com.n4.framework.metacompany.sites.OPRBusinessConfig;
import com.n4.framework.metacompany.sites.OPRCustomPages;
import com.n4.framework.metacompany.sites.OPRHeaderConfiguration;
import com.n4.framework.metacompany.sites.OPRPaymentOption;
import com.n4.framework.metacompany.sites.Site;
import com.n4.framework.metacompany.sites.SitePrivacyLevelType;
import com.n4.framework.metacompany.sites.SiteTopic;
import com.n4.framework.metacompany.sites.query.SiteAllSitesScope;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.Command;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.command.CommandExecutor;
import com.n4.framework.model.command.CommandResult;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.Country;
import com.n4.framework.model.common.CreditCardType;
import com.n4.framework.model.common.Currency;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.WebAddress;
import com.n4.framework.model.common.WebAddressType;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.model.datasource.DataSource;
import com.n4.framework.model.editing.EditSetMultipleMappingException;
import com.n4.framework.model.editing.PersistingEditSet;
import com.n4.framework.model.persistence.ChangeApplyToEvent;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.fields.N4CountryAnchorInputField;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.controller.util.N4UISyncWithUIThread;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui.templates.generic.SelectionOptionWithDescriptionTemplateValue;
import com.n4.framework.ui.templates.generic.SingleLineTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.Layer;
import com.n4.framework.ui_api.app.navigation.UIStack;
import com.n4.framework.ui_api.app.navigation.UIStackType;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.CollectionValueDisplayDelegate;
import com.n4.framework.ui_api.ui.CollectionValueDisplayMode;
import com.n4.framework.ui_api.ui.ItemSize5;
import com.n4.framework.ui_api.ui.NumericInputMode;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.ObjectValueDisplayMode;
import com.n4.framework.ui_api.ui.UIEventCause;
import com.n4.framework.ui_api.ui.actions.additem.AddItemAction;
import com.n4.framework.ui_api.ui.actions.additem.AddItemActionType;
import com.n4.framework.ui_api.ui.actions.additem.AddItemOption;
import com.n4.framework.ui_api.ui.actions.additem.PlainAddItemAction;
import com.n4.framework.ui_api.ui.actions.menu.other.StaticOtherActionsProvider;
import com.n4.framework.ui_api.ui.binding.BindingChangeEvent;
import com.n4.framework.ui_api.ui.binding.BindingChangeListener;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.binding.BindingsHelper;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModePreviews;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.EditorDelegate;
import com.n4.framework.ui_api.ui.editors.value.ComplexValueEditor;
import com.n4.framework.ui_api.ui.editors.value.EditorSize;
import com.n4.framework.ui_api.ui.editors.value.PopupFieldEditor;
import com.n4.framework.ui_api.ui.editors.value.ValueEditor;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputField;
import com.n4.framework.ui_api.ui.fields.input.CollectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.ListInputField;
import com.n4.framework.ui_api.ui.fields.input.MoneyInputField;
import com.n4.framework.ui_api.ui.fields.input.MultiSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.AlertSeverity;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.messages.AlertMessage;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.SelectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationDelegate;
import com.n4.framework.ui_api.ui.selections.OptionCustomizationState;
import com.n4.framework.ui_api.ui.selections.SelectionDisplayModeList;
import com.n4.framework.ui_api.ui.selections.section.SectionMultiSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelection;
import com.n4.framework.ui_api.ui.selections.section.SectionSelectionDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;

import java.math.BigDecimal;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import n4.applications.enforePOS.controller.settings.N4SalesChannelDetailsBaseViewController;

/**
 * View controller of an online presence sales channel's details screen.
 *
 */
public class N4SalesChannelOPRDetailsViewController extends N4SalesChannelDetailsBaseViewController implements HeaderDelegate<Header<Site>, Site>, BindingChangeListener<DataList<SalesType>> {
	private static final long serialVersionUID = -7949015401500555037L;
	/**
	 * Identifier under which the legal-documents alert is shown, so
	 * checkAndUpdateLegalDocumentsAlertMessage() can dismiss the previous alert before deciding
	 * whether to show it again.
	 */
	private static final String LEGAL_ALERT_MESSAGE_ID = "legal";
	/**
	 * Name that setupShippingService() looks for among existing managed shipping services and
	 * gives to the service it creates; it is used as both name arguments of the new service.
	 */
	private static final String MANAGED_SHIPPING_SERVICE_NAME = "StandardService";
    /**
     * Name that setupShippingService() matches against existing managed shipping carriers and
     * gives to a carrier it has to create; it holds the same text as the service name.
     */
    private static final String MANAGED_SHIPPING_CARRIER_NAME = "StandardService";
	// Identifiers for content switcher tabs.
	private static final String CONTENTTAB_PROFILE = "profile";
	private static final String CONTENTTAB_TOPICS = "topics";
	
	
	private static final List<Country> m_supportedCountries = Arrays.asList(Country.DE, Country.GB, Country.FR, Country.CA, Country.US);
	/**
	 * Card types the credit-card editor offers, one checkbox each in this order; the editor also
	 * pre-checks all of them when the site has no supported card type yet, and its confirm step
	 * only adds or removes these types.
	 */
	private static final CreditCardType[] ALLOWED_CREDIT_CARD_TYPES = new CreditCardType[] {
			CreditCardType.VISA,
			CreditCardType.MASTERCARD
	};
	/**
	 * Header area set through setErrorHeaderArea(); while non-null it replaces the inherited area
	 * for error display.
	 */
	private HeaderArea m_errorHeaderArea;
	/**
	 * Custom pages of the site's business config, taken in setup() after a missing object has been
	 * created, so once setup has run the profile fields and the legal check have an object to work
	 * on.
	 */
	private OPRCustomPages m_customPages;
	/**
	 * Set when getPersistingChanges() had to strip business-config changes while they were being
	 * ignored; updateIgnoreOPRChanges(false) reads it to request the deferred persist.
	 */
	private boolean m_needPersistUpdate;
	/**
	 * While true, getPersistingChanges() leaves the site's oprBusinessConfig changes out of the
	 * commands it builds.
	 */
	private boolean m_ignoreOPRPersisting;
	public boolean m_reservationTableInitialized;
	public boolean m_reservationRoomInitialized;
	public boolean m_reservationServiceInitialized;
	/**
	 * Whether the deliveries tab is currently in the content switcher; updateContentSwitcher()
	 * compares the channel's sales types against this so that a tab is inserted or removed only
	 * when the state really changes.
	 */
	private boolean m_hasDelivery;
	/**
	 * Same as m_hasDelivery, for the pickup tab, whose index depends on whether the deliveries tab
	 * is present.
	 */
	private boolean m_hasPickup;
	/**
	 * Order singleton fetched in setup(); its default shipping service is read there, and
	 * setupShippingService() sets a new default on it.
	 */
	private OrderSingleton m_orderSingleton;
	/**
	 * Account currency of the organization file, set in setup() and used as the default currency
	 * of the flat-rate shipping price field.
	 */
	private Currency m_defaultCurreny;
	/**
	 * Mutable copy of the default managed shipping service; while null, because nothing was loaded
	 * or creation failed, the delivery tab leaves out its flat-rate price field.
	 */
	private ManagedShippingService m_defaultShippingService;
	/**
	 * Staff members collected in setup(); this list instance is given to the support contact field
	 * as its options.
	 */
	private List<IndividualContactDORef> m_staffMembers;
	/**
	 * Listener that locks or unlocks the embedding hosts field when embedding is toggled;
	 * getContent() and dispose() clear it, and only the general content installs a new one.
	 */
	private BindingChangeListener<Boolean> m_embeddingEnabledBindingListener;
	/**
	 * Mutable site from the edit set that most fields bind to; it stays null until setup() finds a
	 * site.
	 */
	private Site m_site;
	/**
	 * Organization profile fetched in setup(); its legal texts are one of the two sources
	 * checkLegalDocuments() accepts.
	 */
	private OrganizationProfile m_orgProfile;
	/**
	 * Organization contact that owns the web-address set; getAdditionalCommand() builds its batch
	 * against it, and it is handed to the header configuration editor.
	 */
	private OrganizationContact m_orgContact;
	/**
	 * Local copies of the three social-media addresses. The profile tab binds to them by path
	 * through this controller, so edits stay off the organization contact until
	 * getAdditionalCommand() applies them.
	 */
	private WebAddress m_facebookURL;
	private WebAddress m_instagramURL;
	private WebAddress m_youtubeURL;

	public N4SalesChannelOPRDetailsViewController(ExternalSalesChannel channel) {
		super(channel, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.title"));
		
		// Starts with the general, profile and topics tabs at indices 0, 1 and 2;
		// updateContentSwitcher() later inserts the deliveries and pickup tabs from index 2 on.
		ContentSwitcherTab[] tabs = new ContentSwitcherTab[] {
				new ContentSwitcherTab("general", null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.tab.title")),
				new ContentSwitcherTab(CONTENTTAB_PROFILE, null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.tab.title")),
				new ContentSwitcherTab(CONTENTTAB_TOPICS, null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.topics.tab.title")),
		};
		// The general tab is selected first.
		this.contentSwitcher = new ContentSwitcher(tabs, tabs[0]);
		this.contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		this.contentSwitcher.widthMode = ContentSwitcherWidthMode.SAME_WIDTH;		
		// Must run after the switcher exists because it inserts tabs into it. m_hasDelivery and
		// m_hasPickup start false, so every sales type the channel already has adds its tab here.
		updateContentSwitcher();
		
		m_staffMembers = new ArrayList<IndividualContactDORef>();
	}
	
	/**
	 * Lets the caller redirect error messages to another header area; passing null falls back to
	 * the inherited one.
	 */
	public void setErrorHeaderArea(HeaderArea headerArea) {
		m_errorHeaderArea = headerArea;
	}
	
	@Override
	protected HeaderArea getHeaderAreaForErrors() {
		if (m_errorHeaderArea != null) {
			return m_errorHeaderArea;
		}
		return super.getHeaderAreaForErrors();
	}
	
	/**
	 * Acts only when the flag really changes. On release, a persist is requested if changes were
	 * held back meanwhile and the base class isn't ignoring changes. For example, ignore=true,
	 * then an edit makes getPersistingChanges() set m_needPersistUpdate, and ignore=false then
	 * calls setNeedsUpdate().
	 */
	public void updateIgnoreOPRChanges(boolean ignore) {
		if (m_ignoreOPRPersisting != ignore) {
			m_ignoreOPRPersisting = ignore;
			if (!ignore) {
				if (m_needPersistUpdate && !m_ingnoreChangesInPersist) {
					m_persistUpdater.setNeedsUpdate();
				}
			}
		}	
	}

	@Override
	public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab tab) {
		// Dropped first because building the profile, topics, deliveries or pickup content
		// installs no listener, and the general content installs a fresh one.
		m_embeddingEnabledBindingListener = null;
		// Content is chosen by tab identifier; any identifier not matched below, including the
		// general tab's, falls through to the general content.
		if (CONTENTTAB_PROFILE.equals(tab.identifier)) {
			return getProfileContent();
		}
		if (CONTENTTAB_TOPICS.equals(tab.identifier)) {
			return getTopicsContent();
		}
		if ("deliveries".equals(tab.identifier)) {
			return getOPRDeliveryContent();
    	}
    	if ("pickup".equals(tab.identifier)) {
    		// The pickup sections come from fillPickupContent() of the base class, added to a
    		// fresh detail content.
    		DetailContent detailContent = new DetailContent();
    		fillPickupContent(detailContent, true);
    		return detailContent;
    	}
		return getGeneralContent();
	}

	private ContentViewContent getGeneralContent() {
		DetailContent detailContent = new DetailContent();
		
		// The domain name is shown but read-only, bound directly to the site.
		TextInputField domainNameField = new TextInputField();
		domainNameField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.domain.field.domainName.label");
		domainNameField.binding = Bindings.bidiBind(m_site, "domainName");
		domainNameField.accessLimitation = AccessLimitation.READ_ONLY;
		
		SingleSelectionInputField<SitePrivacyLevelType, SitePrivacyLevelType> privacyField = new SingleSelectionInputField<>();
		privacyField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.privacy.field.domainName.label");
		privacyField.binding = Bindings.bidiBind(m_site, "privacyLevel");
		// Developer builds offer every privacy level; other builds offer only private and public.
		if (N4Config.DEVELOPER_OPTIONS_ENABLED)
		{
			privacyField.options = Arrays.asList(SitePrivacyLevelType.values());
		}
		else
		{
			privacyField.options = Arrays.asList(SitePrivacyLevelType.PRIVATE, SitePrivacyLevelType.PUBLIC);
		}
		// The options are the values themselves, so conversion simply resolves with the option;
		// the option list reuses the field label.
		privacyField.delegate = new SelectionInputFieldDelegate<SelectionInputField<SitePrivacyLevelType, SitePrivacyLevelType>, SitePrivacyLevelType, SitePrivacyLevelType>() {
			@Override
			public Promise<SitePrivacyLevelType, ? > convertToValue(SelectionInputField<SitePrivacyLevelType, SitePrivacyLevelType> selectionField, SitePrivacyLevelType option) {
				return Promise.when(option);
			}

			@Override
			public String getOptionListLabel(SelectionInputField<SitePrivacyLevelType, SitePrivacyLevelType> field) {
				return field.label;
			}
		};
		privacyField.displayMode = ObjectValueDisplayMode.SINGLE_LINE_NO_IMAGE;
		privacyField.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<SitePrivacyLevelType, SitePrivacyLevelType>, SitePrivacyLevelType>() {};
		
		InputSection domainInputSection = new InputSection();
		detailContent.addSection(domainInputSection);
		domainInputSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.domain.title");
		domainInputSection.addFieldSet(new InputFieldSet(Arrays.asList(domainNameField, privacyField)));
		
		
		SelectionSection salesTypesSection = new SelectionSection();
		detailContent.addSection(salesTypesSection);
		salesTypesSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.tab.salestypes.section.title");
		salesTypesSection.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.tab.salestypes.section.description"));
		
		
		// The binding exposes the channel's salesTypes enum set as a list; the controller listens
		// to it so that the tabs follow the selection.
		SectionMultiSelection salesTypesSelection = new SectionMultiSelection<SalesType, SalesType>();
		salesTypesSection.addSelection(salesTypesSelection);
		salesTypesSelection.displayMode = new SelectionDisplayModeList();
		salesTypesSelection.delegate = new SectionSelectionDelegate<SalesType, SalesType>() {
			@Override
			public Promise<SalesType, ? > convertToValue(SectionSelection<SalesType, SalesType> selection, SalesType option) {
				return Promise.when(option);
			}
		};
		salesTypesSelection.binding = BindingsHelper.dataEnumSet2DataListBinding(m_channel, "salesTypes");
		// Registers onChanged(BindingChangeEvent), which calls updateContentSwitcher() whenever
		// the sales-type selection changes.
		salesTypesSelection.binding.addListener(this);
		// Only pickup and delivery are offered as sales types here.
		salesTypesSelection.options = Arrays.asList(SalesType.PICKUP, SalesType.DELIVERY);
		
		SelectionSection salesSection = new SelectionSection();
		detailContent.addSection(salesSection);
		salesSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sales.title");
		salesSection.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sales.description"));
		
		
		// The three option objects are compared by identity in the delegates below, so these exact
		// instances must be the ones placed in the options list.
		SelectionOptionWithDescriptionTemplateValue payOnPickupOption = new SelectionOptionWithDescriptionTemplateValue(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sales.option.onpickup.intro"), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sales.option.onpickup.name"));
		SelectionOptionWithDescriptionTemplateValue prePaymentOption = new SelectionOptionWithDescriptionTemplateValue(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sales.option.prepayment.intro"), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sales.option.prepayment.name"));
		SelectionOptionWithDescriptionTemplateValue creditCardOption = new SelectionOptionWithDescriptionTemplateValue(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sales.option.creditcard.intro"), I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sales.option.creditcard.name"));
		// The credit-card option shows the currently supported card types, joined into one string,
		// as its value text.
		creditCardOption.setValue(N4TemplateConversionHelper.joinedStringFor(m_site.getOprBusinessConfig().getSupportedCreditCardTypes().iterator()));
		
		SectionMultiSelection paymentOptionsSelection = new SectionMultiSelection<OPRPaymentOption, SelectionOptionWithDescriptionTemplateValue>();
		salesSection.addSelection(paymentOptionsSelection);
		paymentOptionsSelection.displayMode = new SelectionDisplayModeList();
		
		paymentOptionsSelection.delegate = new SectionSelectionDelegate<OPRPaymentOption, SelectionOptionWithDescriptionTemplateValue>() {
			@Override
			public Promise<OPRPaymentOption, ? > convertToValue(SectionSelection<OPRPaymentOption, SelectionOptionWithDescriptionTemplateValue> selection, SelectionOptionWithDescriptionTemplateValue option) {
				// Maps by reference: the pay-on-pickup option to PICKUP, the prepayment option to
				// PREPAYMENT, and anything else to CREDIT_CARD.
				return Promise.when(payOnPickupOption == option ? OPRPaymentOption.PICKUP : prePaymentOption == option ? OPRPaymentOption.PREPAYMENT : OPRPaymentOption.CREDIT_CARD);
			}
			
			@Override
			public boolean doesOptionMatchValue(SectionSelection<OPRPaymentOption, SelectionOptionWithDescriptionTemplateValue> selection, SelectionOptionWithDescriptionTemplateValue option,
					OPRPaymentOption value) {
				// Uses the same reference mapping as convertToValue(), so an option counts as
				// selected when the list holds the payment option it stands for.
				return value == (payOnPickupOption == option ? OPRPaymentOption.PICKUP : prePaymentOption == option ? OPRPaymentOption.PREPAYMENT : OPRPaymentOption.CREDIT_CARD);
			}
			
			@Override
			public boolean isOptionEnabled(SectionSelection<OPRPaymentOption, SelectionOptionWithDescriptionTemplateValue> selection, SelectionOptionWithDescriptionTemplateValue option, Object d) {
				// The credit-card option is always enabled. With the pickup/delivery feature flag
				// on, the other two are always disabled. Otherwise pay-on-pickup needs the PICKUP
				// sales type and prepayment needs DELIVERY, and a null sales-type set disables
				// both.
				if (creditCardOption == option) {
					// always enabled
					return true;
				}
				if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
					return false;
				}
				
				boolean enabled = false;
				DataEnumSet<SalesType> salesTypes = m_channel.getSalesTypes();
				if (payOnPickupOption == option) {
					// Pay on pickup is enabled if the channel supports pickup
					enabled = (salesTypes != null && salesTypes.has(SalesType.PICKUP));
				} else {
					// Pre payment is enabled if deliveries are active.
					if (prePaymentOption == option) {
						enabled = (salesTypes != null && salesTypes.has(SalesType.DELIVERY));
					}
				}
				return enabled;
			}			

		};
		paymentOptionsSelection.optionCustomizationDelegate = new OptionCustomizationDelegate<SectionSelection<OPRPaymentOption, SelectionOptionWithDescriptionTemplateValue>, SelectionOptionWithDescriptionTemplateValue>() {
			// Only the credit-card option can be customized; it reports CUSTOMIZED once
			// CREDIT_CARD is among the supported payment options, and CUSTOMIZABLE otherwise.
			@Override
			public OptionCustomizationState getCustomizationStateForOption(SectionSelection<OPRPaymentOption, SelectionOptionWithDescriptionTemplateValue> selection, SelectionOptionWithDescriptionTemplateValue templateValue) {
				if (creditCardOption == templateValue) {
					if (-1 == m_site.getOprBusinessConfig().getSupportedPaymenOptions().indexOf(OPRPaymentOption.CREDIT_CARD)) {
						return OptionCustomizationState.CUSTOMIZABLE;
					}
					return OptionCustomizationState.CUSTOMIZED;
				} else {
					return OptionCustomizationState.NOT_CUSTOMIZABLE;
				}
			}

			@Override
			public ValueEditor<?, SelectionOptionWithDescriptionTemplateValue> getCustomizationEditorForOption(SectionSelection<OPRPaymentOption, SelectionOptionWithDescriptionTemplateValue> selection, SelectionOptionWithDescriptionTemplateValue templateValue) {
				if (creditCardOption == templateValue) {
					// The editor works on the config's live supportedCreditCardTypes list and
					// rewrites creditCardOption's value text when confirmed; it is opened with no
					// access limitation.
					return N4SalesChannelOPRDetailsViewController.getCreditCardTypesEditor(m_site.getOprBusinessConfig().getSupportedCreditCardTypes(), creditCardOption, AccessLimitation.NO);
				}
				return null;
			}
		};
		
		// The selection's values live in the business config's supportedPaymenOptions list.
		paymentOptionsSelection.binding = Bindings.bindDataList(m_site.getOprBusinessConfig(), "supportedPaymenOptions");
		paymentOptionsSelection.options = Arrays.asList(payOnPickupOption, prePaymentOption, creditCardOption);

		// Removing payment options removes the sales types they served. With neither credit card
		// nor pay-on-pickup left, PICKUP is deleted; with neither credit card nor prepayment left,
		// DELIVERY is deleted. For example, options {PREPAYMENT} keep DELIVERY and delete PICKUP.
		// A null sales-type set is left alone.
		paymentOptionsSelection.onSelectionChanged.add((selection, selectedValues, cause) -> {
			boolean isCreditEnabled = false;
			boolean isPickupEnabled = false;
			boolean isPrepaymentEnabled = false;
			for (OPRPaymentOption option: m_site.getOprBusinessConfig().getSupportedPaymenOptions()) {
				if (OPRPaymentOption.CREDIT_CARD == option) {
					isCreditEnabled = true;
				} else if (OPRPaymentOption.PICKUP == option) {
					isPickupEnabled = true;
				} else if (OPRPaymentOption.PREPAYMENT == option){
					isPrepaymentEnabled = true;
				}
			}
			DataEnumSet<SalesType> channelTypes = m_channel.getSalesTypes();
			if(channelTypes != null) {
				if(isCreditEnabled == false && isPickupEnabled == false) {
					channelTypes.delete(SalesType.PICKUP);
				}
				if(isCreditEnabled == false && isPrepaymentEnabled == false) {
					channelTypes.delete(SalesType.DELIVERY);
				}
			}
		});
		
		// Keeps the payment options in line with the sales types. An enabled type ensures its
		// payment option, or credit card when the feature flag is on. A disabled type deletes its
		// option, and credit card is deleted once neither type is on. For example, flag off, types
		// {PICKUP} and options {PREPAYMENT, CREDIT_CARD}: PICKUP is pushed, then PREPAYMENT is
		// deleted, giving {CREDIT_CARD, PICKUP}.
		salesTypesSelection.onSelectionChanged.add((selection, selectedValues, cause) -> {
			boolean isPickupEnabled = false;
			boolean isDeliveryEnabled = false;

			DataEnumSet<SalesType> channelTypes = m_channel.getSalesTypes();
			if(channelTypes != null) {
				isPickupEnabled = channelTypes.has(SalesType.PICKUP);
				isDeliveryEnabled = channelTypes.has(SalesType.DELIVERY);
			}

			DataList<OPRPaymentOption> supportedPaymentOptions = m_site.getOprBusinessConfig().getSupportedPaymenOptions();
			
			// With the feature flag on, credit card stands in for the per-type payment options;
			// each push first checks indexOf so that no option appears twice.
			if (isPickupEnabled) {
				if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
					if (-1 == supportedPaymentOptions.indexOf(OPRPaymentOption.CREDIT_CARD)) {
						supportedPaymentOptions.push(OPRPaymentOption.CREDIT_CARD);
					}
				} else {
				
					if (-1 == supportedPaymentOptions.indexOf(OPRPaymentOption.PICKUP)) {
						supportedPaymentOptions.push(OPRPaymentOption.PICKUP);
					}
				}
			} else {
				// The cast gives the lambda its target type; every PICKUP entry is removed.
				supportedPaymentOptions.deleteByPredicate((DataList.DeleteByPredicate<OPRPaymentOption>) (paymentOption, index) -> paymentOption == OPRPaymentOption.PICKUP);
				if (!isDeliveryEnabled) {
					// no delivery option in this case, so credit card isn't needed
					supportedPaymentOptions.deleteByPredicate((DataList.DeleteByPredicate<OPRPaymentOption>) (paymentOption, index) -> paymentOption == OPRPaymentOption.CREDIT_CARD);
				}
			}

			if (isDeliveryEnabled) {
				if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
					if (-1 == supportedPaymentOptions.indexOf(OPRPaymentOption.CREDIT_CARD)) {
						supportedPaymentOptions.push(OPRPaymentOption.CREDIT_CARD);
					}
				} else {

					if (-1 == supportedPaymentOptions.indexOf(OPRPaymentOption.PREPAYMENT)) {
						supportedPaymentOptions.push(OPRPaymentOption.PREPAYMENT);
					}
				}
			} else {
				supportedPaymentOptions.deleteByPredicate((DataList.DeleteByPredicate<OPRPaymentOption>) (paymentOption, index) -> paymentOption == OPRPaymentOption.PREPAYMENT);

				if (!isPickupEnabled) {
					// no pickup option in this case, so credit card isn't needed
					supportedPaymentOptions.deleteByPredicate((DataList.DeleteByPredicate<OPRPaymentOption>) (paymentOption, index) -> paymentOption == OPRPaymentOption.CREDIT_CARD);
				}
			}

			// The payment options' enabled state depends on the sales types, so the list is
			// redrawn after each change.
			paymentOptionsSelection.refreshItems();
		});
		// Runs the handler once programmatically so the payment options match the channel's
		// current sales types before the screen shows; this can already change the business
		// config.
		salesTypesSelection.onSelectionChanged.onEvent(salesTypesSelection, m_channel.getSalesTypes(), UIEventCause.PROGRAMMATIC_CHANGE);

		MultiSelectionInputField<Currency, Currency> currenciesField = new MultiSelectionInputField<>();
		currenciesField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sales.currencies.label");
		currenciesField.binding = Bindings.bindDataList(m_site.getOprBusinessConfig(), "currencies");
		// Every currency instance is offered; the chosen ones are kept in the config's currencies
		// list.
		currenciesField.options = Arrays.asList(Currency.getAllInstances());
		currenciesField.displayModeDelegate = new CollectionValueDisplayDelegate<MultiSelectionInputField<Currency, Currency>, Currency>() {};
		currenciesField.delegate = new SelectionInputFieldDelegate<SelectionInputField<Currency, Currency>, Currency, Currency>() {
			@Override
			public Promise<Currency, ? > convertToValue(SelectionInputField<Currency, Currency> selectionField, Currency option) {
				return Promise.when(option);
			}

			@Override
			public String getOptionListLabel(SelectionInputField<Currency, Currency> field) {
				return field.label;
			}
		};
		
		InputFieldSet currenciesFieldSet = new InputFieldSet();
		currenciesFieldSet.addField(currenciesField);
		
		InputSection currenciesSection = new InputSection();
		currenciesSection.addFieldSet(currenciesFieldSet);
		detailContent.addSection(currenciesSection);
		
		// Locked anchor for lockAddressCountryTo, which setup() seeds from the organization file's
		// first address; with no action handler it only displays the countries.
		N4CountryAnchorInputField countriesField = new N4CountryAnchorInputField(this.getAction(),m_site.getOprBusinessConfig(),"lockAddressCountryTo");
		countriesField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.countries.addressCountries.label");
		countriesField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.countries.addressCountries.cta");
		countriesField.accessLimitation = AccessLimitation.LOCKED;
		countriesField.actionHandler = null;
		
		InputSection countriesSection = new InputSection();
		countriesSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.countries.title");
		countriesSection.addFieldSet(new AnchorFieldSet(Collections.singleton(countriesField)));
		
		detailContent.addSection(countriesSection);
		
		BooleanInputField advertisementField = new BooleanInputField();
		// Bound to the stored isAdvertisementAgreementDisabled value without inversion, unlike the
		// opening-hours widget field further down, which shows the negation of its flag.
		advertisementField.binding = Bindings.bidiBind(m_site.getOprBusinessConfig(), "isAdvertisementAgreementDisabled");
		advertisementField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.advertisementAgreement.advertisementAgreementField.label");
		
		InputSection advertisementSection = new InputSection();
		advertisementSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.advertisementAgreement.title");
		advertisementSection.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.advertisementAgreement.intro"));
		advertisementSection.addFieldSet(new InputFieldSet(Collections.singleton(advertisementField)));
		detailContent.addSection(advertisementSection);
		
		BooleanInputField b2cField = new BooleanInputField();
		b2cField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.targetGroup.b2c.label");
		// Also bound to a stored value directly, so the box shows exactly what isB2CDisabled
		// holds.
		b2cField.binding = Bindings.bidiBind(m_site.getOprBusinessConfig(), "isB2CDisabled");
		
		BooleanInputField formalLanguageField = new BooleanInputField();
		formalLanguageField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.targetGroup.formalLanguage.label");
		formalLanguageField.binding = Bindings.bidiBind(m_site.getOprBusinessConfig(), "useFormalLanguage");
		
		InputFieldSet targetGroupFieldSet = new InputFieldSet();
		targetGroupFieldSet.addField(b2cField);
		targetGroupFieldSet.addField(formalLanguageField);
		
		InputSection targetGroupSection = new InputSection();
		targetGroupSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.targetGroup.title");
		targetGroupSection.addFieldSet(targetGroupFieldSet);
		detailContent.addSection(targetGroupSection);

		// The embedding section is built only while the pickup/delivery feature flag is off.
		if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
			OPRBusinessConfig oprConfig = m_site.getOprBusinessConfig();
			
			final ListInputField<String> embeddingHostsField = new ListInputField<String>();
			embeddingHostsField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sections.embedding.embeddingHosts.label");
			embeddingHostsField.binding = Bindings.bindDataList(oprConfig, "embeddingHostNames");
			// Host names can be edited only while embeddingEnabled is exactly TRUE; null or false
			// locks the list. The listener installed below applies the same rule each time the
			// checkbox changes.
			embeddingHostsField.accessLimitation = Boolean.TRUE.equals(oprConfig.getEmbeddingEnabled()) ? AccessLimitation.NO : AccessLimitation.LOCKED;
			embeddingHostsField.displayMode = CollectionValueDisplayMode.SINGLE_LINE_TEXT_ENUMERATION;
			embeddingHostsField.displayModeDelegate = new CollectionValueDisplayDelegate<CollectionInputField<String>, String>() {
				@Override
				public String getTextForValue(CollectionInputField<String> field, String value) {
					return value;
				}
			};
			embeddingHostsField.delegate = new CollectionInputFieldDelegate<String>() {
				@Override
				public TemplateConfig<String> getTemplateConfigForItem(CollectionInputField<String> field, String value) {
					return new TemplateConfig<>(new SingleLineTemplateValue(value));
				}

				@Override
				public String getItemListLabel(CollectionInputField<String> field, Iterable<String> availableValues) {
					return I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sections.embedding.embeddingHosts.list.label");
				}
				
				@Override
				public void handleRemoveItem(CollectionInputField<String> field, String value) {
					// Removes the host by value from the config's list.
					oprConfig.getEmbeddingHostNames().deleteByValue(value);
				}
				
				@Override
				public void handleAddItem(CollectionInputField<String> field, String value) {
					// A host that is already listed is not pushed again, so duplicates never enter
					// the list.
					DataList<String> hostNames = oprConfig.getEmbeddingHostNames();
					if (hostNames.indexOf(value) == -1) {
						hostNames.push(value);
					}
				}
				
				@Override
				public AddItemAction getAddItemAction(CollectionInputField<String> field) {
					PlainAddItemAction addAction = new PlainAddItemAction();
					addAction.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sections.embedding.embeddingHosts.addAction.label");
					addAction.type = AddItemActionType.CREATE;
					return addAction;
				}
				
				@Override
				public ValueEditor<?, String> getEditorForAddItem(CollectionInputField<String> field, AddItemOption option) {
					final PopupFieldEditor<String, String> valueEditor = new PopupFieldEditor<String, String>();
					// The popup starts empty for each new host.
					valueEditor.setValue(null);
					
					final TextInputField thirdArgumentField = new TextInputField();
					thirdArgumentField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sections.embedding.embeddingHosts.addAction.field.label");
					thirdArgumentField.prompt = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sections.embedding.embeddingHosts.addAction.field.prompt");
					thirdArgumentField.binding = Bindings.bidiBind(valueEditor, "value");
					valueEditor.field = thirdArgumentField;
					
					valueEditor.delegate = new EditorDelegate<PopupFieldEditor<String, String>, String>() {
						@Override
						public Promise<String, ?> confirm(PopupFieldEditor<String, String> editor) {
							return Promise.success(hostFromValue(editor.getValue()));
						}
						
						@Override
						public Promise<Void, ?> cancel(PopupFieldEditor<String, String> editor) {
							return Promise.success(null);
						}
						
						@Override
						public boolean canConfirm(PopupFieldEditor<String, String> editor) {
							// Check for valid domain name
							String valueString = editor.getValue();
							// Confirming needs a non-empty value whose extracted host passes
							// StringHelper's domain-name check.
							if (StringHelper.isEmpty(valueString)) {
								return false;
							}
							String hostValue = hostFromValue(valueString);
							if (hostValue == null) {
								return false;
							}
							return StringHelper.isValidInternetDomainName(hostValue);
						}

						private String hostFromValue(String value) {
							try {
								URI uri = new URI(value);
								if (uri.getHost() != null) {
									return uri.getHost();
								}
								
								if (uri.getScheme() == null) {
									uri = new URI("https://" + value);
									return uri.getHost();
								}
							} catch (URISyntaxException e) {
								// not a valid URI
							}

							return null;
						}
						
					};
					return valueEditor;
				}
	
				@Override
				public boolean canRemoveItem(CollectionInputField<String> field, String value) {
					// Every host can be removed.
					return true;
				}
			};
			
			m_embeddingEnabledBindingListener = (event) -> {
				// Reapplies the lock rule used when the field was built, reading the config rather
				// than the event.
				embeddingHostsField.setAccessLimitation(Boolean.TRUE.equals(oprConfig.getEmbeddingEnabled()) ? AccessLimitation.NO : AccessLimitation.LOCKED);
			};
	
			
			BooleanInputField embeddingByEnforeField = new BooleanInputField();
			embeddingByEnforeField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sections.embedding.embeddingEnabled.label");
			embeddingByEnforeField.binding = Bindings.bidiBind(oprConfig, "embeddingEnabled");
			// Attaches the toggle listener so that the hosts field's lock follows the checkbox.
			embeddingByEnforeField.binding.addListener(m_embeddingEnabledBindingListener);
			
			
			InputFieldSet embeddingEnabledFieldSet = new InputFieldSet();
			embeddingEnabledFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sections.embedding.embeddingEnabled.intro"));
			embeddingEnabledFieldSet.addField(embeddingByEnforeField);
			
			InputFieldSet embeddingHostsFieldSet = new InputFieldSet();
			embeddingHostsFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sections.embedding.embeddingHosts.intro"));
			embeddingHostsFieldSet.addField(embeddingHostsField);
			
			
			InputSection embeddingSection = new InputSection();
			embeddingSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sections.embedding.title");
			embeddingSection.addFieldSet(embeddingEnabledFieldSet);
			embeddingSection.addFieldSet(embeddingHostsFieldSet);
			
			detailContent.addSection(embeddingSection);
		}
		
		BooleanInputField openingHoursField = new BooleanInputField();
		openingHoursField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.widgets.openingHours.label");
		// Inverts the stored openingHoursWidgetDisabled flag: the box is checked unless the flag
		// is TRUE, so null counts as enabled. Writing stores the negation, and a null value stores
		// TRUE.
		openingHoursField.binding = Bindings.bidiBindComputed(m_site.getOprBusinessConfig(), (context) -> {
			Boolean value= (Boolean)context.get("openingHoursWidgetDisabled");
			if (value != null && value.booleanValue()) {
				return false;
			} else {
				return true;
			}
		}, (context, value) -> context.set("openingHoursWidgetDisabled", (value == null ? Boolean.TRUE : value.booleanValue() ? Boolean.FALSE : Boolean.TRUE)));
		
		InputFieldSet widgetsFieldSet = new InputFieldSet();
		widgetsFieldSet.addField(openingHoursField);
		
		InputSection widgetsSection = new InputSection();
		widgetsSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.widgets.title");
		widgetsSection.addFieldSet(widgetsFieldSet);
		detailContent.addSection(widgetsSection);
		
		if (!N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
			
			// The support contact is picked from the staff members loaded in setup() and can be
			// cleared again.
			SingleSelectionInputField<IndividualContactDORef, IndividualContactDORef> contactField = new SingleSelectionInputField<>();
			contactField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.correspondence.contact.label");
			contactField.binding = Bindings.bidiBind(m_site.getOprBusinessConfig(), "supportContact");
			contactField.options = m_staffMembers;
			contactField.deselectionEnabled = true;
			contactField.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<IndividualContactDORef, IndividualContactDORef>, IndividualContactDORef>() {};
			contactField.delegate = new SelectionInputFieldDelegate<SelectionInputField<IndividualContactDORef, IndividualContactDORef>, IndividualContactDORef, IndividualContactDORef>() {
				@Override
				public Promise<IndividualContactDORef, ? > convertToValue(SelectionInputField<IndividualContactDORef, IndividualContactDORef> selectionField, IndividualContactDORef option) {
					return Promise.when(option);
				}

				@Override
				public String getOptionListLabel(SelectionInputField<IndividualContactDORef, IndividualContactDORef> field) {
					return field.label;
				}
			};
			
			InputSection correspondenceSection = new InputSection();
			correspondenceSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.correspondence.title");
			InputFieldSet volumeFieldSet = new InputFieldSet(Collections.singleton(contactField));
			volumeFieldSet.setDescription(new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.correspondence.description")));
			correspondenceSection.addFieldSet(volumeFieldSet);

			detailContent.addSection(correspondenceSection);
		}	

		return detailContent;
	}
	
	private ContentViewContent getOPRDeliveryContent() {
		DetailContent content = new DetailContent();
		
		InputSection shippingSection = new InputSection();
		// The flat-rate field appears only once a default shipping service exists; when
		// setupShippingService() failed, this is null and the field set is left out.
		if (m_defaultShippingService != null) {
			InputFieldSet fieldSet = new InputFieldSet();
			fieldSet.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.delivery.shippingFlatRate.title");
			fieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.delivery.shippingFlatRate.intro"));
			
			MoneyInputField fAmount1 = new MoneyInputField();
			fAmount1.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.delivery.shippingFlatRateIF.label");
			fAmount1.labelIcon = "shippingparcel";
			// Binds by path to the price of the service's infinite stage in its price config, in
			// accounting input mode with the account currency as default.
			fAmount1.binding = Bindings.bidiBind(m_defaultShippingService, "priceConfig.infiniteStagePrice");
			fAmount1.numericInputMode = NumericInputMode.ACCOUNTING;
			fAmount1.defaultCurrency = m_defaultCurreny;
			fieldSet.addField(fAmount1);
			shippingSection.addFieldSet(fieldSet);
		}
		
		InputFieldSet gracePeriodFieldSet = new InputFieldSet();
		gracePeriodFieldSet.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.delivery.prepaidGracePeriod.title");
		gracePeriodFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.delivery.prepaidGracePeriod.intro"));
		QuantityInputField<UnitOfTime> gracePeriodField = new QuantityInputField<UnitOfTime>();
		gracePeriodField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.delivery.prepaidGracePeriodIF.label");
		gracePeriodField.labelIcon = "calendar";
		gracePeriodField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.delivery.prepaidGracePeriodIF.cta");
		gracePeriodField.prompt = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.delivery.prepaidGracePeriodIF.prompt");
		// The grace period is a quantity of time kept in the business config, defaulting to days.
		gracePeriodField.binding = Bindings.bidiBind(m_site.getOprBusinessConfig(), "prePaymentGracePeriod");
		gracePeriodField.numericInputMode = NumericInputMode.ACCOUNTING;
		gracePeriodField.defaultUnit = UnitOfTime.DAYS;
		gracePeriodField.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.ONE, BigDecimal.ZERO, null));
		gracePeriodFieldSet.addField(gracePeriodField);
		shippingSection.addFieldSet(gracePeriodFieldSet);
		
		content.addSection(shippingSection);
		
		// The delivery sections of the base class are added after this shipping section.
		fillDeliveryContent(content, true);
		
		return content;
	}

	private ContentViewContent getProfileContent() {
		
		DetailContent content = new DetailContent();
		// The profile sections appear in this order: header configuration, external home, legal
		// texts, social media links, hero images.
		content.addSection(createProfileHeaderConfigSection());
		content.addSection(createProfileExternalHomeSection());
		content.addSection(createProfileLegalInfosSection());
		content.addSection(createProfileSocialMediaLinksSection());
		content.addSection(createProfileHeroImagesSection());
		return content;
	}
	
	private InputSection createProfileHeaderConfigSection() {
		TemplateAnchorField<OPRHeaderConfiguration> headerConfigField = new TemplateAnchorField<>();
		headerConfigField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.headerConfig.anchor.label");
		headerConfigField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.headerConfig.anchor.cta");
		headerConfigField.binding = Bindings.bidiBind(m_site, "oprBusinessConfig.headerConfiguration");
		// The anchor shows the header configuration's logo, business name and tagline.
		headerConfigField.templateConfigProvider = (OPRHeaderConfiguration input) -> {
				DoubleLineWithIdentityImageTemplateValue templateValue = new DoubleLineWithIdentityImageTemplateValue();
				templateValue.setIdentityImageReference(input.getLogo());
				templateValue.setPrimaryInfo(input.getBusinessName());
				templateValue.setSecondaryInfo(input.getTagline());
				return new TemplateConfig<OPRHeaderConfiguration>(templateValue);
			};
		headerConfigField.actionType = AnchorFieldAction.EDIT;
		// The edit action reports its result through the callback, which replaces the business
		// config's header configuration.
		headerConfigField.editorProvider = (OPRHeaderConfiguration value) -> new N4OPRHeaderConfigurationEditAction(value, m_orgContact, (updatedValue) -> m_site.getOprBusinessConfig().setHeaderConfiguration(updatedValue));
		
		AnchorFieldSet headerConfigFieldSet = new AnchorFieldSet();
		headerConfigFieldSet.addField(headerConfigField);
		
		InputSection headerConfigSection = new InputSection();
		headerConfigSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.headerConfig.title");
		headerConfigSection.addFieldSet(headerConfigFieldSet);
		return headerConfigSection;
	}
	
	
	private InputSection createProfileExternalHomeSection() {
		TextInputField homePageField = new TextInputField();
		homePageField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.externalHome.homepage.label");
		// Bound to the custom pages that setup() ensures exist.
		homePageField.binding = Bindings.bidiBind(m_customPages, "homepage");
		
		InputFieldSet homeFieldSet = new InputFieldSet();
		homeFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.externalHome.intro"));
		homeFieldSet.addField(homePageField);
		
		InputSection homeSection = new InputSection();
		homeSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.externalHome.title");
		homeSection.addFieldSet(homeFieldSet);
		
		return homeSection;
	}

	
	
	
	private InputSection createProfileLegalInfosSection() {
		// These custom-page texts, together with the organization profile's legal texts, decide
		// whether checkLegalDocuments() reports a missing document.
		TextInputField termsOfServiceField = new TextInputField();
		termsOfServiceField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.legalInfos.termsOfService.label");
		termsOfServiceField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.legalInfos.termsOfService.cta");
		termsOfServiceField.binding = Bindings.bidiBind(m_customPages, "termsOfService");
		TextInputField privacyPolicyField = new TextInputField();
		privacyPolicyField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.legalInfos.privacyPolicy.label");
		privacyPolicyField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.legalInfos.privacyPolicy.cta");
		privacyPolicyField.binding = Bindings.bidiBind(m_customPages, "privacyPolicy");
		TextInputField cancellationPolicyField = new TextInputField();
		cancellationPolicyField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.legalInfos.cancellationPolicy.label");
		cancellationPolicyField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.legalInfos.cancellationPolicy.cta");
		cancellationPolicyField.binding = Bindings.bidiBind(m_customPages, "cancellationPolicy");
		TextInputField imprintField = new TextInputField();
		imprintField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.legalInfos.imprint.label");
		imprintField.binding = Bindings.bidiBind(m_customPages, "imprint");
		
		InputFieldSet legalInfosFieldSet = new InputFieldSet();
		legalInfosFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.legalInfos.intro"));
		legalInfosFieldSet.addField(termsOfServiceField);
		legalInfosFieldSet.addField(privacyPolicyField);
		legalInfosFieldSet.addField(cancellationPolicyField);
		legalInfosFieldSet.addField(imprintField);
		InputSection legalInfosSection = new InputSection();
		legalInfosSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.legalInfos.title");
		legalInfosSection.addFieldSet(legalInfosFieldSet);
		
		
		return legalInfosSection;
	}
	
	private CollectionSection<PDORef<Document>> createProfileHeroImagesSection() {
		// Empty collections show the call-to-action text; the previews are small and have no
		// labels.
		CollectionDisplayModePreviews heroImagesDisplayMode = new CollectionDisplayModePreviews<>();
		heroImagesDisplayMode.emptyCollectionText = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.heroImages.callToAction");
		heroImagesDisplayMode.itemSize = ItemSize5.S;
		heroImagesDisplayMode.labelConfig = null;
		
		ActionItem editHeroSectionAction = new ActionItem();
		editHeroSectionAction.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.heroImages.action.edit");
		editHeroSectionAction.icon = "edit";
		// Editing opens the identity image editor on the site through the navigation; the section
		// itself offers no adding.
		editHeroSectionAction.onTriggered.add(event -> N4IdentityImagesMediaCDO.presentIdentityImageEditor(this.m_site, false, getAction().getNavigation()));
		
		CollectionSection<PDORef<Document>> heroImagesSection = new CollectionSection<>();
		heroImagesSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.heroImages.title");
		heroImagesSection.displayMode = heroImagesDisplayMode;
		heroImagesSection.delegate = new CollectionSectionDelegate<PDORef<Document>>() {
			@Override
			public Promise<Void, ? > handleAddItem(CollectionSection<PDORef<Document>> section, PDORef<Document> item) {
				// Adding through the section does nothing and resolves at once.
				return Promise.when(null);
			}
			
			@Override
			public Object getImageForItem(CollectionSection<PDORef<Document>> section, PDORef<Document> item) {
				// Each document reference serves as its own preview image.
				return item;
			}
			
		};
		// The section's collection is the site's identityImages, bound by path.
		heroImagesSection.setCollection(Bindings.bidiBind(m_site, "identityImages"));
		heroImagesSection.setOtherActionsProvider(new StaticOtherActionsProvider(new ActionItem[] {editHeroSectionAction}));
		return heroImagesSection;
	}
	
	
	private InputSection createProfileSocialMediaLinksSection() {
		TextInputField facebookURLField = new TextInputField();
		facebookURLField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.socialMedia.facebook.label");
		facebookURLField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.socialMedia.facebook.cta");
		// Binds by path through this controller to the local address copy, so edits change
		// m_facebookURL and not the organization contact.
		facebookURLField.binding = Bindings.bidiBind(this, "facebookURL.url");
		
		TextInputField instagramURLField = new TextInputField();
		instagramURLField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.socialMedia.instagram.label");
		instagramURLField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.socialMedia.instagram.cta");
		instagramURLField.binding = Bindings.bidiBind(this, "instagramURL.url");
		
		TextInputField youtubeURLField = new TextInputField();
		youtubeURLField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.socialMedia.youtube.label");
		youtubeURLField.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.socialMedia.youtube.cta");
		youtubeURLField.binding = Bindings.bidiBind(this, "youtubeURL.url");
		
		InputFieldSet socialMediaFieldSet = new InputFieldSet();
		socialMediaFieldSet.intro = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.socialMedia.intro"));
		socialMediaFieldSet.addField(facebookURLField);
		socialMediaFieldSet.addField(instagramURLField);
		socialMediaFieldSet.addField(youtubeURLField);
		InputSection socialMediaSection = new InputSection();
		socialMediaSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.profile.socialMedia.title");
		socialMediaSection.addFieldSet(socialMediaFieldSet);
		return socialMediaSection;
	}
	
	
	private ContentViewContent getTopicsContent() {
		CollectionContent content = new CollectionContent<>();
		
		// The topic content helper fills the collection content for the site and channel;
		// activating a topic opens its details through handleItemActivation().
		N4SiteTopicContent topicContent = new N4SiteTopicContent(content, m_site, (ExternalSalesChannel)m_channel, getAction());
		topicContent.setItemActivationHandler(item -> {
			handleItemActivation(item);
		});
		// The collection is the site's own topic list.
		content.setCollection(m_site.getSiteTopics());
		
		
		return content;
	}
	
	private void handleItemActivation(SiteTopic item) {
		// Pushes the details onto the top layer's split-target stack when it has one, and onto the
		// main stack otherwise.
		N4SiteTopicDetailsViewController detailsVC = N4SiteTopicDetailsViewController.createSiteTopicDetailsController(this, item, m_site, m_site.getSalesChannel(), (ExternalSalesChannel)m_channel);
		Layer layer = getAction().getNavigation().getTopLayer();
		UIStack stack = layer.getUIStackOfType(UIStackType.SPLIT_TARGET);
		if (stack != null) {
			stack.push(detailsVC);
		} else {
			stack = layer.getUIStackOfType(UIStackType.MAIN);
			stack.push(detailsVC);
		} 
	}

	@Override
	protected Promise<Void, ? > validate() {
		// Validates the site first, then its business config if present; a missing config passes,
		// and a site failure skips the config check.
		return m_site.validateConstraints().then(empty -> {
			OPRBusinessConfig businessConfig = m_site.getOprBusinessConfig();
			if (businessConfig != null) {
				return businessConfig.validateConstraints();
			}
			return null;
		}, Promise.emptyFailureHandler());
	}

	@Override
	protected List<CommandBatch> getPersistingChanges(PersistingEditSet editSet,
			List<EditSetChange> changedObjects) throws EditSetMultipleMappingException {
		// While OPR changes are ignored, the site's oprBusinessConfig selector is excluded from
		// the commands and the deferral is recorded; all other changes persist as usual.
		if (m_ignoreOPRPersisting) {
			// OPR-Configs changes will not be applied, but indicate that we need persisting at a later point.
			HashMap<Object, List<String>> changedExceptions = new HashMap<>();
			changedExceptions.put(m_site, Collections.singletonList("oprBusinessConfig"));
			// Remove OPRBusinessConfig changes, add again later
			m_needPersistUpdate = true;
			return editSet.getCommands(changedObjects, changedExceptions, null, null);
		} 

		return super.getPersistingChanges(editSet, changedObjects);
	}
	
	@Override
	protected CommandBatch getAdditionalCommand() {
		// Collects changes to the three social-media addresses into one batch on the organization
		// contact. The batch holds at most one add command and one update command, covering every
		// address that needs it, and may hold no command at all.
		CommandBatch batch = new CommandBatch(m_orgContact);
		DataList<PositionedItems<WebAddress>> addedItems = new DataList<>();
		DataList<SetOperation<WebAddress>> updatedItems = new DataList<>();
			
		// When the helper hands back a replacement copy, the listener moves off the old copy, the
		// field is swapped through checkAndSetChangedValue() under its property name, and the new
		// copy is observed and listened to.
		updateWebAddressOnOrgContact(m_facebookURL, addedItems, updatedItems, (address) -> {
			m_facebookURL.removeChangeListener(this);
			this.checkAndSetChangedValue("facebookURL", m_facebookURL, address, (m_facebookURL) -> this.m_facebookURL = m_facebookURL);
			m_facebookURL.observe(true);
			m_facebookURL.addChangeListener(this);
		});

		updateWebAddressOnOrgContact(m_instagramURL, addedItems, updatedItems, (address) -> {
			m_instagramURL.removeChangeListener(this);
			this.checkAndSetChangedValue("instagramURL", m_instagramURL, address, (m_instagramURL) -> this.m_instagramURL = m_instagramURL);
			m_instagramURL.observe(true);
			m_instagramURL.addChangeListener(this);
		});
		
		updateWebAddressOnOrgContact(m_youtubeURL, addedItems, updatedItems, (address) -> {
			m_youtubeURL.removeChangeListener(this);
			this.checkAndSetChangedValue("youtubeURL", m_youtubeURL, address, (m_youtubeURL) -> this.m_youtubeURL = m_youtubeURL);
			m_youtubeURL.observe(true);
			m_youtubeURL.addChangeListener(this);
		});
		
		if (addedItems.size() > 0) {
			batch.addCommand(m_orgContact.getAddWebAddressesToSetCommand(addedItems));
		}
		if (updatedItems.size() > 0) {
			batch.addCommand(m_orgContact.getUpdateWebAddressSetCommand(updatedItems));
		}
		return batch;
	}
	
	private void updateWebAddressOnOrgContact(WebAddress address, DataList<PositionedItems<WebAddress>> addedItems, DataList<SetOperation<WebAddress>> updatedItems, Consumer<WebAddress> resultConsumer) {
		// Reconciles one local copy with the contact's web-address set, keyed by its ID. An empty
		// URL unlinks a stored address. Otherwise a missing ID makes it reuse an address of equal
		// type and URL, or add a clone queued for the add command. An existing ID with a different
		// URL is replaced by a clone queued as an update. A matching URL changes nothing.
		String id = address.getID();
		final DataSetWithDefaults<WebAddress> webAddresses = m_orgContact.getWebAddressSet();
		WebAddress existingAddress = webAddresses.getByID(id);
		if (StringHelper.isEmpty(address.getUrl())) {
			// new address is null, we need to remove the persisted address
			if (existingAddress != null) {
				// Only the social-media link is deleted; the address stays in the contact's set
				// and no command is queued. The caller receives an empty copy of the same type.
				IDORef<OrganizationContact, WebAddress> webAddressRef = (IDORef<OrganizationContact, WebAddress>) existingAddress.getDOReference(false);
				m_site.getOprBusinessConfig().getSocialMediaLinks().delete(webAddressRef);
				WebAddress resultAddress = new WebAddress(address.getAddressType(), null);
				resultAddress.setUsage(UsageContext.ORGANIZATION);
				resultConsumer.accept(resultAddress);
			}
		} else {
			boolean setSocialMediaLink = false;
			// No stored address has this ID, for example when the local copy was created empty in
			// initializeSocialMediaURLs(); the search below looks for one with the same type and
			// URL.
			if (existingAddress == null) {
				// Check if we have the same address on our contact...
				existingAddress = webAddresses.stream().filter((WebAddress candidateAddress) -> { 
					if (address.getAddressType().equals(candidateAddress.getAddressType()) && StringHelper.equals(address.getUrl(), candidateAddress.getUrl())) {
						return true;
					} else {
						return false;
					}
				}).findAny().orElse(null);
				
				if (existingAddress != null) {
					// The caller switches to a copy of the found address, and id follows it so
					// that the link points to the stored entry.
					resultConsumer.accept((WebAddress)existingAddress.cloneObject());
					id = existingAddress.getID();
				} else {
					// ... .or create a new one
					WebAddress newAddress = (WebAddress)address.cloneObject();
					// The clone goes into the local set at once and is queued to be appended at
					// the end by the add command; id still holds the local copy's ID, which the
					// lookup below uses to find it.
					webAddresses.add(newAddress);
					addedItems.push(new PositionedItems<WebAddress>(new DataList<WebAddress>(newAddress), new NewPosition(PositionType.AT_END)));
				}
				setSocialMediaLink = true;
			} else if (!StringHelper.equals(address.getUrl(), existingAddress.getUrl())) {
				// update needed
				WebAddress clonedAddress = (WebAddress)address.cloneObject();
				// The clone is put into the set and queued as an update operation.
				webAddresses.set(clonedAddress);
				updatedItems.push(new SetUpdateOperation<WebAddress>(new DataList<WebAddress>(clonedAddress)));
				setSocialMediaLink = true;
			}
			
			// "id" now refers to an existing or new address; in any case we need to update the association 
			if (setSocialMediaLink) {
				// we need to ensure that the id refers to an existing WebAddress
				WebAddress targetAddress = webAddresses.getByID(id);						
				// The reference is taken from the address now held in the set and stored among the
				// business config's social-media links.
				IDORef<OrganizationContact, WebAddress> webAddressRef = (IDORef<OrganizationContact, WebAddress>) targetAddress.getDOReference(false);
				m_site.getOprBusinessConfig().getSocialMediaLinks().set(webAddressRef);
			}
		}
	}


	private static ValueEditor<DataList<CreditCardType>, SelectionOptionWithDescriptionTemplateValue> getCreditCardTypesEditor(DataList<CreditCardType> types, SelectionOptionWithDescriptionTemplateValue option, AccessLimitation accessLimitation) {
		ComplexValueEditor<DataList<CreditCardType>, SelectionOptionWithDescriptionTemplateValue> editor = new ComplexValueEditor<>();
		editor.setValue(types);
		editor.size = EditorSize.SMALL;
		editor.dynamicHeight = true;
		editor.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.general.sales.option.creditcard.name");
		
		// The checkboxes work on editedCardTypes, which is built from types; only confirm writes
		// back into types. An empty list starts with every allowed type checked.
		DataEnumSet<CreditCardType> editedCardTypes = new DataEnumSet<CreditCardType>(types);
		if (editedCardTypes.size() == 0) {
			for (CreditCardType type : ALLOWED_CREDIT_CARD_TYPES) {
				editedCardTypes.add(type);
			}
		}
		
		InputField[] fields = new InputField[ALLOWED_CREDIT_CARD_TYPES.length];
		// One checkbox per allowed card type, labelled with its localized name and sharing the
		// given access limitation.
		for (int i = 0, n = ALLOWED_CREDIT_CARD_TYPES.length; i < n; i++) {
			final CreditCardType creditCardType = ALLOWED_CREDIT_CARD_TYPES[i];
			BooleanInputField field = new BooleanInputField();
			field.label = creditCardType.getLocalizedString();
			// Computed binding: the box shows whether this card type is in the edited set, and
			// toggling adds or removes it.
			field.binding = Bindings.bidiBindComputed(editedCardTypes, (context) -> {
				return editedCardTypes.has(creditCardType);
			}, (context, value) -> {
				if (Boolean.TRUE.equals(value)) {
					editedCardTypes.add(creditCardType);
				} else {
					editedCardTypes.delete(creditCardType);
				}
				return true;
			});
			field.accessLimitation = accessLimitation;
			fields[i] = field;
		}
		editor.fields = fields;
		editor.delegate = new EditorDelegate<ComplexValueEditor<DataList<CreditCardType>, SelectionOptionWithDescriptionTemplateValue>, SelectionOptionWithDescriptionTemplateValue>() {
			@Override
			public Promise<SelectionOptionWithDescriptionTemplateValue, ? > confirm(ComplexValueEditor<DataList<CreditCardType>, SelectionOptionWithDescriptionTemplateValue> knownEditor) {
				// Syncs types with the edited set for the allowed types only: a checked type
				// missing from types is appended, an unchecked one is deleted, and types outside
				// the allowed list stay. For example, types [VISA] with both boxes checked becomes
				// [VISA, MASTERCARD].
				for (CreditCardType card : ALLOWED_CREDIT_CARD_TYPES) {
					if (editedCardTypes.has(card)) {
						int i = types.findIndex((value, index) -> (value == card));
						if (-1 == i) {
							types.push(card);
						}
					} else {
						types.deleteByPredicate((value, index) -> (value == card));
					}
				}
				// The option's value text is rebuilt from the updated list so that the selection
				// shows the new card types.
				option.setValue(N4TemplateConversionHelper.joinedStringFor(types.iterator()));
				return Promise.success(option);
			}
			
			@Override
			public Promise<Void, ? > cancel(ComplexValueEditor<DataList<CreditCardType>, SelectionOptionWithDescriptionTemplateValue> knownEditor) {
				return Promise.success(null);
			}
			
			@Override
			public boolean canConfirm(ComplexValueEditor<DataList<CreditCardType>, SelectionOptionWithDescriptionTemplateValue> knownEditor) {
				// At least one card type must stay checked, and only an editor opened with no
				// access limitation can confirm.
				return (editedCardTypes.size() > 0) && (AccessLimitation.NO == accessLimitation);
			}
		};
		
		return editor;
	}
	
	private Promise<Void, ?> setupShippingService() {
		// Fetches a first range of shipping services and takes the first one that is managed and
		// carries the standard name.
		return new AbstractShippingServiceAllShippingServicesScope().createDataSource().fetchRange(0, 9).then((fetchResult) -> {
			DataSource<AbstractShippingService> dataSource = fetchResult.source;
			long n = dataSource.getNumberOfItems();
			ManagedShippingService standardService = null;
			for (long i = 0; i < n; i++) {
				AbstractShippingService shippingService = dataSource.get(i);
				if (shippingService instanceof ManagedShippingService && MANAGED_SHIPPING_SERVICE_NAME.equals(shippingService.getName())) {
					standardService = (ManagedShippingService)shippingService;
					break;
				}
			}
			if (standardService != null) {
				// Found: a mutable copy is kept and made the order singleton's default; the result
				// of that command is reduced to an empty success.
				m_defaultShippingService = m_editSet.getMutableObject(standardService);
				return CommandExecutor.executeCommand(m_orderSingleton.getSetDefaultShippingServiceCommand(standardService.getDOReference(false))).then(Promise.emptyVoidSuccessHandler(), Promise.emptyFailureHandler());
			} else {
				// Not found: carriers, regions and time configs are fetched in parallel so that
				// the new service can reuse existing ones; results are read by position 0, 1 and
				// 2.
				return Promise.all(Arrays.asList(new AbstractShippingCarrierAllShippingCarrierScope().createDataSource().fetchRange(0, 9), new AbstractRegionAllRegionsScope().createDataSource().fetchRange(0, 9), new AbstractShippingTimeConfigAllShippingTimeConfigsScope().createDataSource().fetchRange(0, 9)) ).then((fetchResults) -> {
					DataSource.FetchResult<AbstractShippingCarrier> carriers = (DataSource.FetchResult<AbstractShippingCarrier>) fetchResults.get(0);
					DataSource.FetchResult<AbstractRegion> regions = (DataSource.FetchResult<AbstractRegion>) fetchResults.get(1);
					DataSource.FetchResult<AbstractShippingTimeConfig> timeConfigs = (DataSource.FetchResult<AbstractShippingTimeConfig>) fetchResults.get(2);
					
					// Create commands for missing objects are collected here; at most four are
					// needed: region, carrier, time config and service.
					List<Command> commands = new ArrayList<>(4);
					// Find or create Country Region for DE
					CountryRegion region = null;
					DataSource<AbstractRegion> regionSource = regions.source;
					long regionCount = regionSource.getNumberOfItems();
					for (long i = 0; i < regionCount; i++) {
						AbstractRegion r = regionSource.get(i);
						if (r instanceof CountryRegion && Country.DE.equals(((CountryRegion)r).getCountry())) {
							region = (CountryRegion) r;
							break;
						}
					}
					// The country region for DE is created when none was fetched.
					if (region == null) {
						region = new CountryRegion(Country.DE, Country.DE.name());
						commands.add(region.getCreateCommand());
					}
					
					// Find or create Managed Shipping Carrier 
					ManagedShippingCarrier carrier = null;
					DataSource<AbstractShippingCarrier> carrierSource = carriers.source;
					long carrierCount = carrierSource.getNumberOfItems();
					for (long i = 0; i < carrierCount; i++) {
						AbstractShippingCarrier c = carrierSource.get(i);
						if (c instanceof ManagedShippingCarrier && MANAGED_SHIPPING_CARRIER_NAME.equals(c.getName())) {
							carrier = (ManagedShippingCarrier)c;
							break;
						}
					}
					// A managed carrier with the standard name is created when none was fetched.
					if (carrier == null) {
						carrier = new ManagedShippingCarrier(MANAGED_SHIPPING_CARRIER_NAME);
						commands.add(carrier.getCreateCommand());
					}
					
					// Find or create time config
					NoShippingTimeConfig timeConfig = null;
					DataSource<AbstractShippingTimeConfig> timeConfigSource = timeConfigs.source;
					long timeConfigCount = timeConfigSource.getNumberOfItems();
					for (long i = 0; i < timeConfigCount; i++) {
						AbstractShippingTimeConfig t = timeConfigSource.get(i);
						if (t instanceof NoShippingTimeConfig) {
							timeConfig = (NoShippingTimeConfig)t;
							break;
						}
					}
					// Any existing no-shipping-time config is reused; otherwise one is created.
					if (timeConfig == null) {
						timeConfig = new NoShippingTimeConfig();
						commands.add(timeConfig.getCreateCommand());
					}
					
					// Create service with default prices and set region
					StagedShippingPrices prices = new StagedShippingPrices();
					// The new service is unscheduled, starts with empty staged prices, and
					// references the found or new time config and carrier; its region is the DE
					// country region.
					m_defaultShippingService = new ManagedShippingService(prices, ShippingType.UNSCHEDULED, timeConfig.getDOReference(false), carrier.getDOReference(false), MANAGED_SHIPPING_SERVICE_NAME, Boolean.TRUE, MANAGED_SHIPPING_SERVICE_NAME);
					m_defaultShippingService.setRegion(region.getDOReference(false));
					commands.add(m_defaultShippingService.getCreateCommand());
					
					// All create commands are started together, and only when all succeed is the
					// new service made the default and swapped for a mutable copy. Any failure in
					// this chain clears m_defaultShippingService and still resolves successfully,
					// so setup isn't blocked.
					return Promise.all(commands.stream().map(command -> CommandExecutor.executeCommand(command)).collect(Collectors.toList())).then(createResults -> {
						return CommandExecutor.executeCommand(m_orderSingleton.getSetDefaultShippingServiceCommand(m_defaultShippingService.getDOReference(false)));
						}, Promise.emptyFailureHandler()).then(commandResult -> {
							m_defaultShippingService = m_editSet.getMutableObject(m_defaultShippingService);
							return null;
						}, failResult -> {
							// Ignore
							m_defaultShippingService = null;
							return Promise.success(null);
						});
						
				}, Promise.emptyFailureHandler());
			}
		 }, Promise.emptyFailureHandler());
	}

	@Override
	public Promise<Void, ? > setup() {
		// Without an edit set, setup resolves at once and loads nothing.
		if (m_editSet == null) {
			return Promise.when(null);
		}
		AllContacts allContacts = new AllContacts();
		// Only staff contacts are fetched, sorted by sort name.
		allContacts.type = Collections.singletonList(ContactType2.STAFF);
		allContacts.addSort("sortName");
		SiteAllSitesScope allSitesScope = new SiteAllSitesScope();
		// Sites are limited to those belonging to this external sales channel.
		allSitesScope.conditionsSalesChannel = Collections.singletonList(((ExternalSalesChannel)m_channel).getExternalSalesChannelDOReference(false));
		
		// Six requests run in parallel; the handler reads the results by position, so the order of
		// this list and the indices below must match.
		return Promise.all(Arrays.asList(allContacts.createDataSource().fetchAll(), allSitesScope.createDataSource().fetchAll(), OrganizationProfile.getSingleton(), N4Environment.getCurrentOrganizationFile(), N4Environment.getCurrentAccessInfo().getOrganizationContact().getOrFetchObject(), JobsHelper.getOrFetchOrderSingleton(5))).then(new N4UIControllerPromiseSuccessHandler<>(this, fetchResults -> {
			
			
			DataSource<ContactBase> contacts = (DataSource<ContactBase>) fetchResults.get(0);
			DataSource<Site> sites = (DataSource<Site>) fetchResults.get(1);
			// The organization profile arrives wrapped in a command result as its primary result.
			m_orgProfile = (OrganizationProfile)((CommandResult) fetchResults.get(2)).primaryResult;
			OrganizationFile organizationFile = (OrganizationFile) fetchResults.get(3);
			m_orgContact = (OrganizationContact) fetchResults.get(4);
			m_orderSingleton = (OrderSingleton) fetchResults.get(5);
			
			// The first non-null site of the channel is taken; with none, setup fails.
			Site site = null;
			long n = sites.getNumberOfItems();
			for (long i = 0; i < n; i++) {
				Site s = sites.get(i);
				if (s != null) {
					site = s;
					break;
				}
			}
			if (site == null) {
				return Promise.failure("Can't find any Site");
			}
			// All edits happen on this mutable copy from the edit set.
			m_site = m_editSet.getMutableObject(site);
			m_defaultCurreny = organizationFile.getAccountCurrency();
			
			n = contacts.getNumberOfItems();
			for (long i = 0L; i < n; i++) {
				ContactBase contact = contacts.get(i);
				// Only individual contacts become support contact options; other contact kinds are
				// skipped.
				if (contact instanceof IndividualContact) {
					m_staffMembers.add(((IndividualContact)contact).getIndividualContactDOReference(false));
				}
			}
			
			// The header shows the site through getTemplateConfigForValue(); when editing is
			// allowed, its action opens the title editor.
			Header<Site> header = new Header<Site>();
			header.value = Bindings.bindConstant(m_site);
			header.delegate = this;

			if (canEditHeaderValue(header, header.value.getValue())) {
				ActionItem action = new ActionItem();
				action.title = I18N.translate("n4.ui.generic.actions.edit");
				action.icon = "edit";
			
				action.onTriggered.add(item -> handleHeaderValueEdit(header, header.value.getValue()));
				header.customAction = action;
			}
			
			HeaderArea headerArea = this.getHeaderArea();
			headerArea.setStyle(HeaderStyle.PASSIVE);
			headerArea.setHeader(header);
			
			Promise<Void, ?> ignoreResult = null;
			// The order singleton's default is reused when it is a managed service; otherwise
			// setupShippingService() finds or creates one. The promise is returned so that setup
			// completes only after the shipping service is resolved.
			if (m_orderSingleton.getDefaultShippingService() instanceof ManagedShippingServiceDORef) {
				ignoreResult = ((ManagedShippingServiceDORef)m_orderSingleton.getDefaultShippingService()).getOrFetchObject().then(s -> {
					m_defaultShippingService = m_editSet.getMutableObject(s);
					return null;
				}, Promise.emptyFailureHandler());
			} else {
				ignoreResult = setupShippingService();
			}
			
			// The controller listens to both the site and the channel so that onChanged() can
			// request persisting and refresh the alert.
			m_site.addChangeListener(this);
			m_channel.addChangeListener(this);
			
			OPRBusinessConfig businessConfig = m_site.getOprBusinessConfig();
			// A site without a business config gets a new one with gift wrap disabled.
			if (businessConfig == null) {
				businessConfig = new OPRBusinessConfig();
				businessConfig.setShopItemGiftWrapDisabled(Boolean.TRUE);
				m_site.setOprBusinessConfig(businessConfig);
			} 
			// With no country lock yet, the country of the organization file's first address sets
			// it. Nothing is set when the file has no address.
			if (businessConfig.getLockAddressCountryTo().size() == 0 && organizationFile.getAddresses().size() > 0) {
				Address address = organizationFile.getAddresses().get(0);
				businessConfig.getLockAddressCountryTo().push(address.getCountry());
			}
			// Ensures custom pages exist before m_customPages is taken and bound by the profile
			// fields.
			if (businessConfig.getCustomPages() == null) {
				businessConfig.setCustomPages(new OPRCustomPages());
			}
			m_customPages = businessConfig.getCustomPages();
			
			// Must run after the organization contact, the profile and the custom pages are set,
			// because the social-media copies read the contact's addresses and the legal check
			// reads the profile and the custom pages.
			initializeSocialMediaURLs();
			checkAndUpdateLegalDocumentsAlertMessage();
			
			return ignoreResult;

		}), Promise.emptyAllAnyFailureHandler());
	}
	
	private void initializeSocialMediaURLs() {
		DataSet<IDORef<OrganizationContact, WebAddress>> socialmediaLinks = m_site.getOprBusinessConfig().getSocialMediaLinks();
		DataSetWithDefaults<WebAddress> webAddresses = m_orgContact.getWebAddressSet();
		// For each linked reference found in the contact's address set, the address is cloned into
		// the field for its type; with several links of one type the last one wins, and references
		// without an address are skipped.
		for (IDORef<OrganizationContact,WebAddress> ref : socialmediaLinks) {
			WebAddress webAddress = webAddresses.getByID(ref.getID());
			if (webAddress != null) {
				WebAddressType type = webAddress.getAddressType();
				if (type == WebAddressType.FACEBOOK_PAGE_OR_PROFILE) {
					m_facebookURL = (WebAddress)webAddress.cloneObject();
				} else if (type == WebAddressType.INSTAGRAM_PROFILE) {
					m_instagramURL = (WebAddress)webAddress.cloneObject();
				} else if (type == WebAddressType.YOUTUBE) {
					m_youtubeURL = (WebAddress)webAddress.cloneObject();
				}
			}
		}
		// Each type without a linked address gets an empty organization-usage address, so the
		// bound fields always have an object.
		if (m_facebookURL == null) {
			m_facebookURL = new WebAddress(WebAddressType.FACEBOOK_PAGE_OR_PROFILE, null);
			m_facebookURL.setUsage(UsageContext.ORGANIZATION);
		}
		if (m_instagramURL == null) {
			m_instagramURL = new WebAddress(WebAddressType.INSTAGRAM_PROFILE, null);
			m_instagramURL.setUsage(UsageContext.ORGANIZATION);
		}
		if (m_youtubeURL == null) {
			m_youtubeURL = new WebAddress(WebAddressType.YOUTUBE, null);
			m_youtubeURL.setUsage(UsageContext.ORGANIZATION);
		}
		// The controller listens to each copy so that edits to the social-media fields reach
		// onChanged().
		m_facebookURL.observe(true);
		m_facebookURL.addChangeListener(this);
		m_instagramURL.observe(true);
		m_instagramURL.addChangeListener(this);
		m_youtubeURL.observe(true);
		m_youtubeURL.addChangeListener(this);
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		m_embeddingEnabledBindingListener = null;
		// All three copies are set together in initializeSocialMediaURLs(), so a non-null first
		// one shows that setup got that far.
		if (m_facebookURL != null) {
			m_facebookURL.removeChangeListener(this);
			m_instagramURL.removeChangeListener(this);
			m_youtubeURL.removeChangeListener(this);
		}
		if (m_site != null) {
			m_site.removeChangeListener(this);
		}
		return super.dispose();
	}

	@Override
	public void onChanged(Event event) {
		// Unless the base class is ignoring changes, a change applied under oprBusinessConfig, or
		// one carrying a tracked pickupLocations collection change, requests a persist; other
		// kinds of events go to the base handler.
		if (!m_ingnoreChangesInPersist) {
			if (event instanceof ChangeApplyToEvent) {
				ChangeApplyToEvent changeEvent = (ChangeApplyToEvent)event;
				if ("oprBusinessConfig".equals(changeEvent.selector)) {
					m_persistUpdater.setNeedsUpdate();
				} else {
					// Collection changes flagged ignoreAsChangeTracking are not counted.
					boolean hasPickupServicesChange = changeEvent.collectedChangeEvents.stream().filter(
							changed -> ("pickupLocations".equals(changed.selector) && changed instanceof CollectionChangeEvent && !((CollectionChangeEvent)changed).ignoreAsChangeTracking)
					).findAny().isPresent();
					if (hasPickupServicesChange) {
						m_persistUpdater.setNeedsUpdate();
					}
				}
			} else {
				super.onChanged(event);
			}
		}
		// The legal alert is re-evaluated after every event, even ignored ones, deferred onto the
		// UI thread with zero delay.
		N4UISyncWithUIThread.syncDelayedWithUIThread(this, 0L,
				() -> this.checkAndUpdateLegalDocumentsAlertMessage());
	}

	@Override
	public TemplateConfig<Site> getTemplateConfigForValue(Header<Site> header, Site site) {
		TripleLineWithIdentityImageTemplateValue value = new TripleLineWithIdentityImageTemplateValue();
		value.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesChannelOnlinePresence.png");
		value.setPrimaryInfo(site.getTitle());
		value.setSecondaryInfo(I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesChannelHeaderTemplateValue.channelType.opr"));
		String domain = site.getDomainName();
		StringBuilder additionalInfo = new StringBuilder();
		// A domain without a dot is treated as a short name and expanded through
		// N4Environment.getOPRHost(); one with a dot is shown as is, and an empty domain leaves
		// the line empty.
		if (!StringHelper.isEmpty(domain)) {
			if (domain.indexOf(".") == -1) {
				additionalInfo.append(N4Environment.getOPRHost(domain));
			} else {
				additionalInfo.append(domain);
			}
		}
		value.setAdditionalInfo(additionalInfo.toString());
		
		return new TemplateConfig<Site>(value);
	}

	/**
	 * Always true here; setup() adds the header edit action only when this returns true.
	 */
	protected boolean canEditHeaderValue(Header<Site> header, Site site) {
		return true;
	}
	
	/*package*/ final void handleHeaderValueEdit(Header<Site> header, Site site) {
		// Opens a popup holding the site title; confirming writes any value, empty ones included,
		// straight to the site.
		final PopupFieldEditor<String, String> valueEditor = new PopupFieldEditor<String, String>();
		valueEditor.setValue(site.getTitle());
		
		final TextInputField thirdArgumentField = new TextInputField();
		thirdArgumentField.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.detailsVC.header.identity.field.label");
		thirdArgumentField.binding = Bindings.bidiBind(valueEditor, "value");
		valueEditor.field = thirdArgumentField;
		
		valueEditor.delegate = new EditorDelegate<PopupFieldEditor<String, String>, String>() {
			@Override
			public Promise<String, ?> confirm(PopupFieldEditor<String, String> editor) {
				String value = editor.getValue();
				site.setTitle(value);
				return Promise.when(value);
			}
			
			@Override
			public Promise<Void, ?> cancel(PopupFieldEditor<String, String> editor) {
				return Promise.when(null);
			}
			
			@Override
			public boolean canConfirm(PopupFieldEditor<String, String> editor) {
				return true;
			}
		};
		
		getAction().getNavigation().presentValueEditor(valueEditor);
	}
	
	/**
	 * Shows a non-dismissable error alert while a legal text is missing from both sources; after
	 * each dismissal the alert is shown again only if the check still fails.
	 */
	private void checkAndUpdateLegalDocumentsAlertMessage()
	{
		// To be safe regardless of the call order, remove message if already displayed
		this.getHeaderArea().dismissMessage(LEGAL_ALERT_MESSAGE_ID);
		
		if (!checkLegalDocuments(m_orgProfile, m_customPages))
		{
			AlertMessage alertMessage = new AlertMessage();
			alertMessage.identifier = LEGAL_ALERT_MESSAGE_ID;
			alertMessage.icon = "info";
			alertMessage.body = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.opr.legalReminder.body"));
			alertMessage.severity = AlertSeverity.ERROR;
			alertMessage.isDismissableByUser = false;

			this.getHeaderArea().showAlert(alertMessage);
		}
	}

	/**
	 * Fails when, for the terms of service, privacy policy or imprint, both the profile text and
	 * the custom-page text consist only of space characters per StringHelper. For example, a blank
	 * profile imprint with a set custom-page imprint passes. The cancellation policy isn't
	 * checked.
	 */
	private static boolean checkLegalDocuments(OrganizationProfile orgProfile, OPRCustomPages customPages)
	{
		boolean result = true;
	
		String orgProfileToS = orgProfile.getLegal().getTermsOfService();
		String orgProfilePP = orgProfile.getLegal().getPrivacyPolicy();
		String orgProfileImprint = orgProfile.getLegal().getImprint();

		String cpToS = customPages.getTermsOfService();
		String cpPP = customPages.getPrivacyPolicy();
		String cpImprint = customPages.getImprint();
		
		if (	(StringHelper.containsOnlySpaceChars(orgProfileToS) && StringHelper.containsOnlySpaceChars(cpToS)) ||
				(StringHelper.containsOnlySpaceChars(orgProfilePP) && StringHelper.containsOnlySpaceChars(cpPP)) ||
				(StringHelper.containsOnlySpaceChars(orgProfileImprint) && StringHelper.containsOnlySpaceChars(cpImprint)))
		{
				return false;
		}
		
		return result;
	}
	
	private void updateContentSwitcher() {
		// A null sales-type set counts as neither pickup nor delivery.
		DataEnumSet<SalesType> salesTypes = m_channel.getSalesTypes();
		boolean pickup = false;
		boolean delivery = false;
		if (salesTypes != null) {
			delivery = salesTypes.has(SalesType.DELIVERY);
			pickup = salesTypes.has(SalesType.PICKUP);
		}
    	// Deliveries is inserted at index 2, ahead of topics, and removed from there. It is
    	// handled before pickup so that m_hasDelivery is already current when the pickup index is
    	// computed.
    	if (delivery != m_hasDelivery) {
    		if (delivery) {
    			contentSwitcher.insertTab(new ContentSwitcherTab("deliveries", null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliveries.tab.title")), 2);
    		} else {
    	    	contentSwitcher.removeTab(2);
    		}
    		m_hasDelivery = delivery;
    	}
    	if (pickup != m_hasPickup) {
    		// Pickup sits after deliveries when that tab exists. For example, with both tabs the
    		// order is general, profile, deliveries, pickup, topics; with pickup alone, pickup is
    		// at index 2.
    		int index = m_hasDelivery ? 3 : 2;
    		if (pickup) {
    			contentSwitcher.insertTab(new ContentSwitcherTab("pickup", null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.pickup.tab.title")), index);
    		} else {
    	    	contentSwitcher.removeTab(index);
    		}
    		m_hasPickup = pickup;
    	}
    }

	/**
	 * Called by the sales-type selection binding registered in getGeneralContent(), so tabs follow
	 * the user's choice at once.
	 */
	@Override
	public void onChanged(BindingChangeEvent<DataList<SalesType>> event) {
    	updateContentSwitcher();   	
    }
}
