/*
 * Wraps one icon box in a flow layout so it can act as a single action item of a value modifier.
 * The icon is created once in the constructor and configured from the icon part of an
 * N4ActionConfig.
 */
package com.n4.framework.view.fields.input;

import android.content.Context;

import com.n4.framework.uidl.generated.N4ActionBasedValueModifierType;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4ActionBasedValueModifierActionView extends N4FlowLayout
{
   private N4IconBoxView m_iconView;
   
   public N4ActionBasedValueModifierActionView(Context context)
   {
      super(context);
      
      m_iconView = new N4IconBoxView(context);
      addView(m_iconView);
   }
   
   /**
    * Exposes the icon child so callers can change it directly.
    */
   public N4IconBoxView getIconView()
   {
      return m_iconView;
   }
   
   @Override
   protected void onUpdateConfig(N4BoxType config)
   {
      // Expects an N4ActionConfig; any other configuration type throws ClassCastException.
      N4ActionBasedValueModifierType.N4ActionConfig config2 = (N4ActionBasedValueModifierType.N4ActionConfig)config;
     
      m_iconView.updateConfig(config2.get_Icon());
      
      super.onUpdateConfig(config);
   }
   
}
