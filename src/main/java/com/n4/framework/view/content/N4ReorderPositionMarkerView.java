package com.n4.framework.view.content;

import android.content.Context;

import com.n4.framework.view.N4View;

public class N4ReorderPositionMarkerView extends N4View
{
	public N4ReorderPositionMarkerView(Context context)
	{
		super(context);
	}

	public void setOffsetY(int offsetY)
	{
		if (m_offsetY != offsetY)
		{
			m_offsetY = offsetY;
			// Layout is requested only when the offset actually changes.
			requestLayout();
		}
	}

	@Override
	public int adjustOffsetY(int offstet)
	{
		// Ignores the argument and centers the marker on the stored offset: offset 100 with a
		// measured height of 20 gives 90.
		return m_offsetY - (getMeasuredHeight() >> 1);
	}

	private int m_offsetY = 0;
}
