package com.n4.framework.view.root;

import com.n4.framework.ui_api.app.controllers.UIController;

/** API to handle top level controller changes
 * */
public interface N4RootContentUpdateHandler
{
  /**
   * Called when the top level controller becomes rootController.
   */
  void updateRootView(UIController rootController, boolean immediate);
}
