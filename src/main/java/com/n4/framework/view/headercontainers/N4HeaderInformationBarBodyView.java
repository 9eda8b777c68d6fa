/*
 * The body row of an information bar: an icon, a structured text and a close button, added in that
 * order and all starting hidden. Callers reveal each part with its show method, which returns the
 * child for further setup. Only the close button can be hidden again through this class. Config
 * updates push the icon and close-button sub-configs when they are present, hide those children
 * when their keys are missing, and always pass the text config on.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4HeaderInformationBarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4HeaderInformationBarBodyView extends N4FlowLayout {
  private N4HeaderInformationBarBodyIconBoxView m_iconView;
  private N4StructuredTextBoxView m_textView;
  private N4IconBoxView m_closeButtonView;

  public N4HeaderInformationBarBodyView(Context context) {
    super(context);

    m_iconView = new N4HeaderInformationBarBodyIconBoxView(context);
    m_iconView.setViewVisibility(View.GONE);
    addView(m_iconView);

    m_textView = new N4StructuredTextBoxView(context);
    m_textView.setViewVisibility(View.GONE);
    addView(m_textView);

    m_closeButtonView = new N4IconBoxView(context);
    m_closeButtonView.setViewVisibility(View.GONE);
    addView(m_closeButtonView);
  }

  public N4HeaderInformationBarBodyIconBoxView showIconView() {
    m_iconView.setViewVisibility(View.VISIBLE);
    return m_iconView;
  }

  public N4HeaderInformationBarBodyIconBoxView getIconView() {
    return m_iconView;
  }

  public N4StructuredTextBoxView showTextView() {
    m_textView.setViewVisibility(View.VISIBLE);
    return m_textView;
  }

  public N4StructuredTextBoxView getTextView() {
    return m_textView;
  }

  public N4IconBoxView showCloseButtonView() {
    m_closeButtonView.setViewVisibility(View.VISIBLE);
    return m_closeButtonView;
  }

  public N4IconBoxView hideCloseButtonView() {
    m_closeButtonView.setViewVisibility(View.GONE);
    return m_closeButtonView;
  }

  public N4IconBoxView getCloseButtonView() {
    return m_closeButtonView;
  }

  @Override
  protected void onUpdateConfig(N4BoxType config) {
    N4HeaderInformationBarType.N4BodyConfig bodyConfig = (N4HeaderInformationBarType.N4BodyConfig) config;
    // 13: icon key
    if (bodyConfig.has(13)) {
      // Having the key updates the icon but leaves its visibility as showIconView set it.
      m_iconView.updateConfig(bodyConfig.opt_Icon());
    }
    else {
      m_iconView.setViewVisibility(View.GONE);
    }
    // The text always gets its config, yet its visibility is changed only by showTextView.
    m_textView.updateConfig(bodyConfig.get_Text());
    // 15: close button key
    if (bodyConfig.has(15)) {
      m_closeButtonView.updateConfig(bodyConfig.opt_CloseButton());
    }
    else {
      m_closeButtonView.setViewVisibility(View.GONE);
    }
    super.onUpdateConfig(bodyConfig);
  }
}
