/*
 * Root view for a popover whose size is fixed at construction; on every state update it adds one
 * flag for that size and then lets the base class add its states.
 */
package com.n4.framework.view.root;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;

/**
 * N4RootViewInPopoverView
 */
public abstract class N4RootViewInPopoverView extends N4RootViewsBaseView
{
  private final N4PopoverSize m_size;

  public N4RootViewInPopoverView(Context context, int defaultStyle, N4PopoverSize size)
  {
    super(context, defaultStyle);
    m_size = size;
  }

  public N4PopoverSize getSize()
  {
    return m_size;
  }

  @Override
  protected void onUpdateStates(N4BoxType config, N4States states)
  {
    // State flag for the popover size
    switch (m_size)
    {
      // Each size has its own flag; the values match those N4RootViewInPopupView adds for the same
      // size names.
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
    }
    super.onUpdateStates(config, states);
  }
}
