/*
 * Keeps one content view at child index 0 of a flow layout and swaps it when a different view is
 * set. The new view is added before the old one is removed, so focus held inside the old view can
 * move to the new one. Adding and removal happen either right away or through the delayed
 * variants.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.View;

/**
 *
 * NOTE: This class assumes the content view always stays in place, i.e. it is only
 * ever the view at index 0.
 *
 */
public class N4BoxView extends N4FlowLayout
{
	private View m_contentView;

	public N4BoxView(Context context)
	{
		super(context);
	}

    public void setContentView(View contentView)
    {
	    setContentView(contentView, false);
    }

	public void setContentView(View contentView, boolean addDelayed)
	{
		View oldContentView = m_contentView;
		if (oldContentView != contentView)
		{
			m_contentView = contentView;

			if (m_contentView != null)
			{
				// The same flag chooses both the add and the remove path, so both happen
				// immediately or both are delayed.
				if (addDelayed)
					addViewWithDelayedCheck(m_contentView, 0, true);
				else
					addView(m_contentView, 0);
			}

			if (oldContentView != null)
			{
				// Focus moves only if the old view or one of its descendants holds it and a new
				// view exists.
				if (oldContentView.findFocus() != null)
				{
					if (m_contentView != null)
						m_contentView.requestFocus();
				}

				if (addDelayed)
					removeViewDelayed(oldContentView);
				else
					removeView(oldContentView);
			}
		}
	}

	public View getContentView()
	{
		return m_contentView;
	}
}
