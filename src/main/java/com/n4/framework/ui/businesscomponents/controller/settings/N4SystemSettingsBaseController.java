/*
 * Shared base for settings controllers that holds a settings context; it stays null until
 * setContext is called, so subclasses check it before use.
 */
package com.n4.framework.ui.businesscomponents.controller.settings;

import com.n4.framework.ui_api.app.controllers.views.content.ContentViewController;

public abstract class N4SystemSettingsBaseController extends ContentViewController
{
  private static final long serialVersionUID = 2157913544518002325L;

  protected N4SystemSettingsContext m_context;

  public void setContext(N4SystemSettingsContext p_context)
  {
    m_context = p_context;
  }
}
