/*
 * A named box model that builds desktop views, optionally with a footer.
 */
package com.n4.framework.view.test;

import com.n4.framework.view.desktop.N4DesktopView;

public interface IBoxModel {

  public String getBoxModelName();
  public N4DesktopView generateDesktopView(boolean a_hasFooter);

}
