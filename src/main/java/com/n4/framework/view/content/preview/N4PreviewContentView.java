/*
 * Shows preview content made of a pager view and a document display view, both added as children
 * in the constructor. setAPI copies the API's pager preview size into the pager's nested page
 * container, applies the pager location and then attaches this view to the API. The pager location
 * becomes a layout state, and config updates split the content config into its pager and display
 * parts for the two children.
 */
package com.n4.framework.view.content.preview;

import android.content.Context;

import com.n4.framework.metacompany.documents.Document;
import com.n4.framework.model.PDORef;
import com.n4.framework.ui_api.ui.content.preview.PreviewContent;
import com.n4.framework.ui_api.ui.content.preview.PreviewContentPagerLocation;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4PreviewContentType;
import com.n4.framework.view.N4DynamicContentSizeView;

import java.net.URI;

public class N4PreviewContentView extends N4DynamicContentSizeView {   
   
   private N4PreviewContentPagerView m_pagerView;
   private N4DocumentDisplayBoxView m_displayView;
   
   private PreviewContentPagerLocation m_pagerLocation = PreviewContentPagerLocation.NONE;
   
   public N4PreviewContentView(Context context) {
      super(context, 8);
      m_pagerView = new N4PreviewContentPagerView(context);
      addView(m_pagerView);
      m_displayView = new N4DocumentDisplayBoxView(context);
      addView(m_displayView);
   }
   
   /**
    * The size and location are applied before impl_attachView, so the view already reflects the
    * API values when it is attached.
    */
   public void setAPI(PreviewContent api) {
      m_pagerView.getPageContainerView().setPreviewPageSize(api.pagerPreviewSize);
      setPagerLocation(api.pagerLocation);
      
      api.impl_attachView(this);
   }
   
   public void setPagerLocation(PreviewContentPagerLocation location) {
      // Starts at NONE; setting the same location again requests no state update.
      if (location != m_pagerLocation) {
         m_pagerLocation = location;
         
         requestUpdateStates();
      }
   }
   
   public PreviewContentPagerLocation getPagerLocation() {
      return m_pagerLocation;
   }
   
   @Override
   protected void onUpdateStates(N4BoxType config, N4States states) {
      // Each location (NONE, LEFT, BOTTOM) adds its own state value before the superclass's
      // states.
      switch (m_pagerLocation) {
         case NONE: states.addState(1099511627776L); break;
         case LEFT: states.addState(2199023255552L); break;
         case BOTTOM: states.addState(3298534883328L); break;
      }      
      
      super.onUpdateStates(config, states);
   }
   
   @Override
   protected void onUpdateConfig(N4BoxType config) {
      // The pager part goes to the pager view and the display part to the display view, which
      // forward them further to their own children.
      N4PreviewContentType contentConfig = (N4PreviewContentType) config;
      m_pagerView.updateConfig(contentConfig.get_Pager());
      m_displayView.updateConfig(contentConfig.get_Display());
      
      super.onUpdateConfig(contentConfig);
   }
   
   public final void setContentDocument(PDORef<Document> doc) {       
      
   }
   
   public final void setContentURL(URI url) {
      
   }
   
}
