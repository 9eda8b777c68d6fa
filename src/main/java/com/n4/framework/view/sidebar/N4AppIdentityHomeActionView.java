/*
 * Shows the home action as an icon and a structured-text label, where the icon switches between a
 * home identifier and a back identifier. The config supplies both identifiers, and showHomeIcon
 * chooses which one is applied.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;

import com.n4.framework.text.StructuredText;
import com.n4.framework.uidl.generated.N4AppIdentityType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4StructuredTextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

@SuppressWarnings("all")
public class N4AppIdentityHomeActionView extends N4FlowLayout {
  private N4IconBoxView m_iconView;

  private N4StructuredTextBoxView m_labelView;

  /**
   * Chooses the home icon when true and the back icon when false. It starts true, so the first
   * config shows the home icon.
   */
  private boolean m_showHomeIconID = true;

  /**
   * Both identifiers stay null until the first onUpdateConfig, so a showHomeIcon call made before
   * that applies a null identifier.
   */
  private String m_homeIconID;

  private String m_backIconID;

  public N4AppIdentityHomeActionView(final Context context) {
    super(context);
    this.m_iconView = new N4IconBoxView(context);
    this.addView(this.m_iconView);
    this.m_labelView = new N4StructuredTextBoxView(context);
    this.addView(this.m_labelView);
  }

  public void showHomeIcon(final boolean value) {
    // The identifier is applied again only when the flag actually changes.
    if ((this.m_showHomeIconID != value)) {
      this.m_showHomeIconID = value;
      this.m_iconView.setIconIdentifier((this.m_showHomeIconID ? this.m_homeIconID : this.m_backIconID));
    }
  }

  public void setLabel(final StructuredText value) {
    this.m_labelView.setText(value);
  }

  @Override
  protected void onUpdateConfig(final N4BoxType c) {
    N4AppIdentityType.N4HomeConfig.N4HomeActionConfig config = ((N4AppIdentityType.N4HomeConfig.N4HomeActionConfig) c);
    this.m_iconView.updateConfig(config.get_Icon());
    this.m_labelView.updateConfig(config.get_Label());
    this.m_homeIconID = config.get_homeIcon();
    this.m_backIconID = config.get_backIcon();
    // The current choice is applied again so new identifiers take effect even when the flag has
    // not changed.
    this.m_iconView.setIconIdentifier((this.m_showHomeIconID ? this.m_homeIconID : this.m_backIconID));
    super.onUpdateConfig(c);
  }
}
