/*
 * Standalone system-settings screen for the wired connection. It wraps an
 * N4NetworkSettingsEthernetContent, passes itself as both the connection handler and the UI
 * controller, and hands setup, lifecycle calls and the form body to it. Around that form it builds
 * an active header, which gains a device Wi-Fi action only while connected, and a footer toolbar
 * whose renew-lease and save buttons call the content directly. The content reports connection
 * updates through setConnected, which stores the flag and rebuilds the header. The static
 * requestStatus works on its own and only fills a settings context with the current ethernet
 * address.
 */
package com.n4.framework.ui.businesscomponents.controller.network;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4NetworkConfigurationService;
import com.n4.framework.factory.N4NetworkConfigurationServiceCallback;
import com.n4.framework.servicemessage.networkconfiguration.NetworkInterfaceConfiguration;
import com.n4.framework.ui.businesscomponents.controller.settings.N4SystemSettingsBaseController;
import com.n4.framework.ui.businesscomponents.controller.settings.N4SystemSettingsContext;
import com.n4.framework.ui.templates.generic.DoubleLineWithIdentityImageTemplateValue;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.ui_api.ui.actions.generic.ActionType;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonAction;
import com.n4.framework.ui_api.ui.actions.generic.TextButtonActionDisplayMode;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.LightDetailContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.FooterArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateSize;
import com.n4.framework.ui_api.ui.toolbar.AbstractToolbarElement;
import com.n4.framework.ui_api.ui.toolbar.ComponentSize;
import com.n4.framework.ui_api.ui.toolbar.Toolbar;
import com.n4.framework.ui_api.ui.toolbar.ToolbarComponentGroup;
import com.n4.framework.ui_api.ui.toolbar.ToolbarSpacer;
import com.n4.framework.ui_api.ui.toolbar.actions.TextButtonActionComponent;
import com.n4.framework.util.I18N;

public class N4NetworkSettingsEthernetController extends N4SystemSettingsBaseController implements N4NetworkSettingsEthernetContentHandler {
   private static final long serialVersionUID = 5054860467993473094L;

   /**
    * Created with ftu false; this screen never calls setEthernetOn.
    */
   private N4NetworkSettingsEthernetContent m_content;

   /**
    * Starts false until the content reports a connection, and decides whether the header shows the
    * Wi-Fi action.
    */
   private boolean m_connected;

   /**
    * Created lazily once and then reused by every header rebuild.
    */
   private DoubleLineWithIdentityImageTemplateValue m_headerTemplateValue;

   public N4NetworkSettingsEthernetController(String title) {
      m_content = new N4NetworkSettingsEthernetContent(this, this, false);
      setTitle(title);
   }

   /**
    * When disconnected, no custom action is set. Because updateHeader builds a fresh header each
    * time, a later disconnect drops the action again.
    */
   private void updateHeaderAction(Header<DoubleLineWithIdentityImageTemplateValue> header) {
      if (m_connected) {
         ActionItem action = new ActionItem();
         action.title = I18N.translate("n4.applications.settings.network.flowController.progress.step.action.deviceWiFi");
         action.icon = "apptitlecollaborate";
         action.onTriggered.add(new EventDelegateHandler<ActionItem>() {
            @Override
            public void onEvent(ActionItem item) {
               // The popup opens on the navigation's current top layer at size M.
               Navigation nav = N4NetworkSettingsEthernetController.this.getAction().getNavigation();
               nav.presentAsContextPopup(new N4DeviceWifiConfigurationEditor(), nav.getTopLayer(), LayerSize.M, true);
            }
         });
         header.customAction = action;
      }
   }

   private void updateHeader() {
      HeaderArea headerArea = getHeaderArea();
      headerArea.setStyle(HeaderStyle.ACTIVE);

      Header<DoubleLineWithIdentityImageTemplateValue> header = new Header<>();
      header.size = HeaderSize.FLEXIBLE;
      header.templateSize = TemplateSize.SMALL;

      // Only the first call sets the title text, image and icon.
      if (m_headerTemplateValue == null) {
         m_headerTemplateValue = new DoubleLineWithIdentityImageTemplateValue();
         m_headerTemplateValue.setPrimaryInfo(I18N.translate("n4.applications.settings.network.flowController.header.status.ethernetConnection"));
         m_headerTemplateValue.setIdentityImageIdentifier("res://cliparts/n4ui/DeviceSettings/DeviceSettingsEthernet.png");
         m_headerTemplateValue.setIdentityIcon("ethernet");
      }

      // check if we have wired connection change the custom action section
      updateHeaderAction(header);
      header.value = Bindings.bindConstant(m_headerTemplateValue);
      headerArea.setHeader(header);
   }

   private void updateFooter() {
      TextButtonActionComponent saveComponent = new TextButtonActionComponent();
      TextButtonAction saveAction = new TextButtonAction();
      saveAction.icon = "save";
      saveAction.type = ActionType.PRIMARY;
      saveAction.label = I18N.translate("n4.applications.settings.network.flowController.progress.step.action.saveConfiguration");
      // The returned save promise is ignored here.
      saveAction.onTriggered.add(base -> {
         m_content.saveConfiguration();
      });
      saveComponent.actions = new TextButtonAction[]{saveAction};
      saveComponent.actionSize = ItemSize3.L;
      saveComponent.size = ComponentSize.CONTENT;
      saveComponent.actionDisplayMode = TextButtonActionDisplayMode.TEXT_ONLY;

      TextButtonActionComponent renewLeaseComponent = new TextButtonActionComponent();
      TextButtonAction renewLeaseAction = new TextButtonAction();
      renewLeaseAction.icon = "reset";
      renewLeaseAction.label = I18N.translate("n4.applications.settings.network.flowController.progress.step.action.renewLease");
      renewLeaseAction.onTriggered.add(base -> {
         m_content.renewLease();
      });
      renewLeaseComponent.actions = new TextButtonAction[]{renewLeaseAction};
      renewLeaseComponent.actionSize = ItemSize3.L;
      renewLeaseComponent.size = ComponentSize.CONTENT;
      renewLeaseComponent.actionDisplayMode = TextButtonActionDisplayMode.ICON_AND_TEXT;

      // Layout: the renew-lease group, a spacer, then the save group.
      Toolbar toolbar = new Toolbar(new AbstractToolbarElement[]{new ToolbarComponentGroup(renewLeaseComponent), new ToolbarSpacer(), new ToolbarComponentGroup(saveComponent)});

      FooterArea footerArea = getFooterArea();
      // Clearing first stops repeated getContent calls from stacking toolbars.
      footerArea.removeAllToolbars();
      footerArea.addToolbar(toolbar);
   }

   @Override
   public Promise<Void, ?> setup() {
      // setup content
      return m_content.setup();
   }

   @Override
   public Promise<Void, ?> resume() {
      m_content.resume();
      return super.resume();
   }

   @Override
   public Promise<Void, ?> suspend() {
      m_content.suspend();
      return super.suspend();
   }

   @Override
   public Promise<Void, ?> dispose() {
      m_content.dispose();
      return super.dispose();
   }

   @Override
   public ContentViewContent getContent(ContentUICapabilities uiCapabilities, ContentSwitcherTab tab) {
      // The header and footer are rebuilt on every content request, after the form is assembled.
      LightDetailContent content = m_content.getContent();
      updateHeader();
      updateFooter();
      return content;
   }

   @Override
   public void setConnected(boolean val) {
      // The content calls this through its UI-thread sync. Rebuilding the header makes the Wi-Fi
      // action follow the new state.
      m_connected = val;
      updateHeader();
   }

   /**
    * Queries whether ethernet is enabled and writes the result into the context: the address of
    * its current configuration when enabled, else null. An exception leaves the context unchanged.
    */
   public final static void requestStatus(N4SystemSettingsContext context) {
      N4NetworkConfigurationService service = N4Factory.getInstance().getNetworkConfigurationService();
      // The two service calls are chained: the configuration is requested only after the interface
      // is reported enabled.
      service.isNetworkInterfaceEnabled(new N4NetworkConfigurationServiceCallback() {
         @Override
         public void handleException(Exception exception) {
         }

         @Override
         public void setNetworkInterfaceEnabled(NetworkType networkType, boolean status) {
            if (status) {
               service.getConfigNetworkInterface(new N4NetworkConfigurationServiceCallback() {
                  @Override
                  public void handleException(Exception exception) {
                  }

                  @Override
                  public void setNetworkConfiguration(NetworkType networkType, NetworkInterfaceConfiguration configuration) {
                     // A null configuration also clears the stored address.
                     context.setCurrentEthernetIP(configuration != null ? configuration.getAddress() : null);
                  }
               }, NetworkType.ETHERNET);
            } else {
               context.setCurrentEthernetIP(null);
            }
         }
      }, NetworkType.ETHERNET);
   }
}
