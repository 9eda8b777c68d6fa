/*
 * Register details screen that keeps every inherited tab and appends one more, listing the devices
 * connected to the register. The tab is added right after the superclass constructor has built its
 * switcher. getContent serves that tab with N4ConnectedDevicesContent and hands every other tab,
 * or a null tab, to the superclass. When the device has an active application, that application's
 * name replaces the inherited title.
 */
package com.n4.framework.ui.businessaccount.controller.devices;

import com.n4.framework.metacompany.devices.Device2;
import com.n4.framework.ui.templates.graph.applications.ApplicationSubscriptionTemplateConvertAPI;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.util.I18N;

import n4.applications.enforePOS.controller.settings.N4SalesRegisterDetailsViewController;
import n4.applications.enforePOS.register.data.N4RegisterData;

public class N4EnforeClientDetailsViewController extends N4SalesRegisterDetailsViewController
{

  private static final long serialVersionUID = -5921180363158992806L;

  private static final String CONTENTTAB_MYDEVICES = "mydevices";

  private final N4RegisterData m_data;
  private final Device2 m_device;

  public N4EnforeClientDetailsViewController(N4RegisterData regData, Device2 device, boolean isCurrentDevice)
  {
    super(regData, device, isCurrentDevice);
    m_data = regData;
    m_device = device;
    // Runs after super, so getCurrentTabs().size() counts the inherited tabs and the new tab is
    // placed behind them.
    fillContentSwitcherList();

    if(device.getActiveApplication() != null)
    {
      this.title = ApplicationSubscriptionTemplateConvertAPI.getApplicationNameForEnforeApplication(device.getActiveApplication());
    }
  }

  private void fillContentSwitcherList()
  {
    // Appended after the inherited tabs, so the devices tab comes last (until the floorplans tab
    // of a gastro register is appended behind it).
      // add devices-tab
      contentSwitcher.insertTab(new ContentSwitcherTab(CONTENTTAB_MYDEVICES, null, null, I18N.translate("n4.applications.businessAccount.action.devices.deviceDetails.tabs.connectedDevices.label")), contentSwitcher.getCurrentTabs().size());
  }

  @Override
  public ContentViewContent getContent(ContentUICapabilities cuc, ContentSwitcherTab selectedTab)
  {
    // A null tab fails this check and goes to the superclass.
    if (selectedTab != null && CONTENTTAB_MYDEVICES.equals(selectedTab.getIdentifier()))
    {
      return new N4ConnectedDevicesContent(m_device, this.getAction(), m_data);
    }
    else
    {
      return super.getContent(cuc, selectedTab);
    }
  }

}
