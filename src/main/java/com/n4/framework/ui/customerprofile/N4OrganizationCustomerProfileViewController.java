/*
 * Shows one customer's profile as four switchable tabs (details, representatives, account and
 * notes) under a header that displays the customer. setup fetches the current organization file,
 * the customer and this device in parallel and stores the results. It then builds the tab switcher
 * and header, loads the default currency and registers for notifications about the customer.
 * getContent creates the account, notes and details contents on first request and keeps them until
 * dispose, while representatives content is rebuilt on each request. resume and suspend add and
 * remove the notification registration, and each notification refreshes the cached account
 * content.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.metacompany.devices.cashregister.CashRegisterServiceStatus;
import com.n4.framework.metacompany.organizationfiles.OrganizationFile;
import com.n4.framework.model.PDORef;
import com.n4.framework.model.common.Currency;
import com.n4.framework.notifications.NotificationCenter;
import com.n4.framework.notifications.NotificationCenterApplicationState;
import com.n4.framework.notifications.NotificationCenterDelegate;
import com.n4.framework.organization.devices.CashRegisterService;
import com.n4.framework.ui.controller.util.N4UIControllerPromiseSuccessHandler;
import com.n4.framework.ui.media.N4IdentityImagesMediaCDO;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcher;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherDisplayMode;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.device.DeviceHelper;
import com.n4.framework.ui_api.ui.editors.value.ValueEditorResult;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;

/**
 * View on the customer with presentation of various aggregations.
 */
public class N4OrganizationCustomerProfileViewController
		extends ContentViewController
		implements HeaderDelegate<Header<OrganizationContact>, OrganizationContact>,
			NotificationCenterDelegate
{
	private static final long serialVersionUID = -1101227179424012894L;
	
	/**
	 * Tab identifiers compared in getContent; details is never tested there, it is reached through
	 * the final else branch.
	 */
	protected static final String CONTENTTAB_DETAILS = "details";
	protected static final String CONTENTTAB_REPRESENTATIVES = "representatives";
	protected static final String CONTENTTAB_ACCOUNT	 = "account";
	protected static final String CONTENTTAB_NOTES = "notes";
	
	protected LayerSize 					m_tabContentSize = LayerSize.XL;
	
	/**
	 * Contact of the current organization file; its ID is compared with the customer's to tell the
	 * identity editor whether the customer is the organization itself.
	 */
	private PDORef<OrganizationContact> 	m_orgContact;
	/**
	 * Resolved customer, null until setup has completed; every tab content and the header are
	 * built from it.
	 */
	private OrganizationContact				m_customer;
	private PDORef<OrganizationContact>		m_customerRef;

	private	TemplateConfig<OrganizationContact>		m_templateConfig;
	/**
	 * True only when this device has a cash register service whose status is ACTIVE; handed to the
	 * account content.
	 */
	private boolean							m_isActiveCashRegister;
	private Currency						m_defaultCurrency;
	private N4CustomerAccountContent		m_accountContent;
	/**
	 * Registration ID from NotificationCenter, null while not registered;
	 * registrationIdentifierChanged can replace it.
	 */
	private String							m_notificationIdentifier;
	private N4CustomerDetailsContent		m_detailsContent;
	private N4ContactNotesContent			m_notesContent;
	
	public N4OrganizationCustomerProfileViewController(PDORef<OrganizationContact>  customerRef)
	{		
		m_customerRef = customerRef;
		
		// Header template shared by getTemplateConfigForValue; its custom action opens the
		// identity image editor instead of the identity editor.
		m_templateConfig = new TemplateConfig<OrganizationContact>("ContactCustomerHeader_generic");
		
		m_templateConfig.customActionHandler = (sender, action) -> {
			this.editIdentityImage();
		};
	}
	
	@Override
	public ContentViewContent getContent(ContentUICapabilities ui, ContentSwitcherTab tab)
	{
		ContentViewContent content = null;				
		String tabIdentifier = tab.identifier;
		
		if (CONTENTTAB_ACCOUNT.equals(tabIdentifier))
		{
			// Account content is cached so it can be refreshed by handleNotification and released
			// in dispose.
			if (m_accountContent == null)
				m_accountContent = new N4CustomerAccountContent(getAction(), null, null, m_customer, this, m_defaultCurrency, m_isActiveCashRegister);
			
			content = m_accountContent;
		}
		else if (CONTENTTAB_REPRESENTATIVES.equals(tabIdentifier))
			content = new N4CustomerRepresentativesContent(m_customer, m_orgContact, this);
		else if (CONTENTTAB_NOTES.equals(tabIdentifier))
		{
			if (m_notesContent == null)
				m_notesContent = new N4ContactNotesContent(m_customer);
			
			content = m_notesContent;
		}
		else
		{
			// Reached for the details tab and for any identifier not matched above.
			if (m_detailsContent == null)
				m_detailsContent = new N4CustomerDetailsContent(getAction(), null, null, m_customer);
			
			content = m_detailsContent;
		}
		
		return content;
	}
	
	@Override
	public Promise<Void, ?> setup()
	{
		// Promise.all keeps the list order in its result, which the casts on indexes 0, 1 and 2
		// below depend on.
		return
			Promise.all(
				Arrays.asList(
					N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile(),
					m_customerRef.getOrFetchObject(),
					DeviceHelper.fetchThisDevice()
				)
			)
			.then(result -> {
				m_orgContact = ((OrganizationFile) result.get(0)).getOrganizationContact();
				
				m_customer = (OrganizationContact) result.get(1);
				
				// The service can be absent, so a null service counts as an inactive cash
				// register.
				CashRegisterService cashRegisterService = DeviceHelper.getCashRegisterService((Device2) result.get(2));
				
				m_isActiveCashRegister = cashRegisterService != null && cashRegisterService.getStatus() == CashRegisterServiceStatus.ACTIVE;
				
				// Runs only after m_customer is set, because the header binds the customer as a
				// constant.
				return
					setupWithCustomer()
					.then(v -> {
						return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile()
							.then(organizationFile -> {
								m_defaultCurrency = organizationFile.getAccountCurrency();
								
								// Registration comes last, so notifications start only once the
								// header and the currency are in place.
								return registerNotification();
							}, Promise.emptyFailureHandler());
						},
						Promise.emptyFailureHandler()
					);
			}, Promise.emptyAllAnyFailureHandler());
	}
	
	@Override
	public Promise<Void, ?> resume()
	{
		return
			registerNotification();
	}
	
	@Override
	public Promise<Void, ?> suspend()
	{
		// Notes are persisted on suspend so that edits survive leaving the view.
		N4ContactNotesContent noteContent = m_notesContent;
		
		if (noteContent != null)
			noteContent.persist();
		
		return
			unregisterNotification();
	}
	
	@Override
	public Promise<Void, ?> dispose()
	{
		// Each cached content is disposed and its field cleared, so a later getContent call would
		// build a new one.
		N4CustomerAccountContent accountContent = m_accountContent;
		
		if (accountContent != null)
		{
			accountContent.dispose();
			
			m_accountContent = null;
		}
		
		N4ContactNotesContent noteContent = m_notesContent;
		
		if (noteContent != null)
		{
			noteContent.dispose();
			
			m_notesContent = null;
		}
		
		N4CustomerDetailsContent detailsContent = m_detailsContent;
		
		if (detailsContent != null)
		{
			detailsContent.dispose();
			
			m_detailsContent = null;
		}
		
		return
			unregisterNotification();
	}
	
	/**
	 * Registers this controller for notifications about the customer reference and keeps the
	 * returned ID for unregisterNotification.
	 */
	private Promise<Void, ?> registerNotification()
	{
		return
			NotificationCenter.getInstance().registerDelegate(this, m_customerRef, false, true)
			.then(identifier -> {
				m_notificationIdentifier = identifier;
				
				return null;
			}, Promise.emptyFailureHandler());	
	}
	
	private Promise<Void, ?> unregisterNotification()
	{	
		// The ID is copied into a local so the callback can tell whether a newer registration
		// replaced it meanwhile.
		String notificationIdentifier = m_notificationIdentifier;
		
		if (notificationIdentifier != null)
		{
			// The check below compares references, so the field is cleared only if it still holds
			// this exact string object; errors are swallowed and resolve to null.
			return
				NotificationCenter.getInstance().unregisterDelegate(this, notificationIdentifier)
				.then(result -> {				
					// Only remove registration ID if not replaced in the meantime...
					if (m_notificationIdentifier == notificationIdentifier)						
						m_notificationIdentifier = null;
	
					return null;
				}, error -> null);
		}
		else
			return
				Promise.when(null);
	}
	
	@Override
	public void registrationIdentifierChanged(String oldIdentifer, String newIdentifier)
	{
		// Adopts the new ID only if the old one is ours, leaving an unrelated registration
		// untouched.
		if (StringHelper.equals(m_notificationIdentifier, oldIdentifer))
			m_notificationIdentifier = newIdentifier;
	}
	
	@Override
	public void handleNotification(NotificationCenter center, Notification notification,
								   NotificationCenterApplicationState applicationState)
	{
		N4CustomerAccountContent accountContent = m_accountContent;
		
		// If account content is present, then the notification should concern
		// its data otherwise...
		if (accountContent != null)
			accountContent.refresh();
		
		// Marked as notified even when no account content exists yet.
		notification.setNotified(true);
	}
	
	/**
	 * @return the array of tabs
	 */
	protected ContentSwitcherTab[] getContentTabs()
	{
		// Array order sets the tab order; setupWithCustomer treats the first entry, details, as
		// the initial tab.
		return
				new ContentSwitcherTab[]{
				new ContentSwitcherTab(CONTENTTAB_DETAILS, "customer", null, I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.details.label")),
				new ContentSwitcherTab(CONTENTTAB_REPRESENTATIVES, "customer", null, I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.representatives.label")),
				new ContentSwitcherTab(CONTENTTAB_ACCOUNT, "customer", null, I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.account.label")),
				new ContentSwitcherTab(CONTENTTAB_NOTES, "customer", null, I18N.translate("n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.notes.label"))
		};
	}
	
	protected Promise<Void, ?> setupWithCustomer()
	{
		final ContentSwitcherTab[] contentTabs = getContentTabs();
		final ContentSwitcher switcher = new ContentSwitcher(contentTabs);
		
		switcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
		
		// Every switch updates the view title with the chosen tab's label.
		switcher.onSwitchedToTab.add(
							( s, t, c)-> {
								this.onSwitchedToTab(t);
							}
						);

		contentSwitcher = switcher;		
		
		// Sets the title for the initial tab directly after the switcher is installed.
		this.onSwitchedToTab(contentTabs[0]);
		
		final Header<OrganizationContact> customerHeader = new Header<OrganizationContact>();
		customerHeader.delegate = this;
		customerHeader.value = Bindings.bindConstant(m_customer);

		// Always true here; subclasses can override canEditHeaderValue to leave the header without
		// an edit action.
		if (canEditHeaderValue(customerHeader, customerHeader.value.getValue()))
		{
			// Same as action-item on the customer-identity-image-media but here it trigger the identity-editor.
			ActionItem editAction = new ActionItem();
			editAction.title = I18N.translate("n4.ui.generic.actions.edit");
			editAction.icon = "edit";
			editAction.onTriggered.add(
					new EventDelegateHandler<ActionItem>() {
						public void onEvent(ActionItem sender)
						{
							handleHeaderValueEdit(customerHeader, customerHeader.value.getValue());
						}
					});
			
			customerHeader.customAction = editAction;
		}

		HeaderArea headerArea = this.getHeaderArea();
		headerArea.setStyle(HeaderStyle.ACTIVE);
		headerArea.setHeader(customerHeader);
		
		return
			Promise.when(null);
	}
	
	protected void onSwitchedToTab(ContentSwitcherTab tab)
	{
		// The tab label fills the "content" parameter of the translated title.
		this.setTitle(I18N.translateWithParams("n4.applications.enforePOS.customer.profile.title", I18N.asParameterMap("content", tab.label)));
	}
	
	private void editIdentityImage()
	{
		N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_customer, true, getAction().getNavigation());
	}	
	
	@Override
	public TemplateConfig<OrganizationContact> getTemplateConfigForValue(Header<OrganizationContact> header, OrganizationContact value)
	{
		return m_templateConfig;
	}

	/**
	 * Builds the editor from m_customer; the flag is true when the customer's ID equals the
	 * organization contact's ID.
	 */
	private void handleHeaderValueEdit(Header<OrganizationContact> header, final OrganizationContact value)
	{
		N4CustomerIdentityEditor editor = 
				new N4CustomerIdentityEditor(m_customer, m_orgContact.getID().equals(m_customer.getID()), this);
		
		editor.setup()
		.then(
				new N4UIControllerPromiseSuccessHandler<>(this, result ->
					getAction().getNavigation().presentValueEditor(editor)
					.then(
							// Reflect changes into possible tabs as well...
							new N4UIControllerPromiseSuccessHandler<>(N4OrganizationCustomerProfileViewController.this, r -> {
								
								// Once the value editor completes, address sections are refreshed
								// only if the details tab was already created.
								N4CustomerDetailsContent details = m_detailsContent;
								
								if (details != null)
									details.updateAddressSections();
								
								return null;
							}),
							Promise.emptyFailureHandler()	
						)
				),
				Promise.emptyFailureHandler());
	}	
	
	/**
	 * @return whether the customer header offers an edit action.
	 */
	protected boolean canEditHeaderValue(Header<OrganizationContact> header, OrganizationContact value)
	{
		return true;
	}	
	
}
