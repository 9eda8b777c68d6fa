/*
 * A bottom bar flow layout that passes the segment config from its bottom bar config to each
 * segment child and leaves all other children to the default handling.
 */
package com.n4.framework.view.switcher;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwitcherBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4ViewHandler;

public class N4SwitcherBottomBarView extends N4FlowLayout
{
  public N4SwitcherBottomBarView(Context p_context) {
    super(p_context);

    setWillNotDraw(false);
  }

  @Override
  protected void onUpdateItemConfig(N4BoxType p_config, N4ViewHandler p_viewHandler)
  {
    // The config must be an N4BottomBarConfig, or the cast throws.
    N4SwitcherBaseType.N4SwitcherBodyConfig.N4BottomBarConfig bottomBarConfig = (N4SwitcherBaseType.N4SwitcherBodyConfig.N4BottomBarConfig)p_config;

    // Each segment child gets the shared segment config; any other child goes to the base class
    // with the whole bottom bar config.
    if (p_viewHandler instanceof N4SwitcherBottomBarSegmentView) {
      p_viewHandler.updateConfig(bottomBarConfig.get_BottomBarSegment());
    } else {
      super.onUpdateItemConfig(p_config, p_viewHandler);
    }
  }
}
