package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.ui_api.app.controllers.UIController;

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

  /**
   * Shows the given controller in this sheet; each kind of sheet root view sets up its own content.
   */
  public abstract void setAPI(UIController uiController, boolean isNormalProgress);

}
