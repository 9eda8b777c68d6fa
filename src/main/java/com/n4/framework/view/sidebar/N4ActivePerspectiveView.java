/*
 * Shows a perspective as an icon or image next to a label container. Both the icon and the image
 * view exist from construction; showIconView and showImageView switch which one is visible.
 * setStateWithSubLabel keeps a state flag and the container's sub-label in step: it asks for a
 * state refresh, in which onUpdateStates adds the custom bit, and it adds or removes the sub-label
 * view. onUpdateConfig hands each child its part of the perspective config.
 */
package com.n4.framework.view.sidebar;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4AppIdentityType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4IconBoxView;
import com.n4.framework.view.widget.N4ImageBoxView;

@SuppressWarnings("all")
public class N4ActivePerspectiveView extends N4FlowLayout {
  private N4IconBoxView m_iconView;

  private N4ImageBoxView m_imageView;

  private N4ActivePerspectiveLabelContainerView m_containerView;

  /**
   * Starts false, which matches the label container having no sub-label view when it is built.
   */
  private boolean m_stateWithSubLabel;

  public N4ActivePerspectiveView(final Context context) {
    super(context);
    this.m_iconView = new N4IconBoxView(context);
    this.addView(this.m_iconView);
    // The icon starts hidden, and the image view keeps its default visibility until one of the
    // show methods is called.
    this.m_iconView.setViewVisibility(View.GONE);
    this.m_imageView = new N4ImageBoxView(context);
    this.addView(this.m_imageView);
    this.m_containerView = new N4ActivePerspectiveLabelContainerView(context);
    this.addView(this.m_containerView);
  }

  /**
   * Returns the view it just made visible so the caller can fill it. After either show method,
   * exactly one of the two views is VISIBLE.
   */
  public N4ImageBoxView showImageView() {
    this.m_iconView.setViewVisibility(View.GONE);
    this.m_imageView.setViewVisibility(View.VISIBLE);
    return this.m_imageView;
  }

  public N4IconBoxView showIconView() {
    this.m_imageView.setViewVisibility(View.GONE);
    this.m_iconView.setViewVisibility(View.VISIBLE);
    return this.m_iconView;
  }

  public N4ActivePerspectiveLabelContainerView getContainerView() {
    return this.m_containerView;
  }

  public void setStateWithSubLabel(final boolean value) {
    // A call with the current value does nothing, so there is no redundant state refresh and no
    // repeated add or remove of the sub-label.
    if ((this.m_stateWithSubLabel != value)) {
      this.m_stateWithSubLabel = value;
      this.requestUpdateStates();
      this.m_containerView.showSubLabel(value);
    }
  }

  public boolean getStateWithSubLabel() {
    return this.m_stateWithSubLabel;
  }

  @Override
  protected void onUpdateStates(final N4BoxType c, final N4States s) {
    if (this.m_stateWithSubLabel) {
      // custom state bit 40 marks the with-sub-label state
      s.addState((1l << 40));
    }
    super.onUpdateStates(c, s);
  }

  @Override
  protected void onUpdateConfig(final N4BoxType c) {
    // Each child is configured before super, and the cast assumes the perspective config type.
    N4AppIdentityType.N4ActivePerspectiveConfig config = ((N4AppIdentityType.N4ActivePerspectiveConfig) c);
    this.m_iconView.updateConfig(config.get_Icon());
    this.m_imageView.updateConfig(config.get_Image());
    this.m_containerView.updateConfig(config.get_LabelContainer());
    super.onUpdateConfig(c);
  }
}
