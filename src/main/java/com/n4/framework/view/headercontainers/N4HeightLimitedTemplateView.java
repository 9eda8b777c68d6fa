/*
 * A flow layout that wraps one custom template view and turns on its inherited clip-at-bounds
 * flag. Each config update sets the layout's minimum and maximum height from the config, passes
 * the template sub-config to the child, and then applies the config to the layout.
 */
package com.n4.framework.view.headercontainers;

import android.content.Context;

import com.n4.framework.model.N4Object;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4HeightLimitedTemplateType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.template.N4CustomTemplateBoxView;

public class N4HeightLimitedTemplateView<T extends N4Object> extends N4FlowLayout {
  private N4CustomTemplateBoxView m_templateView;

  public N4HeightLimitedTemplateView(Context context) {
    super(context);

    m_templateView = new N4CustomTemplateBoxView(context, null);
    addView(m_templateView);
    m_clipAtBounds = true;
  }

  /**
   * Subclasses reach the child through this getter to set its value provider, template size and
   * config.
   */
  public N4CustomTemplateBoxView getTemplateView() {
    return m_templateView;
  }

  @Override
  protected void onUpdateConfig(N4BoxType config) {
    N4HeightLimitedTemplateType heightLimitedTemplateConfig = (N4HeightLimitedTemplateType) config;
    // 10 and 11: height limit keys of the config
    setMinMaxHeight(heightLimitedTemplateConfig, 10, 11, getViewOptions());
    m_templateView.updateConfig(heightLimitedTemplateConfig.get_Template());
    super.onUpdateConfig(heightLimitedTemplateConfig);
  }
}
