package com.n4.framework.view.topbar;

import android.content.Context;
import android.view.ViewParent;

import com.n4.framework.view.root.container.N4WindowView;
import com.n4.framework.view.widget.N4IconBoxView;

/**
 * The "sidebar" icon within the nav bar of a top bar.
 */
public class N4SidebarItemView extends N4IconBoxView {


  public N4SidebarItemView(Context context) {
    super(context);

  }

  @Override
  public void dispatchActionClick() {

    // show or hide the sidebar
    ViewParent parent = getParent();
    // Walks up to the nearest N4WindowView and toggles its sidebar. If there is no such ancestor,
    // nothing toggles, but the call chain still continues below.
    while(parent != null) {
      if (parent instanceof N4WindowView) {
        N4WindowView windowView = (N4WindowView)parent;
        windowView.showOrHideSidebar(! windowView.isSidebarVisible(), true);
        break;
      }
      parent = parent.getParent();
    }

    // continue the call chain
    super.dispatchActionClick();
  }
}
