/*
 * Lays out the preview pager, which owns a single page container view created in the constructor.
 * Config updates pass the pager config's page-container part down to that view before the
 * superclass applies the rest.
 */
package com.n4.framework.view.content.preview;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PreviewContentType;
import com.n4.framework.view.N4FlowLayout;

public class N4PreviewContentPagerView extends N4FlowLayout {
   
   private N4PreviewContentPagerPageContainerView m_pageContainerView;
   
   public N4PreviewContentPagerView(Context context) {
      super(context);
      m_pageContainerView = new N4PreviewContentPagerPageContainerView(context);
      addView(m_pageContainerView);
   }
   
   /**
    * Gives access to the nested container so callers such as the preview content view can set its
    * preview page size.
    */
   public N4PreviewContentPagerPageContainerView getPageContainerView() {
      return m_pageContainerView;
   }
   
   @Override
   protected void onUpdateConfig(N4BoxType config) {
      N4PreviewContentType.N4PagerConfig pagerConfig = (N4PreviewContentType.N4PagerConfig) config;
      m_pageContainerView.updateConfig(pagerConfig.get_PageContainer());
      
      super.onUpdateConfig(pagerConfig);
   }
   
}
