/*
 * Shows a partner logo image that has a "large" state. setStateLarge asks for a state refresh, and
 * onUpdateStates then adds the custom state bit; config updates pass the image's part of the
 * config to the image view.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SidebarType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4ImageBoxView;

@SuppressWarnings("all")
public class N4PartnerLogoView extends N4FlowLayout {
  private N4ImageBoxView m_imageView;

  /**
   * False by default, so the state bit is absent until setStateLarge(true) is called.
   */
  private boolean m_stateLarge;

  public N4PartnerLogoView(final Context context) {
    super(context);
    this.m_imageView = new N4ImageBoxView(context);
    this.addView(this.m_imageView);
  }

  public N4ImageBoxView getImageView() {
    return this.m_imageView;
  }

  public void setStateLarge(final boolean v) {
    // A call with the current value does nothing, so no state refresh is requested.
    if ((this.m_stateLarge != v)) {
      this.m_stateLarge = v;
      this.requestUpdateStates();
    }
  }

  public boolean getStateLarge() {
    return this.m_stateLarge;
  }

  @Override
  protected void onUpdateStates(final N4BoxType c, final N4States s) {
    if (this.m_stateLarge) {
      // custom state bit 40 marks the large state
      s.addState((1l << 40));
    }
    super.onUpdateStates(c, s);
  }

  @Override
  protected void onUpdateConfig(final N4BoxType c) {
    N4SidebarType.N4FooterAreaConfig.N4PartnerLogoConfig config = ((N4SidebarType.N4FooterAreaConfig.N4PartnerLogoConfig) c);
    // The image is configured before the base class handles this view's own config.
    this.m_imageView.updateConfig(config.get_Image());
    super.onUpdateConfig(c);
  }
}
