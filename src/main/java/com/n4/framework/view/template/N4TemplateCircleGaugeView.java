/*
 * Circle gauge used inside template chart cells; before the base state update it adds one of two
 * states, chosen by whether the gauge was built as a half circle.
 */
package com.n4.framework.view.template;

import android.content.Context;

import com.n4.framework.uidl.N4States;
import com.n4.framework.uidl.generated.N4BoxType;
import com.n4.framework.view.widget.N4CircleGaugeView;

public class N4TemplateCircleGaugeView extends N4CircleGaugeView
{
  public N4TemplateCircleGaugeView(Context context, boolean halfCircleGauge)
  {
    super(context, halfCircleGauge);
  }

  @Override
  protected void onUpdateStates(N4BoxType cfg, N4States states)
  {
    states.addState(isHalfCircleGauge() ? 2199023255552L
      : 1099511627776L);

    super.onUpdateStates(cfg, states);
  }
}
