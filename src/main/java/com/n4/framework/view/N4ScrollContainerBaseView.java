/*
 * Base scroll container layout: by default it reports that it handles active scrolling and allows
 * neither vertical nor horizontal scrolling; subclasses override these to enable axes.
 */
package com.n4.framework.view;

import android.content.Context;

public abstract class N4ScrollContainerBaseView extends N4FlowLayout
{
	protected boolean m_activeMode;
	protected int m_deactiveModeCount;
	protected int m_deactiveCount;

	public N4ScrollContainerBaseView(Context context)
	{
		super(context);
	}

	/**
	 * @return true if active scrolling is handled by this handler
	 */
	public boolean isActiveScrolling()
	{
		return true;
	}

	public boolean isVerticalScrollingAllowed()
	{
		return false;
	}

	public boolean isHorizontalScrollingAllowed()
	{
		return false;
	}

}
