/*
 * Abstract flow layout that is its own component view and keeps a fixed config key, which the
 * dynamic component container uses to choose its component config.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.View;

public abstract class N4DynamicContentSizeView extends N4FlowLayout implements N4ComponentViewAPI
{
	private final int m_componentConfigKey;

	public N4DynamicContentSizeView(Context context, int componentConfigKey)
	{
		super(context);

		m_componentConfigKey = componentConfigKey;
	}


	@Override
	public View getComponentView()
	{
		return this;
	}
	
	@Override
	public int getComponentConfigKey()
	{
		return m_componentConfigKey;
	}


}
