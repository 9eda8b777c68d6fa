/*
 * Lays out a document display box holding a page caption text view, and turns its page size into a
 * layout state. Changing the size requests a state update; config updates forward the page-caption
 * part of the box config to the caption view.
 */
package com.n4.framework.view.content.preview;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4DocumentDisplayBoxType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.text.N4TextBoxView;

public class N4DocumentDisplayBoxView extends N4FlowLayout {

   private N4TextBoxView m_pageCaptionView;   
   /**
    * Starts at M, so the state for M applies until another size is set.
    */
   private ItemSize3 m_pageSize = ItemSize3.M;   
   
   public N4DocumentDisplayBoxView(Context context) {
      super(context);
      m_pageCaptionView = new N4TextBoxView(context);
      addView(m_pageCaptionView);
   }
   
   public void setPageSize(ItemSize3 pageSize) {
      // Setting the size already in use does nothing, so no state update is requested.
      if (pageSize != m_pageSize) {
         m_pageSize = pageSize;
         
         requestUpdateStates();
      }
   }
   
   public ItemSize3 getPageSize() {
      return m_pageSize;
   }
   
   @Override
   protected void onUpdateStates(N4BoxType config, N4States states) {      
      // Each size adds its own state value before the superclass adds its states.
      switch (m_pageSize) {
         case S: states.addState(1099511627776L); break;
         case M: states.addState(2199023255552L); break;
         case L: states.addState(3298534883328L); break;
      }            
      
      super.onUpdateStates(config, states);
   }
   
   @Override
   protected void onUpdateConfig(N4BoxType config) {
      N4DocumentDisplayBoxType boxConfig = (N4DocumentDisplayBoxType) config;
      m_pageCaptionView.updateConfig(boxConfig.get_PageCaption());
      
      super.onUpdateConfig(boxConfig);
   }
   
}
