/*
 * Hosts a single icon view as a zoom overlay option of the document display box. On config updates
 * the option config's icon part is passed to the icon view, then the superclass applies the rest.
 */
package com.n4.framework.view.content.preview;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DocumentDisplayBoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.widget.N4IconBoxView;

public class N4DocumentDisplayBoxZoomOverlayOptionView extends N4FlowLayout {
   
   private N4IconBoxView m_iconView;
   
   public N4DocumentDisplayBoxZoomOverlayOptionView(Context context) {
      super(context);
      m_iconView = new N4IconBoxView(context);
      addView(m_iconView);
   }
   
   public N4IconBoxView getIconView() {
      return m_iconView;
   }
   
   @Override
   protected void onUpdateConfig(N4BoxType config) {
      // The incoming config must be the zoom overlay option config type; the cast fails for any
      // other type.
      N4DocumentDisplayBoxType.N4ZoomOverlayConfig.N4OptionConfig optionConfig = (N4DocumentDisplayBoxType.N4ZoomOverlayConfig.N4OptionConfig) config;
      m_iconView.updateConfig(optionConfig.get_Icon());
      
      super.onUpdateConfig(optionConfig);
   }
   
}
