/*
 * Empty flow layout for the document display box zoom overlay, adding nothing beyond its
 * constructor.
 */
package com.n4.framework.view.content.preview;

import android.content.Context;

import com.n4.framework.view.N4FlowLayout;

public class N4DocumentDisplayBoxZoomOverlayView extends N4FlowLayout {

   public N4DocumentDisplayBoxZoomOverlayView(Context context) {
      super(context);
   }

}
