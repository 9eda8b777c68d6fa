/*
 * Shows device information grouped into sections. setup loads the groups from system integration
 * into m_info, and getContent renders them with the base class's addSystemInformation. If loading
 * fails, the error handler resolves with null, m_info stays null and the page renders without
 * sections.
 */
package com.n4.framework.ui.businesscomponents.controller.settings;

import com.n4.framework.async.Promise;
import com.n4.framework.factory.N4Factory;
import com.n4.framework.factory.N4SystemInformationGroup;
import com.n4.framework.ui_api.app.controllers.views.content.ContentSwitcherTab;
import com.n4.framework.ui_api.app.environment.ui.ContentUICapabilities;
import com.n4.framework.ui_api.ui.content.ContentViewContent;
import com.n4.framework.ui_api.ui.content.DetailContent;

/**
 * Device information
 */
public class N4SystemSettingsDeviceInfoController extends N4SystemInformationBaseController
{
  private static final long serialVersionUID = -7551586445421938643L;

  private N4SystemInformationGroup[] m_info;

  public N4SystemSettingsDeviceInfoController(String p_title)
  {
    setTitle(p_title);
  }

  @Override
  public Promise<Void, ?> setup()
  {
    return N4Factory.getInstance().getSystemIntegration().getDeviceInformation().then(p_info -> {

      m_info = p_info;

      return null;
    }, p_error -> Promise.when(null));
  }

  @Override
  public ContentViewContent getContent(ContentUICapabilities p_uiCapabilities, ContentSwitcherTab p_tab)
  {
    DetailContent content = new DetailContent();

    addSystemInformation(content, m_info);

    return content;
  }

  /**
   * Fills the shared context's device info with the device name from the runtime configuration.
   * This is independent of the information groups and needs no controller instance.
   */
  public static final void requestStatus(N4SystemSettingsContext p_context)
  {
    p_context.setDeviceInfo(N4Factory.getInstance().getRuntimeConfig().getDeviceName());
  }
}
