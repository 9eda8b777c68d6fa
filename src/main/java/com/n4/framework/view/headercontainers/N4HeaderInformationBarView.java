/*
 * An information bar made of a body row followed by a title. The body is always shown, and the
 * title starts hidden until showTitleView is called. Each config update sends the title sub-config
 * when its key is present or hides the title otherwise. It then always updates the body before
 * applying the bar config itself.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4HeaderInformationBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4HeaderInformationBarView extends N4FlowLayout {
  private N4HeaderInformationBarBodyView m_bodyView;
  private N4TextBoxView m_titleView;

  public N4HeaderInformationBarView(Context context) {
    super(context);

    m_bodyView = new N4HeaderInformationBarBodyView(context);
    addView(m_bodyView);

    m_titleView = new N4TextBoxView(context);
    m_titleView.setViewVisibility(View.GONE);
    addView(m_titleView);
  }

  public N4HeaderInformationBarBodyView getBodyView() {
    return m_bodyView;
  }

  public N4TextBoxView showTitleView() {
    m_titleView.setViewVisibility(View.VISIBLE);
    return m_titleView;
  }

  public N4TextBoxView getTitleView() {
    return m_titleView;
  }

  @Override
  protected void onUpdateConfig(N4BoxType config) {
    N4HeaderInformationBarType headerInformationBarConfig = (N4HeaderInformationBarType) config;
    // 13: title key
    if (headerInformationBarConfig.has(13)) {
      // Updating the title does not make it visible; only showTitleView does.
      m_titleView.updateConfig(headerInformationBarConfig.opt_Title());
    }
    else {
      m_titleView.setViewVisibility(View.GONE);
    }
    m_bodyView.updateConfig(headerInformationBarConfig.get_Body());
    super.onUpdateConfig(headerInformationBarConfig);
  }
}
