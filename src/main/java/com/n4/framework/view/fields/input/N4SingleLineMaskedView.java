/*
 * Lays out a single-line masked input as a flow layout with an optional icon that is created
 * lazily at the front. onUpdateItemConfig gives each child its part of the config: the own icon
 * gets the Icon config or is hidden when there is none, element views get the Element config,
 * other icon boxes get the separator config, and everything else goes to the superclass.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4InputFieldComponentConfigurationType.N4ValuesConfig.N4SingleConfig.N4SingleLineMaskedConfig;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4SingleLineMaskedView extends N4FlowLayout {
  private N4IconBoxView m_iconView;
  private boolean       m_smallState          = false;

  public N4SingleLineMaskedView(Context context) {
    super(context);
  }

  /**
   * The icon is created and inserted at index 0 only once; later calls return the same instance.
   */
  public N4IconBoxView showIconView() {
    if(m_iconView == null) {
      m_iconView = new N4IconBoxView(getContext());
      addItem(m_iconView, 0);
    }
    return m_iconView;
  }
  
  @Override
  protected void onUpdateStates(final N4BoxType p_config, final N4States p_states) {
    // Adds an extra state flag while m_smallState is true, before the superclass handles the
    // states.
    if (m_smallState) {
      p_states.addState(1099511627776L);
    }
    super.onUpdateStates(p_config, p_states);
  }
  
  @Override
  protected void onUpdateItemConfig(final N4BoxType p_config, final N4ViewHandler p_handler) {
    final N4SingleLineMaskedConfig config = (N4SingleLineMaskedConfig) p_config;
 
    // The identity check comes first, so the view's own icon is not caught by the N4IconBoxView
    // separator branch below.
    if(m_iconView == p_handler) {
      if(config.opt_Icon() != null) {
        m_iconView.setViewVisibility(View.VISIBLE);
        m_iconView.updateConfig(config.opt_Icon());
      } else {
        m_iconView.setViewVisibility(View.GONE);
      }
    } else if(p_handler instanceof N4ElementView) {
      p_handler.updateConfig(config.get_Element());
    } else if(p_handler instanceof N4IconBoxView) {
      p_handler.updateConfig(config.get_Separator());
    } else {
      super.onUpdateItemConfig(p_config, p_handler);
    }
  }
}
