/*
 * Converts a mode-relative value to pixels for position-based transformations, using widths for
 * the horizontal axis and heights for the vertical axis.
 */
package com.n4.framework.animation.transformation;

import android.view.View;
import android.view.ViewParent;

public abstract class N4ViewPositionTransformation implements N4ViewTransformation
{
    /**
     * THIS scales by the view's own size, PARENT by its parent's size, and ABSOLUTE uses the value
     * as pixels as given.
     */
    public static final int POSITION_MODE_THIS = 0;
    public static final int POSITION_MODE_PARENT = 1;
    public static final int POSITION_MODE_ABSOLUTE = 2;
    
    public static float calculateHorizontalPosition(int positionMode, float value, View target)
    {
        float resultValue;
        
        // A null target cannot be measured, so the value comes back unchanged, as in ABSOLUTE
        // mode.
        if (positionMode == POSITION_MODE_ABSOLUTE || target == null)
        {
            resultValue = value;
        }
        else if (positionMode == POSITION_MODE_THIS)
        {
            resultValue = target.getWidth() * value;
        }
        else
        {
            // Any mode other than ABSOLUTE or THIS is treated as PARENT here. A parent that is not
            // a View falls back to the target's own width. Value 0.25 with a 400-pixel parent
            // gives 100.
            ViewParent parent = target.getParent();
            if (parent instanceof View)
            {
                resultValue = ((View)parent).getWidth() * value;
            }
            else
            {
                resultValue = target.getWidth() * value;
            }
        }
        
        return resultValue;
    }

    public static float calculateVerticalPosition(int positionMode, float value, View target)
    {
        float resultValue;
        
        if (positionMode == POSITION_MODE_ABSOLUTE || target == null)
        {
            resultValue = value;
        }
        else if (positionMode == POSITION_MODE_THIS)
        {
            resultValue = target.getHeight() * value;
        }
        else
        {
            ViewParent parent = target.getParent();
            if (parent instanceof View)
            {
                resultValue = ((View)parent).getHeight() * value;
            }
            else
            {
                resultValue = target.getHeight() * value;
            }
        }
        
        return resultValue;
    }
}
