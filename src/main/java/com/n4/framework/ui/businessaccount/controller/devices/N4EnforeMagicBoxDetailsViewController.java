/*
 * Details screen for one device, with a header carrying an edit action above a list of the devices
 * connected to it. The header is built in setup rather than in the constructor. Its edit action
 * opens the device service settings, with the device serving as both device and host. Every tab
 * gets the same connected-devices content. A caller can register a completion handler, which
 * dispose calls once with m_result before handing off to the superclass.
 */
package com.n4.framework.ui.businessaccount.controller.devices;

import com.n4.framework.ui.businessaccount.controller.N4DeviceServiceSettingsViewController;
import com.n4.framework.async.Promise;
import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.ui_api.app.navigation.Navigation;
import com.n4.framework.ui_api.ui.ActionItem;
import com.n4.framework.ui_api.ui.binding.Bindings;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.events.EventDelegateHandler;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderArea;
import com.n4.framework.ui_api.ui.headerandfooter.HeaderStyle;
import com.n4.framework.ui_api.ui.headerandfooter.header.Header;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderDelegate;
import com.n4.framework.ui_api.ui.headerandfooter.header.HeaderSize;
import com.n4.framework.ui_api.ui.templates.TemplateConfig;
import com.n4.framework.util.I18N;

import java.util.function.Consumer;

import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4EnforeMagicBoxDetailsViewController
    extends ContentViewController
    implements HeaderDelegate<Header<Device2>, Device2>
{
  private static final long serialVersionUID = 3911516039038740618L;

  /**
   * Called at most once, from dispose, and cleared right after.
   */
  private Consumer<Device2> m_completionHandler;

  private TemplateConfig<Device2> m_headerTemplateCfg;

  private Device2 m_result;

  private Device2 m_device;

  private N4RegisterData m_registerData;

  public N4EnforeMagicBoxDetailsViewController(Device2 device, N4RegisterData registerData)
  {
    m_device = device;
    m_registerData = registerData;
  }

  private void onEditIdentity()
  {
    Device2 device = m_device;

    // Uses the MAGIC_BOX type, passes the same device as its own host, and shows the general
    // settings title.
    N4DeviceServiceSettingsViewController editViewController = new N4DeviceServiceSettingsViewController(
        N4DevicesViewType.MAGIC_BOX,
        device,
        device,
        (I18N.translate("n4.applications.businessAccount.deviceSettingsViewController.title")));

    Navigation navigation = this.getAction().getNavigation();

    // show the device details in context
    navigation.presentAsContextPopup(editViewController, navigation.getTopLayer(), LayerSize.S, false);
  }



  @Override
  public ContentViewContent getContent(ContentUICapabilities contentUICapabilities, ContentSwitcherTab selectedTab)
  {
    // Ignores the selected tab; every tab shows the connected devices of this one device.
    return new N4ConnectedDevicesContent(m_device, this.getAction(), m_registerData);
  }

  @Override
  public Promise<Void, ?> setup()
  {
    Header<Device2> header = new Header<>();
    header.value = Bindings.bindConstant(m_device);
    header.size = HeaderSize.FLEXIBLE;
    // This anonymous delegate serves the header instead of the controller's own
    // getTemplateConfigForValue, and builds a fresh DeviceHeader config on each call.
    header.delegate = new HeaderDelegate<Header<Device2>, Device2>() {

      @Override
      public TemplateConfig<Device2> getTemplateConfigForValue(Header<Device2> headerVC, Device2 value)
      {
        TemplateConfig<Device2> tc = new TemplateConfig<>();
        tc.templateID = "DeviceHeader";
        return tc;
      }
    };


    ActionItem editActionItem = new ActionItem();
    editActionItem.title = I18N.translate("n4.ui.generic.actions.edit");
    editActionItem.icon = "edit";
    editActionItem.onTriggered.add(new EventDelegateHandler<ActionItem>() {
      @Override
      public void onEvent(ActionItem eventData)
      {
        onEditIdentity();
      }
    });

    header.customAction = editActionItem;

    HeaderArea area = this.getHeaderArea();
    // Neutral style, where the print queue screen uses ACTIVE.
    area.setStyle(HeaderStyle.NEUTRAL);
    area.setHeader(header);

    return Promise.when(null);
  }

  @Override
  public Promise<Void, ?> dispose()
  {
    // The null check and the reset make the handler fire only on the first dispose, and not at all
    // if none was set.
    if (m_completionHandler != null)
    {
      m_completionHandler.accept(m_result);
      m_completionHandler = null;
    }

    return super.dispose();
  }


  /**
   * Returns m_headerTemplateCfg as it stands; the header built in setup answers through its own
   * anonymous delegate instead.
   */
  @Override
  public TemplateConfig<Device2> getTemplateConfigForValue(Header<Device2> header, Device2 value)
  {
    return m_headerTemplateCfg;
  }

  /**
   * Must be set before dispose for it to be called; a later call replaces an earlier handler.
   */
  public void setCompletionHandler(Consumer<Device2> completionHandler)
  {
    m_completionHandler = completionHandler;
  }
}
