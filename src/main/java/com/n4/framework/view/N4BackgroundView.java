/*
 * Paints one N4Background over the whole view, from 0,0 to its width and height. The background is
 * either set directly or found by walking up the parent chain to the nearest N4ViewHandler whose
 * styled box has a non-transparent color. Storing a different background calls invalidate so the
 * new one gets drawn.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.View;

import com.n4.framework.graphics.N4Graphics;
import com.n4.framework.uidl.generated.N4Background;
import com.n4.framework.uidl.generated.N4StyledBoxType;

public class N4BackgroundView extends N4View
{
    private N4Background m_background;


    public N4BackgroundView(Context context)
    {
        super(context);
	    // Clears the no-draw flag so Android does not skip drawing this view.
	    setWillNotDraw(false);
    }

    public void setBackgroundConfig(N4Background background)
    {
	    // The check compares references, so passing the same object again does not redraw; changes
	    // made to a stored background need their own invalidate.
	    if (m_background != background)
	    {
		    m_background = background;
		    invalidate();
	    }
    }

	// Walks up the view hierarchy to the first non-transparent styled background
	public void setBackgroundConfig(View view)
	{
		// This stays null if no ancestor qualifies, which clears the stored background and leaves
		// nothing drawn.
		N4Background background = null;
		while (view != null)
		{
			if (view instanceof N4ViewHandler)
			{
				N4StyledBoxType styledBox = N4Graphics.getStyledBoxConfig((N4ViewHandler)view);
				if (styledBox != null)
				{
					N4Background styledBackground = styledBox.get_background();
					if (!styledBackground.getColor().isTransparent())
					{
						background = styledBackground;
						break;
					}
				}
			}
			Object parent = view.getParent();
			// A parent that is not a View ends the walk.
			view = parent instanceof View ? (View)parent : null;
		}
		setBackgroundConfig(background);
	}

    @Override
    protected void onDrawBackground(N4Graphics graphics)
    {
	    if (m_background != null)
		    graphics.drawBackground(getViewOptions(), 0, 0,
		                            getWidth(), getHeight(), m_background);
    }
}
