/*
 * Root view for a popup that keeps the layer size and the dynamic-height choice given at
 * construction and exposes both. On every state update it adds a flag for the layer size before
 * the base class adds its states.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.ui_api.app.navigation.LayerSize;
import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;

/**
 * N4RootViewInPopupView
 */
public abstract class N4RootViewInPopupView extends N4RootViewsBaseView
{
  private final LayerSize m_layerSize;
  /**
   * Only stored and reported through isDynamicHeight; nothing in this class reads it.
   */
  private final boolean   m_dynamicHeight;

  public N4RootViewInPopupView(Context context, int defaultStyle, LayerSize layerSize, boolean dynamicHeight)
  {
    super(context, defaultStyle);
    m_layerSize    = layerSize;
    m_dynamicHeight = dynamicHeight;
  }

  public LayerSize getSize()
  {
    return m_layerSize;
  }

  public boolean isDynamicHeight()
  {
    return m_dynamicHeight;
  }

  @Override
  protected void onUpdateStates(N4BoxType config, N4States states)
  {
    // State flag for the popup size
    switch (m_layerSize)
    {
      case XS:
        states.addState(1099511627776L);
        break;
      case S:
        states.addState(2199023255552L);
        break;
      case M:
        states.addState(3298534883328L);
        break;
      case L:
        states.addState(4398046511104L);
        break;
      case XL:
        states.addState(5497558138880L);
        break;
      // Any other LayerSize value adds no size flag.
      default:
        break;
    }
    super.onUpdateStates(config, states);
  }
}
