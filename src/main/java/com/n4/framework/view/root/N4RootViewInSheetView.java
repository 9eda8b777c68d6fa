package com.n4.framework.view.root;

import android.content.Context;

/**
 * N4RootViewInSheetView
 */
public abstract class N4RootViewInSheetView extends N4RootViewsBaseView
{

  /**
   * Base for root views shown in a sheet.
   */
  public N4RootViewInSheetView(Context context, int defaultStyle)
  {
    super(context, defaultStyle);
  }

}
