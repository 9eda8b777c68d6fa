/*
 * Page view for the preview pager's page container, adding nothing to the element preview view
 * beyond its constructor.
 */
package com.n4.framework.view.content.preview;

import android.content.Context;

import com.n4.framework.view.content.N4ElementPreviewView;

public class N4PreviewContentPagerPageContainerPageView extends N4ElementPreviewView {
   
   public N4PreviewContentPagerPageContainerPageView(Context context) {
      super(context);
   }
   
}
