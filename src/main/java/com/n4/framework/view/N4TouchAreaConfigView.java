/*
 * A clickable view that draws nothing and only carries an N4TouchAreaType configuration set and
 * read through its accessors.
 */
package com.n4.framework.view;

import android.content.Context;
import android.view.View;

import com.n4.framework.uidl.generated.N4TouchAreaType;

public class N4TouchAreaConfigView extends View
{
    private N4TouchAreaType m_touchAreaConfig;
    
    public N4TouchAreaConfigView(Context context)
    {
        super(context);
        
        // Set properties...
        setClickable(true);
        // The view has no content of its own, so drawing is skipped.
        setWillNotDraw(true);
    }

    public void setTouchAreaConfig(N4TouchAreaType touchAreaConfig)
    {
        m_touchAreaConfig = touchAreaConfig;
    }

    public N4TouchAreaType getTouchAreaConfig()
    {
        return m_touchAreaConfig;
    }
}
