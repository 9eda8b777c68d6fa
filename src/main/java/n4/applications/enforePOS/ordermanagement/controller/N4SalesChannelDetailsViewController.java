/*
 * Builds the settings screen for one sales channel as a tab switcher: general, fulfillment and
 * sales-items tabs, plus sales-return, sales-offer and optional delivery and pickup tabs when the
 * pickup/delivery feature flag is off, each turned into content on demand by getContent. setup
 * must run first: it loads the organization contact and, for an internal channel, its service
 * location and organization location, makes them mutable through the shared edit set, and takes
 * working copies of the location's address, phone and email. Fields on the tabs bind either to
 * those copies or directly to the mutable service location and channel, and this controller
 * registers itself as change listener on them. getAdditionalCommand turns differences between the
 * working copies and the contact's sets into a command batch. dispose detaches the listeners that
 * setup added on the location side.
 */
package n4.applications.enforePOS.ordermanagement.controller;

import com.n4.framework.N4Environment;
import com.n4.framework.N4Instance;
import com.n4.framework.async.Promise;
import com.n4.framework.cdo.metacompany.contacts.ContactDetail;
import com.n4.framework.event.PropertyChangeEvent;
import com.n4.framework.lang.DataEnumSet;
import com.n4.framework.lang.DataList;
import com.n4.framework.lang.DataSet;
import com.n4.framework.lang.DataSetWithDefaults;
import com.n4.framework.lang.FixedPoint6;
import com.n4.framework.metacompany.contacts.ContactsHelper;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.OrganizationLocation;
import com.n4.framework.metacompany.documents.CustomerDocumentInformation;
import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.metacompany.resources.AssemblyLocation;
import com.n4.framework.metacompany.resources.Resource;
import com.n4.framework.metacompany.resources.ResourceClassType;
import com.n4.framework.metacompany.resources.SalesItemType;
import com.n4.framework.metacompany.resources.SalesType;
import com.n4.framework.metacompany.resources.ServiceArea;
import com.n4.framework.metacompany.resources.ServiceLocation;
import com.n4.framework.metacompany.resources.ServiceProcessingConfiguration;
import com.n4.framework.metacompany.resources.query.ResourceAllSalesItemScope;
import com.n4.framework.metacompany.saleschannel.InternalSalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesChannel;
import com.n4.framework.metacompany.saleschannel.SalesOrderConfiguration;
import com.n4.framework.model.IDORef;
import com.n4.framework.model.N4Object;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.command.CommandBatch;
import com.n4.framework.model.common.Address;
import com.n4.framework.model.common.AddressType;
import com.n4.framework.model.common.DefaultToken;
import com.n4.framework.model.common.Email;
import com.n4.framework.model.common.EmailType;
import com.n4.framework.model.common.NewPosition;
import com.n4.framework.model.common.Phone;
import com.n4.framework.model.common.PhoneType;
import com.n4.framework.model.common.PositionType;
import com.n4.framework.model.common.Quantity;
import com.n4.framework.model.common.UnitOfTime;
import com.n4.framework.model.common.UsageContext;
import com.n4.framework.model.common.commands.PositionedItems;
import com.n4.framework.model.common.commands.SetOperation;
import com.n4.framework.model.common.commands.SetUpdateOperation;
import com.n4.framework.text.StructuredText;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorAction;
import com.n4.framework.ui.businesscomponents.editors.timeconstraints.N4TimeConstraintsEditorUsage;
import com.n4.framework.ui.businesscomponents.fields.N4EmailInputField;
import com.n4.framework.ui.businesscomponents.fields.N4PhoneInputField;
import com.n4.framework.ui.media.N4IdentityImageSelectionEditor;
import com.n4.framework.ui.resourcemodule.tools.N4LocalUnitsInputMethodDataSource;
import com.n4.framework.ui.templates.N4TemplateConversionHelper;
import com.n4.framework.ui.templates.generic.TripleLineTemplateValueBase;
import com.n4.framework.ui.templates.generic.TripleLineWithActionableIdentityImageTemplateValue;
import com.n4.framework.ui.templates.generic.TripleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherWidthMode;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.AccessLimitation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ObjectValueDisplayDelegate;
import com.n4.framework.ui_api.ui.RelevantItemsHandlingDelegate;
import com.n4.framework.ui_api.ui.actions.generic.GenericActionBase;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.inlineadditem.InlineAddItemAction;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.collections.CollectionDisplayModeList;
import com.n4.framework.ui_api.ui.collections.CollectionTemplateUseCase;
import com.n4.framework.ui_api.ui.collections.content.CollectionContent;
import com.n4.framework.ui_api.ui.collections.content.CollectionContentDelegate;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.fields.StepperConfig;
import com.n4.framework.ui_api.ui.fields.anchor.AnchorFieldAction;
import com.n4.framework.ui_api.ui.fields.anchor.TemplateAnchorField;
import com.n4.framework.ui_api.ui.fields.input.AddressInputField;
import com.n4.framework.ui_api.ui.fields.input.BooleanInputField;
import com.n4.framework.ui_api.ui.fields.input.InputField;
import com.n4.framework.ui_api.ui.fields.input.QuantityInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.SelectionInputFieldDelegate;
import com.n4.framework.ui_api.ui.fields.input.SingleSelectionInputField;
import com.n4.framework.ui_api.ui.fields.input.TextInputField;
import com.n4.framework.ui_api.ui.fieldsets.AnchorFieldSet;
import com.n4.framework.ui_api.ui.fieldsets.InputFieldSet;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.input.SelectionInputConfiguration;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputDisplayMode;
import com.n4.framework.ui_api.ui.input.methods.selection.FlatSelectionInputMethod;
import com.n4.framework.ui_api.ui.sections.InputSection;
import com.n4.framework.ui_api.ui.sections.action.ActionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSection;
import com.n4.framework.ui_api.ui.sections.collection.CollectionSectionDelegate;
import com.n4.framework.ui_api.ui.sections.text.PlainTextSection;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.CompareHelper;
import com.n4.framework.util.I18N;
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;
import com.n4.framework.view.util.N4UIUtilities;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import n4.applications.enforePOS.controller.settings.N4SalesChannelDetailsBaseViewController;
import n4.applications.enforePOS.controller.settings.N4ServiceAreaEditor;
import n4.applications.enforePOS.controller.settings.N4SettingsSalesItemsEditor;
import n4.applications.enforePOS.register.controller.registerReports.N4SalesChannelRegisterReportsSettingsViewController;

/**
 * View controller to edit a sales channel (and, if this is an internal sales channel, associated POS location details).
 */
public class N4SalesChannelDetailsViewController extends N4SalesChannelDetailsBaseViewController implements HeaderDelegate<Header<SalesChannel>, SalesChannel>{

	/************** Constants **************/
	
	private static final String CONTENTTAB_SALES_ITEMS = "salesItems";
	/**
	 * Tab identifiers that getContent compares with the selected tab's identifier, so each must
	 * stay distinct from the others and from the literal "general", "deliveries" and "pickup"
	 * identifiers used elsewhere in this class.
	 */
	private static final String CONTENTTAB_SALES_OFFER = "salesOffer";
	private static final String CONTENTTAB_SALES_RETURN = "salesReturn";
	private static final String CONTENTTAB_FULFILLMENT = "fulfillment";
	/**
	 * Identifier given to the opening-hours anchor field on the general tab.
	 */
	private static final String OPENING_HOURS_IF= "openingHoursAnchorInputField";
	
	private static final long serialVersionUID = 8255471475489923350L;
	
	/************** Members **************/
	
	private Address m_address;
	/**
	 * Working copies of the location's first email and phone, cloned from the contact's sets in
	 * setup. Once setup has found an organization location, neither is null, because an empty
	 * Email or Phone is created when the location has none. The address copy above has no such
	 * fallback and may stay null.
	 */
	private Email m_email;
	/**
	 * Whether the delivery tab, and below it the pickup tab, is currently inserted in the
	 * switcher. Both start false because neither tab is in the constructor's arrays.
	 * updateContentSwitcher compares them with the channel's sales types to decide whether to
	 * insert or remove a tab.
	 */
	private boolean m_hasDelivery;
	private boolean m_hasPickup;
	/**
	 * Organization contact of the current access info, loaded in setup. Its address, phone and
	 * email sets are offered as relevant items by the location fields, and getAdditionalCommand
	 * builds its commands against them.
	 */
	private OrganizationContact m_orgContact;
	/**
	 * Mutable organization location of the service location. It is null when the channel is not
	 * internal or has no service location; in that case the location section and all contact
	 * commands are skipped.
	 */
	private OrganizationLocation m_orgLocation;
	private Phone m_phone;
	/**
	 * Mutable service location from the edit set; most general and fulfillment fields bind
	 * straight to it.
	 */
	private ServiceLocation m_serviceLocation;
	/**
	 * Chooses the header style: active for the current channel, passive otherwise.
	 */
	private boolean m_isCurrentSalesChannel;
	
	/************** Description texts **************/
	
	private StructuredText m_productsResponsibleDescriptionFFF;
	private StructuredText m_productsResponsibleDescriptionTFF;
	private StructuredText m_productsResponsibleDescriptionTTF;
	private StructuredText m_productsResponsibleDescriptionTFT;
	private StructuredText m_productsResponsibleDescriptionTTT;
	/**
	 * Descriptions for the service-by-staff field set. The letters stand for
	 * require-service-provider and current-staff-is-default, and FF is used whenever a provider is
	 * not required.
	 */
	private StructuredText m_servicesResponsibleDescriptionTT;
	private StructuredText m_servicesResponsibleDescriptionTF;
	private StructuredText m_servicesResponsibleDescriptionFF;
	
	/************** Constructor/Destructor **************/
	
	public N4SalesChannelDetailsViewController(SalesChannel channel, boolean isCurrentSalesChannel) {
		super(channel, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.title"));

		m_isCurrentSalesChannel=isCurrentSalesChannel;
		
		ContentSwitcherTab[] tabs;
		// With the flag on, only the general, fulfillment and sales-items tabs exist, and
		// updateContentSwitcher adds nothing. With it off, the sales-return and sales-offer tabs
		// are added, and delivery and pickup tabs may later be inserted at index 1 and 2, so
		// general must stay first in both arrays.
		if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
			tabs = new ContentSwitcherTab[] { //
					new ContentSwitcherTab("general", null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.title")), //
					new ContentSwitcherTab(CONTENTTAB_FULFILLMENT, null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.fulfillment.tab.title")), //
					new ContentSwitcherTab(CONTENTTAB_SALES_ITEMS, null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.salesItems.tab.title")) };
		} else {
			tabs = new ContentSwitcherTab[] { //
					new ContentSwitcherTab("general", null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.title")), //
					new ContentSwitcherTab(CONTENTTAB_FULFILLMENT, null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.fulfillment.tab.title")), //
					new ContentSwitcherTab(CONTENTTAB_SALES_RETURN, null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.salesReturn.tab.title")), //
					new ContentSwitcherTab(CONTENTTAB_SALES_OFFER, null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.salesOffer.tab.title")), //
					new ContentSwitcherTab(CONTENTTAB_SALES_ITEMS, null, null, I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.salesItems.tab.title")) };
		}

		// The first tab, general, is selected initially.
		contentSwitcher = new ContentSwitcher(tabs, tabs[0]);
		contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		contentSwitcher.widthMode = ContentSwitcherWidthMode.SAME_WIDTH;

		// Must run after contentSwitcher is assigned, since it may insert delivery and pickup tabs
		// into it based on the channel's sales types.
		updateContentSwitcher();
		
		// Setup header
		Header<SalesChannel> header = new Header<SalesChannel>();
		// The header always shows the channel object given at construction; because this
		// controller is the header's delegate, the header's template comes from
		// getTemplateConfigForValue.
		header.value = Bindings.bindConstant(m_channel);
		header.delegate = this;
		
		// Add action
		ActionItem action = new ActionItem();
		action.title = I18N.translate("n4.ui.generic.actions.edit");
		action.icon = "edit";
		// The header's edit action opens the identity editor, and closing that editor resyncs the
		// delivery and pickup tabs.
		action.onTriggered.add((triggeredAction)->{
			editSalesChannelIdentity();
		});
		header.customAction = action;
		
		HeaderArea headerArea = this.getHeaderArea();
		headerArea.setStyle(m_isCurrentSalesChannel?HeaderStyle.ACTIVE:HeaderStyle.PASSIVE);
		headerArea.setHeader(header);
		
		// Setup texts
		m_productsResponsibleDescriptionFFF = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForProducts.description.fff"));
		m_productsResponsibleDescriptionTFF = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForProducts.description.tff"));
		m_productsResponsibleDescriptionTTF = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForProducts.description.ttf"));
		m_productsResponsibleDescriptionTFT = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForProducts.description.tft"));
		m_productsResponsibleDescriptionTTT = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForProducts.description.ttt"));
		
		m_servicesResponsibleDescriptionTT = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForServices.description.tt"));
		m_servicesResponsibleDescriptionTF = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForServices.description.tf"));
		m_servicesResponsibleDescriptionFF = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForServices.description.ff"));
	}

	/************** Methods **************/
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities capabilities, ContentSwitcherTab tab) {
		
		// Dispatch on the tab identifier. Any identifier not matched below, including "general",
		// yields the general content, so a new tab needs its own branch or it will show the
		// general settings.
		if ("deliveries".equals(tab.identifier)) {
			DetailContent content = new DetailContent();
			// Delivery and pickup content are filled by helpers called with false; each call
			// builds a fresh DetailContent.
			this.fillDeliveryContent(content, false);
			return content;
		
		} else if ("pickup".equals(tab.identifier)) {
			DetailContent content = new DetailContent();
			this.fillPickupContent(content, false);
			return content;
		
		} else if (CONTENTTAB_SALES_RETURN.equals(tab.identifier)) {
			// The sales-return and sales-offer tabs only exist when the feature flag is off.
			return this.getSalesReturnContent();
		
		} else if (CONTENTTAB_SALES_OFFER.equals(tab.identifier)) {
			return this.getSalesOfferContent();
		
		} else if (CONTENTTAB_SALES_ITEMS.equals(tab.identifier)) {
			return getSalesItemsContent();
		
		} else if (CONTENTTAB_FULFILLMENT.equals(tab.identifier)) {
			return getFulfillmentContent();
		
		} else { // General tab is the default.
			return getGeneralContent();
		}
	}
	
	/**
	 * Builds the general tab. When an organization location exists, it shows location contact
	 * fields and opening hours, then the complimentary close. With the feature flag off, it also
	 * adds service areas, service by staff, products responsible, inventory, sales settings and
	 * additional settings. Building it writes defaults into the service location: a default
	 * complimentary close and an empty ServiceProcessingConfiguration when these are missing.
	 */
	private ContentViewContent getGeneralContent() {
		DetailContent content = new DetailContent();

		// If we have a location, fill section with location settings (address, phone, email)
		if (m_orgLocation!=null) {
			// Create group for address, phone, email
			InputSection inputSection = new InputSection();
			inputSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.location.section.title");
			content.addSection(inputSection);
			InputFieldSet inputFieldSet = new InputFieldSet();
			inputSection.addFieldSet(inputFieldSet);
			
			// Add address to the location
			AddressInputField addressIF = new AddressInputField();
			addressIF.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.location.section.address.field.label");
			addressIF.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.location.section.address.field.cta");
			// Binds to this controller's address property, so edits go through setAddress into the
			// m_address copy rather than into the contact's set. relevantItemsProvider offers the
			// contact's existing addresses to pick from.
			addressIF.binding = Bindings.bidiBind(this, "address");
			addressIF.relevantItemsProvider = ()->m_orgContact.getAddressSet();
			inputFieldSet.addField(addressIF);
			
			// Add phone to the location
			N4PhoneInputField phoneIF = new N4PhoneInputField(()->I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.location.section.phone.field.label"));
			phoneIF.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.location.section.phone.field.cta");
			// Bound to the phone number inside the m_phone working copy. Picking one of the
			// contact's phones is converted to its number string, so only the number lands in the
			// copy, and getAdditionalCommand later matches it back to a contact phone.
			phoneIF.binding = Bindings.bidiBind(this, "phone.phoneNumber");
			phoneIF.relevantItemsDelegate = new RelevantItemsHandlingDelegate<TextInputField, Phone, String>() {
				@Override
				public Object getRelevantItems(TextInputField inputField) {
					return m_orgContact.getPhoneSet();
				}

				@Override
				public Promise<String, ?> convertToTarget(TextInputField inputField, Phone phone) {
					return Promise.when(phone.getPhoneNumber());
				}
			};
			inputFieldSet.addField(phoneIF);
			
			// Add email to location
			N4EmailInputField emailIF = new N4EmailInputField(()->I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.location.section.email.field.label"));
			emailIF.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.location.section.email.field.cta");
			// Same pattern as the phone: bound to the address text inside m_email, and picking one
			// of the contact's emails copies only its address string.
			emailIF.binding = Bindings.bidiBind(this, "email.address");
			emailIF.relevantItemsDelegate = new RelevantItemsHandlingDelegate<TextInputField, Email, String>() {
				@Override
				public Object getRelevantItems(TextInputField inputField) {
					return m_orgContact.getEmailSet();
				}

				@Override
				public Promise<String, ?> convertToTarget(TextInputField inputField, Email email) {
					return Promise.when(email.getAddress());
				}
			};
			inputFieldSet.addField(emailIF);
			
			// Add opening hours to location complementary section.
			TemplateAnchorField<DataSet> hoursAnchor = new TemplateAnchorField<DataSet>();
			hoursAnchor.identifier = OPENING_HOURS_IF;
			hoursAnchor.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.location.section.openingHours.field.label");
			hoursAnchor.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.location.section.openingHours.field.cta");
			hoursAnchor.actionType = AnchorFieldAction.INFO_POPOVER;
			// Opening hours are edited in a separate value editor that works on the location's
			// opening-hours set itself, not through the binding below.
			hoursAnchor.actionHandler = (ignored)->{
				getAction().getNavigation().presentValueEditor(new N4TimeConstraintsEditorAction(
							m_orgLocation.getOpeningHours(),
							N4TimeConstraintsEditorUsage.Service,
							I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.openingHours.editor.title"),
							I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.openingHours.editor.intro")));
			};
			// The getter returns a copy of the opening hours when any exist, and null when the set
			// is empty, so an empty set shows the call to action. The setter accepts only null,
			// which clears the set when the user deletes the entry; any other value is refused by
			// returning false.
			hoursAnchor.binding = Bindings.bidiBindComputed(
					m_orgLocation,
					ctx -> {
						final DataSet openingHours = ctx.get("openingHours");
						return openingHours.size() > 0 ? new DataSet<>(openingHours) : null;
					},
					(ctx, value) -> {
						// Setting can only be deleted, not added
						if (value != null) return false;
						final DataSet openingHours = ctx.get("openingHours");
						openingHours.clear();
						return true;
					});
			
			// Every value uses the same availability-times template, whatever its content.
			hoursAnchor.templateConfigProvider = (DataSet ignored)->{
				return new TemplateConfig<>("AvailabilityTimesOutput_OpeningHours");
			};

			// The opening-hours anchor sits in its own anchor field set below the inputs of the
			// same section.
			AnchorFieldSet anchorFieldSet = new AnchorFieldSet(Collections.singleton(hoursAnchor));
			inputSection.addFieldSet(anchorFieldSet);
		}
		
		// Add complimentary close Section
		PlainTextSection complimentaryCloseSection = new PlainTextSection();
		complimentaryCloseSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.complimentaryClose.label");
		complimentaryCloseSection.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.complimentaryClose.cta");
		// The complimentary close is read through the service location's customer document
		// information. The getter gives null when that object is absent. The setter creates it
		// only when a non-null text is set, so clearing the close never creates an empty
		// CustomerDocumentInformation.
		complimentaryCloseSection.binding = Bindings.bidiBindComputed(
				this.m_serviceLocation,
				ctx -> {
					CustomerDocumentInformation customerDocInfo = ctx.get("customerDocumentInformation");
					return customerDocInfo != null ? customerDocInfo.getComplimentaryClose() : null;
				}, 
				(ctx, complimentaryclose) -> {
					CustomerDocumentInformation customerDocInfo = ctx.get("customerDocumentInformation");
					if(complimentaryclose == null){
						if(customerDocInfo != null){
							customerDocInfo.setComplimentaryClose(null);
						}
					}else{
						if(customerDocInfo == null){
							customerDocInfo = new CustomerDocumentInformation();
							m_serviceLocation.setCustomerDocumentInformation(customerDocInfo);
						}
						customerDocInfo.setComplimentaryClose(complimentaryclose);
					}
					return true;
				}
		);
		complimentaryCloseSection.canEditInPlace = true;
		content.addSection(complimentaryCloseSection);

		
		// Using default value if complimentary close is not set
		final CustomerDocumentInformation customerDocInfo = m_serviceLocation.getCustomerDocumentInformation();
		if(customerDocInfo == null || customerDocInfo.getComplimentaryClose() == null){
			CustomerDocumentInformation customerDocInfoToModify = customerDocInfo;
			if(customerDocInfoToModify == null){
				customerDocInfoToModify = new CustomerDocumentInformation();
				m_serviceLocation.setCustomerDocumentInformation(customerDocInfoToModify);
			}
			
			customerDocInfoToModify.setComplimentaryClose(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.complimentaryClose.default"));
		}
		
		if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
			return content; // Further sections are not shown with this feature
		}
		
		// Add service areas collection
		addServiceAreasContent(content);
		
		// Add service by staff section
		final ServiceProcessingConfiguration serviceProcessingConfig = m_serviceLocation.getServiceProcessingConfiguration();
		if (serviceProcessingConfig == null) {
			m_serviceLocation.setServiceProcessingConfiguration(new ServiceProcessingConfiguration());
		}
	
		InputSection serviceBySection = new InputSection();
		serviceBySection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.serviceByStaff.title");
		InputFieldSet serviceByStaffInputFieldSet = new InputFieldSet();
		serviceBySection.addFieldSet(serviceByStaffInputFieldSet);
		// The require-provider field is created first but bound only after the staff field exists,
		// because its setter lambda has to reach that field to lock or unlock it.
		BooleanInputField setServiceProviderIF = new BooleanInputField();
		setServiceProviderIF.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.serviceByStaff.setServiceProvider.label");
		serviceByStaffInputFieldSet.addField(setServiceProviderIF);
		
		
		BooleanInputField setStaffAsServiceProviderIF = new BooleanInputField();
		setStaffAsServiceProviderIF.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.serviceByStaff.setStaffAsServiceProvider.label");
		// Writes the nested default-provider flag and recomputes the field set description only if
		// the set succeeded.
		setStaffAsServiceProviderIF.binding = Bindings.bidiBindComputed(
				m_serviceLocation,
				ctx -> ctx.get("serviceProcessingConfiguration.currentStaffMemberIsDefaultServiceProvider"),
				(ctx, value) -> {
					boolean result = ctx.set("serviceProcessingConfiguration.currentStaffMemberIsDefaultServiceProvider", value);
					if(result){
						updateStaffAssignedToServiceDescription(serviceByStaffInputFieldSet);
					}
					return result;
				}
		);
		serviceByStaffInputFieldSet.addField(setStaffAsServiceProviderIF);
		
		// Turning the requirement on unlocks the staff-default field, and turning it off locks it,
		// while the stored default flag is left as it is. For example, value TRUE gives
		// AccessLimitation.NO, and FALSE or null gives LOCKED.
		setServiceProviderIF.binding = Bindings.bidiBindComputed(
					m_serviceLocation,
					ctx -> ctx.get("serviceProcessingConfiguration.requireServiceProvider"),
					(ctx, value) -> {
						boolean result = ctx.set("serviceProcessingConfiguration.requireServiceProvider", value);
						if(result){
							setStaffAsServiceProviderIF.setAccessLimitation(Boolean.TRUE.equals(value) ? AccessLimitation.NO : AccessLimitation.LOCKED);
							updateStaffAssignedToServiceDescription(serviceByStaffInputFieldSet);
						}
						return result;
					}
				);
		
		// The initial lock state mirrors the stored requirement, so the field is correct before
		// any toggle; null counts as not required.
		setStaffAsServiceProviderIF.setAccessLimitation(Boolean.TRUE.equals(m_serviceLocation.getServiceProcessingConfiguration().getRequireServiceProvider()) ?
						AccessLimitation.NO : AccessLimitation.LOCKED);
		
		// Sets the initial description for the current flags.
		updateStaffAssignedToServiceDescription(serviceByStaffInputFieldSet);
		content.addSection(serviceBySection);
		
		// Add responsible for products section
		InputSection responsibleProductsSection = new InputSection();
		responsibleProductsSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForProducts.title");
		InputFieldSet responsibleForProductsIFS = new InputFieldSet();
		responsibleProductsSection.addFieldSet(responsibleForProductsIFS);
		
		// The require-responsible field is bound last, after both dependent fields exist, because
		// its setter locks or unlocks them.
		BooleanInputField requireProductResponsibleIF= new BooleanInputField();
		requireProductResponsibleIF.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForProducts.requireResponsible.label");
		responsibleForProductsIFS.addField(requireProductResponsibleIF);
		
		BooleanInputField assignCurrentStaffMemberByDefaultIF = new BooleanInputField();
		assignCurrentStaffMemberByDefaultIF.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForProducts.currentStaffDefault.label");
		assignCurrentStaffMemberByDefaultIF.binding = Bindings.bidiBindComputed(
				m_serviceLocation,
				ctx -> ctx.get("currentStaffMemberIsDefaultResponsibleForProductLineItems"),
				(ctx, value) -> {
					// Unlike the other setters, this one refreshes the description even when the
					// set fails.
					boolean result = ctx.set("currentStaffMemberIsDefaultResponsibleForProductLineItems", value);
					updateStaffAssignedToProductDescription(responsibleForProductsIFS);
					return result;
				}
		);
		responsibleForProductsIFS.addField(assignCurrentStaffMemberByDefaultIF);
		
		BooleanInputField enableUnassignedRevenueByDefaultIF = new BooleanInputField();
		enableUnassignedRevenueByDefaultIF.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.responsibleForProducts.enableUnassigned.label");
		enableUnassignedRevenueByDefaultIF.binding = Bindings.bidiBindComputed(
				m_serviceLocation,
				ctx -> ctx.get("enableUnassignedRevenueForProductLineItems"),
				(ctx, value) -> {
					boolean result = ctx.set("enableUnassignedRevenueForProductLineItems", value);
					updateStaffAssignedToProductDescription(responsibleForProductsIFS);
					// Only a successful switch to true resets the contacts helper's singleton;
					// switching the flag off does not.
					if (result && Boolean.TRUE.equals(value)) {
						ContactsHelper.resetContactSingleton();
					}
					return result;
				}
		);
		responsibleForProductsIFS.addField(enableUnassignedRevenueByDefaultIF);
		
		requireProductResponsibleIF.binding = Bindings.bidiBindComputed(
				m_serviceLocation,
				ctx -> ctx.get("requireResponsibleForProductLineItems"),
				(ctx, value) -> {
					// Toggling the requirement locks or unlocks both dependent fields together,
					// then picks the matching description.
					boolean result = ctx.set("requireResponsibleForProductLineItems", value);
					if(result){
						final AccessLimitation limitation = Boolean.TRUE.equals(value) ?
								AccessLimitation.NO : AccessLimitation.LOCKED;
						assignCurrentStaffMemberByDefaultIF.setAccessLimitation(limitation);
						enableUnassignedRevenueByDefaultIF.setAccessLimitation(limitation);
						updateStaffAssignedToProductDescription(responsibleForProductsIFS);
					}
					return result;
				}
		);
		
		// Initial lock state of both dependent fields, taken from the stored requirement; null
		// counts as not required.
		final AccessLimitation limitation = Boolean.TRUE.equals(m_serviceLocation.getRequireResponsibleForProductLineItems()) ?
				AccessLimitation.NO : AccessLimitation.LOCKED;
		assignCurrentStaffMemberByDefaultIF.setAccessLimitation(limitation);
		enableUnassignedRevenueByDefaultIF.setAccessLimitation(limitation);
		
		updateStaffAssignedToProductDescription(responsibleForProductsIFS);
		content.addSection(responsibleProductsSection);
		
		// Inventory management section
		if (m_serviceLocation != null) {
			InputSection inventoryManagementSection = new InputSection();
			inventoryManagementSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.inventoryManagement.title");
			inventoryManagementSection.addFieldSet(getBooleanFieldSet(m_serviceLocation, "blindStockCounting",
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.inventoryManagement.blindStockCounting.label"),
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.inventoryManagement.blindStockCounting.description.on"),
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.inventoryManagement.blindStockCounting.description.off"),
					false));
			inventoryManagementSection.addFieldSet(getBooleanFieldSet(m_serviceLocation, "showUncountedProductsInStockTakings",
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.inventoryManagement.blindStockCountingShowUncountedProducts.label"),
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.inventoryManagement.blindStockCountingShowUncountedProducts.description.on"),
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.inventoryManagement.blindStockCountingShowUncountedProducts.description.off"),
					false));
			inventoryManagementSection.addFieldSet(getBooleanFieldSet(m_serviceLocation, "autoreconcileStockCounting",
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.inventoryManagement.autoreconcileStockCounting.label"),
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.inventoryManagement.autoreconcileStockCounting.description.on"),
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.inventoryManagement.autoreconcileStockCounting.description.off"),
					false));
			content.addSection(inventoryManagementSection);
		}
		
		// A missing SalesOrderConfiguration is created on the channel first, because the binding
		// path below goes through it.
		if (m_channel != null) {
			if (m_channel.getSalesOrderConfiguration() == null) {
				m_channel.setSalesOrderConfiguration(new SalesOrderConfiguration());
			}
			// Sales settings section
			InputSection additionalSetting = new InputSection();
			additionalSetting.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.salesSettings.title");
			additionalSetting.addFieldSet(getBooleanFieldSet(m_channel, "salesOrderConfiguration.requireCustomerForProcessing",
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.salesSettings.requireCustomerForProcessing.label"),
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.salesSettings.requireCustomerForProcessing.description.on"),
					I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.salesSettings.requireCustomerForProcessing.description.off"),
					false));
			additionalSetting.addFieldSet(new InputFieldSet()); // Empty field set as visual separator
			content.addSection(additionalSetting);
		}
		
		// The additional-settings section holds one button, which opens register and report
		// settings for this channel and service location as a popup.
		if (m_serviceLocation != null) {
			// Additional settings section (the link to several sub pages)
			final ActionSection section = new ActionSection();
			section.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.additionalSettings.title");
			
			TextButtonAction action1 = new TextButtonAction();
			action1.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.general.tab.registerManagement.title");
			action1.onTriggered.add(new EventDelegateHandler<GenericActionBase>() {
				@Override
				public void onEvent(GenericActionBase action) {
					N4SalesChannelRegisterReportsSettingsViewController registerReportSettingsVC = new N4SalesChannelRegisterReportsSettingsViewController(m_channel, m_serviceLocation);
					getAction().getNavigation().presentAsPopup(registerReportSettingsVC, LayerSize.M, false);
				}
			});
			section.actions = new TextButtonAction[]{action1};
			content.addSection(section);
		}
		
		return content;
	}
	
	/**
	 * Picks the service-by-staff description: TT when a provider is required and the current staff
	 * member is the default, TF when a provider is required but the staff member is not the
	 * default, and FF when no provider is required. Null flags count as false. Assumes the service
	 * processing configuration exists, which getGeneralContent ensures before any call.
	 */
	private void updateStaffAssignedToServiceDescription(InputFieldSet ifs){
		final ServiceProcessingConfiguration serviceProcessingConfig = m_serviceLocation.getServiceProcessingConfiguration();
		final StructuredText description;
		if(Boolean.TRUE.equals(serviceProcessingConfig.getRequireServiceProvider())){
			description = Boolean.TRUE.equals(serviceProcessingConfig.getCurrentStaffMemberIsDefaultServiceProvider()) ?
					m_servicesResponsibleDescriptionTT : m_servicesResponsibleDescriptionTF;
		}else{
			description = m_servicesResponsibleDescriptionFF;
		}
		
		ifs.setDescription(description);
	}
	
	/**
	 * Picks among five product descriptions from three flags, with null counting as false. When
	 * responsibility is not required, the other two flags are ignored. For example, required TRUE,
	 * default FALSE and unassigned TRUE give TFT.
	 */
	private void updateStaffAssignedToProductDescription(InputFieldSet ifs){
		final StructuredText description;
		
		if(Boolean.TRUE.equals(m_serviceLocation.getRequireResponsibleForProductLineItems())){
			final boolean isDefait = Boolean.TRUE.equals(m_serviceLocation.getCurrentStaffMemberIsDefaultResponsibleForProductLineItems());
			final boolean hasUnassigned = Boolean.TRUE.equals(m_serviceLocation.getEnableUnassignedRevenueForProductLineItems());
			if(isDefait){
				description = hasUnassigned ? m_productsResponsibleDescriptionTTT : m_productsResponsibleDescriptionTTF;
			}else{
				description = hasUnassigned ? m_productsResponsibleDescriptionTFT : m_productsResponsibleDescriptionTFF;
			}
		}else{
			description = m_productsResponsibleDescriptionFFF;
		}
		
		ifs.setDescription(description);
	}
	
	/**
	 * Builds the fulfillment tab. A build-to-order section holds an assembly location stored as
	 * the default entry of assemblyLocationsForOTC. A pickup section holds an assembly location,
	 * pickup hours and the maximum advance pickup period, and a delivery section holds its own
	 * assembly location.
	 */
	private ContentViewContent getFulfillmentContent() {
		DetailContent content = new DetailContent();
		
		// Assembly BTO section
		InputSection btoOtcSection = new InputSection();
		content.addSection(btoOtcSection);
		btoOtcSection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.fulfillment.tab.bto.title");
		InputFieldSet selectionFieldSet = new InputFieldSet();
		selectionFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.fulfillment.tab.btoAssemblyLocation.description"));
		InputField assemblyLocationSelectionIF;
		// The OTC field passes the DEFAULT token, so it reads and writes the default entry of the
		// set rather than replacing the set's content.
		assemblyLocationSelectionIF = this.getAssemblySelectionIF(
				"n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.fulfillment.tab.btoAssemblyLocation.field.label",
				"assemblyLocationsForOTC", new String[]{DefaultToken.DEFAULT.toString()});
		selectionFieldSet.addField(assemblyLocationSelectionIF);
		btoOtcSection.addFieldSet(selectionFieldSet);

		// Assembly pickup section
		InputSection pickupSettings = new InputSection();
		content.addSection(pickupSettings);
		pickupSettings.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.fulfillment.tab.pickup.title");
		InputFieldSet assemblyPickupFieldSet = new InputFieldSet();
		assemblyPickupFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.fulfillment.tab.pickupAssemblyLocation.description"));
		
		InputField pickupAssemblyLocationSelectionIF;
		// The pickup and delivery fields pass no token, so each keeps at most one assembly
		// location in its own set.
		pickupAssemblyLocationSelectionIF = this.getAssemblySelectionIF(
				"n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.fulfillment.tab.pickupAssemblyLocation.field.label",
				"pickupAssemblyLocations", null);
		assemblyPickupFieldSet.addField(pickupAssemblyLocationSelectionIF);
		pickupSettings.addFieldSet(assemblyPickupFieldSet);
		
		// Pick up opening hours
		TemplateAnchorField<DataSet> hoursAnchor = new TemplateAnchorField<DataSet>();
		hoursAnchor.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.pickup.tab.pickupHours.field.label");
		hoursAnchor.callToAction = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.pickup.tab.pickupHours.field.cta");
		hoursAnchor.actionType = AnchorFieldAction.INFO_POPOVER;
		hoursAnchor.actionHandler = (ignored)->{
			getAction().getNavigation().presentValueEditor(new N4TimeConstraintsEditorAction(
						m_serviceLocation.getPickupHours(),
						N4TimeConstraintsEditorUsage.Service,
						I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.pickupHours.editor.title"),
						I18N.translate("n4.applications.enforePOS.onboarding.controller.posLocation.step.pickupHours.editor.intro")));
		};
		// Same rule as the opening hours: the getter returns a copy when the set is non-empty and
		// null when it is empty, and the setter accepts only clearing.
		hoursAnchor.binding = Bindings.bidiBindComputed(
				m_serviceLocation,
				ctx -> {
					final DataSet pickupHours = ctx.get("pickupHours");
					return pickupHours.size() > 0 ? new DataSet<>(pickupHours) : null;
				},
				(ctx, value) -> {
					// Setting can only be deleted, not added
					if (value != null) return false;
					final DataSet pickupHours = ctx.get("pickupHours");
					pickupHours.clear();
					return true;
				});
		
		hoursAnchor.templateConfigProvider = (DataSet ignored)->{
			return new TemplateConfig<>("AvailabilityTimesOutput_OpeningHours");
		};

		AnchorFieldSet pickupHoursContainer = new AnchorFieldSet();
		pickupHoursContainer.setDescription(new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.pickup.tab.pickupHours.fieldset.description")));
		pickupHoursContainer.addField(hoursAnchor);
		pickupSettings.addFieldSet(pickupHoursContainer);
		
		// Maximum pickup period
		m_serviceLocation.setDefaultFor("maxAdvancePickupPeriod", new Quantity(UnitOfTime.DAYS, FixedPoint6.fromInt(7)));
		QuantityInputField pickupPeriodIF = new QuantityInputField();
		pickupPeriodIF.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.pickup.tab.pickupPeriod.field.label");
		pickupPeriodIF.binding = Bindings.bidiBind(m_serviceLocation, "maxAdvancePickupPeriod");
		// The stepper changes the amount by one. The unit can be picked from days, hours or
		// minutes, and days are preselected.
		pickupPeriodIF.setStepperConfig(StepperConfig.createQuantityStepper(BigDecimal.ONE));
		pickupPeriodIF.defaultUnit = UnitOfTime.DAYS;
		pickupPeriodIF.unitInputConfiguration = new SelectionInputConfiguration<>(new FlatSelectionInputMethod<>(
						N4LocalUnitsInputMethodDataSource.createForDuration(Arrays.asList(UnitOfTime.DAYS, UnitOfTime.HOURS, UnitOfTime.MINUTES)),
						FlatSelectionInputDisplayMode.LIST));
		InputFieldSet pickupPeriodFieldSet = new InputFieldSet();
		pickupPeriodFieldSet.addField(pickupPeriodIF);
		pickupPeriodFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.pickup.tab.pickupPeriod.fieldset.description"));
		pickupSettings.addFieldSet(pickupPeriodFieldSet);
		
		// Assembly delivery section
		InputSection deliverySection = new InputSection();
		content.addSection(deliverySection);
		deliverySection.title = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.fulfillment.tab.delivery.title");
		InputFieldSet assemblyDeliveryFieldSet = new InputFieldSet();
		assemblyDeliveryFieldSet.description = new StructuredText(I18N.translate("n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.fulfillment.tab.deliveryAssemblyLocation.description"));
		
		InputField assemblyLocationDeliverySelectionIF;
		assemblyLocationDeliverySelectionIF = this.getAssemblySelectionIF(
				"n4.applications.enforePOS.ordermanagement.settings.channel.detailsVC.fulfillment.tab.deliveryAssemblyLocation.field.label", "deliveryAssemblyLocations", null);
		assemblyDeliveryFieldSet.addField(assemblyLocationDeliverySelectionIF);
		deliverySection.addFieldSet(assemblyDeliveryFieldSet);
		
		return content;
	}
	
	/**
	 * Builds a single-selection field over assembly locations, bound to the service-location set
	 * named by relevantItemsKey. With a default token, it reads and writes the default entry of a
	 * DataSetWithDefaults; without one, it treats the set as holding a single value.
	 */
	private InputField getAssemblySelectionIF(String labelKey, String relevantItemsKey, String[] defaultToken) {
		SingleSelectionInputField assemblyLocationSelectionIF = new SingleSelectionInputField();
		assemblyLocationSelectionIF.label = I18N.translate(labelKey);
		// For every key, the offered options come from assemblyLocationsForOTC, falling back to
		// all assembly locations of the service location when that set is empty.
		final DataSet<PDORef<AssemblyLocation>> assemblyLocationsForOTC = m_serviceLocation.getAssemblyLocationsForOTC();
		assemblyLocationSelectionIF.options = assemblyLocationsForOTC.size() == 0 ? m_serviceLocation.getAssemblyLocations() : assemblyLocationsForOTC;
		assemblyLocationSelectionIF.delegate = new SelectionInputFieldDelegate<SelectionInputField<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>>, PDORef<AssemblyLocation>, PDORef<AssemblyLocation>>() {
			@Override
			public Promise<PDORef<AssemblyLocation>, ?> convertToValue(
					SelectionInputField<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>> inputField, PDORef<AssemblyLocation> selectionValue) {
				// Selections are stored as the reference itself, with no conversion.
				return Promise.when(selectionValue);
			}
			
		};
		assemblyLocationSelectionIF.displayModeDelegate = new ObjectValueDisplayDelegate<SingleSelectionInputField<PDORef<AssemblyLocation>, PDORef<AssemblyLocation>>, PDORef<AssemblyLocation>>() {
		};
		
		// Selecting a location adds it to the set and marks it as default for the token. Clearing
		// removes only the default mark and leaves the location in the set.
		if (defaultToken != null) {
			assemblyLocationSelectionIF.binding = Bindings.bidiBindComputed(
					m_serviceLocation,
					ctx -> {
						final DataSetWithDefaults<PDORef<AssemblyLocation>> assemblyLocations = ctx.get(relevantItemsKey);
						return assemblyLocations.getDefaultFor(defaultToken);
					},
					(ctx, value) -> {
						final DataSetWithDefaults<PDORef<AssemblyLocation>> assemblyLocations = ctx.get(relevantItemsKey);
						if (value == null) {
							assemblyLocations.clearDefault(defaultToken);
						} else {
							assemblyLocations.add(value);
							assemblyLocations.markAsDefault(value, defaultToken);
						}
						return true;
					});
		} else {
			// Without a token, the field shows the set's first value.
			assemblyLocationSelectionIF.binding = Bindings.bidiBindComputed(
					m_serviceLocation,
					ctx -> {
						final DataSet<PDORef<AssemblyLocation>> assemblyLocations = ctx.get(relevantItemsKey);
						return assemblyLocations.getFirstValue();
					},
					(ctx, value) -> {
						final DataSet<PDORef<AssemblyLocation>> assemblyLocations = ctx.get(relevantItemsKey);
						if (value == null) {
							assemblyLocations.clear();
						} else {
							// Replaces the set content only when it does not already hold exactly
							// this one location, compared by ID. For example, {A, B} with A chosen
							// becomes {A}, while {A} with A chosen is left untouched.
							if (1 != assemblyLocations.size() || !assemblyLocations.getFirstValue().getID().equals(value.getID())) {
								assemblyLocations.clear();
								assemblyLocations.set(value);
							}
						}

						return true;
					});
		}
		return assemblyLocationSelectionIF;
	}

	/**
	 * Lists enabled resources and variant roots of every sales item type that are assigned to this
	 * channel, sorted by name, each shown with a channel-specific template.
	 */
	private ContentViewContent getSalesItemsContent() {
		
		final ResourceAllSalesItemScope resourceScope = new ResourceAllSalesItemScope();
		resourceScope.addSort("name");
		resourceScope.conditionsClassType = Arrays.asList(ResourceClassType.RESOURCE,ResourceClassType.VARIANT_ROOT);
		resourceScope.conditionsSalesItemType = Arrays.asList(SalesItemType.values());
		resourceScope.conditionsSalesChannel = Collections.singletonList((PDORef) m_channel.getDOReference(false));
		resourceScope.conditionsIsDisabled = Boolean.FALSE;
		
		// The template name carries the channel ID, so each channel gets its own SalesItemReduced
		// template config.
		final TemplateConfig<Resource> templateConfig = new TemplateConfig<>(String.format("SalesItemReduced_%s", m_channel.getID()));
		
		final CollectionContent<Resource> collectionContent= new CollectionContent<>();
		collectionContent.setCollection(resourceScope);
		collectionContent.delegate = new CollectionContentDelegate<Resource>() {
			@Override
			public TemplateConfig<Resource> getTemplateConfigForItem(CollectionContent<Resource> collectionContent, Resource value,
					CollectionTemplateUseCase useCase) {
				return templateConfig;
			}

			@Override
			public Promise<Void, ?> handleAddItem(CollectionContent<Resource> collectionContent, Resource value) {
				// Adding through the delegate does nothing; items are added through the inline
				// editor below, which reloads the list itself.
				return Promise.when((Void)null);
			}
			
		};
		collectionContent.setEnableScopeChangeNotifications(true); // Listen to scope changes
		
		// setup inline add action
		InlineAddItemAction<Resource> addIRAction = new InlineAddItemAction<>();
		addIRAction.label = I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.salesItems.tab.action.label");
		// The editor gets an immutable view of the channel from the edit set, together with the
		// shared scope. When the editor reports a change, the collection is replaced with a copy
		// of the scope so the content reloads.
		addIRAction.editorProvider = () -> {
			final N4SettingsSalesItemsEditor salesItemsEditor = new N4SettingsSalesItemsEditor(null, m_editSet.getImmutableObject(m_channel), resourceScope, null,
					I18N.translate("n4.applications.enforePOS.controller.salesItemsEditor.title.salesChannel"), (changed, value) -> {
						collectionContent.setCollection(resourceScope.copyObject());
					});
			return salesItemsEditor;
		};
		// The first display mode from N4UIUtilities is cast to a list mode so the add action can
		// be attached, so that helper must keep a list mode first.
		collectionContent.displayModes = N4UIUtilities.getListCollectionDisplayModes();
		((CollectionDisplayModeList)collectionContent.displayModes[0]).inlineAddItemAction = addIRAction;
		
		return collectionContent;
	}
	
	/**
	 * Service Areas section of the default content for this controller.
	 * 
	 * @param content content the section is added to
	 */
	private void addServiceAreasContent(DetailContent content){
		// Shows the service location's areas. New areas are appended to that set directly, and
		// each row's context menu has one edit action that opens N4ServiceAreaEditor for that
		// area.
		CollectionSection<ServiceArea> posAreaCollectionSecton = new CollectionSection<ServiceArea>();
		posAreaCollectionSecton.title = I18N.translate("n4.applications.enforePOS.onboarding.controller.posAreas.step.section.title");
		posAreaCollectionSecton.description = new StructuredText(I18N.translate("n4.applications.enforePOS.onboarding.controller.posAreas.step.section.description"));
		posAreaCollectionSecton.delegate = new CollectionSectionDelegate<ServiceArea>() {
			@Override
			public Promise<Void, ?> handleAddItem(CollectionSection<ServiceArea> collectionSection, ServiceArea value) {
				// Added areas go straight into the mutable service location's area set.
				m_serviceLocation.getAreas().add(value);
				return Promise.when((Void) null);
			}

			@Override
			public Object getImageForItem(CollectionSection<ServiceArea> collectionSection, ServiceArea value) {
				// No image is shown for areas.
				return null;
			}
			
			@Override
			public ActionItem[] getContextMenu(CollectionSection<ServiceArea> collectionSection, ServiceArea item) {
				ActionItem edit = new ActionItem();
				edit.icon = "edit"; //$NON-NLS-1$
				edit.onTriggered.add((ActionItem d)->{
					N4ServiceAreaEditor editor = new N4ServiceAreaEditor(N4SalesChannelDetailsViewController.this, item);
					collectionSection.presentEditorForItem(editor, item);
				});
				
				return new ActionItem[]{edit};
			}
		};
		
		posAreaCollectionSecton.setCollection(m_serviceLocation.getAreas());
		InlineAddItemAction<ServiceArea> inlineAddAction = new InlineAddItemAction<>();
		inlineAddAction.label = I18N.translate("n4.applications.enforePOS.onboarding.controller.posAreas.step.section.addAction.title");
		// The add editor is created with no existing area.
		inlineAddAction.editorProvider = () -> {
			return new N4ServiceAreaEditor(N4SalesChannelDetailsViewController.this, null);
		};
		
		CollectionDisplayModeList posAreaDCL = new CollectionDisplayModeList<ServiceArea>();
		posAreaDCL.emptyCollectionText = I18N.translate("n4.applications.enforePOS.onboarding.controller.posAreas.step.section.emptyCollection");
		posAreaDCL.inlineAddItemAction = inlineAddAction;
		posAreaCollectionSecton.displayMode = posAreaDCL;
		content.addSection(posAreaCollectionSecton);
	}
	
	@Override
	protected Promise<Void, ?> validate() {
		// No extra checks are made here; validation always succeeds.
		return Promise.success(null);
	}
	
	@Override
	protected CommandBatch getAdditionalCommand(){
		// Builds commands that bring the organization contact in line with the working address,
		// phone and email, and repoints the organization location's references to them. Returns
		// null when there is no organization location, so nothing contact-related is saved for
		// such channels.
		CommandBatch batch = null;
		if (m_orgLocation != null) {
			
			batch = new CommandBatch(m_orgContact);
			// Update address command part
			if (m_address != null) {
				// First matches by ID. If that fails, it falls back to a service-point address
				// equal to the working copy according to CompareHelper.isEqualsToAddressHACK.
				Address address = m_orgContact.getAddressSet().getByID(m_address.getID());
				if (address == null) {
					address = m_orgContact.getAddressSet().stream()
							.filter((addr) -> (AddressType.SERVICE_POINT == addr.getAddressType())
									&& (CompareHelper.isEqualsToAddressHACK(addr, m_address)))
							.findFirst().orElse(null);
				}

				boolean addressChanged = false;
				// No match: a clone of the working copy is added at the end of the contact's
				// addresses as a service-point organization address, both in the local set and as
				// an add command.
				if (address == null) {
					address = (Address) m_address.cloneObject();
					m_orgContact.getAddressSet().add(address);
					address.setAddressType(AddressType.SERVICE_POINT);
					address.setUsage(UsageContext.ORGANIZATION);

					batch.addCommand(m_orgContact.getAddAddressesToSetCommand(new DataList<PositionedItems<Address>>(
									new PositionedItems<Address>(new DataList<Address>(address),
											new NewPosition(PositionType.AT_END)))));
					addressChanged = true;
				} else if (!CompareHelper.isEqualsToAddressHACK(m_address, address)) {
					batch.addCommand(m_orgContact.getUpdateAddressesInSetCommand(
							new DataList<Address>(m_address)));
					addressChanged = true;
				}

				// After any change, the location's address reference is set to the contact entry
				// found by the working copy's ID.
				if (addressChanged) {
					Address addressObject = m_orgContact.getAddressSet().getByID(m_address.getID());
					IDORef<OrganizationContact, Address> dORef = (IDORef<OrganizationContact, Address>) addressObject.getDOReference(false);

					m_orgLocation.getAddresses().set(dORef);
				}
				
			} else {
				// A cleared address removes the location's first address reference; the contact's
				// address entry itself stays.
				IDORef<OrganizationContact, Address> addressRef = m_orgLocation
						.getAddresses().getFirstValue();
				if (addressRef != null) {
					m_orgLocation.getAddresses().delete(addressRef);
				}
			}

			// Update phone command part
			if (!StringHelper.isEmpty(m_phone.getPhoneNumber())) {
				Phone phone = m_orgContact.getPhoneSet().getByID(m_phone.getID());
				if (phone == null) {
					// findMatchingPhone is called with true to find an equivalent phone when the
					// IDs differ.
					phone = ContactDetail.findMatchingPhone(m_orgContact.getPhoneSet(), m_phone, true);
				}
				
				boolean phoneChanged = false;
				if (phone == null) {
					// New phone: a clone of the working copy is typed as a main organization
					// phone, added locally, then read back from the set by the working copy's ID
					// for the add command.
					phone = (Phone) m_phone.cloneObject();
					phone.setUsage(UsageContext.ORGANIZATION);
					phone.setPhoneType(PhoneType.MAIN);

					m_orgContact.getPhoneSet().add(phone);

					Phone subsequentPhone = m_orgContact.getPhoneSet().getByID(m_phone.getID());
					batch.addCommand(m_orgContact.getAddPhonesToSetCommand(new DataList<PositionedItems<Phone>>(
									new PositionedItems<Phone>(new DataList<Phone>(subsequentPhone),
											new NewPosition(PositionType.AT_END)))));
					phoneChanged = true;
				} else if (!StringHelper.equals(m_phone.getPhoneNumber(), phone.getPhoneNumber())) {
					((DataSetWithDefaults) m_orgContact.getPhoneSet()).set((Phone) m_phone.cloneObject());
					batch.addCommand(m_orgContact.getUpdatePhoneSetCommand(
							new DataList<SetOperation<Phone>>(new SetUpdateOperation<Phone>(new DataList<Phone>(m_phone)))));
					
					phoneChanged = true;
				} else {
					// Same number already in the contact but not referenced by the location: the
					// working copy becomes a clone of the matched phone, so the reference below
					// uses the matched phone's ID.
					if (m_orgLocation.getPhones().getByID(phone.getID()) == null) {
						m_phone = (Phone) phone.cloneObject();
						phoneChanged = true;
					}
				}

				// Points the location's phones at the contact entry that has the working copy's
				// ID.
				if (phoneChanged) {
					Phone phoneObject = m_orgContact.getPhoneSet().getByID(m_phone.getID());
					IDORef<OrganizationContact, Phone> dORef = (IDORef<OrganizationContact, Phone>) phoneObject.getDOReference(false);
					m_orgLocation.getPhones().set(dORef);
				}
			} else {
				// Removes the location's phone reference that has the working copy's ID, if there
				// is one.
				IDORef<OrganizationContact, Phone> phoneRef = m_orgLocation
						.getPhones().getByID(m_phone.getID());
				if (phoneRef != null) {
					m_orgLocation.getPhones().delete(phoneRef);
				}
			}
			
			// Update email command part
			if (!StringHelper.isEmpty(m_email.getAddress())) {
				Email email = m_orgContact.getEmailSet().getByID(m_email.getID());
				// Try lenient search
				if (email == null) {
					email = ContactDetail.findMatchingEmail(m_orgContact.getEmailSet(), m_email, true);
				}

				boolean emailChanged = false;
				if (email == null) {
					email = (Email) m_email.cloneObject();
					email.setUsage(UsageContext.ORGANIZATION);
					email.setEmailType(EmailType.EMAIL_ALIAS);

					m_orgContact.getEmailSet().add(email);

					email = m_orgContact.getEmailSet().getByID(m_email.getID());
					batch.addCommand(m_orgContact.getAddEmailsToSetCommand(new DataList<PositionedItems<Email>>(new PositionedItems<Email>(new DataList<Email>(email),
									new NewPosition(PositionType.AT_END)))));
					emailChanged = true;
				} else if (!StringHelper.equals(m_email.getAddress(), email.getAddress())) {
					((DataSetWithDefaults) m_orgContact.getEmailSet()).set((Email) m_email.cloneObject());
					batch.addCommand(m_orgContact.getUpdateEmailSetCommand(new DataList<SetOperation<Email>>(new SetUpdateOperation<Email>(new DataList<Email>(m_email)))));
					
					emailChanged = true;
				} else if (m_orgLocation.getEmails().getByID(email.getID()) == null) {
					m_email = (Email) email.cloneObject();
					emailChanged = true;
				}

				if (emailChanged) {
					email = m_orgContact.getEmailSet().getByID(m_email.getID());
					IDORef<OrganizationContact, Email> dORef = (IDORef<OrganizationContact, Email>) email.getDOReference(false);
					m_orgLocation.getEmails().set(dORef);
				}
			} else {
				IDORef<OrganizationContact, Email> emailRef = m_orgLocation
						.getEmails().getByID(m_email.getID());
				if (emailRef != null) {
					m_orgLocation.getEmails().delete(emailRef);
				}
			}
		}
		return batch;
	}

	@SuppressWarnings("unchecked")
	@Override
	public Promise<Void, ?> setup() {
		// Without an edit set there is nothing to load, and the promise resolves at once.
		if (m_editSet == null) {
			return Promise.when(null);
		}
		// Loads the organization contact and, for internal channels only, the channel's location
		// in parallel. loaded keeps that order, so index 0 is the contact and index 1 is the
		// service location or null.
		return Promise.all(Arrays.asList(N4Environment.getCurrentAccessInfo().getOrganizationContact().getOrFetchObject(),
					(m_channel instanceof InternalSalesChannel ? ((InternalSalesChannel) m_channel).getLocation().getOrFetchObject(): Promise.when(null)))).then(
						(loaded) -> {
							m_orgContact = (OrganizationContact) loaded.get(0);

							ServiceLocation serviceLocation = (ServiceLocation) loaded.get(1);

							if (serviceLocation != null) {
								// The service location is taken as a mutable object from the edit
								// set. The fetch of its organization location feeds the next
								// stage, which receives null when there is no service location.
								m_serviceLocation = m_editSet.getMutableObject(serviceLocation);
								return serviceLocation.getLocation().getOrFetchObject();
							}
							return null;
						}, Promise.emptyFailureHandler()).then((locationObject) -> {
							// Receives the organization location, or null from the previous stage.
							m_orgLocation = (OrganizationLocation) locationObject;
							if (m_orgLocation != null) {
								// The organization location is likewise made mutable. Its first
								// address, email and phone are copied from the contact's sets as
								// clones, so field edits stay out of the contact until
								// getAdditionalCommand.
								m_orgLocation = m_editSet.getMutableObject(m_orgLocation);
								IDORef<OrganizationContact, Address> addressRef = m_orgLocation.getAddresses().getFirstValue();
								if (addressRef != null) {
									m_address = (Address) m_orgContact.getAddressSet().getByID(addressRef.getID()).cloneObject();
									if (m_address != null) {
										// The copy is observed and this controller is registered
										// as its listener, so edits made through the bound fields
										// reach it.
										m_address.observe(true);
										m_address.addChangeListener(this);
									}
								}

								IDORef<OrganizationContact, Email> emailRef = m_orgLocation.getEmails().getFirstValue();
								if (emailRef != null) {
									m_email = (Email) m_orgContact.getEmailSet().getByID(emailRef.getID()).cloneObject();
								}
								// Email and phone fall back to empty objects, so the fields and
								// getAdditionalCommand always have an object to work on; the
								// address may stay null.
								if (m_email == null) {
									m_email = new Email();
								}

								m_email.observe(true);
								m_email.addChangeListener(this);

								IDORef<OrganizationContact, Phone> phoneRef = m_orgLocation.getPhones().getFirstValue();
								if (phoneRef != null) {
									m_phone = (Phone) m_orgContact.getPhoneSet().getByID(phoneRef.getID()).cloneObject();
								}
								if (m_phone == null) {
									m_phone = new Phone();
								}

								m_phone.observe(true);
								m_phone.addChangeListener(this);
								
								m_orgLocation.addChangeListener(this);
							}
							// The channel and the service location are listened to as well;
							// dispose removes the service-location listener.
							m_channel.addChangeListener(this);
							
							if (m_serviceLocation != null) {
								m_serviceLocation.addChangeListener(this);
							}
							
							return null;
						}, Promise.emptyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> dispose() {
		// Mirrors setup: the email, phone and location listeners were registered only when an
		// organization location existed.
		if (m_orgLocation != null) {
			m_email.removeChangeListener(this);
			m_phone.removeChangeListener(this);
			m_orgLocation.removeChangeListener(this);
		}
		if (m_serviceLocation != null) {
			m_serviceLocation.removeChangeListener(this);
		}
		
		return super.dispose();
	}
	
	/************** Getter/Setter methods **************/
	
	public void setAddress(Address address) {
		// Reached through the address binding. It hands the old and new value to
		// checkAndSetChangedValue under the "address" name; the callback stores the new copy and
		// marks m_persistUpdater as needing an update.
		checkAndSetChangedValue("address", m_address, address, (v) -> {
			m_address = v;
			m_persistUpdater.setNeedsUpdate();
		});
	}
	
	/************** HeaderDelegate methods **************/
	
	@Override
	public TemplateConfig<SalesChannel> getTemplateConfigForValue(Header<SalesChannel> header, SalesChannel value) {
		// Header template: a channel with a service location gets an identity image that can be
		// tapped to change the location logo, while any other channel gets a fixed image.
		TemplateConfig<SalesChannel> config = new TemplateConfig<SalesChannel>();
		TripleLineTemplateValueBase templateValue;
		if (m_serviceLocation != null) {
			TripleLineWithActionableIdentityImageTemplateValue tmpVal = new TripleLineWithActionableIdentityImageTemplateValue();
			tmpVal.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesChannelPOSLocation.png");
			templateValue = tmpVal;
			CustomerDocumentInformation cdi = m_serviceLocation.getCustomerDocumentInformation();
			if (cdi != null) {
				// The logo reference comes from the document information; without it, only the
				// default image identifier applies.
				tmpVal.setIdentityImageReference(cdi.getLocationLogo());
			}
			
			// The header's custom action on the image opens the logo editor.
			config.customActionHandler = (channel, text) -> {
				this.editIdentityImage();
			};
			
		} else {
			// Without a service location there is no logo to edit, so the image is not actionable.
			TripleLineWithIdentityImageTemplateValue tmpVal = new TripleLineWithIdentityImageTemplateValue();
			tmpVal.setIdentityImageIdentifier("res://cliparts/n4applications/enforePOS/Sales/SalesChannelPOSLocation.png");
			templateValue = tmpVal;
		}
			
		// Set primary info (channel name)
		templateValue.setPrimaryInfo(m_channel.getName());

		// Set second info (Channel type . channel id)
		String channelID = m_channel.getSalesChannelID();
		// Secondary line: the translated channel-type label alone when the channel has no ID;
		// otherwise the label and the ID joined by the translated dot separator.
		templateValue.setSecondaryInfo(StringHelper.isEmpty(channelID) ? //
				I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesChannelHeaderTemplateValue.channelType.pos") : //
				N4TemplateConversionHelper.joinedStringFor(Arrays.asList( //
				I18N.translate("n4.ui.templates.templatevalues.n4_ui_templates_sales_SalesChannelHeaderTemplateValue.channelType.pos"), //
				channelID //
			).iterator(), I18N.translate("n4.ui.templates.content.join.dotSeparator"), null));

		// Set remaining info (sales types)
		DataEnumSet<SalesType> salesTypes = m_channel.getSalesTypes();
 		// Sales types are listed only when at least one is set; otherwise the additional line
 		// stays unset.
 		if (salesTypes != null && salesTypes.size() > 0) {
 			templateValue.setAdditionalInfo(N4TemplateConversionHelper.joinedStringFor(salesTypes.iterator()));
 		}

 		config.templateValue = templateValue;

		return config;
	}

	/************** Helper methods **************/
	
	private void updateContentSwitcher() {

		// Syncs the delivery and pickup tabs with the channel's sales types by inserting or
		// removing them at fixed positions: delivery at index 1 right after general, and pickup at
		// 1 or 2 depending on whether delivery is present. For example, with both types set and no
		// tabs yet, delivery goes in at 1 and pickup at 2. Removing delivery later calls
		// removeTab(1), which leaves pickup at 1, where the next call expects it. A null
		// sales-type set counts as neither type.
		if (N4Config.FEATURE_PICKUP_DELIVERY_N4POS) {
			return; // No delivery and pickup tabs with this feature
		}

		boolean showDelivery = false;
		boolean showPickup = false;
		DataEnumSet<SalesType> salesTypes = m_channel.getSalesTypes();
		if (salesTypes != null) {
			showDelivery = salesTypes.has(SalesType.DELIVERY);
			showPickup = salesTypes.has(SalesType.PICKUP);
		}

		// First, process delivery
		if (showDelivery != m_hasDelivery) {
			if(showDelivery) {
				contentSwitcher.insertTab(new ContentSwitcherTab("deliveries", null, null,
						I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.deliveries.tab.title")), 1);
			} else {
				contentSwitcher.removeTab(1);
			}
			m_hasDelivery = showDelivery;
		}

		if (showPickup != m_hasPickup) {
			// Pickup tab follows the delivery tab, if present
			int pos = m_hasDelivery ? 2 : 1;
			if(showPickup) {
				contentSwitcher.insertTab(new ContentSwitcherTab("pickup", null, null,
						 I18N.translate("n4.applications.enforePOS.ordermanagement.settings.detailsVC.pickup.tab.title")), pos);
			} else {
				contentSwitcher.removeTab(pos);
			}
			m_hasPickup = showPickup;
		}
	}
	
	/** Shows a popup which allows the user to edit the sales channel identity. */
	private void editSalesChannelIdentity() {

		// The channel is cast to InternalSalesChannel, so this edit action assumes an internal
		// channel; the editor also receives the service location.
		final N4InternalSalesChannelIdentityEditorAction loc = new N4InternalSalesChannelIdentityEditorAction(m_serviceLocation);
		loc.setValue((InternalSalesChannel) m_channel);

		// Failures are swallowed by the empty failure handler, and on success the editor's result
		// is passed on unchanged after the tab resync.
		loc.invokeAsContextPopup(getAction().getNavigation().getTopLayer(), LayerSize.S, false)
				.then((result) -> {
					// refresh content (salesTypes might have changed)
					updateContentSwitcher();
					return result;
		}, Promise.emptyFailureHandler());
	}
	
	private void editIdentityImage(){
		// Opens the image selector for the organization contact with the channel name and the
		// current logo. A confirmed choice, including none, is passed to replaceLocationLogo.
		CustomerDocumentInformation cdi = m_serviceLocation.getCustomerDocumentInformation();
		final N4IdentityImageSelectionEditor editor = new N4IdentityImageSelectionEditor(m_orgContact, m_channel.getName(), cdi != null ? cdi.getLocationLogo() : null);
		
		getAction().getNavigation().presentValueEditor(editor).then((ValueEditorResult<PDORef<Document>> result) -> {
			if(!result.wasCanceled){
				replaceLocationLogo(result.value);
			}
			return null;
		}, Promise.emptyFailureHandler());
	}
	
	private void replaceLocationLogo(PDORef<Document> newDocRef){
		CustomerDocumentInformation cdi = m_serviceLocation.getCustomerDocumentInformation();
		// A new logo creates the document information if it is missing, stores the reference and
		// registers the document ID as a reloading URI with the runtime config. It then fires a
		// change event on the channel so the channel's listeners see an update even though no
		// named property changed.
		if(newDocRef != null){
			if(cdi == null){
				cdi = new CustomerDocumentInformation();
				m_serviceLocation.setCustomerDocumentInformation(cdi);
			}
			cdi.setLocationLogo(newDocRef);
			N4Instance.getInstance().getRuntimeConfig().addReloadingURI(newDocRef.getID(),300_000L);
			m_channel.callListeners(new PropertyChangeEvent(m_channel, "dummy", null, null));
			
		}else{
			// Clearing acts only when a logo was set, so listeners are notified only when a logo
			// is actually removed.
			if(cdi != null && cdi.getLocationLogo() != null){
				cdi.setLocationLogo(null);
				m_channel.callListeners(new PropertyChangeEvent(m_channel, "dummy", null, null));
			}
		}
	}
	
	/**
	 * Convenience overload that wraps the two texts in StructuredText.
	 */
	private static InputFieldSet getBooleanFieldSet(N4Object model, String bindingPath, String label, String onText, String offText, boolean inverted) {
		return getBooleanFieldSet(model, bindingPath, label, new StructuredText(onText), new StructuredText(offText), inverted);
	}
	
	/**
	 * Builds a field set with one boolean field bound to bindingPath on the model; with inverted
	 * set, the field shows and stores the negation of the stored value.
	 */
	private static InputFieldSet getBooleanFieldSet(N4Object model, String bindingPath, String label, StructuredText onDescription, StructuredText offDescription, boolean inverted) {
		final InputFieldSet fs = new InputFieldSet();
		final BooleanInputField booleanField = new BooleanInputField();
		booleanField.label = label;  
		booleanField.binding = Bindings.bidiBindComputed(model, ctx ->{
					final Boolean value = ctx.get(bindingPath);
					// Reading: with inverted, a stored FALSE shows TRUE, and a stored TRUE or null
					// shows FALSE. Without inverted, the stored value, null included, is passed
					// through.
					return inverted ? (Boolean.FALSE.equals(value) ? Boolean.TRUE : Boolean.FALSE) : value;
				},(ctx, value) -> {
					// The description switches before the value is stored, whether or not ctx.set
					// succeeds. When writing with inverted, TRUE is stored as FALSE, and FALSE or
					// null is stored as TRUE.
					fs.setDescription(Boolean.TRUE.equals(value) ? onDescription : offDescription);
					return ctx.set(bindingPath, inverted ? (Boolean.TRUE.equals(value) ? Boolean.FALSE : Boolean.TRUE) : value);
				});
			
		// The initial description comes from the current bound value, and null shows the off text.
		fs.setDescription(Boolean.TRUE.equals(booleanField.binding.getValue()) ? onDescription : offDescription);
		fs.addField(booleanField);
		
		return fs;
	}

}
