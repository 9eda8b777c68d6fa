/*
 * Darkens a view by drawing it through a hardware layer whose paint carries a lighting filter
 * scaled by the value. At value 1 or more, the layer goes back to the type saved at setup.
 */
package com.n4.framework.animation.transformation;

import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.view.View;

public class N4ViewLightingTransformation extends N4ViewFloatTransformation
{
	private Paint m_paint = new Paint();
	private int m_savedLayerType;
	private boolean m_setLayerType;
    
    public N4ViewLightingTransformation()
    {
        super(1, 1);
    }
    
	public N4ViewLightingTransformation(float start, float end)
	{
		super(start, end);
	}
	
	@Override
	public void onSetup(View target)
	{
		m_savedLayerType = target.getLayerType();
		target.setLayerType(View.LAYER_TYPE_HARDWARE, m_paint);
		target.buildLayer();
	}
	
	@Override
	public void onReset(View target)
	{
		target.setLayerType(m_savedLayerType, null);
	}

	@Override
    public void onApplyValue(View target, float value)
    {
		if (value >= 1) {
			target.setLayerType(m_savedLayerType, null);
			m_setLayerType = true;
			
		} else {
			// One factor scales all three RGB channels: value 0.5 gives 127, so each channel is
			// multiplied by about half.
			int colour = (int) (value * 0xff);
			m_paint.setColorFilter(new LightingColorFilter(((colour << 16) + (colour << 8) + colour), 0));
			// Once a value of 1 has restored the old layer type, the hardware layer must be set
			// again before its paint can change.
			if (m_setLayerType) {
			    target.setLayerType(View.LAYER_TYPE_HARDWARE, m_paint);
				m_setLayerType = false;
			} else {
                target.setLayerPaint(m_paint);
			}
		}
    }
}
