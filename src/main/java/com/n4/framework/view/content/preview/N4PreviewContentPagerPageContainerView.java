/*
 * Lays out the preview pager's page container and turns the preview page size into a layout state.
 * Setting a different size requests a state update. Item configuration is split: page views get
 * the container config's page part, and all other children get the superclass's default item
 * configuration.
 */
package com.n4.framework.view.content.preview;

import android.content.Context;

import com.n4.framework.ui_api.ui.ItemSize3;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PreviewContentType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4PreviewContentPagerPageContainerView extends N4FlowLayout {
   
   private ItemSize3 m_previewPageSize = ItemSize3.M;
   
   public N4PreviewContentPagerPageContainerView(Context context) {
      super(context);
   }
   
   public void setPreviewPageSize(ItemSize3 previewPageSize) {
      // A repeated size is ignored, avoiding a needless state update; the default is M.
      if (previewPageSize != m_previewPageSize) {
         m_previewPageSize = previewPageSize;
         
         requestUpdateStates();
      }
   }
   
   public ItemSize3 getPreviewPageSize() {
      return m_previewPageSize;
   }
   
   @Override
   protected void onUpdateStates(N4BoxType config, N4States states) {
      // Each size adds its own state value ahead of the superclass's states.
      switch (m_previewPageSize) {
         case S: states.addState(1099511627776L); break;
         case M: states.addState(2199023255552L); break;
         case L: states.addState(3298534883328L); break;
      }
      
      super.onUpdateStates(config, states);
   }
   
   @Override
   protected void onUpdateItemConfig(N4BoxType config, N4ViewHandler itemV) {
      N4PreviewContentType.N4PagerConfig.N4PageContainerConfig containerConfig = (N4PreviewContentType.N4PagerConfig.N4PageContainerConfig) config;
      // Only page views receive the page part of the config; every other child falls through to
      // the superclass handling.
      if (itemV instanceof N4PreviewContentPagerPageContainerPageView) {
         itemV.updateConfig(containerConfig.get_Page());
      }
      // other items get the default item configuration
      else {
         super.onUpdateItemConfig(containerConfig, itemV);
      }
   }
   
   @Override
   protected void onUpdateConfig(N4BoxType config) {
      // The cast adds no config handling of its own, but it requires the config to be a page
      // container config before the superclass applies it.
      N4PreviewContentType.N4PagerConfig.N4PageContainerConfig containerConfig = (N4PreviewContentType.N4PagerConfig.N4PageContainerConfig) config;
      
      super.onUpdateConfig(containerConfig);
   }
   
}
