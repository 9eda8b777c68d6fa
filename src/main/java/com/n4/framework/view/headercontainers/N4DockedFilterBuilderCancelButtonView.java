/*
 * A flow layout holding an icon view followed by a label view, both built once in the constructor.
 * Each config update must be a cancel-button config. Its icon and label sub-configs go to the two
 * children before the layout applies the config itself.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DockedFilterBuilderType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4DockedFilterBuilderCancelButtonView extends N4FlowLayout {
  private N4IconBoxView m_iconView;
  private N4TextBoxView m_labelView;

  public N4DockedFilterBuilderCancelButtonView(Context context) {
    super(context);

    m_iconView = new N4IconBoxView(context);
    addView(m_iconView);
    m_labelView = new N4TextBoxView(context);
    addView(m_labelView);
  }

  public N4IconBoxView getIconView() {
    return m_iconView;
  }

  public N4TextBoxView getTextView() {
    return m_labelView;
  }

  @Override
  protected void onUpdateConfig(N4BoxType config) {
    // A config of any other type throws ClassCastException here.
    N4DockedFilterBuilderType.N4CancelButtonConfig cancelButtonConfig = (N4DockedFilterBuilderType.N4CancelButtonConfig) config;
    m_iconView.updateConfig(cancelButtonConfig.get_Icon());
    m_labelView.updateConfig(cancelButtonConfig.get_Label());
    super.onUpdateConfig(cancelButtonConfig);
  }
}
