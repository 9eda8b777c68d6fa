/*
 * Drives an organization customer's profile screen: tabbed content for details, representatives,
 * account and notes, a header showing the organization with an edit action, and a notification
 * registration that refreshes the account tab. setup fetches the current organization file, the
 * customer object and this device together. It then builds the tab switcher and header through
 * setupWithCustomer, reads the account currency and registers for notifications on the customer
 * reference. resume and suspend register and unregister that delegate, and suspend also saves
 * notes. dispose releases cached tab contents. Subclasses adjust behaviour through the protected
 * hooks for tabs, default tab, identity change, representative deletion and header editing.
 */
package com.n4.framework.ui.customerprofile;

import com.n4.framework.async.Promise;
import com.n4.framework.coreservices.notifications.Notification;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.metacompany.contacts.OrganizationContact;
import com.n4.framework.metacompany.contacts.Representative;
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
import com.n4.framework.ui_api.ui.UIEventCause;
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
import com.n4.framework.util.N4Config;
import com.n4.framework.util.StringHelper;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

/**
 * Acts as the header delegate, the notification delegate and the representatives tab's activate
 * handler, all through this one instance.
 */
public abstract class N4OrganizationCustomerProfileBaseViewController extends ContentViewController
    implements HeaderDelegate<Header<OrganizationContact>, OrganizationContact>,
    NotificationCenterDelegate, Consumer<Representative> {
  
  private static final long serialVersionUID = -1101227179424012894L;
  
  protected static final String CONTENTTAB_ACCOUNT = "account";
  protected static final String CONTENTTAB_DETAILS = "details";
  protected static final String CONTENTTAB_NOTES = "notes";
  protected static final String CONTENTTAB_REPRESENTATIVES = "representatives";
  
  /**
   * The account, details and notes contents are built lazily by getContent, reused on later tab
   * switches, and released by dispose.
   */
  private N4CustomerAccountContent m_accountContent;
  /**
   * Null until setup has fetched the customer. getContent, the header and the editors read it, so
   * they assume setup has completed.
   */
  protected OrganizationContact m_customer;
  
  /**
   * The contact of the current user's organization file. handleHeaderValueEdit compares its ID
   * with the customer's ID.
   */
  private PDORef<OrganizationContact> m_orgContact;
  
  private TemplateConfig<OrganizationContact> m_templateConfig;
  private PDORef<OrganizationContact> m_customerRef;
  private N4CustomerDetailsContent m_detailsContent;
  private N4ContactNotesContent m_notesContent;
  
  /**
   * Computed once in setup from this device's cash register service and passed to the account
   * content when that content is created.
   */
  private boolean m_isActiveCashRegister;
  
  /**
   * Assigned only after setupWithCustomer has resolved. An account content created before then
   * would receive null.
   */
  private Currency m_defaultCurrency;
  
  /**
   * The identifier returned by the notification registration. It is null while unregistered and
   * can be replaced through registrationIdentifierChanged.
   */
  private String m_notificationIdentifier;
  
  protected LayerSize m_tabContentSize = LayerSize.XL;
  
  public N4OrganizationCustomerProfileBaseViewController(
      final PDORef<OrganizationContact> customerRef, boolean discreet) {
    super();
    m_customerRef = customerRef;
    // The discreet flag only selects which header template is used. Every custom action from that
    // template opens the identity image editor, whatever its action identifier.
    m_templateConfig = new TemplateConfig<>(
        discreet ? "ContactCustomerHeader_discreet" : "ContactCustomerHeader_generic");
    m_templateConfig.customActionHandler = (customer, actionIdentifier) -> {
      editIdentityImage();
    };
  }
  
  /**
   * Hook: when true, this controller is set as the representatives tab's activate handler.
   */
  protected boolean allowChangeIdentity() {
    return true;
  }
  
  /**
   * Hook: when false, the representatives tab is told to refuse deletions.
   */
  protected boolean allowDeleteRepresentatives() {
    return true;
  }
  
  /**
   * Hook: when false, setupWithCustomer adds no edit action to the header.
   */
  protected boolean canEditHeaderValue(Header<OrganizationContact> header,
      OrganizationContact value) {
    return true;
  }
  
  /**
   * Registered as the activate handler only when allowChangeIdentity is true. The base
   * implementation ignores the representative.
   */
  @Override
  public void accept(Representative t) {
  
  }
  
  protected ContentSwitcherTab getDefaultContentTabs(
      ContentSwitcherTab[] tabs) {
    // With the base tab layout, the first tab is always details.
    return tabs[0];
  }
  
  protected ContentSwitcherTab[] getContentTabs() {
    // The array is sized exactly for the tabs added below: two (details, notes) when the online
    // store feature is on, otherwise four (details, representatives, account, notes). index ends
    // equal to the array length, so no slot is left null.
    ContentSwitcherTab[] tabs = new ContentSwitcherTab[N4Config.FEATURE_ONLINE_STORE ? 2 : 4];
    int index = 0;
    tabs[index++] = new ContentSwitcherTab(CONTENTTAB_DETAILS, "customer", null,
        I18N.translate(
            "n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.details.label"));
    if (!N4Config.FEATURE_ONLINE_STORE) {
      tabs[index++] = new ContentSwitcherTab(CONTENTTAB_REPRESENTATIVES, "customer", null,
          I18N.translate(
              "n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.representatives.label"));
      tabs[index++] = new ContentSwitcherTab(CONTENTTAB_ACCOUNT, "customer", null,
          I18N.translate(
              "n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.account.label"));
    }
    tabs[index++] = new ContentSwitcherTab(CONTENTTAB_NOTES, "customer", null,
        I18N.translate(
            "n4.applications.enforePOS.customer.selection.customerProfile.contentSwitcher.notes.label"));
    return tabs;
  }
  
  @Override
  public ContentViewContent getContent(ContentUICapabilities capabilities,
      ContentSwitcherTab selectedTab) {
    
    // Account, notes and details contents are cached after first use. Representatives content is
    // rebuilt on each call, so the delete and activate settings are applied again each time. Any
    // unrecognised tab identifier falls through to details.
    if (CONTENTTAB_ACCOUNT.equals(selectedTab.identifier)) {
      if (m_accountContent == null) {
        m_accountContent = new N4CustomerAccountContent(getAction(), null, null, m_customer, this,
            m_defaultCurrency, m_isActiveCashRegister);
      }
      return m_accountContent;
    } else if (CONTENTTAB_REPRESENTATIVES.equals(selectedTab.identifier)) {
      final N4CustomerRepresentativesContent representativesContent = new N4CustomerRepresentativesContent(
          m_customer, m_orgContact, this);
      if (!allowDeleteRepresentatives()) {
        representativesContent.denyRepresentDelete();
      }
      if (allowChangeIdentity()) {
        representativesContent.setActivateHandler(this);
      }
      return representativesContent;
    } else if (CONTENTTAB_NOTES.equals(selectedTab.identifier)) {
      if (m_notesContent == null) {
        m_notesContent = new N4ContactNotesContent(m_customer);
      }
      return m_notesContent;
    } else {
      if (m_detailsContent == null) {
        m_detailsContent = new N4CustomerDetailsContent(getAction(), null, null, m_customer);
      }
      return m_detailsContent;
    }
  }
  
  @Override
  public Promise<Void, ?> setup() {
    // Promise.all delivers results in list order: index 0 is the organization file, 1 the customer
    // object, and 2 this device. The casts below depend on that order.
    return Promise
        .all(Arrays.asList(N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile(),
            m_customerRef.getOrFetchObject(), DeviceHelper.fetchThisDevice()))
        .then((List<Object> list) -> {
          OrganizationFile file = (OrganizationFile) list.get(0);
          m_orgContact = file.getOrganizationContact();
          m_customer = (OrganizationContact) list.get(1);
          CashRegisterService cashRegisterService = DeviceHelper
              .getCashRegisterService((Device2) list.get(2));
          
          // Counts as active only when the device has a cash register service and its status is
          // ACTIVE. A device without the service counts as inactive.
          m_isActiveCashRegister = cashRegisterService != null
              && cashRegisterService.getStatus() == CashRegisterServiceStatus.ACTIVE;
          // Tabs and header are built first, then the organization file is fetched again for its
          // account currency, and only then is the notification delegate registered.
          return setupWithCustomer().then((v) -> {
            return N4Factory.getInstance().getUserConfig().getCurrentOrganizationFile()
                .then((orgFile) -> {
                  m_defaultCurrency = orgFile.getAccountCurrency();
                  return registerNotification();
                }, Promise.emptyFailureHandler());
          }, Promise.emptyFailureHandler());
        }, Promise.emptyAllAnyFailureHandler());
  }
  
  @Override
  public Promise<Void, ?> resume() {
    // Registers again after a suspend. setup also registers on first display.
    return registerNotification();
  }
  
  @Override
  public Promise<Void, ?> suspend() {
    // Notes are saved before leaving so that unsaved edits are kept while the screen is suspended.
    if (m_notesContent != null) {
      m_notesContent.persist();
    }
    return unregisterNotification();
  }
  
  @Override
  public Promise<Void, ?> dispose() {
    
    // Representatives content is not cached, so only these three contents need disposing.
    if (m_accountContent != null) {
      m_accountContent.dispose();
      m_accountContent = null;
    }
    if (m_notesContent != null) {
      m_notesContent.dispose();
      m_notesContent = null;
    }
    if (m_detailsContent != null) {
      m_detailsContent.dispose();
      m_detailsContent = null;
    }
    return unregisterNotification();
  }
  
  private Promise<Void, ?> registerNotification() {
    // Registers against the customer reference and stores the returned identifier so that
    // unregisterNotification can release it later.
    return NotificationCenter.getInstance().registerDelegate(this, m_customerRef, false, true)
        .then((String notificationIdentifier) -> {
          m_notificationIdentifier = notificationIdentifier;
          return null;
        }, Promise.emptyFailureHandler());
  }
  
  private Promise<Void, ?> unregisterNotification() {
    if (m_notificationIdentifier != null) {
      // The identifier is captured first so that the field is cleared only if it still holds the
      // same value when unregistration completes. A newer registration made meanwhile is then not
      // wiped. Failures are swallowed and resolve to null.
      String notificationIdentifier = m_notificationIdentifier;
      return NotificationCenter.getInstance()
          .unregisterDelegate(this, m_notificationIdentifier).then((String identifier) -> {
            if (m_notificationIdentifier == notificationIdentifier) {
              m_notificationIdentifier = null;
            }
            return null;
          }, (error) -> {
            return null;
          });
    }
    // With nothing registered, this resolves at once.
    return Promise.when(null);
  }
  
  @Override
  public void registrationIdentifierChanged(String oldRegistrationIdentifier,
      String registrationIdentifier) {
    // Adopts the new identifier only when the change concerns this controller's current
    // registration. Changes to any other registration are ignored.
    if (StringHelper.equals(m_notificationIdentifier, oldRegistrationIdentifier)) {
      m_notificationIdentifier = registrationIdentifier;
    }
  }
  
  @Override
  public void handleNotification(NotificationCenter center, Notification notification,
      NotificationCenterApplicationState state) {
    // Every notification refreshes the account tab, but only if that tab's content has already
    // been built. The notification is marked as handled either way.
    if (m_accountContent != null) {
      m_accountContent.refresh();
    }
    notification.setNotified(true);
  }
  
  protected Promise<Void, ?> setupWithCustomer() {
    ContentSwitcherTab[] tabs = getContentTabs();
    
    ContentSwitcher contentSwitcher = new ContentSwitcher(tabs, getDefaultContentTabs(tabs));
    contentSwitcher.displayMode = ContentSwitcherDisplayMode.TEXT_ONLY;
    contentSwitcher.onSwitchedToTab
        .add((ContentSwitcher source, ContentSwitcherTab tab, UIEventCause cause) -> {
          onSwitchedToTab(tab);
        });
    
    this.contentSwitcher = contentSwitcher;
    
    // Called once directly so that the title reflects the initial tab. The listener above only
    // fires on later switches.
    onSwitchedToTab(contentSwitcher.getCurrentTab());
    
    // ---- Configure header
    final Header<OrganizationContact> header = new Header<OrganizationContact>();
    header.delegate = this;
    // A constant binding, so the header shows the customer object as loaded in setup.
    header.value = Bindings.bindConstant(m_customer);
    // ---- Custom action
    if (canEditHeaderValue(header, header.value.getValue())) {
      ActionItem customAction = new ActionItem();
      customAction.title = I18N.translate("n4.ui.generic.actions.edit");
      customAction.icon = "edit";
      customAction.onTriggered.add(new EventDelegateHandler<ActionItem>() {
        
        @Override
        public void onEvent(ActionItem item) {
          // Reads the header's current value when the action is triggered, not when the action is
          // built.
          handleHeaderValueEdit(header, header.value.getValue());
        }
      });
      header.customAction = customAction;
    }
    HeaderArea headerArea = getHeaderArea();
    headerArea.setStyle(HeaderStyle.ACTIVE);
    // ---- Register /Update Header
    headerArea.setHeader(header);
    
    return Promise.when(null);
  }
  
  protected void onSwitchedToTab(ContentSwitcherTab tab) {
    setTitle(I18N.translateWithParams("n4.applications.enforePOS.customer.profile.title",
        I18N.asParameterMap("content", tab.label)));
  }
  
  private void editIdentityImage() {
    N4IdentityImagesMediaCDO.presentIdentityImageEditor(m_customer, true, getAction().getNavigation());
  }
  
  @Override
  public TemplateConfig<OrganizationContact> getTemplateConfigForValue(
      Header<OrganizationContact> header, OrganizationContact customer) {
    return m_templateConfig;
  }
  
  private void handleHeaderValueEdit(Header<OrganizationContact> header,
      OrganizationContact value) {
    // The second argument is true when the customer is the current user's own organization
    // contact. The editor works on m_customer rather than the value passed in.
    final N4CustomerIdentityEditor editor = new N4CustomerIdentityEditor(m_customer,
        m_orgContact.getID().equals(m_customer.getID()), this);
    editor.setup().then(new N4UIControllerPromiseSuccessHandler<>(this, (v) -> {
      return getAction().getNavigation().presentValueEditor(editor).then(
          new N4UIControllerPromiseSuccessHandler<>(
              this, (editResult) -> {
                // After the identity editor closes, the address sections of the details tab are
                // refreshed, if that tab has been built, so they show any edited addresses.
                if (m_detailsContent != null) {
                  m_detailsContent.updateAddressSections();
                }
                
                return null;
              }),
          Promise.emptyFailureHandler());
    }), Promise.emptyFailureHandler());
    
  }
  
}
