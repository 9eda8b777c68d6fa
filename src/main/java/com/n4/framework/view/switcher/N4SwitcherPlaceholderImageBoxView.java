/*
 * Image placeholder box with one overlay child, drawn at paint level 1. onUpdateConfig reads the
 * overlay sub-config from the image placeholder config and passes it to that child before the base
 * config update runs.
 */
package com.n4.framework.view.switcher;

import android.content.Context;

import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.uidl.generated.N4SwitcherBaseType;
import com.n4.framework.view.N4FlowLayout;
import com.n4.framework.view.N4View;

/**
 * Image placeholder view 
 */
public class N4SwitcherPlaceholderImageBoxView extends N4FlowLayout
{
  /** overlay view */
  private N4View m_overlayView;
  
  
  /**
   * Create instance of image placeholder
   * @param context , Context
   */
  public N4SwitcherPlaceholderImageBoxView(Context context)
  {
    super(context);
    
    // The overlay is the only child this view adds, and its paint level is set before it is added.
    m_overlayView = new N4View(context);
    // set paint level to 1
    m_overlayView.setPaintLevel(1);
    addView(m_overlayView);
  }
  
  /*
   * (non-Javadoc)
   * @see com.n4.framework.view.N4FlowLayout#onMeasureChildren(int, int)
   */
  @Override
  public void onMeasureChildren(int widthMeasureSpec, int heightMeasureSpec)
  {
    // measure children
    super.onMeasureChildren(widthMeasureSpec, heightMeasureSpec);
  }

  /* (non-Javadoc)
   * @see com.n4.framework.view.N4FlowLayout#onUpdateConfig(com.n4.framework.uidl.generated.N4BoxType)
   */
  @Override
  protected void onUpdateConfig(N4BoxType config)
  {
    // The cast means the config passed in must be an N4ImagePlaceholderConfig.
    N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4PlaceholderConfig.N4ImagePlaceholderConfig box_cfg =
        (N4SwitcherBaseType.N4SwitcherBodyConfig.N4ElementContainerConfig.N4PlaceholderConfig.N4ImagePlaceholderConfig) config;
    // The overlay is updated before super.onUpdateConfig, so it already has its own config when
    // the base update runs.
    m_overlayView.updateConfig(box_cfg.get_Overlay());
    
    super.onUpdateConfig(config);
  }
}
